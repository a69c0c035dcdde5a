// Stand-in for Play services' common.internal.zzf (outside code): only what this project's files call.
package com.google.android.gms.common.internal;

public final class zzf {
    public zzf(BaseGmsClient<?> client, int statusCode, Object binder, Object extras) {
    }
}
