/*
 * Groups shared constants into three nested interfaces: string keys and a default tag, each
 * decoded by StringDecoder when its interface is initialized, plus three integer states.
 */
package unnamed;

public interface ConfigKeys
{
    public interface Keys
    {
        /**
         * Because each key is computed at class initialization rather than being a literal, these
         * strings are not compile-time constants and cannot serve as switch case labels.
         */
        public static final String KEY_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String KEY_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String KEY_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String KEY_SLOT = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String KEY_TOKEN = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String KEY_SOURCE = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String KEY_EXTRA = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public interface States
    {
        public static final int STATE_IDLE = 0;

        public static final int STATE_LOADING = 1;

        public static final int STATE_LOADED = 2;

    }

    public interface Tags
    {
        public static final String TAG_DEFAULT = StringDecoder.decode(new byte[]{}, new byte[]{});

    }
}
