// Stand-in for Play services' Feature (outside code): only what this project's files call.
package com.google.android.gms.common;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

/** A feature has a name and a version; zabq compares versions, zabs and UnsupportedApiCallException read the rest. */
public class Feature {
    public final String name;
    public final long version;

    /** A feature named without a version is at version 1. */
    public Feature(String name) {
        this(name, 1);
    }

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }

    public long getVersion() {
        return version;
    }

    public boolean equals(Object other) {
        return other instanceof Feature && Objects.equal(name, ((Feature) other).name)
                && version == ((Feature) other).version;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{name, version});
    }

    public String toString() {
        return new Objects.ToStringHelper(this).add(name, "name").add(version, "version").toString();
    }
}
