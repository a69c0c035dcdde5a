/*
 * Turns the bundled servers config from its stored Base64 text back into the JSON string, reading
 * the decoded bytes as UTF-8.
 */
package codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The bundled servers config is stored as Base64 of its UTF-8 JSON.
 */
public final class ConfigCodec {
    public static final class Decoder {
        public static String decode(String data) {
            return new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8);
        }
    }
}
