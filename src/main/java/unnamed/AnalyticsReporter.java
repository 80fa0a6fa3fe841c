/*
 * Each public helper pairs a stage label with an optional answer and passes both to report. report
 * builds one JSON object from them and hands it to AppBootstrap.reportEventWithData.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the stages of the permission screen to the statistics: the screen shown (2.1 storage, 2.2 phone state),
 * each permission's answer and the screen closed (3).
 */
public class AnalyticsReporter {

    private AnalyticsReporter() {
    }

    /**
     * result is a Boolean object so that null can mean "no answer"; stage-only reports then leave
     * out the second field.
     */
    private static void report(String stage, Boolean result) {
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stage);
            if (result != null) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppBootstrap.reportEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
    }

    public static void reportStage21() {
        report("2.1", null);
    }

    public static void reportStage22() {
        report("2.2", null);
    }

    public static void reportPhase211(boolean granted) {
        report("2.1.1", granted);
    }

    public static void reportPhase221(boolean granted) {
        report("2.2.1", granted);
    }

    public static void reportStage3(boolean finished) {
        report("3", finished);
    }
}
