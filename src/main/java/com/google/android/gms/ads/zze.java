package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzbu;
import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.gms.internal.ads.zzcat;
import com.google.android.gms.internal.ads.zzcho;

public final class zze implements Runnable {
    public final BaseAdView aacca;

    public zze(BaseAdView baseAdView) {
        this.aacca = baseAdView;
    }

    @Override
    public final void run() {
        BaseAdView baseAdView = this.aacca;
        try {
            zzea remoteAdView = baseAdView.aacca;
            try {
                zzbu remoteAdViewDelegate = remoteAdView.aaedd;
                // The delegate may be null; then nothing is called and nothing is logged.
                if (remoteAdViewDelegate != null) {
                    remoteAdViewDelegate.acabb();
                }
            } catch (RemoteException e) {
                zzcho.aaedd("#007 Could not call remote method.", e);
            }
        } catch (IllegalStateException e2) {
            zzcat.aabce(baseAdView.getContext()).aaaad("BaseAdView.destroy", e2);
        }
    }
}
