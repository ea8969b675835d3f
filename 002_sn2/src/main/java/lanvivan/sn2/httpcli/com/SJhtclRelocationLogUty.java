/*
 * Builds the client reply that lists relocation log archives, each a .tgz file in the hdtlogcli
 * directory under the SN base path. getRelocationLogFileList picks the file names, and
 * makeRelocationLogInfo turns them into a map from name without extension to file creation time.
 * createResponseContents sorts that map newest first and renders one fixed-width row per log under
 * a header made of two guidance captions. Both file methods compute the directory through
 * getRelocationLogBasePath, so they stay in step with it. A missing directory or unreadable
 * attributes are reported by exception rather than by an empty result.
 */
package lanvivan.sn2.httpcli.com;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;

/**
 * 再配置ログ情報返信処理用ユーティリティクラス
 * <p>
 */
public class SJhtclRelocationLogUty
{
    /** 空白 */
    private static final String SPACE = " ";
    /** 改行 */
    private static final String CHANGE_LINE = "\n";
    /** ディレクトリ名(hdtlogcli) */
    private static final String DIRECTORY_NAME = "hdtlogcli";
    /**
     * アスタリスク（正規表現時の親文字：任意の文字列）
     */
    private static final String ASTERISK = ".*";
    /**
     * 拡張子（***.tgz）
     */
    private static final String EXTENSION_TGZ = "\\.tgz$";
    /**
     * createTime表示形式{@value}
     */
    public static final String CREATE_TIME_FORMAT_YYYYMMDDHHMMSS = "yyyy/MM/dd-HH:mm:ss";
    /**
     * 再配置ログ名フォーマット
     */
    public static final String RELOCATIONLOG_FORMAT_DEFAULT = "%s-%s-RelocationLog";
    /**
     * 年月日フォーマット(yyMMdd)
     */
    public static final String FORMAT_YYMMDD = "yyMMdd";

    /**
     * [クライアント返信用] レスポンスデータ作成メソッド.<br>
     * 再配置ログ情報をレスポンス用の文字列にする。 1.再配置ログ名-Guidance取得
     * 2.作成日時-Guidance取得 3.作成日時の降順で再配置ログ名、作成日時を設定
     * @param logMap (HashMap<String,Date>)再配置ログ情報(key:再配置ログ名 value:作成日時）
     * @param session (SJbaseUserSessionInterface)sessionデータ
     * @return String responseData(クライアント返信用)にGuidanceから該当項目のデータを取得。再配置ログ名、作成日時を設定。
     */
    public static String createResponseContents(HashMap<String, Date> logMap, SJbaseUserSessionInterface session)
    {
        // 返信用文字列作成
        // 1.再配置ログ名-Guidance取得
        SJcGuidanceHandleInterface guidHandler = session.getGuidanceInfo();
        // Captions come from the session's guidance handler, so session must be non-null; the
        // header columns are 32 and 19 wide, matching the data rows below.
        String strGuidRelocationLogName = guidHandler.getGuidance("HDT_CLI_RELOCATION_LOG_NAME");
        // 2.作成日時-Guidance取得
        String strGuidCreateTime = guidHandler.getGuidance("XPDT_CLI_CREATE_TIME");

        // クライアント返信用文字列作成
        // 見出し設定
        String strResult = SJhtclStringUty.treatString(strGuidRelocationLogName, 32) + SPACE
                + SJhtclStringUty.treatString(strGuidCreateTime, 19);
        // レコード区切字
        strResult += CHANGE_LINE;

        // データ設定
        // 3.ソートメソッド呼び出し、ResponseData作成
        if (null != logMap)
        {
            // A null map skips this block and leaves only the header line.
            List<Map.Entry<String, Date>> entries = sortRelocationLogAtCreateTimeDesc(logMap);

            for (Map.Entry<String, Date> entry : entries)
            {
                // エントリから再配置ログ名取得
                String strLogName = entry.getKey();
                // 作成日時を表示形式の文字列に変換
                SimpleDateFormat df = new SimpleDateFormat(CREATE_TIME_FORMAT_YYYYMMDDHHMMSS);
                // The pattern always yields 19 characters (14 digits and 5 separators), filling
                // the 19-wide column exactly.
                String strCreateTime = df.format(entry.getValue());
                // Each row uses the same widths and separator as the header so the columns line
                // up.
                strResult += SJhtclStringUty.treatString(strLogName, 32) + SPACE
                        + SJhtclStringUty.treatString(strCreateTime, 19);
                strResult += CHANGE_LINE;
            }
        }

        return strResult;
    }

