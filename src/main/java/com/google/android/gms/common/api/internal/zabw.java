package com.google.android.gms.common.api.internal;

/**
 * Called when the Play services package is (re)installed.
 */
public abstract class zabw {
    public abstract void onPlayServicesUpdated();
}
