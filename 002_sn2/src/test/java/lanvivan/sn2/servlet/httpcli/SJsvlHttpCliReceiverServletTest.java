/*
 * Boots a server in a temporary data folder and drives HTTP command-line logins against it. The
 * start method writes the startup, system and request-system lists, a single-user account set and
 * the three HTTPCLI plugin lists, then starts the server and polls the status servlet until it
 * reports ALLGREEN. Each test posts a form-encoded login to /httpcli through post. The first test
 * checks the content type and that the returned body resolves to a session in the session manager
 * singleton.
 */
package lanvivan.sn2.servlet.httpcli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.base.session.SJbaseUserSessionManager;
import lanvivan.sn2.base.session.inf.SJbaseUserCtrInterface;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.base.system.SJbaseServerMain;
import lanvivan.sn2.base.system.SJbaseSystemManager;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;
import lanvivan.sn2.tools.account.CreateAccount;

/**
 * HTTP command line: a login request (act=login) through the receiver servlet, the request plugin
 * list (HTTPCLI_Request_Plugin.properties) and the session manager to a global session ID.
 */
public class SJsvlHttpCliReceiverServletTest {

    /**
     * As a class rule, the folder exists before start runs and is removed only after stop, so
     * every test sees the same data files.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Shared by all tests; post reads its port, so start must assign it before any post call.
     */
    private static SJbaseServerMain server;

    /** Stands in for the screen controller (another part) as the required "Standby" request system. */
    public static class StandbyStub implements SJbaseUserCtrInterface {
        public void initialize(SJbaseUserSessionInterface baseUserSession) {
        }

        public void finish() {
        }

        /**
         * Hands the request back unchanged, which is enough to fill the Standby slot named in
         * UserRequestSystem.properties.
         */
        public SJctrRequestDataObject post(SJctrRequestDataObject dataObj) {
            return dataObj;
        }
    }

    /**
     * Writes the text as ISO-8859-1 bytes, the encoding java.util.Properties uses when loading
     * from a stream, and creates missing parent folders first.
     */
    private static void write(File f, String text) throws IOException {
        f.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(f);
        out.write(text.getBytes(StandardCharsets.ISO_8859_1));
        out.close();
    }

