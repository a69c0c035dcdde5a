package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;

/**
 * A ResultCallbacks implementation that will try to resolve the failure Status.
 */
public abstract class ResolvingResultCallbacks<R extends Result> extends ResultCallbacks<R> {

    /**
     * Failures with no resolution intent go straight to the unresolvable handler; only a status
     * holding a PendingIntent takes the resolution branch.
     */
    @KeepForSdk
    @Override
    public final void onFailure(Status status) {
        PendingIntent pendingIntent = status.resolution;
        if (pendingIntent == null) {
            onUnresolvableFailure();
        } else {
            try {
                Preconditions.checkNotNull(pendingIntent);
                pendingIntent.getIntentSender().sendIntent(null, 0, null, null, null);
            } catch (IntentSender.SendIntentException e) {
                // A failed send is logged and then reported through the same unresolvable handler
                // as a status with no resolution.
                Log.e("ResolvingResultCallback", "Failed to start resolution", e);
                onUnresolvableFailure();
            }
        }
    }

    /**
     * Called when the result is not {@link Result#getStatus() success} and cannot be resolved.
     */
    public abstract void onUnresolvableFailure();
}
