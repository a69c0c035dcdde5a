// Stand-in for Play services' common.internal.zzb (outside code): only what this project's files call.
package com.google.android.gms.common.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.common.ConnectionResult;

public final class zzb extends Handler {
    public final BaseGmsClient<?> client;

    public zzb(BaseGmsClient<?> client, Looper looper) {
        super(looper);
        this.client = client;
    }

    /**
     * Messages 3 (service unavailable, arg2 its code) and 7 (binding failed, a zzg with its code)
     * end the connect: the client goes back to disconnected and its connection callbacks get the
     * failure, which they pass to the failed listener. A message from an earlier connect (another
     * generation in arg1) is dropped.
     */
    @Override
    public void handleMessage(Message msg) {
        // This stub drops every message but 3 and 7, unlike Play services' handler, which also
        // handles other messages.
        if ((msg.what == 3 || msg.what == 7) && msg.arg1 == client.mDisconnectCount.get()) {
            ConnectionResult result = new ConnectionResult(msg.what == 3 ? msg.arg2 : ((zzg) msg.obj).statusCode);
            client.setConnectState(1, null);
            client.mConnectionProgressReportCallbacks.onReportServiceBinding(result);
        }
    }
}
