// Stand-in for the ads SDK's remote ad view (outside code): pause, destroy, resume.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface zzbu {
    void pause() throws RemoteException;

    void destroy() throws RemoteException;

    void resume() throws RemoteException;
}
