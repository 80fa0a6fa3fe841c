package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.services.function.FunctionInnerBuy;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXApiImplV10;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.Callable;

/**
 * Issue 11: WeChat and Alipay sign-in and payment, the in-app purchase and its buy record, through the modules as
 * the app's start registers them (ModuleRegistry), on the plain stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountPayJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void plainStandIns() {
        WXApiImplV10.setTestAnswer(0, BaseResp.ErrCode.ERR_USER_CANCEL, null);
        UMShareAPI.setTestAnswer(null);
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "";   // the app checks for WeChat under its hidden (empty) package name
        shadowOf(app.getPackageManager()).installPackage(weChat);
        WXApiImplV10.setTestAnswer(570425345, BaseResp.ErrCode.ERR_USER_CANCEL, null);
    }

    static class Login implements WeChatLoginCallback {
        ConfigRecord failure;
        BaseResp resp;

        @Override
        public void onResp(BaseResp response) {
            resp = response;
        }

        @Override
        public void onAuthError(ConfigRecord failResp) {
            failure = failResp;
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {
        }
    }

    static class Profile implements LoadListener {
        AdData2 user;
        boolean cancelled;

        @Override
        public void onSuccess(AdData2 adData2) {
            user = adData2;
        }

        @Override
        public void onCancel() {
            cancelled = true;
        }

        @Override
        public void onError(String error) {
        }
    }

    static class Result<T> implements ResultCallback2<T>, ErrorCallback {
        T value;
        ErrorInfo error;

        @Override
        public void onSuccess(T result) {
            value = result;
        }

        @Override
        public void onError(ErrorInfo errorInfo) {
            error = errorInfo;
        }
    }

    @Test
    public void weChatLoginIsSentAndItsFailureOrCancelReachesTheCaller() {
        OrderService weChat = ModuleRegistry.getModule(OrderService.class);

        Login notInstalled = new Login();
        weChat.startLogin(app, 2, notInstalled);
        assertEquals(-1, notInstalled.failure.getLevel());

        installWeChat();
        Login cancelled = new Login();
        weChat.startLogin(app, 2, cancelled);
        assertTrue(WXApiImplV10.pendingRequest() instanceof SendAuth.Req);
        // WeChat answers by opening the app's WeChat entry screen.
        Robolectric.buildActivity(com.lormemex.kxgd.wxapi.WXEntryActivity.class).create();
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, cancelled.resp.errCode);
        assertNull(WXApiImplV10.pendingRequest());
    }

    @Test
    public void weChatProfileIsCancelledUnlessTheTestAnswers() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        Profile plain = new Profile();
        WeChatAuthHelper.fetchUserInfo(activity, plain);
        assertTrue(plain.cancelled);

        UMShareAPI.setTestAnswer(Collections.singletonMap("", "wx-user"));
        Profile answered = new Profile();
        WeChatAuthHelper.fetchUserInfo(activity, answered);
        assertEquals("wx-user", answered.user.openId);
        assertEquals("wx-user", answered.user.nickname);
    }

    @Test
    public void alipaySignInFailsWithoutTheAuthInfoAndBindsNothing() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        final String[] failure = new String[1];
        ModuleRegistry.getModule(PayService.class).login(activity, false, new PayService.AuthCallback() {
            @Override
            public void onSuccess(NamedItem user) {
                failure[0] = "signed in";
            }

            @Override
            public void onFailure(String message) {
                failure[0] = String.valueOf(message);
            }
        });
        waitFor(() -> failure[0] != null);
        assertTrue(failure[0], !"signed in".equals(failure[0]));
        assertTrue(!ModuleRegistry.getModule(UserService.class).isVipActive());
    }

    @Test
    public void purchaseThroughWeChatAndAlipayIsUnpaidAndOrderAndTokenChecksAnswer() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        InnerBuyService shop = AppBootstrap.getInnerBuyService();
        FunctionInnerBuy.PayRequest request = new FunctionInnerBuy.PayRequest();
        request.setProductId("vip");
        request.setAmount(600);

        for (int type : new int[]{1, 2}) {
            Result<FunctionInnerBuy.PayResult> pay = new Result<>();
            shop.pay(activity, type, request, pay, pay);
            waitFor(() -> pay.error != null || pay.value != null);
            assertNull(pay.value);
        }

        Result<FunctionInnerBuy.PayResult> unknownWay = new Result<>();
        shop.pay(activity, 7, request, unknownWay, unknownWay);
        assertEquals(-1, unknownWay.error.getErrorCode2());

        Result<FunctionInnerBuy.OrderStatus> status = new Result<>();
        shop.queryOrderStatus("order-1", status, status);
        waitFor(() -> status.error != null || status.value != null);

        Result<String> noToken = new Result<>();
        shop.verifyToken("", noToken, noToken);
        assertEquals(-1, noToken.error.getErrorCode2());
        Result<String> token = new Result<>();
        shop.verifyToken("token-1", token, token);
        waitFor(() -> token.error != null || token.value != null);
        assertNull(token.value);
    }

    @Test
    public void buyRecordIsKeptAndReadBack() {
        InnerBuyService shop = AppBootstrap.getInnerBuyService();
        // The order the server created is recorded (as OrderCallback does on the server's answer).
        InnerBuyManager.persistBuyId(new InnerBuyManager(app), 77L);
        Result<FunctionInnerBuy.BuyRecord> record = new Result<>();
        new InnerBuyManager(app).queryBuyRecord(record);
        assertNotNull(record.value);
        assertEquals(77L, record.value.getBuyId());
        assertNotNull(shop);
    }
}
