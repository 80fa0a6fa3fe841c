/*
 * Payload carrying only an error type and a message, as public fields the sender fills in
 * directly.
 */
package unnamed;

/** 拉取高价池配置失败的上报（EventReporter3.reportBean 按字段序列化）。 */
public class ErrorEvent implements Payload {
    public String errorType;
    public String errorMessage;
}
