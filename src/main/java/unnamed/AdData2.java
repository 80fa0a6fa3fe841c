/*
 * Public string fields with no logic, filled by whoever parses the sign-in result; even the token
 * expiry is kept as text, unconverted.
 */
package unnamed;

/**
 * A WeChat user's profile as the sign-in platform returns it (LoadListener.onSuccess).
 */
public class AdData2 {
    public String openId;
    public String unionId;
    public String nickname;
    public String sex;
    public String language;
    public String city;
    public String province;
    public String country;
    public String headImgUrl;
    public String accessToken;
    public String expiresIn;
}
