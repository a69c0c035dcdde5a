// Stand-in for Play services' ApiException (outside code): only what this project's files call.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public final Status status;

    /** Keeps the status; the message is its code and its message ("code: message"). */
    public ApiException(Status status) {
        super(status.statusCode + ": " + (status.statusMessage != null ? status.statusMessage : ""));
        this.status = status;
    }
}
