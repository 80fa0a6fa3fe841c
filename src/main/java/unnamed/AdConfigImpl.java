/*
 * Serves the app's ad configuration through the AdAppConfig getters. Most ids, URLs and names are
 * produced by calling StringDecoder.decode on byte arrays each time a getter runs. Two integer
 * getters read static fields of AppConfig4, and getMetaValue reads an entry from the app's
 * manifest meta-data. The rest return fixed defaults. The only instance state is the Application
 * handed to the constructor, which is returned as is.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;

public class AdConfigImpl implements AdAppConfig {
    /**
     * Set once by the constructor and only read afterwards; it is not null-checked, so
     * getApplication returns whatever was passed in.
     */
    private Application application;

    public AdConfigImpl(Application application) {
        this.application = application;
    }

    @Override
    public String getAppId() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getAppSecret() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public Application getApplication() {
        return application;
    }

    /**
     * Reads the static AppConfig4.maxRetryCount at call time, so any later change to that field
     * shows up in the next call.
     */
    @Override
    public int getRequestTimeout() {
        return AppConfig4.maxRetryCount;
    }

    @Override
    public String getPrivacyUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getUserAgreementUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getCompanyName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAppVersion() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAppChannel() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getSplashId() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getFallbackAppName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Reads the static AppConfig4.maxSizeBytes at call time rather than keeping its own copy.
     */
    @Override
    public int getMaxRetryCount() {
        return AppConfig4.maxSizeBytes;
    }

    @Override
    public String getBannerId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getInterstitialId() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * The meta-data key is decoded first, then looked up in the application's manifest meta-data
     * through MetaDataUtils.
     */
    @Override
    public String getMetaValue() {
        return MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getRewardVideoId() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Returns a boxed 0F, so callers receive a non-null Float here.
     */
    @Override
    public Float getScale() {
        return 0F;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either result from the decoded name
     * sends the call to getFallbackAppName.
     */
    @Override
    public String getAppNameOrDefault() {
        if (TextUtils.isEmpty(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            return getFallbackAppName();
        }
        // The name is decoded a second time for the return value instead of reusing the result of
        // the check above.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getFeedId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    @Override
    public String getNativeId() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * From here to the end, the getters return fixed defaults, mostly empty strings.
     * getOptionalToken and getDefaultImageUrl return null, so callers must handle both null and
     * "".
     */
    @Override
    public String getPrivacyPolicy() {
        return "";
    }

    @Override
    public String getUserProtocol() {
        return "";
    }

    @Override
    public String getCopyright() {
        return "";
    }

    @Override
    public String getIcpNumber() {
        return "";
    }

    @Override
    public String getContactEmail() {
        return "";
    }

    @Override
    public String getServiceTerms() {
        return "";
    }

    @Override
    public String getDeveloperName() {
        return "";
    }

    @Override
    public String getPermissionText() {
        return "";
    }

    @Override
    public String getDownloadTip() {
        return "";
    }

    @Override
    public String getBrandName() {
        return "";
    }

    @Override
    public String getTitleSuffix() {
        return "";
    }

    @Override
    public String getKeyword() {
        return "";
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public String getVendorName() {
        return "";
    }

    /**
     * A zero interval, which callers get unless they treat 0 specially.
     */
    @Override
    public int getRetryInterval() {
        return 0;
    }

    @Override
    public String getAdPrefix() {
        return "";
    }

    @Override
    public String getUpdateUrl() {
        return "";
    }

    @Override
    public String getAppLabel() {
        return "";
    }

    /**
     * A fixed upper bound of 100.
     */
    @Override
    public int getMaxProgress() {
        return 100;
    }

    @Override
    public String getShareText() {
        return "";
    }

    @Override
    public String getWebHost() {
        return "";
    }

    @Override
    public String getSubChannel() {
        return "";
    }

    @Override
    public String getSignature() {
        return "";
    }

    /**
     * Returns null rather than "", unlike most neighbouring getters.
     */
    @Override
    public String getOptionalToken() {
        return null;
    }

    @Override
    public String getHelpUrl() {
        return "";
    }

    @Override
    public String getFeedbackUrl() {
        return "";
    }

    @Override
    public String getImageHost() {
        return "";
    }

    @Override
    public String getCdnHost() {
        return "";
    }

    /**
     * Returns null rather than "", so string operations on the result need a null check.
     */
    @Override
    public String getDefaultImageUrl() {
        return null;
    }

    @Override
    public String getLogoUrl() {
        return "";
    }

    @Override
    public String getCustomKey() {
        return "";
    }

    @Override
    public String getReportUrl() {
        return "";
    }

    @Override
    public String getVideoHost() {
        return "";
    }

    @Override
    public String getAgreementTitle() {
        return "";
    }

    @Override
    public String getPolicyVersion() {
        return "";
    }

    @Override
    public String getAppTag() {
        return "";
    }

    @Override
    public String getBuildType() {
        return "";
    }

    @Override
    public String getCertificate() {
        return "";
    }

    @Override
    public String getRegion() {
        return "";
    }

    @Override
    public String getLanguage() {
        return "";
    }

    @Override
    public String getPackageSuffix() {
        return "";
    }

    @Override
    public String getTrackingId() {
        return "";
    }

    @Override
    public String getSourceName() {
        return "";
    }

    /**
     * Ten minutes in milliseconds: 10 * 60 = 600, then 600 * 1000L = 600000 as a long.
     */
    @Override
    public long getCacheDuration() {
        return 10 * 60 * 1000L;
    }

    @Override
    public String getSplashTitle() {
        return "";
    }

    @Override
    public String getSplashSubtitle() {
        return "";
    }
}
