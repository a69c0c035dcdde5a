// Stand-in for the ads SDK's interstitial loader (outside code).
package com.google.android.gms.internal.ads;

public final class zzbsv {
    public zzbsv(Object context, Object adUnitId) {
    }
}
