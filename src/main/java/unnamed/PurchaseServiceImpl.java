/*
 * Implements InnerBuyService by handing each call unchanged to one InnerBuyManager. That manager
 * does the purchase work: product queries, payments, token checks, order status and the user id.
 * The manager is built in attach from the Application, so attach must run before any other method,
 * or the calls hit a null field. Results come back through the ResultCallback2 and ErrorCallback
 * passed in, except for getUserId, which returns its value. Every method times its call and prints
 * the elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

final public class PurchaseServiceImpl extends BaseAppDelegate implements InnerBuyService {
    /**
     * Null until attach runs; every method below calls through this one instance.
     */
    private InnerBuyManager purchaseManager;

    @Override
    public void queryDefaultProductList(ResultCallback2<JSONArray> callback, ErrorCallback errorCallback) {
        long l = System.currentTimeMillis();
        purchaseManager.queryDefaultProductList(callback, errorCallback);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420017009L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void attach(Application application) {
        long l = System.currentTimeMillis();
        // The base delegate is attached first, then the manager is built from the same
        // application.
        super.attach(application);
        purchaseManager = new InnerBuyManager(application);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420017009L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void verifyToken(String uid, ResultCallback2<String> callback, ErrorCallback errorCallback) {
        long l = System.currentTimeMillis();
        // uid is passed as given; the String result comes back only through callback.
        purchaseManager.verifyToken(uid, callback, errorCallback);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420017009L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void pay(Activity activity, int commodityId, FunctionInnerBuy.PayRequest callerInfo, ResultCallback2<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback) {
        long l = System.currentTimeMillis();
        purchaseManager.pay(activity, commodityId, callerInfo, callback, errorCallback);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420017009L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void payWithTopActivity(FunctionInnerBuy.PayRequest callerInfo, ResultCallback2<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback) {
        long l = System.currentTimeMillis();
        purchaseManager.payWithTopActivity(callerInfo, callback, errorCallback);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420017009L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void queryUserProductList(ResultCallback2<JSONArray> callback, ErrorCallback errorCallback) {
        long l = System.currentTimeMillis();
        purchaseManager.queryUserProductList(callback, errorCallback);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420017009L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long l = System.currentTimeMillis();
        // The only method that returns its result directly; the value is whatever the manager
        // holds, which setUserId replaces.
        String userId = purchaseManager.getUserId();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420017009L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return userId;
    }

    @Override
    public void payWithInstalledApp(FunctionInnerBuy.PayRequest callerInfo, ResultCallback2<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback) {
        long l = System.currentTimeMillis();
        purchaseManager.payWithInstalledApp(callerInfo, callback, errorCallback);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420017009L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(String orderId, ResultCallback2<FunctionInnerBuy.OrderStatus> callback, ErrorCallback errorCallback) {
        long l = System.currentTimeMillis();
        // The status comes back as a FunctionInnerBuy.OrderStatus through callback.
        purchaseManager.queryOrderStatus(orderId, callback, errorCallback);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420017009L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void setUserId(String orderId) {
        long l = System.currentTimeMillis();
        // The parameter named orderId is handed to the manager as the user id.
        purchaseManager.setUserId(orderId);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420017009L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void queryBuyRecord(ResultCallback2<FunctionInnerBuy.BuyRecord> callback) {
        long l = System.currentTimeMillis();
        // Takes no ErrorCallback, so callback is the only way back to the caller.
        purchaseManager.queryBuyRecord(callback);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420017009L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void queryProductList(String productType, ResultCallback2<JSONArray> callback, ErrorCallback errorCallback) {
        long l = System.currentTimeMillis();
        // productType is forwarded without any check here, so every value reaches the manager as
        // is.
        purchaseManager.queryProductList(productType, callback, errorCallback);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420017009L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
