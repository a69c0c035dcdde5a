// Stand-in for the ads SDK's logger (outside code).
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzcho {
    public static void logError(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void logWarning(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
