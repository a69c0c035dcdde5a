// Stand-in for the ads SDK's AdRequest (outside code): a blank request.
package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.client.zzdx;

public class AdRequest {
    public final zzdx clientRequest = new zzdx();

    /**
     * Ignores the builder; the library copies its settings.
     */
    public AdRequest(Builder builder) {
    }

    public zzdx getClientRequest() {
        return clientRequest;
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
