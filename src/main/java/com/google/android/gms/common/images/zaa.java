/*
 * Runnable that requires a worker thread. Off the main thread it creates a one-count latch and
 * reads the shared ImageManager lock. On the main thread it logs both threads under the Asserts
 * tag and throws IllegalStateException.
 */
package com.google.android.gms.common.images;

import android.os.Looper;
import android.util.Log;

import java.util.concurrent.CountDownLatch;

final class zaa implements Runnable {
    @Override
    public final void run() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            new CountDownLatch(1);
            Object obj = ImageManager.LOCK;
            throw null;
        }
        String current = String.valueOf(Thread.currentThread());
        String mainThread = String.valueOf(Looper.getMainLooper().getThread());
        // The capacity is the two thread strings plus 56, the combined length of the fixed text
        // appended around them (35 + 20 + 1).
        StringBuilder sb = new StringBuilder(current.length() + 56 + mainThread.length());
        sb.append("checkNotMainThread: current thread ");
        sb.append(current);
        sb.append(" IS the main thread ");
        sb.append(mainThread);
        sb.append("!");
        Log.e("Asserts", sb.toString());
        throw new IllegalStateException("LoadBitmapFromDiskRunnable can't be executed in the main thread");
    }

    public zaa() {
        throw null;
    }
}
