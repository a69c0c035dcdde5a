// Stand-in for Play services' common.internal.zzu (outside code): only what this project's files call.
package com.google.android.gms.common.internal;

public final class zzu {
    public final String action;
    public String packageName;
    public int bindFlags;
    public final boolean useDynamicLookup;

    public zzu(String action, boolean useDynamicLookup) {
        this.action = action;
        this.useDynamicLookup = useDynamicLookup;
    }
}
