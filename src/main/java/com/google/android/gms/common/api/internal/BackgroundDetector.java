/*
 * Tracks whether the app is in the background from activity lifecycle and memory-trim callbacks,
 * and tells registered listeners about each change. A TRIM_MEMORY_UI_HIDDEN trim flips
 * inBackground from false to true and notifies with true. Creating or resuming an activity flips
 * it from true to false and notifies with false. Each flip goes through compareAndSet, so a
 * callback that finds the flag already in the target state notifies nobody. The listener list is
 * shared across threads and is locked on the singleton.
 */
package com.google.android.gms.common.api.internal;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.concurrent.GuardedBy;

@KeepForSdk
public final class BackgroundDetector implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    /**
     * The constructor is private, so this instance is the only one and its monitor is the lock for
     * the listener list.
     */
    public static final BackgroundDetector sInstance = new BackgroundDetector();
    /**
     * Starts false, so the first activity created or resumed does not notify anyone.
     */
    public final AtomicBoolean inBackground = new AtomicBoolean();
    /**
     * Set by every create or resume callback and by a trim that flips to background; nothing shown
     * ever resets it to false.
     */
    public final AtomicBoolean backgroundStateKnown = new AtomicBoolean();
    /**
     * The lock taken is the singleton sInstance, in notifyListeners and addListener.
     */
    @GuardedBy("sInstance")
    public final ArrayList<BackgroundStateChangeListener> listeners = new ArrayList<>();
    @GuardedBy("sInstance")
    public boolean initialized = false;

    @KeepForSdk
    public interface BackgroundStateChangeListener {
        @KeepForSdk
        void onBackgroundStateChanged(boolean inBackground);
    }

    @KeepForSdk
    private BackgroundDetector() {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Returns true only if the flag was true. For example, after a UI_HIDDEN trim, the first
        // resume flips and notifies; a second resume finds false and does nothing.
        boolean changed = this.inBackground.compareAndSet(true, false);
        this.backgroundStateKnown.set(true);
        if (changed) {
            notifyListeners(false);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Same transition rule as onActivityCreated: only a true-to-false change of inBackground
        // notifies.
        boolean changed = this.inBackground.compareAndSet(true, false);
        this.backgroundStateKnown.set(true);
        if (changed) {
            notifyListeners(false);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onTrimMemory(int level) {
        // The UI was hidden: the app went to the background.
        if (level == TRIM_MEMORY_UI_HIDDEN && this.inBackground.compareAndSet(false, true)) {
            this.backgroundStateKnown.set(true);
            notifyListeners(true);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public final void onLowMemory() {
    }

    public final void notifyListeners(boolean background) {
        // Listeners run on the caller's thread while the lock is held, so an addListener call from
        // another thread waits until every listener has returned.
        synchronized (sInstance) {
            Iterator<BackgroundStateChangeListener> it = this.listeners.iterator();
            while (it.hasNext()) {
                it.next().onBackgroundStateChanged(background);
            }
        }
    }

    @KeepForSdk
    public final void addListener(BackgroundStateChangeListener listener) {
        synchronized (sInstance) {
            // Duplicates are not checked: a listener added twice is notified twice per change.
            this.listeners.add(listener);
        }
    }
}
