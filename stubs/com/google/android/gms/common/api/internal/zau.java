// Stand-in for Play services' common.api.internal.zau (outside code): only what this project's files call.
package com.google.android.gms.common.api.internal;

public interface zau {
}
