/*
 * Wraps the Alipay SDK's login and payment calls behind PayService and reports each stage as an
 * analytics event through AppBootstrap. Login first checks UserService. If the user is not logged
 * in, it throttles repeat calls, fetches config through apiClient, decompresses a token from it,
 * and runs the blocking AuthTask on AsyncExecutor. It then hands the SDK result to
 * ThreadDispatcher and confirms the user with a server login. Payment runs the blocking PayTask on
 * AsyncExecutor, maps its status onto PayRetryCallback, and forwards failed results to the server.
 * apiClient is created in attach, so the login network path and sign submission need attach to
 * have run first.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds two pieces of state: apiClient, set by attach, and lastAuthTime, used by the login
 * throttle. The anonymous Runnables reach the private methods through the static dispatch and
 * getter helpers below.
 */
public class AlipayPlugin extends BaseAppDelegate implements PayService {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Stays null until attach runs; startAuth, handleSignResult and the server login in runAliAuth
     * all dereference it.
     */
    private ApiClient2 apiClient;
    /**
     * Zero means no auth attempt yet. It is stamped when an attempt starts, not when it ends, so a
     * quick failure still blocks a retry for the rest of that second.
     */
    private long lastAuthTime;

    /**
     * Error listener for the config fetch. The VolleyError's details are dropped; only a fixed
     * message reaches the callback and the status-3 event.
     */
    private void onVolleyError(AuthCallback callback, VolleyError error) {
        long timestamp = System.currentTimeMillis();
        reportFailure(StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1708420017009L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static forwarder to reportAuthResult, called from the Runnables in runAliAuth.
     */
    public static void dispatchAuthResult(AlipayPlugin plugin, boolean success, String resultCode, String resultMessage, String other) {
        long timestamp = System.currentTimeMillis();
        plugin.reportAuthResult(success, resultCode, resultMessage, other);
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1708420017009L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Notifies the callback before emitting a status-3 event with no type or details, so the
     * caller hears of the failure even if reporting misbehaves.
     */
    private void reportFailure(String message, AuthCallback callback) {
        long timestamp = System.currentTimeMillis();
        callback.onFailure(message);
        reportStatus(3, message, null, null);
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1708420017008L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Listener for the config fetch. A null response or a missing token field ends in
     * reportFailure, as does a JSONException from reading it. Otherwise the decompressed token
     * goes to a worker thread, because authV2 blocks.
     */
    private void handleAuthResponse(boolean hideStatusBar, Activity activity, AuthCallback callback, JSONObject response) {
        long timestamp = System.currentTimeMillis();
        try {
            String token;
            if (response != null && response.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                token = CompressionUtils.decodeAndDecompress(response.getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // A suffix is added only when the token lacks the marker. hideStatusBar picks
                // which of the two suffixes is used, and a token that already has the marker
                // passes through unchanged.
                if (!token.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (hideStatusBar) {
                        token = token + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        token = token + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
                runAuthInBackground(activity, token, callback);
            } else {
                reportFailure(StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            reportFailure(StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
        }
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1708420017009L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The first argument is whatever success flag the caller passes: login passes true, and the
     * Runnables pass true or false. Info and error fields are added only when non-empty. A
     * JSONException is printed and the event is still sent with the fields put so far.
     */
    private void reportAuthResult(boolean hideStatusBar, String resultCode, String resultInfo, String errorInfo) {
        long timestamp = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hideStatusBar);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resultCode);
            if (!TextUtils.isEmpty(resultInfo)) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resultInfo);
            }
            if (!TextUtils.isEmpty(errorInfo)) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppBootstrap.reportEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1708420017008L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor for apiClient; returns null if attach has not run.
     */
    public static ApiClient2 getApiClient(AlipayPlugin plugin) {
        long timestamp = System.currentTimeMillis();
        ApiClient2 apiClient = plugin.apiClient;
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1708420017009L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return apiClient;
    }

    /**
     * Static forwarder to reportStatus for the Runnables; the last two arguments become the
     * optional type and details fields.
     */
    public static void dispatchStatus(AlipayPlugin plugin, int state, String message, String errorType, String errorMessage) {
        long timestamp = System.currentTimeMillis();
        plugin.reportStatus(state, message, errorType, errorMessage);
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1708420017009L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static forwarder to handleSignResult. runAliPay passes the order identifier as the second
     * argument.
     */
    public static void dispatchSignResult(AlipayPlugin plugin, String resultMessage, String errorType) {
        long timestamp = System.currentTimeMillis();
        plugin.handleSignResult(resultMessage, errorType);
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1708420017009L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry for the SDK login when no user is logged in. Example: with lastAuthTime 10000, a call
     * at 10600 gives a difference of 600, below 1000, so it is logged and dropped. A call at 11000
     * gives exactly 1000, which passes.
     */
    private void startAuth(Activity activity, boolean hideStatusBar, AuthCallback callback) {
        long timestamp = System.currentTimeMillis();
        // Ignore repeated requests within one second
        if (lastAuthTime != 0 && System.currentTimeMillis() - lastAuthTime < 1000) {
            // A dropped call returns without ever invoking the callback, so the caller gets
            // neither success nor failure for it.
            LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsedTime = System.currentTimeMillis() - timestamp;
            if (elapsedTime > 1708420017008L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Stamped before the asynchronous fetch, so taps that arrive while the fetch is in flight
        // are also throttled.
        lastAuthTime = System.currentTimeMillis();
        apiClient.fetchConfig(response -> {
            handleAuthResponse(hideStatusBar, activity, callback, response);
        }, error -> {
            onVolleyError(callback, error);
        });
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1708420017008L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses the pay result text as JSON and reads a nested string. The raw result is submitted
     * with the second argument unless that string equals one fixed value. Empty input is skipped.
     * A missing object or key raises a JSONException, which is only printed, so nothing is
     * submitted.
     */
    private void handleSignResult(String resultMessage, String errorType) {
        long timestamp = System.currentTimeMillis();
        if (!TextUtils.isEmpty(resultMessage)) {
            try {
                String memo = new JSONObject(resultMessage).getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(memo)) {
                    apiClient.submitData(resultMessage, errorType);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1708420017008L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the AsyncExecutor thread because authV2 blocks until the user leaves the Alipay
     * flow. Class.forName confirms the SDK class is present; if not, the catch below reports the
     * failure instead.
     */
    private void runAliAuth(Activity activity, String token, AuthCallback callback) {
        long timestamp = System.currentTimeMillis();
        try {
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Both branches emit status 1 and differ only in the message, which depends on
            // AppUtils2.canHandleUri for the application context.
            if (AppUtils2.canHandleUri(activity.getApplicationContext())) {
                reportStatus(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            } else {
                reportStatus(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            }
            // Passing true as the second argument asks the SDK to show its own loading UI. The
            // returned map is parsed by AdConfig6 on the dispatched Runnable.
            Map<String, String> decodedMap = new AuthTask(activity).authV2(token, true);
            // Moves result handling off the worker thread through
            // ThreadDispatcher.runOnMainThreadNow, so the callback, logging and the server login
            // all start from there.
            ThreadDispatcher.runOnMainThreadNow(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    AdConfig6 alipayActionHelper = new AdConfig6(decodedMap, true);
                    String statusMessage = alipayActionHelper.getTitle();
                    LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + statusMessage);
                    // Only the one status value counts as authorized. Any other value, including
                    // null, takes the failure branch with the raw status in the callback message.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(statusMessage)) {
                        String userId = alipayActionHelper.getClickUrl();
                        String nickname = alipayActionHelper.getDownloadUrl();
                        // Emits status 2 with the nickname as the type field and the user id as
                        // the details field, matching the parameter order of reportStatus.
                        dispatchStatus(AlipayPlugin.this, 2, StringDecoder.decode(new byte[]{}, new byte[]{}), nickname, userId);
                        // The server login decides the final outcome: success goes to
                        // handleAuthSuccess, and a VolleyError goes to onAuthError.
                        getApiClient(AlipayPlugin.this).login(userId, nickname, response -> {
                            handleAuthSuccess(nickname, callback, userId, response);
                        }, error -> {
                            onAuthError(callback, nickname, userId, error);
                        });
                    } else {
                        // The formatted text combines the status with AdConfig6's ad type and is
                        // used only for the status-3 event. The callback receives a separate
                        // prefixed message.
                        String status = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), statusMessage, alipayActionHelper.getAdType());
                        callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + statusMessage);
                        dispatchStatus(AlipayPlugin.this, 3, status, null, null);
                    }
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1708420017008L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Records the nickname as the UserService channel, then returns it to the caller
                // as a NamedItem. The success event is reported last, after the callback.
                private void handleAuthSuccess(String nickname, AuthCallback callback, String userId, JSONObject response) {
                    long timestamp = System.currentTimeMillis();
                    ModuleRegistry.getModule(UserService.class).setChannel(nickname);
                    NamedItem namedItem = new NamedItem();
                    namedItem.setName(nickname);
                    callback.onSuccess(namedItem);
                    String statusMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), statusMessage);
                    dispatchAuthResult(AlipayPlugin.this, true, statusMessage, nickname, userId);
                    long elapsedTime = System.currentTimeMillis() - timestamp;
                    if (elapsedTime > 1708420017008L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Builds one message from a fixed prefix and the VolleyError text. It is used for
                // the log, the callback failure and the failed auth event alike.
                private void onAuthError(AuthCallback callback, String nickname, String userId, VolleyError error) {
                    long timestamp = System.currentTimeMillis();
                    String statusMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + error.toString();
                    LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), statusMessage);
                    callback.onFailure(statusMessage);
                    dispatchAuthResult(AlipayPlugin.this, false, statusMessage, nickname, userId);
                    long elapsedTime = System.currentTimeMillis() - timestamp;
                    if (elapsedTime > 1708420017008L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            // Reached when the SDK class is absent. The failure is still posted through
            // ThreadDispatcher, so auth callbacks arrive the same way on every path.
            ThreadDispatcher.runOnMainThreadNow(new Runnable() {
                @Override
                public void run() {
                    long timestamp = System.currentTimeMillis();
                    String statusMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                    callback.onFailure(statusMessage);
                    dispatchStatus(AlipayPlugin.this, 3, statusMessage, null, null);
                    long elapsedTime = System.currentTimeMillis() - timestamp;
                    if (elapsedTime > 1708420017008L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1708420017009L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the AsyncExecutor thread because payV2 blocks. A matching success status calls
     * onSuccess. Any other status is reported through onError and then forwarded with the order
     * identifier to the server. A null map gives 502.
     */
    private void runAliPay(Activity activity, String orderInfo, PayRetryCallback callback, String orderIdentifier) {
        long timestamp = System.currentTimeMillis();
        try {
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Map<String, String> decodedMap = new PayTask(activity).payV2(orderInfo, true);
            ThreadDispatcher.runOnMainThreadNow(new Runnable() {
                @Override
                public void run() {
                    long timestamp = System.currentTimeMillis();
                    if (decodedMap != null) {
                        String status = decodedMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String message = decodedMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
                            callback.onSuccess();
                        } else {
                            try {
                                // Example: a status of "6001" gives onError(6001, message). A
                                // non-numeric or null status makes parseInt throw
                                // NumberFormatException, which gives onError(500, fixed text).
                                int errorCode = Integer.parseInt(status);
                                callback.onError(errorCode, message);
                            } catch (Exception e) {
                                callback.onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            try {
                                // Runs after the callback has fired, and any exception is
                                // swallowed, so a problem forwarding the result cannot change what
                                // the caller was told.
                                dispatchSignResult(AlipayPlugin.this, decodedMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})), orderIdentifier);
                            } catch (Exception e) {
                                // Ignore exception
                            }
                        }
                    } else {
                        callback.onError(502, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long elapsedTime = System.currentTimeMillis() - timestamp;
                    if (elapsedTime > 1708420017008L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            // Unlike the other pay outcomes, this 501 error is delivered directly on the
            // AsyncExecutor thread, not through ThreadDispatcher.
            callback.onError(501, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1708420017009L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns at once; runAliAuth then blocks a worker thread until the SDK finishes.
     */
    private void runAuthInBackground(Activity activity, String token, AuthCallback callback) {
        long timestamp = System.currentTimeMillis();
        AsyncExecutor.execute(() -> {
            runAliAuth(activity, token, callback);
        });
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1708420017008L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Status codes used here are 1 when auth starts, 2 once the SDK reports success, and 3 on
     * failure. The third field is always a fixed value. Type and details are added only when
     * non-empty, and a JSONException is printed while the event is still sent.
     */
    private void reportStatus(int status, String msg, String type, String details) {
        long timestamp = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(type)) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            }
            if (!TextUtils.isEmpty(details)) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), details);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppBootstrap.reportEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1708420017008L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Must run before login reaches startAuth or a failed payment is forwarded, since both use the
     * ApiClient2 built here from the application.
     */
    @Override
    public void attach(Application application) {
        long timestamp = System.currentTimeMillis();
        super.attach(application);
        apiClient = new ApiClient2(application);
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1708420017008L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A logged-in user short-circuits the flow: the success event and callback use the stored ali
     * user id, with no SDK call, no network and no throttle. hideStatusBar matters only on the
     * startAuth path.
     */
    @Override
    public void login(Activity activity, boolean hideStatusBar, AuthCallback callback) {
        long timestamp = System.currentTimeMillis();
        UserService userService = ModuleRegistry.getModule(UserService.class);
        if (userService.isLoggedIn()) {
            reportAuthResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), userService.getUserInfo().getAliUserId(), null);
            NamedItem namedItem = new NamedItem();
            namedItem.setName(userService.getUserInfo().getAliUserId());
            callback.onSuccess(namedItem);
            long elapsedTime = System.currentTimeMillis() - timestamp;
            if (elapsedTime > 1708420017008L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        startAuth(activity, hideStatusBar, callback);
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1708420017008L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the context may not be an Activity, and Android
     * rejects such a start without the flag. If no app handles the intent, startActivity throws
     * ActivityNotFoundException to the caller.
     */
    @Override
    public void openUrl(Context context, String url) {
        long timestamp = System.currentTimeMillis();
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1708420017008L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns immediately. Every outcome arrives later through the callback from runAliPay.
     */
    @Override
    public void pay(Activity activity, String orderInfo, String orderIdentifier, PayRetryCallback callback) {
        long timestamp = System.currentTimeMillis();
        AsyncExecutor.execute(() -> {
            runAliPay(activity, orderInfo, callback, orderIdentifier);
        });
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1708420017008L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
