/*
 * Drives the main client screen under Robolectric, with a fresh Host per test so that its services
 * are created and bound before any screen opens. Tests check the server spinner, which is filled
 * from the bundled config or from a saved file that replaces it, and the network spinner. They
 * also check the stored server choice and the add-server dialog that appends to the saved config.
 * Every open() builds a new activity and pumps the host, so service starts caused by the screen
 * are handled before the assertions.
 */
package com.ralreria.magicvip;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.ralreria.magicvip.activities.OpenVPNClient;

import config.Responses;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import strings.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Used as the name key of a server entry, the key of the config's servers array, and the file
     * name of the saved config in the app's files directory.
     */
    static final String NAME = StringDecoder.decode(-11227250125109L);
    static final String SERVERS = StringDecoder.decode(-2766164551989L);
    static final String SERVERS_FILE = StringDecoder.decode(-2512761481525L);

    Host host;

    @Before
    public void setUp() {
        host = new Host();
    }

    /**
     * Each call creates a new activity, so tests can check what a reopened screen restores from
     * preferences.
     */
    OpenVPNClient open() {
        OpenVPNClient client = Robolectric.buildActivity(OpenVPNClient.class).setup().get();
        host.pump();
        return client;
    }

    /**
     * Reads the entries by position and casts each to String, so it throws ClassCastException on a
     * spinner holding other item types.
     */
    static List<String> names(Spinner spinner) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            names.add((String) spinner.getItemAtPosition(i));
        }
        return names;
    }

    /**
     * Overwrites any saved config with the given text, in the platform default charset, before the
     * next open().
     */
    void writeServersFile(String text) throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(host.app.getFilesDir(), SERVERS_FILE))) {
            out.write(text.getBytes());
        }
    }

    @Test
    public void listsTheBundledServersSortedAndTheNetworksWithTheirIcons() {
        OpenVPNClient client = open();
        // Bundled servers appear in sorted order. The network spinner has three rows, and the icon
        // of each drop-down row is checked by the resource it was created from.
        assertEquals(Arrays.asList("127.0.0.1", "127.0.0.2", "127.0.0.3"), names(client.serverSpinner));
        Spinner networks = client.networkSpinner;
        assertEquals(3, networks.getCount());
        int[] icons = {R.drawable.ic_etisalat, R.drawable.ic_du, R.drawable.ic_app_icon};
        for (int i = 0; i < icons.length; i++) {
            View row = networks.getAdapter().getDropDownView(i, null, networks);
            ImageView icon = row.findViewById(R.id.network_item_icon);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        // An entry without an info text shows the fallback text, not an empty row.
        TextView info = networks.getAdapter().getView(2, null, networks).findViewById(R.id.network_item_info);
        assertEquals(StringDecoder.decode(-68118386927925L), info.getText().toString());
    }

    @Test
    public void theChosenServerIsStoredAndSelectedAgainOnANewScreen() {
        OpenVPNClient client = open();
        // Idling lets the selection listener run and store the name. A new screen then reads it
        // back and selects position 2 again.
        client.serverSpinner.setSelection(2);
        shadowOf(getMainLooper()).idle();
        assertEquals("127.0.0.3", client.preferences.getServerName());
        assertEquals(2, open().serverSpinner.getSelectedItemPosition());
    }

    @Test
    public void aSavedServersFileTakesPrecedenceAndAMalformedOneListsNothing() throws Exception {
        // A saved file with a single entry named "saved" replaces the bundled list entirely.
        // Unparseable text leaves both spinners empty instead of falling back to the bundled
        // servers.
        writeServersFile(new JSONObject().put(SERVERS, new JSONArray().put(new JSONObject().put(NAME, "saved"))).toString());
        assertEquals(Arrays.asList("saved"), names(open().serverSpinner));
        writeServersFile("{ not json");
        OpenVPNClient client = open();
        assertEquals(0, client.serverSpinner.getCount());
        assertEquals(0, client.networkSpinner.getCount());
    }

    /**
     * Returns the newest alert dialog, which is the add-server dialog as long as nothing else
     * opened one after the click.
     */
    AlertDialog openAddServer(OpenVPNClient client) {
        client.findViewById(R.id.add_server_button).performClick();
        shadowOf(getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void addingAServerWritesItListsItAndItCanBeChosen() throws Exception {
        OpenVPNClient client = open();
        AlertDialog dialog = openAddServer(client);
        ((EditText) dialog.findViewById(R.id.server_field)).setText("127.0.0.9");
        ((EditText) dialog.findViewById(R.id.port_field)).setText("9000");
        ((Spinner) dialog.findViewById(R.id.protocol_spinner)).setSelection(1);
        ((EditText) dialog.findViewById(R.id.user_field)).setText("me");
        ((EditText) dialog.findViewById(R.id.pass_field)).setText("secret");
        // The payload that gets saved is typed into the screen's presetText field.
        client.presetText.setText("HELLO");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // The new server is appended after the three bundled ones at index 3. The user name and
        // payload are stored encoded with Responses, the password is stored as typed, and protocol
        // position 1 is saved as the number 3.
        JSONObject saved = client.loadConfigJson().getJSONArray(SERVERS).getJSONObject(3);
        assertEquals("127.0.0.9", saved.getString(NAME));
        assertEquals("HELLO", Responses.decode(saved.getString(StringDecoder.decode(-14409820891445L))));
        assertEquals(3, saved.getInt(StringDecoder.decode(-14478540368181L)));
        JSONObject auth = saved.getJSONObject(StringDecoder.decode(-14770598144309L));
        assertEquals("me", Responses.decode(auth.getString(StringDecoder.decode(-14620274288949L))));
        assertEquals("secret", auth.getString(StringDecoder.decode(-14688993765685L)));
        assertEquals(StringDecoder.decode(-14929511934261L), ShadowToast.getTextOfLatestToast());

        assertEquals(Arrays.asList("127.0.0.1", "127.0.0.2", "127.0.0.3", "127.0.0.9"), names(client.serverSpinner));
        client.serverSpinner.setSelection(3);
        shadowOf(getMainLooper()).idle();
        assertEquals("127.0.0.9", client.preferences.getServerName());
        // The bound service reads the stored choice, so chooseServer returns the new server with
        // its port 9000.
        assertEquals(9000, host.vpn.chooseServer().port());
        assertEquals(3, open().serverSpinner.getSelectedItemPosition());
    }

    @Test
    public void savingIntoAConfigWithoutServersShowsTheErrorAndKeepsTheDialog() throws Exception {
        // A config object without the servers array makes the save fail. The dialog stays open,
        // the toast names the missing key, and the file still reads "{}".
        writeServersFile("{}");
        OpenVPNClient client = open();
        AlertDialog dialog = openAddServer(client);
        ((EditText) dialog.findViewById(R.id.port_field)).setText("9000");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains(SERVERS));
        assertEquals("{}", new String(java.nio.file.Files.readAllBytes(new File(client.getFilesDir(), SERVERS_FILE).toPath())));
    }

    @Test
    public void theAuthSwitchAndThePresetAndProtocolSpinnersFollowTheirRules() {
        AlertDialog dialog = openAddServer(open());
        Switch auth = dialog.findViewById(R.id.auth_switch);
        EditText user = dialog.findViewById(R.id.user_field);
        EditText pass = dialog.findViewById(R.id.pass_field);
        // Turning auth on puts one fixed text in the user field and disables both fields. Turning
        // it off puts a different fixed text there and enables them again.
        auth.setChecked(true);
        assertEquals(StringDecoder.decode(-14246612134197L), user.getText().toString());
        assertFalse(user.isEnabled() || pass.isEnabled());
        auth.setChecked(false);
        assertEquals(StringDecoder.decode(-14289561807157L), user.getText().toString());
        assertTrue(user.isEnabled() && pass.isEnabled());

        Spinner protocol = dialog.findViewById(R.id.protocol_spinner);
        Spinner preset = dialog.findViewById(R.id.preset_spinner);
        EditText payload = dialog.findViewById(R.id.payload_field);
        View payloadGroup = dialog.findViewById(R.id.payload_group);
        View authGroup = dialog.findViewById(R.id.auth_group);
        // Preset positions 1 and 2 each put their own fixed text into the payload field. Protocol
        // 1 hides the payload group, protocol 2 shows both groups, and protocol 0 hides the auth
        // group.
        preset.setSelection(2);
        shadowOf(getMainLooper()).idle();
        assertEquals(StringDecoder.decode(-13353258936629L), payload.getText().toString());
        protocol.setSelection(1);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, payloadGroup.getVisibility());
        assertEquals(View.VISIBLE, authGroup.getVisibility());
        preset.setSelection(1);
        shadowOf(getMainLooper()).idle();
        assertEquals(StringDecoder.decode(-12958121945397L), payload.getText().toString());
        protocol.setSelection(2);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, payloadGroup.getVisibility());
        assertEquals(View.VISIBLE, authGroup.getVisibility());
        protocol.setSelection(0);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, authGroup.getVisibility());
    }

    @Test
    public void theGeneratorFillsThePayloadField() {
        OpenVPNClient client = open();
        AlertDialog dialog = openAddServer(client);
        // The generate button opens a second dialog whose view is a single EditText. OK writes
        // into presetText a CONNECT request for the typed host, with CRLF line ends and a closing
        // blank line.
        dialog.findViewById(R.id.generate_button).performClick();
        AlertDialog generator = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(generator).getView()).setText("example.test");
        generator.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("CONNECT example.test HTTP/1.1\r\nHost: example.test\r\n\r\n", client.presetText.getText().toString());
    }
}
