package lanvivan.sn2.controller.wizard;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;

import lanvivan.sn2.controller.SJctrLoggedInServer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrRequestInterface;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;
import lanvivan.sn2.controller.com.data.SJctrTblDataObject;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * The wizard framework, from the client's requests against the device stand-in: a wizard with an input page
 * (Edit LDEVs: the name) and one that opens on its confirm page (Block LDEVs) each run through FINISH and APPLY
 * to a completed task, and the LDEV list read after a refresh shows the change; a name changed after BACK is the one
 * confirmed and applied.
 */
public class SJctrWizardFrameworkTest {

    @ClassRule
    public static SJctrLoggedInServer server = SJctrLoggedInServer.atMaintenanceTerminal();

    /** The LDEV list view, with row i of its table selected. */
    private static SJctrDataController ldevs(int row) throws Exception {
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tLOGICAL_DEVICES"));
        SJctrDataController view = server.shown().last();
        // The selected row is the LDEV the menu action opened next acts on.
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(row), "COM_TABLE"));
        return view;
    }

    /** Row i of the LDEV list as the client reads it after a refresh, the list view opened again. */
    private static HashMap<String, Object> readRow(SJctrDataController view, int row) throws Exception {
        // The view passed in was shown before the refresh, so the list is opened again and the row
        // read from the new view.
        assertEquals("", server.refresh(view));
        view = ldevs(row);
        SJctrDataObject table = server.post(view.getDisplayId(), view.getuId(), SJctrRequestInterface.REQ_GET, null).target();
        List<HashMap<String, Object>> rows = ((SJctrTblDataObject) table.getData("COM_TABLE")).tableData();
        // The index is the row's position after the refresh; tests that change an LDEV look it up
        // by id first.
        return rows.get(row);
    }

    @Test
    public void inputWizardAppliesItsPage() throws Exception {
        SJctrDataController view = ldevs(1);
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_EDITLDEV");
        SJctrDataController page = wizard.getNowWizardDataController();
        // Each SET answer must be free of errors; joining them lets one assertEquals check both.
        assertEquals("", server.set(page, SJctrLoggedInServer.on(), "COM_LDEVNAME", "COM_CHECKBOX")
            + server.set(page, SJctrLoggedInServer.text("renamed"), "COM_LDEVNAME", "COM_FIX"));
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("renamed", readRow(view, 1).get("COM_COL_LDEVNAME"));
    }

    /** The row of the LDEV list showing this LDEV id. */
    private static int row(String ldevId) throws Exception {
        // Any row works here: the GET returns the whole table.
        SJctrDataController view = ldevs(0);
        SJctrDataObject table = server.post(view.getDisplayId(), view.getuId(), SJctrRequestInterface.REQ_GET, null).target();
        List<HashMap<String, Object>> rows = ((SJctrTblDataObject) table.getData("COM_TABLE")).tableData();
        int i = 0;
        // An id not in the list runs past the end and throws IndexOutOfBoundsException.
        while (!ldevId.equals(((SJctrDataObject) rows.get(i).get("COM_COL_LDEVID")).getData("label"))) {
            i++;
        }
        return i;
    }

    /** SETs a value of a page, then GETs each screen the answer's COM_UPDATE lists, as the client does; returns the errors. */
    private static String setShown(SJctrDataController page, Object value, String... path) throws Exception {
        SJctrRequestDataObject res = server.post(page.getDisplayId(), page.getuId(), SJctrRequestInterface.REQ_SET,
            SJctrLoggedInServer.at(value, path));
        String err = server.errors(res);
        for (SJctrRelatedDispDataObject r : res.update()) {
            // Only screens marked STATUS_UPDATE are read again; errors of all reads are joined, so
            // "" means none at all.
            if (r.status() == SJctrRelatedDispDataObject.STATUS_UPDATE) {
                err += server.errors(server.post(r.dispId(), r.uId(), SJctrRequestInterface.REQ_GET, r.target()));
            }
        }
        return err;
    }

    /** Presses a footer button of the wizard's page (no error); returns the page then shown, as its GET answers. */
    private static SJctrDataObject step(SJctrWizardWindowDC wizard, SJctrFooterDataModel.Button button) throws Exception {
        // A button is pressed by SETting it on under the footer's button group.
        assertEquals("", setShown(wizard.getNowWizardDataController(), SJctrLoggedInServer.on(),
            SJctrWizardDataController.KEY_FOOTER, SJctrFooterDataModel.KEY_BUTTON_GROUP, button.getKey()));
        // Read after the press, since BACK and FINISH change which page is current.
        SJctrDataController now = wizard.getNowWizardDataController();
        return server.post(now.getDisplayId(), now.getuId(), SJctrRequestInterface.REQ_GET, null).target();
    }

    /** Presses FINISH; returns the LDEV name of the confirm table's row (the confirm screen's child, GET). */
    private static Object confirmedName(SJctrWizardWindowDC wizard) throws Exception {
        // The page shown after FINISH holds the confirm screen as its first COM_CHILD; that
        // child's table needs a GET of its own.
        SJctrRelatedDispDataObject child = (SJctrRelatedDispDataObject) ((List<?>) step(wizard,
            SJctrFooterDataModel.Button.FINISH).getData("COM_CHILD")).get(0);
        SJctrDataObject shown = server.post(child.dispId(), child.uId(), SJctrRequestInterface.REQ_GET, null).target();
        // Only row 0 is read: the wizard was opened on one selected LDEV.
        return ((SJctrTblDataObject) shown.getData("COM_TABLE")).tableData().get(0).get("COM_COL_LDEVNAME");
    }

    /** Edit LDEVs on 00:00:48: named bd-one, FINISH, BACK, named bd-two, FINISH: bd-two is confirmed and applied. */
    @Test
    public void nameChangedAfterBackIsConfirmedAndApplied() throws Exception {
        // Looked up by id so the test does not rely on row positions.
        int row = row("00:00:48");
        SJctrDataController view = ldevs(row);
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_EDITLDEV");
        SJctrDataController page = wizard.getNowWizardDataController();
        assertEquals("", setShown(page, SJctrLoggedInServer.on(), "COM_LDEVNAME", "COM_CHECKBOX")
            + setShown(page, SJctrLoggedInServer.text("bd-one"), "COM_LDEVNAME", "COM_FIX"));
        assertEquals("bd-one", confirmedName(wizard));
        // BACK returns to the input page; the checkbox is not set again, so the page must keep it.
        step(wizard, SJctrFooterDataModel.Button.BACK);
        assertEquals("", setShown(wizard.getNowWizardDataController(), SJctrLoggedInServer.text("bd-two"), "COM_LDEVNAME", "COM_FIX"));
        // The second FINISH must confirm bd-two, not the bd-one confirmed first.
        assertEquals("bd-two", confirmedName(wizard));
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("bd-two", readRow(view, row).get("COM_COL_LDEVNAME"));
    }

    @Test
    public void confirmOnlyWizardAppliesItsConfirmData() throws Exception {
        SJctrDataController view = ldevs(0);
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_BLOCK");
        // A wizard that opens on its confirm page is already in apply state before any button is
        // pressed.
        assertEquals(true, wizard.isApply());
        assertEquals("", server.finishAndApply(wizard));
        SJctrDataObject status = (SJctrDataObject) readRow(view, 0).get("COM_COL_STATUS");
        // A blocked LDEV shows the error icon in its status column.
        assertEquals(SJctrLdevUtility.ICON_ERROR, status.getData("COM_ICON"));
    }
}
