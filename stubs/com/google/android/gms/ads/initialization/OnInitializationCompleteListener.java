// Stand-in for the ads SDK's OnInitializationCompleteListener (outside code).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    /**
     * Takes no argument, unlike the SDK's, which receives an InitializationStatus.
     */
    void onInitializationComplete();
}
