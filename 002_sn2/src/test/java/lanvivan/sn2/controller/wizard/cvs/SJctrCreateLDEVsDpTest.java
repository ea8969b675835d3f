package lanvivan.sn2.controller.wizard.cvs;

import static lanvivan.sn2.controller.SJctrLoggedInServer.on;
import static lanvivan.sn2.controller.SJctrLoggedInServer.text;
import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;

import lanvivan.sn2.controller.SJctrLoggedInServer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRequestInterface;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;
import lanvivan.sn2.controller.com.data.SJctrTblDataObject;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.cntl.SJctrHdpSelectPoolDC;

/**
 * Create LDEVs, from the client's requests against the device stand-in: two DP volumes of 8 GB in the first
 * pool (chosen in the pool dialog), added to the page's list, FINISH and APPLY to a completed task; the LDEV
 * list read after a refresh holds them.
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

    @Test
    public void twoDpVolumesAreCreated() throws Exception {
        int before = ldevs(-1).size();
        SJctrDataController view = server.shown().last();
        SJctrWizardWindowDC wizard = server.wizard(view, "COM_ACTION_MENU", "ACT_CREATELDEV");
        SJctrDataController page = wizard.getNowWizardDataController();
        assertEquals("", server.set(page, SJctrLoggedInServer.selected("T"), "COM_VOLTYPE1") + server.page(wizard));
        SJctrRequestDataObject res = server.post(page.getDisplayId(), page.getuId(), SJctrRequestInterface.REQ_SET,
            SJctrLoggedInServer.at(on(), "COM_POOL_SEL", "COM_SELPOOL_BTN"));
        SJctrDataController pools = null;
        for (SJctrRelatedDispDataObject r : res.update()) {
            if (server.uc().getDataController(r.uId()) instanceof SJctrHdpSelectPoolDC) {
                pools = server.uc().getDataController(r.uId());
            }
        }
        assertEquals("", server.errors(res)
            + server.errors(server.post(pools.getDisplayId(), pools.getuId(), SJctrRequestInterface.REQ_GET, null)) + server.set(pools, SJctrLoggedInServer.tableRow(0), "COM_TABLE")
            + server.set(pools, on(), "COM_FOOTER", "COM_BUTTON_GROUP", "COM_OK") + server.page(wizard));
        assertEquals("", server.set(page, text("8"), "COM_CAP", "COM_CAP_GRP") + server.set(page, text("2"), "COM_CAP", "COM_VOL_TXT")
            + server.set(page, on(), "COM_ADD_BTN"));
        assertEquals("", server.finishAndApply(wizard));
        assertEquals(before + 2, ldevs(before + 2).size());
    }
}
