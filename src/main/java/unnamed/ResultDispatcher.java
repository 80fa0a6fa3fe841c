/*
 * Routes login outcomes to WeChatLoginCallback listeners through two dispatchers built in the
 * constructor: ListDispatcher over the broadcast list, and PrimaryDispatcher over one primary
 * listener plus a second list. getCallback hands out one of them by code. In both, onAuthError
 * forwards a null record, a record whose isLevelZero() is false, or a level-zero record that
 * isEnabled() straight away; any other level-zero record first goes through UserService.login.
 * Each forwarding pass empties the list it read, while onResp forwards without emptying.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.net.YGServerError;

import java.util.Iterator;
import java.util.List;

/**
 * 结果分发器
 * */
public class ResultDispatcher {

    /**
     * The dispatchers keep the caller's own list objects, not copies, so clearing inside a
     * dispatcher also empties the lists passed to this constructor.
     */
    private final WeChatLoginCallback  mainCallback;
    private final WeChatLoginCallback  broadcastCallback;

    /**
     * @param loginListeners 分发给主登录来源时一并通知的listener
     * @param broadcastListeners 广播方式通知的listener
     * @param baseLoginListener 主登录来源传入的listener
     * */
    public ResultDispatcher(List<WeChatLoginCallback> loginListeners,
                            List<WeChatLoginCallback> broadcastListeners,
                            WeChatLoginCallback baseLoginListener) {

        broadcastCallback = new ListDispatcher(broadcastListeners);
        mainCallback = new PrimaryDispatcher(baseLoginListener, loginListeners);
    }

    /**
     *
     * @param result 1 返回广播分发器
     *               2 返回主登录来源分发器，
     *               否则 一律返回广播分发器
     * */
    public WeChatLoginCallback getCallback(int result) {
        // getCallback(2) returns the primary dispatcher; 1, 0, -5 or any other value ends at the
        // broadcast dispatcher.
        if (result == 1) {
            return broadcastCallback;
        } else if (result == 2) {
            return mainCallback;
        }
        return broadcastCallback;
    }

    /**
     * The primary listener is called on every result and never removed, while the extra listeners
     * are dropped after their first auth result.
     */
    public static final class PrimaryDispatcher implements WeChatLoginCallback {

        private WeChatLoginCallback primary;
        private final List<WeChatLoginCallback> listeners;

        public PrimaryDispatcher(WeChatLoginCallback primary, List<WeChatLoginCallback> listeners) {
            this.listeners = listeners;
            this.primary = primary;
        }

        /**
         * 获取用户详情过程中，出现异常
         * */
        private void onError(VolleyError volleyError) {
            ConfigRecord configRecord = new ConfigRecord();
            // Level takes the server error code from a YGServerError; any other VolleyError gets
            // -1, and the message becomes the tag either way.
            if (volleyError instanceof YGServerError) {
                configRecord.setLevel(((YGServerError) volleyError).getErrorCode());
            } else {
                configRecord.setLevel(-1);
            }
            configRecord.setTag(volleyError.getMessage());
            dispatchToAll(configRecord);
        }

        /**
         * 统一分发接口
         * 分发后清空监听列表
         * */
        private void dispatchToAll(final ConfigRecord configRecord) {
            if (primary != null) {
                primary.onAuthError(configRecord);
            }

            // Null entries are skipped rather than failing the loop.
            Iterator<WeChatLoginCallback> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                WeChatLoginCallback next = iterator.next();
                if (next != null) {
                    next.onAuthError(configRecord);
                }
            }
            // After this, a second result reaches only the primary listener; the list passed in
            // must support clear(), or this throws UnsupportedOperationException.
            listeners.clear();
        }

        private void onLoginSuccess(final ConfigRecord configRecord, UserInfo userInfo) {

            // Listeners get the original record, not the user info, since onUserInfo is never
            // called here.
            LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);

            dispatchToAll(configRecord);
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {
            // NO-OP
        }

