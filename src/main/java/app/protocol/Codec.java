/*
 * Static helpers that turn numbers into big-endian byte arrays and join arrays into one payload.
 */
package app.protocol;

import java.nio.ByteBuffer;

/**
 * Byte encoding of message payloads, big-endian: an int or a float takes four bytes.
 */
public class Codec {

    public static byte[] intToBytes(int value) {
        // For example, 1 becomes {0, 0, 0, 1}, because a new ByteBuffer is big-endian by default.
        return ByteBuffer.allocate(4).putInt(value).array();
    }

    public static byte[] floatToBytes(float value) {
        // Writes the IEEE 754 bits, e.g. 1.0f becomes {0x3F, 0x80, 0, 0}.
        return ByteBuffer.allocate(4).putFloat(value).array();
    }

    /**
     * The parts one after the other, e.g. concat({1}, {2, 3}) gives {1, 2, 3}.
     */
    public static byte[] concat(byte[]... parts) {
        // The first pass sums the lengths so the result is allocated once; a null part throws
        // NullPointerException, and no parts give an empty array.
        int length = 0;
        for (byte[] part : parts) {
            length += part.length;
        }
        byte[] out = new byte[length];
        int offset = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, out, offset, part.length);
            offset += part.length;
        }
        return out;
    }
}
