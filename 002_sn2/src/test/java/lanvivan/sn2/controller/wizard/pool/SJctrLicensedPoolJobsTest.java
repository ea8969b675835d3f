package lanvivan.sn2.controller.wizard.pool;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;

import lanvivan.sn2.controller.SJctrLoggedInServer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrRequestInterface;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrTblDataObject;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * Volume and pool jobs behind the licence check (the device stand-in reports the program products installed):
 * Shred LDEVs overwrites a blocked LDEV with no LU path, to a completed task whose result the shredding status gives.
 */
public class SJctrLicensedPoolJobsTest {

    @ClassRule
    public static SJctrLoggedInServer server = SJctrLoggedInServer.atMaintenanceTerminal()
        .withLicence(SJctrLicenseContainer.PPID_SHRED, SJctrLicenseContainer.PPID_DP);

    /** The Logical Devices list, refreshed. */
    private static SJctrDataController ldevs() throws Exception {
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tLOGICAL_DEVICES"));
        SJctrDataController view = server.shown().last();
        assertEquals("", server.refresh(view));
        return view;
    }

    private static List<HashMap<String, Object>> rows(SJctrDataController view) throws Exception {
        return ((SJctrTblDataObject) server.post(view.getDisplayId(), view.getuId(), SJctrRequestInterface.REQ_GET, null)
            .target().getData("COM_TABLE")).tableData();
    }

    /** The row of a table whose column's label is the given one. */
    private static int row(List<HashMap<String, Object>> rows, String column, String label) {
        List<Object> labels = new ArrayList<Object>();
        for (HashMap<String, Object> row : rows) {
            Object v = row.get(column);
            labels.add(v instanceof SJctrDataObject ? ((SJctrDataObject) v).getData("label") : v);
        }
        return labels.indexOf(label);
    }

    @Test
    public void shredLdevs() throws Exception {
        SJctrDataController view = ldevs();
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(row(rows(view), "COM_COL_LDEVID", "00:00:12")), "COM_TABLE"));
        assertEquals("", server.finishAndApply(server.wizard(view, "COM_ACTION_MENU", "ACT_BLOCK")));
        view = ldevs();
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(row(rows(view), "COM_COL_LDEVID", "00:00:12")), "COM_TABLE"));
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_SHREDLDEV");
        assertEquals("", server.finishAndApply(wizard));
        // the shredding status read at its end: the LDEV shredded (2), its result not written out (100 + 4)
        assertEquals("[104]", String.valueOf(wizard.getTask().getResultObject()));
    }
}
