/*
 * The body reads neither argument. It times itself and prints only when the elapsed milliseconds
 * exceed the parsed threshold.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class WeChatResponseHandler {

    public static void handleResponse(WeChatLoginCallback callback, BaseResp response) {
        long id = System.currentTimeMillis();

        long id1 = System.currentTimeMillis() - id;
        if (id1>Long.parseLong("1708420016225")){
            System.out.println(id1+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
