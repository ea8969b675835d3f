package lanvivan.sn2.com.utility.fileuty.inf;

import java.io.File;

/**
 * ファイルI/Oユーティリティが扱うファイル（またはディレクトリ）のインタフェース。
 */
public interface SJcFileInterface {

    /** パス区切り文字 */
    public static final String separator = File.separator;

    /** @return 絶対パス */
    public String getPath();

    /** @return 存在する場合 true */
    public boolean exists();

    /** @return ディレクトリの場合 true */
    public boolean isDirectory();

    /** @return 最終更新日時（ミリ秒） */
    public long lastModified();

    /** @return 直下のファイル一覧（ディレクトリでない場合は空） */
    public SJcFileInterface[] listFiles();

    /** 削除する（ディレクトリは空の場合のみ）。 @return 削除できた場合 true */
    public boolean delete();

    /** 配下を含めて削除する。 @return 削除できた場合 true */
    public boolean deleteAll();
}
