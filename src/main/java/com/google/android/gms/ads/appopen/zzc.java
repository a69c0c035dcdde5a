package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.zzbdy;
import com.google.android.gms.internal.ads.zzcat;

public final class zzc implements Runnable {
    public final Context aacca;
    public final String aaccc;
    public final AdRequest aacdc;
    public final int aadcc;
    public final AppOpenAd.AppOpenAdLoadCallback aaedd;

    public zzc(Context context, String adUnitId, AdRequest adRequest, AppOpenAd.AppOpenAdLoadCallback appOpenAdLoadCallback) {
        this.aacca = context;
        this.aaccc = adUnitId;
        this.aacdc = adRequest;
        // Always 1 for instances made by this constructor; run passes it to zzbdy unchanged.
        this.aadcc = 1;
        this.aaedd = appOpenAdLoadCallback;
    }

    @Override
    public final void run() {
        int mode = this.aadcc;
        try {
            new zzbdy(this.aacca, this.aaccc, this.aacdc.aaaad(), mode, this.aaedd).aaaad();
        } catch (IllegalStateException e) {
            zzcat.aabce(this.aacca).aaaad("AppOpenAd.load", e);
        }
    }
}
