// Stand-in for Play services' ShowFirstParty (outside code): only what this project's files call.
package com.google.android.gms.common.internal;

public @interface ShowFirstParty {
}
