package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

/**
 * Pairs an API key with a feature that the connected client lacks.
 */
final class zabs {
    public final Feature aaace;
    public final ApiKey<?> aaaad;

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{aaaad, aaace});
    }

    @Override
    public final String toString() {
        Objects.ToStringHelper toStringHelper = new Objects.ToStringHelper(this);
        toStringHelper.aaaad(this.aaaad, "key");
        toStringHelper.aaaad(this.aaace, "feature");
        return toStringHelper.toString();
    }
    public zabs(ApiKey apiKey, Feature feature) {
        this.aaaad = apiKey;
        this.aaace = feature;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj == null) || !((obj instanceof zabs)))
            return false;
        zabs other = (zabs)obj;
        if (Objects.aaaad(this.aaaad, other.aaaad) && Objects.aaaad(this.aaace, other.aaace)) return true;
        return false;
    }
}
