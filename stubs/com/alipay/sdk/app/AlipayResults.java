/*
 * Stand-in for the Alipay SDK (com.alipay.sdk): Alipay sign-in and payment are outside services that are not rebuilt
 * here. Plain: every call answers "user cancelled" (resultStatus 6001), so nothing is authorised and nothing is paid.
 * Only a test may set another answer (setTestResult).
 */
package com.alipay.sdk.app;

import java.util.HashMap;
import java.util.Map;

final class AlipayResults {
    private AlipayResults() {
    }

    static Map<String, String> cancelled() {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
