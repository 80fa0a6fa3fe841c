/*
 * Returns its argument unchanged, or an empty string when the argument is null.
 */
package unnamed;

/**
 * protobuf 的字符串字段不收 null：把 null 换成空串。
 */
public final class ProtoStringWrapper {
    private ProtoStringWrapper() {
    }

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
