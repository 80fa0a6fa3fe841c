package unnamed;

import com.alibaba.fastjson.JSON;

/** Reads the update server's answer: a JSON object with UpdateInfo's properties. */
public class UpdateResponseParser extends ResponseParser {
    @Override
    public UpdateInfo parse(String response) {
        return JSON.parseObject(response, UpdateInfo.class);
    }
}
