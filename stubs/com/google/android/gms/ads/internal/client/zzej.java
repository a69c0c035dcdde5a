// Stand-in for the ads SDK's initialiser (outside code): initialising calls the listener at once.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class zzej {
    public static final zzej instance = new zzej();
    /** The context of the last initialise. */
    public Context context;

    public static zzej getInstance() {
        return instance;
    }

    public void initialize(Context context, OnInitializationCompleteListener listener) {
        this.context = context;
        listener.onInitializationComplete();
    }
}
