/*
 * Static wrappers over account-service RMI calls for users: create, change authentication or
 * password, add or remove group membership, enable or disable, delete, list, bulk read, and
 * password check. Each method builds a request through a new SJcRmiAccess with a function ID,
 * fills User, Users or UserGroup fields, invokes it and turns ErrorInfo into a typed exception
 * chosen by the second MessageId entry. Update calls pass the caller's resource lock ID. Reads
 * pass true and lock ID 0. The bulk update calls treat ErrorCode 7000 as a partial failure and
 * report the failed names by pairing response entries with request names by index.
 */
package lanvivan.sn2.com.utility.account;

import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.account.exception.SJcCommunicationErrorException;
import lanvivan.sn2.com.utility.account.exception.SJcExistDataException;
import lanvivan.sn2.com.utility.account.exception.SJcFailDataException;
import lanvivan.sn2.com.utility.account.exception.SJcInvalidDataException;
import lanvivan.sn2.com.utility.account.exception.SJcMaxCreateException;
import lanvivan.sn2.com.utility.account.exception.SJcNoMatchDataException;
import lanvivan.sn2.com.utility.account.exception.SJcNotFoundGroupException;
import lanvivan.sn2.com.utility.account.exception.SJcNotFoundUserException;
import lanvivan.sn2.com.utility.account.exception.SJcParamErrorException;
import lanvivan.sn2.com.utility.account.exception.SJcTypeErrorException;

/**
 * UserInfo情報を扱うクラスです。
 * 
 *
 */
public class SJcAccountFileUserInfo extends SJcAccountFileManage {
    /** ユーザ最大数 */
    private int m_iMaxCount = SJcEnvUty.getProperty2int("SN_ACCOUNT_MAX_USER", 512);

    /**
     * コンストラクタ
     */
    public SJcAccountFileUserInfo() {
        super("UserInfo");
    }

    /**
     * ユーザを追加します。
     * 
     * @param szUserName 新規ユーザ名
     * @param iAuthPtn 認証方法
     * @param szPassword パスワード
     * @param szGrpName グループ名配列
     * @param iEnable アカウント状態
     * @param lRscLockID ユーザ情報リソースのロックID
     * @throws Exception Exception
     */
    public static void createUser(String szUserName, int iAuthPtn, String szPassword, String[] szGrpName, int iEnable,
            long lRscLockID) throws Exception {
        SJcRmiAccess rmiAccess = new SJcRmiAccess();
        // Update calls pass false plus the caller's lock ID, unlike the reads below, which pass
        // true and 0.
        SanRequest req = rmiAccess.getSanRequest(false, "ACCcreateUser", lRscLockID);

        SanObject reqUser = req.newObj("User");
        reqUser.putString("Name", szUserName);
        reqUser.putInt("Authentication", iAuthPtn);
        // A null password leaves the Password field out of the request; it does not send an empty
        // value.
        if (szPassword != null) {
            reqUser.putString("Password", szPassword);
        }
        SanList userGroups = reqUser.newList("UserGroups");
        // szGrpName must not be null. An empty array sends an empty UserGroups list.
        for (int i = 0; i < szGrpName.length; i++) {
            SanObject userGroup = userGroups.addObj();
            userGroup.putString("Name", szGrpName[i]);
        }
        // Any nonzero iEnable enables the account. For example, 2 maps to true and only 0 maps to
        // false.
        reqUser.putBoolean("AccountStatus", iEnable == 0 ? false : true);

        // RMI実行
        SanResponse resSan = rmiAccess.invoke();

        SanObject errorInfo = resSan.getObj("ErrorInfo");
        int errorCode = errorInfo.getInt("ErrorCode");
        if (errorCode != 0) {
            int[] messageId = errorInfo.getIntArray("MessageId");
            // Index 1 of MessageId selects the exception, so the array needs at least two entries.
            // Codes not listed fall to the default SJcException.
            switch (messageId[1]) {
            case 105212:
                throw new SJcParamErrorException(); // param
            case 105219:
                throw new SJcParamErrorException(); // param
            case 106043:
                throw new SJcMaxCreateException(); // data
            case 106044:
                throw new SJcExistDataException(); // data
            case 106061:
                throw new SJcParamErrorException(); // param
            case 106200:
                throw new SJcParamErrorException(); // param
            case 205002:
                throw new SJcNotFoundGroupException(); // data
            case 207005:
                // This case is the only one that passes the message number on to its exception.
                throw new SJcInvalidDataException(207005); // data
            case 207007:
                throw new SJcException(); // system
            case 207008:
                throw new SJcException(); // system
            case 208001:
                throw new SJcCommunicationErrorException(); // comm
            default:
                throw new SJcException(); // system
            }
        }
    }

