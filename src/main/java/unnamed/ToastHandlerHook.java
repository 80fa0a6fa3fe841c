/*
 * Replaces the Handler inside a Toast's internal object with a TimedHandler that wraps the
 * original handler. The reflection uses two fields that are looked up once, when the class loads.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastHandlerHook extends Toast {
    private static Field innerField;
    private static Field handlerField;
    
    static {
        // Any lookup failure is swallowed and leaves one or both fields null. hookToast then
        // throws inside its own try, prints the stack trace and leaves the toast unchanged.
        try {
            innerField = Toast.class.getDeclaredField(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            innerField.setAccessible(true);
            
            handlerField = innerField.getType().getDeclaredField(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception e) {
            // Ignored
        }
    }
    
    public ToastHandlerHook(Context context) {
        super(context);
    }
    
    public static void hookToast(Toast toast) {
        long startTime = System.currentTimeMillis();
        
        try {
            Object inner = innerField.get(toast);
            
            Handler originalHandler = (Handler) handlerField.get(inner);
            
            // Replace the handler with a wrapper around the original one
            handlerField.set(inner, new TimedHandler(originalHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016274L) {
            System.out.println(elapsed + 
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
