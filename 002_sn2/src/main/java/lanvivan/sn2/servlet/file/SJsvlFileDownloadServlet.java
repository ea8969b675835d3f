/*
 * Sends the file named by the FileName request parameter as an attachment, and deletes it
 * afterwards for some download types. doPost resolves the name by trying three lookups in a fixed
 * order: a download directory under the data path, then the download table, then an optional list
 * of files read from a properties file. The first lookup that finds the name returns a download
 * info record with the key, the type, the path and whether a session check is needed. When the
 * check is needed, the GlobalSessionID and UserName parameters must match the user session held by
 * the session manager. The file is then copied to the response in chunks, and deleteFile runs
 * after a successful transfer and on most failure paths; it removes only directory and table
 * files.
 */
package lanvivan.sn2.servlet.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lanvivan.sn2.base.session.SJbaseUserSessionManager;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcConst;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;

/**
 * ファイルをダウンロードする
 * 
 */
public class SJsvlFileDownloadServlet extends HttpServlet {

    /** シリアルバージョン番号 */
    private static final long serialVersionUID = 0L;

    /** UTF-8 */
    private static final String ENCODE_UTF8 = "UTF-8";

    /** ログ出力に利用。機能名 */
    private static final String LOG_FUNCTION = "FileDownloadUtility";

    /** ログ出力に利用。タイトル */
    private static final String LOG_TITLE = "SJsvlFileDownloadServlet";

    /** ダウンロード対象ファイルリスト項目の項目名 */
    private static final String KEY_SPECIALFILELIST_ITEMS = "fileList";

    /** 各項目区切り文字 */
    private static final String VAL_SPECIALFILELIST_ITEMS_REGEX = ",";

    /** ファイルパス指定のsuffix */
    private static final String KEY_SPECIALFILELIST_FILEPATH_SUFFIX = ".filePath";

    /** true：認証チェックが必要 false：認証チェックが不要 */
    private static final String KEY_SPECIALFILELIST_AUTHENTICATION_SUFFIX = ".authentication";

    /** ダウンロード種別 */
    private enum SJsvlFileDownloadType {

        /** SN2標準のファイルダウンロードディレクトリ指定*/
        DOWNLOAD_DIRECTORY,
        /** SN2標準のテーブルを利用したファイルダウンロード指定*/
        DOWNLOAD_TABLE,
        /** 拡張ファイルリスト指定 */
        DOWNLOAD_FILELIST
    };

    /**
     * One resolved download. Each search method sets all four fields explicitly, so the default
     * type and the default of no authentication only matter for a record that is never filled in.
     */
    private class SJsvlFileDownLoadInfo {
        /** ダウンロードKEY */
        private String downloadKey;
        /** ダウンロード種別 */
        private SJsvlFileDownloadType downloadType = SJsvlFileDownloadType.DOWNLOAD_DIRECTORY;
        /** ファイルパス */
        private String filePath;
        /** 認証実施有無 true：実施する false：実施しない（デフォルト） */
        private boolean authentication = false;
        /**
         * ダウンロードKEY<br>
         * @param key ダウンロードKEY
         */
        public void setDownloadKey(String key) {
            this.downloadKey = key;
        }
        /**
         * ダウンロードKEY<br>
         * @return ダウンロードKEY
         */
        public String getDownloadKey() {
            return this.downloadKey;
        }
        /**
         * ダウンロード種別<br>
         * @param downloadType ダウンロード種別
         */
        public void setDownloadType(SJsvlFileDownloadType downloadType) {
            this.downloadType = downloadType;
        }
        /**
         * ダウンロード種別<br>
         * @return ダウンロード種別
         */
        public SJsvlFileDownloadType getDownloadType() {
            return this.downloadType;
        }
        /**
         * ファイルパス<br>
         * @param path ファイルパス
         */
        public void setFilePath(String path) {
            this.filePath = path;
        }
        /**
         * ファイルパス<br>
         * @return ファイルパス
         */
        public String getFilePath() {
            return this.filePath;
        }
        /**
         * 認証実施有無<br>
         * @param authentication 認証実施有無
         */
        public void setAuthentication(boolean authentication) {
            this.authentication = authentication;
        }
        /**
         * 認証実施有無<br>
         * @return 認証実施有無
         */
        public boolean isAuthentication() {
            return this.authentication;
        }
    }

