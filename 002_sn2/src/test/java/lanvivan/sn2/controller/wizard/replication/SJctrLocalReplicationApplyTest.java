package lanvivan.sn2.controller.wizard.replication;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;

import lanvivan.sn2.controller.SJctrLoggedInServer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrRequestInterface;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;
import lanvivan.sn2.controller.com.data.SJctrTblDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.base.SJctrAccordionTreeModel;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.topwindow.replication.SJctrReplicaTabDC;
import lanvivan.sn2.controller.topwindow.replication.local.SJctrLocalReplicationTabDC;
import lanvivan.sn2.controller.topwindow.replication.local.pairs.SJctrLocalReplicationPairsDC;
import lanvivan.sn2.controller.topwindow.replication.local.ssgrp.SJctrLocalReplicationSsGroupDC;
import lanvivan.sn2.controller.topwindow.replication.local.tipvol.SJctrLocalReplicationTiPvolDC;
import lanvivan.sn2.controller.topwindow.replication.replicaldevs.SJctrReplicaLdevsDC;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.replication.local.selectpool.SJctrSelectDPPoolDialogDC;
import lanvivan.sn2.controller.wizard.replication.local.selectpool.SJctrSelectDSPoolDialogDC;
import lanvivan.sn2.controller.wizard.replication.local.selectpool.SJctrSelectQSPoolDialogDC;

/**
 * Local replication from the client's requests: Delete Pairs on the configuration's ShadowImage pair runs to a
 * completed task, and the pairs list read after a refresh no longer holds it. Behind the Thin Image (and DP)
 * licence, a Thin Image pair is created, split and deleted, each read back after a refresh; then a pair of the Snapshot
 * kind is created in the pool chosen in its pool dialog. Edit Local Replica Options completes with nothing changed.
 */
public class SJctrLocalReplicationApplyTest {

    /** The configuration's Thin Image virtual volumes 00:50 and 00:51, of 00:00's capacity, have LU paths. */
    @ClassRule
    public static SJctrLoggedInServer server = SJctrLoggedInServer.atMaintenanceTerminal()
        .withLicence(SJctrLicenseContainer.PPID_DSS, SJctrLicenseContainer.PPID_DP, SJctrLicenseContainer.PPID_QS, SJctrLicenseContainer.PPID_HOMRCF).openingTopWindow();

