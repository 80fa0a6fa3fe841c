/*
 * Receives either the loaded user config or an error message.
 */
package unnamed;

/**
 * Answer of AppConfigManager.requestConfig.
 */
public interface ConfigCallback {
    void onSuccess(UserInfo2 config);

    void onError(String message);
}
