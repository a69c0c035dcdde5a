/*
 * Runnable whose run method always throws a NullPointerException and does nothing else.
 */
package com.google.android.gms.ads.admanager;

public final class zzb implements Runnable {
    @Override
    public final void run() {
        throw null;
    }
}
