package lanvivan.sn2.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

import lanvivan.sn2.base.SJbaseConst;
import lanvivan.sn2.base.session.SJbaseLoginEntry;
import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.base.session.SJbaseUserSessionManager;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.base.system.SJbaseSystemAgent;
import lanvivan.sn2.base.system.SJbaseSystemManager;
import lanvivan.sn2.com.SJcConst;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcProductUty;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;
import lanvivan.sn2.com.utility.guidance.SJcGuidanceHandle;
import lanvivan.sn2.com.utility.guidance.SJcGuidanceProcess;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrFileUploadDataController;
import lanvivan.sn2.controller.com.SJctrMessageDataController;
import lanvivan.sn2.controller.com.SJctrPasswordDC;
import lanvivan.sn2.controller.com.SJctrRequestInterface;
import lanvivan.sn2.controller.com.SJctrTabDataController;
import lanvivan.sn2.controller.com.SJctrTask;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrNestedListDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;
import lanvivan.sn2.controller.com.data.SJctrSelectableDataObject;
import lanvivan.sn2.controller.com.data.SJctrTblDataObject;
import lanvivan.sn2.controller.com.data.SJctrTextBoxDataObject;
import lanvivan.sn2.controller.com.model.SJctrNestedListDataModel;
import lanvivan.sn2.controller.topwindow.base.SJctrChildViewModel;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.modelver.SJmoVersionMgr;
import lanvivan.sn2.tools.account.CreateAccount;
import lanvivan.standin.device.StandInDevice;

/**
 * Test support (no test of its own): a server started in-process with a user logged in, used as a JUnit
 * {@code @ClassRule}. Before the class: a data folder (system list, request system, account files made by
 * CreateAccount), the device stand-in started on a free port (its registry port in the data folder's
 * env.properties) with its maintenance web server (at a free port of the shipped launch setting), the shipped
 * systems started until ALLGREEN, and a login through SJbaseUserSessionManager
 * with a servlet request stand-in. After the class: logout, systems finished, stand-in stopped.
 * Also the harness the screen tests share: requests to the session as the client sends them, the error
 * dialogs an answer opens, a tree node selected, the list view the top window shows.
 */
public class SJctrLoggedInServer extends ExternalResource {

    private final TemporaryFolder tmp = new TemporaryFolder();
    private final String loginType;
    private String user = "operator";
    private String password = "test-pass-1";
    private boolean cmnBasePath;
    private final List<String> dataFiles = new ArrayList<String>();
    private boolean openTopWindow;
    private String[] programProducts = new String[0];
    private java.util.concurrent.Callable<?> externalSettings;
    private java.util.concurrent.Callable<?> startSettings;
    private String deviceSettings = "";
    private HashMap<String, String> guidance;
    private final String[] guidanceKeys = { SJbaseConst.SN_COM_GUIDANCEPLUGIN4APP, SJbaseConst.SN_COM_GUIDANCEPLUGIN4UTY };
    private final String[] savedGuidance = new String[guidanceKeys.length];

    private SJbaseSystemManager systems;
    private SJbaseUserSessionManager manager;
    private SJbaseUserSessionInterface session;
    private StandInDevice device;
    private HttpServletRequest httpRequest;
    private SJctrUserController uc;

    /** @param loginType "NOR" (normal login) or "SVP" (maintenance terminal) */
    public SJctrLoggedInServer(String loginType) {
        this.loginType = loginType;
    }

    /**
     * The login of the screen tests: at the maintenance terminal, where the trees' NEED_LICENSE_SN nodes are
     * shown without the SN licence; the top window opened (a GET of display 0).
     */
    public static SJctrLoggedInServer atMaintenanceTerminal() {
        return new SJctrLoggedInServer("SVP").withCmnBasePath().withDataFile("data/base/init/ProductPlugin.properties")
            .openingTopWindow();
    }

    /** Logs in as this user (an administrator of all resources); default operator / test-pass-1. */
    public SJctrLoggedInServer as(String user, String password) {
        this.user = user;
        this.password = password;
        return this;
    }

    /** Sets Cmn_BasePath to the data folder too (account screens read the device port from there). */
    public SJctrLoggedInServer withCmnBasePath() {
        this.cmnBasePath = true;
        return this;
    }

