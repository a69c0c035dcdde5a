/*
 * Test harness that stands in for the Android system under Robolectric. Building one creates both
 * app services and binds them. After that, tests call pump after any step that may start a service
 * or post to the main looper. await repeats pump with 20 ms sleeps for up to 500 rounds, about ten
 * seconds, and then asserts the condition.
 */
package com.ralreria.magicvip;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;

import com.ralreria.magicvip.service.InjectorService;
import com.ralreria.magicvip.service.OpenVPNService;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Does Android's part for the app: creates the real services, registers their binders and hands
 * each started intent to its service's onStartCommand.
 */
public final class Host {
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * Field initializers run in textual order, so app is already set when create registers against
     * it.
     */
    public final InjectorService injector = create(InjectorService.class);
    public final OpenVPNService vpn = create(OpenVPNService.class);

    public <T extends Service> T create(Class<T> type) {
        T service = Robolectric.buildService(type).create().get();
        // Registers the binder from onBind for intents aimed at this class, so a later bindService
        // in app code connects to this instance instead of building another.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, type), new ComponentName(app, type), service.onBind(new Intent()));
        return service;
    }

    public void pump() {
        shadowOf(getMainLooper()).idle();
        // Each onStartCommand may start further services, so the loop drains the queue until it is
        // empty. It idles the looper after each intent so that posted work runs before the next
        // one.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            // Only intents naming OpenVPNService go to vpn; every other started intent is handed
            // to injector.
            Service service = OpenVPNService.class.getName().equals(intent.getComponent().getClassName()) ? vpn : injector;
            service.onStartCommand(intent, 0, 1);
            shadowOf(getMainLooper()).idle();
        }
    }

    public void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            pump();
            Thread.sleep(20);
        }
        // The last pump lets the check see work done during the final sleep.
        pump();
        assertTrue(condition.getAsBoolean());
    }
}
