package lanvivan.sn2.controller.wizard.volumemigration;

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
import lanvivan.sn2.controller.com.SJctrVolumeMigrationUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;
import lanvivan.sn2.controller.com.data.SJctrSelectableDataObject;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrNestedListDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.com.data.SJctrTblDataObject;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.replication.SJctrLocalReplicationApplyTest;
import lanvivan.sn2.controller.wizard.volumemigration.migrationplans.SJctrMigrationPlanInfo;
import lanvivan.sn2.controller.topwindow.exstorage.SJctrExsTabDC;
import lanvivan.sn2.controller.topwindow.exstorage.path.SJctrExsExtPathsDC;
import lanvivan.sn2.controller.topwindow.exstorage.system.SJctrExsSystemTabDC;
import lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup.SJctrExsSystemPathGrpTabDC;
import lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup.SJctrExsSystemPathGrpsDC;
import lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup.volume.SJctrExsPathGrpMappedVolsDC;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Volume migration from the client's requests: Migrate Volumes moves LDEV 00:00 of parity group 1-1 to 00:12 (of its
 * capacity, on parity group 1-2) and runs to a completed task (after FINISH, BACK and FINISH again); the LDEV list
 * read after a refresh shows 00:00 on parity group 1-2; the migration stays a plan, migrating while its copy runs, which View Migration Plans lists and
 * Delete Migration Plans cancels (00:00 back on parity group 1-1).
 * Add External Volumes maps the external system's volume; the external storage list then shows it,
 * and its status after Disconnect and Reconnect External Volumes; after Delete External Volumes it no longer shows it.
 * Edit External Volumes on its page 2 renames the added volume's LDEV, and the task maps it so named.
 * The External Paths list shows the path to it disconnected and reconnected after Disconnect and Reconnect External Paths.
 * Edit External Path Groups takes the second of the group's two paths out, and the group read after a refresh has the
 * first alone.
 */
public class SJctrVolumeMigrationApplyTest {

    /**
     * The server is one class rule shared by every test, so each test unmaps what it maps and
     * leaves the configured volumes as the next test expects. Some changes are never undone, such
     * as the pool volume's Cache Mode. The guidance pairs give the texts that assertions compare,
     * such as "Disabled", "Normal Format" and "Disconnected". At 512-byte blocks, 4194304 blocks
     * make each LU's 2 GB.
     */
    @ClassRule
    public static SJctrLoggedInServer server = SJctrLoggedInServer.atMaintenanceTerminal().openingTopWindow()
        .withGuidance("COMMON/ENABLED", "Enabled", "COMMON/DISABLED", "Disabled", "CVS/NORMAL_FORMAT", "Normal Format",
            "CVS/WRITE_TO_CTRL_BLK", "Write to Control Blocks", "CVS/QUICK_FORMAT", "Quick Format", "CVS/NOT_FORMAT", "No Format",
            "COMMON/NORMAL", "Normal", "COMMON/BLOCKED", "Blocked", "COMMON/DISCONNECT", "Disconnected")
        // a 2 GB LU of 420001 beside its command device, mapped as no LDEV (Universal Volume Manager reported)
        // and an unmapped 2 GB LU 1 of 420002
        .withDeviceSettings("external.0.lun.1.blocks=4194304\nexternal.2.lun.1.blocks=4194304").withLicence(SJctrLicenseContainer.PPID_UVM);