    /** Copies a file of the module's data folder (002_sn2/data) into the test's data folder. */
    public SJctrLoggedInServer withDataFile(String path) {
        dataFiles.add(path);
        return this;
    }

    /** After the login, GETs the top window (display 0) as the client's start does. */
    public SJctrLoggedInServer openingTopWindow() {
        this.openTopWindow = true;
        return this;
    }

    /**
     * The device stand-in reports these program products installed (SJctrLicenseContainer.PPID_*), through its
     * call for tests: the job's test starts behind the program's licence check.
     */
    public SJctrLoggedInServer withLicence(String... ppIds) {
        this.programProducts = ppIds;
        return this;
    }

    /**
     * The user is a local account of external authentication (its account-file password is another than its
     * password); the settings (e.g. the external authentication server's, SJbaseExternalFile) are made before the login.
     */
    public SJctrLoggedInServer externally(java.util.concurrent.Callable<?> settings) {
        this.externalSettings = settings;
        return this;
    }

    /** Settings made before the systems start (the data folder made, SN_DataPath and SN_BasePath pointed at it). */
    public SJctrLoggedInServer beforeStart(java.util.concurrent.Callable<?> settings) {
        this.startSettings = settings;
        return this;
    }

    /** The device stand-in holds its shipped configuration with these properties lines after it (replacing its keys). */
    public SJctrLoggedInServer withDeviceSettings(String lines) {
        this.deviceSettings = lines;
        return this;
    }

    /**
     * The program's guidance plug-ins, reading a guidance list of the data folder holding these texts (pairs of a
     * key "screen ID/parts ID", e.g. "COMMON/ENABLED", and its text); the plug-in properties are put back after the class.
     */
    public SJctrLoggedInServer withGuidance(String... keysAndTexts) {
        guidance = new HashMap<String, String>();
        for (int i = 0; i + 1 < keysAndTexts.length; i += 2) {
            guidance.put(keysAndTexts[i], keysAndTexts[i + 1]);
        }
        return this;
    }

