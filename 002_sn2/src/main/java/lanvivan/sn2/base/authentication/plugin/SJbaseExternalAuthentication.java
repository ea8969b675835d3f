/*
 * Lets an external server authenticate a user and chooses which local user groups the user
 * receives. authentication reads the external settings and looks up the local account with
 * localUser. For a local account it verifies the password through the login module and keeps that
 * account's groups. Otherwise it authenticates through the authorize module and keeps, via
 * userGroups, only the groups that exist locally. The getters are meaningful only after a call
 * that returned 0.
 */
package lanvivan.sn2.base.authentication.plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import lanvivan.sn2.base.authentication.inf.SJbaseAuthenticationModulePluginInterface;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalAuthorizeModule;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalConst;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalLoginModule;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseParamater;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationException;
import lanvivan.sn2.base.authentication.module.external.file.SJbaseExternalFileCom;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.account.SJcAccountConst;
import lanvivan.sn2.com.utility.account.SJcAccountFileManage;
import lanvivan.sn2.com.utility.account.SJcUserInfoContainer;

/**
 * 外部認証（LDAP、RADIUS、Kerberos）の認証モジュールのプラグイン。<br>
 * 設定は外部認証の設定ファイル（ExtarnalAuth_Config.properties、設定画面が書く）。
 * <ul>
 * <li>認証方法が外部（2）のローカルアカウント：外部認証サーバでパスワードを確かめ、アカウントのユーザグループを返す。</li>
 * <li>ローカルアカウントの無いユーザ：グループの取得（auth.group.mapping）が有効な場合、外部認証サーバで認証し、
 *     グループ取得サーバから得たグループのうち、同じ名前のユーザグループ（アカウントファイルの GroupInfo）を返す。</li>
 * </ul>
 * ロールは返さない（認証システムがユーザグループのロールを与える）。
 */
public class SJbaseExternalAuthentication implements SJbaseAuthenticationModulePluginInterface {

    private static final String LOG_FUNCTION = "External Authentication";
    private static final String LOG_TITLE = "SJbaseExternalAuthentication";

    private final SJcLoggerInterface stdLogger = SJcLogUty.getLogger();

    /**
     * userName and password are set only on success; groupID is also set when the result is 6
     * because no group survived.
     */
    private String userName = null;
    private String password = null;
    private String[] groupID = null;

    /**
     * 認証する。
     * @return 0:成功、6:認証失敗・対応するユーザグループが無い、7:対象外のユーザ、8:接続失敗、11:その他
     */
    @Override
    public int authentication(String szUserName, String szPassword) {
        final String LOG_SUBTITLE = "authentication";
        Properties props;
        try {
            props = SJbaseExternalFileCom.loadProperties();
        } catch (Exception e) {
            // A missing or unreadable settings file is reported as not applicable (7).
            stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "No external authentication settings.");
            return 7;
        }
        SJcUserInfoContainer local = localUser(szUserName);
        // A disabled local account, or one whose authentication pattern is not external, is not
        // handled here.
        if (local != null && (!local.getEnable() || local.getAuthPtn() != SJcAccountConst.INT_AUTHPTN_EXTERNAL)) {
            return 7;
        }
        // parseBoolean is true only for "true" in any case, so a missing key turns away users
        // without a local account.
        boolean mapping = Boolean.parseBoolean(props.getProperty(SJbaseExternalConst.AUTH_GROUP_MAPPING));
        if (local == null && !mapping) {
            return 7;
        }
        try {
            if (local != null) {
                // login throws on a bad password or a server failure; on success the groups come
                // from the local account, not the server.
                new SJbaseExternalLoginModule(props).login(szUserName, szPassword);
                groupID = local.getGrpName();
            } else {
                SJbaseParamater result = new SJbaseExternalAuthorizeModule(props).login(szUserName, szPassword);
                groupID = userGroups(result.getAccount().getGroups());
                // With no matching local group the user would get no rights, so the result is 6.
                if (groupID.length == 0) {
                    stdLogger.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "No user group. - user:" + szUserName);
                    return 6;
                }
            }
        } catch (SJbaseExCommunicationException e) {
            // An unreachable server gives 8, other project exceptions such as rejected credentials
            // give 6, and unexpected runtime errors give 11.
            stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Connection failed. - user:" + szUserName, e);
            return 8;
        } catch (SJcException e) {
            stdLogger.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Authentication failed. - user:" + szUserName, e);
            return 6;
        } catch (RuntimeException e) {
            stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed. - user:" + szUserName, e);
            return 11;
        }
        userName = szUserName;
        password = szPassword;
        return 0;
    }

    /** @return ローカルアカウント（無い場合 null） */
    private static SJcUserInfoContainer localUser(String szUserName) {
        // An unreadable UserInfo file, or an entry of another type, counts as no local account and
        // leads to the mapping branch.
        SJcAccountFileManage userFile = new SJcAccountFileManage("UserInfo");
        try {
            userFile.read();
        } catch (Exception e) {
            return null;
        }
        Object obj = userFile.getObject(szUserName);
        return (obj instanceof SJcUserInfoContainer) ? (SJcUserInfoContainer) obj : null;
    }

    /** @return 外部のグループのうち、同じ名前のユーザグループがあるもの */
    private static String[] userGroups(String[] groups) {
        // Keeps the external groups, in their given order, that have a GroupInfo entry of the same
        // name; an unreadable GroupInfo gives an empty result and therefore 6. groups must not be
        // null.
        SJcAccountFileManage groupFile = new SJcAccountFileManage("GroupInfo");
        List<String> ret = new ArrayList<String>();
        try {
            groupFile.read();
        } catch (Exception e) {
            return new String[0];
        }
        for (String g : groups) {
            if (groupFile.getObject(g) != null) {
                ret.add(g);
            }
        }
        return ret.toArray(new String[0]);
    }

    @Override
    public String getUserName() {
        return userName;
    }

    @Override
    public String[] getGroupID() {
        return groupID;
    }

    @Override
    public String getSessionID() {
        return null;
    }

    @Override
    public String getAuthSystemName(String szSystem) {
        return szSystem;
    }

    @Override
    public HashMap getAuthObject() {
        return null;
    }

    /**
     * Roles, resource groups and the session are not supplied; rights come from the groups
     * returned by getGroupID.
     */
    @Override
    public String[] getRoleID() {
        return null;
    }

    @Override
    public boolean[] getResourceGrpMap() {
        return null;
    }

    @Override
    public boolean isAllRSG() {
        return false;
    }

    @Override
    public boolean[] getRoleMap() {
        return null;
    }

    @Override
    public String getPassword() {
        return password;
    }
}
