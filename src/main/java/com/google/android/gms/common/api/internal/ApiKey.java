package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

/**
 * Value type: two keys are equal only when api, options and attribution tag all match under
 * Objects.equal.
 */
public final class ApiKey<O extends Api.ApiOptions> {
    public final Api<O> api;
    public final String attributionTag;
    public final int cachedHashCode;
    public final O apiOptions;

    public ApiKey(Api<O> api, O apiOptions, String attributionTag) {
        this.api = api;
        this.apiOptions = apiOptions;
        this.attributionTag = attributionTag;
        // The hash is computed once from the same three fields equals compares, so equal keys
        // share a hash.
        this.cachedHashCode = Arrays.hashCode(new Object[]{this.api, this.apiOptions, this.attributionTag});
    }

    @Override
    public final boolean equals(Object that) {
        // Null Check
        if (that == null) {
            return false;
        }
        // Reference Check
        if (that == this) {
            return true;
        }
        // Type Check and Cast
        if (!(that instanceof ApiKey)) {
            return false;
        }
        // Attribute Check
        ApiKey<?> apiKey = (ApiKey<?>) that;
        return Objects.equal(this.api, apiKey.api) &&
                Objects.equal(apiOptions, apiKey.apiOptions) &&
                Objects.equal(attributionTag, apiKey.attributionTag);
    }

    @Override
    public final int hashCode() {
        return this.cachedHashCode;
    }
}
