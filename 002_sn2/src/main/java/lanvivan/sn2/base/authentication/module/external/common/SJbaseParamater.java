/*
 * Result object passed from a login module back up the external login chain. It holds the
 * authenticated account and, in the field for its protocol, the settings of the server that
 * accepted the login. SJbaseExternalLoginModule sets the Properties and the lower-cased server
 * type afterwards. SJbaseExternalAuthorizeModule reads the type and the account, and hands the
 * whole object to the LDAP group configuration factory.
 */
package lanvivan.sn2.base.authentication.module.external.common;

import java.util.Properties;

import lanvivan.sn2.base.authentication.module.external.kerberos.SJbaseKerberosConfiguration;
import lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapConfiguration;
import lanvivan.sn2.base.authentication.module.external.radius.SJbaseRadiusConfiguration;

/**
 * 外部認証の結果：認証できたユーザの情報と、認証したサーバの設定（種類毎に1つ）。
 * グループ取得の設定を作る時にも使う。
 */
public class SJbaseParamater {

    /**
     * Fixed at construction; the setters can replace the server settings but never the account.
     */
    private final SJbaseExternalAccountInfo account;
    /**
     * A settings field for a protocol that was not used stays null unless set.
     */
    private SJbaseLdapConfiguration ldapConf = null;
    private SJbaseRadiusConfiguration radiusConf = null;
    private SJbaseKerberosConfiguration kerberosConf = null;
    private Properties properties = null;
    /**
     * Null until SJbaseExternalLoginModule.login sets it after authentication.
     */
    private String authServerType = null;

    public SJbaseParamater(SJbaseExternalAccountInfo account) {
        this.account = account;
    }

    public SJbaseExternalAccountInfo getAccount() {
        return account;
    }

    public SJbaseLdapConfiguration getLdapConf() {
        return ldapConf;
    }

    public void setLdapConf(SJbaseLdapConfiguration ldapConf) {
        this.ldapConf = ldapConf;
    }

    public SJbaseRadiusConfiguration getRadiusConf() {
        return radiusConf;
    }

    public void setRadiusConf(SJbaseRadiusConfiguration radiusConf) {
        this.radiusConf = radiusConf;
    }

    public SJbaseKerberosConfiguration getKerberosConf() {
        return kerberosConf;
    }

    public void setKerberosConf(SJbaseKerberosConfiguration kerberosConf) {
        this.kerberosConf = kerberosConf;
    }

    /** @return 外部認証の設定 */
    public Properties getProperties() {
        return properties;
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }

    /** @return 認証サーバの種類（"ldap"、"radius"、"kerberos"） */
    public String getAuthServerType() {
        return authServerType;
    }

    public void setAuthServerType(String authServerType) {
        this.authServerType = authServerType;
    }
}
