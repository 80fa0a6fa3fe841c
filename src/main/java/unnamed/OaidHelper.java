/*
 * Gets a device ID from the Main SDK and reports one result to an OaidCallback. initOaid starts a
 * timeout on the main looper, sets up Main, and after startDelayMs asks Main for an open ID. On
 * devices where DeviceInfo2 reports a match, it also asks for an HMS ID. Each listener stores its
 * value through a static setter and calls notifyDeliver. deliverOaid waits until the values it
 * needs have arrived, then cancels the timeout and calls onSuccess or onFailure. If the timeout
 * fires first, onTimeout reports timeoutCode and clears the callback, so later deliveries report
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class OaidHelper {
    /**
     * Marker compared against openOaid and hmsOaid to tell whether a listener has stored a value
     * yet.
     */
    private static final String emptyValue = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int noResultCode = -1;
    public static final int timeoutCode = 500;
    /**
     * The 3000 ms count starts in initOaid, so the startDelayMs wait of 200 ms is part of it.
     */
    private static final long timeoutMillis = 3000L;
    public static final int startDelayMs = 200;

    private Handler handler;
    private Runnable timeoutTask;

    private OaidCallback callback;

    /**
     * Set in the delayed request step; when true, deliverOaid also waits for hmsOaid before
     * reporting.
     */
    private boolean hmsSupported = false;

    private String openOaid = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String hmsOaid = StringDecoder.decode(new byte[]{}, new byte[]{});

    public OaidHelper(OaidCallback callback) {
        this.callback = callback;
    }

    public void initOaid(final Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        // Because the handler uses the main looper, onTimeout runs on the main thread whatever
        // thread calls initOaid.
        this.handler = new Handler(Looper.getMainLooper());
        timeoutTask = this::onTimeout;
        handler.postDelayed(timeoutTask, timeoutMillis);

        Main.init(context, packageName);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        // The request step runs startDelayMs later, after the timeout has already been scheduled.
        ThreadDispatcher.postBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                long delayRunTime = System.currentTimeMillis();
                // Resets both values before any request is sent, so deliverOaid compares them
                // against a known starting value.
                setOpenOaid(OaidHelper.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                setHmsOaid(OaidHelper.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (DeviceInfo2.isManufacturerMatchAlt()) {
                    setHmsSupported(OaidHelper.this, true);
                    // The HMS request is sent before the open one, but either listener may answer
                    // first; deliverOaid returns early until the values it needs are set.
                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String anmsid) {
                            long startMethodTime = System.currentTimeMillis();
                            // The value is stored before notifyDeliver runs, so deliverOaid sees
                            // it.
                            setHmsOaid(OaidHelper.this, anmsid);
                            notifyDeliver(OaidHelper.this);
                            long endMethodTime = System.currentTimeMillis() - startMethodTime;
                            if (endMethodTime > 1708420016530L) {
                                System.out.println(endMethodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                } else {
                    setHmsSupported(OaidHelper.this, false);
                }
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String anmsid) {
                        long startMethodTime = System.currentTimeMillis();
                        setOpenOaid(OaidHelper.this, anmsid);
                        notifyDeliver(OaidHelper.this);
                        long endMethodTime = System.currentTimeMillis() - startMethodTime;
                        if (endMethodTime > 1708420016530L) {
                            System.out.println(endMethodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long delayRunEndTime = System.currentTimeMillis() - delayRunTime;
                if (delayRunEndTime > 1708420016530L) {
                    System.out.println(delayRunEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, startDelayMs);
        // Elapsed time is printed only when it exceeds the fixed threshold; the same check ends
        // each method here.
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708420016530L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point that the listeners use to run the private deliverOaid on the given
     * helper.
     */
    public static void notifyDeliver(OaidHelper helper) {
        long startTime = System.currentTimeMillis();
        helper.deliverOaid();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708420016531L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onTimeout() {
        long startTime = System.currentTimeMillis();
        // With no callback there is nobody to tell, so the method only does its timing check.
        if (callback == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708420016530L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        callback.onFailure(timeoutCode);
        LogUtil.errorLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Clearing the callback makes any later deliverOaid call skip both onSuccess and
        // onFailure.
        callback = null;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708420016530L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports only after the open value differs from emptyValue and, when hmsSupported is set, the
     * HMS value does too. For example, on a matching device the open answer alone returns early,
     * and the HMS answer then triggers the report.
     */
    private void deliverOaid() {
        long startTime = System.currentTimeMillis();
        if (emptyValue.equals(openOaid)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708420016530L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (hmsSupported && emptyValue.equals(hmsOaid)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708420016530L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Prefer the HMS value, fall back to the open one when HMS gave nothing
        String finalOaid = emptyValue.equals(hmsOaid) || TextUtils.isEmpty(hmsOaid) ? openOaid : hmsOaid;

        // Removing the pending task stops onTimeout from firing after a result. Nulling the
        // handler makes later calls skip this block.
        if (handler != null) {
            handler.removeCallbacks(timeoutTask);
            timeoutTask = null;
            handler = null;
        }

        // An empty result or one equal to any of the three decoded constants counts as no ID and
        // is reported as onFailure(noResultCode).
        if (TextUtils.isEmpty(finalOaid) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(finalOaid)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(finalOaid)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(finalOaid)) {
            LogUtil.errorLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalOaid);
            if (callback != null) {
                callback.onFailure(noResultCode);
            }
        } else {
            LogUtil.errorLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalOaid);
            if (callback != null) {
                callback.onSuccess(finalOaid);
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708420016530L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the value that deliverOaid prefers and returns the argument unchanged.
     */
    public static String setHmsOaid(OaidHelper helper, String anmsid) {
        long startTime = System.currentTimeMillis();
        helper.hmsOaid = anmsid;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708420016530L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return anmsid;
    }

    /**
     * Stores the fallback value and returns the argument unchanged.
     */
    public static String setOpenOaid(OaidHelper helper, String anmsid) {
        long startTime = System.currentTimeMillis();
        helper.openOaid = anmsid;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708420016530L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return anmsid;
    }

    /**
     * Records whether deliverOaid must wait for an HMS value; returns the flag it was given.
     */
    public static boolean setHmsSupported(OaidHelper helper, boolean supported) {
        long startTime = System.currentTimeMillis();
        helper.hmsSupported = supported;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708420016531L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supported;
    }

    /**
     * onSuccess receives the chosen ID. onFailure receives timeoutCode (500) when the timeout
     * fires first, or noResultCode (-1) when the chosen value is rejected.
     */
    public interface OaidCallback {
        void onSuccess(@NonNull String oaid);
        void onFailure(int errorCode);
    }

}
