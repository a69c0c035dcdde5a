// Stand-in for Play services' common.server.converter.zaa (outside code): only what this project's files call.
package com.google.android.gms.common.server.converter;

import android.os.Parcelable;

public final class zaa {
    public static Parcelable.Creator<zaa> CREATOR;
}
