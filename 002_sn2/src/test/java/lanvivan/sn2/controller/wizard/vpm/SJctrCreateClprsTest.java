/*
 * Drives a logged-in server session through the client's own requests and checks each stored
 * result by reading it back. Each test selects a tree node, picks a table row, opens a wizard from
 * the action menu, sets its controls, then calls finishAndApply and refresh, and selects the node
 * again, since only a freshly shown view holds the changed rows. The server rule is set up once
 * for the whole class, not per test, so the device state the tests change is shared among them.
 * Each server call answers with a message string, and the tests expect it empty.
 */
package lanvivan.sn2.controller.wizard.vpm;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;

import lanvivan.sn2.controller.SJctrLoggedInServer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRequestInterface;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrTblDataObject;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrNestedListDataModel;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.connector.kind.SJmoGetAllDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoAllDKCInfo;

/**
 * Cache partitions, from the client's requests against the device stand-in: Create CLPRs adds two CLPRs on its
 * input page (name, then Add, twice), FINISH and APPLY; the CLPR list read after a refresh shows them, their
 * cache taken from the default CLPR. Migrate CLPR resources then moves a parity group to the first new CLPR, and a V-VOL to the second;
 * Edit CLPR then renames the first new CLPR.
 * Assign MP Blade gives an LDEV another MP blade, which the wizard then shows for it. Edit MP Unit turns an MP blade's
 * auto-assignment on, which the MP blades screen then reads.
 */
public class SJctrCreateClprsTest {

    /**
     * Applied by JUnit once around all tests of the class, with the device setting passed through
     * as given.
     */
    @ClassRule
    public static SJctrLoggedInServer server = SJctrLoggedInServer.atMaintenanceTerminal().withDeviceSettings("system.microcode=80-06-01-00/00");

