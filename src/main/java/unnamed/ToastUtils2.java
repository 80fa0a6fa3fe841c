/*
 * Shows toast messages, reusing one cached Toast for showToast and showLongToast. Both post their
 * work to the main thread through ThreadDispatcher, create the shared toast there on first use,
 * and then replace its text and show it again. makeToast and createToastFromResId instead return a
 * new, uncached toast. On API level 25 each created toast is first passed to ToastHandlerHook.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastUtils2 {

    /**
     * Holds the shared toast; it is built from the application context, so it keeps no Activity
     * alive.
     */
    private static Toast cachedToast;

    public static Toast getToast() {
        long _st = System.currentTimeMillis();

        Toast ret = cachedToast;
        
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1708420016275L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return ret;
    }

    public static void showToast(Context context, String s, boolean isLong) {
        long _st = System.currentTimeMillis();

        ThreadDispatcher.runOnMainThread(new Runnable() {

            @Override
            public void run() {
                long _st = System.currentTimeMillis();

                // The null check is repeated inside the lock so that two callers racing past the
                // first check still create only one toast.
                if (getToast() == null) {
                    synchronized (ToastUtils2.class) {
                        if (getToast() == null) {
                            // Duration is fixed when the toast is first created; later calls reuse
                            // it, so isLong has no effect once it exists.
                            setToast(Toast.makeText(context.getApplicationContext(), "", isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
                            // Only API level 25 is hooked, and this applies only to the toast
                            // created here.
                            if (Build.VERSION.SDK_INT == 25) {
                                ToastHandlerHook.hookToast(getToast());
                            }
                        }

                    }
                }

                // Reusing one instance replaces the text of a toast that may still be showing
                // instead of stacking new toasts.
                getToast().setText(s);
                getToast().show();

                long _cost = System.currentTimeMillis() - _st;
                if (_cost > 1708420016275L) {
                    System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

        }, false);


        
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1708420016275L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Toast createToastFromResId(Context context, @StringRes int resId, int duration) {
        long _st = System.currentTimeMillis();

        // Resolves the string resource, then delegates to makeToast, so the API 25 hook applies
        // here as well.
        Toast ret = makeToast(context, context.getResources().getText(resId), duration);
        
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1708420016275L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return ret;
    }

    public static Toast makeToast(Context context, CharSequence content, int duration) {
        long _st = System.currentTimeMillis();

        // Uses the caller's context as given, not the application context, and does not store the
        // result in the cache.
        Toast toast = Toast.makeText(context, content, duration);

        if (Build.VERSION.SDK_INT == 25) {
            ToastHandlerHook.hookToast(toast);
        }
        
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1708420016275L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return toast;
    }

    public static Toast setToast(Toast toast) {
        long _st = System.currentTimeMillis();

        // Replaces the shared toast, which every later showToast or showLongToast call will reuse.
        Toast ret = cachedToast = toast;
        
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1708420016275L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return ret;
    }

    public static void showLongToast(Context context, String s) {
        long _st = System.currentTimeMillis();

        ThreadDispatcher.runOnMainThread(new Runnable() {

            @Override
            public void run() {
                long _st = System.currentTimeMillis();

                // Same as showToast but long-only; if showToast already created a short toast,
                // this one will show short too, and the reverse also holds.
                if (getToast() == null) {
                    synchronized (ToastUtils2.class) {
                        if (getToast() == null) {
                            setToast(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG));
                            if (Build.VERSION.SDK_INT == 25) {
                                ToastHandlerHook.hookToast(getToast());
                            }
                        }

                    }
                }

                getToast().setText(s);
                getToast().show();

                long _cost = System.currentTimeMillis() - _st;
                if (_cost > 1708420016275L) {
                    System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

        }, false);

        
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1708420016275L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
