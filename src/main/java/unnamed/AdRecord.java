/*
 * Holds a mutable int value and String name pair, set either through the two-argument constructor
 * or through the setters. Each accessor and toString reads the clock before and after its work.
 * The elapsed time only decides whether an extra line is printed, and it never changes the value
 * returned or stored.
 */
package unnamed;

public class AdRecord {
    /**
     * Stays 0 when the no-argument constructor is used and setValue is never called.
     */
    private int value;
    /**
     * Stays null unless set. The setters accept null without any check.
     */
    private String name;

    // A no-argument constructor
    public AdRecord() {
    }

    // An all-argument constructor that initializes the name and value fields
    public AdRecord(int value, String name) {
        this.value = value;
        this.name = name;
    }

    // Getter for value field
    public int getValue() {
        // The return value is read between the two clock reads, so the timing branch below cannot
        // change what the caller gets.
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.value;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016515L) {
            System.out.println((currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return i;
    }

    // Setter for value field
    public void setValue(int value) {
        long currentTimeMillis = System.currentTimeMillis();
        this.value = value;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016515L) {
            System.out.println((currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void setName(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.name = str;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016515L) {
            System.out.println((currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    // Getter for name field
    public String getName() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.name;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016515L) {
            System.out.println((currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        // A null name shows up as the text "null" in the result, and the string always ends with
        // the literal "'}".
        String str = StringDecoder.decode(new byte[0], new byte[0]) + this.value + StringDecoder.decode(new byte[0], new byte[0]) + this.name + "'}";
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016515L) {
            System.out.println((currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }
}
