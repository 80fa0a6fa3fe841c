/*
 * Plain holder of seven public string fields, all null until a caller sets them.
 */
package unnamed;

/**
 * Extra fields of an account request.
 */
public class ExtraParams {

    public String source;
    public String channel;
    public String type;
    public String value;
    public String extra;
    public String scene;
    public String tag;
}
