package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class RemoteApi extends BaseReporter  {
    private  final  String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    public RemoteApi(Context context) {
        super(context);
    }

    // request method code 1
    public void postJson(Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        newRequest().url(url).
                listener(listener).
                errorListener(errorListener).method(1).build().submit();
    }
    // request method code 0
    public void getJson(Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        newRequest().url(url).
                listener(listener).
                errorListener(errorListener).method(0).build().submit();
    }

    @Override
    public String getBaseUrl() {
        return  StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
