package lanvivan.sn2.controller.wizard.volumemigration;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;

import lanvivan.sn2.controller.SJctrLoggedInServer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRequestInterface;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrTblDataObject;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * Volume migration from the client's requests: Migrate Volumes moves LDEV 00:00 of parity group 1-1 to 00:12 (of its
 * capacity, on parity group 1-2) and runs to a completed task; the LDEV list read after a refresh shows 00:00 on
 * parity group 1-2.
 */
public class SJctrVolumeMigrationApplyTest {

    @ClassRule
    public static SJctrLoggedInServer server = SJctrLoggedInServer.atMaintenanceTerminal().openingTopWindow();

    private static SJctrDataController ldevs() throws Exception {
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tLOGICAL_DEVICES"));
        SJctrDataController view = server.shown().last();
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(0), "COM_TABLE"));
        return view;
    }

    @Test
    public void migrateVolumesMovesTheVolume() throws Exception {
        SJctrDataController view = ldevs();
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_MIGRATEVOLUMES");
        SJctrDataController page = wizard.getNowWizardDataController();
        // the targets of 00:00's capacity: 00:01 (mapped to a host) and 00:12
        assertEquals("", server.set(page, SJctrLoggedInServer.tableRow(0), "COM_SOURCE_TABLE")
            + server.set(page, SJctrLoggedInServer.tableRow(1), "COM_TARGET_TABLE"));
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("", server.refresh(view));
        view = ldevs();
        SJctrDataObject table = server.post(view.getDisplayId(), view.getuId(), SJctrRequestInterface.REQ_GET, null).target();
        List<HashMap<String, Object>> rows = ((SJctrTblDataObject) table.getData("COM_TABLE")).tableData();
        assertEquals("1-2", rows.get(0).get("COM_COL_ARYGRP"));
    }
}
