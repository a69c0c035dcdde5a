// Stand-in for Play services' Feature (outside code): only what this project's files call.
package com.google.android.gms.common;

public class Feature {
    public final String aacca;

    public Feature(String name) {
        this.aacca = name;
    }

    public long abdcb() {
        return 0;
    }
}
