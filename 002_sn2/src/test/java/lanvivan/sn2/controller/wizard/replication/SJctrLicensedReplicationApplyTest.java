package lanvivan.sn2.controller.wizard.replication;

import static org.junit.Assert.assertEquals;
import static lanvivan.sn2.controller.wizard.replication.SJctrLocalReplicationApplyTest.open;
import static lanvivan.sn2.controller.wizard.replication.SJctrLocalReplicationApplyTest.rows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

import lanvivan.sn2.controller.SJctrLoggedInServer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrRequestInterface;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;
import lanvivan.sn2.controller.com.data.SJctrTblDataObject;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.topwindow.replication.SJctrReplicaTabDC;
import lanvivan.sn2.controller.topwindow.replication.replicaldevs.SJctrReplicaLdevsDC;
import lanvivan.sn2.controller.topwindow.replication.connections.SJctrRemoteConnectionsTabDC;
import lanvivan.sn2.controller.topwindow.replication.connections.to.SJctrRemoteConnectionsToDC;
import lanvivan.sn2.controller.topwindow.replication.remote.SJctrRemoteReplicationTabDC;
import lanvivan.sn2.controller.topwindow.replication.journals.SJctrJournalsJnlsTabDC;
import lanvivan.sn2.controller.topwindow.replication.journals.journals.SJctrJournalsJnlsDC;
import lanvivan.sn2.controller.topwindow.replication.remote.tcpairs.SJctrRemoteReplicationTcPairsDC;
import lanvivan.sn2.controller.topwindow.replication.remote.hapairs.SJctrRemoteReplicationHaPairsDC;
import lanvivan.sn2.controller.topwindow.replication.remote.hactgs.SJctrHaCtgsDC;
import lanvivan.sn2.controller.topwindow.replication.remote.urpairs.SJctrRemoteReplicationUrPairsDC;
import lanvivan.sn2.controller.topwindow.replication.connections.quorumdisks.SJctrRemoteConnQuorumDisksDC;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.controller.topwindow.replication.local.SJctrLocalReplicationTabDC;
import lanvivan.sn2.controller.topwindow.replication.local.pairs.SJctrLocalReplicationPairsDC;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.replication.remote.viewremoteconnprops.SJctrViewRemoteConnPropsDC;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgInfo;

/**
 * The jobs behind a program product's licence, from the client's requests, on a storage system reporting the
 * products installed: ShadowImage (HOMRCF) Create Pairs makes two pairs (its confirm page shows the volumes' LU paths)
 * and a further one, then opens with no volume left to pair (its Thin Image kind with none from the start); Split, Resync
 * and Suspend Pairs take a pair through their states; Edit Monitoring Switch (Performance Monitor) turns the monitoring off, Edit
 * Monitoring CUs takes a CU out of the monitored ones, Add New Monitored WWNs adds WWNs and Edit Monitored WWNs
 * takes one out, Edit WWNs renames one; over a remote connection, a TrueCopy pair is created, split and
 * resynced, and a global-active device pair created; Create Journals makes a journal, and a Universal Replicator
 * pair (of the first LU) is created on it, then split and resynced; each remote pairs list shows its new pair's local
 * LU path (port, host group, LUN); Edit Remote Replica Options keeps the TrueCopy maximum initial copy activities; Suspend
 * and Resync Consistency Groups take a GAD consistency group to PSUS and back to PAIR. Each runs to a completed task
 * and the next read after a refresh shows it.
 */
public class SJctrLicensedReplicationApplyTest {

    /**
     * An HM800 system of the H model (60): Edit Monitoring CUs is offered on no other model of it. LDEV 00:01 (the GAD
     * pair's P-VOL) gets a second LU path, as 00:00 (the TC and UR pairs') has; the GAD pairs are in consistency group 3.
     * LDEV 00:4B, of 00:00's capacity, has an LU path (LUN 0004 of linux-hosts): a further ShadowImage S-VOL of 00:00.
     */
    @ClassRule
    public static SJctrLoggedInServer server = SJctrLoggedInServer.atMaintenanceTerminal()
        .withDeviceSettings("system.modelCode=M860\nlun.1.0.1=00:01\nlun.0.1.2=00:02\nlun.0.1.3=00:03\nldev.0013.pg=1-2\nldev.0013.blocks=20971520\nremotecopy.haCtg=3"
            + "\nldev.004B.pg=1-2\nldev.004B.blocks=20971520\nlun.0.1.4=00:4B")
        .withLicence(SJctrLicenseContainer.PPID_HOMRCF, SJctrLicenseContainer.PPID_DSS, SJctrLicenseContainer.PPID_MONITOR,
            SJctrLicenseContainer.PPID_HRC, SJctrLicenseContainer.PPID_GAD, SJctrLicenseContainer.PPID_HUR, SJctrLicenseContainer.PPID_HORC).openingTopWindow();

    private static SJctrDataController localPairs() throws Exception {
        return open(server, SJctrLocalReplicationTabDC.class, SJctrLocalReplicationPairsDC.class);
    }

    /** A SET value of a screen's table: the rows (of its page, as a GET shows them) of these LDEVs selected. */
    private static SJctrTblDataObject ldevRows(SJctrDataController page, String table, String... ldevIds) throws Exception {
        return rowsOf(page, table, "COM_COL_LC_LDEVID", ldevIds);
    }

    /** A SET value of a screen's table: the rows (of its page, as a GET shows them) with these values (or link labels) in a column. */
    private static SJctrTblDataObject rowsOf(SJctrDataController page, String table, String column, String... ldevIds) throws Exception {
        SJctrTblDataObject t = (SJctrTblDataObject) server.post(page.getDisplayId(), page.getuId(),
            SJctrRequestInterface.REQ_GET, null).target().getData(table);
        List<Integer> rows = new ArrayList<Integer>();
        for (int i = 0; i < t.tableData().size(); i++) {
            Object cell = t.tableData().get(i).get(column);
            // a link's cell (an ID opening its screen) shows its label
            if (Arrays.asList(ldevIds).contains(cell instanceof SJctrDataObject ? ((SJctrDataObject) cell).getData("label") : cell)) {
                rows.add(i);
            }
        }
        assertEquals(ldevIds.length, rows.size());
        SJctrTblDataObject sel = new SJctrTblDataObject();
        sel.selRowPage(new ArrayList<Integer>(rows));
        return sel;
    }

