package lanvivan.sn2.httpcli.exec.com;

import static org.junit.Assert.assertEquals;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import lanvivan.serverux.dataimpl.REPORTReportInfo;
import lanvivan.serverux.dataimpl.REPORTgetReportHistory;
import lanvivan.sn2.base.session.SJbaseLoginEntry;
import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.base.session.SJbaseUserSessionManager;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.base.system.SJbaseSystemManager;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.tools.account.CreateAccount;
import lanvivan.standin.device.StandInDevice;

/**
 * HTTP command line report job, below its commands (add/get/delete report): a report made for the
 * session's user (task under a DKC lock) is listed by the device's report history, and deleting it by
 * its folder empties the list again. The commands themselves stop at their licence check (the device
 * stand-in reports no SN licence installed), so the job is driven through the helpers they call.
 */
public class SJhtclReportRMIUtilityTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static SJbaseSystemManager systems;
    private static SJbaseUserSessionManager manager;
    private static SJbaseUserSessionInterface session;
    private static StandInDevice device;

    private static void write(File f, String text) throws IOException {
        f.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(f);
        out.write(text.getBytes(StandardCharsets.ISO_8859_1));
        out.close();
    }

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
        System.setProperty("Cmn_BasePath", dataPath.getPath());
        System.setProperty("SN_Base_UserSession", SJbaseUserSession.class.getName());
        System.setProperty("SN_Base_UserRequestSystemFile", "UserRequestSystem.properties");
        write(new File(dataPath, "data/base/init/userdata/README.txt"), "initial user data\n");
        copy("data/base/init/ProductPlugin.properties", new File(dataPath, "data/base/init/ProductPlugin.properties"));
        for (String f : new String[] { "appDefinition.xml", "appProfile.xml" }) {
            copy("data/xml/data/" + f, new File(dataPath, "data/xml/data/" + f));
        }
        write(new File(dataPath, "data/base/setting/system/UserRequestSystem.properties"),
            "Standby.name=Standby\nStandby.class=" + SJctrUserController.class.getName() + "\n");
        copy("data/base/setting/system/SystemList.properties",
            new File(dataPath, "data/base/setting/system/SystemList.properties"));
        // the DKC lock signs on to the device with the session's user, so the user is one the device knows
        File account = new File(dataPath, "data/base/account");
        write(new File(account, "UserInfo.properties"),
            "List=U1\nU1.Name=standin-admin\nU1.Type=1\nU1.AuthPattern=1\nU1.Password=standin-admin-pw\n"
            + "U1.UserGroup=Admins\nU1.Enable=1\n");
        write(new File(account, "GroupInfo.properties"),
            "List=G1\nG1.Name=Admins\nG1.Type=2\nG1.Role=AdminRole\nG1.Resource=\nG1.ResourceID=0\nG1.AllResource=1\n");
        write(new File(account, "RoleInfo.properties"),
            "List=R1\nR1.Name=AdminRole\nR1.Type=1\nR1.authorityBitMap=FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF\n");
        CreateAccount.main(new String[] { account.getPath() });

        systems = new SJbaseSystemManager();
        systems.initialize(0);
        for (int i = 0; i < 300 && systems.getStartupStatus() != SJbaseSystemManager.STATUS_ALLGREEN; i++) {
            Thread.sleep(100);
        }
        assertEquals(SJbaseSystemManager.STATUS_ALLGREEN, systems.getStartupStatus());
        manager = (SJbaseUserSessionManager) SJcSingletonManagerUty.getSingleton(SJbaseUserSessionManager.class);

        SJbaseLoginEntry entry = new SJbaseLoginEntry();
        entry.setUserid("standin-admin");
        entry.setPassword("standin-admin-pw");
        // as the HTTP command line's login request signs on
        entry.setLoginType("NOR");
        entry.setLang("EN");
        entry.setHttpRequest(request());
        session = manager.login(entry);
    }

    @AfterClass
    public static void logout() {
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

    private static HttpServletRequest request() {
        final HttpSession httpSession = (HttpSession) Proxy.newProxyInstance(
            SJhtclReportRMIUtilityTest.class.getClassLoader(), new Class<?>[] { HttpSession.class },
            new InvocationHandler() {
                private final Map<String, Object> attrs = new HashMap<String, Object>();

                public Object invoke(Object proxy, Method m, Object[] args) {
                    if (m.getName().equals("setAttribute")) {
                        attrs.put((String) args[0], args[1]);
                    } else if (m.getName().equals("getAttribute")) {
                        return attrs.get(args[0]);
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
            SJhtclReportRMIUtilityTest.class.getClassLoader(), new Class<?>[] { HttpServletRequest.class },
            new InvocationHandler() {
                public Object invoke(Object proxy, Method m, Object[] args) {
                    String n = m.getName();
                    if (n.equals("getRemoteAddr") || n.equals("getRemoteHost")) {
                        return "127.0.0.1";
                    } else if (n.equals("getSession")) {
                        return httpSession;
                    } else if (n.equals("hashCode")) {
                        return System.identityHashCode(proxy);
                    } else if (n.equals("equals")) {
                        return proxy == args[0];
                    }
                    return null;
                }
            });
    }

    @Test
    public void createdReportIsListedAndDeleted() throws Exception {
        assertEquals(0, SJhtclReportRMIUtility.getReportList().getReportList().length);

        SJhtclReportRMIUtility.createReport("weekly", session, new Date());
        // the report is made by a task of its own: wait (bounded) until the device lists it
        REPORTgetReportHistory history = SJhtclReportRMIUtility.getReportList();
        for (int i = 0; i < 100 && history.getIResult() == 0; i++) {
            Thread.sleep(50);
            history = SJhtclReportRMIUtility.getReportList();
        }
        assertEquals(1, history.getIResult());
        REPORTReportInfo made = history.getReportList()[0];
        assertEquals("weekly", made.getSzReportName());
        assertEquals("standin-admin", made.getSzUserName());
        assertTrue(made.getOutputDir(), made.getOutputDir().endsWith("_weekly"));

        ArrayList<REPORTReportInfo> target = new ArrayList<REPORTReportInfo>();
        target.add(made);
        // the making task releases its DKC lock just after the device took the report: retry (bounded)
        // while the lock is still held
        for (int i = 0; ; i++) {
            try {
                SJhtclReportRMIUtility.removeReport("weekly", session, target);
                break;
            } catch (SJcException locked) {
                if (i == 40) {
                    throw locked;
                }
                Thread.sleep(50);
            }
        }
        assertEquals(0, SJhtclReportRMIUtility.getReportList().getIResult());
    }
}
