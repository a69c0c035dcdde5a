/*
 * Prefixes the id's unsigned hexadecimal digits: 255 gives "#ff", and -1 gives '#' followed by
 * sixteen f's.
 */
package strings;

/**
 * Gives each hidden-string id a stable placeholder made from the id alone: the same id always
 * gives the same text and two ids never the same. It holds no table of texts, so the original
 * strings stay hidden; the placeholder serves wherever the app needs a key, action or file name.
 * It starts with '#', which sorts below letters and digits.
 */
public final class StringDecoder {
    public static String decode(long id) {
        return "#" + Long.toHexString(id);
    }
}
