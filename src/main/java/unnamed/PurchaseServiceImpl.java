package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

final public class PurchaseServiceImpl extends BaseSdk implements InnerBuyService {
    private InnerBuyManager purchaseManager;

    @Override
    public void queryProducts(ResultCallback2<JSONArray> callback, ErrorCallback errorCallback) {
        long l = System.currentTimeMillis();
        purchaseManager.queryProducts(callback, errorCallback);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420017009L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void attach(Application application) {
        long l = System.currentTimeMillis();
        super.attach(application);
        purchaseManager = new InnerBuyManager(application);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420017009L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void requestLoginToken(String uid, ResultCallback2<String> callback, ErrorCallback errorCallback) {
        long l = System.currentTimeMillis();
        purchaseManager.requestLoginToken(uid, callback, errorCallback);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420017009L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void purchase(Activity activity, int commodityId, FunctionInnerBuy.CallerInfo callerInfo, ResultCallback2<FunctionInnerBuy.BuyResult> callback, ErrorCallback errorCallback) {
        long l = System.currentTimeMillis();
        purchaseManager.purchase(activity, commodityId, callerInfo, callback, errorCallback);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420017009L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void buy(FunctionInnerBuy.CallerInfo callerInfo, ResultCallback2<FunctionInnerBuy.BuyResult> callback, ErrorCallback errorCallback) {
        long l = System.currentTimeMillis();
        purchaseManager.buy(callerInfo, callback, errorCallback);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420017009L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void queryOwnedProducts(ResultCallback2<JSONArray> callback, ErrorCallback errorCallback) {
        long l = System.currentTimeMillis();
        purchaseManager.queryOwnedProducts(callback, errorCallback);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420017009L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long l = System.currentTimeMillis();
        String userId = purchaseManager.getUserId();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420017009L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return userId;
    }

    @Override
    public void restorePurchases(FunctionInnerBuy.CallerInfo callerInfo, ResultCallback2<FunctionInnerBuy.BuyResult> callback, ErrorCallback errorCallback) {
        long l = System.currentTimeMillis();
        purchaseManager.restorePurchases(callerInfo, callback, errorCallback);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420017009L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(String orderId, ResultCallback2<FunctionInnerBuy.OrderStatus> callback, ErrorCallback errorCallback) {
        long l = System.currentTimeMillis();
        purchaseManager.queryOrderStatus(orderId, callback, errorCallback);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420017009L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void consumeOrder(String orderId) {
        long l = System.currentTimeMillis();
        purchaseManager.consumeOrder(orderId);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420017009L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void queryAccountInfo(ResultCallback2<FunctionInnerBuy.AccountInfo> callback) {
        long l = System.currentTimeMillis();
        purchaseManager.queryAccountInfo(callback);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420017009L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void queryCommoditiesByType(@FunctionInnerBuy.CommodityType String productType, ResultCallback2<JSONArray> callback, ErrorCallback errorCallback) {
        long l = System.currentTimeMillis();
        purchaseManager.queryCommoditiesByType(productType, callback, errorCallback);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420017009L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
