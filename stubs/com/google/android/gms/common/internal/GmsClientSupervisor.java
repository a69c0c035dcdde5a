// Stand-in for Play services' GmsClientSupervisor (outside code): only what this project's files call.
package com.google.android.gms.common.internal;

import android.content.Context;

import java.util.concurrent.Executor;

public class GmsClientSupervisor {
    public static GmsClientSupervisor getInstance(Context context) {
        return new GmsClientSupervisor();
    }

    public void unbindService(zzn binding, zze connection) {
    }

    public boolean bindService(zzn binding, zze connection, String realClientName, Executor executor) {
        // Never binds, where the real supervisor binds the service and reports whether that
        // started.
        return false;
    }
}
