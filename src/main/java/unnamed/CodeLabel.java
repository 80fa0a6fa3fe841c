/*
 * Mutable pair of an integer code and a text label, filled either through setters or by the
 * two-argument constructor. toString joins both with decoded text pieces and a closing "'}".
 */
package unnamed;

public class CodeLabel {

    private int code;

    private String label;

    public CodeLabel() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return StringCipher.decode(new byte[0], new byte[0]) + code + StringCipher.decode(new byte[0], new byte[0]) + label + "'}";
    }

    public CodeLabel(int code, String label) {
        this.code = code;
        this.label = label;
    }
}
