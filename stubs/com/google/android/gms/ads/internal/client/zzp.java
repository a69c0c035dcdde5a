// Stand-in for the ads SDK's request converter (outside code): there is no remote side.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

public final class zzp {
    public static Object toRequestParcel(Context context, zzdx request) {
        return null;
    }
}
