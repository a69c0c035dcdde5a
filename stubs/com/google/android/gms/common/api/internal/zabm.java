// Stand-in for Play services' common.api.internal.zabm (outside code): only what this project's files call.
package com.google.android.gms.common.api.internal;

public final class zabm implements Runnable {
    private final zabq<?> connection;

    public zabm(zabq<?> connection) {
        this.connection = connection;
    }

    public void run() {
        connection.handleConnected();
    }
}
