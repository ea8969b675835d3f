/*
 * Static helpers for the device setting utility: joining paths, deleting recursively, copying a
 * file under a lock, reading properties and running external commands. Each failure is logged
 * through SJcLogUty and raised as SJcmdMappDkcSetException with one of the IDs defined there.
 * execExtCommand starts the process, drains standard output and standard error on two
 * InputStreamThread instances, and returns the exit code followed by the output lines.
 * execExtCommandThread runs that call on an ExecExternalProcessThread and schedules an
 * ExecExternalProcessWatchThread on a Timer. When the timeout expires, that task marks the worker
 * as timed out and interrupts it, so the failure surfaces as 207504.
 */
package lanvivan.sn2.systemcall.mappiniset.com;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

import lanvivan.sn2.com.utility.SJcLogUty;

public class SJcmdMappDkcSetUtility {
    private static final String LOG_MODULE = "MappIniSet";
    private static final String LOG_FUNCTION = 
        SJcmdMappDkcSetUtility.class.getSimpleName();

    public static final int NORMAL_END = 0;
    /**
     * Limit used by the one-argument execExtCommandThread: 3600000 ms, which is one hour.
     */
    private static final long DEFAULT_TIMEOUT_MILLIS = 3600000;

    /**
     * ファイルパスを連結する
     *
     * @param pathList 連結するファイルパスの配列
     * @return 連結後のファイルパス
     * @throws SJcmdMappDkcSetException
     */
    public static String concatFilePath(String... pathList) 
    throws SJcmdMappDkcSetException {
        // Index 1 of the current stack trace is this method, so its name is what gets logged; the
        // same pattern recurs in the methods below.
        String LOG_METHOD = Thread.currentThread().getStackTrace()[1].getMethodName();

        //パラメータチェック
        checkNullParameter(pathList);

        // At least two parts are required, so a lone path or an empty array fails with 207500.
        if(pathList.length <= 1)
        {
            SJcLogUty.getLogger().error(
                LOG_MODULE, LOG_FUNCTION, LOG_METHOD,
                "pathList element count:" + Integer.toString(pathList.length));
            throw new SJcmdMappDkcSetException(SJcmdMappDkcSetException.MSG_207500);
        }
        // The first part must be non-null and non-empty, while later empty parts are tolerated.
        String path = pathList[0];
        //初回のpathは末尾のセパレータを除く場合と除かない場合がある
        String pathAdd = "";
        checkStrFilePathParameter(path);

        // With "/" as separator, the parts "a/", "/b", "" and "c" give "a/b" after the second
        // part, skip the empty one, and end as "a/b/c".
        for(int i = 1; i < pathList.length; i++)
        {
            // Empty parts are skipped rather than rejected, so they add no extra separator.
            if(pathList[i].isEmpty()){
                continue;
            }
            checkStrFilePathParameter(pathList[i]);

            pathAdd = pathList[i];
            
            //末尾区切り文字がある場合は削除
            if(path.endsWith(File.separator))
            {
                // Only one separator is removed from each side, so "a//" joined with "b" still
                // yields "a//b".
                path = path.substring(0,path.length()-1);
            }            
            if(pathAdd.startsWith(File.separator))
            {
                pathAdd = pathAdd.substring(1);
            }
            path = path
                   + File.separator
                   + pathAdd;
        }
        return path;
    }

    /**
     * ファイルの親ディレクトリを作成する
     *
     * @param file 親ディレクトリを作成したいファイル
     * @throws SJcmdMappDkcSetException 親ディレクトリが作れなかった場合
     */
    private static void makeParentDirectory(File file) 
    throws SJcmdMappDkcSetException {
        String LOG_METHOD = Thread.currentThread().getStackTrace()[1].getMethodName();
        boolean bChk = true;

        //パラメータチェック
        checkFileParameter(file);
        // An existing file needs nothing; a parent that already exists leaves bChk true, so both
        // cases count as success.
        if(!file.exists()) {
            //指定されたファイルが存在しない場合は親ディレクトリを作る
            file = file.getAbsoluteFile();
            File dir = file.getParentFile();
            if(!dir.exists()) {
                bChk = dir.mkdirs();
            }
        }

        if(!bChk) {
            SJcLogUty.getLogger().error(
                LOG_MODULE, LOG_FUNCTION, LOG_METHOD, 
                "failed:" + file.getAbsolutePath());
            throw new SJcmdMappDkcSetException(SJcmdMappDkcSetException.MSG_207501);
        }
        SJcLogUty.getLogger().info(
            LOG_MODULE, LOG_FUNCTION, LOG_METHOD, 
            "succeeded:" + file.getAbsolutePath());
    }

