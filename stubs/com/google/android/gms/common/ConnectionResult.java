// Stand-in for Play services' ConnectionResult (outside code): only what this project's files call.
package com.google.android.gms.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

public final class ConnectionResult extends AbstractSafeParcelable {
    public static final ConnectionResult RESULT_SUCCESS = new ConnectionResult(0);
    public static final Parcelable.Creator<ConnectionResult> CREATOR = new Parcelable.Creator<ConnectionResult>() {
        public ConnectionResult createFromParcel(Parcel parcel) {
            return new ConnectionResult(parcel.readInt(), PendingIntent.readPendingIntentOrNullFromParcel(parcel));
        }

        public ConnectionResult[] newArray(int size) {
            return new ConnectionResult[size];
        }
    };
    public final int statusCode;
    public final PendingIntent resolution;

    public ConnectionResult(int statusCode) {
        this(statusCode, null);
    }

    public ConnectionResult(int statusCode, PendingIntent resolution) {
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public boolean hasResolution() {
        return statusCode != 0 && resolution != null;
    }

    public boolean isSuccess() {
        return statusCode == 0;
    }

    /** Equal by code and resolution. */
    public boolean equals(Object other) {
        // Ignores any message, which the real equals also compares.
        return other instanceof ConnectionResult && statusCode == ((ConnectionResult) other).statusCode
                && Objects.equal(resolution, ((ConnectionResult) other).resolution);
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{statusCode, resolution});
    }

    /** The code, then the resolution (or its null mark); CREATOR reads them back. */
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes a bare int and resolution, where the real class writes safe-parcel fields that
        // include a message, so the two layouts are not interchangeable.
        parcel.writeInt(statusCode);
        PendingIntent.writePendingIntentOrNullToParcel(resolution, parcel);
    }
}
