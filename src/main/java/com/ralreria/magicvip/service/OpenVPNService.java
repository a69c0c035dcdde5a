/*
 * Connects the chosen server in steps. connect picks it from the servers config, and startTunnel
 * gives it to InjectorService. A worker thread running openTunnel waits for the injector's port
 * and connects VpnEngine to it. The outcome is posted to the main thread, and the result is kept
 * only if it belongs to the latest attempt. Once connected, a Timer sends message 99 to
 * handleMessage and a network monitor calls checkNetwork, and both can run reconnect (stopTunnel
 * then startTunnel). The thread field marks the current attempt. Every state change and log line
 * goes to a copy of the listener list.
 */
package com.ralreria.magicvip.service;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.VpnService;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import badce.NetworkChangeCallback;
import badce.NetworkMonitor;
import badce.NetworkStatus;

import codec.ConfigCodec;

import com.ralreria.magicvip.R;
import com.ralreria.magicvip.activities.BaseVpnActivity;

import config.AppPreferences;
import config.Responses;

import engine.VpnEngine;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Timer;

import net.openvpn.openvpn.ProxyList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

/**
 * Connects the chosen server: InjectorService opens the tunnel, then the VPN engine is pointed at
 * the injector. While connected, a timer checks the tunnel and a network monitor reconnects after a
 * change. Every state and log line goes to each listener on the main thread.
 */
public class OpenVPNService extends VpnService implements Handler.Callback {
    public interface VpnListener {
        void onVpnStateChanged(LogEntry entry);

        void onVpnEvent(VpnStatus event);

        void onVpnUpdate();

        /**
         * Receives an int and returns the PendingIntent a caller attaches to its notification.
         */
        PendingIntent getNotificationIntent(int width);
    }

    public final class VpnBinder extends Binder {
        public final OpenVPNService service = OpenVPNService.this;
    }

    /**
     * One log line, shown as HTML.
     */
    public static final class LogEntry {
        public final String message;

        public LogEntry(String message) {
            this.message = message;
        }
    }

    /**
     * state is a string resource id such as R.string.connected.
     */
    public static final class VpnStatus {
        public int state;
        public int flags;

        public VpnStatus(int state, int flags) {
            this.state = state;
            this.flags = flags;
        }
    }

    /**
     * A servers config entry: the name is the host; port and payload are stored through Responses.
     */
    public static final class Server {
        public final JSONObject json;
        public final String name;

        public Server(JSONObject json) throws JSONException {
            this.json = json;
            this.name = json.getString(StringDecoder.decode(-11227250125109L));
        }

        public final String host() {
            return name;
        }

        /**
         * The stored value goes through Responses.decode and trim before parsing. A non-numeric
         * value throws NumberFormatException, which InjectorService.open catches as a failure.
         */
        public final int port() throws JSONException {
            return Integer.parseInt(Responses.decode(json.getString(StringDecoder.decode(-14444180629813L))).trim());
        }

        public final String payload() {
            return Responses.decode(json.optString(StringDecoder.decode(-14409820891445L)));
        }
    }

    public static final class ServerList extends ArrayList<Server> {
    }

    public final class ServiceNetworkMonitor extends NetworkMonitor {
        public ServiceNetworkMonitor(Context context) {
            super(context);
            // Handed its manager: the looked-up service name is a hidden string.
            connectivityManager = context.getSystemService(ConnectivityManager.class);
            callback = new NetworkChangeCallback(this);
        }

        public final void onNetworkChanged() {
            handler.post(OpenVPNService.this::checkNetwork);
        }
    }

    /**
     * True from a successful openTunnel until disconnect or lost network. handleMessage reconnects
     * only while it is true.
     */
    public boolean connected = false;
    public final ArrayList<VpnListener> listeners = new ArrayList<>();
    public Server activeServer;
    public ProxyList proxyList;
    public Thread thread;
    public Handler handler;
    public Timer timer;
    public ServiceNetworkMonitor monitor;
    public NetworkStatus.ConnectionCounts counts;
    public VpnEngine engine;
    public InjectorService injector;
    public AppPreferences preferences;
    public final VpnStatus status = new VpnStatus(R.string.disconnected, 0);
    /**
     * injector stays null until this binding completes, and connect refuses to start while it is
     * null.
     */
    public final ServiceConnection injectorConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            injector = ((InjectorService.InjectorBinder) service).service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            injector = null;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Bound to the main looper with this class as its callback, so messages reach
        // handleMessage and posted work runs on the main thread.
        handler = new Handler(Looper.getMainLooper(), this);
        preferences = new AppPreferences(this);
        proxyList = new ProxyList(new File(getFilesDir(), StringDecoder.decode(-90100000000002L)));
        proxyList.load();
        bindService(new Intent(this, InjectorService.class), injectorConnection, BIND_AUTO_CREATE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new VpnBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent gives a null action, which matches none of the actions, so nothing
        // happens.
        String action = intent != null ? intent.getAction() : null;
        String extra = StringDecoder.decode(-6829203614005L);
        if (StringDecoder.decode(-5429044275509L).equals(action)) {
            // The boolean extra picks the direction: true connects and false disconnects.
            if (intent.getBooleanExtra(StringDecoder.decode(-5562188261685L), false)) {
                connect();
            } else {
                disconnect();
            }
        } else if (StringDecoder.decode(-6558620674357L).equals(action)) {
            // The rename action passes null as newName, which makes editServer delete the named
            // server.
            editServer(intent.getStringExtra(StringDecoder.decode(-6708944529717L)), null);
        } else if (StringDecoder.decode(-6915102959925L).equals(action)) {
            // Both extras' keys are built by appending a suffix to the shared prefix in extra.
            editServer(intent.getStringExtra(extra.concat(StringDecoder.decode(-7065426815285L))),
                    intent.getStringExtra(extra.concat(StringDecoder.decode(-7104081520949L))));
        }
        return START_NOT_STICKY;
    }

