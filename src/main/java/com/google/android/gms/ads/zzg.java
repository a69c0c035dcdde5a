/*
 * Declares one named Feature constant and an array that holds exactly that feature.
 */
package com.google.android.gms.ads;

import com.google.android.gms.common.Feature;

public final class zzg {
    public static final Feature ADDITIONAL_VIDEO_CSI = new Feature("additional_video_csi");
    public static final Feature[] ALL_FEATURES = {ADDITIONAL_VIDEO_CSI};
}
