// Stand-in for Play services' common.api.internal.zabu (outside code): only what this project's files call.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class zabu implements BaseGmsClient.ConnectionProgressReportCallbacks {
    public zabu(GoogleApiManager manager, Api.Client client, ApiKey<?> key) {
    }

    public void onReportServiceBinding(ConnectionResult result) {
    }
}
