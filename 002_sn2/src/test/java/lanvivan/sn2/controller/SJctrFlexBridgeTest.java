/*
 * Drives the client's first steps over HTTP and AMF, as the client itself would. A StandInDevice
 * and the web server are started with the shipped settings copied into a temporary folder.
 * openTopWindow takes a login connection, reads the session id from its XML answer, and posts
 * display 0 over AMF with the login's cookie. It then checks the top window data and the user
 * controller state. The second test first issues a one-time key from the user information, then
 * checks that the key logs in exactly once and opens the screen that INITIAL_WINDOW_ID names.
 */
package lanvivan.sn2.controller;

import static lanvivan.sn2.controller.SJctrLoggedInServer.copy;
import static lanvivan.sn2.controller.SJctrLoggedInServer.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.UUID;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import flex.messaging.io.SerializationContext;
import flex.messaging.io.amf.client.AMFConnection;
import flex.messaging.messages.AcknowledgeMessage;
import flex.messaging.messages.RemotingMessage;
import flex.messaging.validators.ClassDeserializationValidator;
import lanvivan.sn2.base.session.SJbaseUserSessionManager;
import lanvivan.sn2.base.system.SJbaseServerMain;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrRequestInterface;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrNestedListDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;
import lanvivan.sn2.controller.topwindow.base.SJctrChildViewModel;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.topwindow.encryption.SJctrEncryptionKeysDC;
import lanvivan.standin.device.StandInDevice;

/**
 * Client entry job, over the wire as the Flex client does it: the web application (SJbaseServerMain with the
 * shipped settings, the device stand-in) takes a web API login (/webapi/Login, basic auth) of a user of the
 * device (its built-in administrator, checked by the device), then the client's BlazeDS RemotingMessage "post"
 * of display 0 (AMF to destination SNBridge on /messagebroker/amf, with the session cookie) opens the top window.
 */
