/*
 * Entry point for external authentication. It reads auth.server.type from the Properties, picks
 * the LDAP, RADIUS or Kerberos login module and lets it authenticate. It then stamps the returned
 * result with the Properties and the lower-cased type, which SJbaseExternalAuthorizeModule checks
 * later when choosing between the DN and the user ID.
 */
package lanvivan.sn2.base.authentication.module.external.common;

import java.util.Properties;

import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExAuthenticationException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationException;
import lanvivan.sn2.base.authentication.module.external.kerberos.SJbaseKerberosLoginModule;
import lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapLoginModule;
import lanvivan.sn2.base.authentication.module.external.radius.SJbaseRadiusLoginModule;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * 外部認証のログイン：設定（auth.server.type）の種類のログインモジュール（LDAP、RADIUS、Kerberos）で認証する。
 */
public class SJbaseExternalLoginModule {

    /**
     * Shared by all instances; module is the name passed with each log call.
     */
    private static SJcLoggerInterface logger = SJcLogUty.getLogger();
    private static final String module = "SJbaseExternalLoginModule";

    /** 外部認証の設定 */
    protected final Properties properties;

    public SJbaseExternalLoginModule(Properties properties) {
        this.properties = properties;
    }

    /**
     * ユーザを認証する。
     * @param userId ユーザID
     * @param password パスワード
     * @return 認証結果
     * @throws SJbaseExAuthenticationException 認証に失敗した場合、設定が不正な場合（エラーコード 9999）
     * @throws SJbaseExCommunicationException サーバと通信できない場合
     */
    public SJbaseParamater login(String userId, String password)
        throws SJbaseExAuthenticationException, SJbaseExCommunicationException {
        // A null Properties gives a null type, which falls through to the error branch below
        // instead of throwing NullPointerException.
        String type = (properties == null) ? null : properties.getProperty(SJbaseExternalConst.AUTH_SERVER_TYPE);
        logger.info(module, "login", "start", "type:" + type + ", user:" + userId);
        SJbaseLoginModule loginModule;
        // Matching ignores case, so LDAP, Ldap and ldap all pick the LDAP module.
        if ("ldap".equalsIgnoreCase(type)) {
            loginModule = new SJbaseLdapLoginModule(userId, password, properties);
        } else if ("radius".equalsIgnoreCase(type)) {
            loginModule = new SJbaseRadiusLoginModule(userId, password, properties);
        } else if ("kerberos".equalsIgnoreCase(type)) {
            loginModule = new SJbaseKerberosLoginModule(userId, password, properties);
        } else {
            // Any other or missing type, such as "ad" or an empty value, is a configuration error.
            // It is reported as code 9999 without contacting a server.
            SJbaseExAuthenticationException e = new SJbaseExAuthenticationException();
            e.setErrCode(9999);
            throw e;
        }
        SJbaseParamater result = loginModule.authenticate();
        result.setProperties(properties);
        // type is non-null here because one of the branches matched. Lower-casing stores "LDAP" as
        // "ldap", the form that is later compared with equals.
        result.setAuthServerType(type.toLowerCase());
        return result;
    }
}
