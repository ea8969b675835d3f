package lanvivan.sn2.controller.wizard.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;

import lanvivan.sn2.controller.SJctrLoggedInServer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrRequestInterface;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;
import lanvivan.sn2.controller.com.data.SJctrTblDataObject;
import lanvivan.sn2.controller.com.data.SJctrTextBoxDataObject;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.pool.comdialog.SJctrSelectPoolVolDialogDC;
import lanvivan.sn2.controller.wizard.pool.comdialog.changefptvolumeoptions.SJctrChgFPTVolSettingDC;
import lanvivan.sn2.controller.wizard.pool.comdialog.changetieringpolicies.SJctrChangeTieringPoliciesDC;
import lanvivan.sn2.controller.wizard.pool.comdialog.editfptvols.SJctrEditFptVolsDC;
import lanvivan.sn2.controller.wizard.pool.createpools.SJctrCreatePoolsConfirmDC;
import lanvivan.sn2.controller.wizard.pool.editpools.SJctrEditPoolsDC;
import lanvivan.sn2.model.data.group.SJmoPbTSMMonitorOperationInfo;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;

/**
 * Volume and pool jobs behind the licence check (the device stand-in reports the program products installed):
 * Shred LDEVs overwrites a blocked LDEV with no LU path, to a completed task whose result the shredding status gives;
 * Expand Pool adds a pool volume chosen in the pool volume dialog; Monitor Pools starts a tiered pool's monitoring;
 * Stop Monitoring Pools ends it; Relocate Pool relocates a tiered pool of two tiers, and Stop Relocating Pools stops it.
 * Edit LDEVs enables a DP volume's full allocation. Create Pools and Edit Pools take a deduplication system data
 * volume changed in the Change system data volume dialog; Edit Pools opens on a pool's pair suspend setting.
 */
public class SJctrLicensedPoolJobsTest {

    /**
     * One server serves the whole class, so one test's changes are seen by every later test. These
     * changes include the blocked LDEV, the created pools, monitoring started and policies
     * renamed. The tests therefore use pool IDs 5, 11, 12 and 13, and 1 and 2 only in
     * createPoolsPageChecks, so no two tests create the same pool.
     */
    @ClassRule
    public static SJctrLoggedInServer server = SJctrLoggedInServer.atMaintenanceTerminal()
        .withLicence(SJctrLicenseContainer.PPID_SHRED, SJctrLicenseContainer.PPID_DP, SJctrLicenseContainer.PPID_HDTPM,
            SJctrLicenseContainer.PPID_DKCDC)
        // the texts of the Deduplication column of Create Pools' list, one for each state
        .withGuidance("COMMON/DEDUP_AVAILABLE", "Available", "COMMON/DEDUP_NOT_AVAILABLE", "Not available")
        // four more basic volumes mapped to no host, pool volumes for Create Pools besides the shipped ones
        .withDeviceSettings("ldev.0049.pg=1-1\nldev.0049.blocks=41943040\nldev.004A.pg=1-1\nldev.004A.blocks=41943040"
            + "\nldev.004C.pg=1-1\nldev.004C.blocks=41943040\nldev.004D.pg=1-1\nldev.004D.blocks=41943040");

    /** The Logical Devices list, refreshed. */
    private static SJctrDataController ldevs() throws Exception {
        // Selecting the node shows the list as the last screen. The refresh makes it read the
        // changes earlier tests applied.
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tLOGICAL_DEVICES"));
        SJctrDataController view = server.shown().last();
        assertEquals("", server.refresh(view));
        return view;
    }

    private static List<HashMap<String, Object>> rows(SJctrDataController view) throws Exception {
        return rows(view, "COM_TABLE");
    }

    /** The rows of a screen's table, as its GET answers. */
    private static List<HashMap<String, Object>> rows(SJctrDataController view, String table) throws Exception {
        // A GET with no data. The answer's target holds each table under its key.
        return ((SJctrTblDataObject) server.post(view.getDisplayId(), view.getuId(), SJctrRequestInterface.REQ_GET, null)
            .target().getData(table)).tableData();
    }

    /** The row of a table whose column's label is the given one. */
    private static int row(List<HashMap<String, Object>> rows, String column, String label) {
        // Gives -1 when no row carries the label. Callers either assert against -1 or pass the
        // index on, where -1 fails in rows.get or selects no row.
        return labels(rows, column).indexOf(label);
    }

    /** A column's labels, row by row. */
    private static List<Object> labels(List<HashMap<String, Object>> rows, String column) {
        List<Object> labels = new ArrayList<Object>();
        for (HashMap<String, Object> row : rows) {
            Object v = row.get(column);
            // A cell is either a plain value or a data object carrying a "label". Both are reduced
            // to the shown text, so a plain string can be compared with either kind.
            labels.add(v instanceof SJctrDataObject ? ((SJctrDataObject) v).getData("label") : v);
        }
        return labels;
    }

