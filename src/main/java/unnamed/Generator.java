/*
 * Single-method contract turning one input string into a generated string.
 */
package unnamed;

public interface Generator {

    String generate(String original);

}
