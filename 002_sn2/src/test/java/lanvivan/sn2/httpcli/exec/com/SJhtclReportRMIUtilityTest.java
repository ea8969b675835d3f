package lanvivan.sn2.httpcli.exec.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

import lanvivan.serverux.dataimpl.REPORTReportInfo;
import lanvivan.serverux.dataimpl.REPORTgetReportHistory;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.SJctrLoggedInServer;

/**
 * HTTP command line report job, below its commands (add/get/delete report): a report made for the
 * session's user (task under a DKC lock) is listed by the device's report history, and deleting it by
 * its folder empties the list again. The commands themselves stop at their licence check (the device
 * stand-in reports no SN licence installed), so the job is driven through the helpers they call.
 */
public class SJhtclReportRMIUtilityTest {

    /**
     * As the HTTP command line's login request signs on. The DKC lock signs on to the device with the
     * session's user, so the user is one the device knows.
     */
    @ClassRule
    public static SJctrLoggedInServer server = new SJctrLoggedInServer("NOR").as("standin-admin", "standin-admin-pw")
        .withCmnBasePath().withDataFile("data/base/init/ProductPlugin.properties");

    private static SJbaseUserSessionInterface session;

    @BeforeClass
    public static void login() {
        session = server.session();
    }

    @Test
    public void createdReportIsListedAndDeleted() throws Exception {
        assertEquals(0, SJhtclReportRMIUtility.getReportList().getReportList().length);

        SJhtclReportRMIUtility.createReport("weekly", session, new Date());
        // the report is made by a task of its own: wait (bounded) until the device lists it
        REPORTgetReportHistory history = SJhtclReportRMIUtility.getReportList();
        for (int i = 0; i < 100 && history.getIResult() == 0; i++) {
            Thread.sleep(50);
            history = SJhtclReportRMIUtility.getReportList();
        }
        assertEquals(1, history.getIResult());
        REPORTReportInfo made = history.getReportList()[0];
        assertEquals("weekly", made.getSzReportName());
        assertEquals("standin-admin", made.getSzUserName());
        assertTrue(made.getOutputDir(), made.getOutputDir().endsWith("_weekly"));

        ArrayList<REPORTReportInfo> target = new ArrayList<REPORTReportInfo>();
        target.add(made);
        // the making task releases its DKC lock just after the device took the report: retry (bounded)
        // while the lock is still held
        for (int i = 0; ; i++) {
            try {
                SJhtclReportRMIUtility.removeReport("weekly", session, target);
                break;
            } catch (SJcException locked) {
                if (i == 40) {
                    throw locked;
                }
                Thread.sleep(50);
            }
        }
        assertEquals(0, SJhtclReportRMIUtility.getReportList().getIResult());
    }
}
