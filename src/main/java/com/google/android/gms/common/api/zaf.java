/*
 * A pending result whose failed-result factory reads the status code, then throws a
 * NullPointerException.
 */
package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.BasePendingResult;

final class zaf<R extends Result> extends BasePendingResult<R> {

  @Override
  public final R createFailedResult(Status status) {
    int statusCode = status.statusCode;
    throw null;
  }
}
