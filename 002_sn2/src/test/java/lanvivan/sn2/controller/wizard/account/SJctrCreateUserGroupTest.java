package lanvivan.sn2.controller.wizard.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;

import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.controller.SJctrLoggedInServer;
import lanvivan.sn2.controller.com.SJctrQueueController;
import lanvivan.sn2.controller.com.SJctrTask;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRequestInterface;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrTblDataObject;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * Create User Group from the client's requests against the device stand-in: the name page, a role added on the
 * roles page (the device's built-in roles), the resource groups page, FINISH and APPLY to a completed task; the
 * user group list read after a refresh shows the new group. Create, Edit and Delete Resource Groups the same way.
 */
public class SJctrCreateUserGroupTest {

    /**
     * One logged-in maintenance-terminal server serves every test of the class, so a group or
     * resource group one test makes is still there for the others.
     */
    @ClassRule
    public static SJctrLoggedInServer server = SJctrLoggedInServer.atMaintenanceTerminal();

    /** The list view an Administration tree node shows. */
    private static SJctrDataController shown(String node) throws Exception {
        // An empty string from selectNode means no error. The node's list is taken as the last
        // view shown, so this must be the most recent view opened.
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_ADMIN, node));
        return server.shown().last();
    }

    private static SJctrDataController groups() throws Exception {
        return shown("ADMINISTRATION\tUSER_GROUPS");
    }

    /** The labels of a column of the view's table, row by row. */
    private static List<Object> names(SJctrDataController view, String column) throws Exception {
        // A GET with no payload reads the table as it stands now. A refresh does not change what
        // is shown until a read like this one.
        SJctrDataObject t = server.post(view.getDisplayId(), view.getuId(), SJctrRequestInterface.REQ_GET, null).target();
        List<Object> names = new ArrayList<Object>();
        // Each cell is an SJctrDataObject whose "label" is the text the client shows.
        for (HashMap<String, Object> row : ((SJctrTblDataObject) t.getData("COM_TABLE")).tableData()) {
            names.add(((SJctrDataObject) row.get(column)).getData("label"));
        }
        return names;
    }

    private static List<Object> names(SJctrDataController view) throws Exception {
        return names(view, "COM_COL_USER_GRP_NAME");
    }

    /** Create User Group with one role; returns the task's errors. */
    private static String create(SJctrDataController view, String name) throws Exception {
        // The name page is the wizard's current page only until NEXT, so it is filled before
        // pressing it.
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_CREATEUSRGP");
        assertEquals("", server.set(wizard.getNowWizardDataController(), SJctrLoggedInServer.text(name), "COM_USER_GRP")
            + server.press(wizard, SJctrFooterDataModel.Button.NEXT));
        // After NEXT the current page is the roles page. The wizard is read again rather than
        // reusing the name page.
        SJctrDataController roles = wizard.getNowWizardDataController();
        // Adds the first available role. The test depends on the device offering at least one.
        assertEquals("", server.set(roles, SJctrLoggedInServer.tableRow(0), "COM_TABLE_AVAILABLE")
            + server.set(roles, SJctrLoggedInServer.on(), "COM_ADD")
            + server.press(wizard, SJctrFooterDataModel.Button.NEXT));
        // Empty when FINISH and APPLY ran the task to completion, otherwise the collected error
        // text.
        return server.finishAndApply(wizard);
    }

    @Test
    public void createsAGroupWithARole() throws Exception {
        SJctrDataController view = groups();
        assertEquals("", create(view, "operators-2"));
        assertEquals("", server.refresh(view));
        // The node is selected anew after the refresh, so the names come from a freshly shown
        // list.
        assertTrue(names(groups()).contains("operators-2"));
        // the queue kept the task's control data
        int saved = 0;
        // Only files ending in ".ctl" that load as an SJctrTask are counted. Other files in the
        // queue directory are ignored.
        for (String f : SJcFileUty.getFileList(SJctrQueueController.DIR_NAME_QUEUE)) {
            saved += f.endsWith(".ctl") && SJcFileUty.loadFile2Class(SJctrQueueController.DIR_NAME_QUEUE, f) instanceof SJctrTask ? 1 : 0;
        }
        assertTrue(saved > 0);
    }

    @Test
    public void anEmptyNameIsRefusedAndTheListStillReads() throws Exception {
        SJctrDataController view = groups();
        // The error text starts with a space because errors are joined onto an empty string. An
        // empty name gives a task status error, not an empty result.
        assertTrue(create(view, "").startsWith(" task status"));
        assertEquals("", server.refresh(view));
        // A group that existed before the test shows that the list still reads after the refused
        // task.
        assertTrue(names(groups()).contains("Administrator"));
    }

    private static List<Object> rsgNames(SJctrDataController view) throws Exception {
        return names(view, "COM_COL_RSGNAME_NAME");
    }

    private static SJctrDataController rsgs() throws Exception {
        return shown("ADMINISTRATION\tRESOURCE_GROUPS");
    }

    /** The Resource Groups list's action menu row with the named group's row selected; returns the task's errors. */
    private static String onGroup(SJctrDataController view, String group, String row, String newName) throws Exception {
        // The group must be in the list, since indexOf gives -1 otherwise. Names are re-read
        // because an edit or delete can move rows.
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(rsgNames(view).indexOf(group)), "COM_TABLE"));
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", row);
        // A null name is for Delete, whose wizard has no name page to fill.
        if (newName != null) {
            assertEquals("", server.set(wizard.getNowWizardDataController(), SJctrLoggedInServer.text(newName), "COM_INPUT_RSG_NAME"));
        }
        return server.finishAndApply(wizard);
    }

    @Test
    public void resourceGroupsAreCreatedEditedAndDeleted() throws Exception {
        SJctrDataController view = rsgs();
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_CREATERSG");
        SJctrDataController page = wizard.getNowWizardDataController();
        // Both names are added on the same page before one FINISH, so a single task creates both
        // groups.
        for (String name : new String[] { "RG-new1", "RG-new2" }) {
            assertEquals("", server.set(page, SJctrLoggedInServer.text(name), "COM_INPUT_RSG_NAME")
                + server.set(page, SJctrLoggedInServer.on(), "COM_ADD"));
        }
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("", server.refresh(view));
        // The view is read anew after the refresh before the names are checked.
        view = rsgs();
        assertTrue(rsgNames(view).toString(), rsgNames(view).containsAll(java.util.Arrays.asList("RG-new1", "RG-new2")));

        // the page refuses a name another group has; a new one is taken
        assertEquals(" error 20722-105284", onGroup(view, "RG-new1", "ACT_EDITRSG", "RG-app1"));
        // rsgs() is called again for each action, so the row index comes from the list after the
        // previous task.
        assertEquals("", onGroup(rsgs(), "RG-new1", "ACT_EDITRSG", "RG-renamed"));
        assertEquals("", onGroup(rsgs(), "RG-new2", "ACT_DELETERSG", null));
        assertEquals("", server.refresh(view));
        List<Object> names = rsgNames(rsgs());
        assertTrue(names.toString(), names.contains("RG-renamed") && !names.contains("RG-new1") && !names.contains("RG-new2"));
    }
}
