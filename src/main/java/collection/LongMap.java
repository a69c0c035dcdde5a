package collection;

import java.util.Map;

/**
 * A map from keys to long values.
 */
public interface LongMap<K> extends Map<K, Long> {
}
