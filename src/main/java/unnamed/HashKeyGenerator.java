/*
 * Makes a key from the decimal text of the input's hashCode. For example, "abc" has hashCode 96354
 * and gives the key "96354". A null input throws.
 */
package unnamed;

public class HashKeyGenerator implements Generator {

  @Override
  public String generate(String param) {
    return String.valueOf(param.hashCode());
  }
}
