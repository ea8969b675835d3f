package lanvivan.sn2.controller.wizard.editalert;

import static lanvivan.sn2.controller.SJctrLoggedInServer.on;
import static lanvivan.sn2.controller.SJctrLoggedInServer.text;
import static org.junit.Assert.assertEquals;

import org.junit.ClassRule;
import org.junit.Test;

import lanvivan.sn2.controller.SJctrLoggedInServer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.topwindow.base.SJctrTopMenuModel;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * Edit Alert Settings from the client's requests against the device stand-in: the notification target, a syslog
 * server (UDP), the SNMP system name and the e-mail sender edited on their tabs, each tab's edited check box set
 * as the client sets it, FINISH and APPLY to a completed task; the wizard opened again reads all four back. The
 * wizard opens through its row of the top window's Settings menu.
 */
public class SJctrEditAlertSettingsTest {

    /**
     * One logged-in server is shared by all tests of the class.
     */
    @ClassRule
    public static SJctrLoggedInServer server = SJctrLoggedInServer.atMaintenanceTerminal();

    /** Opens the wizard through its row of the top window's Settings menu, as the client does. */
    private static SJctrWizardWindowDC open() throws Exception {
        // The menu row is named by the menu, a tab, then the row's action.
        return server.wizard(server.uc().getTopWindow(), SJctrTopWindowDC.COM_TOP_MENU,
            SJctrTopMenuModel.MENU_SETTINGS + "\tACT_EDIT_ALERT_SETTINGS");
    }

    /** The value a text box or radio button group of the page shows. */
    private static Object shown(SJctrDataController page, String... path) {
        SJctrDataObjectModel<?> m = page.getDataObjectModel(path[0]);
        for (int i = 1; i < path.length; i++) {
            m = m.getDataModel(path[i]);
        }
        // Anything that is not a text box is cast to a radio button group, so a path ending at any
        // other model throws ClassCastException.
        return m instanceof SJctrTextBoxDataModel ? ((SJctrTextBoxDataModel) m).getValue() : ((SJctrRadioButtonGroupDataModel) m).getSelect();
    }

    @Test
    public void editsEachTabToACompletedTask() throws Exception {
        SJctrWizardWindowDC wizard = open();
        SJctrDataController page = wizard.getNowWizardDataController();
        // Each set returns an empty string when it succeeds. Joining them lets one assertion check
        // every step and show the message of any step that failed.
        assertEquals("", server.set(page, on(), "COM_NOTIFICATION", "COM_RADIO", "COM_ALL")
            + server.set(page, on(), "COM_ALERT_EDITED")
            + server.set(page, on(), "COM_TRANSFER_PROTOCOL", "COM_UDP")
            + server.set(page, on(), "COM_PRIMARY", "COM_ENABLE")
            + server.set(page, text("192.0.2.10"), "COM_PRIMARY_SERVER", "COM_IP_ADDR", "COM_TEXT")
            + server.set(page, text("array-7"), "COM_SYSNAME", "COM_TEXT")
            + server.set(page, on(), "COM_SNMP_EDITED")
            + server.set(page, text("alerts@example.com"), "COM_MAIL_ADDRESS_FROM", "COM_TEXT")
            + server.set(page, on(), "COM_EMAIL_EDITED"));
        assertEquals("", server.finishAndApply(wizard));
        // Opening a new wizard makes the values come from the applied settings rather than from
        // the edited page.
        page = open().getNowWizardDataController();
        assertEquals("COM_ALL / 192.0.2.10 / array-7 / alerts@example.com",
            shown(page, "COM_NOTIFICATION", "COM_RADIO") + " / " + shown(page, "COM_PRIMARY_SERVER", "COM_IP_ADDR", "COM_TEXT")
            + " / " + shown(page, "COM_SYSNAME", "COM_TEXT") + " / " + shown(page, "COM_MAIL_ADDRESS_FROM", "COM_TEXT"));
    }
}
