package lanvivan.sn2.servlet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.xml.bind.DatatypeConverter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import lanvivan.sn2.base.authentication.plugin.SJbaseHCSXMLUtility;
import lanvivan.sn2.base.session.SJbaseUserSessionManager;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.base.system.SJbaseServerMain;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;
import lanvivan.sn2.controller.SJctrLoggedInServer;
import lanvivan.sn2.controller.com.SJctrExecAppDataController;
import lanvivan.sn2.controller.com.SJctrRequestInterface;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.generated.svp.APIInfo;
import lanvivan.sn2.generated.svp.ObjectFactory;
import lanvivan.sn2.generated.svp.RAIDSVPServerMessage;
import lanvivan.sn2.generated.svp.Request;
import lanvivan.sn2.sn2com.execapp.SJappDefConst;
import lanvivan.sn2.sn2com.execapp.SJappStartApp_SVP;
import lanvivan.sn2.sn2com.execapp.controller.SJapcAppControl;
import lanvivan.sn2.tools.account.CreateAccount;
import lanvivan.standin.device.StandInDevice;

/**
 * The servlets of web.xml on the embedded Tomcat (SJbaseServerMain), with the shipped startup plugins,
 * settings, system list, request systems and application databases, local accounts and the device stand-in: one test per
 * servlet, each checking its answer or effect. Sessions are opened through the web API login.
 */
