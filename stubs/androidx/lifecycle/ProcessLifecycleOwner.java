// Stand-in for androidx.lifecycle's ProcessLifecycleOwner (outside code): it follows the activities
// of the application that adds the first observer, with ON_START when the first one starts and
// ON_STOP when the last one stops.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

public class ProcessLifecycleOwner implements Application.ActivityLifecycleCallbacks {
    public static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();
    public Application application;
    public int startedCount = 0;
    public final Lifecycle lifecycle = new Lifecycle() {
        @Override
        public void addObserver(LifecycleObserver observer) {
            attach(ActivityThread.currentApplication());
            // Unlike the library, this sends no ON_START to an observer added while activities are
            // running.
            super.addObserver(observer);
        }
    };

    public void attach(Application app) {
        if (app != application) {
            application = app;
            startedCount = 0;
            lifecycle.adapters.clear();
            app.registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedCount++ == 0) {
            lifecycle.dispatch(Lifecycle.Event.ON_START);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // ON_STOP goes out at once; the library delays it by about 700 ms.
        if (--startedCount == 0) {
            lifecycle.dispatch(Lifecycle.Event.ON_STOP);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
