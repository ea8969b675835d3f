/*
 * Tests an account of external authentication, logged in as dave at the maintenance terminal,
 * against a slapd started and configured by ldap, which is handed to the class rule's externally
 * hook. Each test posts requests to data controllers, opens wizards or dialogs, and concatenates
 * the error text each step returns, so a single assertion on "" covers every step. ldap stores the
 * server's port and directory in static fields. The STARTTLS test reads them again to type the
 * port into the properties wizard and to upload the server's certificate, then logs in through a
 * web server it starts and stops itself.
 */
package lanvivan.sn2.controller.wizard.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;

import org.junit.Assume;
import org.junit.ClassRule;
import org.junit.Test;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseConfiguration;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseGroupConfiguration;
import lanvivan.sn2.base.authentication.module.external.file.SJbaseExternalFile;
import lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapConfiguration;
import lanvivan.sn2.base.authentication.module.external.ldapgetgroup.SJbaseLdapGroupConfiguration;
import lanvivan.sn2.base.system.SJbaseServerMain;
import lanvivan.sn2.controller.SJctrLoggedInServer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRequestInterface;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;
import lanvivan.sn2.controller.com.data.SJctrTblDataObject;
import lanvivan.sn2.controller.topwindow.base.SJctrLaunchDC;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerInfo;
import lanvivan.sn2.controller.wizard.account.extauth.properties.ldap.SJctrLdapPropertiesDC;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * A user of an external authentication server runs a task: dave, a local account of external authentication whose
 * password only the LDAP server (slapd, src/test/resources/extauth/ext-auth-server.sh on a free 127.0.0.1 port)
 * knows, logs in and creates a user group; the device signs him on for the task's lock through the same server, the
 * task completes and the user group list read after a refresh shows the group.
 */
public class SJctrExternalUserTaskTest {

    /**
     * Built once for the whole class, so every test shares one login and the configuration ldap
     * writes; the two data files are the settings and key store that external authentication
     * reads.
     */
    @ClassRule
    public static SJctrLoggedInServer server = SJctrLoggedInServer.atMaintenanceTerminal().as("dave", "davepw")
        .withDataFile("data/base/setting/system/AuthenticationPlugin.properties")
        .withDataFile("data/base/init/ExternalAuth.keystore")
        .externally(SJctrExternalUserTaskTest::ldap);

    /**
     * Port that extAuthServer returned for slapd; static because ldap is static, and the STARTTLS
     * test types it in again.
     */
    private static int port;
    /**
     * Directory handed to extAuthServer; the STARTTLS test uploads ldap/cert.pem from under it.
     */
    private static File dir;

