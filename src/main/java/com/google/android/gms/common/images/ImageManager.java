/*
 * Holds a process-wide lock object that the image runnables in this package read, and a result
 * receiver that pulls a file descriptor out of the bundle it is handed. The listener interface
 * declares no methods.
 */
package com.google.android.gms.common.images;

import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.ResultReceiver;

import com.google.android.gms.common.annotation.KeepName;

import java.util.HashSet;

public final class ImageManager {
    public static final Object LOCK = new Object();

    static {
        new HashSet<>();
    }

    @KeepName
    public final class ImageReceiver extends ResultReceiver {
        @Override
        public final void onReceiveResult(int i, Bundle bundle) {
            // A bundle without this key gives a null descriptor rather than an error.
            ParcelFileDescriptor fileDescriptor = (ParcelFileDescriptor) bundle.getParcelable("com.google.android.gms.extra.fileDescriptor");
            Object obj = ImageManager.LOCK;
            throw null;
        }

        public ImageReceiver() {
            super((Handler) null);
            throw null;
        }
    }

    public interface OnImageLoadedListener {
    }
}
