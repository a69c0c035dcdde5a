// Stand-in for Play services' common.api.internal.zai (outside code): only what this project's files call.
package com.google.android.gms.common.api.internal;

import android.os.DeadObjectException;

import com.google.android.gms.common.api.Status;

public abstract class zai {
    public int aaaad;

    public void aaaad(Status status) {
    }

    public void aaace(Exception exception) {
    }

    public void aacba(zaad tracker, boolean connected) {
    }

    public void aabce(zabq<?> connection) throws DeadObjectException {
    }
}
