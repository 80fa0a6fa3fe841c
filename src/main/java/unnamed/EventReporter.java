/*
 * Records analytics events by writing them to the EventTracker2 singleton, either directly or on a
 * background thread. It also sends a request built with BaseReporter's newRequest, and the
 * response to that request is only logged.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class EventReporter extends BaseReporter {
  public EventReporter(Context context) {
    super(context);
  }

  @Override
  public String getBaseUrl() {
    return StringCipher.decode(new byte[]{}, new byte[]{});
  }

  private void doReportEvent(String eventName, JSONObject params) {
    reportEvent(eventName, params);
  }

  public void reportEvent(String eventName, JSONObject params) {
    EventTracker2.getInstance(context).write(eventName, params);
  }

  public void loadAd(String adUnitId) {
    newRequest()
        .setUrl(adUnitId)
        .setMethod(0)
        .setParams(null)
        .setSuccessListener(response -> {
          LogUtil.infoLog(null, StringCipher.decode(new byte[]{}, new byte[]{}));
        })
        .build().request();
  }

  public void reportEventAsync(String eventName, JSONObject params) {
    // The lambda captures eventName and params, so the same JSONObject is written later on the
    // background thread; callers should not change it after this call.
    ThreadDispatcher.runOnBackground(() -> doReportEvent(eventName, params));
  }
}
