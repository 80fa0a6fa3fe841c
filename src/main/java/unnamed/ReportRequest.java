/*
 * Sends JSON reports through the request builder inherited from BaseReporter, getting every URL
 * path, JSON key and log text from StringDecoder.decode. send submits a body the caller built,
 * sendBatch builds a five-field body itself, and getBaseUrl supplies the base address. Each method
 * measures its own wall-clock time and prints it only when it exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;

import java.io.PrintStream;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportRequest extends BaseReporter {
   private final String label = StringDecoder.decode(new byte[]{}, new byte[]{});

   public ReportRequest(Context context) {
      super(context);
   }

   public void send(@NonNull JSONObject body, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
      // Holds the start time until the request has been built and executed, then is overwritten
      // with the elapsed milliseconds.
      long elapsed = System.currentTimeMillis();
      String path = StringDecoder.decode(new byte[]{}, new byte[]{});
      // The path is two decoded pieces joined before being passed to buildUrl.
      String url = this.buildUrl(path + StringDecoder.decode(new byte[]{}, new byte[]{}));
      // Unlike sendBatch, no method is set here; the retry count is 1.
      this.newRequest().setUrl(url).setBody(body).setSuccessListener(successListener).setErrorListener(errorListener).setRetries(1).build().execute();
      elapsed = System.currentTimeMillis() - elapsed;
      if (elapsed > 1708420016941L) {
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         builder.append(elapsed);
         builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         out.println(builder.toString());
      }

   }

   public void sendBatch(int type, String first, String second, String third, String fourth, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
      long elapsed = System.currentTimeMillis();
      JSONObject body = new JSONObject();
      try {
         body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
         body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
         body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
         body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
         body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
      } catch (JSONException e) {
         e.printStackTrace();
      }
      String url = this.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
      // the report is its body: posted (a GET leaves the body behind)
      this.newRequest().setUrl(url).setBody(body).setMethod(Request.Method.POST).setSuccessListener(successListener).setErrorListener(errorListener).setRetries(1).build().execute();
      elapsed = System.currentTimeMillis() - elapsed;
      if (elapsed > 1708420016941L) {
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         builder.append(elapsed);
         builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         out.println(builder.toString());
      }

   }

   @Override
   public String getBaseUrl() {
      long elapsed = System.currentTimeMillis();
      // The base address is decoded on every call rather than stored.
      String result = StringDecoder.decode(new byte[]{}, new byte[]{});
      elapsed = System.currentTimeMillis() - elapsed;
      if (elapsed > 1708420016941L) {
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         builder.append(elapsed);
         builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         out.println(builder.toString());
      }

      return result;
   }
}
