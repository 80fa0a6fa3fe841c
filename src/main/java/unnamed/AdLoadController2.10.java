package unnamed;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadController2 {

    private static final int FLAG_8 = 0x08;

    private LoadState loadState;
    private AdWaterfall adShower;
    private AdLoader adLoader;
    private boolean loaded2;
    public String adPosition2;
    private String positionTag;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfigItem;
    private AdLoader currentLoader = null;
    private final String positionId;
    private final AdManager adManager;

    public synchronized void requestAd(String placementKey) {
        long start = System.currentTimeMillis();
        SessionRecord placementState = createRecord(placementKey);
        boolean placementStateWrapper = placementState.isActive();
        int countWrapper = placementState.getCount();
        int priorityWrapper = placementState.getPriority();
        int showLimitWrapper = placementState.getLevel();
        String pathWrapper = placementState.getLabel();
        AdPositionConfig positionConfig = placementState.getOwner();
        int slotWrapper = positionConfig.getInterval();
        boolean readyWrapper = positionConfig.getReady();
        String titleWrapper = positionConfig.getAlias();
        positionConfig.setPrefix2(adManager.getAdId());
        boolean isLoadered = false;
        if (!placementStateWrapper) {
            AdLoader loader = getLoader();
            long startTimeWrapper = positionConfig.getStartTime();
            long startWrapper = SystemClock.uptimeMillis();
            //当前竞价加载器属于同一广告位且权重更高时，改用它
            if (currentLoader != null && currentLoader.getPositionId().equals(placementKey)) {
                if (loader == null || loader.getWeight() < currentLoader.getWeight()) {
                    loader = currentLoader;
                    LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId());
                }
            }

            if (loader != null) {
                AdPositionConfig adPositionConfig;
                if (loader.isBidding() && !loader.getPositionId().equals(placementKey)) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    if (isFlag4Set()) {
                        positionConfig.setBatchId(positionConfig.getHost2());
                        positionConfig.setNote(positionConfig.getName2());
                        positionConfig.setScale(positionConfig.getWeight3());
                        positionConfig.setDescription2(positionConfig.getUrl());
                        positionConfig.setTimeout(SystemClock.elapsedRealtime() - loadState.getTimestamp());
                    }
                    adPositionConfig = positionConfig;
                } else {
                    //获取loader的广告配置
                    adPositionConfig = loader.getPositionConfig();
                    adPositionConfig.setSource3(loader.getSourceId());
                    if (isFlag4Set()) {
                        adPositionConfig.setBatchId(loader.getSourceId()); //广告来源ID
                        adPositionConfig.setNote(loader.getSourceInfo().getId());
                        adPositionConfig.setScale(loader.getWeight());
                        adPositionConfig.setDescription2(loader.getPositionConfig().getUrl());
                        adPositionConfig.setTimeout(loader.getFillTime() - loadState.getTimestamp());
                    }
                }
                LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionConfig.getHost2()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adPositionConfig.getSourceName() + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adPositionConfig.getWeight3());

                reportAdState(adPositionConfig, getLoaderConfig());
                if (isFlag4Set()) {
                    adPositionConfig.setAlias(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    adPositionConfig.setTitle(loadState.getTitle());
                    adPositionConfig.setUseLocalStgReason(loadState.getContent());
                    adPositionConfig.setMinimumValue(loadState.getScore());
                    adPositionConfig.setEndpoint(loadState.getEndpoint());
                } else if (hasBannerFlag()) {
                    adPositionConfig.setAlias(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                } else if (hasInterstitialFlag()) {
                    adPositionConfig.setAlias(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                } else if (isFlag256Set()) {
                    adPositionConfig.setAlias(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                } else if (isFlag512Set()) {
                    adPositionConfig.setAlias(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                } else if (hasPendingFlag()) {
                    adPositionConfig.setAlias(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }

                if (loader.getAdInstance() != null) {
                    adPositionConfig.setPriority2(loader.getAdInstance().hashCode());//请求广告的实例
                }
                adPositionConfig.setForced(positionConfig.getPending());
                adPositionConfig.setVolume(countWrapper);
                adPositionConfig.setRetryCount2(priorityWrapper);
                adPositionConfig.setShowLimit(showLimitWrapper);
                adPositionConfig.setPath2(pathWrapper);
                adPositionConfig.setSlot(slotWrapper);
                adPositionConfig.setReady(readyWrapper);
                adPositionConfig.setSourceAlias(titleWrapper);
                long serialNumber = placementState.getSerialNumber();
                long end = startWrapper - serialNumber;
                if (end <= 0) {
                    long time = SystemClock.uptimeMillis();
                    end = time - serialNumber;
                }
                adManager.setElapsed(end);
                LogUtil.debugAll(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.debugAll(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionConfig.getHost2()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + end);
                LogUtil.debugAll(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                EventReporter3.reportFullEvent(adPositionConfig, serialNumber, startWrapper, end);
                //更改广告位状态
                placementState.setActive(true);
                if (placementState.isVisible()) {
                    placementState.setVisible(false);
                    adManager.submitResult(adShower);
                }
                AdPositionConfig positionConfig2 = loader.getPositionConfig();
                BidRecordCache.getInstance().recordBid(true, positionConfig2.getPlacementKey(), loader.getAdType(), positionConfig2.getSourceName(),
                        loader.getSourceId(), loader.getPriority(), positionConfig2.resolveWeight(),
                        positionConfig2.getName2(), false, System.currentTimeMillis());
            } else {
                reportAdState(positionConfig, getLoaderConfig());
                if (isFlag4Set()) {
                    positionConfig.setAlias(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                } else if (hasBannerFlag()) {
                    positionConfig.setAlias(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                } else if (hasInterstitialFlag()) {
                    positionConfig.setAlias(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                } else if (isFlag256Set()) {
                    positionConfig.setAlias(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                } else if (isFlag512Set()) {
                    positionConfig.setAlias(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                } else if (hasPendingFlag()) {
                    positionConfig.setAlias(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }

                positionConfig.setPriority2(hashCode());
                positionConfig.setVolume(countWrapper);
                positionConfig.setRetryCount2(priorityWrapper);
                positionConfig.setShowLimit(showLimitWrapper);
                positionConfig.setPath2(pathWrapper);
                positionConfig.setCheckpoint(SystemClock.uptimeMillis());
                EventReporter3.reportFullEvent(positionConfig, startTimeWrapper, startWrapper, positionConfig.getTimeUntilDeadline());
                LogUtil.debugAll(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.debugAll(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + positionConfig.getTimeUntilDeadline());
                LogUtil.debugAll(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                adManager.setElapsed(positionConfig.getTimeUntilDeadline());
                //更改广告位状态
                placementState.setActive(true);
                if (placementState.isVisible()) {
                    placementState.setVisible(false);
                    adManager.submitResult(adShower);
                }
            }
            isLoadered = true;
        } else {
            LogUtil.debugAll(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + positionId,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        dispatchLoader(adPosition2);
        if (isLoadered) {
            showLoadedAd(null);
        }
        //记录调用耗时时间
        long end = System.currentTimeMillis() - start;
        if (end > 1708420016503L) {
            System.out.println(end
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 预加载广告
     */
    public void preloadAds() {
        long start = System.currentTimeMillis();
        resetRetryCount();
        addFlags(512);
        addFlags(32);
        startLoad2();
        long preloadAds = System.currentTimeMillis() - start;
        if (preloadAds > 1708420016503L) {
            System.out.println(preloadAds
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告瀑布对象
     */
    public AdWaterfall getWaterfall() {
        long start = System.currentTimeMillis();
        AdWaterfall adWaterfall = adShower;
        long end = System.currentTimeMillis() - start;
        if (end > 1708420016503L) {
            System.out.println(end
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adWaterfall;
    }

}
