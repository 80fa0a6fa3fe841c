/*
 * Provides three static checks built from decoded string constants. createWhitelist returns a list
 * of four decoded entries. isNotListed compares a configuration value against a set of candidates.
 * isRestricted lets a flag from the component config provider decide first and falls back to
 * matching the app's channel.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SecurityChecks {

    /**
     * Each call returns a new ArrayList with the four entries in insertion order, so callers can
     * change it without affecting other callers.
     */
    public static List<String> createWhitelist() {
        List<String> whiteList = new ArrayList<>();
        whiteList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        whiteList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        whiteList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        whiteList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return whiteList;
    }

    /**
     * 判断配置值是否不在列表中
     *
     * @return true 为不在列表中， false 为在列表中
     */
    public static boolean isNotListed() {
        String manifestVersion = ConfigKeys3.configValue44;
        String[] callStatus = {};
        List<String> list = Arrays.asList(callStatus);
        for (String s : list) {
            if (manifestVersion.equals(s)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + manifestVersion + StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + manifestVersion + StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    public static boolean isRestricted() {
        // A non-null provider flag decides the result on its own, and the channel is then never
        // read.
        Boolean isControl = ComponentManager.Companion.getInstance().getConfigProvider().getRestrictedFlag();
        if (isControl != null) return isControl;
        String channel = ChannelUtils.getChannel(AppHelper.getApplication());
        // The decoded constant is the receiver of equals, so a null channel gives false for every
        // comparison instead of throwing.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        } else return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel);
    }
}
