// Stand-in for the ads SDK's app-open loader (outside code): the app loads through AppOpenAd.load.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.internal.client.zzdx;

public final class zzbdy {
    public final Context context;
    public final String adUnitId;
    public final AppOpenAd.AppOpenAdLoadCallback callback;

    public zzbdy(Context context, String adUnitId, zzdx request, int mode, AppOpenAd.AppOpenAdLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.callback = callback;
    }

    /** Loads the ad through AppOpenAd.load, which answers the callback; requests are blank here. */
    public void load() {
        AppOpenAd.load(context, adUnitId, new AdRequest.Builder().build(), callback);
    }
}
