// Stand-in for Play services' FastJsonResponse (outside code): only what this project's files call.
package com.google.android.gms.common.server.response;

import android.os.Parcelable;

import com.google.android.gms.common.server.converter.zaa;

import java.util.Map;

public abstract class FastJsonResponse {
    /** Passes value through the field's converter; the stand-in has none, so value is kept. */
    public static Object aaedd(Field<?, ?> field, Object value) {
        return value;
    }

    public abstract Map<String, Field<?, ?>> getFieldMappings();

    public abstract Object aabce();

    public abstract boolean aadcc();

    public static class Field<I, O> {
        public static final Parcelable.Creator<Field<?, ?>> CREATOR = new zaj();
        public final int aaccc;
        public final boolean aacdc;
        public final int aadcc;
        public final boolean aaedd;
        public final int ababb;
        public final String abaee;
        public final zaa abbbd;
        public zan abbad;

        public Field(int versionCode, int typeIn, boolean typeInArray, int typeOut, boolean typeOutArray,
                String outputFieldName, int fieldId, String concreteTypeName, zaa converter) {
            this.aaccc = typeIn;
            this.aacdc = typeInArray;
            this.aadcc = typeOut;
            this.aaedd = typeOutArray;
            this.ababb = fieldId;
            this.abaee = concreteTypeName;
            this.abbbd = converter;
        }
    }
}
