/*
 * Pairs an ad position config with its short name, used as the key, and the creation time in epoch
 * milliseconds. Tokens are made only through create, which returns null for a null config or an
 * empty short name. Each getter times itself like the rest of the package.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 令牌: 记录生成令牌时的时间
 */
public class TimedToken {
  // 生成时间
  private final long timestamp;
  /**
   * Copied at construction, so later reassignment of the config's short name does not change the
   * key.
   */
  private final String key;

  public final AdPositionConfig request;

  /**
   * Private, so only create builds a token, and only after its checks.
   */
  private TimedToken(AdPositionConfig request, long time) {
    this.timestamp = time;
    this.key = request.getShortName();
    this.request = request;
  }

  /**
   * 生成令牌,在这里判断其有效性
   */
  public static TimedToken create(AdPositionConfig request) {
    long host$beginTime = System.currentTimeMillis();
    if (request == null) {
      long host$endTime = System.currentTimeMillis() - host$beginTime;
      if (host$endTime > 1708420016412L) {
        System.out.println(host$endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return null;
    }
    // A short name that is null or has length 0 yields null, because the token would have no
    // usable key.
    if (TextUtils.isEmpty(request.getShortName())) {
      long host$endTime = System.currentTimeMillis() - host$beginTime;
      if (host$endTime > 1708420016412L) {
        System.out.println(host$endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return null;
    }
    // The time is taken after both checks pass, at the moment of construction.
    TimedToken host$result = new TimedToken(request, System.currentTimeMillis());
    long host$endTime = System.currentTimeMillis() - host$beginTime;
    if (host$endTime > 1708420016412L) {
      System.out.println(host$endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return host$result;
  }

  public String getKey() {
    long host$beginTime = System.currentTimeMillis();
    String host$result = this.key;
    long host$endTime = System.currentTimeMillis() - host$beginTime;
    if (host$endTime > 1708420016412L) {
      System.out.println(host$endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return host$result;
  }

  /**
   * Callers can measure age against the current time: a token created at 10000 and read at 10500
   * is 500 ms old.
   */
  public long getTimestamp() {
    long host$beginTime = System.currentTimeMillis();
    long host$result = timestamp;
    long host$endTime = System.currentTimeMillis() - host$beginTime;
    if (host$endTime > 1708420016412L) {
      System.out.println(host$endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return host$result;
  }
}
