package lanvivan.sn2.com;

import java.io.File;

/**
 * 共通定数。<br>
 * ディレクトリ名は SN_DataPath 配下の data ディレクトリからの相対パス。
 */
public interface SJcConst {

    /** パス区切り文字 */
    public static final String sjc_PathSeparator = File.separator;

    /** メッセージカタログ格納ディレクトリ */
    public static final String MESSAGE_DIRECTORY = "message";

    /** ガイダンスカタログ格納ディレクトリ */
    public static final String GUIDLIST_DIRECTORY = "guidance";

    /** アップロードファイル格納ディレクトリ */
    public static final String FILE_UPLOAD_DIRECTORY = "tmp" + File.separator + "upload";

    /** ダウンロードファイル格納ディレクトリ */
    public static final String FILE_DOWNLOAD_DIRECTORY = "tmp" + File.separator + "download";
}