    /**
     * 再配置ログ情報一覧ソート メソッド.
     * <p>
     * 再配置ログ情報（再配置ログ名-作成日時）一覧を作成日時の降順にソートする。
     * @param logMap (HashMap<String,Date>) 再配置ログ情報リスト
     * @return List<Map.Entry<String, Date>> ソートされた再配置ログ情報リスト
     */
    public static List<Map.Entry<String, Date>> sortRelocationLogAtCreateTimeDesc(HashMap<String, Date> logMap)
    {
        // 作成日時の降順に並び替え、クライアントへ返すリストに追加する
        ArrayList<Map.Entry<String, Date>> entries = new ArrayList<>();
        // A null map returns an empty list instead of failing.
        if (null != logMap)
        {
            // 引数のHashMapからentrySetを取得してリストに一時保管
            // entriesにHashMapから取得した再配置ログ情報を保持
            entries.addAll(logMap.entrySet());

            // Sorts the map's own entry objects; the comparator puts the later Date first, so
            // values t1 < t2 come out as t2, t1, and entries with equal dates keep HashMap
            // iteration order because Collections.sort is stable.
            Collections.sort(entries, new Comparator<Map.Entry<String, Date>>()
            {
                @Override
                public int compare(Map.Entry<String, Date> o1, Map.Entry<String, Date> o2)
                {
                    // o2とo1の降順にする
                    return o2.getValue().compareTo(o1.getValue());
                }
            });
        }
        return entries;
    }

    /**
     * 再配置ログファイルリスト取得処理.
     * <p>
     * 保管ディレクトリから再配置ログファイルを取得しリストに格納して返す。
     * 再配置ログファイルリスト：フォーマット【再配置ログ名.tgz】 i)保管ディレクトリが無い場合、例外スロー
     * 拡張子を除いたファイル名が32文字を超えるものは除外する。
     * @return List<String>（再配置ログファイルリスト）
     * @throws FileNotFoundException
     * （保管ディレクトリが無い時発生）
     */
    public static List<String> getRelocationLogFileList() throws FileNotFoundException
    {
        List<String> strFileList = new ArrayList<String>();
        // Gives ".*\.tgz$"; String.matches requires the whole name to match, so only names ending
        // in .tgz are taken.
        String strRegex = ASTERISK.concat(EXTENSION_TGZ);
        String strRelocationLogPath = getRelocationLogBasePath();
        // 1.ディレクトリパスを取得する
        File fileRelocationLogDirectoryPath = new File(strRelocationLogPath);
        // 2.ファイル取得
        if (!fileRelocationLogDirectoryPath.isDirectory())
        {
            // The exception message is the directory path that was checked.
            throw new FileNotFoundException(fileRelocationLogDirectoryPath.toString());
        }
        // list() can return null on an I/O error even after the directory check, hence the guard
        // that follows.
        String[] strFileLists = fileRelocationLogDirectoryPath.list();

        if (strFileLists != null)
        {
            for (String strFile : strFileLists)
            {
                // strFilesの要素（ファイル名）が正規表現と一致したら、拡張子を削除
                if (strFile.matches(strRegex))
                {
                    // 再配置ログファイル名の長さチェック
                    String strFileName = strFile.replaceAll(EXTENSION_TGZ, "");
                    // Only the part before .tgz is measured: "abc.tgz" gives "abc", length 3, and
                    // is kept, while a base name of 33 characters is dropped.
                    if (32 >= strFileName.length())
                    {
                        // The stored name still carries the .tgz extension; makeRelocationLogInfo
                        // strips it later.
                        strFileList.add(strFile);
                    }
                }
                // 入力ファイルが正規表現に一致しない場合、無視
            }
        }

        // 3.listに追加し、リストを返す。
        return strFileList;
    }

