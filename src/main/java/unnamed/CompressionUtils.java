/*
 * Turns a string into Base64 text of its deflated bytes, and back. compressAndEncode encodes the
 * text with the charset named by StringDecoder.decode, deflates it through compress and
 * Base64-encodes it. decodeAndDecompress runs the same steps in reverse order with the same
 * charset. Each method times itself and prints the elapsed milliseconds only when they exceed a
 * fixed threshold.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.util.zip.Deflater;

/**
 * 压缩、解压缩（base64）
 */
public class CompressionUtils {

    /**
     * 压缩、编码
     */
    public static String compressAndEncode(String content) {
        long l = System.currentTimeMillis();
        String result = null;
        try {
            // If the decoded charset name is unsupported, getBytes throws and the method returns
            // null instead of a result.
            byte[] bytes = content.getBytes(StringDecoder.decode(new byte[]{},new byte[]{}));
            byte[] compress = compress(bytes);
            // Base64.DEFAULT breaks long output into lines; Base64.decode with the same flag skips
            // them.
            result = Base64.encodeToString(compress, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();

                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1708420017011L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                // This early return skips the second timing check below.
                return null;

        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708420017011L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }


    /**
     * 先解码、再解压缩
     */
    public static String decodeAndDecompress(String content) {
        long l = System.currentTimeMillis();
        String result = null;
        try {
            // Malformed Base64 makes Base64.decode throw IllegalArgumentException; this catch does
            // not handle it, so it reaches the caller.
            byte[] bytes = Base64.decode(content, Base64.DEFAULT);
            byte[] decompress = decompress(bytes);
            // The charset must match the one in compressAndEncode, or non-ASCII text comes back
            // altered.
            result = new String(decompress, StringDecoder.decode(new byte[]{},new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1708420017011L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708420017011L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public static byte[] decompress(byte[] bytes_origin) {
        long l = System.currentTimeMillis();
        byte[] bytes_decompress = DeflateCodec.inflate(bytes_origin);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420017011L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return bytes_decompress;
    }

    public static byte[] compress(byte[] bytes_origin) {
        long l = System.currentTimeMillis();
        // Deflater.BEST_SPEED gives up compression ratio for speed.
        byte[] bytes_compress = DeflateCodec.deflate(bytes_origin, Deflater.BEST_SPEED);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420017011L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return bytes_compress;
    }

    public static void main(String[] args) {
        long l = System.currentTimeMillis();
        // Decompresses a string taken from StringDecoder and prints the text, or null if the
        // charset lookup fails.
        String temp = StringDecoder.decode(new byte[]{},new byte[]{});
        System.out.println(decodeAndDecompress(temp));
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420017011L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
