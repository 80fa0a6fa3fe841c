/*
 * Checks the codec helpers against standard library code. Compression, gzip and AES output from
 * the app's helpers is decoded by the JDK or the platform and must give back the input bytes
 * exactly. The string-level helpers are checked for the null, empty or thrown result their failure
 * branches give. The tests share only the immutable DATA constant. Robolectric supplies the
 * platform's android.util.Base64.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The codecs (AesCipher, TextCipher, CompressionUtils, ZipCompressor, HashUtils, FileUtils3's gzip). The charset and
 * algorithm names the code reads from the string helpers are stripped (""), so the byte-level paths round-trip and
 * the string-level ones take their own failure branches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UtilsCodecTest {
    /**
     * Mixes multi-byte UTF-8 characters with plain ASCII, so a charset slip or a dropped byte
     * changes the result.
     */
    private static final byte[] DATA = "{\"idiom\":\"一心一意\",\"n\":[1,2,3,4,5,6,7,8]}".getBytes(StandardCharsets.UTF_8);

    @Test
    public void bytePathsRoundTrip() throws Exception {
        // deflate (CompressionUtils through DeflateCodec)
        byte[] deflated = CompressionUtils.compress(DATA);
        // assertArrayEquals compares length and every byte, so a truncated or padded output fails
        // here.
        assertArrayEquals(DATA, CompressionUtils.decompress(deflated));

        // gzip: what EncryptedJsonRequest sends is a gzip stream of the body
        byte[] gz = FileUtils3.gzipCompress(DATA);
        // Checks the leading two-byte header value of the gzip output before the JDK reader parses
        // the rest.
        assertEquals(8075, FileUtils3.readUnsignedShort(gz));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Try-with-resources closes the reader and its inflater even if a read throws.
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(gz))) {
            byte[] buf = new byte[256];
            // read returns -1 at end of stream, which ends the loop; only the n bytes actually
            // read are appended.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        assertArrayEquals(DATA, out.toByteArray());

        // AES with the transformation the caller names: what AesCipher encrypts, the JCE decrypts
        String key = "0123456789abcdef";
        String iv = "fedcba9876543210";
        String text = new String(DATA, StandardCharsets.UTF_8);
        // The result is Base64 text, decoded below with Base64.DEFAULT, so a mismatch in padding,
        // IV or encoding fails the comparison.
        String sealed = AesCipher.getInstance().encrypt(text, key, iv, "AES/CBC/PKCS5Padding", "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"), new IvParameterSpec(iv.getBytes()));
        assertEquals(text, new String(cipher.doFinal(Base64.decode(sealed, Base64.DEFAULT)), StandardCharsets.UTF_8));
        // Empty input must come back as an empty string, not as the one padding block PKCS5 gives
        // for empty plaintext.
        assertEquals("", AesCipher.getInstance().encrypt("", key, iv, "AES/CBC/PKCS5Padding", "AES"));

        // Each byte gives two digits: 0 keeps its leading zero as "00", and 0xff prints as "ff",
        // not a signed value. The boolean only picks the letter case.
        assertEquals("00ff10ab", HashUtils.toHex(new byte[]{0, (byte) 0xff, 0x10, (byte) 0xab}, false));
        assertEquals("00FF10AB", HashUtils.toHex(new byte[]{0, (byte) 0xff, 0x10, (byte) 0xab}, true));
    }

    @Test
    public void rewriteFileReplacesTheOldContent() throws Exception {
        java.io.File file = java.io.File.createTempFile("rewrite", ".txt");
        // The second write is shorter. Overwriting in place without truncating would leave "new
        // content", and appending would give "old contentnew".
        FileUtils3.rewriteFile(file.getPath(), "old content");
        FileUtils3.rewriteFile(file.getPath(), "new");
        assertEquals("new", new String(java.nio.file.Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aJsonArrayIsReadFromItsText() throws Exception {
        String text = "[1,\"a\",{\"k\":[true,null],\"b\":2.5}]";
        // The text nests an object inside the array and an array inside the object, and holds a
        // string, a boolean, null and a double.
        JsonArray array = new JsonArray(text);
        assertEquals(3, array.length());
        assertEquals("a", array.getString(1));
        assertEquals("{\"k\":[true,null],\"b\":2.5}", array.getJsonObject(2).toString());
        // The round trip must reproduce the text exactly, keeping element order, the object's key
        // order and the number 2.5 as written.
        assertEquals(text, array.toString());
    }

    @Test
    public void strippedCharsetAndAlgorithmNamesTakeTheFailureBranches() throws Exception {
        assertNull(CompressionUtils.compressAndEncode("abc"));
        assertNull(ZipCompressor.deflateString("abc", 9, true));
        assertNull(ZipCompressor.zipString("abc"));
        // gzipCompress still succeeds here; only decoding the stream back to a string falls to the
        // empty result.
        assertEquals("", FileUtils3.gunzipToString(FileUtils3.gzipCompress(DATA)));
        assertNull(AesCipher.getInstance().decrypt("AAAA", "0123456789abcdef", "fedcba9876543210",
                "AES/CBC/PKCS5Padding", "AES"));
        assertEquals("", HashUtils.hashHex("abc", false));
        try {
            // The call must throw NoSuchAlgorithmException. An AssertionError is not that type, so
            // it escapes the catch and fails the test.
            TextCipher.encrypt("abc", "key", "iv");
            throw new AssertionError("a cipher with no transformation name");
        } catch (NoSuchAlgorithmException expected) {
            assertNotNull(expected.getMessage());
        }
    }
}
