package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.client.zzdx;
import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public final class AdManagerAdRequest extends AdRequest {

    /**
     * Adds nothing to AdRequest.Builder.
     */
    @VisibleForTesting
    public static final class Builder extends AdRequest.Builder {
    }

    // Always fails; instances are not meant to be created this way.
    public AdManagerAdRequest() {
        super(null);
        throw null;
    }

    /**
     * Returns the inherited clientRequest field itself, without making a copy.
     */
    @Override
    public final zzdx getClientRequest() {
        return this.clientRequest;
    }
}