    @Override
    protected void before() throws Throwable {
        tmp.create();
        // a folder of its own, so that the product data file the device writes above it is this test's
        File dataPath = tmp.newFolder("sn");
        device = StandInDevice.withConfig(new java.io.SequenceInputStream(StandInDevice.class.getResourceAsStream(
            "config.properties"), new java.io.ByteArrayInputStream(("\n" + deviceSettings).getBytes(StandardCharsets.UTF_8))));
        device.reportInstalledForTest(programProducts);
        int port = StandInDevice.freePort();
        device.start(port, dataPath);
        write(new File(dataPath, StandInDevice.ENV_PROPERTIES), StandInDevice.PORT_KEY + "=" + port + "\n");
        System.setProperty("SN_DataPath", dataPath.getPath());
        System.setProperty("SN_BasePath", dataPath.getPath());
        if (cmnBasePath) {
            // the account screens read the device registry port from <Cmn_BasePath>/dkcman/cnf/env.properties
            System.setProperty("Cmn_BasePath", dataPath.getPath());
        }
        System.setProperty("SN_Base_UserSession", SJbaseUserSession.class.getName());
        System.setProperty("SN_Base_UserRequestSystemFile", "UserRequestSystem.properties");
        write(new File(dataPath, "data/base/init/userdata/README.txt"), "initial user data\n");
        for (String f : dataFiles) {
            copy(f, new File(dataPath, f));
        }
        for (String f : new String[] { "appDefinition.xml", "appProfile.xml" }) {
            copy("data/xml/data/" + f, new File(dataPath, "data/xml/data/" + f));
        }
        for (String f : new String[] { "UserRequestSystem.properties", "AppDB.properties" }) {
            copy("data/base/setting/system/" + f, new File(dataPath, "data/base/setting/system/" + f));
        }
        // the maintenance web server stand-in, at a free port (a later key replaces the setting's own)
        File gum = new File(dataPath, "data/base/setting/system/GumLaunch.properties");
        copy("data/base/setting/system/GumLaunch.properties", gum);
        Files.write(gum.toPath(), ("gum.baseUrl=https://127.0.0.1:" + StandInDevice.freePort() + "/\n")
            .getBytes(StandardCharsets.ISO_8859_1), StandardOpenOption.APPEND);
        copy("data/base/init/BaseGumAuth.keystore", new File(dataPath, "data/base/init/BaseGumAuth.keystore"));
        device.startMaintenanceWeb(dataPath);
        copy("data/base/setting/system/SystemList.properties",
            new File(dataPath, "data/base/setting/system/SystemList.properties"));
        File account = new File(dataPath, "data/base/account");
        write(new File(account, "UserInfo.properties"), "List=U1\nU1.Name=" + user + "\nU1.Type=1\nU1.AuthPattern="
            + (externalSettings == null ? "1" : "2") + "\nU1.Password=" + (externalSettings == null ? password : "x")
            + "\nU1.UserGroup=Admins\nU1.Enable=1\n");
        write(new File(account, "GroupInfo.properties"),
            "List=G1\nG1.Name=Admins\nG1.Type=2\nG1.Role=AdminRole\nG1.Resource=\nG1.ResourceID=0\nG1.AllResource=1\n");
        write(new File(account, "RoleInfo.properties"),
            "List=R1\nR1.Name=AdminRole\nR1.Type=1\nR1.authorityBitMap=FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF\n");
        CreateAccount.main(new String[] { account.getPath() });
        if (guidance != null) {
            String[] classes = { SJcGuidanceHandle.class.getName(), SJcGuidanceProcess.class.getName() };
            for (int i = 0; i < guidanceKeys.length; i++) {
                savedGuidance[i] = System.getProperty(guidanceKeys[i]);
                System.setProperty(guidanceKeys[i], classes[i]);
            }
            SJcFileUty.saveClass2File(SJcConst.GUIDLIST_DIRECTORY, "guidlist_" + SJcProductUty.getVenderID() + "_EN.bin",
                guidance);
        }
        if (startSettings != null) {
            startSettings.call();
        }

        // the systems of the shipped system list: user sessions, data supplier, model, resources, controller
        systems = new SJbaseSystemManager();
        systems.initialize(0);
        for (int i = 0; i < 300 && systems.getStartupStatus() != SJbaseSystemManager.STATUS_ALLGREEN; i++) {
            Thread.sleep(100);
        }
        assertEquals(SJbaseSystemManager.STATUS_ALLGREEN, systems.getStartupStatus());
        manager = (SJbaseUserSessionManager) SJcSingletonManagerUty.getSingleton(SJbaseUserSessionManager.class);

        if (externalSettings != null) {
            externalSettings.call();
        }
        httpRequest = request();
        SJbaseLoginEntry entry = new SJbaseLoginEntry();
        entry.setUserid(user);
        entry.setPassword(password);
        entry.setLoginType(loginType);
        entry.setLang("EN");
        entry.setHttpRequest(httpRequest);
        session = manager.login(entry);
        if (openTopWindow) {
            uc = (SJctrUserController) session.getUserController();
            post(0, -1, SJctrRequestInterface.REQ_GET, null);
        }
    }

    @Override
    protected void after() {
        try {
            if (session != null) {
                manager.logout(session.getSessionID());
            }
            if (systems != null) {
                systems.finish();
            }
            if (device != null) {
                device.stop();
            }
            if (guidance != null) {
                restoreProperties(guidanceKeys, savedGuidance);
            }
        } finally {
            tmp.delete();
        }
    }

    public SJbaseUserSessionInterface session() {
        return session;
    }

    /** The servlet request stand-in the login was given. */
    public HttpServletRequest httpRequest() {
        return httpRequest;
    }

    /** The session's screen controller (with {@link #openingTopWindow()}). */
    public SJctrUserController uc() {
        return uc;
    }

    // ---------------------------------------------------------------- requests as the client sends them

    public SJctrRequestDataObject post(int dispId, int uId, int request, SJctrDataObject target) throws Exception {
        return post(session, dispId, uId, request, target);
    }

    /** A request as the client sends it, to a session. */
    public static SJctrRequestDataObject post(SJbaseUserSessionInterface session, int dispId, int uId, int request,
        SJctrDataObject target) throws Exception {
        SJctrRequestDataObject req = new SJctrRequestDataObject();
        req.gsId(session.getSessionID());
        req.dispId(dispId);
        req.uId(uId);
        req.request(request);
        req.target(target);
        return session.post(req);
    }

    /** GETs a screen's data; returns the codes of the error dialogs the answer opens (empty when none). */
    public String get(SJctrRelatedDispDataObject disp) throws Exception {
        return errors(post(disp.dispId(), disp.uId(), SJctrRequestInterface.REQ_GET, null));
    }

