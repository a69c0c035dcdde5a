// Stand-in for Play services' common.server.response.zam (outside code): only what this project's files call.
package com.google.android.gms.common.server.response;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** One key of a field map with its field. */
public final class zam extends AbstractSafeParcelable {
    public final int versionCode;
    public final String key;
    public final FastJsonResponse.Field<?, ?> field;

    public zam(int versionCode, String key, FastJsonResponse.Field<?, ?> field) {
        this.versionCode = versionCode;
        this.key = key;
        this.field = field;
    }

    /** The layout zak reads: 1 version, 2 key, 3 field. */
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginVariableData(parcel, 20293);
        SafeParcelWriter.writeInt(parcel, 1, versionCode);
        SafeParcelWriter.writeString(parcel, 2, key);
        SafeParcelWriter.writeParcelable(parcel, 3, field, flags);
        SafeParcelWriter.finishVariableData(parcel, start);
    }
}
