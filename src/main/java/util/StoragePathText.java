/*
 * Every instance prints the same text: its class name's int hash, widened to long with the sign
 * kept, passed through StringDecoder.
 */
package util;

import strings.StringDecoder;

/**
 * Holds hidden path text, given the StringDecoder way: a stable placeholder made from this class
 * alone.
 */
public final class StoragePathText {
    @Override
    public final String toString() {
        return StringDecoder.decode(getClass().getName().hashCode());
    }
}
