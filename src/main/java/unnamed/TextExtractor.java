/*
 * Returns the text that follows a start marker, cut at an end marker when one lies after the
 * content start; returns null when there is no start marker.
 */
package unnamed;

public class TextExtractor {

    public static String extractContent(String source) {
        String startTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        int startIndex = source.indexOf(startTag);
        if (startIndex != -1) {
            String endTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            int endIndex = source.indexOf(endTag);
            if (endIndex != -1) {
                // Content begins 6 characters after the start marker; for example, with startIndex
                // 4 and endIndex 25, this returns characters 10 to 24.
                int contentStart = startIndex + 6;
                if (contentStart < endIndex) {
                    return source.substring(contentStart, endIndex);
                } else {
                    // The first end marker lies at or before the content start, so the last
                    // occurrence of a second marker is tried instead.
                    endTag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    endIndex = source.lastIndexOf(endTag);
                    if (endIndex != -1) {
                        if (contentStart < endIndex) {
                            return source.substring(contentStart, endIndex);
                        }
                    }
                }
            }
            // With no usable end marker, everything after the content start is returned; a source
            // shorter than startIndex + 6 makes substring throw.
            return source.substring(startIndex + 6);
        }
        return null;
    }
}
