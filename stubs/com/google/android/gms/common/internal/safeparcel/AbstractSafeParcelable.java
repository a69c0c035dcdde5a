// Stand-in for Play services' AbstractSafeParcelable (outside code): only what this project's files call.
package com.google.android.gms.common.internal.safeparcel;

public abstract class AbstractSafeParcelable implements SafeParcelable {
    public int describeContents() {
        return 0;
    }
}
