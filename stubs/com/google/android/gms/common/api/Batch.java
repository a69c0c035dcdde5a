// Stand-in for Play services' Batch (outside code): only what this project's files call.
package com.google.android.gms.common.api;

public final class Batch {
    public static int remainingResults;
}
