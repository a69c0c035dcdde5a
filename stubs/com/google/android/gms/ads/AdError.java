// Stand-in for the ads SDK's AdError (outside code): errorMessage is its message.
package com.google.android.gms.ads;

public class AdError {
    public final String errorMessage;

    /**
     * The library's constructor also takes a code and domain.
     */
    public AdError(String message) {
        errorMessage = message;
    }
}
