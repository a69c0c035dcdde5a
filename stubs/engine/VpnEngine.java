// Stand-in for the VPN engine of a real device (the native VPN core and its tun device): it connects
// to the endpoint the service gives it, carries what is written to the tun over that connection,
// keeps what comes back, and reports whether the tunnel is up.
package engine;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;

public class VpnEngine {
    public Socket socket;
    public volatile boolean up;
    /** What the tunnel delivered to the tun device. */
    public final ByteArrayOutputStream received = new ByteArrayOutputStream();

    public void connect(InetAddress host, int port) throws IOException {
        socket = new Socket(host, port);
        up = true;
        Thread reader = new Thread(this::read);
        reader.setDaemon(true);
        reader.start();
    }

    public void read() {
        byte[] buffer = new byte[4096];
        try {
            InputStream in = socket.getInputStream();
            for (int n; (n = in.read(buffer)) > 0; ) {
                synchronized (received) {
                    received.write(buffer, 0, n);
                }
            }
        } catch (IOException ignored) {
        }
        disconnect();
    }

    /** A packet written to the tun device. */
    public void write(byte[] packet) throws IOException {
        socket.getOutputStream().write(packet);
        socket.getOutputStream().flush();
    }

    public boolean isUp() {
        return up;
    }

    public void disconnect() {
        up = false;
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
