/*
 * A zag subtype whose equals is true for the same instance and false for any non-zae object; every
 * instance hashes to 0.
 */
package com.google.android.gms.common.images;

public final class zae extends zag {
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof zae)) {
                return false;
            }
            throw null;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
