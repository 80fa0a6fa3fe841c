/*
 * Loads ad configuration through AdConfigRequester and hands each result to a caller's callback,
 * filling in derived fields along the way. The main path is requestConfig: a server position
 * config goes to fetchStrategy, which may swap in a config stored in AdConfigCache3 when the
 * server asks for the preload strategy. dispatchResult then reports an error for a missing or
 * empty config, or copies position-level fields into every ad and bid item and reports success. On
 * a request error, handleLoadError falls back to the stored config for items without attributes
 * and otherwise reports an error code and message built by toErrorPair. The other loaders parse
 * their responses with fastjson into product-ID, preload and high-eCPM beans.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告配置管理器
 * 负责协调网络请求、本地缓存和策略决策
 */
public class AdConfigManager2 {

    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /** 单例实例，使用volatile确保可见性 */
    private static volatile AdConfigManager2 instance;

    /** 网络请求器 */
    private final AdConfigRequester requester;

    private final BottomAdConfigLoader localStore;

    /** 应用上下文 */
    private final Context appContext;

    /**
     * 私有构造函数，保存应用上下文并初始化请求器
     *
     * @param context 上下文（将被转换为应用上下文）
     */
    private AdConfigManager2(Context context) {
        // The application context is kept instead of the caller's, so the long-lived singleton
        // does not hold on to a short-lived Activity.
        appContext = context.getApplicationContext();
        // Every loader in this class sends its request through this one requester, so they all
        // share its context.
        requester = new AdConfigRequester(appContext);
        localStore = new BottomAdConfigLoader();
    }