    /**
     * ファイル削除を行う
     *
     * @param strFilePath ファイル削除するファイルのパス
     * @throws SJcmdMappDkcSetException ファイル削除に失敗した場合
     */
    public static void deleteFile(String strFilePath) 
    throws SJcmdMappDkcSetException {
        //パラメータチェック
        checkStrFilePathParameter(strFilePath);
        deleteFile(new File(strFilePath));
    }

    /**
     * ファイル削除を行う
     *
     * @param file ファイル削除するファイル
     * @throws SJcmdMappDkcSetException ファイル削除に失敗した場合
     */
    private static void deleteFile(File file) throws SJcmdMappDkcSetException {
        String LOG_METHOD = Thread.currentThread().getStackTrace()[1].getMethodName();
        boolean bChk = true;

        //パラメータチェック
        checkFileParameter(file);

        // A path that does not exist counts as already deleted and is logged as success.
        if(file.exists()) {
            //ファイルだった場合は削除
            if(file.isFile()) {
                bChk = bChk & file.delete();
            }
            //ディレクトリだった場合は再帰的に内部のファイルを全て削除
            if(file.isDirectory()) {
                // Children go first because File.delete cannot remove a non-empty directory; the
                // first child that fails throws 207501 and ends the whole walk.
                File[] eltFiles = file.listFiles();

                for (File eltFile : eltFiles) {
                    deleteFile(eltFile);
                }
                bChk = bChk & file.delete();
            }
        }
        //削除に失敗した場合は例外を投げる
        if(!bChk) {
            SJcLogUty.getLogger().error(
                LOG_MODULE, LOG_FUNCTION, LOG_METHOD, 
                "failed:" + file.getAbsolutePath());
            throw new SJcmdMappDkcSetException(SJcmdMappDkcSetException.MSG_207501);
        }
        SJcLogUty.getLogger().info(
            LOG_MODULE, LOG_FUNCTION, LOG_METHOD, 
            "succeeded:" + file.getAbsolutePath());
    }

    /**
     * ファイルコピー処理
     *
     * @param strSendFilePath コピーしたいファイルのパス
     * @param strDestFilePath コピー先のファイルパス
     * @throws SJcmdMappDkcSetException コピーに失敗した場合
     */
    public static void copySingleFile(String strSendFilePath, String strDestFilePath)
            throws SJcmdMappDkcSetException {
        //パラメータチェック
        checkStrFilePathParameter(strSendFilePath);
        checkStrFilePathParameter(strDestFilePath);
        // Both paths are only checked for null or empty; the source's existence is not checked
        // here, and a missing source fails later as an I/O error.
        copySingleFile(new File(strSendFilePath), new File(strDestFilePath));
    }

