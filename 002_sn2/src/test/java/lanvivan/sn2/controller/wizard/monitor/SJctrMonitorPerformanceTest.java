package lanvivan.sn2.controller.wizard.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.ClassRule;
import org.junit.Test;

import lanvivan.sn2.controller.SJctrLoggedInServer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRequestInterface;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;

/**
 * Monitoring from the client's requests: Monitor Performance (General Tasks) opens on the device's monitoring state,
 * an MP is added as the object to monitor, and APPLY opens the monitor window, whose graph holds the MP's usage
 * samples.
 */
public class SJctrMonitorPerformanceTest {

    /**
     * One logged-in server and one opened top window are shared by every test in the class.
     */
    @ClassRule
    public static SJctrLoggedInServer server = SJctrLoggedInServer.atMaintenanceTerminal().openingTopWindow();

    /** The window a SET opens, GET as the client does; its errors are appended. */
    private static SJctrDataController opened(SJctrRequestDataObject res, StringBuilder err) throws Exception {
        // Errors of the SET response are recorded before the opened window is fetched, so a failed
        // SET still shows in err.
        err.append(server.errors(res));
        return server.opened(res, SJctrDataController.class, err);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void monitorPerformanceShowsTheGraphsData() throws Exception {
        SJctrDataController top = server.uc().getTopWindow();
        StringBuilder err = new StringBuilder();
        // Selecting ACT_MONITOR in COM_GENERAL on the top window is what opens the Monitor
        // Performance dialog.
        SJctrDataController dialog = opened(server.post(top.getDisplayId(), top.getuId(), SJctrRequestInterface.REQ_SET,
            SJctrLoggedInServer.one(SJctrTopWindowDC.COM_GENERAL, SJctrLoggedInServer.selected("ACT_MONITOR"))), err);
        // Checked before the dialog is used, since any later failure would otherwise hide this
        // one.
        assertEquals("", err.toString());
        // the first MP of the first cluster (MP00)
        err.append(server.set(dialog, SJctrLoggedInServer.tableRow(0), "COM_TABLE_MON_AVAILABLE"))
            .append(server.set(dialog, SJctrLoggedInServer.on(), "COM_ADD"));
        // Pressing APPLY in the footer's button group opens the monitor window.
        SJctrDataController window = opened(server.post(dialog.getDisplayId(), dialog.getuId(), SJctrRequestInterface.REQ_SET,
            SJctrLoggedInServer.at(SJctrLoggedInServer.on(), "COM_FOOTER", SJctrFooterDataModel.KEY_BUTTON_GROUP,
                SJctrFooterDataModel.Button.APPLY.getKey())), err);
        assertEquals("", err.toString());
        // A GET with no data returns the window's current page.
        SJctrDataObject page = server.post(window.getDisplayId(), window.getuId(), SJctrRequestInterface.REQ_GET, null).target();
        List<Map<String, Object>> graphs = (List<Map<String, Object>>) ((SJctrDataObject) page.getData("COM_GRAPH_INFO"))
            .getData("COM_GRAPH_DATA");
        assertEquals(1, graphs.size());
        List<String> samples = (List<String>) graphs.get(0).get("COM_PROT_DATA");
        assertFalse(samples.isEmpty());
        // Samples are held as strings, so the check is for "2", not the number 2.
        assertTrue(samples.toString(), samples.contains("2"));
    }
}
