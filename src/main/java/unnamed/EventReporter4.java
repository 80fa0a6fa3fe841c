/*
 * Builds and sends tracking events: each public report method fixes a numeric type and passes a
 * context string, component, action, value and property maps to buildEvent, either through
 * trackEvent or directly. buildEvent turns these into one JSONObject: a numeric id parsed from the
 * context, fixed fields, the caller's properties, a nested extras object holding the user's
 * current city, and app-open and pull-up day counts from the ad SDK module when they are positive.
 * postEvent maps the type to an event name, drops events whose type has no name, lifts the nested
 * extras to the top level and sends the object through AdSdkProvider. sendEvent is a separate path
 * that forwards its arguments to ReportRequest and only logs the outcome.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点事件上报工具类
 */
public class EventReporter4 {

    /**
     * Volatile so that a thread reading the field outside the lock in getInstance sees a fully
     * built object.
     */
    private static volatile EventReporter4 instance;
    /**
     * Used only by sendEvent; the report methods send through AdSdkProvider instead.
     */
    private ReportRequest uploader;
    /**
     * Holds the application context, not the caller's context, so the singleton does not keep an
     * Activity alive; buildEvent and postEvent pass it to the ad SDK.
     */
    private Context appContext;
    /**
     * These type constants are matched only in postEvent's switch. reportStandard passes type 2,
     * which has no constant, so postEvent gives it an empty name and does not send it.
     */
    private static final int TYPE_SIMPLE = 4;
    private static final int TYPE_DYNAMIC = 1;
    private static final int TYPE_COMPLEX = 3;
    private static final int TYPE_DEFAULT = 0;
    private static final int TYPE_CUSTOM = 5;

    /**
     * 获取单例实例
     * @param context 上下文
     * @return EventReporter4实例
     */
    public static EventReporter4 getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            // The first check skips the lock once the instance exists. The second check, inside
            // the lock, stops two threads that both saw null from each creating an instance.
            if (instance == null) {
                synchronized (EventReporter4.class) {
                    if (instance == null) {
                        // Only the context from the first call is used; later calls get the
                        // existing instance and their context is ignored.
                        instance = new EventReporter4(context);
                    }
                }
            }
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016941L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 私有构造函数
     * @param context 上下文
     */
    private EventReporter4(Context context) {
        // The context must be non-null, because the constructor calls it at once.
        this.appContext = context.getApplicationContext();
        this.uploader = new ReportRequest(context.getApplicationContext());
    }

