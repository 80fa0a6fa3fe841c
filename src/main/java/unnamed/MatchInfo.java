/*
 * Fastjson-mapped record of a match result, with each field bound to a JSON key by @JSONField.
 * toString joins decoded label strings with the field values.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class MatchInfo {
    @JSONField(
            name = "isMatch"
    )
    public int isMatch;
    @JSONField(
            name = "testName"
    )
    public String testName;
    @JSONField(
            name = "owner"
    )
    public String owner;

    public MatchInfo() {
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isMatch + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.owner + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.testName + '\'' + '}';
    }
}
