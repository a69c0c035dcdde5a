// Stand-in for Play services' common.api.internal.zacq (outside code): only what this project's files call.
package com.google.android.gms.common.api.internal;

public final class zacq implements Runnable {
    public zacq(zact signInService) {
    }

    public void run() {
    }
}
