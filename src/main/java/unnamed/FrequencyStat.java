/*
 * Holds a recent count and a percentage string, which fastjson maps to JSON keys of the same
 * names, plus a readable toString.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class FrequencyStat {

    @JSONField(name = "recentTimes")
    public int recentTimes;
    @JSONField(name = "beyondPercent")
    public String beyondPercent;

    @Override
    public String toString() {
        return StringCipher.decode(new byte[]{},
                new byte[]{}) + recentTimes + StringCipher.decode(new byte[]{},
                new byte[]{}) + beyondPercent + "'}";
    }
}
