/*
 * Runnable that pauses the remote view behind a BaseAdView's holder. Two nested handlers split
 * failures. A RemoteException from the pause call is logged as a warning. An IllegalStateException
 * raised anywhere in the body, including from pause itself because the inner handler does not
 * catch it, is reported with the view's context under the BaseAdView.pause label.
 */
package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzbu;
import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.gms.internal.ads.zzcat;
import com.google.android.gms.internal.ads.zzcho;

public final class zzd implements Runnable {
    public final BaseAdView adView;

    public zzd(BaseAdView baseAdView) {
        this.adView = baseAdView;
    }

    @Override
    public final void run() {
        BaseAdView baseAdView = this.adView;
        try {
            zzea adViewHolder = baseAdView.adViewHolder;
            try {
                zzbu remoteAdView = adViewHolder.remoteAdView;
                // The remote view may be null; then nothing is called and nothing is logged.
                if (remoteAdView != null) {
                    remoteAdView.pause();
                }
            } catch (RemoteException e) {
                // After logging, run returns normally and the outer handler does not see this
                // exception.
                zzcho.logWarning("#007 Could not call remote method.", e);
            }
        } catch (IllegalStateException e2) {
            zzcat.getInstance(baseAdView.getContext()).report("BaseAdView.pause", e2);
        }
    }
}
