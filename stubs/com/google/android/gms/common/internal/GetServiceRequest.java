// Stand-in for Play services' GetServiceRequest (outside code): only what this project's files call.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

public final class GetServiceRequest {
    public String callingPackage;
    public Bundle extraArgs;
    public Scope[] scopes;
    public Account account;
    public IBinder accountAccessorBinder;
    public Feature[] defaultFeatures;
    public Feature[] apiFeatures;
    public boolean usesClientTelemetry;

    /**
     * Drops the service id and attribution tag, which the real request keeps.
     */
    public GetServiceRequest(int serviceId, String attributionTag) {
    }
}
