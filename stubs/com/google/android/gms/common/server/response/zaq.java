// Stand-in for Play services' common.server.response.zaq (outside code): only what this project's files call.
package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads what SafeParcelResponse.writeToParcel writes: 1 version, 2 the payload's bytes, 3 the mappings. */
public final class zaq implements Parcelable.Creator<SafeParcelResponse> {
    public SafeParcelResponse createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        Parcel payload = null;
        zan mappings = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((char) header == 1) {
                versionCode = SafeParcelReader.readInt(parcel, header);
            } else if ((char) header == 2) {
                // the payload's bytes, copied into a parcel of their own
                int size = SafeParcelReader.readSize(parcel, header);
                int start = parcel.dataPosition();
                payload = Parcel.obtain();
                payload.appendFrom(parcel, start, size);
                parcel.setDataPosition(start + size);
            } else if ((char) header == 3) {
                mappings = SafeParcelReader.createParcelable(parcel, header, zan.CREATOR);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SafeParcelResponse(versionCode, payload, mappings);
    }

    public SafeParcelResponse[] newArray(int size) {
        return new SafeParcelResponse[size];
    }
}
