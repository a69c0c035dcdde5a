// Stand-in for Play services' common.internal.zzd (outside code): only what this project's files call.
package com.google.android.gms.common.internal;

public final class zzd {
    public zzd(BaseGmsClient<?> client, int generation) {
    }
}
