/*
 * Plain data holder of three string lists; any of them may be null when unset.
 */
package unnamed;

import java.util.List;

/**
 * Three string lists of the server's config: keywords, domains and packages.
 */
public class AppListConfig {

    /**
     * Public and mutable, filled directly by whoever parses the config.
     */
    public List<String> keywords;
    public List<String> domains;
    public List<String> packages;
}