    /** The labels (or texts) of a column of a screen's table, as its GET answers them. */
    public List<Object> column(SJctrDataController dc, String column) throws Exception {
        return column(dc, "COM_TABLE", column);
    }

    /** The labels (or texts) of a column of one of a screen's tables, as its GET answers them. */
    public List<Object> column(SJctrDataController dc, String table, String column) throws Exception {
        List<Object> labels = new ArrayList<Object>();
        for (HashMap<String, Object> row : ((SJctrTblDataObject) post(dc.getDisplayId(), dc.getuId(),
                SJctrRequestInterface.REQ_GET, null).target().getData(table)).tableData()) {
            Object cell = row.get(column);
            labels.add(cell instanceof SJctrDataObject ? ((SJctrDataObject) cell).getData("label") : cell);
        }
        return labels;
    }

    /**
     * Presses the Browse button at the given model path of a page, stores the file as the upload servlet does and
     * names it to the upload dialog; answers the errors.
     */
    public String upload(SJctrDataController page, Path file, String... browse) throws Exception {
        SJctrRequestDataObject res = post(page.getDisplayId(), page.getuId(), SJctrRequestInterface.REQ_SET, at(on(), browse));
        String err = errors(res);
        String name = UUID.randomUUID() + "_" + file.getFileName();
        Path dir = Files.createDirectories(Paths.get(System.getProperty("SN_DataPath"), "data", "tmp", "upload"));
        Files.copy(file, dir.resolve(name));
        for (SJctrRelatedDispDataObject r : res.update()) {
            if (uc().getDataController(r.uId()) instanceof SJctrFileUploadDataController) {
                err += get(r) + errors(post(r.dispId(), r.uId(), SJctrRequestInterface.REQ_SET,
                    one(SJctrFileUploadDataController.KEY_FILE_LIST, new ArrayList<String>(Arrays.asList(name)))));
            }
        }
        return err;
    }

    /** The codes of the error dialogs an answer opens (empty when none). */
    public String errors(SJctrRequestDataObject res) {
        StringBuilder sb = new StringBuilder();
        for (SJctrRelatedDispDataObject r : res.update()) {
            SJctrDataController dc = uc.getDataController(r.uId());
            if (dc instanceof SJctrMessageDataController) {
                sb.append(" error ").append(dc.getDataObjectModel("COM_ERROR").getManageData().getData("COM_MSG"));
            }
        }
        return sb.toString();
    }

    /** A data object holding one value. */
    public static SJctrDataObject one(String key, Object value) {
        SJctrDataObject o = new SJctrDataObject();
        o.setData(key, value);
        return o;
    }

    /** A SET value of a tree or menu: the row of this name selected. */
    public static SJctrNestedListDataObject selected(String name) {
        HashMap<String, Object> item = new HashMap<String, Object>();
        item.put(SJctrNestedListDataModel.KEY_NAME, name);
        item.put(SJctrNestedListDataModel.KEY_SELECTED, Boolean.TRUE);
        SJctrNestedListDataObject rows = new SJctrNestedListDataObject();
        rows.setRow(new ArrayList<HashMap<String, Object>>(Arrays.asList(item)));
        return rows;
    }

    /** A SET value of a table: row i of its page selected. */
    public static SJctrTblDataObject tableRow(int i) {
        SJctrTblDataObject sel = new SJctrTblDataObject();
        sel.selRowPage(new ArrayList<Integer>(Arrays.asList(i)));
        return sel;
    }

    /** Selects a node of a top-window tree as the client does (a SET of the tree's row); returns the errors. */
    public String selectNode(String treeKey, String node) throws Exception {
        return errors(post(0, uc.getTopWindow().getuId(), SJctrRequestInterface.REQ_SET, one(treeKey, selected(node))));
    }

    /** Expands a node of a top-window tree as the client does (a SET of the row's expanded state); returns the errors. */
    public String expandNode(String treeKey, String node) throws Exception {
        SJctrNestedListDataObject rows = selected(node);
        rows.setRow().get(0).put(SJctrNestedListDataModel.KEY_EXPANDED, Boolean.TRUE);
        rows.setRow().get(0).remove(SJctrNestedListDataModel.KEY_SELECTED);
        return errors(post(0, uc.getTopWindow().getuId(), SJctrRequestInterface.REQ_SET, one(treeKey, rows)));
    }

