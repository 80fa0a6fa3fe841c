/*
 * Combines AppLifecycle and ExtraSettings into one type and adds a single constant built by
 * StringDecoder.
 */
package unnamed;

public interface AdSettings extends AppLifecycle, ExtraSettings {
    String value = StringDecoder.decode(new byte[] {}, new byte[] {});
}
