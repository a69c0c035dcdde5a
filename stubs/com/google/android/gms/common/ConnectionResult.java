// Stand-in for Play services' ConnectionResult (outside code): only what this project's files call.
package com.google.android.gms.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

public final class ConnectionResult extends AbstractSafeParcelable {
    public static final ConnectionResult aaedd = new ConnectionResult(0);
    public static final Parcelable.Creator<ConnectionResult> CREATOR = new Parcelable.Creator<ConnectionResult>() {
        public ConnectionResult createFromParcel(Parcel parcel) {
            return new ConnectionResult(parcel.readInt(), PendingIntent.readPendingIntentOrNullFromParcel(parcel));
        }

        public ConnectionResult[] newArray(int size) {
            return new ConnectionResult[size];
        }
    };
    public final int aaccc;
    public final PendingIntent aacdc;

    public ConnectionResult(int statusCode) {
        this(statusCode, null);
    }

    public ConnectionResult(int statusCode, PendingIntent resolution) {
        this.aaccc = statusCode;
        this.aacdc = resolution;
    }

    public boolean abdcb() {
        return aaccc != 0 && aacdc != null;
    }

    public boolean abdda() {
        return aaccc == 0;
    }

    /** Equal by code and resolution. */
    public boolean equals(Object other) {
        return other instanceof ConnectionResult && aaccc == ((ConnectionResult) other).aaccc
                && Objects.aaaad(aacdc, ((ConnectionResult) other).aacdc);
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{aaccc, aacdc});
    }

    /** The code, then the resolution (or its null mark); CREATOR reads them back. */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(aaccc);
        PendingIntent.writePendingIntentOrNullToParcel(aacdc, parcel);
    }
}
