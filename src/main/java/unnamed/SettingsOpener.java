/*
 * Opens a system settings screen chosen by device maker. openVendorSettings compares
 * Build.MANUFACTURER, read through getManufacturer, against a chain of encoded names and, on a
 * match, points one intent at a fixed component or action. A device that matches none gets an
 * action plus a data URI built from this app's package name. If building or launching that intent
 * throws, the message is logged and a second intent with an encoded action is started instead.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

/**
 * 应用页面跳转方法类
 */
public class SettingsOpener {

    /**
     * 获取设备制造商名称
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 根据设备制造商打开对应的系统设置界面
     */
    public static void openVendorSettings(Context context) {
        // One intent serves every branch, and each branch sets either a component, an action, or
        // an action with data.
        Intent deviceIntent = new Intent();

        try {
            // NEW_TASK is required because context need not be an Activity, and starting an
            // activity from a non-Activity context without it throws.
            deviceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // 记录设备制造商信息
            Log.e(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getManufacturer()
            );

            // 根据不同设备制造商设置对应的设置页面
            ComponentName cn = null;

            // Each test uses equals, so matching is exact and case-sensitive against the raw
            // manufacturer string.
            if (getManufacturer().equals(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            )) {
                cn = new ComponentName(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            } else if (getManufacturer().equals(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            )) {
                // This branch sets an action and leaves cn null, so the intent resolves by action
                // alone.
                deviceIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            )) {
                // unflattenFromString returns null for a string it cannot parse as package/class,
                // which leaves the intent without a component.
                cn = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            )) {
                cn = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            )) {
                cn = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            )) {
                cn = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            )) {
                cn = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            )) {
                cn = new ComponentName(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            } else {
                // 未匹配的制造商，打印日志
                Log.e(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                deviceIntent.setAction(
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                // Builds a URI from an encoded scheme and this app's package name, with no
                // fragment.
                deviceIntent.setData(Uri.fromParts(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        context.getPackageName(),
                        null
                ));
            }

            // 设置组件并启动Activity
            deviceIntent.setComponent(cn);
            // The setComponent(cn) call just above runs for every branch, and a null cn clears the
            // component so action-only intents still resolve. If no activity handles the intent,
            // startActivity throws and control moves to the catch block.
            context.startActivity(deviceIntent);
            // The toast appears only when startActivity returned without throwing.
            ToastHelper.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));

        } catch (Exception e) {
            Log.e(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    e.getLocalizedMessage()
            );

            // 打印异常日志并尝试打开备用设置界面
            Intent intent = new Intent(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            // This call is outside any try, so if it also fails the exception reaches the caller.
            context.startActivity(intent);
        }
    }
}
