/*
 * Models a JSON payload, mapped by fastjson through @JSONField names, that carries two lists of
 * ecpm entries, one per ad code and one per series. Both nested entry types implement raw
 * Comparable so their lists can be sorted. Each compareTo casts its argument to its own type and
 * delegates to a typed compare method. Entries order by their grouping keys ascending, then by
 * execTime descending, so the newest entry of each group comes first. The ecpm value stays a
 * string and takes no part in ordering.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class AdEcpmResponse {

    /**
     * 单个广告位的ecpm列表
     */
    @JSONField(name = "adIdEcpmList")
    public List<AdEcpm> adIdEcpmList;

    /**
     * 系列的ecpm列表
     */
    @JSONField(name = "seriesEcpmList")
    public List<SeriesEcpm> seriesEcpmList;

    /**
     * 系列ecpm排序
     */
    public static class SeriesEcpm implements Comparable {

        /**
         * 系列
         */
        @JSONField(name = "adType")
        public int adType;

        /**
         * Kept as the raw JSON string; it is neither parsed nor compared.
         */
        @JSONField(name = "ecpm")
        public String ecpm;

        /**
         * Tie-breaker within one adType; larger values sort earlier.
         */
        @JSONField(name = "execTime")
        public long execTime;


        /**
         * Raw Comparable passes Object, so the cast throws ClassCastException for a non-SeriesEcpm
         * argument. A null argument throws NullPointerException at o.adType inside compareSeries.
         */
        @Override
        public int compareTo(Object o) {
            long currentTimeMillis = System.currentTimeMillis();
            int i = compareSeries((SeriesEcpm) o);
            long currentTimeMillis1 = System.currentTimeMillis();
            long l = currentTimeMillis1 - currentTimeMillis;
            if (l > 1708420016317L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

        /**
         * Returns 0 for the same instance; otherwise orders by adType ascending, then execTime
         * descending. For example, adType 1 sorts before 2, and within adType 1 execTime 200 sorts
         * before 100, because Long.compare(100, 200) is -1.
         */
        public int compareSeries(SeriesEcpm o) {
            long currentTimeMillis = System.currentTimeMillis();
            if (this == o) {
                long currentTimeMillis1 = System.currentTimeMillis();
                long l = currentTimeMillis1 - currentTimeMillis;
                if (l > 1708420016317L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }

            // 先比系列
            if (adType != o.adType) {
                long currentTimeMillis1 = System.currentTimeMillis();
                long l = currentTimeMillis1 - currentTimeMillis;
                if (l > 1708420016317L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Integer.compare avoids the overflow that subtracting two ints could produce.
                return Integer.compare(adType, o.adType);
            }

            // 再比时间，较新的在前
            int i = Long.compare(o.execTime, this.execTime);
            long currentTimeMillis1 = System.currentTimeMillis();
            long l = currentTimeMillis1 - currentTimeMillis;
            if (l > 1708420016317L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

    }

    /**
     * 广告id排序
     */
    public static class AdEcpm implements Comparable {

        /**
         * 平台
         */
        @JSONField(name = "adPlatform")
        public String adPlatform;

        /**
         * 广告Id
         */
        @JSONField(name = "codeId")
        public String codeId;

        /**
         * ecpm值
         */
        @JSONField(name = "ecpm")
        public String ecpm;

        /**
         * Last tie-breaker after platform and codeId; larger values sort earlier.
         */
        @JSONField(name = "execTime")
        public long execTime;

        /**
         * Casts to AdEcpm, so comparing against another type throws ClassCastException.
         */
        @Override
        public int compareTo(Object o) {
            long currentTimeMillis = System.currentTimeMillis();
            int i = compareAdEcpm((AdEcpm) o);
            long currentTimeMillis1 = System.currentTimeMillis();
            long l = currentTimeMillis1 - currentTimeMillis;
            if (l > 1708420016317L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

        /**
         * Orders by adPlatform, then codeId, both as lexicographic strings, then execTime
         * descending. Both string fields of this entry must be non-null, and a null in the other
         * entry's field makes compareTo throw.
         */
        public int compareAdEcpm(AdEcpm o) {
            long currentTimeMillis = System.currentTimeMillis();
            if (this == o) {
                long currentTimeMillis1 = System.currentTimeMillis();
                long l = currentTimeMillis1 - currentTimeMillis;
                if (l > 1708420016317L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }

            // 先比平台
            if (!this.adPlatform.equals(o.adPlatform)) {
                long currentTimeMillis1 = System.currentTimeMillis();
                long l = currentTimeMillis1 - currentTimeMillis;
                if (l > 1708420016317L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // String.compareTo compares UTF-16 units, so uppercase sorts before lowercase and
                // "10" sorts before "9".
                return this.adPlatform.compareTo(o.adPlatform);
            }

            // 再比id
            if (!this.codeId.equals(o.codeId)) {
                long currentTimeMillis1 = System.currentTimeMillis();
                long l = currentTimeMillis1 - currentTimeMillis;
                if (l > 1708420016317L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this.codeId.compareTo(o.codeId);
            }

            // 再比时间，较新的在前
            int i = Long.compare(o.execTime, this.execTime);
            long currentTimeMillis1 = System.currentTimeMillis();
            long l = currentTimeMillis1 - currentTimeMillis;
            if (l > 1708420016317L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

    }
}
