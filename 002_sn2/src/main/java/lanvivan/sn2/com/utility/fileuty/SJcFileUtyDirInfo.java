/*
 * Plain bean for one special-directory entry read from configuration; defaults are type 0, keep
 * time -1 and delete-on-boot off, and nothing checks the values passed to the setters.
 */
package lanvivan.sn2.com.utility.fileuty;

/**
 * 特殊ディレクトリ（SpecialDirList.properties）の設定情報。
 */
public class SJcFileUtyDirInfo {

    /** 絶対パス（末尾の区切り文字なし） */
    private String path;
    /** 0:通常ディレクトリ 1:メモリ上ディレクトリ */
    private int dirType = 0;
    /** 保持時間（ミリ秒、-1:無期限） */
    private long keepTime = -1L;
    /** 起動時削除 */
    private boolean deleteOnBoot = false;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getDirType() {
        return dirType;
    }

    public void setDirType(int dirType) {
        this.dirType = dirType;
    }

    public long getKeepTime() {
        return keepTime;
    }

    public void setKeepTime(long keepTime) {
        this.keepTime = keepTime;
    }

    public boolean isDeleteOnBoot() {
        return deleteOnBoot;
    }

    public void setDeleteOnBoot(boolean deleteOnBoot) {
        this.deleteOnBoot = deleteOnBoot;
    }

    @Override
    public String toString() {
        // A fresh entry with path /tmp/work prints as
        // /tmp/work(type:0,keep:-1,deleteOnBoot:false); an unset path prints as null.
        return path + "(type:" + dirType + ",keep:" + keepTime + ",deleteOnBoot:" + deleteOnBoot + ")";
    }
}
