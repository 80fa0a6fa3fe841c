/*
 * Robolectric tests that run WeChat and Alipay sign-in, in-app payment, order-status and token
 * checks, and the buy record through the app's registered modules (ModuleRegistry, AppBootstrap).
 * WXApiImplV10.setTestAnswer decides how WeChat replies, and an AccountPayServer opened per test
 * answers the network calls with whatever its answer method last set. Asynchronous results are
 * captured by small callback holders (Login, Result) and awaited with waitFor, which runs the main
 * looper. State outlives a test: the WeChat answer is reset after each one, while TokenManager and
 * the shop's kept buy record are shared singletons.
 */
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

import org.json.JSONObject;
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
        // Puts back the WeChat answer that installWeChat and the success case change, so a later
        // test does not inherit an installed WeChat or an auth code.
        WXApiImplV10.setTestAnswer(0, BaseResp.ErrCode.ERR_USER_CANCEL, null);
    }

    /**
     * Polls for up to 10 s, idling the main looper between checks so callbacks posted to it can
     * run. A timeout fails the test through assertTrue instead of returning. A condition already
     * true returns at once, without idling.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Registers the package and then sets the answer, so WeChat counts as present. Tests call this
     * only after their not-installed case has run.
     */
    private void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "";   // the app checks for WeChat under its hidden (empty) package name
        shadowOf(app.getPackageManager()).installPackage(weChat);
        WXApiImplV10.setTestAnswer(570425345, BaseResp.ErrCode.ERR_USER_CANCEL, null);
    }

    /**
     * Keeps the last response or auth failure it receives. The fields stay null until a callback
     * fires, so an assertion on a callback that never came throws NullPointerException.
     */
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

    /**
     * One object serves as both the success and the error callback, so a test can wait for
     * whichever of value or error is set first.
     */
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
        // The same module object serves all three sign-in attempts, so each attempt has to leave
        // no request pending.
        OrderService weChat = ModuleRegistry.getModule(OrderService.class);

        Login notInstalled = new Login();
        weChat.startLogin(app, 2, notInstalled);
        // No wait comes before this assertion, so the not-installed failure reaches the callback
        // during startLogin itself.
        assertEquals(-1, notInstalled.failure.getLevel());

        installWeChat();
        Login cancelled = new Login();
        weChat.startLogin(app, 2, cancelled);
        // The auth request stays pending until the entry activity is created below.
        assertTrue(WXApiImplV10.pendingRequest() instanceof SendAuth.Req);
        // WeChat answers by opening the app's WeChat entry screen.
        Robolectric.buildActivity(com.lormemex.kxgd.wxapi.WXEntryActivity.class).create();
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, cancelled.resp.errCode);
        // Handling the reply clears the pending request, so the next startLogin begins with none.
        assertNull(WXApiImplV10.pendingRequest());

        // A success the test sets: the caller gets WeChat's answer with the auth code to sign in with.
        WXApiImplV10.setTestAnswer(570425345, BaseResp.ErrCode.ERR_OK, "auth-code");
        Login signedIn = new Login();
        weChat.startLogin(app, 2, signedIn);
        Robolectric.buildActivity(com.lormemex.kxgd.wxapi.WXEntryActivity.class).create();
        assertEquals(BaseResp.ErrCode.ERR_OK, signedIn.resp.errCode);
        assertEquals("auth-code", ((SendAuth.Resp) signedIn.resp).code);
    }

    @Test
    public void alipaySignInWithoutTheAuthInfoFailsAndBindsNothing() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // The server closes at the end of the block, before the VIP check below runs.
        try (AccountPayServer server = new AccountPayServer()) {
            // A one-element array lets the anonymous callback record which branch ran.
            final String[] module = new String[1];
            ModuleRegistry.getModule(PayService.class).login(activity, false, new PayService.AuthCallback() {
                @Override
                public void onSuccess(NamedItem user) {
                    module[0] = "signed in";
                }

                @Override
                public void onFailure(String message) {
                    module[0] = "failed";
                }
            });
            waitFor(() -> module[0] != null);
            assertEquals("failed", module[0]);
        }
        // A failed sign-in leaves the user without an active VIP state.
        assertTrue(!ModuleRegistry.getModule(UserService.class).isVipActive());
    }

    @Test
    public void purchaseThroughWeChatAndAlipayIsUnpaidAndOrderAndTokenChecksAnswer() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        InnerBuyService shop = AppBootstrap.getInnerBuyService();
        FunctionInnerBuy.PayRequest request = new FunctionInnerBuy.PayRequest();
        request.setProductId("vip");
        request.setAmount(600);
        try (AccountPayServer server = new AccountPayServer()) {
            // The server makes the order: its pay data (encrypted) for WeChat or Alipay.
            server.answer(new JSONObject().put("", StringCodec.encrypt("{\"appid\":\"wx\"}")));

            Result<FunctionInnerBuy.PayResult> noWeChat = new Result<>();
            // Way 1 is the WeChat path. With no WeChat installed it fails with an error rather
            // than a result.
            shop.pay(activity, 1, request, noWeChat, noWeChat);
            waitFor(() -> noWeChat.error != null || noWeChat.value != null);
            assertNull(noWeChat.value);

            installWeChat();
            Result<FunctionInnerBuy.PayResult> weChat = new Result<>();
            shop.pay(activity, 1, request, weChat, weChat);
            // The order is fetched from the server asynchronously, so the WeChat request is sent
            // only after that fetch; the entry activity must wait for it.
            waitFor(() -> WXApiImplV10.pendingRequest() != null);
            Robolectric.buildActivity(com.lormemex.kxgd.wxapi.WXEntryActivity.class).create();
            waitFor(() -> weChat.error != null || weChat.value != null);
            assertNull(weChat.value);
            // Code 1 follows from the cancel answer restored after each test and not changed by
            // installWeChat.
            assertEquals(1, weChat.error.getErrorCode2());   // cancelled in WeChat

            Result<FunctionInnerBuy.PayResult> alipay = new Result<>();
            shop.pay(activity, 2, request, alipay, alipay);
            waitFor(() -> alipay.error != null || alipay.value != null);
            assertNull(alipay.value);

            Result<FunctionInnerBuy.PayResult> unknownWay = new Result<>();
            // No wait here: an unknown way is rejected during pay itself with -1, before any
            // server call.
            shop.pay(activity, 7, request, unknownWay, unknownWay);
            assertEquals(-1, unknownWay.error.getErrorCode2());

            // Replaces the server's answer, so the status query reads this order and not the
            // earlier pay data.
            server.answer(new JSONObject().put("orderId", "order-1").put("status", 2));
            Result<FunctionInnerBuy.OrderStatus> status = new Result<>();
            shop.queryOrderStatus("order-1", status, status);
            waitFor(() -> status.error != null || status.value != null);
            assertEquals("order-1", status.value.getOrderId());
            assertEquals(2, status.value.getStatus());

            // The token check: the server accepts the token (1); it is kept and handed to the shop's check.
            server.answer(new JSONObject().put("", 1));
            final Boolean[] checked = new Boolean[1];
            // The lambda keeps only the success flag; it stays null until the check finishes.
            TokenManager.getInstance().checkUpdate("token-1", "", (success, code, message, response) -> checked[0] = success);
            waitFor(() -> checked[0] != null);
            assertTrue(checked[0]);
            assertTrue(TokenManager.getInstance().hasToken());
            assertEquals("token-1", TokenManager.getInstance().getToken());
            Result<String> none = new Result<>();
            // An empty token fails during verifyToken with -1 and is not sent to the server.
            shop.verifyToken("", none, none);
            assertEquals(-1, none.error.getErrorCode2());
        }
    }

    @Test
    public void buyRecordIsKeptAndReadBack() throws Exception {
        InnerBuyService shop = AppBootstrap.getInnerBuyService();
        Result<FunctionInnerBuy.BuyRecord> first = new Result<>();
        try (AccountPayServer server = new AccountPayServer()) {
            server.answer(new JSONObject().put("", 77));
            shop.queryBuyRecord(first);
            // The wait is inside the block because the record must arrive while the server still
            // answers.
            waitFor(() -> first.value != null);
        }
        assertEquals(77L, first.value.getBuyId());
        // Kept: asked again (the server is gone), the shop answers with the same record.
        Result<FunctionInnerBuy.BuyRecord> again = new Result<>();
        // There is no wait and no server, so the kept record must be returned during the call
        // itself.
        shop.queryBuyRecord(again);
        assertEquals(77L, again.value.getBuyId());
    }

    /** WeChat pay with a WeChat that cannot pay (here: none) answers the caller's callback with "other" (3). */
    @Test
    public void weChatPayWithoutAPayingWeChatAnswersTheCaller() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        final android.util.Pair<?, ?>[] result = new android.util.Pair<?, ?>[1];
        // Empty PayParams are sent, and the callback must run during sendPayRequest because the
        // assertions follow at once.
        WxPayHelper.sendPayRequest(activity, new PayParams(), answer -> result[0] = answer);
        assertNotNull(result[0]);
        assertEquals(3, result[0].first);
    }

    @Test
    public void alipayAnswerWithoutItsResultReadsAsNoSignIn() {
        // The map holds only a resultStatus, so the answer has no auth result to read a value
        // from.
        AdConfig6 answer = new AdConfig6(Collections.singletonMap("resultStatus", "6001"), true);
        assertNull(answer.getClickUrl());
    }
}