    /**
     * 上报带有TextHolder目标的事件（类型1）
     * @param target 目标文本持有者
     * @param component 组件
     * @param action 动作
     * @param value 数值，大于0时才写入
     * @param properties 直接写入事件的属性
     */
    public void reportWithTarget(TextHolder target, String component, String action, int value, Map<String, Object> properties) {
        long startTime = System.currentTimeMillis();
        // The target must be non-null. Its content becomes the context string, which buildEvent
        // parses into the numeric id. Type 1 is TYPE_DYNAMIC in postEvent.
        trackEvent(target.getContent(), component, action, value, 1, target, properties);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报带有TextHolder目标的事件（类型1，带额外参数）
     * @param target 目标文本持有者
     * @param component 组件
     * @param action 动作
     * @param value 数值，大于0时才写入
     * @param properties 直接写入事件的属性
     * @param extras 额外参数
     */
    public void reportWithTargetAndExtras(TextHolder target, String component, String action, int value, Map<String, Object> properties, Map<String, Object> extras) {
        long startTime = System.currentTimeMillis();
        // The extras map is filled in place, because buildEvent adds the city entry to it. It must
        // therefore be mutable, and the caller's map keeps that entry afterwards.
        buildEvent(target.getContent(), component, action, value, 1, target, properties, extras);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报无目标的事件（类型5）
     * @param context 事件标识
     * @param action 动作
     * @param value 数值，大于0时才写入
     * @param properties 直接写入事件的属性
     */
    public void reportDefault(String context, String action, int value, Map<String, Object> properties) {
        long startTime = System.currentTimeMillis();
        // This method supplies a fixed decoded component and no holder. Type 5 is TYPE_CUSTOM in
        // postEvent.
        trackEvent(context, StringDecoder.decode(new byte[]{},
                new byte[]{}), action, value, 5, null, properties);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报带有TextHolder目标的事件（类型0，带额外参数）
     * @param target 目标文本持有者
     * @param component 组件
     * @param action 动作
     * @param value 数值，大于0时才写入
     * @param properties 直接写入事件的属性
     * @param extras 额外参数
     */
    public void reportWithExtras(TextHolder target, String component, String action, int value, Map<String, Object> properties, Map<String, Object> extras) {
        long startTime = System.currentTimeMillis();
        // Same as reportWithTargetAndExtras, except that type 0 selects TYPE_DEFAULT in postEvent.
        buildEvent(target.getContent(), component, action, value, 0, target, properties, extras);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报带有TextHolder目标的事件（类型0）
     * @param target 目标文本持有者
     * @param component 组件
     * @param action 动作
     * @param value 数值，大于0时才写入
     * @param properties 直接写入事件的属性
     */
    public void reportTargeted(TextHolder target, String component, String action, int value, Map<String, Object> properties) {
        long startTime = System.currentTimeMillis();
        // Type 0 (TYPE_DEFAULT) with no extras, so buildEvent builds its own extras map.
        trackEvent(target.getContent(), component, action, value, 0, target, properties);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报事件（类型4）
     * @param context 事件标识
     * @param component 组件
     * @param action 动作
     * @param value 数值，大于0时才写入
     * @param properties 直接写入事件的属性
     */
    public void reportSimple(String context, String component, String action, int value, Map<String, Object> properties) {
        long startTime = System.currentTimeMillis();
        // No holder is passed, so the context string itself must be the numeric id if one is
        // wanted. Type 4 is TYPE_SIMPLE.
        trackEvent(context, component, action, value, 4, null, properties);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报事件（类型3）
     * @param context 事件标识
     * @param component 组件
     * @param action 动作
     * @param value 数值，大于0时才写入
     * @param properties 直接写入事件的属性
     */
    public void reportWithType(String context, String component, String action, int value, Map<String, Object> properties) {
        long startTime = System.currentTimeMillis();
        // Type 3 is TYPE_COMPLEX in postEvent.
        trackEvent(context, component, action, value, 3, null, properties);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报事件（类型2）
     * @param context 事件标识
     * @param component 组件
     * @param action 动作
     * @param value 数值，大于0时才写入
     * @param properties 直接写入事件的属性
     */
    public void reportStandard(String context, String component, String action, int value, Map<String, Object> properties) {
        long startTime = System.currentTimeMillis();
        // postEvent has no case for type 2, so this event is built but returns before sending.
        trackEvent(context, component, action, value, 2, null, properties);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发送事件（不带额外参数）
     */
    private void trackEvent(String target, String component, String action, int value, int type, TextHolder textHolder, Map<String, Object> properties) {
        long startTime = System.currentTimeMillis();
        // Passing null extras makes buildEvent create a fresh HashMap for the city entry, so
        // nothing the caller owns is changed.
        buildEvent(target, component, action, value, type, textHolder, properties, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 通过上传请求发送，并在回调中打印结果日志
     */
    public void sendEvent(int resultCode, String target, String version, String component, String type) {
        long startTime = System.currentTimeMillis();
        // The five arguments go straight to ReportRequest.sendBatch without building JSON here.
        // The success callback logs a fixed message, and the failure callback logs a fixed message
        // plus the Volley error text.
        uploader.sendBatch(resultCode, target, version, component, type, 
            response -> {
                long sendStartTime = System.currentTimeMillis();
                LogUtil.debugAll(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long sendEndTime = System.currentTimeMillis();
                if (sendEndTime - sendStartTime > 1708420016941L) {
                    System.out.println((sendEndTime - sendStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, (VolleyError error) -> {
                long sendStartTime = System.currentTimeMillis();
                LogUtil.errorLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                long sendEndTime = System.currentTimeMillis();
                if (sendEndTime - sendStartTime > 1708420016941L) {
                    System.out.println((sendEndTime - sendStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 构建事件内容并发送
     */
    private void buildEvent(String context, String component, String action, int value, int type,
                           TextHolder contextData, Map<String, Object> properties,
                           Map<String, Object> extraParams) {
        long startTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        // Stays -1 when the context is not a whole number. For example, "42" gives 42, while "abc"
        // or null gives -1, because Integer.parseInt throws NumberFormatException and the catch
        // takes any Exception.
        int contextId = -1;
        try {
            contextId = Integer.parseInt(context);
        } catch (Exception e) {
            // 非数字标识保持为 -1
        }
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), contextId);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), component);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            // A value of 0 or less becomes an empty string, so 0 cannot be told apart from "no
            // value"; 7 becomes "7".
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value > 0 ? String.valueOf(value) : "");
            // This field takes one of two decoded strings, depending on whether the component
            // equals a fixed decoded value. TextUtils.equals also accepts a null component.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    TextUtils.equals(component, StringDecoder.decode(new byte[]{}, new byte[]{}))
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Properties are written after the fixed fields, so a property with the same key
            // replaces that field's value. A null map is skipped.
            if (properties != null) {
                for (Map.Entry<String, Object> entry : properties.entrySet()) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }

            Map<String, Object> extras;
            if (extraParams == null) {
                extras = new HashMap<>();
            } else {
                extras = extraParams;
            }
            // If the user service or its user info is missing, the city is null, but it is still
            // put into the extras map.
            UserService userSession = ModuleRegistry.getModule(UserService.class);
            UserInfo userInfo = userSession != null ? userSession.getUserInfo() : null;
            String city = userInfo != null ? userInfo.getCurrentCity() : null;
            extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), city);
            // The extras travel as one nested object under a single key; postEvent later removes
            // that key and copies its entries to the top level.
            JSONObject jsonObjectParams = new JSONObject(extras);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObjectParams);
            
            AdSdkApi adSdk = ModuleRegistry.getModule(AdSdkApi.class);
            // Each count is added only when it is positive; 0 or a negative number leaves its key
            // out.
            int callUpDay = adSdk.getAppOpenNum(appContext);
            if (callUpDay > 0) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), callUpDay);
            }
            
            int launchCount = adSdk.getPullUpDayNum(appContext);
            if (launchCount > 0) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), launchCount);
            }

        } catch (JSONException e) {
            // A JSONException stops the remaining puts, but the fields already written stay in
            // params.
            e.printStackTrace();
        }

        // Runs even after a JSONException, so a partly filled object can still be sent.
        postEvent(params, type);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发送事件，未知类型不上报
     */
    private void postEvent(@NonNull JSONObject params, int strategy) {
        long startTime = System.currentTimeMillis();
        String eventType;
        // Each known type maps to its own decoded event name; any other value gets an empty name.
        switch (strategy) {
            case TYPE_COMPLEX:
                eventType = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case TYPE_SIMPLE:
                eventType = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case TYPE_DYNAMIC:
                eventType = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case TYPE_DEFAULT:
                eventType = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case TYPE_CUSTOM:
                eventType = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                eventType = "";
                break;
        }

        // An empty name means the type is unknown, such as 2; the event is dropped without being
        // sent.
        if (TextUtils.isEmpty(eventType)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016941L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 将嵌套的参数对象展开到顶层
        JSONObject nestedParams = params.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (nestedParams != null) {
            params.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                Iterator<String> keys = nestedParams.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    params.put(key, nestedParams.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        
        // Sent with the application context and the resolved event name; this is the only sending
        // point for events built by buildEvent.
        AdSdkProvider.getInstance().send(appContext, eventType, params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
