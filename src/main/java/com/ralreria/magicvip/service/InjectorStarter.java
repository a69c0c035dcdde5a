/*
 * Starts InjectorService through the application-wide context with an action string decoded at run
 * time. That context must already be set when run is called.
 */
package com.ralreria.magicvip.service;

import android.content.Intent;

import com.ralreria.magicvip.activities.OpenVPNApplication;

import strings.StringDecoder;

public final class InjectorStarter implements Runnable {
    @Override
    public final void run() {
        OpenVPNApplication.appContext.startService(new Intent(OpenVPNApplication.appContext, InjectorService.class)
                .setAction(StringDecoder.decode(-33092928629045L)));
    }
}
