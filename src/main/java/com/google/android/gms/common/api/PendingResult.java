package com.google.android.gms.common.api;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * An object representing the future result of an asynchronous operation.
 *
 * @param <R> The {@link Result} that will be returned by this PendingResult
 */
@KeepForSdk
public abstract class PendingResult<R extends Result> {
  /**
   * Interface used to register for status updates of a pending result.
   */
  @KeepForSdk
  public interface StatusListener {
    /**
     * Called when the status of the PendingResult is ready.
     *
     * @param status the status of the pending result
     */
    @KeepForSdk
    void onComplete(Status status);
  }
}
