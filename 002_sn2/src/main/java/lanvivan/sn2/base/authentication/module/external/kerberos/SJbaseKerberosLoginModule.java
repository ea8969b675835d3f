/*
 * Authenticates a user against the Kerberos realms built from the given properties, trying them in
 * order. authenticate() checks the credentials and builds the configurations through the factory.
 * For each configuration it either uses the configured KDC or, when DNS lookup is on, tries each
 * KDC found in SRV records. A communication failure moves on to the next KDC or realm, while an
 * authentication failure ends the whole attempt at once. The one-argument authenticate rejects
 * configurations flagged with error code 10 and wraps the ticket result together with the
 * configuration used.
 */
package lanvivan.sn2.base.authentication.module.external.kerberos;

import java.util.Properties;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalAccountInfo;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseLoginModule;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseParamater;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseSrvRecord;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExAuthenticationException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationException;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 *
 * Kerberos認証に対応するクラスです.
 */
public class SJbaseKerberosLoginModule implements SJbaseLoginModule {

    private static SJcLoggerInterface logger = SJcLogUty.getLogger();
    private static final String module = "SJbaseKerberosLoginModule";

    /**
     * Filled again on each authenticate() call; during DNS lookup its objects are modified in
     * place.
     */
    private SJbaseKerberosConfiguration[] kerberosConfAry = null;

    private String userId;
    private String password;
    private Properties properties;

    /**
     * 引数で渡されたログイン情報、コンフィグ情報を保持して、このクラスのオブジェクトを初期化します。
     *
     * @param userId ユーザｉｄ
     * @param password パスワード
     * @param properties コンフィグ情報
     */
    public SJbaseKerberosLoginModule(String userId, String password,
            Properties properties) {

        String method = "constructor";
        logger.info(module, method, "", "start" );
        //各引数をフィールドに設定
        this.userId = userId;
        this.password = password;
        this.properties = properties;
        logger.info(module, method, "", "end" );
    }

