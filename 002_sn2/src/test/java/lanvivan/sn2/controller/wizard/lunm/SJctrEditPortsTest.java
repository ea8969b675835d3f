package lanvivan.sn2.controller.wizard.lunm;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;

import lanvivan.serverux.dataimpl.RJiPortInfoDetail;
import lanvivan.serverux.dataimpl.RJiPortInfoDetail_IN;
import lanvivan.serverux.dataimpl.RJiPortInfoDetail_OUT;
import lanvivan.sn2.controller.SJctrLoggedInServer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrFileDownloadDataController;
import lanvivan.sn2.controller.com.SJctrRequestInterface;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrNestedListDataObject;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;
import lanvivan.sn2.controller.com.data.SJctrSelectableDataObject;
import lanvivan.sn2.controller.com.data.SJctrTblDataObject;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrNestedListDataModel;
import lanvivan.sn2.controller.com.model.SJctrNewTreeDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.topwindow.base.SJctrAccordionTreeModel;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrHostGroupDC;
import lanvivan.sn2.controller.topwindow.port.port.SJctrPortDC;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;

/**
 * Ports and host groups, from the client's requests against the device stand-in: Edit Ports on a Fibre port
 * opens on the port's speed, its speed codes labelled with their speeds (Auto through the guidance), keeps 8 Gbps
 * when only the speed item is checked, and (its input page's footer FINISH, then APPLY) sets the port speed, which
 * the Ports list read after a refresh shows (4 Gbps), and on CL3-A (iSCSI) 1 Gbps, a speed of its own iSCSI adapter; set to Universal, a port's attribute shows in Edit Ports after a refresh. The tree's Ports/Host Groups node expands to the ports, a port to its host groups. Add LUN Paths maps an
 * unmapped LDEV to a host group (LDEV page, host-group page, LUN page), and the LDEV list then counts its path.
 * A host group's node shows its hosts; Remove Hosts takes one out, Edit Host Group renames a group.
 */
public class SJctrEditPortsTest {

    /**
     * The guidance COMMON/AUTO is given the text "Auto", which is the label the speed list is
     * expected to show.
     */
    @ClassRule
    public static SJctrLoggedInServer server = SJctrLoggedInServer.atMaintenanceTerminal().withGuidance("COMMON/AUTO", "Auto");

    /** The Ports tab of the Ports/Host Groups node. */
    private static SJctrDataController ports() throws Exception {
        // Selecting the node shows its default tab, and moveDisplay switches to the Ports tab.
        // shown().last() is the display shown most recently.
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tPORTS_HOST_GROUPS"));
        ((SJctrAccordionTreeModel) server.uc().getTopWindow().getDataObjectModel(SJctrTopWindowDC.COM_SUBSYSTEM))
            .moveDisplay(SJctrPortDC.class);
        return server.shown().last();
    }

    private static List<HashMap<String, Object>> rows(SJctrDataController view) throws Exception {
        return ((SJctrTblDataObject) server.post(view.getDisplayId(), view.getuId(), SJctrRequestInterface.REQ_GET, null)
            .target().getData("COM_TABLE")).tableData();
    }

    /** Expands a node of the subsystem tree as the client does (a SET of the row's expanded state). */
    private static String expand(String node) throws Exception {
        // The client sends only the row's name and its expanded flag. The post goes to display 0,
        // the top window.
        HashMap<String, Object> item = new HashMap<String, Object>();
        item.put(SJctrNestedListDataModel.KEY_NAME, node);
        item.put(SJctrNestedListDataModel.KEY_EXPANDED, Boolean.TRUE);
        SJctrNestedListDataObject rows = new SJctrNestedListDataObject();
        rows.setRow(new ArrayList<HashMap<String, Object>>(Arrays.asList(item)));
        return server.errors(server.post(0, server.uc().getTopWindow().getuId(), SJctrRequestInterface.REQ_SET,
            SJctrLoggedInServer.one(SJctrTopWindowDC.COM_SUBSYSTEM, rows)));
    }

