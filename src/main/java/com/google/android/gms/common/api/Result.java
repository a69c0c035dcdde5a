package com.google.android.gms.common.api;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Representation of the result from an API call.
 */
@KeepForSdk
public interface Result {

    /**
     * Retrieve the Status from the completed API call.
     *
     * @return The status of the call.
     */
    @KeepForSdk
    Status getStatus();
}
