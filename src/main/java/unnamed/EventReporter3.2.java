package unnamed;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 将广告位相关数据组装成 JSON 并上报。
 */
public class EventReporter3 {
    /** 基础事件参数 */
    private final Map<String, Object> baseParams = createBaseParams();

    public static void reportWithCode(AdPositionConfig adPositionConfig, ItemRecord itemRecord, int reason, String errorMsg) {
        long startTime = System.currentTimeMillis();
        if (adPositionConfig == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016486L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        JSONObject params = new JSONObject();
        try {
            putCommonFields(adPositionConfig, params);
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), reason);
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), errorMsg);

            if (!TextUtils.isEmpty(adPositionConfig.getSubtitle())) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getSubtitle());
            }

            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adPositionConfig.getHeadline());
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adPositionConfig.getRetryCount());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getStartTime());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getStartTime3());

            if (adPositionConfig.getTag() != null) {
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), adPositionConfig.getTag());
            }

            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adPositionConfig.getCheckpointDelay());
            if (adPositionConfig.getThreshold() != -1.0) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getThreshold());
            }
            long timeoutMillis = adPositionConfig.remainingTime();
            if (timeoutMillis > 0L) {
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), timeoutMillis);
            }
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adPositionConfig.getReady());
            if (!TextUtils.isEmpty(adPositionConfig.getAlias())) {
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), adPositionConfig.getAlias());
            }
            if (itemRecord != null) {
                if (!TextUtils.isEmpty(itemRecord.getUrl())) {
                    params.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), itemRecord.getUrl());
                }
                if (itemRecord.getEnabled() != null) {
                    params.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), itemRecord.getEnabled());
                }
            }
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adPositionConfig.getLevel());
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adPositionConfig.getTotalCount());
            if (adPositionConfig.getEnabled() != null) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getEnabled());
            }
            if (adPositionConfig.getFlag() != null) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getFlag());
            }
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getDeviceTag(AppBootstrap.getContext()));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getDeviceExtra(AppBootstrap.getContext()));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils2.getNetworkType());
            if (adPositionConfig.getScore() != null) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getScore());
            }
            addExtras(params, adPositionConfig);
            putOptionalFields(params, adPositionConfig, true);
            if (reason == 200) {
                obtainInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            } else {
                obtainInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            }

        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportBasic(AdPositionConfig adPositionConfig) {
        long startTime = System.currentTimeMillis();
        if (adPositionConfig == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016486L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        JSONObject params = new JSONObject();
        putCommonFields(adPositionConfig, params);
        addExtras(params, adPositionConfig);
        obtainInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportDetailed(AdPositionConfig adPositionConfig) {
        long startTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            fillEventFields(adPositionConfig, params);
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adPositionConfig.getPredictId());
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adPositionConfig.getStgName());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getDepth());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getUrl2());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getUrl2());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getSource22());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getStartTime());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getStartTime3());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getTimeUntilDeadline());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getPlacementKey());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getPort());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getSource3());
            putDetailFields(params, adPositionConfig);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        addExtras(params, adPositionConfig);
        obtainInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportRequest(AdPositionConfig adPositionConfig) {
        long startTime = System.currentTimeMillis();
        if (adPositionConfig == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016486L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        JSONObject params = new JSONObject();
        try {
            putCommonFields(adPositionConfig, params);
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adPositionConfig.getOffset2());
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adPositionConfig.getCaption());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getStartTime());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getStartTime3());
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adPositionConfig.getElapsedMillis());
            addExtras(params, adPositionConfig);
            obtainInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据远端配置设置广告位的限制策略
     *
     * @param adPositionConfig 广告位配置
     * @param positionConfigBean  远端配置
     */
    public static void applyLimitConfig(AdPositionConfig adPositionConfig, PositionConfigBean positionConfigBean) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(positionConfigBean.getLimitStg())) {
            LogUtil.infoLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                            new byte[]{}) + positionConfigBean.getLimitStg());
            adPositionConfig.setPrefix(positionConfigBean.getLimitStg());
            adPositionConfig.setOffset(7);
        } else {
            adPositionConfig.setOffset(0);
        }

        if (positionConfigBean.getLimitAdId() != null && positionConfigBean.getLimitAdId().size() > 0) {
            if (AppBootstrap.isDebug()) {
                LogUtil.infoLog(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                                new byte[]{}) + JSON.toJSONString(positionConfigBean.getLimitAdId()));
            }
            adPositionConfig.setTags(positionConfigBean.getLimitAdId());
        }

        if (positionConfigBean.getLimitPlatform() != null && positionConfigBean.getLimitPlatform().size() > 0) {
            if (AppBootstrap.isDebug()) {
                LogUtil.infoLog(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                        new byte[]{}) +
                                JSON.toJSONString(positionConfigBean.getLimitPlatform()));
            }
            adPositionConfig.setEcpmTiers(positionConfigBean.getLimitPlatform());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
