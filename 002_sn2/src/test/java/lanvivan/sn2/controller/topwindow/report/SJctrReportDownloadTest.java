package lanvivan.sn2.controller.topwindow.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static lanvivan.sn2.controller.SJctrLoggedInServer.one;
import static lanvivan.sn2.controller.SJctrLoggedInServer.selected;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.junit.ClassRule;
import org.junit.Test;

import lanvivan.sn2.controller.SJctrLoggedInServer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrFileDownloadDataController;
import lanvivan.sn2.controller.com.SJctrRequestInterface;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.httpcli.exec.com.SJhtclReportRMIUtility;

/**
 * Reports screen: a configuration report the device made is downloaded from its list (row selected,
 * Download Reports), and the file handed out is the device's report archive, a gzip-compressed tar of the
 * report's LDEV list. The report is made through the HTTP command line's report helper (a task under a DKC
 * lock, signed on as a user the device knows).
 */
public class SJctrReportDownloadTest {

    @ClassRule
    public static SJctrLoggedInServer server = SJctrLoggedInServer.atMaintenanceTerminal()
        .as("standin-admin", "standin-admin-pw");

    @Test
    public void createdReportIsDownloadedAsTheDevicesArchive() throws Exception {
        SJhtclReportRMIUtility.createReport("weekly", server.session(), new Date());
        for (int i = 0; i < 100 && SJhtclReportRMIUtility.getReportList().getIResult() == 0; i++) {
            Thread.sleep(50);
        }
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tREPORTS"));
        SJctrLoggedInServer.Shown shown = server.shown();
        assertEquals("", shown.errors);
        SJctrDataController reports = shown.last();
        assertEquals("", server.errors(server.post(reports.getDisplayId(), reports.getuId(), SJctrRequestInterface.REQ_SET,
            one(SJctrReportDC.KEY_TABLE, one("COM_SEL_ROW_PAGE", new ArrayList<Integer>(Arrays.asList(0)))))));
        SJctrRequestDataObject res = server.post(reports.getDisplayId(), reports.getuId(), SJctrRequestInterface.REQ_SET,
            one(SJctrReportDC.KEY_ACTION_MENU, selected("ACT_DOWNLOADREPORT")));
        assertEquals("", server.errors(res));

        SJctrFileDownloadDataController download = null;
        for (SJctrRelatedDispDataObject r : res.update()) {
            if (server.uc().getDataController(r.uId()) instanceof SJctrFileDownloadDataController) {
                download = (SJctrFileDownloadDataController) server.uc().getDataController(r.uId());
                assertEquals("", server.get(r));
            }
        }
        @SuppressWarnings("unchecked")
        List<String> files = (List<String>) download.getManageData().getData(SJctrFileDownloadDataController.KEY_FILE_LIST);
        assertEquals(Arrays.asList("Report_weekly.tgz"),
            download.getManageData().getData(SJctrFileDownloadDataController.KEY_DEFFILE_LIST));

        InputStream in = new GZIPInputStream(new FileInputStream(
            new File(System.getProperty("SN_DataPath"), "data/tmp/download/" + files.get(0))));
        ByteArrayOutputStream tar = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) != -1;) {
            tar.write(b, 0, n);
        }
        in.close();
        String text = new String(tar.toByteArray(), StandardCharsets.UTF_8);
        // the tar entry <report folder>/LdevInfo.csv, holding LDEV 00:00:00 (db-data, 10240 MB on 1-1)
        assertTrue(text, text.substring(0, 100).trim().endsWith("_weekly/LdevInfo.csv"));
        assertTrue(text, text.contains("00:00:00,1-1,10240,db-data"));
    }
}
