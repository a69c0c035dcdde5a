// Stand-in for Play services' common.api.internal.zai (outside code): only what this project's files call.
package com.google.android.gms.common.api.internal;

import android.os.DeadObjectException;

import com.google.android.gms.common.api.Status;

public abstract class zai {
    public int callType;

    public void failWithStatus(Status status) {
    }

    public void failWithException(Exception exception) {
    }

    public void registerWithTracker(zaad tracker, boolean requiresSignIn) {
    }

    public void run(zabq<?> connection) throws DeadObjectException {
    }
}
