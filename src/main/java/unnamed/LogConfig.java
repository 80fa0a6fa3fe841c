/*
 * Immutable settings built through Builder. Each builder setter stores one value and returns the
 * builder for chaining, and build copies all four values into a new LogConfig.
 */
package unnamed;

/** Settings of the app log (Logger3): debug build, log type, level and the secret its files are written with. */
public class LogConfig {
    /**
     * The fields are final and package-private, so code in this package, such as LogInterceptor
     * subclasses, reads them directly.
     */
    final boolean debug;
    final int type;
    final int level;
    final String secret;

    private LogConfig(Builder builder) {
        debug = builder.debug;
        type = builder.type;
        level = builder.level;
        secret = builder.secret;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Values left unset default to false, 0 and null.
         */
        private boolean debug;
        private int type;
        private int level;
        private String secret;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setSecret(String secret) {
            this.secret = secret;
            return this;
        }

        /**
         * Each call creates a new instance. Changes made to the builder afterwards do not affect
         * configs that were already built.
         */
        public LogConfig build() {
            return new LogConfig(this);
        }
    }
}
