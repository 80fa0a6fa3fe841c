/*
 * Persists one JSONObject as a string under a single key in a PrefsStore2 file opened with the
 * application context. saveJson overwrites that key, and loadJson parses it back. Both time their
 * work and print only when the time taken passes a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json file local persistence
 */
public class JsonStore {
    private final PrefsStore2 cache;
    public JsonStore(){
        cache = new PrefsStore2(AppBootstrap.getApplication(),
        StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * jsonObject must be non-null, because toString() is called on it directly.
     */
    public void saveJson(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        cache.putString(StringDecoder.decode(new byte[]{},
                new byte[]{}), jsonObject.toString());
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if(totalTime > 1708420016625L){
            System.out.println(totalTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JSONObject loadJson() {
        long startTime = System.currentTimeMillis();
        String jsonStr = cache.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = null;
        // An empty or missing stored value yields a new empty JSONObject, but text that fails to
        // parse yields null after the stack trace is printed, so callers must handle null.
        if(!TextUtils.isEmpty(jsonStr)){
            try {
                jsonObject = new JSONObject(jsonStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            jsonObject = new JSONObject();
        }
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if(totalTime > 1708420016625L){
            System.out.println(totalTime +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return jsonObject;
    }
}
