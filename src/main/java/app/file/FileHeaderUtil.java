/*
 * Byte-level helpers for file headers: one reads a two-byte little-endian short from a DataInput,
 * the other compares a buffer against the eight-byte MAGIC signature.
 */
package app.file;

import java.io.DataInput;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FileHeaderUtil {
    public static final byte[] MAGIC = new byte[] {'l', 't', 'l', 'o', 'v', 'e', 'z', 'h'};

    public static short readLittleEndianShort(DataInput inp) throws IOException {
        byte[] readBuffer = new byte[2];
        inp.readFully(readBuffer);
        // Bytes 0x01 0x02 give 0x0201, which is 513; readFully throws EOFException if fewer than
        // two bytes remain.
        return ByteBuffer.wrap(readBuffer).order(ByteOrder.LITTLE_ENDIAN).getShort(0);
    }

    public static boolean matchesMagic(byte[] buffer) {
        // Only an exactly eight-byte buffer can match; a longer buffer starting with MAGIC is
        // rejected.
        if(buffer.length != MAGIC.length) return false;

        for(int i=0;i<MAGIC.length;i++) {
            if(buffer[i]!=MAGIC[i]) {
                return false;
            }
        }

        return true;
    }
}
