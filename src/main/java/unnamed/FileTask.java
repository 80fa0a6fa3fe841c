/*
 * Base for file jobs: setup stores the update info and file, and execute runs process only when
 * the file exists, turning any exception into false.
 */
package unnamed;

import java.io.File;

public abstract class FileTask {
    public File file;
    public UpdateInfo context;

    public final void setup(UpdateInfo context, File f) {
        this.context = context;
        this.file = f;
    }

    public final boolean execute() {
        if (file != null && file.exists()) {
            try {
                return process();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public abstract boolean process() throws Exception;

    public abstract void release() throws Exception;
}