    /** The screens the top window shows, as {@link #shown()} GETs them, and the errors of the last GET. */
    public static class Shown {
        /** the screen shown, then for a tab screen (answered without error) its current tab */
        public final List<SJctrDataController> views = new ArrayList<SJctrDataController>();
        public String errors;

        /** The last screen GET (the tab of a tab screen). */
        public SJctrDataController last() {
            return views.get(views.size() - 1);
        }
    }

    /** GETs the screen the top window shows, and for a tab screen answering without error its current tab. */
    public Shown shown() throws Exception {
        Shown s = new Shown();
        SJctrRelatedDispDataObject child =
            ((SJctrChildViewModel) uc.getTopWindow().getDataObjectModel(SJctrTopWindowDC.COM_CHILD)).getMoveDisp();
        SJctrDataController dc = uc.getDataController(child);
        s.views.add(dc);
        s.errors = get(child);
        if (s.errors.isEmpty() && dc instanceof SJctrTabDataController) {
            child = ((SJctrTabDataController) dc).getChildDisp();
            s.views.add(uc.getDataController(child));
            s.errors = get(child);
        }
        return s;
    }

    // ---------------------------------------------------------------- wizards, as the client runs them

    /** A SET target carrying a value at a key path. */
    public static SJctrDataObject at(Object value, String... path) {
        Object v = value;
        for (int i = path.length - 1; i >= 0; i--) {
            v = one(path[i], v);
        }
        return (SJctrDataObject) v;
    }

    /** SETs a value at a key path of a screen as the client does; returns the errors. */
    public String set(SJctrDataController dc, Object value, String... path) throws Exception {
        return errors(post(dc.getDisplayId(), dc.getuId(), SJctrRequestInterface.REQ_SET, at(value, path)));
    }

    /**
     * Selects a row of a screen's menu (its name path, levels joined by tabs) as the client does; GETs the wizard
     * the answer opens and its page. Fails with the answer's errors when it opens none.
     */
    public SJctrWizardWindowDC wizard(SJctrDataController dc, String menuKey, String row) throws Exception {
        SJctrRequestDataObject res = post(dc.getDisplayId(), dc.getuId(), SJctrRequestInterface.REQ_SET,
            one(menuKey, selected(row)));
        StringBuilder err = new StringBuilder();
        SJctrWizardWindowDC opened = opened(res, SJctrWizardWindowDC.class, err);
        if (opened == null) {
            throw new AssertionError(row + ": no wizard" + errors(res));
        }
        assertEquals(row, "", err + page(opened));
        return opened;
    }

    /** The window of the type given an answer opens, GET as the client does (its errors appended); null when none. */
    public <T> T opened(SJctrRequestDataObject res, Class<T> type, StringBuilder err) throws Exception {
        for (SJctrRelatedDispDataObject r : res.update()) {
            SJctrDataController dc = uc.getDataController(r.uId());
            if (r.status() == SJctrRelatedDispDataObject.STATUS_NEW && type.isInstance(dc)) {
                err.append(get(r));
                return type.cast(dc);
            }
        }
        return null;
    }

    /** GETs the wizard's current page as the client does; returns the errors. */
    public String page(SJctrWizardWindowDC wizard) throws Exception {
        SJctrDataController p = wizard.getNowWizardDataController();
        return errors(post(p.getDisplayId(), p.getuId(), SJctrRequestInterface.REQ_GET, null));
    }

    /** Presses a footer button of the wizard's current page, then GETs the page shown (unless APPLY); returns the errors. */
    public String press(SJctrWizardWindowDC wizard, SJctrFooterDataModel.Button button) throws Exception {
        String err = set(wizard.getNowWizardDataController(), on(), SJctrWizardDataController.KEY_FOOTER,
            SJctrFooterDataModel.KEY_BUTTON_GROUP, button.getKey());
        return button == SJctrFooterDataModel.Button.APPLY || !err.isEmpty() ? err : page(wizard);
    }

