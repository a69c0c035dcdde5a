// Stand-in for Play services' common.internal.zze (outside code): only what this project's files call.
package com.google.android.gms.common.internal;

public final class zze {
    public zze(BaseGmsClient<?> client, int generation) {
    }
}
