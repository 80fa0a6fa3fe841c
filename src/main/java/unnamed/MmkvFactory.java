/*
 * Opens MMKV stores whose ids carry a prefix built from the current process name, so processes
 * that match the checked substring each get their own store ids. initProcessSuffix works out the
 * prefix once and caches it in a static field, and getMmkvInstance prepends it to every
 * identifier. A process whose name lacks the substring gets an empty prefix, so its ids are used
 * unchanged.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

public class MmkvFactory {

    /**
     * Null until the first getMmkvInstance call, then the cached prefix, which may be empty.
     */
    private static String processSuffix;

    private static void initProcessSuffix() {
        long T0 = System.currentTimeMillis();
        // The process name is read only once, on the first call.
        if (processSuffix != null) {
            long T1 = System.currentTimeMillis();
            long lTimeInterval = T1 - T0;
            if (lTimeInterval > 1708420016265L)
                System.out.println(lTimeInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        String processName = ProcessUtils.getCurrentProcessName();
        if (!processName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // With an empty prefix, the store id equals the caller's identifier.
            processSuffix = "";
            long T1 = System.currentTimeMillis();
            long lTimeInterval = T1 - T0;
            if (lTimeInterval > 1708420016265L)
                System.out.println(lTimeInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // replaceAll treats its first argument as a regular expression, not as a literal string.
        processSuffix = processName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}))
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long T1 = System.currentTimeMillis();
        long lTimeInterval = T1 - T0;
        if (lTimeInterval > 1708420016265L)
            System.out.println(lTimeInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取一个MMKV实例，id 前加上由当前进程名得到的前缀
     */
    public static MMKV getMmkvInstance(String identifier) {
        long T0 = System.currentTimeMillis();
        initProcessSuffix();
        // For example, with an empty prefix, an identifier "cfg" opens the store "cfg" itself.
        MMKV aReturn = MMKV.mmkvWithID(processSuffix + identifier);
        long T1 = System.currentTimeMillis();
        long lTimeInterval = T1 - T0;
        if (lTimeInterval > 1708420016265L)
            System.out.println(lTimeInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return aReturn;
    }
}