    private static SJctrDataController ldevs() throws Exception {
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tLOGICAL_DEVICES"));
        SJctrDataController view = server.shown().last();
        // Row 0 (00:00) is selected so the action menu acts on it.
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(0), "COM_TABLE"));
        return view;
    }

    @Test
    public void migrateVolumesMovesTheVolume() throws Exception {
        SJctrDataController view = ldevs();
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_MIGRATEVOLUMES");
        SJctrDataController page = wizard.getNowWizardDataController();
        // the targets of 00:00's capacity: 00:01 (mapped to a host) and 00:12; FINISH, BACK to the page (which
        // holds the choice), FINISH again: the same confirm rows; APPLY
        assertEquals("", server.set(page, SJctrLoggedInServer.tableRow(0), "COM_SOURCE_TABLE")
            + server.set(page, SJctrLoggedInServer.tableRow(1), "COM_TARGET_TABLE"));
        // The confirm rows are kept to compare with the second FINISH.
        String confirmRows = finishRows(wizard);
        SJctrDataObject shown = step(wizard, SJctrFooterDataModel.Button.BACK);
        // BACK must keep source row 0 and target row 1 selected.
        assertEquals("[0] [1]", ((SJctrTblDataObject) shown.getData("COM_SOURCE_TABLE")).selRowPage() + " "
            + ((SJctrTblDataObject) shown.getData("COM_TARGET_TABLE")).selRowPage());
        // After BACK and FINISH again, the confirm rows must match the first FINISH, so going back
        // neither loses nor duplicates the choice.
        assertEquals(confirmRows, finishRows(wizard));
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("", server.refresh(view));
        // After a refresh the list is selected anew and row 0 (00:00) chosen again before it is
        // read.
        view = ldevs();
        SJctrDataObject table = server.post(view.getDisplayId(), view.getuId(), SJctrRequestInterface.REQ_GET, null).target();
        List<HashMap<String, Object>> rows = ((SJctrTblDataObject) table.getData("COM_TABLE")).tableData();
        // Row 0 is 00:00, now read on its target's parity group.
        assertEquals("1-2", rows.get(0).get("COM_COL_ARYGRP"));
        // the migration stays a plan, migrating while its copy runs: View Migration Plans lists it; Delete Migration
        // Plans cancels it (the volume goes back to parity group 1-1), and the plans read then finds none (the list
        // refuses to open empty, 206088)
        SJctrDataController plans = migrationPlans(view);
        assertEquals("", server.errors(server.post(plans.getDisplayId(), plans.getuId(), SJctrRequestInterface.REQ_GET, null)));
        List<?> planRows = ((SJctrTableDataModel) plans.getDataObjectModel("COM_TABLE")).getAllRowData();
        assertEquals(1, planRows.size());
        assertEquals(SJctrVolumeMigrationUtility.STATUS_MIGRATING,
            ((SJctrMigrationPlanInfo) planRows.get(0)).getIStatus());
        assertEquals("", server.set(plans, SJctrLoggedInServer.tableRow(0), "COM_TABLE"));
        SJctrDataController delete = press(plans, "COM_DELETE");
        assertEquals("", server.finishAndApply((SJctrWizardWindowDC) delete));
        // The plans dialog is opened from a freshly selected list. With the only plan deleted, its
        // read is refused with 206088, which is the expected outcome.
        plans = migrationPlans(ldevs());
        assertEquals(" error 20122-206088", server.errors(server.post(plans.getDisplayId(), plans.getuId(), SJctrRequestInterface.REQ_GET, null)));
        assertEquals("", server.refresh(view));
        view = ldevs();
        table = server.post(view.getDisplayId(), view.getuId(), SJctrRequestInterface.REQ_GET, null).target();
        // The cancelled migration puts 00:00 back on its first group.
        assertEquals("1-1", ((SJctrTblDataObject) table.getData("COM_TABLE")).tableData().get(0).get("COM_COL_ARYGRP"));
    }

    /** Presses a footer button of the wizard's page (no error); returns the page then shown, as its GET answers. */
    private static SJctrDataObject step(SJctrWizardWindowDC wizard, SJctrFooterDataModel.Button button) throws Exception {
        assertEquals("", server.set(wizard.getNowWizardDataController(), SJctrLoggedInServer.on(), "COM_FOOTER",
            SJctrFooterDataModel.KEY_BUTTON_GROUP, button.getKey()));
        SJctrDataController now = wizard.getNowWizardDataController();
        return server.post(now.getDisplayId(), now.getuId(), SJctrRequestInterface.REQ_GET, null).target();
    }

    /** Presses FINISH (no error); returns the rows of the confirm table shown (the confirm screen's child, GET). */
    private static String finishRows(SJctrWizardWindowDC wizard) throws Exception {
        // COM_CHILD's first entry is the confirm table's screen. It has to be read with its own
        // id, not the wizard's.
        SJctrRelatedDispDataObject child = (SJctrRelatedDispDataObject) ((List<?>) step(wizard, SJctrFooterDataModel.Button.FINISH).getData("COM_CHILD")).get(0);
        SJctrDataObject shown = server.post(child.dispId(), child.uId(), SJctrRequestInterface.REQ_GET, null).target();
        return String.valueOf(((SJctrTblDataObject) shown.getData("COM_TABLE")).tableData());
    }

    /** Selects View Migration Plans on the LDEV list; returns the dialog it opens. */
    private static SJctrDataController migrationPlans(SJctrDataController view) throws Exception {
        SJctrRequestDataObject res = server.post(view.getDisplayId(), view.getuId(), SJctrRequestInterface.REQ_SET,
            SJctrLoggedInServer.one("COM_ACTION_MENU", SJctrLoggedInServer.selected("ACT_VIEW_MIGRATION_PLANS")));
        assertEquals("", server.errors(res));
        for (SJctrRelatedDispDataObject r : res.update()) {
            // The response also updates the list's own screen; only a new screen with another uId
            // is the dialog. The first one found is taken.
            if (r.status() == SJctrRelatedDispDataObject.STATUS_NEW && r.uId().intValue() != view.getuId()) {
                return server.uc().getDataController(r.uId());
            }
        }
        // No new screen other than the list means View Migration Plans opened nothing.
        throw new AssertionError("no dialog");
    }

    /** SETs a button of a screen on (no error); GETs the screens it opens; returns the last, else the screen. */
    private static SJctrDataController press(SJctrDataController dc, String... path) throws Exception {
        SJctrRequestDataObject res = server.post(dc.getDisplayId(), dc.getuId(), SJctrRequestInterface.REQ_SET,
            SJctrLoggedInServer.at(SJctrLoggedInServer.on(), path));
        assertEquals("", server.errors(res));
        // If nothing new opens (OK, CLOSE), the screen pressed is returned.
        SJctrDataController opened = dc;
        for (SJctrRelatedDispDataObject r : res.update()) {
            if (r.status() == SJctrRelatedDispDataObject.STATUS_NEW && r.uId().intValue() != dc.getuId()) {
                opened = server.uc().getDataController(r.uId());
                // Each opened screen is read once, so its models hold data before the caller reads
                // them.
                assertEquals("", server.get(r));
            }
        }
        return opened;
    }

    /**
     * Footer paths for press: OK and CLOSE close a dialog and open nothing new.
     */
    private static final String[] OK = { "COM_FOOTER", SJctrFooterDataModel.KEY_BUTTON_GROUP, SJctrFooterDataModel.Button.OK.getKey() };
    private static final String[] CLOSE = { "COM_FOOTER", SJctrFooterDataModel.KEY_BUTTON_GROUP, SJctrFooterDataModel.Button.CLOSE.getKey() };

    /**
     * Add External Volumes maps the command device LU of the system 420001 on External port CL1-C as LDEV 00:30 (external parity group E1-2; E1-1 is the configured pool volume's), through a
     * new path group of the two paths to the system (or its 2 GB LU 1 as no LDEV, leaving E1-2's space free); the LDEV's
     * External LDEV Properties read its capacity in GB (an open volume's).
     */
    private static void mapExternalVolume() throws Exception {
        // By default the volume is mapped as LDEV 00:30.
        mapExternalVolume(true);
    }

    private static void mapExternalVolume(boolean asLdev) throws Exception {
        SJctrDataController view = externalStorages();
        SJctrWizardWindowDC wizard = addExternalVolume(view, asLdev);
        if (asLdev) {
            // the open volume's LDEV reads in GB (no unit text here) in External LDEV Properties
            SJctrDataController page = wizard.getNowWizardDataController();
            assertEquals("", server.set(page, SJctrLoggedInServer.tableRow(0), "COM_TABLE_SELECTED"));
            SJctrDataController properties = press(page, "COM_TABLE_SELECTED", "COM_BUTTON_GROUP", "COM_SEL_LDEVDETAIL_BTN");
            // The LDEV capacity reads 1.00, in GB, with no unit text.
            assertEquals("[1.00 N/A]", server.column(properties, "COM_COL_LDEVCAP").toString());
            press(properties, CLOSE);
        }
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("", server.refresh(view));
    }

    /** Add External Volumes opened on the list, up to its page 2 with the volume added (as mapExternalVolume tells). */
    private static SJctrWizardWindowDC addExternalVolume(SJctrDataController view, boolean asLdev) throws Exception {
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_MAPEXTVOL");
        // a new path group (not the configured system's); Create External Path Group: discover the target ports on
        // CL1-C, take the paths found
        assertEquals("", server.set(wizard.getNowWizardDataController(), SJctrLoggedInServer.on(), "COM_EXTPATHGPINF", "COM_BY_NEW"));
        SJctrDataController create = press(wizard.getNowWizardDataController(), "COM_PATH_BTN");
        SJctrDataController discover = press(create, "COM_DISCOVER_BTN");
        assertEquals("", server.set(discover, SJctrLoggedInServer.tableRow(0), "COM_TABLE_AVAILABLE"));
        press(discover, "COM_ADD");
        press(discover, OK);
        // Create is read again after the discovery dialog closes, so its system list holds the
        // discovered systems.
        assertEquals("", server.errors(server.post(create.getDisplayId(), create.getuId(), SJctrRequestInterface.REQ_GET, null)));
        // the system by its serial number (the configured one behind CL1-C is listed too)
        for (java.util.Map.Entry<String, HashMap<String, Object>> system : ((SJctrNestedListDataModel) create
            .getDataObjectModel("COM_EXTSTORAGE")).getItemMap().entrySet()) {
            // The configured system is listed too, so the system is matched by the serial at the
            // end of its label. Every match is selected.
            if (String.valueOf(system.getValue().get(SJctrNestedListDataModel.KEY_LABEL)).endsWith(" 420001")) {
                assertEquals("", server.set(create, SJctrLoggedInServer.selected(system.getKey()), "COM_EXTSTORAGE"));
            }
        }
        // Read again so the available paths follow the selected system.
        assertEquals("", server.errors(server.post(create.getDisplayId(), create.getuId(), SJctrRequestInterface.REQ_GET, null)));
        SJctrTblDataObject bothPaths = new SJctrTblDataObject();
        // Rows 0 and 1 are the system's two paths; editExternalPathGroupRemovesItsSecondPath
        // counts them.
        bothPaths.selRowPage(new ArrayList<Integer>(Arrays.asList(0, 1)));
        assertEquals("", server.set(create, bothPaths, "COM_TABLE_AVAILABLE"));
        press(create, "COM_ADD");
        press(create, OK);
        assertEquals("", server.press(wizard, SJctrFooterDataModel.Button.NEXT));
        SJctrDataController page = wizard.getNowWizardDataController();
        // Row 0 is the command device LU, mapped as LDEV CU 00, DEV 30, interval 0. Row 1 is LU 1,
        // mapped as no LDEV. Either way it goes to external parity group 2 (E1-2). Each set
        // returns "" on success, so the concatenation is "" only when every step succeeds; the
        // other tests use the same pattern.
        assertEquals("", server.set(page, SJctrLoggedInServer.tableRow(asLdev ? 0 : 1), "COM_TABLE_AVAILABLE") + (asLdev
            ? server.set(page, SJctrLoggedInServer.selected("00"), "COM_LDEVID", "COM_CU")
            + server.set(page, SJctrLoggedInServer.selected("30"), "COM_LDEVID", "COM_DEV")
            + server.set(page, SJctrLoggedInServer.selected("0"), "COM_LDEVID", "COM_INTV")
            : server.set(page, SJctrLoggedInServer.on(), "COM_MAPINF", "COM_NO"))
            + server.set(page, SJctrLoggedInServer.text("2"), "COM_ARYGRPINF", "COM_ARYGRP2"));
        press(page, "COM_ADD");
        return wizard;
    }

    private static SJctrDataController externalStorages() throws Exception {
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tEXTERNAL_STORAGES"));
        return server.shown().last();
    }

    /** The Pool Volumes tab of DT-Ext-Pool-4 (pool node, tab), its external pool volume selected. */
    private static SJctrDataController externalPoolVolume() throws Exception {
        // The POOLS folder is expanded first, so its POOL4 node exists to be selected.
        assertEquals("", server.expandNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tPOOLS")
            + server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tPOOLS\tPOOL4"));
        SJctrLoggedInServer.Shown shown = server.shown();
        // views.get(0) is the pool node's screen. After the tab is chosen, the last screen shown
        // is the Pool Volumes list.
        assertEquals("", shown.errors + server.set(shown.views.get(0), SJctrLoggedInServer.selected("TAB_POOLVOLUMES"), "COM_TAB"));
        SJctrDataController view = server.shown().last();
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(0), "COM_TABLE"));
        return view;
    }

    /** The Cache Mode the Pool Volumes tab shows for its first volume. */
    private static Object cacheMode(SJctrDataController view) throws Exception {
        SJctrDataObject table = server.post(view.getDisplayId(), view.getuId(), SJctrRequestInterface.REQ_GET, null).target();
        return ((SJctrTblDataObject) table.getData("COM_TABLE")).tableData().get(0).get("COM_COL_CACHEMODE");
    }

    /** The rows of the external storage list. */
    private static List<HashMap<String, Object>> externalStorageRows() throws Exception {
        return rows(externalStorages());
    }

    /** The rows of a screen's list, as its GET answers them. */
    private static List<HashMap<String, Object>> rows(SJctrDataController view) throws Exception {
        SJctrDataObject table = server.post(view.getDisplayId(), view.getuId(), SJctrRequestInterface.REQ_GET, null).target();
        return ((SJctrTblDataObject) table.getData("COM_TABLE")).tableData();
    }

    /** The number of the row of a list that shows the text (a system's serial number, a path's WWN). */
    private static int row(List<?> rows, String text) {
        for (int i = 0; i < rows.size(); i++) {
            // The whole row is matched as text, so the text may sit in any column. The first row
            // that holds it is taken.
            if (String.valueOf(rows.get(i)).contains(text)) {
                return i;
            }
        }
        throw new AssertionError("no row " + text + " in " + rows);
    }

    /** The number of the row of the external storage list whose name (vendor, product, serial) shows the serial number. */
    private static int system(String serial) throws Exception {
        List<HashMap<String, Object>> rows = externalStorageRows();
        for (int i = 0; i < rows.size(); i++) {
            if (String.valueOf(((SJctrDataObject) rows.get(i).get("COM_COL_VMS")).getDataMap()).contains(serial)) {
                return i;
            }
        }
        throw new AssertionError("no system " + serial + " in " + rows);
    }

    /**
     * Add External Volumes maps the discovered volume (the list then shows its system); Disconnect, then Reconnect
     * External Volumes of that system: the list's status icon follows (other, normal), and Mapped Volumes' status of the
     * volume (Disconnected and the fault icon, Normal and the normal icon); then Delete External Volumes unmaps it and
     * the system leaves the list.
     */
    @Test
    public void disconnectAndReconnectExternalVolumes() throws Exception {
        // the configured external pool volume of DT-Ext-Pool-4 (Pool Volumes tab): Edit External Volumes opens on it
        // and enables its Cache Mode, which the tab then shows
        SJctrDataController pool = externalPoolVolume();
        assertEquals("Disabled", cacheMode(pool));
        SJctrWizardWindowDC edit = server.wizard(pool, "COM_ACTION_MENU", "ACT_EDITEXTVOL");
        SJctrDataController page = edit.getNowWizardDataController();
        assertEquals("", server.set(page, SJctrLoggedInServer.on(), "COM_CACHEMODEINF", "COM_CHECKBOX")
            + server.set(page, SJctrLoggedInServer.on(), "COM_CACHEMODEINF", "COM_CACHEMODERDO", "COM_ENABLE") + server.finishAndApply(edit)
            + server.refresh(pool));
        assertEquals("Enabled", cacheMode(externalPoolVolume()));
        // System id 3 is 420002, whose LU 0 is the configured volume read here.
        assertEquals("[Enabled]", server.column(mappedVolumes(3), "COM_COL_CACHEMODE").toString());
        // The mapped system 420001 is listed only while it holds a mapped volume, so mapping adds
        // one row and unmapping removes it.
        int systems = externalStorageRows().size();
        mapExternalVolume();
        assertEquals(systems + 1, externalStorageRows().size());
        for (String[] step : new String[][] { { "ACT_DISCONNECTSUBSYSTEMS", "12292", "Disconnected" }, { "ACT_RECONNECTSUBSYSTEMS", "12289", "Normal" } }) {
            // The row is found again on each pass from a fresh read, so a refresh that reorders
            // the list still hits 420001.
            int mapped = system("420001");
            SJctrDataController view = externalStorages();
            assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(mapped), "COM_TABLE"));
            assertEquals("", server.finishAndApply(server.wizard(view, "COM_ACTION_MENU", step[0])));
            assertEquals("", server.refresh(view));
            // the configured system's icon stays normal
            List<String> icons = new ArrayList<String>();
            for (HashMap<String, Object> r : externalStorageRows()) {
                icons.add(String.valueOf(((SJctrDataObject) r.get("COM_COL_STATUS")).getData("COM_ICON")));
            }
            // Sorting makes the check independent of row order. "12289" sorts before "12292", so
            // the list reads [12289, 12292] after Disconnect and [12289, 12289] after Reconnect.
            // There must be exactly two systems listed.
            java.util.Collections.sort(icons);
            assertEquals(Arrays.asList("12289", step[1]), icons);
            // System id 1 is the one just mapped; its single volume is row 0.
            SJctrDataObject status = (SJctrDataObject) rows(mappedVolumes(1)).get(0).get("COM_COL_STATUS");
            assertEquals(step[2] + " " + step[1], status.getData("label") + " " + status.getData("COM_ICON"));
        }
        // Delete External Volumes (from the path group's mapped volumes) unmaps the volume: the system leaves the list
        unmapExternalVolume();
        assertEquals(systems, externalStorageRows().size());
    }

    /**
     * Add External Volumes, page 2, the volume added: Edit External Volumes of its row renames its LDEV (Edit LDEV
     * Settings; its capacity reads in GB), OK: the selected row keeps the volume, named so, and the task maps it so named
     * (Mapped Volumes).
     */
    @Test
    public void editExternalVolumesKeepsTheRowAndItsChange() throws Exception {
        SJctrDataController view = externalStorages();
        SJctrWizardWindowDC wizard = addExternalVolume(view, true);
        SJctrDataController page = wizard.getNowWizardDataController();
        assertEquals("", server.page(wizard) + server.set(page, SJctrLoggedInServer.tableRow(0), "COM_TABLE_SELECTED"));
        SJctrDataController edit = press(page, "COM_TABLE_SELECTED", "COM_BUTTON_GROUP", "COM_CHANGE_BTN");
        assertEquals("[1.00 N/A]", server.column(edit, "COM_COL_LDEVCAP").toString()); // an open volume's LDEV, in GB
        assertEquals("", server.set(edit, SJctrLoggedInServer.tableRow(0), "COM_TABLE"));
        SJctrDataController ldev = press(edit, "COM_EDITLDEV_BTN");
        assertEquals("", server.set(ldev, SJctrLoggedInServer.on(), "COM_LDEVNAME", "COM_CHECKBOX")
            + server.set(ldev, SJctrLoggedInServer.text("EXTVOL"), "COM_LDEVNAME", "COM_FIX"));
        press(ldev, OK);
        press(edit, OK);
        // The LDEV asked for at 00:30 is mapped as 00:33, the first free id from 00:30. The new
        // name shows in the page 2 row before the task runs.
        assertEquals("[00:00:33] [EXTVOL]", server.column(page, "COM_TABLE_SELECTED", "COM_COL_TOPLDEVID") + " "
            + server.column(page, "COM_TABLE_SELECTED", "COM_COL_TOPLDEVNAME"));
        assertEquals("", server.finishAndApply(wizard) + server.refresh(view));
        SJctrDataController mapped = mappedVolumes(1);
        assertEquals("[00:00:33] [EXTVOL]", server.column(mapped, "COM_COL_TOPLDEVID") + " " + server.column(mapped, "COM_COL_TOPLDEVNAME"));
        unmapExternalVolume();
    }

    /**
     * Add External Volumes, page 2 with 420001's volume added, Back, the existing path group of 420002 chosen instead
     * (reselected): page 2 lists 420002's LU 1, which the task maps (as no LDEV).
     */
    @Test
    public void addExternalVolumesBackToAnotherPathGroup() throws Exception {
        SJctrDataController view = externalStorages();
        SJctrWizardWindowDC wizard = addExternalVolume(view, true);
        assertEquals("", server.press(wizard, SJctrFooterDataModel.Button.BACK));
        SJctrDataController groups = wizard.getNowWizardDataController();
        // The existing path group of 420002 is chosen by its row, found by serial.
        assertEquals("", server.set(groups, SJctrLoggedInServer.on(), "COM_EXTPATHGPINF", "COM_BY_EXIST")
            + server.set(groups, SJctrLoggedInServer.tableRow(row(server.column(groups, "COM_TABLE", "COM_COL_VMS"), "420002")), "COM_TABLE")
            + server.set(groups, SJctrLoggedInServer.on(), "COM_SELECTROLLBACK") + server.press(wizard, SJctrFooterDataModel.Button.NEXT));
        SJctrDataController page = wizard.getNowWizardDataController();
        // Only LU 1 is offered, because 420002's LU 0 is already mapped.
        assertEquals("[STANDIN EXT-ARRAY 420002 0001]", server.column(page, "COM_TABLE_AVAILABLE", "COM_COL_CHAR2").toString());
        assertEquals("", server.set(page, SJctrLoggedInServer.tableRow(0), "COM_TABLE_AVAILABLE")
            + server.set(page, SJctrLoggedInServer.on(), "COM_MAPINF", "COM_NO"));
        press(page, "COM_ADD");
        assertEquals("", server.finishAndApply(wizard) + server.refresh(view));
        SJctrDataController mapped = mappedVolumes(3);
        List<Object> lus = server.column(mapped, "COM_COL_CHAR2");
        assertEquals("[STANDIN EXT-ARRAY 420002 0000, STANDIN EXT-ARRAY 420002 0001]", lus.toString());
        // Delete External Volumes of it: the configured volume stays alone, as the other cases read it
        assertEquals("", server.set(mapped, SJctrLoggedInServer.tableRow(lus.indexOf("STANDIN EXT-ARRAY 420002 0001")), "COM_TABLE")
            + server.finishAndApply(server.wizard(mapped, "COM_ACTION_MENU", "ACT_UNMAPEXTVOL")));
    }

    /**
     * With 420001's LU 0 mapped (through a new path group), Add External Volumes lists 420001's path group among the
     * existing ones; its LU 1, chosen through it, the task maps (as no LDEV): Mapped Volumes shows both.
     */
    @Test
    public void addExternalVolumesThroughTheMappedSystemsPathGroup() throws Exception {
        mapExternalVolume();
        SJctrDataController view = externalStorages();
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_MAPEXTVOL");
        SJctrDataController groups = wizard.getNowWizardDataController();
        assertEquals("", server.set(groups, SJctrLoggedInServer.on(), "COM_EXTPATHGPINF", "COM_BY_EXIST")
            + server.set(groups, SJctrLoggedInServer.tableRow(row(server.column(groups, "COM_TABLE", "COM_COL_VMS"), "420001")), "COM_TABLE")
            + server.press(wizard, SJctrFooterDataModel.Button.NEXT));
        SJctrDataController page = wizard.getNowWizardDataController();
        // The row is found by LU text, since 420001's LU 0 is already mapped and may be listed
        // elsewhere or not at all.
        assertEquals("", server.set(page, SJctrLoggedInServer.tableRow(server.column(page, "COM_TABLE_AVAILABLE", "COM_COL_CHAR2")
            .indexOf("STANDIN EXT-ARRAY 420001 0001")), "COM_TABLE_AVAILABLE") + server.set(page, SJctrLoggedInServer.on(), "COM_MAPINF", "COM_NO"));
        press(page, "COM_ADD");
        assertEquals("", server.finishAndApply(wizard) + server.refresh(view));
        SJctrDataController mapped = mappedVolumes(1);
        assertEquals("[STANDIN EXT-ARRAY 420001 0000, STANDIN EXT-ARRAY 420001 0001]", server.column(mapped, "COM_COL_CHAR2").toString());
        // Both volumes of 420001 are unmapped together, so its system leaves the list.
        unmapBoth(mapped);
    }

    /** The mapped volumes of an external system's (by id) first path group. */
    private static SJctrDataController mappedVolumes(int system) throws Exception {
        externalStorages();
        SJctrDataController groups = SJctrLocalReplicationApplyTest.open(server, SJctrExsSystemTabDC.class, SJctrExsSystemPathGrpsDC.class, system);
        // Of the system's path groups, only the first row's id is used.
        int group = ((SJmoExdPathGroupInfo) ((SJctrTableDataModel) groups.getDataObjectModel("COM_TABLE"))
            .getAllRowData().get(0)).getRmiExdPathGroupInfo().getPathGroupID();
        return SJctrLocalReplicationApplyTest.open(server, SJctrExsSystemPathGrpTabDC.class, SJctrExsPathGrpMappedVolsDC.class, system, group);
    }

    /** Delete External Volumes of both of a path group's mapped volumes. */
    private static void unmapBoth(SJctrDataController mapped) throws Exception {
        SJctrTblDataObject both = new SJctrTblDataObject();
        // Rows 0 and 1 are the group's two mapped volumes.
        both.selRowPage(new ArrayList<Integer>(Arrays.asList(0, 1)));
        assertEquals("", server.set(mapped, both, "COM_TABLE") + server.finishAndApply(server.wizard(mapped, "COM_ACTION_MENU", "ACT_UNMAPEXTVOL"))
            + server.refresh(mapped));
    }

    /** Delete External Volumes (from the path group's mapped volumes) unmaps the volume mapped. */
    private static void unmapExternalVolume() throws Exception {
        // System id 1 is the volume mapped by the test; its row 0 is the one unmapped.
        SJctrDataController view = mappedVolumes(1);
        // the mapped volume's drive information (the external system's product)
        assertEquals("[EXT-ARRAY]", server.column(view, "COM_COL_DRIVEINFO").toString());
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(0), "COM_TABLE"));
        assertEquals("", server.finishAndApply(server.wizard(view, "COM_ACTION_MENU", "ACT_UNMAPEXTVOL")));
        assertEquals("", server.refresh(view));
    }

    /** The groups Parity Groups > EXTERNAL lists, and the nodes of the tree's EXTERNAL folder. */
    private static String externalGroups() throws Exception {
        String tree = SJctrTopWindowDC.COM_SUBSYSTEM;
        assertEquals("", server.expandNode(tree, "SYSTEM\tPARITY_GROUPS") + server.expandNode(tree, "SYSTEM\tPARITY_GROUPS\tEXTERNAL")
            + server.selectNode(tree, "SYSTEM\tPARITY_GROUPS\tEXTERNAL"));
        List<String> nodes = new ArrayList<String>();
        for (String node : ((SJctrNestedListDataModel) server.uc().getTopWindow().getDataObjectModel(tree)).getItemMap().keySet()) {
            // Tree keys are tab-separated paths. The trailing tab keeps only the folder's
            // children, and the part after the last tab is the node name:
            // "SYSTEM\tPARITY_GROUPS\tEXTERNAL\t101-2" gives "101-2".
            if (node.startsWith("SYSTEM\tPARITY_GROUPS\tEXTERNAL\t")) {
                nodes.add(node.substring(node.lastIndexOf('\t') + 1));
            }
        }
        java.util.Collections.sort(nodes);
        // The list shown is Parity Groups > EXTERNAL, just selected. Tree node 101-n goes with
        // group E1-n.
        return server.column(server.shown().last(), "COM_COL_PARITYGROUP_ID") + " " + nodes;
    }

    /**
     * Add External Volumes maps the volume as no LDEV: after a refresh Parity Groups > EXTERNAL and the tree's EXTERNAL
     * folder show its group E1-2 (its Physical Location: the mapped system's vendor / model / serial); Create LDEVs
     * (Volume Type External) makes a 1 GB LDEV in its free space (an empty capacity refused with the page's own error), which E1-2's LDEVs tab lists after a refresh; Create LDEVs from that
     * tab (Volume Type External, the group's free space chosen for it) makes a second, listed there too after a refresh;
     * Mapped Volumes counts both; Edit External Volumes enables the group's Cache Mode, which both LDEVs then read; after
     * Delete LDEVs of the first, Mapped Volumes counts the second alone, its top; Delete External Volumes drops the group again (so too before, while it held no LDEV).
     */
    @Test
    public void externalParityGroupTakesAnLdev() throws Exception {
        mapExternalVolume(false);
        // E1-1 is the configured pool volume's group; E1-2 comes with the volume mapped as no
        // LDEV.
        assertEquals("[E1-1, E1-2] [101-1, 101-2]", externalGroups());
        // unmapped while it holds no LDEV, E1-2 goes too; mapped again for what follows
        unmapExternalVolume();
        // A group that holds no LDEV goes away with its unmap.
        assertEquals("[E1-1] [101-1]", externalGroups());
        mapExternalVolume(false);
        SJctrDataController view = ldevs();
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_CREATELDEV");
        SJctrDataController page = wizard.getNowWizardDataController();
        // "E" is Volume Type External.
        assertEquals("", server.set(page, SJctrLoggedInServer.selected("E"), "COM_VOLTYPE1") + server.page(wizard));
        SJctrDataController free = press(page, "COM_SEL_FREE_BTN");
        assertEquals("[E1-2]", server.column(free, "COM_COL_ARYGRP").toString());
        assertEquals("", server.set(free, SJctrLoggedInServer.tableRow(0), "COM_TABLE"));
        assertEquals("STANDIN / EXT-ARRAY / 420001", press(free, "COM_PHLOC_BTN").getDataObjectModel("COM_SUMMARY").getManageData().getData("COM_VMS"));
        assertEquals("", server.set(free, SJctrLoggedInServer.on(), OK)
            + server.page(wizard) + server.set(page, SJctrLoggedInServer.selected("GB"), "COM_CAP", "COM_CAP_LIST"));
        // Adding with no capacity is refused with 105148 and adds no row.
        assertEquals(" error 3022-105148", server.set(page, SJctrLoggedInServer.on(), "COM_ADD_BTN"));
        assertEquals("", server.set(page, SJctrLoggedInServer.text("1"), "COM_CAP", "COM_CAP_GRP")
            + server.set(page, SJctrLoggedInServer.text("1"), "COM_CAP", "COM_VOL_TXT") + server.set(page, SJctrLoggedInServer.on(), "COM_ADD_BTN") + server.finishAndApply(wizard) + server.refresh(view));
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tPARITY_GROUPS\tEXTERNAL\t101-2"));
        SJctrDataController tab = server.shown().last();
        assertEquals(1, server.column(tab, "COM_COL_LDEVID").size());
        // the second from E1-2's LDEVs tab: Volume Type External takes the group's free space as chosen
        wizard = server.wizard(tab, "COM_ACTION_MENU", "ACT_CREATELDEV");
        page = wizard.getNowWizardDataController();
        assertEquals("", server.set(page, SJctrLoggedInServer.selected("E"), "COM_VOLTYPE1") + server.page(wizard)
            + server.set(page, SJctrLoggedInServer.selected("GB"), "COM_CAP", "COM_CAP_LIST") + server.set(page, SJctrLoggedInServer.text("1"), "COM_CAP", "COM_CAP_GRP")
            + server.set(page, SJctrLoggedInServer.text("1"), "COM_CAP", "COM_VOL_TXT") + server.set(page, SJctrLoggedInServer.on(), "COM_ADD_BTN")
            + server.finishAndApply(wizard) + server.refresh(tab)
            + server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tPARITY_GROUPS\tEXTERNAL\t101-2"));
        assertEquals(2, server.column(server.shown().last(), "COM_COL_LDEVID").size());
        // Mapped Volumes counts E1-2's LDEVs, the first its top; Edit External Volumes enables its Cache Mode, which
        // the LDEVs' details read after a refresh
        SJctrDataController mapped = mappedVolumes(1);
        // E1-2 holds two LDEVs; the first created, 00:00:05, is its top.
        assertEquals("[2] [00:00:05]", server.column(mapped, "COM_COL_LDEVNUM") + " " + server.column(mapped, "COM_COL_TOPLDEVID"));
        assertEquals("", server.set(mapped, SJctrLoggedInServer.tableRow(0), "COM_TABLE"));
        wizard = server.wizard(mapped, "COM_ACTION_MENU", "ACT_EDITEXTVOL");
        page = wizard.getNowWizardDataController();
        assertEquals("", server.set(page, SJctrLoggedInServer.on(), "COM_CACHEMODEINF", "COM_CHECKBOX")
            + server.set(page, SJctrLoggedInServer.on(), "COM_CACHEMODEINF", "COM_CACHEMODERDO", "COM_ENABLE") + server.finishAndApply(wizard)
            + server.refresh(mapped) + server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tPARITY_GROUPS\tEXTERNAL\t101-2"));
        String modes = "";
        for (Object l : ((SJctrTableDataModel) server.shown().last().getDataObjectModel("COM_TABLE")).getAllRowData()) {
            // getbCasheMode is the model's own name; each LDEV appends its flag and a space.
            modes += ((SJmoLdevDetail) l).getbCasheMode() + " ";
        }
        assertEquals("true true ", modes);
        // Delete LDEVs of the first from E1-2's LDEVs tab: Mapped Volumes counts the second alone, its top, after a refresh
        tab = server.shown().last();
        assertEquals("", server.set(tab, SJctrLoggedInServer.tableRow(0), "COM_TABLE")
            + server.finishAndApply(server.wizard(tab, "COM_ACTION_MENU", "ACT_DELETELDEV")) + server.refresh(tab));
        mapped = mappedVolumes(1);
        // With the first deleted, the second (00:00:06) is counted alone and becomes the top.
        assertEquals("[1] [00:00:06]", server.column(mapped, "COM_COL_LDEVNUM") + " " + server.column(mapped, "COM_COL_TOPLDEVID"));
        unmapExternalVolume();
        // Unmapping drops E1-2 even after it held LDEVs, once they are deleted.
        assertEquals("[E1-1] [101-1]", externalGroups());
    }

    /**
     * Create LDEVs opened from Parity Groups > EXTERNAL, the mapped group E1-2 (2 GB free) selected: its page builds on
     * Volume Type External, its capacity on GB (BLOCK2 offered while Offset boundary is unticked); an empty capacity is
     * refused; two 1 GB LDEVs named by a prefix are made (no format), which Logical Devices lists on E1-2 at 1.00,
     * Normal, after a refresh; Format LDEVs of them offers Normal Format alone and applies; E1-2 then has no free space.
     */
    @Test
    public void externalParityGroupsCreateLdevs() throws Exception {
        mapExternalVolume(false);
        assertEquals("[E1-1, E1-2] [101-1, 101-2]", externalGroups());
        SJctrDataController list = server.shown().last();
        // Row 1 is E1-2, the mapped group; row 0 is the full E1-1.
        assertEquals("", server.set(list, SJctrLoggedInServer.tableRow(1), "COM_TABLE"));
        SJctrWizardWindowDC wizard = server.wizard(list, "COM_ACTION_MENU", "ACT_CREATELDEV");
        SJctrDataController page = wizard.getNowWizardDataController();
        // an open volume's page opens on GB; Offset boundary ticked takes BLOCK2 away, unticked gives it back
        SJctrSelectableDataObject off = new SJctrSelectableDataObject();
        off.selected(SJctrSelectableDataObject.SEL_OFF);
        // Ticking Offset boundary removes BLOCK2 and keeps GB chosen.
        String units = units(page) + " / " + server.set(page, SJctrLoggedInServer.on(), "COM_CAP", "COM_CAP_OFFSET") + units(page);
        assertEquals("[BLOCK2, GB, MB, TB] GB / [GB, MB, TB] GB / [BLOCK2, GB, MB, TB] GB",
            units + " / " + server.set(page, off, "COM_CAP", "COM_CAP_OFFSET") + units(page));
        assertEquals(" error 3022-105148", server.set(page, SJctrLoggedInServer.selected("GB"), "COM_CAP", "COM_CAP_LIST")
            + server.set(page, SJctrLoggedInServer.on(), "COM_ADD_BTN"));
        // COM_CAP_GRP is the capacity of each LDEV and COM_VOL_TXT the number of LDEVs: 1 GB × 2.
        assertEquals("", server.set(page, SJctrLoggedInServer.text("EXT"), "COM_LDEVNAME", "COM_FIX")
            + server.set(page, SJctrLoggedInServer.text("1"), "COM_CAP", "COM_CAP_GRP") + server.set(page, SJctrLoggedInServer.text("2"), "COM_CAP", "COM_VOL_TXT")
            + server.set(page, SJctrLoggedInServer.on(), "COM_ADD_BTN") + server.finishAndApply(wizard) + server.refresh(list));
        SJctrDataController ldevs = ldevs();
        List<Object> groups = server.column(ldevs, "COM_COL_ARYGRP"), caps = server.column(ldevs, "COM_COL_LDEVCAP");
        List<Object> names = server.column(ldevs, "COM_COL_LDEVNAME"), states = server.column(ldevs, "COM_COL_STATUS");
        String made = "";
        SJctrTblDataObject rows = SJctrLoggedInServer.tableRow(0);
        // The holder from tableRow(0) is emptied and filled with the E1-2 rows. ArrayList.add
        // always returns true, so the condition only collects.
        rows.selRowPage().clear();
        for (int i = 0; i < groups.size(); i++) {
            // The LDEVs are picked by group, not by id, so other LDEVs in the list do not matter.
            if ("E1-2".equals(groups.get(i)) && rows.selRowPage().add(i)) {
                made += caps.get(i) + " " + names.get(i) + " " + states.get(i) + ", ";
            }
        }
        assertEquals("1.00 N/A EXT Normal, 1.00 N/A EXT Normal, ", made);
        // Format LDEVs of the two external open volumes offers Normal Format alone, and formats them
        assertEquals("", server.set(ldevs, rows, "COM_TABLE"));
        wizard = server.wizard(ldevs, "COM_ACTION_MENU", "ACT_FORMATLDEV");
        // The format choice for external open volumes holds Normal Format alone.
        assertEquals("[Normal Format]", ((SJctrComboBoxDataModel) wizard.getNowWizardDataController().getDataObjectModel("COM_FORMAT_TYPE"))
            .getItemMap().keySet().toString());
        assertEquals("", server.finishAndApply(wizard));
        // Two 1 GB LDEVs fill E1-2's 2 GB, so both external groups read 0.00 free.
        assertEquals("[E1-1, E1-2] [101-1, 101-2] [0.00 N/A, 0.00 N/A]", externalGroups() + " " + server.column(server.shown().last(), "COM_COL_FREE_CAP"));
        unmapExternalVolume();
    }

    /**
     * Add External Volumes maps two volumes in one task, the command device LU as LDEV 00:33 (the first free from 00:30;
     * group E1-2) and LU 1 as no LDEV (E1-3): Parity Groups > EXTERNAL, the tree and Mapped Volumes show both; Logical
     * Devices and the Delete LDEVs confirm show 00:33 on E1-2, whose LDEVs tab lists it; after its delete E1-2 reads 1.00
     * free, 0 LDEVs, and Mapped Volumes 0 (E1-3: 2.00 free); Delete External Volumes drops both.
     */
    @Test
    public void addExternalVolumesMapsEachVolumeInItsGroup() throws Exception {
        SJctrDataController view = externalStorages();
        SJctrWizardWindowDC wizard = addExternalVolume(view, true);
        SJctrDataController page = wizard.getNowWizardDataController();
        assertEquals("", server.page(wizard) + server.set(page, SJctrLoggedInServer.tableRow(0), "COM_TABLE_AVAILABLE")
            + server.set(page, SJctrLoggedInServer.on(), "COM_MAPINF", "COM_NO"));
        press(page, "COM_ADD");
        assertEquals("", server.finishAndApply(wizard) + server.refresh(view));
        assertEquals("[E1-1, E1-2, E1-3] [101-1, 101-2, 101-3]", externalGroups());
        SJctrDataController mapped = mappedVolumes(1);
        // LU 0 holds LDEV 00:33; LU 1, mapped as no LDEV, holds none.
        assertEquals("[1, 0]", server.column(mapped, "COM_COL_LDEVNUM").toString());
        SJctrDataController ldevs = ldevs();
        // The row is looked up by id, because 00:33's place in the list depends on the other
        // LDEVs.
        int row = server.column(ldevs, "COM_COL_LDEVID").indexOf("00:00:33");
        assertEquals("E1-2", server.column(ldevs, "COM_COL_ARYGRP").get(row));
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tPARITY_GROUPS\tEXTERNAL\t101-2"));
        assertEquals("[00:00:33]", server.column(server.shown().last(), "COM_COL_LDEVID").toString());
        ldevs = ldevs();
        assertEquals("", server.set(ldevs, SJctrLoggedInServer.tableRow(row), "COM_TABLE"));
        wizard = server.wizard(ldevs, "COM_ACTION_MENU", "ACT_DELETELDEV");
        SJctrDataController confirm = wizard.getNowWizardDataController();
        SJctrRelatedDispDataObject child = (SJctrRelatedDispDataObject) ((List<?>) server.post(confirm.getDisplayId(),
            confirm.getuId(), SJctrRequestInterface.REQ_GET, null).target().getData("COM_CHILD")).get(0);
        // The Delete LDEVs confirm shows the LDEV on E1-2, not on the group of its row number.
        assertEquals("[E1-2]", server.column(server.uc().getDataController(child.uId()), "COM_COL_ARYGRP").toString());
        assertEquals("", server.finishAndApply(wizard) + server.refresh(view));
        assertEquals("[E1-1, E1-2, E1-3] [101-1, 101-2, 101-3]", externalGroups());
        // E1-2 regains the 1.00 GB of its deleted LDEV, matching the LDEV capacity read for the
        // command device LU. E1-3 keeps the full 2.00 GB of LU 1. E1-1 stays full, holding one
        // LDEV, and neither mapped volume holds an LDEV now.
        assertEquals("[0.00 N/A, 1.00 N/A, 2.00 N/A] [1, 0, 0] [0, 0]", server.column(server.shown().last(), "COM_COL_FREE_CAP") + " " + server.column(server.shown().last(), "COM_COL_LDEV_NUM")
            + " " + server.column(mappedVolumes(1), "COM_COL_LDEVNUM"));
        // Delete External Volumes of both
        unmapBoth(mappedVolumes(1));
        assertEquals("[E1-1] [101-1]", externalGroups());
    }

    /** Create LDEVs on the full external group E1-1 (no free space) is refused as it opens (105163): no wizard window is held. */
    @Test
    public void fullExternalGroupRefusesCreateLdevs() throws Exception {
        externalGroups();
        SJctrDataController list = server.shown().last();
        int row = server.column(list, "COM_COL_PARITYGROUP_ID").indexOf("E1-1"), held = wizardsHeld();
        assertEquals("", server.set(list, SJctrLoggedInServer.tableRow(row), "COM_TABLE"));
        SJctrRequestDataObject res = server.post(list.getDisplayId(), list.getuId(), SJctrRequestInterface.REQ_SET,
            SJctrLoggedInServer.one("COM_ACTION_MENU", SJctrLoggedInServer.selected("ACT_CREATELDEV")));
        // The error must come with the same count as before the request, so the refused action
        // leaves no wizard window behind.
        assertEquals(" error 3022-105163 held " + held, server.errors(res) + " held " + wizardsHeld());
    }

    /** How many wizard windows the session holds. */
    private static int wizardsHeld() {
        int n = 0;
        // This counts wizard screens over ids 0 to 0xFFFF (65536 ids). A wizard held at a higher
        // id would go uncounted.
        for (int id = 0; id < 0x10000; id++) {
            n += server.uc().getDataController(id) instanceof SJctrWizardWindowDC ? 1 : 0;
        }
        return n;
    }

    /** The units Create LDEVs' capacity offers, and the one chosen. */
    private static String units(SJctrDataController page) {
        SJctrComboBoxDataModel list = (SJctrComboBoxDataModel) ((SJctrSimpleDataModel) page.getDataObjectModel("COM_CAP")).getDataModel("COM_CAP_LIST");
        // TreeSet sorts the units, so the check does not depend on the combo box's order.
        return new java.util.TreeSet<String>(list.getItemMap().keySet()) + " " + list.getSelection();
    }

    /** The path groups list of the external system, with the first group's physical paths (ids, in priority order). */
    private static SJctrDataController pathGroups(List<Integer> paths) throws Exception {
        externalStorages();
        SJctrDataController groups = SJctrLocalReplicationApplyTest.open(server, SJctrExsSystemTabDC.class, SJctrExsSystemPathGrpsDC.class, 1);
        for (int id : ((SJmoExdPathGroupInfo) ((SJctrTableDataModel) groups.getDataObjectModel("COM_TABLE")).getAllRowData()
            .get(0)).getRmiExdPathGroupInfo().referAllPhysicalPathList()) {
            // Negative entries are skipped; only ids of 0 and up are counted as paths.
            if (id >= 0) {
                paths.add(id);
            }
        }
        return groups;
    }

    /** Edit External Path Groups takes the second path out of the mapped volume's group; the group keeps the first. */
    @Test
    public void editExternalPathGroupRemovesItsSecondPath() throws Exception {
        mapExternalVolume();
        List<Integer> paths = new ArrayList<Integer>();
        SJctrDataController groups = pathGroups(paths);
        assertEquals(2, paths.size());
        assertEquals("", server.set(groups, SJctrLoggedInServer.tableRow(0), "COM_TABLE"));
        SJctrWizardWindowDC wizard = server.wizard(groups, "COM_ACTION_MENU", "ACT_EDITEXTPATHGP");
        SJctrDataController page = wizard.getNowWizardDataController();
        assertEquals("", server.set(page, SJctrLoggedInServer.tableRow(1), "COM_TABLE_SELECTED"));
        press(page, "COM_REMOVE");
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("", server.refresh(groups));
        List<Integer> after = new ArrayList<Integer>();
        pathGroups(after);
        // Only the first path remains, in its old place.
        assertEquals(paths.subList(0, 1), after);
        unmapExternalVolume();
    }

    /** The External Paths tab of the external storage screen. */
    private static SJctrDataController externalPaths() throws Exception {
        externalStorages();
        return SJctrLocalReplicationApplyTest.open(server, SJctrExsTabDC.class, SJctrExsExtPathsDC.class);
    }

    /**
     * Disconnect External Paths, then Reconnect External Paths of the path to the mapped volume's system: the External
     * Paths list's status icon follows (other, normal).
     */
    @Test
    public void disconnectAndReconnectExternalPaths() throws Exception {
        mapExternalVolume();
        for (String[] step : new String[][] { { "ACT_DISCONNECTEXTPATH", "12292" }, { "ACT_RECONNECTEXTPATH", "12289" } }) {
            SJctrDataController view = externalPaths();
            SJctrDataObject table = server.post(view.getDisplayId(), view.getuId(), SJctrRequestInterface.REQ_GET, null).target();
            // The path is found by the target WWN, not by position.
            int path = row(((SJctrTblDataObject) table.getData("COM_TABLE")).tableData(), "50060E8000ABCD01");
            assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(path), "COM_TABLE"));
            assertEquals("", server.finishAndApply(server.wizard(view, "COM_ACTION_MENU", step[0])));
            assertEquals("", server.refresh(view));
            view = externalPaths();
            table = server.post(view.getDisplayId(), view.getuId(), SJctrRequestInterface.REQ_GET, null).target();
            // The status is read at the same row index, so this relies on the list keeping its
            // order across the refresh.
            assertEquals(step[1], String.valueOf(((SJctrDataObject) ((SJctrTblDataObject) table.getData("COM_TABLE"))
                .tableData().get(path).get("COM_COL_STATUS")).getData("COM_ICON")));
        }
        unmapExternalVolume();
    }
}