    /**
     * ユーザの認証方法を変更します。
     * 
     * @param szUserName ユーザ名
     * @param iAuthPtn 認証方法
     * @param szPassword パスワード
     * @param lRscLockID ユーザ情報リソースのロックID
     * @throws Exception Exception
     */
    public static void setAuthPattern(String szUserName, int iAuthPtn, String szPassword, long lRscLockID)
            throws Exception {
        SJcRmiAccess rmiAccess = new SJcRmiAccess();
        // Uses the same User object shape as createUser but sends only the name, authentication
        // and optional password.
        SanRequest req = rmiAccess.getSanRequest(false, "ACCupdateUserAuthentication", lRscLockID);

        SanObject reqUser = req.newObj("User");
        reqUser.putString("Name", szUserName);
        reqUser.putInt("Authentication", iAuthPtn);
        // As in createUser, a null password is left out of the request.
        if (szPassword != null) {
            reqUser.putString("Password", szPassword);
        }

        // RMI実行
        SanResponse resSan = rmiAccess.invoke();

        SanObject errorInfo = resSan.getObj("ErrorInfo");
        int errorCode = errorInfo.getInt("ErrorCode");
        if (errorCode != 0) {
            int[] messageId = errorInfo.getIntArray("MessageId");
            // Compared with createUser, this adds 205003 for a missing user and 207002 for a type
            // error, and has no group or limit cases.
            switch (messageId[1]) {
            case 105212:
                throw new SJcParamErrorException(); // param
            case 105219:
                throw new SJcParamErrorException(); // param
            case 106200:
                throw new SJcParamErrorException(); // param
            case 205003:
                throw new SJcNotFoundUserException(); // data
            case 207002:
                throw new SJcTypeErrorException(); // data
            case 207005:
                throw new SJcInvalidDataException(207005); // data
            case 207007:
                throw new SJcException(); // system
            case 207008:
                throw new SJcException(); // system
            case 208001:
                throw new SJcCommunicationErrorException(); // comm
            default:
                throw new SJcException(); // system
            }
        }
    }

    /**
     * ユーザにグループを登録します。
     * 
     * @param szUserName ユーザ名の配列
     * @param szGrpName グループ名
     * @param lRscLockID ユーザ情報リソースのロックID
     * @throws Exception Exception
     */
    public static void addUserGroup(String[] szUserName, String szGrpName, long lRscLockID) throws Exception {
        SJcRmiAccess rmiAccess = new SJcRmiAccess();
        SanRequest req = rmiAccess.getSanRequest(false, "ACCaddUsersToUserGroup", lRscLockID);

        // UserGroup and Users are siblings on the request, not nested. One group name applies to
        // every listed user.
        SanObject reqUserGroup = req.newObj("UserGroup");
        reqUserGroup.putString("Name", szGrpName);
        SanList reqUsers = req.newList("Users");
        for (int i = 0; i < szUserName.length; i++) {
            SanObject reqUser = reqUsers.addObj();
            reqUser.putString("Name", szUserName[i]);
        }

        // RMI実行
        SanResponse resSan = rmiAccess.invoke();

        SanObject errorInfo = resSan.getObj("ErrorInfo");
        int errorCode = errorInfo.getInt("ErrorCode");
        // 7000 is checked before the general nonzero branch, so a partial failure never reaches
        // the message-ID switch.
        if (errorCode == 7000) {
            ArrayList<String> alList = new ArrayList<String>();
            SanList resUsers = resSan.getList("Users");
            // Response entry i is matched to szUserName[i]. The service must return users in
            // request order and no more of them than were sent, or the lookup throws
            // ArrayIndexOutOfBoundsException.
            for (int i = 0; i < resUsers.size(); i++) {
                SanObject resUser = resUsers.getObj(i);
                SanObject userErrorInfo = resUser.getObj("ErrorInfo");
                int userErrorCode = userErrorInfo.getInt("ErrorCode");
                if (userErrorCode != 0) {
                    alList.add(szUserName[i]);
                }
            }
            // Example: sending ["a","b","c"] where only entry 1 reports a nonzero code throws with
            // ["b"]. If no entry reports an error, the exception still carries an empty array.
            String[] szFail = (String[]) alList.toArray(new String[0]);
            throw new SJcFailDataException(szFail); // part
        }
        if (errorCode != 0) {
            int[] messageId = errorInfo.getIntArray("MessageId");
            switch (messageId[1]) {
            case 106061:
                throw new SJcParamErrorException(); // param
            case 205002:
                throw new SJcNotFoundGroupException(); // data
            case 207007:
                throw new SJcException(); // system
            case 207008:
                throw new SJcException(); // system
            case 208001:
                throw new SJcCommunicationErrorException(); // comm
            default:
                throw new SJcException(); // system
            }
        }
    }

