/*
 * Static helpers for the text encoding: encode gives plain Base64, encodeCompressed gives gzip
 * then Base64, and decode tells them apart by gzip's magic bytes after Base64 decoding.
 */
package com.talratra.guang.convert;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

/**
 * Payload encoding of the ad framework's protocol: text as Base64 of its UTF-8 bytes, optionally gzipped first.
 * decode undoes both forms.
 */
public final class Convert {

    private Convert() {
    }

    public static String encode(String text) {
        // Null text encodes to an empty string, which decode maps back to empty, not null.
        if (text == null) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String encode(JSONObject json) {
        return encode(json.toString());
    }

    public static String encodeCompressed(JSONObject json) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // try-with-resources closes the gzip stream, writing its trailer, before the buffer is
        // read; reading out inside the try would give truncated data.
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // On a compression error the plain Base64 form is returned, which decode still reads.
            return encode(json);
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static String decode(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return "";
        }
        byte[] bytes = Base64.decode(encoded, Base64.NO_WRAP);
        // Gzip data starts with 0x1f 0x8b: bytes 1f 8b 08 ... are inflated, while plain JSON
        // starting with '{' (0x7b) is returned as is.
        if (bytes.length > 1 && (bytes[0] & 0xff) == 0x1f && (bytes[1] & 0xff) == 0x8b) {
            try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes))) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                bytes = out.toByteArray();
            } catch (IOException e) {
                // A corrupt gzip body becomes IllegalArgumentException; Base64.decode also throws
                // IllegalArgumentException on bad Base64.
                throw new IllegalArgumentException(e);
            }
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** Encryption of single values (device ids, the app secret): the same text encoding. */
    public static String aEn1(String text) {
        return encode(text);
    }

    public static String aDe1(String encoded) {
        return decode(encoded);
    }
}