public class SJctrFlexBridgeTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static StandInDevice device;
    private static SJbaseServerMain server;

    @BeforeClass
    public static void start() throws Exception {
        File data = tmp.newFolder("sn");
        // The device starts from its default configuration. It is told the SN product is
        // installed, and the tests later expect no licence message.
        device = StandInDevice.withDefaultConfig();
        int port = StandInDevice.freePort();
        device.reportInstalledForTest(SJctrLicenseContainer.PPID_SN);
        // the product data file (above the SN base path) too: the one-time key servlet's device authentication reads it
        device.start(port, data);
        // The environment properties give the device's port, which is how the web application
        // reaches the device.
        write(new File(data, StandInDevice.ENV_PROPERTIES), StandInDevice.PORT_KEY + "=" + port + "\n");
        // The data path, the base path and the common base path all point at the same temporary
        // folder.
        for (String key : new String[] { "SN_DataPath", "SN_BasePath", "Cmn_BasePath" }) {
            System.setProperty(key, data.getPath());
        }
        // Port 0 lets the server take a free port; the tests read it back through
        // server.getPort().
        System.setProperty("SN_HttpPort", "0");
        String system = "data/base/setting/system/";
        // The startup environment files point at the copies made below, not at the project's own
        // data folder.
        System.setProperty("SN_EnvFile", new File(data, system + "properties/SN2_Startup.properties").getPath());
        System.setProperty("SN_EnvFileV", new File(data, system + "properties/SN2_StartupV.properties").getPath());
        write(new File(data, "data/base/init/userdata/README.txt"), "initial user data\n");
        // The shipped application definitions, product plugins and system settings are copied
        // under the same relative paths into the temporary folder.
        for (String f : new String[] { "data/xml/data/appDefinition.xml", "data/xml/data/appProfile.xml", "data/base/init/ProductPlugin.properties",
            system + "SystemList.properties", system + "UserRequestSystem.properties", system + "AppDB.properties",
            system + "StartupPluginList.properties", system + "AuthenticationPlugin.properties",
            system + "properties/SN2_Startup.properties", system + "properties/SN2_StartupV.properties" }) {
            copy(f, new File(data, f));
        }
        server = new SJbaseServerMain();
        server.start();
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

    /** The web API login (basic auth). */
    private static HttpURLConnection login(String user, String password) throws Exception {
        // The connection is only prepared here. Callers either read its status code or pass it to
        // openTopWindow, whose body read sends the request.
        HttpURLConnection login = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/webapi/Login").openConnection();
        login.setRequestMethod("POST");
        login.setRequestProperty("Authorization", "Basic "
            + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8)));
        return login;
    }

    /** The client's GET of display 0 (the top window) over AMF in the session of a login answered 200; returns the gsId. */
    private static String openTopWindow(HttpURLConnection login) throws Exception {
        // Reading the body sends the login; an answer with an error status throws here and fails
        // the test.
        String body = new String(login.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // 9 is the length of "<session>", so the substring is the text between the two tags:
        // "<session>abc</session>" gives abc.
        String gsid = body.substring(body.indexOf("<session>") + 9, body.indexOf("</session>"));

        SerializationContext ctx = SerializationContext.getSerializationContext();
        ClassDeserializationValidator answers = new ClassDeserializationValidator();
        // Only classes under the lanvivan package may be deserialized from AMF answers, which lets
        // the returned request data object through.
        answers.addAllowClassPattern("lanvivan\\..*");
        ctx.setDeserializationValidator(answers);
        AMFConnection amf = new AMFConnection();
        amf.connect("http://127.0.0.1:" + server.getPort() + "/messagebroker/amf", ctx);
        // Only the name=value part before the first ';' of Set-Cookie is sent back. It ties the
        // AMF calls to the login's HTTP session.
        amf.addHttpRequestHeader("Cookie", login.getHeaderField("Set-Cookie").split(";")[0]);
        try {
            SJctrRequestDataObject req = new SJctrRequestDataObject();
            req.gsId(gsid);
            req.dispId(0);
            // The request is sent with uId -1, and the answer is checked for a uId of 0 or more.
            req.uId(-1);
            req.request(SJctrRequestInterface.REQ_GET);
            RemotingMessage msg = new RemotingMessage();
            msg.setDestination("SNBridge");
            msg.setOperation(SJctrFlexBridge.OP_POST);
            msg.setMessageId(UUID.randomUUID().toString());
            msg.setBody(new Object[] { req });
            Object answer = amf.call("null", msg);
            // The answer's text becomes the assertion message, so a failure shows what the server
            // returned.
            assertTrue(String.valueOf(answer), answer instanceof AcknowledgeMessage);

            // The answer body is a request data object filled in for display 0, with its target
            // data.
            SJctrRequestDataObject res = (SJctrRequestDataObject) ((AcknowledgeMessage) answer).getBody();
            assertEquals(Integer.valueOf(0), res.dispId());
            assertTrue(res.uId() >= 0);
            assertNotNull(res.target());
            assertTrue(res.target().containsKey("COM_CHILD"));
            assertTrue(res.target().containsKey("COM_SUBSYSTEM"));
            // the device's administrator has the authorities of its roles: no authority (or licence) message, and
            // the administration tree lists its screens
            assertNull(userController(gsid).getTopWindow().getLicenseMessage());
            // The administration tree data must list at least one entry for the device's
            // administrator.
            assertFalse(((SJctrNestedListDataObject) res.target().getData(SJctrTopWindowDC.COM_ADMIN)).listData().isEmpty());
        } finally {
            // The AMF connection is closed in finally, even when an assertion above fails.
            amf.close();
        }
        return gsid;
    }

    private static SJctrUserController userController(String gsid) {
        // The user controller is taken from the session of the in-process session manager, found
        // by the gsId from the login.
        SJbaseUserSessionManager sessions = (SJbaseUserSessionManager) SJcSingletonManagerUty.getSingleton(SJbaseUserSessionManager.class);
        return (SJctrUserController) sessions.getUserSession(gsid).getUserController();
    }

    @Test
    public void postOfDisplayZeroOverAmfOpensTheTopWindow() throws Exception {
        openTopWindow(login("standin-admin", "standin-admin-pw"));
    }

    @Test
    public void oneTimeKeyLogsInOnceAndOpensTheScreenItNames() throws Exception {
        // the single sign-on server's user information with the screen to open (V22: the encryption keys, a SYSTEM tree node)
        HashMap<String, Object> info = new HashMap<String, Object>();
        // The user information sent to the key servlet carries the device administrator's
        // credentials, a session id, a localization mode and the screen to open first.
        info.put("USER_ID", "standin-admin");
        info.put("PASSWORD", "standin-admin-pw");
        info.put("SESSION_ID", "hcs-session-1");
        info.put("LOCALIZATION_MODE", "1");
        info.put("INITIAL_WINDOW_ID", "V22");
        ByteArrayOutputStream map = new ByteArrayOutputStream();
        // The body is the Java-serialized map.
        new ObjectOutputStream(map).writeObject(info);
        HttpURLConnection issue = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort()
            + "/SJsvlGenerateOnetimeKeyServlet.do").openConnection();
        issue.setRequestMethod("POST");
        issue.setDoOutput(true);
        try (OutputStream out = issue.getOutputStream()) {
            out.write(map.toByteArray());
        }
        // A 200 answer carries the issued key as the plain text body.
        assertEquals(200, issue.getResponseCode());
        String key = new String(issue.getInputStream().readAllBytes(), StandardCharsets.UTF_8);

        // A random password is refused, so the later successful login comes from the key itself.
        assertEquals(401, login("standin-admin", UUID.randomUUID().toString()).getResponseCode());
        // The issued key is used in place of the password.
        String gsid = openTopWindow(login("standin-admin", key));
        // The child view model's move display is the screen the login opened; it must be handled
        // by the encryption keys data controller.
        SJctrRelatedDispDataObject shown =
            ((SJctrChildViewModel) userController(gsid).getTopWindow().getDataObjectModel(SJctrTopWindowDC.COM_CHILD)).getMoveDisp();
        assertTrue(userController(gsid).getDataController(shown) instanceof SJctrEncryptionKeysDC);
        // A second login with the same key is refused, because the first login used it up.
        assertEquals(401, login("standin-admin", key).getResponseCode());
    }
}
