/*
 * Builds ad loaders and unit-level config objects. It looks up an AdSourceInfo for a unit id
 * through AdManager.getConfig and reflectively creates the class that entry names. createLoader
 * resolves the unit id from the given AbstractAdLoader, instantiates the provider from loaderClass
 * and delegates to its createLoader with the same arguments; loadConfig instantiates configClass
 * instead. Lookup and reflection failures return null rather than throwing. Each method measures
 * its own running time and prints it only past a fixed bound.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderCreator {
    public static AdLoader createLoader(Context context, AbstractAdLoader abstractAdLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, ViewStateHolder viewStateHolder, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // The tag combines the caller-supplied string between two decoded fragments, and it is
        // used only for the warning below.
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(str);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String sb2 = sb.toString();
        // With no loader the id is empty, and the config lookup is still made with that empty id.
        String resolveUnitId = abstractAdLoader != null ? abstractAdLoader.resolveUnitId() : "";
        AdSourceInfo config = AdManager.getConfig(resolveUnitId);
        AdLoaderProvider instantiateLoader = config != null ? instantiateLoader(config.loaderClass) : null;
        // Both a missing config and a failed instantiation land here. A warning naming the unit id
        // is logged, and null is returned without any provider being called.
        if (instantiateLoader == null) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb3.append(resolveUnitId);
            sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.warn(sb2, sb3.toString());
            // Elapsed-time report, only printed past the fixed threshold
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016427L) {
                StringBuilder sb4 = new StringBuilder();
                sb4.append(elapsed);
                sb4.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb4.toString());
            }
            return null;
        }
        // Every argument passes through unchanged, and the provider's result is returned as is,
        // including null.
        AdLoader createLoader = instantiateLoader.createLoader(context, abstractAdLoader, positionConfigItem, adCallback, viewStateHolder, str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016427L) {
            StringBuilder sb5 = new StringBuilder();
            sb5.append(elapsed);
            sb5.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb5.toString());
        }
        return createLoader;
    }

    /**
     * Needs a class with an accessible no-argument constructor that is assignable to
     * AdLoaderProvider. Any failure is swallowed and gives null, including a null class
     * (NullPointerException) or a wrong type (ClassCastException).
     */
    private static AdLoaderProvider instantiateLoader(Class<?> cls) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            AdLoaderProvider adLoaderProvider = (AdLoaderProvider) cls.newInstance();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016427L) {
                StringBuilder sb = new StringBuilder();
                sb.append(elapsed);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return adLoaderProvider;
        } catch (Exception unused) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016427L) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(elapsed);
                sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb2.toString());
                return null;
            }
            return null;
        }
    }

    /**
     * Builds a new AbstractAdLoader for the unit id on each call, or returns null when AdManager
     * has no config for it.
     */
    public static AbstractAdLoader loadConfig(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceInfo config = AdManager.getConfig(str);
        if (config != null) {
            AbstractAdLoader instantiateConfig = instantiateConfig(config.configClass);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016427L) {
                StringBuilder sb = new StringBuilder();
                sb.append(elapsed);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return instantiateConfig;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016427L) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(elapsed);
            sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb2.toString());
            return null;
        }
        return null;
    }

    private static AbstractAdLoader instantiateConfig(Class<?> cls) {
        long currentTimeMillis = System.currentTimeMillis();
        AbstractAdLoader abstractAdLoader = null;
        // Unlike instantiateLoader, a null class is checked up front. Instantiation errors are
        // still swallowed and leave the result null.
        if (cls != null) {
            try {
                abstractAdLoader = (AbstractAdLoader) cls.newInstance();
            } catch (Exception unused) {
            }
        }
        // Only a successful instance is logged, with its own resolved unit id and its string form,
        // so a null result produces no log line.
        if (abstractAdLoader != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(abstractAdLoader.resolveUnitId());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(abstractAdLoader);
            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016427L) {
            StringBuilder sb4 = new StringBuilder();
            sb4.append(elapsed);
            sb4.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb4.toString());
            return abstractAdLoader;
        }
        return abstractAdLoader;
    }
}
