/*
 * Adds one public field to AdRequest: the Activity class to open, left null until the app sets it.
 */
package unnamed;

import android.app.Activity;

/**
 * What the app hands the ad framework at launch: its SDK request settings (AdRequest) and the activity an ad
 * click opens.
 */
public class LaunchConfig extends AdRequest {
    public Class<? extends Activity> activityClass;
}
