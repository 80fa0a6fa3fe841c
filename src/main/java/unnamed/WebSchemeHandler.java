/*
 * Parses a JSON string and, only when its action field equals one expected value and it holds an
 * extras object, starts YGSdkWebActivity with an Intent whose extras are copied from that object
 * field by field. Missing fields fall back to the optX defaults: 0 for the int, an empty string
 * for strings, and a per-field true or false for booleans. ReportSender then adds report data
 * taken from the extras object, plus one more field holding the report value. The method returns
 * true only once startActivity has returned; malformed JSON, another action, a missing extras
 * object or any thrown exception gives false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

public class WebSchemeHandler extends AbstractChainHandler {
    @Override
    public boolean checkLocal(Context mContext, String jsonStr) {
        /*解析*/
        long beginT = System.currentTimeMillis();
        // Set to true only after the activity start, so every early exit or exception leaves
        // false.
        boolean success = false;
        try {
            // Malformed input throws JSONException here, which the catch below turns into a false
            // result.
            JSONObject jsonObj = new JSONObject(jsonStr);
            String action = jsonObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject extras = jsonObj.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // optString gives an empty string for an absent action, so such input skips the
            // launch.
            if (!TextUtils.isEmpty(action)) {
                if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // optJSONObject gives null when the key is absent or its value is not an
                    // object.
                    if (extras != null) {
                        // optInt gives 0 when the field is absent or not numeric.
                        int intOption = extras.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Intent intent = new Intent();
                        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), intOption);
                        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extras.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        // Read once and used three times: in two intent extras and in the report
                        // field added after the copy.
                        String reportValue = extras.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), reportValue);
                        // With a default of true, an absent flag is treated as enabled; the calls
                        // with false treat an absent flag as disabled.
                        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                extras.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extras.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extras.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extras.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extras.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extras.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extras.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extras.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extras.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extras.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extras.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extras.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extras.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extras.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extras.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extras.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extras.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extras.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                        String firstString = extras.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String secondString = extras.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), firstString);
                        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), secondString);
                        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), reportValue);
                        // Needed because mContext may not be an Activity, and starting an activity
                        // from a non-Activity context without this flag throws.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The one-argument optBoolean defaults to false when the field is absent.
                        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extras.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));

                        // Runs after all copied fields are set, so the intent already carries them
                        // when ReportSender receives it.
                        ReportSender.attachReport(intent, extras);
                        ReportSender.addReportField(intent, StringDecoder.decode(new byte[]{}, new byte[]{}), reportValue);

                        // setClass makes the intent explicit, so it targets YGSdkWebActivity in
                        // mContext's package.
                        intent.setClass(mContext, YGSdkWebActivity.class);
                        mContext.startActivity(intent);
                        success = true;
                    }
                }
            }

        } catch (Exception e) {
            // The stack trace is printed and the method still returns normally with success false.
            e.printStackTrace();
        }

        // Elapsed wall-clock time in milliseconds, measured from before parsing to after the
        // launch attempt.
        long costT = System.currentTimeMillis() - beginT;
        if(costT > 1708420016521L){
            System.out.println(costT+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return success;
    }
}
