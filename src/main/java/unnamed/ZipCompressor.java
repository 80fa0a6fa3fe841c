/*
 * Converts strings to and from compressed bytes in two formats: raw Deflater/Inflater streams, and
 * a zip archive holding a single entry. Every method encodes or decodes text with the shared
 * CHARSET, so both ends of a round trip use it. Failures are printed and become a null return.
 * Null input, and an empty string for the two compressing methods, also gives null.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipCompressor {
    /**
     * Charset name for every encode and decode here. getBytes, new String and toString throw
     * UnsupportedEncodingException if the platform lacks it.
     */
    public static final String CHARSET = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static byte[] deflateString(String source, int level, boolean noHeader) {
        if (TextUtils.isEmpty(source))
            return null;
        try {

            byte[] src = source.getBytes(CHARSET);
            // The output buffer is the input length plus 10 plus a quarter of it rounded up, so
            // 100 bytes give 100 + 10 + 25 = 135.
            byte[] dest = new byte[src.length + 10 + new Double(Math.ceil(src.length * 0.25f)).intValue()];// 压缩后的内存大小
            // level is a Deflater level (0 to 9, or -1 for the default). noHeader true writes raw
            // deflate without the zlib header and checksum, and inflateToString must be called
            // with the same flag.
            Deflater compresser = new Deflater(level, noHeader);
            compresser.setInput(src);// 要压缩的数据
            compresser.finish();
            // 压缩数据
            int compressedLength = compresser.deflate(dest);
            compresser.end();
            // A single deflate call fills dest, and only the number of bytes it reports are kept.
            return Arrays.copyOf(dest, compressedLength);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String inflateToString(byte[] src, int level, boolean noHeader) {
        if (src == null)
            return null;
        try {
            // Output is gathered in chunks of this size, so the inflated text is not limited to
            // one buffer.
            int length = 2955;
            // 解压缩
            Inflater inflater = new Inflater(noHeader);
            inflater.setInput(src);
            byte[] result = new byte[length];// 存放解压后的数据
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int resultLength;
            // inflate returns 0 once the stream is finished or needs more input or a dictionary,
            // which ends the loop.
            while ((resultLength = inflater.inflate(result)) > 0) {
                out.write(result, 0, resultLength);
            }
            inflater.end();
            return new String(out.toByteArray(), CHARSET);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String unzipToString(byte[] unZip) {
        if (unZip == null)
            return null;
        ZipInputStream zipInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        ByteArrayInputStream byteArrayInputStream = null;
        String outString = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            byteArrayInputStream = new ByteArrayInputStream(unZip);
            zipInputStream = new ZipInputStream(byteArrayInputStream);
            // Positions the stream at the first entry, and only that entry's bytes are read.
            zipInputStream.getNextEntry();
            // 读取的内容
            byte[] buffer = new byte[1024];
            int offset = -1;
            while ((offset = zipInputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, offset);
            }
            // outString stays null if reading fails, and that null is what the caller gets back.
            outString = byteArrayOutputStream.toString(CHARSET);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipInputStream != null) {
                try {
                    zipInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (byteArrayInputStream != null) {
                try {
                    byteArrayInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {

                    e.printStackTrace();
                }
            }
        }
        return outString;
    }

    public static byte[] zipString(String outString) {
        if (TextUtils.isEmpty(outString))
            return null;
        ZipOutputStream outputStream = null;
        ByteArrayOutputStream byteArrayOutputStream;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            outputStream = new ZipOutputStream(byteArrayOutputStream);
            // The single entry is named from StringDecoder. unzipToString reads the first entry
            // whatever its name.
            ZipEntry zipEntry = new ZipEntry(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            outputStream.putNextEntry(zipEntry);
            outputStream.write(outString.getBytes(CHARSET));
            outputStream.closeEntry();
        } catch (IOException e) {
            e.printStackTrace();
            // The finally block still closes the zip stream before this null is returned.
            return null;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // the zip stream is closed first so the archive is complete
        return byteArrayOutputStream.toByteArray();
    }
}
