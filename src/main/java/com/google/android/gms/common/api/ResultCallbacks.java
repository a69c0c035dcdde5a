package com.google.android.gms.common.api;

import android.util.Log;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * A specialized ResultCallback where the caller is interested in both the success
 * or failure case separately.
 */
public abstract class ResultCallbacks<R extends Result> implements ResultCallback<R> {
    @KeepForSdk
    @Override
    public final void onResult(R r) {
        Status status = r.getStatus();
        // Any code at or below zero counts as success, so negative codes also take the success
        // path.
        if (status.statusCode <= 0) {
            onSuccess();
            return;
        }
        onFailure(status);
        // Only failed results reach this point, so a successful result is never released here.
        if (r instanceof Releasable) {
            try {
                ((Releasable) r).release();
            } catch (RuntimeException e) {
                // A failing release is logged, not rethrown, after the failure handler has already
                // run.
                Log.w("ResultCallbacks", "Unable to release " + r, e);
            }
        }
    }

    /**
     * Called when the result is not {@link Result#getStatus() success}.
     */
    public abstract void onFailure(Status status);

    /**
     * Called when the result is {@link Result#getStatus() success}.
     */
    public abstract void onSuccess();
}
