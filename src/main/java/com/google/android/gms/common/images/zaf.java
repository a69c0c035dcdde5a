/*
 * A zag subtype that equals itself and no non-zaf object; its hash is Arrays.hashCode of a
 * one-null array, which is 31 (31 * 1 + 0).
 */
package com.google.android.gms.common.images;

import java.util.Arrays;

public final class zaf extends zag {
    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{null});
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof zaf)) {
                return false;
            }
            throw null;
        }
        return true;
    }
}
