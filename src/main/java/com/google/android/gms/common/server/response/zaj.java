/*
 * Rebuilds a FastJsonResponse.Field from a safe-parcel object by reading fields until the object's
 * end. Ids 1 to 9 supply, in order, the version, typeIn, typeInArray, typeOut, typeOutArray,
 * output field name, field id, concrete type name and converter. Other ids are skipped, and absent
 * ones keep their defaults of 0, false or null.
 */
package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.converter.zaa;

public final class zaj
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        zaa converter = null;
        String concreteTypeName = null;
        boolean typeOutArray = false;
        int fieldId = 0;
        boolean typeInArray = false;
        int typeOut = 0;
        int typeIn = 0;
        String outputFieldName = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id.
            switch ((char)header) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case 9: {
                    converter = SafeParcelReader.createParcelable(parcel, header, zaa.CREATOR);
                    continue;
                }
                case 8: {
                    concreteTypeName = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 7: {
                    fieldId = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 6: {
                    outputFieldName = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 5: {
                    typeOutArray = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 4: {
                    typeOut = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 3: {
                    typeInArray = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 2: {
                    typeIn = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                // Id 1 leaves the switch and falls to the version read below; every other case
                // continues the loop first.
                case 1: 
            }
            versionCode = SafeParcelReader.readInt(parcel, header);
        }
        // Throws if the reads did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FastJsonResponse.Field(versionCode, typeIn, typeInArray, typeOut, typeOutArray, outputFieldName, fieldId, concreteTypeName, converter);
    }

    @Override
    public final Object[] newArray(int size) {
        // Supplies a typed array of the requested size for Parcelable array reads.
        return new FastJsonResponse.Field[size];
    }
}
