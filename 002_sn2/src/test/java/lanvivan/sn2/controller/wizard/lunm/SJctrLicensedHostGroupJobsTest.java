package lanvivan.sn2.controller.wizard.lunm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.ClassRule;
import org.junit.Test;

import com.elbelio.lanvivan.data.SanObject;

import lanvivan.sn2.controller.SJctrLoggedInServer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrRequestInterface;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;
import lanvivan.sn2.controller.com.data.SJctrSelectableDataObject;
import lanvivan.sn2.controller.com.data.SJctrTblDataObject;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.topwindow.base.SJctrAccordionTreeModel;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.topwindow.comdialog.lundetail.SJctrLunInfoPropertyDC;
import lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrHostGroupDC;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.lunm.comdialog.SJctrAddNewHostsDialogDC;
import lanvivan.sn2.controller.wizard.lunm.iscsi.addnewchapuser.SJctrAddNewChapUserDC;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiDataMacro;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;

/**
 * Host-group jobs behind the LUN Manager licence check (the device stand-in reports the program products installed):
 * Create Host Groups creates a group on a Fibre port with two new hosts typed in the Add New Hosts dialog (which
 * refuses a WWN that is not 16 hex digits), and the host groups read after a refresh show it with its two hosts;
 * Add Hosts adds a new host to a selected group, Edit Host renames a host of a group's Hosts tab. Edit CLPR renames
 * the default CLPR, which the CLPR list then shows. Create iSCSI Targets refuses CHAP authentication without a CHAP user,
 * then creates a target with its own alias and no authentication on an iSCSI port, which the host groups list shows and
 * to which Add CHAP Users adds no CHAP user, and a target with CHAP on and two CHAP users made in its Add New CHAP
 * User dialog, which its node's CHAP Users tab and the stand-in hold; Add CHAP Users adds a
 * new CHAP user to an iSCSI target, whose CHAP user count the list then shows. The new host group and iSCSI target
 * show under their port in the tree after the refresh. Edit UUIDs gives LUN 0001 of linux-hosts (host mode option 33,
 * which reports UUIDs) a UUID, shown on the confirm page and, after a refresh, in the LUN's properties; Delete UUIDs
 * takes it away again. linux-hosts' Host Mode Options tab shows 33 enabled, 2 disabled (texts of a guidance list of
 * two entries the harness writes, read by the program's guidance plug-ins); Edit Host Groups and Edit iSCSI Targets,
 * changing host mode options, keep the group's host mode 21, which reads once, number then name; a change to 0A shows
 * 0A on the confirm page as the host mode list labels it. Remove Licenses removes two licences of the Licenses screen.
 */
public class SJctrLicensedHostGroupJobsTest {

    @ClassRule
    public static SJctrLoggedInServer server = SJctrLoggedInServer.atMaintenanceTerminal()
        .withLicence(SJctrLicenseContainer.PPID_LUNM, SJctrLicenseContainer.PPID_PRM, SJctrLicenseContainer.PPID_SHRED,
            SJctrLicenseContainer.PPID_HDTPM).withGuidance("COMMON/ENABLED", "Enabled", "COMMON/DISABLED", "Disabled")
        .withDeviceSettings("hostgroup.32.0.hostMode=33\nlun.0.0.5=00:99\n");

    /** The Host Groups tab of the Ports/Host Groups node. */
    private static SJctrDataController hostGroups() throws Exception {
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tPORTS_HOST_GROUPS"));
        ((SJctrAccordionTreeModel) server.uc().getTopWindow().getDataObjectModel(SJctrTopWindowDC.COM_SUBSYSTEM))
            .moveDisplay(SJctrHostGroupDC.class);
        return server.shown().last();
    }

    private static List<HashMap<String, Object>> rows(SJctrDataController view) throws Exception {
        return ((SJctrTblDataObject) server.post(view.getDisplayId(), view.getuId(), SJctrRequestInterface.REQ_GET, null)
            .target().getData("COM_TABLE")).tableData();
    }

