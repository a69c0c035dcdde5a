package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.zzcat;

public final class zzc implements Runnable {
    public final BaseAdView aacca;
    public final AdRequest aaccc;

    public zzc(BaseAdView baseAdView, AdRequest adRequest) {
        this.aacca = baseAdView;
        this.aaccc = adRequest;
    }

    @Override
    public final void run() {
        BaseAdView baseAdView = this.aacca;
        AdRequest adRequest = this.aaccc;
        // An IllegalStateException from loading is reported under the tag "BaseAdView.loadAd" and
        // does not reach the running thread.
        try {
            baseAdView.aacca.aaace(adRequest.aaaad());
        } catch (IllegalStateException e) {
            zzcat.aabce(baseAdView.getContext()).aaaad("BaseAdView.loadAd", e);
        }
    }
}
