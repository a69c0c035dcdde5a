/*
 * Makes the raw tunnel for one connection attempt. A start intent with its action runs open on a
 * new thread for the server that OpenVPNService put in the server field. open connects to that
 * server, writes the payload, and then listens on a loopback port with room for one connection. It
 * publishes the port through localPort, or a failure through error, and OpenVPNService polls both
 * fields. Once the engine connects, two relay threads copy bytes each way until one side closes.
 * stop closes all three sockets, and tell sends each step to the listener on the main thread.
 */
package com.ralreria.magicvip.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.ralreria.magicvip.R;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import strings.StringDecoder;

/**
 * Opens the tunnel to the server that OpenVPNService hands it, sends the server's payload ahead of
 * the traffic, then relays both ways between that tunnel and the one local connection the VPN
 * engine makes to localPort.
 */
public class InjectorService extends Service {
    public interface MessageListener {
        void onVpnStateChanged(OpenVPNService.LogEntry entry);
    }

    public final class InjectorBinder extends Binder {
        public final InjectorService service = InjectorService.this;
    }

    public MessageListener messageListener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public OpenVPNService.Server server;
    public ServerSocket local;
    public Socket remote;
    public Socket client;
    /**
     * Non-zero once the tunnel is open and the engine may connect.
     */
    public volatile int localPort = 0;
    /**
     * Set from another thread and polled by OpenVPNService.openTunnel, hence volatile. Null means
     * no failure yet.
     */
    public volatile String error;

    @Override
    public IBinder onBind(Intent intent) {
        return new InjectorBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && StringDecoder.decode(-33092928629045L).equals(intent.getAction())) {
            // The server is read once, before the thread starts, so a later change to the field
            // does not affect this attempt.
            final OpenVPNService.Server target = server;
            remote = null;
            error = null;
            new Thread(() -> open(target)).start();
        }
        return START_NOT_STICKY;
    }

    /**
     * The steps run in order: connect, send the payload, then listen. localPort becomes non-zero
     * only after the payload is sent, so the engine cannot connect before it. Port 0 lets the
     * system choose a free port, and the backlog of 1 fits the single engine connection.
     */
    public final void open(OpenVPNService.Server target) {
        try {
            remote = new Socket(target.host(), target.port());
            OutputStream out = remote.getOutputStream();
            out.write(target.payload().getBytes(StandardCharsets.UTF_8));
            out.flush();
            tell(getString(R.string.injector_connected, target.host(), target.port()));
            local = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
            localPort = local.getLocalPort();
            tell(getString(R.string.injector_listening, localPort));
            // Blocks until the engine connects. stop closing local ends the wait with an
            // exception.
            client = local.accept();
            // One thread per direction. Either thread ending closes both sockets, which makes the
            // other thread's read fail and end as well.
            relay(client, remote);
            relay(remote, client);
        } catch (Exception e) {
            // After stop() the closed tunnel is no failure.
            if (remote == null || !remote.isClosed()) {
                error = e.toString();
                tell(getString(R.string.injector_failed, error));
            }
        }
    }

    public final void relay(Socket from, Socket to) {
        new Thread(() -> {
            byte[] buffer = new byte[8192];
            try {
                InputStream in = from.getInputStream();
                OutputStream out = to.getOutputStream();
                // read returns -1 at end of stream, which ends the loop. Because a non-empty
                // buffer never reads 0 bytes, the loop runs until end of stream or an error.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    out.flush();
                }
            } catch (IOException ignored) {
            }
            close(from);
            close(to);
        }).start();
    }

    public final void stop() {
        // The port is cleared first, so a poller stops seeing an open tunnel before the sockets
        // close.
        localPort = 0;
        close(local);
        close(client);
        close(remote);
        tell(getString(R.string.injector_stopped));
    }

    public static void close(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
        }
    }

    public final void tell(String message) {
        Log.i(getClass().getSimpleName(), message);
        // Reads the field once, so the null check and the posted call use the same listener even
        // if the field changes.
        final MessageListener listener = messageListener;
        if (listener != null) {
            handler.post(() -> listener.onVpnStateChanged(new OpenVPNService.LogEntry(message)));
        }
    }

    @Override
    public void onDestroy() {
        stop();
        super.onDestroy();
    }
}