    /** Opens the page's Add New Hosts dialog, types a host and presses OK; returns the errors. */
    private static String addNewHost(SJctrDataController page, String wwn, String name) throws Exception {
        SJctrRequestDataObject res = server.post(page.getDisplayId(), page.getuId(), SJctrRequestInterface.REQ_SET,
            SJctrLoggedInServer.at(SJctrLoggedInServer.on(), "COM_TABLE_AVAILABLE", "COM_BUTTON_GROUP", "COM_ADDNEWHOST"));
        StringBuilder err = new StringBuilder();
        SJctrDataController dc = server.opened(res, SJctrAddNewHostsDialogDC.class, err);
        if (dc == null) {
            return server.errors(res) + " no dialog";
        }
        return err + server.set(dc, SJctrLoggedInServer.text(wwn), "COM_HBAWWN")
            + server.set(dc, SJctrLoggedInServer.text(name), "COM_HOSTNAME") + server.set(dc, SJctrLoggedInServer.on(),
                "COM_FOOTER", SJctrFooterDataModel.KEY_BUTTON_GROUP, SJctrFooterDataModel.Button.OK.getKey());
    }

    /** The name of each row of a table, by its name column. */
    private static List<Object> names(List<HashMap<String, Object>> rows, String column) {
        List<Object> names = new ArrayList<Object>();
        for (HashMap<String, Object> row : rows) {
            Object name = row.get(column);
            names.add(name instanceof SJctrDataObject ? ((SJctrDataObject) name).getData("label") : name);
        }
        return names;
    }

