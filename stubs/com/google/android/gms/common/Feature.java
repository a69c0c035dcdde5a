// Stand-in for Play services' Feature (outside code): only what this project's files call.
package com.google.android.gms.common;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

/** A feature has a name and a version; zabq compares versions, zabs and UnsupportedApiCallException read the rest. */
public class Feature {
    public final String aacca;
    public final long version;

    /** A feature named without a version is at version 1. */
    public Feature(String name) {
        this(name, 1);
    }

    public Feature(String name, long version) {
        this.aacca = name;
        this.version = version;
    }

    public long abdcb() {
        return version;
    }

    public boolean equals(Object other) {
        return other instanceof Feature && Objects.aaaad(aacca, ((Feature) other).aacca)
                && version == ((Feature) other).version;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{aacca, version});
    }

    public String toString() {
        return new Objects.ToStringHelper(this).aaaad(aacca, "name").aaaad(version, "version").toString();
    }
}
