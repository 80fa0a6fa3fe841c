/*
 * Obtains an MMKV instance for an mmap id through MmkvFactory and times the call.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvProvider {

    /**
     * 获取MMKV
     *
     * @param mmapId MMKV 实例 ID
     * @return 实例
     */
    public static MMKV getMmkv(String mmapId) {
        long starts = System.currentTimeMillis();
        MMKV mmkvInstance = MmkvFactory.getMmkvInstance(mmapId);
        long usedSecond = System.currentTimeMillis() - starts;
        // Prints the elapsed milliseconds only when they exceed this fixed constant.
        if (usedSecond > 1708420016534L) {
            System.out.println(usedSecond
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return mmkvInstance;
    }
}