    /**
     * Create Pairs makes three pairs and checks the refusals beside them: copy type 3 finds no P-VOL (106127), no Thin
     * Image virtual volume here being an S-VOL of its pairs without cascade; the default copy type makes two pairs in
     * one task (the confirm page shows their LU paths), then a third, 00:00:00 -> 00:00:4B, each read back after a
     * refresh. Then no volume with an LU path has a free one of its capacity: Create Pairs still opens and Next asks for S-VOLs (106127).
     */
    @Test
    public void createPairsMakesThreePairsAndRefusesThinImageAndNoFreeSvol() throws Exception {
        SJctrDataController view = localPairs();
        assertEquals(1, rows(view, "COM_TABLE"));
        SJctrWizardWindowDC ti = server.wizard(view, "COM_ACTION_MENU", "ACT_CREATEPAIRS");
        assertEquals(" error 20922-106127", server.set(ti.getNowWizardDataController(), SJctrLoggedInServer.selected("3"), "COM_COPYTYPE")
            + server.press(ti, SJctrFooterDataModel.Button.NEXT));
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_CREATEPAIRS");
        assertEquals("", server.press(wizard, SJctrFooterDataModel.Button.NEXT));
        SJctrDataController page = wizard.getNowWizardDataController();
        assertEquals("", server.set(page, ldevRows(page, "COM_TABLE", "00:00:00", "00:00:20"), "COM_TABLE"));
        assertEquals("", server.press(wizard, SJctrFooterDataModel.Button.NEXT));
        page = wizard.getNowWizardDataController();
        // one S-VOL more than the two P-VOLs need is refused and leaves both P-VOLs free for the two
        assertEquals(" error 20922-106128", server.set(page, ldevRows(page, "COM_SVOL_TABLE", "00:00:01", "00:00:21", "00:00:4B"), "COM_SVOL_TABLE")
            + server.set(page, SJctrLoggedInServer.on(), "COM_ADD"));
        assertEquals("", server.set(page, ldevRows(page, "COM_SVOL_TABLE", "00:00:01", "00:00:21"), "COM_SVOL_TABLE") + server.set(page, SJctrLoggedInServer.on(), "COM_ADD"));
        assertEquals("", server.press(wizard, SJctrFooterDataModel.Button.FINISH));
        SJctrDataController confirm = wizard.getNowWizardDataController();
        SJctrRelatedDispDataObject child = (SJctrRelatedDispDataObject) ((List<?>) server.post(confirm.getDisplayId(),
            confirm.getuId(), SJctrRequestInterface.REQ_GET, null).target().getData("COM_CHILD")).get(0);
        // the confirm row of 00:00:00 -> 00:00:01 shows each volume's LU path (port, host group, LUN)
        String paths = "";
        for (HashMap<String, Object> row : ((SJctrTblDataObject) server.post(child.dispId(), child.uId(),
            SJctrRequestInterface.REQ_GET, null).target().getData("COM_TABLE")).tableData()) {
            for (String col : "PVOL\tPVOL_PTNAME PVOL\tHG_NAME_ISCSI_TARGET_ALIAS PVOL\tPVOL_LUN_ID SVOL\tSVOL_PTNAME SVOL\tHG_NAME_ISCSI_TARGET_ALIAS SVOL\tSVOL_LUN_ID".split(" ")) {
                paths += "00:00:00".equals(row.get("COM_COL_PVOL\tCOM_COL_PVOL_LDEVID")) ? " " + row.get(("COM_COL_" + col).replace("\t", "\tCOM_COL_")) : "";
            }
        }
        assertEquals(" CL1-A linux-hosts 0000 CL1-A linux-hosts 0001", paths);
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("", server.refresh(view));
        assertEquals(3, rows(localPairs(), "COM_TABLE"));

        wizard = server.wizard(localPairs(), "COM_ACTION_MENU", "ACT_CREATEPAIRS");
        assertEquals("", server.press(wizard, SJctrFooterDataModel.Button.NEXT));
        page = wizard.getNowWizardDataController();
        assertEquals("", server.set(page, ldevRows(page, "COM_TABLE", "00:00:00"), "COM_TABLE")
            + server.press(wizard, SJctrFooterDataModel.Button.NEXT));
        page = wizard.getNowWizardDataController();
        assertEquals("", server.set(page, ldevRows(page, "COM_SVOL_TABLE", "00:00:4B"), "COM_SVOL_TABLE")
            + server.set(page, SJctrLoggedInServer.on(), "COM_ADD") + server.finishAndApply(wizard));
        assertEquals("", server.refresh(view));
        view = localPairs();
        assertEquals(4, rows(view, "COM_TABLE"));
        rowsOf(view, "COM_TABLE", "COM_COL_SVOL\tCOM_COL_SVOL_LDEVID", "00:00:4B");
        assertEquals(" error 20922-106127", server.press(server.wizard(view, "COM_ACTION_MENU", "ACT_CREATEPAIRS"),
            SJctrFooterDataModel.Button.NEXT));
    }

    /** The status of the local pair of this S-VOL as the pairs list reads it. */
    private static int pairStatus(int svol) throws Exception {
        for (Object row : ((SJctrTableDataModel) localPairs().getDataObjectModel("COM_TABLE")).getAllRowData()) {
            if (((SJmoLocalReplicationPairVolInfo) row).getIndex() == svol) {
                return ((SJmoLocalReplicationPairVolInfo) row).getSPairStatus();
            }
        }
        return -1;
    }

    /** Split, then Resync, then Suspend Pairs take the configuration's pair of S-VOL 00:03 to PSUS, PAIR and PSUE. */
    @Test
    public void splitResyncAndSuspendPairs() throws Exception {
        for (String[] step : new String[][] { { "ACT_SPLITPAIRS", "48" }, { "ACT_RESYNCPAIRS", "32" }, { "ACT_SUSPENDPAIRS", "80" } }) {
            SJctrDataController view = localPairs();
            assertEquals("", server.set(view, rowsOf(view, "COM_TABLE", "COM_COL_SVOL\tCOM_COL_SVOL_LDEVID", "00:00:03"), "COM_TABLE"));
            assertEquals(step[0], "", server.finishAndApply(server.wizard(view, "COM_ACTION_MENU", step[0])));
            assertEquals("", server.refresh(view));
            assertEquals(step[0], Integer.parseInt(step[1]), pairStatus(3));
        }
    }

