/*
 * A status listener whose completion callback reads Batch.remainingResults and then throws.
 */
package com.google.android.gms.common.api;

final class zab implements PendingResult.StatusListener {

  @Override
  public final void onComplete(Status status) {
    int remainingResults = Batch.remainingResults;
    throw null;
  }
}
