/*
 * Delivers posted objects to registered subscriber methods chosen by event class, on the thread
 * each method asks for. register scans the subscriber's class once, through an index or by
 * reflection, and files one Subscription per method into a list for each event type, sorted by
 * priority. unregister removes those subscriptions and clears their active flag. post appends to a
 * per-thread queue, and only the outermost post on a thread drains it, so events posted from
 * inside a subscriber run after the current one. The two subscription maps are guarded by this
 * bus, while the method and event-type caches are static and shared by every instance.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.logging.Level;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The in-house event bus: subscribers register, events are posted and delivered to the subscriber methods
 * (annotated with {@link Subscribe}, or listed in a {@link InstanceProvider} index) on the thread mode they ask for.
 * Built by {@link BusBuilder}; the posters are {@link HandlerPoster} (main thread), {@link EventDispatcher}
 * (background) and {@link AsyncEventPoster} (async). A throwing subscriber is reported as a {@link LoadResult}.
 */
public class EventBus {
    public static final String TAG = "EventBus";

    /**
     * Volatile so that getDefault's unsynchronized first read sees a fully built bus.
     */
    static volatile EventBus defaultInstance;

    private static final BusBuilder DEFAULT_BUILDER = new BusBuilder();
    /**
     * Maps an event class to itself plus all its superclasses and interfaces. It is guarded by
     * locking the map itself and is never emptied.
     */
    private static final Map<Class<?>, List<Class<?>>> eventTypesCache = new HashMap<>();
    /**
     * Shared by every bus instance, so the first scan of a class, made under that bus's index
     * settings, is reused by all of them.
     */
    private static final Map<Class<?>, List<SubscriberMethod>> METHOD_CACHE = new ConcurrentHashMap<>();

    /**
     * Guarded by this bus. The lists are copy-on-write so that delivery can iterate one outside
     * the lock while register or unregister changes it.
     */
    private final Map<Class<?>, CopyOnWriteArrayList<Subscription>> subscriptionsByEventType = new HashMap<>();
    /**
     * Reverse index used by unregister. It holds one entry per subscriber method, so a type
     * repeats when two methods take it.
     */
    private final Map<Object, List<Class<?>>> typesBySubscriber = new HashMap<>();

    /**
     * Each thread gets its own queue and flags, so posts on different threads never share a queue.
     */
    private final ThreadLocal<PostingThreadState> currentPostingThreadState = new ThreadLocal<PostingThreadState>() {
        @Override
        protected PostingThreadState initialValue() {
            return new PostingThreadState();
        }
    };

    /**
     * When null, every thread counts as the main thread and no main-thread poster is built.
     */
    private final Scheduler mainThreadSupport;
    private final ResultCallback mainThreadPoster;
    private final EventDispatcher backgroundPoster;
    private final AsyncEventPoster asyncPoster;
    private final List<InstanceProvider> indexes;
    private final ExecutorService executorService;
    private final EventLogger logger;

    /**
     * These flags are copied from the builder in the constructor and never change afterwards.
     */
    private final boolean throwSubscriberException;
    private final boolean logSubscriberExceptions;
    private final boolean logNoSubscriberMessages;
    private final boolean sendSubscriberExceptionEvent;
    private final boolean eventInheritance;
    private final boolean ignoreGeneratedIndex;
    private final boolean strictMethodVerification;

    /**
     * Reads the volatile field into a local once and locks only while it is still null, so
     * concurrent first calls build a single bus.
     */
    public static EventBus getDefault() {
        EventBus instance = defaultInstance;
        if (instance == null) {
            synchronized (EventBus.class) {
                instance = defaultInstance;
                if (instance == null) {
                    instance = defaultInstance = new EventBus();
                }
            }
        }
        return instance;
    }

    public static EventBus getInstance() {
        return getDefault();
    }

    public EventBus() {
        this(DEFAULT_BUILDER);
    }

