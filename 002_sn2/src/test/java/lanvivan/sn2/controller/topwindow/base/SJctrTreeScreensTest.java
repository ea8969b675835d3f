package lanvivan.sn2.controller.topwindow.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

import lanvivan.sn2.controller.SJctrLoggedInServer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrRequestInterface;
import lanvivan.sn2.controller.com.SJctrTabDataController;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrNestedListDataObject;
import lanvivan.sn2.controller.com.data.SJctrTblDataObject;
import lanvivan.sn2.controller.com.model.SJctrNestedListDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemExpandEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemExpandListener;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.topwindow.arraygroup.SJctrPgTableModel;
import lanvivan.sn2.controller.topwindow.comdialog.colsetting.SJctrColumnSettingsDC;
import lanvivan.sn2.controller.topwindow.comdialog.colsetting.data.SJctrColumnSettingsData;
import lanvivan.sn2.controller.topwindow.information.SJctrInformationDC;
import lanvivan.sn2.controller.topwindow.information.hardwares.SJctrInformationHardwaresSummaryModel;
import lanvivan.sn2.controller.topwindow.portcondition.SJctrDKCDataModel;
import lanvivan.sn2.controller.topwindow.portcondition.SJctrPortConditionDC;
import lanvivan.sn2.controller.topwindow.portcondition.SJctrPortConditionSummaryModel;
import lanvivan.sn2.controller.topwindow.portcondition.SJctrPortConditionTableModel;
import lanvivan.sn2.controller.topwindow.portcondition.SJctrPortImageDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;

/**
 * Tree screens job: after a login, selecting each node of the top window's subsystem, administration and
 * performance trees opens the node's screen (and its tab's list view), and every list view the node names
 * answers its data without an error dialog. The login is at the maintenance terminal (type SVP), where the
 * trees show their nodes without the SN licence (the device stand-in reports only ShadowImage installed; a
 * normal login then sees only the administration tree). The device is the in-process stand-in, holding a remote
 * connection with a TrueCopy pair.
 */
public class SJctrTreeScreensTest {

    /** Screens left out: their data needs a device answer the stand-in lacks. */
    private static final List<String> EXCLUDED = Arrays.<String>asList();

    /** Child rows the default stand-in has no resource for: no external volume is mapped, no journal made. */
    private static final List<String> NONE_ON_DEVICE = Arrays.asList("SYSTEM\tEXTERNAL_STORAGES\tEXSSYSTEM",
        "SYSTEM\tEXTERNAL_STORAGES\tEXSSYSTEM\tPATHGRP", "SYSTEM\tREPLICATION\tJOURNALS\tJNL");

    @ClassRule
    public static SJctrLoggedInServer server = SJctrLoggedInServer.atMaintenanceTerminal()
        .withLicence(SJctrLicenseContainer.PPID_HOMRCF).withGuidance("COMMON/LOCAL_REPLICATION", "Local Replication",
            "COMMON/REMOTE_REPLICATION", "Remote Replication", "COMMON/REMOTE_CONN", "Remote Connections",
            "COMMON/AVAILABLE_CONNECTED", "Available (Connected)", "COMMON/AVAILABLE_NOT_CONNECTED", "Available (Not Connected)")
        .withDeviceSettings("remoteconn.0.serial=410002\nremoteconn.0.model=8\nremoteconn.0.pathGroup=1\nremoteconn.0.paths=0/0\nremoteconn.0.tcPairs=0000/0/1/0"
            + "\nldev.0060.pg=1-3\nldev.0060.blocks=2097152\nldev.0060.emulation=3390-A");

    private static SJctrUserController uc;

    @BeforeClass
    public static void login() {
        uc = server.uc();
    }

    /** Opens the screen the top window now shows (and a tab screen's tab), noting its class and errors. */
    private static void openChild(String node, List<String> opened, StringBuilder failures) throws Exception {
        SJctrLoggedInServer.Shown shown = server.shown();
        for (SJctrDataController dc : shown.views) {
            opened.add(dc.getClass().getName());
        }
        SJctrDataController dc = shown.last();
        if (!shown.errors.isEmpty() && !EXCLUDED.contains(dc.getClass().getName())) {
            failures.append(node).append(": ").append(dc.getClass().getSimpleName()).append(shown.errors).append('\n');
        }
    }

