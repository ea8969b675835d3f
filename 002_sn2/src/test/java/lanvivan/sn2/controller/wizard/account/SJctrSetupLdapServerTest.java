package lanvivan.sn2.controller.wizard.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.ClassRule;
import org.junit.Test;

import lanvivan.sn2.controller.SJctrLoggedInServer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrMessageDataController;
import lanvivan.sn2.controller.com.SJctrRequestInterface;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * Setting up an LDAP server, as the client does: the external authentication properties row (none set up) answers a
 * message whose OK opens the server selection wizard; LDAP, NEXT, the server page filled with a user attribute other
 * than the default, user groups off, and search DN and password left blank, which that case allows: FINISH shows
 * the confirm page without an error.
 */
public class SJctrSetupLdapServerTest {

    /**
     * One logged-in server at the maintenance terminal, shared by the whole class.
     */
    @ClassRule
    public static SJctrLoggedInServer server = SJctrLoggedInServer.atMaintenanceTerminal();

    @Test
    public void blankOptionalSearchDnAndPasswordAreAccepted() throws Exception {
        SJctrTopWindowDC top = server.uc().getTopWindow();
        SJctrRequestDataObject res = server.post(top.getDisplayId(), top.getuId(), SJctrRequestInterface.REQ_SET,
            SJctrLoggedInServer.one(SJctrTopWindowDC.COM_TOP_MENU, SJctrLoggedInServer.selected("SETTINGS\tACT_EXTAUTH_PROPERTIES")));
        // The error text is dropped here; only that a message opened is checked.
        SJctrMessageDataController msg = server.opened(res, SJctrMessageDataController.class, new StringBuilder());
        assertNotNull(msg);
        // OK on the message is what opens the server selection wizard.
        res = server.post(msg.getDisplayId(), msg.getuId(), SJctrRequestInterface.REQ_SET, SJctrLoggedInServer.at(
            SJctrLoggedInServer.on(), "COM_FOOTER", SJctrFooterDataModel.KEY_BUTTON_GROUP, SJctrFooterDataModel.Button.OK.getKey()));
        StringBuilder err = new StringBuilder();
        SJctrWizardWindowDC wizard = server.opened(res, SJctrWizardWindowDC.class, err);
        assertNotNull(wizard);
        // Each helper returns its error text, empty on success, so comparing the joined strings
        // with "" reports every error of the chain at once.
        assertEquals("", err + server.page(wizard)
            + server.set(wizard.getNowWizardDataController(), SJctrLoggedInServer.on(), "COM_EXTSRVINF", "COM_LDAP")
            + server.press(wizard, SJctrFooterDataModel.Button.NEXT));
        SJctrDataController page = wizard.getNowWizardDataController();
        // Search DN and password are never set; FINISH must accept them blank in this case.
        assertEquals("", server.set(page, SJctrLoggedInServer.text("ldap.example.com"), "COM_PRI_HOST_NAME")
            + server.set(page, SJctrLoggedInServer.text("389"), "COM_PRI_PORT_NUM")
            + server.set(page, SJctrLoggedInServer.text("example.com"), "COM_DOMAIN_NAME")
            + server.set(page, SJctrLoggedInServer.text("uid"), "COM_ATTR_TYPE")
            + server.set(page, SJctrLoggedInServer.text("dc=example,dc=com"), "COM_BASE_DN")
            + server.set(page, SJctrLoggedInServer.on(), "COM_EXT_AUTH_INF", "COM_DISABLE")
            + server.set(page, SJctrLoggedInServer.on(), "COM_SEC_SRV_AUTH", "COM_DISABLE")
            + server.press(wizard, SJctrFooterDataModel.Button.FINISH));
    }
}
