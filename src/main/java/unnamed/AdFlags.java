/*
 * Holds two process-wide static boolean flags, both false until assigned.
 */
package unnamed;

public class AdFlags {
    public static boolean flagOne;
    public static boolean flagTwo;
}
