/*
 * Parses a fixed JSON string into a BottomAdPoolConfig, passes it to the callback on the calling
 * thread, and prints the elapsed milliseconds when over a threshold.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

/**
 * 描述：加载底部广告配置。
 */
public class BottomAdConfigLoader {
    private final String configJson = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public void loadConfig(ResultCallback4<BottomAdPoolConfig> resultCallback4) {
        long t1 = System.currentTimeMillis();
        BottomAdPoolConfig bottomAdPoolConfig = JSON.parseObject(configJson, BottomAdPoolConfig.class);
        // A null callback discards the parsed result.
        if (resultCallback4 != null) {
            resultCallback4.onSuccess(bottomAdPoolConfig);
        }
        // Measured after onSuccess, so the callback's own time counts.
        long t2 = System.currentTimeMillis();
        long t = t2 - t1;
        if (t > 1708420016455L) {
            System.out.println(t + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
