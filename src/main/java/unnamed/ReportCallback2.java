/*
 * Callback contract for reporting events, errors and custom values; reportEvent returns an int to
 * its caller, and DEFAULT_KEY is a constant computed once when the interface is initialized.
 */
package unnamed;

public interface ReportCallback2 {
    String DEFAULT_KEY = StringDecoder.decode(new byte[]{},new byte[]{});

    public int reportEvent(String eventName, String strVal, String reserver, boolean realtime, boolean isAudit);

    void reportError(String eventName, String reserved, String errorMessage);

    void reportCustom(String eventName, String strVal, String reserved, int intVal, String reserved1);

}
