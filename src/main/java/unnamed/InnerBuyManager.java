/*
 * Provides in-app purchase operations on top of BaseApiClient: placing orders, looking up the
 * purchase record, fetching product lists and order status, and verifying a purchase token. The
 * record id, the last verified token, the last fetch time and a device-derived identity are kept
 * in fields and in an MMKV store. The constructor loads them, and server replies rewrite them, so
 * queryBuyRecord and verifyToken can answer from cache without a request. pay hands the order
 * reply to OrderCallback, which saves the new record id through persistBuyId and starts a payment
 * module. The payment outcome comes back through OrderSuccessCallback or OrderFailureCallback,
 * which report it via reportOrder. The static bridge methods expose private state and helpers to
 * those classes and to the anonymous listeners.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 内购能力
 */
public class InnerBuyManager implements FunctionInnerBuy {
    /**
     * Supplies the Context for DeviceInfoReporter, for the package check in payWithInstalledApp
     * and, through getApplication, for OrderService.startPay.
     */
    private Application application;
    /**
     * Caller-supplied account id, null until setUserId runs. It is sent with the record, order and
     * user product list requests. It is separate from the device-derived identity built by
     * buildUserId.
     */
    private String userId;
    private BaseApiClient apiClient;

    /**
     * Server record id of the latest order. Any positive value makes queryBuyRecord answer from
     * memory with no request. Resetting it to 0 re-enables the same-day cache and the network
     * path.
     */
    private long buyId;
    /**
     * Name of the MMKV store that clearCache wipes and storeBuyId writes to.
     */
    private static final String MMKV_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_BUY_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_LAST_TOKEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_CACHE_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_USER_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Token last confirmed by the server or loaded from storage. Empty means nothing is verified.
     * Once it is non-empty, verifyToken compares against it locally instead of calling the server.
     */
    private String lastToken;
    /**
     * Wall-clock millis of the last successful record fetch, where 0 means none. A value on the
     * same day as now lets queryBuyRecord skip the request.
     */
    private long cacheTime;
    /**
     * Identity saved with the record and assigned only in the constructor. queryBuyRecord compares
     * it with buildUserId to discard state saved under a different identity.
     */
    private String storedUserId;

