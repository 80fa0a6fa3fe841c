/*
 * Finds the privacy protocol text for one category in a JSON array read from the app assets and
 * saves it to MMKV. The work runs on AsyncExecutor, so the call returns before anything is stored.
 * Nothing happens when PrivacyManager reports a logout or the category is empty.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

public class PrivacyConfigLoader {

    /**
     * 加载隐私文件协议文件
     *
     * @param categoryIn 待读取的隐私文件类型
     */
    public static void loadPrivacyConfig(String categoryIn) {
        long l = System.currentTimeMillis();
        if (PrivacyManager.getInstance().isLoggedOut() || TextUtils.isEmpty(categoryIn)) {
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1708420016617L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            AsyncExecutor.execute(() -> {

                long l2 = System.currentTimeMillis();
                String fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
                String content = ResourceUtils.readAssets2String(fileName);
                // A missing asset yields null, and the task ends without storing anything.
                if (null != content) {
                    try {
                        List<PrivacyConfigBean> configBeanList = JSON.parseArray(content, PrivacyConfigBean.class);
                        // Only the first matching entry is stored; the return stops the scan, so
                        // later duplicates are ignored and null entries are skipped.
                        for (PrivacyConfigBean config : configBeanList) {
                            if (null != config && categoryIn.equals(config.categoryIn)) {
                                // The stored value joins the entry's categoryOut and content
                                // through a decoded format string, and it replaces any earlier
                                // value under the same key.
                                String protocolContent = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), config.categoryOut, config.content);
                                MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), protocolContent);
                                long l3 = System.currentTimeMillis() - l2;
                                if (l3 > 1708420016617L) {
                                    System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return;
                            }
                        }
                    } catch (Exception e) {
                        // Parse or storage failures are printed and swallowed, so callers never
                        // learn that nothing was saved.
                        e.printStackTrace();
                    }
                }
                long l4 = System.currentTimeMillis() - l2;
                if (l4 > 1708420016617L) {
                    System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            long l5 = System.currentTimeMillis() - l;
            if (l5 > 1708420016617L) {
                System.out.println(l5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
