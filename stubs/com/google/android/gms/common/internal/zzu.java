// Stand-in for Play services' common.internal.zzu (outside code): only what this project's files call.
package com.google.android.gms.common.internal;

public final class zzu {
    public final String aaaad;
    public String aaace;
    public int aabce;
    public final boolean aacba;

    public zzu(String action, boolean flag) {
        this.aaaad = action;
        this.aacba = flag;
    }
}
