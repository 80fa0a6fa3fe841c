/*
 * One user property, carried as three public strings: type, name and value.
 */
package unnamed;

/** A user property reported to the ad statistics (SdkProviderImpl.reportUser → AdCounter2.reportBean). */
public class UserInfo3 implements Payload {
    public String type;
    public String name;
    public String value;
}
