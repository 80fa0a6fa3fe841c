/*
 * Holds shared constants in one interface: a few strings produced by StringDecoder.decode, the
 * platform file separator, and nested interfaces of int codes and decoded strings. Every field is
 * implicitly public, static and final, and every nested interface is implicitly public and static,
 * so callers read them as PathConstants.GroupN.NAME. The int fields are compile-time constants
 * that javac copies into calling classes. The String fields are computed when their own interface
 * is first initialized, so each nested interface decodes its strings separately from the outer
 * one.
 */
package unnamed;

import java.io.File;

public interface PathConstants {
    /**
     * Because decode is a method call, this is not a compile-time constant: it runs once while
     * PathConstants is initialized. An exception thrown there surfaces as
     * ExceptionInInitializerError, then as NoClassDefFoundError on later access.
     */
    String FIRST = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * File.separator depends on the host platform, a backslash on Windows and a slash elsewhere,
     * so strings joined with it differ between platforms.
     */
    String fileSeparator = File.separator;

    /**
     * Reading Group1.FIRST initializes only Group1, not PathConstants, so these two decode calls
     * run on the first access to either field.
     */
    interface Group1 {
        String FIRST = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String SECOND = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    interface Group2 {
        String FIRST = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String SECOND = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Int members like these are constant variables: reading them never triggers interface
     * initialization, and a changed value reaches other classes only after those classes are
     * recompiled.
     */
    interface Group3 {
        int FIRST = 1;
        int SECOND = 2;
    }

    interface Group4 {
        int FIRST = 1;
        int THIRD = 3;
        int SECOND = 2;
    }

    interface Group5 {
        int FIRST = 1;
    }

    interface Group6 {
        int FIRST = 1;
        int THIRD = 3;
        int SECOND = 2;
    }

    /**
     * Member names are not positions: SEVENTH holds 9 and no member holds 7 or 8, so callers must
     * compare against the named constant rather than an index or count.
     */
    interface Group7 {
        int FIRST = 1;
        int SIXTH = 6;
        int SEVENTH = 9;
        int THIRD = 3;
        int FOURTH = 4;
        int SECOND = 2;
        int FIFTH = 5;
    }

    /**
     * Codes run 1, 2, 3, 4, 8, 12 from FIRST to SIXTH, so SIXTH used directly as an index into a
     * six-element array would throw ArrayIndexOutOfBoundsException.
     */
    interface Group8 {
        int FIRST = 1;
        int SIXTH = 12;
        int THIRD = 3;
        int FOURTH = 4;
        int SECOND = 2;
        int FIFTH = 8;
    }

    interface Group9 {
        int FIRST = 1;
        int SIXTH = 6;
        int SEVENTH = 12;
        int THIRD = 3;
        int FOURTH = 4;
        int SECOND = 2;
        int FIFTH = 5;
    }

    /**
     * Names and values part ways from FIFTH on: FIFTH is 9, SIXTH 10 and SEVENTH 8, while 5 to 7
     * are unused.
     */
    interface Group10 {
        int FIRST = 1;
        int SIXTH = 10;
        int SEVENTH = 8;
        int THIRD = 3;
        int FOURTH = 4;
        int SECOND = 2;
        int FIFTH = 9;
    }

    /**
     * FIRST, SECOND and THIRD are 1, 2 and 4, which share no bits, so an OR of them such as 1 | 4
     * = 5 can be split back apart with &.
     */
    interface Group11 {
        int FIRST = 1;
        int THIRD = 4;
        int SECOND = 2;
    }

    /**
     * Values 1, 2, 4, 8 are single bits, but FIFTH is 9, which equals FIRST | FOURTH, so a bit
     * test for FOURTH also matches FIFTH.
     */
    interface Group12 {
        int FIRST = 1;
        int SIXTH = 12;
        int THIRD = 4;
        int FOURTH = 8;
        int SECOND = 2;
        int FIFTH = 9;
    }

    /**
     * SECOND is -1 and deprecated, while FOURTH is 2, so the value 2 in this group means FOURTH;
     * the remaining live codes are 1, 2 and 5.
     */
    interface Group13 {
        int FIRST = 1;
        int THIRD = 5;
        int FOURTH = 2;
        @Deprecated
        int SECOND = -1;
    }

    interface Group14 {
        int FIRST = 1;
        int SIXTH = 9;
        int SEVENTH = 12;
        int THIRD = 4;
        int FOURTH = 5;
        int SECOND = 2;
        int FIFTH = 8;
    }

    /**
     * Codes begin at 1 but then jump to 6 and 8, leaving 2 to 5 and 7 unused.
     */
    interface Group15 {
        int FIRST = 1;
        int THIRD = 8;
        int SECOND = 6;
    }

    interface Group16 {
        int FIRST = 1;
        int THIRD = 4;
        int SECOND = 2;
    }

    interface Group17 {
        int FIRST = 1;
        int SIXTH = 6;
        int SEVENTH = 7;
        int THIRD = 3;
        int FOURTH = 4;
        int SECOND = 2;
        int FIFTH = 5;
    }

    /**
     * Like every String member here, these four are built at runtime, so a switch statement cannot
     * use them as case labels.
     */
    interface AdStatistics {
        String FIRST = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String SECOND = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String THIRD = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String FOURTH = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * The three decode calls run together the first time any field of AdCounter is read.
     */
    interface AdCounter {
        String FIRST = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String SECOND = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String THIRD = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    interface Group20 {
        int FIRST = 1;
        int THIRD = 3;
        int FOURTH = 4;
        int SECOND = 2;
    }

    /**
     * Unlike every other int group here, this one starts at 0, so the zero default of an
     * unassigned int field already equals FIRST.
     */
    interface Group21 {
        int FIRST = 0;
        int SECOND = 1;
    }

    interface Group22 {
        int FIRST = 1;
    }

    interface Group23 {
        int FIRST = 1;
    }

    interface Group24 {
        int FIRST = 1;
        int THIRD = 3;
        int FOURTH = 4;
        int SECOND = 2;
    }

    interface Group25 {
        int FIRST = 1;
        int THIRD = 3;
        int FOURTH = 4;
        int SECOND = 2;
        int FIFTH = 5;
    }

    interface Group26 {
        int FIRST = 1;
        int THIRD = 3;
        int FOURTH = 4;
        int SECOND = 2;
    }

    interface Group27 {
        int FIRST = 1;
        int SIXTH = 6;
        int THIRD = 3;
        int FOURTH = 4;
        int SECOND = 2;
        int FIFTH = 5;
    }

    interface Group28 {
        int FIRST = 1;
        int THIRD = 3;
        int FOURTH = 4;
        int SECOND = 2;
    }

    /**
     * After SEVENTH = 7 the values skip one: EIGHTH is 9, NINTH 10 and TENTH 11, so no member
     * holds 8.
     */
    interface Group29 {
        int FIRST = 1;
        int SIXTH = 6;
        int EIGHTH = 9;
        int SEVENTH = 7;
        int THIRD = 3;
        int NINTH = 10;
        int FOURTH = 4;
        int SECOND = 2;
        int TENTH = 11;
        int FIFTH = 5;
    }

    interface RequestQueue2 {
        int FIRST = 1;
        int THIRD = 3;
        int SECOND = 2;
    }

    /**
     * SIXTH is 7 and SEVENTH is 6, the reverse of their name order, so ordering by value does not
     * match ordering by name.
     */
    interface Group31 {
        int FIRST = 1;
        int SIXTH = 7;
        int SEVENTH = 6;
        int THIRD = 3;
        int FOURTH = 4;
        int SECOND = 2;
        int FIFTH = 5;
    }

    interface Group32 {
        int FIRST = 1;
        int SIXTH = 6;
        int THIRD = 3;
        int FOURTH = 4;
        int SECOND = 2;
        int FIFTH = 5;
    }

    interface AdSwitch {
        int FIRST = 1;
        int SIXTH = 6;
        int THIRD = 3;
        int FOURTH = 4;
        int SECOND = 2;
        int FIFTH = 5;
    }

    interface Group34 {
        int FIRST = 1;
        int SIXTH = 6;
        int THIRD = 3;
        int FOURTH = 4;
        int SECOND = 2;
        int FIFTH = 5;
    }

    interface Group35 {
        int FIRST = 1;
        int THIRD = 3;
        int SECOND = 2;
    }

    interface Group36 {
        int FIRST = 1;
        int SECOND = 2;
    }

    interface Group37 {
        int FIRST = 1;
        int THIRD = 3;
        int FOURTH = 4;
        int SECOND = 2;
        int FIFTH = 5;
    }

    /**
     * FIFTH and SIXTH both equal 5, so the two cannot be told apart by value and cannot both
     * appear as case labels in one switch. THIRD, FIFTH and EIGHTH are deprecated, so using them
     * still compiles but draws a compiler warning.
     */
    interface Group38 {
        int FIRST = 1;
        int SIXTH = 5;
        @Deprecated
        int EIGHTH = 7;
        int SEVENTH = 6;
        @Deprecated
        int THIRD = 3;
        int NINTH = 8;
        int FOURTH = 4;
        int SECOND = 2;
        int ELEVENTH = 10;
        int TWELFTH = 11;
        int TENTH = 9;
        @Deprecated
        int FIFTH = 5;
    }

    /**
     * Values start at 2 and no member holds 1. THIRD is 9, and from NINTH on each value is one
     * above its ordinal, as NINTH is 10 and FOURTEENTH is 15.
     */
    interface StrategyApi {
        int FIRST = 2;
        int SIXTH = 6;
        int EIGHTH = 8;
        @Deprecated
        int SEVENTH = 7;
        int THIRTEENTH = 14;
        @Deprecated
        int THIRD = 9;
        int NINTH = 10;
        int FOURTH = 4;
        int SECOND = 3;
        int ELEVENTH = 12;
        int TWELFTH = 13;
        int TENTH = 11;
        int FIFTH = 5;
        int FOURTEENTH = 15;
    }

    /**
     * Values are scattered between 1 and 27 and skip numbers such as 3 and 9, so a lookup keyed by
     * these codes needs a map or a switch rather than a dense array.
     */
    interface Group40 {
        int FIRST = 1;
        int SIXTH = 7;
        int EIGHTH = 8;
        int SEVENTH = 22;
        int THIRTEENTH = 20;
        int THIRD = 4;
        int NINTH = 12;
        int SIXTEENTH = 26;
        int FOURTH = 5;
        int SECOND = 2;
        int EIGHTEENTH = 27;
        int FIFTEENTH = 23;
        int SEVENTEENTH = 25;
        int ELEVENTH = 16;
        int TWELFTH = 17;
        int TENTH = 15;
        int FIFTH = 6;
        int FOURTEENTH = 21;
    }

    /**
     * Codes start at 3 and skip 4, and SIXTH is 22 while TWELFTH is 23, so neither the first nor
     * the last name marks the smallest or largest value.
     */
    interface Group41 {
        int FIRST = 3;
        int SIXTH = 22;
        int EIGHTH = 10;
        int SEVENTH = 9;
        int THIRD = 6;
        int NINTH = 11;
        int FOURTH = 7;
        int SECOND = 5;
        int ELEVENTH = 13;
        int TWELFTH = 23;
        int TENTH = 12;
        int FIFTH = 8;
    }

    /**
     * All twenty-four decode calls run together the first time any field of Group42 is read, so
     * one failing call makes every field of this interface unreadable. THIRD is deprecated.
     */
    interface Group42 {
        String FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SECOND = StringDecoder.decode(new byte[]{},
                new byte[]{});
        @Deprecated
        String THIRD = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String FOURTH = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String FIFTH = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String SIXTH = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String SEVENTH = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String EIGHTH = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String NINTH = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String TENTH = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String ELEVENTH = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String TWELFTH = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String THIRTEENTH = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String FOURTEENTH = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String FIFTEENTH = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String SIXTEENTH = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String SEVENTEENTH = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String EIGHTEENTH = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String NINETEENTH = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String TWENTIETH = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String TWENTY_FIRST = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String TWENTY_SECOND = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String TWENTY_THIRD = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String TWENTY_FOURTH = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Initialized separately from Group42 and Group44, so reading these two fields does not run
     * the decode calls of neighbouring groups.
     */
    interface Group43 {
        String FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SECOND = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    interface Group44 {
        String FIRST = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String SECOND = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * The eighteen decode calls run in declaration order during initialization of Group45, and
     * each field holds its result from then on.
     */
    interface Group45 {
        String FIRST = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
        String THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});
        String FOURTH = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String FIFTH = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String SIXTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SEVENTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EIGHTH = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String NINTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TENTH = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String ELEVENTH = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String TWELFTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String THIRTEENTH = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String FOURTEENTH = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String FIFTEENTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SIXTEENTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SEVENTEENTH = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String EIGHTEENTH = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
