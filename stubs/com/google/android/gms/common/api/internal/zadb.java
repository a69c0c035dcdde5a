// Stand-in for Play services' common.api.internal.zadb (outside code): only what this project's files call.
package com.google.android.gms.common.api.internal;

public final class zadb {
}
