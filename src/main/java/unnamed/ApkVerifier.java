/*
 * Checks a downloaded package file against the expected values held by the inherited context: a
 * hash comparison when an expected hash string is present, otherwise a version-code comparison
 * against the package info parsed from the archive. Mismatches surface as exceptions from verify.
 * process turns them into a false result, while release deletes the file and rethrows.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class ApkVerifier extends FileTask {

    /**
     * Only one check runs: a non-empty expected hash takes precedence, so the version code is not
     * compared whenever a hash is set.
     */
    private void verify() throws Exception {
        if (!TextUtils.isEmpty(context.getMd5())) {
            verifyMd5();
        } else {
            verifyVersionCode();
        }
    }

    private void verifyVersionCode() {
        PackageManager pm = ActivityStackManager.getInstance().getAppContext().getPackageManager();
        PackageInfo pkg = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
        if (pkg.versionCode != context.getVersionCode()) {
            throw new IllegalStateException(String.format("The version code not matched between apk and update entity. apk is %s but update is %s", pkg.versionCode, context.getVersionCode()));
        }
    }

    private void verifyMd5() throws Exception {
        String actual = computeMd5(file);
        // Case is ignored because toHex always returns uppercase, while the expected string may
        // arrive in either case.
        if (!context.getMd5().equalsIgnoreCase(actual)) {
            throw new RuntimeException(String.format("The md5 not matched between apk and update entity. apk is %s but update is %s", actual, context.getMd5()));
        }
    }

    /**
     * Reads the file in 8192-byte chunks so a large archive never has to fit in memory. Any
     * failure is printed and yields an empty string, which cannot equal the non-empty expected
     * hash, so verification fails. The close in finally can itself throw IOException.
     */
    private String computeMd5(File source) throws IOException {
        InputStream in = null;
        try {
            MessageDigest alg = MessageDigest.getInstance("");
            in = new FileInputStream(source);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                alg.update(buf, 0, n);
            }
            return toHex(alg.digest());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) in.close();
        }
        return "";
    }

    private String toHex(byte[] data) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            int val = data[i];
            // Bytes are signed in Java, so -1 becomes 255 and prints as "ff". Values under 16 get
            // a leading zero (10 gives "0a"), keeping two characters per byte before uppercasing.
            if (val < 0) val += 256;
            if (val < 16) sb.append("0");
            sb.append(Integer.toHexString(val));
        }
        return sb.toString().toUpperCase();
    }

    @Override
    public boolean process() {
        try {
            verify();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void release() throws Exception {
        try {
            verify();
        } catch (Exception e) {
            // The file is deleted before the exception propagates, so a package that failed
            // verification is not left on disk.
            file.delete();
            throw e;
        }
    }
}
