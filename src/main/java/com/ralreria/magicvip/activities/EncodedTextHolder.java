/*
 * toString builds a new String on every call from a fixed byte table, decoded with the platform
 * default charset. Each int literal is cast to byte, so only its low eight bits are kept, and the
 * holder carries no state.
 */
package com.ralreria.magicvip.activities;

public final class EncodedTextHolder {
    @Override
    public final String toString() {
        byte[] data = {(byte) 49386600, (byte) 417084020, (byte) 709748, (byte) 179960688, (byte) 10386291, (byte) 3803962, (byte) 49698351, (byte) 91981615, (byte) 354, (byte) 24169, (byte) 50036, (byte) 123520610, (byte) 41833, (byte) 126062, (byte) 302, (byte) 997993, (byte) 1668074100, (byte) 47724591, (byte) 16994163, (byte) 6213, (byte) 3437, (byte) 118136, (byte) 667985, (byte) 236773193, (byte) 25633626, (byte) 1511801, (byte) 731695, (byte) 71538, (byte) 2657, (byte) 24183, (byte) 155216943};
        return new String(data);
    }
}
