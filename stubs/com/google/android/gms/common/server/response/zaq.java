// Stand-in for Play services' common.server.response.zaq (outside code): only what this project's files call.
package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

public final class zaq implements Parcelable.Creator<SafeParcelResponse> {
    public SafeParcelResponse createFromParcel(Parcel parcel) {
        return null;
    }

    public SafeParcelResponse[] newArray(int size) {
        return new SafeParcelResponse[size];
    }
}
