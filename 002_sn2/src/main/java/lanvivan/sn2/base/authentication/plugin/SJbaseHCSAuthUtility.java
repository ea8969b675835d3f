/*
 * Static helpers for one request to the HCS Web API, called in order. getHcsUrl and
 * createRequestContents build the target and the body. connect opens a POST connection with Basic
 * credentials and a fixed body length, send writes the body, getResponseCode completes the
 * exchange, and disconnect releases it. connect and send must be given the same request string,
 * because the fixed-length mode accepts no other byte count.
 */
package lanvivan.sn2.base.authentication.plugin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.xml.bind.DatatypeConverter;

import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.generated.hcs.AclUser;
import lanvivan.sn2.generated.hcs.Get;
import lanvivan.sn2.generated.hcs.HiCommandServerMessage;
import lanvivan.sn2.generated.hcs.Request;
import lanvivan.sn2.generated.hcs.SecurityAdmin;

/**
 * HCS（外部の管理サーバ）の Web API を呼ぶユーティリティ。<br>
 * 要求はユーザ情報の取得（SecurityAdmin / Get / AclUser）を XML で POST し、Basic 認証でユーザを認証させる。<br>
 * API のパスはシステムプロパティ SN_HCS_ServicePath（既定 "/"）。
 */
public class SJbaseHCSAuthUtility {

    private static final String LOG_FUNCTION = "HCS";
    private static final String LOG_TITLE = SJbaseHCSAuthUtility.class.getSimpleName();
    private static final SJcLoggerInterface LOGGER = SJcLogUty.getLogger("SN_HCS.log");

    private static final String ENCODE = "UTF-8";
    /**
     * The connect timeout is fixed at 30 s; the read timeout comes from the caller.
     */
    private static final int CONNECT_TIMEOUT_MS = 30000;

    private SJbaseHCSAuthUtility() {
    }

    /**
     * HCS の URL を作る。
     * @param ip アドレス（IPv6 は [] で囲む）
     * @param port ポート
     * @return URL
     */
    public static String getHcsUrl(String ip, String port) {
        // A host containing a colon is treated as an IPv6 literal and wrapped in brackets unless
        // already bracketed. A path of api becomes /api, so the URL is https, the host, a colon,
        // the port, then /api.
        String host = (ip != null && ip.indexOf(':') >= 0 && !ip.startsWith("[")) ? "[" + ip + "]" : ip;
        String path = SJcEnvUty.getProperty("SN_HCS_ServicePath", "/");
        if (!path.startsWith("/")) {
            path = "/" + path;
        }
        return "https://" + host + ":" + port + path;
    }

    /**
     * ユーザ情報取得の要求（XML）を作る。
     * @param user ユーザ名
     * @return 要求の XML
     * @throws Exception XML にできない場合
     */
    public static String createRequestContents(String user) throws Exception {
        AclUser aclUser = new AclUser();
        aclUser.setLoginID(user);
        Get get = new Get();
        get.setAclUser(aclUser);
        SecurityAdmin admin = new SecurityAdmin();
        admin.setGet(get);
        Request request = new Request();
        request.setSecurityAdmin(admin);
        HiCommandServerMessage msg = new HiCommandServerMessage();
        msg.setRequest(request);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        SJbaseHCSXMLUtility.java2Xml(msg, out);
        // The marshalled bytes are decoded as UTF-8, the same charset declared in the Content-Type
        // header.
        return new String(out.toByteArray(), ENCODE);
    }

    /**
     * HCS に接続する（Basic 認証、POST）。
     * @param hcsUrl URL
     * @param requestContents 要求
     * @param user ユーザ名
     * @param password パスワード
     * @param readTimeout 読み込みタイムアウト（秒、null・不正は既定）
     * @return 接続
     * @throws IOException 接続できない場合
     */
    public static HttpURLConnection connect(String hcsUrl, String requestContents, String user, String password,
                                            String readTimeout) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(hcsUrl).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setUseCaches(false);
        conn.setConnectTimeout(CONNECT_TIMEOUT_MS);
        try {
            if (readTimeout != null) {
                // The read timeout is given in seconds, so " 30 " becomes 30000 ms. A null or
                // non-numeric value leaves the connection's read timeout unchanged, and a
                // non-numeric one also logs a warning.
                conn.setReadTimeout(Integer.parseInt(readTimeout.trim()) * 1000);
            }
        } catch (NumberFormatException e) {
            LOGGER.warn(LOG_FUNCTION, LOG_TITLE, "connect", "Invalid read timeout:" + readTimeout);
        }
        // A null user or password becomes empty, so the header is always user:password before
        // Base64 encoding.
        String auth = (user == null ? "" : user) + ":" + (password == null ? "" : password);
        conn.setRequestProperty("Authorization",
            "Basic " + DatatypeConverter.printBase64Binary(auth.getBytes(StandardCharsets.UTF_8)));
        conn.setRequestProperty("Content-Type", "text/xml; charset=" + ENCODE);
        byte[] body = (requestContents == null ? "" : requestContents).getBytes(ENCODE);
        // Fixed-length mode needs the exact byte count in advance, so send must write these same
        // bytes.
        conn.setFixedLengthStreamingMode(body.length);
        conn.connect();
        LOGGER.info(LOG_FUNCTION, LOG_TITLE, "connect", "Connected. - url:" + hcsUrl);
        return conn;
    }

    /**
     * 要求を送る。
     * @param conn 接続
     * @param requestContents 要求
     * @throws IOException 送れない場合
     */
    public static void send(HttpURLConnection conn, String requestContents) throws IOException {
        OutputStream out = conn.getOutputStream();
        try {
            out.write((requestContents == null ? "" : requestContents).getBytes(ENCODE));
            out.flush();
        } finally {
            // The stream is closed even when writing fails.
            out.close();
        }
    }

    /**
     * 応答コードを返す。
     * @param conn 接続
     * @return HTTP の応答コード
     * @throws IOException 応答を読めない場合
     */
    public static int getResponseCode(HttpURLConnection conn) throws IOException {
        // 401 and other error statuses are returned as numbers here rather than thrown.
        return conn.getResponseCode();
    }

    /**
     * 切断する。
     * @param conn 接続（null 可）
     */
    public static void disconnect(HttpURLConnection conn) {
        if (conn != null) {
            conn.disconnect();
        }
    }
}
