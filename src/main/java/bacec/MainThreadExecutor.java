/*
 * Offers two routes for running work. execute passes runnables to a SerialExecutor built over the
 * ExecutorService given to the constructor. mainExecutor posts them to a Handler bound to the main
 * Looper.
 */
package bacec;

import android.os.Handler;
import android.os.Looper;

import executors.SerialExecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class MainThreadExecutor implements Dispatcher {
    /**
     * This reads mainHandler only when execute runs, so the field can be declared before that
     * handler.
     */
    public final Executor mainExecutor = new Executor() {
        @Override
        public final void execute(Runnable runnable) {
            MainThreadExecutor.this.mainHandler.post(runnable);
        }
    };
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final SerialExecutor serialExecutor;

    public MainThreadExecutor(ExecutorService executorService) {
        this.serialExecutor = new SerialExecutor(executorService);
    }

    public final void execute(Runnable runnable) {
        this.serialExecutor.execute(runnable);
    }
}
