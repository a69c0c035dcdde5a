// Stand-in for Play services' common.api.internal.zah (outside code): only what this project's files call.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class zah extends zai {
    public zah(ListenerHolder.ListenerKey<?> key, TaskCompletionSource<Boolean> source) {
    }
}
