package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * 请求 多了一个计时
 */
public class TimedStringRequest extends I11lIII1 {
    public TimedStringRequest(int method, String url, Callbacks.SuccessListener<String> successListener, Callbacks.II1i errListener) {
        super(method, url, successListener, errListener);
    }

    public TimedStringRequest(String url, Callbacks.SuccessListener<String> successListener, Callbacks.II1i errListener) {
        super(url, successListener, errListener);
    }

    @Override
    public Callbacks<String> lil1lI11l1(iI1lI11 response) {
        long time = System.currentTimeMillis();
        String parsed;
        try {
            parsed = new String(response.iilIIlIlI, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.iilIIlIlI);
        }

        Callbacks result = Callbacks.success(parsed, HeaderParser.parseHeaders(response));
        time = System.currentTimeMillis() - time;
        if (time > 1708420016248L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
