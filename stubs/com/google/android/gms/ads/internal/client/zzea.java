// Stand-in for the ads SDK's ad view holder (outside code): remoteAdView its remote view, which stays null.
package com.google.android.gms.ads.internal.client;

public class zzea {
    public zzbu remoteAdView;

    public void loadAd(zzdx request) {
    }
}
