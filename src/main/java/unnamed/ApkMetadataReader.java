/*
 * readHeaders calls readCommentMap, which calls readBlock. readBlock finds the ZIP
 * end-of-central-directory record, follows its central directory offset back to the signing block
 * footer, and scans the block's ID-value pairs for the channel ID. Every failure ends as null
 * instead of an exception: an I/O error, a missing record, a wrong magic, an out-of-range size, a
 * bad pair length or a value that is not a JSON object. readHeaders then splits the channel entry
 * out of the map.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads the channel block written into the APK's signing block (ID 0x71777777, a JSON object): its map, and the
 * channel with the other values. Null when the file has no such block.
 */
public final class ApkMetadataReader {

    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final long SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L;
    private static final long SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L;
    private static final String CHANNEL_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private ApkMetadataReader() {
    }

    public static NamedHeaders readHeaders(File apk) {
        Map<String, String> map = readCommentMap(apk);
        if (map == null) {
            return null;
        }
        // remove takes the channel out, so the map passed on holds only the other values; channel
        // is null when the key is absent.
        String channel = map.remove(CHANNEL_KEY);
        return new NamedHeaders(channel, map);
    }

    public static Map<String, String> readCommentMap(File apk) {
        String json = readBlock(apk);
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.getString(key));
            }
            return map;
        } catch (JSONException e) {
            return null;
        }
    }

    private static String readBlock(File apk) {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long length = file.length();
            // end of central directory: 22 bytes plus a comment of up to 65535 bytes
            int window = (int) Math.min(length, 22 + 0xFFFF);
            ByteBuffer tail = read(file, length - window, window);
            int eocd = -1;
            // Scans backwards from the last offset where a 22-byte record fits, so the match
            // nearest the end wins; 0x06054b50 is the ZIP end-of-central-directory signature.
            for (int i = window - 22; i >= 0; i--) {
                if (tail.getInt(i) == 0x06054b50) {
                    eocd = i;
                    break;
                }
            }
            if (eocd < 0) {
                return null;
            }
            // Offset 16 of that record holds the central directory's start offset, read as
            // unsigned through the mask.
            long centralDir = tail.getInt(eocd + 16) & 0xFFFFFFFFL;
            // The footer takes the 24 bytes right before the central directory, and a smaller
            // offset leaves no room for a block in front of it.
            if (centralDir < 32) {
                return null;
            }
            // Footer layout: an 8-byte block size, then the magic as two 8-byte halves compared
            // against the constants.
            ByteBuffer footer = read(file, centralDir - 24, 24);
            if (footer.getLong(8) != SIG_BLOCK_MAGIC_LO || footer.getLong(16) != SIG_BLOCK_MAGIC_HI) {
                return null;
            }
            // The size counts everything after the block's leading 8-byte size field. So reading
            // from centralDir - blockSize skips that field, and blockSize - 24 bytes stops at the
            // footer. Example: with centralDir 1000 and blockSize 100, the pairs are read from 900
            // for 76 bytes and end at 976, where the footer starts.
            long blockSize = footer.getLong(0);
            // The upper bound keeps the block's start, centralDir - blockSize - 8, at or after the
            // start of the file.
            if (blockSize < 24 || blockSize > centralDir - 8) {
                return null;
            }
            ByteBuffer pairs = read(file, centralDir - blockSize, (int) (blockSize - 24));
            // Each pair is an 8-byte length, a 4-byte ID, then the value; the length covers the ID
            // and the value, hence pairLength - 4.
            while (pairs.remaining() >= 12) {
                long pairLength = pairs.getLong();
                int id = pairs.getInt();
                int valueLength = (int) (pairLength - 4);
                // A negative length, or one that runs past the remaining bytes, means a malformed
                // block, so the scan stops with null rather than reading past the buffer.
                if (valueLength < 0 || valueLength > pairs.remaining()) {
                    return null;
                }
                if (id == CHANNEL_BLOCK_ID) {
                    byte[] value = new byte[valueLength];
                    pairs.get(value);
                    return new String(value, StandardCharsets.UTF_8);
                }
                // Skips the value of any other ID to land on the next pair.
                pairs.position(pairs.position() + valueLength);
            }
            return null;
        } catch (IOException e) {
            return null;
        }
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        // readFully throws if the file ends early; readBlock catches that and returns null.
        file.readFully(bytes);
        // ZIP and signing block integers are little-endian, so every getInt and getLong above
        // relies on this byte order.
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
