// Stand-in for Play services' IGmsServiceBroker (outside code): only what this project's files call.
package com.google.android.gms.common.internal;

import android.os.RemoteException;

public interface IGmsServiceBroker {
    void getService(zzd callbacks, GetServiceRequest request) throws RemoteException;
}
