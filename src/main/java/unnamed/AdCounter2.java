package unnamed;

/**
 * 上报一个数据对象（作为统计的载荷交给 {@link EventReporter3}）。
 */
public final class AdCounter2 {
    private AdCounter2() {
    }

    public static void reportBean(Object bean) {
        StatHandler.Payload payload = new StatHandler.Payload();
        payload.data = bean;
        EventReporter3.reportBean(payload);
    }
}