    /** Starts slapd and writes the LDAP server settings as the settings screen's apply does. */
    private static Object ldap() throws Exception {
        // An assumption, not an assertion, so a host without slapd skips these tests instead of
        // failing them.
        Assume.assumeTrue("slapd is not installed", new File("/usr/sbin/slapd").canExecute());
        dir = java.nio.file.Files.createTempDirectory("ldap").toFile();
        port = SJctrLoggedInServer.extAuthServer("ldap", new File(dir, "ldap"));
        // Starts from the default LDAP configuration, so any field not set below keeps its
        // default.
        SJbaseLdapConfiguration c = new SJctrExtAuthServerInfo().getDefaultLdapConfig();
        c.setServerName(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
        c.setProtocol("ldap");
        c.setHost("127.0.0.1");
        c.setPort(port);
        c.setDomainName("example.com");
        c.setUserAttr("uid");
        c.setSearchDN("dc=example,dc=com");
        c.setSearchUserDN("cn=admin,dc=example,dc=com");
        c.setSearchUserPassword("adminpw");
        HashMap<String, SJbaseConfiguration> servers = new HashMap<String, SJbaseConfiguration>();
        servers.put(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY, c);
        // Both maps carry both keys; the secondary maps to null, so only the primary server is
        // configured.
        servers.put(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY, null);
        HashMap<String, SJbaseGroupConfiguration> groups = new HashMap<String, SJbaseGroupConfiguration>();
        groups.put(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY, new SJbaseLdapGroupConfiguration());
        groups.put(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY, null);
        new SJbaseExternalFile().setConfiguration("ldap", servers, groups);
        return null;
    }

    @Test
    public void createsAUserGroup() throws Exception {
        // selectNode answers error text; "" means the node opened, and the tab-separated path
        // names nodes from the root down.
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_ADMIN, "ADMINISTRATION\tUSER_GROUPS"));
        // The user group list is the last view shown; the wizard opens from it, and it is
        // refreshed again at the end.
        SJctrDataController view = server.shown().last();
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_CREATEUSRGP");
        assertEquals("", server.set(wizard.getNowWizardDataController(), SJctrLoggedInServer.text("ldap-ops"), "COM_USER_GRP")
            + server.press(wizard, SJctrFooterDataModel.Button.NEXT));
        SJctrDataController roles = wizard.getNowWizardDataController();
        // Takes the first available role row and adds it before NEXT; the group is only created
        // after finishAndApply.
        assertEquals("", server.set(roles, SJctrLoggedInServer.tableRow(0), "COM_TABLE_AVAILABLE")
            + server.set(roles, SJctrLoggedInServer.on(), "COM_ADD") + server.press(wizard, SJctrFooterDataModel.Button.NEXT));
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("", server.refresh(view) + server.selectNode(SJctrTopWindowDC.COM_ADMIN, "ADMINISTRATION\tUSER_GROUPS"));
        SJctrDataController shown = server.shown().last();
        // A GET on the list re-shown after the refresh answers its table; the group counts as
        // present if any row's name-column label equals it.
        SJctrDataObject t = server.post(shown.getDisplayId(), shown.getuId(), SJctrRequestInterface.REQ_GET, null).target();
        // The table's toString is the failure message, so a failed run shows the rows that were
        // read.
        assertTrue(t.getData("COM_TABLE").toString(), ((SJctrTblDataObject) t.getData("COM_TABLE")).tableData().stream()
            .anyMatch(row -> "ldap-ops".equals(((SJctrDataObject) row.get("COM_COL_USER_GRP_NAME")).getData("label"))));
    }

    /** A maintenance utility row opens for him: the maintenance web server signs him on and the launch URL has a token. */
    @Test
    public void opensAMaintenanceUtility() throws Exception {
        SJctrTopWindowDC top = server.uc().getTopWindow();
        SJctrRequestDataObject res = server.post(top.getDisplayId(), top.getuId(), SJctrRequestInterface.REQ_SET, SJctrLoggedInServer
            .one(SJctrTopWindowDC.COM_TOP_MENU, SJctrLoggedInServer.selected("MAINTENANCE_UTILITY\tACT_GUM_ALERT")));
        // err gathers the request's errors and whatever opened reports; prefixing it to url makes
        // startsWith fail whenever any error text is present.
        StringBuilder err = new StringBuilder(server.errors(res));
        SJctrLaunchDC launch = server.opened(res, SJctrLaunchDC.class, err);
        String url = err + (launch == null ? "" : (String) launch.getManageData().getData(SJctrLaunchDC.KEY_URL));
        assertTrue(url, url.startsWith("https://") && url.contains("token="));
    }

    /**
     * Setup LDAP Server from the properties dialog: STARTTLS (the page's default) with slapd's certificate uploaded;
     * after the apply his web API login goes over STARTTLS.
     */
    @Test
    public void webApiLoginOverStartTlsWithTheUploadedCertificate() throws Exception {
        SJctrTopWindowDC top = server.uc().getTopWindow();
        SJctrRequestDataObject res = server.post(top.getDisplayId(), top.getuId(), SJctrRequestInterface.REQ_SET, SJctrLoggedInServer
            .one(SJctrTopWindowDC.COM_TOP_MENU, SJctrLoggedInServer.selected("SETTINGS\tACT_EXTAUTH_PROPERTIES")));
        StringBuilder err = new StringBuilder(server.errors(res));
        SJctrLdapPropertiesDC props = server.opened(res, SJctrLdapPropertiesDC.class, err);
        res = server.post(props.getDisplayId(), props.getuId(), SJctrRequestInterface.REQ_SET,
            SJctrLoggedInServer.one(SJctrLdapPropertiesDC.KEY_SETUP_SERVER, SJctrLoggedInServer.on()));
        // The setup switch on the properties dialog opens the wizard; the page's STARTTLS default
        // is left as it is.
        SJctrWizardWindowDC wizard = server.opened(res, SJctrWizardWindowDC.class, err);
        assertEquals("", err + server.page(wizard)
            + server.set(wizard.getNowWizardDataController(), SJctrLoggedInServer.on(), "COM_EXTSRVINF", "COM_LDAP")
            + server.press(wizard, SJctrFooterDataModel.Button.NEXT));
        SJctrDataController page = wizard.getNowWizardDataController();
        // Types in slapd's port from ldap and uploads the certificate before the apply, so the
        // STARTTLS connection can verify the server.
        assertEquals("", server.set(page, SJctrLoggedInServer.text(String.valueOf(port)), "COM_PRI_PORT_NUM")
            + server.upload(page, new File(dir, "ldap/cert.pem").toPath(), "COM_BROWSE_BTN") + server.finishAndApply(wizard));
        // The URL below uses whatever port getPort reports once the server has started.
        System.setProperty("SN_HttpPort", "0");
        SJbaseServerMain web = new SJbaseServerMain();
        web.start();
        try {
            HttpURLConnection login = (HttpURLConnection) new URL("http://127.0.0.1:" + web.getPort() + "/webapi/Login")
                .openConnection();
            login.setRequestMethod("POST");
            // HTTP Basic credentials are "user:password" in UTF-8, Base64-encoded; 200 means the
            // login went through.
            login.setRequestProperty("Authorization",
                "Basic " + Base64.getEncoder().encodeToString("dave:davepw".getBytes(StandardCharsets.UTF_8)));
            assertEquals(200, login.getResponseCode());
        } finally {
            // Stopped in finally, so a failed assertion doesn't leave the web server running for
            // later tests.
            web.stop();
        }
    }
}
