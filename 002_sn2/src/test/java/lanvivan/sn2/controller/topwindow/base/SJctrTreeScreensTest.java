package lanvivan.sn2.controller.topwindow.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import lanvivan.sn2.base.session.SJbaseLoginEntry;
import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.base.session.SJbaseUserSessionManager;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.base.system.SJbaseSystemManager;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrMessageDataController;
import lanvivan.sn2.controller.com.SJctrRequestInterface;
import lanvivan.sn2.controller.com.SJctrTabDataController;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrNestedListDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;
import lanvivan.sn2.controller.com.model.SJctrNestedListDataModel;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.tools.account.CreateAccount;
import lanvivan.standin.device.StandInDevice;

/**
 * Tree screens job: after a login, selecting each node of the top window's subsystem, administration and
 * performance trees opens the node's screen (and its tab's list view), and every list view the node names
 * answers its data without an error dialog. The login is at the maintenance terminal (type SVP), where the
 * trees show their nodes without the SN licence (the device stand-in reports no licence installed; a normal
 * login then sees only the administration tree). The device is the in-process stand-in.
 */
public class SJctrTreeScreensTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static SJbaseSystemManager systems;
    private static SJbaseUserSessionManager manager;
    private static SJbaseUserSessionInterface session;
    private static StandInDevice device;
    private static SJctrUserController uc;

    /** Screens left out: their data needs a device answer the stand-in lacks. */
    private static final List<String> EXCLUDED = Arrays.<String>asList();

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
        // the account screens read the device registry port from <Cmn_BasePath>/dkcman/cnf/env.properties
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
        File account = new File(dataPath, "data/base/account");
        write(new File(account, "UserInfo.properties"),
            "List=U1\nU1.Name=operator\nU1.Type=1\nU1.AuthPattern=1\nU1.Password=test-pass-1\nU1.UserGroup=Admins\nU1.Enable=1\n");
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
        entry.setUserid("operator");
        entry.setPassword("test-pass-1");
        // maintenance terminal: the trees' NEED_LICENSE_SN nodes are shown there without the SN licence
        entry.setLoginType("SVP");
        entry.setLang("EN");
        entry.setHttpRequest(request());
        session = manager.login(entry);
        uc = (SJctrUserController) session.getUserController();
        post(0, -1, SJctrRequestInterface.REQ_GET, null);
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

    private static SJctrRequestDataObject post(int dispId, int uId, int request, SJctrDataObject target) throws Exception {
        SJctrRequestDataObject req = new SJctrRequestDataObject();
        req.gsId(session.getSessionID());
        req.dispId(dispId);
        req.uId(uId);
        req.request(request);
        req.target(target);
        return session.post(req);
    }

    /** GETs a screen's data; returns the codes of the error dialogs the answer opens (empty when none). */
    private static String get(SJctrRelatedDispDataObject disp) throws Exception {
        return errors(post(disp.dispId(), disp.uId(), SJctrRequestInterface.REQ_GET, null));
    }

    private static String errors(SJctrRequestDataObject res) {
        StringBuilder sb = new StringBuilder();
        for (SJctrRelatedDispDataObject r : res.update()) {
            SJctrDataController dc = uc.getDataController(r.uId());
            if (dc instanceof SJctrMessageDataController) {
                sb.append(" error ").append(dc.getDataObjectModel("COM_ERROR").getManageData().getData("COM_MSG"));
            }
        }
        return sb.toString();
    }

    /** Opens the screen the top window now shows (and a tab screen's tab), noting its class and errors. */
    private static void openChild(String node, List<String> opened, StringBuilder failures) throws Exception {
        SJctrRelatedDispDataObject child =
            ((SJctrChildViewModel) uc.getTopWindow().getDataObjectModel(SJctrTopWindowDC.COM_CHILD)).getMoveDisp();
        SJctrDataController dc = uc.getDataController(child);
        String err = get(child);
        if (err.isEmpty() && dc instanceof SJctrTabDataController) {
            opened.add(dc.getClass().getName());
            child = ((SJctrTabDataController) dc).getChildDisp();
            dc = uc.getDataController(child);
            err = get(child);
        }
        opened.add(dc.getClass().getName());
        if (!err.isEmpty() && !EXCLUDED.contains(dc.getClass().getName())) {
            failures.append(node).append(": ").append(dc.getClass().getSimpleName()).append(err).append('\n');
        }
    }

    /**
     * Selects every node of a tree as the client does (a SET of the tree's row on the top window), opens the
     * screen shown and its tab, then opens each other list view of the node through the tree's move message.
     * @return the nodes and screens that answered with an error (empty when none)
     */
    private static String openTree(String treeKey, Object[][] treeData) throws Exception {
        SJctrTopWindowDC top = uc.getTopWindow();
        SJctrAccordionTreeModel tree = (SJctrAccordionTreeModel) top.getDataObjectModel(treeKey);
        StringBuilder failures = new StringBuilder();
        for (Object[] row : treeData) {
            String node = (String) row[2];
            if (tree.getItem(node) == null) {
                failures.append(node).append(": node not shown\n");
                continue;
            }
            HashMap<String, Object> item = new HashMap<String, Object>();
            item.put(SJctrNestedListDataModel.KEY_NAME, node);
            item.put(SJctrNestedListDataModel.KEY_SELECTED, Boolean.TRUE);
            SJctrNestedListDataObject rows = new SJctrNestedListDataObject();
            rows.setRow(new ArrayList<HashMap<String, Object>>(Arrays.asList(item)));
            SJctrDataObject target = new SJctrDataObject();
            target.setData(treeKey, rows);
            String err = errors(post(0, top.getuId(), SJctrRequestInterface.REQ_SET, target));
            if (!err.isEmpty()) {
                failures.append(node).append(": selection").append(err).append('\n');
                continue;
            }
            List<String> opened = new ArrayList<String>();
            openChild(node, opened, failures);
            for (String dcName : (String[]) row[13]) {
                if (!opened.contains(dcName)) {
                    tree.moveDisplay(Class.forName(dcName).asSubclass(SJctrDataController.class));
                    openChild(node, opened, failures);
                }
            }
        }
        return failures.toString();
    }

    @Test
    public void subsystemTreeOpensItsScreens() throws Exception {
        assertEquals("", openTree(SJctrTopWindowDC.COM_SUBSYSTEM, SJctrSubsystemTreeModel.TREE_DATA));
    }

    @Test
    public void administrationTreeOpensItsScreens() throws Exception {
        assertEquals("", openTree(SJctrTopWindowDC.COM_ADMIN, SJctrAdminTreeModel.TREE_DATA));
    }

    @Test
    public void performanceTreeOpensItsScreens() throws Exception {
        assertEquals("", openTree(SJctrTopWindowDC.COM_PERFORMANCE, SJctrPerformanceTreeModel.TREE_DATA));
    }

    /** The top window's polling GET rereads only the polled models: the subsystem info its launch menu reads stays. */
    @Test
    public void pollingKeepsTheSubsystemInfoOfTheLaunchMenu() throws Exception {
        SJctrTopWindowDC top = uc.getTopWindow();
        SJctrDataObject target = new SJctrDataObject();
        target.setData(SJctrTopWindowDC.COM_ALERT, new SJctrDataObject());
        assertEquals("", errors(post(top.getDisplayId(), top.getuId(), SJctrRequestInterface.REQ_GET, target)));
        assertNotNull(top.getModelData(SJmoGetSubsystemInfo.class));
    }

    private static HttpServletRequest request() {
        final HttpSession httpSession = (HttpSession) Proxy.newProxyInstance(
            SJctrTreeScreensTest.class.getClassLoader(), new Class<?>[] { HttpSession.class },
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
            SJctrTreeScreensTest.class.getClassLoader(), new Class<?>[] { HttpServletRequest.class },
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
