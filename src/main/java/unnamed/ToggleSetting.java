/*
 * Keeps one on/off flag in the second prefs file. isEnabled reads it with false as the default,
 * and setEnabled writes it and returns the result of commit2. Callers share one instance through
 * the holder class.
 */
package unnamed;

public class ToggleSetting implements Switchable {

    @Override
    public boolean isEnabled() {
        PrefsStore spTool = PrefsStore.openSecondPrefs(AppHelper.getApplication());
        return spTool.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    @Override
    public boolean setEnabled(boolean isOpen) {
        PrefsStore spTool = PrefsStore.openSecondPrefs(AppHelper.getApplication());
        spTool.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isOpen);
        return spTool.commit2();
    }

    public static ToggleSetting getInstance() {
        return ToggleSetting.SingletonHolder.getInstance();
    }

    public static class SingletonHolder {

        /**
         * Created when the holder class is first initialised, which the JVM does once.
         */
        private static final ToggleSetting INSTANCE = new ToggleSetting();

        private SingletonHolder() {}

        public static ToggleSetting getInstance() {
            return INSTANCE;
        }
    }

}
