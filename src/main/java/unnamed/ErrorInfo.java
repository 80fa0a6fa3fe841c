/*
 * Holds an error code and message pair, built directly or from a Volley request error. The factory
 * and each accessor time themselves with the system clock and print the elapsed milliseconds only
 * when they exceed a fixed threshold.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

/**
 * 错误信息
 */
public class ErrorInfo {
    /** 错误码 */
    private int errorCode;
    /** 错误内容 */
    private String message;

    /**
     * 构造函数
     * @param errorCode    错误码
     * @param message    错误内容
     */
    public ErrorInfo(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    /**
     * Volley的错误生成错误信息
     * @param error    请求错误
     * @return    返回对应的错误信息
     */
    public static ErrorInfo fromVolleyError(VolleyError error){
        long t = System.currentTimeMillis();
        ErrorInfo errorInfo;
        // Only YGServerError carries a server error code; its code and the Volley message are
        // copied over.
        if(error instanceof YGServerError){
            errorInfo = new ErrorInfo(((YGServerError) error).getErrorCode(), error.getMessage());
            long dur = System.currentTimeMillis() - t;
            if(dur > 1708420016261L)
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return errorInfo;
        }
        else{
            // Any other Volley error, including null, which fails instanceof, becomes code -1 with
            // an empty message, so the original message is dropped.
            errorInfo = new ErrorInfo(-1, "");
            long dur = System.currentTimeMillis() - t;
            if(dur > 1708420016261L)
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return errorInfo;
        }
    }

    /**
     * 获得错误的描述
     * @return    返回错误描述内容
     */
    public String getMessage() {
        // Returns the stored message, which is empty rather than null for non-server Volley errors
        // but stays null if null was passed to the constructor or setter.
        long t = System.currentTimeMillis();
        String m = message;
        long dur = System.currentTimeMillis() - t;
        if(dur > 1708420016261L)
        System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return m;
    }

    /**
     * 设置错误码
     * @param errorCode    错误码
     */
    public void setErrorCode(int errorCode) {
        long t = System.currentTimeMillis();
        this.errorCode = errorCode;
        long dur = System.currentTimeMillis() - t;
        if(dur > 1708420016261L)
        System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获得错误码
     * @return    返回对应的错误码
     */
    public int getErrorCode2() {
        // Returns the code set by the constructor, fromVolleyError or setErrorCode; for a
        // non-server Volley error this is -1.
        long t = System.currentTimeMillis();
        int e = errorCode;
        long dur = System.currentTimeMillis() - t;
        if(dur > 1708420016261L)
        System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return e;
    }

    /**
     * 设置错误内容
     * @param message    错误内容
     */
    public void setMessage(String message) {
        long t = System.currentTimeMillis();
        this.message = message;
        long dur = System.currentTimeMillis() - t;
        if(dur > 1708420016261L)
        System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