    /**
     * FINISH (unless the wizard opened on its confirm page), then APPLY, giving the login password where the
     * confirm page asks for it; waits (bounded) until the task ends. Returns "" when it completed, else the errors.
     */
    public String finishAndApply(SJctrWizardWindowDC wizard) throws Exception {
        String err = wizard.isApply() ? "" : press(wizard, SJctrFooterDataModel.Button.FINISH);
        if (!err.isEmpty()) {
            return err;
        }
        SJctrTask task = wizard.getTask();
        SJctrDataController confirm = wizard.getNowWizardDataController();
        SJctrRequestDataObject res = post(confirm.getDisplayId(), confirm.getuId(), SJctrRequestInterface.REQ_SET,
            at(on(), SJctrWizardDataController.KEY_FOOTER, SJctrFooterDataModel.KEY_BUTTON_GROUP,
                SJctrFooterDataModel.Button.APPLY.getKey()));
        err = errors(res);
        for (SJctrRelatedDispDataObject r : res.update()) {
            SJctrDataController dc = uc.getDataController(r.uId());
            if (r.status() == SJctrRelatedDispDataObject.STATUS_NEW && dc instanceof SJctrPasswordDC) {
                err += get(r) + set(dc, text(password), "COM_PASSWORD")
                    + set(dc, on(), "COM_FOOTER", SJctrFooterDataModel.KEY_BUTTON_GROUP, SJctrFooterDataModel.Button.OK.getKey());
            }
        }
        if (!err.isEmpty()) {
            return err;
        }
        if (!uc.getQueueBox().getTaskList().contains(task)) {
            return " task not queued";
        }
        for (long end = System.currentTimeMillis() + 120000L; !task.isFinish() && System.currentTimeMillis() < end; ) {
            Thread.sleep(100L);
        }
        if (task.getApplyList().isEmpty()) {
            return " task applies nothing";
        }
        SJctrError e = task.getError();
        return task.getStatus() == SJctrTask.STATUS_COMPLETED ? "" : " task status " + task.getStatus()
            + (e == null ? "" : " " + e.getFunc() + "-" + e.getModule() + "-" + e.getMsg() + Arrays.toString(e.getMsgArgument()));
    }

    /**
     * Refreshes the model as the client's refresh button does (a refresh SET on the screen, then the progress
     * asked until it is done, bounded); returns the errors.
     */
    public String refresh(SJctrDataController dc) throws Exception {
        // the version manager refuses a refresh while it is still ending an earlier model update (status 1: idle)
        for (long end = System.currentTimeMillis() + 10000L; SJmoVersionMgr.getInstance().getVerStatus() != 1
            && System.currentTimeMillis() < end; ) {
            Thread.sleep(50L);
        }
        String err = errors(post(dc.getDisplayId(), dc.getuId(), SJctrRequestInterface.REQ_SET_REFRESH, null));
        for (long end = System.currentTimeMillis() + 60000L; err.isEmpty() && System.currentTimeMillis() < end; ) {
            SJctrRequestDataObject res = post(dc.getDisplayId(), dc.getuId(), SJctrRequestInterface.REQ_GET_REFRESH_PROGRESS, null);
            if (Integer.valueOf(100).equals(res.refreshProgress())) {
                break;
            }
            Thread.sleep(100L);
        }
        // the progress can read done before the refresh has marked its start: wait until the version manager is idle again
        for (long end = System.currentTimeMillis() + 60000L; err.isEmpty() && SJmoVersionMgr.getInstance().getVerStatus() != 1
            && System.currentTimeMillis() < end; ) {
            Thread.sleep(50L);
        }
        return err;
    }

    /** A text box's value, as a SET value. */
    public static SJctrTextBoxDataObject text(String value) {
        SJctrTextBoxDataObject text = new SJctrTextBoxDataObject();
        text.value(value);
        return text;
    }

    /** A button or check box selected, as a SET value. */
    public static SJctrSelectableDataObject on() {
        SJctrSelectableDataObject on = new SJctrSelectableDataObject();
        on.selected(SJctrSelectableDataObject.SEL_ON);
        return on;
    }

    // ---------------------------------------------------------------- the device stand-in and systems started alone

    /**
     * Starts the device stand-in on a free port for a test that starts its systems itself: a data folder
     * (java.io.tmpdir/prefix+port) whose dkcman/cnf/env.properties names that port, the given system properties
     * pointed at the folder (their old values put in saved, null where unset; see {@link #restoreProperties}).
     */
    public static StandInDevice startDevice(String prefix, String[] keys, String[] saved) throws IOException {
        int port = StandInDevice.freePort();
        File data = new File(System.getProperty("java.io.tmpdir"), prefix + port);
        write(new File(data, StandInDevice.ENV_PROPERTIES), StandInDevice.PORT_KEY + "=" + port + "\n");
        for (int i = 0; i < keys.length; i++) {
            saved[i] = System.getProperty(keys[i]);
            System.setProperty(keys[i], data.getPath());
        }
        StandInDevice device = StandInDevice.withDefaultConfig();
        device.start(StandInDevice.readPort(data));
        return device;
    }