    /** Opens a list view as the tree and the tabs do; returns it. */
    public static SJctrDataController open(SJctrLoggedInServer server, Object... view) throws Exception {
        // The view arguments are the path of controller classes the tree moves to, from tab to
        // list, as the callers pass them.
        SJctrAccordionTreeModel tree = (SJctrAccordionTreeModel) server.uc().getTopWindow()
            .getDataObjectModel(SJctrTopWindowDC.COM_SUBSYSTEM);
        // The event gets a resizable copy, not the fixed-size list that Arrays.asList returns.
        tree.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MOVE_LISTVIEW, new ArrayList<Object>(Arrays.asList(view)));
        SJctrLoggedInServer.Shown shown = server.shown();
        // Any error the move raised fails here, before the caller reads a view that may not be the
        // one asked for.
        assertEquals("", shown.errors);
        // The last controller shown after the move is the list view it opened.
        return shown.last();
    }

    /** The rows of a list view's table. */
    public static int rows(SJctrDataController view, String table) {
        // The count comes from the view's table model, so callers re-open a list after a refresh
        // before counting.
        return ((SJctrTableDataModel) view.getDataObjectModel(table)).getRowCount();
    }

    @Test
    public void deletePairsRemovesThePair() throws Exception {
        // The configuration holds exactly one pair in this list, which the first assertion pins.
        SJctrDataController view = open(server, SJctrLocalReplicationTabDC.class, SJctrLocalReplicationPairsDC.class);
        assertEquals(1, rows(view, "COM_TABLE"));
        // An empty string from set, press, finishAndApply or refresh means no error.
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(0), "COM_TABLE"));
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_DELETEPAIRS");
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("", server.refresh(view));
        // The list is opened again after the refresh, so the count below is read from the list as
        // it now stands.
        view = open(server, SJctrLocalReplicationTabDC.class, SJctrLocalReplicationPairsDC.class);
        assertEquals(0, rows(view, "COM_TABLE"));
    }

    /** Edit Local Replica Options finished with nothing changed: the storage system takes the same options again. */
    @Test
    public void localReplicaOptionsTakenAgainUnchanged() throws Exception {
        SJctrDataController view = open(server, SJctrReplicaTabDC.class, SJctrReplicaLdevsDC.class);
        // A tab in the action name picks an item of a submenu: EDITOPTIONS, then
        // ACT_EDIT_LREPLICAOPTIONS.
        assertEquals("", server.finishAndApply(server.wizard(view, "COM_ACTION_MENU2", "EDITOPTIONS\tACT_EDIT_LREPLICAOPTIONS")));
    }

    /** The row of a table (as a GET shows it) with this value in a column. */
    private static int row(SJctrDataController page, String table, String column, String value) throws Exception {
        // The table is read through a GET on the page, not through the view's model, so the rows
        // are those the page holds at call time.
        List<HashMap<String, Object>> rows = ((SJctrTblDataObject) server.post(page.getDisplayId(), page.getuId(),
            SJctrRequestInterface.REQ_GET, null).target().getData(table)).tableData();
        for (int i = 0; i < rows.size(); i++) {
            // Cells are compared as strings, so non-String values match by their text and a null
            // cell reads as "null".
            if (value.equals(String.valueOf(rows.get(i).get(column)))) {
                return i;
            }
        }
        // This fails with the value and table names instead of returning -1, so a missing LDEV
        // shows where.
        throw new AssertionError(value + " not in " + table);
    }

    /** The Thin Image P-VOLs list. */
    private static SJctrDataController tiPvols() throws Exception {
        return open(server, SJctrLocalReplicationTabDC.class, SJctrLocalReplicationTiPvolDC.class);
    }

    /**
     * Create TI Pairs (General Tasks), its first page set to select by LDEV, one snapshot data, with cascade or not, in a
     * new snapshot group of the prefix and initial number given.
     */
    private static SJctrWizardWindowDC createTiPairs(boolean cascade, String prefix, String initNum) throws Exception {
        // The wizard opens from the top window's General Tasks, so no list row has to be selected
        // first.
        SJctrWizardWindowDC wizard = server.wizard(server.uc().getTopWindow(), SJctrTopWindowDC.COM_GENERAL, "ACT_CREATETIPAIR");
        SJctrDataController page = wizard.getNowWizardDataController();
        // Every setter runs even when one fails, so the message names every error in call order.
        // Cascade is only set when asked for; otherwise the page keeps its default.
        assertEquals("", server.set(page, SJctrLoggedInServer.on(), "COM_SELECT_BY", "COM_LDEV")
            + server.set(page, SJctrLoggedInServer.text("1"), "COM_NUM_OF_SSDATA")
            + (cascade ? server.set(page, SJctrLoggedInServer.on(), "COM_CASCADE", "COM_ENABLE") : "")
            + server.set(page, SJctrLoggedInServer.text(prefix), "COM_NEWSSGRP", "COM_PREFIX")
            + server.set(page, SJctrLoggedInServer.text(initNum), "COM_NEWSSGRP", "COM_INITNUM"));
        return wizard;
    }

    /** Create TI Pairs, Next with no P-VOL added: the page's check answers 205082; the wizard stays on its first page. */
    @Test
    public void createTiPairsNextWithNoPvol() throws Exception {
        // No P-VOL is added before Next; the prefix only fills the new-group fields.
        SJctrWizardWindowDC wizard = createTiPairs(false, "none", "1");
        SJctrDataController page = wizard.getNowWizardDataController();
        // The press and page messages are joined and together must be exactly this one error.
        assertEquals(" error 20922-205082", server.press(wizard, SJctrFooterDataModel.Button.NEXT) + server.page(wizard));
        // The same controller instance means the wizard did not move on.
        assertEquals(page, wizard.getNowWizardDataController());
    }

    /**
     * Create TI Pairs (General Tasks) makes a pair of P-VOL 00:00:20 in the Thin Image pool, in a new snapshot group,
     * with S-VOL 00:00:21 (Add without a pool chosen is refused as the page checks it); after a refresh the TI P-VOLs
     * list and the snapshot groups list show it. Split Pairs splits it (a second split is refused: the pair read back
     * is split), Delete Pairs deletes it, and both lists are empty again.
     */
    @Test
    public void thinImagePairCreatedSplitAndDeleted() throws Exception {
        SJctrWizardWindowDC wizard = createTiPairs(false, "snap", "1");
        SJctrDataController page = wizard.getNowWizardDataController();
        // The row is found by LDEV ID, so the test does not depend on the order of the available
        // list.
        int pvol = row(page, "COM_TABLE_AVAILABLE_LDEV", "COM_COL_LC_LDEVID", "00:00:20");
        // Add before any pool is chosen must be refused with exactly this error; the same Add
        // passes once the pool is set below.
        assertEquals(" error 20922-106116", server.set(page, SJctrLoggedInServer.tableRow(pvol), "COM_TABLE_AVAILABLE_LDEV")
            + server.set(page, SJctrLoggedInServer.on(), "COM_ADD"));
        // The pool button is posted directly because it opens a dialog, which opened() takes from
        // the response.
        SJctrRequestDataObject res = server.post(page.getDisplayId(), page.getuId(), SJctrRequestInterface.REQ_SET,
            SJctrLoggedInServer.at(SJctrLoggedInServer.on(), "COM_POOL_SELECT", "COM_POOL_BTN"));
        // Errors raised while the dialog opens go into this throwaway builder and are not checked.
        SJctrDataController dialog = server.opened(res, SJctrSelectDPPoolDialogDC.class, new StringBuilder());
        assertEquals("", server.set(dialog, SJctrLoggedInServer.tableRow(row(dialog, "COM_TABLE", "COM_COL_QS_POOLNAME", "TI-Pool-9(9)")), "COM_TABLE")
            + server.set(dialog, SJctrLoggedInServer.on(), "COM_FOOTER", "COM_BUTTON_GROUP", "COM_OK"));
        // The P-VOL row is selected again and added, then Next leaves the LDEV page.
        assertEquals("", server.set(page, SJctrLoggedInServer.tableRow(pvol), "COM_TABLE_AVAILABLE_LDEV")
            + server.set(page, SJctrLoggedInServer.on(), "COM_ADD") + server.press(wizard, SJctrFooterDataModel.Button.NEXT));
        page = wizard.getNowWizardDataController();
        // The second page pairs the first selected volume with the first available LUN.
        assertEquals("", server.set(page, SJctrLoggedInServer.tableRow(0), "COM_TABLE_SELECTED")
            + server.set(page, SJctrLoggedInServer.tableRow(0), "COM_TABLE_AVAILABLE_LUNS") + server.set(page, SJctrLoggedInServer.on(), "COM_SET"));
        assertEquals("", server.finishAndApply(wizard));
        SJctrDataController view = tiPvols();
        assertEquals("", server.refresh(view));
        // view is rebound to the re-opened list, and the split step below uses it.
        assertEquals(1, rows(view = tiPvols(), "COM_TABLE"));
        assertEquals(1, rows(open(server, SJctrLocalReplicationTabDC.class, SJctrLocalReplicationSsGroupDC.class), "COM_TABLE"));

        // Each action runs on a freshly opened list with its row selected again.
        assertEquals("", server.set(view = tiPvols(), SJctrLoggedInServer.tableRow(0), "COM_TABLE"));
        assertEquals("", server.finishAndApply(server.wizard(view, "COM_ACTION_MENU", "ACT_SPLITPAIRS")));
        assertEquals("", server.refresh(view));
        assertEquals("", server.set(view = tiPvols(), SJctrLoggedInServer.tableRow(0), "COM_TABLE"));
        // The second split goes in as a menu selection, not through a wizard, because it is
        // expected to be refused before any wizard opens.
        res = server.post(view.getDisplayId(), view.getuId(), SJctrRequestInterface.REQ_SET,
            SJctrLoggedInServer.one("COM_ACTION_MENU", SJctrLoggedInServer.selected("ACT_SPLITPAIRS")));
        // The refusal shows that the pair read back after the first split is already split.
        assertEquals(" error 20922-106147", server.errors(res));

        // view is the list opened for the second split, with its row still selected.
        assertEquals("", server.finishAndApply(server.wizard(view, "COM_ACTION_MENU", "ACT_DELETEPAIRS")));
        assertEquals("", server.refresh(view));
        assertEquals(0, rows(tiPvols(), "COM_TABLE"));
        assertEquals(0, rows(open(server, SJctrLocalReplicationTabDC.class, SJctrLocalReplicationSsGroupDC.class), "COM_TABLE"));

        // Create Pairs of ShadowImage (copy type 1) offers no Thin Image virtual volume (00:00:50, 00:00:51) as P-VOL or S-VOL
        wizard = server.wizard(open(server, SJctrLocalReplicationTabDC.class, SJctrLocalReplicationPairsDC.class), "COM_ACTION_MENU", "ACT_CREATEPAIRS");
        assertEquals("", server.set(wizard.getNowWizardDataController(), SJctrLoggedInServer.selected("1"), "COM_COPYTYPE")
            + server.press(wizard, SJctrFooterDataModel.Button.NEXT));
        page = wizard.getNowWizardDataController();
        // The P-VOL column is read before Next replaces the page.
        String pvols = server.column(page, "COM_TABLE", "COM_COL_LC_LDEVID").toString();
        assertEquals("", server.set(page, SJctrLoggedInServer.tableRow(row(page, "COM_TABLE", "COM_COL_LC_LDEVID", "00:00:00")), "COM_TABLE")
            + server.press(wizard, SJctrFooterDataModel.Button.NEXT));
        // P-VOL and S-VOL candidates are joined, so one assertion shows that 00:00:50 and 00:00:51
        // are in neither.
        assertEquals("[00:00:00, 00:00:01, 00:00:20, 00:00:21] [00:00:01]", pvols + " " + svols(wizard.getNowWizardDataController()));

        // Create Pairs of the Snapshot kind (copy type 2): the pool chosen in the Snapshot pool dialog takes the pair
        wizard = server.wizard(open(server, SJctrLocalReplicationTabDC.class, SJctrLocalReplicationPairsDC.class), "COM_ACTION_MENU", "ACT_CREATEPAIRS");
        assertEquals("", server.set(wizard.getNowWizardDataController(), SJctrLoggedInServer.selected("2"), "COM_COPYTYPE")
            + server.press(wizard, SJctrFooterDataModel.Button.NEXT));
        page = wizard.getNowWizardDataController();
        // On this page the pool button sits under COM_POOL, not under COM_POOL_SELECT as in Create
        // TI Pairs.
        res = server.post(page.getDisplayId(), page.getuId(), SJctrRequestInterface.REQ_SET,
            SJctrLoggedInServer.at(SJctrLoggedInServer.on(), "COM_POOL", "COM_POOL_BTN"));
        dialog = server.opened(res, SJctrSelectQSPoolDialogDC.class, new StringBuilder());
        // The pool is chosen and the dialog closed before the P-VOL row is selected and Next
        // pressed.
        assertEquals("", server.set(dialog, SJctrLoggedInServer.tableRow(row(dialog, "COM_TABLE", "COM_COL_QS_POOLNAME", "QS-Pool-10(10)")), "COM_TABLE")
            + server.set(dialog, SJctrLoggedInServer.on(), "COM_FOOTER", "COM_BUTTON_GROUP", "COM_OK")
            + server.set(page, SJctrLoggedInServer.tableRow(row(page, "COM_TABLE", "COM_COL_LC_LDEVID", "00:00:00")), "COM_TABLE")
            + server.press(wizard, SJctrFooterDataModel.Button.NEXT));
        page = wizard.getNowWizardDataController();
        // a Snapshot S-VOL (without cascade) is a Thin Image virtual volume: no basic volume (00:00:01) is offered
        assertEquals("[00:00:50, 00:00:51]", svols(page));
        assertEquals("", server.set(page, SJctrLoggedInServer.tableRow(row(page, "COM_SVOL_TABLE", "COM_COL_LC_LDEVID", "00:00:50")), "COM_SVOL_TABLE")
            + server.set(page, SJctrLoggedInServer.on(), "COM_ADD") + server.finishAndApply(wizard));
        // view is still the TI P-VOLs list opened before the delete; it only drives the refresh.
        assertEquals("", server.refresh(view));
        // The pair of the Snapshot kind shows up in the TI P-VOLs list as its one row.
        assertEquals(1, rows(view = tiPvols(), "COM_TABLE"));
        HashMap<String, Object> ti = ((SJctrTblDataObject) server.post(view.getDisplayId(), view.getuId(),
            SJctrRequestInterface.REQ_GET, null).target().getData("COM_TABLE")).tableData().get(0);
        // The P-VOL cell is a data object whose "label" holds the LDEV ID; the pair has one
        // snapshot data.
        assertEquals("00:00:00 1", ((SJctrDataObject) ti.get("COM_COL_PVOL_LDEVID_TOP")).getData("label") + " " + ti.get("COM_COL_NUM_OF_SNAPSHOT_DATA"));
    }

    /** The list view with its row of this link label (in the column) selected; null when it shows none. */
    private static SJctrDataController selected(SJctrDataController view, String column, String label) throws Exception {
        // indexOf gives the first row with this label, or -1 when none has it.
        int i = server.column(view, column).indexOf(label);
        if (i < 0) {
            return null;
        }
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(i), "COM_TABLE"));
        return view;
    }

    private static SJctrDataController group89() throws Exception {
        // Prefix "grp" with initial number "89" gives the group name grp89 that is looked up here.
        return selected(open(server, SJctrLocalReplicationTabDC.class, SJctrLocalReplicationSsGroupDC.class), "COM_COL_SNAPSHOT_SET", "grp89");
    }

    private static SJctrDataController root22() throws Exception {
        return selected(tiPvols(), "COM_COL_PVOL_LDEVID_TOP", "00:00:22");
    }

    /** Assign S-VOLs on grp89's row gives its pair S-VOL 00:00:23. */
    private static void assign23() throws Exception {
        SJctrWizardWindowDC wizard = server.wizard(group89(), "COM_ACTION_MENU", "ACT_ASSIGN_2NDVOL");
        SJctrDataController page = wizard.getNowWizardDataController();
        // The first selected row, the group's only pair, gets 00:00:23 as its S-VOL.
        assertEquals("", server.set(page, SJctrLoggedInServer.tableRow(0), "COM_TABLE_SELECTED")
            + server.set(page, SJctrLoggedInServer.tableRow(row(page, "COM_TABLE_AVAILABLE_LDEV", "COM_COL_LC_LDEVID", "00:00:23")), "COM_TABLE_AVAILABLE_LDEV")
            + server.set(page, SJctrLoggedInServer.on(), "COM_SET") + server.finishAndApply(wizard));
        // The refresh lets later reads of grp89's and 00:00:22's rows see the assignment.
        assertEquals("", server.refresh(tiPvols()));
    }

    /** The LDEVs the S-VOL table of Create Pairs offers. */
    private static String svols(SJctrDataController page) throws Exception {
        return server.column(page, "COM_SVOL_TABLE", "COM_COL_LC_LDEVID").toString();
    }

    /** The rows of the sync rate dialog a list's View Pair Synchronization Rate opens (its errors fail). */
    private static List<HashMap<String, Object>> syncRates(SJctrDataController view) throws Exception {
        // The action is posted directly because it opens a dialog, not a wizard.
        SJctrRequestDataObject res = server.post(view.getDisplayId(), view.getuId(), SJctrRequestInterface.REQ_SET,
            SJctrLoggedInServer.one("COM_ACTION_MENU", SJctrLoggedInServer.selected("ACT_SYNCHRORATE")));
        // Errors from the post and from opening the dialog are collected in one builder and must
        // be empty together.
        StringBuilder err = new StringBuilder(server.errors(res));
        SJctrDataController dialog = server.opened(res, SJctrDataController.class, err);
        assertEquals("", err.toString());
        return ((SJctrTblDataObject) server.post(dialog.getDisplayId(), dialog.getuId(), SJctrRequestInterface.REQ_GET, null)
            .target().getData("COM_TABLE")).tableData();
    }

    /**
     * A cascade Thin Image pair of 00:00:22 without S-VOL, made by Create TI Pairs in the new snapshot group grp89: the
     * group's row assigns it S-VOL 00:00:23 (Assign S-VOLs), then opens Create TI Pairs, Split and Delete Pairs and the
     * sync rate dialog on its pair; the TI P-VOL's row shows the pair's sync rate. Create Pairs of Thin Image (pairs
     * without cascade) refuses P-VOL 00:00:00 without a pool, then offers it the Thin Image virtual volumes alone as
     * S-VOLs, and its pair reads back with 00:00:50. The row of grp89, then (S-VOL 00:00:23 assigned again) that of
     * 00:00:22 removes its S-VOL (00:00:00's pair keeps its own); 00:00:22's row deletes its pair, each read back after a
     * refresh.
     */
    @Test
    public void thinImageGroupAndRootRowsOpenOnTheirPair() throws Exception {
        SJctrWizardWindowDC wizard = createTiPairs(true, "grp", "89");
        SJctrDataController page = wizard.getNowWizardDataController();
        // Here the pool is chosen before the P-VOL is added, so Add passes the first time. No
        // S-VOL is set, so the pair is made without one.
        SJctrDataController dialog = server.opened(server.post(page.getDisplayId(), page.getuId(), SJctrRequestInterface.REQ_SET,
            SJctrLoggedInServer.at(SJctrLoggedInServer.on(), "COM_POOL_SELECT", "COM_POOL_BTN")), SJctrSelectDPPoolDialogDC.class, new StringBuilder());
        assertEquals("", server.set(dialog, SJctrLoggedInServer.tableRow(row(dialog, "COM_TABLE", "COM_COL_QS_POOLNAME", "TI-Pool-9(9)")), "COM_TABLE")
            + server.set(dialog, SJctrLoggedInServer.on(), "COM_FOOTER", "COM_BUTTON_GROUP", "COM_OK")
            + server.set(page, SJctrLoggedInServer.tableRow(row(page, "COM_TABLE_AVAILABLE_LDEV", "COM_COL_LC_LDEVID", "00:00:22")), "COM_TABLE_AVAILABLE_LDEV")
            + server.set(page, SJctrLoggedInServer.on(), "COM_ADD") + server.press(wizard, SJctrFooterDataModel.Button.NEXT)
            + server.finishAndApply(wizard));
        assertEquals("", server.refresh(tiPvols()));

        assign23();
        // Each wizard is only opened, never finished, so the pair stays as it is.
        for (String act : new String[] { "ACT_CREATETIPAIRS", "ACT_SPLITPAIRS", "ACT_DELETEPAIRS" }) {
            server.wizard(group89(), "COM_ACTION_MENU", act);
        }
        // The group's row and the root's row must both reach the same pair.
        for (SJctrDataController view : new SJctrDataController[] { group89(), root22() }) {
            List<HashMap<String, Object>> rates = syncRates(view);
            // A tab in the key joins the column group and its sub-column.
            assertEquals("00:00:23 100", rates.get(0).get("COM_COL_SVOL\tCOM_COL_SVOL_LDEVID") + " " + rates.get(0).get("COM_COL_SYNCRATE"));
        }

        wizard = server.wizard(open(server, SJctrLocalReplicationTabDC.class, SJctrLocalReplicationPairsDC.class), "COM_ACTION_MENU", "ACT_CREATEPAIRS");
        // Copy type "3" is used here, while the earlier test used "2" for the Snapshot kind.
        assertEquals("", server.set(wizard.getNowWizardDataController(), SJctrLoggedInServer.selected("3"), "COM_COPYTYPE")
            + server.press(wizard, SJctrFooterDataModel.Button.NEXT));
        page = wizard.getNowWizardDataController();
        // Next without a pool is refused with the same code as Add without a pool in Create TI
        // Pairs.
        assertEquals(" error 20922-106116", server.set(page, SJctrLoggedInServer.tableRow(row(page, "COM_TABLE", "COM_COL_LC_LDEVID", "00:00:00")), "COM_TABLE")
            + server.press(wizard, SJctrFooterDataModel.Button.NEXT));
        // For this copy type the pool button opens the DS pool dialog.
        dialog = server.opened(server.post(page.getDisplayId(), page.getuId(), SJctrRequestInterface.REQ_SET,
            SJctrLoggedInServer.at(SJctrLoggedInServer.on(), "COM_POOL", "COM_POOL_BTN")), SJctrSelectDSPoolDialogDC.class, new StringBuilder());
        assertEquals("", server.set(dialog, SJctrLoggedInServer.tableRow(row(dialog, "COM_TABLE", "COM_COL_QS_POOLNAME", "TI-Pool-9(9)")), "COM_TABLE")
            + server.set(dialog, SJctrLoggedInServer.on(), "COM_FOOTER", "COM_BUTTON_GROUP", "COM_OK")
            + server.set(page, SJctrLoggedInServer.tableRow(row(page, "COM_TABLE", "COM_COL_LC_LDEVID", "00:00:00")), "COM_TABLE")
            + server.press(wizard, SJctrFooterDataModel.Button.NEXT));
        page = wizard.getNowWizardDataController();
        assertEquals("[00:00:50, 00:00:51]", svols(page));
        // The name ti50 goes into COM_SNAPSHOT_SET, and the first offered S-VOL is added.
        assertEquals("", server.set(page, SJctrLoggedInServer.text("ti50"), "COM_SNAPSHOT_SET", "COM_ASSIGN_NAME")
            + server.set(page, SJctrLoggedInServer.tableRow(0), "COM_SVOL_TABLE")
            + server.set(page, SJctrLoggedInServer.on(), "COM_ADD") + server.finishAndApply(wizard));
        assertEquals("", server.refresh(tiPvols()));
        SJctrDataController root0 = selected(tiPvols(), "COM_COL_PVOL_LDEVID_TOP", "00:00:00");
        assertEquals("00:00:50", syncRates(root0).get(0).get("COM_COL_SVOL\tCOM_COL_SVOL_LDEVID"));

        // Remove S-VOLs on grp89's row, then (its S-VOL assigned again) on root 00:00:22's row, takes its pair's S-VOL
        // alone: root 00:00:00's pair keeps 00:00:50
        for (boolean group : new boolean[] { true, false }) {
            // The first pass removed 00:00:23, so the second pass assigns it again before removing
            // it on 00:00:22's row.
            if (!group) {
                assign23();
            }
            // group89() and root22() return the list with the row already selected for the action.
            assertEquals("", server.finishAndApply(server.wizard(group ? group89() : root22(), "COM_ACTION_MENU", "ACT_REMOVE_2NDVOL")));
            assertEquals("", server.refresh(tiPvols()));
            assertEquals("00:00:50", syncRates(selected(tiPvols(), "COM_COL_PVOL_LDEVID_TOP", "00:00:00")).get(0).get("COM_COL_SVOL\tCOM_COL_SVOL_LDEVID"));
        }
        assertEquals("", server.finishAndApply(server.wizard(root22(), "COM_ACTION_MENU", "ACT_DELETEPAIRS")));
        assertEquals("", server.refresh(tiPvols()));
        // null from root22() means no row for 00:00:22 is left after the delete.
        assertEquals(null, root22());
        // 00:00:00's pair is deleted as well; only the refresh after it is checked, and the rows
        // are not counted.
        assertEquals("", server.finishAndApply(server.wizard(selected(tiPvols(), "COM_COL_PVOL_LDEVID_TOP", "00:00:00"), "COM_ACTION_MENU", "ACT_DELETEPAIRS")));
        assertEquals("", server.refresh(tiPvols()));
    }
}
