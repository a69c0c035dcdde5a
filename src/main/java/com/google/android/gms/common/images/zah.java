/*
 * Parcel creator for WebImage. It reads the object header to find the end position, then walks
 * field headers up to that end. Version, URL, width and height are kept by id, and any other id is
 * skipped. A field that never appears keeps its default of 0 or null.
 */
package com.google.android.gms.common.images;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zah implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        Uri uri = null;
        int width = 0;
        int height = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            char c = (char) header;
            // For example, a header whose low 16 bits are 3 sends its value into width, while id 7
            // would fall through to skipUnknownField.
            if (c == 1) {
                version = SafeParcelReader.readInt(parcel, header);
            } else if (c == 2) {
                uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
            } else if (c == 3) {
                width = SafeParcelReader.readInt(parcel, header);
            } else if (c == 4) {
                height = SafeParcelReader.readInt(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Confirms the read position finished at the end taken from the object header before the
        // instance is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new WebImage(version, uri, width, height);
    }

    @Override
    public final Object[] newArray(int i) {
        return new WebImage[i];
    }
}
