/*
 * Sets up external authentication servers the way the client does, at a maintenance terminal where
 * none is set up yet. Each test opens the properties row, confirms the message that answers it
 * with OK to reach the server selection wizard, and fills in the chosen server's page. One test
 * checks that FINISH accepts blank optional fields. The other starts freeradius and slapd on
 * temporary directories, plants an unrelated certificate in the key store, and expects the RADIUS
 * page's test to report a certificate error. Step errors are strings joined together, so an
 * expected value only matches when every step returned empty.
 */
package lanvivan.sn2.controller.wizard.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.nio.file.Files;
import java.security.cert.CertificateFactory;

import org.junit.Assume;
import org.junit.ClassRule;
import org.junit.Test;

import lanvivan.sn2.controller.SJctrLoggedInServer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrMessageDataController;
import lanvivan.sn2.controller.com.SJctrRequestInterface;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.tools.SetExAuthKeyStoreUty;
import lanvivan.standin.device.StandInDevice;

/**
 * Setting up an LDAP server, as the client does: the external authentication properties row (none set up) answers a
 * message whose OK opens the server selection wizard; LDAP, NEXT, the server page filled with a user attribute other
 * than the default, user groups off, and search DN and password left blank, which that case allows: FINISH shows
 * the confirm page without an error.
 */
public class SJctrSetupLdapServerTest {

    /**
     * Default login and data; with no external server set up, the properties row answers a message
     * instead of a dialog.
     */
    @ClassRule
    public static SJctrLoggedInServer server = SJctrLoggedInServer.atMaintenanceTerminal();

    @Test
    public void blankOptionalSearchDnAndPasswordAreAccepted() throws Exception {
        SJctrTopWindowDC top = server.uc().getTopWindow();
        SJctrRequestDataObject res = server.post(top.getDisplayId(), top.getuId(), SJctrRequestInterface.REQ_SET,
            SJctrLoggedInServer.one(SJctrTopWindowDC.COM_TOP_MENU, SJctrLoggedInServer.selected("SETTINGS\tACT_EXTAUTH_PROPERTIES")));
        // The message's own errors go to a throwaway builder; assertNotNull alone checks that it
        // opened.
        SJctrMessageDataController msg = server.opened(res, SJctrMessageDataController.class, new StringBuilder());
        assertNotNull(msg);
        // OK is pressed through the footer's button group path, as the client sends it.
        res = server.post(msg.getDisplayId(), msg.getuId(), SJctrRequestInterface.REQ_SET, SJctrLoggedInServer.at(
            SJctrLoggedInServer.on(), "COM_FOOTER", SJctrFooterDataModel.KEY_BUTTON_GROUP, SJctrFooterDataModel.Button.OK.getKey()));
        StringBuilder err = new StringBuilder();
        SJctrWizardWindowDC wizard = server.opened(res, SJctrWizardWindowDC.class, err);
        assertNotNull(wizard);
        assertEquals("", err + server.page(wizard)
            + server.set(wizard.getNowWizardDataController(), SJctrLoggedInServer.on(), "COM_EXTSRVINF", "COM_LDAP")
            + server.press(wizard, SJctrFooterDataModel.Button.NEXT));
        SJctrDataController page = wizard.getNowWizardDataController();
        // COM_SEARCH_DN and COM_PASSWORD are never set; the blank values, with user groups
        // disabled, are the case under test.
        assertEquals("", server.set(page, SJctrLoggedInServer.text("ldap.example.com"), "COM_PRI_HOST_NAME")
            + server.set(page, SJctrLoggedInServer.text("389"), "COM_PRI_PORT_NUM")
            + server.set(page, SJctrLoggedInServer.text("example.com"), "COM_DOMAIN_NAME")
            + server.set(page, SJctrLoggedInServer.text("uid"), "COM_ATTR_TYPE")
            + server.set(page, SJctrLoggedInServer.text("dc=example,dc=com"), "COM_BASE_DN")
            + server.set(page, SJctrLoggedInServer.on(), "COM_EXT_AUTH_INF", "COM_DISABLE")
            + server.set(page, SJctrLoggedInServer.on(), "COM_SEC_SRV_AUTH", "COM_DISABLE")
            + server.press(wizard, SJctrFooterDataModel.Button.FINISH));
    }

