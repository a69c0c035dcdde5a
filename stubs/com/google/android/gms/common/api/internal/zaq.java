// Stand-in for Play services' common.api.internal.zaq (outside code): only what this project's files call.
package com.google.android.gms.common.api.internal;

public final class zaq extends ThreadLocal<Boolean> {
}
