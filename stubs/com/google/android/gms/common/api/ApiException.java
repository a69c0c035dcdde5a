// Stand-in for Play services' ApiException (outside code): only what this project's files call.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public ApiException(Status status) {
        super(String.valueOf(status));
    }
}
