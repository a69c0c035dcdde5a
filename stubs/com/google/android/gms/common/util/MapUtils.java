// Stand-in for Play services' MapUtils (outside code): only what this project's files call.
package com.google.android.gms.common.util;

import org.json.JSONObject;

import java.util.HashMap;

public final class MapUtils {
    public static void writeStringMapToJson(StringBuilder builder, HashMap<String, String> map) {
        builder.append(new JSONObject(map));
    }
}
