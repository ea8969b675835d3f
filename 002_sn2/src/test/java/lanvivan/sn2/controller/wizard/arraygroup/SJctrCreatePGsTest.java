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
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrRequestInterface;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;
import lanvivan.sn2.controller.com.data.SJctrTblDataObject;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.arraygroup.deletepgs.cntl.SJctrDeletePGsConfirmDC;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.cvs.verifyldevs.SJctrVerifyLDEVsConfirmDC;

/**
 * Create Parity Groups, from the client's requests against the device stand-in: a RAID5 (3D+1P) group of the
 * four free drives, added on the page and run through FINISH and APPLY to a completed task; the parity group
 * list read after a refresh holds the new group 1-4. After a refused Delete Parity Groups (1-1, whose LDEVs have
 * LU paths) the next Delete wizard deletes 1-4, which the list no longer holds. The INTERNAL folder's and a parity
 * group's LDEVs tab's wizards open on their selected rows.
 */
public class SJctrCreatePGsTest {

    @ClassRule
    public static SJctrLoggedInServer server = SJctrLoggedInServer.atMaintenanceTerminal();

    /** The parity group ids of the list, read after a refresh (again while a model update still runs). */
    private static List<Object> groups(int expected) throws Exception {
        List<Object> ids = new ArrayList<Object>();
        // Reads up to 5 times until the list holds the expected count, sleeping 500 ms after each
        // read (at most about 2.5 s). The last read is returned even if the count still differs.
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
        // Rows 0 to 3 are the four free drives. RAID5 3D+1P takes four: three data and one parity.
        drives.selRowPage(new ArrayList<Integer>(Arrays.asList(0, 1, 2, 3)));
        assertEquals("", server.set(page, SJctrLoggedInServer.selected("R5_3D1P"), "COM_RAID_LEVEL")
            + server.set(page, drives, "COM_AVAILABLE_DRIVES_TBL") + server.set(page, SJctrLoggedInServer.on(), "COM_ADD"));
        assertEquals("", server.finishAndApply(wizard));
        // Waits until the list holds four groups before looking for 1-4.
        List<Object> ids = groups(4);
        assertTrue(ids.toString(), ids.contains("1-4"));
        // Delete Parity Groups: 1-1 (its LDEVs have LU paths) is refused as its wizard opens; the next wizard deletes 1-4
        SJctrDataController view = server.shown().last();
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(ids.indexOf("1-1")), "COM_TABLE"));
        SJctrRequestDataObject refused = server.post(view.getDisplayId(), view.getuId(), SJctrRequestInterface.REQ_SET,
            SJctrLoggedInServer.one("COM_ACTION_MENU", SJctrLoggedInServer.selected("ACT_DELETEPG")));
        // The refusal still answers with updated displays (the error), but none of them is a
        // wizard window.
        assertTrue(refused.update().size() > 0);
        for (SJctrRelatedDispDataObject r : refused.update()) {
            assertTrue(!(server.uc().getDataController(r.uId()) instanceof SJctrWizardWindowDC));
        }
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(ids.indexOf("1-4")), "COM_TABLE"));
        wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_DELETEPG");
        // Reads the Delete Parity Groups confirm page before FINISH and APPLY. Errors of both are
        // joined, so any error fails the check.
        assertEquals("", server.get(server.uc().getRelatedDispData(SJctrDeletePGsConfirmDC.class)) + server.finishAndApply(wizard));
        // groups(3) is called twice, once for the message and once for the check, and each call
        // reads the list anew.
        assertTrue(groups(3).toString(), !groups(3).contains("1-4"));
    }

    /** The error window a menu row of a screen opens. */
    private static SJctrErrorDataController refused(SJctrDataController dc, String row) throws Exception {
        // The StringBuilder takes the errors of opening the window. Callers here don't check them,
        // only the returned error window.
        return server.opened(server.post(dc.getDisplayId(), dc.getuId(), SJctrRequestInterface.REQ_SET,
            SJctrLoggedInServer.one("COM_ACTION_MENU", SJctrLoggedInServer.selected(row))), SJctrErrorDataController.class, new StringBuilder());
    }

    /**
     * Parity Groups > INTERNAL, 1-1: Create LDEVs opens on basic volumes; Restore LDEVs (the LDEVs are not blocked) lists
     * 1-1 in its error window. 1-1's LDEVs tab, LDEV 00:00:01: Verify LDEVs confirms that LDEV; Restore LDEVs refuses
     * that LDEV alone, with the LDEV's own check; Verify LDEVs on two LDEVs completes.
     */
    @Test
    public void internalFolderAndLdevsTabWizardsOpenOnTheirRows() throws Exception {
        String tree = SJctrTopWindowDC.COM_SUBSYSTEM;
        // nothing verifying yet: Parity Groups' Interrupt Verification is refused
        assertEquals("", server.expandNode(tree, "SYSTEM\tPARITY_GROUPS") + server.selectNode(tree, "SYSTEM\tPARITY_GROUPS"));
        SJctrDataController groups = server.shown().last();
        assertEquals(" error 3022-206001", server.errors(server.post(groups.getDisplayId(), groups.getuId(), SJctrRequestInterface.REQ_SET,
            SJctrLoggedInServer.one("COM_ACTION_MENU", SJctrLoggedInServer.selected("ACT_INTERRUPTVERIFICATIONTASK")))));
        assertEquals("", server.selectNode(tree, "SYSTEM\tPARITY_GROUPS\tINTERNAL"));
        SJctrDataController internal = server.shown().last();
        // Row 0 of the INTERNAL folder is parity group 1-1.
        assertEquals("", server.set(internal, SJctrLoggedInServer.tableRow(0), "COM_TABLE"));
        SJctrDataController page = server.wizard(internal, "COM_ACTION_MENU", "ACT_CREATELDEV").getNowWizardDataController();
        // The Create LDEVs page opens on volume type "B", the basic volumes.
        assertEquals("B", ((SJctrComboBoxDataModel) page.getDataObjectModel("COM_VOLTYPE1")).getSelection());
        assertEquals("[1-1]", server.column(refused(internal, "ACT_RESTORELDEV"), "COM_COL_PARITYGROUP_ID").toString());
        assertEquals("", server.expandNode(tree, "SYSTEM\tPARITY_GROUPS\tINTERNAL")
            + server.selectNode(tree, "SYSTEM\tPARITY_GROUPS\tINTERNAL\t1-1"));
        SJctrDataController ldevs = server.shown().last();
        // Row 1 of 1-1's LDEVs tab is LDEV 00:00:01.
        assertEquals("", server.set(ldevs, SJctrLoggedInServer.tableRow(1), "COM_TABLE"));
        // FINISH alone opens the Verify LDEVs confirm page without applying, so that page's rows
        // can be read.
        assertEquals("", server.press(server.wizard(ldevs, "COM_ACTION_MENU", "ACT_VERIFY_LDEV"), SJctrFooterDataModel.Button.FINISH));
        assertEquals("[00:00:01]", server.column(server.uc().getDataController(server.uc().getRelatedDispData(SJctrVerifyLDEVsConfirmDC.class)),
            "COM_COL_LDEVID").toString());
        SJctrErrorDataController errors = refused(ldevs, "ACT_RESTORELDEV");
        // The error window's LDEV column and error column are joined into one string, ids first.
        assertEquals("[00:00:01][03022-105178]", server.column(errors, "COM_COL_LDEVID") + "" + server.column(errors, "COM_COL_ERROR"));
        // Verify LDEVs on 00:00:01 and 00:00:02 completes (its task reads the device's verify progress)
        SJctrTblDataObject two = new SJctrTblDataObject();
        // Rows 1 and 2 are LDEVs 00:00:01 and 00:00:02.
        two.selRowPage(new ArrayList<Integer>(Arrays.asList(1, 2)));
        assertEquals("", server.set(ldevs, two, "COM_TABLE") + server.finishAndApply(server.wizard(ldevs, "COM_ACTION_MENU", "ACT_VERIFY_LDEV")));
    }
}
