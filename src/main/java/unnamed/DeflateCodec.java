/*
 * Compresses and decompresses whole byte arrays in memory with java.util.zip, using a 1 KB scratch
 * buffer and a growing output stream.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/** zlib deflate / inflate of whole byte arrays (CompressionUtils). */
public class DeflateCodec {
    public static byte[] deflate(byte[] input, int level) {
        Deflater deflater = new Deflater(level);
        deflater.setInput(input);
        deflater.finish();
        // finish() must come before the loop, or finished() would never turn true. The output
        // buffer starts at half the input size, and at least 64 bytes.
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(64, input.length / 2));
        byte[] buf = new byte[1024];
        while (!deflater.finished()) {
            out.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        return out.toByteArray();
    }

    public static byte[] inflate(byte[] input) {
        Inflater inflater = new Inflater();
        inflater.setInput(input);
        ByteArrayOutputStream out = new ByteArrayOutputStream(input.length * 2);
        byte[] buf = new byte[1024];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buf);
                // Stops when nothing more can be produced without more input or a dictionary, so
                // truncated data returns what was inflated so far instead of looping forever. A
                // DataFormatException likewise ends with the partial output.
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buf, 0, n);
            }
        } catch (DataFormatException e) {
            e.printStackTrace();
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }
}
