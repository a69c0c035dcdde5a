package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzbn;
import com.google.android.gms.ads.internal.client.zzdx;
import com.google.android.gms.ads.internal.client.zzp;
import com.google.android.gms.internal.ads.zzcho;

/**
 * Runnable that loads an ad through the AdLoader's remote loader, using the loader's own context
 * and the request given here.
 */
public final class zza implements Runnable {
    public final AdLoader aacca;
    public final zzdx aaccc;

    public zza(AdLoader adLoader, zzdx clientAdRequest) {
        this.aacca = adLoader;
        this.aaccc = clientAdRequest;
    }

    @Override
    public final void run() {
        zzdx clientAdRequest = this.aaccc;
        AdLoader adLoader = this.aacca;
        try {
            zzbn remoteAdLoader = adLoader.aabce;
            Context context = adLoader.aaace;
            remoteAdLoader.bebcc(zzp.aaaad(context, clientAdRequest));
        } catch (RemoteException e) {
            zzcho.aacca("Failed to load ad.", e);
        }
    }
}
