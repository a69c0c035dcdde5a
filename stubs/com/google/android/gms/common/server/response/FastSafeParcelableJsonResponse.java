// Stand-in for Play services' FastSafeParcelableJsonResponse (outside code): only what this project's files call.
package com.google.android.gms.common.server.response;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public abstract class FastSafeParcelableJsonResponse extends FastJsonResponse implements SafeParcelable {
    public int describeContents() {
        return 0;
    }
}
