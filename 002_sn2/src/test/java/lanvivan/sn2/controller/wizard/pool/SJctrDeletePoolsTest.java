package lanvivan.sn2.controller.wizard.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;

import lanvivan.sn2.controller.SJctrLoggedInServer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRequestInterface;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrTblDataObject;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.pool.editpools.SJctrEditPoolsConfirmDC;

/**
 * Delete Pools, from the client's requests against the device stand-in: DP-Pool-7 (no DP volumes) selected
 * in the pool list, its wizard run through FINISH and APPLY to a completed task; the pool list read after a
 * refresh no longer holds it. Edit Pools likewise renames a pool.
 */
public class SJctrDeletePoolsTest {

    /**
     * One logged-in server is shared by all tests of this class, so changes made by one test stay
     * visible to the others.
     */
    @ClassRule
    public static SJctrLoggedInServer server = SJctrLoggedInServer.atMaintenanceTerminal();

    private static final String POOL = "DP-Pool-7";

    /** The pool names of the list, read after a refresh (again while a model update still runs). */
    private static List<Object> pools(int expected) throws Exception {
        List<Object> names = new ArrayList<Object>();
        // Up to 5 reads, 500 ms apart. The loop stops at a non-empty list, and, when expected is 0
        // or more, only once the list has that many rows. -1 accepts the first non-empty read.
        for (int i = 0; i < 5 && (names.isEmpty() || expected >= 0 && names.size() != expected); i++) {
            // The node is selected again on each pass so the last shown screen is the Pools list.
            assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tPOOLS"));
            SJctrDataController view = server.shown().last();
            assertEquals("", server.refresh(view));
            SJctrDataObject table = server.post(view.getDisplayId(), view.getuId(), SJctrRequestInterface.REQ_GET, null).target();
            names.clear();
            for (HashMap<String, Object> row : ((SJctrTblDataObject) table.getData("COM_TABLE")).tableData()) {
                names.add(((SJctrDataObject) row.get("COM_COL_POOLNAME")).getData("label"));
            }
            // The sleep also follows the read that ends the loop.
            Thread.sleep(500L);
        }
        return names;
    }

    @Test
    public void poolWithoutDpVolumesIsDeleted() throws Exception {
        List<Object> before = pools(-1);
        SJctrDataController view = server.shown().last();
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(before.indexOf(POOL)), "COM_TABLE"));
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_DELETEPOOLS");
        assertEquals("", server.finishAndApply(wizard));
        // The expected size makes the reads retry until the deletion shows in the list.
        List<Object> after = pools(before.size() - 1);
        assertTrue(after.toString(), after.size() == before.size() - 1 && !after.contains(POOL));
    }

    /** Edit Pools: DP-Pool-0 renamed on the page (its confirm page's table shown), the list read after a refresh names it so. */
    @Test
    public void poolIsRenamed() throws Exception {
        List<Object> before = pools(-1);
        SJctrDataController view = server.shown().last();
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(before.indexOf("DP-Pool-0")), "COM_TABLE"));
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_EDITPOOLS");
        SJctrDataController page = wizard.getNowWizardDataController();
        // The checkbox must be ticked before the name can be typed. The error texts are joined, so
        // an empty result means every step passed.
        assertEquals("", server.set(page, SJctrLoggedInServer.on(), "COM_POOL_NAME", "COM_CHECKBOX")
            + server.set(page, SJctrLoggedInServer.text("Renamed-Pool"), "COM_POOL_NAME", "COM_FIX"));
        // Finish opens the confirm page, and its GET fetches the table.
        assertEquals("", server.press(wizard, SJctrFooterDataModel.Button.FINISH)
            + server.get(server.uc().getRelatedDispData(SJctrEditPoolsConfirmDC.class)));
        assertEquals("", server.finishAndApply(wizard));
        // A rename keeps the row count, so any non-empty read is accepted.
        List<Object> after = pools(-1);
        assertTrue(after.toString(), after.contains("Renamed-Pool") && !after.contains("DP-Pool-0"));
    }
}
