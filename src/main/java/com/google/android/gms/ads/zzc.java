/*
 * Runnable that starts an ad load on a BaseAdView by passing the request's client request to the
 * view's holder. An IllegalStateException is reported with the view's context under the
 * BaseAdView.loadAd label.
 */
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.zzcat;

public final class zzc implements Runnable {
    public final BaseAdView adView;
    public final AdRequest adRequest;

    public zzc(BaseAdView baseAdView, AdRequest adRequest) {
        this.adView = baseAdView;
        this.adRequest = adRequest;
    }

    @Override
    public final void run() {
        BaseAdView baseAdView = this.adView;
        AdRequest adRequest = this.adRequest;
        try {
            baseAdView.adViewHolder.loadAd(adRequest.getClientRequest());
        } catch (IllegalStateException e) {
            zzcat.getInstance(baseAdView.getContext()).report("BaseAdView.loadAd", e);
        }
    }
}