    /** Puts back the system properties {@link #startDevice} pointed at its data folder. */
    public static void restoreProperties(String[] keys, String[] saved) {
        for (int i = 0; i < keys.length; i++) {
            if (null == saved[i]) {
                System.clearProperty(keys[i]);
            } else {
                System.setProperty(keys[i], saved[i]);
            }
        }
    }

    /** Starts a system agent as SJbaseSystemManager does and waits (bounded) until it reports phase 2. */
    public static void startSystem(SJbaseSystemAgent agent) throws Exception {
        agent.initialize();
        long end = System.currentTimeMillis() + 120000L;
        while (2 != agent.getStatus().getPhase() && System.currentTimeMillis() < end) {
            Thread.sleep(100L);
        }
        assertEquals(agent.getSystemClassName(), 2, agent.getStatus().getPhase());
    }

    /** Finishes a started system, waits (bounded) until it reports phase 4 and takes it out of the singletons. */
    public static void finishSystem(SJbaseSystemAgent agent) throws Exception {
        agent.finish();
        long end = System.currentTimeMillis() + 10000L;
        while (4 != agent.getStatus().getPhase() && System.currentTimeMillis() < end) {
            Thread.sleep(50L);
        }
        SJcSingletonManagerUty.removeInstance(Class.forName(agent.getSystemClassName()));
    }

    // ---------------------------------------------------------------- files and servlet stand-ins

    public static void write(File f, String text) throws IOException {
        f.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(f);
        out.write(text.getBytes(StandardCharsets.ISO_8859_1));
        out.close();
    }

    /** Copies a file of the module's data folder (002_sn2/data) into the test's data folder. */
    public static void copy(String from, File to) throws IOException {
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

    /**
     * Starts a server of src/test/resources/extauth/ext-auth-server.sh (ldap, radius, kerberos) with its files in the
     * folder, on a free 127.0.0.1 port, ended with the JVM; waits until it answers. Its port.
     */
    public static int extAuthServer(String kind, File dir) throws Exception {
        int port;
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = s.getLocalPort();
        }
        File out = new File(dir.getPath() + ".out");
        Process p = new ProcessBuilder("sh", new File("src/test/resources/extauth/ext-auth-server.sh").getAbsolutePath(), kind,
            dir.getPath(), String.valueOf(port)).redirectErrorStream(true).redirectOutput(out).start();
        // ended with the JVM, also when the test fails
        Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
        for (int i = 0; i < 100 && !new String(Files.readAllBytes(out.toPath())).contains("Ready to process"); i++) {
            try (Socket s = new Socket(InetAddress.getLoopbackAddress(), port)) {
                break;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
        return port;
    }

    /**
     * Runs a program in its own JVM on this test's class path, as it is run from the command line (its error
     * output dropped): [exit code, stdout]. args: JVM options (-D...), the main class, the program's arguments.
     */
    public static String[] runInOwnJvm(String... args) throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        List<String> cmd = new ArrayList<String>(Arrays.asList(java, "-cp", System.getProperty("java.class.path")));
        cmd.addAll(Arrays.asList(args));
        ProcessBuilder pb = new ProcessBuilder(cmd);
        pb.redirectError(ProcessBuilder.Redirect.DISCARD);
        Process p = pb.start();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        InputStream in = p.getInputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) != -1) {
            buf.write(b, 0, n);
        }
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        return new String[] { String.valueOf(p.exitValue()), new String(buf.toByteArray(), StandardCharsets.UTF_8) };
    }

    /** A servlet request from 127.0.0.1 with an HTTP session holding attributes. */
    public static HttpServletRequest request() {
        final HttpSession httpSession = (HttpSession) Proxy.newProxyInstance(
            SJctrLoggedInServer.class.getClassLoader(), new Class<?>[] { HttpSession.class },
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
            SJctrLoggedInServer.class.getClassLoader(), new Class<?>[] { HttpServletRequest.class },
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
}