    /**
     * 获取单例实例（双重检查锁定）
     *
     * @param context 上下文
     * @return AdConfigManager2的单例实例
     */
    public static AdConfigManager2 getInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // The first check skips locking once the instance exists, and the second check inside the
        // lock stops two racing threads from each building an instance. Only the first successful
        // call's context is used; later calls ignore their argument.
        if (instance == null) {
            try {
                synchronized (AdConfigManager2.class) {
                    if (instance == null) {
                        instance = new AdConfigManager2(context);
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708420016312L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                // Rethrowing passes a constructor failure to the caller. The instance field stays
                // null in that case, so the next call tries to build it again.
                throw e;
            }
        }
        // Reads the volatile field once, so the value returned is the same one that was checked.
        AdConfigManager2 result = instance;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016312L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告产品ID列表
     *
     * @param callback 加载结果回调
     */
    public void loadAdProdIds(final ResultCallback4<List<AdProdID2PosAdIDBean>> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // The success handler looks for one named array in the response. Both a missing array and
        // a network error end in onError(null), so the caller cannot tell these two cases apart.
        requester.requestBaseConfig(object -> {
                    long callbackStart = System.currentTimeMillis();
                    JSONArray jsonArray = object.optJSONArray(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    if (jsonArray == null) {
                        callback.onError(null);
                    } else {
                        // The org.json array is turned back into text so that fastjson can map
                        // each element onto an AdProdID2PosAdIDBean.
                        callback.onSuccess(JSON.parseArray(jsonArray.toString(), AdProdID2PosAdIDBean.class));
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1708420016313L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                },
                error -> {
                    long callbackStart = System.currentTimeMillis();
                    callback.onError(null);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1708420016313L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016313L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取预加载配置
     *
     * @param callback 加载结果回调
     */
    public void loadPreLoadConfig(final ResultCallback4<PreLoadBean> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // The whole response object is mapped onto PreLoadBean. A null parse result is reported as
        // an error with a fixed message.
        requester.requestGlobalConfig(object -> {
                    long callbackStart = System.currentTimeMillis();
                    PreLoadBean bean = JSON.parseObject(object.toString(), PreLoadBean.class);
                    if (bean != null) {
                        callback.onSuccess(bean);
                    } else {
                        callback.onError(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1708420016313L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                },
                error -> {
                    long callbackStart = System.currentTimeMillis();
                    // The Volley error's message is passed on as it is. Throwable.getMessage can
                    // return null, so callers should handle a null message.
                    callback.onError(error.getMessage());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1708420016313L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016313L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取高eCPM配置
     *
     * @param callback 加载结果回调
     */
    public void loadHighEcpmConfig(final ResultCallback4<HighEcpmPositionConfigBean> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // The success response is parsed and normalised in parseHighEcpmConfig. Only network
        // errors are reported from here.
        requester.requestOperationCount(response -> {
            parseHighEcpmConfig(callback, response);
        }, error -> {
            long callbackStart = System.currentTimeMillis();
            callback.onError(error.getMessage());
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1708420016313L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016313L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告请求入口
     *
     * @param item 广告项
     */
    public void requestConfig(Item item) {
        long currentTimeMillis = System.currentTimeMillis();
        // A server config goes on to strategy selection and dispatch. A request failure goes to
        // the local-cache fallback; both paths end at item.getKind().
        requester.requestPositionConfig(item, positionConfig -> {
                    fetchStrategy(item, positionConfig);
                },
                error -> {
                    handleLoadError(item, error);
                });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016313L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告策略（先尝试本地预加载配置）
     *
     * @param item          广告项
     * @param serverConfig  服务器返回的配置
     */
    private void fetchStrategy(Item item, PositionConfigBean serverConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        // The title is registered as a position key before anything else, even when the server
        // config is null.
        AdConfigCache3.addPositionKey(item.getTitle());
        PositionConfigBean preLoadConfig = null;
        if (serverConfig != null) {
            // Server configs are flagged as not coming from the local cache; handleLoadError sets
            // the opposite flag on its fallback config.
            serverConfig.setLocalCacheConfig(false);
        }

        // With usePreStg set, the stored config for this title replaces the server one. For
        // example, if usePreStg is true and the cache has an entry, the cached bean is dispatched;
        // if the cache is empty, the server bean is dispatched.
        if (serverConfig != null && serverConfig.isUsePreStg()) {
            // 使用预加载策略
            LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getTitle());
            preLoadConfig = AdConfigCache3.loadPositionConfig(item.getTitle());
            if (preLoadConfig != null) {
                if (AppBootstrap.isDebug()) {
                    LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(preLoadConfig));
                }
                // Records why the stored strategy was chosen, so the dispatched bean carries its
                // source.
                preLoadConfig.setUseLocalStgReason(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
        // This wrapper forwards errors unchanged to the item's callback. On success it first
        // decides how to store the config, then forwards it.
        dispatchResult(item, new AdLoadCallback() {
            @Override
            public void onError(int code, String errorMsg) {
                long callbackStart = System.currentTimeMillis();
                if (item.getKind() != null) {
                    item.getKind().onError(code, errorMsg);
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708420016312L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onSuccess(PositionConfigBean configBean) {
                long callbackStart = System.currentTimeMillis();
                if (configBean != null) {
                    // A true result sends the config to savePositionConfig, and a false result to
                    // cachePositionConfig. For example, a bean with usePreStg false and no bid
                    // strategy returns true and is saved, while a bean with usePreStg true returns
                    // false and is cached. The check runs on the dispatched bean, which may itself
                    // be the stored preload config.
                    boolean preStrategy = evaluateStrategy(AdConfigManager2.this, item, configBean);
                    if (preStrategy) {
                        LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                + item.getTitle() + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        AdConfigCache3.savePositionConfig(item.getTitle(), configBean);
                    } else {
                        AdConfigCache3.cachePositionConfig(item.getTitle(), configBean);
                    }
                }
                if (item.getKind() != null) {
                    item.getKind().onSuccess(configBean);
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708420016312L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }, preLoadConfig == null ? serverConfig : preLoadConfig);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016313L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 解析高eCPM配置
     *
     * @param callback 加载结果回调
     * @param response 响应数据
     */
    private void parseHighEcpmConfig(final ResultCallback4<HighEcpmPositionConfigBean> callback, JSONObject response) {
        long currentTimeMillis = System.currentTimeMillis();
        // The callback receives the bean even when parsing gives null, so callers must accept a
        // null success value.
        HighEcpmPositionConfigBean bean = JSON.parseObject(response.toString(), HighEcpmPositionConfigBean.class);
        if (bean != null) {
            // Each of the four pool lists is normalised on its own; a null list is skipped inside
            // prepareBeans.
            prepareBeans(bean.poolConfigs);
            prepareBeans(bean.errorPoolConfigs);
            prepareBeans(bean.bottomAdPoolConfigs);
            prepareBeans(bean.errorBottomAdPoolConfigs);
        }
        callback.onSuccess(bean);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016313L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 初始化配置项
     *
     * @param list 配置项列表
     */
    private void prepareBeans(List<? extends PositionConfigBean> list) {
        long currentTimeMillis = System.currentTimeMillis();
        if (list != null) {
            for (PositionConfigBean bean: list) {
                // These setters must run before applyConfigItems, which reads the CP id, V id and
                // position name back from the bean. Without them, the items would copy the bean's
                // previous values.
                bean.setCpAdPosId(bean.getAdPoolId());
                bean.setVAdPosId(bean.getAdPoolId());
                bean.setAdPosName(bean.getAdPoolName());
                // Pool configs have no product, so the product id is null and the pool id serves
                // as the position id for both the ad list and the bid list.
                applyConfigItems(null, bean.getAdPoolId(), bean, bean.getAdConfig());
                applyConfigItems(null, bean.getAdPoolId(), bean, bean.getBidConfigs());
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016313L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理加载错误（包括降级本地配置）
     *
     * @param item       广告项
     * @param error      错误信息
     */
    private void handleLoadError(Item item, VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        PositionConfigBean localConfig = null;
        // Only items without attributes may fall back to the stored config. Items with attributes
        // just log the error and fall through to the error report below.
        if (!item.hasAttributes()) {
            // 使用本地缓存配置
            localConfig = AdConfigCache3.loadPositionConfig(item.getTitle());
            LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
        }

        // 如果有本地配置，使用本地配置
        if (localConfig != null) {
            // The fallback config is flagged as local, and its reason is built as error code,
            // separator and message. For example, a TimeoutError gives code 500 followed by the
            // fixed timeout text.
            localConfig.setLocalCacheConfig(true);
            Pair<Integer,String> errorInfo = toErrorPair(error);
            localConfig.setUseLocalStgReason(errorInfo.first
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + errorInfo.second);
            // The item's own callback is passed straight in, so a success on this path skips the
            // save-or-cache step done by fetchStrategy's wrapper.
            dispatchResult(item, item.getKind(), localConfig);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016313L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // 返回错误信息
        Pair<Integer, String> errorPair = toErrorPair(error);
        if (item.getKind() != null) {
            item.getKind().onError(errorPair.first, errorPair.second);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016313L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 应用策略规则
     *
     * @param manager     配置管理器
     * @param item        广告项
     * @param posConfig   位置配置
     * @return 既不使用预加载、也不是无属性的竞价策略时返回true
     */
    public static boolean evaluateStrategy(AdConfigManager2 manager, Item item, PositionConfigBean posConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        // The manager must be non-null, because the rule check is an instance method called on it.
        boolean preStrategy = manager.checkStrategyRules(item, posConfig);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016313L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return preStrategy;
    }

    /**
     * 检查策略规则
     *
     * @param item        广告项
     * @param posConfig   位置配置
     * @return 既不使用预加载、也不是无属性的竞价策略时返回true
     */
    private boolean checkStrategyRules(Item item, PositionConfigBean posConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        // The automatic case needs a bid strategy and an item with null or empty attributes. For
        // example, a bid strategy with an empty attribute list gives true, while a bid strategy
        // with two attributes gives false.
        boolean preAutoStrategy = posConfig.isBidStrategy()
                && (item.getAttributes() == null || item.getAttributes().size() == 0);
        boolean preOption = posConfig.isUsePreStg();
        boolean preStrategy = preAutoStrategy || preOption;
        // The result is inverted: true means neither the preload option nor the automatic case
        // applies. For example, preOption false and preAutoStrategy true gives false.
        preStrategy = !preStrategy;
        // A log line is written only when the result is false and logging is on. When both flags
        // are set, only the preload-option message is logged.
        if(LogUtil.isEnabled() && !preStrategy) {
            if(preOption) {
                LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getTitle()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if(preAutoStrategy) {
                LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getTitle()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016313L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return preStrategy;
    }

    /**
     * 做广告配置信息填充
     * @param productId     广告产品ID
     * @param posId         广告位ID
     * @param config        配置信息
     * @param configs       配置项集合
     */
    private void applyConfigItems(String productId,
                                  String posId, PositionConfigBean config, ArrayList<PositionConfigBean.PositionConfigItem> configs) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null list is a no-op. An empty list also changes nothing, because the loop body never
        // runs.
        if (configs == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016313L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        for (PositionConfigBean.PositionConfigItem item: configs) {
            // Every item's position-level fields are overwritten from the bean on each call, so
            // values already set on an item are replaced.
            item.setVAdPosId(config.getVAdPosId());
            item.setVadPosName(config.getVadPosName());
            // The product id is null when called from prepareBeans and is the item's name when
            // called from dispatchResult.
            item.setAdProductID(productId);
            item.setAdPositionID(posId);
            item.setStgId(config.getStgId());
            item.setStgName(config.getStgName());
            item.setCrowdId(config.getCrowdId());
            item.setModuleId(config.getModuleId());
            item.setModuleName(config.getModuleName());
            item.setCpAdPosId(config.getCpAdPosId());
            item.setAdPosName(config.getAdPosName());
            item.setAdPositionType(config.getAdPositionType());
            item.setAdPositionTypeName(config.getAdPositionTypeName());
            // The item's maximum show count is taken from the bean's show limit.
            item.setMaxShowCount(config.getShowLimit());
            item.setEcpmLimit(config.getEcpmLimit());
            item.setMuted(config.isMuted());
            item.setIp(config.getIp());
            item.setAutoStrategyId(config.getAutoStrategyId());
            item.setAutoStrategyType(config.getAutoStrategyType());
            item.setBidStrategyType(config.getBidStrategyType());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016313L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 分发广告配置结果
     *
     * @param item           广告项
     * @param callback       广告加载回调
     * @param positionConfig 广告配置
     */
    private void dispatchResult(Item item, AdLoadCallback callback, PositionConfigBean positionConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        // Reporting happens before the callback check, so an algorithm-strategy config is reported
        // even when no callback is given.
        if(positionConfig != null && positionConfig.isAlgStrategy())
            CounterStore.getInstance().reportOnce();

        // With no callback the config is not filled in at all, so the item-level fields stay
        // unset.
        if (callback == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016313L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // A null config and an empty config are both reported as code -1, which is the same code
        // toErrorPair uses for errors it does not recognise.
        if (positionConfig == null || positionConfig.isEmpty()) {
            callback.onError(-1, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016313L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // The default tag is filled in before applyConfigItems, so every item copies the filled-in
        // ip and not an empty one.
        if (TextUtils.isEmpty(positionConfig.getIp())) {
            positionConfig.setIp(AdConfig2.getInstance().getDefaultTag());
        }

        // Both the ad list and the bid list get the item's name as product id and its title as
        // position id.
        applyConfigItems(item.getName(), item.getTitle(), positionConfig, positionConfig.getAdConfig());
        applyConfigItems(item.getName(), item.getTitle(), positionConfig, positionConfig.getBidConfigs());

        callback.onSuccess(positionConfig);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016313L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 转换错误信息为Pair
     *
     * @param error 错误信息
     * @return Pair<错误码, 错误信息>
     */
    private Pair<Integer, String> toErrorPair(VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        // The default message is the error's simple class name, a separator and its message, with
        // code -1. Only the three branches below change the code.
        String msg = error.getClass().getSimpleName()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + error.getMessage();
        int errString = -1;
        if (error instanceof YGServerError) {
            // Server errors get a prefix on the message and take their own error code from
            // YGServerError.
            msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
            errString = ((YGServerError) error).getErrorCode();
        } else if (error instanceof ParseError) {
            StringBuilder builder = new StringBuilder();
            // Each stack frame is appended after its own separator, so a parse error carries its
            // full trace in the message with code -500.
            for (StackTraceElement traceElement: error.getStackTrace()) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(traceElement.toString());
            }
            msg = msg + builder.toString();
            errString = -500;
        } else if (error instanceof TimeoutError) {
            // A timeout replaces the message with fixed text and uses code 500. Every other
            // VolleyError keeps -1 and the class-name message.
            errString = 500;
            msg = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        Pair<Integer, String> pair = new Pair<>(errString, msg);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016313L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pair;
    }
}
