// Stand-in for Play services' common.internal.zzg (outside code): only what this project's files call.
package com.google.android.gms.common.internal;

/** What BaseGmsClient posts with message 7 (binding failed): the status code for zzb to report. */
public final class zzg {
    public final int statusCode;

    public zzg(BaseGmsClient<?> client, int statusCode) {
        this.statusCode = statusCode;
    }
}
