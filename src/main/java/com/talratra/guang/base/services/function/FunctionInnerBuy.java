/*
 * Contract for in-app purchases: values arrive through ResultCallback2 and failures through a
 * separate ErrorCallback, except queryBuyRecord, which takes no error callback. Product lists come
 * back as raw JSONArray, and Lombok's @Data gives the nested records their getters, setters,
 * equals, hashCode and toString.
 */
package com.talratra.guang.base.services.function;

import android.app.Activity;

import org.json.JSONArray;

import lombok.Data;
import unnamed.ErrorCallback;
import unnamed.ResultCallback2;

/**
 * In-app purchase: the buy record, product lists, paying for a product (1 = WeChat, 2 = Alipay), the order
 * status and the buy token check.
 */
public interface FunctionInnerBuy {
    void setUserId(String userId);

    String getUserId();

    void queryBuyRecord(ResultCallback2<BuyRecord> callback);

    void payWithInstalledApp(PayRequest request, ResultCallback2<PayResult> callback, ErrorCallback error);

    void queryDefaultProductList(ResultCallback2<JSONArray> callback, ErrorCallback error);

    void queryUserProductList(ResultCallback2<JSONArray> callback, ErrorCallback error);

    void queryProductList(String buyToken, ResultCallback2<JSONArray> callback, ErrorCallback error);

    /**
     * Unlike payWithTopActivity and payWithInstalledApp, the caller supplies the activity that
     * hosts the payment.
     */
    void pay(Activity activity, int type, PayRequest request, ResultCallback2<PayResult> callback, ErrorCallback error);

    void payWithTopActivity(PayRequest request, ResultCallback2<PayResult> callback, ErrorCallback error);

    void queryOrderStatus(String orderId, ResultCallback2<OrderStatus> callback, ErrorCallback error);

    void verifyToken(String buyToken, ResultCallback2<String> callback, ErrorCallback error);

    /** The last purchase: its record id and buy token. */
    @Data
    class BuyRecord {
        private long buyId;
        private String token;
    }

    /** What to buy. */
    @Data
    class PayRequest {
        private String productId;
        /**
         * amount is an int; its unit is not fixed here.
         */
        private int amount;
        private String extra;
    }

    /** A paid order. */
    @Data
    class PayResult {
        private String orderId;
    }

    /** An order's state as the server reports it. */
    @Data
    class OrderStatus {
        private String orderId;
        /**
         * status is the server's raw int; no codes are defined here.
         */
        private int status;
    }
}
