// Stand-in for Play services' GetServiceRequest (outside code): only what this project's files call.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

public final class GetServiceRequest {
    public String aadcc;
    public Bundle ababb;
    public Scope[] aaeea;
    public Account ababc;
    public IBinder aaedd;
    public Feature[] abaee;
    public Feature[] abbad;
    public boolean abcbb;

    public GetServiceRequest(int serviceId, String attributionTag) {
    }
}
