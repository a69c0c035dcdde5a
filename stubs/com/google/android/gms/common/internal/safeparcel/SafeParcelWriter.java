// Stand-in for Play services' SafeParcelWriter (outside code): only what this project's files call.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

/** Writes each field as its id, its size, then its data. */
public final class SafeParcelWriter {
    /** Begins a field or object block; returns the position its data starts at. */
    public static int abaee(Parcel parcel, int id) {
        parcel.writeInt(id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Ends the block begun at start by filling in its size. */
    public static void abbad(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt(id);
        parcel.writeInt(4);
        parcel.writeInt(value);
    }

    public static void aacca(Parcel parcel, int id, int value) {
        writeInt(parcel, id, value);
    }

    public static void aadcc(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = abaee(parcel, id);
            parcel.writeString(value);
            abbad(parcel, start);
        }
    }

    public static void aacdc(Parcel parcel, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = abaee(parcel, id);
            value.writeToParcel(parcel, flags);
            abbad(parcel, start);
        }
    }
}
