/*
 * A HashMap of Long values that can also be passed around as a LongMap; the capacity is handed
 * straight to HashMap.
 */
package collection;

import java.util.HashMap;

/**
 * A LongMap sized up front for the number of entries it is expected to hold.
 */
public class LongArrayMap<K> extends HashMap<K, Long> implements LongMap<K> {
    public LongArrayMap(int capacity) {
        super(capacity);
    }
}
