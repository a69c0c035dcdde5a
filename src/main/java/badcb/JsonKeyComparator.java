/*
 * Orders JSONObjects by the string stored under one decoded key, using String.compareTo, so the
 * order is lexicographic and case-sensitive.
 */
package badcb;

import strings.StringDecoder;

import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonKeyComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        JSONObject first = (JSONObject) obj;
        JSONObject second = (JSONObject) obj2;
        int result = 0;
        try {
            // If either object lacks the key, the JSONException is swallowed and result stays 0,
            // so the pair counts as equal.
            result = first.getString(StringDecoder.decode(-11227250125109L)).compareTo(second.getString(StringDecoder.decode(-11227250125109L)));
        } catch (JSONException unused) {
        }
        return result;
    }
}