    /**
     * ファイルダウンロード処理：GETリクエスト
     * @param request httpリクエスト
     * @param response httpレスポンス
     * @throws ServletException サーブレット例外
     * @throws IOException 入出力例外
     * 
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        final String LOG_SUBTITLE = "doGet";
        SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

        // GET is handled exactly like POST, so the same parameters work from a query string or a
        // form body.
        this.doPost(request, response);

        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
    }

    /**
     * ファイルダウンロード処理：POSTリクエスト
     * @param request httpリクエスト
     * @param response httpレスポンス
     * @throws ServletException サーブレット例外
     * @throws IOException 入出力例外
     * 
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        final String LOG_SUBTITLE = "doPost";
        SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

        // encoding
        request.setCharacterEncoding(SJsvlFileDownloadServlet.ENCODE_UTF8);

        // Parameters are read only after the UTF-8 encoding is set, because the servlet API
        // applies setCharacterEncoding only if it is called before the first getParameter call.
        String sessionID = request.getParameter("GlobalSessionID");
        String userName = request.getParameter("UserName");
        String fileName = request.getParameter("FileName");
        // セッションIDはログに出力しない
        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "sessionID:" + (sessionID != null ? "****" : null) +", userName:" + userName + ", fileName:" + fileName);

        // ダウンロードファイルチェック
        if (fileName == null) {
            // A missing FileName gets the same 404 as a name that no lookup can resolve.
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "fileName:" + fileName);
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }

        // Lookup order decides the outcome: a key that exists in the download directory hides the
        // same key in the table or the file list.
        SJsvlFileDownLoadInfo downloadInfo = decisionDownLoadType(fileName);
        if (downloadInfo == null) {
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "fileName:" + fileName);
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }

        // 認証チェック（チェック対象の場合のみ）
        if (downloadInfo.isAuthentication()) {
            // If either credential is missing, deletion is still attempted, so the requested
            // directory or table file is removed even though nothing is sent.
            if (sessionID == null || userName == null) {
                STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "sessionID:" + (sessionID != null ? "****" : null) + "userName:" + userName);
                try {
                    this.deleteFile(downloadInfo.getDownloadType(), fileName);
                } catch(SJcException e) {
                    STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "SJcException:" + e);
                    return;
                } finally {
                    // The finally block also runs when the catch returns, so the 404 is sent
                    // whether the deletion succeeds or throws.
                    response.sendError(HttpServletResponse.SC_NOT_FOUND);
                }
                return;
            }
        }

        // The path always comes from the resolved record, never straight from the request; for the
        // directory type it has already passed the containment check.
        String path = downloadInfo.getFilePath();
        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "pathTo:" + path);

        // セッションチェック（チェック対象の場合のみ）
        if (downloadInfo.isAuthentication()) {
            // The manager is a singleton fetched by class. The session ID from the request must
            // map to an existing user session, or the file is deleted and a 404 is returned.
            SJbaseUserSessionManager sessionManager = (SJbaseUserSessionManager)SJcSingletonManagerUty.getInstance(SJbaseUserSessionManager.class);
            SJbaseUserSessionInterface userSession = sessionManager.getUserSession(sessionID);
            STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "userSession:" + userSession);

            if (userSession == null) {
                STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "UserSession is null.");

                try {
                    this.deleteFile(downloadInfo.getDownloadType(), fileName);
                } catch(SJcException e) {
                    STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "SJcException:" + e);
                }
                response.sendError(HttpServletResponse.SC_NOT_FOUND);
                return;
            }

            String usUserName = userSession.getUserName();
            String usSessionID = userSession.getSessionID();
            STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "usUserName:" + usUserName + ", usSessionID:" + (usSessionID != null ? "****" : null));

            // userName and sessionID are both non-null here, because the earlier block under the
            // same authentication flag returned when either was null. Both comparisons are exact
            // and case-sensitive.
            if (!userName.equals(usUserName) || !sessionID.equals(usSessionID)) {
                STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "userName:" + userName + "!= usUserName:" + usUserName + ", sessionID:" + (sessionID != null ? "****" : null) + "!= usSessionID:" + (usSessionID != null ? "****" : null));

                try {
                    this.deleteFile(downloadInfo.getDownloadType(), fileName);
                } catch(SJcException e) {
                    STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "SJcException:" + e);
                }
                response.sendError(HttpServletResponse.SC_NOT_FOUND);
                return;
            }
        }

        // バッファサイズ
        int bufSize = SJcEnvUty.getProperty2int("SN_SVL_FileDownloadLimitBufferSize", 4096);
        // The chunk size comes from the SN_SVL_FileDownloadLimitBufferSize property and defaults
        // to 4096 bytes; the buffer is reused for every read.
        byte[] buffer = new byte[bufSize];
        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "bufSize:" + bufSize);

        // 送信用
        ServletOutputStream out = null;
        InputStream inStream = null;

        // The headers are set before the output stream is opened, because they cannot change once
        // the response is committed. Only the last segment of the path goes into the attachment
        // filename, so for a path ending in /out/report.csv the client sees report.csv.
        response.setContentType("application/octet-stream");
        // attachment → コンテンツをファイルとして処理。
        response.setHeader("Content-Disposition", "attachment; filename=\"" + new File(path).getName() + "\"");

        try {
            out = response.getOutputStream();
            inStream = SJcFileUty.getInStream(path);

            // read → buffsize分だけread
            // write
            int size = 0;
            // read returns the number of bytes it actually filled, or -1 at the end, and only that
            // many bytes are written. For example, a 10000-byte file with a 4096-byte buffer is
            // sent as 4096, 4096 and 1808 bytes.
            while ((size = inStream.read(buffer)) != -1) {
                out.write(buffer, 0, size);
            }

        } catch (Exception ex) {
            // Any failure while opening or copying leads to the same cleanup: delete the file by
            // type, then send a 404.
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception:" + ex);
            try {
                this.deleteFile(downloadInfo.getDownloadType(), fileName);
            } catch(SJcException e) {
                STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception:" + e);
            }
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;

        } finally {
            // This runs on success and also after the catch returns. Each close has its own guard,
            // so a failure to close the input stream still lets the output stream be closed.
            if (null != inStream) {
                try {
                    inStream.close();
                } catch (Exception e) {
                    STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to inStream close.", e);
                }
            }
            if (null != out) {
                try {
                    out.close();
                } catch (Exception e) {
                    STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to outStream close.", e);
                }
            }
        }

        // ----- 正常終了 ----- //
        try {
            // After a full transfer the file is deleted by type, which for directory and table
            // downloads makes each file a single-use download.
            this.deleteFile(downloadInfo.getDownloadType(), fileName);
        } catch(SJcException e) {
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception:" + e);
        }

        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
    }

    /**
     * ファイル名を指定して、ダウンロードの種別を判定する。<br>
     * @param key ダウンロードKEY
     * @return ダウンロード情報
     */
    private SJsvlFileDownLoadInfo decisionDownLoadType(String key) {
        // Returns null when none of the three lookups matches the key.
        SJsvlFileDownLoadInfo downloadInfo = null;

        // SN2標準
        // 1．ダウンロードディレクトリ配下を参照
        downloadInfo = this.searchDownLoadDir(key);
        // The first lookup that returns a record wins, and later sources are not consulted.
        if (downloadInfo != null) {
            return downloadInfo;
        }

        // 2．ダウンロードテーブルを参照
        downloadInfo = this.searchDownLoadTable(key);
        if (downloadInfo != null) {
            return downloadInfo;
        }

        // 拡張指定
        // 3．環境定義に記載されたファイルリストを参照する（オプション）
        downloadInfo = this.searchDownLoadFileList(key);
        if (downloadInfo != null) {
            return downloadInfo;
        }

        return downloadInfo;
    }

