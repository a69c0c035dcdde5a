/*
 * Receives the outcome of an app-open ad load and records it in the shared AppOpenAdManager. A
 * loaded ad is stored together with the time it arrived, and both outcomes clear the manager's
 * loading flag.
 */
package com.ralreria.magicvip.activities;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import strings.StringDecoder;

public final class AppOpenAdLoader extends AppOpenAd.AppOpenAdLoadCallback {
	public final OpenVPNApplication.AppOpenAdManager holder;

	public AppOpenAdLoader(OpenVPNApplication.AppOpenAdManager holder) {
		this.holder = holder;
	}

	@Override
	public final void onAdLoaded(AppOpenAd appOpenAd) {
		holder.ad = appOpenAd;
		holder.isLoading = false;
		// Wall-clock milliseconds at the moment of loading, stored alongside the ad.
		holder.loadTime = new Date().getTime();
		Log.d(StringDecoder.decode(-30657682172213L), StringDecoder.decode(-30730696616245L));
	}

	@Override
	public final void onAdFailedToLoad(LoadAdError loadAdError) {
		// A failed load stores nothing, so holder.ad keeps whatever value it already had.
		holder.isLoading = false;
		Log.d(StringDecoder.decode(-30782236223797L), StringDecoder.decode(-30855250667829L) + loadAdError.errorMessage);
	}
}
