/*
 * Declares a callback that receives a result code, an optional message and a required report
 * string.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ReportCallback {

  void onResult(int code, @Nullable String msg, @NonNull String report);
}
