/*
 * Holds the data that describes an available update: a forced flag, content text, download URL,
 * version code and name, title, ignore flag and md5. It is a plain bean with getters and setters
 * and no checks on any value.
 */
package unnamed;

public class UpdateInfo {
    /**
     * Like ignore, this defaults to false until its setter is called.
     */
    private boolean forced;
    private String updateContent;
    private String updateUrl;
    /**
     * Stays 0 until setVersionCode is called.
     */
    private int versionCode;
    private String versionName;
    private String title;
    private boolean ignore;
    /**
     * Kept exactly as set, because nothing here checks its format or compares it with a file.
     */
    private String md5;

    /**
     * The output leaves out title and md5. A fresh instance prints forced=false, versionCode=0 and
     * null for every string.
     */
    @Override
    public String toString() {
        return "Update{" +
                ", forced=" + forced +
                ", updateContent='" + updateContent + '\'' +
                ", updateUrl='" + updateUrl + '\'' +
                ", versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", ignore=" + ignore +
                '}';
    }

    public String getTitle() {
        return title;
    }

    public boolean isForced() {
        return forced;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public boolean isIgnore() {
        return ignore;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
