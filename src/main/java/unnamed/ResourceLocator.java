/*
 * A lazily created singleton that strips a URL down to its path without the leading slash. It then
 * searches a directory tree for a file whose name ends that path.
 */
package unnamed;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class ResourceLocator {
    private static volatile ResourceLocator instance;

    public static ResourceLocator getInstance() {
        if (instance == null) {
            synchronized (ResourceLocator.class) {
                if (instance == null) {
                    instance = new ResourceLocator();
                }
            }
        }
        return instance;
    }

    public String extractPath(String url) {
        String path = "";
        try {
            path = new URL(url).getPath();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (!path.startsWith("/")) {
            return path;
        }
        if (path.length() == 1) {
            return path;
        }
        return path.substring(1);
    }

    /**
     * Matches by suffix, so for "a/b.png" a file named b.png anywhere in the tree counts, and so
     * does one named png. Subdirectories are searched as they appear in the listing, and the first
     * hit wins; otherwise null is returned. The original URL is passed down and extracted again at
     * each level.
     */
    public File findFile(File searchDir, String path) {
        String relativePath = extractPath(path);
        if (searchDir.isDirectory()) {
            for (File child : searchDir.listFiles()) {
                if (child.isDirectory()) {
                    File found = findFile(child, path);
                    if (found != null) {
                        return found;
                    }
                } else if (relativePath.endsWith(child.getName())) {
                    return child;
                }
            }
            return null;
        } else if (relativePath.endsWith(searchDir.getName())) {
            return searchDir;
        } else {
            return null;
        }
    }
}
