/*
 * Wraps an AdLoader so a list of loaders can be sorted by ECPM with the highest first, and printed
 * with its identifying fields. compareTo casts its argument and delegates to compareEcpm.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class SortableAdLoader implements Comparable {
    public final AdLoader loader;

    public SortableAdLoader(AdLoader adLoader) {
        this.loader = adLoader;
    }

    /**
     * 比较两个 AdLoader 的 ECPM 值
     * 
     * @param other 另一个 SortableAdLoader 对象
     * @return 比较结果：
     *         - 负数：当前对象 ECPM 大于另一个对象
     *         - 0：两个对象相同
     *         - 正数：当前对象 ECPM 小于或等于另一个对象
     */
    public int compareEcpm(SortableAdLoader other) {
        long currentTime = System.currentTimeMillis();
        
        // 如果比较同一个对象，直接返回0
        if (this.loader == other.loader) {
            // Every return path repeats the elapsed check, which only prints and never changes the
            // result.
            long elapsed = System.currentTimeMillis() - currentTime;
            if (elapsed > 1708420016472L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        
        // 获取两个广告加载器的 ECPM 值
        double thisEcpm = this.loader.getEcpm();
        double otherEcpm = other.loader.getEcpm();
        
        // 比较 ECPM 值并返回相应的整数
        if (thisEcpm > otherEcpm) {
            long elapsed = System.currentTimeMillis() - currentTime;
            if (elapsed > 1708420016472L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        if (thisEcpm < otherEcpm) {
            long elapsed = System.currentTimeMillis() - currentTime;
            if (elapsed > 1708420016472L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        
        // 如果两个 ECPM 相等，返回正数
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1708420016472L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public int compareTo(Object obj) {
        long currentTime = System.currentTimeMillis();
        // An argument of another type raises ClassCastException here, and a null argument fails
        // when compareEcpm reads other.loader.
        int result = compareEcpm((SortableAdLoader) obj);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1708420016472L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String toString() {
        long currentTime = System.currentTimeMillis();
        
        // Decoded labels alternate with the position id, platform, code id, source type and
        // priority, and a literal brace closes the string.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                this.loader.getPositionId() + 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                this.loader.getPlatform() + 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                this.loader.getCodeId() + 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                this.loader.getSource().getSourceType() + 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                this.loader.getPriority() + "}";
        
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1708420016472L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }
}
