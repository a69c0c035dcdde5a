// Stand-in for the ads SDK's InterstitialAd (outside code): load answers with a blank ad.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public abstract class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Never calls onAdFailedToLoad, unlike the real SDK, which reports failed loads.
        post(() -> callback.onAdLoaded(new InterstitialAd() {
        }));
    }
}
