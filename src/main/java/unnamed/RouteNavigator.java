/*
 * Navigates through ARouter by path, optionally with transition animations or fixed extras, and
 * can also fetch a Fragment from a route. Routes that ARouter cannot find reach onLost and,
 * outside debug builds, are reported as an analytics event through SensorsDataAPI. Navigation
 * exceptions are printed, and a toast is posted through BackgroundExecutor. In debug builds the
 * toast shows the exception message, otherwise a fixed decoded text.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 路由跳转工具类
 */
public class RouteNavigator {
    /**
     * 上报迷路的路由
     * @param postcard 迷路的对象
     */
    public static void reportLostRoute(Postcard postcard) {
        // Public entry used by the navigation callbacks; it only delegates.
        trackLostRoute(postcard);
    }

    /**
     * 上报迷路的路由
     * @param postcard 迷路的对象
     */
    private static void trackLostRoute(Postcard postcard) {
        Uri uri = postcard.getUri();
        // Debug builds never report. A postcard without a Uri is skipped, because the event
        // carries the Uri string.
        if (DebugConfig.isDebug()) {
            return;
        }
        if (uri == null) {
            return;
        }
        JSONObject eventProperties = new JSONObject();
        try {

            // Records the full Uri and one fixed property, then tracks the event. A JSONException
            // from put is only printed, and nothing is sent.
            eventProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uri.toString());
            eventProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 上报事件
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), eventProperties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing for a null or empty path. Otherwise it parses the path as a Uri and navigates
     * from the given context, reporting unknown routes through onLost.
     */
    public static void navigateTo(String path, final Context context) {
        if (DebugConfig.isDebug()) {
            if(TextUtils.isEmpty(path)){
                return;
            }
            try {
                // Exceptions thrown while building or starting the navigation land in the catch
                // below. A route that is simply not found goes to onLost instead.
                ARouter.getInstance().build(Uri.parse(path)).navigation(context, new NavCallback() {
                    @Override
                    public void onLost(Postcard postcard) {
                        // Runs the NavCallback base behaviour before reporting the lost route.
                        super.onLost(postcard);
                        reportLostRoute(postcard);
                    }

                    @Override
                    public void onArrival(Postcard postcard) {
                        //打开成功后被调起
                    }
                });
            } catch (final Exception e) {
                e.printStackTrace();
                if (DebugConfig.isDebug()) {
                    // The toast is posted through BackgroundExecutor rather than shown inline, and
                    // in debug builds it shows the exception message.
                    BackgroundExecutor.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastHelper.show(context, e.getMessage());
                        }
                    });
                } else {
                    // Outside debug builds the toast shows a fixed decoded text instead of the
                    // exception message.
                    BackgroundExecutor.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastHelper.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }
            }
        } else {
            if(TextUtils.isEmpty(path)){
                return;
            }
            try {
                // Same navigation, lost-route reporting and toast handling as the debug branch.
                ARouter.getInstance().build(Uri.parse(path)).navigation(context, new NavCallback() {
                    @Override
                    public void onLost(Postcard postcard) {
                        super.onLost(postcard);
                        reportLostRoute(postcard);
                    }

                    @Override
                    public void onArrival(Postcard postcard) {
                        //打开成功后被调起
                    }
                });
            } catch (final Exception e) {
                e.printStackTrace();
                if (DebugConfig.isDebug()) {
                    BackgroundExecutor.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastHelper.show(context, e.getMessage());
                        }
                    });
                } else {
                    BackgroundExecutor.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastHelper.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }
            }
        }
    }

    /**
     * Opens one fixed route and passes the url, a flag set to true and the message as extras. No
     * context or callback is passed, so a lost route is not reported and exceptions reach the
     * caller.
     */
    public static void navigateWithExtra(String message, String url) {
        ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), url)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), message)
                .navigation();
    }

    /**
     * Like navigateTo, but applies enter and exit animations through withTransition; it returns
     * early on a null or empty path.
     */
    public static void navigateWithTransition(String path, final Activity context, int enterAnim, int exitAnim) {
        if (DebugConfig.isDebug()) {
            if(TextUtils.isEmpty(path)){
                return;
            }
            try {
                ARouter.getInstance().build(Uri.parse(path)).withTransition(enterAnim, exitAnim).navigation(context, new NavCallback() {
                    @Override
                    public void onLost(Postcard postcard) {
                        super.onLost(postcard);
                        reportLostRoute(postcard);
                    }

                    @Override
                    public void onArrival(Postcard postcard) {
                        //打开成功后被调起
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();

                // The posted toast uses the application context rather than the Activity, so the
                // Runnable does not hold the Activity.
                Context applicationContext = context.getApplicationContext();
                if (DebugConfig.isDebug()) {
                    BackgroundExecutor.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastHelper.show(applicationContext, e.getMessage());
                        }
                    });
                } else {
                    BackgroundExecutor.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastHelper.show(applicationContext, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }
            }
        }else{
            if(TextUtils.isEmpty(path)){
                return;
            }
            try {
                // Same navigation, reporting and toast handling as the debug branch.
                ARouter.getInstance().build(Uri.parse(path)).withTransition(enterAnim, exitAnim).navigation(context, new NavCallback() {
                    @Override
                    public void onLost(Postcard postcard) {
                        super.onLost(postcard);
                        reportLostRoute(postcard);
                    }

                    @Override
                    public void onArrival(Postcard postcard) {
                        //打开成功后被调起
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();

                Context applicationContext = context.getApplicationContext();
                if (DebugConfig.isDebug()) {
                    BackgroundExecutor.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastHelper.show(applicationContext, e.getMessage());
                        }
                    });
                } else {
                    BackgroundExecutor.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastHelper.show(applicationContext, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }
            }
        }
    }

    /**
     * Builds the route from a plain path and casts the navigation result to Fragment, so a route
     * to anything other than a Fragment throws ClassCastException.
     */
    public static Fragment getFragment(String path){
        return (Fragment) ARouter.getInstance().build(path).navigation();
    }
}
