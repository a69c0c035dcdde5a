/*
 * Runnable that asserts it is on the main thread, then reads the shared ImageManager lock.
 */
package com.google.android.gms.common.images;

import com.google.android.gms.common.internal.Asserts;

final class zab implements Runnable {
    @Override
    public final void run() {
        Asserts.checkMainThread("LoadImageRunnable must be executed on the main thread");
        Object obj = ImageManager.LOCK;
        throw null;
    }
}
