/*
 * toString returns a string built from a fixed byte array.
 */
package badcb;

public final class EncodedLabel {
    @Override
    public final String toString() {
        // Each int literal is cast to byte, which keeps only its low eight bits; new String then
        // decodes the bytes with the platform default charset.
        byte[] bs = {(byte) 603, (byte) 3155, (byte) 324, (byte) 55107, (byte) 70209, (byte) 82, (byte) 8835140,
                (byte) 454237, (byte) 2607, (byte) 17490509, (byte) 445780, (byte) 12050994, (byte) 292399,
                (byte) 2037612, (byte) 17499759, (byte) 103, (byte) 1139, (byte) 7471};
        return new String(bs);
    }
}
