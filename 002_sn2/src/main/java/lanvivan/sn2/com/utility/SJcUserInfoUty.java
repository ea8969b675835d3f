/*
 * Runs user-account operations through static methods. Each write method (create, change auth
 * pattern, add or remove a group, change password, enable or disable, delete) runs argument checks
 * from SJcAccountChkUty and then hands the values and a resource lock ID to
 * SJcAccountFileUserInfo. The read methods return user names, user records or a password match
 * from that same class, and they take last login and logout times from the
 * SJbaseUserSessionManager singleton as formatted text. Every working public method follows one
 * frame: log Start, run its checks if it has any, delegate, log errors and pass them up as
 * SJcException, and log End in finally. The write methods are synchronized on the class, so at
 * most one synchronized method runs at a time, while the read methods are not synchronized.
 */
package lanvivan.sn2.com.utility;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import lanvivan.sn2.base.session.SJbaseUserSessionManager;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.account.SJcAccountConst;
import lanvivan.sn2.com.utility.account.SJcAccountFileUserInfo;
import lanvivan.sn2.com.utility.account.SJcUserInfoContainer;
import lanvivan.sn2.com.utility.account.exception.SJcFailDataException;

/*******************************************************************************
*  UserInfo操作ユーティリティ・クラス
*******************************************************************************/
public class SJcUserInfoUty
{
    // クラス名
    private static final String LOG_FUNCTION = "SJcUserInfoUty";
    /**
     * LOG_FUNCTION and LOG_TITLE hold the same class name. Every log call passes them as its first
     * two arguments, followed by the calling method's LOG_SUBTITLE.
     */
    private static final String LOG_TITLE = "SJcUserInfoUty";

    /**
     * A single static message buffer shared by every method. Each method overwrites it just before
     * the log call that reads it, so its value only matters between those two lines.
     */
    private static String szMsg = null;

    /**
     * コンストラクタ
     * 
    **/
    private SJcUserInfoUty()
    {

    }

