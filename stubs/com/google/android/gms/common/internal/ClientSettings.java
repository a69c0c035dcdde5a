// Stand-in for Play services' ClientSettings (outside code): only what this project's files call.
package com.google.android.gms.common.internal;

public final class ClientSettings {
    public Object aadcc;
    public Integer aaedd;

    public ClientSettings(Object a, Object b, Object c, Object d, Object e) {
    }

    public static final class Builder {
        public Object aaaad;
        public Object aaace;
        public Object aabce;
        public Object aacba;
        public Object aacca;
    }
}
