/*
 * Locates the signing block in three steps. It scans the file's tail for the end of central
 * directory record, takes the central directory offset from that record, and reads the 24-byte
 * footer just before that offset for the block size and magic. findIdValues then walks the
 * returned block as a chain of length-prefixed pairs. All reads use little-endian buffers,
 * matching the zip format.
 */
package app.apk;

import android.util.Pair;

import app.zip.ZipException;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the APK signing block of an APK: the block of id-value pairs that sits right before the
 * zip central directory (the v2 signature and the channel entries written after signing live there).
 */
public class ApkZipReader {
    private static final int EOCD_MIN_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final long BLOCK_MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long BLOCK_MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    /**
     * Returns the signing block (without its leading size field) and its offset in the file.
     */
    public static Pair<ByteBuffer, Long> findApkSigningBlock(FileChannel channel) throws IOException, ZipException {
        long centralDirOffset = findCentralDirectoryOffset(channel);
        // At least 32 bytes must precede the central directory: the 8-byte leading size field plus
        // the 24-byte footer read next.
        if (centralDirOffset < 32) {
            throw new ZipException("no APK signing block before the central directory");
        }
        ByteBuffer footer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
        channel.read(footer, centralDirOffset - 24);
        footer.flip();
        long sizeInFooter = footer.getLong(0);
        if (footer.getLong(8) != BLOCK_MAGIC_LO || footer.getLong(16) != BLOCK_MAGIC_HI) {
            throw new ZipException("no APK signing block magic");
        }
        // The upper bound keeps sizeInFooter + 8 within int range for the buffer below. For
        // example, a size of 4096 gives a 4104-byte block starting 4104 bytes before the central
        // directory.
        if (sizeInFooter < 24 || sizeInFooter > Integer.MAX_VALUE - 8) {
            throw new ZipException("bad APK signing block size " + sizeInFooter);
        }
        int totalSize = (int) (sizeInFooter + 8);
        long blockOffset = centralDirOffset - totalSize;
        if (blockOffset < 0) {
            throw new ZipException("APK signing block offset out of range");
        }
        ByteBuffer block = ByteBuffer.allocate(totalSize).order(ByteOrder.LITTLE_ENDIAN);
        channel.read(block, blockOffset);
        block.flip();
        // The block stores its size at both ends, and the two copies must agree.
        if (block.getLong(0) != sizeInFooter) {
            throw new ZipException("APK signing block sizes differ");
        }
        return Pair.create(block, blockOffset);
    }

    /**
     * The id-value pairs of a signing block as returned by findApkSigningBlock, each value a view
     * on the block.
     */
    public static Map<Integer, ByteBuffer> findIdValues(ByteBuffer block) throws ZipException {
        Map<Integer, ByteBuffer> values = new LinkedHashMap<>();
        ByteBuffer pairs = block.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        // Pairs lie between the leading size field and the trailing size field and magic.
        pairs.position(8);
        pairs.limit(block.capacity() - 24);
        // Each pair is an 8-byte length followed by a 4-byte id and length - 4 value bytes. For
        // example, a length of 12 gives an 8-byte value, and the next pair begins 12 bytes after
        // the length field.
        while (pairs.remaining() >= 8) {
            long length = pairs.getLong();
            if (length < 4 || length > pairs.remaining()) {
                throw new ZipException("bad id-value pair length " + length);
            }
            int next = pairs.position() + (int) length;
            int id = pairs.getInt();
            ByteBuffer value = pairs.slice();
            value.limit((int) length - 4);
            // A later pair with the same id replaces the earlier value but keeps the earlier
            // position in the map's order.
            values.put(id, value);
            pairs.position(next);
        }
        return values;
    }

    private static long findCentralDirectoryOffset(FileChannel channel) throws IOException, ZipException {
        long fileSize = channel.size();
        if (fileSize < EOCD_MIN_SIZE) {
            throw new ZipException("file too small for a zip");
        }
        // The end of central directory record ends with a comment of at most 65535 bytes.
        int maxCommentSize = (int) Math.min(0xffff, fileSize - EOCD_MIN_SIZE);
        ByteBuffer tail = ByteBuffer.allocate(maxCommentSize + EOCD_MIN_SIZE).order(ByteOrder.LITTLE_ENDIAN);
        long tailStart = fileSize - tail.capacity();
        channel.read(tail, tailStart);
        tail.flip();
        // Tries every comment length, shortest first. A signature counts only where the record's
        // comment length field matches, which rejects matching bytes inside a comment. For
        // example, in a 1000-byte file the tail covers the whole file and a record with no comment
        // starts at 978.
        for (int commentSize = 0; commentSize <= maxCommentSize; commentSize++) {
            int pos = tail.capacity() - EOCD_MIN_SIZE - commentSize;
            if (tail.getInt(pos) == EOCD_SIGNATURE && (tail.getShort(pos + 20) & 0xffff) == commentSize) {
                // The offset is an unsigned 32-bit field, masked so that values of 2 GiB and above
                // stay positive.
                return tail.getInt(pos + 16) & 0xffffffffL;
            }
        }
        throw new ZipException("no end of central directory record");
    }
}
