package lanvivan.sn2.controller.wizard;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;

import lanvivan.sn2.controller.SJctrLoggedInServer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrRequestInterface;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrTblDataObject;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * The wizard framework, from the client's requests against the device stand-in: a wizard with an input page
 * (Edit LDEVs: the name) and one that opens on its confirm page (Block LDEVs) each run through FINISH and APPLY
 * to a completed task, and the LDEV list read after a refresh shows the change.
 */
public class SJctrWizardFrameworkTest {

    @ClassRule
    public static SJctrLoggedInServer server = SJctrLoggedInServer.atMaintenanceTerminal();

    /** The LDEV list view, with row i of its table selected. */
    private static SJctrDataController ldevs(int row) throws Exception {
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tLOGICAL_DEVICES"));
        SJctrDataController view = server.shown().last();
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(row), "COM_TABLE"));
        return view;
    }

    /** Row i of the LDEV list as the client reads it after a refresh, the list view opened again. */
    private static HashMap<String, Object> readRow(SJctrDataController view, int row) throws Exception {
        assertEquals("", server.refresh(view));
        view = ldevs(row);
        SJctrDataObject table = server.post(view.getDisplayId(), view.getuId(), SJctrRequestInterface.REQ_GET, null).target();
        List<HashMap<String, Object>> rows = ((SJctrTblDataObject) table.getData("COM_TABLE")).tableData();
        return rows.get(row);
    }

    @Test
    public void inputWizardAppliesItsPage() throws Exception {
        SJctrDataController view = ldevs(1);
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_EDITLDEV");
        SJctrDataController page = wizard.getNowWizardDataController();
        assertEquals("", server.set(page, SJctrLoggedInServer.on(), "COM_LDEVNAME", "COM_CHECKBOX")
            + server.set(page, SJctrLoggedInServer.text("renamed"), "COM_LDEVNAME", "COM_FIX"));
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("renamed", readRow(view, 1).get("COM_COL_LDEVNAME"));
    }

    @Test
    public void confirmOnlyWizardAppliesItsConfirmData() throws Exception {
        SJctrDataController view = ldevs(0);
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_BLOCK");
        assertEquals(true, wizard.isApply());
        assertEquals("", server.finishAndApply(wizard));
        SJctrDataObject status = (SJctrDataObject) readRow(view, 0).get("COM_COL_STATUS");
        assertEquals(SJctrLdevUtility.ICON_ERROR, status.getData("COM_ICON"));
    }
}
