/*
 * Mutable holder for one plugin-list entry's key, name and class name, filled in by SJcPluginList.
 * name or className stays null when the file lacks that attribute.
 */
package lanvivan.sn2.com.plugin;

/**
 * プラグインリストの1項目（キー、名前、クラス名）。
 */
public class SJcPluginItem {

    /** キー（設定ファイルの "&lt;キー&gt;.name" の &lt;キー&gt;） */
    private String key;
    /** 名前 */
    private String name;
    /** クラス名 */
    private String className;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        // Used in startup log lines; key Standby, name Standby and class X print as
        // Standby(Standby,X).
        return key + "(" + name + "," + className + ")";
    }
}
