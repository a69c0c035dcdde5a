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
    public static final Object LOCK = new Object();
    public static final Status SIGN_IN_REQUIRED_STATUS = new Status(4, null);
    public static final Status SIGNED_OUT_STATUS = new Status(4, null);
    public zaq handler;
    public Context context;
    public long idleTimeoutMillis;
    public boolean failureRecoveryEnabled;
    public boolean telemetryDisabled;
    public zaae failureReporter;
    public Set<ApiKey<?>> failureReporterKeys;
    public final AvailabilityCache availabilityCache = new AvailabilityCache();

    public static Status statusForConnectionFailure(ApiKey<?> key, ConnectionResult result) {
        // Carries no message, unlike the real one, which names the API and the failure.
        return new Status(result.statusCode, result.resolution, null);
    }

    public boolean tryResolveConnectionFailure(ConnectionResult result, int clientId) {
        // Never resolves, where the real manager can offer the user a resolution.
        return false;
    }

    public static final class AvailabilityCache {
        public final SparseIntArray cachedAvailability = new SparseIntArray();

        public int getClientAvailability(Context context, Api.Client client) {
            return 0;
        }
    }
}
