/*
 * Holds path segments and key strings as interface constants, each produced by
 * StringDecoder.decode, and builds external-storage directory paths from them. ExternalStorage's
 * static block first bases all five path fields on the shared external storage root.
 * updateStoragePaths can later rebase the same five mutable fields onto the app's documents
 * directory. Callers that need the adjusted paths must read the fields after that call. Every
 * derived path hangs off baseDir, which joins a decoded segment to rootDir with the shared
 * separator.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;

public interface StoragePaths
{
    /**
     * Interface fields are implicitly public, static and final, so these decode calls run once,
     * when StoragePaths is initialized.
     */
    String rootSegment = StringDecoder.decode(new byte[0], new byte[0]);
    String cacheSegment = StringDecoder.decode(new byte[0], new byte[0]);
    String packageSegment = StringDecoder.decode(new byte[0], new byte[0]);
    String tempSegment = StringDecoder.decode(new byte[0], new byte[0]);
    /**
     * Used for every join in ExternalStorage, both in the static block and in updateStoragePaths.
     */
    String separator = PathConstants.fileSeparator;

    /**
     * Nested interfaces initialize on their own, so these decodes run when a CacheKeys field is
     * first read, not when StoragePaths loads.
     */
    interface CacheKeys
    {
        String altPart01 = StringDecoder.decode(new byte[0], new byte[0]);
        String altPart02 = StringDecoder.decode(new byte[0], new byte[0]);
        String altPart03 = StringDecoder.decode(new byte[0], new byte[0]);
        String altPart04 = StringDecoder.decode(new byte[0], new byte[0]);
        String altPart05 = StringDecoder.decode(new byte[0], new byte[0]);
        String altPart06 = StringDecoder.decode(new byte[0], new byte[0]);
        String altPart07 = StringDecoder.decode(new byte[0], new byte[0]);
        String altPart08 = StringDecoder.decode(new byte[0], new byte[0]);
        String altPart09 = StringDecoder.decode(new byte[0], new byte[0]);
        String altPart10 = StringDecoder.decode(new byte[0], new byte[0]);
        String altPart11 = StringDecoder.decode(new byte[0], new byte[0]);
        String altPart12 = StringDecoder.decode(new byte[0], new byte[0]);
    }

    /**
     * Initialized separately on first field access, like CacheKeys.
     */
    interface ResourceKeys
    {
        String keyPart01 = StringDecoder.decode(new byte[0], new byte[0]);
        String keyPart02 = StringDecoder.decode(new byte[0], new byte[0]);
        String keyPart03 = StringDecoder.decode(new byte[0], new byte[0]);
        String keyPart04 = StringDecoder.decode(new byte[0], new byte[0]);
        String keyPart05 = StringDecoder.decode(new byte[0], new byte[0]);
        String keyPart06 = StringDecoder.decode(new byte[0], new byte[0]);
        String keyPart07 = StringDecoder.decode(new byte[0], new byte[0]);
        String keyPart08 = StringDecoder.decode(new byte[0], new byte[0]);
        String keyPart09 = StringDecoder.decode(new byte[0], new byte[0]);
        String keyPart10 = StringDecoder.decode(new byte[0], new byte[0]);
        String keyPart11 = StringDecoder.decode(new byte[0], new byte[0]);
        String keyPart12 = StringDecoder.decode(new byte[0], new byte[0]);
        String keyPart13 = StringDecoder.decode(new byte[0], new byte[0]);
        String keyPart14 = StringDecoder.decode(new byte[0], new byte[0]);
        String keyPart15 = StringDecoder.decode(new byte[0], new byte[0]);
        String keyPart16 = StringDecoder.decode(new byte[0], new byte[0]);
        String keyPart17 = StringDecoder.decode(new byte[0], new byte[0]);
        String keyPart18 = StringDecoder.decode(new byte[0], new byte[0]);
        String keyPart19 = StringDecoder.decode(new byte[0], new byte[0]);
        String keyPart20 = StringDecoder.decode(new byte[0], new byte[0]);
        String keyPart21 = StringDecoder.decode(new byte[0], new byte[0]);
        String keyPart22 = StringDecoder.decode(new byte[0], new byte[0]);
        String keyPart23 = StringDecoder.decode(new byte[0], new byte[0]);
        String keyPart24 = StringDecoder.decode(new byte[0], new byte[0]);
        String keyPart25 = StringDecoder.decode(new byte[0], new byte[0]);
        String keyPart26 = StringDecoder.decode(new byte[0], new byte[0]);
        String keyPart27 = StringDecoder.decode(new byte[0], new byte[0]);
        String keyPart28 = StringDecoder.decode(new byte[0], new byte[0]);
        String keyPart29 = StringDecoder.decode(new byte[0], new byte[0]);
        String keyPart30 = StringDecoder.decode(new byte[0], new byte[0]);
    }

    /**
     * A class nested in an interface is implicitly public and static, and its fields here are not
     * final, so the values anyone reads depend on whether updateStoragePaths has already run.
     */
    class ExternalStorage
    {
        public static String rootDir;
        public static String baseDir;
        public static String appDir;
        public static String cacheDir;
        public static String tempDir;

        /**
         * Runs on first use of ExternalStorage and sets defaults under the shared external storage
         * root. rootDir and baseDir must be assigned first because the other three paths are built
         * from baseDir.
         */
        static 
        {
            rootDir = Environment.getExternalStorageDirectory().getPath();
            baseDir = rootDir + separator + StringDecoder.decode(new byte[0], new byte[0]);
            cacheDir = baseDir + separator + StringDecoder.decode(new byte[0], new byte[0]);
            // The package name and the decoded suffix are joined with no separator between them,
            // unlike the other joins.
            appDir = baseDir + separator + AppUtils.getAppPackageName() + StringDecoder.decode(new byte[0], new byte[0]);
            tempDir = baseDir + separator + StringDecoder.decode(new byte[0], new byte[0]);
        }

        // Without all-files access on Android 11+, paths move under the app's own documents directory.
        @TargetApi(Build.VERSION_CODES.R)
        public static void updateStoragePaths(Context context)
        {

            // The start time measures only the work done inside this method.
            long currentTimeMillis = System.currentTimeMillis();

            // An app that targets below R keeps the shared-root defaults even on a newer device,
            // and so does one holding all-files access.
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager())
            {
                // The rebuild below follows the same order and layout as the static block, so only
                // the root changes.
                rootDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();

                baseDir = rootDir + separator + StringDecoder.decode(new byte[0], new byte[0]);
                cacheDir = baseDir + separator + StringDecoder.decode(new byte[0], new byte[0]);
                appDir = baseDir + separator + AppUtils.getAppPackageName() + StringDecoder.decode(new byte[0], new byte[0]);
                tempDir = baseDir + separator + StringDecoder.decode(new byte[0], new byte[0]);
            }

            long elapsed = System.currentTimeMillis() - currentTimeMillis;

            // A message is printed only when the duration exceeds this fixed threshold; it
            // combines the elapsed milliseconds with a decoded suffix.
            if (elapsed > 1708420016227L)
            {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

}
