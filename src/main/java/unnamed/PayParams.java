/*
 * Plain mutable fields, one for each value of the request, all null until set.
 */
package unnamed;

/**
 * The fields of a WeChat payment request.
 */
public class PayParams {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
