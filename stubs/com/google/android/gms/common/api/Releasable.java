// Stand-in for Play services' Releasable (outside code): only what this project's files call.
package com.google.android.gms.common.api;

public interface Releasable {
    void release();
}