    public final void addListener(VpnListener listener) {
        // A listener that is already registered is not added twice, so it gets each event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Sends the listener one event with the current state and the given flags.
     */
    public final void setVpnEnabled(int flags, String name, Object extra, Object options, VpnListener listener) {
        listener.onVpnEvent(new VpnStatus(status.state, flags));
    }

    public final File serversFile() {
        return new File(getFilesDir(), StringDecoder.decode(-2512761481525L));
    }

    /**
     * The saved servers file when there is one, else the bundled list.
     */
    public final JSONObject loadConfig() throws Exception {
        // The first edit through editServer always writes the saved file, so from then on that
        // file is read and the bundled list is not.
        File file = serversFile();
        return new JSONObject(file.exists() ? BaseVpnActivity.readStream(new FileInputStream(file))
                : ConfigCodec.Decoder.decode(BaseVpnActivity.readStream(getResources().openRawResource(R.raw.servers))));
    }

    public final ServerList getServerList() {
        ServerList servers = new ServerList();
        try {
            // Any error stops the loop, but the servers parsed before it stay in the list. An
            // entry with no name field ends the list there.
            JSONArray entries = loadConfig().getJSONArray(StringDecoder.decode(-2766164551989L));
            for (int i = 0; i < entries.length(); i++) {
                servers.add(new Server(entries.getJSONObject(i)));
            }
        } catch (Exception ignored) {
        }
        return servers;
    }

    /**
     * Renames the named server, or deletes it when newName is null, in the saved servers file.
     */
    public final void editServer(String name, String newName) {
        // Every entry whose name matches is changed, so two servers with the same name are renamed
        // or deleted together.
        try {
            JSONObject config = loadConfig();
            String nameKey = StringDecoder.decode(-11227250125109L);
            JSONArray entries = config.getJSONArray(StringDecoder.decode(-2766164551989L));
            JSONArray kept = new JSONArray();
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                if (entry.optString(nameKey).equals(name)) {
                    if (newName == null) {
                        continue;
                    }
                    entry.put(nameKey, newName);
                }
                kept.put(entry);
            }
            config.put(StringDecoder.decode(-2766164551989L), kept);
            try (FileOutputStream out = new FileOutputStream(serversFile())) {
                out.write(config.toString().getBytes());
            }
            // Keeps the stored choice in step with the edit. On delete newName is null, and
            // SharedPreferences treats putString with null as removing the key.
            if (name.equals(preferences.getServerName())) {
                preferences.editor.putString(StringDecoder.decode(-80784245483829L), newName).apply();
            }
        } catch (Exception e) {
            log(R.string.log_failed, e.getMessage());
        }
        // Listeners hear of the change even after a failure. Iterating over a copy lets a listener
        // remove itself during the call.
        for (VpnListener listener : new ArrayList<>(listeners)) {
            listener.onVpnUpdate();
        }
    }

    /**
     * The server stored by name as the user's choice, else the first one.
     */
    public final Server chooseServer() {
        // The server list is read again on each call, so the file's current content decides the
        // choice.
        ServerList servers = getServerList();
        for (Server server : servers) {
            if (server.name.equals(preferences.getServerName())) {
                return server;
            }
        }
        return servers.isEmpty() ? null : servers.get(0);
    }

    public final void connect() {
        // Only a disconnected service starts a connection. While connecting or connected this
        // returns without doing anything.
        if (status.state != R.string.disconnected) {
            return;
        }
        activeServer = chooseServer();
        // A null server means an empty config; a null injector means the binding is not ready yet.
        if (activeServer == null || injector == null) {
            log(R.string.log_no_server);
            return;
        }
        log(R.string.log_connecting, activeServer.name);
        startTunnel();
    }

    public final void startTunnel() {
        setState(R.string.connecting);
        injector.server = activeServer;
        // Each attempt starts from a clean injector: its start intent resets these only later.
        injector.error = null;
        injector.localPort = 0;
        new InjectorStarter().run();
        // The thread field identifies the current attempt. openTunnel compares it with its own
        // thread to tell whether it was stopped or replaced.
        thread = new Thread(this::openTunnel);
        thread.start();
    }