    /** {@inheritDoc}
     * @throws SJbaseExAuthenticationException
     * @throws SJbaseExCommunicationException
     */
    @Override
    public SJbaseParamater authenticate() throws SJbaseExAuthenticationException,
            SJbaseExCommunicationException {

        String method = "authenticate";
        logger.info(module, method, "", "srart" );
        //ログインユーザーのID,パスワードをチェック
        if ( (userId == null) || (userId.length() == 0 ) ) {
            logger.error(module, method, "check the user id", "invalid" );
            throw new SJbaseExAuthenticationException();
        }

        // Only null is rejected here; an empty password is still sent to the KDC.
        if (password == null) {
            logger.error(module, method, "check the password", "invalid" );
            throw new SJbaseExAuthenticationException();
        }
        //コンフィグファイルのインポート用オブジェクト化
        SJbaseKerberosConfigurationFactory factory =
            new SJbaseKerberosConfigurationFactory(properties);
        // When no realm is configured this is an empty array, so the loop below runs zero times
        // and the method ends with a communication exception.
        kerberosConfAry = factory.getConfigurations();
        //例外処理
        if ( kerberosConfAry == null ) {
            logger.error(module, method, "check the configuration objectes", "invalid" );
            SJbaseExAuthenticationException et = new SJbaseExAuthenticationException();
            et.setErrCode(9999);
            throw et;
        }

        String[] kdcList = null;
        for (int i = 0; i < kerberosConfAry.length; i++) {
            SJbaseKerberosConfiguration tmpConf = kerberosConfAry[i];
            try {
                logger.info( module, method, "start the authentication process",
                        "server :[" + i + "]");
                //kerberosモジュールの認証
                SJbaseParamater paramater;
                if (tmpConf.getDns_Lookup_Kdc().equalsIgnoreCase( "true" ) ) {
                    //realmに値がある場合
                    if ( ( tmpConf.getRealm() != null ) && ( tmpConf.getRealm().length() != 0 ) ) {
                        // The SRV lookup uses the configured realm when present, else
                        // default_realm.
                        kdcList = new SJbaseSrvRecord("kerberos",
                                tmpConf.getRealm()).getServerList();
                    } else {
                        kdcList = new SJbaseSrvRecord("kerberos",
                                tmpConf.getDefaul_Realm()).getServerList();
                    }
                    for (int j = 0; j < kdcList.length; j++) {
                        //SRVレコードのカンマ区切り4番目の要素から末尾1文字を除いたものをKDCとする
                        String[] tmpList = kdcList[j].split(",");
                        // For example, an entry whose fourth comma-separated field is "kdc1."
                        // yields the kdc "kdc1".
                        tmpConf.setKdc(tmpList[3].substring(0,
                                tmpList[3].length() - 1));
                        //REALMにデフォルトREALMを設定
                        tmpConf.setRealm( tmpConf.getDefaul_Realm() );
                        // The realm is reset to default_realm for every SRV entry, so on this path
                        // the ticket request always uses default_realm, even when a configured
                        // realm was used for the lookup.
                        try {
                            // A configuration flagged with error code 10 throws an authentication
                            // exception here, which the outer catch rethrows, so one invalid realm
                            // stops all further attempts.
                            paramater = authenticate(tmpConf);
                            logger.info( module, method, "authenticate the user", "succeeded, " +
                                    "KDC get from DNS :[" + tmpConf.getKdc() + "]" );
                            logger.info(module, method, "", "end" );
                            return paramater;
                        } catch (SJbaseExCommunicationException e) {
                            logger.error( module, method, "authenticate the user", "failed, KDC get from DNS :[" +tmpConf.getKdc()+ "]" );
                            // On a communication failure, the next DNS-provided KDC is tried, and
                            // after the last one the next configuration.
                            continue;
                        }
                    }
                } else {
                    try {
                        //Kerberosモジュールの認証の実行
                        paramater = authenticate(tmpConf);
                        logger.info( module, method, "authenticate the user", "succeeded, server :[" + i + "]" );
                        logger.info(module, method, "", "end" );
                        return paramater;
                    } catch (SJbaseExCommunicationException e) {
                        logger.error( module, method,
                                "authenticate the user", "failed, KDC :[" + i + "]", e );
                        continue;
                    }
                }
            } catch (SJbaseExAuthenticationException e) {
                logger.error( module, method,
                        "authenticate the user", "failed, KDC :[" + i + "]", e );
                //サーバ接続成功（認証失敗：ID&パスワード不正）
                throw e;
            }
        }

        logger.error( module, method,
                "authentication the user", "failed at all servers" );
        // Reached only when every tried KDC failed to communicate, or when there were no
        // configurations or no SRV entries.
        throw new SJbaseExCommunicationException();
    }

    /**
     * 実際のKerberos認証処理を実行します。
     *
     * @param kerberosConf SJbaseKerberosConfigurationオブジェクト
     * @return 認証結果のパラメータ
     * @throws SJbaseExAuthenticationException
     * @throws SJbaseExCommunicationException*/
    public SJbaseParamater authenticate(SJbaseKerberosConfiguration kerberosConf)
            throws SJbaseExAuthenticationException, SJbaseExCommunicationException {

        String method = "authenticate";
        logger.info(module, method, "", "start" );

        //エラーチェック
        if ( kerberosConf.getServerErrCode() ==
                10 ) {
            // Code 10 is set by the factory for missing required settings; it is reported as
            // authentication error 9999 without contacting any KDC.
            logger.error(module, method, "check the configuration object", "invalid" );
            SJbaseExAuthenticationException et = new SJbaseExAuthenticationException();
            et.setErrCode(9999);
            throw et;
        }

        // A new ticket requester is made per call; it serializes its use of the shared krb5.conf
        // through a static lock.
        SJbaseKerberosGetInitialTicket getInitialTicket =
            new SJbaseKerberosGetInitialTicket();
        //認証実行
        SJbaseExternalAccountInfo account =
            getInitialTicket.execute(kerberosConf, userId, password);
        //戻り値を整理
        SJbaseParamater paramater = new SJbaseParamater(account);
        // The result carries the configuration actually used, including a KDC chosen from DNS; if
        // execute returned null because commit failed, it wraps a null account.
        paramater.setKerberosConf(kerberosConf);
        logger.info( module, method, "", "end" );
        return paramater;
    }
}