    private static void copy(String from, File to) throws IOException {
        File src = new File(from);
        // The path is tried relative to the working directory first, then under 002_sn2, so the
        // copy works from the module folder or from its parent.
        if (!src.isFile()) {
            src = new File("002_sn2", from);
        }
        InputStream in = new java.io.FileInputStream(src);
        to.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(to);
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) != -1) {
            out.write(b, 0, n);
        }
        in.close();
        out.close();
    }

    @BeforeClass
    public static void start() throws Exception {
        File dataPath = tmp.getRoot();
        // Data and base path both point at the temporary root. The server's real port is read back
        // through getPort rather than assumed.
        System.setProperty("SN_DataPath", dataPath.getPath());
        System.setProperty("SN_BasePath", dataPath.getPath());
        System.setProperty("SN_HttpPort", "0");
        System.setProperty("SN_Base_UserSession", SJbaseUserSession.class.getName());
        // This name must match the file written a few lines below with the Standby entry.
        System.setProperty("SN_Base_UserRequestSystemFile", "UserRequestSystem.properties");
        File system = new File(dataPath, "data/base/setting/system");
        write(new File(system, "StartupPluginList.properties"),
            "SystemManager.name=SystemManager\nSystemManager.class=" + SJbaseSystemManager.class.getName() + "\n");
        write(new File(system, "SystemList.properties"),
            "UserSession.name=UserSessionManager\nUserSession.class=" + SJbaseUserSessionManager.class.getName()
            + "\nUserSession.essential=true\n");
        write(new File(system, "UserRequestSystem.properties"),
            "Standby.name=Standby\nStandby.class=" + StandbyStub.class.getName() + "\n");
        // Gives the init/userdata folder a file, so the folder exists in the temporary tree.
        write(new File(dataPath, "data/base/init/userdata/README.txt"), "initial user data\n");
        for (String f : new String[] { "HTTPCLI_Request_Plugin.properties", "HTTPCLI_Response_Plugin.properties",
            "HTTPCLI_Execute_Plugin.properties" }) {
            copy("data/data/httpcli/" + f, new File(dataPath, "data/httpcli/" + f));
        }
        File account = new File(dataPath, "data/base/account");
        // One enabled user, cliuser with password cli-pass-1, in group Viewers, whose role is
        // ViewRole; the tests log in with exactly these values.
        write(new File(account, "UserInfo.properties"),
            "List=U1\nU1.Name=cliuser\nU1.Type=1\nU1.AuthPattern=1\nU1.Password=cli-pass-1\nU1.UserGroup=Viewers\nU1.Enable=1\n");
        write(new File(account, "GroupInfo.properties"),
            "List=G1\nG1.Name=Viewers\nG1.Type=2\nG1.Role=ViewRole\nG1.Resource=\nG1.ResourceID=0\nG1.AllResource=0\n");
        write(new File(account, "RoleInfo.properties"),
            "List=R1\nR1.Name=ViewRole\nR1.Type=1\nR1.authorityBitMap=0000000080000000000000000000000000000000\n");
        // Runs only after all three account files are written, over the same account folder.
        CreateAccount.main(new String[] { account.getPath() });

        server = new SJbaseServerMain();
        server.start();
        // Tries up to 100 times with 100 ms pauses, about 10 seconds, and then simply continues if
        // ALLGREEN never appears. An empty query routes to the status servlet.
        for (int i = 0; i < 100 && !post("", null)[1].contains("ALLGREEN"); i++) {
            Thread.sleep(100);
        }
    }

    @AfterClass
    public static void stop() {
        // Null when start failed before the server was assigned.
        if (server != null) {
            server.stop();
        }
    }

    /** @return [content type, body]; an empty query asks the status servlet. */
    private static String[] post(String query, String userAgent) throws IOException {
        String path = query.length() == 0 ? "/SJsvlCheckServerStsServlet.do" : "/httpcli";
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + path)
            .openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        if (userAgent != null) {
            conn.setRequestProperty("User-Agent", userAgent);
        }
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = conn.getOutputStream();
        out.write(query.getBytes(StandardCharsets.UTF_8));
        out.close();
        // Codes of 400 and above are read from the error stream. The loop below also stops when
        // that stream is null.
        InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while (in != null && (n = in.read(b)) != -1) {
            buf.write(b, 0, n);
        }
        // String.valueOf turns a missing content type into "null", so the callers' startsWith
        // checks fail instead of throwing.
        return new String[] { String.valueOf(conn.getContentType()), new String(buf.toByteArray(), StandardCharsets.UTF_8) };
    }

    private static String login(String user, String pass) throws IOException {
        // Encoding keeps characters such as & or = inside their own parameter.
        return "act=login&user=" + URLEncoder.encode(user, "UTF-8") + "&pass=" + URLEncoder.encode(pass, "UTF-8");
    }

    @Test
    public void loginAnswersAGlobalSessionId() throws Exception {
        String[] res = post(login("cliuser", "cli-pass-1"), "HSS-CLI/01-00-00");
        assertTrue(res[0], res[0].startsWith("text/sessionid"));
        SJbaseUserSessionManager mgr = (SJbaseUserSessionManager) lanvivan.sn2.com.utility.SJcSingletonManagerUty
            .getSingleton(SJbaseUserSessionManager.class);
        // The body is trimmed before the lookup, so trailing whitespace or a newline after the
        // session ID does not break it.
        assertEquals("cliuser", mgr.getUserSession(res[1].trim()).getUserName());
    }

    @Test
    public void wrongPasswordOrClientAnswersAnError() throws Exception {
        // A wrong password with the accepted User-Agent, then the right password with another
        // agent; each must give an error content type.
        assertTrue(post(login("cliuser", "wrong"), "HSS-CLI/01-00-00")[0].startsWith("text/error"));
        assertTrue(post(login("cliuser", "cli-pass-1"), "curl/8")[0].startsWith("text/error"));
    }
}
