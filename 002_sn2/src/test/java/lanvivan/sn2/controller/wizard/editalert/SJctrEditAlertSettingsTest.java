package lanvivan.sn2.controller.wizard.editalert;

import static lanvivan.sn2.controller.SJctrLoggedInServer.on;
import static lanvivan.sn2.controller.SJctrLoggedInServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.ClassRule;
import org.junit.Test;

import lanvivan.sn2.controller.SJctrLoggedInServer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRequestInterface;
import lanvivan.sn2.controller.com.data.SJctrNestedListDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrNestedListDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.topwindow.base.SJctrTopMenuModel;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.dialog.addtrap.SJctrAddSNMPTrapDialogDC;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.model.SJctrSNMPSettingsData;

/**
 * Edit Alert Settings from the client's requests against the device stand-in: the notification target, a syslog
 * server (UDP), the SNMP system name and the e-mail sender edited on their tabs, each tab's edited check box set
 * as the client sets it, FINISH and APPLY to a completed task; the wizard opened again reads all four back. The
 * wizard opens through its row of the top window's Settings menu.
 */
public class SJctrEditAlertSettingsTest {

    @ClassRule
    public static SJctrLoggedInServer server = SJctrLoggedInServer.atMaintenanceTerminal()
        .withGuidance("COMMON/SNMP", "SNMP");

    /** Opens the wizard through its row of the top window's Settings menu, as the client does. */
    private static SJctrWizardWindowDC open() throws Exception {
        // A menu row is named by the menu key and the row key joined by a tab.
        return server.wizard(server.uc().getTopWindow(), SJctrTopWindowDC.COM_TOP_MENU,
            SJctrTopMenuModel.MENU_SETTINGS + "\tACT_EDIT_ALERT_SETTINGS");
    }

    /** The value a text box or radio button group of the page shows. */
    private static Object shown(SJctrDataController page, String... path) {
        // path[0] names a model of the page and each further element steps into a nested model.
        SJctrDataObjectModel<?> m = page.getDataObjectModel(path[0]);
        for (int i = 1; i < path.length; i++) {
            m = m.getDataModel(path[i]);
        }
        // Anything that is not a text box is cast to a radio button group, so a path to another
        // kind of model throws ClassCastException.
        return m instanceof SJctrTextBoxDataModel ? ((SJctrTextBoxDataModel) m).getValue() : ((SJctrRadioButtonGroupDataModel) m).getSelect();
    }

    @Test
    public void editsEachTabToACompletedTask() throws Exception {
        SJctrWizardWindowDC wizard = open();
        SJctrDataController page = wizard.getNowWizardDataController();
        // Each tab's edited check box is switched on after that tab's fields.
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
        // Opened anew so the values read are those the device kept, not those typed.
        page = open().getNowWizardDataController();
        // All four values are compared in one string so a failure shows each of them.
        assertEquals("COM_ALL / 192.0.2.10 / array-7 / alerts@example.com",
            shown(page, "COM_NOTIFICATION", "COM_RADIO") + " / " + shown(page, "COM_PRIMARY_SERVER", "COM_IP_ADDR", "COM_TEXT")
            + " / " + shown(page, "COM_SYSNAME", "COM_TEXT") + " / " + shown(page, "COM_MAIL_ADDRESS_FROM", "COM_TEXT"));
    }

    /** A trap address typed in the Add SNMP Trap dialog that is no IPv4 address is not added by OK. */
    @Test
    public void trapAddressNotAnAddressIsNotAdded() throws Exception {
        SJctrDataController page = open().getNowWizardDataController();
        // the syslog tab shown first is left only with a server
        StringBuilder err = new StringBuilder(server.set(page, on(), "COM_TRANSFER_PROTOCOL", "COM_UDP")
            + server.set(page, on(), "COM_PRIMARY", "COM_ENABLE")
            + server.set(page, text("192.0.2.10"), "COM_PRIMARY_SERVER", "COM_IP_ADDR", "COM_TEXT")
            + server.set(page, SJctrLoggedInServer.selected("SNMP"), "COM_TAB"));
        // The Add button of the trap table's menu opens the dialog; an error from opening it is
        // appended to err.
        SJctrAddSNMPTrapDialogDC dialog = server.opened(server.post(page.getDisplayId(), page.getuId(),
            SJctrRequestInterface.REQ_SET, SJctrLoggedInServer.at(SJctrLoggedInServer.selected("COM_ADD_BTN"),
                "COM_TRAP_TABLE", "COM_TRAP_MENU")), SJctrAddSNMPTrapDialogDC.class, err);
        // "192.0.2" has only three parts, so it is not an IPv4 address.
        assertEquals("", err + server.set(dialog, typed("192.0.2"), "COM_TRAP_IP", "COM_COMBO")
            + server.set(dialog, typed("c134"), "COM_COMMUNITY", "COM_COMBO"));
        // OK's result is held back and asserted last, so a trap that slipped in is reported first
        // with the table's contents.
        String ok = server.set(dialog, on(), "COM_FOOTER", SJctrFooterDataModel.KEY_BUTTON_GROUP, SJctrFooterDataModel.Button.OK.getKey());
        SJctrSNMPSettingsData data = (SJctrSNMPSettingsData) page.getProxy().getCache(SJctrSNMPSettingsData.class).get(0);
        // The trap must not appear in the page's cached SNMP data under its community.
        assertFalse(data.getTrapTableData().toString(), data.getTrapTableData().containsKey("c134"));
        // Pressing OK itself returns no error text.
        assertEquals("", ok);
    }

    /** A SET value of an editable combo box: the text typed in it. */
    private static SJctrNestedListDataObject typed(String text) {
        // selected("") gives a single row, whose label is then replaced by the typed text.
        SJctrNestedListDataObject rows = SJctrLoggedInServer.selected("");
        rows.setRow().get(0).put(SJctrNestedListDataModel.KEY_LABEL, text);
        return rows;
    }
}
