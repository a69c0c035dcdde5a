/*
 * Same scheme as EncodedLabel: toString narrows each literal to its low byte and decodes the array
 * with the default charset.
 */
package badcb;

public final class EncodedText {
    @Override
    public final String toString() {
        byte[] bs = {(byte) 12591, (byte) 1368808036, (byte) 32083297, (byte) 116, (byte) 97, (byte) 47, (byte) 1124,
                (byte) 55149921, (byte) 963444, (byte) 166753, (byte) 10543};
        return new String(bs);
    }
}
