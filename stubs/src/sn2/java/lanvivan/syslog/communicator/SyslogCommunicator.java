/* Stand-in for the syslog sender library (outside code we can't have): written from its callers.
 * It is compiled with 002_sn2 (not the stubs module) because its results are lanvivan.sn2.com.SJcMessage objects.
 * It really sends to a syslog server: RFC 5424 messages over UDP, or over TLS (RFC 5425 octet counting). */
package lanvivan.syslog.communicator;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import lanvivan.syslog.enums.SyslogServerType;
import lanvivan.syslog.enums.SyslogType;
import lanvivan.sn2.com.SJcConst;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * syslog サーバへの送信と、TLS の証明書の管理。<br>
 * 証明書は &lt;SN_DataPath&gt;/data/syslog/&lt;種類&gt;/&lt;サーバ&gt;/ に置く：クライアント証明書（PKCS#12）
 * client.p12、CA 証明書 ca.crt。アップロード直後は *.tmp で、設定の適用が成功したら
 * {@link #commitCertificate()} で置き換える。<br>
 * 送信の結果は {@link SJcMessage}（成功：201/22/109001、失敗：201/22/106004）。
 */
public class SyslogCommunicator {

    private static final String FUNC = "201";
    private static final String MODULE = "22";
    private static final String MSG_OK = "109001";
    private static final String MSG_NG = "106004";

    private static final String CLIENT_CERT = "client.p12";
    private static final String CA_CERT = "ca.crt";
    private static final String TMP = ".tmp";

    /** ファシリティ local0、重要度 notice */
    private static final int PRI = 16 * 8 + 5;

    private final SyslogType type;
    private final boolean clientPrimary;
    private final String passPrimary;
    private final boolean clientSecondary;
    private final String passSecondary;
    private final boolean rootPrimary;
    private final boolean rootSecondary;

    private SyslogCommunicator(SyslogType type, boolean clientPrimary, String passPrimary, boolean clientSecondary,
                               String passSecondary, boolean rootPrimary, boolean rootSecondary) {
        this.type = type;
        this.clientPrimary = clientPrimary;
        this.passPrimary = passPrimary;
        this.clientSecondary = clientSecondary;
        this.passSecondary = passSecondary;
        this.rootPrimary = rootPrimary;
        this.rootSecondary = rootSecondary;
    }

    // ------------------------------------------------------------ certificates

    private static String dir(SyslogType type, SyslogServerType server) {
        return "syslog" + SJcConst.sjc_PathSeparator + type.name() + SJcConst.sjc_PathSeparator + server.name();
    }

    /**
     * アップロードしたクライアント証明書（PKCS#12）を一時ファイルとして置く。
     * @param type 種類
     * @param server サーバ
     * @param uploadName アップロード時のファイル名
     */
    public static void uploadClientCertificate(SyslogType type, SyslogServerType server, String uploadName) {
        SJcFileUty.getUploadFile(uploadName, dir(type, server), CLIENT_CERT + TMP);
    }

    /**
     * アップロードした CA 証明書（X.509）を一時ファイルとして置く。
     * @param type 種類
     * @param server サーバ
     * @param uploadName アップロード時のファイル名
     */
    public static void uploadCACertificate(SyslogType type, SyslogServerType server, String uploadName) {
        SJcFileUty.getUploadFile(uploadName, dir(type, server), CA_CERT + TMP);
    }

    /**
     * 適用時に証明書を置き換える処理を作る。
     * @param type 種類
     * @param clientPrimary プライマリのクライアント証明書をアップロードした場合 true
     * @param passPrimary その証明書のパスワード
     * @param clientSecondary セカンダリのクライアント証明書をアップロードした場合 true
     * @param passSecondary その証明書のパスワード
     * @param rootPrimary プライマリの CA 証明書をアップロードした場合 true
     * @param rootSecondary セカンダリの CA 証明書をアップロードした場合 true
     * @return 置き換える処理
     */
    public static SyslogCommunicator createCertificateCommitter(SyslogType type, boolean clientPrimary,
        String passPrimary, boolean clientSecondary, String passSecondary, boolean rootPrimary, boolean rootSecondary) {
        return new SyslogCommunicator(type, clientPrimary, passPrimary, clientSecondary, passSecondary,
            rootPrimary, rootSecondary);
    }

    /**
     * アップロードした証明書を検査する（クライアント証明書はパスワードで開けること、CA 証明書は X.509 であること）。
     * @throws Exception 開けない場合
     */
    public void setCertificate() throws Exception {
        if (clientPrimary) {
            loadKeyStore(file(SyslogServerType.Primary, CLIENT_CERT + TMP), passPrimary);
        }
        if (clientSecondary) {
            loadKeyStore(file(SyslogServerType.Secondary, CLIENT_CERT + TMP), passSecondary);
        }
        if (rootPrimary) {
            loadCertificate(file(SyslogServerType.Primary, CA_CERT + TMP));
        }
        if (rootSecondary) {
            loadCertificate(file(SyslogServerType.Secondary, CA_CERT + TMP));
        }
    }

    /**
     * アップロードした証明書で置き換える。
     */
    public void commitCertificate() {
        commit(SyslogServerType.Primary, CLIENT_CERT, clientPrimary);
        commit(SyslogServerType.Secondary, CLIENT_CERT, clientSecondary);
        commit(SyslogServerType.Primary, CA_CERT, rootPrimary);
        commit(SyslogServerType.Secondary, CA_CERT, rootSecondary);
    }

    /**
     * アップロードした証明書（一時ファイル）を消す。
     */
    public void deleteTmpCertificate() {
        for (SyslogServerType s : SyslogServerType.values()) {
            SJcFileUty.deleteFile(dir(type, s), CLIENT_CERT + TMP);
            SJcFileUty.deleteFile(dir(type, s), CA_CERT + TMP);
        }
    }

    private void commit(SyslogServerType server, String name, boolean uploaded) {
        if (uploaded && SJcFileUty.exists(dir(type, server) + SJcConst.sjc_PathSeparator + name + TMP)) {
            SJcFileUty.copyFile(dir(type, server), name + TMP, dir(type, server), name);
            SJcFileUty.deleteFile(dir(type, server), name + TMP);
        }
    }

    private File file(SyslogServerType server, String name) {
        return file(type, server, name);
    }

    private static File file(SyslogType type, SyslogServerType server, String name) {
        return new File(SJcFileUty.concatFolderPath(
            SJcFileUty.concatFolderPath(System.getProperty("SN_DataPath"), "data"), dir(type, server)), name);
    }

    private static KeyStore loadKeyStore(File f, String pass) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        InputStream in = new FileInputStream(f);
        try {
            ks.load(in, pass == null ? new char[0] : pass.toCharArray());
        } finally {
            in.close();
        }
        return ks;
    }

    private static Certificate loadCertificate(File f) throws Exception {
        InputStream in = new FileInputStream(f);
        try {
            return CertificateFactory.getInstance("X.509").generateCertificate(in);
        } finally {
            in.close();
        }
    }

    // ------------------------------------------------------------ send

    private static byte[] message(SyslogType type, String serialNo, String userName, String location,
                                  String sessionID) throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
        f.setTimeZone(TimeZone.getDefault());
        String host = (location == null || location.length() == 0) ? InetAddress.getLocalHost().getHostName()
            : location.replace(' ', '_');
        String text = "<" + PRI + ">1 " + f.format(new Date()) + " " + host + " SN2 - " + type.name() + " - "
            + "Test message. serial=" + serialNo + " user=" + userName + " session=" + sessionID;
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * テストメッセージを UDP で送る。
     * @return 結果
     */
    public static SJcMessage sendUDP(SyslogType type, SyslogServerType server, String ip, int port,
                                     String serialNo, String userName, String location, String sessionID) {
        DatagramSocket socket = null;
        try {
            byte[] msg = message(type, serialNo, userName, location, sessionID);
            socket = new DatagramSocket();
            socket.send(new DatagramPacket(msg, msg.length, InetAddress.getByName(ip), port));
            return new SJcMessage(FUNC, MODULE, MSG_OK);
        } catch (Exception e) {
            SJcLogUty.getLogger().error("Syslog", "SyslogCommunicator", "sendUDP", "failed. " + server, e);
            return new SJcMessage(FUNC, MODULE, MSG_NG);
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
    }

    /**
     * テストメッセージを TLS で送る（RFC 5425 の長さ付き形式）。
     * @param clientUploaded 今回アップロードしたクライアント証明書を使う場合 true（false は設定済みのもの）
     * @param pass クライアント証明書のパスワード
     * @param rootUploaded 今回アップロードした CA 証明書を使う場合 true
     * @param timeout 接続のタイムアウト（秒）
     * @return 結果
     */
    public static SJcMessage sendTLS(SyslogType type, SyslogServerType server, boolean clientUploaded, String pass,
                                     boolean rootUploaded, String ip, int port, byte timeout, String serialNo,
                                     String userName, String location, String sessionID) {
        SSLSocket socket = null;
        try {
            KeyStore client = loadKeyStore(file(type, server, CLIENT_CERT + (clientUploaded ? TMP : "")), pass);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(client, pass == null ? new char[0] : pass.toCharArray());
            KeyStore trust = KeyStore.getInstance(KeyStore.getDefaultType());
            trust.load(null, null);
            trust.setCertificateEntry("ca", loadCertificate(file(type, server, CA_CERT + (rootUploaded ? TMP : ""))));
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trust);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            socket = (SSLSocket) ctx.getSocketFactory().createSocket();
            socket.connect(new java.net.InetSocketAddress(ip, port), Math.max(timeout, 1) * 1000);
            socket.setSoTimeout(Math.max(timeout, 1) * 1000);
            socket.startHandshake();
            byte[] msg = message(type, serialNo, userName, location, sessionID);
            OutputStream out = socket.getOutputStream();
            out.write((msg.length + " ").getBytes(StandardCharsets.US_ASCII));
            out.write(msg);
            out.flush();
            return new SJcMessage(FUNC, MODULE, MSG_OK);
        } catch (Exception e) {
            SJcLogUty.getLogger().error("Syslog", "SyslogCommunicator", "sendTLS", "failed. " + server, e);
            return new SJcMessage(FUNC, MODULE, MSG_NG);
        } finally {
            if (socket != null) {
                try {
                    socket.close();
                } catch (Exception e) {
                    // ignore
                }
            }
        }
    }
}
