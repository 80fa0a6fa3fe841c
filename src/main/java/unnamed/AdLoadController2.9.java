package unnamed;

import android.app.Activity;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadController2 {

    private String requestId;

    public volatile boolean ready;

    private final AdPositionController adManager;

    private int adPositionType;

    private AdEventDispatcher adListener;

    private AdLoader currentLoader = null;

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    private AdLoader adLoader;

    private AdLoadState loadState;

    private AdLoaderBase adShower;

    private StringBuilder logBuffer;

    private boolean released;

    private AdLoadSession loadSession;

    public String positionName;

    private String logTag;

    public AdLoadListener2 getCounter() {
        return adListener;
    }

    public String getLogText() {
        if (logBuffer == null) {
            logBuffer = new StringBuilder();
        }
        return logBuffer.toString();
    }

    public void setSlotId(String positionTag) {
        this.logTag = positionTag;
    }

    public AdLoader findLoader(String key, String subKey, int index) {
        return getLoaderPool().findLoader(key, subKey, index);
    }

    public void prepareRequestWithConfig(String adPosition, TileLocator.LookupResult queryResult) {
        if (queryResult == null) {
            return;
        }
        AdPositionConfig adConfig = getResult(adPosition).getOwner();
        if (adConfig != null) {
            adConfig.setUrl3(queryResult.label);
            adConfig.setSuffix(queryResult.title);
            adConfig.setWeight(queryResult.position);
            adConfig.setWeight2(queryResult.start);
            adConfig.setPlacementKey(queryResult.key);
            adConfig.setPort(2);
            if (adConfig.getRank() > 0) {
                adConfig.setPort(adConfig.getRank());
            } else {
                adConfig.setPort(2);
            }
            Inventory.Section route = queryResult.route;
            if (route != null) {
                adConfig.setLevel(route.getIndex());
                adConfig.composeKey(route.getCount(), route.getLevel());
            }
        }
    }

    private boolean hasPendingRequest;

    public boolean isFlagTwoSet() {
        return hasFlag(2);
    }

    public ItemRecord getLoaderConfig() {
        return adManager.getState();
    }

    public String getIndexText() {
        return String.valueOf(adPositionType);
    }

    public void setFillCount(String adPosition, int count) {
        getResult(adPosition).setPriority(count);
    }

    public int getIndex() {
        return adPositionType;
    }

    public boolean isPositionLoaded(String position) {
        return getResult(position).isActive();
    }

    public void incrementRequestCount(String id) {
        AdResult result = getResult(id);
        result.setCount(result.getCount() + 1);
    }

    public int getRetryCount(String id) {
        return getResult(id).getRetryCount();
    }

    // Counts the loaders in the chain, starting from the first one
    public int countNodes() {
        AdLoaderBase ill = adShower;
        if (ill instanceof AbstractAdController) {
            ill = ((AbstractAdController) ill).getNextChain();
        }
        int nodeCount = 0;
        while (ill != null) {
            ill = ill.getParentWaterfall();
            nodeCount++;
        }

        return nodeCount;
    }

    public String getName() {
        return positionName;
    }

    public String getTag2() {
        return requestId;
    }

    public boolean isFlag4Set() {
        return hasFlag(4);
    }

    public boolean isFlag8Set() {
        return hasFlag(8);
    }

    public boolean isFlag32Set() {
        return hasFlag(32);
    }

    public boolean isFlag256Set() {
        return hasFlag(256);
    }

    public boolean isFlag512Set() {
        return hasFlag(512);
    }

    public boolean isFlag4SetAlt() {
        return hasFlag(4);
    }

    public void addRetryCount(String id) {
        AdResult result = getResult(id);
        result.setRetryCount(result.getRetryCount() + 1);
    }

    public void setParent(AdLoadState adLoadState) {
        resetRetryCount();
        addFlags(4);

        loadState = adLoadState;
        startLoad2();
    }

    public void showAd(Activity activity) {
        showAdWithListener(activity, -1, null);
    }

    public void showAd(Activity activity, int requestSource) {
        showAdWithListener(activity, requestSource, null);
    }

    public void copyLoaderConfig(String positionId, AdLoader loader) {
        AdResult result = getResult(positionId);
        AdPositionConfig config = loader.getPositionConfig();
        AdPositionConfig ownerConfig = result.getOwner();
        if (ownerConfig != null) {
            ownerConfig.setLegacyKey(config.getLegacyStgName());
            ownerConfig.setHint(config.getDeviceId());
            ownerConfig.setLabel(config.getName2());
            ownerConfig.setSource3(config.getHost2());
            ownerConfig.setRating(config.getWeight3());
            ownerConfig.setScale2(config.resolveWeight());
            ownerConfig.setActive2(config.isSupported());
        }
    }

    // 可能为null
    public AbstractAdLoader getAdSource() {
        AbstractAdLoader apiImpl = null;
        AdLoader indexFunction = getLoader();
        if (indexFunction != null) {
            apiImpl = indexFunction.getAdSource();
        }
        return apiImpl;
    }

    public String getPositionText(String position) {
        return getResult(position).getLabel();
    }

    public AdItemInfo getAdInfo() {
        AdLoader adLoader = getLoader();
        if (adLoader != null) {
            return adLoader.getAdInfo();
        }
        return null;
    }

    public Double getBidLimitEcpm() {
        if (highEcpmItem == null) {
            return null;
        }
        return highEcpmItem.bidLimitEcpm;
    }

    public boolean needsReload() {
        if (adShower == null) {
            return false;
        }
        if (!adShower.isAvailable()) {
            return false;
        }
        return !isEcpmBelowLimit(null, getLoader());
    }

}
