// Stand-in for the ads SDK's AdRequest (outside code): a blank request.
package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.client.zzdx;

public class AdRequest {
    public final zzdx aaaad = new zzdx();

    public AdRequest(Builder builder) {
    }

    public zzdx aaaad() {
        return aaaad;
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
