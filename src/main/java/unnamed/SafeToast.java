/*
 * Swaps a Toast's internal handler for a TimedHandler built around the original one. The static
 * block looks up a field on Toast and then a Handler field on that field's type, making both
 * accessible once. wrapHandler reads both fields and writes the wrapper back in.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class SafeToast extends Toast {
  private static Field tnField = null;
  private static Field handlerField = null;

  static {
    // A lookup failure is swallowed and leaves the fields null. wrapHandler then throws on the
    // null field, catches it, and only prints the stack trace.
    try {
      // get the Toast field
      tnField = Toast.class.getDeclaredField(
          StringDecoder.decode(new byte[]{}, new byte[]{}));
      tnField.setAccessible(true);
      // get the Handler field of that field's type
      handlerField = tnField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
      handlerField.setAccessible(true);
    } catch (Exception e) {
      // ignore
    }
  }

  public SafeToast(Context context) {
    super(context);
  }

  public static void wrapHandler(Toast target) {
    try {
      Object tn = tnField.get(target);
      Handler preHandler = (Handler) handlerField.get(tn);
      // The previous handler is passed into the wrapper before the swap, so it is not simply
      // discarded.
      TimedHandler fixHandler = new TimedHandler(preHandler);
      handlerField.set(tn, fixHandler);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