    /**
     * 1．ダウンロードディレクトリ配下を参照<br>
     * ダウンロード対象ファイルがあるか確認。<br>
     * @param key ダウンロードKEY
     * @return ダウンロード情報
     */
    private SJsvlFileDownLoadInfo searchDownLoadDir(String key) {
        // Builds the directory from SN_DataPath, then "data", then the standard download
        // directory, and appends the key by plain string concatenation.
        SJsvlFileDownLoadInfo downloadInfo = null;

        // データパス配下のダウンロードディレクトリのファイルを参照
        String dataPath = SJcFileUty.concatFolderPath(SJcEnvUty.getProperty("SN_DataPath"), "data");
        String downLoadDirPath = SJcFileUty.concatFolderPath(dataPath, SJcConst.FILE_DOWNLOAD_DIRECTORY);
        String downLoadPath = downLoadDirPath + key;

        // ダウンロードディレクトリ配下のファイルのみ対象とする。
        if (!this.isUnderDirectory(downLoadDirPath, downLoadPath)) {
            // This rejects keys whose canonical form leaves the download directory, such as one
            // containing ".." segments that climb above it.
            return downloadInfo;
        }

        // Fileがあるか確認。
        boolean exist_flg = SJcFileUty.existsAbsolutePath(downLoadPath);
        // Files found in the download directory always require the session check.
        if (exist_flg) {
            downloadInfo = new SJsvlFileDownLoadInfo();
            downloadInfo.setDownloadKey(key);
            downloadInfo.setDownloadType(SJsvlFileDownloadType.DOWNLOAD_DIRECTORY);
            downloadInfo.setAuthentication(true);
            downloadInfo.setFilePath(downLoadPath);
        }

        return downloadInfo;
    }