    /**
     * 対象ファイルのそれぞれに対して、ファイルの作成日時を取得し再配置ログ情報として保持する.
     * <p>
     * {@see SJhtclRelocationLogUty#getRelocationLogFileList()
     * getRelocationLogFileList()}メソッドで取得した再配置ログファイルリストより再配置ログ名と作成年月日を取得し、 再配置ログ情報HashMap（key:再配置ログ名
     * value:作成日時）に格納して返す。 i)createTimeを取得した際、例外発生時エラーを返す。
     * @param fileList
     * {@see SJhtclRelocationLogUty#getRelocationLogFileList()
     * getRelocationLogFileList()}にて取得した再配置ログファイルリスト（再配置ログ名.tgz）。
     * @return HashMap<String, Date> （再配置ログ情報）
     * @throws SJcException
     * （RelocationLogファイルの属性を読み込めない時発生）
     */
    public static HashMap<String, Date> makeRelocationLogInfo(List<String> fileList) throws SJcException
    {
        // 再配置ログ情報一時保管メモ
        // 再配置ログファイルリストより（再配置ログ名-作成日時）を取得
        HashMap<String, Date> logInfMap = new HashMap<>();
        // 1.再配置ログ保管ディレクトリパスを取得する
        String strRelocationLogPath = getRelocationLogBasePath();

        Path path;
        BasicFileAttributes attr;
        // Each entry must be a bare file name as produced by getRelocationLogFileList, since it is
        // appended directly to the base path string.
        for (String strFile : fileList)
        {
            // ***.tgzよりcreateTimeを所得する
            path = Paths.get(strRelocationLogPath.concat(strFile));
            attr = null;
            try
            {
                // attr:file属性を所得
                attr = Files.readAttributes(path, BasicFileAttributes.class);
            }
            catch (IOException ex)
            {
                // i)createTimeを取得した際、例外発生時エラーを返す。
                SJcException sjcEx = new SJcException("205", "25", "107010");
                // Any unreadable file aborts the whole scan, and the entries already collected are
                // discarded with the map.
                throw sjcEx;
            }
            // 再配置ログ情報一時保管メモに追加（再配置ログ名.拡張子を削除）
            logInfMap.put(strFile.replaceAll(EXTENSION_TGZ, ""), new Date(attr.creationTime().toMillis()));
        }
        // Keys are names without .tgz and values are creation times wrapped in Date, the shape
        // createResponseContents expects.
        return logInfMap;
    }

    /**
     * 再配置ログTGZ保管ディレクトリ情報を返す.
     * 以下のフォーマットを保持する。 ・再配置ログ情報保管場所 /$SN_BASE/{DIRECTORY_NAME}/
     * ※hdtlogcli配下に再配置ログ情報（***.tgz）を保管されている。
     * @return String (再配置ログTGZ保管ディレクトリ格納場所) (ex.
     * /xxx/SN_BASE/$ログ保管ディレクトリ/)
     */
    public static String getRelocationLogBasePath()
    {
        // SN base path plus "hdtlogcli", passed through SJcFileUty.setEndPathSeparator;
        // makeRelocationLogInfo appends file names directly to this result.
        return SJcFileUty.setEndPathSeparator(SJcEnvUty.getSnBasePath().concat(DIRECTORY_NAME));
    }
}
