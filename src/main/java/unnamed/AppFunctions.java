/*
 * Joins AppLifecycle and FunctionInnerBuy into one interface holding a decoded key constant.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public interface AppFunctions extends AppLifecycle ,FunctionInnerBuy {
    String KEY_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
}
