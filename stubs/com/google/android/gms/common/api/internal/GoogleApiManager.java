// Stand-in for Play services' GoogleApiManager (outside code): only what this project's files call.
package com.google.android.gms.common.api.internal;

import android.content.Context;
import android.util.SparseIntArray;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.base.zaq;

import java.util.Set;

public class GoogleApiManager {
    public static final Object abddd = new Object();
    public static final Status abdda = new Status(4, null);
    public static final Status abdcb = new Status(4, null);
    public zaq abcbd;
    public Context aaedd;
    public long aacca;
    public boolean abcbe;
    public boolean aaccc;
    public zaae abbbd;
    public Set<ApiKey<?>> abbdd;
    public final AvailabilityCache ababb = new AvailabilityCache();

    public static Status aabce(ApiKey<?> key, ConnectionResult result) {
        return new Status(result.aaccc, result.aacdc, null);
    }

    public boolean aaace(ConnectionResult result, int clientId) {
        return false;
    }

    public static final class AvailabilityCache {
        public final SparseIntArray aaaad = new SparseIntArray();

        public int aaaad(Context context, Api.Client client) {
            return 0;
        }
    }
}
