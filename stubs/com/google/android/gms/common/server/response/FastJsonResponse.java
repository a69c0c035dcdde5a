// Stand-in for Play services' FastJsonResponse (outside code): only what this project's files call.
package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.server.converter.zaa;

import java.util.Map;

public abstract class FastJsonResponse {
    /** Passes value through the field's converter; the stand-in has none, so value is kept. */
    public static Object applyConverter(Field<?, ?> field, Object value) {
        return value;
    }

    public abstract Map<String, Field<?, ?>> getFieldMappings();

    public abstract Object getValueObject();

    public abstract boolean isPrimitiveFieldSet();

    public static class Field<I, O> extends AbstractSafeParcelable {
        public static final Parcelable.Creator<FastJsonResponse.Field<?, ?>> CREATOR = new zaj();
        public final int typeIn;
        public final boolean typeInArray;
        public final int typeOut;
        public final boolean typeOutArray;
        public final int safeParcelableFieldId;
        public final String concreteTypeName;
        public final zaa converter;
        public zan fieldMappingDictionary;
        public final int versionCode;
        public final String outputFieldName;

        public Field(int versionCode, int typeIn, boolean typeInArray, int typeOut, boolean typeOutArray,
                String outputFieldName, int fieldId, String concreteTypeName, zaa converter) {
            this.typeIn = typeIn;
            this.typeInArray = typeInArray;
            this.typeOut = typeOut;
            this.typeOutArray = typeOutArray;
            this.safeParcelableFieldId = fieldId;
            this.concreteTypeName = concreteTypeName;
            this.converter = converter;
            this.versionCode = versionCode;
            this.outputFieldName = outputFieldName;
        }

        /**
         * The layout zaj reads: 1 version, 2 type in, 3 in array, 4 type out, 5 out array, 6 output
         * name, 7 field id, 8 concrete type. The converter (9) is left out: the stand-in's is not
         * parcelable. fieldMappingDictionary is not written either: zan's CREATOR sets it.
         */
        public void writeToParcel(Parcel parcel, int flags) {
            int start = SafeParcelWriter.beginVariableData(parcel, 20293);
            SafeParcelWriter.writeInt(parcel, 1, versionCode);
            SafeParcelWriter.writeInt(parcel, 2, typeIn);
            SafeParcelWriter.writeInt(parcel, 3, typeInArray ? 1 : 0);
            SafeParcelWriter.writeInt(parcel, 4, typeOut);
            SafeParcelWriter.writeInt(parcel, 5, typeOutArray ? 1 : 0);
            SafeParcelWriter.writeString(parcel, 6, outputFieldName);
            SafeParcelWriter.writeInt(parcel, 7, safeParcelableFieldId);
            SafeParcelWriter.writeString(parcel, 8, concreteTypeName);
            SafeParcelWriter.finishVariableData(parcel, start);
        }
    }
}
