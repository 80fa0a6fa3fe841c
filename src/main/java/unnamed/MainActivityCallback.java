/*
 * Adapts Callback3 to MainActivity: invoke casts its argument to String, passes it to handleCode,
 * and returns null.
 */
package unnamed;

import com.syvetor.main.MainActivity;

public final class MainActivityCallback implements Callback3 {
   public final MainActivity activity;

   public MainActivityCallback(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object code) {
      this.activity.handleCode((String)code);
      return null;
   }
}
