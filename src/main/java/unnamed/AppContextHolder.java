/*
 * Holds the Application in a static field, so code without a Context can get the application
 * context. setApplication must run before any call to getContext, otherwise getContext throws
 * IllegalStateException. Each method measures its own elapsed time and prints it only when that
 * time exceeds a fixed threshold.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppContextHolder {

    private static Application application;

    public static Context getContext() {
        long startTime = System.currentTimeMillis();
        if (application == null) {
            IllegalStateException e = new IllegalStateException(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timeSpent = System.currentTimeMillis() - startTime;
            if (timeSpent > 1708420016222L){
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        // The application context is returned rather than the stored Application itself.
        Context app = application.getApplicationContext();
        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1708420016222L){
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return app;
    }


    public static void setApplication(
            final Application application) {
        long startTime = System.currentTimeMillis();
        // The field is assigned before the same application is passed on to update the storage
        // paths.
        AppContextHolder.application = application;
        ((StoragePaths.ExternalStorage) null).updateStoragePaths(application);
        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1708420016222L){
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
