// Stand-in for Play services' internal.base.zaq (outside code): only what this project's files call.
package com.google.android.gms.internal.base;

import android.os.Handler;
import android.os.Looper;

public class zaq extends Handler {
    public zaq(Looper looper) {
        super(looper);
    }
}
