/*
 * Robolectric tests of how OpenVPNClient handles its server list, its proxies file and server
 * import, and of the FileDialog picker it starts. Each test builds the client with open(), drives
 * menu items, list clicks and dialog buttons, and then checks the spinner, the preferences, the
 * saved files and host.vpn's server list. confirm() always clicks the positive button of the
 * newest AlertDialog, so it must follow right after the action that opened the dialog under test.
 * The picker tests build FileDialog from an Intent, either made here or taken from the client's
 * started activities, and read the picker's rows back through rows().
 */
package com.ralreria.magicvip;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralreria.magicvip.activities.FileDialog;
import com.ralreria.magicvip.activities.OpenVPNClient;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import strings.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class ServersAndFilesTest {
    /**
     * Extra key that FileDialog's result intent uses for the chosen file's path; the picker test
     * reads the tapped file's path back under it.
     */
    static final String PATH_RESULT = StringDecoder.decode(-25975417141L);

    /**
     * Parent folders are made first so tests can write into folders that don't exist yet.
     * FileOutputStream replaces any old content, and the text is encoded in the platform default
     * charset.
     */
    static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes());
        }
    }

    /**
     * Builds the servers JSON these tests feed to the app: an object whose SERVERS array holds one
     * object per name, each with only a NAME key. config("only") gives a one-entry array; config()
     * gives an empty one.
     */
    static String config(String... names) throws Exception {
        JSONArray servers = new JSONArray();
        for (String name : names) {
            servers.put(new JSONObject().put(MainScreenTest.NAME, name));
        }
        return new JSONObject().put(MainScreenTest.SERVERS, servers).toString();
    }

    /**
     * Servers file in the app's files dir. Tests write it before open() to seed the list and read
     * it after a change to check what was saved.
     */
    static File savedFile() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), MainScreenTest.SERVERS_FILE);
    }

    /**
     * setup() takes the activity through its start-up callbacks, and host.pump() runs after it, so
     * every test reads the spinner only after both.
     */
    static OpenVPNClient open(Host host) {
        OpenVPNClient client = Robolectric.buildActivity(OpenVPNClient.class).setup().get();
        host.pump();
        return client;
    }

    /**
     * Uses whichever AlertDialog was shown last and clicks its positive button, then calls
     * host.pump() before the caller's asserts.
     */
    static void confirm(Host host) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.pump();
    }

    @Test
    public void renameAndDeleteFromTheDialogsChangeTheListTheFileAndTheChoice() throws Exception {
        Host host = new Host();
        OpenVPNClient client = open(host);
        // Idling the main looper lets the selection settle before the menu item acts on the
        // selected server.
        client.serverSpinner.setSelection(1);
        shadowOf(getMainLooper()).idle();

        shadowOf(client).clickMenuItem(R.string.rename_server);
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        // The rename dialog's view is an EditText prefilled with the selected server's name.
        assertEquals("127.0.0.2", ((EditText) shadowOf(rename).getView()).getText().toString());
        ((EditText) shadowOf(rename).getView()).setText("renamed");
        confirm(host);
        assertEquals(Arrays.asList("127.0.0.1", "127.0.0.3", "renamed"), MainScreenTest.names(client.serverSpinner));
        assertEquals("renamed", client.preferences.getServerName());
        assertEquals(2, client.serverSpinner.getSelectedItemPosition());
        assertTrue(new String(Files.readAllBytes(savedFile().toPath())).contains("renamed"));

        // After the rename, position 0 holds 127.0.0.1. Deleting it must leave two entries both in
        // the spinner and in host.vpn's list.
        client.serverSpinner.setSelection(0);
        shadowOf(getMainLooper()).idle();
        shadowOf(client).clickMenuItem(R.string.delete_server);
        confirm(host);
        assertEquals(Arrays.asList("127.0.0.3", "renamed"), MainScreenTest.names(client.serverSpinner));
        assertEquals(2, host.vpn.getServerList().size());
    }

    @Test
    public void deletingTheLastServerLeavesAnEmptyList() throws Exception {
        write(savedFile(), config("only"));
        Host host = new Host();
        OpenVPNClient client = open(host);
        shadowOf(client).clickMenuItem(R.string.delete_server);
        confirm(host);
        assertEquals(0, client.serverSpinner.getCount());
        // Only the SERVERS array is compared, as the text of an empty JSONArray, so any other keys
        // in the file don't matter.
        assertEquals(new JSONArray().toString(), new JSONObject(new String(Files.readAllBytes(savedFile().toPath()))).getJSONArray(MainScreenTest.SERVERS).toString());
        shadowOf(client).clickMenuItem(R.string.rename_server);
        assertEquals(0, client.serverSpinner.getCount());
    }

    @Test
    public void aProxyIsListedAndRemovingItSavesTheFileWithoutIt() throws Exception {
        // The file name comes from a decoded constant and has to be the one the client reads, or
        // the list would be empty.
        File proxies = new File(RuntimeEnvironment.getApplication().getFilesDir(), StringDecoder.decode(-90100000000002L));
        write(proxies, new JSONObject().put("office", "10.0.0.1:8080").put("home", "10.0.0.2:3128").toString());
        Host host = new Host();
        OpenVPNClient client = open(host);
        ListView list = client.proxyListView;
        assertEquals(Arrays.asList("home", "office"), Arrays.asList(list.getItemAtPosition(0), list.getItemAtPosition(1)));
        // Row 0 is "home", so this click and the confirm that follows remove home.
        shadowOf(list).performItemClick(0);
        confirm(host);
        assertEquals(1, list.getCount());
        assertEquals("office", list.getItemAtPosition(0));
        assertFalse(new JSONObject(new String(Files.readAllBytes(proxies.toPath()))).has("home"));
    }

    /** The names that the picker's row views show. */
    static List<String> rows(FileDialog dialog) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = dialog.getListAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row view is made fresh, with no recycled view, and the name is read from its
            // R.id.fdrowtext TextView.
            TextView text = adapter.getView(i, null, dialog.getListView()).findViewById(R.id.fdrowtext);
            rows.add(text.getText().toString());
        }
        return rows;
    }

    @Test
    public void fileDialogListsFoldersFirstFiltersGoesUpAndReturnsATappedFile() throws Exception {
        File root = new File(FileDialog.ROOT_PATH);
        File folder = new File(root, "servers");
        new File(folder, "zeta").mkdirs();
        new File(folder, "alpha").mkdirs();
        write(new File(folder, "b.json"), "{}");
        write(new File(folder, "a.JSON"), "{}");
        write(new File(folder, "notes.txt"), "");
        // Four decoded extras set up the picker: the start folder, the extension filter array, a
        // boolean and an int. Later builds reuse this same Intent with only the start folder
        // changed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileDialog.class)
                .putExtra(StringDecoder.decode(-695990315317L), folder.getPath())
                .putExtra(StringDecoder.decode(-571436263733L), new String[]{".json"})
                .putExtra(StringDecoder.decode(-150529468725L), true)
                .putExtra(StringDecoder.decode(-507011754293L), 1);
        FileDialog dialog = Robolectric.buildActivity(FileDialog.class, intent).setup().get();
        List<String> rows = rows(dialog);
        // The two rows before the folder entries both lead to ROOT_PATH, as dialog.paths shows, so
        // the names are checked from index 2 on.
        assertEquals(Arrays.asList("alpha", "zeta", "a.JSON", "b.json"), rows.subList(2, rows.size()));
        assertEquals(root.getPath(), dialog.paths.get(0));
        assertEquals(root.getPath(), dialog.paths.get(1));

        ListView list = dialog.getListView();
        // Row 2 is "alpha", so the click enters that folder. Back then goes up to its parent
        // instead of closing the picker.
        shadowOf(list).performItemClick(2);
        assertEquals(new File(folder, "alpha").getPath(), dialog.currentPath);
        dialog.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(folder.getPath(), dialog.currentPath);
        shadowOf(getMainLooper()).idle();

        // Back in the servers folder the rows are the two root entries, alpha, zeta, a.JSON and
        // b.json, so index 5 is b.json. Tapping a file finishes with RESULT_OK and puts its path
        // under PATH_RESULT.
        shadowOf(dialog.getListView()).performItemClick(5);
        assertTrue(dialog.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        assertEquals(new File(folder, "b.json").getPath(), shadowOf(dialog).getResultIntent().getStringExtra(PATH_RESULT));

        // putExtra changes the shared Intent, so this picker opens at ROOT_PATH with the same
        // filter. A full Back press (down, then up) there closes it with RESULT_CANCELED.
        FileDialog atRoot = Robolectric.buildActivity(FileDialog.class, intent.putExtra(StringDecoder.decode(-695990315317L), root.getPath())).setup().get();
        atRoot.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        atRoot.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(atRoot.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(atRoot).getResultCode());

        // At the filesystem root, which has no parent folder, a Back press also finishes the
        // picker.
        FileDialog atFilesystemRoot = Robolectric.buildActivity(FileDialog.class, intent.putExtra(StringDecoder.decode(-695990315317L), "/")).setup().get();
        atFilesystemRoot.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        atFilesystemRoot.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(atFilesystemRoot.isFinishing());
    }

    /**
     * Runs a whole import. The menu item starts an activity, a real FileDialog is built from that
     * intent, and the named file's row is clicked. The picker's result code and intent are then
     * handed to the client through receiveResult, as Android would deliver them, before
     * host.pump(). The file must be listed in the folder the picker opens at; otherwise indexOf
     * gives -1.
     */
    void importThroughTheDialog(Host host, OpenVPNClient client, File file) {
        shadowOf(client).clickMenuItem(R.string.import_servers);
        Intent started = shadowOf(client).getNextStartedActivity();
        FileDialog dialog = Robolectric.buildActivity(FileDialog.class, started).setup().get();
        shadowOf(dialog.getListView()).performItemClick(rows(dialog).indexOf(file.getName()));
        shadowOf(client).receiveResult(started, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        host.pump();
    }

    @Test
    public void importingAServersFileReplacesTheListAndAnotherFileKeepsIt() throws Exception {
        Host host = new Host();
        OpenVPNClient client = open(host);
        File root = new File(FileDialog.ROOT_PATH);
        File good = new File(root, "good.json");
        write(good, config("imported-1", "imported-2"));
        new File(root, "configs").mkdirs();
        shadowOf(client).clickMenuItem(R.string.import_servers);
        FileDialog picker = Robolectric.buildActivity(FileDialog.class, shadowOf(client).getNextStartedActivity()).setup().get();
        // Both the folder and the file made in ROOT_PATH are listed, so the picker opens there.
        // getNextStartedActivity takes the intent off the queue, so the import below clicks the
        // menu again and gets a new one.
        assertTrue(rows(picker).containsAll(Arrays.asList("configs", "good.json")));
        importThroughTheDialog(host, client, good);
        assertEquals(Arrays.asList("imported-1", "imported-2"), MainScreenTest.names(client.serverSpinner));
        assertEquals(2, host.vpn.getServerList().size());

        File bad = new File(root, "bad.txt");
        write(bad, "no servers here");
        // The bad file is picked the same way, and the list is expected to keep the imported
        // names.
        importThroughTheDialog(host, client, bad);
        assertEquals(Arrays.asList("imported-1", "imported-2"), MainScreenTest.names(client.serverSpinner));
        AlertDialog message = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Not a servers file", shadowOf(message).getMessage().toString());
        message.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(FileDialog.class.getName(), shadowOf(client).getNextStartedActivity().getComponent().getClassName());
    }
}
