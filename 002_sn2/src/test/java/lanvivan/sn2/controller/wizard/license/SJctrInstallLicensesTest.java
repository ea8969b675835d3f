package lanvivan.sn2.controller.wizard.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.ClassRule;
import org.junit.Test;

import lanvivan.sn2.controller.SJctrLoggedInServer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRequestInterface;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrTblDataObject;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * Install Licences from the client's requests against the device stand-in: a key code typed on the input page
 * and added is checked by the device, which refuses it as not valid; no key is added to the page's table.
 */
public class SJctrInstallLicensesTest {

    @ClassRule
    public static SJctrLoggedInServer server = SJctrLoggedInServer.atMaintenanceTerminal();

    @Test
    public void deviceRefusesAnInvalidKeyCode() throws Exception {
        SJctrTopWindowDC top = server.uc().getTopWindow();
        String row = null;
        for (Map<String, Object> item : ((SJctrActionMenuModel) top.getDataObjectModel(SJctrTopWindowDC.COM_GENERAL))
                .getItemMap().values()) {
            if ("ACT_INSTALL_LICENSES".equals(SJctrActionMenuModel.Item.getActionKey(item))) {
                row = SJctrActionMenuModel.Item.getName(item);
            }
        }
        SJctrWizardWindowDC wizard = server.wizard(top, SJctrTopWindowDC.COM_GENERAL, row);
        SJctrDataController page = wizard.getNowWizardDataController();
        assertEquals("", server.set(page, SJctrLoggedInServer.text("0123456789ABCDEF"), "COM_CODE_TEXT"));
        String err = server.set(page, SJctrLoggedInServer.on(), "COM_ADD");
        assertTrue(err, err.endsWith("-5001"));
        SJctrDataObject shown = server.post(page.getDisplayId(), page.getuId(), SJctrRequestInterface.REQ_GET, null).target();
        assertEquals(0, ((SJctrTblDataObject) shown.getData("COM_TABLE")).tableData().size());
    }
}
