/*
 * On release, checks that the file is a valid APK for the application and throws
 * FileNotFoundException if not; process does nothing and returns false.
 */
package unnamed;

import java.io.FileNotFoundException;

/**
 * 校验文件有效性，无效时抛出 FileNotFoundException
 */
public class FileCheckLoader extends FileTask {


    @Override
    public boolean process() throws Exception {
        return false;
    }

    @Override
    public void release() throws Exception {
        if (!AppUtils3.isApkFileValid(AppHelper.getApplication(), file.getAbsolutePath())) {
            throw new FileNotFoundException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
