package lanvivan.sn2.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import flex.messaging.FlexContext;
import flex.messaging.messages.RemotingMessage;
import lanvivan.sn2.base.session.SJbaseLoginEntry;
import lanvivan.sn2.base.system.SJbaseSystemManager;
import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.base.session.SJbaseUserSessionManager;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;
import lanvivan.sn2.controller.com.SJctrRequestInterface;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;
import lanvivan.sn2.tools.account.CreateAccount;
import lanvivan.standin.device.StandInDevice;

/**
 * Client entry job: after a login, the client's remoting request (BlazeDS RemotingMessage "post")
 * goes through SJctrFlexBridge to the user session's "Standby" request system
 * (SJctrUserController), which opens the top window (display id 0) and returns its data; the
 * response is kept as the session's last response. The device is the in-process stand-in, found
 * through the registry port in {@code <SN_DataPath>/dkcman/cnf/env.properties}.
 */
public class SJctrFlexBridgeTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static SJbaseSystemManager systems;
    private static SJbaseUserSessionManager manager;
    private static HttpServletRequest httpRequest;
    private static SJbaseUserSessionInterface session;
    private static StandInDevice device;

    private static void write(File f, String text) throws IOException {
        f.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(f);
        out.write(text.getBytes(StandardCharsets.ISO_8859_1));
        out.close();
    }

    /** Copies a file of the module's data folder (002_sn2/data) into the test's data folder. */
    private static void copy(String from, File to) throws IOException {
        File src = new File("data", from);
        if (!src.isFile()) {
            src = new File("002_sn2/data", from);
        }
        to.getParentFile().mkdirs();
        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] b = new byte[4096];
                int n;
                while ((n = in.read(b)) != -1) {
                    out.write(b, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    @BeforeClass
    public static void login() throws Exception {
        File dataPath = tmp.getRoot();
        device = StandInDevice.withDefaultConfig();
        int port = StandInDevice.freePort();
        device.start(port);
        write(new File(dataPath, StandInDevice.ENV_PROPERTIES), StandInDevice.PORT_KEY + "=" + port + "\n");
        System.setProperty("SN_DataPath", dataPath.getPath());
        System.setProperty("SN_BasePath", dataPath.getPath());
        System.setProperty("SN_Base_UserSession", SJbaseUserSession.class.getName());
        System.setProperty("SN_Base_UserRequestSystemFile", "UserRequestSystem.properties");
        write(new File(dataPath, "data/base/init/userdata/README.txt"), "initial user data\n");
        for (String f : new String[] { "appDefinition.xml", "appProfile.xml" }) {
            copy("data/xml/data/" + f, new File(dataPath, "data/xml/data/" + f));
        }
        write(new File(dataPath, "data/base/setting/system/UserRequestSystem.properties"),
            "Standby.name=Standby\nStandby.class=" + SJctrUserController.class.getName() + "\n");
        copy("data/base/setting/system/SystemList.properties",
            new File(dataPath, "data/base/setting/system/SystemList.properties"));
        File account = new File(dataPath, "data/base/account");
        write(new File(account, "UserInfo.properties"),
            "List=U1\nU1.Name=operator\nU1.Type=1\nU1.AuthPattern=1\nU1.Password=test-pass-1\nU1.UserGroup=Admins\nU1.Enable=1\n");
        write(new File(account, "GroupInfo.properties"),
            "List=G1\nG1.Name=Admins\nG1.Type=2\nG1.Role=AdminRole\nG1.Resource=\nG1.ResourceID=0\nG1.AllResource=1\n");
        write(new File(account, "RoleInfo.properties"),
            "List=R1\nR1.Name=AdminRole\nR1.Type=1\nR1.authorityBitMap=FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF\n");
        CreateAccount.main(new String[] { account.getPath() });

        // the systems of the shipped system list: user sessions, data supplier, model, resources, controller
        systems = new SJbaseSystemManager();
        systems.initialize(0);
        for (int i = 0; i < 300 && systems.getStartupStatus() != SJbaseSystemManager.STATUS_ALLGREEN; i++) {
            Thread.sleep(100);
        }
        assertEquals(SJbaseSystemManager.STATUS_ALLGREEN, systems.getStartupStatus());
        manager = (SJbaseUserSessionManager) SJcSingletonManagerUty.getSingleton(SJbaseUserSessionManager.class);

        httpRequest = request();
        SJbaseLoginEntry entry = new SJbaseLoginEntry();
        entry.setUserid("operator");
        entry.setPassword("test-pass-1");
        entry.setLoginType("NOR");
        entry.setLang("EN");
        entry.setHttpRequest(httpRequest);
        session = manager.login(entry);
        FlexContext.setThreadLocalHttpRequest(httpRequest);
    }

    @AfterClass
    public static void logout() {
        FlexContext.clearThreadLocalObjects();
        if (session != null) {
            manager.logout(session.getSessionID());
        }
        if (systems != null) {
            systems.finish();
        }
        if (device != null) {
            device.stop();
        }
    }

    private static Object call(String operation, Object arg) {
        RemotingMessage msg = new RemotingMessage();
        msg.setDestination("SNBridge");
        msg.setOperation(operation);
        msg.setParameters(Arrays.asList(arg));
        return new SJctrFlexBridge().invoke(msg);
    }

    @Test
    public void postOfDisplayZeroOpensTheTopWindowAndKeepsTheResponse() {
        String gsid = session.getSessionID();
        SJctrRequestDataObject start = (SJctrRequestDataObject) call(SJctrFlexBridge.OP_START_INFO, gsid);
        assertEquals(gsid, start.getData("SNB_GLOBAL_SESSION_ID"));

        SJctrRequestDataObject req = new SJctrRequestDataObject();
        req.gsId(gsid);
        req.dispId(0);
        req.uId(-1);
        req.request(SJctrRequestInterface.REQ_GET);
        SJctrRequestDataObject res = (SJctrRequestDataObject) call(SJctrFlexBridge.OP_POST, req);

        assertEquals(Integer.valueOf(0), res.dispId());
        assertTrue(res.uId() >= 0);
        assertNotNull(res.target());
        assertTrue(res.target().containsKey("COM_CHILD"));
        assertTrue(res.target().containsKey("COM_SUBSYSTEM"));
        assertSame(res, call(SJctrFlexBridge.OP_LAST_RESPONSE, gsid));

        // a second request for the same window is answered by the window already open
        req.uId(res.uId());
        SJctrRequestDataObject again = (SJctrRequestDataObject) call(SJctrFlexBridge.OP_POST, req);
        assertEquals(res.uId(), again.uId());
    }

    private static HttpServletRequest request() {
        final HttpSession httpSession = (HttpSession) Proxy.newProxyInstance(
            SJctrFlexBridgeTest.class.getClassLoader(), new Class<?>[] { HttpSession.class },
            new InvocationHandler() {
                private final Map<String, Object> attrs = new HashMap<String, Object>();

                public Object invoke(Object proxy, Method m, Object[] args) {
                    if (m.getName().equals("setAttribute")) {
                        attrs.put((String) args[0], args[1]);
                    } else if (m.getName().equals("getAttribute")) {
                        return attrs.get(args[0]);
                    } else if (m.getName().equals("removeAttribute")) {
                        attrs.remove(args[0]);
                    } else if (m.getName().equals("getId")) {
                        return "test-http-session";
                    } else if (m.getName().equals("hashCode")) {
                        return System.identityHashCode(proxy);
                    } else if (m.getName().equals("equals")) {
                        return proxy == args[0];
                    }
                    return null;
                }
            });
        return (HttpServletRequest) Proxy.newProxyInstance(
            SJctrFlexBridgeTest.class.getClassLoader(), new Class<?>[] { HttpServletRequest.class },
            new InvocationHandler() {
                public Object invoke(Object proxy, Method m, Object[] args) {
                    String n = m.getName();
                    if (n.equals("getRemoteAddr") || n.equals("getRemoteHost")) {
                        return "127.0.0.1";
                    } else if (n.equals("getSession")) {
                        return httpSession;
                    }
                    return null;
                }
            });
    }
}
