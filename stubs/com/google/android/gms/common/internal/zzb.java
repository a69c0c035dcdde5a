// Stand-in for Play services' common.internal.zzb (outside code): only what this project's files call.
package com.google.android.gms.common.internal;

import android.os.Handler;
import android.os.Looper;

public final class zzb extends Handler {
    public zzb(BaseGmsClient<?> client, Looper looper) {
        super(looper);
    }
}
