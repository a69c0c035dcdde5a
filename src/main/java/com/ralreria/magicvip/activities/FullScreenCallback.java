/*
 * Handles the full-screen lifecycle of an app-open ad. Whether the ad is dismissed or fails to
 * show, the manager's stored ad and showing flag are cleared and a new load is requested for the
 * same activity. A successful show is only logged.
 */
package com.ralreria.magicvip.activities;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import strings.StringDecoder;

public final class FullScreenCallback extends FullScreenContentCallback {
	public final OpenVPNApplication.AppOpenAdManager adManager;
	public final OpenVPNApplication.AdShownListener callback;
	public final Activity activity;

	public FullScreenCallback(OpenVPNApplication.AppOpenAdManager adManager, EmptyCallbacks callback, Activity activity) {
		this.adManager = adManager;
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public final void onAdDismissedFullScreenContent() {
		// The shown ad is dropped before loadAd runs, so the manager holds no used ad while the
		// replacement loads.
		adManager.ad = null;
		adManager.isShowingAd = false;
		Log.d(StringDecoder.decode(-30936855046453L), StringDecoder.decode(-31009869490485L));
		// The listener is touched only through getClass, which throws NullPointerException if it
		// is null; none of its methods are invoked.
		callback.getClass();
		adManager.loadAd(activity);
	}

	@Override
	public final void onAdFailedToShowFullScreenContent(AdError adError) {
		adManager.ad = null;
		adManager.isShowingAd = false;
		Log.d(StringDecoder.decode(-31147308443957L), StringDecoder.decode(-31220322887989L) + adError.errorMessage);
		callback.getClass();
		adManager.loadAd(activity);
	}

	@Override
	public final void onAdShowedFullScreenContent() {
		Log.d(StringDecoder.decode(-31374941710645L), StringDecoder.decode(-31447956154677L));
	}
}