    public EventBus(BusBuilder builder) {
        logger = builder.getPoster();
        mainThreadSupport = builder.getMainThreadSupport();
        // MAIN and MAIN_ORDERED deliveries go through this runner; it stays null without
        // main-thread support.
        mainThreadPoster = mainThreadSupport != null ? mainThreadSupport.createRunner(this) : null;
        backgroundPoster = new EventDispatcher(this);
        asyncPoster = new AsyncEventPoster(this);
        indexes = builder.subscriberIndexes;
        ignoreGeneratedIndex = builder.ignoreGeneratedIndex;
        strictMethodVerification = builder.strictMethodVerification;
        logSubscriberExceptions = builder.logSubscriberExceptions;
        logNoSubscriberMessages = builder.logNoSubscriberMessages;
        sendSubscriberExceptionEvent = builder.sendSubscriberExceptionEvent;
        throwSubscriberException = builder.throwSubscriberException;
        eventInheritance = builder.eventInheritance;
        executorService = builder.executorService;
    }

    public void register(Object subscriber) {
        // Method lookup runs outside the lock. It throws EventBusException when the class has no
        // subscriber methods.
        List<SubscriberMethod> subscriberMethods = findSubscriberMethods(subscriber.getClass());
        synchronized (this) {
            for (SubscriberMethod subscriberMethod : subscriberMethods) {
                subscribe(subscriber, subscriberMethod);
            }
        }
    }

    private void subscribe(Object subscriber, SubscriberMethod subscriberMethod) {
        Class<?> eventType = subscriberMethod.eventType;
        Subscription newSubscription = new Subscription(subscriber, subscriberMethod);
        CopyOnWriteArrayList<Subscription> subscriptions = subscriptionsByEventType.get(eventType);
        if (subscriptions == null) {
            subscriptions = new CopyOnWriteArrayList<>();
            subscriptionsByEventType.put(eventType, subscriptions);
        } else if (subscriptions.contains(newSubscription)) {
            throw new EventBusException("Subscriber " + subscriber.getClass() + " already registered to event " + eventType);
        }
        int size = subscriptions.size();
        // Inserts before the first entry with a strictly lower priority, so equal priorities keep
        // registration order. With priorities [5, 0, 0], a new 0 lands at index 3 and a new 5 at
        // index 1.
        for (int i = 0; i <= size; i++) {
            if (i == size || subscriberMethod.priority > subscriptions.get(i).subscriberMethod.priority) {
                subscriptions.add(i, newSubscription);
                break;
            }
        }
        List<Class<?>> subscribedEvents = typesBySubscriber.get(subscriber);
        if (subscribedEvents == null) {
            subscribedEvents = new ArrayList<>();
            typesBySubscriber.put(subscriber, subscribedEvents);
        }
        subscribedEvents.add(eventType);
    }

    private boolean isMainThread() {
        // True when there is no main-thread support, so MAIN subscribers are then invoked directly
        // on the posting thread.
        return mainThreadSupport == null || mainThreadSupport.isOnLooperThread();
    }

    public synchronized void unregister(Object subscriber) {
        // An unknown subscriber only logs a warning and changes nothing.
        List<Class<?>> subscribedTypes = typesBySubscriber.get(subscriber);
        if (subscribedTypes == null) {
            logger.logMessage(Level.WARNING, "Subscriber to unregister was not registered before: " + subscriber.getClass());
            return;
        }
        for (Class<?> eventType : subscribedTypes) {
            List<Subscription> subscriptions = subscriptionsByEventType.get(eventType);
            if (subscriptions != null) {
                // Walks backwards so that removing by index does not skip the next entry. Clearing
                // active makes posts already queued for this subscription get dropped when a
                // poster runs them.
                for (int i = subscriptions.size() - 1; i >= 0; i--) {
                    Subscription subscription = subscriptions.get(i);
                    if (subscription.subscriber == subscriber) {
                        subscription.active = false;
                        subscriptions.remove(i);
                    }
                }
            }
        }
        typesBySubscriber.remove(subscriber);
    }

