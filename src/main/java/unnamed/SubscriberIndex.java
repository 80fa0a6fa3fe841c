/*
 * Lookup table, filled once at class load, that maps a subscriber class to its prebuilt AdTreeNode
 * descriptor. It registers IdiomWebInterface with a single handler method that receives
 * PushMessageEvent on ThreadMode.MAIN.
 */
package unnamed;

import com.syvetor.idiom.web.IdiomWebInterface;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class SubscriberIndex implements InstanceProvider {
    private static final Map<Class<?>, AdTreeNode> SUBSCRIBER_INDEX;
    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, AdTreeNode>();
        putIndex(new FieldSetDescriptor(IdiomWebInterface.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), PushMessageEvent.class, ThreadMode.MAIN),
        }));
    }

    /**
     * Keyed by info.getType(); registering a second descriptor for the same class replaces the
     * first.
     */
    private static void putIndex(AdTreeNode info) {
        SUBSCRIBER_INDEX.put(info.getType(), info);
    }
    @Override
    public AdTreeNode provide(Class<?> aClass) {
        // Returns null for any class that was not registered in the static block.
        AdTreeNode info = SUBSCRIBER_INDEX.get(aClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