    /**
     * ファイルコピー処理
     *
     * @param sendFile コピーしたいファイル
     * @param destFile コピー先のファイル
     * @throws SJcmdMappDkcSetException コピーに失敗した場合
     */
    private static void copySingleFile(File sendFile, File destFile)
            throws SJcmdMappDkcSetException {
        String LOG_METHOD = Thread.currentThread().getStackTrace()[1].getMethodName();

        //パラメータチェック
        checkFileParameter(sendFile);
        checkFileParameter(destFile);

        FileChannel fcSrc = null;
        FileChannel fcDst = null;
        FileLock fileLock = null;

        //コピー先ファイルの親ディレクトリがない場合は作る
        makeParentDirectory(destFile);

        try {
            SJcLogUty.getLogger().info(
                LOG_MODULE, LOG_FUNCTION, LOG_METHOD, 
                "copy sendFile:" + sendFile.getAbsolutePath());

            fcSrc = new FileInputStream(sendFile).getChannel();
            // The destination is opened in append mode so that opening does not truncate it; its
            // old contents are cleared only by truncate(0) once the lock is held.
            fcDst = new FileOutputStream(destFile, true).getChannel();
            // tryLock returns null when another program already holds a lock on the file; that
            // case fails with 207501 and leaves the contents untouched.
            fileLock = fcDst.tryLock();

            if(fileLock == null){
                SJcLogUty.getLogger().error(
                    LOG_MODULE, LOG_FUNCTION, LOG_METHOD, 
                    "destFile failed to get fileLock:" 
                    + destFile.getAbsolutePath());

                throw new SJcmdMappDkcSetException(SJcmdMappDkcSetException.MSG_207501);
            }
            fcDst.truncate(0);

            // The lock is released in its own finally, before the outer finally closes the
            // channels.
            try {
                fcSrc.transferTo(0, fcSrc.size(), fcDst);
            } finally {
                fileLock.release();
            }

            SJcLogUty.getLogger().info(
                LOG_MODULE, LOG_FUNCTION, LOG_METHOD, 
                "copy destFile:" + destFile.getAbsolutePath());

        } catch (IOException e) {
            // Any I/O failure, including failing to open the source, ends as 207501.
            SJcLogUty.getLogger().error(
                LOG_MODULE, LOG_FUNCTION, LOG_METHOD, 
                IOException.class.getSimpleName()
                + " is occurred",
                e);
            throw new SJcmdMappDkcSetException(SJcmdMappDkcSetException.MSG_207501);
        } finally {
            // This finally block closes both channels and then copies the source's modification
            // time onto the destination.
            closeIgnoringException(fcDst);
            closeIgnoringException(fcSrc);
            //コピー先ファイルの最終更新日をソースファイルの最終更新日に合わせる
            destFile.setLastModified(sendFile.lastModified());
        }
    }

    /**
     * プロパティを読み込みキーから対応する値を取得する
     *
     * @param strFilePath 読み込むプロパティファイルのパス
     * @param strKey 取得したい値のキー
     * @return キーに対応した値
     * @throws SJcmdMappDkcSetException プロパティの読み込みに失敗した場合、渡された
     * キーがnullの場合
     */
    public static String getPropValue(String strFilePath, String strKey)
        throws SJcmdMappDkcSetException
    {
        //プロパティファイルの読み込み
        Properties prop = loadProperties(strFilePath);

        //パラメータチェック
        checkPropertiesParameter(prop);
        // The file must exist (otherwise 207500) and the key must not be null, and both checks run
        // after the file has been loaded.
        checkStringParameter(strKey);

        // Returned unchanged when the key is absent, so a missing key and a key with an empty
        // value both give an empty string.
        String strRet = "";

        // Only string-valued entries are listed by stringPropertyNames; because keys are unique,
        // at most one of them can match.
        for (String key : prop.stringPropertyNames()) {
            if(strKey.equals(key))
            {
                strRet = prop.getProperty(key);
            }
        }

        return strRet;
    }

    /**
     * プロパティファイルを読み込む
     *
     * @param strFilePath 読み込むプロパティファイルのパス
     * @return 読み込んだプロパティ内容
     * @throws SJcmdMappDkcSetException プロパティの読み込みに失敗した場合
     */
    public static Properties loadProperties(String strFilePath)
        throws SJcmdMappDkcSetException
    {
        //パラメータチェック
        checkStrExistFilePathParameter(strFilePath);

        return loadProperties(new File(strFilePath));
    }

    /**
     * プロパティファイルを読み込む
     *
     * @param file 読み込むプロパティファイル
     * @return 読み込んだプロパティ内容
     * @throws SJcmdMappDkcSetException プロパティの読み込みに失敗した場合
     */
    private static Properties loadProperties(File file)
        throws SJcmdMappDkcSetException
    {
        String LOG_METHOD = Thread.currentThread().getStackTrace()[1].getMethodName();

        //パラメータチェック
        checkFileParameter(file);

        Properties prop = new Properties();
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);

