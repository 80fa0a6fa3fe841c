package unnamed;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告请求控制器。
 *
 * <p>负责单个广告位的加载器获取、ECPM 判断、标志位维护以及日志输出等工作。</p>
 */
public class AdLoadController2 {
    private static final int CODE_INIT    = 1 << 0;
    private static final int CODE_LOAD    = 1 << 1;

    private final String               positionId;
    private       String               logTag;
    private       String               requestId;
    private       Context              context;
    private final AdPositionController adManager;
    private       List<AdCallback>     listeners     = new CopyOnWriteArrayList<>();
    private       StringBuilder        logBuffer;
    private       AdInfo2              loadState;
    private       AdLoader             adLoader;
    private       AdWaterfall          adShower;
    private       long                 requestStartTime;
    private       ViewStateHolder      requestParams;
    private       TextHolder           adEventListener;
    private       AdRequestHelper      requestHelper;

    /** 标志位字段（位掩码），参见 addFlags/hasFlag/resetRetryCount 方法 */
    private int    flagBits       = 0;
    /** 为 true 时，若队首加载器为空或已失效，则重新选择加载器 */
    private boolean active         = false;
    private AdLoader currentLoader = null;

    /**
     * 判断子广告位当前状态是否可展示。
     *
     * @param childKey 子广告位ID
     *
     * @return true表示可以展示，false表示不可展示
     */
    public boolean canShow(String childKey) {
        long l = System.currentTimeMillis();
        boolean showable = getChildState(childKey).isShowable();
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1708420016503L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showable;
    }

    public String getPositionId() {
        long l = System.currentTimeMillis();
        String string = positionId;
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1708420016504L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * 触发广告加载流程：重置标志位，设置 INIT 标志后启动加载。
     */
    public void start() {
        long l = System.currentTimeMillis();
        LogUtil.debugAll(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        resetRetryCount();
        addFlags(CODE_INIT);
        startLoad2();
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1708420016503L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void updateState() {
        long l = System.currentTimeMillis();
        resetRetryCount();
        addFlags(CODE_LOAD);
        addFlags(128);
        startLoad2();
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1708420016503L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addItem(AdCallback callback) {
        long l = System.currentTimeMillis();
        listeners.add(callback);
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1708420016503L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTag() {
        long l = System.currentTimeMillis();
        String tag = logTag;
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1708420016503L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * 重置标志位，设置 2048 与 LOAD 标志后启动加载。
     */
    public void clearState() {
        long l = System.currentTimeMillis();
        resetRetryCount();
        addFlags(2048);
        addFlags(CODE_LOAD);
        startLoad2();
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1708420016503L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isEcpmBelowLimit(PositionConfigBean positionConfigBean, AdLoader adLoader) {
        long l = System.currentTimeMillis();
        if (adLoader == null || !adLoader.isBidding()) {
            long l1 = System.currentTimeMillis();
            long l2 = l1 - l;
            if (l2 > 1708420016504L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        PositionConfigBean cfg = positionConfigBean;
        if (cfg == null) {
            cfg = AdConfigCache3.getPositionConfig(positionId);
        }
        double l5 = -1.0;
        if (cfg != null) {
            l5 = cfg.getBidEcpmLimit();
        }
        LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceType()
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm()
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + l5);
        boolean z3 = adLoader.getEcpm() < l5;
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1708420016504L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z3;
    }

    public void resetState2() {
        long l = System.currentTimeMillis();
        resetRetryCount();
        addFlags(256);
        addFlags(CODE_LOAD);
        startLoad2();
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1708420016503L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String appendLog(String str) {
        long l = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()){
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long l1 = System.currentTimeMillis();
            long l2 = l1 - l;
            if (l2 > 1708420016503L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (logBuffer == null) {
            logBuffer = new StringBuilder("");
        }
        logBuffer.append(str);
        logBuffer.append("\n");
        String string = logBuffer.toString();
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1708420016503L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * 判断是否设置了 INIT 标志位。
     *
     * @return true表示已设置 INIT 标志
     */
    public boolean isReady() {
        long l = System.currentTimeMillis();
        boolean flag = hasFlag(CODE_INIT);
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1708420016503L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public String getDisplayId() {
        long l = System.currentTimeMillis();
        if (TextUtils.isEmpty(requestId)){
            String str = positionId;
            long l1 = System.currentTimeMillis();
            long l2 = l1 - l;
            if (l2 > 1708420016503L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        String reqId = requestId;
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1708420016503L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reqId;
    }

    public AdLoader getCurrentLoader() {
        long l = System.currentTimeMillis();
        AdLoader adLoader = currentLoader;
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1708420016504L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * 优先取瀑布流队首的加载器；激活状态下若其为空或已失效，则重新选择加载器。
     */
    public AdLoader getLoader() {
        long l = System.currentTimeMillis();
        AdLoader adLoader;
        AdLoader result = null;
        if (adShower != null) {
            adLoader = adShower.pollHead();
        } else {
            adLoader = null;
        }
        if (adLoader != null) {
            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.isBidding() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adShower.getAdKey());
        }
        if (active && (adLoader == null || adLoader.isExpired())) {
            result = selectBestLoader();
        } else {
            result = adLoader;
        }
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1708420016504L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getFlagString() {
        long l = System.currentTimeMillis();
        String binaryString = Integer.toBinaryString(flagBits);
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1708420016503L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return binaryString;
    }

    @Deprecated
    public void showDebugInfo() {
        long l = System.currentTimeMillis();
        if (AppBootstrap.isDebug()) {
            Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
        AdPositionController adPositionController = adManager;
        ViewStateHolder viewStateHolder = requestParams;
        adPositionController.reportFailure(viewStateHolder == null ? null : viewStateHolder.getContainer());
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1708420016504L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isDebugEnabled() {
        long l = System.currentTimeMillis();
        boolean flag = hasFlag(128);
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1708420016503L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public boolean isLoaderReady() {
        long l = System.currentTimeMillis();
        boolean b = getLoader() != null && getLoader().isLoaded();
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1708420016504L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public void registerLoader( String adKey,  AdLoader adLoader) {
        long l = System.currentTimeMillis();
        getCachedLoader().put(adKey, adLoader);
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1708420016504L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean tryAttachLoader( AdLoader adLoader) {
        long l = System.currentTimeMillis();
        if (adShower != null) {
            boolean z3 = adShower.isHead(adLoader);
            long l1 = System.currentTimeMillis();
            long l2 = l1 - l;
            if (l2 > 1708420016504L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return z3;
        }
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1708420016504L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
