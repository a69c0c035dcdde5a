// Stand-in for Play services' ReflectedParcelable (outside code): only what this project's files call.
package com.google.android.gms.common.internal;

import android.os.Parcelable;

public interface ReflectedParcelable extends Parcelable {
}