    /**
     * Restores the persisted state so cached answers survive a restart. When a key is absent, the
     * buy id and cache time read as 0 and the token as empty, so a fresh install goes to the
     * server on its first query. A missing stored identity reads as null, which the
     * TextUtils.isEmpty check in queryBuyRecord treats as no identity.
     */
    public InnerBuyManager(Application app) {
        application = app;
        apiClient = new BaseApiClient(app);
        MMKV mmkv = MmkvFactory.getMmkvInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        buyId = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        cacheTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastToken = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        storedUserId = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setUserId(String userId) {
        long startTime = System.currentTimeMillis();
        this.userId = userId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420017017L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        String result = userId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420017017L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Resolves the purchase record in three steps: from memory when buyId is positive, from memory
     * when the last fetch was today, otherwise from the server. The two cached paths call
     * callback.onSuccess before the method returns. A failed request is never reported as an
     * error: the callback gets id 0 and an empty token, and nothing is cached, so the next call
     * tries the server again.
     */
    @Override
    public void queryBuyRecord(final ResultCallback2<FunctionInnerBuy.BuyRecord> callback) {
        long startTime = System.currentTimeMillis();
        // 检查账户一致性
        if (!TextUtils.isEmpty(storedUserId) && !buildUserId().equals(storedUserId)) {
            clearCache();
            // The fields must be reset as well as the store, because the checks below read the
            // fields.
            buyId = 0L;
            lastToken = "";
            cacheTime = 0L;
        }

        // 已有订单
        if (buyId > 0L) {
            // Example: once an order has saved record id 42, every later call returns 42 with
            // lastToken from here, whatever cacheTime holds.
            FunctionInnerBuy.BuyRecord result = new FunctionInnerBuy.BuyRecord();
            result.setBuyId(buyId);
            result.setToken(lastToken);
            callback.onSuccess(result);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708420017017L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 当天缓存有效
        if (cacheTime > 0L && TimeSync.isSameDay(System.currentTimeMillis(), cacheTime)) {
            // Reached only when buyId is not positive, so this replays the no-purchase answer
            // fetched earlier today. A fetch made yesterday falls through to the request.
            FunctionInnerBuy.BuyRecord result = new FunctionInnerBuy.BuyRecord();
            result.setBuyId(buyId);
            result.setToken(lastToken);
            callback.onSuccess(result);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708420017017L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Both listeners finish through callback.onSuccess, so the caller never gets a separate
        // failure signal from this method.
        apiClient.postEmpty(new Callbacks.SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                long startTime = System.currentTimeMillis();
                // optString and optLong return empty and 0 for missing fields, so a reply without
                // them is stored as a no-purchase record.
                String record = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long id = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // One specific token value from the server is mapped to empty, so verifyToken and
                // later calls treat it as having no token.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record)) record = "";

                FunctionInnerBuy.BuyRecord result = new FunctionInnerBuy.BuyRecord();
                result.setBuyId(id);
                result.setToken(record);

                // The fields are updated before persisting. Stamping the cache time with now
                // starts the same-day window checked above.
                setBuyId(InnerBuyManager.this, id);
                setLastToken(InnerBuyManager.this, record);
                setCacheTime(InnerBuyManager.this, System.currentTimeMillis());

                MMKV mmkv = MmkvFactory.getMmkvInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Record, token, time and current identity are saved together, so the next process
                // start restores a consistent set that passes the identity check.
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), record);
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), getCacheTime(InnerBuyManager.this));
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), readUserId(InnerBuyManager.this));
                // The fields are already updated here, so a query made from inside the callback is
                // answered from cache.
                callback.onSuccess(result);
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1708420017016L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long startTime = System.currentTimeMillis();
                // A failed request yields the same empty record as "no purchase" and leaves the
                // cache untouched. Callers cannot tell the two apart.
                FunctionInnerBuy.BuyRecord result = new FunctionInnerBuy.BuyRecord();
                result.setBuyId(0L);
                result.setToken("");
                callback.onSuccess(result);
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1708420017016L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420017017L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wipes the whole MMKV_ID store with clearAll. Resetting the in-memory fields is left to the
     * caller.
     */
    private void clearCache() {
        long startTime = System.currentTimeMillis();
        MmkvFactory.getMmkvInstance(MMKV_ID).clearAll();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420017017L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Saves a new order's id in memory and in storage together with the current identity, so
     * queryBuyRecord keeps it instead of discarding it as another identity's. Token and cache time
     * are left unchanged.
     */
    private void storeBuyId(long buyId) {
        long startTime = System.currentTimeMillis();
        this.buyId = buyId;
        MMKV mmkv = MmkvFactory.getMmkvInstance(MMKV_ID);
        mmkv.encode(KEY_BUY_ID, buyId);
        mmkv.encode(KEY_USER_ID, buildUserId());
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420017017L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry to storeBuyId, used by OrderCallback and by payWithInstalledApp. Both call it
     * before decrypting the payment payload, so the id stays saved even if the payment never
     * starts.
     */
    public static void persistBuyId(InnerBuyManager manager, long buyId) {
        long startTime = System.currentTimeMillis();
        manager.storeBuyId(buyId);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420017017L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Concatenates one field of the device info JSON, the sign key and the app version. A change
     * in any of them, such as a new app version, gives a new identity and triggers the cache wipe
     * in queryBuyRecord. A missing device field adds an empty string through optString.
     */
    private String buildUserId() {
        long startTime = System.currentTimeMillis();
        String result = DeviceInfoReporter.buildDeviceInfo(application).optString(StringDecoder.decode(new byte[]{}, new byte[]{})) + AppBootstrap.getSignKey() + AppBootstrap.getAppConfig().getAppVersion();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420017017L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * These static setters and getters let the anonymous listeners and other classes reach private
     * state. Each setter returns the value it was given.
     */
    public static long setCacheTime(InnerBuyManager manager, long cacheTime) {
        long startTime = System.currentTimeMillis();
        manager.cacheTime = cacheTime;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420017017L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheTime;
    }

    public static String setLastToken(InnerBuyManager manager, String lastToken) {
        long startTime = System.currentTimeMillis();
        manager.lastToken = lastToken;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420017017L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastToken;
    }

    public static long setBuyId(InnerBuyManager manager, long buyId) {
        long startTime = System.currentTimeMillis();
        manager.buyId = buyId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420017017L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buyId;
    }

    /**
     * Recomputes the identity on every call rather than returning storedUserId.
     */
    public static String readUserId(InnerBuyManager manager) {
        long startTime = System.currentTimeMillis();
        String result = manager.buildUserId();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420017017L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static long getCacheTime(InnerBuyManager manager) {
        long startTime = System.currentTimeMillis();
        long result = manager.cacheTime;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420017017L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Pays through an installed external app. It checks the app is present, requests a record with
     * pay type 2, saves the returned record id, then decrypts the payment payload and opens it
     * with PayService.openUrl. Success is reported as soon as the URL is opened; this method does
     * not wait for the payment outcome.
     */
    @Override
    public void payWithInstalledApp(final FunctionInnerBuy.PayRequest request, final ResultCallback2<FunctionInnerBuy.PayResult> callback, final ErrorCallback error) {
        long startTime = System.currentTimeMillis();
        // If the package is missing, it fails at once with code -1 and sends no request.
        if (!AppUtils2.isPackageInstalled(application, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            error.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708420017017L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        apiClient.postRecord(userId, request.getProductId(), 2, new Callbacks.SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                long startTime = System.currentTimeMillis();
                if (json == null) {
                    error.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1708420017015L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // The value read into type, not text, becomes the order id in the result; text
                // holds the encrypted payload.
                String text = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String type = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long recordId = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Saved before decryption, so a bad payload still leaves the record id cached for
                // queryBuyRecord.
                persistBuyId(InnerBuyManager.this, recordId);
                try {
                    String decrypted = StringCodec.decrypt(text);
                    ModuleRegistry.getModule(PayService.class).openUrl(AppBootstrap.getApplication(), decrypted);

                    FunctionInnerBuy.PayResult response = new FunctionInnerBuy.PayResult();
                    response.setOrderId(type);
                    callback.onSuccess(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    error.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1708420017015L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError e) {
                long startTime = System.currentTimeMillis();
                error.onError(ErrorInfo.fromVolleyError(e));
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1708420017017L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420017017L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Issues the same request as queryProductList with a null token, so success and error handling
     * are shared.
     */
    @Override
    public void queryDefaultProductList(final ResultCallback2<JSONArray> callback, final ErrorCallback error) {
        long startTime = System.currentTimeMillis();
        queryProductList(null, callback, error);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420017017L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lists products for the userId set through setUserId. optJSONArray returns null when the
     * field is missing or is not an array, and that becomes error -1 rather than an empty list.
     */
    @Override
    public void queryUserProductList(final ResultCallback2<JSONArray> callback, final ErrorCallback error) {
        long startTime = System.currentTimeMillis();
        apiClient.postOptionalField(userId, new Callbacks.SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                long startTime = System.currentTimeMillis();
                JSONArray array = json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (array != null) {
                    callback.onSuccess(array);
                } else {
                    error.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1708420017017L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError e) {
                long startTime = System.currentTimeMillis();
                error.onError(ErrorInfo.fromVolleyError(e));
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1708420017017L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420017017L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles the response the same way as queryUserProductList, but the request is keyed by
     * buyToken, which is null when called from queryDefaultProductList.
     */
    @Override
    public void queryProductList(String buyToken, final ResultCallback2<JSONArray> callback, final ErrorCallback error) {
        long startTime = System.currentTimeMillis();
        apiClient.postOptionalData(buyToken, new Callbacks.SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                long startTime = System.currentTimeMillis();
                JSONArray array = json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (array != null) {
                    callback.onSuccess(array);
                } else {
                    error.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1708420017017L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError e) {
                long startTime = System.currentTimeMillis();
                error.onError(ErrorInfo.fromVolleyError(e));
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1708420017017L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420017017L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks the pay type, creates the order on the server, and leaves payment to OrderCallback.
     * Only network errors from the order request are handled here; they are logged through
     * ReportLogger before being forwarded.
     */
    @Override
    public void pay(final Activity activity, int type, final FunctionInnerBuy.PayRequest request, final ResultCallback2<FunctionInnerBuy.PayResult> callback, final ErrorCallback error) {
        long startTime = System.currentTimeMillis();
        // Any type outside 0 to 2, such as 3, is rejected with -1 before any request.
        if (type != 0 && type != 1 && type != 2) {
            error.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708420017017L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 0 按 1 处理
        final int payType = type == 0 ? 1 : type;

        // OrderCallback acts only on types 1 and 2, and mapping 0 to 1 above ensures one of those
        // branches runs. The activity is used only on the type 2 path.
        apiClient.postFullRecord(userId, request.getProductId(), request.getAmount(), payType, request.getExtra(), new OrderCallback(this, error, payType, callback, activity), new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError e) {
                long startTime = System.currentTimeMillis();
                ErrorInfo errorInfo = ErrorInfo.fromVolleyError(e);
                ReportLogger.logResultCode(errorInfo.getErrorCode2(), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo.getMessage());
                error.onError(errorInfo);
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1708420017017L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420017017L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always uses type 1. On that path, OrderCallback passes the Application to OrderService and
     * ignores the top activity.
     */
    @Override
    public void payWithTopActivity(FunctionInnerBuy.PayRequest request, ResultCallback2<FunctionInnerBuy.PayResult> callback, ErrorCallback error) {
        long startTime = System.currentTimeMillis();
        pay(ActivityUtils.getTopActivity(), 1, request, callback, error);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420017017L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps the whole response onto OrderStatus with fastjson by parsing its string form. A null
     * parse result becomes error -1.
     */
    @Override
    public void queryOrderStatus(final String orderId, final ResultCallback2<FunctionInnerBuy.OrderStatus> callback, final ErrorCallback error) {
        long startTime = System.currentTimeMillis();
        apiClient.postWithData(orderId, new Callbacks.SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                long startTime = System.currentTimeMillis();
                FunctionInnerBuy.OrderStatus status = JSON.parseObject(json.toString(), FunctionInnerBuy.OrderStatus.class);
                if (status != null) {
                    callback.onSuccess(status);
                } else {
                    error.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1708420017015L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError e) {
                long startTime = System.currentTimeMillis();
                error.onError(ErrorInfo.fromVolleyError(e));
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1708420017016L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420017017L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks a token in order. An empty token fails with -1. A cached token decides locally with
     * no request. Otherwise the server status decides, and a confirmed token is cached. Example:
     * after token A is confirmed, verifyToken(A) succeeds locally and verifyToken(B) fails with
     * code 2 without asking the server, until an identity change in queryBuyRecord clears
     * lastToken.
     */
    @Override
    public void verifyToken(final String buyToken, final ResultCallback2<String> callback, final ErrorCallback error) {
        final long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(buyToken)) {
            // error is null-checked only here; every other path calls it directly, so callers must
            // pass one.
            if (error != null) {
                error.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708420017017L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!TextUtils.isEmpty(lastToken)) {
            if (lastToken.equals(buyToken)) {
                callback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                error.onError(new ErrorInfo(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708420017017L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        apiClient.postSingleField(buyToken, new Callbacks.SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                final long startTime = System.currentTimeMillis();
                // optInt returns 0 for a missing status, which lands in the default branch as
                // error code 0.
                int status = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                switch (status) {
                    case 1:
                        // Only status 1 caches the token, in memory and in storage, so later calls
                        // take the local path above.
                        setLastToken(InnerBuyManager.this, buyToken);
                        MMKV mmkv = MmkvFactory.getMmkvInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), buyToken);
                        callback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;

                    // Server statuses 2 and 3 are passed on as error codes with the same numbers.
                    case 2:
                        error.onError(new ErrorInfo(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;

                    case 3:
                        error.onError(new ErrorInfo(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;

                    default:
                        error.onError(new ErrorInfo(0, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                }
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1708420017016L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError e) {
                final long startTime = System.currentTimeMillis();
                // A network failure is reported as code 500 with the Volley message, not through
                // ErrorInfo.fromVolleyError as in the other methods.
                error.onError(new ErrorInfo(500, e.getMessage()));
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1708420017016L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420017017L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a four-field event from the order id, pay type, result code and message, and sends it
     * through SdkConfig2.reportEvent. A JSONException skips only the remaining fields, and the
     * event is still sent with those already added.
     */
    private void trackOrderEvent(String orderId, int payType, int resultCode, String message) {
        final long startTime = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderId);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payType);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resultCode);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleRegistry.getModule(SdkConfig2.class).reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420017017L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry used by the payment result callbacks. On success they pass 200 and an empty
     * message.
     */
    public static void reportOrder(InnerBuyManager manager, String orderId, int payType, int resultCode, String message) {
        long startTime = System.currentTimeMillis();
        manager.trackOrderEvent(orderId, payType, resultCode, message);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420017017L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets OrderCallback pass the Application to OrderService.startPay.
     */
    public static Application getApplication(InnerBuyManager manager) {
        long startTime = System.currentTimeMillis();
        Application result = manager.application;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420017017L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
