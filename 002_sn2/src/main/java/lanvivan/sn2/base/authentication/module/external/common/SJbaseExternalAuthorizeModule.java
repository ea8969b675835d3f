/*
 * Adds group lookup to the plain external login. The parent's login authenticates, then group
 * server settings are built from the result, the groups are read over LDAP, and they are stored on
 * the result's account. If the group settings are missing or flagged invalid, the call ends with
 * SJbaseExGetGroupException code 9999 before any LDAP connection is made.
 */
package lanvivan.sn2.base.authentication.module.external.common;

import java.util.Properties;

import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExAuthenticationException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExGetGroupException;
import lanvivan.sn2.base.authentication.module.external.ldapgetgroup.SJbaseGetGroupLdapBind;
import lanvivan.sn2.base.authentication.module.external.ldapgetgroup.SJbaseLdapGroupConfiguration;
import lanvivan.sn2.base.authentication.module.external.ldapgetgroup.SJbaseLdapGroupConfigurationFactory;

/**
 * 外部認証のログインと認可：認証した後、グループ取得サーバ（LDAP）からユーザの所属グループを取得する。
 */
public class SJbaseExternalAuthorizeModule extends SJbaseExternalLoginModule {

    public SJbaseExternalAuthorizeModule(Properties properties) {
        super(properties);
    }

    /**
     * ユーザを認証し、所属グループを取得する（結果のユーザ情報の getGroups）。
     * @throws SJbaseExGetGroupException グループを取得できない場合（設定不正は 9999）
     */
    @Override
    public SJbaseParamater login(String userId, String password)
        throws SJbaseExAuthenticationException, SJbaseExCommunicationException {
        SJbaseParamater result = super.login(userId, password);
        SJbaseLdapGroupConfiguration gconf = new SJbaseLdapGroupConfigurationFactory(result).getGroupConfigurations();
        if (gconf == null || gconf.getServerErrCode() != SJbaseConfiguration.SERVER_ERR_NONE) {
            SJbaseExGetGroupException e = new SJbaseExGetGroupException();
            e.setErrCode(9999);
            throw e;
        }
        SJbaseExternalAccountInfo account = result.getAccount();
        // After an LDAP login the stored server info is the user's DN, so the lookup can read the
        // entry directly. For RADIUS, for Kerberos, or when there is no DN, the plain user ID is
        // passed and getGroups searches for it by the ID attribute.
        String user = (account != null && account.getAuthServerInfo() != null
            && "ldap".equals(result.getAuthServerType())) ? account.getAuthServerInfo() : userId;
        String[] groups = new SJbaseGetGroupLdapBind().getGroups(gconf, user);
        // With no account object the groups are still fetched but not kept, and the result is
        // returned unchanged.
        if (account != null) {
            account.setGroups(groups);
        }
        return result;
    }
}
