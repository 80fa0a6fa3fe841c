package unnamed;

/** A user property reported to the ad statistics (SdkProviderImpl.reportUser → AdCounter2.reportBean). */
public class UserInfo3 {
    public String type;
    public String name;
    public String value;
}
