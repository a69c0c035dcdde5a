/*
 * Serves as a value key for a wait on a missing feature. equals and hashCode both use apiKey and
 * feature, so two pairs built from equal parts match in list lookups.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

/**
 * Pairs an API key with a feature that the connected client lacks.
 */
final class zabs {
    public final Feature feature;
    public final ApiKey<?> apiKey;

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal keys have equal hashes.
        return Arrays.hashCode(new Object[]{apiKey, feature});
    }

    @Override
    public final String toString() {
        Objects.ToStringHelper toStringHelper = new Objects.ToStringHelper(this);
        toStringHelper.add(this.apiKey, "key");
        toStringHelper.add(this.feature, "feature");
        return toStringHelper.toString();
    }
    public zabs(ApiKey<?> apiKey, Feature feature) {
        this.apiKey = apiKey;
        this.feature = feature;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof zabs))
            return false;
        zabs other = (zabs)obj;
        return Objects.equal(this.apiKey, other.apiKey) && Objects.equal(this.feature, other.feature);
    }
}