    /**
     * ユーザに登録されたグループを削除します。
     * 
     * @param szUserName ユーザ名の配列
     * @param szGrpName グループ名
     * @param lRscLockID ユーザ情報リソースのロックID
     * @throws Exception Exception
     */
    public static void removeUserGroup(String[] szUserName, String szGrpName, long lRscLockID) throws Exception {
        SJcRmiAccess rmiAccess = new SJcRmiAccess();
        // Mirrors addUserGroup, including partial-failure handling, with only the function ID
        // changed.
        SanRequest req = rmiAccess.getSanRequest(false, "ACCremoveUsersFromUserGroup", lRscLockID);

        SanObject reqUserGroup = req.newObj("UserGroup");
        reqUserGroup.putString("Name", szGrpName);
        SanList reqUsers = req.newList("Users");
        for (int i = 0; i < szUserName.length; i++) {
            SanObject reqUser = reqUsers.addObj();
            reqUser.putString("Name", szUserName[i]);
        }

        // RMI実行
        SanResponse resSan = rmiAccess.invoke();

        SanObject errorInfo = resSan.getObj("ErrorInfo");
        int errorCode = errorInfo.getInt("ErrorCode");
        // Same 7000 handling as in addUserGroup: failed names are collected by index and thrown
        // together.
        if (errorCode == 7000) {
            ArrayList<String> alList = new ArrayList<String>();
            SanList resUsers = resSan.getList("Users");
            for (int i = 0; i < resUsers.size(); i++) {
                SanObject resUser = resUsers.getObj(i);
                SanObject userErrorInfo = resUser.getObj("ErrorInfo");
                int userErrorCode = userErrorInfo.getInt("ErrorCode");
                if (userErrorCode != 0) {
                    alList.add(szUserName[i]);
                }
            }
            String[] szFail = (String[]) alList.toArray(new String[0]);
            throw new SJcFailDataException(szFail); // part
        }
        if (errorCode != 0) {
            int[] messageId = errorInfo.getIntArray("MessageId");
            switch (messageId[1]) {
            case 106061:
                throw new SJcParamErrorException(); // param
            case 205002:
                throw new SJcNotFoundGroupException(); // data
            case 207007:
                throw new SJcException(); // system
            case 207008:
                throw new SJcException(); // system
            case 208001:
                throw new SJcCommunicationErrorException(); // comm
            default:
                throw new SJcException(); // system
            }
        }
    }

