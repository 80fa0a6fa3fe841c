package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AbstractAdController extends BaseAdController implements Observer {
    private static final int MAX_LOAD_ATTEMPTS = 25;
    public AdLoader lastLoad;
    public boolean started;
    private boolean finished = false;

    private void logAndNotifyLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.config != null) {
            AdLoader pollHead = pollHead();
            if (pollHead != null) {
                this.config.appendLog(StringCodec.decode(new byte[0], new byte[0]) + pollHead.getSource().getSourceName());
                this.config.appendLog(StringCodec.decode(new byte[0], new byte[0]) + pollHead.getAdType());
                this.config.appendLog(StringCodec.decode(new byte[0], new byte[0]) + pollHead.getEcpm());
                this.config.appendLog(StringCodec.decode(new byte[0], new byte[0]) + this.config.getSessionId());
                this.config.appendLog(StringCodec.decode(new byte[0], new byte[0]) + pollHead.getAdPositionId());
            }
        }
        if (this.listener != null) {
            AdLoader pollHead2 = pollHead();
            LogUtil.info(this.logTag, this.placementId + StringCodec.decode(new byte[0], new byte[0]) + (pollHead2 != null ? pollHead2.getAdPositionId() : "") + StringCodec.decode(new byte[0], new byte[0]), this.debugLog);
            this.listener.onAdLoaded();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016421L) {
            System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[0], new byte[0]));
        }
    }

    private void prepareLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        adLoader.setRequested(true);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016420L) {
            System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[0], new byte[0]));
        }
    }

    private void processLoadResult() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader pollHead = pollHead();
        if (pollHead != null) {
            if (pollHead.isLoadSucceeded() || pollHead.isFromCache()) {
                compareLoaders(pollHead, this.lastLoad);
            }
            pollHead.finishLoad();
        }
        String str = "";
        LogUtil.info(this.logTag, this.placementId + StringCodec.decode(new byte[0], new byte[0]) + (pollHead != null ? StringCodec.decode(new byte[0], new byte[0]) + pollHead.getSourceType() + StringCodec.decode(new byte[0], new byte[0]) + pollHead.getAdPositionId() + StringCodec.decode(new byte[0], new byte[0]) + pollHead.getWeight() + StringCodec.decode(new byte[0], new byte[0]) : str), this.debugLog);
        LogUtil.info(this.logTag, this.placementId + StringCodec.decode(new byte[0], new byte[0]), this.debugLog);
        onExhausted();
        fetchAndFill(pollHead);
        AdLoader pollHead2 = pollHead();
        String str2 = "";
        if (pollHead2 != null) {
            str2 = StringCodec.decode(new byte[0], new byte[0]) + pollHead2.getSourceType() + StringCodec.decode(new byte[0], new byte[0]) + pollHead2.getAdPositionId() + StringCodec.decode(new byte[0], new byte[0]) + pollHead2.getWeight() + StringCodec.decode(new byte[0], new byte[0]);
        }
        LogUtil.info(this.logTag, this.placementId + StringCodec.decode(new byte[0], new byte[0]) + str2, this.debugLog);
        ThreadDispatcher.runOnMainThreadNow(() -> notifyAdLoaded());
        this.started = true;
        AdLoadController2 adLoadController = this.config;
        if (adLoadController != null) {
            adLoadController.dispatchLoader(this.loadRequest);
        }
        AdLoader pollHead3 = pollHead();
        LogUtil.info(this.logTag, this.placementId + StringCodec.decode(new byte[0], new byte[0]) + (pollHead3 != null ? pollHead3.getAdPositionId() : str) + StringCodec.decode(new byte[0], new byte[0]), this.debugLog);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016420L) {
            System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[0], new byte[0]));
        }
    }

    private void notifyFailure() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadController2 adLoadController = this.config;
        if (adLoadController != null) {
            adLoadController.appendLog(StringCodec.decode(new byte[0], new byte[0]));
        }
        LogUtil.info(this.logTag, this.placementId + StringCodec.decode(new byte[0], new byte[0]), this.debugLog);
        AdCallback adCallback = this.listener;
        if (adCallback != null) {
            adCallback.onAdFailed(StringCodec.decode(new byte[0], new byte[0]));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016421L) {
            System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[0], new byte[0]));
        }
    }

    private void notifyAdLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader pollHead = pollHead();
        if (!(this.config == null || pollHead == null)) {
            this.config.appendLog(StringCodec.decode(new byte[0], new byte[0]) + pollHead.getSource().getSourceName());
            this.config.appendLog(StringCodec.decode(new byte[0], new byte[0]) + pollHead.getAdType());
            this.config.appendLog(StringCodec.decode(new byte[0], new byte[0]) + pollHead.getEcpm());
            this.config.appendLog(StringCodec.decode(new byte[0], new byte[0]) + this.config.getSessionId());
            this.config.appendLog(StringCodec.decode(new byte[0], new byte[0]) + pollHead.getAdPositionId());
        }
        LogUtil.info(this.logTag, this.placementId + StringCodec.decode(new byte[0], new byte[0]) + (pollHead != null ? pollHead.getAdPositionId() : "") + StringCodec.decode(new byte[0], new byte[0]), this.debugLog);
        AdCallback adCallback = this.listener;
        if (adCallback != null) {
            adCallback.onAdLoaded();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016421L) {
            System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[0], new byte[0]));
        }
    }

    private void performLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.finished) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016420L) {
                System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[0], new byte[0]));
            }
            return;
        }
        LogUtil.log(this.logTag, this.placementId + StringCodec.decode(new byte[0], new byte[0]));
        if (this.head == null) {
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1708420016420L) {
                System.out.println(currentTimeMillis4 + StringCodec.decode(new byte[0], new byte[0]));
            }
        } else {
            AdLoader takeCachedLoader = takeCachedLoader();
            if (takeCachedLoader == null) {
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis5 > 1708420016420L) {
                    System.out.println(currentTimeMillis5 + StringCodec.decode(new byte[0], new byte[0]));
                }
            } else {
                AdLoader current = this.head;
                while (current != null) {
                    if (current != takeCachedLoader && current.isLoadSucceeded()) {
                        if (current.isBidding()) {
                            current.reportLoss(takeCachedLoader);
                        } else if (current.biddingEnabled && current.loadSucceeded) {
                            current.reportLoss(takeCachedLoader);
                        }
                    }
                    current = current.getNext();
                }
                clearHead(false);
                promoteLoader(takeCachedLoader);
                LogUtil.log(this.logTag, this.placementId + StringCodec.decode(new byte[0], new byte[0]));
                this.finished = true;
                long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis6 > 1708420016420L) {
                    System.out.println(currentTimeMillis6 + StringCodec.decode(new byte[0], new byte[0]));
                }
            }
        }
    }
}
