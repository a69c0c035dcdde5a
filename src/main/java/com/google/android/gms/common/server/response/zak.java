/*
 * Rebuilds a zam from a safe-parcel object. Id 1 is the version, id 2 a string key, and id 3 a
 * nested FastJsonResponse.Field read with Field.CREATOR. Other ids are skipped, and a missing key
 * or field stays null.
 */
package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zak
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        String key = null;
        FastJsonResponse.Field field = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char)header) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case 3: {
                    field = SafeParcelReader.createParcelable(parcel, header, FastJsonResponse.Field.CREATOR);
                    continue;
                }
                case 2: {
                    key = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 1: 
            }
            // Reached only for id 1, since every other case continues the loop.
            versionCode = SafeParcelReader.readInt(parcel, header);
        }
        // Throws if parsing did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zam(versionCode, key, field);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zam[size];
    }
}
