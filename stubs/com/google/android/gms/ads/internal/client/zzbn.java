// Stand-in for the ads SDK's remote ad loader (outside code).
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface zzbn {
    void loadAd(Object request) throws RemoteException;
}
