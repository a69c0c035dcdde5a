/*
 * Runnable that sends one ad request through an AdLoader. Run converts the stored zzdx into a
 * request parcel using the loader's context and passes it to the loader's remote loader. A
 * RemoteException is logged as a failed load and not rethrown, while any other exception
 * propagates out of run.
 */
package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzdx;
import com.google.android.gms.ads.internal.client.zzp;
import com.google.android.gms.internal.ads.zzcho;

public final class zza implements Runnable {
    public final AdLoader adLoader;
    public final zzdx clientAdRequest;

    public zza(AdLoader adLoader, zzdx clientAdRequest) {
        this.adLoader = adLoader;
        this.clientAdRequest = clientAdRequest;
    }

    @Override
    public final void run() {
        zzdx clientAdRequest = this.clientAdRequest;
        AdLoader adLoader = this.adLoader;
        try {
            adLoader.remoteAdLoader.loadAd(zzp.toRequestParcel(adLoader.context, clientAdRequest));
        } catch (RemoteException e) {
            zzcho.logError("Failed to load ad.", e);
        }
    }
}
