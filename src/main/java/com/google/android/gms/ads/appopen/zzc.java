/*
 * Runnable that loads an app open ad. Run builds a zzbdy from the stored context, ad unit id, the
 * request's client request, orientation and callback, then calls load on it. An
 * IllegalStateException from building or loading is reported with the stored context under the
 * AppOpenAd.load label instead of propagating.
 */
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.zzbdy;
import com.google.android.gms.internal.ads.zzcat;

public final class zzc implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final AdRequest adRequest;
    public final int orientation;
    public final AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public zzc(Context context, String adUnitId, AdRequest adRequest, AppOpenAd.AppOpenAdLoadCallback appOpenAdLoadCallback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        // Orientation is always 1, because the constructor takes no orientation argument.
        this.orientation = 1;
        this.loadCallback = appOpenAdLoadCallback;
    }

    @Override
    public final void run() {
        try {
            new zzbdy(this.context, this.adUnitId, this.adRequest.getClientRequest(), this.orientation, this.loadCallback).load();
        } catch (IllegalStateException e) {
            zzcat.getInstance(this.context).report("AppOpenAd.load", e);
        }
    }
}
