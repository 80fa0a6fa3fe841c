/*
 * Resolves an integer message ID for a thrown exception from a class-to-ID map. putMessageId fills
 * the map; findMessageId tries the exact class, then the most specific registered superclass;
 * getMessageId repeats that lookup down the cause chain.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

/** Mapping between messages and exceptions. */
public class ExceptionMessageMapper {

  public final Map<Class<? extends Throwable>, Integer> messageIdMap = new HashMap<>();

  public ExceptionMessageMapper putMessageId(Class<? extends Throwable> throwable, int messageId) {
    messageIdMap.put(throwable, messageId);
    return this;
  }

  public Integer findMessageId(Throwable throwable) {
    Class<? extends Throwable> throwableClass = throwable.getClass();

    Integer messageId = messageIdMap.get(throwableClass);
    // Keeps the matching supertype nearest the thrown class: with Exception→1 and IOException→2, a
    // FileNotFoundException gets 2 in either map order.
    if (messageId == null) {
      Class<? extends Throwable> highest = null;
      for (Map.Entry<Class<? extends Throwable>, Integer> entry : messageIdMap.entrySet()) {
        Class<? extends Throwable> registeredClass = entry.getKey();
        if (registeredClass.isAssignableFrom(throwableClass)) {
          if (highest == null || highest.isAssignableFrom(registeredClass)) {
            messageId = entry.getValue();
            highest = registeredClass;
          }
        }
      }
    }

    return messageId;
  }

  /**
   * Gets the message resource ID for the given Throwable, or the closest parent available. If no
   * ID is found, returns null.
   */
  public Integer getMessageId(Throwable description) {
    Throwable current = description;

    // Caps the walk at 20 throwables and stops if a cause loops back to the first, so cyclic
    // chains still end.
    int size = 20;

    do {
      Integer messageId = findMessageId(current);
      if (messageId != null) {
        return messageId;
      }

      current = current.getCause();
      if (--size <= 0 || current == description) {
        break;
      }
    } while (current != null);

    EventLogger.LoggerFactory.create()
        .logMessage(Level.FINE, "No specific message resource ID found for " + description);
    return null;
  }
}
