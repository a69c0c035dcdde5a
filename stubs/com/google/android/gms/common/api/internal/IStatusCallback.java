// Stand-in for Play services' IStatusCallback (outside code): only what this project's files call.
package com.google.android.gms.common.api.internal;

public interface IStatusCallback {
}