    /**
     * パスワードを変更します。
     * 
     * @param szUserName ユーザ名
     * @param szNowPassword 現在のパスワード
     * @param szNewPassword 新規パスワード
     * @param lRscLockID ユーザ情報リソースのロックID
     * @throws Exception Exception
     */
    public static void setPassword(String szUserName, String szNowPassword, String szNewPassword, long lRscLockID)
            throws Exception {
        SJcRmiAccess rmiAccess = new SJcRmiAccess();
        SanRequest req = rmiAccess.getSanRequest(false, "ACCupdatePassword", lRscLockID);

        // The current password is optional and is left out when null, but NewPassword is always
        // sent, so a null here reaches putString.
        SanObject reqUser = req.newObj("User");
        reqUser.putString("Name", szUserName);
        if (szNowPassword != null) {
            reqUser.putString("Password", szNowPassword);
        }
        reqUser.putString("NewPassword", szNewPassword);

        // RMI実行
        SanResponse resSan = rmiAccess.invoke();

        SanObject errorInfo = resSan.getObj("ErrorInfo");
        int errorCode = errorInfo.getInt("ErrorCode");
        if (errorCode != 0) {
            int[] messageId = errorInfo.getIntArray("MessageId");
            // This adds 106045 as a type error and 207006 as SJcNoMatchDataException to the usual
            // parameter, user and system cases.
            switch (messageId[1]) {
            case 105212:
                throw new SJcParamErrorException(); // param
            case 105219:
                throw new SJcParamErrorException(); // param
            case 106045:
                throw new SJcTypeErrorException(); // data
            case 205003:
                throw new SJcNotFoundUserException(); // data
            case 207005:
                throw new SJcInvalidDataException(207005); // data
            case 207006:
                throw new SJcNoMatchDataException(); // pwd
            case 207007:
                throw new SJcException(); // system
            case 207008:
                throw new SJcException(); // system
            case 208001:
                throw new SJcCommunicationErrorException(); // comm
            default:
                throw new SJcException(); // system
            }
        }
    }

    /**
     * ユーザを有効/無効にします。
     * 
     * @param szUserName ユーザ名の配列
     * @param bFlg 有効化/無効化
     * @param lRscLockID ユーザ情報リソースのロックID
     * @throws Exception Exception
     */
    public static void setEnableDisable(String[] szUserName, boolean bFlg, long lRscLockID) throws Exception {
        SJcRmiAccess rmiAccess = new SJcRmiAccess();
        // bFlg only selects the function ID. The request body is the same name list for both
        // directions.
        String functionId = bFlg ? "ACCenableUsers" : "ACCdisableUsers";
        SanRequest req = rmiAccess.getSanRequest(false, functionId, lRscLockID);

        SanList reqUsers = req.newList("Users");
        for (int i = 0; i < szUserName.length; i++) {
            SanObject reqUser = reqUsers.addObj();
            reqUser.putString("Name", szUserName[i]);
        }

        // RMI実行
        SanResponse resSan = rmiAccess.invoke();

        SanObject errorInfo = resSan.getObj("ErrorInfo");
        int errorCode = errorInfo.getInt("ErrorCode");
        // 7000 handling is the same as for the group calls: names are paired by index with
        // szUserName.
        if (errorCode == 7000) {
            ArrayList<String> alList = new ArrayList<String>();
            SanList resUsers = resSan.getList("Users");
            for (int i = 0; i < resUsers.size(); i++) {
                SanObject resUser = resUsers.getObj(i);
                SanObject userErrorInfo = resUser.getObj("ErrorInfo");
                int userErrorCode = userErrorInfo.getInt("ErrorCode");
                if (userErrorCode != 0) {
                    alList.add(szUserName[i]);
                }
            }
            String[] szFail = (String[]) alList.toArray(new String[0]);
            throw new SJcFailDataException(szFail); // part
        }
        if (errorCode != 0) {
            int[] messageId = errorInfo.getIntArray("MessageId");
            // Only the communication code is told apart. Every other nonzero code becomes
            // SJcException.
            switch (messageId[1]) {
            case 207007:
                throw new SJcException(); // system
            case 207008:
                throw new SJcException(); // system
            case 208001:
                throw new SJcCommunicationErrorException(); // comm
            default:
                throw new SJcException(); // system
            }
        }
    }

