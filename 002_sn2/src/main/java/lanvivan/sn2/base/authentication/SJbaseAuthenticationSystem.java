/*
 * Checks a user name and password against the local account files, then the storage system's
 * accounts, then the configured plugins, and stops at the first that succeeds. The winning
 * source's user, groups, session, role bitmap and resource groups are kept in instance fields for
 * the getters. authentication() is the entry point: it clears the previous result, refuses locked
 * users, runs the three sources in order, and records success or failure in a lockout file shared
 * by all instances. Read the getters only after authentication() returns; after a failure they
 * hold null, except getAuthObject (an empty map) and getLastResult (the failure code).
 */
package lanvivan.sn2.base.authentication;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.base.SJbaseConst;
import lanvivan.sn2.base.authentication.inf.SJbaseAuthenticationModulePluginInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.plugin.SJcPluginItem;
import lanvivan.sn2.com.plugin.SJcPluginList;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcInstanceCreateUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcSecureUty;
import lanvivan.sn2.com.utility.SJcUserGroupInfoUty;
import lanvivan.sn2.com.utility.account.SJcAccountConst;
import lanvivan.sn2.com.utility.account.SJcAccountFileManage;
import lanvivan.sn2.com.utility.account.SJcAccountFileUserInfo;
import lanvivan.sn2.com.utility.account.SJcRoleInfoContainer;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.com.utility.account.SJcUserGroupInfoContainer;
import lanvivan.sn2.com.utility.account.SJcUserInfoContainer;

/**
 * 認証システム。<br>
 * ユーザ名とパスワードを次の順に認証する。
 * <ol>
 * <li>ローカルアカウント：アカウントファイル（{@link SJcAccountFileManage#readDirectory} の UserInfo、
 *     GroupInfo、RoleInfo。tools.account.CreateAccount が書く）。認証方法がローカル（1）のユーザは
 *     パスワードのハッシュ（SHA-256 の16進）が一致すれば成功。</li>
 * <li>装置のアカウント（ユーザ管理画面が作る。{@link SJcAccountFileUserInfo} が装置へ RMI で問い合わせる）：
 *     装置がパスワードを確かめ、有効なユーザなら所属ユーザグループの権限とリソースグループを装置から読む。</li>
 * <li>認証モジュールのプラグイン：&lt;data&gt;/base/setting/system/AuthenticationPlugin.properties
 *     （システムプロパティ SN_Base_AuthenticationPluginFile で変更）に "&lt;キー&gt;.name"、
 *     "&lt;キー&gt;.class" で並べた {@link SJbaseAuthenticationModulePluginInterface} を順に試す。
 *     ロールを返さずユーザグループを返すプラグインには、そのユーザグループのロールとリソースグループを与える。</li>
 * </ol>
 * アカウントロック：失敗が SN_ACCOUNT_LOC_CNT 回（既定 3）続いたユーザはロックする。
 * SN_ACCOUNT_LOC_MODE が 0（既定）の場合は SN_ACCOUNT_LOCK_SEC 秒（既定 60）で解除、1 の場合は
 * 管理者がロック情報（アカウントディレクトリの LockoutUserInfo）を消すまで解除しない。
 */
public class SJbaseAuthenticationSystem {

    /**
     * Function name passed first to every logger call; LOG_TITLE is the runtime simple name, so a
     * subclass logs under its own class name.
     */
    private static final String LOG_FUNCTION = "SJbaseAuthenticationSystem";
    private final String LOG_TITLE = getClass().getSimpleName();

    /** 認証プラグインリストのファイル名 */
    public static final String PLUGIN_FILE_DEFAULT = "AuthenticationPlugin.properties";

    /** ロック情報ファイル */
    private static final String FILE_LOCKOUT = "LockoutUserInfo";
    /**
     * Account file names given to SJcAccountFileManage and loadMap; users are looked up by user
     * name, groups and roles by their names.
     */
    private static final String FILE_USER = "UserInfo";
    private static final String FILE_GROUP = "GroupInfo";
    private static final String FILE_ROLE = "RoleInfo";

    /**
     * Value of SN_ACCOUNT_LOC_MODE meaning the lock ends after SN_ACCOUNT_LOCK_SEC seconds; any
     * other value keeps the lock until the user's entry is removed.
     */
    private static final int LOCK_MODE_TIMER = 0;
    private static final int DEFAULT_LOCK_COUNT = 3;
    private static final int DEFAULT_LOCK_SEC = 60;

    /** ロック情報の排他 */
    private static final Object LOCKOUT_LOCK = new Object();

    private final SJcLoggerInterface stdLogger = SJcLogUty.getLogger();

