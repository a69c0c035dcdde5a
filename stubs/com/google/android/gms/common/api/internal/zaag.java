// Stand-in for Play services' common.api.internal.zaag (outside code): only what this project's files call.
package com.google.android.gms.common.api.internal;

public abstract class zaag {
}
