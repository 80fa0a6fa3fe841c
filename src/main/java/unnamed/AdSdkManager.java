/*
 * Starts the TTAdSdk ad SDK and hands the outcome to every caller that asked for it while start-up
 * was pending. loadAd uses mInitializing as a gate: the caller that wins it finds an app id,
 * builds a TTAdConfig and starts the SDK. Other callers with a callback either get success at
 * once, when isActive() holds, or are queued in mLoadCallbackSet. notifyInitResult is reached from
 * the SDK callback or when no app id is found; it clears the gate and passes one result to the
 * direct callback and to every queued one. attachActivity asks for missing runtime permissions,
 * logStatus pushes a status entry into the SDK config, and DeviceInfoController gives the SDK its
 * device identifiers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSdkManager extends AbstractAdLoader {
    /**
     * Callbacks from callers that arrived while another call held the gate. Reads and writes
     * happen under this set's own lock. Because it is a HashSet, one callback added twice is still
     * called only once.
     */
    public final Set<LoadCallback> mLoadCallbackSet = new HashSet<>();
    /**
     * True from the moment one caller wins compareAndSet in loadAd until notifyInitResult sets it
     * back to false. While it is true, no second TTAdSdk.init/start sequence is begun.
     */
    public final AtomicBoolean mInitializing = new AtomicBoolean(false);


    /**
     * Starts initialization with no callback of its own.
     */
    @Override
    public void load(Context context, AdConfig7 adConfig) {
        long startTime = System.currentTimeMillis();

        LogUtil.debugAll(null,
                StringDecoder.decode(new byte[]{
                                  },
                        new byte[]{
                                  }));
        // With a null callback nothing is queued and nothing is called back for this call. The
        // result is seen only by callbacks queued by other callers and through activate() on
        // success.
        loadAd(context, adConfig, null);

        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1708420016159L) {
            System.out.println(endTime - startTime +
                    StringDecoder.decode(new byte[]{
                                 },
                            new byte[]{
                                 }));
        }
    }

    /**
     * The result is never returned directly; it always arrives through a LoadCallback, if one is
     * given. A failure resets the gate, so a later call can try again.
     */
    @Override
    public void loadAd(Context context, AdConfig7 adConfig, LoadCallback callback) {
        long startTime = System.currentTimeMillis();

        // The false-to-true swap is atomic, so of several callers racing here only one goes on to
        // start the SDK; the rest take this branch.
        if (!mInitializing.compareAndSet(false, true)) {
            //已经在初始化中
            if (callback != null) {
                // An already active loader answers success at once, and the callback is not
                // queued.
                if (isActive()) {
                    callback.onResult(true, null);
                    LogUtil.debugAll(null,
                            StringDecoder.decode(new byte[]{
                                         },
                                    new byte[]{
                                         }));
                } else {
                    // Queued callbacks are run and removed by notifyInitResult under the same
                    // lock.
                    synchronized (mLoadCallbackSet) {
                        mLoadCallbackSet.add(callback);
                    }
                    LogUtil.debugAll(null,
                            StringDecoder.decode(new byte[]{
                                    },
                                    new byte[]{
                                    }));
                }
            }

            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1708420016159L) {
                System.out.println(endTime - startTime +
                        StringDecoder.decode(new byte[]{
                                        },
                                new byte[]{
                                        }));
            }

            // Returns without touching mInitializing, which belongs to the caller that set it.
            return;
        }

        LogUtil.debugAll(null,
                StringDecoder.decode(new byte[]{
                                 },
                        new byte[]{
                                 }));
        // Key used to look up fallback app ids when the config has no direct one.
        String appId = StringDecoder.decode(new byte[]{
                                           },
                new byte[]{
                                           });
        // A direct app id wins. When it is empty, the first value stored under the key is used:
        // with getAppId() returning "" and getValuesByKey giving ["a", "b"], the id is "a".
        String appIdFetch = adConfig.getAppId();

        if (TextUtils.isEmpty(appIdFetch)) {
            List<String> appIds = adConfig.getValuesByKey(appId);

            if (appIds != null && appIds.size() > 0) {
                appIdFetch = appIds.get(0);
            }
        }

        // Neither source gave an id. Reporting failure through notifyInitResult also clears the
        // gate, so the next loadAd call starts a new attempt instead of being queued behind this
        // one.
        if (TextUtils.isEmpty(appIdFetch)) {
            LogUtil.errorLog(null,
                    StringDecoder.decode(new byte[]{
                                            },
                            new byte[]{
                                            }));
            notifyInitResult(false, StringDecoder.decode(new byte[]{
                                                       },
                    new byte[]{
                                                       }), callback);

            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1708420016159L) {
                System.out.println(endTime - startTime +
                        StringDecoder.decode(new byte[]{
                                        },
                                new byte[]{
                                        }));
            }

            return;
        }

        // Builds the SDK settings. The app name and debug flag come from adConfig; every other
        // setting is fixed here, including the four network types passed to
        // directDownloadNetworkType.
        TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .appId(appIdFetch)
                .useTextureView(true)
                .appName(adConfig.getAppName())
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(adConfig.isDebug())
                .directDownloadNetworkType(4, 3, 5, 2)
                .supportMultiProcess(true);

        // The SDK gets device identifiers from this controller, built on the application context.
        builder.customController(new DeviceInfoController(context));

        // init runs before start. mInitializing stays true until one of the Callback methods below
        // calls notifyInitResult, so callers that come meanwhile are queued.
        TTAdSdk.init(context, builder.build());
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void fail(int code, String msg) {
                long startTime = System.currentTimeMillis();
                // The code and message are formatted once with Locale.CHINA. The same text is
                // logged and then given to the direct callback and every queued one.
                String errorMsg = String.format(Locale.CHINA,
                        StringDecoder.decode(new byte[]{
                                                },
                        new byte[]{
                                                }), code, msg);
                LogUtil.errorLog(null, errorMsg);
                notifyInitResult(false, errorMsg, callback);

                long endTime = System.currentTimeMillis();

                if (endTime - startTime > 1708420016146L) {
                    System.out.println(endTime - startTime +
                            StringDecoder.decode(new byte[]{
                                         },
                                    new byte[]{
                                         }));
                }
            }

            @Override
            public void success() {
                long startTime = System.currentTimeMillis();
                // activate() runs before notifyInitResult, so whatever it sets up is in place
                // before any callback is told of success.
                activate();
                LogUtil.debugAll(null,
                        StringDecoder.decode(new byte[]{
                                         },
                                new byte[]{
                                         }));
                notifyInitResult(true, null, callback);

                long endTime = System.currentTimeMillis();

                if (endTime - startTime > 1708420016146L) {
                    System.out.println(endTime - startTime +
                            StringDecoder.decode(new byte[]{
                                            },
                                    new byte[]{
                                            }));
                }
            }
        });

        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1708420016159L) {
            System.out.println(endTime - startTime +
                    StringDecoder.decode(new byte[]{
                                    },
                            new byte[]{
                                    }));
        }
    }

    /**
     * Ends one initialization attempt. The flag is cleared first, so a callback that calls loadAd
     * again starts a fresh attempt and is not queued. The direct callback is told before the
     * queued ones, and all of them get the same ret and msg.
     */
    public final void notifyInitResult(boolean ret, String msg, LoadCallback finalCallback) {
        long startTime = System.currentTimeMillis();
        mInitializing.set(false);

        if (finalCallback != null) {
            finalCallback.onResult(ret, msg);
        }

        // Each queued callback is called once and the set is emptied. Without the clear, a later
        // attempt would call them again.
        synchronized (mLoadCallbackSet) {
            if (mLoadCallbackSet.size() > 0) {
                for (LoadCallback callback : mLoadCallbackSet) {
                    callback.onResult(ret, msg);
                }

                mLoadCallbackSet.clear();
            }
        }

        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1708420016159L) {
            System.out.println(endTime - startTime +
                    StringDecoder.decode(new byte[]{
                                    },
                            new byte[]{
                                    }));
        }
    }

    /**
     * Asks for the four permissions below that are not yet granted, but only while enabled is set.
     * enabled is cleared after the block in every case, even when nothing was requested or the SDK
     * level was below 23, so later attaches skip all of it.
     */
    @Override
    public void attachActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        super.attachActivity(activity);

        // checkSelfPermission and requestPermissions exist only from API 23. Below that level
        // runtime permissions do not apply.
        if (enabled && Build.VERSION.SDK_INT >= 23) {
            List<String> permissionList = new ArrayList<>();

            // Each of the four checks adds its permission only if it is not yet granted, so the
            // list may hold anywhere from zero to four names.
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{
                                                                  },
                    new byte[]{
                                                                  }))
                    != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(StringDecoder.decode(new byte[]{
                                                       },
                        new byte[]{
                                                       }));
            }

            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{
                                                                 },
                    new byte[]{
                                                                 }))
                    != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(StringDecoder.decode(new byte[]{
                                                      },
                        new byte[]{
                                                      }));
            }

            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{
                                                                  },
                    new byte[]{
                                                                  }))
                    != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(StringDecoder.decode(new byte[]{
                                                       },
                        new byte[]{
                                                       }));
            }

            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{
                                                                  },
                    new byte[]{
                                                                  }))
                    != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(StringDecoder.decode(new byte[]{
                                                       },
                        new byte[]{
                                                       }));
            }

            // No request is made when everything is granted. When one is made, 1025 is the request
            // code that the activity's result callback receives.
            if (permissionList.size() > 0) {
                String[] permissionArray = new String[permissionList.size()];
                permissionList.toArray(permissionArray);
                activity.requestPermissions(permissionArray, 1025);
            }
        }

        //权限只申请一次
        enabled = false;

        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1708420016159L) {
            System.out.println(endTime - startTime +
                    StringDecoder.decode(new byte[]{
                                    },
                            new byte[]{
                                    }));
        }
    }

    /**
     * Sends a one-element JSON array to the SDK through updateAdConfig. The element holds a fixed
     * first entry and a second entry chosen by ret.
     */
    @Override
    public void logStatus(boolean ret) {
        long startTime = System.currentTimeMillis();
        JSONArray jsonArray = new JSONArray();

        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(new byte[]{
                                                     },
                    new byte[]{
                                                     }),
                    StringDecoder.decode(new byte[]{
                                                       },
                            new byte[]{
                                                       }));
            // ret picks one of two single-byte values for the second entry.
            object.put(StringDecoder.decode(new byte[]{
                            },
                    new byte[]{
                            }), ret ?
                    StringDecoder.decode(new byte[]{
                            (byte) 0x1C
                    }, new byte[]{
                    }) :
                    StringDecoder.decode(new byte[]{
                            (byte) 0x1D
                    }, new byte[]{
                    }));
            // The object is added only after both puts succeed. If either throws, the exception is
            // caught and the array stays empty, so "[]" is still sent below.
            jsonArray.put(object);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A new builder holding only data is passed each time, carrying the array built above.
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                .data(jsonArray.toString())
                .build());
        LogUtil.warn(null,
                StringDecoder.decode(new byte[]{
                        },
                        new byte[]{
                        }) +
                        StringDecoder.decode(new byte[]{
                                     },
                                new byte[]{
                                     }) +
                        ret);

        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1708420016159L) {
            System.out.println(endTime - startTime +
                    StringDecoder.decode(new byte[]{
                                    },
                            new byte[]{
                                    }));
        }
    }

    /**
     * True only for types 2, 4, 6, 8 and 12; for example, 3 or 10 gives false.
     */
    @Override
    public boolean isSupported(int adType) {
        long startTime = System.currentTimeMillis();
        boolean ret = adType == 2
                || adType == 4
                || adType == 6
                || adType == 8
                || adType == 12;

        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1708420016159L) {
            System.out.println(endTime - startTime +
                    StringDecoder.decode(new byte[]{
                                    },
                            new byte[]{
                                    }));
        }

        return ret;
    }

    /**
     * True for types 2 and 5. Type 2 is also supported, while type 5 is blocked though isSupported
     * rejects it.
     */
    @Override
    public boolean isBlocked(int adType) {
        long startTime = System.currentTimeMillis();
        boolean ret = adType == 2 || adType == 5;

        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1708420016159L) {
            System.out.println(endTime - startTime +
                    StringDecoder.decode(new byte[]{
                                    },
                            new byte[]{
                                    }));
        }

        return ret;
    }

    /**
     * Gives the same fixed value on every call; nothing in the config changes it.
     */
    @Override
    public String resolveUnitId() {
        long startTime = System.currentTimeMillis();
        String ret = StringDecoder.decode(new byte[]{
                                                 },
                new byte[]{
                                                 });

        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1708420016159L) {
            System.out.println(endTime - startTime +
                    StringDecoder.decode(new byte[]{
                                    },
                            new byte[]{
                                    }));
        }

        return ret;
    }

    /**
     * Returns true on every call.
     */
    @Override
    public boolean isDisabled() {
        long startTime = System.currentTimeMillis();
        boolean ret = true;

        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1708420016159L) {
            System.out.println(endTime - startTime +
                    StringDecoder.decode(new byte[]{
                                    },
                            new byte[]{
                                    }));
        }

        return ret;
    }

    /**
     * Custom controller given to TTAdConfig. It turns off the SDK's own phone-state reads and
     * hands over identifiers itself.
     */
    public static final class DeviceInfoController extends TTCustomController {

        public Context mContext;

        public DeviceInfoController(Context context) {
            // Keeps the application context, so the controller never holds on to an Activity
            // passed in as context.
            this.mContext = context.getApplicationContext();
        }

        /**
         * Returns false on every call.
         */
        @Override
        public boolean alist() {
            long startTime = System.currentTimeMillis();
            boolean ret = false;

            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1708420016157L) {
                System.out.println(endTime - startTime +
                        StringDecoder.decode(new byte[]{
                                        },
                                new byte[]{
                                        }));
            }

            return ret;
        }

        /**
         * Returns false on every call; the identifier is passed in through getDevImei below.
         */
        @Override
        public boolean isCanUsePhoneState() {
            long startTime = System.currentTimeMillis();
            boolean ret = false;

            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1708420016157L) {
                System.out.println(endTime - startTime +
                        StringDecoder.decode(new byte[]{
                                        },
                                new byte[]{
                                        }));
            }

            return ret;
        }

        /**
         * Delegates to DeviceInfo2.getImei with the stored application context.
         */
        @Override
        public String getDevImei() {
            long startTime = System.currentTimeMillis();
            String ret = DeviceInfo2.getImei(mContext);

            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1708420016157L) {
                System.out.println(endTime - startTime +
                        StringDecoder.decode(new byte[]{
                                        },
                                new byte[]{
                                        }));
            }

            return ret;
        }

        /**
         * Returns whatever OAID is held in AppBootstrap's cache.
         */
        @Override
        public String getDevOaid() {
            long startTime = System.currentTimeMillis();
            String ret = AppBootstrap.getCache().getOaid();

            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1708420016157L) {
                System.out.println(endTime - startTime +
                        StringDecoder.decode(new byte[]{
                                        },
                                new byte[]{
                                        }));
            }

            return ret;
        }
    }
}
