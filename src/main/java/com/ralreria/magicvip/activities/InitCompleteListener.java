/*
 * Ad SDK initialization callback passed in from OpenVPNApplication.onCreate. Its completion
 * handler does nothing.
 */
package com.ralreria.magicvip.activities;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitCompleteListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete() {
    }
}
