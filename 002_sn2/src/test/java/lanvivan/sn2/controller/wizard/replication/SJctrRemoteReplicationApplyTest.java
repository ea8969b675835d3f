package lanvivan.sn2.controller.wizard.replication;

import static org.junit.Assert.assertEquals;
import static lanvivan.sn2.controller.wizard.replication.SJctrLocalReplicationApplyTest.open;
import static lanvivan.sn2.controller.wizard.replication.SJctrLocalReplicationApplyTest.rows;

import org.junit.ClassRule;
import org.junit.Test;

import lanvivan.sn2.controller.SJctrLoggedInServer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.replication.connections.SJctrRemoteConnectionsTabDC;
import lanvivan.sn2.controller.topwindow.replication.connections.to.SJctrRemoteConnectionsToDC;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * Remote replication from the client's requests: Add Remote Connection (to a remote storage system, one path from
 * the first local port) runs to a completed task, and the remote connections list read after a refresh holds it.
 */
public class SJctrRemoteReplicationApplyTest {

    @ClassRule
    public static SJctrLoggedInServer server = SJctrLoggedInServer.atMaintenanceTerminal().openingTopWindow();

    @Test
    public void addRemoteConnectionListsTheConnection() throws Exception {
        SJctrDataController view = open(server, SJctrRemoteConnectionsTabDC.class, SJctrRemoteConnectionsToDC.class);
        assertEquals(0, rows(view, "COM_TABLE"));
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_ADD_REMOTE_CONN");
        assertEquals("", server.set(wizard.getNowWizardDataController(), SJctrLoggedInServer.text("410002"),
            "COM_REMOTE_STORAGE_SYS_PANEL", "COM_REMOTE_SERIAL_NO"));
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("", server.refresh(view));
        view = open(server, SJctrRemoteConnectionsTabDC.class, SJctrRemoteConnectionsToDC.class);
        assertEquals(1, rows(view, "COM_TABLE"));
    }
}
