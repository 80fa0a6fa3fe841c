/*
 * A single-method callback that receives one JSON string meant for the page.
 */
package unnamed;

/**
 * 回给网页（JS）的结果：一段 JSON 文本。
 */
public interface JsCallback {
    void invoke(String json);
}
