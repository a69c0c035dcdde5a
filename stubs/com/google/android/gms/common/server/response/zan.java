// Stand-in for Play services' common.server.response.zan (outside code): only what this project's files call.
package com.google.android.gms.common.server.response;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.HashMap;
import java.util.Map;

public final class zan extends AbstractSafeParcelable {
    public final HashMap<String, Map<String, FastJsonResponse.Field<?, ?>>> aaccc = new HashMap<>();
    public String aacdc;

    public void writeToParcel(Parcel parcel, int flags) {
    }
}
