package lanvivan.sn2.controller.wizard.editalert;

import static lanvivan.sn2.controller.SJctrLoggedInServer.on;
import static lanvivan.sn2.controller.SJctrLoggedInServer.text;
import static org.junit.Assert.assertEquals;

import org.junit.ClassRule;
import org.junit.Test;

import lanvivan.sn2.controller.SJctrLoggedInServer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRequestInterface;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.editalert.settings.SJctrEditAlertSettingsItemSelectListener;

/**
 * Edit Alert Settings from the client's requests against the device stand-in: the notification target, a syslog
 * server (UDP), the SNMP system name and the e-mail sender edited on their tabs, each tab's edited check box set
 * as the client sets it, FINISH and APPLY to a completed task; the wizard opened again reads all four back. No menu
 * row of the program names the wizard's select listener (the client opens it from its settings menu), so the
 * listener is given a selection of the top window's General Task menu, as SJctrAdminWizardsOpenTest does.
 */
public class SJctrEditAlertSettingsTest {

    @ClassRule
    public static SJctrLoggedInServer server = SJctrLoggedInServer.atMaintenanceTerminal();

    private static SJctrWizardWindowDC open() throws Exception {
        SJctrTopWindowDC top = server.uc().getTopWindow();
        SJctrActionMenuModel general = (SJctrActionMenuModel) top.getDataObjectModel(SJctrTopWindowDC.COM_GENERAL);
        SJctrEditAlertSettingsItemSelectListener listener = new SJctrEditAlertSettingsItemSelectListener();
        listener.selectChanged(new SJctrItemSelectEvent<String>(general, "ACT_EDIT_ALERT_SETTINGS", true));
        SJctrRequestDataObject res = server.post(top.getDisplayId(), top.getuId(), SJctrRequestInterface.REQ_GET, null);
        for (SJctrRelatedDispDataObject r : res.update()) {
            if (server.uc().getDataController(r.uId()) instanceof SJctrWizardWindowDC) {
                SJctrWizardWindowDC wizard = (SJctrWizardWindowDC) server.uc().getDataController(r.uId());
                assertEquals("", server.get(r) + server.page(wizard));
                return wizard;
            }
        }
        throw new AssertionError("no wizard" + server.errors(res));
    }

    /** The value a text box or radio button group of the page shows. */
    private static Object shown(SJctrDataController page, String... path) {
        SJctrDataObjectModel<?> m = page.getDataObjectModel(path[0]);
        for (int i = 1; i < path.length; i++) {
            m = m.getDataModel(path[i]);
        }
        return m instanceof SJctrTextBoxDataModel ? ((SJctrTextBoxDataModel) m).getValue() : ((SJctrRadioButtonGroupDataModel) m).getSelect();
    }

    @Test
    public void editsEachTabToACompletedTask() throws Exception {
        SJctrWizardWindowDC wizard = open();
        SJctrDataController page = wizard.getNowWizardDataController();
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
        page = open().getNowWizardDataController();
        assertEquals("COM_ALL / 192.0.2.10 / array-7 / alerts@example.com",
            shown(page, "COM_NOTIFICATION", "COM_RADIO") + " / " + shown(page, "COM_PRIMARY_SERVER", "COM_IP_ADDR", "COM_TEXT")
            + " / " + shown(page, "COM_SYSNAME", "COM_TEXT") + " / " + shown(page, "COM_MAIL_ADDRESS_FROM", "COM_TEXT"));
    }
}
