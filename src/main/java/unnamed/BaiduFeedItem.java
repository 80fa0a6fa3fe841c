/*
 * Wraps one BaiduInfoData entry so a multi-type list adapter can choose a row layout and the
 * content layer can read it through InfoData. getItemType inspects the underlying IBasicCPUData to
 * pick one of three layout codes. Every other getter forwards unchanged to the wrapped object.
 * reportImpression and onClick pass views back to it, so impression and click events land on the
 * same data object that supplied the content.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.baidu.BaiduInfoData;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoData;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

public class BaiduFeedItem implements MultiItemEntity, InfoData {

             /**
              * Layout codes returned by getItemType. TYPE_THREE_IMAGES also serves as the fallback
              * when no other rule matches.
              */
             public static final int TYPE_THREE_IMAGES = 0;
             public static final int TYPE_VIDEO = 1;
             public static final int TYPE_SINGLE_IMAGE = 2;

    /**
     * Fixed at construction and read by every method, so it must not be null. getItemType also
     * needs getmNative() and its getType() to be non-null.
     */
    private final BaiduInfoData data;

    public BaiduFeedItem(BaiduInfoData data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        // Rules are checked in order: video first, then three or more images, then exactly one
        // image. Example: a non-video entry with 2 small images and 5 large images gives
        // TYPE_THREE_IMAGES, because either list reaching three is enough.
        IBasicCPUData nativeResponse = data.getmNative();
        String type = nativeResponse.getType();
        List<String> images = nativeResponse.getImageUrls();
        List<String> smallImages = nativeResponse.getSmallImageUrls();
        // A type equal to the first decoded string is video outright. A type equal to the second
        // counts as video only when a video URL is also present.
        if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !TextUtils.isEmpty(nativeResponse.getVUrl()))) {
            return TYPE_VIDEO;
        }
        if ((smallImages != null && smallImages.size() >= 3) || (images != null && images.size() >= 3)) {
            return TYPE_THREE_IMAGES;
        }
        // Either list having exactly one entry is enough, even if the other list holds two.
        if ((smallImages != null && smallImages.size() == 1) || (images != null && images.size() == 1)) {
            return TYPE_SINGLE_IMAGE;
        }
        // Reached when both lists are null or hold neither one nor three-plus entries. For
        // example, 2 small images and 0 large images fall through to here.
        return TYPE_THREE_IMAGES;
    }

    public ContentType getType() {
        return data.getType();
    }

    public InfoType getInfoType() {
        return data.getInfoType();
    }

    public String getTitle() {
        return data.getTitle();
    }

    public String getHotTitle() {
        return data.getHotTitle();
    }

    public String getAuthor() {
        return data.getAuthor();
    }

    public boolean isAppDownload() {
        return data.isAppDownload();
    }

    public String getLabel() {
        return data.getLabel();
    }

    public String getUpdateTime() {
        return data.getUpdateTime();
    }

    public List<String> getImages() {
        return data.getImages();
    }

    public long getHotCount() {
        return data.getHotCount();
    }

    public String getHotImage() {
        return data.getHotImage();
    }

    public List<String> getSmallImages() {
        return data.getSmallImages();
    }

    public String getAppBrandName() {
        return data.getAppBrandName();
    }

    public String getAppPackageName() {
        return data.getAppPackageName();
    }

    public String getAppPrivacyUrl() {
        return data.getAppPrivacyUrl();
    }

    public String getAppPublisher() {
        return data.getAppPublisher();
    }

    public String getAppPermissionUrl() {
        return data.getAppPermissionUrl();
    }

    public String getAppVersion() {
        return data.getAppVersion();
    }

    public String getVideoThumbImage() {
        return data.getVideoThumbImage();
    }

    public int getVideoDuration() {
        return data.getVideoDuration();
    }

    public int getVideoPlayCount() {
        return data.getVideoPlayCount();
    }

    public int getCommentCount() {
        return data.getCommentCount();
    }

    /**
     * Exposure tracking is done entirely by the wrapped data's onImpression.
     */
    public void reportImpression(View view) {
        data.onImpression(view);
    }

    public BaiduInfoData getData() {
        return data;
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        // The data object records the click first, then the analytics helper logs the same view
        // click.
        data.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
