/*
 * Builds a request for the local Supervisor over RMI and runs it. getSanRequest looks up the
 * remote object and builds the general parameter block from the local host name, the read-only
 * flag and, for updates, the lock ID. It then creates the request. The remote object, the block
 * and the request are kept in instance fields, and invoke sends that same block and request.
 * getSanRequest must therefore come before invoke on the same instance. Failures reach the caller
 * as SJcCommunicationErrorException.
 */
package lanvivan.sn2.com.utility.account;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.rmi.Naming;
import java.util.Properties;

import com.elbelio.lanvivan.data.SanData;
import com.elbelio.lanvivan.rmi.SanRemote;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.account.exception.SJcCommunicationErrorException;

/**
 * アカウント情報（ユーザ・ユーザグループ・ロール）を装置の管理サーバ（Supervisor）へ RMI で読み書きする。<br>
 * 使い方：{@link #getSanRequest(boolean, String, long)} で要求を作り、項目を設定して {@link #invoke()}。<br>
 * Supervisor の URL は rmi://127.0.0.1:&lt;port&gt;/com.elbelio.lanvivan.rmi.supervisor.rmiserver、
 * port は &lt;Cmn_BasePath&gt;dkcman/cnf/env.properties の com.elbelio.lanvivan.registry.privateport
 * （無ければ 11099、システムプロパティ同名キーがあればそれを優先）。
 */
public class SJcRmiAccess {

    private static final String LOG_FUNCTION = "Account";
    private static final String LOG_TITLE = "SJcRmiAccess";

    private static final String SUPERVISOR_HOST = "rmi://127.0.0.1:";
    private static final String SUPERVISOR_URL = "/" + SanRemote.BIND_NAME;
    private static final String KEY_VALUE_PROP_PATH = "dkcman/cnf/env.properties";
    private static final String KEY_VALUE_PORT_KEY = "com.elbelio.lanvivan.registry.privateport";
    private static final String KEY_VALUE_PORT_NUM_DEFAULT = "11099";

    private static final String GEN_PARAM_KEY = "GeneralParameter";
    private static final String CLIENT_INFO_KEY = "ClientInfo";
    private static final String HOST_NAME_KEY = "HostName";
    private static final String RESOURCE_LOCK_KEY = "ResourceLock";
    private static final String LOCK_ID_KEY = "LockId";
    private static final String READ_ONLY_KEY = "ReadOnly";

    /** Supervisor */
    private SanRemote remote = null;
    /** 基本情報 */
    private SanData genParam = null;
    /** 要求 */
    private SanRequest request = null;

    public SJcRmiAccess() {
    }

    /**
     * 要求を作る。
     * @param isRead 参照のみの要求の場合 true
     * @param functionId 機能ID（例 "ACCreadAllUserNames"）
     * @param lockId 更新要求の場合はユーザ情報リソースのロックID（参照は 0）
     * @return 要求
     * @throws SJcCommunicationErrorException Supervisor に接続できない場合
     */
    public SanRequest getSanRequest(boolean isRead, String functionId, long lockId) {
        try {
            // The lookup and the port read run on every call, and nothing is cached between
            // requests.
            this.remote = lookup();
            this.genParam = remote.newData(GEN_PARAM_KEY);
            // InetAddress.getLocalHost can throw UnknownHostException, which is wrapped like any
            // other failure below.
            genParam.newObj(CLIENT_INFO_KEY).putString(HOST_NAME_KEY, InetAddress.getLocalHost().getHostName());
            genParam.putBoolean(READ_ONLY_KEY, isRead);
            // Read requests carry no ResourceLock object, so lockId is ignored when isRead is
            // true.
            if (!isRead) {
                genParam.newObj(RESOURCE_LOCK_KEY).putLong(LOCK_ID_KEY, lockId);
            }
            this.request = remote.newRequest(genParam, functionId);
            return request;
        } catch (SJcCommunicationErrorException e) {
            throw e;
        } catch (Exception e) {
            SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, "getSanRequest", "Failed. - function:" + functionId, e);
            SJcCommunicationErrorException ex = new SJcCommunicationErrorException();
            ex.initCause(e);
            throw ex;
        }
    }

    /**
     * 作った要求を実行する。
     * @return 応答
     * @throws SJcCommunicationErrorException 実行できない場合
     */
    public SanResponse invoke() {
        // Covers a call to invoke before a successful getSanRequest; no remote call is made in
        // that case.
        if (remote == null || request == null) {
            throw new SJcCommunicationErrorException();
        }
        try {
            return remote.invoke(genParam, request);
        } catch (Exception e) {
            SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, "invoke", "Failed.", e);
            SJcCommunicationErrorException ex = new SJcCommunicationErrorException();
            ex.initCause(e);
            throw ex;
        }
    }

    private static SanRemote lookup() throws Exception {
        // A system property with the same key takes precedence, and then the file is not opened at
        // all.
        String port = System.getProperty(KEY_VALUE_PORT_KEY);
        if (port == null) {
            Properties kvProps = new Properties();
            InputStream in = null;
            try {
                in = new FileInputStream(SJcEnvUty.getCmnBasePath() + KEY_VALUE_PROP_PATH);
                kvProps.load(in);
            } catch (IOException ioe) {
                SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, "lookup", "No env.properties; default port.");
            } finally {
                if (in != null) {
                    // Closing in finally releases the file even when load fails. An IOException
                    // from close propagates out of lookup.
                    in.close();
                }
            }
            port = kvProps.getProperty(KEY_VALUE_PORT_KEY, KEY_VALUE_PORT_NUM_DEFAULT);
        }
        // The port is trimmed so that surrounding spaces in the property value do not break the
        // URL. Lookup failures are wrapped by getSanRequest.
        return (SanRemote) Naming.lookup(SUPERVISOR_HOST + port.trim() + SUPERVISOR_URL);
    }
}
