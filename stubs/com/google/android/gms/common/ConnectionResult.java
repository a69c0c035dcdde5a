// Stand-in for Play services' ConnectionResult (outside code): only what this project's files call.
package com.google.android.gms.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ConnectionResult extends AbstractSafeParcelable {
    public static final ConnectionResult aaedd = new ConnectionResult(0);
    public static final Parcelable.Creator<ConnectionResult> CREATOR = new Parcelable.Creator<ConnectionResult>() {
        public ConnectionResult createFromParcel(Parcel parcel) {
            return new ConnectionResult(parcel.readInt());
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

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(aaccc);
    }
}
