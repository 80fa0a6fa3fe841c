/*
 * Adds a one-time first-load gate to an ad position loader built on AbstractAdSequence.
 * shouldSkipLoad first calls tryLoadAsync. On a priority-1 loader that is not loading and has not
 * finished its first load, tryLoadAsync does one of two things. It either runs onFirstLoad at
 * once, or it registers a callback with AdStrategyManager and reports that this load should be
 * skipped. onFirstLoad publishes the loaded state through getConfig(), hands a zero-weight
 * platform map to distributePrices and sets firstLoadDone, so the gate opens only once.
 * finishRound reports adResult, which the skip path fills with a placeholder.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告加载器抽象类
 */
public abstract class AbstractAdLoader2 extends AbstractAdSequence {
    // 日志标签
    public final String logTag2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + AbstractAdSequence.TAG;
    // 广告位配置对象
    public final PositionConfigBean positionConfig;
    // 加载结果
    public TileLocator.LookupResult adResult;
    // 首次加载已完成
    private boolean firstLoadDone;

    /**
     * 构造方法
     * @param positionConfig 广告位配置对象
     */
    public AbstractAdLoader2(Settings2 context, PositionConfigBean positionConfig) {
        super(context, positionConfig);
        // The inherited positionKey and the strategy's slot id are given the same local value, so
        // they always match.
        String key = positionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.positionConfig = positionConfig;
        // 初始化一些信息
        strategy.setSlotId(key);
        // isReadyToShow() is evaluated once, here, and its value is passed to the dispatcher.
        dispatcher = new AutoStrategyAdLoader(this, positionConfig, context, isReadyToShow());
    }

    /**
     * 通知加载状态变化
     * @param state 加载状态
     */
    private void dispatchState(boolean state) {
        long startTime = System.currentTimeMillis();
        // When getConfig() returns null, the state is simply not published. Every method also
        // measures its elapsed time and prints it only above a fixed threshold.
        if (getConfig() != null) {
            // 通知回调中心加载状态变化
            getConfig().setResultEnabled(adKey, state);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016426L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建平台权重映射
     * @return 包含各平台权重的映射
     */
    private Map<String, Double> buildPlatformWeights() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> weightMap = new HashMap<>();
        // A null config or a null ad config list gives an empty map. Repeated platforms collapse
        // to one key: items A, B, A give {A=0.0, B=0.0}.
        if (positionConfig != null && positionConfig.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem item : positionConfig.getAdConfig()) {
                weightMap.put(item.getAdPlatform(), 0.0);
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016426L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weightMap;
    }

    /**
     * 处理首次加载结果
     * @param result 加载结果
     */
    private void onFirstLoad(Boolean result) {
        long startTime = System.currentTimeMillis();
        // 检查广告是否已加载并更新状态
        dispatchState(TileLocator.isLoaded(loadMode, groupKey, getCapacity()));
        // 设置广告价格信息
        distributePrices(buildPlatformWeights(), this);
        // 标记首次加载已完成
        firstLoadDone = true;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016426L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理加载结果
     * @param callback 原始回调
     * @param result 加载结果
     */
    private void handleResult(Callback2 callback, Boolean result) {
        // The wrapped callback gets the result first, and only then does onLoadComplete run.
        long startTime = System.currentTimeMillis();
        // 通知原始回调加载结果
        callback.accept(result);
        // 处理加载完成相关操作
        onLoadComplete();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016426L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finishRound() {
        long startTime = System.currentTimeMillis();
        // adResult holds the placeholder set in shouldSkipLoad when the deferred first load
        // started; otherwise it is whatever the public field holds, possibly null.
        if (getConfig() != null) {
            // 通知加载过程已完成
            getConfig().prepareRequestWithConfig(adKey, adResult);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016426L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean shouldSkipLoad() {
        long startTime = System.currentTimeMillis();
        // 如果已启动异步加载则跳过本次加载
        if (tryLoadAsync()) {
            // The placeholder carries groupKey with zero values, so finishRound has a result to
            // report while the first load is pending.
            adResult = TileLocator.LookupResult.create(groupKey, 0.0, 0.0,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1708420016426L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // 调用父类方法进行常规的跳过检查
        boolean result = super.shouldSkipLoad();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016426L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isPreloadEnabled() {
        long startTime = System.currentTimeMillis();
        // 检查结果映射是否为空
        if (resultMap == null || resultMap.size() == 0) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1708420016426L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // 检查所有结果是否都为空
        boolean hasValidResult = false;
        // Preload is true only if every value is null. {a=null, b=null} gives true and logs a
        // warning; {a=null, b=r} gives false.
        for (TileLocator.LookupResult result : resultMap.values()) {
            if (result != null) {
                hasValidResult = true;
                break;
            }
        }
        boolean shouldPreload = !hasValidResult;
        if (shouldPreload) {
            LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016426L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shouldPreload;
    }

    @Override
    public void cancel() {
        long startTime = System.currentTimeMillis();
        // Adds only timing around the parent cancel.
        super.cancel();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016426L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadComplete() {
        long startTime = System.currentTimeMillis();
        // Adds only timing around the parent completion; handleResult reaches this after the
        // callback.
        super.onLoadComplete();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016426L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 尝试异步加载广告
     * @return 是否成功启动异步加载
     */
    public boolean tryLoadAsync() {
        long startTime = System.currentTimeMillis();
        // 检查加载器是否处于忙碌状态
        if (loading) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1708420016426L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // 检查是否需要首次加载处理
        if (priority != 1 || firstLoadDone) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1708420016426L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        LogUtil.debugAll(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 创建首次加载回调
        Callback2<Boolean> firstLoadCallback = result -> onFirstLoad(result);
        Inventory record = AdConfigCache3.loadShowCountRecord();
        // 如果没有现成记录，则进行异步加载
        boolean isReady = record != null || AdStrategyManager.getInstance().isLoaded();
        if (!isReady) {
            // 创建最终回调，用于处理加载结果
            Callback2<Boolean> finalCallback = result -> handleResult(firstLoadCallback, result);
            // 使用只执行一次的延迟回调来避免重复执行
            OnceCallback onceCallback = new OnceCallback<>(finalCallback);
            // The registered object wraps finalCallback through OnceCallback, so a delivered
            // result flows to handleResult and then to onFirstLoad.
            DelayedValueCallback delayedCallback = new DelayedValueCallback<>(onceCallback, 60, Boolean.FALSE);
            // 设置延迟任务：从广告策略管理器中移除该回调
            delayedCallback.setPendingTask(() -> {
                long taskStartTime = System.currentTimeMillis();
                // The pending task removes the very instance that was added, so it unregisters
                // this loader's callback only.
                AdStrategyManager.getInstance().removeCallback(delayedCallback);
                long taskDuration = System.currentTimeMillis() - taskStartTime;
                if (taskDuration > 1708420016426L) {
                    System.out.println(taskDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            // 添加到广告策略管理器
            AdStrategyManager.getInstance().addCallback(delayedCallback);
            // Returning true makes shouldSkipLoad store the placeholder and skip this load.
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1708420016426L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // 异步加载已启动
            return true;
        }
        // 否则直接处理首次加载结果
        firstLoadCallback.accept(record != null);
        // The first load above was handled synchronously with record != null, which is false when
        // only the manager reported loaded. Returning false lets the parent skip check run.
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016426L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public String getTag() {
        long startTime = System.currentTimeMillis();
        // logTag2 is built once in its field initializer, with AbstractAdSequence.TAG at its end.
        String result = logTag2;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016426L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
