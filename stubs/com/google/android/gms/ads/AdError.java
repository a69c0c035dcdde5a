// Stand-in for the ads SDK's AdError (outside code): aaace is its message.
package com.google.android.gms.ads;

public class AdError {
    public final String aaace;

    public AdError(String message) {
        aaace = message;
    }
}
