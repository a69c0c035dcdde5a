/*
 * Routes lifecycle events to OpenVPNApplication, calling onMoveToForeground only for ON_START and
 * ignoring the on-any pass. When a MethodCallLog is supplied, its calledMethods map records bit 1
 * per method name, so a second dispatch with the same log skips the call.
 */
package com.ralreria.magicvip.activities;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import java.util.Map;

import support.MethodCallLog;

public class OpenVPNApplication_LifecycleAdapter implements GeneratedAdapter {
    public final OpenVPNApplication application;

    public OpenVPNApplication_LifecycleAdapter(OpenVPNApplication application) {
        this.application = application;
    }

    @Override
    public final void callMethods(Lifecycle.Event event, boolean onAny, MethodCallLog logger) {
        boolean hasLogger = logger != null;
        // The on-any pass does nothing, because no method is tied to every event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Each method is called only once per event; bit 1 marks it as already called
                Map<String, Integer> calledMethods = logger.calledMethods;
                Integer mask = calledMethods.get("onMoveToForeground");
                int previous = mask != null ? mask : 0;
                boolean alreadyCalled = (previous & 1) != 0;
                // Example: with no entry, previous is 0, 1 is stored and the call runs; a second
                // dispatch reads 1 and returns early.
                calledMethods.put("onMoveToForeground", previous | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            this.application.onMoveToForeground();
        }
    }
}
