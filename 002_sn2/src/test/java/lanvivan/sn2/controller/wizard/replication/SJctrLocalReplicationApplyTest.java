package lanvivan.sn2.controller.wizard.replication;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;

import lanvivan.sn2.controller.SJctrLoggedInServer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.base.SJctrAccordionTreeModel;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.topwindow.replication.local.SJctrLocalReplicationTabDC;
import lanvivan.sn2.controller.topwindow.replication.local.pairs.SJctrLocalReplicationPairsDC;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * Local replication from the client's requests: Delete Pairs on the configuration's ShadowImage pair runs to a
 * completed task, and the pairs list read after a refresh no longer holds it.
 */
public class SJctrLocalReplicationApplyTest {

    @ClassRule
    public static SJctrLoggedInServer server = SJctrLoggedInServer.atMaintenanceTerminal().openingTopWindow();

    /** Opens a list view as the tree and the tabs do; returns it. */
    public static SJctrDataController open(SJctrLoggedInServer server, Object... view) throws Exception {
        SJctrAccordionTreeModel tree = (SJctrAccordionTreeModel) server.uc().getTopWindow()
            .getDataObjectModel(SJctrTopWindowDC.COM_SUBSYSTEM);
        tree.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MOVE_LISTVIEW, new ArrayList<Object>(Arrays.asList(view)));
        SJctrLoggedInServer.Shown shown = server.shown();
        assertEquals("", shown.errors);
        return shown.last();
    }

    /** The rows of a list view's table. */
    public static int rows(SJctrDataController view, String table) {
        return ((SJctrTableDataModel) view.getDataObjectModel(table)).getRowCount();
    }

    @Test
    public void deletePairsRemovesThePair() throws Exception {
        SJctrDataController view = open(server, SJctrLocalReplicationTabDC.class, SJctrLocalReplicationPairsDC.class);
        assertEquals(1, rows(view, "COM_TABLE"));
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(0), "COM_TABLE"));
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_DELETEPAIRS");
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("", server.refresh(view));
        view = open(server, SJctrLocalReplicationTabDC.class, SJctrLocalReplicationPairsDC.class);
        assertEquals(0, rows(view, "COM_TABLE"));
    }
}