    /** The Host Groups tab of the Ports/Host Groups node. */
    private static SJctrDataController hostGroups() throws Exception {
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tPORTS_HOST_GROUPS"));
        ((SJctrAccordionTreeModel) server.uc().getTopWindow().getDataObjectModel(SJctrTopWindowDC.COM_SUBSYSTEM))
            .moveDisplay(SJctrHostGroupDC.class);
        return server.shown().last();
    }

    /** The Hosts tab of host group 1 of the first port. */
    private static SJctrDataController hostsOfGroup1() throws Exception {
        // The nodes are expanded from the top down before HG1 is selected, the same order the
        // client uses.
        assertEquals("", expand("SYSTEM\tPORTS_HOST_GROUPS") + expand("SYSTEM\tPORTS_HOST_GROUPS\tPORT0")
            + server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tPORTS_HOST_GROUPS\tPORT0\tHG1"));
        SJctrLoggedInServer.Shown shown = server.shown();
        assertEquals("", shown.errors);
        return shown.last();
    }

    @Test
    public void removeHostsAndEditHostGroup() throws Exception {
        SJctrDataController view = hostsOfGroup1();
        // Host group 1 starts with two hosts, so removing row 0 leaves one.
        assertEquals(2, rows(view).size());
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(0), "COM_TABLE"));
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_REMOVEHOSTS");
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("", server.refresh(view));
        // The Hosts tab is reached again so the count comes from a newly shown view.
        assertEquals(1, rows(hostsOfGroup1()).size());

