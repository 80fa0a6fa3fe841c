/*
 * The result pairs the status code with its message in one Pair.
 */
package unnamed;

import android.util.Pair;

/**
 * Outcome of a WeChat payment: code (0 paid, 1 cancelled, 2 failed, 3 other) and message.
 */
public interface PayCallback2 {
    void onResult(Pair<Integer, String> result);
}