    /** 認証結果 */
    private String userName = null;
    /**
     * Password of the last success: the one given, or the plugin's own when a plugin returns a
     * non-null one.
     */
    private String password = null;
    private String[] groupID = null;
    private String sessionID = null;
    private String authSystemName = null;
    /**
     * Never null: it starts empty, clearResult replaces it with a new empty map, and a plugin's
     * null is replaced by an empty map.
     */
    private HashMap<String, Object> authObject = new HashMap<String, Object>();
    private SJcRoleResourceContainer roleResource = null;
    /** 失敗理由（プラグインの戻り値、ロック中は -1） */
    private int lastResult = 6;
    /** ローカルアカウントで無効とされたユーザ */
    private boolean localDisabled = false;

    public SJbaseAuthenticationSystem() {
    }

    /**
     * 認証する。
     * @param szUserName ユーザ名
     * @param szPassword パスワード
     * @return 成功した場合 true
     */
    public boolean authentication(String szUserName, String szPassword) {
        final String LOG_SUBTITLE = "authentication";
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - user:" + szUserName);
        // Reset comes first, so a failed call on a reused instance never shows the previous user's
        // result through the getters.
        clearResult();
        // An empty password passes this check; only null is refused. Rejected input returns 11
        // before the lockout file is read or written, so it never counts as a failure.
        if (szUserName == null || szUserName.length() == 0 || szPassword == null) {
            lastResult = 11;
            return false;
        }
        // A locked user returns -1 without reaching recordResult, so attempts during a lock
        // neither extend it nor change the count.
        if (isLocked(szUserName)) {
            stdLogger.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Account is locked. - user:" + szUserName);
            lastResult = -1;
            return false;
        }
        boolean ok = authenticateLocal(szUserName, szPassword);
        if (!ok) {
            // The storage system is tried even when the local file marked the user disabled; only
            // the plugin step checks localDisabled.
            ok = authenticateStorage(szUserName, szPassword);
        }
        if (!ok && !localDisabled) {
            ok = authenticatePlugins(szUserName, szPassword);
        }
        // Every call that gets past the lock check updates the lockout file, whichever source
        // decided the outcome.
        recordResult(szUserName, ok);
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - user:" + szUserName + ", result:" + ok
            + (ok ? ", system:" + authSystemName : ", code:" + lastResult));
        return ok;
    }

    private void clearResult() {
        userName = null;
        password = null;
        groupID = null;
        sessionID = null;
        authSystemName = null;
        authObject = new HashMap<String, Object>();
        roleResource = null;
        lastResult = 6;
        localDisabled = false;
    }

    // ------------------------------------------------------------ local account

    @SuppressWarnings("unchecked")
    private boolean authenticateLocal(String szUserName, String szPassword) {
        final String LOG_SUBTITLE = "authenticateLocal";
        SJcAccountFileManage userFile = new SJcAccountFileManage(FILE_USER);
        // If UserInfo cannot be read, the local step is skipped and lastResult keeps the 6 set by
        // clearResult.
        try {
            userFile.read();
        } catch (Exception e) {
            stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "No local account file.");
            return false;
        }
        Object obj = userFile.getObject(szUserName);
        // A missing entry, or an entry of another type, means the user is not local; no flag is
        // set, so the storage and plugin steps still run.
        if (!(obj instanceof SJcUserInfoContainer)) {
            return false;
        }
        SJcUserInfoContainer user = (SJcUserInfoContainer) obj;
        // A disabled local user sets localDisabled, which keeps the plugins from authenticating
        // the same name.
        if (!user.getEnable()) {
            stdLogger.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Account is disabled. - user:" + szUserName);
            lastResult = 6;
            localDisabled = true;
            return false;
        }
        // Users with another authentication pattern are neither failed nor flagged here.
        if (user.getAuthPtn() != SJcAccountConst.INT_AUTHPTN_LOCAL) {
            // Users of external authentication are left to the plugins.
            return false;
        }
        String hash = SJcSecureUty.getHashValueStringHex(szPassword);
        // The stored hex hash is compared ignoring case, so upper- and lower-case digits both
        // match; a missing stored hash always fails.
        if (user.getPassword() == null || !user.getPassword().equalsIgnoreCase(hash)) {
            lastResult = 6;
            return false;
        }

        List<String> grpList = new ArrayList<String>();
        // grpList collects only the groups found in GroupInfo, so groupID may hold fewer names
        // than the user record lists.
        SJcRoleResourceContainer container = groupRoleResource(user.getGrpName(), grpList);

        this.userName = szUserName;
        this.password = szPassword;
        this.groupID = grpList.toArray(new String[0]);
        this.authSystemName = SJbaseAuthConst.AUTHNAME_LOCAL;
        this.roleResource = container;
        this.lastResult = 0;
        return true;
    }

    /**
     * ユーザグループ（アカウントファイルの GroupInfo）のロールとリソースグループをまとめる。
     * @param grpNames ユーザグループ名
     * @param grpList 見つかったユーザグループ名を加えるリスト
     * @return 権限とリソースグループ
     */
    private SJcRoleResourceContainer groupRoleResource(String[] grpNames, List<String> grpList) {
        final String LOG_SUBTITLE = "groupRoleResource";
        // GroupInfo and RoleInfo are read again on each call. If GroupInfo cannot be read, every
        // group is skipped as not found. If RoleInfo cannot be read, groups are still added, each
        // with an empty bitmap.
        SJcRoleResourceContainer container = new SJcRoleResourceContainer();
        HashMap<String, Object> groups = loadMap(FILE_GROUP);
        HashMap<String, Object> roles = loadMap(FILE_ROLE);
        // A null group array is treated as no groups and gives an empty container.
        grpNames = grpNames == null ? new String[0] : grpNames;
        for (String grpName : grpNames) {
            Object g = groups.get(grpName);
            if (!(g instanceof SJcUserGroupInfoContainer)) {
                stdLogger.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Group not found. - group:" + grpName);
                continue;
            }
            SJcUserGroupInfoContainer group = (SJcUserGroupInfoContainer) g;
            grpList.add(grpName);
            List<SJcRoleInfoContainer> roleList = new ArrayList<SJcRoleInfoContainer>();
            for (String roleName : group.getRoleName()) {
                // Role names with no RoleInfo entry are dropped silently; the group is still added
                // with the roles that exist.
                Object r = roles.get(roleName);
                if (r instanceof SJcRoleInfoContainer) {
                    roleList.add((SJcRoleInfoContainer) r);
                }
            }
            // Each group gets its own entry: the OR of its roles' bitmaps, plus the group's
            // resource group map and its all-resource flag.
            container.addGroup(grpName, orBitmap(roleList), group.getRsrcGroupMap(), group.getAllRsrcGroup());
        }
        return container;
    }

    // ------------------------------------------------------------ storage account

    private boolean authenticateStorage(String szUserName, String szPassword) {
        final String LOG_SUBTITLE = "authenticateStorage";
        try {
            // checkPassword asks the storage system. A false answer sets code 6, while any
            // exception in this block leaves lastResult unchanged and returns false.
            if (!SJcAccountFileUserInfo.checkPassword(szUserName, szPassword)) {
                lastResult = 6;
                return false;
            }
            SJcUserInfoContainer[] users = SJcAccountFileUserInfo.getUserInfo(new String[] { szUserName });
            // An empty array, a null first entry or a disabled user fails with code 6.
            if (users.length == 0 || users[0] == null || !users[0].getEnable()) {
                stdLogger.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Account is disabled. - user:" + szUserName);
                lastResult = 6;
                return false;
            }
            // Roles and resource groups come from the storage system's user groups here, not from
            // the local GroupInfo file.
            this.roleResource = SJcUserGroupInfoUty.getUserGroupObject(users[0].getGrpName());
            this.groupID = users[0].getGrpName();
        } catch (Exception e) {
            stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Not authenticated by the storage system. - " + e);
            return false;
        }
        this.userName = szUserName;
        this.password = szPassword;
        // Storage accounts report the same system name as local accounts, so getAuthSystemName
        // cannot tell the two apart.
        this.authSystemName = SJbaseAuthConst.AUTHNAME_LOCAL;
        this.lastResult = 0;
        return true;
    }

    @SuppressWarnings("unchecked")
    private HashMap<String, Object> loadMap(String fileName) {
        // Returns the file's map when there is one; a read error or a null map gives a new empty
        // map, so callers never get null.
        SJcAccountFileManage file = new SJcAccountFileManage(fileName);
        try {
            file.read();
            if (file.getMap() != null) {
                return file.getMap();
            }
        } catch (Exception e) {
            stdLogger.warn(LOG_FUNCTION, LOG_TITLE, "loadMap", "Not read. - file:" + fileName, e);
        }
        return new HashMap<String, Object>();
    }

    /** ロールの権限ビットマップ（16進）の論理和 */
    private static String orBitmap(List<SJcRoleInfoContainer> roles) {
        // Bitmaps are ORed one hex digit at a time, aligned at the left, and the result is as wide
        // as the longest bitmap. For example, "1F0" and "82" give width 3 and digits 1|8=9, F|2=F
        // and 0, which makes "9f0". An empty list gives "".
        int len = 0;
        for (SJcRoleInfoContainer r : roles) {
            if (r.getBitmap() != null) {
                len = Math.max(len, r.getBitmap().length());
            }
        }
        int[] nibbles = new int[len];
        for (SJcRoleInfoContainer r : roles) {
            String b = r.getBitmap();
            for (int i = 0; b != null && i < b.length(); i++) {
                // Character.digit returns -1 for a character that is not hex, so such characters,
                // like zeros, leave the digit unchanged.
                int d = Character.digit(b.charAt(i), 16);
                if (d > 0) {
                    nibbles[i] |= d;
                }
            }
        }
        StringBuffer buf = new StringBuffer();
        for (int n : nibbles) {
            // toHexString writes lower case, one character per position, because each value is
            // from 0 to 15.
            buf.append(Integer.toHexString(n));
        }
        return buf.toString();
    }

    // ------------------------------------------------------------ plugins

    private boolean authenticatePlugins(String szUserName, String szPassword) {
        final String LOG_SUBTITLE = "authenticatePlugins";
        // The plugin list is data/base/setting/system/AuthenticationPlugin.properties under
        // SN_DataPath, unless SN_Base_AuthenticationPluginFile names another file.
        String fileName = SJcEnvUty.getProperty("SN_Base_AuthenticationPluginFile", PLUGIN_FILE_DEFAULT);
        String dataPath = SJcFileUty.concatFolderPath(SJcEnvUty.getSnDataPath(), "data");
        String filePath = SJcFileUty.concatFolderPath(
            SJcFileUty.concatFolderPath(dataPath, SJbaseConst.SN_DIRECTORY_BASE_SETTING_SYSTEM), fileName);
        // Without the file no plugin runs, and lastResult keeps the code from the earlier steps.
        if (!new File(filePath).isFile()) {
            return false;
        }
        SJcPluginList list = new SJcPluginList();
        list.loadFile(filePath);
        // Plugins run in list order, and the first one to return 0 ends the loop.
        for (SJcPluginItem item : list.getPluginList()) {
            if (item.getClassName() == null) {
                continue;
            }
            SJbaseAuthenticationModulePluginInterface plugin;
            try {
                // A class that does not implement the plugin interface is logged and skipped; a
                // null from newInstance is skipped in the same way.
                plugin = (SJbaseAuthenticationModulePluginInterface) SJcInstanceCreateUty.newInstance(item.getClassName());
            } catch (ClassCastException e) {
                stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Invalid plugin. - " + item, e);
                continue;
            }
            if (plugin == null) {
                stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Plugin not created. - " + item);
                continue;
            }
            int ret;
            try {
                ret = plugin.authentication(szUserName, szPassword);
            } catch (SJcException e) {
                stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Plugin failed. - " + item, e);
                ret = 11;
            }
            if (ret == 0) {
                // The plugin may replace the user name and the password; a null from the plugin
                // keeps the value given.
                this.userName = plugin.getUserName() != null ? plugin.getUserName() : szUserName;
                this.password = plugin.getPassword() != null ? plugin.getPassword() : szPassword;
                this.groupID = plugin.getGroupID();
                this.sessionID = plugin.getSessionID();
                // The item's name, or its key when the name is null, is the default that the
                // plugin may use as the system name.
                this.authSystemName = plugin.getAuthSystemName(item.getName() != null ? item.getName() : item.getKey());
                @SuppressWarnings("unchecked")
                HashMap<String, Object> authObj = plugin.getAuthObject();
                this.authObject = (authObj != null) ? authObj : new HashMap<String, Object>();
                // A plugin that returns groups but no role map gets roles and resource groups from
                // the local GroupInfo and RoleInfo. groupID stays the plugin's full list, because
                // the list of found groups is discarded.
                if (plugin.getRoleMap() == null && this.groupID != null) {
                    // ユーザグループだけを返すプラグイン（外部認証）：グループのロールとリソースグループ
                    this.roleResource = groupRoleResource(this.groupID, new ArrayList<String>());
                } else {
                    this.roleResource = new SJcRoleResourceContainer(plugin.getRoleMap(), plugin.getResourceGrpMap(),
                        plugin.isAllRSG());
                }
                this.lastResult = 0;
                return true;
            }
            // Each failed plugin overwrites lastResult, so after a full failure it holds the code
            // of the last plugin tried.
            lastResult = ret;
        }
        return false;
    }

    // ------------------------------------------------------------ lockout

    @SuppressWarnings("unchecked")
    private HashMap<String, long[]> readLockout() {
        // Maps each user name to a long[2]: [0] is the count of consecutive failures, [1] is the
        // time in ms when the lock began, or 0 while unlocked. A missing or unreadable file, or
        // content that is not a HashMap, gives an empty map.
        try {
            Object obj = SJcFileUty.loadFile2Class(SJcAccountFileManage.readDirectory, FILE_LOCKOUT);
            if (obj instanceof HashMap) {
                return (HashMap<String, long[]>) obj;
            }
        } catch (SJcException e) {
            // no lock information yet
        }
        return new HashMap<String, long[]>();
    }

    private boolean isLocked(String user) {
        // LOCKOUT_LOCK is static, so all instances take turns reading, and reading then rewriting,
        // the lockout file.
        synchronized (LOCKOUT_LOCK) {
            long[] info = readLockout().get(user);
            if (info == null || info[1] == 0L) {
                return false;
            }
            // In any mode other than 0, a set lock time keeps the user locked until the entry is
            // removed.
            if (SJcEnvUty.getProperty2int("SN_ACCOUNT_LOC_MODE", LOCK_MODE_TIMER) != LOCK_MODE_TIMER) {
                return true;
            }
            // 1000L makes the product a long. For example, with 60 seconds and a lock at time T,
            // the user is locked until T+59999 ms and free from T+60000; the entry keeps its lock
            // time until the next result is recorded.
            long lockMs = SJcEnvUty.getProperty2int("SN_ACCOUNT_LOCK_SEC", DEFAULT_LOCK_SEC) * 1000L;
            return System.currentTimeMillis() - info[1] < lockMs;
        }
    }

    private void recordResult(String user, boolean success) {
        synchronized (LOCKOUT_LOCK) {
            HashMap<String, long[]> map = readLockout();
            long[] info = map.get(user);
            if (success) {
                // A success with no entry writes nothing; otherwise the entry is removed, which
                // clears both the count and any lock.
                if (info == null) {
                    return;
                }
                map.remove(user);
            } else {
                if (info == null || info[1] != 0L) {
                    // first failure, or the timer lock has run out: count again
                    info = new long[] { 0L, 0L };
                }
                // With the default limit of 3, the first and second failures only add to the
                // count; the third sets info[1] to the current time, which isLocked then reads.
                info[0]++;
                int limit = SJcEnvUty.getProperty2int("SN_ACCOUNT_LOC_CNT", DEFAULT_LOCK_COUNT);
                // A limit of 0 or below never locks, although the count still grows.
                if (limit > 0 && info[0] >= limit) {
                    info[1] = System.currentTimeMillis();
                    stdLogger.warn(LOG_FUNCTION, LOG_TITLE, "recordResult", "Account locked. - user:" + user);
                }
                map.put(user, info);
            }
            try {
                // The whole map is written back; if saving fails, the error is only logged and
                // this result is not kept.
                SJcFileUty.saveClass2File(SJcAccountFileManage.readDirectory, FILE_LOCKOUT, map);
            } catch (SJcException e) {
                stdLogger.error(LOG_FUNCTION, LOG_TITLE, "recordResult", "Failed to save lock information.", e);
            }
        }
    }

    // ------------------------------------------------------------ result

    /** @return 表示用ユーザ名 */
    public String getUserName() {
        // Null after any failure, because clearResult resets it and only a successful source sets
        // it.
        return userName;
    }

    /** @return 装置へ渡すパスワード */
    public String getPassword() {
        return password;
    }

    /** @return 所属ユーザグループ */
    public String[] getGroupID() {
        // For local users, only the groups found in GroupInfo; for a plugin, the plugin's own
        // array, which may be null.
        return groupID;
    }

    /** @return 認証モジュールが返したセッションID（無い場合 null） */
    public String getSessionID() {
        return sessionID;
    }

    /** @return 認証システム名（ローカルアカウントは "AuthLocal"） */
    public String getAuthSystemName() {
        return authSystemName;
    }

    /** @return 認証モジュール固有の情報 */
    public HashMap<String, Object> getAuthObject() {
        return authObject;
    }

    /** @return 権限とリソースグループ */
    public SJcRoleResourceContainer getRoleResource() {
        // Null after a failure; on success, the container built by the source that succeeded.
        return roleResource;
    }

    /** @return 最後の認証の結果（0:成功、-1:ロック中、それ以外:プラグインの戻り値） */
    public int getLastResult() {
        // Besides the codes listed, 11 also means null or empty input, and 6 also comes from the
        // local and storage checks.
        return lastResult;
    }
}
