/*
 * Maps a URL or a bare extension to a MIME type through Android's MimeTypeMap. For a URL, it first
 * cuts away the fragment, the query and the directory part, then takes the text after the last
 * dot.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

public class MimeTypes
{
    public static String getFileExtension(String url)
    {
        // Lowercasing runs before the emptiness check, so the extension is matched in lower case,
        // and a null url fails here instead of reaching isEmpty.
        url = url.toLowerCase();

        if (!TextUtils.isEmpty(url))
        {
            int hashCharIndex = url.lastIndexOf('#');

            // The fragment is cut before the query; for example "docs/A.PDF?x=1#top" becomes
            // "docs/a.pdf?x=1", then "docs/a.pdf", then "a.pdf", giving "pdf".
            if (hashCharIndex > 0)
            {
                url = url.substring(0, hashCharIndex);
            }

            int querySymbolIndex = url.lastIndexOf('?');

            if (querySymbolIndex > 0)
            {
                url = url.substring(0, querySymbolIndex);
            }

            int slashIndex = url.lastIndexOf('/');

            if (slashIndex >= 0)
            {
                url = url.substring(slashIndex + 1);
            }

            if (!url.isEmpty())
            {
                int dotIndex = url.lastIndexOf('.');

                // With no dot the result is an empty string, a trailing dot also yields empty, and
                // "backup.tar.gz" yields only "gz".
                if (dotIndex >= 0)
                {
                    return url.substring(dotIndex + 1);
                }
            }

        }
        return "";
    }

    public static String getMimeTypeFromUrl(String url)
    {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypes.getFileExtension(url));
    }

    public static String getMimeTypeFromExtension2(String extension)
    {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
