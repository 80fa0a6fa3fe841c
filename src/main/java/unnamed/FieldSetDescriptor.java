/*
 * Builds subscriber methods for a class from a fixed array of SubscriberMethodInfo entries,
 * passing null as the base constructor's second argument.
 */
package unnamed;

public class FieldSetDescriptor extends BaseMemberFactory {
    private final SubscriberMethodInfo[] entries;

    public FieldSetDescriptor(Class subscriberClass, boolean checkVisibility, SubscriberMethodInfo[] entries) {
        super(subscriberClass, null, checkVisibility);
        // The array is stored as given, not copied.
        this.entries = entries;
    }

    @Override
    public synchronized SubscriberMethod[] getChildren() {
        // Each call builds a new array with one SubscriberMethod per entry, in entry order,
        // through createSubscriberMethod.
        int length = entries.length;
        SubscriberMethod[] methods = new SubscriberMethod[length];
        for (int i = 0; i < length; i++) {
            SubscriberMethodInfo entry = entries[i];
            methods[i] = createSubscriberMethod(entry.methodName, entry.eventType, entry.threadMode,
                    entry.priority, entry.sticky);
        }
        return methods;
    }
}
