/*
 * Both calls are stateless, and decode(encode(s)) gives back s; encode emits a single line, while
 * decode also accepts wrapped input.
 */
package config;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the values a server entry stores (Base64 of their UTF-8 bytes) and reads them back.
 */
public final class Responses {
    public static String encode(String value) {
        // For example, "80" becomes "ODA=".
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String value) {
        return new String(Base64.decode(value, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
