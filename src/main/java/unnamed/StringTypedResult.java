/*
 * Typed value holder whose payload is a String; each constructor passes its type and data straight
 * to ValueHolder2.
 */
package unnamed;

public class StringTypedResult extends ValueHolder2<String> {

    public static final int DEFAULT_TYPE = 0;

    public StringTypedResult() {
    }

    public StringTypedResult(int type) {
        super(type);
    }

    public StringTypedResult(int type, String data) {
        super(type, data);
    }
}
