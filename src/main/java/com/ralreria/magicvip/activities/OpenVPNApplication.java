/*
 * Sets up the process at start: it stores the application context, watches activity starts,
 * initializes the ad SDK, observes the process lifecycle and installs a crash handler on the main
 * thread. onActivityStarted keeps currentActivity pointing at the last activity started while no
 * ad was showing. Each time the process comes to the foreground, onMoveToForeground does one of
 * three things. It skips if an ad is already up, loads an app-open ad through AppOpenAdManager if
 * none is valid, or otherwise shows the cached ad with a FullScreenCallback that is given the
 * manager.
 */
package com.ralreria.magicvip.activities;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import strings.StringDecoder;

import com.ralreria.magicvip.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.internal.client.zzej;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

public class OpenVPNApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    static {
        StringDecoder.decode(-32225345235253L);
    }

    /**
     * Static copy of the application context, set in onCreate and null before it runs.
     */
    public static Context appContext;

    public AppOpenAdManager adManager;

    /**
     * Not updated while an ad is showing, so the activity that was current when the ad began stays
     * the target.
     */
    public Activity currentActivity;

    public interface AdShownListener {
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        registerActivityLifecycleCallbacks(this);
        zzej.getInstance().initialize(this, new InitCompleteListener());
        ProcessLifecycleOwner.INSTANCE.lifecycle.addObserver(this);
        this.adManager = new AppOpenAdManager();
        // Only the thread running onCreate gets this handler, so exceptions on other threads never
        // reach onCrash.
        Thread.currentThread().setUncaughtExceptionHandler(this::onCrash);
    }

    /**
     * An uncaught exception on the main thread opens ExceptionActivity with its stack trace, then
     * ends the process.
     */
    public final void onCrash(Thread thread, Throwable error) {
        StringWriter trace = new StringWriter();
        error.printStackTrace(new PrintWriter(trace));
        // A new-task flag is needed because the activity is started from the application, not from
        // an activity. The extra key matches the one ExceptionActivity reads.
        startActivity(new Intent(this, ExceptionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(StringDecoder.decode(-205613365L), trace.toString()));
        // The process exits right after starting the report, so the crashed state does not keep
        // running.
        System.exit(10);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (!adManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    /**
     * Runs on every process ON_START, each time the app returns to the foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        AppOpenAdManager manager = this.adManager;
        Activity activity = currentActivity;
        EmptyCallbacks listener = new EmptyCallbacks();
        if (manager.isShowingAd) {
            Log.d(StringDecoder.decode(-31572510206261L), StringDecoder.decode(-31645524650293L));
        } else if (!manager.isAdAvailable()) {
            Log.d(StringDecoder.decode(-31800143472949L), StringDecoder.decode(-31873157916981L));
            // With no valid ad, one is requested for a later foreground event, and nothing is
            // shown now.
            manager.loadAd(activity);
        } else {
            Log.d(StringDecoder.decode(-32019186805045L), StringDecoder.decode(-32092201249077L));
            // The callback is attached and isShowingAd is set before show, so onActivityStarted
            // leaves currentActivity alone while the ad is up.
            manager.ad.setFullScreenContentCallback(new FullScreenCallback(manager, listener, activity));
            manager.isShowingAd = true;
            manager.ad.show(activity);
        }
    }

    /**
     * Holds the single cached app-open ad, its load time and the loading and showing flags.
     */
    public final class AppOpenAdManager {
        public AppOpenAd ad = null;
        public boolean isLoading = false;
        public boolean isShowingAd = false;
        public long loadTime = 0;
        public static final int DEFAULT_STATE = 0;

        static {
            StringDecoder.decode(-32152330791221L);
        }

        public final boolean isAdAvailable() {
            // An ad counts as available only if one is loaded and it is younger than 4 * 3600 *
            // 1000 = 14,400,000 ms, that is four hours after loadTime.
            return ad != null && (new Date().getTime() - this.loadTime) < 4 * 3600 * 1000;
        }

        public final void loadAd(Activity activity) {
            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoading || isAdAvailable()) {
                return;
            }
            // Setting the flag before the request makes a foreground event during loading return
            // early at the check above.
            isLoading = true;
            AdRequest request = new AdRequest.Builder().build();
            // The ad unit id comes from a string resource, and the result goes to an
            // AppOpenAdLoader that is given this manager.
            AppOpenAd.load(
                    activity, getString(R.string.appopen_ad_id), request, new AppOpenAdLoader(this));
        }
    }
}