    /**
     * The RADIUS page's test, user groups from slapd over STARTTLS (the page's default), the external authentication
     * key store holding another server's certificate (the maintenance web server stand-in's): the certificate error.
     */
    @Test
    public void groupLookupOverStartTlsOfAnUntrustedServerShowsTheCertificateError() throws Exception {
        // Both servers are needed, so a host missing either one skips the test instead of failing
        // it.
        Assume.assumeTrue("slapd or freeradius is not installed",
            new File("/usr/sbin/slapd").canExecute() && new File("/usr/sbin/freeradius").canExecute());
        // Written into the key store before the wizard opens, so the connection check later meets
        // slapd's certificate without a matching trusted entry.
        SetExAuthKeyStoreUty.updateKeyStore(System.getProperty("SN_DataPath") + "/data/base/setting/extAuth/ExternalAuth.keystore",
            null, CertificateFactory.getInstance("X.509").generateCertificate(
                StandInDevice.class.getResourceAsStream("maintenance-web-cert.pem")));
        SJctrTopWindowDC top = server.uc().getTopWindow();
        SJctrRequestDataObject res = server.post(top.getDisplayId(), top.getuId(), SJctrRequestInterface.REQ_SET,
            SJctrLoggedInServer.one(SJctrTopWindowDC.COM_TOP_MENU, SJctrLoggedInServer.selected("SETTINGS\tACT_EXTAUTH_PROPERTIES")));
        SJctrMessageDataController msg = server.opened(res, SJctrMessageDataController.class, new StringBuilder());
        res = server.post(msg.getDisplayId(), msg.getuId(), SJctrRequestInterface.REQ_SET, SJctrLoggedInServer.at(
            SJctrLoggedInServer.on(), "COM_FOOTER", SJctrFooterDataModel.KEY_BUTTON_GROUP, SJctrFooterDataModel.Button.OK.getKey()));
        StringBuilder err = new StringBuilder();
        SJctrWizardWindowDC wizard = server.opened(res, SJctrWizardWindowDC.class, err);
        // Errors are gathered in err and checked only once at the end, because the final assertion
        // compares the test result, not "".
        err.append(server.page(wizard)
            + server.set(wizard.getNowWizardDataController(), SJctrLoggedInServer.on(), "COM_EXTSRVINF", "COM_RADIUS")
            + server.press(wizard, SJctrFooterDataModel.Button.NEXT));
        SJctrDataController page = wizard.getNowWizardDataController();
        err.append(server.set(page, SJctrLoggedInServer.on(), "COM_SEC_SRV_AUTH", "COM_DISABLE")
            + server.set(page, SJctrLoggedInServer.on(), "COM_EXT_AUTH_INF", "COM_ENABLE"));
        // Each server gets its own temporary directory; the ports returned are typed into the page
        // below.
        int radius = SJctrLoggedInServer.extAuthServer("radius", Files.createTempDirectory("radius").toFile());
        int ldap = SJctrLoggedInServer.extAuthServer("ldap", Files.createTempDirectory("ldap").toFile());
        String[] texts = { "COM_PRI_HOST_NAME", "127.0.0.1", "COM_PRI_PORT_NUM", String.valueOf(radius),
            "COM_SECRET_KEY", "testing123", "COM_RE_SECRET_KEY", "testing123", "COM_NAS_ADDR_TXT", "sn2",
            "COM_EXT_PRI_HOST_NAME", "127.0.0.1", "COM_EXT_PRI_PORT_NUM", String.valueOf(ldap),
            "COM_DOMAIN_NAME", "example.com", "COM_BASE_DN", "dc=example,dc=com", "COM_SEARCH_DN",
            "cn=admin,dc=example,dc=com", "COM_PASSWORD", "adminpw", "COM_RE_PASSWORD", "adminpw", "COM_TEST_NAME", "bob",
            "COM_TEST_PASS", "bobpw" };
        for (int i = 0; i < texts.length; i += 2) {
            err.append(server.set(page, SJctrLoggedInServer.text(texts[i + 1]), texts[i]));
        }
        err.append(server.set(page, SJctrLoggedInServer.on(), "COM_TEST_BTN"));
        // The test's outcome is read by a GET after the button press, from COM_TEST_RESULT.
        SJctrDataObject result = (SJctrDataObject) server.post(page.getDisplayId(), page.getuId(),
            SJctrRequestInterface.REQ_GET, null).target().getData("COM_TEST_RESULT");
        // err is prefixed, so any earlier step error breaks the match even if the outline is
        // right.
        assertEquals("AUTH/TEST_ERR_CERTIFICATE", err + String.valueOf(result.getData("COM_OUTLINE")));
    }
}
