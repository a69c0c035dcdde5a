/*
 * A pending result that never builds failure results: createFailedResult throws
 * UnsupportedOperationException for every status passed in.
 */
package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.BasePendingResult;

final class zah<R extends Result> extends BasePendingResult<R> {
  @Override
  public final R createFailedResult(Status status) {
    throw new UnsupportedOperationException("Creating failed results is not supported");
  }
}
