// Stand-in for Play services' GoogleApiAvailabilityLight (outside code): only what this project's files call.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailabilityLight {
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 0;
    public static final GoogleApiAvailabilityLight INSTANCE = new GoogleApiAvailabilityLight();

    public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        // Always reports success, where the real check inspects the installed Play services.
        return 0;
    }
}
