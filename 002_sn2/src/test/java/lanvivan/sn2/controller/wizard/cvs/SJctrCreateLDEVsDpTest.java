package lanvivan.sn2.controller.wizard.cvs;

import static lanvivan.sn2.controller.SJctrLoggedInServer.on;
import static lanvivan.sn2.controller.SJctrLoggedInServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;

import lanvivan.serverux.dataimpl.SetLDEVFormat2;
import lanvivan.sn2.controller.SJctrLoggedInServer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRequestInterface;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrNestedListDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;
import lanvivan.sn2.controller.com.data.SJctrSelectableDataObject;
import lanvivan.sn2.controller.com.data.SJctrTblDataObject;
import lanvivan.sn2.controller.com.data.SJctrTextBoxDataObject;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.topwindow.comdialog.colsetting.SJctrColumnSettingsDC;
import lanvivan.sn2.controller.topwindow.comdialog.viewalusslus.SJctrViewAlusSlusDC;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.cntl.SJctrBasicSelectFreeDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.cntl.SJctrCreateLDEVsBasicConfirmData;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.cntl.SJctrCreateLDEVsBasicFormatAC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.cntl.SJctrHdpSelectPoolDC;

/**
 * Create LDEVs, from the client's requests against the device stand-in: two DP volumes of 8 GB in the first
 * pool (chosen in the pool dialog), added to the page's list, FINISH and APPLY to a completed task; the LDEV
 * list read after a refresh holds them; one of them deleted (Delete LDEVs), the list no longer holds it. The same
 * for two basic LDEVs in a parity group's free area. A new DP volume deleted from its pool's Virtual Volumes tab
 * (Delete V-VOLs). A Thin Image virtual volume created and deleted. The configuration's ALU and SLU listed with
 * their ids (View ALUs/SLUs); the SLU unbound from its ALU and deleted. A column hidden by Column Settings on the
 * page's list stays hidden when the wizard, cancelled, opens again and DP is chosen.
 */
public class SJctrCreateLDEVsDpTest {

    @ClassRule
    public static SJctrLoggedInServer server = SJctrLoggedInServer.atMaintenanceTerminal();

    /** The LDEV list's rows, read after a refresh (again while a model update still runs). */
    private static List<HashMap<String, Object>> ldevs(int expected) throws Exception {
        List<HashMap<String, Object>> rows = null;
        for (int i = 0; i < 5 && (rows == null || expected >= 0 && rows.size() != expected); i++) {
            assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tLOGICAL_DEVICES"));
            SJctrDataController view = server.shown().last();
            assertEquals("", server.refresh(view));
            SJctrRequestDataObject res = server.post(view.getDisplayId(), view.getuId(), SJctrRequestInterface.REQ_GET, null);
            rows = ((SJctrTblDataObject) res.target().getData("COM_TABLE")).tableData();
            Thread.sleep(500L);
        }
        return rows;
    }

    /** The LDEV ids of the list's rows. */
    private static List<Object> ids(List<HashMap<String, Object>> rows) {
        List<Object> ids = new ArrayList<Object>();
        for (HashMap<String, Object> row : rows) {
            ids.add(((SJctrDataObject) row.get("COM_COL_LDEVID")).getData("label"));
        }
        return ids;
    }

    /** Creates n DP volumes of 8 GB in the first pool (pool 0) from the LDEV list; returns their ids. */
    private static List<Object> newDpVolumes(int n) throws Exception {
        List<Object> old = ids(ldevs(-1));
        SJctrDataController view = server.shown().last();
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_CREATELDEV");
        SJctrDataController page = wizard.getNowWizardDataController();
        assertEquals("", server.set(page, SJctrLoggedInServer.selected("T"), "COM_VOLTYPE1") + server.page(wizard));
        choose(wizard, SJctrHdpSelectPoolDC.class, "COM_POOL_SEL", "COM_SELPOOL_BTN");
        assertEquals("", server.set(page, text("8"), "COM_CAP", "COM_CAP_GRP") + server.set(page, text("" + n), "COM_CAP", "COM_VOL_TXT")
            + server.set(page, on(), "COM_ADD_BTN"));
        assertEquals("", server.finishAndApply(wizard));
        List<Object> made = ids(ldevs(old.size() + n));
        made.removeAll(old);
        assertEquals(n, made.size());
        return made;
    }

