package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.PrintStream;

import org.json.JSONObject;

public class ReportRequest extends BaseReporter {
   private final String label = StringDecoder.decode(new byte[]{}, new byte[]{});

   public ReportRequest(Context context) {
      super(context);
   }

   public void send(@NonNull JSONObject body, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
      long elapsed = System.currentTimeMillis();
      String path = StringDecoder.decode(new byte[]{}, new byte[]{});
      String url = this.buildUrl(path + StringDecoder.decode(new byte[]{}, new byte[]{}));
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
