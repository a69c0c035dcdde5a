package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

@KeepForSdk
public class ApiExceptionMapper implements StatusExceptionMapper {
    @Override
    public final Exception getException(Status status) {
        // A status with a non-null resolution maps to ResolvableApiException; any other status maps to
        // a plain ApiException.
        return status.resolution != null ? new ResolvableApiException(status) : new ApiException(status);
    }
}
