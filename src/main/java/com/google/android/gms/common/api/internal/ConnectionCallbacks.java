/*
 * Callbacks a client receives when its connection is established or suspended;
 * onConnectionSuspended passes an int cause.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.ShowFirstParty;

@KeepForSdk
public interface ConnectionCallbacks {
    @KeepForSdk
    @ShowFirstParty
    void onConnected();

    @KeepForSdk
    @ShowFirstParty
    void onConnectionSuspended(int cause);
}
