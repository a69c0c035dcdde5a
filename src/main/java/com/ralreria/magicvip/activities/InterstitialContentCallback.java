/*
 * Reacts to full-screen events of an interstitial ad held by the client of
 * InterstitialLoadHandler. On dismissal it notifies the client and then clears the client's
 * interstitialAd. On a show failure it only clears the ad, and a successful show is just logged.
 */
package com.ralreria.magicvip.activities;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import strings.StringDecoder;

public final class InterstitialContentCallback extends FullScreenContentCallback {
	public final InterstitialLoadHandler owner;

	public InterstitialContentCallback(InterstitialLoadHandler owner) {
		this.owner = owner;
	}

	@Override
	public final void onAdDismissedFullScreenContent() {
		InterstitialLoadHandler loadHandler = owner;
		// onInterstitialClosed runs while interstitialAd is still set; the reference is cleared
		// only afterwards.
		loadHandler.client.onInterstitialClosed();
		loadHandler.client.interstitialAd = null;
		Log.d(StringDecoder.decode(-12069063715125L), StringDecoder.decode(-12086243584309L));
	}

	@Override
	public final void onAdFailedToShowFullScreenContent(AdError adError) {
		// A failed show does not call onInterstitialClosed, only drops the ad.
		owner.client.interstitialAd = null;
		Log.d(StringDecoder.decode(-12180732864821L), StringDecoder.decode(-12197912734005L));
	}

	@Override
	public final void onAdShowedFullScreenContent() {
		Log.d(StringDecoder.decode(-12296696981813L), StringDecoder.decode(-12313876850997L));
	}
}
