// Stand-in for Play services' common.internal.zzj (outside code): only what this project's files call.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.Feature;

public final class zzj {
    public Feature[] availableFeatures;
}
