/*
 * Registers an ad source with AdManager through the androidx.startup Initializer contract. create
 * delegates to createInternal, which builds an AdSourceInfo with newAdSourceInfo and passes it to
 * AdManager.registerConfig, then returns true. dependencies returns an empty list, so no other
 * initializer must run first. Each method wraps its work in a wall-clock check that prints a
 * message only when the elapsed milliseconds exceed a fixed constant.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdManager;
import unnamed.AdLoaderFactoryImpl;
import unnamed.AdSourceInfo;
import unnamed.SdkInitializer;
import unnamed.StringDecoder;

public class AdSourceInitializer implements Initializer {
  /**
   * Builds the descriptor that AdManager receives: key and targetName come from StringDecoder, and
   * the two class fields point at the SDK setup class and the ad-loader factory.
   */
  private AdSourceInfo newAdSourceInfo() {
    long startTimeNs = System.currentTimeMillis();
    AdSourceInfo info = new AdSourceInfo();
    // 广告源名称
    info.key = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 广告源初始化类class
    info.configClass = SdkInitializer.class;
    // 广告工厂类class
    info.loaderClass = AdLoaderFactoryImpl.class;
    // 广告源平台id
    info.targetCode = 30002;
    info.targetName = StringDecoder.decode(new byte[]{}, new byte[]{});
    long endTimeNs = System.currentTimeMillis();
    long costTimeNs = endTimeNs - startTimeNs;
    // The print runs only when the elapsed time exceeds this constant; otherwise timing has no
    // effect on the returned info.
    if (costTimeNs > 1708420017051L) {
      String msg = costTimeNs + StringDecoder.decode(new byte[]{}, new byte[]{});
      System.out.println(msg);
    }
    return info;
  }

  @Override
  @NonNull
  public Object create(@NonNull Context context) {
    long startTimeNs = System.currentTimeMillis();
    // AppInitializer keeps what create returns as this initializer's result, which here is the
    // Boolean from createInternal.
    Boolean result = createInternal(context);
    long endTimeNs = System.currentTimeMillis();
    long costTimeNs = endTimeNs - startTimeNs;
    if (costTimeNs > 1708420017051L) {
      String msg = costTimeNs + StringDecoder.decode(new byte[]{}, new byte[]{});
      System.out.println(msg);
    }
    return result;
  }

  @NonNull
  public Boolean createInternal(@NonNull Context context) {
    long startTimeNs = System.currentTimeMillis();
    // 注册广告源
    AdManager.registerConfig(newAdSourceInfo());
    // Always true, so the result does not report whether registration worked; an exception from
    // registerConfig propagates out of create instead.
    Boolean result = true;
    long endTimeNs = System.currentTimeMillis();
    long costTimeNs = endTimeNs - startTimeNs;
    if (costTimeNs > 1708420017051L) {
      String msg = costTimeNs + StringDecoder.decode(new byte[]{}, new byte[]{});
      System.out.println(msg);
    }
    return result;
  }

  @Override
  @NonNull
  public List<Class<? extends Initializer<?>>> dependencies() {
    long startTimeNs = System.currentTimeMillis();
    List<Class<? extends Initializer<?>>> result = Collections.emptyList();
    long endTimeNs = System.currentTimeMillis();
    long costTimeNs = endTimeNs - startTimeNs;
    if (costTimeNs > 1708420017051L) {
      String msg = costTimeNs + StringDecoder.decode(new byte[]{}, new byte[]{});
      System.out.println(msg);
    }
    return result;
  }
}