    /**
     * ユーザを削除します。
     * 
     * @param szUserName ユーザ名の配列
     * @param lRscLockID ユーザ情報リソースのロックID
     * @throws Exception Exception
     */
    public static void deleteUser(String[] szUserName, long lRscLockID) throws Exception {
        SJcRmiAccess rmiAccess = new SJcRmiAccess();
        // The request carries only user names. Partial-failure and error handling match
        // setEnableDisable.
        SanRequest req = rmiAccess.getSanRequest(false, "ACCdeleteUsers", lRscLockID);

        SanList reqUsers = req.newList("Users");
        for (int i = 0; i < szUserName.length; i++) {
            SanObject reqUser = reqUsers.addObj();
            reqUser.putString("Name", szUserName[i]);
        }

        // RMI実行
        SanResponse resSan = rmiAccess.invoke();

        SanObject errorInfo = resSan.getObj("ErrorInfo");
        int errorCode = errorInfo.getInt("ErrorCode");
        // A partial delete reports the names whose per-user ErrorCode is nonzero.
        if (errorCode == 7000) {
            ArrayList<String> alList = new ArrayList<String>();
            SanList resUsers = resSan.getList("Users");
            for (int i = 0; i < resUsers.size(); i++) {
                SanObject resUser = resUsers.getObj(i);
                SanObject userErrorInfo = resUser.getObj("ErrorInfo");
                int userErrorCode = userErrorInfo.getInt("ErrorCode");
                if (userErrorCode != 0) {
                    alList.add(szUserName[i]);
                }
            }
            String[] szFail = (String[]) alList.toArray(new String[0]);
            throw new SJcFailDataException(szFail); // part
        }
        if (errorCode != 0) {
            int[] messageId = errorInfo.getIntArray("MessageId");
            switch (messageId[1]) {
            case 207007:
                throw new SJcException(); // system
            case 207008:
                throw new SJcException(); // system
            case 208001:
                throw new SJcCommunicationErrorException(); // comm
            default:
                throw new SJcException(); // system
            }
        }
    }

    /**
     * 全ユーザ名を取得します。
     * 
     * @return 全ユーザ名の配列
     * @throws Exception Exception
     */
    public static String[] getAllUser() throws Exception {
        SJcRmiAccess rmiAccess = new SJcRmiAccess();
        // The request has no fields of its own; only the function ID, the read flag and lock ID 0
        // are set.
        rmiAccess.getSanRequest(true, "ACCreadAllUserNames", 0);
        // RMI実行
        SanResponse resSan = rmiAccess.invoke();

        SanObject errorInfo = resSan.getObj("ErrorInfo");
        int errorCode = errorInfo.getInt("ErrorCode");
        if (errorCode != 0) {
            int[] messageId = errorInfo.getIntArray("MessageId");
            switch (messageId[1]) {
            case 207007:
                throw new SJcException(); // system
            case 207008:
                throw new SJcException(); // system
            case 208001:
                throw new SJcCommunicationErrorException(); // comm
            default:
                throw new SJcException(); // system
            }
        }
        // Names come back in the service's order. An empty Users list gives an empty array, not
        // null.
        ArrayList<String> alList = new ArrayList<String>();
        SanList resUsers = resSan.getList("Users");
        for (int i = 0; i < resUsers.size(); i++) {
            SanObject resUser = resUsers.getObj(i);
            String name = resUser.getString("Name");
            alList.add(name);
        }
        return (String[]) alList.toArray(new String[0]);
    }