    public void post(Object event) {
        PostingThreadState postingState = currentPostingThreadState.get();
        List<Object> eventQueue = postingState.eventQueue;
        // The event is queued first, so a post made from inside a subscriber only adds to the
        // queue that the outer call is draining.
        eventQueue.add(event);
        if (!postingState.isPosting) {
            // Whether this is the main thread is computed once per drain and reused for every
            // queued event.
            postingState.isMainThread = isMainThread();
            postingState.isPosting = true;
            try {
                while (!eventQueue.isEmpty()) {
                    // remove(0) keeps first-in, first-out order.
                    postSingleEvent(eventQueue.remove(0), postingState);
                }
            } finally {
                // Reset in finally so that a subscriber exception rethrown as EventBusException
                // does not leave the thread marked as posting. Events still queued at that point
                // stay for the next post on this thread.
                postingState.isPosting = false;
                postingState.isMainThread = false;
            }
        }
    }

    /** Posts an item event (ValueTracker.trackItem). */
    public void postItem(Object item) {
        post(item);
    }

    /** Posts a result event (ValueTracker.trackInt). */
    public void postResult(Object result) {
        post(result);
    }

    private void postSingleEvent(Object event, PostingThreadState postingState) {
        Class<?> eventClass = event.getClass();
        boolean subscriptionFound = false;
        // With inheritance on, a String event also reaches subscribers of Object and of every
        // interface String implements, such as CharSequence. The result is true if any of those
        // types had a subscriber.
        if (eventInheritance) {
            for (Class<?> clazz : lookupAllEventTypes(eventClass)) {
                subscriptionFound |= postSingleEventForEventType(event, postingState, clazz);
            }
        } else {
            subscriptionFound = postSingleEventForEventType(event, postingState, eventClass);
        }
        if (!subscriptionFound && logNoSubscriberMessages) {
            logger.logMessage(Level.FINE, "No subscribers registered for event " + eventClass);
        }
    }

    private boolean postSingleEventForEventType(Object event, PostingThreadState postingState, Class<?> eventClass) {
        CopyOnWriteArrayList<Subscription> subscriptions;
        // The lock covers only the map read. Delivery loops over the copy-on-write list without
        // it, seeing the list as it was when iteration began.
        synchronized (this) {
            subscriptions = subscriptionsByEventType.get(eventClass);
        }
        if (subscriptions == null || subscriptions.isEmpty()) {
            return false;
        }
        for (Subscription subscription : subscriptions) {
            postToSubscription(subscription, event, postingState.isMainThread);
        }
        return true;
    }

    private void postToSubscription(Subscription subscription, Object event, boolean isMainThread) {
        // MAIN queues only when posted off the main thread; isMainThread is always true when there
        // is no poster, so the null poster is never reached. MAIN_ORDERED queues even from the
        // main thread. BACKGROUND queues only from the main thread and otherwise runs on the
        // posting thread. ASYNC always queues.
        switch (subscription.subscriberMethod.threadMode) {
            case POSTING:
                invokeSubscriber(subscription, event);
                break;
            case MAIN:
                if (isMainThread) {
                    invokeSubscriber(subscription, event);
                } else {
                    mainThreadPoster.onResult(subscription, event);
                }
                break;
            case MAIN_ORDERED:
                if (mainThreadPoster != null) {
                    mainThreadPoster.onResult(subscription, event);
                } else {
                    invokeSubscriber(subscription, event);
                }
                break;
            case BACKGROUND:
                if (isMainThread) {
                    backgroundPoster.onResult(subscription, event);
                } else {
                    invokeSubscriber(subscription, event);
                }
                break;
            case ASYNC:
                asyncPoster.onResult(subscription, event);
                break;
            default:
                throw new IllegalStateException("Unknown thread mode: " + subscription.subscriberMethod.threadMode);
        }
    }

    private static List<Class<?>> lookupAllEventTypes(Class<?> eventClass) {
        // The whole lookup holds the cache lock, so two threads cannot build the same list twice.
        synchronized (eventTypesCache) {
            List<Class<?>> eventTypes = eventTypesCache.get(eventClass);
            if (eventTypes == null) {
                eventTypes = new ArrayList<>();
                Class<?> clazz = eventClass;
                // Order is the class, then its interfaces depth-first, then the same for each
                // superclass up to Object.
                while (clazz != null) {
                    eventTypes.add(clazz);
                    addInterfaces(eventTypes, clazz.getInterfaces());
                    clazz = clazz.getSuperclass();
                }
                eventTypesCache.put(eventClass, eventTypes);
            }
            return eventTypes;
        }
    }

