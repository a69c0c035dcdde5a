package badcb;

import strings.StringDecoder;

import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonKeyComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        JSONObject jSONObject = (JSONObject) obj;
        JSONObject jSONObject2 = (JSONObject) obj2;
        int i = 0;
        try {
            i = jSONObject.getString(StringDecoder.decode(-11227250125109L)).compareTo(jSONObject2.getString(StringDecoder.decode(-11227250125109L)));
        } catch (JSONException unused) {
        }
        return i;
    }
}
