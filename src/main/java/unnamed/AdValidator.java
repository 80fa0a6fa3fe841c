/*
 * Checks an ad result string by passing it to the head of a handler chain that is built once when
 * the class loads, and returns that head's boolean.
 */
package unnamed;

import android.content.Context;

public class AdValidator {

  // 创建责任链
  private static ChainHandler chain = new JsonResultValidator();

  // 设置责任链
  static {
    // Links the chain in order: JSON result validator, secondary validator, web-scheme handler,
    // then launch handler. Class initialization finishes this block before isValid can use the
    // chain.
    ChainHandler handler2 = new SecondaryValidator();
    chain.setNextHandler(handler2);
    ChainHandler handler3 = new WebSchemeHandler();
    handler2.setNextHandler(handler3);
    handler3.setNextHandler(new LaunchHandler());
  }

  public static boolean isValid(Context context, String result) {
    long host$beginTime = System.currentTimeMillis();
    boolean host$result = chain.handle(context, result);
    long host$endTime = System.currentTimeMillis() - host$beginTime;
    if (host$endTime > 1708420016520L) {
      System.out.println(host$endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return host$result;
  }
}
