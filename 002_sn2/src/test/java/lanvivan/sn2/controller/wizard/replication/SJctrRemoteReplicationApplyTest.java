/*
 * Drives the remote replication wizards through a server opened once for the whole class at a
 * maintenance terminal with the top window shown, so a connection or quorum disk made by one test
 * is still there for the next. Every view is reached through the shared open helper as a tab and
 * sub-view pair. The static connected flag records whether the connection has been added.
 * connect() adds it only while the flag is false, and the remove test clears the flag so the next
 * caller adds it again. This lets each test work whichever test ran before it.
 */
package lanvivan.sn2.controller.wizard.replication;

import static org.junit.Assert.assertEquals;
import static lanvivan.sn2.controller.wizard.replication.SJctrLocalReplicationApplyTest.open;
import static lanvivan.sn2.controller.wizard.replication.SJctrLocalReplicationApplyTest.rows;

import org.junit.ClassRule;
import org.junit.Test;

import lanvivan.sn2.controller.SJctrLoggedInServer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.ldev.SJctrLogicalDevicesDC;
import lanvivan.sn2.controller.topwindow.replication.connections.SJctrRemoteConnectionsTabDC;
import lanvivan.sn2.controller.topwindow.replication.connections.quorumdisks.SJctrRemoteConnQuorumDisksDC;
import lanvivan.sn2.controller.topwindow.replication.connections.to.SJctrRemoteConnectionsToDC;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Remote replication from the client's requests: Add Remote Connection (to a remote storage system, one path from
 * the first local port) runs to a completed task, and the remote connections list read after a refresh holds it;
 * Edit Remote Connection Options and Remove Remote Connection change and remove it, Add and Remove Quorum Disks
 * register a quorum-less quorum disk to it and take it away again.
 */
public class SJctrRemoteReplicationApplyTest {

    /**
     * A class rule is built once around all tests, so the server session and its storage state
     * persist between them.
     */
    @ClassRule
    public static SJctrLoggedInServer server = SJctrLoggedInServer.atMaintenanceTerminal().openingTopWindow();

    /**
     * Set to true before the add wizard's assertions run, so an add that fails is not attempted
     * again by later tests.
     */
    private static boolean connected;

    /**
     * Opens a new controller for the Connections To sub-view each time, so callers never read a
     * list held from before a refresh.
     */
    private static SJctrDataController connections() throws Exception {
        return open(server, SJctrRemoteConnectionsTabDC.class, SJctrRemoteConnectionsToDC.class);
    }

    /** Add Remote Connection (unless the connection is there) to the remote storage system 410002. */
    private static SJctrDataController connect() throws Exception {
        SJctrDataController view = connections();
        if (!connected) {
            connected = true;
            // The wizard's current page is the remote storage system panel, where the serial
            // number is typed.
            SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_ADD_REMOTE_CONN");
            assertEquals("", server.set(wizard.getNowWizardDataController(), SJctrLoggedInServer.text("410002"),
                "COM_REMOTE_STORAGE_SYS_PANEL", "COM_REMOTE_SERIAL_NO"));
            assertEquals("", server.finishAndApply(wizard));
            assertEquals("", server.refresh(view));
            // Reopened after the refresh so the returned controller lists the connection just
            // added.
            view = connections();
        }
        return view;
    }

    @Test
    public void addRemoteConnectionListsTheConnection() throws Exception {
        // Exactly one row means the list holds the connection connect() made and nothing else.
        assertEquals(1, rows(connect(), "COM_TABLE"));
    }

