/*
 * Receives the result of the interstitial load started in OpenVPNClient.onCreate. A loaded ad is
 * put in the client's interstitialAd field, where onConnectClicked looks for it, and gets an
 * InterstitialContentCallback built with this handler. A failed load clears that field, so the
 * next connect goes straight to the service, and the error text is logged.
 */
package com.ralreria.magicvip.activities;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps a loaded interstitial in the main screen, with InterstitialContentCallback on it.
 */
public final class InterstitialLoadHandler extends InterstitialAdLoadCallback {
	public final OpenVPNClient client;

	public InterstitialLoadHandler(OpenVPNClient client) {
		this.client = client;
	}

	@Override
	public final void onAdLoaded(InterstitialAd interstitialAd) {
		client.interstitialAd = interstitialAd;
		interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(this));
	}

	@Override
	public final void onAdFailedToLoad(LoadAdError loadAdError) {
		client.interstitialAd = null;
		Log.d(getClass().getSimpleName(), loadAdError.errorMessage);
	}
}
