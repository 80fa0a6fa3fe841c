/*
 * Keeps the Application passed to attach and returns it as both the Context and the Application;
 * both getters return null until attach has run.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class BaseAppDelegate  implements AppLifecycle {

    public Application application;

    @Override
    @CallSuper
    public void attach(Application application) {
        long now = System.currentTimeMillis();
        this.application = application;
        long now1 =  System.currentTimeMillis() - now;
        if (1708420016258L < now1) {  
           System.out.println(now1 +    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Final, so subclasses can't make it return a different object than getApplication does.
     */
    @Override
    public final Context getContext() {
        long now = System.currentTimeMillis();
        Application result = application;
        long now1 =  System.currentTimeMillis() - now;
        if (1708420016258L < now1) {  
           System.out.println(now1 +    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public final Application getApplication() {
        long now = System.currentTimeMillis();
        Application result = application;
        long now1 =  System.currentTimeMillis() - now;
        if (1708420016258L < now1) {  
           System.out.println(now1 +    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
