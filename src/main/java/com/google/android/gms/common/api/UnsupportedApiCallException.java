package com.google.android.gms.common.api;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Exception for the case where a required feature is missing.
 */
public final class UnsupportedApiCallException extends UnsupportedOperationException {
    /**
     * The feature that was missing.
     */
    public final Feature missingFeature;

    /**
     * Build a new exception detailing the feature that was missing.
     *
     * @param feature The missing feature.
     */
    @KeepForSdk
    public UnsupportedApiCallException(Feature feature) {
        this.missingFeature = feature;
    }

    @Override
    public final String getMessage() {
        // Built on each call from the feature's string form; a null feature gives "Missing null".
        return "Missing " + missingFeature;
    }
}
