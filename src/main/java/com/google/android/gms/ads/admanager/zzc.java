/*
 * Runnable that builds a zzbsv with null arguments and reports an IllegalStateException from that
 * under the AdManagerInterstitialAd.load label.
 */
package com.google.android.gms.ads.admanager;

import com.google.android.gms.internal.ads.zzbsv;
import com.google.android.gms.internal.ads.zzcat;

public final class zzc implements Runnable {
    @Override
    public final void run() {
        try {
            new zzbsv(null, null);
        } catch (IllegalStateException e) {
            zzcat.getInstance(null).report("AdManagerInterstitialAd.load", e);
            return;
        }
        // Reached only if construction succeeds, so run then throws a NullPointerException.
        throw null;
    }
}