        view = hostGroups();
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(1), "COM_TABLE"));
        wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_EDITHG");
        SJctrDataController page = wizard.getNowWizardDataController();
        // The area's checkbox is turned on together with the new name; only checked items are
        // applied, as shown by Edit Ports with nothing checked.
        assertEquals("", server.set(page, SJctrLoggedInServer.on(), "COM_HG_AREA", "COM_CHECKBOX")
            + server.set(page, SJctrLoggedInServer.text("renamed"), "COM_HG_AREA", "COM_HOSTGROUPNAME"));
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("", server.refresh(view));
        // The name cell is a data object, and its "label" holds the text shown.
        assertEquals("renamed", ((SJctrDataObject) rows(hostGroups()).get(1).get("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS"))
            .getData("label"));
    }

    @Test
    public void treeExpandsToAPortsHostGroups() throws Exception {
        SJctrNewTreeDataModel tree = (SJctrNewTreeDataModel) server.uc().getTopWindow()
            .getDataObjectModel(SJctrTopWindowDC.COM_SUBSYSTEM);
        assertEquals("", expand("SYSTEM\tPORTS_HOST_GROUPS") + expand("SYSTEM\tPORTS_HOST_GROUPS\tPORT0"));
        // HG0 only has to exist in the tree once PORT0 has been expanded.
        assertEquals(true, tree.getItem("SYSTEM\tPORTS_HOST_GROUPS\tPORT0\tHG0") != null);
        // the iSCSI port's iSCSI Targets tab, a target selected: Edit Host Groups answers the message for an iSCSI
        // target, Export opens the list's download
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tPORTS_HOST_GROUPS\tPORT32"));
        SJctrDataController targets = server.shown().last();
        assertEquals("", server.set(targets, SJctrLoggedInServer.tableRow(0), "COM_TABLE"));
        // The errors string starts with a space. For an iSCSI target, Edit Host Groups answers
        // 1022-206517 instead of opening.
        assertEquals(" error 1022-206517", server.set(targets, SJctrLoggedInServer.selected("ACT_EDITHG"), "COM_ACTION_MENU"));
        // Edit iSCSI Targets sets the target's CHAP authentication to none (2): opened again, its list shows that
        SJctrWizardWindowDC edit = server.wizard(targets, "COM_ACTION_MENU", "ACT_EDITIT");
        assertEquals("", server.set(edit.getNowWizardDataController(), SJctrLoggedInServer.on(), "COM_CHAP_AUTH_TITLE")
            + server.set(edit.getNowWizardDataController(), SJctrLoggedInServer.selected("2"), "COM_CHAP_AUTH")
            + server.finishAndApply(edit) + server.refresh(targets));
        // The node is selected again so the next list is a new view rather than the one already
        // refreshed.
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tPORTS_HOST_GROUPS\tPORT32"));
        targets = server.shown().last();
        assertEquals("", server.set(targets, SJctrLoggedInServer.tableRow(0), "COM_TABLE"));
        assertEquals("2", ((SJctrComboBoxDataModel) server.wizard(targets, "COM_ACTION_MENU", "ACT_EDITIT").getNowWizardDataController()
            .getDataObjectModel("COM_CHAP_AUTH")).getSelection());
        // Export is posted directly so the response can be searched for the download display it
        // opens. opened() appends any errors to err.
        SJctrRequestDataObject res = server.post(targets.getDisplayId(), targets.getuId(), SJctrRequestInterface.REQ_SET,
            SJctrLoggedInServer.one("COM_ACTION_MENU", SJctrLoggedInServer.selected("ACT_EXPORT")));
        StringBuilder err = new StringBuilder(server.errors(res));
        assertEquals(true, server.opened(res, SJctrFileDownloadDataController.class, err) != null);
        assertEquals("", err.toString());
    }

    @Test
    public void addLunPathsMapsAnLdev() throws Exception {
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tLOGICAL_DEVICES"));
        SJctrDataController view = server.shown().last();
        // Row 2's LDEV starts with no path, and the same row is selected on the LDEV page below.
        assertEquals("0", rows(view).get(2).get("COM_COL_PATH_NUM"));
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_MAPLUN");
        for (String table : new String[] { "COM_AVAILABLE_TABLE", "COM_AVAILABLE_HG_TABLE" }) {
            SJctrDataController page = wizard.getNowWizardDataController();
            // The LDEV page takes row 2 and the host group page takes row 0. The page is read
            // again on each pass because Next moves to the following page.
            int row = table.equals("COM_AVAILABLE_TABLE") ? 2 : 0;
            assertEquals("", server.set(page, SJctrLoggedInServer.tableRow(row), table)
                + server.set(page, SJctrLoggedInServer.on(), "COM_ADD") + server.press(wizard, SJctrFooterDataModel.Button.NEXT));
        }
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("", server.refresh(view));
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tLOGICAL_DEVICES"));
        assertEquals("1", rows(server.shown().last()).get(2).get("COM_COL_PATH_NUM"));
    }

    /** The LU paths the LDEV list (refreshed) counts for an LDEV. */
    private static Object pathsOf(String ldev) throws Exception {
        // The node is selected, refreshed, then selected again, so the list read afterwards is
        // built from the refreshed data.
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tLOGICAL_DEVICES"));
        assertEquals("", server.refresh(server.shown().last()));
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tLOGICAL_DEVICES"));
        SJctrDataController view = server.shown().last();
        // Rows are found by LDEV ID, not by position. An ID missing from the column gives indexOf
        // -1, and get then throws.
        return server.column(view, "COM_COL_PATH_NUM").get(server.column(view, "COM_COL_LDEVID").indexOf(ldev));
    }

    /** Selects the row of an LDEV in a table of Add LUN Paths' LDEV page; SETs a button then; returns the errors. */
    private static String ldevAnd(SJctrDataController page, String table, String ldev, String button) throws Exception {
        return server.set(page, SJctrLoggedInServer.tableRow(server.column(page, table, "COM_COL_LDEVID").indexOf(ldev)), table)
            + server.set(page, SJctrLoggedInServer.on(), button);
    }

    /**
     * Add LUN Paths of 00:00:03 to the LUN page, Back twice and Next twice with no change (the LUN page again), Back
     * twice, 00:00:48 instead of it, Next (the host group chosen again:
     * the change cleared that page), Next, Finish: the path of 00:00:48 is applied, 00:00:03 gets none.
     */
    @Test
    public void addLunPathsBackToAnotherLdev() throws Exception {
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tLOGICAL_DEVICES"));
        SJctrWizardWindowDC wizard = server.wizard(server.shown().last(), "COM_ACTION_MENU", "ACT_MAPLUN");
        SJctrDataController ldevPage = wizard.getNowWizardDataController();
        assertEquals("", ldevAnd(ldevPage, "COM_AVAILABLE_TABLE", "00:00:03", "COM_ADD") + server.press(wizard, SJctrFooterDataModel.Button.NEXT));
        SJctrDataController hgPage = wizard.getNowWizardDataController();
        // hgPage is kept because the same page is used again after the LDEV change.
        String chooseHostGroup = server.set(hgPage, SJctrLoggedInServer.tableRow(0), "COM_AVAILABLE_HG_TABLE")
            + server.set(hgPage, SJctrLoggedInServer.on(), "COM_ADD") + server.press(wizard, SJctrFooterDataModel.Button.NEXT);
        // Back twice, then Next twice, returns to the LUN page with no change. The last Back twice
        // leaves the wizard on the LDEV page.
        assertEquals("", chooseHostGroup + server.press(wizard, SJctrFooterDataModel.Button.BACK)
            + server.press(wizard, SJctrFooterDataModel.Button.BACK) + server.press(wizard, SJctrFooterDataModel.Button.NEXT)
            + server.press(wizard, SJctrFooterDataModel.Button.NEXT) + server.press(wizard, SJctrFooterDataModel.Button.BACK)
            + server.press(wizard, SJctrFooterDataModel.Button.BACK));
        // 00:00:03 is moved out of the selected table before 00:00:48 is added, so only 00:00:48
        // goes forward.
        assertEquals("", ldevAnd(ldevPage, "COM_SELECTED_TABLE", "00:00:03", "COM_REMOVE")
            + ldevAnd(ldevPage, "COM_AVAILABLE_TABLE", "00:00:48", "COM_ADD") + server.press(wizard, SJctrFooterDataModel.Button.NEXT));
        // The LDEV change cleared the host group page, so the group is chosen again on the same
        // hgPage.
        assertEquals("", server.set(hgPage, SJctrLoggedInServer.tableRow(0), "COM_AVAILABLE_HG_TABLE")
            + server.set(hgPage, SJctrLoggedInServer.on(), "COM_ADD") + server.press(wizard, SJctrFooterDataModel.Button.NEXT));
        assertEquals("", server.finishAndApply(wizard));
        // "1 0" means 00:00:48 has one path and 00:00:03 has none.
        assertEquals("1 0", pathsOf("00:00:48") + " " + pathsOf("00:00:03"));
    }

    /** Add LUN Paths of an LDEV to host group row 0, to its confirm page (GET); returns the wizard. */
    private static SJctrWizardWindowDC addLunPathsToConfirm(String ldev) throws Exception {
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tLOGICAL_DEVICES"));
        SJctrWizardWindowDC wizard = server.wizard(server.shown().last(), "COM_ACTION_MENU", "ACT_MAPLUN");
        SJctrDataController page = wizard.getNowWizardDataController();
        assertEquals("", ldevAnd(page, "COM_AVAILABLE_TABLE", ldev, "COM_ADD") + server.press(wizard, SJctrFooterDataModel.Button.NEXT));
        page = wizard.getNowWizardDataController();
        assertEquals("", server.set(page, SJctrLoggedInServer.tableRow(0), "COM_AVAILABLE_HG_TABLE")
            + server.set(page, SJctrLoggedInServer.on(), "COM_ADD") + server.press(wizard, SJctrFooterDataModel.Button.NEXT)
            + server.press(wizard, SJctrFooterDataModel.Button.FINISH));
        return wizard;
    }

    /** Add LUN Paths, its confirm page's "go to the Tasks window" check box set on, Apply: the next one's shows it on. */
    @Test
    public void addLunPathsKeepsTheTasksWindowCheckBox() throws Exception {
        SJctrWizardWindowDC wizard = addLunPathsToConfirm("00:00:12");
        // The task window checkbox belongs to the confirm page's footer, so it is set inside
        // COM_FOOTER.
        assertEquals("", server.set(wizard.getNowWizardDataController(), SJctrLoggedInServer.on(), "COM_FOOTER", "COM_TASKWINDOW")
            + server.finishAndApply(wizard));
        SJctrDataController confirm = addLunPathsToConfirm("00:00:02").getNowWizardDataController();
        // The second wizard's confirm page is read by GET to show that the checkbox stays on from
        // the earlier Apply.
        assertEquals(SJctrSelectableDataObject.SEL_ON, ((SJctrSelectableDataObject) ((SJctrDataObject) server.post(confirm.getDisplayId(),
            confirm.getuId(), SJctrRequestInterface.REQ_GET, null).target().getData("COM_FOOTER")).getData("COM_TASKWINDOW")).selected());
    }

    @Test
    public void editPortsSetsTheFibrePortSpeed() throws Exception {
        SJctrDataController view = ports();
        assertEquals("Fibre", rows(view).get(0).get("COM_COL_PTKIND"));
        // CL2-A (8 Gbps) opens on its speed's code, 7, each code labelled with its speed; Finish with only the speed
        // item checked keeps it
        SJctrWizardWindowDC wizard = editPorts(view, 2);
        SJctrDataController page = wizard.getNowWizardDataController();
        SJctrComboBoxDataModel speeds = (SJctrComboBoxDataModel) ((SJctrSimpleDataModel) page
            .getDataObjectModel("COM_SPEEDINF")).getDataModel("COM_SPEED");
        // The string starts with the selected code, then the labels in code order. For example,
        // code 7 is 8 Gbps, 5 is 4 Gbps, and 3 is Auto via the guidance.
        String labels = speeds.getSelection();
        for (String code : new String[] { "3", "1", "2", "5", "7", "10", "16", "32" }) {
            labels += ", " + speeds.getItem(code).get("label");
        }
        assertEquals("7, Auto, 1 Gbps, 2 Gbps, 4 Gbps, 8 Gbps, 10 Gbps, 16 Gbps, 32 Gbps", labels);
        // Only the speed item is checked and its selection is left unchanged, so CL2-A stays at 8
        // Gbps.
        assertEquals("", server.set(page, SJctrLoggedInServer.on(), "COM_SPEEDINF", "COM_CHECKBOX")
            + server.finishAndApply(wizard));
        assertEquals("", server.refresh(view));
        assertEquals("8 Gbps", rows(ports()).get(2).get("COM_COL_CHNLSPEED"));

        view = ports();
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(0), "COM_TABLE"));
        wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_EDITPORT");
        page = wizard.getNowWizardDataController();
        // speed code 5: 4 Gbps
        assertEquals("", server.set(page, SJctrLoggedInServer.on(), "COM_SPEEDINF", "COM_CHECKBOX")
            + server.set(page, SJctrLoggedInServer.selected("5"), "COM_SPEEDINF", "COM_SPEED"));
        assertEquals("", server.finishAndApply(wizard));
        // Row 2's speed is read before the refresh so it can be shown to be unchanged after the
        // edit of row 0.
        String before = (String) rows(view).get(2).get("COM_COL_CHNLSPEED");
        assertEquals("", server.refresh(view));
        List<HashMap<String, Object>> after = rows(ports());
        assertEquals("4 Gbps", after.get(0).get("COM_COL_CHNLSPEED"));
        assertEquals(before, after.get(2).get("COM_COL_CHNLSPEED"));

        // CL3-A (iSCSI) finds its own adapter, an iSCSI one whose package takes 1 Gbps: applied, as the Ports list
        // and the stand-in read it (speed code 1)
        view = ports();
        wizard = editPorts(view, 3);
        page = wizard.getNowWizardDataController();
        assertEquals("", server.set(page, SJctrLoggedInServer.on(), "COM_SPEEDINF", "COM_CHECKBOX")
            + server.set(page, SJctrLoggedInServer.selected("1"), "COM_SPEEDINF", "COM_SPEED") + server.finishAndApply(wizard));
        assertEquals("", server.refresh(view));
        // Row 3 is CL3-A. Each ports() call selects the node again.
        assertEquals("CL3-A 1 Gbps", rows(ports()).get(3).get("COM_COL_PTNAME") + " " + rows(ports()).get(3).get("COM_COL_CHNLSPEED"));
        String read = "";
        // The agent is read directly, outside the Ports list. Only the port numbered 32 adds to
        // `read`, so `read` holds that port's speed code alone.
        for (Object p : (Object[]) ((RJiPortInfoDetail_OUT) SJdsSupplierMgr.getSupplierMgr().getAgent()
            .getDataInf(new RJiPortInfoDetail_IN(), false)).getDataObject()) {
            read += ((RJiPortInfoDetail) p).getSPort() == 32 ? ((RJiPortInfoDetail) p).getByUserChannelSpeed() : "";
        }
        assertEquals("1", read);
    }

    /** Opens Edit Ports on a row of the Ports list; returns its page. */
    private static SJctrWizardWindowDC editPorts(SJctrDataController view, int row) throws Exception {
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(row), "COM_TABLE"));
        return server.wizard(view, "COM_ACTION_MENU", "ACT_EDITPORT");
    }

    /** The attribute (code) the Edit Ports page opened on a row of the Ports list shows selected: the port's. */
    private static String attributeShown(int row) throws Exception {
        SJctrSimpleDataModel area = (SJctrSimpleDataModel) editPorts(ports(), row).getNowWizardDataController()
            .getDataObjectModel("COM_ATTRIBUTEINF");
        // With no attribute selected, getSelection gives null, which joins into the string as
        // "null".
        return ((SJctrComboBoxDataModel) area.getDataModel("COM_ATTRIBUTE")).getSelection();
    }

    /** Edit Ports on a row of the Ports list with its attribute item checked and set to the attribute given; returns the errors. */
    private static String editAttribute(int row, String attribute) throws Exception {
        SJctrWizardWindowDC wizard = editPorts(ports(), row);
        SJctrDataController page = wizard.getNowWizardDataController();
        assertEquals("", server.set(page, SJctrLoggedInServer.on(), "COM_ATTRIBUTEINF", "COM_CHECKBOX")
            + server.set(page, SJctrLoggedInServer.selected(attribute), "COM_ATTRIBUTEINF", "COM_ATTRIBUTE"));
        return server.finishAndApply(wizard);
    }

    /**
     * Edit Ports sets the attribute of a port: Universal on CL1-A, a target port (3) with LU paths, ends in a task the
     * storage system refuses; on CL1-C, an External port (6) without any, it runs to a completed task, and after a
     * refresh Edit Ports shows CL1-C Universal (9), CL1-A still Target.
     */
    @Test
    public void editPortsSetsThePortAttribute() throws Exception {
        // CL1-C shows neither choice (Target, Universal) selected
        assertEquals("3 null", attributeShown(0) + " " + attributeShown(1));
        // CL1-A is a Target port with LU paths, and the storage system refuses the change, so
        // errors come back.
        assertEquals(false, editAttribute(0, "9").isEmpty());
        assertEquals("", editAttribute(1, "9"));
        assertEquals("", server.refresh(ports()));
        assertEquals("3 9", attributeShown(0) + " " + attributeShown(1));
    }

    /**
     * Edit Ports with no item checked applies nothing; the two after it each complete: CL2-A's port security on, then
     * off, as Edit Ports shows it after a refresh.
     */
    @Test
    public void editPortsTwiceAfterOneWithNothingChecked() throws Exception {
        // Nothing is checked, so the task is refused with " task applies nothing" and nothing
        // reaches the port.
        assertEquals(" task applies nothing", server.finishAndApply(editPorts(ports(), 2)));
        // Setting "1" and then "0" shows each change is stored, since both values appear after a
        // refresh.
        for (String security : new String[] { "1", "0" }) {
            SJctrWizardWindowDC wizard = editPorts(ports(), 2);
            SJctrDataController page = wizard.getNowWizardDataController();
            assertEquals("", server.set(page, SJctrLoggedInServer.on(), "COM_SECURITYINF", "COM_CHECKBOX")
                + server.set(page, SJctrLoggedInServer.selected(security), "COM_SECURITYINF", "COM_SECURITY"));
            assertEquals(security, "", server.finishAndApply(wizard));
            assertEquals("", server.refresh(ports()));
            // A new Edit Ports opens on the port's stored security setting, which makes it the
            // value to check.
            SJctrSimpleDataModel area = (SJctrSimpleDataModel) editPorts(ports(), 2).getNowWizardDataController()
                .getDataObjectModel("COM_SECURITYINF");
            assertEquals(security, ((SJctrComboBoxDataModel) area.getDataModel("COM_SECURITY")).getSelection());
        }
    }
}
