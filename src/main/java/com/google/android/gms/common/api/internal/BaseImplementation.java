/*
 * Holds the base types for API method calls. ApiMethodImpl is a pending result that a client runs
 * through doExecute and that can be completed with a failure built from a Status. ResultHolder
 * lets a caller store a Status as the result.
 */
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

@KeepForSdk
public class BaseImplementation {

    @KeepForSdk
    public static abstract class ApiMethodImpl<R extends Result, A extends Api.AnyClient> extends BasePendingResult<R> implements ResultHolder<R> {
        /**
         * Completes the call with the failure result that createFailedResult builds from the status.
         */
        @KeepForSdk
        public final void setFailedResult(Status status) {
            // Codes of zero or below count as success and are rejected; for example, 0 throws and
            // 8 goes on to createFailedResult.
            if (status.statusCode <= 0) {
                throw new IllegalArgumentException("Failed result must not be success");
            }
            setResult(createFailedResult(status));
        }

        @KeepForSdk
        public ApiMethodImpl() {
        }

        /**
         * Gets the client to run the call on; it may throw RemoteException.
         */
        @KeepForSdk
        public abstract void doExecute(Api.Client client) throws RemoteException;
    }

    @KeepForSdk
    public interface ResultHolder<R> {
        @KeepForSdk
        void setStatusAsResult(Status status);
    }
}
