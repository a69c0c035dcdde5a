// Stand-in for the ads SDK's LoadAdError (outside code).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