public class SJsvlServletsTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static final String USER = "operator";
    private static final String PASS = "test-pass-1";

    private static StandInDevice device;
    private static SJbaseServerMain server;
    private static File dataPath;

    private static void write(File f, byte[] bytes) throws IOException {
        f.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(f);
        out.write(bytes);
        out.close();
    }

    private static void write(File f, String text) throws IOException {
        write(f, text.getBytes(StandardCharsets.ISO_8859_1));
    }

    /** Copies a file of the module's data folder (002_sn2/data) into the test's data folder. */
    private static void copy(String from) throws IOException {
        File src = new File("data", from);
        if (!src.isFile()) {
            src = new File("002_sn2/data", from);
        }
        write(new File(dataPath, from), read(new FileInputStream(src)));
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        if (in == null) {
            return buf.toByteArray();
        }
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) != -1) {
            buf.write(b, 0, n);
        }
        in.close();
        return buf.toByteArray();
    }

    @BeforeClass
    public static void start() throws Exception {
        dataPath = tmp.newFolder("sn");
        // an HM800 storage system (microcode 83-*, model number 40 in its full model), whose product data file the device
        // authentication (GUM) reads; the file is written above the SN base path
        ByteArrayOutputStream config = new ByteArrayOutputStream();
        config.write(read(StandInDevice.class.getResourceAsStream("config.properties")));
        config.write("\nsystem.microcode=83-01-01-00/00\nsystem.modelCode=M840\n".getBytes(StandardCharsets.UTF_8));
        device = StandInDevice.withConfig(new ByteArrayInputStream(config.toByteArray()));
        int port = StandInDevice.freePort();
        device.start(port, dataPath);
        write(new File(dataPath, StandInDevice.ENV_PROPERTIES), StandInDevice.PORT_KEY + "=" + port
            + "\ncom.elbelio.lanvivan.registry.publicport=" + port + "\n");
        System.setProperty("SN_DataPath", dataPath.getPath());
        System.setProperty("SN_BasePath", dataPath.getPath());
        System.setProperty("Cmn_BasePath", dataPath.getPath());
        System.setProperty("SN_HttpPort", "0");
        // the settings of the data folder (CreateAccount, run in this JVM, would set its own defaults)
        File settings = new File(dataPath, "data/base/setting/system/properties");
        System.setProperty("SN_EnvFile", new File(settings, "SN2_Startup.properties").getPath());
        System.setProperty("SN_EnvFileV", new File(settings, "SN2_StartupV.properties").getPath());
        write(new File(dataPath, "data/base/init/userdata/README.txt"), "initial user data\n");
        copy("data/base/init/ProductPlugin.properties");
        copy("data/xml/data/appDefinition.xml");
        copy("data/xml/data/appProfile.xml");
        copy("data/base/setting/system/SystemList.properties");
        copy("data/base/setting/system/UserRequestSystem.properties");
        copy("data/base/setting/system/AppDB.properties");
        copy("data/base/setting/system/StartupPluginList.properties");
        copy("data/base/setting/system/properties/SN2_Startup.properties");
        copy("data/base/setting/system/properties/SN2_StartupV.properties");
        File account = new File(dataPath, "data/base/account");
        write(new File(account, "UserInfo.properties"),
            "List=U1\nU1.Name=" + USER + "\nU1.Type=1\nU1.AuthPattern=1\nU1.Password=" + PASS
            + "\nU1.UserGroup=Admins\nU1.Enable=1\n");
        write(new File(account, "GroupInfo.properties"),
            "List=G1\nG1.Name=Admins\nG1.Type=2\nG1.Role=AdminRole\nG1.Resource=\nG1.ResourceID=0\nG1.AllResource=1\n");
        write(new File(account, "RoleInfo.properties"),
            "List=R1\nR1.Name=AdminRole\nR1.Type=1\nR1.authorityBitMap=FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF\n");
        CreateAccount.main(new String[] { account.getPath() });

        server = new SJbaseServerMain();
        server.start();
        String status = "";
        for (int i = 0; i < 300 && !status.contains("ALLGREEN"); i++) {
            status = new String(http("GET", "/SJsvlCheckServerStsServlet.do", null, null, null).body, StandardCharsets.UTF_8);
            if (!status.contains("ALLGREEN")) {
                Thread.sleep(100);
            }
        }
        assertEquals("STATUS_ALLGREEN", status.trim());
    }

    @AfterClass
    public static void stop() {
        if (server != null) {
            server.stop();
        }
        if (device != null) {
            device.stop();
        }
    }

    // ---------------------------------------------------------------- HTTP

    private static final class Res {
        int status;
        String type;
        byte[] body;

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        RAIDSVPServerMessage message() throws Exception {
            return (RAIDSVPServerMessage) SJbaseHCSXMLUtility.xml2Java(new ByteArrayInputStream(body),
                RAIDSVPServerMessage.class);
        }
    }

    private static Res http(String method, String path, String contentType, byte[] body, Map<String, String> headers)
        throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + path)
            .openConnection();
        conn.setRequestMethod(method);
        conn.setInstanceFollowRedirects(false);
        if (headers != null) {
            for (Map.Entry<String, String> h : headers.entrySet()) {
                conn.setRequestProperty(h.getKey(), h.getValue());
            }
        }
        if (body != null) {
            conn.setDoOutput(true);
            if (contentType != null) {
                conn.setRequestProperty("Content-Type", contentType);
            }
            OutputStream out = conn.getOutputStream();
            out.write(body);
            out.close();
        }
        Res res = new Res();
        res.status = conn.getResponseCode();
        res.type = conn.getContentType();
        res.body = read(res.status < 400 ? conn.getInputStream() : conn.getErrorStream());
        return res;
    }

    private static Res get(String path) throws IOException {
        return http("GET", path, null, null, null);
    }

    private static Map<String, String> hsso(String gsid) {
        Map<String, String> h = new HashMap<String, String>();
        h.put("Authorization", "HSSO " + gsid);
        return h;
    }

    private static String enc(String s) throws IOException {
        return URLEncoder.encode(s, "UTF-8");
    }

    private static SJbaseUserSessionManager manager() {
        return (SJbaseUserSessionManager) SJcSingletonManagerUty.getSingleton(SJbaseUserSessionManager.class);
    }

    /** Web API login (Basic user:password): the response message. */
    private static Res webLogin(String user, String pass) throws IOException {
        Map<String, String> h = new HashMap<String, String>();
        h.put("Authorization", "Basic " + DatatypeConverter.printBase64Binary(
            (enc(user) + ":" + enc(pass)).getBytes(StandardCharsets.UTF_8)));
        return http("POST", "/webapi/Login", "text/xml", new byte[0], h);
    }

    /** A new session through the web API login: its global session id. */
    private static String login() throws Exception {
        Res res = webLogin(USER, PASS);
        assertEquals(res.text(), 200, res.status);
        return res.message().getResponse().getResultList().getLogin().getSession();
    }

    // ---------------------------------------------------------------- tests

    @Test
    public void webApiLoginAnswersTheSessionIdOrALoginError() throws Exception {
        Res res = webLogin(USER, PASS);
        assertEquals(200, res.status);
        assertTrue(res.type, res.type.startsWith("text/xml"));
        RAIDSVPServerMessage msg = res.message();
        assertEquals("Login", msg.getResponse().getEchoCommand().getName());
        assertEquals("COMPLETED", msg.getResponse().getEchoCommand().getStatus());
        String gsid = msg.getResponse().getResultList().getLogin().getSession();
        assertEquals(USER, manager().getUserSession(gsid).getUserName());

        Res bad = webLogin(USER, "wrong-pass");
        assertFalse(bad.text(), bad.status == 200 && bad.text().contains("COMPLETED"));
        manager().logout(gsid);
    }

    @Test
    public void webApiLogoutEndsTheSession() throws Exception {
        String gsid = login();
        Res res = http("POST", "/webapi/Logout", "text/xml", new byte[0], hsso(gsid));
        assertEquals(200, res.status);
        assertEquals("COMPLETED", res.message().getResponse().getEchoCommand().getStatus());
        assertNull(manager().getUserSession(gsid));
        // a session id of the wrong length is refused with an HTTP error
        assertTrue(http("POST", "/webapi/Logout", "text/xml", new byte[0], hsso("short")).status >= 400);
    }

    @Test
    public void webApiLoginThroughProxiesKeepsTheAddressTheFrontEndSaw() throws Exception {
        // a browser (203.0.113.5) behind its office proxy (198.51.100.7), through the front end on this host
        Map<String, String> h = new HashMap<String, String>();
        h.put("Authorization", "Basic " + DatatypeConverter.printBase64Binary(
            (enc(USER) + ":" + enc(PASS)).getBytes(StandardCharsets.UTF_8)));
        h.put("X-Forwarded-For", "203.0.113.5, 198.51.100.7");
        Res res = http("POST", "/webapi/Login", "text/xml", new byte[0], h);
        assertEquals(res.text(), 200, res.status);
        String gsid = res.message().getResponse().getResultList().getLogin().getSession();
        assertEquals(java.net.InetAddress.getByName("198.51.100.7"), manager().getUserSession(gsid).getAddress());
        manager().logout(gsid);
    }

    @Test
    public void delUserSessionLogsTheSessionOut() throws Exception {
        String gsid = login();
        assertEquals("Logout_Success", get("/SJsvlDelUserSessionServlet.do?GID=" + enc(gsid)).text());
        assertNull(manager().getUserSession(gsid));
        assertEquals("Logout_Already", get("/SJsvlDelUserSessionServlet.do?GID=" + enc(gsid)).text());
        assertEquals(404, get("/SJsvlDelUserSessionServlet.do").status);
    }

    @Test
    public void uploadedFileDownloadsBackByteForByte() throws Exception {
        String gsid = login();
        byte[] content = "uploaded content\n\u0001\u00ff".getBytes(StandardCharsets.ISO_8859_1);
        String boundary = "----sn2-test-boundary";
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"GlobalSessionID\"\r\n\r\n" + gsid + "\r\n"
            + "--" + boundary + "\r\nContent-Disposition: form-data; name=\"UserName\"\r\n\r\n" + USER + "\r\n"
            + "--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"C:\\work\\conf.bin\"\r\n"
            + "Content-Type: application/octet-stream\r\n\r\n";
        body.write(head.getBytes(StandardCharsets.UTF_8));
        body.write(content);
        body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        Res up = http("POST", "/SJsvlFileUploadServlet.do", "multipart/form-data; boundary=" + boundary,
            body.toByteArray(), null);
        assertEquals(200, up.status);
        String uploadName = up.text();
        assertTrue(uploadName, uploadName.matches("[0-9a-f-]{36}_conf\\.bin"));

        // the screens take the upload into their folder and offer it for download
        assertEquals("conf.bin", SJcFileUty.getUploadFile(uploadName, "work", null));
        String key = SJcFileUty.saveDownloadFile("work", "conf.bin");
        File offered = new File(dataPath, "data/tmp/download/" + key);
        assertTrue(offered.isFile());

        // another user's name with this session is refused
        assertEquals(404, get("/SJsvlFileDownloadServlet.do?FileName=" + enc(key) + "&GlobalSessionID=" + enc(gsid)
            + "&UserName=someone").status);
        assertFalse(offered.exists());

        key = SJcFileUty.saveDownloadFile("work", "conf.bin");
        Res down = get("/SJsvlFileDownloadServlet.do?FileName=" + enc(key) + "&GlobalSessionID=" + enc(gsid)
            + "&UserName=" + enc(USER));
        assertEquals(200, down.status);
        assertArrayEquals(content, down.body);
        // the servlet deletes the file once it has sent the body, which the client may read first
        File sent = new File(dataPath, "data/tmp/download/" + key);
        for (int i = 0; i < 50 && sent.exists(); i++) {
            Thread.sleep(100L);
        }
        assertFalse(sent.exists());
        manager().logout(gsid);
    }

    @Test
    public void helpPageIsServedFromTheHelpArchive() throws Exception {
        File zip = new File(dataPath, "san/htdocs/san/help/std/HI/en/HI_en.zip");
        zip.getParentFile().mkdirs();
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        out.putNextEntry(new ZipEntry("sn2/index.htm"));
        out.write("<html>help index</html>".getBytes(StandardCharsets.UTF_8));
        out.closeEntry();
        out.putNextEntry(new ZipEntry("sn2/help.js"));
        out.write("var help = 1;".getBytes(StandardCharsets.UTF_8));
        out.closeEntry();
        out.close();

        assertEquals("<html>help index</html>", get("/helpload/lanvivan/htdocs/san/help/std/hi/en/sn2/index.htm").text());
        Res page = get("/lanvivan/htdocs/san/help/std/hi/en/sn2/index.htm");
        assertEquals(200, page.status);
        assertTrue(page.type, page.type.startsWith("text/html"));
        assertEquals("<html>help index</html>", page.text());
        // script files are kept in memory after the first reading
        Res js = get("/lanvivan/htdocs/san/help/std/hi/en/sn2/help.js");
        assertEquals("var help = 1;", js.text());
        assertEquals(404, get("/lanvivan/htdocs/san/help/std/hi/en/sn2/missing.htm").status);
    }

    private static byte[] serialized(HashMap<String, Object> map) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(buf);
        oos.writeObject(map);
        oos.close();
        return buf.toByteArray();
    }

    @Test
    public void oneTimeKeyNeedsAUserMapAndTheDevicesAuthentication() throws Exception {
        assertEquals(400, http("POST", "/SJsvlGenerateOnetimeKeyServlet.do", "application/octet-stream",
            "not a map".getBytes(StandardCharsets.UTF_8), null).status);

        // the HCS single sign-on's user information; the user is authenticated by the device (GUM)
        // with the storage system's model and serial number from its product data file
        HashMap<String, Object> info = new HashMap<String, Object>();
        info.put("USER_ID", "standin-admin");
        info.put("PASSWORD", "standin-admin-pw");
        info.put("SESSION_ID", "hcs-session-1");
        info.put("LOCALIZATION_MODE", "9");
        assertEquals(404, http("POST", "/SJsvlGenerateOnetimeKeyServlet.do", "application/octet-stream",
            serialized(info), null).status);
        assertEquals(0, SJcFileUty.getFileList("tmp/base/auth/hic").length);
        info.put("LOCALIZATION_MODE", "1");
        Res key = http("POST", "/SJsvlGenerateOnetimeKeyServlet.do", "application/octet-stream", serialized(info), null);
        assertEquals(200, key.status);
        assertFalse(key.text().isEmpty());
        assertEquals(1, SJcFileUty.getFileList("tmp/base/auth/hic").length);
        // a user of the account files, whom the device signs on too
        info.put("USER_ID", USER);
        info.put("PASSWORD", PASS);
        info.put("SESSION_ID", "hcs-session-2");
        assertEquals(200, http("POST", "/SJsvlGenerateOnetimeKeyServlet.do", "application/octet-stream",
            serialized(info), null).status);
        assertEquals(2, SJcFileUty.getFileList("tmp/base/auth/hic").length);
    }

    @Test
    public void emergencyLauncherForwardsToTheLoginViewOnlyForVendorHie() throws Exception {
        // vendor code 00 in the device's product data file: the vendor HIE
        Res res = get("/SJsvlEmergencyLauncherServlet.do");
        assertEquals(200, res.status);
        assertTrue(res.text(), res.text().contains("value=\"NOR_EM\""));
        assertTrue(get("/index.do").text().contains("value=\"NOR\""));

        // no product plugin: the vendor is unknown
        File plugin = new File(dataPath, "data/base/init/ProductPlugin.properties");
        plugin.delete();
        try {
            assertEquals(404, get("/SJsvlEmergencyLauncherServlet.do").status);
        } finally {
            copy("data/base/init/ProductPlugin.properties");
        }
    }

    private static byte[] hcsRequest(String ip, int port) throws Exception {
        ObjectFactory f = new ObjectFactory();
        RAIDSVPServerMessage msg = f.createRAIDSVPServerMessage();
        APIInfo api = f.createAPIInfo();
        api.setVersion("1.0");
        msg.setAPIInfo(api);
        Request req = f.createRequest();
        req.setIP(ip);
        req.setPort(BigInteger.valueOf(port));
        msg.setRequest(req);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        SJbaseHCSXMLUtility.java2Xml(msg, out);
        return out.toByteArray();
    }

    @Test
    public void hcsInfoIsRegisteredOnlyAfterATestConnectionAndDeleted() throws Exception {
        String gsid = login();
        int closed;
        ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        closed = s.getLocalPort();
        s.close();
        // the HCS server (HTTPS) can't be had: the test connection to a closed local port fails
        Res put = http("PUT", "/webapi/HCSInfo", "text/xml", hcsRequest("127.0.0.1", closed), hsso(gsid));
        assertEquals(put.text(), "CONNECTION_ERROR", put.message().getResponse().getEchoCommand().getStatus());
        File hcsInfo = new File(dataPath, "data/base/extAuth/HCSInfo");
        assertFalse(hcsInfo.exists());

        write(hcsInfo, new byte[] { 1 });
        Res del = http("DELETE", "/webapi/HCSInfo", null, null, hsso(gsid));
        assertEquals(200, del.status);
        assertEquals("DeleteHCSInfo", del.message().getResponse().getEchoCommand().getName());
        assertEquals("COMPLETED", del.message().getResponse().getEchoCommand().getStatus());
        assertFalse(hcsInfo.exists());
        manager().logout(gsid);
    }

    @Test
    public void snTaskInfoListsTheSessionsTasksAndTheirChanges() throws Exception {
        String gsid = login();
        Res all = http("GET", "/webapi/SNTaskInfo", null, null, hsso(gsid));
        assertEquals(all.text(), 200, all.status);
        RAIDSVPServerMessage msg = all.message();
        assertEquals("GetSnTaskInfo", msg.getResponse().getEchoCommand().getName());
        assertEquals("COMPLETED", msg.getResponse().getEchoCommand().getStatus());
        assertNotNull(msg.getResponse().getResultList().getSnTaskInfo());
        assertTrue(new File(dataPath, "data/tasks/xml/TaskList.xml").isFile());

        Res diff = http("GET", "/webapi/SNTaskInfo/diff", null, null, hsso(gsid));
        assertEquals(diff.text(), "COMPLETED", diff.message().getResponse().getEchoCommand().getStatus());
        assertEquals(0, diff.message().getResponse().getResultList().getSnTaskInfo().getTask().size());
        // without a session: an error answer
        Res none = http("GET", "/webapi/SNTaskInfo", null, null, hsso("0123456789abcdef0123456789abcdef"));
        assertFalse(none.text(), none.status == 200 && none.text().contains("COMPLETED"));
        manager().logout(gsid);
    }

    private static String root() {
        return "/dev/storage/" + SJcEnvUty.getDkcRootName() + "/";
    }

    private static String appQuery(String ticket, String gsid) throws IOException {
        return "?" + SJappDefConst.SVP_APP_TICKETID + "=" + enc(ticket) + "&" + SJappDefConst.SVP_APP_GLOBALID + "="
            + enc(gsid);
    }

    @Test
    public void devStorageHandsOnlyTheLauncherServletsOn() throws Exception {
        assertEquals(404, get(root() + "SJsvlDelUserSessionServlet.do").status);
        assertEquals(404, get(root() + "nothing").status);
        // a known target answers itself (here: no session)
        assertEquals("LOGOUT", get(root() + "SJsvlAppLiveServlet.do" + appQuery("t", "g")).text());
    }

    @Test
    public void appStartAnswersTheLauncherJnlpOnceForATicket() throws Exception {
        String gsid = login();
        SJapcAppControl app = SJsvlAppLiveServlet.getAppControl(gsid);
        assertNotNull("AppExecute request system", app);
        String ticket = (String) app.getExecAppInfo("ACT_SVP").get(SJappDefConst.SVP_APP_TICKETID);

        Res jnlp = get(root() + "SJsvlAppStartServlet.do" + appQuery(ticket, gsid));
        assertEquals(200, jnlp.status);
        assertTrue(jnlp.type, jnlp.type.startsWith("application/x-java-jnlp-file"));
        String text = jnlp.text();
        assertTrue(text, text.contains("main-class=\"lanvivan.sn2.sn2com.execapp.SJappStartApp_SVP\""));
        assertTrue(text, text.contains("name=\"SVP_APP_TICKETID\" value=\"" + ticket + "\""));
        assertTrue(text, text.contains("name=\"SVP_APP_LIVE_URL\" value=\"http://127.0.0.1:" + server.getPort()
            + "/SJsvlAppLiveServlet.do\""));
        // the jar it names (relative to the codebase, this server's root) is served and holds the main class
        Matcher href = Pattern.compile("<jar href=\"([^\"]+)\"").matcher(text);
        assertTrue(text, href.find());
        Res jar = get("/" + href.group(1));
        assertEquals(200, jar.status);
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(jar.body));
        List<String> entries = new ArrayList<String>();
        for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
            entries.add(e.getName());
        }
        assertTrue(entries.toString(), entries.contains(SJappStartApp_SVP.class.getName().replace('.', '/') + ".class"));
        assertEquals(SJappDefConst.SVP_STS_STAGE2, app.getAppStatus(ticket));
        // the ticket moved on: a second start is refused
        assertEquals(404, get(root() + "SJsvlAppStartServlet.do" + appQuery(ticket, gsid)).status);
        manager().logout(gsid);
    }

    /**
     * The Login Message row of the top menu, SET as the client does, opens the dialog of its ticket; the JNLP the SN
     * start servlet answers for it starts, from the jar it names, the storage system's application with its properties:
     * it signs on to the device with the one-time user, names the application and reports its end, so the ticket no
     * longer runs. A made-up one-time user is refused.
     */
    @Test
    public void snStartsTheStorageSystemsApplicationSignedOnWithTheOneTimeUser() throws Exception {
        String gsid = login();
        SJbaseUserSessionInterface session = manager().getUserSession(gsid);
        SJctrUserController uc = (SJctrUserController) session.getUserController();
        SJctrLoggedInServer.post(session, 0, -1, SJctrRequestInterface.REQ_GET, null);
        String ticket = null;
        for (SJctrRelatedDispDataObject r : SJctrLoggedInServer.post(session, 0, uc.getTopWindow().getuId(), SJctrRequestInterface.REQ_SET,
                SJctrLoggedInServer.one(SJctrTopWindowDC.COM_TOP_MENU, SJctrLoggedInServer.selected("SETTINGS\tACT_LOGINMNGR")))
                .update()) {
            if (uc.getDataController(r.uId()) instanceof SJctrExecAppDataController) {
                ticket = (String) SJctrLoggedInServer.post(session, r.dispId(), r.uId(), SJctrRequestInterface.REQ_GET, null).target()
                    .getData(SJctrExecAppDataController.KEY_TICKET);
            }
        }
        Res jnlp = get(root() + "SJsvlSNStartServlet.do" + appQuery(ticket, gsid));
        assertEquals(200, jnlp.status);
        Matcher m = Pattern.compile("<jar href=\"([^\"]+)\"|<property name=\"([^\"]+)\" value=\"([^\"]*)\"|main-class=\"([^\"]+)\"")
            .matcher(jnlp.text());
        File jar = new File(tmp.getRoot(), "app.jar");
        List<String> cmd = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-cp", jar.getPath()));
        while (m.find()) {
            if (m.group(1) != null) {
                write(jar, get("/" + m.group(1)).body);
            } else {
                cmd.add(m.group(2) != null ? "-D" + m.group(2) + "=" + m.group(3) : m.group(4));
            }
        }
        String out = run(cmd);
        assertTrue(out, out.startsWith("0 ") && out.contains("ACT_LOGINMNGR") && out.contains("signed on"));
        assertFalse(out, SJsvlAppLiveServlet.getAppControl(gsid).isExecute());
        cmd.replaceAll(a -> a.startsWith("-DSN_USER_ID=") ? "-DSN_USER_ID=HTNM0000000" : a);
        out = run(cmd);
        assertTrue(out, out.startsWith("1 ") && out.contains("The user name or password is wrong."));
        assertEquals(404, get(root() + "SJsvlSNStartServlet.do" + appQuery("unknown-ticket", gsid)).status);
        manager().logout(gsid);
    }

    /** Runs a command; answers its exit status, a space and its output. */
    private static String run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(read(p.getInputStream()), StandardCharsets.UTF_8);
        return p.waitFor() + " " + out;
    }

    @Test
    public void appLiveFollowsTheApplicationsStates() throws Exception {
        String gsid = login();
        SJapcAppControl app = SJsvlAppLiveServlet.getAppControl(gsid);
        String ticket = (String) app.getExecAppInfo("ACT_REPLACEHDD").get(SJappDefConst.SVP_APP_TICKETID);
        String live = "/SJsvlAppLiveServlet.do" + appQuery(ticket, gsid) + "&" + SJappDefConst.SVP_APP_STS + "=";

        // START before the JNLP was fetched (stage 2): a sequence error
        assertEquals("EXCEPTION", get(live + "START").text());
        assertEquals(200, get(root() + "SJsvlAppStartServlet.do" + appQuery(ticket, gsid)).status);
        assertEquals("LIVE", get(live + "START").text());
        assertEquals("LIVE", get(live + "LIVE").text());
        assertEquals("END", get(live + "END").text());
        assertEquals(SJappDefConst.SVP_STS_NONE, app.getAppStatus(ticket));

        manager().logout(gsid);
        assertEquals("LOGOUT", get(live + "LIVE").text());
    }
}
