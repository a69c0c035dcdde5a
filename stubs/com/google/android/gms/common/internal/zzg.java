// Stand-in for Play services' common.internal.zzg (outside code): only what this project's files call.
package com.google.android.gms.common.internal;

public final class zzg {
    public zzg(BaseGmsClient<?> client, int value) {
    }
}
