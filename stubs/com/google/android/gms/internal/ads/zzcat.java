// Stand-in for the ads SDK's error reporter (outside code): logs what it is given.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class zzcat {
    public static final zzcat instance = new zzcat();

    public static zzcat getInstance(Context context) {
        return instance;
    }

    public void report(String tag, Throwable error) {
        Log.w(tag, error);
    }
}
