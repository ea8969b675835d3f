/*
 * Loads the external authentication properties, builds the LDAP group configurations from them,
 * and asks each usable server in turn whether the group exists, returning the first answer.
 * Entries that are null or carry a server error code are skipped. A communication failure moves on
 * to the next server, while an authentication failure is not caught and ends the search at once.
 */
package lanvivan.sn2.base.authentication.module.external.common;

import java.util.Properties;

import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExAuthenticationException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationException;
import lanvivan.sn2.base.authentication.module.external.file.SJbaseExternalFileCom;
import lanvivan.sn2.base.authentication.module.external.ldapcheckgroup.SJbaseCheckGroupLdapBind;
import lanvivan.sn2.base.authentication.module.external.ldapcheckgroup.SJbaseLdapCheckGroupConfigurationFactory;
import lanvivan.sn2.base.authentication.module.external.ldapgetgroup.SJbaseLdapGroupConfiguration;

/**
 * 外部認証サーバ（グループ取得の LDAP サーバ）にグループがあるか調べる。<br>
 * 設定は外部認証の設定ファイル。サーバを順に試し、最初に答えたサーバの結果を返す。
 */
public class SJbaseCheckExternalGroupModule {

    /**
     * グループがあるか調べる。
     * @param groupName グループ名（CN）
     * @return 結果
     * @throws SJbaseExAuthenticationException サービスユーザの認証に失敗した場合
     * @throws SJbaseExCommunicationException どのサーバとも通信できない場合、設定が無い場合
     */
    public SJbaseExternalGroupBooleanInfo checkGroup(String groupName)
        throws SJbaseExAuthenticationException, SJbaseExCommunicationException {
        Properties props = SJbaseExternalFileCom.loadProperties();
        SJbaseLdapGroupConfiguration[] confs = new SJbaseLdapCheckGroupConfigurationFactory(props).getGroupConfigurations();
        // Having no configuration at all is reported as a communication error.
        if (confs == null || confs.length == 0) {
            throw new SJbaseExCommunicationException();
        }
        SJbaseExCommunicationException last = null;
        for (SJbaseLdapGroupConfiguration conf : confs) {
            if (conf == null || conf.getServerErrCode() != SJbaseConfiguration.SERVER_ERR_NONE) {
                continue;
            }
            try {
                return new SJbaseCheckGroupLdapBind().execute(conf, groupName);
            } catch (SJbaseExCommunicationException e) {
                last = e;
            }
        }
        // When no server answered, the last communication error is thrown again; if every entry
        // was skipped, a new one is thrown.
        throw (last != null) ? last : new SJbaseExCommunicationException();
    }
}