    /**
     * On thread: waits for the injector's tunnel, then points the engine at the injector.
     */
    public final void openTunnel() {
        Thread current = Thread.currentThread();
        InjectorService tunnel = injector;
        VpnEngine vpnEngine = new VpnEngine();
        String failure = null;
        try {
            // Polls every 20 ms, at most 500 times, so it waits about 10 seconds for the port or
            // an error before giving up.
            for (int i = 0; i < 500 && tunnel.localPort == 0 && tunnel.error == null; i++) {
                Thread.sleep(20);
            }
            // The port still 0 with no error means the wait ran out, which is reported as a
            // timeout. Otherwise error is used, which stays null once the port is set.
            failure = tunnel.localPort == 0 && tunnel.error == null ? getString(R.string.log_timed_out) : tunnel.error;
            if (failure == null) {
                vpnEngine.connect(InetAddress.getLoopbackAddress(), tunnel.localPort);
            }
        } catch (Exception e) {
            failure = e.toString();
        }
        final String error = failure;
        // The result is handled on the main thread, so the thread, engine and state fields change
        // only there.
        handler.post(() -> {
            if (thread != current) {
                // A stopped attempt: only an engine that connected has a tunnel to close.
                if (error == null) {
                    vpnEngine.disconnect();
                }
            } else if (error != null) {
                // thread is cleared before disconnect, so stopTunnel does not interrupt an attempt
                // that has already finished.
                thread = null;
                log(R.string.log_failed, error);
                disconnect();
            } else {
                thread = null;
                engine = vpnEngine;
                connected = true;
                setState(R.string.connected);
                log(R.string.log_connected, tunnel.localPort);
                startWatching();
            }
        });
    }

    /**
     * Each guard makes a repeat call do nothing, because every successful reconnect calls this
     * method again. The first check runs after 5 seconds, then again every 5 seconds.
     */
    public final void startWatching() {
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new ConnectionCheckTask(this, status), 5000, 5000);
        }
        if (monitor == null) {
            monitor = new ServiceNetworkMonitor(this);
            // The counts taken now are the baseline that the first checkNetwork compares against.
            counts = new NetworkStatus.ConnectionCounts(monitor.getConnectivityManager());
            monitor.getConnectivityManager().registerDefaultNetworkCallback(monitor.callback);
        }
    }

    /**
     * Message 99 from ConnectionCheckTask: reconnects when the tunnel dropped.
     */
    @Override
    public boolean handleMessage(Message msg) {
        // thread == null skips the check while an attempt is still running, so a check cannot
        // interrupt an attempt that is still starting.
        if (msg.what == 99 && connected && thread == null && (engine == null || !engine.isUp())) {
            log(R.string.log_reconnecting);
            reconnect();
        }
        return true;
    }

    /**
     * Waits while no network is there, reconnects when ConnectionCounts tells of a change.
     */
    public final void checkNetwork() {
        if (monitor == null) {
            return;
        }
        NetworkStatus.ConnectionCounts now = new NetworkStatus.ConnectionCounts(monitor.getConnectivityManager());
        // With no network the tunnel is dropped and connected goes false, so timer checks stop
        // reconnecting. The monitor stays registered, so when the network comes back the new
        // counts differ from the no-connection counts and a reconnect follows.
        if (now.noConnection()) {
            log(R.string.log_no_network);
            stopTunnel();
            connected = false;
            setState(R.string.waiting_for_network);
        } else if (now.differsFrom(counts)) {
            log(R.string.log_network_changed);
            reconnect();
        }
        // The baseline moves forward on every call, so each change triggers only one reconnect.
        counts = now;
    }

    public final void reconnect() {
        stopTunnel();
        startTunnel();
    }

    public final void stopTunnel() {
        if (thread != null) {
            // Interrupting wakes openTunnel's sleep with an exception. Clearing thread means its
            // posted result sees a replaced attempt. With an error present, no engine is
            // disconnected.
            thread.interrupt();
            thread = null;
        }
        if (engine != null) {
            engine.disconnect();
            engine = null;
        }
        if (injector != null) {
            // Closing the injector's sockets also ends its relay threads and any accept still
            // waiting.
            injector.stop();
        }
    }

    /**
     * Unlike stopTunnel, this also stops the timer and the network callback, so nothing reconnects
     * afterwards.
     */
    public final void disconnect() {
        stopTunnel();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (monitor != null) {
            monitor.getConnectivityManager().unregisterNetworkCallback(monitor.callback);
            monitor = null;
        }
        connected = false;
        setState(R.string.disconnected);
        log(R.string.log_disconnected);
    }

    /**
     * Listeners get the shared status object itself, so its state always reads the latest value.
     */
    public final void setState(int state) {
        status.state = state;
        for (VpnListener listener : new ArrayList<>(listeners)) {
            listener.onVpnEvent(status);
        }
    }

    public final void log(int message, Object... args) {
        LogEntry entry = new LogEntry(getString(message, args));
        for (VpnListener listener : new ArrayList<>(listeners)) {
            listener.onVpnStateChanged(entry);
        }
    }

    @Override
    public void onDestroy() {
        // Only an active or pending connection is torn down, so destroying an idle service does
        // not log a disconnect.
        if (status.state != R.string.disconnected) {
            disconnect();
        }
        unbindService(injectorConnection);
        super.onDestroy();
    }
}
