// Stand-in for Play services' common.api.internal.zaad (outside code): only what this project's files call.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

public final class zaad {
    public final Map<Object, Boolean> pendingResults = new HashMap<>();
    public final Map<Object, Boolean> pendingTasks = new HashMap<>();

    public void failPendingResults(boolean always, Status status) {
    }
}
