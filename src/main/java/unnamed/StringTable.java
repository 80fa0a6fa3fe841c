/*
 * Defines fifty-eight String constants, and each one gets its value when the interface is
 * initialized, by passing a pair of byte arrays to StringDecoder.decode instead of using a
 * literal. A value that comes from a method call is not a compile-time constant, so code that
 * reads one of these fields must reach this interface at runtime. That first access initializes
 * the interface, which runs every decode call in declaration order before any value is returned.
 * After that nothing here changes, because every field is final.
 */
package unnamed;

/**
 * Interface fields are implicitly public, static and final, so the modifiers written on each line
 * add nothing. No field can be reassigned, and only the arrays given to decode determine its
 * value.
 */
public interface StringTable {
  /**
   * If decode throws during this initializer, the JVM wraps the exception in an
   * ExceptionInInitializerError. Every later use of the interface then fails with
   * NoClassDefFoundError, so one failing call makes all the constants unreachable, not just this
   * one.
   */
  public static final String encodedText01 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText02 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText03 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText04 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText05 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText06 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText07 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText08 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText09 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText10 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText11 = StringDecoder.decode(new byte[] {}, new byte[] {});

  /**
   * Each array creation expression makes a new array, so no two initializers pass the same array
   * object to decode.
   */
  public static final String encodedText12 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText13 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText14 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText15 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText16 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText17 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText18 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText19 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText20 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText21 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText22 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText23 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText24 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText25 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText26 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText27 = StringDecoder.decode(new byte[] {}, new byte[] {});

  /**
   * These fields are not constant variables, so they cannot be used as switch case labels or in
   * annotation values. The compiler also will not inline or fold them into other classes, so
   * changing one takes effect without recompiling the code that reads it.
   */
  public static final String encodedText28 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText29 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText30 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText31 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText32 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText33 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText34 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText35 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText36 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText37 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText38 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText39 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText40 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText41 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText42 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText43 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText44 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText45 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText46 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText47 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText48 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText49 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText50 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText51 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText52 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText53 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText54 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText55 = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String encodedText56 = StringDecoder.decode(new byte[] {}, new byte[] {});

  /**
   * A new constant added here follows the same pattern. It adds one more decode call to interface
   * initialization, and that call runs whether or not the new field is ever read.
   */
  public static final String encodedText57 = StringDecoder.decode(new byte[] {}, new byte[] {});

  /**
   * As the last initializer, this runs only after all earlier calls have returned without
   * throwing. Its value stays fixed for as long as this interface stays loaded by its class
   * loader.
   */
  public static final String encodedText58 = StringDecoder.decode(new byte[] {}, new byte[] {});
}
