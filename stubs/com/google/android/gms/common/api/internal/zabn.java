// Stand-in for Play services' common.api.internal.zabn (outside code): only what this project's files call.
package com.google.android.gms.common.api.internal;

public final class zabn implements Runnable {
    private final zabq<?> connection;
    private final int cause;

    public zabn(zabq<?> connection, int cause) {
        this.connection = connection;
        this.cause = cause;
    }

    public void run() {
        connection.handleConnectionSuspended(cause);
    }
}
