/*
 * Tests the screens reached from the main client screen. These are its menu, the two settings
 * screens that share the server preference, the web panel, the crash screen and the exit prompt.
 * trapExit installs a SecurityManager whose checkExit throws ExitTrapped, so code calling
 * System.exit hands its status back to the test instead of ending the JVM. The manager is removed
 * again in finally. tearDown idles the looper so posted work does not spill into the next test.
 */
package com.ralreria.magicvip;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.EditTextPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralreria.magicvip.activities.ExceptionActivity;
import com.ralreria.magicvip.activities.OpenVPNClient;
import com.ralreria.magicvip.activities.OpenVPNPrefs;
import com.ralreria.magicvip.activities.ResellerPanelActivity;
import com.ralreria.magicvip.activities.SettingsActivity;

import java.security.Permission;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import strings.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The preference key the tests look up in both settings screens.
     */
    static final String SERVER_KEY = StringDecoder.decode(-80784245483829L);

    /**
     * Stands in for the process's end: System.exit throws instead, with its status.
     */
    static final class ExitTrapped extends SecurityException {
        final int status;

        ExitTrapped(int status) {
            this.status = status;
        }
    }

    @SuppressWarnings("removal")
    static int trapExit(Runnable action) {
        // checkPermission allows everything, so the installed manager blocks only exits and none
        // of the test's own operations.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitTrapped(status);
            }
        });
        try {
            action.run();
            // -1 marks an action that returned without calling System.exit.
            return -1;
        } catch (ExitTrapped exit) {
            return exit.status;
        } finally {
            // Removing the manager here matters: if it stayed, every later System.exit in the JVM
            // would throw ExitTrapped.
            System.setSecurityManager(null);
        }
    }

    /**
     * JUnit creates a new ScreensTest for each test method, so each test gets its own Host and
     * bound services.
     */
    Host host = new Host();

    OpenVPNClient open() {
        OpenVPNClient client = Robolectric.buildActivity(OpenVPNClient.class).setup().get();
        host.pump();
        return client;
    }

    @After
    public void tearDown() {
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void eachScreenOpensFromTheMainScreensMenu() {
        OpenVPNClient client = open();
        int[] items = {R.string.settings, R.string.preferences, R.string.reseller_panel};
        Class<?>[] screens = {SettingsActivity.class, OpenVPNPrefs.class, ResellerPanelActivity.class};
        for (int i = 0; i < items.length; i++) {
            // Items are clicked by their string resource ids. getNextStartedActivity takes each
            // started intent off the queue, so every loop step sees only its own start.
            shadowOf(client).clickMenuItem(items[i]);
            assertEquals(screens[i].getName(), shadowOf(client).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void bothSettingsScreensShowTheServerSettingThatTheAppReadsAndTheMainScreenShowsIt() {
        ActivityController<OpenVPNClient> main = Robolectric.buildActivity(OpenVPNClient.class).setup();
        // Takes the server at position 1 as the value to set through the settings screen.
        String other = MainScreenTest.names(main.get().serverSpinner).get(1);
        // Stopping the main screen and then restarting and resuming it requires the screen to pick
        // up the changed setting when it comes back.
        main.pause().stop();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.fframe_layout);
        ((EditTextPreference) fragment.findPreference(SERVER_KEY)).setText(other);
        main.restart().start().resume();
        shadowOf(getMainLooper()).idle();
        assertEquals(other, main.get().chosenServerName());
        // The bound service reads the same preference, so chooseServer returns the server named in
        // settings.
        assertEquals(other, host.vpn.chooseServer().name);
        OpenVPNPrefs prefs = Robolectric.buildActivity(OpenVPNPrefs.class).setup().get();
        assertNotNull(prefs.findPreference(SERVER_KEY));
    }

    @Test
    public void thePanelLoadsItsUrlFollowsTitleAndProgressStoresTheUrlAndWalksBack() {
        ResellerPanelActivity panel = Robolectric.buildActivity(ResellerPanelActivity.class).setup().get();
        WebView web = panel.findViewById(R.id.webview);
        String url = StringDecoder.decode(-32504518109493L);
        // The panel loads a fixed URL on create, and onPageFinished stores the finished URL under
        // a preference key.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(url, PreferenceManager.getDefaultSharedPreferences(panel).getString(StringDecoder.decode(-32487338240309L), null));

        ProgressBar progress = panel.findViewById(R.id.web_progress);
        // Progress below 100 is shown as given; at 100 the bar is reset to 0.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, progress.getProgress());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(0, progress.getProgress());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Panel page");
        assertEquals("Panel page", panel.getActionBar().getTitle().toString());

        // Back walks the WebView history while it can go back; only with no history left does the
        // activity finish.
        shadowOf(web).setCanGoBack(true);
        panel.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(panel.isFinishing());
        shadowOf(web).setCanGoBack(false);
        panel.onBackPressed();
        assertTrue(panel.isFinishing());
    }

    @Test
    public void anUncaughtExceptionOnTheMainThreadOpensTheCrashScreenWithItsTrace() {
        Thread main = getMainLooper().getThread();
        RuntimeException error = new IllegalStateException("boom");
        // The main thread's handler starts ExceptionActivity and then exits with status 10.
        // trapExit turns that exit into a return value so the test can go on.
        assertEquals(10, trapExit(() -> main.getUncaughtExceptionHandler().uncaughtException(main, error)));
        Intent started = shadowOf(host.app).getNextStartedActivity();
        assertEquals(ExceptionActivity.class.getName(), started.getComponent().getClassName());
        ExceptionActivity crash = Robolectric.buildActivity(ExceptionActivity.class, started).setup().get();
        // The trace text sits in the first child of the first child of the content root. It
        // contains the exception line and frames from this test class.
        ViewGroup layout = (ViewGroup) ((ViewGroup) crash.findViewById(android.R.id.content)).getChildAt(0);
        String text = ((TextView) ((ViewGroup) layout.getChildAt(0)).getChildAt(0)).getText().toString();
        assertTrue(text.contains("java.lang.IllegalStateException: boom"));
        assertTrue(text.contains("ScreensTest"));
    }

    @Test
    public void backAsksToExitOkEndsTheAppAndCancelKeepsIt() {
        OpenVPNClient client = open();
        client.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Cancel closes the prompt and keeps the screen open. OK schedules an exit with status 0
        // that runs only when the looper is idled, so the idle call sits inside trapExit.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(client.isFinishing());

        client.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(0, trapExit(() -> shadowOf(getMainLooper()).idle()));
        assertTrue(client.isFinishing());
    }

    @Test
    public void showDialogWithAndWithoutATitleRunsItsActionOnOk() {
        OpenVPNClient client = open();
        boolean[] ran = {false};
        // showDialog runs the given action on OK. With a null title it shows an empty title, and
        // with a null action OK only closes the dialog.
        client.showDialog("Title", "Message", () -> ran[0] = true);
        AlertDialog titled = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Title", shadowOf(titled).getTitle().toString());
        assertEquals("Message", shadowOf(titled).getMessage().toString());
        titled.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(ran[0]);

        client.showDialog(null, "Plain", null);
        AlertDialog plain = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("", shadowOf(plain).getTitle().toString());
        plain.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(plain.isShowing());
    }
}