        @Override
        public void onAuthError(ConfigRecord configRecord) {
            // Example: a null record is replaced by one with level -1 and forwarded at once; a
            // level-zero record that is not enabled waits on login instead.
            if (null == configRecord || !configRecord.isLevelZero()) {
                if (null == configRecord) {
                    configRecord = new ConfigRecord();
                    configRecord.setLevel(-1);
                    configRecord.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dispatchToAll(configRecord);
            } else {

                if (configRecord.isEnabled()) {

                    dispatchToAll(configRecord);
                    return;
                }

                // The lambda needs an effectively final local, because configRecord is reassigned
                // on the null path above.
                final ConfigRecord tempRecord = configRecord;

                // Nothing is dispatched until login calls back: success forwards the original
                // record, failure forwards the record rebuilt by onError.
                ModuleRegistry.getModule(UserService.class).login(configRecord,
                        userInfo -> {
                    onLoginSuccess(tempRecord, userInfo);
                }, volleyError -> {
                    onError(volleyError);
                });
            }
        }

        @Override
        public void onResp(BaseResp resp) {
            // The list is left intact, so the same listeners still receive a later auth result.
            if (primary != null) {
                primary.onResp(resp);
            }

            Iterator<WeChatLoginCallback> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                WeChatLoginCallback next = iterator.next();
                if (next != null) {
                    next.onResp(resp);
                }
            }
        }
    }

    /**
     * Same flow as PrimaryDispatcher without a primary listener, so once the list is emptied,
     * further auth results reach no one.
     */
    public static final class ListDispatcher implements WeChatLoginCallback {

        private final List<WeChatLoginCallback> mListeners;

        public ListDispatcher(List<WeChatLoginCallback> listeners) {
            this.mListeners = listeners;
        }

        /**
         * 获取用户详情过程中，出现异常
         * */
        private void onError(VolleyError volleyError) {
            ConfigRecord configRecord = new ConfigRecord();
            if (volleyError instanceof YGServerError) {
                configRecord.setLevel(((YGServerError) volleyError).getErrorCode());
            } else {
                configRecord.setLevel(-1);
            }
            configRecord.setTag(volleyError.getMessage());
            dispatchToAll(configRecord);
        }

        /**
         * 统一分发接口
         * 分发后清空监听列表
         * */
        private void dispatchToAll(final ConfigRecord configRecord) {
            Iterator<WeChatLoginCallback> iterator = mListeners.iterator();
            while (iterator.hasNext()) {
                WeChatLoginCallback next = iterator.next();
                if (next != null) {
                    next.onAuthError(configRecord);
                }
            }
            // This empties the broadcastListeners list given to ResultDispatcher.
            mListeners.clear();
        }

        private void onLoginSuccess(final ConfigRecord configRecord, UserInfo userInfo) {

            LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);

           dispatchToAll(configRecord);
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {
            // NO-OP
        }

        @Override
        public void onAuthError(ConfigRecord configRecord) {
            if (null == configRecord || !configRecord.isLevelZero()) {
                if (null == configRecord) {
                    configRecord = new ConfigRecord();
                    configRecord.setLevel(-1);
                    configRecord.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dispatchToAll(configRecord);
            } else {

                if (configRecord.isEnabled()) {

                    dispatchToAll(configRecord);
                    return;
                }

                final ConfigRecord tempRecord = configRecord;

                ModuleRegistry.getModule(UserService.class).login(configRecord,
                        userInfo -> {
                    onLoginSuccess(tempRecord, userInfo);
                }, volleyError -> {
                    onError(volleyError);
                });
            }
        }

        @Override
        public void onResp(BaseResp resp) {

            // Forwards without clearing, keeping listeners for any later auth result.
            Iterator<WeChatLoginCallback> iterator = mListeners.iterator();
            while (iterator.hasNext()) {
                WeChatLoginCallback next = iterator.next();
                if (next != null) {
                    next.onResp(resp);
                }
            }
        }
    }
}
