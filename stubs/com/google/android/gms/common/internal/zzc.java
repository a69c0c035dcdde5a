// Stand-in for Play services' common.internal.zzc (outside code): only what this project's files call.
package com.google.android.gms.common.internal;

public abstract class zzc<T> {
    public void removeListener() {
    }
}
