// Stand-in for Play services' common.api.internal.zal (outside code): only what this project's files call.
package com.google.android.gms.common.api.internal;

public final class zal {
}
