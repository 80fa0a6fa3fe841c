/*
 * Base for event bus index entries that each describe one subscriber class: the entry reports the
 * class, builds its parent entry on demand and turns an index record into a SubscriberMethod by
 * reflection. Subclasses call createSubscriberMethod once per subscribed method. A record with an
 * empty name is resolved by scanning the class for the method whose single parameter is that event
 * type.
 */
package unnamed;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.ThreadMode;

/** Base of the generated-style subscriber index entries: the subscriber class and how its methods are made. */
public abstract class BaseMemberFactory implements AdTreeNode {
    private final Class subscriberClass;
    private final Class<? extends AdTreeNode> parentClass;
    private final boolean checkSuperclass;

    protected BaseMemberFactory(Class subscriberClass, Class<? extends AdTreeNode> parentClass, boolean checkSuperclass) {
        this.subscriberClass = subscriberClass;
        this.parentClass = parentClass;
        this.checkSuperclass = checkSuperclass;
    }

    @Override
    public Class getType() {
        return subscriberClass;
    }

    @Override
    public AdTreeNode getParent() {
        // A null parent class means this entry has no parent, so the chain ends here.
        if (parentClass == null) {
            return null;
        }
        try {
            // Builds a fresh parent entry on every call through its no-argument constructor; a
            // failure surfaces as an unchecked RuntimeException.
            return parentClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean isReady() {
        return checkSuperclass;
    }

    protected SubscriberMethod createSubscriberMethod(String methodName, Class<?> eventType, ThreadMode threadMode,
                                                      int priority, boolean sticky) {
        try {
            Method method = methodName.isEmpty() ? findByEventType(eventType) : subscriberClass.getDeclaredMethod(methodName, eventType);
            return new SubscriberMethod(method, eventType, threadMode, priority, sticky);
        } catch (NoSuchMethodException e) {
            throw new EventBusException("Could not find subscriber method in " + subscriberClass
                    + ". Maybe a missing ProGuard rule?", e);
        }
    }

    // The index's method names are stripped (""): the method is the one of the class that takes the event type.
    private Method findByEventType(Class<?> eventType) throws NoSuchMethodException {
        // Returns the first declared method whose only parameter is exactly the event type; a
        // method taking a supertype or more than one argument is skipped, and declaration order
        // decides among several matches.
        for (Method method : subscriberClass.getDeclaredMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (types.length == 1 && types[0] == eventType) {
                return method;
            }
        }
        throw new NoSuchMethodException(eventType.getName());
    }
}