    @Test
    public void twoDpVolumesAreCreatedAndOneDeleted() throws Exception {
        List<Object> made = newDpVolumes(2);
        int before = ldevs(-1).size() - 2;
        // Delete LDEVs: the first new DP volume (no LU paths) selected in the list
        SJctrDataController list = server.shown().last();
        assertEquals("", server.set(list, SJctrLoggedInServer.tableRow(ids(ldevs(-1)).indexOf(made.get(0))), "COM_TABLE"));
        assertEquals("", server.finishAndApply(server.wizard(list, "COM_ACTION_MENU", "ACT_DELETELDEV")));
        List<Object> after = ids(ldevs(before + 1));
        assertTrue(after.toString(), !after.contains(made.get(0)) && after.contains(made.get(1)));
    }

    /** Delete V-VOLs: a new DP volume selected on its pool's Virtual Volumes tab (pool node, tab) and deleted. */
    @Test
    public void dpVolumeIsDeletedFromItsPoolsVirtualVolumes() throws Exception {
        Object made = newDpVolumes(1).get(0);
        int before = ldevs(-1).size();
        assertEquals("", server.expandNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tPOOLS")
            + server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tPOOLS\tPOOL0"));
        SJctrLoggedInServer.Shown shown = server.shown();
        assertEquals("", shown.errors + server.set(shown.views.get(0), SJctrLoggedInServer.selected("TAB_VIRTUALVOLUMES"), "COM_TAB"));
        SJctrDataController vvols = server.shown().last();
        SJctrRequestDataObject res = server.post(vvols.getDisplayId(), vvols.getuId(), SJctrRequestInterface.REQ_GET, null);
        int row = ids(((SJctrTblDataObject) res.target().getData("COM_TABLE")).tableData()).indexOf(made);
        assertEquals("", server.set(vvols, SJctrLoggedInServer.tableRow(row), "COM_TABLE"));
        assertEquals("", server.finishAndApply(server.wizard(vvols, "COM_ACTION_MENU", "ACT_DELETELDEV")));
        assertTrue(!ids(ldevs(before - 1)).contains(made));
    }

    /**
     * Create LDEVs of Thin Image: one virtual volume of 8 GB added to the page's list, FINISH and APPLY to a completed
     * task; the list read after a refresh holds it. Delete LDEVs releases it: the list no longer holds it.
     */
    @Test
    public void thinImageVolumeIsCreatedAndDeleted() throws Exception {
        List<Object> old = ids(ldevs(-1));
        SJctrWizardWindowDC wizard = server.wizard(server.shown().last(), "COM_ACTION_MENU", "ACT_CREATELDEV");
        SJctrDataController page = wizard.getNowWizardDataController();
        assertEquals("", server.set(page, SJctrLoggedInServer.selected("S"), "COM_VOLTYPE1") + server.page(wizard));
        assertEquals("", server.set(page, text("8"), "COM_CAP", "COM_CAP_GRP") + server.set(page, text("1"), "COM_CAP", "COM_VOL_TXT")
            + server.set(page, on(), "COM_ADD_BTN"));
        assertEquals("", server.finishAndApply(wizard));
        List<Object> made = ids(ldevs(old.size() + 1));
        made.removeAll(old);
        assertEquals(1, made.size());
        SJctrDataController list = server.shown().last();
        assertEquals("", server.set(list, SJctrLoggedInServer.tableRow(ids(ldevs(-1)).indexOf(made.get(0))), "COM_TABLE"));
        assertEquals("", server.finishAndApply(server.wizard(list, "COM_ACTION_MENU", "ACT_DELETELDEV")));
        assertEquals(old, ids(ldevs(old.size())));
    }

    /**
     * View ALUs/SLUs on the ALU 00:00:32 and its SLU 00:00:22 selected in the list: the ALUs tab lists the ALU with
     * its ALU id, the SLUs tab the SLU with its SLU id (the ids the device answers). Runs before the SLU is unbound
     * and deleted (JUnit's order of the names).
     */
    @Test
    public void alusAndSlusAreViewedWithTheirIds() throws Exception {
        List<Object> ids = ids(ldevs(-1));
        SJctrDataController list = server.shown().last();
        SJctrTblDataObject rows = new SJctrTblDataObject();
        rows.selRowPage(new ArrayList<Integer>(Arrays.asList(ids.indexOf("00:00:32"), ids.indexOf("00:00:22"))));
        assertEquals("", server.set(list, rows, "COM_TABLE"));
        SJctrRequestDataObject res = server.post(list.getDisplayId(), list.getuId(), SJctrRequestInterface.REQ_SET,
            SJctrLoggedInServer.one("COM_ACTION_MENU", SJctrLoggedInServer.selected("ACT_VIEW_ALUS_SLUS")));
        StringBuilder err = new StringBuilder();
        SJctrViewAlusSlusDC view = server.opened(res, SJctrViewAlusSlusDC.class, err);
        assertEquals("", server.errors(res) + err);
        assertEquals("[00:00:32 0000000000000032]", lus(view, "COM_TABLE_ALUS", "COM_COL_ALUID"));
        assertEquals("", server.set(view, SJctrLoggedInServer.selected("COM_SLUS"), "COM_TAB"));
        assertEquals("[00:00:22 0000000000010022]", lus(view, "COM_TABLE_SLUS", "COM_COL_SLUID"));
    }

    /** The LDEV ids and ALU or SLU ids of a View ALUs/SLUs table, as its GET answers them. */
    private static String lus(SJctrDataController view, String table, String column) throws Exception {
        SJctrRequestDataObject res = server.post(view.getDisplayId(), view.getuId(), SJctrRequestInterface.REQ_GET, null);
        List<String> lus = new ArrayList<String>();
        for (HashMap<String, Object> row : ((SJctrTblDataObject) res.target().getData(table)).tableData()) {
            lus.add(label(row.get("COM_COL_LDEVID")) + " " + label(row.get(column)));
        }
        return lus.toString();
    }

    private static Object label(Object cell) {
        return cell instanceof SJctrDataObject ? ((SJctrDataObject) cell).getData("label") : cell;
    }

    /**
     * Unbind SLUs: the ALU 00:32 (its LU path CL2-A host group 0 LUN 1) selected, its SLU 00:22 unbound; the ALU
     * chosen again is refused (no SLU bound); a DP volume that is no ALU is refused. Delete LDEVs then deletes the
     * SLU by its SLU id: the list no longer holds it.
     */
    @Test
    public void sluIsUnboundAndDeleted() throws Exception {
        List<Object> old = ids(ldevs(-1));
        SJctrDataController list = server.shown().last();
        assertEquals("", server.set(list, SJctrLoggedInServer.tableRow(old.indexOf("00:00:32")), "COM_TABLE"));
        assertEquals("", server.finishAndApply(server.wizard(list, "COM_ACTION_MENU", "ACT_UNBIND_SLUS")));
        for (String ldev : new String[] { "00:00:32", "00:00:22" }) {
            list = server.shown().last();
            assertEquals("", server.set(list, SJctrLoggedInServer.tableRow(ids(ldevs(-1)).indexOf(ldev)), "COM_TABLE"));
            SJctrRequestDataObject refused = server.post(list.getDisplayId(), list.getuId(), SJctrRequestInterface.REQ_SET,
                SJctrLoggedInServer.one("COM_ACTION_MENU", SJctrLoggedInServer.selected("ACT_UNBIND_SLUS")));
            // refused as the wizard opens: an error shown, no wizard
            assertTrue(ldev, refused.update().size() > 0
                && server.opened(refused, SJctrWizardWindowDC.class, new StringBuilder()) == null);
        }
        list = server.shown().last();
        assertEquals("", server.set(list, SJctrLoggedInServer.tableRow(ids(ldevs(-1)).indexOf("00:00:22")), "COM_TABLE"));
        assertEquals("", server.finishAndApply(server.wizard(list, "COM_ACTION_MENU", "ACT_DELETELDEV")));
        List<Object> after = ids(ldevs(old.size() - 1));
        assertTrue(after.toString(), !after.contains("00:00:22") && after.contains("00:00:32"));
    }

    /** Presses a page's button that opens a dialog of this class, chooses its first row and OK. */
    private static void choose(SJctrWizardWindowDC wizard, Class<?> dialog, String... button) throws Exception {
        SJctrDataController page = wizard.getNowWizardDataController();
        SJctrRequestDataObject res = server.post(page.getDisplayId(), page.getuId(), SJctrRequestInterface.REQ_SET,
            SJctrLoggedInServer.at(on(), button));
        SJctrDataController dc = null;
        for (SJctrRelatedDispDataObject r : res.update()) {
            if (dialog.isInstance(server.uc().getDataController(r.uId()))) {
                dc = server.uc().getDataController(r.uId());
            }
        }
        assertEquals("", server.errors(res)
            + server.errors(server.post(dc.getDisplayId(), dc.getuId(), SJctrRequestInterface.REQ_GET, null)) + server.set(dc, SJctrLoggedInServer.tableRow(0), "COM_TABLE")
            + server.set(dc, on(), "COM_FOOTER", "COM_BUTTON_GROUP", "COM_OK") + server.page(wizard));
    }

    /**
     * Two basic LDEVs of 8 GB in the first free area of a parity group (the page's range allows them). Volume Type
     * External first: it opens, and Select Free Spaces finds no free space (the one external group, E1-1, is full).
     */
    @Test
    public void basicVolumesAreCreatedInAParityGroup() throws Exception {
        int before = ldevs(-1).size();
        SJctrWizardWindowDC wizard = server.wizard(server.shown().last(), "COM_ACTION_MENU", "ACT_CREATELDEV");
        SJctrDataController page = wizard.getNowWizardDataController();
        assertEquals(" error 3022-205146", server.set(page, SJctrLoggedInServer.selected("E"), "COM_VOLTYPE1") + server.page(wizard)
            + server.set(page, on(), "COM_SEL_FREE_BTN"));
        assertEquals("", server.set(page, SJctrLoggedInServer.selected("B"), "COM_VOLTYPE1") + server.page(wizard));
        choose(wizard, SJctrBasicSelectFreeDC.class, "COM_SEL_FREE_BTN");
        assertEquals("", server.set(page, text("8"), "COM_CAP", "COM_CAP_GRP") + server.set(page, text("2"), "COM_CAP", "COM_VOL_TXT")
            + server.set(page, on(), "COM_ADD_BTN"));
        assertEquals("", server.finishAndApply(wizard));
        assertEquals(before + 2, ldevs(before + 2).size());
    }

    /**
     * Create LDEVs (basic) with an LDEV to be written a control block followed by one of quick format: the format step's
     * request (SetLDEVFormat2, as its apply controller builds it) holds the first one with the control-block
     * instruction (2), not the quick-format LDEV's.
     */
    @Test
    public void controlBlockFormatKeptWhenTheLastLdevIsQuickFormat() throws Exception {
        List<SJctrLDEVDetail> list = new ArrayList<SJctrLDEVDetail>();
        for (String format : new String[] { "WRITE_TO_CTRL_BLK", "QUICK_FORMAT" }) {
            SJctrLDEVDetail ldev = new SJctrLDEVDetail();
            ldev.setFromatKey(format);
            list.add(ldev);
        }
        SJctrCreateLDEVsBasicConfirmData confirm = new SJctrCreateLDEVsBasicConfirmData();
        confirm.setLdevDetailList(list);
        List<?> requests = new SJctrCreateLDEVsBasicFormatAC(confirm, 3, null).getSetList();
        assertEquals(1, requests.size());
        Field instruct = SetLDEVFormat2.class.getDeclaredField("IInstruct");
        instruct.setAccessible(true);
        assertEquals(2, instruct.getInt(requests.get(0)));
    }

    /**
     * Column Settings on the Create LDEVs page's list (DP, a pool chosen, an LDEV name prefix typed): Pool Name (a row the
     * client can untick) unticked, OK; the page redrawn keeps the prefix. Cancel: the wizard opens again as at first (no
     * error); DP chosen, that column is still hidden and the prefix is empty.
     */
    @Test
    public void pageColumnSettingsStayAfterCancel() throws Exception {
        ldevs(-1);
        SJctrWizardWindowDC wizard = server.wizard(server.shown().last(), "COM_ACTION_MENU", "ACT_CREATELDEV");
        SJctrDataController page = wizard.getNowWizardDataController();
        assertEquals("", server.set(page, SJctrLoggedInServer.selected("T"), "COM_VOLTYPE1") + server.page(wizard));
        choose(wizard, SJctrHdpSelectPoolDC.class, "COM_POOL_SEL", "COM_SELPOOL_BTN");
        assertEquals("", server.set(page, text("ABC"), "COM_LDEVNAME", "COM_FIX"));
        ArrayList<HashMap<String, Object>> order = new ArrayList<HashMap<String, Object>>();
        List<Object> names = new ArrayList<Object>();
        for (HashMap<String, Object> header : headers(page)) {
            names.add(header.get("name"));
            order.add(new HashMap<String, Object>(Collections.singletonMap(SJctrColumnSettingsDC.COL_INDEX, header.get("name"))));
        }
        SJctrTblDataObject open = new SJctrTblDataObject();
        open.setData("COM_COLUMN_SEQ_LIST", order);
        StringBuilder err = new StringBuilder();
        SJctrColumnSettingsDC settings = server.opened(server.post(page.getDisplayId(), page.getuId(), SJctrRequestInterface.REQ_SET,
            SJctrLoggedInServer.one("COM_TABLE", open)), SJctrColumnSettingsDC.class, err);
        ArrayList<HashMap<String, Object>> rows = ((SJctrTblDataObject) server.post(settings.getDisplayId(), settings.getuId(),
            SJctrRequestInterface.REQ_GET, null).target().getData(SJctrColumnSettingsDC.KEY_TABLE)).tableData();
        int pool = names.indexOf("COM_COL_POOLNAME");
        SJctrDataObject box = (SJctrDataObject) rows.get(pool).get(SJctrColumnSettingsDC.KEY_COL_CHECKBOX);
        assertEquals(SJctrSelectableDataObject.VISIBLE_ACTIVE, box.getData(SJctrSelectableDataObject.KEY_VISIBLE)); // not greyed
        box.setData(SJctrColumnSettingsDC.KEY_SELECTED, 0);
        SJctrTblDataObject answer = new SJctrTblDataObject();
        answer.setData(SJctrColumnSettingsDC.KEY_TABLE_DATA, rows);
        assertEquals("", err + server.set(settings, answer, SJctrColumnSettingsDC.KEY_TABLE) + server.set(settings, on(),
            SJctrColumnSettingsDC.KEY_FOOTER, SJctrFooterDataModel.KEY_BUTTON_GROUP, SJctrFooterDataModel.Button.OK.getKey())
            + server.page(wizard));
        assertEquals("ABC", prefix(page)); // the redraw keeps it
        assertEquals("", server.set(page, on(), "COM_FOOTER", SJctrFooterDataModel.KEY_BUTTON_GROUP,
            SJctrFooterDataModel.Button.CANCEL.getKey()));
        wizard = server.wizard(server.shown().last(), "COM_ACTION_MENU", "ACT_CREATELDEV"); // fails on an error it opens
        page = wizard.getNowWizardDataController();
        assertEquals("", server.set(page, SJctrLoggedInServer.selected("T"), "COM_VOLTYPE1") + server.page(wizard));
        assertEquals(2, headers(page).get(pool).get(SJctrColumn.KEY_VISIBLE)); // hidden
        assertEquals("", prefix(page)); // no input came back
    }

    /** The LDEV name prefix of a Create LDEVs page, as its GET answers it. */
    private static Object prefix(SJctrDataController page) throws Exception {
        return ((SJctrTextBoxDataObject) ((SJctrDataObject) server.post(page.getDisplayId(), page.getuId(),
            SJctrRequestInterface.REQ_GET, null).target().getData("COM_LDEVNAME")).getData("COM_FIX")).value();
    }

    /** The column headers of a page's list, as its GET answers them. */
    private static ArrayList<HashMap<String, Object>> headers(SJctrDataController page) throws Exception {
        return ((SJctrNestedListDataObject) ((SJctrTblDataObject) server.post(page.getDisplayId(), page.getuId(),
            SJctrRequestInterface.REQ_GET, null).target().getData("COM_TABLE")).getData("COM_COLUMN_LIST")).listData();
    }
}
