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
import lanvivan.sn2.controller.com.data.SJctrTblDataObject;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * Create Parity Groups, from the client's requests against the device stand-in: a RAID5 (3D+1P) group of the
 * four free drives, added on the page and run through FINISH and APPLY to a completed task; the parity group
 * list read after a refresh holds the new group 1-4.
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
    public void freeDrivesMakeAParityGroup() throws Exception {
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tPARITY_GROUPS"));
        SJctrWizardWindowDC wizard = server.wizard(server.shown().last(), "COM_ACTION_MENU", "ACT_CREATEPG");
        SJctrDataController page = wizard.getNowWizardDataController();
        SJctrTblDataObject drives = new SJctrTblDataObject();
        drives.selRowPage(new ArrayList<Integer>(Arrays.asList(0, 1, 2, 3)));
        assertEquals("", server.set(page, SJctrLoggedInServer.selected("R5_3D1P"), "COM_RAID_LEVEL")
            + server.set(page, drives, "COM_AVAILABLE_DRIVES_TBL") + server.set(page, SJctrLoggedInServer.on(), "COM_ADD"));
        assertEquals("", server.finishAndApply(wizard));
        assertTrue(groups(4).toString(), groups(4).contains("1-4"));
    }
}
