/*
 * Picks, and builds once, an AdChannel for the ad type of an AdLoader. selectProvider reads the
 * loader's ad type and compares it with four decoded constants in turn. On the first match it
 * returns that branch's cached channel, creating it through the matching BaseProvider subclass on
 * first use. A type that matches none of them gets the fallback channel. Each provider's
 * createResult builds a TimedAdChannel for the type and sets its max size from getPriority.
 * getPriority reads one field of the frequency counts loaded through AdConfigCache3, or uses
 * DEFAULT_PRIORITY when none are loaded.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdProviderCache {
    /**
     * Cached channels, one per branch of selectProvider; each stays null until its branch is first
     * taken, then the same instance is returned on every later call.
     */
    private AdChannel firstChannel;
    private AdChannel secondChannel;
    /**
     * Shared by every ad type that matches none of the four decoded constants.
     */
    private AdChannel fallbackChannel;
    private AdChannel thirdChannel;
    private AdChannel fourthChannel;

    /**
     * 按类型先从缓存中取，这样就不用重复创建了
     */
    public AdChannel selectProvider(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // adLoader and its getAdInfo() must be non-null; a null ad type matches no branch, because
        // String.equals(null) returns false, so it ends up with the fallback channel.
        String type = adLoader.getAdInfo().getAdType();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            // The channel is built only on first match, so its max size comes from the config as
            // it was at that moment; later config changes do not resize a cached channel.
            if (firstChannel == null) {
                firstChannel = new FirstProvider().createResult(type);
            }
            AdChannel provider = firstChannel;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1708420016482L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return provider;
        }
        // The branches are checked in this order and the first match returns, so this second check
        // fills fourthChannel, not secondChannel.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            if (fourthChannel == null) {
                fourthChannel = new FourthProvider().createResult(type);
            }
            AdChannel provider = fourthChannel;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1708420016482L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return provider;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            if (thirdChannel == null) {
                thirdChannel = new ThirdProvider().createResult(type);
            }
            AdChannel provider = thirdChannel;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1708420016482L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return provider;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            if (secondChannel == null) {
                secondChannel = new SecondProvider().createResult(type);
            }
            AdChannel provider = secondChannel;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1708420016482L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return provider;
        }
        // The fallback is created with a decoded constant instead of the loader's type, so all
        // unmatched types share one channel built for that constant.
        if (fallbackChannel == null) {
            fallbackChannel = new FallbackProvider().createResult(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdChannel provider = fallbackChannel;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016482L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return provider;
    }

    /**
     * Sizes its channel from showCount; the private constructor means only code inside
     * AdProviderCache, such as selectProvider, can create it.
     */
    public static final class FirstProvider extends BaseProvider {

        private FirstProvider() {
        }

        @Override
        public int getPriority(String type) {
            long enter = System.currentTimeMillis();
            // With no frequency counts loaded this yields DEFAULT_PRIORITY (1); a loaded count is
            // used exactly as stored.
            int result = getConfig() != null ? getConfig().showCount : DEFAULT_PRIORITY;
            long duration = System.currentTimeMillis() - enter;
            if (duration > 1708420016482L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Sizes its channel from fillCount, or 1 when no counts are loaded.
     */
    public static final class FourthProvider extends BaseProvider {

        private FourthProvider() {
        }

        @Override
        public int getPriority(String type) {
            long enter = System.currentTimeMillis();
            int result = getConfig() != null ? getConfig().fillCount : DEFAULT_PRIORITY;
            long duration = System.currentTimeMillis() - enter;
            if (duration > 1708420016482L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Sizes its channel from requestCount, or 1 when no counts are loaded.
     */
    public static final class ThirdProvider extends BaseProvider {

        private ThirdProvider() {
        }

        @Override
        public int getPriority(String type) {
            long enter = System.currentTimeMillis();
            int result = getConfig() != null ? getConfig().requestCount : DEFAULT_PRIORITY;
            long duration = System.currentTimeMillis() - enter;
            if (duration > 1708420016482L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Sizes its channel from clickCount, or 1 when no counts are loaded.
     */
    public static final class SecondProvider extends BaseProvider {

        private SecondProvider() {
        }

        @Override
        public int getPriority(String type) {
            long enter = System.currentTimeMillis();
            int result = getConfig() != null ? getConfig().clickCount : DEFAULT_PRIORITY;
            long duration = System.currentTimeMillis() - enter;
            if (duration > 1708420016481L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Sizes the fallback channel from errorCount, or 1 when no counts are loaded.
     */
    public static final class FallbackProvider extends BaseProvider {

        private FallbackProvider() {
        }

        @Override
        public int getPriority(String type) {
            long enter = System.currentTimeMillis();
            int result = getConfig() != null ? getConfig().errorCount : DEFAULT_PRIORITY;
            long duration = System.currentTimeMillis() - enter;
            if (duration > 1708420016482L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * createResult is shared by all five providers, and each subclass only supplies getPriority;
     * the private constructor still allows the nested subclasses, since they sit in the same outer
     * class.
     */
    public static abstract class BaseProvider implements AdProvider {
        public static final int DEFAULT_PRIORITY = 1;

        private BaseProvider() {
        }

        @Override
        public AdChannel createResult(String type) {
            long startTime = System.currentTimeMillis();
            AdChannel result = new TimedAdChannel(type);
            // The priority becomes the channel's max size: for example, a loaded showCount of 3
            // gives setMaxSize(3) for the first channel, and a missing config gives setMaxSize(1).
            int priority = getPriority(type);
            result.setMaxSize(priority);
            // Debug log of the type together with the priority chosen for it.
            LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1708420016481L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public AdConfig4.FrequencyCounts getConfig() {
            long startTime = System.currentTimeMillis();
            // The stats are loaded again on every call; nothing is kept in this class.
            AdConfig4 rule = AdConfigCache3.loadSourceStats();
            // Returns null when either the rule or its frequencyCounts is missing, and getPriority
            // treats null as a signal to use DEFAULT_PRIORITY.
            if (rule != null && rule.frequencyCounts != null) {
                AdConfig4.FrequencyCounts result = rule.frequencyCounts;
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1708420016481L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1708420016481L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }
}
