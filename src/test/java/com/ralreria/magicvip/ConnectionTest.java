package com.ralreria.magicvip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralreria.magicvip.activities.OpenVPNClient;
import com.ralreria.magicvip.activities.OpenVPNDisconnect;
import com.ralreria.magicvip.service.ConnectionCheckTask;
import com.ralreria.magicvip.service.OpenVPNService;

import config.Responses;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

import strings.StringDecoder;

/**
 * A local ServerSocket plays the remote end of the chosen server.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {
    /**
     * Ends in a blank line like an HTTP header block; the tests read exactly its length from the
     * far end.
     */
    static final String PAYLOAD = "PAYLOAD\r\n\r\n";
    Host host;
    ServerSocket remote;
    /**
     * The acceptor thread fills the list and the test thread reads it, so every access
     * synchronizes on the list.
     */
    final List<Socket> accepted = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        host = new Host();
        // Port 0 picks a free port; the backlog is 5, and the server is bound to loopback only.
        remote = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        choose(remote.getLocalPort());
        Thread acceptor = new Thread(() -> {
            try {
                // Runs until tearDown closes the server: accept then throws, and the catch ends
                // the thread.
                while (true) {
                    Socket socket = remote.accept();
                    synchronized (accepted) {
                        accepted.add(socket);
                    }
                }
            } catch (Exception ignored) {
            }
        });
        // A daemon thread, so one still blocked in accept doesn't keep the JVM alive.
        acceptor.setDaemon(true);
        acceptor.start();
    }

    @After
    public void tearDown() throws Exception {
        // Closing the server ends the acceptor; the disconnect then stops any VPN the test left
        // running.
        remote.close();
        host.vpn.disconnect();
    }

    void choose(int port) throws Exception {
        // The address is stored as plain text, while the port and payload go through
        // Responses.encode under their own placeholder keys.
        JSONObject server = new JSONObject().put(MainScreenTest.NAME, "127.0.0.1")
                .put(StringDecoder.decode(-14444180629813L), Responses.encode(String.valueOf(port)))
                .put(StringDecoder.decode(-14409820891445L), Responses.encode(PAYLOAD));
        // Overwrites the servers file, so a later choose replaces the earlier server rather than
        // adding a second one.
        try (FileOutputStream out = new FileOutputStream(new File(host.app.getFilesDir(), MainScreenTest.SERVERS_FILE))) {
            out.write(new JSONObject().put(MainScreenTest.SERVERS, new JSONArray().put(server)).toString().getBytes());
        }
    }

    int acceptedCount() {
        synchronized (accepted) {
            return accepted.size();
        }
    }

    Socket lastAccepted() {
        synchronized (accepted) {
            // Throws IndexOutOfBoundsException when nothing has been accepted, so callers first
            // wait until a connection exists.
            return accepted.get(accepted.size() - 1);
        }
    }

    static String read(Socket socket, int length) throws Exception {
        byte[] data = new byte[length];
        InputStream in = socket.getInputStream();
        // A five-second timeout makes a missing byte fail the test with SocketTimeoutException
        // instead of hanging.
        socket.setSoTimeout(5000);
        for (int n = 0; n < length; ) {
            // read may return fewer bytes than asked, so the offset advances until all length
            // bytes have arrived.
            n += in.read(data, n, length - n);
        }
        return new String(data, StandardCharsets.UTF_8);
    }

    OpenVPNClient connectFromTheScreen() throws Exception {
        OpenVPNClient client = Robolectric.buildActivity(OpenVPNClient.class).setup().get();
        host.pump();
        client.connectButton.performClick();
        // Returns only after host.await sees the service report connected.
        host.await(() -> host.vpn.connected);
        return client;
    }

    static boolean logged(OpenVPNClient client, String text) {
        for (OpenVPNService.LogEntry entry : client.logEntries) {
            // A substring match, so a message only needs to contain the text.
            if (entry.message.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void connectSendsThePayloadThenRelaysAndDisconnectClosesTheTunnel() throws Exception {
        OpenVPNClient client = connectFromTheScreen();
        assertTrue(client.isVpnConnected());
        assertEquals("Connected", client.stateText.getText().toString());
        assertEquals("Disconnect", client.connectButton.getText().toString());
        // Progress is a float, and a delta of 0 requires exactly 100.
        assertEquals(100f, client.progressBar.getProgress(), 0f);
        assertTrue(logged(client, "Connecting to 127.0.0.1"));
        assertTrue(logged(client, "Injector: connected to 127.0.0.1:" + remote.getLocalPort()));

        Socket far = lastAccepted();
        // The payload must be the first bytes the far end receives, ahead of any relayed data.
        assertEquals(PAYLOAD, read(far, PAYLOAD.length()));
        // Bytes written into the engine reach the far end, and the far end's reply shows up in the
        // engine's received buffer, which proves relaying in both directions.
        host.vpn.engine.write("ping".getBytes());
        assertEquals("ping", read(far, 4));
        far.getOutputStream().write("pong".getBytes());
        host.await(() -> host.vpn.engine.received.toString().equals("pong"));

        client.connectButton.performClick();
        // Disconnecting asks for confirmation, and the positive button confirms it.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.await(() -> !host.vpn.connected);
        assertEquals("Disconnected", client.stateText.getText().toString());
        assertFalse(client.isVpnConnected());
        // -1 is end of stream: the app closed its side of the socket.
        assertEquals(-1, far.getInputStream().read());
        assertNull(host.vpn.timer);
        assertNull(host.vpn.monitor);
    }

    @Test
    public void aRefusedConnectionIsReportedAndARetryConnectsTheGoodServerOnce() throws Exception {
        // Binding a server and then closing it leaves a loopback port with no listener, so the
        // connect is refused.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        choose(closed.getLocalPort());
        closed.close();
        OpenVPNClient client = Robolectric.buildActivity(OpenVPNClient.class).setup().get();
        host.pump();
        client.connectButton.performClick();
        host.await(() -> logged(client, "Connection failed"));
        assertFalse(host.vpn.connected);
        assertEquals("Disconnected", client.stateText.getText().toString());

        // Rewriting the file is enough for the next click to use the good port; the screen isn't
        // rebuilt.
        choose(remote.getLocalPort());
        client.connectButton.performClick();
        host.await(() -> host.vpn.connected);
        // One accepted socket shows that the second click made a single connection.
        assertEquals(1, acceptedCount());
        assertEquals(PAYLOAD, read(lastAccepted(), PAYLOAD.length()));
    }

    /**
     * A server whose accept queue is full: a connect to it neither succeeds nor fails.
     */
    static ServerSocket unanswering() throws Exception {
        // Backlog 1. Filler sockets connect until the queue is full; the next connect times out
        // after 200 ms, and the server is returned with its queue still full.
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        try {
            while (true) {
                new Socket().connect(server.getLocalSocketAddress(), 200);
            }
        } catch (SocketTimeoutException full) {
            return server;
        }
    }

    @Test
    public void disconnectWhileConnectingEndsTheAttemptQuietly() throws Exception {
        ServerSocket silent = unanswering();
        choose(silent.getLocalPort());
        OpenVPNClient client = Robolectric.buildActivity(OpenVPNClient.class).setup().get();
        host.pump();
        client.connectButton.performClick();
        // One pump later the attempt is still hanging, so the state shows Connecting….
        host.pump();
        assertEquals("Connecting…", client.stateText.getText().toString());
        // Keeps the attempt's thread so the test can wait for it after the disconnect.
        Thread attempt = host.vpn.thread;
        client.connectButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.pump();
        // join returns only once the hung attempt has ended after the disconnect; the pump that
        // follows delivers its final state to the screen.
        attempt.join();
        host.pump();
        assertEquals("Disconnected", client.stateText.getText().toString());
        silent.close();
    }

    @Test
    public void openVpnDisconnectDisconnectsWithoutAScreen() throws Exception {
        connectFromTheScreen();
        OpenVPNDisconnect screen = Robolectric.buildActivity(OpenVPNDisconnect.class).setup().get();
        // OpenVPNDisconnect finishes during its own setup and shows no screen.
        assertTrue(screen.isFinishing());
        host.await(() -> !host.vpn.connected);
        assertEquals(R.string.disconnected, host.vpn.status.state);
    }

    @Test
    public void aNetworkLossWaitsAndItsReturnReconnectsWhileAnUnchangedWifiDoesNot() throws Exception {
        OpenVPNClient client = connectFromTheScreen();
        ConnectivityManager cm = client.getSystemService(ConnectivityManager.class);
        ConnectivityManager.NetworkCallback callback = shadowOf(cm).getNetworkCallbacks().iterator().next();
        // Clearing all networks first means there is no network left when onLost is delivered.
        shadowOf(cm).clearAllNetworks();
        callback.onLost(ShadowNetwork.newInstance(1));
        host.pump();
        assertFalse(host.vpn.connected);
        assertEquals("Waiting for network…", client.stateText.getText().toString());

        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).addNetwork(ShadowNetwork.newInstance(2), wifi);
        callback.onAvailable(ShadowNetwork.newInstance(2));
        // A Wi-Fi network becoming available causes a reconnect, seen as a second accepted socket.
        host.await(() -> host.vpn.connected && acceptedCount() == 2);

        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).addNetwork(ShadowNetwork.newInstance(3), mobile);
        // Another network arrives while the tunnel is up, and the accepted count staying at 2
        // shows that no new connection was made.
        callback.onAvailable(ShadowNetwork.newInstance(3));
        host.pump();
        assertTrue(host.vpn.connected);
        assertEquals(2, acceptedCount());
    }

    @Test
    public void message99ReconnectsOnlyOnceTheTunnelIsGone() throws Exception {
        connectFromTheScreen();
        ConnectionCheckTask check = new ConnectionCheckTask(host.vpn, host.vpn.status);
        check.run();
        host.pump();
        // While the tunnel is up the check makes no new connection, so the count stays at 1.
        assertEquals(1, acceptedCount());

        // Closing the far socket brings the engine down, and the test waits until isUp reports it.
        lastAccepted().close();
        host.await(() -> !host.vpn.engine.isUp());
        check.run();
        // This second check reconnects, and the new far end again receives the payload first.
        host.await(() -> host.vpn.connected && acceptedCount() == 2);
        assertEquals(PAYLOAD, read(lastAccepted(), PAYLOAD.length()));
    }

    public static class Recorder extends OpenVPNClient {
        public final List<Integer> flags = new ArrayList<>();

        @Override
        public void onVpnEvent(OpenVPNService.VpnStatus event) {
            // Records each event's flags before the normal handling runs.
            flags.add(event.flags);
            super.onVpnEvent(event);
        }
    }

    @Test
    public void setVpnEnabledSendsItsFlagsToTheListener() {
        Recorder recorder = Robolectric.buildActivity(Recorder.class).setup().get();
        host.pump();
        // Drops the events from setup so only the calls below are recorded.
        recorder.flags.clear();
        recorder.setVpnEnabled(true);
        recorder.setVpnEnabled(false);
        recorder.unbindVpnService();
        recorder.setVpnEnabled(true);
        // The two calls made while bound deliver 16 for enabling and 0 for disabling; after
        // unbinding, the third call delivers nothing.
        assertEquals(List.of(16, 0), recorder.flags);
    }
}
