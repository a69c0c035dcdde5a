// Stand-in for Play services' ResolvableApiException (outside code): only what this project's files call.
package com.google.android.gms.common.api;

public class ResolvableApiException extends ApiException {
    public ResolvableApiException(Status status) {
        super(status);
    }
}
