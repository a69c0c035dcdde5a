// Stand-in for Play services' ClientSettings (outside code): only what this project's files call.
package com.google.android.gms.common.internal;

public final class ClientSettings {
    public Object signInOptions;
    public Integer clientSessionId;

    /**
     * Ignores every argument, which the real constructor keeps.
     */
    public ClientSettings(Object account, Object requiredScopes, Object realClientPackageName, Object realClientClassName, Object signInOptions) {
    }

    public static final class Builder {
        public Object account;
        public Object requiredScopes;
        public Object realClientPackageName;
        public Object realClientClassName;
        public Object signInOptions;
    }
}