    /** The monitoring switch as the Edit Monitoring Switch wizard opened from the monitoring CUs shows it. */
    private static SJctrWizardWindowDC editMonitoringSwitch(boolean[] on) throws Exception {
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_PERFORMANCE, "PERFORMANCE\tMONITORING_CUS"));
        SJctrDataController view = server.shown().last();
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU2", "ACT_MONEDITSWITCH");
        on[0] = ((SJctrRadioButtonGroupDataModel) ((SJctrDataObjectModel<?>) wizard.getNowWizardDataController()
            .getDataObjectModel("COM_MON_OPTION")).getDataModel("COM_MONITORING_SWITCH")).isSelect("COM_ENABLE");
        return wizard;
    }

    @Test
    public void editMonitoringSwitchTurnsMonitoringOff() throws Exception {
        boolean[] on = new boolean[1];
        SJctrWizardWindowDC wizard = editMonitoringSwitch(on);
        assertEquals(true, on[0]);
        assertEquals("", server.set(wizard.getNowWizardDataController(), SJctrLoggedInServer.on(),
            "COM_MON_OPTION", "COM_MONITORING_SWITCH", "COM_DISABLE"));
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("", server.refresh(server.shown().last()));
        editMonitoringSwitch(on);
        assertEquals(false, on[0]);
    }

    private static SJctrDataController monitoringCus() throws Exception {
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_PERFORMANCE, "PERFORMANCE\tMONITORING_CUS"));
        return server.shown().last();
    }

    @Test
    public void editMonitoringCusRemovesACu() throws Exception {
        SJctrDataController view = monitoringCus();
        int before = rows(view, "COM_TABLE");
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_MONEDITCU");
        SJctrDataController page = wizard.getNowWizardDataController();
        assertEquals("", server.set(page, SJctrLoggedInServer.tableRow(0), "COM_TABLE_MON_CUS")
            + server.set(page, SJctrLoggedInServer.on(), "COM_REMOVE"));
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("", server.refresh(view));
        assertEquals(before - 1, rows(monitoringCus(), "COM_TABLE"));
    }

    private static SJctrDataController monitoringWwns() throws Exception {
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_PERFORMANCE, "PERFORMANCE\tMONITORING_WWNS"));
        return server.shown().last();
    }

    /**
     * Add New Monitored WWNs adds two WWNs, on the first two ports: the list read after a refresh shows them; Edit
     * Monitored WWNs then takes one out.
     */
    @Test
    public void addNewMonitoredWwnsListsThem() throws Exception {
        SJctrDataController view = monitoringWwns();
        int before = rows(view, "COM_TABLE");
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_MONADDWWN");
        SJctrDataController page = wizard.getNowWizardDataController();
        for (int i = 0; i < 2; i++) {
            assertEquals("", server.set(page, SJctrLoggedInServer.text("50060e80000000a" + i), "COM_HBA_WWN_INF")
                + server.set(page, SJctrLoggedInServer.text("monitored-" + i), "COM_WWN_NAME_INF")
                + server.set(page, SJctrLoggedInServer.tableRow(i), "COM_TABLE_PORTS")
                + server.set(page, SJctrLoggedInServer.on(), "COM_ADD"));
        }
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("", server.refresh(view));
        assertEquals(before + 2, rows(view = monitoringWwns(), "COM_TABLE"));
        // Edit Monitored WWNs takes the first monitored one out: the list then shows one of them
        wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_MONEDITMONWWN");
        page = wizard.getNowWizardDataController();
        assertEquals("", server.set(page, SJctrLoggedInServer.tableRow(0), "COM_TABLE_MON_WWNS")
            + server.set(page, SJctrLoggedInServer.on(), "COM_REMOVE") + server.finishAndApply(wizard));
        assertEquals("", server.refresh(view));
        assertEquals(before + 1, rows(view = monitoringWwns(), "COM_TABLE"));
        // Edit WWNs renames the first monitored WWN: its own nickname is refused by the page (105228); a new one runs
        // to a completed task, and the list read after a refresh shows the WWN under it
        String name = (String) monitoredRow(view).get("COM_COL_WWN_NAME");
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(0), "COM_TABLE"));
        wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_MONEDITWWN");
        page = wizard.getNowWizardDataController();
        assertEquals("", server.set(page, SJctrLoggedInServer.on(), "COM_WWN_NAME_TITLE", "COM_CHECKBOX")
            + server.set(page, SJctrLoggedInServer.text(name), "COM_WWN_NAME_INF"));
        assertEquals(true, server.press(wizard, SJctrFooterDataModel.Button.FINISH).contains("105228"));
        assertEquals("", server.set(page, SJctrLoggedInServer.text("renamed-hba"), "COM_WWN_NAME_INF")
            + server.finishAndApply(wizard));
        assertEquals("", server.refresh(view));
        Map<String, Object> renamed = monitoredRow(monitoringWwns());
        assertEquals("renamed-hba", renamed.get("COM_COL_WWN_NAME"));
        assertEquals(true, name.length() > 0 && !name.equals(renamed.get("COM_COL_WWN_NAME")));
    }

    /** The first row of the monitored WWNs list, as its GET shows it. */
    private static Map<String, Object> monitoredRow(SJctrDataController view) throws Exception {
        return ((SJctrTblDataObject) server.post(view.getDisplayId(), view.getuId(), SJctrRequestInterface.REQ_GET, null)
            .target().getData("COM_TABLE")).tableData().get(0);
    }

    private static SJctrDataController tcPairs() throws Exception {
        return open(server, SJctrRemoteReplicationTabDC.class, SJctrRemoteReplicationTcPairsDC.class);
    }

    /** Add Remote Connection (before the tests) to the remote storage system 410002, with a quorum-less quorum disk for it. */
    @BeforeClass
    public static void connect() throws Exception {
        SJctrDataController connections = open(server, SJctrRemoteConnectionsTabDC.class, SJctrRemoteConnectionsToDC.class);
        SJctrWizardWindowDC wizard = server.wizard(connections, "COM_ACTION_MENU", "ACT_ADD_REMOTE_CONN");
        assertEquals("", server.set(wizard.getNowWizardDataController(), SJctrLoggedInServer.text("410002"),
            "COM_REMOTE_STORAGE_SYS_PANEL", "COM_REMOTE_SERIAL_NO"));
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("", server.refresh(connections));
        SJctrDataController quorums = open(server, SJctrRemoteConnectionsTabDC.class, SJctrRemoteConnQuorumDisksDC.class);
        wizard = server.wizard(quorums, "COM_ACTION_MENU", "ACT_ADD_QUORUM_DISKS");
        assertEquals("", server.set(wizard.getNowWizardDataController(), SJctrLoggedInServer.on(), "COM_QUORUM_LESS")
            + server.set(wizard.getNowWizardDataController(), SJctrLoggedInServer.on(), "COM_ADD"));
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("", server.refresh(quorums));
    }

    /**
     * Creates a pair of an available LU (the row given) with the remote system's LU through a remote pairs list's menu
     * row; the list then shows the local port, host group and LUN of the P-VOL's first LU path and the remote port.
     */
    private static void createRemotePair(SJctrDataController view, String row, int lu, String luPath) throws Exception {
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", row);
        SJctrDataController page = wizard.getNowWizardDataController();
        assertEquals("", server.set(page, SJctrLoggedInServer.tableRow(lu), "COM_AVAILABLE_PVOL_TABLE")
            + server.set(page, SJctrLoggedInServer.on(), "COM_ADD"));
        assertEquals(row, "", server.finishAndApply(wizard));
        assertEquals("", server.refresh(view));
        Map<String, Object> pair = ((SJctrTblDataObject) server.post(view.getDisplayId(), view.getuId(),
            SJctrRequestInterface.REQ_GET, null).target().getData("COM_TABLE")).tableData().get(0);
        assertEquals(row, luPath, pair.get("COM_COL_LOCAL\tCOM_COL_LOCAL_PTNAME") + " " + pair.get("COM_COL_LOCAL\tCOM_COL_LOCAL_HGNAME")
            + " " + pair.get("COM_COL_LOCAL\tCOM_COL_LOCAL_LUN_ID") + " " + pair.get("COM_COL_REMOTE\tCOM_COL_REMOTE_PTNAME"));
    }

    /** Create TC Pairs makes a pair of the first available LU with the remote system's LU; Split (PSUS), then Resync (PAIR) it. */
    @Test
    public void createSplitAndResyncTcPair() throws Exception {
        SJctrDataController view = tcPairs();
        assertEquals(0, rows(view, "COM_TABLE"));
        createRemotePair(view, "ACT_CREATE_TC_PAIR", 0, "CL1-A linux-hosts 0000 CL1-A");
        assertEquals(1, rows(tcPairs(), "COM_TABLE"));
        for (String[] step : new String[][] { { "ACT_RC_SPLITPAIRS", "3" }, { "ACT_RC_RESYNCPAIRS", "2" } }) {
            view = tcPairs();
            assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(0), "COM_TABLE"));
            assertEquals(step[0], "", server.finishAndApply(server.wizard(view, "COM_ACTION_MENU", step[0])));
            assertEquals("", server.refresh(view));
            SJmoTrueCopyPairVolInfo pair = (SJmoTrueCopyPairVolInfo)
                ((SJctrTableDataModel) tcPairs().getDataObjectModel("COM_TABLE")).getAllRowData().get(0);
            assertEquals(step[0], Integer.parseInt(step[1]), pair.getIPairStatus());
        }
    }

    /** The row of a remote pairs list (as a GET shows it) whose local LUN is the one given. */
    private static Map<String, Object> pairOf(SJctrDataController view, String lun) throws Exception {
        for (Map<String, Object> row : ((SJctrTblDataObject) server.post(view.getDisplayId(), view.getuId(),
            SJctrRequestInterface.REQ_GET, null).target().getData("COM_TABLE")).tableData()) {
            if (lun.equals(row.get("COM_COL_LOCAL\tCOM_COL_LOCAL_LUN_ID"))) {
                return row;
            }
        }
        return null;
    }

    /**
     * Create TC Pairs makes pairs of the LUs of 00:02 and 00:03 with the remote LUs from CL1-B LUN 0002 on: the list
     * shows each with its own remote port and LUN; Delete Pairs then takes both off the device.
     */
    @Test
    public void createTcPairsToTwoRemoteLusAndDeleteThem() throws Exception {
        SJctrDataController view = tcPairs();
        int before = rows(view, "COM_TABLE");
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_CREATE_TC_PAIR");
        SJctrDataController page = wizard.getNowWizardDataController();
        assertEquals("", server.set(page, SJctrLoggedInServer.selected("1"), "COM_SECONDARY_VOL_SELECTION", "COM_PORT_ID")
            + server.set(page, SJctrLoggedInServer.selected("2"), "COM_SECONDARY_VOL_SELECTION", "COM_LUN_ID")
            + server.set(page, rowsOf(page, "COM_AVAILABLE_PVOL_TABLE", "COM_COL_LDEVID", "00:00:02", "00:00:03"), "COM_AVAILABLE_PVOL_TABLE")
            + server.set(page, SJctrLoggedInServer.on(), "COM_ADD"));
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("", server.refresh(view));
        view = tcPairs();
        assertEquals(before + 2, rows(view, "COM_TABLE"));
        for (String[] lu : new String[][] { { "0002", "CL1-B 0002" }, { "0003", "CL1-B 0003" } }) {
            Map<String, Object> pair = pairOf(view, lu[0]);
            assertEquals(lu[0], lu[1], pair.get("COM_COL_REMOTE\tCOM_COL_REMOTE_PTNAME") + " " + pair.get("COM_COL_REMOTE\tCOM_COL_REMOTE_LUN_ID"));
        }
        assertEquals("", server.set(view, rowsOf(view, "COM_TABLE", "COM_COL_LOCAL\tCOM_COL_LOCAL_LUN_ID", "0002", "0003"), "COM_TABLE"));
        assertEquals("", server.finishAndApply(server.wizard(view, "COM_ACTION_MENU", "ACT_RC_DELETEPAIRS")));
        assertEquals("", server.refresh(view));
        view = tcPairs();
        assertEquals(before, rows(view, "COM_TABLE"));
        assertEquals(null, pairOf(view, "0002"));
    }

    private static SJctrDataController haPairs() throws Exception {
        return open(server, SJctrRemoteReplicationTabDC.class, SJctrRemoteReplicationHaPairsDC.class);
    }

    private static SJctrDataController urPairs() throws Exception {
        return open(server, SJctrRemoteReplicationTabDC.class, SJctrRemoteReplicationUrPairsDC.class);
    }

    /** Runs a remote pairs list's menu row on its row of the local LUN given; the list is refreshed. */
    private static void onPair(SJctrDataController view, String lun, String row) throws Exception {
        assertEquals("", server.set(view, rowsOf(view, "COM_TABLE", "COM_COL_LOCAL\tCOM_COL_LOCAL_LUN_ID", lun), "COM_TABLE"));
        assertEquals(row, "", server.finishAndApply(server.wizard(view, "COM_ACTION_MENU", row)));
        assertEquals("", server.refresh(view));
    }

    /**
     * Creates a pair of the LU of LUN 0002 (host group linux-hosts) with the remote LU CL1-B LUN 0005 through a remote pairs
     * list's menu row (a UR pair on the master journal given, if one is).
     */
    private static void createPairOfLun2(SJctrDataController view, String row, String... journal) throws Exception {
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", row);
        SJctrDataController page = wizard.getNowWizardDataController();
        for (String jnl : journal) {
            assertEquals("", server.set(page, SJctrLoggedInServer.selected(jnl), "COM_MIRROR_SELECTION", "COM_MASTER_JOURNAL"));
        }
        assertEquals("", server.set(page, SJctrLoggedInServer.selected("1"), "COM_SECONDARY_VOL_SELECTION", "COM_PORT_ID")
            + server.set(page, SJctrLoggedInServer.selected("5"), "COM_SECONDARY_VOL_SELECTION", "COM_LUN_ID")
            + server.set(page, rowsOf(page, "COM_AVAILABLE_PVOL_TABLE", "COM_COL_LDEVID", "00:00:02"), "COM_AVAILABLE_PVOL_TABLE")
            + server.set(page, SJctrLoggedInServer.on(), "COM_ADD"));
        assertEquals(row, "", server.finishAndApply(wizard));
        assertEquals("", server.refresh(view));
    }

    /**
     * A GAD pair of 00:02 is suspended (PSUS), resynced (PAIR) and deleted; journal 005 is made of LDEV 00:13 and a
     * UR pair of 00:02 made on the journal first listed is deleted, then journal 005: each list then shows the change.
     */
    @Test
    public void suspendResyncAndDeleteRemotePairsAndJournal() throws Exception {
        SJctrDataController view = haPairs();
        int before = rows(view, "COM_TABLE");
        createPairOfLun2(view, "ACT_CREATE_HA_PAIR");
        assertEquals(before + 1, rows(haPairs(), "COM_TABLE"));
        for (String[] step : new String[][] { { "ACT_RC_SUSPEND_HA_PAIRS", "3" }, { "ACT_RC_RESYNCPAIRS", "2" } }) {
            onPair(haPairs(), "0002", step[0]);
            int status = -1;
            for (Object pair : ((SJctrTableDataModel) haPairs().getDataObjectModel("COM_TABLE")).getAllRowData()) {
                status = ((SJmoHAPairVolInfo) pair).getPairLU().getILUN() == 5 ? ((SJmoHAPairVolInfo) pair).getIPairStatus() : status;
            }
            assertEquals(step[0], Integer.parseInt(step[1]), status);
        }
        onPair(haPairs(), "0002", "ACT_RC_DELETEPAIRS");
        assertEquals(before, rows(haPairs(), "COM_TABLE"));
        assertEquals(null, pairOf(haPairs(), "0002"));

        view = journals();
        int journals = rows(view, "COM_TABLE");
        createJournalOf0013(view, "5");
        assertEquals(journals + 1, rows(journals(), "COM_TABLE"));
        view = urPairs();
        before = rows(view, "COM_TABLE");
        createPairOfLun2(view, "ACT_CREATE_UR_PAIR");
        assertEquals(before + 1, rows(urPairs(), "COM_TABLE"));
        onPair(urPairs(), "0002", "ACT_RC_DELETEPAIRS");
        assertEquals(before, rows(urPairs(), "COM_TABLE"));
        assertEquals(null, pairOf(urPairs(), "0002"));
        view = journals();
        assertEquals("", server.set(view, rowsOf(view, "COM_TABLE", "COM_COL_JNL_ID", "005"), "COM_TABLE"));
        assertEquals("", server.finishAndApply(server.wizard(view, "COM_ACTION_MENU", "ACT_DELETE_JOURNALS")));
        assertEquals("", server.refresh(view));
        assertEquals(journals, rows(journals(), "COM_TABLE"));
    }

    /**
     * Create GAD Pairs makes a pair of the second available LU (the first may be the TC pair's) with the remote system's
     * LU and its quorum disk; the pair is then deleted (a GAD P-VOL can't be made a ShadowImage S-VOL, as Create Pairs'
     * case makes 00:01).
     */
    @Test
    public void createGadPair() throws Exception {
        SJctrDataController view = open(server, SJctrRemoteReplicationTabDC.class, SJctrRemoteReplicationHaPairsDC.class);
        assertEquals(0, rows(view, "COM_TABLE"));
        createRemotePair(view, "ACT_CREATE_HA_PAIR", 1, "CL1-A linux-hosts 0001 CL1-A");
        assertEquals(1, rows(open(server, SJctrRemoteReplicationTabDC.class, SJctrRemoteReplicationHaPairsDC.class), "COM_TABLE"));
        onPair(haPairs(), "0001", "ACT_RC_DELETEPAIRS");
    }

    private static SJctrDataController journals() throws Exception {
        return open(server, SJctrJournalsJnlsTabDC.class, SJctrJournalsJnlsDC.class);
    }

    /** Create Journals on the Journals list: journal {@code id} of LDEV 00:00:13; the list is refreshed. */
    private static void createJournalOf0013(SJctrDataController view, String id) throws Exception {
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_CREATE_JOURNALS");
        SJctrDataController page = wizard.getNowWizardDataController();
        assertEquals("", server.set(page, SJctrLoggedInServer.selected(id), "COM_JOURNAL_ID")
            + server.set(page, rowsOf(page, "COM_AVAILABLE_LDEV_TABLE", "COM_COL_LDEVID", "00:00:13"), "COM_AVAILABLE_LDEV_TABLE")
            + server.set(page, SJctrLoggedInServer.on(), "COM_ADD") + server.set(page, SJctrLoggedInServer.on(), "COM_ADD_JOURNAL"));
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("", server.refresh(view));
    }

    /**
     * With journal 006 (of LDEV 00:13) selected on the Journals list, each row of its menu the client can select opens
     * its wizard, or its export, without error, but Release MF Command Devices, refused (206042) as the storage system
     * holds no mainframe command device. The journal is then deleted.
     */
    @Test
    public void journalsListRowsOpenOnAJournal() throws Exception {
        SJctrDataController view = journals();
        createJournalOf0013(view, "6");
        view = journals();
        assertEquals("", server.set(view, rowsOf(view, "COM_TABLE", "COM_COL_JNL_ID", "006"), "COM_TABLE"));
        StringBuilder refused = new StringBuilder();
        SJctrActionMenuModel menu = (SJctrActionMenuModel) view.getDataObjectModel("COM_ACTION_MENU");
        for (Map.Entry<String, HashMap<String, Object>> row : new ArrayList<Map.Entry<String, HashMap<String, Object>>>(menu.getItemMap().entrySet())) {
            if (!Boolean.TRUE.equals(row.getValue().get("enabled"))) {
                continue;
            }
            SJctrRequestDataObject res = server.post(view.getDisplayId(), view.getuId(), SJctrRequestInterface.REQ_SET,
                SJctrLoggedInServer.one("COM_ACTION_MENU", SJctrLoggedInServer.selected(row.getKey())));
            String err = server.errors(res);
            for (SJctrRelatedDispDataObject r : res.update()) {
                SJctrDataController opened = server.uc().getDataController(r.uId());
                if (r.status() == SJctrRelatedDispDataObject.STATUS_NEW && opened instanceof SJctrWizardWindowDC) {
                    err += server.get(r) + server.page((SJctrWizardWindowDC) opened);
                    server.uc().removeRelatedDispData(r.uId());
                }
            }
            refused.append(err.isEmpty() ? "" : row.getKey() + err + ";");
        }
        assertEquals("ACT_RELEASE_MF_COM_DEVS error 21022-206042;", refused.toString());
        assertEquals("", server.finishAndApply(server.wizard(view, "COM_ACTION_MENU", "ACT_DELETE_JOURNALS")));
        assertEquals("", server.refresh(view));
    }

    /** Create Journals makes journal 000 of the free LDEV 00:12; a UR pair of an available LU then joins it with the remote system; Split (PSUS), then Resync (PAIR) it. */
    @Test
    public void createJournalAndUrPair() throws Exception {
        SJctrDataController view = journals();
        assertEquals(0, rows(view, "COM_TABLE"));
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_CREATE_JOURNALS");
        SJctrDataController page = wizard.getNowWizardDataController();
        assertEquals("", server.set(page, rowsOf(page, "COM_AVAILABLE_LDEV_TABLE", "COM_COL_LDEVID", "00:00:12"), "COM_AVAILABLE_LDEV_TABLE")
            + server.set(page, SJctrLoggedInServer.on(), "COM_ADD") + server.set(page, SJctrLoggedInServer.on(), "COM_ADD_JOURNAL"));
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("", server.refresh(view));
        assertEquals(1, rows(journals(), "COM_TABLE"));
        view = open(server, SJctrRemoteReplicationTabDC.class, SJctrRemoteReplicationUrPairsDC.class);
        assertEquals(0, rows(view, "COM_TABLE"));
        createRemotePair(view, "ACT_CREATE_UR_PAIR", 0, "CL1-A linux-hosts 0000 CL1-A");
        assertEquals(1, rows(open(server, SJctrRemoteReplicationTabDC.class, SJctrRemoteReplicationUrPairsDC.class), "COM_TABLE"));
        for (String[] step : new String[][] { { "ACT_RC_SPLITPAIRS", "3" }, { "ACT_RC_RESYNCPAIRS", "2" } }) {
            view = open(server, SJctrRemoteReplicationTabDC.class, SJctrRemoteReplicationUrPairsDC.class);
            assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(0), "COM_TABLE"));
            assertEquals(step[0], "", server.finishAndApply(server.wizard(view, "COM_ACTION_MENU", step[0])));
            assertEquals("", server.refresh(view));
            SJmoUniversalReplicatorPairVolInfo pair = (SJmoUniversalReplicatorPairVolInfo) ((SJctrTableDataModel) open(server,
                SJctrRemoteReplicationTabDC.class, SJctrRemoteReplicationUrPairsDC.class).getDataObjectModel("COM_TABLE")).getAllRowData().get(0);
            assertEquals(step[0], Integer.parseInt(step[1]), pair.getPairStatus());
        }
    }

    /** The node of a journal (Replication > Journals), selected as the client does; its tab of the key given shown. */
    private static SJctrDataController journalNode(String jnl, String tab) throws Exception {
        assertEquals("", server.expandNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tREPLICATION\tJOURNALS")
            + server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tREPLICATION\tJOURNALS\t" + jnl));
        SJctrLoggedInServer.Shown shown = server.shown();
        assertEquals("", shown.errors + server.set(shown.views.get(0), SJctrLoggedInServer.selected(tab), "COM_TAB"));
        return server.shown().last();
    }

    /** The statuses of the mirrors the Mirrors tab of journal 007's node lists. */
    private static String mirrorStatuses() throws Exception {
        String out = "";
        for (Object m : ((SJctrTableDataModel) journalNode("007", "TAB_MIRRORS").getDataObjectModel("COM_TABLE")).getAllRowData()) {
            out += ((SJmoUniversalReplicatorJnlGrpMirror) m).getStatus();
        }
        return out;
    }

    /**
     * Journal 007 of LDEV 00:13 and a UR pair of 00:02 on it: the journal's node opens its Journal Volumes tab listing
     * 00:00:13 alone and its Mirrors tab, where the pair's mirror shows the remote connection's path group and View
     * Remote Connection Properties opens on it; Split Mirror there takes the mirror to halt (4), Resync Mirror back to
     * active; the UR tab's Split Mirrors and Resync Mirrors take the pair back to PAIR. The pair and journal are then deleted.
     */
    @Test
    public void journalNodeShowsItsVolumesAndMirrors() throws Exception {
        createJournalOf0013(journals(), "7");
        createPairOfLun2(urPairs(), "ACT_CREATE_UR_PAIR", "7");
        // the UR pairs tab shows the pair's path group, its mirror's
        assertEquals("0", pairOf(urPairs(), "0002").get("COM_COL_PATH_GROUP_ID"));
        assertEquals("[00:00:13]", server.column(journalNode("007", "TAB_JNL_VOLS"), "COM_COL_LDEVID").toString());
        SJctrDataController mirrors = journalNode("007", "TAB_MIRRORS");
        assertEquals("", server.set(mirrors, rowsOf(mirrors, "COM_TABLE", "COM_COL_PATH_GROUP_ID", "0"), "COM_TABLE"));
        SJctrRequestDataObject res = server.post(mirrors.getDisplayId(), mirrors.getuId(), SJctrRequestInterface.REQ_SET,
            SJctrLoggedInServer.one("COM_ACTION_MENU", SJctrLoggedInServer.selected("ACT_VIEW_REMOTE_CONN_PROPS")));
        StringBuilder err = new StringBuilder(server.errors(res));
        SJctrViewRemoteConnPropsDC props = server.opened(res, SJctrViewRemoteConnPropsDC.class, err);
        assertEquals("", err.toString());
        SJctrDataObject summary = (SJctrDataObject) server.post(props.getDisplayId(), props.getuId(), SJctrRequestInterface.REQ_GET,
            null).target().getData("COM_SUMMARY");
        assertEquals("N/A / 410002 00", summary.getData("COM_MODEL_SN") + " " + summary.getData("COM_PATH_GRP_ID"));

        assertEquals("", server.set(mirrors, rowsOf(mirrors, "COM_TABLE", "COM_COL_PATH_GROUP_ID", "0"), "COM_TABLE"));
        assertEquals("", server.finishAndApply(server.wizard(mirrors, "COM_ACTION_MENU", "ACT_SPLIT_MIRROR")));
        assertEquals("", server.refresh(mirrors));
        assertEquals("4000", mirrorStatuses());
        assertEquals("", server.set(mirrors, rowsOf(mirrors, "COM_TABLE", "COM_COL_PATH_GROUP_ID", "0"), "COM_TABLE"));
        assertEquals("", server.finishAndApply(server.wizard(mirrors, "COM_ACTION_MENU", "ACT_RESYNC_MIRROR")));
        assertEquals("", server.refresh(mirrors));
        assertEquals("1000", mirrorStatuses());
        onPair(urPairs(), "0002", "ACT_RC_SPLITMIRRORS");
        onPair(urPairs(), "0002", "ACT_RC_RESYNCMIRRORS");
        assertEquals(2, ((SJmoUniversalReplicatorPairVolInfo) ((SJctrTableDataModel) urPairs().getDataObjectModel("COM_TABLE"))
            .getAllRowData().get(0)).getPairStatus());

        onPair(urPairs(), "0002", "ACT_RC_DELETEPAIRS");
        SJctrDataController view = journals();
        assertEquals("", server.set(view, rowsOf(view, "COM_TABLE", "COM_COL_JNL_ID", "007"), "COM_TABLE"));
        assertEquals("", server.finishAndApply(server.wizard(view, "COM_ACTION_MENU", "ACT_DELETE_JOURNALS")));
        assertEquals("", server.refresh(view));
    }

    /** The TrueCopy maximum initial copy activities as Edit Remote Replica Options (of the replication LDEVs' menu) shows them. */
    private static SJctrWizardWindowDC editRemoteReplicaOptions(String[] shown) throws Exception {
        SJctrWizardWindowDC wizard = server.wizard(open(server, SJctrReplicaTabDC.class, SJctrReplicaLdevsDC.class), "COM_ACTION_MENU2",
            "EDITOPTIONS\tACT_EDIT_REMOTE_REPLICA_OPT");
        shown[0] = ((SJctrTextBoxDataModel) wizard.getNowWizardDataController().getDataObjectModel(
            "COM_MAXIMUM_INIT_COPY_ACTIVITIES_TEXTBOX_TC")).getValue();
        return wizard;
    }

    /** Edit Remote Replica Options (TrueCopy): 0 initial copy activities are refused by the storage system, 100 kept and shown again. */
    @Test
    public void editRemoteReplicaOptionsKeepsMaxInitialCopies() throws Exception {
        String[] shown = new String[1];
        SJctrWizardWindowDC wizard = editRemoteReplicaOptions(shown);
        assertEquals("", server.set(wizard.getNowWizardDataController(), SJctrLoggedInServer.text("0"), "COM_MAXIMUM_INIT_COPY_ACTIVITIES_TEXTBOX_TC"));
        assertEquals(" task status 513 210-22-8194null", server.finishAndApply(wizard));
        wizard = editRemoteReplicaOptions(shown);
        assertEquals("64", shown[0]);
        assertEquals("", server.set(wizard.getNowWizardDataController(), SJctrLoggedInServer.text("100"), "COM_MAXIMUM_INIT_COPY_ACTIVITIES_TEXTBOX_TC")
            + server.finishAndApply(wizard));
        assertEquals("", server.refresh(open(server, SJctrReplicaTabDC.class, SJctrReplicaLdevsDC.class)));
        editRemoteReplicaOptions(shown);
        assertEquals("100", shown[0]);
    }

    /**
     * Suspend Consistency Groups takes GAD consistency group 3 (of a new GAD pair of 00:02) to PSUS, Resync Consistency
     * Groups back to PAIR, as its list shows after a refresh; the pair is then deleted.
     */
    @Test
    public void suspendAndResyncGadConsistencyGroup() throws Exception {
        createPairOfLun2(haPairs(), "ACT_CREATE_HA_PAIR");
        for (String[] step : new String[][] { { "ACT_RC_SUSPEND_CTGS", "3" }, { "ACT_RC_RESYNC_CTGS", "2" } }) {
            SJctrDataController view = open(server, SJctrRemoteReplicationTabDC.class, SJctrHaCtgsDC.class);
            assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(0), "COM_TABLE"));
            assertEquals(step[0], "", server.finishAndApply(server.wizard(view, "COM_ACTION_MENU", step[0])));
            assertEquals("", server.refresh(view));
            List<?> ctgs = ((SJctrTableDataModel) open(server, SJctrRemoteReplicationTabDC.class, SJctrHaCtgsDC.class)
                .getDataObjectModel("COM_TABLE")).getAllRowData();
            assertEquals(1, ctgs.size());
            assertEquals(step[0], 3, ((SJctrHaCtgInfo) ctgs.get(0)).getCtgId());
            assertEquals(step[0], Integer.parseInt(step[1]), ((SJctrHaCtgInfo) ctgs.get(0)).getStatus());
        }
        onPair(haPairs(), "0002", "ACT_RC_DELETEPAIRS");
    }

    /**
     * Journal 009 of LDEV 00:13 and reserve volume 00:48: on Assign Journal Volumes, the reserve volume removed is listed
     * among the available volumes again. The journal is then deleted.
     */
    @Test
    public void assignJournalVolumesListsARemovedReserveVolume() throws Exception {
        SJctrDataController view = journals();
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_CREATE_JOURNALS");
        SJctrDataController page = wizard.getNowWizardDataController();
        assertEquals("", server.set(page, SJctrLoggedInServer.selected("9"), "COM_JOURNAL_ID")
            + server.set(page, rowsOf(page, "COM_AVAILABLE_LDEV_TABLE", "COM_COL_LDEVID", "00:00:13"), "COM_AVAILABLE_LDEV_TABLE")
            + server.set(page, SJctrLoggedInServer.on(), "COM_ADD"));
        assertEquals("", server.set(page, rowsOf(page, "COM_AVAILABLE_LDEV_TABLE", "COM_COL_LDEVID", "00:00:48"), "COM_AVAILABLE_LDEV_TABLE")
            + server.set(page, SJctrLoggedInServer.on(), "COM_ADD") + server.set(page, SJctrLoggedInServer.on(), "COM_ADD_JOURNAL")
            + server.finishAndApply(wizard) + server.refresh(view));
        page = server.wizard(journalNode("009", "TAB_JNL_VOLS"), "COM_ACTION_MENU", "ACT_ASSIGN_JNL_VOLUMES").getNowWizardDataController();
        assertEquals("", server.set(page, rowsOf(page, "COM_SELECTED_LDEV_TABLE", "COM_COL_LDEVID", "00:00:48"), "COM_SELECTED_LDEV_TABLE")
            + server.set(page, SJctrLoggedInServer.on(), "COM_REMOVE"));
        assertEquals(true, server.column(page, "COM_AVAILABLE_LDEV_TABLE", "COM_COL_LDEVID").contains("00:00:48"));
        view = journals();
        assertEquals("", server.set(view, rowsOf(view, "COM_TABLE", "COM_COL_JNL_ID", "009"), "COM_TABLE")
            + server.finishAndApply(server.wizard(view, "COM_ACTION_MENU", "ACT_DELETE_JOURNALS")) + server.refresh(view));
    }

    /** Edit Mirror Options opened on the mirror (of path group 0) the Mirrors tab of journal 008's node lists. */
    private static SJctrWizardWindowDC editMirrorOptions() throws Exception {
        SJctrDataController mirrors = journalNode("008", "TAB_MIRRORS");
        assertEquals("", server.set(mirrors, rowsOf(mirrors, "COM_TABLE", "COM_COL_PATH_GROUP_ID", "0"), "COM_TABLE"));
        return server.wizard(mirrors, "COM_ACTION_MENU", "ACT_EDIT_MIRROR_OPTION");
    }

    /**
     * Edit Mirror Options on the mirror of a UR pair of 00:02 (journal 008): Path Blockade Watch transfer set to Yes,
     * with the Transfer Speed box ticked and its speed left blank, finishes; the screen opened again shows Yes. The pair
     * and journal are then deleted.
     */
    @Test
    public void editMirrorOptionsShowsTheMirrorsValue() throws Exception {
        createJournalOf0013(journals(), "8");
        createPairOfLun2(urPairs(), "ACT_CREATE_UR_PAIR", "8");
        SJctrWizardWindowDC wizard = editMirrorOptions();
        SJctrDataController page = wizard.getNowWizardDataController();
        assertEquals("", server.set(page, SJctrLoggedInServer.on(), "COM_PATH_WATCH_TIME_TRANSFER_INF", "COM_CHECKBOX")
            + server.set(page, SJctrLoggedInServer.on(), "COM_PATH_WATCH_TIME_TRANSFER_INF", "COM_PATH_WATCH_TIME_TRANSFER_RADIOBUTTON", "COM_YES")
            + server.set(page, SJctrLoggedInServer.on(), "COM_TRANSFER_SPEED_INF", "COM_CHECKBOX")
            + server.finishAndApply(wizard));
        SJctrDataObjectModel<?> transfer = editMirrorOptions().getNowWizardDataController().getDataObjectModel("COM_PATH_WATCH_TIME_TRANSFER_INF");
        assertEquals("COM_YES", ((SJctrRadioButtonGroupDataModel) transfer.getDataModel("COM_PATH_WATCH_TIME_TRANSFER_RADIOBUTTON")).getSelect());
        onPair(urPairs(), "0002", "ACT_RC_DELETEPAIRS");
        SJctrDataController view = journals();
        assertEquals("", server.set(view, rowsOf(view, "COM_TABLE", "COM_COL_JNL_ID", "008"), "COM_TABLE")
            + server.finishAndApply(server.wizard(view, "COM_ACTION_MENU", "ACT_DELETE_JOURNALS")) + server.refresh(view));
    }

    /**
     * Assign Remote Command Devices opened on the mirror of a UR pair of 00:02 (journal 004) lists it as a candidate
     * with no remote command device. The pair and journal are then deleted.
     */
    @Test
    public void assignRemoteCommandDevicesShowsTheCandidatesDevice() throws Exception {
        createJournalOf0013(journals(), "4");
        createPairOfLun2(urPairs(), "ACT_CREATE_UR_PAIR", "4");
        SJctrDataController mirrors = journalNode("004", "TAB_MIRRORS");
        assertEquals("", server.set(mirrors, rowsOf(mirrors, "COM_TABLE", "COM_COL_PATH_GROUP_ID", "0"), "COM_TABLE"));
        SJctrDataController page = server.wizard(mirrors, "COM_ACTION_MENU", "ACT_ASSIGN_RCMD_DEVS").getNowWizardDataController();
        assertEquals("[-]", server.column(page, "COM_AVA_TABLE", "COM_COL_RCMD_DEV").toString());
        onPair(urPairs(), "0002", "ACT_RC_DELETEPAIRS");
        SJctrDataController view = journals();
        assertEquals("", server.set(view, rowsOf(view, "COM_TABLE", "COM_COL_JNL_ID", "004"), "COM_TABLE")
            + server.finishAndApply(server.wizard(view, "COM_ACTION_MENU", "ACT_DELETE_JOURNALS")) + server.refresh(view));
    }

    /** The window a remote pairs list's menu row opens on its rows of these local LUNs, as its GET (answered without error) shows it. */
    private static SJctrDataObject window(SJctrDataController view, String row, String... luns) throws Exception {
        assertEquals("", server.set(view, rowsOf(view, "COM_TABLE", "COM_COL_LOCAL\tCOM_COL_LOCAL_LUN_ID", luns), "COM_TABLE"));
        SJctrRequestDataObject res = server.post(view.getDisplayId(), view.getuId(), SJctrRequestInterface.REQ_SET,
            SJctrLoggedInServer.one("COM_ACTION_MENU", SJctrLoggedInServer.selected(row)));
        String err = server.errors(res);
        SJctrDataObject shown = null;
        for (SJctrRelatedDispDataObject r : res.update()) {
            if (r.status() == SJctrRelatedDispDataObject.STATUS_NEW && shown == null) {
                SJctrRequestDataObject got = server.post(r.dispId(), r.uId(), SJctrRequestInterface.REQ_GET, null);
                err += server.errors(got);
                shown = got.target();
                server.uc().removeRelatedDispData(r.uId());
            }
        }
        assertEquals(row, "", err);
        return shown;
    }

    /** A text a window's GET shows at a key path. */
    private static Object shown(SJctrDataObject window, String... path) {
        Object v = window;
        for (String key : path) {
            v = ((SJctrDataObject) v).getData(key);
        }
        return v;
    }

    /**
     * View Pair Properties (TC, UR, GAD) and View Pair Synchronization Rate (TC) open on pairs made by the Create
     * wizards and show them: TC pairs of LUNs 0002 and 0003 (both rows selected), then a GAD pair and a UR pair (of
     * journal 007) of LUN 0002, one row; each pair (and the journal) is deleted again.
     */
    @Test
    public void viewPairPropertiesAndSyncRateShowThePairs() throws Exception {
        SJctrWizardWindowDC wizard = server.wizard(tcPairs(), "COM_ACTION_MENU", "ACT_CREATE_TC_PAIR");
        SJctrDataController page = wizard.getNowWizardDataController();
        assertEquals("", server.set(page, SJctrLoggedInServer.selected("1"), "COM_SECONDARY_VOL_SELECTION", "COM_PORT_ID")
            + server.set(page, SJctrLoggedInServer.selected("6"), "COM_SECONDARY_VOL_SELECTION", "COM_LUN_ID")
            + server.set(page, rowsOf(page, "COM_AVAILABLE_PVOL_TABLE", "COM_COL_LDEVID", "00:00:02", "00:00:03"), "COM_AVAILABLE_PVOL_TABLE")
            + server.set(page, SJctrLoggedInServer.on(), "COM_ADD") + server.finishAndApply(wizard));
        assertEquals("", server.refresh(tcPairs()));
        SJctrDataObject props = window(tcPairs(), "ACT_RC_PAIRPROPERTIES", "0002", "0003");
        assertEquals("1 / 2 410002 , 0000", shown(props, "COM_PAGE_NUM", "COM_LABEL") + " "
            + shown(props, "COM_PAIR_PROPERTIES_INF", "COM_REMOTE_STORAGE_SYSTEM_INF", "COM_MODEL_SERIAL_NUM_SSID"));
        String rates = "";
        for (Map<String, Object> row : ((SJctrTblDataObject) window(tcPairs(), "ACT_VIEW_PAIR_SYNC_RATE", "0002", "0003")
            .getData("COM_TABLE")).tableData()) {
            rates += " " + row.get("COM_COL_LOCAL\tCOM_COL_LOCAL_LDEVID") + " " + row.get("COM_COL_SYNCRATE");
        }
        assertEquals(" 00:00:02 100% 00:00:03 100%", rates);
        SJctrDataController view = tcPairs();
        assertEquals("", server.set(view, rowsOf(view, "COM_TABLE", "COM_COL_LOCAL\tCOM_COL_LOCAL_LUN_ID", "0002", "0003"), "COM_TABLE")
            + server.finishAndApply(server.wizard(view, "COM_ACTION_MENU", "ACT_RC_DELETEPAIRS")) + server.refresh(view));
        createPairOfLun2(haPairs(), "ACT_CREATE_HA_PAIR");
        assertEquals("N/ACL1-B / 00 / 0005", shown(window(haPairs(), "ACT_RC_PAIRPROPERTIES", "0002"),
            "COM_PAIR_PROPERTIES_INF", "COM_REMOTE_STORAGE_SYSTEM_INF", "COM_PORT_HOSTGROUP_LUN"));
        onPair(haPairs(), "0002", "ACT_RC_DELETEPAIRS");
        createJournalOf0013(journals(), "7");
        createPairOfLun2(urPairs(), "ACT_CREATE_UR_PAIR");
        assertEquals("N/A / 410002", shown(window(urPairs(), "ACT_RC_PAIRPROPERTIES", "0002"),
            "COM_PAIR_PROPERTIES_INF", "COM_REMOTE_STORAGE_SYSTEM_INF", "COM_MODEL_SERIAL_NUM"));
        onPair(urPairs(), "0002", "ACT_RC_DELETEPAIRS");
        view = journals();
        assertEquals("", server.set(view, rowsOf(view, "COM_TABLE", "COM_COL_JNL_ID", "007"), "COM_TABLE")
            + server.finishAndApply(server.wizard(view, "COM_ACTION_MENU", "ACT_DELETE_JOURNALS")) + server.refresh(view));
    }
}