    @Test
    public void editRemoteConnectionOptionsChangesTheRioMihTime() throws Exception {
        SJctrDataController view = connect();
        // The Edit Options wizard acts on the selected row, so row 0, the only connection, is
        // selected first.
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(0), "COM_TABLE"));
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_EDIT_REMOTE_CONN_OPTS");
        SJctrDataController page = wizard.getNowWizardDataController();
        // The two setter results are concatenated, so one assertEquals checks both the checkbox
        // and the textbox entry.
        assertEquals("", server.set(page, SJctrLoggedInServer.on(), "COM_RIO_MIH_TIME_TITLE", "COM_CHECKBOX")
            + server.set(page, SJctrLoggedInServer.text("20"), "COM_RIO_MIH_TIME_TEXTBOX"));
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("", server.refresh(view));
        // Reads the row's model object rather than its shown text, so the option is compared as
        // the number 20.
        SJmoRemoteReplicationRCUInfo rcu = (SJmoRemoteReplicationRCUInfo)
            ((SJctrTableDataModel) connections().getDataObjectModel("COM_TABLE")).getAllRowData().get(0);
        assertEquals(20, rcu.getRCUOption().getIRIOMIHTime());
    }

    @Test
    public void removeRemoteConnectionTakesTheConnectionAway() throws Exception {
        SJctrDataController view = connect();
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(0), "COM_TABLE"));
        assertEquals("", server.finishAndApply(server.wizard(view, "COM_ACTION_MENU", "ACT_REMOVE_REMOTE_CONN")));
        // Cleared straight after the apply, so a later connect() adds the connection again even if
        // the checks below fail.
        connected = false;
        assertEquals("", server.refresh(view));
        assertEquals(0, rows(connections(), "COM_TABLE"));
    }

    /** Add Quorum Disks registers a quorum-less quorum disk to the connected system; Remove Quorum Disks removes it. */
    @Test
    public void addAndRemoveQuorumDisks() throws Exception {
        connect();
        // The Quorum Disks sub-view of the same tab, which only has rows to work on while the
        // connection exists.
        SJctrDataController view = open(server, SJctrRemoteConnectionsTabDC.class, SJctrRemoteConnQuorumDisksDC.class);
        // The count is taken first because the test only checks a change of one, not an absolute
        // number.
        int before = rows(view, "COM_TABLE");
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_ADD_QUORUM_DISKS");
        SJctrDataController page = wizard.getNowWizardDataController();
        assertEquals("", server.set(page, SJctrLoggedInServer.on(), "COM_QUORUM_LESS")
            + server.set(page, SJctrLoggedInServer.on(), "COM_ADD"));
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("", server.refresh(view));
        // Reopened after the refresh, as with the connections list, so the count reads the new
        // state.
        view = open(server, SJctrRemoteConnectionsTabDC.class, SJctrRemoteConnQuorumDisksDC.class);
        assertEquals(before + 1, rows(view, "COM_TABLE"));
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(0), "COM_TABLE"));
        assertEquals("", server.finishAndApply(server.wizard(view, "COM_ACTION_MENU", "ACT_REMOVE_QUORUM_DISKS")));
        assertEquals("", server.refresh(view));
        assertEquals(before, rows(open(server, SJctrRemoteConnectionsTabDC.class, SJctrRemoteConnQuorumDisksDC.class), "COM_TABLE"));
    }

    /** Logical Devices > Force Delete Pairs > UR Pairs on 00:00:02, a volume in no pair: the task completes. */
    @Test
    public void forceDeleteUrPairsOfAVolumeInNoPairCompletes() throws Exception {
        SJctrDataController view = open(server, SJctrLogicalDevicesDC.class);
        SJmoLdevDetail ldev = (SJmoLdevDetail) ((SJctrTableDataModel) view.getDataObjectModel("COM_TABLE")).getAllRowData().get(2);
        // The shown row must be LDEV 2. For example, CU 0 and LDEV 2 give 0 * 256 + 2 = 2, which
        // confirms the row index before it is selected.
        assertEquals(2, ldev.getSCu() * 256 + ldev.getSLdev());
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(2), "COM_TABLE"));
        // The tab separates a submenu from its item: Force Delete Pairs, then UR Pairs.
        assertEquals("", server.finishAndApply(server.wizard(view, "COM_ACTION_MENU", "ACT_FORCE_DELETE_PAIRS\tACT_FORCE_DELETE_PAIRS_UR")));
    }
}
