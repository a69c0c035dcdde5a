package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * A pending result whose failed result is {@code null}.
 */
final class zag<R extends Result> extends BasePendingResult<R> {

  @Override
  public final R createFailedResult(Status status) {
    // Callers must be ready for null when the operation fails.
    return null;
  }
}