    /**
     * Reselects the CLPR administration node and returns the view that selection showed; calling
     * it again after a refresh is how the tests get a view with current rows.
     */
    private static SJctrDataController clprs() throws Exception {
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_ADMIN, "ADMINISTRATION\tCLPR"));
        return server.shown().last();
    }

    /**
     * Asks the server for the view's current data with a REQ_GET and returns the COM_TABLE rows,
     * each a map from a tab-joined column path to the cell's value.
     */
    private static List<HashMap<String, Object>> rows(SJctrDataController view) throws Exception {
        return ((SJctrTblDataObject) server.post(view.getDisplayId(), view.getuId(), SJctrRequestInterface.REQ_GET, null)
            .target().getData("COM_TABLE")).tableData();
    }

    /** Assign MP Blade on the first LDEV, opened as the client does; its combo box shows the LDEV's blade. */
    private static SJctrWizardWindowDC assignMpBlade() throws Exception {
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tLOGICAL_DEVICES"));
        SJctrDataController view = server.shown().last();
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(0), "COM_TABLE"));
        return server.wizard(view, "COM_ACTION_MENU", "ACT_ASSIGNMPBLADE");
    }

    /**
     * Index selected in the wizard's COM_MPBLADE combo box, which the wizard opens at the LDEV's
     * current blade.
     */
    private static int bladeShown(SJctrWizardWindowDC wizard) {
        return ((SJctrComboBoxDataModel) wizard.getNowWizardDataController().getDataObjectModel("COM_MPBLADE")).getSelectedIndex();
    }

    @Test
    public void assignMpBladeGivesAnLdevAnotherBlade() throws Exception {
        SJctrWizardWindowDC wizard = assignMpBlade();
        // The LDEV starts on index 0; after choosing "1", applying and reopening, the combo box
        // shows index 1.
        assertEquals(0, bladeShown(wizard));
        assertEquals("", server.set(wizard.getNowWizardDataController(), SJctrLoggedInServer.selected("1"), "COM_MPBLADE"));
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("", server.refresh(server.shown().last()));
        wizard = assignMpBlade();
        assertEquals(1, bladeShown(wizard));
        // The second wizard is only used to read the blade, so it is closed with the footer's
        // Cancel button rather than applied.
        assertEquals("", server.set(wizard.getNowWizardDataController(), SJctrLoggedInServer.on(), "COM_FOOTER",
            SJctrFooterDataModel.KEY_BUTTON_GROUP, SJctrFooterDataModel.Button.CANCEL.getKey()));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void editMpUnitEnablesAutoAssignment() throws Exception {
        // The subsystem tree is held so its node map can be read once MP_BLADES is expanded.
        SJctrNestedListDataModel tree = (SJctrNestedListDataModel) server.uc().getTopWindow().getDataObjectModel(SJctrTopWindowDC.COM_SUBSYSTEM);
        assertEquals("", server.expandNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tMP_BLADES"));
        // Expanding fills the CONTROLLER node's path-to-arguments map; the first key its iterator
        // yields is taken as the node path to open.
        String chassis = tree.getLogicalPathToNodeDataMap().get("SYSTEM\tMP_BLADES\tCONTROLLER").getNodePathToArgsMap()
            .keySet().iterator().next();
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, chassis));
        SJctrDataController view = server.shown().last();
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(0), "COM_TABLE"));
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_EDITMP");
        assertEquals("", server.set(wizard.getNowWizardDataController(), SJctrLoggedInServer.on(), "COM_AUTO_ASSIGNMENT_KEY",
            "COM_AUTO_ASSIGNMENT", "COM_ENABLE"));
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("", server.refresh(view));
        // The node is selected again after applying so the model data is read from a fresh view;
        // the first blade of the first DKC must then report 1 in getFixedMpStat.
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, chassis));
        view = server.shown().last();
        assertEquals(1, ((List<SJmoAllDKCInfo>) view.getModelData(SJmoGetAllDKCInfo.class)).get(0).getDKCInfo().get(0)
            .getMPBladeInfo().get(0).getFixedMpStat());
    }

    @Test
    public void createClprsAddsTwoClprs() throws Exception {
        SJctrDataController view = clprs();
        // Before the wizard runs, only one CLPR is listed.
        assertEquals(1, rows(view).size());
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_CREATE_CLPR");
        SJctrDataController page = wizard.getNowWizardDataController();
        for (String name : new String[] { "NEWA", "NEWB" }) {
            // Concatenating the two results keeps one assertion per name while still failing if
            // either call returned a message.
            assertEquals("", server.set(page, SJctrLoggedInServer.text(name), "COM_CLPR_NAME")
                + server.set(page, SJctrLoggedInServer.on(), "COM_ADD"));
        }
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("", server.refresh(view));
        List<HashMap<String, Object>> after = rows(clprs());
        // One old plus two new rows gives 3; row 0 is the CLPR that existed before, so rows 1 and
        // 2 are the new ones.
        assertEquals(3, after.size());
        // Column keys join header levels with a tab, here the cache size group and its total
        // column.
        String total = "COM_COL_CACHESIZE\tCOM_COL_CLPR_CAP_TOTAL";
        assertEquals("8.00 N/A", after.get(0).get(total));
        assertEquals("4.00 N/A", after.get(1).get(total));
        assertEquals("4.00 N/A", after.get(2).get(total));

        wizard = server.wizard(clprs(), "COM_ACTION_MENU", "ACT_MIGRATE_CLPR");
        page = wizard.getNowWizardDataController();
        // Row 0 of the parity-group table goes to CLPR row 1, the first new one; all three set
        // results must be empty for the sum to be empty.
        assertEquals("", server.set(page, SJctrLoggedInServer.tableRow(0), "COM_TABLE_PG")
            + server.set(page, SJctrLoggedInServer.tableRow(1), "COM_TABLE_CLPR")
            + server.set(page, SJctrLoggedInServer.on(), "COM_SET_BTN"));
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("", server.refresh(view));
        after = rows(clprs());
        String pgs = "COM_COL_NUM_OF_RSC\tCOM_COL_PG_NUM";
        // Counts read in row order: the CLPR from before keeps 2 parity groups, the first new one
        // holds 1 and the second none.
        assertEquals("2 1 0", after.get(0).get(pgs) + " " + after.get(1).get(pgs) + " " + after.get(2).get(pgs));

        // a V-VOL (DP volume) to the second new CLPR
        String vvols = "COM_COL_NUM_OF_RSC\tCOM_COL_VVOL_NUM";
        // The older CLPR's V-VOL count is read before the move, because the expected totals are
        // derived from it.
        int dpVolumes = Integer.parseInt(String.valueOf(after.get(0).get(vvols)));
        wizard = server.wizard(clprs(), "COM_ACTION_MENU", "ACT_MIGRATE_CLPR");
        page = wizard.getNowWizardDataController();
        // Row 2 of the CLPR table is the second new CLPR.
        assertEquals("", server.set(page, SJctrLoggedInServer.tableRow(0), "COM_TABLE_VVOL")
            + server.set(page, SJctrLoggedInServer.tableRow(2), "COM_TABLE_CLPR")
            + server.set(page, SJctrLoggedInServer.on(), "COM_SET_BTN"));
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("", server.refresh(view));
        after = rows(clprs());
        // For example, with 5 V-VOLs on the older CLPR beforehand, the expected text is "4 0 1":
        // one leaves it and lands on the second new CLPR.
        assertEquals((dpVolumes - 1) + " 0 1", after.get(0).get(vvols) + " " + after.get(1).get(vvols) + " " + after.get(2).get(vvols));

        // Edit CLPR renames the first new CLPR, made in this session
        view = clprs();
        // Row 1 is the first new CLPR, which the rename targets.
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(1), "COM_TABLE"));
        wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_EDIT_CLPRL");
        page = wizard.getNowWizardDataController();
        // The name field sits under COM_CLPR_NAME_INF beside a check box; the box is turned on
        // first, then the new text is set.
        assertEquals("", server.set(page, SJctrLoggedInServer.on(), "COM_CLPR_NAME_INF", "COM_CHECKBOX")
            + server.set(page, SJctrLoggedInServer.text("EDITED"), "COM_CLPR_NAME_INF", "COM_CLPR_NAME"));
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("", server.refresh(view));
        // The name cell is a data object, and its label holds the shown name.
        assertEquals("EDITED", ((SJctrDataObject) rows(clprs()).get(1).get("COM_COL_CLPR_NAME")).getData("label"));
    }
}
