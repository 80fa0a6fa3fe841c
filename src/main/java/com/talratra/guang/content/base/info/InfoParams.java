/*
 * Immutable load parameters made only through newBuilder: build copies the builder's fields into
 * the private constructor, so later builder changes don't affect an InfoParams already built. Only
 * channelId is required at creation; unset options keep null for the sub-channel and listener and
 * 0 for timeout and page size, and nothing here validates them.
 */
package com.talratra.guang.content.base.info;

/** Parameters of an info-feed load: channel, Baidu sub-channel, timeout, page size and the listener. */
public class InfoParams {
    private final String channelId;
    private final String baiduSubChannelId;
    private final int requestTimeout;
    private final int pageSize;
    private final InfoListener listener;

    private InfoParams(Builder builder) {
        this.channelId = builder.channelId;
        this.baiduSubChannelId = builder.baiduSubChannelId;
        this.requestTimeout = builder.requestTimeout;
        this.pageSize = builder.pageSize;
        this.listener = builder.listener;
    }

    public static Builder newBuilder(String channelId) {
        return new Builder(channelId);
    }

    public String getChannelId() {
        return channelId;
    }

    public String getBaiduSubChannelId() {
        return baiduSubChannelId;
    }

    public int getRequestTimeout() {
        return requestTimeout;
    }

    public int getPageSize() {
        return pageSize;
    }

    public InfoListener getListener() {
        return listener;
    }

    /**
     * Each setter returns the same builder, so calls chain; repeating one keeps the last value,
     * and build can be called again to make more InfoParams from the same state.
     */
    public static final class Builder {
        private final String channelId;
        private String baiduSubChannelId;
        private int requestTimeout;
        private int pageSize;
        private InfoListener listener;

        private Builder(String channelId) {
            this.channelId = channelId;
        }

        public Builder baiduSubChannelId(String id) {
            this.baiduSubChannelId = id;
            return this;
        }

        /**
         * Stored as given: zero or negative values pass through unchecked.
         */
        public Builder requestTimeout(int millis) {
            this.requestTimeout = millis;
            return this;
        }

        public Builder pageSize(int size) {
            this.pageSize = size;
            return this;
        }

        public Builder listener(InfoListener listener) {
            this.listener = listener;
            return this;
        }

        public InfoParams build() {
            return new InfoParams(this);
        }
    }
}
