/*
 * Forwards every message to a wrapped Handler, catching and printing any exception so it does not
 * escape this handler's dispatch, then measures how long the delegate took and prints that time
 * only above a fixed constant.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class TimedHandler extends Handler {


    private Handler delegate;

    public TimedHandler(Handler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void handleMessage(Message msg) {
        long cach2 = System.currentTimeMillis();
        try {
            delegate.handleMessage(msg);
        } catch (Exception e) {e.printStackTrace();}
        cach2 = System.currentTimeMillis() - cach2;
        if(cach2 > 1708420016275L){
            System.out.println(cach2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
