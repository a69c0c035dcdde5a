// Stand-in for Play services' GmsClientSupervisor (outside code): only what this project's files call.
package com.google.android.gms.common.internal;

import android.content.Context;

import java.util.concurrent.Executor;

public class GmsClientSupervisor {
    public static final Object aaaad = new Object();

    public static GmsClientSupervisor aaaad(Context context) {
        return new GmsClientSupervisor();
    }

    public void aabce(zzn binding, zze connection) {
    }

    public boolean aacba(zzn binding, zze connection, String tag, Executor executor) {
        return false;
    }
}
