/* Stand-in for the storage system's maintenance web server, a host we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

/**
 * The storage system's maintenance web server as the program reaches it (SJctrGumLaunchUty): HTTPS on this
 * machine's loopback address, at the port and paths of the program's setting
 * {@code <data folder>/data/base/setting/system/GumLaunch.properties} (gum.baseUrl, gum.authPath,
 * gum.launchPath). The authentication path takes a form (userId, password) and answers a token made for that
 * request when the device signs the user on ({@link ControlServer#setUserIDSx}), else 401. The launch path takes
 * the token once and answers a plain page naming the screen asked for (dispId, tabIndex, ctrlId, client). Its TLS
 * key and certificate lie beside this class; the program's BaseGumAuth.keystore trusts the certificate.
 */
final class MaintenanceWebServer {

    /** Path of the setting below the data folder. */
    static final String SETTING = "data" + File.separator + "base" + File.separator + "setting" + File.separator
            + "system" + File.separator + "GumLaunch.properties";

    private final ControlServer control;
    private final Map<String, String> tokens = new ConcurrentHashMap<String, String>();
    private final SecureRandom random = new SecureRandom();
    private HttpsServer server;

    MaintenanceWebServer(ControlServer control) {
        this.control = control;
    }

    /** Starts on the port and paths of the data folder's setting; false when the folder holds no setting. */
    boolean start(File dataFolder) throws IOException {
        File f = new File(dataFolder, SETTING);
        if (!f.isFile()) {
            return false;
        }
        Properties p = StandInDevice.load(f);
        URI base = URI.create(p.getProperty("gum.baseUrl", "").trim());
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                base.getPort() < 0 ? 443 : base.getPort()), 0);
        try {
            server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        } catch (Exception e) {
            throw new IOException("maintenance web server key", e);
        }
        server.createContext(path(base, p.getProperty("gum.authPath", "")), this::authenticate);
        server.createContext(path(base, p.getProperty("gum.launchPath", "")), this::launch);
        server.start();
        return true;
    }

    void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** @return the port listened on, 0 before the start */
    int getPort() {
        return server == null ? 0 : server.getAddress().getPort();
    }

    private void authenticate(HttpExchange ex) throws IOException {
        Map<String, String> form = form(new String(read(ex.getRequestBody()), StandardCharsets.UTF_8));
        String user = form.get("userId");
        try {
            control.setUserIDSx(user, form.get("password"), 0, null);
        } catch (Exception e) {
            answer(ex, 401, "text/plain", "The user name or password is wrong.");
            return;
        }
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder token = new StringBuilder();
        for (byte x : b) {
            token.append(String.format("%02x", x));
        }
        tokens.put(token.toString(), user);
        answer(ex, 200, "text/plain", token.toString());
    }

    private void launch(HttpExchange ex) throws IOException {
        Map<String, String> query = form(ex.getRequestURI().getRawQuery());
        String user = query.get("token") == null ? null : tokens.remove(query.get("token"));
        if (user == null) {
            answer(ex, 403, "text/plain", "The token is not valid.");
            return;
        }
        StringBuilder page = new StringBuilder("<html><body><h1>Maintenance utility</h1><p>user " + escape(user)
                + "</p><ul>");
        for (Map.Entry<String, String> e : query.entrySet()) {
            if (!"token".equals(e.getKey())) {
                page.append("<li>").append(escape(e.getKey())).append(": ").append(escape(e.getValue())).append("</li>");
            }
        }
        answer(ex, 200, "text/html; charset=UTF-8", page.append("</ul></body></html>").toString());
    }

    private static String path(URI base, String relative) {
        String b = base.getPath() == null || base.getPath().isEmpty() ? "/" : base.getPath();
        return b.endsWith("/") ? b + (relative.startsWith("/") ? relative.substring(1) : relative) : b + "/" + relative;
    }

    private static Map<String, String> form(String text) throws IOException {
        Map<String, String> m = new LinkedHashMap<String, String>();
        if (text != null) {
            for (String pair : text.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    m.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
        }
        return m;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void answer(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        OutputStream out = ex.getResponseBody();
        out.write(b);
        out.close();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) != -1) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }

    /** The TLS context of the key and certificate beside this class. */
    private static SSLContext sslContext() throws Exception {
        Certificate cert = CertificateFactory.getInstance("X.509")
                .generateCertificate(new java.io.ByteArrayInputStream(pem("maintenance-web-cert.pem")));
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, null);
        char[] none = new char[0];
        ks.setKeyEntry("server", KeyFactory.getInstance("RSA").generatePrivate(
                new PKCS8EncodedKeySpec(pem("maintenance-web-key.pem"))), none, new Certificate[] { cert });
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, none);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /** The DER bytes of a PEM file beside this class (the text outside its BEGIN/END lines left out). */
    private static byte[] pem(String name) throws IOException {
        String text = new String(read(MaintenanceWebServer.class.getResourceAsStream(name)), StandardCharsets.US_ASCII);
        String body = text.substring(text.indexOf("-----", text.indexOf("-----BEGIN") + 10) + 5, text.indexOf("-----END"));
        return Base64.getMimeDecoder().decode(body);
    }
}
