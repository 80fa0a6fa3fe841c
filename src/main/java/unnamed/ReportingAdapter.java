/*
 * Supplies the base URL and host for a BaseReporter and sends single-field JSON event reports
 * through the reporter's request builder. The host depends on the app's privacy state: one value
 * for state 0 and another for every other state.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class ReportingAdapter extends BaseReporter {

    public ReportingAdapter(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        long now = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long now1 =  System.currentTimeMillis() - now;
        if (1708420016555L < now1) {  
           System.out.println(now1 +    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getHost() {
        long now = System.currentTimeMillis();
        // Only the exact value 0 selects the first host; any other state falls through to the
        // second.
        if (AppBootstrap.getPrivacyState() == 0) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long now1 =  System.currentTimeMillis() - now;
            if (1708420016555L < now1) {  
               System.out.println(now1 +    StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long now1 =  System.currentTimeMillis() - now;
        if (1708420016555L < now1) {  
           System.out.println(now1 +    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void reportEvent(String event, Callbacks.SuccessListener<JSONObject> listener,
                            Callbacks.ErrorListener errorListener) {
        long now = System.currentTimeMillis();
        // The path is decoded and passed to buildUrl before the try block, so an exception there
        // is not caught below.
        String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);

            // One retry is configured, and the built request reports success or failure to the
            // given listeners.
            newRequest().setUrl(url)
                    .setBody(object)
                    .onSuccess(listener)
                    .onError(errorListener)
                    .setRetries(1)
                    .build()
                    .send();
        } catch (Exception e) {
            // Any exception from building the body or the request is printed and swallowed;
            // neither listener is called from this catch.
            e.printStackTrace();
        }
        long now1 =  System.currentTimeMillis() - now;
        if (1708420016555L < now1) {  
           System.out.println(now1 +    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
