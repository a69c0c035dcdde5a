// Stand-in for Play services' common.internal.zzn (outside code): only what this project's files call.
package com.google.android.gms.common.internal;

public final class zzn {
    public zzn(String action, int bindFlags, String packageName, boolean useDynamicLookup) {
    }
}