            // Properties.load reads the standard key=value format from a byte stream, decoding it
            // as ISO 8859-1 with backslash escapes.
            prop.load(fis);
        } catch (IOException e) {
            SJcLogUty.getLogger().error(
                LOG_MODULE,
                LOG_FUNCTION,
                LOG_METHOD,
                IOException.class.getSimpleName()
                + " is occurred",
                e);
            throw new SJcmdMappDkcSetException(SJcmdMappDkcSetException.MSG_207501);
        } finally {
            closeIgnoringException(fis);
        }
        return prop;
    }

    /**
     * 外部のコマンドラインプロセスを起動しコマンドを実行する
     *
     * @param strExtCommand 実行したい外部コマンド（プログラムと引数の並び）
     * @return コマンドの実行結果（先頭要素は戻り値）
     * @throws SJcmdMappDkcSetException 外部コマンドの実行に失敗した場合
     */
    public static ArrayList<String> execExtCommand(String[] strExtCommand)
        throws SJcmdMappDkcSetException
    {
        String LOG_METHOD = Thread.currentThread().getStackTrace()[1].getMethodName();

        //パラメータチェック
        checkNullParameter(strExtCommand);

        BufferedReader br = null;
        InputStream is = null;
        InputStream errIs = null;
        Process p = null;
        // Replaced by the list of standard output lines once the command has finished, with the
        // exit code inserted at index 0.
        ArrayList<String> retLines = new ArrayList<String>();

        try {
            // プロセス起動
            SJcLogUty.getLogger().info(
                LOG_MODULE, LOG_FUNCTION, LOG_METHOD,
                "External Command Execute Start");

            // Each element is passed as one argument, whatever spaces or special characters it holds.
            p = Runtime.getRuntime().exec(strExtCommand);

            is = p.getInputStream();
            errIs = p.getErrorStream();

            // 標準出力処理スレッド起動
            InputStreamThread inStreamThread =
                new InputStreamThread(is);

            // 標準エラー出力処理スレッド起動    
            InputStreamThread errInStreamThread =
                new InputStreamThread(errIs);

            // Both streams are read on their own threads while waitFor blocks, so a command that
            // fills an output pipe does not stall waiting for a reader.
            inStreamThread.start();
            errInStreamThread.start();

            // プロセス起動終了待ち
            int resultCode = p.waitFor();

            // 標準出力、標準エラー出力処理スレッド終了待ち
            inStreamThread.join();
            // Joining after waitFor ensures every output line is read before the list is used, and
            // the join also makes each thread's fields visible here.
            errInStreamThread.join();

            // スレッド内で発生したSJcmdMappDkcSetExceptionを再スロー
            SJcmdMappDkcSetException execIsErr = inStreamThread.getException();

            // A read failure on standard output is rethrown first; standard error is read only to
            // drain it, and its lines are never returned.
            if(execIsErr != null){
                throw execIsErr;
            }

            SJcmdMappDkcSetException execErrIsErr = errInStreamThread.getException();
            if(execErrIsErr != null){
                throw execErrIsErr;
            }

            // 標準出力結果取得
            retLines = inStreamThread.getStandardOut();
            // 標準戻り値を値格納
            retLines.add(0, String.valueOf(resultCode));

            // A command that prints "ok" and exits with 0 ends with ["0", "ok"] as its result.
            SJcLogUty.getLogger().info(
                LOG_MODULE, LOG_FUNCTION, LOG_METHOD,
                "External Command Execute End");
        } catch (InterruptedException e) {
            // Reached when this thread is interrupted in waitFor or join, which is how the timeout
            // task stops a command; the process is destroyed so it does not keep running on its
            // own.
            if(p != null){
                p.destroy();
            }
            SJcLogUty.getLogger().error(
                LOG_MODULE, LOG_FUNCTION, LOG_METHOD,
                InterruptedException.class.getSimpleName()
                + " is occurred",
                e);
            throw new SJcmdMappDkcSetException(SJcmdMappDkcSetException.MSG_207501);
        } catch (IOException e) {
            SJcLogUty.getLogger().error(
                LOG_MODULE, LOG_FUNCTION, LOG_METHOD,
                IOException.class.getSimpleName()
                + " is occurred",
                e);
            throw new SJcmdMappDkcSetException(SJcmdMappDkcSetException.MSG_207501);
        } finally {
            closeIgnoringException(br);
            closeIgnoringException(is);
            closeIgnoringException(errIs);
        }

        return retLines;
    }

    /**
     * 別スレッドで外部コマンドを呼び出し、結果を取得する
     *
     * @param strExtCommand 外部コマンド（引数なしのプログラム）
     * @return 外部コマンドの結果
     * @throws SJcmdMappDkcSetException 外部コマンドの実行に失敗した場合
     */
    public static ArrayList<String> execExtCommandThread(String strExtCommand) 
    throws SJcmdMappDkcSetException {
        // The single string becomes the whole program name with no arguments, and the wait is
        // limited to DEFAULT_TIMEOUT_MILLIS.
        ArrayList<String> retLines 
        = execExtCommandThread(new String[] {strExtCommand}, DEFAULT_TIMEOUT_MILLIS);
        return retLines;
    }

    /**
     * 別スレッドで外部コマンドを呼び出し、結果を取得する
     *
     * @param strExtCommand 外部コマンド（プログラムと引数の並び）
     * @param timeOut 外部コマンドのタイムアウト時間
     * @return 外部コマンドの結果
     * @throws SJcmdMappDkcSetException 外部コマンドの実行に失敗した場合
     */
    public static ArrayList<String> execExtCommandThread(
        String[] strExtCommand,
        long timeOut)
        throws SJcmdMappDkcSetException
    {
        String LOG_METHOD = Thread.currentThread().getStackTrace()[1].getMethodName();

        //パラメータチェック
        checkNullParameter(strExtCommand);

        ArrayList<String> retLines = new ArrayList<String>();

        // The command runs on a separate thread so that this thread can wait for it with a limit
        // and the timer can interrupt it.
        ExecExternalProcessThread processThread =
            new ExecExternalProcessThread(strExtCommand);

        // プロセス実行
        processThread.start();

        // プロセスタイムアウト用タイマー
        Timer watchTimer = new Timer();

        // プロセスタイムアウト用のタイマータスクスケジュール
        watchTimer.schedule(
            new ExecExternalProcessWatchThread(processThread),
            timeOut);

        // The timer task fires once, after timeOut milliseconds; it interrupts the worker, which
        // then records a 207504 failure before this join returns.
        try {
            // プロセスの終了待ち合わせ
            processThread.join();
        } catch (InterruptedException e) {
            SJcLogUty.getLogger().error(
                LOG_MODULE,
                LOG_FUNCTION,
                LOG_METHOD,
                InterruptedException.class.getSimpleName()
                + " is occurred",
                e);

            // Here the caller's own thread was interrupted while waiting, and that case fails with
            // 207500 rather than 207504.
            throw new SJcmdMappDkcSetException(SJcmdMappDkcSetException.MSG_207500);
        } finally {
            // Cancelling stops the timer's thread and keeps the task from firing after the command
            // has already finished.
            watchTimer.cancel();
        }

        // Because of the join above, the worker's exception and result fields are safe to read
        // here; a recorded failure is rethrown unchanged.
        SJcmdMappDkcSetException execErr = processThread.getException();

        if(execErr != null){
            throw execErr;
        }
        // 標準出力の取得
        retLines = processThread.getResultLines();
        // As with execExtCommand, index 0 holds the exit code and the output lines follow it.
        return retLines;
    }

    /**
     * 外部コマンドの実行結果の標準戻り値をチェックする
     *
     * @param resultLines 外部コマンドの実行結果
     * @throws SJcmdMappDkcSetException 外部コマンドの実行結果が「正常終了」以外のもの
     */
    public static void checkExtCommandResult(ArrayList<String> resultLines)
        throws SJcmdMappDkcSetException
    {
        boolean result = false;
        result = checkExtCommandReturnValue(resultLines);

        // Any non-zero code, for example "1", throws 207505, and a missing or non-numeric code
        // throws 207505 from getExtCommandReturnCode.
        if(!result)
        {
            throw new SJcmdMappDkcSetException(SJcmdMappDkcSetException.MSG_207505);
        }
        else
        {
            return;
        }
    }

    /**
     * 外部コマンドの実行結果の標準戻り値をチェックする
     *
     * @param resultLines 外部コマンドの実行結果
     * @return true:正常 false:異常
     */
    public static boolean checkExtCommandReturnValue(ArrayList<String> resultLines){
        String LOG_METHOD = Thread.currentThread().getStackTrace()[1].getMethodName();
        int resultCode = 0;

        resultCode = getExtCommandReturnCode(resultLines);

        // Only NORMAL_END (0) counts as success; any other code is logged and reported as false.
        if(resultCode != NORMAL_END)
        {
            SJcLogUty.getLogger().error(
                LOG_MODULE, LOG_FUNCTION, LOG_METHOD,
                "Command return code:" + resultCode);
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * 外部コマンドの実行結果から標準戻り値を取得する
     *
     * @param resultLines 外部コマンドの実行結果
     * @return 外部コマンドの標準戻り値
     * @throws SJcmdMappDkcSetException 実行結果が空、もしくは戻り値が数値でない場合
     */
    public static int getExtCommandReturnCode(ArrayList<String> resultLines)
            throws SJcmdMappDkcSetException {
        String LOG_METHOD = Thread.currentThread().getStackTrace()[1].getMethodName();
        int resultCode = 0;

        // A null list and an empty list fail the same way, because index 0 must hold the code.
        if(resultLines == null)
        {
            SJcLogUty.getLogger().error(
                LOG_MODULE, LOG_FUNCTION, LOG_METHOD,
                "Command return code is illegal");
            throw new SJcmdMappDkcSetException(SJcmdMappDkcSetException.MSG_207505);
        }
        else if(resultLines.size() == 0)
        {
            SJcLogUty.getLogger().error(
                LOG_MODULE, LOG_FUNCTION, LOG_METHOD,
                "Command return code is illegal");
            throw new SJcmdMappDkcSetException(SJcmdMappDkcSetException.MSG_207505);
        }
        else {
            // "0" parses to 0, while text such as "ok" throws NumberFormatException, which becomes
            // 207505.
            try {
                //コマンドの戻り値のみ取得
                resultCode = Integer.parseInt(resultLines.get(0));
            } catch (NumberFormatException e) {
                SJcLogUty.getLogger().error(
                    LOG_MODULE, LOG_FUNCTION, LOG_METHOD,
                    "Command return code is illegal");
                throw new SJcmdMappDkcSetException(SJcmdMappDkcSetException.MSG_207505);
            }
        }
        return resultCode;
    }
    /**
     * closeを行う（closeで発生した例外は無視）
     *
     * @param closeable closeを行いたいクラスのインスタンス
     */
    public static void closeIgnoringException(Closeable closeable){
        String LOG_METHOD = Thread.currentThread().getStackTrace()[1].getMethodName();
        //例外が発生しないように！
        if(closeable != null){
            try {
                closeable.close();
            } catch (IOException e) {
                SJcLogUty.getLogger().error(
                    LOG_MODULE, LOG_FUNCTION, LOG_METHOD,
                    "closeable close is falied",
                    e);
            }
        } else{
            // A null argument only logs a warning, so callers can pass variables that were never
            // opened.
            SJcLogUty.getLogger().warn(
                LOG_MODULE, LOG_FUNCTION, LOG_METHOD,
                "closeable is null");
        }
    }

    /**
     * ファイルインスタンスを渡された場合にnullチェックのみ行う
     *
     * @param file ファイルインスタンス
     * @throws SJcmdMappDkcSetException ファイルインスタンスがnullの場合
     */
    public static void checkFileParameter(File file) 
    throws SJcmdMappDkcSetException {
        checkNullParameter(file);
    }

    /**
     * プロパティインスタンスを渡された場合にnullチェックのみ行う
     *
     * @param prop プロパティインスタンス
     * @throws SJcmdMappDkcSetException プロパティインスタンスがnullの場合
     */
    public static void checkPropertiesParameter(Properties prop)
            throws SJcmdMappDkcSetException
    {
        checkNullParameter(prop);
    }

    /**
     * 文字列パスを渡され、ファイルが存在しているかチェックする
     *
     * @param strFilePath ファイルパス
     * @throws SJcmdMappDkcSetException ファイルパスがnull、もしくはファイルが存在し
     * ない場合
     */
    public static void checkStrExistFilePathParameter(String strFilePath)
            throws SJcmdMappDkcSetException
    {
        String LOG_METHOD = 
            Thread.currentThread().getStackTrace()[1].getMethodName();

        //文字列パラメータチェック
        checkStrFilePathParameter(strFilePath);

        // Only existence is checked, so a directory passes just as a file does.
        if(!(new File(strFilePath).exists()))
        {
            SJcLogUty.getLogger().error(
                LOG_MODULE, LOG_FUNCTION, LOG_METHOD,
                "file does not exist:" + strFilePath);
            throw new SJcmdMappDkcSetException(SJcmdMappDkcSetException.MSG_207500);
        }
    }

    /**
     * ファイルパス文字列を渡された場合にnullチェックし、文字列長が0では無いかのチェックを行う
     *
     * @param strFilePath ファイルパス文字列
     * @throws SJcmdMappDkcSetException ファイルパス文字列がnullもしくは文字列長が0
     */
    private static void checkStrFilePathParameter(String strFilePath)
            throws 
            SJcmdMappDkcSetException
    {
        String LOG_METHOD = Thread.currentThread().getStackTrace()[1].getMethodName();

        //文字列パラメータチェック
        checkStringParameter(strFilePath);

        // The null check above runs first, so length() is never called on null.
        if(strFilePath.length() == 0)
        {
            SJcLogUty.getLogger().error(
                LOG_MODULE, LOG_FUNCTION, LOG_METHOD,
                "strParam length is zero");
            throw new SJcmdMappDkcSetException(SJcmdMappDkcSetException.MSG_207500);
        }
    }

    private static void checkStringParameter(String strParam)
            throws SJcmdMappDkcSetException {
        //文字列のnullチェック
        checkNullParameter(strParam);
    }

    /**
     * パラメータのnullチェック
     *
     * @param param チェックしたいparameter
     * @throws SJcmdMappDkcSetException paramがnull
     */
    private static void checkNullParameter(Object param)
            throws SJcmdMappDkcSetException
    {
        String LOG_METHOD =
            Thread.currentThread().getStackTrace()[1].getMethodName();
        if(param == null)
        {
            SJcLogUty.getLogger().error(
                LOG_MODULE, LOG_FUNCTION, LOG_METHOD, "param is null");
            throw new SJcmdMappDkcSetException(SJcmdMappDkcSetException.MSG_207500);
        }
    }
    
    /**
     * メッセージをコンソールに出力する
     * @param strMessage
     */
    public static void outputMessage(String strMessage)
    {
        if(strMessage != null)
        {
            // "\\n" is the regex for a newline, so "a\nb" prints two lines; split drops trailing
            // empty pieces, and null prints nothing.
            String[] messageArray = strMessage.split("\\n");
            for(String message : messageArray)
            {
                System.out.println(message);
            }
        }
    }

    /**
     * ファイルパスからファイル名を取得する
     *
     * @param filePathName ファイルパス
     * @return ファイル名
     */
    public static String getFileName(String filePathName)
    {
        // Takes the last name element without touching the file system, for example "y.ini" from a
        // path ending in that name.
        File file = new File(filePathName);
        String fileName = file.getName();
        return fileName;
    }

    /**
     * 外部コマンドライン実行時の標準出力処理スレッド
     */
    private static class InputStreamThread extends Thread {
        private static final String LOG_FUNCTION_NAME =
            InputStreamThread.class.getSimpleName();

        // 標準出力の結果行格納
        private ArrayList<String> retLines = new ArrayList<String>();
        // 読み込むInputStream
        private InputStream is = null;

        /**
         * Stored so the starting thread can read it after join, because an exception thrown inside
         * run would not reach that thread.
         */
        private SJcmdMappDkcSetException exception = null;

        public InputStreamThread(InputStream is){
            this.is = is;
        }

        @Override
        public void run() {
            String LOG_METHOD =
                Thread.currentThread().getStackTrace()[1].getMethodName();

            BufferedReader br = null;

            try {
                String line = null;
                // ストリームの読み込み
                br = new BufferedReader(new InputStreamReader(is));

                // Every line is kept in order, including empty ones; only non-empty lines are
                // logged.
                while ((line = br.readLine()) != null) {
                    if(0 < line.length())
                    {
                        SJcLogUty.getLogger().info(
                            LOG_MODULE,
                            LOG_FUNCTION,
                            LOG_METHOD,
                            "execute result:" + line);
                    }
                    retLines.add(line);
                }
            } catch (IOException e) {
                SJcLogUty.getLogger().error(
                    LOG_MODULE,
                    LOG_FUNCTION_NAME,
                    LOG_METHOD,
                    IOException.class.getSimpleName()
                    + " is occurred",
                    e);
                // Lines read before the failure stay in retLines, and the reader is still closed
                // in the finally block.
                exception = new SJcmdMappDkcSetException(SJcmdMappDkcSetException.MSG_207505);
            } finally {
                closeIgnoringException(br);
            }
            return;
        }

        /**
         * 標準出力結果取得
         *
         * @return 標準出力の結果行
         */
        public ArrayList<String> getStandardOut(){
            return retLines;
        }

        public SJcmdMappDkcSetException getException(){
            return exception;
        }
    }

    /**
     * プロセスタイムアウト用タイマータスク
     */
    private static class ExecExternalProcessWatchThread extends TimerTask {
        private static final String LOG_FUNCTION_NAME
        = ExecExternalProcessWatchThread.class.getSimpleName();

        private ExecExternalProcessThread processThread = null;

        public ExecExternalProcessWatchThread(
            ExecExternalProcessThread processThread) {
            this.processThread = processThread;
        }

        @Override
        public void run() {
            String LOG_METHOD =
                Thread.currentThread().getStackTrace()[1].getMethodName();

            // The flag is set before the interrupt, so when the interrupted execExtCommand throws,
            // ExecExternalProcessThread already sees the timeout.
            SJcLogUty.getLogger().info(
                LOG_MODULE,
                LOG_FUNCTION_NAME,
                LOG_METHOD,
                "Start");

            // タイムアウトon
            processThread.setTimeout(true);
            // タイムアウト発生
            processThread.interrupt();

            SJcLogUty.getLogger().info(
                LOG_MODULE,
                LOG_FUNCTION_NAME,
                LOG_METHOD,
                "End");
        }
    }

    /**
     * 外部コマンドライン実行用スレッド
     */
    static class ExecExternalProcessThread extends Thread {
        private static final String LOG_FUNCTION_NAME =
            ExecExternalProcessThread.class.getSimpleName();

        private String[] cmd = null;
        /**
         * Stays an empty list when execExtCommand throws.
         */
        private ArrayList<String> resultLines = new ArrayList<String>();
        // 例外情報格納領域
        private SJcmdMappDkcSetException exception = null;

        // タイムアウトしたかどうか
        private boolean isTimeout = false;

        public ExecExternalProcessThread(String[] cmd) {
            this.cmd = cmd;
        }

        @Override
        public void run() {
            String LOG_METHOD =
                Thread.currentThread().getStackTrace()[1].getMethodName();

            try {
                resultLines = execExtCommand(cmd);
            } catch (SJcmdMappDkcSetException e) {
                // A failure that occurs after the watch task has set isTimeout becomes 207504 with
                // isDispSupervisor true; any other failure is kept exactly as thrown.
                if(isTimeout){
                    SJcLogUty.getLogger().error(
                        LOG_MODULE,
                        LOG_FUNCTION_NAME,
                        LOG_METHOD,
                        "Execute external process thread is timeout",
                        e);

                    // 例外コード変更
                    exception
                    = new SJcmdMappDkcSetException(SJcmdMappDkcSetException.MSG_207504, true);
                } else{
                    SJcLogUty.getLogger().error(
                        LOG_MODULE,
                        LOG_FUNCTION_NAME,
                        LOG_METHOD,
                        IOException.class.getSimpleName()
                        + " is occurred",
                        e);
                    exception = e;
                }
            }
        }

        public ArrayList<String> getResultLines(){
            return resultLines;
        }

        public SJcmdMappDkcSetException getException(){
            return exception;
        }

        public void setTimeout(boolean isTimeout){
            this.isTimeout = isTimeout;
        }
    }
}