    @Test
    public void shredLdevs() throws Exception {
        SJctrDataController view = ldevs();
        // Shred LDEVs takes a blocked LDEV, so 00:00:12 is blocked first and then selected again
        // in the refreshed list.
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(row(rows(view), "COM_COL_LDEVID", "00:00:12")), "COM_TABLE"));
        assertEquals("", server.finishAndApply(server.wizard(view, "COM_ACTION_MENU", "ACT_BLOCK")));
        view = ldevs();
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(row(rows(view), "COM_COL_LDEVID", "00:00:12")), "COM_TABLE"));
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_SHREDLDEV");
        assertEquals("", server.finishAndApply(wizard));
        // the shredding status read at its end: the LDEV shredded (2), its result not written out (100 + 4)
        assertEquals("[104]", String.valueOf(wizard.getTask().getResultObject()));
    }

    /** The full allocation Edit LDEVs' page selects for an LDEV of the list (COM_ENABLE, COM_DISABLE). */
    private static String fullAllocation(SJctrWizardWindowDC wizard) throws Exception {
        SJctrDataController page = wizard.getNowWizardDataController();
        SJctrDataObject group = (SJctrDataObject) server.post(page.getDisplayId(), page.getuId(), SJctrRequestInterface.REQ_GET, null)
            .target().getData("COM_ALL_PAGE_RSVGRP");
        // The selection sits in the group's COM_ALL_PAGE_RSV object, read as its COM_SELECT value.
        return String.valueOf(((SJctrDataObject) group.getData("COM_ALL_PAGE_RSV")).getData("COM_SELECT"));
    }

    /** Edit LDEVs on the DP volume 00:00:21 of a pool in normal status: full allocation enabled, read back after a refresh. */
    @Test
    public void editLdevsFullAllocation() throws Exception {
        SJctrDataController view = ldevs();
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(row(rows(view), "COM_COL_LDEVID", "00:00:21")), "COM_TABLE"));
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_EDITLDEV");
        // A DP volume in a normal pool opens with full allocation disabled.
        assertEquals("COM_DISABLE", fullAllocation(wizard));
        SJctrDataController page = wizard.getNowWizardDataController();
        // The errors of both sets are concatenated, so one assertion checks both. The field's
        // checkbox is ticked, then its Enable choice is set.
        assertEquals("", server.set(page, SJctrLoggedInServer.on(), "COM_ALL_PAGE_RSVGRP", "COM_CHECKBOX")
            + server.set(page, SJctrLoggedInServer.on(), "COM_ALL_PAGE_RSVGRP", "COM_ALL_PAGE_RSV", "COM_ENABLE"));
        assertEquals("", server.finishAndApply(wizard));
        view = ldevs();
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(row(rows(view), "COM_COL_LDEVID", "00:00:21")), "COM_TABLE"));
        assertEquals("COM_ENABLE", fullAllocation(server.wizard(view, "COM_ACTION_MENU", "ACT_EDITLDEV")));
    }

    /** The Pools list, refreshed. */
    private static SJctrDataController pools() throws Exception {
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tPOOLS"));
        SJctrDataController view = server.shown().last();
        assertEquals("", server.refresh(view));
        return view;
    }

    /** Presses a page's button that opens a dialog of this class; returns the dialog (after its GET). */
    private static SJctrDataController dialog(SJctrDataController page, Class<?> dialog, String... button) throws Exception {
        // The button is pressed by setting "on" at its path inside the page.
        SJctrRequestDataObject res = server.post(page.getDisplayId(), page.getuId(), SJctrRequestInterface.REQ_SET,
            SJctrLoggedInServer.at(SJctrLoggedInServer.on(), button));
        for (SJctrRelatedDispDataObject r : res.update()) {
            // A SET may update several related displays. Only the one whose controller is of the
            // wanted class is fetched and returned.
            if (dialog.isInstance(server.uc().getDataController(r.uId()))) {
                assertEquals("", server.get(r));
                return server.uc().getDataController(r.uId());
            }
        }
        // No such display means the press failed, and its errors are put in the message.
        throw new AssertionError(server.errors(res) + " no dialog");
    }

    /** Chooses the first available pool volume but 00:00:12 (Shred LDEVs' volume) in the pool volume dialog: Add, OK. */
    private static String choosePoolVolume(SJctrDataController page, String... button) throws Exception {
        SJctrDataController dc = dialog(page, SJctrSelectPoolVolDialogDC.class, button);
        // When 00:00:12 heads the available list, the second row is taken instead. Shred LDEVs
        // blocks and shreds that volume, and JUnit does not promise an order of tests, so any pool
        // job may run after it. If 00:00:12 is not listed, row gives -1 and the first row is
        // taken. The list must hold a second row whenever 00:00:12 is first.
        int first = row(rows(dc, "COM_TABLE_AVAILABLE"), "COM_COL_LDEVID", "00:00:12") == 0 ? 1 : 0;
        return server.set(dc, SJctrLoggedInServer.tableRow(first), "COM_TABLE_AVAILABLE") + server.set(dc, SJctrLoggedInServer.on(), "COM_ADD")
            + server.set(dc, SJctrLoggedInServer.on(), "COM_FOOTER", "COM_BUTTON_GROUP", "COM_OK");
    }

    @Test
    public void expandPool() throws Exception {
        SJctrDataController view = pools();
        List<HashMap<String, Object>> rows = rows(view);
        int row = row(rows, "COM_COL_POOLNAME", "DP-Pool-0");
        Object before = rows.get(row).get("COM_COL_PLVOL_NUM");
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(row), "COM_TABLE"));
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_EXPANDPOOL");
        SJctrDataController page = wizard.getNowWizardDataController();
        assertEquals("", server.errors(server.post(page.getDisplayId(), page.getuId(), SJctrRequestInterface.REQ_GET, null)));
        assertEquals("", choosePoolVolume(page, "COM_POOLVOL_SELECT", "COM_SELECT_BTN"));
        assertEquals("", server.finishAndApply(wizard));
        // The same row index is read again after the refresh. This holds only while the list keeps
        // its order, since Expand Pool adds no row. One more pool volume means the count grows by
        // exactly 1, for example 2 to 3.
        assertEquals(Integer.parseInt(String.valueOf(before)) + 1, Integer.parseInt(String.valueOf(rows(pools()).get(row).get("COM_COL_PLVOL_NUM"))));
    }

    /**
     * Create Pools: a pool of the pool volume chosen in the dialog and of the page's pool type (with deduplication
     * chosen, if asked), added to the page's list with the page's depletion threshold (the warning threshold left at
     * the page's value), then listed.
     */
    private static HashMap<String, Object> createPool(String id, String type, String depletion, boolean dedup) throws Exception {
        SJctrWizardWindowDC wizard = server.wizard(pools(), "COM_ACTION_MENU", "ACT_CREATEPOOLS");
        addPool(wizard.getNowWizardDataController(), id, type, depletion, dedup);
        assertEquals("", server.finishAndApply(wizard));
        List<HashMap<String, Object>> rows = rows(pools());
        return rows.get(row(rows, "COM_COL_POOLNAME", "New-Pool-" + id));
    }

    /** Create Pools' page: the pool added to the page's list (see createPool). */
    private static void addPool(SJctrDataController page, String id, String type, String depletion, boolean dedup) throws Exception {
        addPool(page, id, id, type, depletion, dedup);
    }

    /** Create Pools' page: the pool of the pool ID typed added to the page's list, named New-Pool-(start). */
    private static void addPool(SJctrDataController page, String id, String start, String type, String depletion, boolean dedup)
        throws Exception {
        assertEquals("", server.errors(server.post(page.getDisplayId(), page.getuId(), SJctrRequestInterface.REQ_GET, null)));
        assertEquals("", choosePoolVolume(page, "COM_POOLVOL_SELECT", "COM_SELECT_BTN"));
        if (dedup) {
            assertEquals("", server.set(page, SJctrLoggedInServer.on(), "COM_DEDUPLICATION", SJctrPoolUtility.KEY_POOL_DED_RDO, "COM_ENABLE"));
        }
        // The pool type is a guidance key. The combo is selected by the text the guidance gives
        // for it.
        assertEquals("", server.set(page, SJctrLoggedInServer.selected(page.getComUtility().getGuidance(type)), "COM_ATTR")
            + server.set(page, SJctrLoggedInServer.text(id), "COM_POOL_ID")
            + server.set(page, SJctrLoggedInServer.text("New-Pool-"), "COM_POOL_NAME", "COM_FIX")
            + server.set(page, SJctrLoggedInServer.text(start), "COM_POOL_NAME", "COM_START")
            + server.set(page, SJctrLoggedInServer.text(depletion), "COM_DEPLETION_THRESHOLD")
            + server.set(page, SJctrLoggedInServer.on(), "COM_ADD"));
    }

    @Test
    public void createPools() throws Exception {
        HashMap<String, Object> pool = createPool("5", "THP", "85", false);
        // The warning threshold is not set, so it keeps the page's 70. Only the depletion
        // threshold takes the 85 typed.
        assertEquals("70", String.valueOf(pool.get("COM_COL_THRES\tCOM_COL_THRES_WARNING")));
        assertEquals("85", String.valueOf(pool.get("COM_COL_THRES\tCOM_COL_THRES_DEPLETION")));
    }

    /**
     * Create Pools: a DP pool with deduplication chosen on the page (which numbers its system data volume), listed,
     * its deduplication enabled as the refreshed pool detail reads it.
     */
    @Test
    public void createDedupPool() throws Exception {
        createPool("11", "THP", "80", true);
        // The pool is found by ID 11 in the refreshed pool detail. If it is absent, the loop ends
        // in the error below.
        for (Object o : pools().getModelData(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL)) {
            if (((SJmoPoolDetail) o).getPoolId() == 11) {
                assertTrue(((SJmoPoolDetail) o).isPoolDedup());
                return;
            }
        }
        throw new AssertionError("pool 11 not read");
    }

    /** Create Pools returned to from its confirm page with Back, nothing changed: the first Finish again creates the pool. */
    @Test
    public void createPoolsFinishBackFinish() throws Exception {
        SJctrWizardWindowDC wizard = server.wizard(pools(), "COM_ACTION_MENU", "ACT_CREATEPOOLS");
        addPool(wizard.getNowWizardDataController(), "13", "THP", "80", false);
        // Finish goes to the confirm page and Back returns to the pool page. Both must give no
        // errors before the real Finish.
        assertEquals("", server.press(wizard, SJctrFooterDataModel.Button.FINISH) + server.press(wizard, SJctrFooterDataModel.Button.BACK));
        assertEquals("", server.finishAndApply(wizard));
        assertNotEquals(-1, row(rows(pools()), "COM_COL_POOLNAME", "New-Pool-13"));
    }

    /**
     * Create Pools with deduplication: the pool's system data volume given the LDEV id 00:00:4E in the Change system
     * data volume dialog (the page's button, then the row's change dialog), the confirm page's table shown, the pool
     * created with that volume, which the stand-in then lists.
     */
    @Test
    public void createDedupPoolChangedSystemDataVolume() throws Exception {
        SJctrWizardWindowDC wizard = server.wizard(pools(), "COM_ACTION_MENU", "ACT_CREATEPOOLS");
        SJctrDataController page = wizard.getNowWizardDataController();
        addPool(page, "12", "THP", "80", true);
        // The LDEV number is given in decimal within CU 00, so 78 is hex 4E and the volume read
        // back is 00:00:4E.
        assertEquals("", changeSystemDataVolume(page, "78"));
        assertEquals("", server.press(wizard, SJctrFooterDataModel.Button.FINISH));
        SJctrRelatedDispDataObject confirm = server.uc().getRelatedDispData(SJctrCreatePoolsConfirmDC.class);
        assertEquals("", server.get(confirm));
        // The page's list held one pool, so the confirm table has one row.
        assertEquals(1, rows(server.uc().getDataController(confirm)).size());
        assertEquals("", server.finishAndApply(wizard));
        assertNotEquals(-1, row(rows(ldevs()), "COM_COL_LDEVID", "00:00:4E"));
    }

    /**
     * The page's Change system data volume button: in its dialog the first volume's row changed (its change dialog) to
     * the LDEV number given (of CU 00), then OK; returns the errors.
     */
    private static String changeSystemDataVolume(SJctrDataController page, String ldev) throws Exception {
        SJctrDataController fpt = dialog(page, SJctrEditFptVolsDC.class, "COM_DEDUPLICATION", SJctrPoolUtility.KEY_POOL_DED_BTN);
        assertEquals("", server.set(fpt, SJctrLoggedInServer.tableRow(0), "COM_TABLE"));
        SJctrDataController chg = dialog(fpt, SJctrChgFPTVolSettingDC.class, SJctrPoolUtility.KEY_POOL_DED_BTN);
        return server.set(chg, SJctrLoggedInServer.on(), "COM_LDEVID", "COM_CHECKBOX")
            + server.set(chg, SJctrLoggedInServer.selected(ldev), "COM_LDEVID", "COM_LDEV")
            + server.set(chg, SJctrLoggedInServer.on(), "COM_FOOTER", "COM_BUTTON_GROUP", "COM_OK")
            + server.set(fpt, SJctrLoggedInServer.on(), "COM_FOOTER", "COM_BUTTON_GROUP", "COM_OK");
    }

    /** Edit Pools enabling deduplication on DP-Pool-0: its system data volume given 00:00:4F in the dialog, created so. */
    @Test
    public void editPoolsDedupChangedSystemDataVolume() throws Exception {
        SJctrDataController view = pools();
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(row(rows(view), "COM_COL_POOLNAME", "DP-Pool-0")), "COM_TABLE"));
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_EDITPOOLS");
        SJctrDataController page = wizard.getNowWizardDataController();
        assertEquals("", server.set(page, SJctrLoggedInServer.on(), "COM_DEDUPLICATION", "COM_CHECKBOX")
            + server.set(page, SJctrLoggedInServer.on(), "COM_DEDUPLICATION", SJctrPoolUtility.KEY_POOL_DED_RDO, "COM_ENABLE")
            + changeSystemDataVolume(page, "79"));
        assertEquals("", server.finishAndApply(wizard));
        assertNotEquals(-1, row(rows(ldevs()), "COM_COL_LDEVID", "00:00:4F"));
    }

    /** The Yes/No choice Edit Pools' page shows for suspending Thin Image pairs when the pool is full (its GET). */
    private static Object tiPairSuspend(SJctrWizardWindowDC wizard) throws Exception {
        SJctrDataController page = wizard.getNowWizardDataController();
        SJctrDataObject area = (SJctrDataObject) server.post(page.getDisplayId(), page.getuId(), SJctrRequestInterface.REQ_GET, null)
            .target().getData(SJctrEditPoolsDC.KEY_TIPAIR_SUSPEND);
        // The radio group's COM_SELECT is the chosen key, COM_YES or COM_NO.
        return ((SJctrDataObject) area.getData("COM_RADIO_BUTTON")).getData("COM_SELECT");
    }

    /** Edit Pools on DP-Pool-7: the pair suspend choice opens on the pool's setting, No, and after Yes is applied, Yes. */
    @Test
    public void editPoolsShowsTiPairSuspendSetting() throws Exception {
        SJctrDataController view = pools();
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(row(rows(view), "COM_COL_POOLNAME", "DP-Pool-7")), "COM_TABLE"));
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_EDITPOOLS");
        assertEquals("COM_NO", tiPairSuspend(wizard));
        SJctrDataController page = wizard.getNowWizardDataController();
        assertEquals("", server.set(page, SJctrLoggedInServer.on(), SJctrEditPoolsDC.KEY_TIPAIR_SUSPEND, "COM_CHECKBOX")
            + server.set(page, SJctrLoggedInServer.on(), SJctrEditPoolsDC.KEY_TIPAIR_SUSPEND, "COM_RADIO_BUTTON", "COM_YES"));
        assertEquals("", server.finishAndApply(wizard));
        view = pools();
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(row(rows(view), "COM_COL_POOLNAME", "DP-Pool-7")), "COM_TABLE"));
        assertEquals("COM_YES", tiPairSuspend(server.wizard(view, "COM_ACTION_MENU", "ACT_EDITPOOLS")));
    }

    /**
     * Edit Pools enabling deduplication on DP-Pool-7 and DT-Pool-8 together: the two system data volumes the dialog
     * numbers take different virtual volume ids (FB4, PG).
     */
    @Test
    public void editPoolsDedupTwoPoolsDistinctVirtualIds() throws Exception {
        SJctrDataController view = pools();
        List<HashMap<String, Object>> pools = rows(view);
        // Both pools are selected at once by a table object listing their two row indices.
        SJctrTblDataObject sel = new SJctrTblDataObject();
        sel.selRowPage(new ArrayList<Integer>(Arrays.asList(row(pools, "COM_COL_POOLNAME", "DP-Pool-7"),
            row(pools, "COM_COL_POOLNAME", "DT-Pool-8"))));
        assertEquals("", server.set(view, sel, "COM_TABLE"));
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_EDITPOOLS");
        SJctrDataController page = wizard.getNowWizardDataController();
        assertEquals("", server.set(page, SJctrLoggedInServer.on(), "COM_DEDUPLICATION", "COM_CHECKBOX")
            + server.set(page, SJctrLoggedInServer.on(), "COM_DEDUPLICATION", SJctrPoolUtility.KEY_POOL_DED_RDO, "COM_ENABLE"));
        // the dialog's button numbers the system data volumes of the pools
        dialog(page, SJctrEditFptVolsDC.class, "COM_DEDUPLICATION", SJctrPoolUtility.KEY_POOL_DED_BTN);
        List<String> ids = new ArrayList<String>();
        // The edit data holds one pool detail per selected pool. With two pools and one system
        // data volume each, ids has 2 entries.
        for (Object o : wizard.getCache(SJctrEditPoolsDC.KEY_EDIT_DATA)) {
            for (Object v : ((SJmoPoolDetail) o).getAlFptVolInfo()) {
                // Each id is FB4 and PG joined by "-", so two volumes differ when either part
                // differs.
                ids.add(((SJctrLDEVDetail) v).getIFB4() + "-" + ((SJctrLDEVDetail) v).getIPG());
            }
        }
        assertEquals(2, ids.size());
        assertNotEquals(ids.get(0), ids.get(1));
    }

    /** The LDEV id of the first system data volume the Change system data volume dialog lists (closed with OK). */
    private static Object systemDataVolume(SJctrDataController page) throws Exception {
        SJctrDataController fpt = dialog(page, SJctrEditFptVolsDC.class, "COM_DEDUPLICATION", SJctrPoolUtility.KEY_POOL_DED_BTN);
        Object id = rows(fpt).get(0).get("COM_COL_LDEVID");
        assertEquals("", server.set(fpt, SJctrLoggedInServer.on(), "COM_FOOTER", "COM_BUTTON_GROUP", "COM_OK"));
        // The cell may be a data object, so its label is returned to compare with a later read.
        return id instanceof SJctrDataObject ? ((SJctrDataObject) id).getData("label") : id;
    }

    /** The pool ID Create Pools' page shows (its GET). */
    private static String poolId(SJctrDataController page) throws Exception {
        return ((SJctrTextBoxDataObject) server.post(page.getDisplayId(), page.getuId(), SJctrRequestInterface.REQ_GET, null)
            .target().getData("COM_POOL_ID")).value();
    }

    /**
     * Create Pools' page: it opens with the lowest free pool ID (the configuration's pools are 0, 3, 4 and 6 to 10; no
     * other case creates 1 or 2), and shows the next after that one is added; an empty pool ID refused with the pool
     * ID message; an added row with deduplication shows it and its pool volume is no longer offered; a deleted row's
     * pool ID and system data volume id are given again to the next. An existing pool's ID (0) typed on two Adds gives
     * the first free IDs at or above it (1, then 2), the list's rows reading their name(id), also after the second deleted
     * and added again; the apply creates those pools and leaves pool 0 as it was.
     */
    @Test
    public void createPoolsPageChecks() throws Exception {
        List<HashMap<String, Object>> pools = rows(pools());
        Object volumes = pools.get(row(pools, "COM_COL_POOLNAME", "DP-Pool-0")).get("COM_COL_PLVOL_NUM");
        SJctrWizardWindowDC wizard = server.wizard(pools(), "COM_ACTION_MENU", "ACT_CREATEPOOLS");
        SJctrDataController page = wizard.getNowWizardDataController();
        // Pool 0 exists and no test creates 1 or 2, so the page opens on 1.
        assertEquals("1", poolId(page));
        // Each set's errors are concatenated, so "" means all of them passed. Here the Add alone
        // gives the pool ID message, after its leading space.
        assertEquals(" error 3122-106019", server.set(page, SJctrLoggedInServer.text(""), "COM_POOL_ID")
            + server.set(page, SJctrLoggedInServer.on(), "COM_ADD"));
        // The available count is taken before the Add. The added row's pool volume is then no
        // longer offered, so the count becomes offered - 1.
        int offered = rows(dialog(page, SJctrSelectPoolVolDialogDC.class, "COM_POOLVOL_SELECT", "COM_SELECT_BTN"), "COM_TABLE_AVAILABLE").size();
        addPool(page, "1", "THP", "80", true);
        assertEquals("2", poolId(page));
        assertEquals("Available", rows(page).get(0).get(SJctrPoolUtility.KEY_COL_DEDUPLICATION));
        assertEquals(offered - 1, rows(dialog(page, SJctrSelectPoolVolDialogDC.class, "COM_POOLVOL_SELECT", "COM_SELECT_BTN"), "COM_TABLE_AVAILABLE").size());
        Object id = systemDataVolume(page);
        assertEquals("", server.set(page, SJctrLoggedInServer.tableRow(0), "COM_TABLE")
            + server.set(page, SJctrLoggedInServer.on(), "COM_TABLE", "COM_BUTTON_GROUP", "COM_DELETE"));
        // Deleting the only row frees pool ID 1 again.
        assertEquals("1", poolId(page));
        addPool(page, "1", "THP", "80", true);
        // The re-added row is given the same system data volume id the deleted row had.
        assertEquals(id, systemDataVolume(page));
        // pool 0's ID typed on two Adds: the rows take the first free IDs at or above it, 1 and then 2 (the first's
        // reserved), as the confirm page shows; the apply creates both and leaves pool 0 (its name, its pool volumes)
        // as it was
        assertEquals("", server.errors(server.post(page.getDisplayId(), page.getuId(), SJctrRequestInterface.REQ_GET, null)));
        // The list is emptied first, so the two Adds below are its rows 0 and 1.
        assertEquals("", server.set(page, SJctrLoggedInServer.tableRow(0), "COM_TABLE")
            + server.set(page, SJctrLoggedInServer.on(), "COM_TABLE", "COM_BUTTON_GROUP", "COM_DELETE"));
        // The typed ID is 0, an existing pool's, so the row takes the first free ID at or above
        // it: 1. The name start "20" makes New-Pool-20. The next Add, with 1 now reserved, takes
        // 2.
        addPool(page, "0", "20", "THP", "80", false);
        addPool(page, "0", "21", "THP", "80", false);
        // the page's list reads each row's name(id), and still after its second row deleted and added again
        assertEquals(Arrays.asList("New-Pool-20(1)", "New-Pool-21(2)"), labels(rows(page), "COM_COL_POOLNAME"));
        assertEquals("", server.set(page, SJctrLoggedInServer.tableRow(1), "COM_TABLE")
            + server.set(page, SJctrLoggedInServer.on(), "COM_TABLE", "COM_BUTTON_GROUP", "COM_DELETE"));
        // Re-adding after the second row's delete must give 2 again, not a higher ID.
        addPool(page, "0", "21", "THP", "80", false);
        assertEquals(Arrays.asList("New-Pool-20(1)", "New-Pool-21(2)"), labels(rows(page), "COM_COL_POOLNAME"));
        assertEquals("", server.press(wizard, SJctrFooterDataModel.Button.FINISH));
        SJctrRelatedDispDataObject confirm = server.uc().getRelatedDispData(SJctrCreatePoolsConfirmDC.class);
        assertEquals("", server.get(confirm));
        List<HashMap<String, Object>> rows = rows(server.uc().getDataController(confirm));
        assertEquals(0, row(rows, "COM_COL_POOLNAME", "New-Pool-20(1)"));
        assertEquals(1, row(rows, "COM_COL_POOLNAME", "New-Pool-21(2)"));
        assertEquals("", server.finishAndApply(wizard));
        rows = rows(pools());
        // The pool volume count of DP-Pool-0 read before the wizard must be unchanged, since
        // typing its ID created new pools instead.
        assertEquals(volumes, rows.get(row(rows, "COM_COL_POOLNAME", "DP-Pool-0")).get("COM_COL_PLVOL_NUM"));
        assertEquals("New-Pool-20", poolName(1));
        assertEquals("New-Pool-21", poolName(2));
    }

    /** The name the refreshed pool name info reads for a pool. */
    private static String poolName(int pool) throws Exception {
        for (Object o : pools().getModelData(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO)) {
            // Names are matched by pool ID, so a renamed or re-created pool is read by the ID it
            // took.
            if (((SJmoPoolNameInfo) o).getPoolId() == pool) {
                return ((SJmoPoolNameInfo) o).getStrName();
            }
        }
        throw new AssertionError("pool " + pool + " not read");
    }

    /** The deduplication the refreshed pool detail reads for a pool. */
    private static boolean dedup(int pool) throws Exception {
        for (Object o : pools().getModelData(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL)) {
            if (((SJmoPoolDetail) o).getPoolId() == pool) {
                return ((SJmoPoolDetail) o).isPoolDedup();
            }
        }
        throw new AssertionError("pool " + pool + " not read");
    }

    /**
     * Edit Pools on the configuration's deduplication pool 6 with the Deduplication box ticked: Enable, which the page
     * leaves selected, refused at Finish (205221) with the wizard left on its page and nothing queued; Disable then
     * deletes its system data volumes 00:00:30 and 00:00:31, read back after a refresh (LDEV list and pool).
     */
    @Test
    public void editPoolsDisableDedup() throws Exception {
        assertNotEquals(-1, row(rows(ldevs()), "COM_COL_LDEVID", "00:00:30"));
        assertTrue(dedup(6));
        SJctrDataController view = pools();
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(row(rows(view), "COM_COL_POOLNAME", "DP-Pool-6-Dedup")), "COM_TABLE"));
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_EDITPOOLS");
        SJctrDataController page = wizard.getNowWizardDataController();
        // The queue's task count is taken before Finish. A refused Finish must leave it as it was.
        int tasks = server.uc().getQueueBox().getTaskList().size();
        assertEquals("", server.set(page, SJctrLoggedInServer.on(), "COM_DEDUPLICATION", "COM_CHECKBOX"));
        // The box is ticked with Enable still selected on a pool already deduplicated, and Finish
        // refuses it.
        assertEquals(" error 3122-205221", server.press(wizard, SJctrFooterDataModel.Button.FINISH));
        // After the refusal the wizard stays on the same page object.
        assertEquals(page, wizard.getNowWizardDataController());
        assertEquals(tasks, server.uc().getQueueBox().getTaskList().size());
        assertEquals("", server.set(page, SJctrLoggedInServer.on(), "COM_DEDUPLICATION", SJctrPoolUtility.KEY_POOL_DED_RDO, "COM_DISABLE"));
        assertEquals("", server.finishAndApply(wizard));
        List<HashMap<String, Object>> ldevs = rows(ldevs());
        assertEquals(-1, row(ldevs, "COM_COL_LDEVID", "00:00:30"));
        assertEquals(-1, row(ldevs, "COM_COL_LDEVID", "00:00:31"));
        assertEquals(false, dedup(6));
    }

    /** The Edit Tiering Policies wizard the Pools screen's button opens, on its page. */
    private static SJctrWizardWindowDC tieringPolicies() throws Exception {
        // The dialog found is the Edit Tiering Policies wizard, so it is cast to the wizard class.
        SJctrWizardWindowDC wizard = (SJctrWizardWindowDC) dialog(pools(), SJctrWizardWindowDC.class, "COM_EDITTIERPOLICIES_BTN");
        assertEquals("", server.page(wizard));
        return wizard;
    }

    /** Edit Tiering Policies: a user-defined policy renamed in the change dialog, the name the next wizard lists. */
    @Test
    public void editTieringPolicies() throws Exception {
        SJctrWizardWindowDC wizard = tieringPolicies();
        SJctrDataController page = wizard.getNowWizardDataController();
        assertEquals("", server.set(page, SJctrLoggedInServer.tableRow(row(rows(page), "COM_COL_TIER_POLICY", "Level-6")), "COM_TABLE"));
        SJctrDataController dc = dialog(page, SJctrChangeTieringPoliciesDC.class, "COM_CHANGE_BTN");
        assertEquals("", server.set(dc, SJctrLoggedInServer.on(), "COM_POLICY_NAME_CHECKBOX")
            + server.set(dc, SJctrLoggedInServer.text("Hot-6"), "COM_POLICY_NAME")
            + server.set(dc, SJctrLoggedInServer.on(), "COM_FOOTER", "COM_BUTTON_GROUP", "COM_OK"));
        assertEquals("", server.finishAndApply(wizard));
        // A fresh wizard is opened to read the renamed policy from the applied state.
        assertNotEquals(-1, row(rows(tieringPolicies().getNowWizardDataController()), "COM_COL_TIER_POLICY", "Hot-6"));
    }

    /** Monitor Pools on the tiered pool: its monitoring status, none before ("-"), reads another after a refresh. */
    @Test
    public void monitorTieredPool() throws Exception {
        SJctrDataController view = pools();
        List<HashMap<String, Object>> rows = rows(view);
        int row = row(rows, "COM_COL_POOLNAME", "DT-Pool-8");
        // "-" means no monitoring status before Monitor Pools.
        assertEquals("-", String.valueOf(rows.get(row).get("COM_COL_MON_STATUS")));
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(row), "COM_TABLE"));
        assertEquals("", server.finishAndApply(server.wizard(view, "COM_ACTION_MENU", "ACT_MONITORPOOLS")));
        assertNotEquals("-", String.valueOf(rows(pools()).get(row).get("COM_COL_MON_STATUS")));
    }

    /**
     * Stop Monitoring Pools on the tiered pool Monitor Pools started: after a refresh its monitoring no longer runs
     * ("-") and the list reads the period it ran, from its start to its end.
     */
    @Test
    public void stopMonitoringPools() throws Exception {
        SJctrDataController view = pools();
        // This index is used again after both refreshes, so the list's order must not change.
        int row = row(rows(view), "COM_COL_POOLNAME", "DT-Pool-8");
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(row), "COM_TABLE"));
        assertEquals("", server.finishAndApply(server.wizard(view, "COM_ACTION_MENU", "ACT_MONITORPOOLS")));
        view = pools();
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(row(rows(view), "COM_COL_POOLNAME", "DT-Pool-8")), "COM_TABLE"));
        assertEquals("", server.finishAndApply(server.wizard(view, "COM_ACTION_MENU", "ACT_STOPMONITORINGPOOLS")));
        HashMap<String, Object> pool = rows(pools()).get(row);
        assertEquals("-", String.valueOf(pool.get("COM_COL_MON_STATUS")));
        // The value is also the message, so a failing match shows what the column read. The form
        // is yyyy/MM/dd HH:mm, then " - ", then the end in the same form.
        assertTrue(String.valueOf(pool.get("COM_COL_AVA_MON_DATA")), String.valueOf(pool.get("COM_COL_AVA_MON_DATA"))
            .matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d - \\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d"));
    }

    /** Relocate Pool on the tiered pool of two tiers, to a completed task; the list then reads its relocation result. */
    @Test
    public void relocatePool() throws Exception {
        SJctrDataController view = pools();
        int row = row(rows(view), "COM_COL_POOLNAME", "DT-Pool-8");
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(row), "COM_TABLE"));
        // No relocation has run before: progress 0. Once it has ended, the progress reads 100.
        assertEquals(0, relocateProgress(view, 8));
        assertEquals("", server.finishAndApply(server.wizard(view, "COM_ACTION_MENU", "ACT_RELOCATEPOOL")));
        // a relocation result ("-": not a tiered pool or no monitoring read, "?": the read failed), read from a
        // relocation that has ended (its texts are not in the repo, so the list's model data shows the progress)
        view = pools();
        Object result = rows(view).get(row).get("COM_COL_RELOCATION_RESULT");
        // The result column reads "-" or "?" when nothing was read, so neither may appear after
        // the relocation.
        assertNotEquals("-", result);
        assertNotEquals("?", result);
        assertEquals(100, relocateProgress(view, 8));
    }

    /** Stop Relocating Pools on the tiered pool, to a completed task whose result reads no pool error. */
    @Test
    public void stopRelocatingPools() throws Exception {
        SJctrDataController view = pools();
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(row(rows(view), "COM_COL_POOLNAME", "DT-Pool-8")), "COM_TABLE"));
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_STOPRELOCATINGPOOLS");
        assertEquals("", server.finishAndApply(wizard));
        // The apply result is nested empty lists, with no error entry for the pool.
        assertEquals("[[[]]]", String.valueOf(wizard.getTask().exportApplyResult().get("APPLY_RESULT")));
    }

    /** The relocation progress of a pool in the monitoring state the list's relocation result column reads. */
    private static int relocateProgress(SJctrDataController view, int pool) {
        for (Object o : view.getModelData(SJctrPoolUtility.KEY_CLASS_POOL_MONOPRATION_INFO)) {
            if (((SJmoPbTSMMonitorOperationInfo) o).getPoolId() == pool) {
                return ((SJmoPbTSMMonitorOperationInfo) o).getSTierRelocateProgress();
            }
        }
        // -1 when the pool is not in the monitoring model data, so an assertion for 0 or 100 fails
        // rather than passes on a default.
        return -1;
    }
}