    /**
     * ユーザを生成する
     * 
     * @param   szUserName  [I ]ユーザ名
     * @param   iAuthPtn    [I ]認証パターン
     * @param   szPassword  [I ]パスワード
     * @param   szGrpName   [I ]所属グループ名
     * @param   iEnable     [I ]有効/無効
     * @return nothing
     * @exception SJcException システム例外
     * 
    **/
    synchronized public static void createUser(
            String szUserName,
            int iAuthPtn,
            String szPassword,
            String[] szGrpName,
            int iEnable,
            long lRscLockID)
        throws SJcException
    {
        // Each method declares its own subtitle, so its Start, End and error lines can be told
        // apart from those of other methods in the log.
        final String LOG_SUBTITLE = "createUser";

        // The checks run in the order name, auth pattern, password, groups, enable flag. The first
        // check that throws ends the call, so SJcAccountFileUserInfo.createUser is reached only
        // after all of them pass.
        try {
            // The raw name goes into the Start line before any check runs, so a name that later
            // fails validation still shows up in the log.
            szMsg = "Start. <Key = " + szUserName + ">";
            SJcLogUty.getLogger().info(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, szMsg);

            // CHK：ユーザ名チェック
            SJcAccountChkUty.chkUserName(szUserName);

            // CHK：認証パターンチェック
            SJcAccountChkUty.chkAuthPtn(iAuthPtn);

            // CHK：パスワードチェック
            if (iAuthPtn == SJcAccountConst.INT_AUTHPTN_LOCAL){
                // Only local authentication stores a password, so only then is it checked. For any
                // other pattern, the value in szPassword is neither validated nor passed on,
                // because null is handed to the file layer instead.
                SJcAccountChkUty.chkPassword(szPassword);
            }

            // CHK：グループチェック
            SJcAccountChkUty.chkGrpName(szGrpName);

            // CHK：有効/無効指定チェック
            SJcAccountChkUty.chkEnable(iEnable);

            // 引数の整合性がとれたらアカウント情報管理ファイルに書き込む。
            if (iAuthPtn == SJcAccountConst.INT_AUTHPTN_LOCAL){
                // ローカル認証の場合、パスワード付きでアカウント情報管理ファイルに書き込む。
                SJcAccountFileUserInfo.createUser(szUserName, iAuthPtn, szPassword, szGrpName, iEnable, lRscLockID);

            } else {
                // ローカル以外の場合、パスワードなしでアカウント情報管理ファイルに書き込む。
                SJcAccountFileUserInfo.createUser(szUserName, iAuthPtn, null, szGrpName, iEnable, lRscLockID);

            }

        } catch (SJcException e) {
            // An SJcException from a check or from the file layer is logged at error level and
            // rethrown unchanged, so the caller receives the same object.
            SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "SJcException.", e);
            throw e;

        } catch (Exception e) {
            // Any other exception, checked or runtime, is logged here with its stack trace,
            // because only a fresh SJcException reaches the caller.
            SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "Exception.", e);
            throw new SJcException();

        } finally {
            // Runs on success and on every exception path, so each Start line is paired with an
            // End line.
            SJcLogUty.getLogger().info(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "End.");
        }
    }

    /**
     * ユーザの認証パターンを変更する
     * 
     * @param   szUserName [I ]ユーザ名
     * @param   iAuthPtn   [I ]認証パターン
     * @param   szPassword [I ]パスワード
     * @return nothing
     * @exception SJcException システム例外
     * 
    **/
    synchronized public static void setAuthPattern(
            String szUserName,
            int iAuthPtn,
            String szPassword,
            long lRscLockID)
        throws SJcException
    {
        final String LOG_SUBTITLE = "setAuthPattern";

        // Uses the same order as createUser but without the group and enable checks. Only the
        // name, pattern, password and lock ID are passed down; groups and the enabled state are
        // not inputs here.
        try {
            szMsg = "Start. <Key = " + szUserName + ">";
            SJcLogUty.getLogger().info(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, szMsg);

            // CHK：ユーザ名チェック
            SJcAccountChkUty.chkUserName(szUserName);

            // CHK：認証パターンチェック
            SJcAccountChkUty.chkAuthPtn(iAuthPtn);

            // CHK：パスワードチェック
            if (iAuthPtn == SJcAccountConst.INT_AUTHPTN_LOCAL) {
                // A switch to local authentication needs a password that passes chkPassword. A
                // switch to any other pattern hands null down even when szPassword is not null,
                // for example "x".
                SJcAccountChkUty.chkPassword(szPassword);
            }

            // 引数の整合性がとれたらアカウント情報管理ファイルに書き込む。
            if (iAuthPtn == SJcAccountConst.INT_AUTHPTN_LOCAL) {
                // ローカル認証の場合、パスワード付きでアカウント情報管理ファイルに書き込む。
                SJcAccountFileUserInfo.setAuthPattern(szUserName, iAuthPtn, szPassword, lRscLockID);

            } else {
                // ローカル以外の場合、パスワードなしでアカウント情報管理ファイルに書き込む。
                SJcAccountFileUserInfo.setAuthPattern(szUserName, iAuthPtn, null, lRscLockID);

            }

        } catch (SJcException e) {
            // Same error frame as createUser: SJcException is rethrown as is, and everything else
            // is replaced after logging.
            SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "SJcException.", e);
            throw e;

        } catch (Exception e) {
            SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "Exception.", e);
            throw new SJcException();

        } finally {
            SJcLogUty.getLogger().info(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "End.");
        }
    }

    /**
     * ユーザに所属グループを追加する
     * 
     * @param   szUserName [I ]ユーザ名
     * @param   szGrpName  [I ]所属グループ名
     * @return nothing
     * @exception SJcException システム例外
     * 
    **/
    synchronized public static void addUserGroup(
            String[] szUserName,
            String szGrpName,
            long lRscLockID)
        throws SJcException
    {
        final String LOG_SUBTITLE = "addUserGroup";

        // The user name array is checked only as a whole by chkEmptyException, not entry by entry
        // with chkUserName. The single group name goes through chkGrpName.
        try {
            // chgArray2Str joins the name array into one string, so a whole batch of users appears
            // in a single Start line.
            szMsg = "Start. <Key = " + SJcAccountChkUty.chgArray2Str(szUserName) + ">";
            SJcLogUty.getLogger().info(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, szMsg);

            // チェック：ユーザ名チェック
            SJcAccountChkUty.chkEmptyException(szUserName);

            // チェック：所属グループチェック
            SJcAccountChkUty.chkGrpName(szGrpName);

            // 引数の整合性がとれたらアカウント情報管理ファイルを検索して書き込む。
            SJcAccountFileUserInfo.addUserGroup(szUserName, szGrpName, lRscLockID);

        } catch (SJcFailDataException e) {
            // getFailData returns the names behind the failure. They are logged at warn level in
            // the same Key form as the input, then the exception is logged and rethrown unchanged.
            // This clause comes before the SJcException clause, so this type gets warn-level
            // logging instead of error-level.
            String[] szFail = e.getFailData();

            szMsg = "<Key = " + SJcAccountChkUty.chgArray2Str(szFail) + ">";
            SJcLogUty.getLogger().warn(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, szMsg);

            SJcLogUty.getLogger().warn(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "SJcFailDataException.", e);
            throw e;

        } catch (SJcException e) {
            SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "SJcException.", e);
            throw e;

        } catch (Exception e) {
            // Unexpected exceptions from the array join, the checks or the file layer all end
            // here.
            SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "Exception.", e);
            throw new SJcException();

        } finally {
            SJcLogUty.getLogger().info(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "End.");
        }
    }

    /**
     * ユーザから所属グループを削除する
     * 
     * @param   szUserName [I ]ユーザ名
     * @param   szGrpName  [I ]所属グループ名
     * @return nothing
     * @exception SJcException システム例外
     * 
    **/
    synchronized public static void removeUserGroup(
            String[] szUserName,
            String szGrpName,
            long lRscLockID)
        throws SJcException
    {
        final String LOG_SUBTITLE = "removeUserGroup";

        // Mirrors addUserGroup. One group name is applied to every user in the array, and the work
        // of finding and updating each user is left to SJcAccountFileUserInfo.removeUserGroup.
        try {
            szMsg = "Start. <Key = " + SJcAccountChkUty.chgArray2Str(szUserName) + ">";
            SJcLogUty.getLogger().info(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, szMsg);

            // チェック：ユーザ名チェック
            SJcAccountChkUty.chkEmptyException(szUserName);

            // チェック：所属グループチェック
            SJcAccountChkUty.chkGrpName(szGrpName);

            // 引数の整合性がとれたらアカウント情報管理ファイルを検索して書き込む。
            SJcAccountFileUserInfo.removeUserGroup(szUserName, szGrpName, lRscLockID);

        } catch (SJcFailDataException e) {
            // The failure data is logged before the exception itself, so the names appear on their
            // own warn line ahead of the stack trace.
            String[] szFail = e.getFailData();

            szMsg = "<Key = " + SJcAccountChkUty.chgArray2Str(szFail) + ">";
            SJcLogUty.getLogger().warn(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, szMsg);

            SJcLogUty.getLogger().warn(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "SJcFailDataException.", e);
            throw e;

        } catch (SJcException e) {
            SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "SJcException.", e);
            throw e;

        } catch (Exception e) {
            SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "Exception.", e);
            throw new SJcException();

        } finally {
            SJcLogUty.getLogger().info(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "End.");
        }
    }

    /**
     * ユーザのパスワードを変更する(パスワードチェックあり)
     * 
     * @param   szUserName    [I ]ユーザ名
     * @param   szNowPassword [I ]旧パスワード
     * @param   szNewPassword [I ]新パスワード
     * @return nothing
     * @exception SJcException システム例外
     * 
    **/
    synchronized public static void setPasswordWithCheck(
            String szUserName,
            String szNowPassword,
            String szNewPassword,
            long lRscLockID)
        throws SJcException
    {
        final String LOG_SUBTITLE = "setPasswordWithCheck";

        // Both the current and the new password go through the same chkPassword rule. If that rule
        // rejects the current password, the call ends before SJcAccountFileUserInfo.setPassword is
        // reached.
        try {
            szMsg = "Start. <Key = " + szUserName + ">";
            SJcLogUty.getLogger().info(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, szMsg);

            // CHK：ユーザ名チェック
            SJcAccountChkUty.chkUserName(szUserName);

            // CHK：パスワードチェック
            SJcAccountChkUty.chkPassword(szNowPassword);

            // CHK：パスワードチェック
            SJcAccountChkUty.chkPassword(szNewPassword);

            // 引数の整合性がとれたらアカウント情報管理ファイルに書き込む。
            SJcAccountFileUserInfo.setPassword(szUserName, szNowPassword, szNewPassword, lRscLockID);

        } catch (SJcException e) {
            // A failure inside the file layer's password update surfaces here and is rethrown to
            // the caller unchanged.
            SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "SJcException.", e);
            throw e;

        } catch (Exception e) {
            SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "Exception.", e);
            throw new SJcException();

        } finally {
            SJcLogUty.getLogger().info(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "End.");
        }
    }

    /**
     * ユーザのパスワードを変更する(パスワードチェックなし)
     * 
     * @param   szUserName    [I ]ユーザ名
     * @param   szNewPassword [I ]新パスワード
     * @return nothing
     * @exception SJcException システム例外
     * 
    **/
    synchronized public static void setPassword(
            String szUserName,
            String szNewPassword,
            long lRscLockID)
        throws SJcException
    {
        final String LOG_SUBTITLE = "setPassword";

        // Calls the same SJcAccountFileUserInfo.setPassword as setPasswordWithCheck. The only
        // difference in the call is null in place of the current password.
        try {
            szMsg = "Start. <Key = " + szUserName + ">";
            SJcLogUty.getLogger().info(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, szMsg);

            // CHK：ユーザ名チェック
            SJcAccountChkUty.chkUserName(szUserName);

            // CHK：パスワードチェック
            SJcAccountChkUty.chkPassword(szNewPassword);

            // 引数の整合性がとれたらアカウント情報管理ファイルに書き込む。
            SJcAccountFileUserInfo.setPassword(szUserName, null, szNewPassword, lRscLockID);

        } catch (SJcException e) {
            // Logged at error level like the other write methods, even though this path takes no
            // current password.
            SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "SJcException.", e);
            throw e;

        } catch (Exception e) {
            SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "Exception.", e);
            throw new SJcException();

        } finally {
            SJcLogUty.getLogger().info(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "End.");
        }
    }

    /**
     * ユーザの有効/無効を切替える
     * 
     * @param   szUserName [I ]ユーザ名
     * @param   bFlg       [I ]true(有効),false(無効)
     * @return nothing
     * @exception SJcException システム例外
     * 
    **/
    synchronized public static void setEnableDisable(
            String[] szUserName,
            boolean bFlg,
            long lRscLockID)
        throws SJcException
    {
        final String LOG_SUBTITLE = "setEnableDisable";

        // A single flag is applied to every name in the array. Only array emptiness is checked
        // here before the file layer searches for each user.
        try {
            szMsg = "Start. <Key = " + SJcAccountChkUty.chgArray2Str(szUserName) + ">";
            SJcLogUty.getLogger().info(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, szMsg);

            // CHK：ユーザ名チェック
            SJcAccountChkUty.chkEmptyException(szUserName);

            // 引数の整合性がとれたらアカウント情報管理ファイルを検索して書き込む。
            SJcAccountFileUserInfo.setEnableDisable(szUserName, bFlg, lRscLockID);

        } catch (SJcFailDataException e) {
            // Names reported through getFailData are logged as one Key line before the exception
            // is passed on.
            String[] szFail = e.getFailData();

            szMsg = "<Key = " + SJcAccountChkUty.chgArray2Str(szFail) + ">";
            SJcLogUty.getLogger().warn(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, szMsg);

            SJcLogUty.getLogger().warn(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "SJcFailDataException.", e);
            throw e;

        } catch (SJcException e) {
            SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "SJcException.", e);
            throw e;

        } catch (Exception e) {
            SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "Exception.", e);
            throw new SJcException();

        } finally {
            SJcLogUty.getLogger().info(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "End.");
        }
    }

    /**
     * ユーザを削除する
     * 
     * @param   szUserName [I ]ユーザ名
     * @return nothing
     * @exception SJcException システム例外
     * 
    **/
    synchronized public static void deleteUser(
            String[] szUserName,
            long lRscLockID)
        throws SJcException
    {
        final String LOG_SUBTITLE = "deleteUser";

        // The whole name array goes to SJcAccountFileUserInfo.deleteUser in one call with the lock
        // ID. Apart from chkEmptyException, no check is made per name at this level.
        try {
            szMsg = "Start. <Key = " + SJcAccountChkUty.chgArray2Str(szUserName) + ">";
            SJcLogUty.getLogger().info(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, szMsg);

            // CHK：ユーザ名チェック
            SJcAccountChkUty.chkEmptyException(szUserName);

            // 引数の整合性がとれたらアカウント情報管理ファイルを検索して書き込む。
            SJcAccountFileUserInfo.deleteUser(szUserName, lRscLockID);

        } catch (SJcFailDataException e) {
            // The warn logging mirrors the other batch methods, so failed names from a delete are
            // logged in the same form.
            String[] szFail = e.getFailData();

            szMsg = "<Key = " + SJcAccountChkUty.chgArray2Str(szFail) + ">";
            SJcLogUty.getLogger().warn(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, szMsg);

            SJcLogUty.getLogger().warn(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "SJcFailDataException.", e);
            throw e;

        } catch (SJcException e) {
            SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "SJcException.", e);
            throw e;

        } catch (Exception e) {
            SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "Exception.", e);
            throw new SJcException();

        } finally {
            SJcLogUty.getLogger().info(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "End.");
        }
    }

    /**
     * ユーザを検索する(全ユーザ)
     * 
     * @param   nothing
     * @return  String[] ユーザ名配列
     * @exception SJcException システム例外
     * 
    **/
    public static String[] getAllUser()
        throws SJcException
    {
        final String LOG_SUBTITLE = "getAllUser";

        // Read methods log at debug level, while write methods log at info. This one runs no
        // checks and returns the file layer's array as is.
        try {
            szMsg = "Start.";
            SJcLogUty.getLogger().debug(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, szMsg);

            // 全ユーザ情報の取得を行う。
            String[] szRet = SJcAccountFileUserInfo.getAllUser();

            return szRet;

        } catch (SJcException e) {
            SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "SJcException.", e);
            throw e;

        } catch (Exception e) {
            SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "Exception.", e);
            throw new SJcException();

        } finally {
            SJcLogUty.getLogger().debug(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "End.");
        }
    }

    /**
     * ユーザの情報(有効・無効、認証ﾊﾟﾀ、グループ)を取得する。
     * 
     * @param   szUserName String[] ユーザ名配列
     * @return  SJcUserInfoContainer[] ユーザ情報
     * @exception SJcException システム例外
     * 
    **/
    public static SJcUserInfoContainer[] getUserInfo(
            String[] szUserName)
        throws SJcException
    {
        final String LOG_SUBTITLE = "getUserInfo";

        // Fetches the account records, then adds session times to them. It is not synchronized, so
        // it can run while a write method holds the class lock.
        try {
            szMsg = "Start. <Key = " + SJcAccountChkUty.chgArray2Str(szUserName) + ">";
            SJcLogUty.getLogger().debug(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, szMsg);

            // CHK：ユーザ名チェック
            SJcAccountChkUty.chkEmptyException(szUserName);

            // アカウント情報管理ファイルからユーザ情報を取得する。
            SJcUserInfoContainer[] clsUserInfo = SJcAccountFileUserInfo.getUserInfo(szUserName);

            // The loop is bounded by the input name count, and result entry i is paired with
            // szUserName[i]. The file layer's array must therefore line up with the input and be
            // at least as long. For example, with names {"a","b"} and a result {info, null}, only
            // info gets times and the null for "b" is returned as it is.
            for (int i = 0; i < szUserName.length; i++) {
                // 取得したユーザ情報に最終ログイン時刻を追加する。取得できない場合はNULLをセットする。
                if (clsUserInfo[i] != null) {
                    // The times come from the local-auth helpers, so they are looked up under base
                    // "AuthLocal". Either time can be null when there is no session manager or no
                    // record.
                    clsUserInfo[i].setLoginTime(getLoginTimeData(szUserName[i]));
                    clsUserInfo[i].setLogoutTime(getLogoutTimeData(szUserName[i]));
                }
            }

            return clsUserInfo;

        } catch (SJcException e) {
            SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "SJcException.", e);
            throw e;

        } catch (Exception e) {
            SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "Exception.", e);
            throw new SJcException();

        } finally {
            SJcLogUty.getLogger().debug(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "End.");
        }
    }

    /**
     * ユーザの最終ログイン時刻(ローカル)を取得する。
     * 
     * @param   szUserName String ユーザ名
     * @return  String 最終ログイン時刻
     * @exception SJcException システム例外
     * 
    **/
    public static String getLoginTime(String szUserName)
        throws SJcException
    {
        final String LOG_SUBTITLE = "getLoginTime";

        // chkUserName runs before any lookup. Without a base name, the lookup uses the local
        // authentication base.
        try {
            szMsg = "Start. <Key = " + szUserName + ">";
            SJcLogUty.getLogger().debug(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, szMsg);

            // CHK:ユーザ名
            SJcAccountChkUty.chkUserName(szUserName);

            // 最終ログイン日時の取得を行う。
            String szRet = getLoginTimeData(szUserName);

            return szRet;

        } catch (SJcException e) {
            SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "SJcException.", e);
            throw e;

        } catch (Exception e) {
            SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "Exception.", e);
            throw new SJcException();

        } finally {
            SJcLogUty.getLogger().debug(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "End.");
        }
    }

    /**
     * ユーザの最終ログイン時刻(指定認証パターン)を取得する。
     * 
     * @param   szUserName String ユーザ名
     * @param   szBaseName String 認証パターン
     * @return  String 最終ログイン時刻
     * @exception SJcException システム例外
     * 
    **/
    public static String getLoginTime(
            String szUserName,
            String szBaseName)
        throws SJcException
    {
        final String LOG_SUBTITLE = "getLoginTime";

        // The base name only has to pass chkEmptyException before it becomes the second part of
        // the unique user ID used as the session key.
        try {
            szMsg = "Start. <Key = " + szUserName + ", " + szBaseName + ">";
            SJcLogUty.getLogger().debug(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, szMsg);

            // CHK:ユーザ名
            SJcAccountChkUty.chkUserName(szUserName);

            // CHK:ベース名
            SJcAccountChkUty.chkEmptyException(szBaseName);

            // 最終ログイン日時の取得を行う。
            String szRet = getLoginTimeData(szUserName, szBaseName);

            return szRet;

        } catch (SJcException e) {
            SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "SJcException.", e);
            throw e;

        } catch (Exception e) {
            SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "Exception.", e);
            throw new SJcException();

        } finally {
            SJcLogUty.getLogger().debug(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "End.");
        }
    }

    /**
     * ユーザの最終ログアウト時刻(ローカル)を取得する。
     * 
     * @param   szUserName String ユーザ名
     * @return  String 最終ログアウト時刻
     * @exception SJcException システム例外
     * 
    **/
    public static String getLogoutTime(
            String szUserName)
        throws SJcException
    {
        final String LOG_SUBTITLE = "getLogoutTime";

        // Same path as getLoginTime(String), but it reads the last logout time instead of the last
        // login time.
        try {
            szMsg = "Start. <Key = " + szUserName + ">";
            SJcLogUty.getLogger().debug(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, szMsg);

            // CHK:ユーザ名
            SJcAccountChkUty.chkUserName(szUserName);

            // 最終ログアウト日時の取得を行う。
            String szRet = getLogoutTimeData(szUserName);

            return szRet;

        } catch (SJcException e) {
            SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "SJcException.", e);
            throw e;

        } catch (Exception e) {
            SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "Exception.", e);
            throw new SJcException();

        } finally {
            SJcLogUty.getLogger().debug(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "End.");
        }
    }

    /**
     * ユーザの最終ログアウト時刻(指定認証パターン)を取得する。
     * 
     * @param   szUserName String ユーザ名
     * @param   szBaseName String 認証ﾊﾟﾀｰﾝ
     * @return  String 最終ログアウト時刻
     * @exception SJcException システム例外
     * 
    **/
    public static String getLogoutTime(
            String szUserName,
            String szBaseName)
        throws SJcException
    {
        final String LOG_SUBTITLE = "getLogoutTime";

        // Checks the name and base name, then reads the last logout time stored under the ID built
        // from both.
        try {
            szMsg = "Start. <Key = " + szUserName + ", " + szBaseName + ">";
            SJcLogUty.getLogger().debug(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, szMsg);

            // CHK:ユーザ名
            SJcAccountChkUty.chkUserName(szUserName);

            // CHK:ベース名
            SJcAccountChkUty.chkEmptyException(szBaseName);

            // 最終ログアウト日時の取得を行う。
            String szRet = getLogoutTimeData(szUserName, szBaseName);

            return szRet;

        } catch (SJcException e) {
            SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "SJcException.", e);
            throw e;

        } catch (Exception e) {
            SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "Exception.", e);
            throw new SJcException();

        } finally {
            SJcLogUty.getLogger().debug(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "End.");
        }
    }

    /* ユーザのログイン時刻(ローカル)を取得する。*/
    private static String getLoginTimeData(
            String szUserName)
        throws SJcException
    {
        // The session manager is fetched from SJcSingletonManagerUty on every call. If none is
        // available, the result is null rather than an exception.
        SJbaseUserSessionManager clsSesMgr = (SJbaseUserSessionManager)
        SJcSingletonManagerUty.getInstance(SJbaseUserSessionManager.class);
        if (clsSesMgr == null) return null;

        // The session key is built from the user name and the fixed base "AuthLocal". The
        // two-argument helper therefore makes the identical call when given "AuthLocal".
        String szUserID = SJcUserUniqIDUty.getUserUniqID(szUserName, "AuthLocal");

        // -1 is treated as no login recorded and leaves the result null. Any other value is
        // formatted as epoch milliseconds.
        long lgRet = clsSesMgr.getLastLoginTime(szUserID);

        String szRet = null;
        if (lgRet != -1) {
            // DateFormat.format accepts the boxed long as milliseconds since the epoch. The
            // pattern gives 14 digits, year through second, in the JVM default time zone, so one
            // second past midnight ends in 000001. A new formatter per call means no
            // SimpleDateFormat instance, which keeps state while formatting, is shared between
            // threads.
            DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            szRet = format.format(lgRet);
        }

        return szRet;
    }

    /* ユーザのログイン時刻(指定認証パターン)を取得する。*/
    private static String getLoginTimeData(
            String szUserName,
            String szBaseName)
        throws SJcException
    {
        SJbaseUserSessionManager clsSesMgr = (SJbaseUserSessionManager)
            SJcSingletonManagerUty.getInstance(SJbaseUserSessionManager.class);
        if (clsSesMgr == null) return null;

        // The caller's base name replaces "AuthLocal", so the same user name can have a separate
        // last login time under each base.
        String szUserID = SJcUserUniqIDUty.getUserUniqID(szUserName, szBaseName);

        long lgRet = clsSesMgr.getLastLoginTime(szUserID);

        String szRet = null;
        // Uses the same -1 rule and the same 14-digit format as the local version.
        if (lgRet != -1) {
            DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            szRet = format.format(lgRet);
        }

        return szRet;
    }

    /* ユーザのログアウト時刻(ローカル)を取得する。*/
    private static String getLogoutTimeData(
            String szUserName)
        throws SJcException
    {
        SJbaseUserSessionManager clsSesMgr = (SJbaseUserSessionManager)
            SJcSingletonManagerUty.getInstance(SJbaseUserSessionManager.class);
        if (clsSesMgr == null) return null;

        // Built exactly as in getLoginTimeData, so login and logout times for a user are read
        // under the same key.
        String szUserID = SJcUserUniqIDUty.getUserUniqID(szUserName, "AuthLocal");

        // The manager's logout record is read, and -1 again means none.
        long lgRet = clsSesMgr.getLastLogoutTime(szUserID);

        String szRet = null;
        if (lgRet != -1) {
            DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            szRet = format.format(lgRet);
        }

        return szRet;
    }

    /* ユーザのログアウト時刻(指定認証パターン)を取得する。*/
    private static String getLogoutTimeData(
            String szUserName,
            String szBaseName)
        throws SJcException
    {
        SJbaseUserSessionManager clsSesMgr = (SJbaseUserSessionManager)
            SJcSingletonManagerUty.getInstance(SJbaseUserSessionManager.class);
        if (clsSesMgr == null) return null;

        // The key is built from the caller's base name, as in the two-argument login helper.
        String szUserID = SJcUserUniqIDUty.getUserUniqID(szUserName, szBaseName);

        long lgRet = clsSesMgr.getLastLogoutTime(szUserID);

        String szRet = null;
        // A missing logout record stays null, and the caller passes that null through unchanged.
        if (lgRet != -1) {
            DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            szRet = format.format(lgRet);
        }

        return szRet;
    }

    /**
     * ユーザのパスワードチェックを行う。
     * @param    szUserName [I ]ユーザ名
     * @param    szPassword [I ]パスワード
     * @return   true:一致 false:不一致
     * @exception SJcException システム例外
     */
    public static boolean checkPassword(
            String szUserName,
            String szPassword)
        throws SJcException
    {
        final String LOG_SUBTITLE = "checkPassword";

        // Not synchronized, and logged at debug level. The file layer's boolean is returned
        // directly, while input rejected by the checks ends in SJcException rather than a false
        // return.
        try {
            szMsg = "Start. <Key = " + szUserName + ">";
            SJcLogUty.getLogger().debug(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, szMsg);

            // CHK：ユーザ名チェック
            SJcAccountChkUty.chkUserName(szUserName);

            // CHK：パスワードチェック
            SJcAccountChkUty.chkPassword(szPassword);

            // 引数の整合性がとれたらアカウント情報管理ファイルを検索してパスワードの確認チェックをする。
            boolean bRet = SJcAccountFileUserInfo.checkPassword(szUserName, szPassword);

            return bRet;

        } catch (SJcException e) {
            // An SJcException from the checks or from the password lookup is logged and rethrown
            // as is.
            SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "SJcException.", e);
            throw e;

        } catch (Exception e) {
            SJcLogUty.getLogger().error(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "Exception.", e);
            throw new SJcException();

        } finally {
            SJcLogUty.getLogger().debug(LOG_TITLE, LOG_FUNCTION, LOG_SUBTITLE, "End.");
        }
    }

    /**
     * The body is empty: this overload neither checks nor writes anything and returns normally.
     * The overload that takes lRscLockID does the work.
     */
    @Deprecated
    synchronized public static void createUser(
            String szUserName,
            int iAuthPtn,
            String szPassword,
            String[] szGrpName,
            int iEnable)
        throws SJcException
    {
    }

    /**
     * Empty body: the auth pattern is not changed, and the call returns normally.
     */
    @Deprecated
    synchronized public static void setAuthPattern(
            String szUserName,
            int iAuthPtn,
            String szPassword)
        throws SJcException
    {
    }

    /**
     * Empty body, with no lock ID parameter. It returns without touching any user's groups.
     */
    @Deprecated
    synchronized public static void setUserGroup(
            String szUserName,
            String[] szGrpName)
        throws SJcException
    {
    }

    /**
     * Empty body: the lock-ID overload of addUserGroup does the work.
     */
    @Deprecated
    synchronized public static void addUserGroup(
            String[] szUserName,
            String szGrpName)
        throws SJcException
    {
    }

    /**
     * Empty body: the lock-ID overload of removeUserGroup does the work.
     */
    @Deprecated
    synchronized public static void removeUserGroup(
            String[] szUserName,
            String szGrpName)
        throws SJcException
    {
    }

    /**
     * Empty body: no password is compared or stored.
     */
    @Deprecated
    synchronized public static void setPasswordWithCheck(
            String szUserName,
            String szNowPassword,
            String szNewPassword)
        throws SJcException
    {
    }

    /**
     * Empty body: no password is stored.
     */
    @Deprecated
    synchronized public static void setPassword(
            String szUserName,
            String szNewPassword)
        throws SJcException
    {
    }

    /**
     * Empty body: the enabled state of the listed users is not changed.
     */
    @Deprecated
    synchronized public static void setEnableDisable(
            String[] szUserName,
            boolean bFlg)
        throws SJcException
    {
    }

    /**
     * Empty body, with the same parameters as setEnableDisable without a lock ID.
     */
    @Deprecated
    synchronized public static void setEnableDisableEx(
            String[] szUserName,
            boolean bFlg)
        throws SJcException
    {
    }

    /**
     * Empty body: no user is removed.
     */
    @Deprecated
    synchronized public static void deleteUser(
            String[] szUserName)
        throws SJcException
    {
    }

    /**
     * Returns false for every input, without consulting the account file.
     */
    @Deprecated
    public static boolean isExistUser(String szUserName)
        throws SJcException
    {
        return false;
    }

    /**
     * Returns false on every call.
     */
    @Deprecated
    static public boolean isMaximumUser()
        throws SJcException
    {
        return false;
    }

    /**
     * Returns false for any user and group list.
     */
    @Deprecated
    static public boolean isExecuteUpdate(
            String szUserName,
            String[] szGrpName)
        throws SJcException
    {
        return false;
    }

    /**
     * Empty body with a void return, so it gives its caller no result.
     */
    @Deprecated
    static public void isExecuteGroupDel(
            String[] szUserName,
            String szGrpName)
        throws SJcException
    {
    }

    /**
     * Returns false for any name array.
     */
    @Deprecated
    static public boolean isExecuteDel(
            String[] szUserName)
        throws SJcException
    {
        return false;
    }

    /**
     * Returns false for any user name.
     */
    @Deprecated
    public static boolean isTypeBuildin(String szUserName)
        throws SJcException
    {
        return false;
    }

    /**
     * Returns false for any user name, like isTypeBuildin.
     */
    @Deprecated
    public static boolean isTypeUser(String szUserName)
        throws SJcException
    {
        return false;
    }

}
