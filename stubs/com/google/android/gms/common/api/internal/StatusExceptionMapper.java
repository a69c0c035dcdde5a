// Stand-in for Play services' StatusExceptionMapper (outside code): only what this project's files call.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

public interface StatusExceptionMapper {
    Exception getException(Status status);
}
