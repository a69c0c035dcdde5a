// Stand-in for the ads SDK's FullScreenContentCallback (outside code): aaaad dismissed, aabce shown.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void aaaad() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void aabce() {
    }
}
