// Stand-in for Play services' JsonUtils (outside code): only what this project's files call.
package com.google.android.gms.common.util;

import org.json.JSONObject;

public final class JsonUtils {
    public static String escapeString(String text) {
        String quoted = JSONObject.quote(text);
        return quoted.substring(1, quoted.length() - 1);
    }
}
