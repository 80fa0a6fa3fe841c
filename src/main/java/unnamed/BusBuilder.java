/*
 * Collects event-bus settings through chained setters, each returning the builder, and passes
 * itself to the EventBus constructor. build() installs the new bus as the default instance and
 * allows that only once, while buildI() makes an independent bus. The getters fall back to a newly
 * created logger and, where Android logging is available, to a scheduler on the main looper.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBusException;

public class BusBuilder {
    /**
     * Shared cached pool used by every builder that does not supply its own executor.
     */
    private final static ExecutorService defaultExecutorService = Executors.newCachedThreadPool();
    /**
     * Flags without an initializer start false; the ones assigned here start true.
     */
    public boolean ignoreGeneratedIndex,sendNoSubscriberEvent = true,
            sendSubscriberExceptionEvent = true,
            logSubscriberExceptions,
            throwSubscriberException, strictMethodVerification = true, logNoSubscriberMessages = true;
    public boolean eventInheritance = true;
    public ExecutorService executorService = defaultExecutorService;
    /**
     * Stays null until the first addIgnoredClass call; it is a plain list, so duplicates are kept.
     */
    public List<Class<?>> ignoredClasses;
    /**
     * Stays null until the first addIndex call; indexes keep their insertion order.
     */
    public List<InstanceProvider> subscriberIndexes;
    public EventLogger poster;
    public Scheduler mainThreadSupport;

    public BusBuilder eventInheritance(boolean eventInheritance) {
        this.eventInheritance = eventInheritance;
        return this;
    }

    public BusBuilder executorService(ExecutorService executorService) {
        this.executorService = executorService;
        return this;
    }

    public BusBuilder addIgnoredClass(Class<?> clazz) {
        if(ignoredClasses == null){
            ignoredClasses = new ArrayList<>();
        }
        ignoredClasses.add(clazz);
        return this;
    }

    public BusBuilder throwSubscriberException(boolean throwSubscriberException) {
        this.throwSubscriberException = throwSubscriberException;
        return this;
    }

    public BusBuilder logSubscriberExceptions(boolean logSubscriberExceptions) {
        this.logSubscriberExceptions = logSubscriberExceptions;
        return this;
    }

    public BusBuilder sendSubscriberExceptionEvent(boolean sendSubscriberExceptionEvent) {
        this.sendSubscriberExceptionEvent = sendSubscriberExceptionEvent;
        return this;
    }

    public BusBuilder logNoSubscriberMessages(boolean logNoSubscriberMessages) {
        this.logNoSubscriberMessages = logNoSubscriberMessages;
        return this;
    }

    public BusBuilder sendNoSubscriberEvent(boolean sendNoSubscriberEvent) {
        this.sendNoSubscriberEvent = sendNoSubscriberEvent;
        return this;
    }

    public BusBuilder strictMethodVerification(boolean strictMethodVerification) {
        this.strictMethodVerification = strictMethodVerification;
        return this;
    }

    public BusBuilder addIndex(InstanceProvider index) {
        if (subscriberIndexes == null) {
            subscriberIndexes = new ArrayList<>();
        }
        subscriberIndexes.add(index);
        return this;
    }
    public BusBuilder poster(EventLogger poster) {
        this.poster = poster;
        return this;
    }

    public BusBuilder ignoreGeneratedIndex(boolean ignoreGeneratedIndex) {
        this.ignoreGeneratedIndex = ignoreGeneratedIndex;
        return this;
    }
    public EventLogger getPoster() {
        // While no logger was set, each call creates a new one, because the created logger is not
        // stored back into the field.
        return poster != null ? poster : EventLogger.LoggerFactory.create();
    }

    public EventBus build() {
        // Locking on the class object makes the null check and the assignment one step, so two
        // threads cannot both install a default instance.
        synchronized (EventBus.class) {
            if (EventBus.defaultInstance != null) {
                throw new EventBusException("Default instance already exists. It may be only set once before it's used the first time to ensure consistent behavior.");
            }
            EventBus.defaultInstance = buildI();
            return EventBus.defaultInstance;
        }
    }

    // Returns the main looper, or null if it cannot be obtained
    public static Object getMainLooperOrNull() {
        try {
            // Any RuntimeException from the platform call is swallowed, so callers just see null.
            return Looper.getMainLooper();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public Scheduler getMainThreadSupport() {
        if (mainThreadSupport != null) {
            return mainThreadSupport;
        } else if (AndroidLogger.isAndroidLogAvailable()) {
            Object looperOrNull = getMainLooperOrNull();
            // A new scheduler wraps the looper on every call, because the result is not cached in
            // mainThreadSupport.
            return looperOrNull != null ? new Scheduler.LooperScheduler((Looper)looperOrNull) : null;
        } else {
            return null;
        }
    }

    public EventBus buildI() {
        // Unlike build(), this leaves the default instance alone, so it can be called any number
        // of times.
        return new EventBus(this);
    }

}