    private static void addInterfaces(List<Class<?>> eventTypes, Class<?>[] interfaces) {
        for (Class<?> interfaceClass : interfaces) {
            // The contains check keeps an interface reached by two paths from being added or
            // walked twice.
            if (!eventTypes.contains(interfaceClass)) {
                eventTypes.add(interfaceClass);
                addInterfaces(eventTypes, interfaceClass.getInterfaces());
            }
        }
    }

    /** Invokes the subscriber of a queued post and recycles it (called by the posters). */
    public void invokeSubscriber(PendingPost pendingPost) {
        // The fields are read before releasePendingPost, so nothing uses the PendingPost after it
        // is released. The active check skips subscribers that were unregistered after the post
        // was queued.
        Object event = pendingPost.event;
        Subscription subscription = pendingPost.subscription;
        PendingPost.releasePendingPost(pendingPost);
        if (subscription.active) {
            invokeSubscriber(subscription, event);
        }
    }

    public void invoke(PendingPost pendingPost) {
        invokeSubscriber(pendingPost);
    }

    void invokeSubscriber(Subscription subscription, Object event) {
        try {
            subscription.subscriberMethod.method.invoke(subscription.subscriber, event);
        } catch (InvocationTargetException e) {
            // The subscriber's own exception is unwrapped from the reflection wrapper before it is
            // handled.
            handleSubscriberException(subscription, event, e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Unexpected exception", e);
        }
    }

    private void handleSubscriberException(Subscription subscription, Object event, Throwable cause) {
        // A failure while handling a LoadResult is only logged and never posted again, so a
        // throwing exception-event subscriber cannot loop.
        if (event instanceof LoadResult) {
            if (logSubscriberExceptions) {
                LoadResult exEvent = (LoadResult) event;
                logger.log(Level.SEVERE, "SubscriberExceptionEvent subscriber " + subscription.subscriber.getClass()
                        + " threw an exception", cause);
                logger.log(Level.SEVERE, "Initial event " + exEvent.payload + " caused exception in "
                        + exEvent.extra, exEvent.error);
            }
        } else {
            // Rethrowing skips both the logging and the LoadResult post.
            if (throwSubscriberException) {
                throw new EventBusException("Invoking subscriber failed", cause);
            }
            if (logSubscriberExceptions) {
                logger.log(Level.SEVERE, "Could not dispatch event: " + event.getClass() + " to subscribing class "
                        + subscription.subscriber.getClass(), cause);
            }
            if (sendSubscriberExceptionEvent) {
                // The new LoadResult goes through post, so it queues behind the current event on
                // this thread.
                post(new LoadResult(this, cause, event, subscription.subscriber));
            }
        }
    }

    public ExecutorService getExecutor() {
        return executorService;
    }

    public EventLogger getLogger() {
        return logger;
    }

    private List<SubscriberMethod> findSubscriberMethods(Class<?> subscriberClass) {
        // Each class is scanned once, and later registrations of the same class reuse the cached
        // list.
        List<SubscriberMethod> subscriberMethods = METHOD_CACHE.get(subscriberClass);
        if (subscriberMethods != null) {
            return subscriberMethods;
        }
        subscriberMethods = new ArrayList<>();
        Class<?> clazz = subscriberClass;
        AdTreeNode info = null;
        while (clazz != null) {
            // The previous class's info is passed in so its parent can be reused for the
            // superclass without asking the indexes again.
            info = getSubscriberInfo(info, clazz);
            if (info != null) {
                for (SubscriberMethod method : info.getChildren()) {
                    // Subclass methods are collected first, so a superclass method with the same
                    // name and event type is dropped as overridden.
                    if (!subscriberMethods.contains(method)
                            && !isOverriddenInSubclass(subscriberMethods, method.method, method.eventType)) {
                        subscriberMethods.add(method);
                    }
                }
            } else {
                findUsingReflectionInSingleClass(clazz, subscriberMethods);
            }
            clazz = clazz.getSuperclass();
            // The walk stops after Object or at the first java., javax., android. or androidx.
            // class, so platform superclasses are never scanned.
            String name = clazz == null ? null : clazz.getName();
            if (name == null || name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                    || name.startsWith("androidx.")) {
                clazz = null;
            }
        }
        if (subscriberMethods.isEmpty()) {
            throw new EventBusException("Subscriber " + subscriberClass
                    + " and its super classes have no public methods with the @Subscribe annotation");
        }
        // Only a non-empty result is cached, so a class with no methods throws every time it
        // registers.
        METHOD_CACHE.put(subscriberClass, subscriberMethods);
        return subscriberMethods;
    }

    private AdTreeNode getSubscriberInfo(AdTreeNode previous, Class<?> clazz) {
        // Ignoring the index returns null, which sends every class to reflection.
        if (ignoreGeneratedIndex) {
            return null;
        }
        if (previous != null && previous.getParent() != null) {
            AdTreeNode superclassInfo = previous.getParent();
            if (clazz == superclassInfo.getType()) {
                return superclassInfo;
            }
        }
        if (indexes != null) {
            // Indexes are asked in order, and the first non-null answer wins.
            for (InstanceProvider index : indexes) {
                AdTreeNode info = index.provide(clazz);
                if (info != null) {
                    return info;
                }
            }
        }
        return null;
    }

    private void findUsingReflectionInSingleClass(Class<?> clazz, List<SubscriberMethod> subscriberMethods) {
        Method[] methods;
        try {
            methods = clazz.getDeclaredMethods();
        } catch (Throwable th) {
            // If getDeclaredMethods throws, getMethods is used instead; it lists only public
            // methods but also includes inherited ones.
            methods = clazz.getMethods();
        }
        for (Method method : methods) {
            int modifiers = method.getModifiers();
            Subscribe subscribeAnnotation = method.getAnnotation(Subscribe.class);
            // Only public, non-abstract, non-static methods that are neither bridge nor synthetic
            // qualify. Annotated methods that fail this test, or that take other than one
            // parameter, are skipped silently unless strictMethodVerification is on.
            if ((modifiers & Modifier.PUBLIC) != 0 && (modifiers & (Modifier.ABSTRACT | Modifier.STATIC)) == 0
                    && !method.isBridge() && !method.isSynthetic()) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                if (subscribeAnnotation != null && parameterTypes.length == 1) {
                    SubscriberMethod subscriberMethod = new SubscriberMethod(method, parameterTypes[0],
                            subscribeAnnotation.threadMode(), subscribeAnnotation.priority(), subscribeAnnotation.sticky());
                    if (!subscriberMethods.contains(subscriberMethod)
                            && !isOverriddenInSubclass(subscriberMethods, method, parameterTypes[0])) {
                        subscriberMethods.add(subscriberMethod);
                    }
                } else if (strictMethodVerification && subscribeAnnotation != null) {
                    throw new EventBusException("@Subscribe method " + clazz.getName() + "." + method.getName()
                            + " must have exactly 1 parameter but has " + parameterTypes.length);
                }
            } else if (strictMethodVerification && subscribeAnnotation != null) {
                throw new EventBusException(clazz.getName() + "." + method.getName()
                        + " is a illegal @Subscribe method: must be public, non-static, and non-abstract");
            }
        }
    }

    private static boolean isOverriddenInSubclass(List<SubscriberMethod> subscriberMethods, Method method,
            Class<?> eventType) {
        for (SubscriberMethod existing : subscriberMethods) {
            // Matching uses only the method name and event type. With Sub.onEvent(Foo) collected
            // first, Base.onEvent(Foo) is treated as overridden and left out.
            if (existing.eventType == eventType && existing.method.getName().equals(method.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * isPosting marks a thread that is already draining its queue, so nested posts do not start a
     * second drain.
     */
    static final class PostingThreadState {
        final List<Object> eventQueue = new ArrayList<>();
        boolean isPosting;
        boolean isMainThread;
    }
}
