/*
 * Static subscriber index: for SplashScreen and MainActivity it records each subscriber method's
 * event type and main-thread delivery, and provide returns that record by subscriber class. The
 * map is filled once in the static initializer and only read afterwards.
 */
package unnamed;

import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class SubscriberIndex2 implements InstanceProvider {
    /**
     * Keyed by each descriptor's getType, so registering a second descriptor for the same class
     * would replace the first.
     */
    private static final Map<Class<?>, AdTreeNode> subscriberInfos;


    static {
        subscriberInfos = new HashMap<Class<?>, AdTreeNode>();

        register(new FieldSetDescriptor(SplashScreen.class, true, new SubscriberMethodInfo[]{

                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), PrivacyChangedEvent.class, ThreadMode.MAIN, 0, true),
        }));
        // MainActivity has six entries; four use the five-argument form ending in 0 and true, and
        // the two notice events use the three-argument form.
        register(new FieldSetDescriptor(MainActivity.class, true, new SubscriberMethodInfo[]{

                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), MainStickyEvent.class, ThreadMode.MAIN, 0, true),

                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), MainNoticeEvent.class, ThreadMode.MAIN),

                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), PageStickyEvent.class, ThreadMode.MAIN, 0, true),

                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), PageNoticeEvent.class, ThreadMode.MAIN),

                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StatusEvent.class, ThreadMode.MAIN, 0, true),

                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigStickyEvent.class, ThreadMode.MAIN, 0, true),
        }));
    }

    private static void register(AdTreeNode subscriberInfo) {
        subscriberInfos.put(subscriberInfo.getType(), subscriberInfo);
    }

    @Override
    public AdTreeNode provide(Class<?> type) {
        // Returns null for any class not registered above, such as a subscriber other than
        // SplashScreen or MainActivity; both branches return the lookup result.
        AdTreeNode info = subscriberInfos.get(type);
        if (null != info) {
            return info;
        } else {
            return null;
        }
    }
}