    /**
     * 指定パスがディレクトリ配下にあるか判定する。<br>
     * @param dirPath ディレクトリパス
     * @param filePath ファイルパス
     * @return true：配下にある false：配下にない
     */
    private boolean isUnderDirectory(String dirPath, String filePath) {
        // Canonical paths resolve "." and ".." segments and symbolic links before the two paths
        // are compared. Any IOException is treated as outside the directory.
        try {
            String base = new File(dirPath).getCanonicalPath();
            String target = new File(filePath).getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                // The trailing separator stops a sibling with a longer name from matching. Without
                // it, base /d/dl would accept /d/dlx/f, and the directory path itself would also
                // count as being under itself.
                base = base + File.separator;
            }
            return target.startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 2．ダウンロードテーブルを参照<br>
     * ダウンロードキーからファイルパスを取得。<br>
     * @param key ダウンロードKEY
     * @return ダウンロード情報
     */
    private SJsvlFileDownLoadInfo searchDownLoadTable(String key) {
        SJsvlFileDownLoadInfo downloadInfo = null;

        // Asks the download table for the stored path of this key; null means the key is not
        // registered there.
        String path = SJcFileUty.getDownloadFile(key);
        if (path == null) {
            return downloadInfo;
        }

        // 絶対パスで保存されているはずなので、カレントディレクトリを付加しない。

        // Fileがあるか確認。
        boolean exist_flg = SJcFileUty.existsAbsolutePath(path);
        // A registered key whose file no longer exists is treated as not found. Table files always
        // require the session check.
        if (exist_flg) {
            downloadInfo = new SJsvlFileDownLoadInfo();
            downloadInfo.setDownloadKey(key);
            downloadInfo.setDownloadType(SJsvlFileDownloadType.DOWNLOAD_TABLE);
            downloadInfo.setAuthentication(true);
            downloadInfo.setFilePath(path);
        }

        return downloadInfo;
    }

    /**
     * 3．環境定義に記載されたファイルリストを参照する（オプション）<br>
     * <環境定義>SN_Com_FileReadListに記載されたファイルを確認。<br>
     * @param key ダウンロードKEY
     * @return ダウンロード情報
     */
    private SJsvlFileDownLoadInfo searchDownLoadFileList(String key) {
        SJsvlFileDownLoadInfo downloadInfo = null;

        // SN_Com_FileReadList names the properties file that lists the extra downloads; if it is
        // not set, this source is skipped.
        String settingFile = SJcEnvUty.getProperty("SN_Com_FileReadList");
        if (settingFile == null) {
            return downloadInfo;
        }

        Properties props = null;
        try {
            // If the file cannot be loaded as properties, the lookup quietly returns null instead
            // of failing the request.
            props = SJcFileUty.loadProperties("", settingFile);
        } catch (SJcException ex) {
            // Properties型で読み込めなかったパターン。
            return downloadInfo;
        }

        List<SJsvlFileDownLoadInfo> fileList = this.initDownLoadFileList(props);
        if (fileList == null) {
            return downloadInfo;
        }

        // Only the first entry with a matching key is examined. The loop breaks even when that
        // entry's file is missing, so a later duplicate of the key is never used.
        for (SJsvlFileDownLoadInfo fileInfo : fileList) {
            if (!key.equals(fileInfo.getDownloadKey())) {
                continue;
            }

            // Fileがあるか確認。
            boolean exist_flg = SJcFileUty.existsAbsolutePath(fileInfo.getFilePath());
            if (exist_flg) {
                downloadInfo = fileInfo;
            }
            break;
        }

        return downloadInfo;
    }

    /**
     * ダウンロード対象ファイルリストから、ダウンロード対象ファイル一覧を取得<br>
     * @param props 環境定義一覧
     * @return ダウンロード情報一覧
     */
    private List<SJsvlFileDownLoadInfo> initDownLoadFileList(Properties props) {
        // Expects the entry names under fileList, each with a .filePath property and optionally an
        // .authentication property. For example, fileList=a, b with a.filePath=x/y.csv and
        // a.authentication=true gives key "a", path dataPath+"x/y.csv" and the check on; b has no
        // .filePath and is skipped.
        List<SJsvlFileDownLoadInfo> list = new ArrayList<SJsvlFileDownLoadInfo>();

        if (props == null) {
            return list;
        }

        // ダウンロード対象ファイルリストの取得。
        String fileList = props.getProperty(SJsvlFileDownloadServlet.KEY_SPECIALFILELIST_ITEMS);
        if (fileList == null) {
            return list;
        }

        // データパス配下のファイルパスを取得
        String dataPath = SJcFileUty.concatFolderPath(SJcEnvUty.getProperty("SN_DataPath"), "data");

        // 個々の要素取得。
        String[] files = fileList.split(SJsvlFileDownloadServlet.VAL_SPECIALFILELIST_ITEMS_REGEX);
        for (int i = 0; i < files.length; i++) {
            // Names are trimmed, so spaces after the commas in fileList do not become part of the
            // key.
            String key = files[i].trim();

            // ファイルパスの取得
            String pathKey = key + SJsvlFileDownloadServlet.KEY_SPECIALFILELIST_FILEPATH_SUFFIX;
            String filePath = props.getProperty(pathKey);
            if (filePath == null) {
                // パスの指定がないなら次へ
                continue;
            }

            // 絶対パスかどうかで、ファイルパスを判定。
            boolean absoPathFlg = SJcFileUty.isAbsolutePath(filePath);
            if (!absoPathFlg) {
                // A relative path is joined to the data path by plain concatenation. Unlike the
                // directory lookup, file-list paths get no containment check.
                filePath = dataPath + filePath;
            }

            // 認証チェックをするかどうかの取得。
            String authenticationKey = key + SJsvlFileDownloadServlet.KEY_SPECIALFILELIST_AUTHENTICATION_SUFFIX;
            boolean authenticationFlg = false;
            try {
                // Boolean.valueOf yields true only for "true" in any letter case; a missing value
                // or any other text leaves the check off.
                authenticationFlg = Boolean.valueOf(props.getProperty(authenticationKey));
            } catch (Exception ex) {
                // 指定なし or ブリアン型以外は認証チェックしない。
            }

            SJsvlFileDownLoadInfo fileInfo = new SJsvlFileDownLoadInfo();
            fileInfo.setDownloadKey(key);
            fileInfo.setDownloadType(SJsvlFileDownloadType.DOWNLOAD_FILELIST);
            fileInfo.setFilePath(filePath);
            fileInfo.setAuthentication(authenticationFlg);
            list.add(fileInfo);
        }

        return list;
    }

    /**
     * ダウンロード対象ファイルをダウンロード種別から、それに基づいた削除処理を行う。<br>
     * @param downloadType ダウンロード種別
     * @param fileName ファイル名
     * @throws SJcException 削除処理で発生した例外
     */
    private void deleteFile(SJsvlFileDownloadType downloadType, String fileName) throws SJcException {
        // Directory files are deleted through the download directory constant plus the raw request
        // name, and table files through the table entry. File-list entries fall through to
        // default, so they are never deleted.
        switch (downloadType) {
        case DOWNLOAD_DIRECTORY:
            SJcFileUty.deleteFile(SJcConst.FILE_DOWNLOAD_DIRECTORY, fileName);
            break;

        case DOWNLOAD_TABLE:
            SJcFileUty.deleteDownloadFile(fileName);
            break;

        default:
            break;
        }
    }
}
