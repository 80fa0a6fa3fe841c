/*
 * Stateless static hop that hands the payload straight to EventReporter3.reportBean.
 */
package unnamed;

/**
 * 上报一个数据对象（由 {@link EventReporter3} 按字段序列化）。
 */
public final class AdCounter2 {
    private AdCounter2() {
    }

    public static void reportBean(Payload bean) {
        EventReporter3.reportBean(bean);
    }
}
