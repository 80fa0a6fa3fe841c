/*
 * Answers an ad SDK's host queries with fixed or looked-up values. The app-open and pull-up counts
 * come back as -1 without reading the context. The current city comes from the user service in the
 * module registry. The privacy check reports failure whenever a callback is given. Each method
 * times itself and prints the elapsed milliseconds only when they exceed the fixed constant in its
 * condition.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.base.beans.UserInfo;

public class AdSdkConfig extends BaseAppDelegate implements AdSdkApi {
  @Override
  public void attach(Application application) {
    long host$beginTime = System.currentTimeMillis();
    // The base delegate's attach runs first; this override adds nothing beyond the timing around
    // it.
    super.attach(application);
    long host$endTime = System.currentTimeMillis() - host$beginTime;
    if (host$endTime > 1708420016585L) {
      System.out.println(host$endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public int getAppOpenNum(Context context) {
    long host$beginTime = System.currentTimeMillis();
    long host$endTime = System.currentTimeMillis() - host$beginTime;
    if (host$endTime > 1708420016585L) {
      System.out.println(host$endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    // Returns -1 whatever context is passed; the context is never read.
    return -1;
  }

  @Override
  public String getCurrentCity() {
    long host$beginTime = System.currentTimeMillis();
    // The service is looked up from the registry on each call rather than cached, so it always
    // reflects the current registration.
    UserService userService = ModuleRegistry.getModule(UserService.class);
    UserInfo userInfo = userService.getUserInfo();
    // Without user info the method falls through to return null, so callers must handle a missing
    // city.
    if (userInfo != null) {
      String host$result = userInfo.getCurrentCity();
      long host$endTime = System.currentTimeMillis() - host$beginTime;
      if (host$endTime > 1708420016585L) {
        System.out.println(host$endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return host$result;
    }
    long host$endTime = System.currentTimeMillis() - host$beginTime;
    if (host$endTime > 1708420016585L) {
      System.out.println(host$endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
  }

  @Override
  public void checkPrivacyConsent(Context context, ResultCallback4<Boolean> callback) {
    long host$beginTime = System.currentTimeMillis();
    if (callback != null) {
      // No consent check takes place: a non-null callback receives onFailure with a decoded
      // message, and a null callback means nothing is reported at all.
      callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    long host$endTime = System.currentTimeMillis() - host$beginTime;
    if (host$endTime > 1708420016585L) {
      System.out.println(host$endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public int getPullUpDayNum(Context context) {
    long host$beginTime = System.currentTimeMillis();
    long host$endTime = System.currentTimeMillis() - host$beginTime;
    if (host$endTime > 1708420016585L) {
      System.out.println(host$endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    // Like getAppOpenNum, this returns -1 regardless of the context.
    return -1;
  }
}
