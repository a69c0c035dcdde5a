/*
 * Runnable whose run method always throws a NullPointerException and does nothing else.
 */
package com.google.android.gms.ads.appopen;

public final class zza implements Runnable {
    @Override
    public final void run() {
        throw null;
    }
}
