package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zaj
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        com.google.android.gms.common.server.converter.zaa converter = null;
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
            switch ((char)header) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case '\t': {
                    converter = SafeParcelReader.createParcelable(parcel, header, com.google.android.gms.common.server.converter.zaa.CREATOR);
                    continue;
                }
                case '\b': {
                    concreteTypeName = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case '\u0007': {
                    fieldId = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case '\u0006': {
                    outputFieldName = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case '\u0005': {
                    typeOutArray = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case '\u0004': {
                    typeOut = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case '\u0003': {
                    typeInArray = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case '\u0002': {
                    typeIn = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case '\u0001': 
            }
            versionCode = SafeParcelReader.readInt(parcel, header);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FastJsonResponse.Field(versionCode, typeIn, typeInArray, typeOut, typeOutArray, outputFieldName, fieldId, concreteTypeName, converter);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FastJsonResponse.Field[size];
    }
}
