// Stand-in for Play services' ListenerHolder (outside code): only what this project's files call.
package com.google.android.gms.common.api.internal;

public final class ListenerHolder {
    public static final class ListenerKey<L> {
    }
}
