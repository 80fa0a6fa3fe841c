/*
 * Stand-in for the Alipay SDK (com.alipay.sdk): Alipay sign-in and payment are outside services that are not rebuilt
 * here. Plain: every call answers "user cancelled" (resultStatus 6001), so nothing is authorised and nothing is paid.
 * Only a test may set another answer (setTestResult).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    private static Map<String, String> testResult;

    public AuthTask(Activity activity) {
    }

    /** Test hook: the answer of the next calls (null: user cancelled). */
    public static synchronized void setTestResult(Map<String, String> result) {
        testResult = result;
    }

    /**
     * Both arguments are ignored, unlike Alipay's authV2, which signs in with authInfo.
     */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        synchronized (AuthTask.class) {
            return testResult != null ? new HashMap<>(testResult) : AlipayResults.cancelled();
        }
    }
}