    /**
     * Selects every node of a tree as the client does (a SET of the tree's row on the top window), opens the
     * screen shown and its tab, then opens each other list view of the node through the tree's move message.
     * @return the nodes and screens that answered with an error (empty when none)
     */
    private static String openTree(String treeKey, Object[][] treeData) throws Exception {
        SJctrTopWindowDC top = uc.getTopWindow();
        SJctrAccordionTreeModel tree = (SJctrAccordionTreeModel) top.getDataObjectModel(treeKey);
        StringBuilder failures = new StringBuilder();
        for (Object[] row : treeData) {
            String node = (String) row[2];
            if (row[6] != null) {
                continue; // a node whose name is made per resource (a port, a host group): shown when its parent expands
            }
            if (tree.getItem(node) == null) {
                failures.append(node).append(": node not shown\n");
                continue;
            }
            String err = server.selectNode(treeKey, node);
            if (!err.isEmpty()) {
                failures.append(node).append(": selection").append(err).append('\n');
                continue;
            }
            List<String> opened = new ArrayList<String>();
            openChild(node, opened, failures);
            for (String dcName : (String[]) row[13]) {
                if (!opened.contains(dcName)) {
                    tree.moveDisplay(Class.forName(dcName).asSubclass(SJctrDataController.class));
                    openChild(node, opened, failures);
                }
            }
        }
        return failures.toString();
    }

