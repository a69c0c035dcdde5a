// Stand-in for the ads SDK's app-open loader (outside code): the app loads through AppOpenAd.load.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.internal.client.zzdx;

public final class zzbdy {
    public zzbdy(Context context, String adUnitId, zzdx request, int mode, AppOpenAd.AppOpenAdLoadCallback callback) {
    }

    public void aaaad() {
    }
}
