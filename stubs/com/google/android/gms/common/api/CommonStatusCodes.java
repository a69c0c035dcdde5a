// Stand-in for Play services' CommonStatusCodes (outside code): only what this project's files call.
package com.google.android.gms.common.api;

public class CommonStatusCodes {
    public static String getStatusCodeString(int statusCode) {
        // Gives the bare number, where the real method names the code.
        return Integer.toString(statusCode);
    }
}
