/*
 * Robolectric tests for the app-open and interstitial ads. They drive the splash and main screens
 * through lifecycle steps, read the ad manager's fields, and idle the main looper so that queued
 * ad callbacks run. The app-open tests cover loading at start, showing on return to the
 * foreground, loading a fresh ad after dismissal, and replacing an ad older than four hours
 * instead of showing it. The interstitial tests check that connecting waits for the ad's dismissal
 * and that a failed show clears the ad without connecting.
 */
package com.ralreria.magicvip;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.internal.client.zzej;
import com.ralreria.magicvip.activities.AppOpenAdLoader;
import com.ralreria.magicvip.activities.OpenVPNApplication;
import com.ralreria.magicvip.activities.OpenVPNClient;
import com.ralreria.magicvip.activities.SplashActivity;
import com.ralreria.magicvip.service.OpenVPNService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Robolectric gives each test a fresh application, so the ad manager starts clean in every
     * test.
     */
    final OpenVPNApplication app = (OpenVPNApplication) RuntimeEnvironment.getApplication();
    final OpenVPNApplication.AppOpenAdManager manager = app.adManager;

    /** The app goes to the background and comes back to the foreground. */
    static void foreground(ActivityController<?> screen) {
        screen.pause().stop().start().resume();
    }

    @Test
    public void startingTheAppInitialisesTheAds() {
        assertSame(app, zzej.getInstance().context);
    }

    @Test
    public void aForegroundLoadsTheAdTheNextShowsItAndLoadsANewOne() {
        // No ad exists before any screen starts, so the ad seen next comes from the splash
        // screen's setup.
        assertNull(manager.ad);
        ActivityController<SplashActivity> screen = Robolectric.buildActivity(SplashActivity.class).setup();
        AppOpenAd first = manager.ad;
        assertNotNull(first);
        // isLoading is already false after setup, so that load completed without idling the
        // looper.
        assertFalse(manager.isLoading);

        foreground(screen);
        assertTrue(manager.isShowingAd);
        // A second return while the ad is showing keeps the same ad and starts no new load.
        foreground(screen);
        assertSame(first, manager.ad);
        assertFalse(manager.isLoading);

        // Idling runs the queued dismissal, which clears isShowingAd and loads a different ad.
        shadowOf(getMainLooper()).idle();
        assertFalse(manager.isShowingAd);
        assertNotNull(manager.ad);
        assertNotSame(first, manager.ad);
    }

    @Test
    public void anAdOlderThanFourHoursIsReloadedInsteadOfShown() {
        ActivityController<SplashActivity> screen = Robolectric.buildActivity(SplashActivity.class).setup();
        AppOpenAd stale = manager.ad;
        // Moves loadTime back by 4 × 3,600 × 1,000 + 1 = 14,400,001 ms, one millisecond past the
        // four-hour limit.
        manager.loadTime -= 4 * 3600 * 1000 + 1;
        foreground(screen);
        assertFalse(manager.isShowingAd);
        shadowOf(getMainLooper()).idle();
        // The stale ad never got a full-screen callback, and a replacement was loaded.
        assertNull(stale.callback);
        assertNotSame(stale, manager.ad);
    }

    @Test
    public void aFailedLoadClearsIsLoading() {
        manager.isLoading = true;
        // The loader is built directly so that its failure callback can be tested without an ad
        // request.
        new AppOpenAdLoader(manager).onAdFailedToLoad(new LoadAdError("no fill"));
        assertFalse(manager.isLoading);
        assertNull(manager.ad);
    }

    OpenVPNClient openWithInterstitial(Host host) {
        OpenVPNClient client = Robolectric.buildActivity(OpenVPNClient.class).setup().get();
        host.pump();
        assertNotNull(client.interstitialAd);
        return client;
    }

    static boolean connectRequested(Host host) {
        Intent intent;
        // Drains the started-service queue, so each call sees only the starts recorded since the
        // previous call. Only a start that targets OpenVPNService and carries an action counts.
        while ((intent = shadowOf(host.app).getNextStartedService()) != null) {
            if (OpenVPNService.class.getName().equals(intent.getComponent().getClassName()) && intent.getAction() != null) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theInterstitialShowsBeforeConnectingAndItsDismissalContinues() {
        Host host = new Host();
        OpenVPNClient client = openWithInterstitial(host);
        client.connectButton.performClick();
        // The click shows the interstitial first, so no connect has been requested yet.
        assertFalse(connectRequested(host));
        // Idling runs the dismissal, which clears the ad and then requests the connect.
        shadowOf(getMainLooper()).idle();
        assertNull(client.interstitialAd);
        assertTrue(connectRequested(host));
    }

    @Test
    public void aFailedShowClearsTheInterstitialWithoutConnecting() {
        Host host = new Host();
        OpenVPNClient client = openWithInterstitial(host);
        InterstitialAd ad = client.interstitialAd;
        // Invokes the ad's callback directly to make the show fail.
        ad.callback.onAdFailedToShowFullScreenContent(new AdError("not ready"));
        assertNull(client.interstitialAd);
        assertFalse(connectRequested(host));
    }
}
