/*
 * Position ad loader built on PositionAdLoader that passes every constructor argument up unchanged
 * and adds logging. loadAd runs the inherited load first and then logs the ad type. onLoadFailed
 * runs the inherited failure handling first and then logs an error built from the class name,
 * codeId, positionId and a unit type.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

/**
 * 快手广告加载器
 */
public class KuaishouAdLoader extends PositionAdLoader {

  public KuaishouAdLoader(
      Context context,
      AbstractAdLoader adLoader,
      PositionConfigBean.PositionConfigItem adPlatformInfo,
      AdCallback callback,
      ViewStateHolder viewStateHolder,
      String stageName
  ) {
    super(context, adLoader, adPlatformInfo, callback, viewStateHolder, stageName);
  }

  @Override
  public void loadAd() {
    long startTimeNs = System.currentTimeMillis();
    // The parent load starts before anything is logged, so the log line follows whatever the
    // parent has begun.
    super.loadAd();
    LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
    String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{});
    long endTimeNs = System.currentTimeMillis();
    long costTimeNs = endTimeNs - startTimeNs;
    if (costTimeNs > 1708420016457L) {
      String msg = costTimeNs + StringDecoder.decode(new byte[]{}, new byte[]{});
      System.out.println(msg);
    }
  }

  @Override
  public void onLoadFailed(String errorMsg) {
    // Parent failure handling runs first, so the timing below covers only this method's logging.
    super.onLoadFailed(errorMsg);
    long startTimeNs = System.currentTimeMillis();
    String unitType = adType;
    // unitType falls back to adPlatform when adType is empty or equals the decoded string;
    // otherwise adType is kept.
    if (TextUtils.isEmpty(adType) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adType)) {
      unitType = adPlatform;
    }
    String msgFormat = StringDecoder.decode(new byte[]{}, new byte[]{});
    // Locale.CHINA fixes locale-sensitive formatting whatever the device locale; the arguments go
    // in this order: simple class name, codeId, positionId, unitType.
    String msg = String.format(Locale.CHINA, msgFormat, KuaishouAdLoader.class.getSimpleName(), codeId, positionId, unitType);
    LogUtil.errorLog(tag, msg);
    long endTimeNs = System.currentTimeMillis();
    long costTimeNs = endTimeNs - startTimeNs;
    if (costTimeNs > 1708420016457L) {
      msg = costTimeNs + StringDecoder.decode(new byte[]{}, new byte[]{});
      System.out.println(msg);
    }
  }
}