    /**
     * ユーザ情報を一括取得します。
     * 
     * @param szUserName ユーザ名の配列
     * @return UserInfo格納オブジェクトの配列
     * @throws Exception Exception
     */
    public static SJcUserInfoContainer[] getUserInfo(String[] szUserName) throws Exception {
        SJcRmiAccess rmiAccess = new SJcRmiAccess();
        // This is a read call, so it passes true and lock ID 0 even though it lists users like the
        // update calls.
        SanRequest req = rmiAccess.getSanRequest(true, "ACCreadUserInfoEx", 0);

        SanList reqUsers = req.newList("Users");
        for (int i = 0; i < szUserName.length; i++) {
            SanObject reqUser = reqUsers.addObj();
            reqUser.putString("Name", szUserName[i]);
        }

        // RMI実行
        SanResponse resSan = rmiAccess.invoke();

        SanObject errorInfo = resSan.getObj("ErrorInfo");
        int errorCode = errorInfo.getInt("ErrorCode");
        // ErrorCode 0 and the partial 7000 both lead to data shaping. Any other code falls through
        // to the switch below.
        if ((errorCode == 0) || (errorCode == 7000)) {

            // データ成形
            SanList resUsers = resSan.getList("Users");

            // The array is sized from the response, not from szUserName, so its length follows
            // what the service returned.
            SJcUserInfoContainer[] clsData = new SJcUserInfoContainer[resUsers.size()];
            for (int user_cnt = 0; user_cnt < resUsers.size(); user_cnt++) {
                SanObject resUser = resUsers.getObj(user_cnt);

                SanObject userErrorInfo = resUser.getObj("ErrorInfo");
                int userErrorCode = userErrorInfo.getInt("ErrorCode");
                // A user with its own nonzero ErrorCode gets a null slot, and callers must check
                // each slot.
                if (userErrorCode != 0) {
                    clsData[user_cnt] = null;
                    continue;
                }
                clsData[user_cnt] = new SJcUserInfoContainer();

                String name = resUser.getString("Name");
                clsData[user_cnt].setUserName(new String(name));

                int auth = resUser.getInt("Authentication");
                clsData[user_cnt].setAuthPtn(auth);
                // The password is always set to an empty string; none is read from the response.
                clsData[user_cnt].setPassword("");

                // グループ名リスト
                SanList userGroups = resUser.getList("UserGroups");
                // The group-name array has one entry per group in the response order, and is empty
                // when the user has none.
                String[] userGroupNames = new String[userGroups.size()];
                for (int group_cnt = 0; group_cnt < userGroups.size(); group_cnt++) {
                    SanObject userGroup = userGroups.getObj(group_cnt);
                    String userGroupName = userGroup.getString("Name");
                    userGroupNames[group_cnt] = new String(userGroupName);
                }
                clsData[user_cnt].setGrpName(userGroupNames);

                boolean accountStatus = resUser.getBoolean("AccountStatus");
                // The flags use opposite conventions. An enabled account is "1", but a built-in
                // user has type "0" and others "1".
                clsData[user_cnt].setEnable(accountStatus ? "1" : "0");

                boolean builtin = resUser.getBoolean("Builtin");
                clsData[user_cnt].setType(builtin ? "0" : "1");
            }
            return clsData;

        }
        // Reached only when ErrorCode is neither 0 nor 7000.
        int[] messageId = errorInfo.getIntArray("MessageId");
        switch (messageId[1]) {
        case 207007:
            throw new SJcException(); // system
        case 207008:
            throw new SJcException(); // system
        case 208001:
            throw new SJcCommunicationErrorException(); // comm
        default:
            throw new SJcException(); // system
        }
    }

    /**
     * パスワードチェック
     * 
     * @param szUserName ユーザ名
     * @param szPassword パスワード
     * @return true(一致) false(不一致)
     * @throws Exception Exception
     */
    public static boolean checkPassword(String szUserName, String szPassword) throws Exception {
        // The result starts as true, and only message 107095 turns it false. 107000 raises a
        // communication error and any other nonzero code raises SJcException.
        boolean bRet = true;
        SJcRmiAccess rmiAccess = new SJcRmiAccess();
        SanRequest req = rmiAccess.getSanRequest(true, "NativeSANauthenticateStorageUser", 0);
        // Unlike the other calls, the name and password go directly on the request, not inside a
        // User object.
        req.putString("UserName", szUserName);
        req.putString("Password", szPassword);

        SanResponse resSan = rmiAccess.invoke();

        SanObject errorInfo = resSan.getObj("ErrorInfo");
        int errorCode = errorInfo.getInt("ErrorCode");
        if (errorCode != 0) {
            int[] messageId = errorInfo.getIntArray("MessageId");
            switch (messageId[1]) {
            case 107000:
                throw new SJcCommunicationErrorException(); // comm
            case 107095:
                bRet = false;
                break;
            default:
                throw new SJcException();
            }
        }
        return bRet;
    }
}