    /** The rows of a screen's table (COM_TABLE). */
    private static int rows(SJctrDataController dc) {
        return ((SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE")).getRowCount();
    }

    /** A node of a tree whose node data is the row of this logical path (null when none is shown). */
    private static String nodeOf(SJctrAccordionTreeModel tree, String logicalPath) {
        for (Map.Entry<String, SJctrNodeData> e : tree.getNodePathToNodeDataMap().entrySet()) {
            if (e.getValue().getLogicalPath().equals(logicalPath) && tree.getItem(e.getKey()) != null) {
                return e.getKey();
            }
        }
        return null;
    }

    /**
     * Expands, as the client does (a SET of the row's expanded state), a node of each row's parent, then selects
     * a node the row's makers made and opens the screen it shows.
     * @return the rows without a node and the nodes and screens that answered with an error (empty when none)
     */
    private static String openChildNodes(String treeKey, Object[][] treeData) throws Exception {
        SJctrAccordionTreeModel tree = (SJctrAccordionTreeModel) uc.getTopWindow().getDataObjectModel(treeKey);
        StringBuilder failures = new StringBuilder();
        for (Object[] row : treeData) {
            String path = (String) row[2];
            if (row[6] == null || NONE_ON_DEVICE.contains(path)) {
                continue;
            }
            String parent = nodeOf(tree, path.substring(0, path.lastIndexOf('\t')));
            String err = server.expandNode(treeKey, parent);
            String node = nodeOf(tree, path);
            if (!err.isEmpty() || node == null) {
                failures.append(path).append(": no node").append(err).append('\n');
                continue;
            }
            err = server.selectNode(treeKey, node);
            if (!err.isEmpty()) {
                failures.append(node).append(": selection").append(err).append('\n');
                continue;
            }
            openChild(node, new ArrayList<String>(), failures);
        }
        return failures.toString();
    }

    @Test
    public void subsystemTreeOpensItsScreens() throws Exception {
        // The name link of parity group 1-2 (row 1) on Parity Groups, on the fresh login (nothing expanded): the tree
        // selects its node (its ancestors expanded) and the top window opens the node's tab screen with the link's LDEVs
        // tab current
        SJctrAccordionTreeModel tree = (SJctrAccordionTreeModel) uc.getTopWindow().getDataObjectModel(SJctrTopWindowDC.COM_SUBSYSTEM);
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tPARITY_GROUPS"));
        SJctrTblDataObject link = SJctrLoggedInServer.tableRow(1);
        link.selColumn(SJctrPgTableModel.KEY_COL_ARYGRP);
        link.link(true);
        assertEquals("", server.set(server.shown().last(), link, "COM_TABLE"));
        SJctrLoggedInServer.Shown pg = server.shown();
        assertEquals("1-2 SJctrPgLdevTabDC SJctrPgLdevDC", tree.getItem(tree.getSelection()).get(SJctrNestedListDataModel.KEY_LABEL)
            + " " + pg.views.get(0).getClass().getSimpleName() + " " + pg.last().getClass().getSimpleName());
        // The chassis link of MP Blades (the components list) selects its controller's node and opens its tab screen
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tMP_BLADES"));
        link = SJctrLoggedInServer.tableRow(0);
        link.selColumn("COM_COL_CHA_ID");
        link.link(true);
        assertEquals("", server.set(server.shown().last(), link, "COM_TABLE"));
        SJctrLoggedInServer.Shown mp = server.shown();
        assertEquals("SYSTEM\tMP_BLADES\tCONTROLLER SJctrOwnerShipMpBladesTabDC SJctrOwnerShipMpBladesDC",
            tree.getNodePathToNodeDataMap().get(tree.getSelection()).getLogicalPath() + " "
            + mp.views.get(0).getClass().getSimpleName() + " " + mp.last().getClass().getSimpleName());
        assertEquals("", openTree(SJctrTopWindowDC.COM_SUBSYSTEM, SJctrSubsystemTreeModel.TREE_DATA)
            + openChildNodes(SJctrTopWindowDC.COM_SUBSYSTEM, SJctrSubsystemTreeModel.TREE_DATA));
        // Logical Devices' ALLOC/UNALLOC/RESERVED/MF screens answer a summary and a table, and no action menu (whose rows
        // work only on the Logical Devices screen)
        StringBuilder ldevs = new StringBuilder();
        for (String node : new String[] { "ALLOC", "UNALLOC", "RESERVED", "MF" }) {
            assertEquals(node, "", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tLOGICAL_DEVICES\t" + node));
            SJctrDataController dc = server.shown().last();
            ldevs.append(node).append(new TreeSet<String>(server.post(dc.getDisplayId(), dc.getuId(),
                SJctrRequestInterface.REQ_GET, null).target().getDataMap().keySet())).append(' ');
        }
        assertEquals("ALLOC[COM_SUMMARY, COM_TABLE] UNALLOC[COM_SUMMARY, COM_TABLE] RESERVED[COM_SUMMARY, COM_TABLE] "
            + "MF[COM_SUMMARY, COM_TABLE] ", ldevs.toString());
        // Allocated's row 00:00:20 shows the name, status and pool that Logical Devices shows; Reserved's summary counts
        // the pool volumes its table lists (10 internal, and the external pool volume 00:02:21), Mainframe's the
        // mainframe LDEV 00:00:60 of this class's device settings
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tLOGICAL_DEVICES\tALLOC"));
        SJctrDataController allocated = server.shown().last();
        StringBuilder allocRow = new StringBuilder();
        for (String column : new String[] { "COM_COL_LDEVID", "COM_COL_LDEVNAME", "COM_COL_STATUS", "COM_COL_POOLNAME" }) {
            allocRow.append(server.column(allocated, column).get(2)).append(' ');
        }
        for (String node : new String[] { "RESERVED", "MF" }) {
            assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tLOGICAL_DEVICES\t" + node));
            SJctrDataController dc = server.shown().last();
            SJctrDataObject counts = (SJctrDataObject) server.post(dc.getDisplayId(), dc.getuId(),
                SJctrRequestInterface.REQ_GET, null).target().getData("COM_SUMMARY");
            allocRow.append(node).append(' ').append(counts.getData("COM_INTERNAL_NUM")).append(" + ").append(counts.getData("COM_EXTERNAL_NUM")).append(' ');
        }
        assertEquals("00:00:20 app1-vol0 N/A DP-Pool-0(0) RESERVED 10 + 1 MF 1 + 0 ", allocRow.toString());
        // Replication's local and remote pairs and remote connections: each node's label, its screen's tabs, first tab and
        // rows (the configured ShadowImage pair, the TrueCopy pair and connection of this class's device settings); a
        // wizard of the local pairs' menu opens on the pair selected
        StringBuilder shown = new StringBuilder();
        SJctrDataController pairs = null;
        for (String node : new String[] { "LOCAL_REPLICATION", "REMOTE_REPLICATION", "REMOTE_CONN" }) {
            String path = "SYSTEM\tREPLICATION\t" + node;
            assertEquals(path, "", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, path));
            SJctrLoggedInServer.Shown s = server.shown();
            pairs = pairs == null ? s.last() : pairs;
            shown.append(tree.getItem(path).get(SJctrNestedListDataModel.KEY_LABEL)).append(' ')
                .append(new TreeSet<String>(((SJctrTabDataController) s.views.get(0)).getTabModel().getItemMap().keySet()))
                .append(' ').append(s.last().getClass().getSimpleName()).append(' ').append(rows(s.last())).append('\n');
        }
        assertEquals("", server.set(pairs, SJctrLoggedInServer.tableRow(0), "COM_TABLE"));
        SJctrDataController page = server.wizard(pairs, "COM_ACTION_MENU", "ACT_SPLITPAIRS").getNowWizardDataController();
        assertEquals("Local Replication [TAB_CTGS, TAB_PAIRS, TAB_SNAPSHOT_GROUPS, TAB_TI_ROOT_VOLUMES] SJctrLocalReplicationPairsDC 1\n"
            + "Remote Replication [TAB_HA_CTGS, TAB_HA_PAIRS, TAB_MIRRORS, TAB_TC_PAIRS, TAB_UR_PAIRS] SJctrRemoteReplicationTcPairsDC 1\n"
            + "Remote Connections [TAB_CONN_FROM, TAB_CONN_QUORUM_DISKS, TAB_CONN_TO] SJctrRemoteConnectionsToDC 1\n"
            + "SJctrSplitPairsDC 1", shown + page.getClass().getSimpleName() + " " + rows(page));
        // Remote Connections > View Port Location: CL2-A (a host logged in) and CL1-C (none) read their conditions in the
        // table and the picture, with their icons; the summary counts the connected and the not connected ports
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tREPLICATION\tREMOTE_CONN"));
        SJctrDataController connections = server.shown().last();
        StringBuilder err = new StringBuilder();
        SJctrPortConditionDC location = server.opened(server.post(connections.getDisplayId(), connections.getuId(),
            SJctrRequestInterface.REQ_SET, SJctrLoggedInServer.one("COM_ACTION_MENU2",
                SJctrLoggedInServer.selected("ACT_VIEWPORTLOCATION"))), SJctrPortConditionDC.class, err);
        SJctrDataObject dialog = server.post(location.getDisplayId(), location.getuId(), SJctrRequestInterface.REQ_GET, null)
            .target();
        StringBuilder ports = new StringBuilder(err);
        for (Map<String, Object> row : ((SJctrTblDataObject) dialog.getData("COM_TABLE_DKC0")).tableData()) {
            SJctrDataObject cell = (SJctrDataObject) row.get(SJctrPortConditionTableModel.KEY_COL_CONDITION);
            if (Arrays.asList("CL2-A", "CL1-C").contains(row.get(SJctrPortConditionTableModel.KEY_COL_PTNAME))) {
                ports.append(row.get(SJctrPortConditionTableModel.KEY_COL_PTNAME)).append(' ').append(cell.getData("label"))
                    .append(' ').append(cell.getData("COM_ICON")).append('\n');
            }
        }
        SJctrDataObject dkc = (SJctrDataObject) dialog.getData("COM_DKC0");
        for (Map<?, ?> cha : (List<Map<?, ?>>) ((SJctrDataObject) dkc.getData(SJctrDKCDataModel.KEY_CHA_INFO))
            .getData(SJctrPortImageDataModel.KEY_CHA)) {
            for (Map<?, ?> port : cha == null ? new ArrayList<Map<?, ?>>()
                : (List<Map<?, ?>>) cha.get(SJctrPortImageDataModel.KEY_PORT_CONDITION)) {
                if (Arrays.asList("2A", "1C").contains(port.get(SJctrPortImageDataModel.KEY_PORT_NAME))) {
                    ports.append(port.get(SJctrPortImageDataModel.KEY_PORT_NAME)).append(' ')
                        .append(port.get(SJctrPortImageDataModel.KEY_CONDITION)).append('\n');
                }
            }
        }
        SJctrDataObject summary = (SJctrDataObject) dkc.getData(SJctrDKCDataModel.KEY_SUMMARY);
        assertEquals("CL1-C Available (Not Connected) 12295\nCL2-A Available (Connected) 12289\n1C 12295\n2A 12289\n"
            + "connected 2, not connected 2, not available 0", ports + "connected "
            + summary.getData(SJctrPortConditionSummaryModel.KEY_NUM_OF_CONCT) + ", not connected "
            + summary.getData(SJctrPortConditionSummaryModel.KEY_NUM_OF_NOT_CONCT) + ", not available "
            + summary.getData(SJctrPortConditionSummaryModel.KEY_NUM_OF_NOT_AVAIL));
    }

    /**
     * Parity Groups collapsed and expanded as the client does (a SET of the row's expanded state): an expand listener
     * of the tree model hears the expansion once per child node, with the child's logical path.
     */
    @Test
    public void modelExpandListenersHearEachChild() throws Exception {
        SJctrAccordionTreeModel tree = (SJctrAccordionTreeModel) uc.getTopWindow().getDataObjectModel(SJctrTopWindowDC.COM_SUBSYSTEM);
        final List<String> heard = new ArrayList<String>();
        tree.addItemExpandListener(new SJctrItemExpandListener() {
            public void treeExpanded(SJctrItemExpandEvent<String> event) {
                heard.add(String.valueOf(event.getParameter()));
            }

            public void treeCollapsed(SJctrItemExpandEvent<String> event) {
            }
        });
        SJctrNestedListDataObject collapse = SJctrLoggedInServer.selected("SYSTEM\tPARITY_GROUPS");
        collapse.setRow().get(0).put(SJctrNestedListDataModel.KEY_EXPANDED, Boolean.FALSE);
        collapse.setRow().get(0).remove(SJctrNestedListDataModel.KEY_SELECTED);
        assertEquals("", server.errors(server.post(0, uc.getTopWindow().getuId(), SJctrRequestInterface.REQ_SET,
            SJctrLoggedInServer.one(SJctrTopWindowDC.COM_SUBSYSTEM, collapse)))
            + server.expandNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tPARITY_GROUPS"));
        assertEquals(Arrays.asList("SYSTEM\tPARITY_GROUPS\tPGINFO"), heard);
    }

    @Test
    public void administrationTreeOpensItsScreens() throws Exception {
        assertEquals("", openTree(SJctrTopWindowDC.COM_ADMIN, SJctrAdminTreeModel.TREE_DATA)
            + openChildNodes(SJctrTopWindowDC.COM_ADMIN, SJctrAdminTreeModel.TREE_DATA));
    }

    @Test
    public void performanceTreeOpensItsScreens() throws Exception {
        assertEquals("", openTree(SJctrTopWindowDC.COM_PERFORMANCE, SJctrPerformanceTreeModel.TREE_DATA));
    }

    /**
     * Column Settings on Logical Devices, opened and answered as the client does (the list's columns in order, the
     * dialog's boxes, OK): Capacity unticked, MP Blade ID ticked. The list the dialog redraws, the list after a refresh
     * and the list opened again from another node lack Capacity and show MP Blade ID with its cells. A sort chosen
     * on the list (LDEV ID, descending) stays after a refresh.
     */
    @Test
    public void columnSettingsAreKept() throws Exception {
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tLOGICAL_DEVICES"));
        SJctrDataController ldevs = server.shown().last();
        ArrayList<HashMap<String, Object>> order = new ArrayList<HashMap<String, Object>>();
        for (HashMap<String, Object> header : ((SJctrNestedListDataObject) table(ldevs).getData("COM_COLUMN_LIST")).listData()) {
            order.add(new HashMap<String, Object>(Collections.singletonMap(SJctrColumnSettingsDC.COL_INDEX, header.get("name"))));
        }
        SJctrTblDataObject open = new SJctrTblDataObject();
        open.setData("COM_COLUMN_SEQ_LIST", order);
        StringBuilder shown = new StringBuilder();
        SJctrColumnSettingsDC settings = server.opened(server.post(ldevs.getDisplayId(), ldevs.getuId(),
            SJctrRequestInterface.REQ_SET, SJctrLoggedInServer.one("COM_TABLE", open)), SJctrColumnSettingsDC.class, shown);
        ArrayList<HashMap<String, Object>> rows = table(settings).tableData();
        List<?> named = settings.getProxy().getCache(SJctrColumnSettingsData.class); // the column each row names
        for (int i = 0; i < rows.size(); i++) {
            String column = ((SJctrColumnSettingsData) named.get(i)).getFullPathKey();
            if (Arrays.asList("COM_COL_LDEVCAP", "COM_COL_MPPKG").contains(column)) {
                ((SJctrDataObject) rows.get(i).get(SJctrColumnSettingsDC.KEY_COL_CHECKBOX)).setData(
                    SJctrColumnSettingsDC.KEY_SELECTED, column.equals("COM_COL_MPPKG") ? 1 : 0);
            }
        }
        SJctrTblDataObject answer = new SJctrTblDataObject();
        answer.setData(SJctrColumnSettingsDC.KEY_TABLE_DATA, rows);
        shown.append(server.set(settings, answer, SJctrColumnSettingsDC.KEY_TABLE) + server.set(settings, SJctrLoggedInServer.on(),
            SJctrColumnSettingsDC.KEY_FOOTER, SJctrFooterDataModel.KEY_BUTTON_GROUP, SJctrFooterDataModel.Button.OK.getKey()));
        SJctrTblDataObject sort = new SJctrTblDataObject(); // the sort the client sets on the list's table
        sort.sortColumn("COM_COL_LDEVID");
        sort.sortOrder(true);
        shown.append(server.set(ldevs, sort, "COM_TABLE"));
        List<Object> sorted = server.column(ldevs, "COM_COL_LDEVID");
        shown.append(capacityAndBlade(ldevs)).append(server.refresh(ldevs)).append(capacityAndBlade(ldevs));
        assertEquals("00:02:30", sorted.get(0)); // the highest LDEV ID leads: descending
        assertEquals(sorted, server.column(ldevs, "COM_COL_LDEVID"));
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tPARITY_GROUPS")
            + server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tLOGICAL_DEVICES"));
        assertEquals("false N/A10, false N/A10, false N/A10, ", shown + capacityAndBlade(server.shown().last()));
    }

    /** A screen's table (COM_TABLE) as its GET answers it. */
    private static SJctrTblDataObject table(SJctrDataController dc) throws Exception {
        return (SJctrTblDataObject) server.post(dc.getDisplayId(), dc.getuId(), SJctrRequestInterface.REQ_GET, null).target()
            .getData("COM_TABLE");
    }

    /** Whether the Logical Devices list answers Capacity cells, and its first row's MP Blade ID. */
    private static String capacityAndBlade(SJctrDataController ldevs) throws Exception {
        return table(ldevs).tableData().get(0).containsKey("COM_COL_LDEVCAP") + " " + server.column(ldevs, "COM_COL_MPPKG").get(0) + ", ";
    }

    /**
     * The table menu of Parity Groups, chosen as the client does (a SET of the menu's row): 300 rows per page, TB, then
     * MB: one rows-per-page and one unit item stay ticked and the capacity cells follow the unit, also after a
     * refresh; a rows-per-page item the menu does not hold (50) changes nothing. (Parity Groups, as this class's
     * columnSettingsAreKept hides Capacity on Logical Devices.)
     */
    @Test
    public void tableMenuChoicesAreKept() throws Exception {
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tPARITY_GROUPS"));
        SJctrDataController pgs = server.shown().last();
        StringBuilder shown = new StringBuilder();
        for (String item : new String[] { "ROWS_PAGES\t300", "CAPACITY_UNIT\tTB", "CAPACITY_UNIT\tMB", "ROWS_PAGES\t50" }) {
            shown.append(server.set(pgs, SJctrLoggedInServer.selected(item), "COM_TABLE", "COM_TABLE_MENU")).append(menuAndCapacity(pgs));
        }
        assertEquals("ROWS_PAGES\t300 CAPACITY_UNIT\tGB 1676.73 N/A, ROWS_PAGES\t300 CAPACITY_UNIT\tTB 1.63 N/A, "
            + "ROWS_PAGES\t300 CAPACITY_UNIT\tMB 1716977.88 N/A, ROWS_PAGES\t300 CAPACITY_UNIT\tMB 1716977.88 N/A, "
            + "ROWS_PAGES\t300 CAPACITY_UNIT\tMB 1716977.88 N/A, ", shown + server.refresh(pgs) + menuAndCapacity(pgs));
    }

    /** The ticked items of a list's table menu and its first row's Total Capacity, as its GET answers them. */
    @SuppressWarnings("unchecked")
    private static String menuAndCapacity(SJctrDataController dc) throws Exception {
        SJctrTblDataObject table = table(dc);
        StringBuilder shown = new StringBuilder();
        for (HashMap<String, Object> group : ((SJctrNestedListDataObject) table.getData("COM_TABLE_MENU")).listData()) {
            for (HashMap<String, Object> item : (List<HashMap<String, Object>>) group.get(SJctrNestedListDataModel.KEY_CHILDREN)) {
                if (Boolean.TRUE.equals(item.get(SJctrNestedListDataModel.KEY_SELECTED))) {
                    shown.append(item.get(SJctrNestedListDataModel.KEY_NAME)).append(' ');
                }
            }
        }
        return shown.append(table.tableData().get(0).get("COM_COL_TOTAL_CAP")).append(", ").toString();
    }

    /** The top window's polling GET rereads only the polled models: the subsystem info its launch menu reads stays. */
    @Test
    public void pollingKeepsTheSubsystemInfoOfTheLaunchMenu() throws Exception {
        SJctrTopWindowDC top = uc.getTopWindow();
        SJctrDataObject target = new SJctrDataObject();
        target.setData(SJctrTopWindowDC.COM_ALERT, new SJctrDataObject());
        assertEquals("", server.errors(server.post(top.getDisplayId(), top.getuId(), SJctrRequestInterface.REQ_GET, target)));
        assertNotNull(top.getModelData(SJmoGetSubsystemInfo.class));
    }

    /**
     * Edit Storage System from the storage system's screen (its node selected): a blank name is refused by the page;
     * a name, contact and location given complete, and the screen read after a refresh shows them.
     */
    @Test
    public void storageSystemDetailsAreEdited() throws Exception {
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM"));
        SJctrDataController info = server.shown().views.stream().filter(v -> v instanceof SJctrInformationDC).findFirst().get();
        SJctrWizardWindowDC wizard = server.wizard(info, SJctrInformationDC.KEY_ACTION_MENU2, "ACT_EDITSUBSYSTEM");
        SJctrDataController page = wizard.getNowWizardDataController();
        assertEquals("", edit(page, "COM_NAMEINF", "COM_NAME_TEXTBOX", " "));
        assertTrue(server.press(wizard, SJctrFooterDataModel.Button.FINISH).startsWith(" error"));
        assertEquals("", edit(page, "COM_NAMEINF", "COM_NAME_TEXTBOX", "array-b")
            + edit(page, "COM_CONTACTINF", "COM_CONTACT_TEXTBOX", "storage team")
            + edit(page, "COM_LOCATIONINF", "COM_LOCATION_TEXTBOX", "room 2") + server.finishAndApply(wizard)
            + server.refresh(info));
        SJctrDataObject shown = server.post(info.getDisplayId(), info.getuId(), SJctrRequestInterface.REQ_GET, null)
            .target();
        SJctrDataObject hardware = (SJctrDataObject) shown.getData(SJctrInformationDC.KEY_HARDWARE);
        assertEquals("array-b storage team room 2", hardware.getData(SJctrInformationHardwaresSummaryModel.KEY_NAME) + " "
            + hardware.getData(SJctrInformationHardwaresSummaryModel.KEY_CONTACT) + " "
            + hardware.getData(SJctrInformationHardwaresSummaryModel.KEY_LOCATION));
    }

    /** Ticks a field of the Edit Storage System page and types its value. */
    private static String edit(SJctrDataController page, String field, String textBox, String value) throws Exception {
        return server.set(page, SJctrLoggedInServer.on(), field, "COM_CHECKBOX")
            + server.set(page, SJctrLoggedInServer.text(value), field, textBox);
    }
}
