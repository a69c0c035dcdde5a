package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.util.VisibleForTesting;

import java.util.Arrays;

/**
 * Defines the status for a completed API call.
 */
@KeepForSdk
@SafeParcelable.Class
public final class Status extends AbstractSafeParcelable implements Result, ReflectedParcelable {
    /**
     * The success status.
     */
    @KeepForSdk
    @ShowFirstParty
    @VisibleForTesting
    public static final Status RESULT_SUCCESS = new Status(0, null, null);
    @KeepForSdk
    @ShowFirstParty
    public static final Status RESULT_TIMEOUT;
    @KeepForSdk
    @ShowFirstParty
    public static final Status RESULT_CANCELED;

    static {
        new Status(14, null, null);
        new Status(8, null, null);
        RESULT_TIMEOUT = new Status(15, null, null);
        RESULT_CANCELED = new Status(16, null, null);
        new Status(17, null, null);
        new Status(18, null, null);
    }

    /**
     * Status code; ResultCallbacks treats any value at or below zero as success.
     */
    @Field
    public final int statusCode;
    @Field
    public final String statusMessage;

    /**
     * Optional resolution intent; when present, ResolvingResultCallbacks tries to send it instead
     * of reporting failure at once.
     */
    @Field
    public final PendingIntent resolution;
    @Field
    public final ConnectionResult connectionResult;
    /**
     * Version, written under field number 1000 rather than 1.
     */
    @VersionField
    public final int versionCode;

    public static final Parcelable.Creator<Status> CREATOR = new zzb();

    /**
     * Initialize a Status object with a specific ConnectionResult.
     *
     * @param connectionResult ConnectionResult to use in resolving the status
     * @param statusMessage    Message for caller.
     * @param statusCode       A constant representation of the status.
     */
    @Deprecated
    @KeepForSdk
    public Status(ConnectionResult connectionResult, String statusMessage, int statusCode) {
        // The resolution comes from the ConnectionResult, so a null connectionResult throws
        // NullPointerException here.
        this(1, statusCode, statusMessage, connectionResult.resolution, connectionResult);
    }

    /**
     * Initialize a Status object given a set of specific properties.
     *
     * @param statusCode    A constant representation of the status.
     * @param statusMessage An optional user specified message for describing
     *                      the status.
     */
    @KeepForSdk
    public Status(int statusCode, String statusMessage) {
        // No resolution is set and the version is always 1.
        this(statusCode, null, statusMessage);
    }

    /**
     * Create a new status given the specified properties.
     *
     * @param statusCode  the status code according to {@link CommonStatusCodes} or similar.
     * @param resolution  the PendingIntent to use to fix the problem, or {@code null}
     * @param detailedMsg the human-readable string describing more detail
     */
    @KeepForSdk
    public Status(int statusCode, PendingIntent resolution, String detailedMsg) {
        // Version is always 1 and no ConnectionResult is attached.
        this(1, statusCode, detailedMsg, resolution, null);
    }

    /**
     * Initialize a Status object given a set of specific properties.
     *
     * @param version          The version of this object.
     * @param statusCode       A constant representation of the status.
     * @param statusMessage    An optional user specified message for describing
     *                         the status.
     * @param resolution       An optional {@link PendingIntent} that may be used to attempt to resolve
     *                         the error represented by this status.
     * @param connectionResult An optional connection result.
     */
    @KeepForSdk
    @Constructor
    public Status(@Param int version, @Param int statusCode, @Param String statusMessage,
           @Param PendingIntent resolution, @Param ConnectionResult connectionResult) {
        // Values are stored as given without checks; message, resolution and connection result may
        // all be null.
        this.versionCode = version;
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.resolution = resolution;
        this.connectionResult = connectionResult;
    }

    /**
     * Always throws.
     */
    @KeepForSdk
    public Status() {
        throw null;
    }

    /**
     * Return this status instance.
     */
    @KeepForSdk
    @Override
    public final Status getStatus() {
        // A Status is its own Result, so it can be passed wherever a Result is expected.
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Status)) {
            return false;
        }
        Status status = (Status) other;
        // Version takes part in equality, so statuses that differ only in version are not equal.
        return this.versionCode == status.versionCode && statusCode == status.statusCode &&
                Objects.equal(statusMessage, status.statusMessage) &&
                Objects.equal(resolution, status.resolution) &&
                Objects.equal(connectionResult, status.connectionResult);
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the five fields equals compares, so equal statuses always share a hash.
        return Arrays.hashCode(new Object[]{
                versionCode, statusCode, statusMessage, resolution,
                connectionResult});
    }

    @Override
    public final String toString() {
        Objects.ToStringHelper helper = new Objects.ToStringHelper(this);
        String statusMessage = this.statusMessage;
        if (statusMessage == null) {
            // With no message, the text shown comes from CommonStatusCodes for the code instead.
            statusMessage = CommonStatusCodes.getStatusCodeString(statusCode);
        }
        // Version and connection result are left out of the string form.
        helper.add(statusMessage, "statusCode");
        helper.add(resolution, "resolution");
        return helper.toString();
    }


    @KeepForSdk
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field numbers must match zzb: 1 code, 2 message, 3 resolution, 4 connection result, 1000
        // version.
        int start = SafeParcelWriter.beginVariableData(parcel, 20293);
        SafeParcelWriter.writeInt(parcel, 1, statusCode);
        SafeParcelWriter.writeString(parcel, 2, statusMessage);
        // Flags are passed on so nested parcelables are written with the same write flags.
        SafeParcelWriter.writeParcelable(parcel, 3, resolution, flags);
        SafeParcelWriter.writeParcelable(parcel, 4, connectionResult, flags);
        SafeParcelWriter.writeInt(parcel, 1000, versionCode);
        SafeParcelWriter.finishVariableData(parcel, start);
    }
}
