package com.google.android.gms.common.api.internal;

/**
 * One abstract hook that takes no arguments and returns nothing.
 */
public abstract class zabw {
    public abstract void onPlayServicesUpdated();
}
