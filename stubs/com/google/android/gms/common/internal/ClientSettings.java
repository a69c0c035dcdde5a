// Stand-in for Play services' ClientSettings (outside code): only what this project's files call.
package com.google.android.gms.common.internal;

public final class ClientSettings {
    public Object signInOptions;
    public Integer clientSessionId;

    public ClientSettings(Object a, Object b, Object c, Object d, Object e) {
    }

    public static final class Builder {
        public Object account;
        public Object requiredScopes;
        public Object realClientPackageName;
        public Object realClientClassName;
        public Object signInOptions;
    }
}
