// Stand-in for Play services' GoogleApiAvailabilityLight (outside code): only what this project's files call.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailabilityLight {
    public static final int aaaad = 0;
    public static final GoogleApiAvailabilityLight aaace = new GoogleApiAvailabilityLight();

    public int aabce(Context context, int minApkVersion) {
        return 0;
    }
}