    /** The Hosts tab of host group 1 of the first port. */
    private static SJctrDataController hostsOfGroup1() throws Exception {
        assertEquals("", server.expandNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tPORTS_HOST_GROUPS")
            + server.expandNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tPORTS_HOST_GROUPS\tPORT0")
            + server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tPORTS_HOST_GROUPS\tPORT0\tHG1"));
        return server.shown().last();
    }

    /** The LUNs tab of host group 1 of the first port. */
    private static SJctrDataController lunsOfGroup1() throws Exception {
        hostsOfGroup1();
        assertEquals("", server.set(server.shown().views.get(0), SJctrLoggedInServer.selected("TAB_HGLUN"), "COM_TAB"));
        return server.shown().last();
    }

    /** The UUID the properties of a LUN of the LUNs tab show, opened by its LUN ID link. */
    private static Object uuidInProperties(SJctrDataController luns, int row) throws Exception {
        SJctrTblDataObject link = SJctrLoggedInServer.tableRow(row);
        link.selColumn("COM_COL_LUNID");
        link.link(true);
        SJctrRequestDataObject res = server.post(luns.getDisplayId(), luns.getuId(), SJctrRequestInterface.REQ_SET,
            SJctrLoggedInServer.one("COM_TABLE", link));
        StringBuilder err = new StringBuilder(server.errors(res));
        SJctrDataController dialog = server.opened(res, SJctrLunInfoPropertyDC.class, err);
        assertEquals("", err + (dialog == null ? " no dialog" : ""));
        return ((SJctrDataObject) server.post(dialog.getDisplayId(), dialog.getuId(), SJctrRequestInterface.REQ_GET, null)
            .target().getData("COM_SUMMARY")).getData("COM_UUID");
    }

    /** The rows of the table of a wizard's confirm page (the confirm screen's child). */
    private static List<HashMap<String, Object>> confirmRows(SJctrWizardWindowDC wizard) throws Exception {
        SJctrDataController confirm = wizard.getNowWizardDataController();
        SJctrRelatedDispDataObject child = (SJctrRelatedDispDataObject) ((List<?>) server.post(confirm.getDisplayId(),
            confirm.getuId(), SJctrRequestInterface.REQ_GET, null).target().getData("COM_CHILD")).get(0);
        return ((SJctrTblDataObject) server.post(child.dispId(), child.uId(), SJctrRequestInterface.REQ_GET, null)
            .target().getData("COM_TABLE")).tableData();
    }

    @Test
    public void editUuidsShowsTheUuidThenDeleteUuidsTakesItAway() throws Exception {
        SJctrDataController luns = lunsOfGroup1();
        assertEquals("", server.set(luns, SJctrLoggedInServer.tableRow(1), "COM_TABLE"));
        SJctrWizardWindowDC wizard = server.wizard(luns, "COM_ACTION_MENU", "ACT_EDITUUID");
        SJctrDataController page = wizard.getNowWizardDataController();
        assertEquals("", server.set(page, SJctrLoggedInServer.text("akuuid"), "COM_UUIDINF", "COM_FIXCHARA")
            + server.set(page, SJctrLoggedInServer.text("7"), "COM_UUIDINF", "COM_STARTATNUM")
            + server.press(wizard, SJctrFooterDataModel.Button.FINISH));
        assertEquals("akuuid7", confirmRows(wizard).get(0).get("COM_COL_UUID"));
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("", server.refresh(luns));
        assertEquals("akuuid7", uuidInProperties(lunsOfGroup1(), 1));

        luns = lunsOfGroup1();
        assertEquals("", server.set(luns, SJctrLoggedInServer.tableRow(1), "COM_TABLE"));
        assertEquals("", server.finishAndApply(server.wizard(luns, "COM_ACTION_MENU", "ACT_DELETEUUID")));
        assertEquals("", server.refresh(luns));
        assertEquals("", uuidInProperties(lunsOfGroup1(), 1));
    }

    /**
     * The LUNs tab of 1A-G00, whose LUN 5 is on LDEV 00:99, which the LDEV list does not hold: the tab answers its
     * row without an error, the capacity and the attributes of the LDEV shown as unknown.
     */
    @Test
    public void lunsTabShowsALunWhoseLdevIsNotListed() throws Exception {
        assertEquals("", server.expandNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tPORTS_HOST_GROUPS")
            + server.expandNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tPORTS_HOST_GROUPS\tPORT0")
            + server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tPORTS_HOST_GROUPS\tPORT0\tHG0"));
        assertEquals("", server.set(server.shown().views.get(0), SJctrLoggedInServer.selected("TAB_HGLUN"), "COM_TAB"));
        SJctrLoggedInServer.Shown luns = server.shown();
        assertEquals("", luns.errors);
        assertEquals("[?] [?]", server.column(luns.last(), "COM_COL_LDEVCAP") + " "
            + server.column(luns.last(), "COM_COL_LDEVATTR"));
    }

    /**
     * Copy LUN Paths of that LUN 5 of 1A-G00 (on LDEV 00:99, which the LDEV list does not hold) to the first host
     * group the page offers: the confirm page answers the LUN without an error, its capacity, number of paths and ALUA
     * mode shown as unknown.
     */
    @Test
    public void copyLunPathsConfirmShowsALunWhoseLdevIsNotListed() throws Exception {
        assertEquals("", server.expandNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tPORTS_HOST_GROUPS")
            + server.expandNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tPORTS_HOST_GROUPS\tPORT0")
            + server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tPORTS_HOST_GROUPS\tPORT0\tHG0"));
        assertEquals("", server.set(server.shown().views.get(0), SJctrLoggedInServer.selected("TAB_HGLUN"), "COM_TAB"));
        SJctrDataController luns = server.shown().last();
        assertEquals("", server.set(luns, SJctrLoggedInServer.tableRow(0), "COM_TABLE"));
        SJctrWizardWindowDC wizard = server.wizard(luns, "COM_ACTION_MENU", "ACT_COPYPASTEPATH");
        SJctrDataController page = wizard.getNowWizardDataController();
        assertEquals("", server.set(page, SJctrLoggedInServer.tableRow(0), "COM_TABLE_AVAILABLE")
            + server.set(page, SJctrLoggedInServer.on(), "COM_ADD") + server.press(wizard, SJctrFooterDataModel.Button.FINISH));
        SJctrDataController confirm = wizard.getNowWizardDataController();
        SJctrRelatedDispDataObject child = (SJctrRelatedDispDataObject) ((List<?>) server.post(confirm.getDisplayId(),
            confirm.getuId(), SJctrRequestInterface.REQ_GET, null).target().getData("COM_CHILD")).get(0);
        SJctrRequestDataObject res = server.post(child.dispId(), child.uId(), SJctrRequestInterface.REQ_GET, null);
        assertEquals("", server.errors(res));
        StringBuilder shown = new StringBuilder();
        for (HashMap<String, Object> row : ((SJctrTblDataObject) res.target().getData("COM_TABLE_LUNS")).tableData()) {
            shown.append(row.get("COM_COL_LDEVCAP")).append(' ').append(row.get("COM_COL_LUNNUM")).append(' ')
                .append(row.get("COM_COL_ALUAMODE"));
        }
        assertEquals("? ? ?", shown.toString());
    }

    /** The names of the tree's nodes under a port node, the port node expanded (as the client opens it). */
    private static List<String> treeChildren(String port) throws Exception {
        String node = "SYSTEM\tPORTS_HOST_GROUPS\t" + port;
        assertEquals("", server.expandNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tPORTS_HOST_GROUPS")
            + server.expandNode(SJctrTopWindowDC.COM_SUBSYSTEM, node));
        List<String> names = new ArrayList<String>();
        for (String name : ((SJctrAccordionTreeModel) server.uc().getTopWindow().getDataObjectModel(SJctrTopWindowDC.COM_SUBSYSTEM))
            .getNodePathToNodeDataMap().keySet()) {
            if (name.startsWith(node + "\t") && name.indexOf('\t', node.length() + 1) < 0) {
                names.add(name.substring(node.length() + 1));
            }
        }
        return names;
    }

    /** Selects the one node under the port that is not among the earlier ones; returns the errors of showing it. */
    private static String openNewNode(String port, List<String> before) throws Exception {
        List<String> added = treeChildren(port);
        added.removeAll(before);
        assertEquals(1, added.size());
        return server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tPORTS_HOST_GROUPS\t" + port + "\t" + added.get(0))
            + server.shown().errors;
    }

    @Test
    public void addHostsAndEditHost() throws Exception {
        SJctrDataController view = hostGroups();
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(1), "COM_TABLE"));
        Object hostCount = rows(view).get(1).get("COM_COL_HTNUM");
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_ADDHOST");
        SJctrDataController page = wizard.getNowWizardDataController();
        assertEquals("", addNewHost(page, "2100000E1E0000B1", "hostC"));
        List<HashMap<String, Object>> available = ((SJctrTblDataObject) server.post(page.getDisplayId(), page.getuId(),
            SJctrRequestInterface.REQ_GET, null).target().getData("COM_TABLE_AVAILABLE")).tableData();
        assertEquals("", server.set(page, SJctrLoggedInServer.tableRow(names(available, "COM_COL_HTNAME").indexOf("hostC")),
            "COM_TABLE_AVAILABLE") + server.set(page, SJctrLoggedInServer.on(), "COM_ADD"));
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("", server.refresh(view));
        assertEquals(Integer.parseInt(String.valueOf(hostCount)) + 1,
            Integer.parseInt(String.valueOf(rows(hostGroups()).get(1).get("COM_COL_HTNUM"))));

        view = hostsOfGroup1();
        int row = names(rows(view), "COM_COL_HTNAME").indexOf("hostC");
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(row), "COM_TABLE"));
        wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_EDITHOST");
        page = wizard.getNowWizardDataController();
        assertEquals("", server.set(page, SJctrLoggedInServer.on(), "COM_HOSTNAMEINF", "COM_CHECKBOX")
            + server.set(page, SJctrLoggedInServer.text("hostD"), "COM_HOSTNAMEINF", "COM_HOSTNAME"));
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("", server.refresh(view));
        List<Object> after = names(rows(hostsOfGroup1()), "COM_COL_HTNAME");
        assertEquals(true, after.contains("hostD") && !after.contains("hostC"));
    }

    /** Edit Host with neither the WWN nor the name checked: FINISH leaves the wizard on its page. */
    @Test
    public void editHostWithNothingCheckedDoesNotFinish() throws Exception {
        SJctrDataController view = hostsOfGroup1();
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(0), "COM_TABLE"));
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_EDITHOST");
        SJctrDataController page = wizard.getNowWizardDataController();
        server.press(wizard, SJctrFooterDataModel.Button.FINISH);
        assertEquals(page, wizard.getNowWizardDataController());
    }

    @Test
    public void editClprRenamesIt() throws Exception {
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_ADMIN, "ADMINISTRATION\tCLPR"));
        SJctrDataController view = server.shown().last();
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(0), "COM_TABLE"));
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_EDIT_CLPRL");
        SJctrDataController page = wizard.getNowWizardDataController();
        assertEquals("", server.set(page, SJctrLoggedInServer.on(), "COM_CLPR_NAME_INF", "COM_CHECKBOX")
            + server.set(page, SJctrLoggedInServer.text("RENAMED"), "COM_CLPR_NAME_INF", "COM_CLPR_NAME"));
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("", server.refresh(view));
        server.selectNode(SJctrTopWindowDC.COM_ADMIN, "ADMINISTRATION\tCLPR");
        assertEquals("RENAMED", names(rows(server.shown().last()), "COM_COL_CLPR_NAME").get(0));
    }

    @Test
    public void createHostGroupsWithTwoNewHosts() throws Exception {
        List<String> nodes = treeChildren("PORT0");
        SJctrDataController view = hostGroups();
        int before = rows(view).size();
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_CREATEHG");
        SJctrDataController page = wizard.getNowWizardDataController();
        assertEquals(" error 1022-105094", addNewHost(page, "2100000E1E0000", "short"));
        assertEquals("", addNewHost(page, "2100000E1E0000A1", "hostA") + addNewHost(page, "2100000E1E0000A2", "hostB"));
        // the rows of the two new hosts
        List<Integer> added = new ArrayList<Integer>();
        List<HashMap<String, Object>> available = ((SJctrTblDataObject) server.post(page.getDisplayId(), page.getuId(),
            SJctrRequestInterface.REQ_GET, null).target().getData("COM_TABLE_AVAILABLE")).tableData();
        for (int i = 0; i < available.size(); i++) {
            Object name = available.get(i).get("COM_COL_HTNAME");
            name = name instanceof SJctrDataObject ? ((SJctrDataObject) name).getData("label") : name;
            if ("hostA".equals(name) || "hostB".equals(name)) {
                added.add(i);
            }
        }
        assertEquals(2, added.size());
        SJctrTblDataObject hosts = new SJctrTblDataObject();
        hosts.selRowPage(new ArrayList<Integer>(added));
        assertEquals("", server.set(page, SJctrLoggedInServer.text("newgroup"), "COM_HOSTGROUPNAME")
            + server.set(page, hosts, "COM_TABLE_AVAILABLE") + server.set(page, SJctrLoggedInServer.tableRow(0), "COM_TABLE_PORT")
            + server.set(page, SJctrLoggedInServer.on(), "COM_ADD"));
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("", server.refresh(view));
        List<HashMap<String, Object>> after = rows(hostGroups());
        assertEquals(before + 1, after.size());
        String hostCount = "";
        for (HashMap<String, Object> row : after) {
            Object name = ((SJctrDataObject) row.get("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS")).getData("label");
            hostCount += "newgroup".equals(name) ? String.valueOf(row.get("COM_COL_HTNUM")) : "";
        }
        assertEquals("2", hostCount);
        // the tree's port node, after the refresh, holds the new group too
        assertEquals("", openNewNode("PORT0", nodes));
    }

    @Test
    public void createIscsiTarget() throws Exception {
        List<String> nodes = treeChildren("PORT32");
        SJctrDataController view = hostGroups();
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_CREATEIT");
        SJctrDataController page = wizard.getNowWizardDataController();
        // CHAP, the default authentication, needs a CHAP user chosen
        assertEquals(" error 1222-206244", server.set(page, SJctrLoggedInServer.tableRow(0), "COM_TABLE_PORT")
            + server.set(page, SJctrLoggedInServer.on(), "COM_ADD"));
        SJctrSelectableDataObject off = new SJctrSelectableDataObject();
        off.selected(SJctrSelectableDataObject.SEL_OFF);
        assertEquals("", server.set(page, off, "COM_USE_DEF_NAME_TGTALIAS")
            + server.set(page, SJctrLoggedInServer.text("tgtalias"), "COM_ISCSI_TGTALIAS")
            + server.set(page, SJctrLoggedInServer.selected("2"), "COM_CHAP_AUTH")
            + server.set(page, SJctrLoggedInServer.tableRow(0), "COM_TABLE_PORT") + server.set(page, SJctrLoggedInServer.on(), "COM_ADD"));
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("", server.refresh(view));
        assertEquals(true, names(rows(hostGroups()), "COM_COL_HG_NAME_ISCSI_TARGET_ALIAS").contains("tgtalias"));
        // the tree's iSCSI port node, after the refresh, holds the new target too
        assertEquals("", openNewNode("PORT32", nodes));
        // the target made without CHAP authentication takes no CHAP user: Add CHAP Users refuses it
        view = hostGroups();
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(
            names(rows(view), "COM_COL_HG_NAME_ISCSI_TARGET_ALIAS").indexOf("tgtalias")), "COM_TABLE"));
        SJctrRequestDataObject res = server.post(view.getDisplayId(), view.getuId(), SJctrRequestInterface.REQ_SET,
            SJctrLoggedInServer.one("COM_ACTION_MENU", SJctrLoggedInServer.selected("ACT_ADDCHAP")));
        StringBuilder err = new StringBuilder(server.errors(res));
        SJctrWizardWindowDC addChap = server.opened(res, SJctrWizardWindowDC.class, err);
        if (addChap != null) {
            err.append(server.page(addChap));
        }
        assertEquals(" error 1222-206243", err.toString());
    }

    @Test
    public void createIscsiTargetWithChapUsers() throws Exception {
        List<String> nodes = treeChildren("PORT32");
        SJctrWizardWindowDC wizard = server.wizard(hostGroups(), "COM_ACTION_MENU", "ACT_CREATEIT");
        SJctrDataController page = wizard.getNowWizardDataController();
        assertEquals("", addNewChapUser(page, "chapnew1") + addNewChapUser(page, "chapnew2"));
        List<Object> available = names(((SJctrTblDataObject) server.post(page.getDisplayId(), page.getuId(),
            SJctrRequestInterface.REQ_GET, null).target().getData("COM_TABLE_CHAP_USER")).tableData(), "COM_COL_USER_NAME");
        SJctrTblDataObject users = new SJctrTblDataObject();
        users.selRowPage(new ArrayList<Integer>(Arrays.asList(available.indexOf("chapnew1"), available.indexOf("chapnew2"))));
        assertEquals("", server.set(page, users, "COM_TABLE_CHAP_USER") + server.set(page, SJctrLoggedInServer.tableRow(0),
            "COM_TABLE_PORT") + server.set(page, SJctrLoggedInServer.on(), "COM_ADD"));
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("", server.refresh(hostGroups()));
        // the new target's node under its port: its CHAP Users tab
        assertEquals("", openNewNode("PORT32", nodes));
        assertEquals("", server.set(server.shown().views.get(0), SJctrLoggedInServer.selected("TAB_ISCSI_TARGET_CHAP_USERS"), "COM_TAB"));
        List<Object> shown = names(rows(server.shown().last()), "COM_COL_USER_NAME");
        assertEquals(true, shown.size() == 2 && shown.containsAll(Arrays.asList("chapnew1", "chapnew2")));
        // the stand-in holds the target of port 32 with CHAP on and the two users, as the model reads it
        SJdsSupplierAgent agent = SJdsSupplierMgr.getSupplierMgr().getAgent();
        String held = "";
        for (SanObject p : agent.getDataInf(agent.newRequest("LUNMreadAllPortiScsiAuthInfo"), false).getList("iScsiPorts")) {
            for (SanObject t : p.getInt("Id") == 32 ? p.getList("iScsiTargets") : new ArrayList<SanObject>()) {
                for (SanObject u : t.getList("RemoteiScsiUsers")) {
                    held += u.getString("UserId").startsWith("chapnew") ? " " + t.getInt("UserAuthSwitch") + u.getString("UserId") : "";
                }
            }
        }
        assertEquals(" " + SJctrIscsiDataMacro.TARGET_AUTH_SW_CHAP + "chapnew1 " + SJctrIscsiDataMacro.TARGET_AUTH_SW_CHAP + "chapnew2", held);
    }

    /** Opens the Create iSCSI Targets page's Add New CHAP User dialog, types a user and presses OK; returns the errors. */
    private static String addNewChapUser(SJctrDataController page, String name) throws Exception {
        SJctrRequestDataObject res = server.post(page.getDisplayId(), page.getuId(), SJctrRequestInterface.REQ_SET,
            SJctrLoggedInServer.at(SJctrLoggedInServer.on(), "COM_ADDNEWCHAPUSER"));
        StringBuilder err = new StringBuilder(server.errors(res));
        SJctrDataController dc = server.opened(res, SJctrAddNewChapUserDC.class, err);
        return dc == null ? err + " no dialog" : err + server.set(dc, SJctrLoggedInServer.text(name), "COM_USER_NAME")
            + server.set(dc, SJctrLoggedInServer.text("secret123456"), "COM_SECRET") + server.set(dc, SJctrLoggedInServer.on(),
                "COM_FOOTER", SJctrFooterDataModel.KEY_BUTTON_GROUP, SJctrFooterDataModel.Button.OK.getKey());
    }

    @Test
    public void addChapUserToIscsiTarget() throws Exception {
        SJctrDataController view = hostGroups();
        int row = names(rows(view), "COM_COL_HG_NAME_ISCSI_TARGET_ALIAS").indexOf("3A-G00");
        String users = "COM_COL_CHAP\tCOM_COL_CHAP_NUM_OF_USER";
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(row), "COM_TABLE"));
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_ADDCHAP");
        SJctrDataController page = wizard.getNowWizardDataController();
        SJctrRequestDataObject res = server.post(page.getDisplayId(), page.getuId(), SJctrRequestInterface.REQ_SET,
            SJctrLoggedInServer.at(SJctrLoggedInServer.on(), "COM_ADD_NEW_CHAP"));
        StringBuilder err = new StringBuilder(server.errors(res));
        SJctrDataController dc = server.opened(res, SJctrAddNewChapUserDC.class, err);
        if (dc != null) {
            err.append(server.set(dc, SJctrLoggedInServer.text("chapuser1"), "COM_USER_NAME")
                + server.set(dc, SJctrLoggedInServer.text("secret123456"), "COM_SECRET") + server.set(dc,
                    SJctrLoggedInServer.on(), "COM_FOOTER", SJctrFooterDataModel.KEY_BUTTON_GROUP, SJctrFooterDataModel.Button.OK.getKey()));
        }
        assertEquals("", err.toString());
        // the new user's row (the CHAP users other cases make on the port are offered too)
        List<Object> available = names(((SJctrTblDataObject) server.post(page.getDisplayId(), page.getuId(),
            SJctrRequestInterface.REQ_GET, null).target().getData("COM_TABLE_AVA_CHAP_USER")).tableData(), "COM_COL_USER_NAME");
        assertEquals("", server.set(page, SJctrLoggedInServer.tableRow(available.indexOf("chapuser1")), "COM_TABLE_AVA_CHAP_USER")
            + server.set(page, SJctrLoggedInServer.on(), "COM_ADD"));
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("", server.refresh(view));
        assertEquals("1", rows(hostGroups()).get(row).get(users));
    }

    /**
     * linux-hosts' Host Mode Options tab shows its options' states. Edit Host Groups on vmware-hosts and Edit iSCSI
     * Targets on 3A-G00 (both host mode 21, the latter by this class's settings) open on that mode; an option enabled
     * with the host mode item checked keeps it, as the list shows after a refresh. vmware-hosts' host mode reads once,
     * number then name, on the list and its node's tab; Edit Host Groups changing it to 0A shows 0A on the confirm page
     * as the host mode list labels it.
     */
    @Test
    public void editHostGroupsAndIscsiTargetsKeepTheHostMode() throws Exception {
        // the Host Mode Options tab of linux-hosts (option 33 set) shows each option's own state: 33 on, 2 off
        hostsOfGroup1();
        assertEquals("", server.set(server.shown().views.get(0), SJctrLoggedInServer.selected("TAB_MOSTMODEOPT"), "COM_TAB"));
        List<HashMap<String, Object>> options = rows(server.shown().last());
        assertEquals("Enabled Disabled",
            options.get(33).get("COM_COL_HMOENABLE") + " " + options.get(2).get("COM_COL_HMOENABLE"));
        String[][] cases = { { "vmware-hosts", "ACT_EDITHG", "COM_HOSTMODE_AREA\tCOM_CHECKBOX", "COM_HOSTMODE_AREA\tCOM_TABLE_OPTION" },
            { "3A-G00", "ACT_EDITIT", "COM_HOST_MODE_TITLE", "COM_TABLE_ISCSI_HOSTMODE_OPT" } };
        for (String[] c : cases) {
            SJctrDataController view = hostGroups();
            int row = names(rows(view), "COM_COL_HG_NAME_ISCSI_TARGET_ALIAS").indexOf(c[0]);
            assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(row), "COM_TABLE"));
            SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", c[1]);
            SJctrDataController page = wizard.getNowWizardDataController();
            assertEquals("", server.set(page, SJctrLoggedInServer.on(), c[2].split("\t"))
                + server.set(page, SJctrLoggedInServer.tableRow(0), c[3].split("\t"))
                + server.set(page, SJctrLoggedInServer.on(), (c[3] + "\tCOM_BUTTON_GROUP\tCOM_ENABLE").split("\t")));
            assertEquals("", server.finishAndApply(wizard));
            assertEquals("", server.refresh(view));
            assertEquals(c[0], "21", String.valueOf(rows(hostGroups()).get(row).get("COM_COL_HOSTMODE")).substring(0, 2));
        }
        // vmware-hosts reads its host mode once, number then name, on the list and on its node's tab
        SJctrDataController view = hostGroups();
        int row = names(rows(view), "COM_COL_HG_NAME_ISCSI_TARGET_ALIAS").indexOf("vmware-hosts");
        assertEquals("21 [VMware Extension]", rows(view).get(row).get("COM_COL_HOSTMODE"));
        assertEquals("", server.expandNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tPORTS_HOST_GROUPS")
            + server.expandNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tPORTS_HOST_GROUPS\tPORT0")
            + server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tPORTS_HOST_GROUPS\tPORT0\tHG2"));
        SJctrDataController tab = server.shown().last();
        assertEquals("21 [VMware Extension]", ((SJctrDataObject) server.post(tab.getDisplayId(), tab.getuId(),
            SJctrRequestInterface.REQ_GET, null).target().getData("COM_SUMMARY")).getData("COM_HOSTMODE"));
        // Edit Host Groups changing its host mode to 0A: the confirm page shows 0A as the mode list labels it
        view = hostGroups();
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(row), "COM_TABLE"));
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_EDITHG");
        SJctrDataController page = wizard.getNowWizardDataController();
        Object label = ((SJctrComboBoxDataModel) ((SJctrSimpleDataModel) page.getDataObjectModel("COM_HOSTMODE_AREA"))
            .getDataModel("COM_HOSTMODE")).getItem("10").get("label");
        assertEquals("", server.set(page, SJctrLoggedInServer.on(), "COM_HOSTMODE_AREA", "COM_CHECKBOX")
            + server.set(page, SJctrLoggedInServer.selected("10"), "COM_HOSTMODE_AREA", "COM_HOSTMODE")
            + server.press(wizard, SJctrFooterDataModel.Button.FINISH));
        assertEquals("0A [NetWare]", label);
        assertEquals(label, confirmRows(wizard).get(0).get("COM_COL_HOSTMODE"));
        assertEquals("", server.finishAndApply(wizard));
    }

    /** The Shred LDEVs row of the Logical Devices list's action menu. */
    private static Map<String, Object> shredRow() throws Exception {
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tLOGICAL_DEVICES"));
        for (Map<String, Object> item : ((SJctrActionMenuModel) server.shown().last().getDataObjectModel("COM_ACTION_MENU"))
            .getItemMap().values()) {
            if ("ACT_SHREDLDEV".equals(SJctrActionMenuModel.Item.getActionKey(item))) {
                return item;
            }
        }
        throw new AssertionError("no Shred LDEVs row");
    }

    /**
     * Remove Licenses: two licences selected on the Licenses screen are checked and removed by the device, and are
     * gone from the list after a refresh; Shred LDEVs, a job of a removed one, is then refused by its licence check;
     * Install Licenses still refuses a made-up key code.
     */
    @Test
    public void removeLicensesTakesThemOff() throws Exception {
        assertTrue(SJctrActionMenuModel.Item.isEnable(shredRow()));
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tLICENSE_KEYS"));
        SJctrDataController view = server.shown().last();
        List<Object> names = names(rows(view), "COM_COL_PPNAME");
        String shred = "PP " + SJctrLicenseContainer.PPID_SHRED;
        String tiers = "PP " + SJctrLicenseContainer.PPID_HDTPM;
        SJctrTblDataObject two = new SJctrTblDataObject();
        two.selRowPage(new ArrayList<Integer>(Arrays.asList(names.indexOf(shred), names.indexOf(tiers))));
        assertEquals("", server.set(view, two, "COM_TABLE"));
        assertEquals("", server.finishAndApply(server.wizard(view, "COM_ACTION_MENU", "ACT_REMOVE_LICENSES")));
        assertEquals("", server.refresh(view));
        names = names(rows(view), "COM_COL_PPNAME");
        assertEquals(2, names.size());
        assertFalse(names.contains(shred) || names.contains(tiers));
        Map<String, Object> row = shredRow();
        assertFalse(SJctrActionMenuModel.Item.isEnable(row));
        assertEquals(SJctrActionMenuModel.TOOLTIP_PP, SJctrActionMenuModel.Item.getToolTip(row) & SJctrActionMenuModel.TOOLTIP_PP);
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tLICENSE_KEYS"));
        SJctrDataController page = server.wizard(server.shown().last(), "COM_ACTION_MENU", "ACT_INSTALL_LICENSES")
            .getNowWizardDataController();
        assertEquals("", server.set(page, SJctrLoggedInServer.text("0123456789ABCDEF"), "COM_CODE_TEXT"));
        String err = server.set(page, SJctrLoggedInServer.on(), "COM_ADD");
        assertTrue(err, err.endsWith("-5001"));
    }
}
