// Stand-in for Play services' VisibleForTesting (outside code): only what this project's files call.
package com.google.android.gms.common.util;

public @interface VisibleForTesting {
}
