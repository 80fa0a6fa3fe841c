/*
 * The header carries ordinals, so NORMAL sends 0 and GZ_REVIEW_FORCE 1; reordering the constants
 * changes what is sent.
 */
package com.syvetor.web.webviewcache;

/**
 * How a web resource's response is cached, sent as the ordinal in a request header: as the server says
 * (NORMAL), or kept whatever the server's cache headers say (GZ_REVIEW_FORCE).
 */
public enum GZCacheType {
    NORMAL,
    GZ_REVIEW_FORCE
}
