package com.google.android.gms.common.api;

/**
 * Provides a method for handling the result of an asynchronous
 * pending result.
 *
 * @param <R> the type of the Result
 */
public interface ResultCallback<R extends Result> {
    /**
     * Called when the pending result is completed.
     *
     * @param result the result of the pending completed operation.
     */
    void onResult(R result);
}
