/*
 * Builds short text reports from the network operator name and values read from the shared
 * SdkConfig2 module, then passes each to ReportSender.send with the current Context. Most methods
 * fetch the config through ModuleRegistry, join the operator name, SDK tag and a channel or id
 * with decoded separators, and wrap the result in a decoded prefix and suffix. The id variants
 * swap in an encrypted device id, or let a uuid or OAID replace the whole joined text when that
 * value is non-empty. openAppSettings opens the system app-details screen instead of reporting.
 * Every method times its body with the same threshold check.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

public class StatReporter {

    public static void reportAppInfo(Context context) {
        long startTime = System.currentTimeMillis();
        // The module is looked up on each call, so changes to the config between calls show up in
        // the next report.
        SdkConfig2 config = ModuleRegistry.getModule(SdkConfig2.class);
        String appName = config.getSdkTag();
        String channel = config.getChannelName();
        // Joins three parts: operator name, SDK tag and channel name, with a decoded separator
        // between each pair.
        String log = DeviceInfoReporter.getOperatorName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
        // The joined text is wrapped between a decoded prefix and suffix before being handed to
        // ReportSender with the caller's context.
        ReportSender.send(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + log + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420017013L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportBasic(Context context) {
        long startTime = System.currentTimeMillis();
        // Only the operator name plus one decoded piece is sent, and no SdkConfig2 lookup is made.
        String log = DeviceInfoReporter.getOperatorName() + StringDecoder.decode(new byte[]{}, new byte[]{});
        ReportSender.send(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + log + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420017013L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportSuffixed(Context context) {
        long startTime = System.currentTimeMillis();
        // Builds the same prefix, operator name and suffix shape inline, without a local variable.
        ReportSender.send(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfoReporter.getOperatorName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420017013L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAppInfoAlt(Context context) {
        long startTime = System.currentTimeMillis();
        SdkConfig2 config = ModuleRegistry.getModule(SdkConfig2.class);
        String appName = config.getSdkTag();
        String channel = config.getChannelName();
        // Built by the same steps as reportAppInfo: operator, tag and channel read from the module
        // at call time.
        String log = DeviceInfoReporter.getOperatorName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
        ReportSender.send(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + log + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420017013L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void openAppSettings() {
        long startTime = System.currentTimeMillis();
        // Uses the utility library to open the system settings page showing this app's details; no
        // report is sent.
        AppUtils.launchAppDetailsSettings();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420017013L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAppInfoFull(Context context) {
        long startTime = System.currentTimeMillis();
        SdkConfig2 config = ModuleRegistry.getModule(SdkConfig2.class);
        String appName = config.getSdkTag();
        String channel = config.getChannelName();
        // Same joining steps as reportAppInfo; the message differs only if the decoded pieces or
        // config values differ.
        String log = DeviceInfoReporter.getOperatorName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
        ReportSender.send(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + log + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420017013L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportDeviceId(Context context) {
        long startTime = System.currentTimeMillis();
        SdkConfig2 config = ModuleRegistry.getModule(SdkConfig2.class);
        String appName = config.getSdkTag();
        // Stays empty when no device id is set, so the report then ends with a trailing separator
        // and nothing after it.
        String deviceIdStr = "";
        if (!TextUtils.isEmpty(config.getDeviceId())) {
            try {
                // getDeviceId is read a second time here; a failure in encrypt is wrapped in a
                // RuntimeException, so the caller sees an unchecked exception.
                deviceIdStr = StringCodec.encrypt(config.getDeviceId());
            } catch (Exception e) {
                RuntimeException ex = new RuntimeException(e);
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1708420017013L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Throwing here skips the send below, so a failed encryption produces no report at
                // all.
                throw ex;
            }
        }
        // The channel is not included here: the third part is the encrypted device id instead.
        String log = DeviceInfoReporter.getOperatorName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceIdStr;
        ReportSender.send(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + log + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420017013L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportCustomId(Context context) {
        long startTime = System.currentTimeMillis();
        SdkConfig2 config = ModuleRegistry.getModule(SdkConfig2.class);
        String appName = config.getSdkTag();
        String channel = config.getChannelName();
        String customId = config.getUuid();
        String log = DeviceInfoReporter.getOperatorName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
        // A non-empty uuid replaces the whole joined text, dropping operator, tag and channel; an
        // empty or null uuid keeps the joined text.
        log = TextUtils.isEmpty(customId) ? log : customId;
        ReportSender.send(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + log + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420017013L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAltId(Context context) {
        long startTime = System.currentTimeMillis();
        SdkConfig2 config2 = ModuleRegistry.getModule(SdkConfig2.class);
        String appName = config2.getSdkTag();
        String channel = config2.getChannelName();
        // Read from the same module as the tag and channel, and used below exactly as
        // reportCustomId uses the uuid.
        String altId = config2.getOaid();
        String log = DeviceInfoReporter.getOperatorName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
        // Example: with OAID "abc", the sent text is the decoded prefix, then "abc", then the
        // decoded suffix, whatever the operator and channel.
        log = TextUtils.isEmpty(altId) ? log : altId;
        ReportSender.send(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + log + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420017013L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
