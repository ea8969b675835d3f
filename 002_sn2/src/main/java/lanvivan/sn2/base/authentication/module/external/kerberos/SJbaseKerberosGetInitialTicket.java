/*
 * Obtains a Kerberos initial ticket for one user against one realm and KDC using the JDK
 * Krb5LoginModule. execute builds a minimal krb5.conf from the configuration, writes it into the
 * data temp directory and points the java.security.krb5.conf system property at it. It then logs
 * in with the user id and password passed through shared state, and deletes the file afterwards. A
 * KrbException cause becomes an authentication exception carrying the Kerberos return code; other
 * login failures become communication exceptions.
 */
package lanvivan.sn2.base.authentication.module.external.kerberos;

import com.sun.security.auth.module.Krb5LoginModule;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.login.LoginException;

import lanvivan.sn2.base.SJbaseConst;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalAccountInfo;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExAuthenticationException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationException;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcLogUty;

import sun.security.krb5.KrbException;

/**
 * Kerberos authentication module
 *
 */
public class SJbaseKerberosGetInitialTicket {

    private static SJcLoggerInterface logger = SJcLogUty.getLogger();
    private static final String module = "SJbaseKerberosGetInitialTicket";
    /**
     * Serializes the whole sequence of writing the file, setting the property, logging in and
     * deleting. Every call uses the same krb5.conf path and the system property is JVM-wide, so
     * concurrent logins would otherwise read each other's realm and KDC.
     */
    private static final Object KRB5_CONF_LOCK = new Object();

    /**
     * Kerberosの認証モジュールの実行
     *
     * @param kerberosConf SJbaseKerberosConfigurationオブジェクト
     * @param userId ログインユーザのID
     * @param password ログインユーザのパスワード
     * @return 認証されたアカウント情報
     * @throws SJbaseExAuthenticationException
     * @throws SJbaseExCommunicationException
     */
    public SJbaseExternalAccountInfo execute(SJbaseKerberosConfiguration kerberosConf, String userId,
            String password) throws SJbaseExAuthenticationException, SJbaseExCommunicationException {

        String method = "execute";
        logger.info( module, method, "", "start" );
        //戻り値のSJbaseExternalAccountInfoオブジェクト
        SJbaseExternalAccountInfo account = null;

        //コンフィグファイルをインポートするための文字列
        StringBuilder sBuf = new StringBuilder();
        // The realm field, not defaul_realm, becomes default_realm and names the single [realms]
        // entry with one kdc; kdc_timeout is the timeout times 350, so the default timeout of 10
        // gives 3500.
        sBuf.append("[libdefaults]\n")
            .append("default_realm = ")
            .append(kerberosConf.getRealm())
            .append("\n")
            .append("clockskew = ")
            .append(kerberosConf.getClockskew()).append("\n")
            .append("kdc_timeout = ")
            .append(kerberosConf.getTimeout() * 350).append("\n")
            .append("\n").append("[realms]\n")
            .append(kerberosConf.getRealm())
            .append(" = {\n").append("kdc = ")
            .append(kerberosConf.getKdc())
            .append("\n").append("}\n");

        String data = sBuf.toString();

        // write kerberos configuration into file
        String dataPath = System.getProperty("SN_DataPath");
        // The path is built from the SN_DataPath system property plus "data" and the temp
        // directory constant, so every call writes to the same file.
        String path = SJcFileUty.setEndPathSeparator(dataPath)
                + SJcFileUty.setEndPathSeparator("data")
                + SJbaseConst.SN_DIRECTORY_BASE_TMP
                + File.separator + "krb5.conf";
        synchronized (KRB5_CONF_LOCK) {
        File file = null;
        try {
            file = new File(path);
            if ( !file.exists() ) {
                file.createNewFile();
            }
            // When the path is not a writable file, the failure is only logged and the login below
            // still runs against that path.
            if ((file.isFile()) && (file.canWrite())) {

                PrintWriter pw = new PrintWriter(
                        new BufferedWriter(new FileWriter(file)));
                pw.println(data);
                pw.close();
            } else {
                logger.error( module, method, "write to file", "faild" );
            }
        } catch (Exception e) {
            // Any failure while creating or writing the file ends the call with an authentication
            // exception carrying code 9999, before any login is tried.
            logger.error( module, method, "write to file", "faild" );
            SJbaseExAuthenticationException et = new SJbaseExAuthenticationException();
            et.setErrCode(9999);
            throw et;
        }

        //krb5.confファイルのパスを指定
        System.setProperty("java.security.krb5.conf", path);
        //認証開始
        try {
            Krb5LoginModule krb5 = new Krb5LoginModule();
            Subject subject = new Subject();
            Map<String, Object> shared = new HashMap<String, Object>();
            shared.put("javax.security.auth.login.name", userId);
            shared.put("javax.security.auth.login.password", password.toCharArray());
            Map<String, String> map = new HashMap<String, String>();
            map.put("debug", "false");
            map.put("useFirstPass", "true");
            map.put("clearPass", "true");
            // useFirstPass makes the module take the name and password only from the shared map,
            // since no callback handler is given. clearPass removes them from that map after
            // login. refreshKrb5Config makes the module reload the file just written instead of a
            // cached configuration.
            map.put("refreshKrb5Config", "true");
            krb5.initialize(subject, null, shared, map);
            krb5.login();
            boolean com1 = krb5.commit();
            // If commit returns false, account stays null and execute returns null.
            if (com1) {
                account = new SJbaseExternalAccountInfo(userId);
                account.setAuthServerInfo( kerberosConf.getKdc() );
                logger.info( module, method,
                        "try the get ticket operation", "success" );
            }
        } catch (SJbaseExAuthenticationException e) {
            // Rethrown unchanged so the generic Exception handler below does not turn them into
            // code 9999.
            throw e;
        } catch (SJbaseExCommunicationException e) {
            throw e;
        } catch (LoginException e) {
            String err = e.getMessage();
            Throwable ex = e.getCause();
            // A KrbException cause becomes an authentication exception with its return code (6 and
            // 24 are logged as warnings, others as errors), which stops the caller's server loop.
            // Any other cause becomes a communication exception, on which the caller tries the
            // next KDC.
            if (ex instanceof KrbException) {
                int code = ( (KrbException) ex ).returnCode();
                if (code == 6 || code == 24) {
                    logger.warn( module, method,
                            "try the get ticket operation", "failed", ex );
                    SJbaseExAuthenticationException et = new SJbaseExAuthenticationException();
                    et.setErrCode(code);
                    throw et;
                } else {
                    logger.error( module, method,
                            "try the get ticket operation", err, ex );
                    SJbaseExAuthenticationException et = new SJbaseExAuthenticationException();
                    et.setErrCode(code);
                    throw et;
                }
            } else {
                logger.error( module, method,
                        "try the get ticket operation", "connect failed", ex );
                SJbaseExCommunicationException et = new SJbaseExCommunicationException();
                throw et;
            }
        } catch (Exception e) {
            logger.error(module, method, "try the bind operation", "failed", e);
            SJbaseExAuthenticationException et = new SJbaseExAuthenticationException();
            et.setErrCode(9999);
            throw et;
        } finally {
            // Deletes the generated file on every outcome of the login, still inside the lock, so
            // each call works with its own freshly written file.
            file.delete();
        }
        }
        logger.info( module, method, "", "end" );
        return account;
    }
}
