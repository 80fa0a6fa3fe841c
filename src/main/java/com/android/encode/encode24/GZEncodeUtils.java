/*
 * Compresses text with GZIP and carries it as single-line Base64, and turns such Base64 back into
 * text. aEn3 encodes UTF-8, gzips, then Base64-encodes without line breaks, and aDe3 undoes the
 * same steps in reverse order. Bad Base64 and non-gzip data are caught during decoding, not
 * thrown.
 */
package com.android.encode.encode24;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import android.util.Base64;

/**
 * Body encoding of the account server's protocol: aEn3 gzips the UTF-8 text and gives it as Base64, aDe3 undoes it
 * (text that is not in this form decodes to "").
 */
public final class GZEncodeUtils {

    private GZEncodeUtils() {
    }

    /**
     * A null text throws NullPointerException at getBytes.
     */
    public static String aEn3(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The gzip stream must be closed, here by try-with-resources, before out is read, because
        // close writes the last deflated data and the gzip trailer; reading inside the block would
        // give truncated output.
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Writing into a ByteArrayOutputStream does no real I/O, so this is turned unchecked
            // and callers need no throws clause.
            throw new IllegalStateException(e);
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static String aDe3(String encoded) {
        // Base64.decode throws IllegalArgumentException for malformed input, and the
        // GZIPInputStream constructor throws IOException when the header is not gzip, so both
        // failures reach the catch below.
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(encoded, Base64.NO_WRAP)))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // Bytes are decoded only after everything is read, because one UTF-8 character can
            // span two buffer reads.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException | IllegalArgumentException e) {
            return "";
        }
    }
}
