// Stand-in for Play services' GoogleApiClient (outside code): only what this project's files call.
package com.google.android.gms.common.api;

import com.google.android.gms.common.internal.BaseGmsClient;

public abstract class GoogleApiClient {
    public interface ConnectionCallbacks extends com.google.android.gms.common.api.internal.ConnectionCallbacks {
    }

    public interface OnConnectionFailedListener extends BaseGmsClient.BaseOnConnectionFailedListener {
    }
}
