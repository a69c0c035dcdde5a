package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

/**
 * Value type: two keys are equal only when api, options and instance key all match under
 * Objects.aaaad.
 */
public final class ApiKey<O extends Api.ApiOptions> {
    public final Api<O> aaace;
    public final String aacba;
    public final int aaaad;
    public final O aabce;

    public ApiKey(Api<O> api, O option, String instanceKey) {
        this.aaace = api;
        this.aabce = option;
        this.aacba = instanceKey;
        // The hash is computed once from the same three fields equals compares, so equal keys
        // share a hash.
        this.aaaad = Arrays.hashCode(new Object[]{this.aaace, this.aabce, this.aacba});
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
        return Objects.aaaad(this.aaace, apiKey.aaace) &&
                Objects.aaaad(aabce, apiKey.aabce) &&
                Objects.aaaad(aacba, apiKey.aacba);
    }

    @Override
    public final int hashCode() {
        return this.aaaad;
    }
}
