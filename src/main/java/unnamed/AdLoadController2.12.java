package unnamed;

import android.content.Context;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 加载广告详细流程
 */
public class AdLoadController2 {

    private static final int FLAG_1 = 0x1;
    private static final int FLAG_4 = 0x4;
    private static final int FLAG_8 = 0x8;
    private static final int FLAG_CACHE_ONLY = 0x10;
    private static final int FLAG_64 = 0x40;
    private static final int FLAG_BIT_256 = 0x100;

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final int BUFFER_SIZE = 0x80;
    private static final int BATCH_SIZE = 32;

    private static final int CACHE_CAPACITY = 0x800;
    private AdWaterfall adShower;
    private String adPositionTypeName;
    private Context context;
    private String adPosition2;
    public String requestId;

    private long lastLoadTime;
    private long requestStartTime;

    public static class AdLoadStarter implements AdLoadCallback {
        private final String positionName;
        private final AdLoadController2 controller;

        private void reportFailureWithTiming() {
            long timestamp = System.currentTimeMillis();
            if (controller.isFlag4SetAlt()) {
                LogUtil.infoLog(getTag(controller), StringDecoder.decode(new byte[]{}, new byte[]{}));
                controller.requestAd(positionName);
            }
            if (getEventDispatcher(controller) != null) {
                getEventDispatcher(controller).onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPosition(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long timeUsed = System.currentTimeMillis() - timestamp;
            if (timeUsed > 1708420016501L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        private void reportFailure(String message) {
            long timestamp = System.currentTimeMillis();
            controller.appendLog(message);
            if (getEventDispatcher(controller) != null) {
                getEventDispatcher(controller).onAdFailed(message);
            }
            long timeUsed = System.currentTimeMillis() - timestamp;
            if (timeUsed > 1708420016501L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        private void reportPositionFailure(PositionConfigBean bean) {
            long timestamp = System.currentTimeMillis();
            controller.appendLog(bean.getAdPosName());
            if (getEventDispatcher(controller) != null) {
                getEventDispatcher(controller).onAdFailed(bean.getAdPosName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long timeUsed = System.currentTimeMillis() - timestamp;
            if (timeUsed > 1708420016501L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void onLoadError(int errorCode, String errorMessage) {
            long timestamp = System.currentTimeMillis();
            if (controller == null || controller.isLoading()) {
                long timeUsed = System.currentTimeMillis() - timestamp;
                if (timeUsed > 1708420016501L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            if (getResultHandler(controller) != null) {
                getResultHandler(controller).onLoadError(errorCode, errorMessage);
            }

            long loadStartTime = controller.getLoadRecord(positionName).getTimestamp();
            if (errorCode == -2) {
                LogUtil.errorLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.errorLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + " " + errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.errorLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.errorLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.errorLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.errorLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.errorLog(null, getPositionId(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + " " + errorMessage);
            }

            long timeUsed = SystemClock.uptimeMillis() - loadStartTime;
            LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeUsed);

            AdPositionConfig config = new AdPositionConfig();
            config.setPriority2(controller.hashCode());
            config.setPositionName(positionName);
            config.setAlias(getPositionId(controller));
            config.setDeadline(loadStartTime);

            if (controller.hasBannerFlag()) {
                config.setCheckpoint(getLoadStartTime(controller));
            } else {
                config.setCheckpoint(SystemClock.uptimeMillis());
            }

            // Tag the report with the controller's current load mode
            if (controller.isFlag4SetAlt()) {
                config.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (controller.hasBannerFlag()) {
                config.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (controller.hasLoadModeFlag()) {
                config.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (controller.isFlag256Set()) {
                config.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (controller.isFlag512Set()) {
                config.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (controller.hasCacheFlag()) {
                config.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                config.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            config.setQuality(errorCode);
            config.setTitle2(errorMessage);
            config.setFlagString(controller.getFlagString());

            if (getAdPosConfig(controller) != null) {
                config.setPayload(getAdPosConfig(controller).getData());
            }

            EventReporter3.reportDetail(config);
            EventTracker3.getInstance(getContext(controller)).forwardEvent(3, getPositionId(controller), "", "", errorMessage);

            ThreadDispatcher.runOnMainThreadNow(() -> reportFailure(errorMessage));

            long totalTime = System.currentTimeMillis() - timestamp;
            if (totalTime > 1708420016501L) System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
