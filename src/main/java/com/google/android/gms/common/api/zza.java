/*
 * Rebuilds a Scope from a safe parcel by reading tagged fields up to the end position from the
 * header. Field 1 becomes the version and field 2 becomes the URI; any other field is skipped.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zza implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        String scopeUrl = null;
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id, while the readers
            // still get the full header value.
            switch ((char) field) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, field);
                    break;
                case 2:
                    scopeUrl = SafeParcelReader.createString(parcel, field);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, field);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Scope(version, scopeUrl);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Scope[size];
    }
}
