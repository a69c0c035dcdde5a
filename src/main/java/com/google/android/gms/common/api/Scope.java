/*
 * Holds a non-empty scope URI with a version number and carries it across processes as a safe
 * parcel: writeToParcel writes the version as field 1 and the URI as field 2, and the zza creator
 * reads those same field numbers back into the constructor. Equality, hashCode and toString use
 * only the URI, so two scopes with the same URI but different versionCode are equal.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * A permission scope, identified by its scope URI.
 */
@KeepForSdk
@SafeParcelable.Class
public final class Scope extends AbstractSafeParcelable implements ReflectedParcelable {
    @Field
    public final String scopeUri;
    @VersionField
    public final int versionCode;

    @Constructor
    public Scope(@Param int version, @Param String scopeUri) {
        // Rejects both null and "", so equals, hashCode and toString can use scopeUri without null
        // checks; a parcel without field 2 fails here when read.
        if (TextUtils.isEmpty(scopeUri)) {
            throw new IllegalArgumentException("scopeUri must not be null or empty");
        }
        this.versionCode = version;
        this.scopeUri = scopeUri;
    }

    public static final Parcelable.Creator<Scope> CREATOR = new zza();

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginVariableData(parcel, 20293);
        SafeParcelWriter.writeInt(parcel, 1, versionCode);
        SafeParcelWriter.writeString(parcel, 2, scopeUri);
        SafeParcelWriter.finishVariableData(parcel, start);
    }

    /**
     * Always throws.
     */
    public Scope() {
        throw null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Scope)) {
            return false;
        } else {
            return this.scopeUri.equals(((Scope) other).scopeUri);
        }
    }

    @Override
    public final int hashCode() {
        return scopeUri.hashCode();
    }

    @Override
    public final String toString() {
        return scopeUri;
    }
}
