/*
 * Parses the response text and maps its data object onto an UpdateInfo.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Reads the update server's answer: like the app's other servers it carries its data under the (hidden) data
 * key, a JSON object with UpdateInfo's properties.
 */
public class UpdateResponseParser extends ResponseParser {
    @Override
    public UpdateInfo parse(String response) {
        // A missing data object gives null rather than an exception, but text that is not a JSON
        // object is not caught here.
        JSONObject data = JSON.parseObject(response).getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return data == null ? null : data.toJavaObject(UpdateInfo.class);
    }
}
