// Stand-in for Play services' common.api.internal.zabp (outside code): only what this project's files call.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.internal.BaseGmsClient;

public final class zabp implements BaseGmsClient.SignOutCallbacks {
    public zabp(zabq<?> connection) {
    }

    public void onSignOutComplete() {
    }
}
