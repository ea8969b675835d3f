package lanvivan.sn2.controller.wizard.arraygroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;

import lanvivan.sn2.controller.SJctrLoggedInServer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRequestInterface;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;
import lanvivan.sn2.controller.com.data.SJctrTblDataObject;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.wizard.arraygroup.deletepgs.cntl.SJctrDeletePGsConfirmDC;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * Create Parity Groups, from the client's requests against the device stand-in: a RAID5 (3D+1P) group of the
 * four free drives, added on the page and run through FINISH and APPLY to a completed task; the parity group
 * list read after a refresh holds the new group 1-4. After a refused Delete Parity Groups (1-1, whose LDEVs have
 * LU paths) the next Delete wizard deletes 1-4, which the list no longer holds.
 */
public class SJctrCreatePGsTest {

    @ClassRule
    public static SJctrLoggedInServer server = SJctrLoggedInServer.atMaintenanceTerminal();

    /** The parity group ids of the list, read after a refresh (again while a model update still runs). */
    private static List<Object> groups(int expected) throws Exception {
        List<Object> ids = new ArrayList<Object>();
        for (int i = 0; i < 5 && ids.size() != expected; i++) {
            assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tPARITY_GROUPS"));
            SJctrDataController view = server.shown().last();
            assertEquals("", server.refresh(view));
            SJctrDataObject table = server.post(view.getDisplayId(), view.getuId(), SJctrRequestInterface.REQ_GET, null).target();
            ids.clear();
            for (HashMap<String, Object> row : ((SJctrTblDataObject) table.getData("COM_TABLE")).tableData()) {
                ids.add(((SJctrDataObject) row.get("COM_COL_PARITYGROUP_ID")).getData("label"));
            }
            Thread.sleep(500L);
        }
        return ids;
    }

    @Test
    public void freeDrivesMakeAParityGroupThatIsDeleted() throws Exception {
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tPARITY_GROUPS"));
        SJctrWizardWindowDC wizard = server.wizard(server.shown().last(), "COM_ACTION_MENU", "ACT_CREATEPG");
        SJctrDataController page = wizard.getNowWizardDataController();
        SJctrTblDataObject drives = new SJctrTblDataObject();
        drives.selRowPage(new ArrayList<Integer>(Arrays.asList(0, 1, 2, 3)));
        assertEquals("", server.set(page, SJctrLoggedInServer.selected("R5_3D1P"), "COM_RAID_LEVEL")
            + server.set(page, drives, "COM_AVAILABLE_DRIVES_TBL") + server.set(page, SJctrLoggedInServer.on(), "COM_ADD"));
        assertEquals("", server.finishAndApply(wizard));
        List<Object> ids = groups(4);
        assertTrue(ids.toString(), ids.contains("1-4"));
        // Delete Parity Groups: 1-1 (its LDEVs have LU paths) is refused as its wizard opens; the next wizard deletes 1-4
        SJctrDataController view = server.shown().last();
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(ids.indexOf("1-1")), "COM_TABLE"));
        SJctrRequestDataObject refused = server.post(view.getDisplayId(), view.getuId(), SJctrRequestInterface.REQ_SET,
            SJctrLoggedInServer.one("COM_ACTION_MENU", SJctrLoggedInServer.selected("ACT_DELETEPG")));
        assertTrue(refused.update().size() > 0);
        for (SJctrRelatedDispDataObject r : refused.update()) {
            assertTrue(!(server.uc().getDataController(r.uId()) instanceof SJctrWizardWindowDC));
        }
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(ids.indexOf("1-4")), "COM_TABLE"));
        wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_DELETEPG");
        assertEquals("", server.get(server.uc().getRelatedDispData(SJctrDeletePGsConfirmDC.class)) + server.finishAndApply(wizard));
        assertTrue(groups(3).toString(), !groups(3).contains("1-4"));
    }
}
