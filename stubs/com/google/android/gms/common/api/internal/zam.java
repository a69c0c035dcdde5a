// Stand-in for Play services' common.api.internal.zam (outside code): only what this project's files call.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

public final class zam {
    public zam(ConnectionResult result, int clientId) {
    }
}
