package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdStrategy extends AbstractAdChain {

    public AdStrategy(Settings2 adContext) {
        super(adContext);
        String typeName;
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (AdSwitch.isTypeOne()) {
            typeName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdSwitch.isTypeTwo()) {
            typeName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            if (AdSwitch.isTypeThree()) {
                typeName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (AdSwitch.isTypeFour()) {
                typeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                typeName = "";
            }
        }
        this.logPrefix = name + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adContext.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adVersion + StringDecoder.decode(new byte[]{}, new byte[]{}) + typeName + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void showAd(Activity activity, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
    }

    @Override
    public void appendLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!adLoader.isEligible()) {
            LogUtil.infoLog(this.logTag, this.logPrefix + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016443L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
            return;
        }
        super.appendLoader(adLoader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logEnabled);
        if (this.adObservable == null) {
            saveLoader(this.loaderKey, adLoader);
        } else {
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logAndRemove(adLoader, false);
            saveLoader(this.loaderKey, adLoader);
            promoteLoader(adLoader);
        }
        super.showAd(adLoader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
    }

    @Override
    public boolean canAppend(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return false;
    }
}
