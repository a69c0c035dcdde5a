// Stand-in for Play services' Asserts (outside code): only what this project's files call.
package com.google.android.gms.common.internal;

import android.os.Looper;

public final class Asserts {
    public static void checkMainThread(String message) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException(message);
        }
    }
}
