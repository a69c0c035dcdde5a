// Stand-in for Play services' common.server.response.zam (outside code): only what this project's files call.
package com.google.android.gms.common.server.response;

public final class zam {
    public zam(int versionCode, String key, FastJsonResponse.Field<?, ?> field) {
    }
}
