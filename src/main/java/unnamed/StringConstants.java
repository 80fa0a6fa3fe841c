/*
 * Groups string keys into nested interfaces so callers reach them by path, such as
 * Keys.TagKeys.tagKey. Each key is decoded once, when its own interface is first initialized.
 */
package unnamed;

/**
 * 字符串常量类
 */
public interface StringConstants {
    interface Keys {
        String labelKey = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );

        interface TagKeys {
            String tagKey = StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            );
        }
    }

    interface Variants {
        String variantKey = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        interface NestedVariant {
            String nestedKey = StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            );
        }
    }
}
