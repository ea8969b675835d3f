/*
 * Drives the Reports screen end to end against one logged-in server shared by the whole class. One
 * helper opens and refreshes the list, and another counts the list's rows with a GET. The test
 * chains create, select, download and delete in that order, so each step relies on the report the
 * step before left behind. The download step searches the SET answer's related screens for the
 * file-download controller, reads the stored file name from it, and unpacks that file from the
 * download folder under the data path.
 */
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
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.junit.ClassRule;
import org.junit.Test;

import lanvivan.sn2.controller.SJctrLoggedInServer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrFileDownloadDataController;
import lanvivan.sn2.controller.com.SJctrRequestInterface;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;
import lanvivan.sn2.controller.com.data.SJctrTblDataObject;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;

/**
 * Reports screen, from the client's requests: Create Reports (a wizard that opens on its confirm page) makes a
 * report on the device, the list shows it, Download Reports hands out the device's report archive (a
 * gzip-compressed tar of the report's LDEV list), and Delete Reports removes it from the list.
 */
public class SJctrReportDownloadTest {

    @ClassRule
    public static SJctrLoggedInServer server = SJctrLoggedInServer.atMaintenanceTerminal();

    /** The Reports list view, after a refresh. */
    private static SJctrDataController reports() throws Exception {
        // The node is selected, refreshed, then selected again, so the controller returned is the
        // one shown after the refresh.
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tREPORTS"));
        SJctrDataController reports = server.shown().last();
        assertEquals("", server.refresh(reports));
        assertEquals("", server.selectNode(SJctrTopWindowDC.COM_SUBSYSTEM, "SYSTEM\tREPORTS"));
        return server.shown().last();
    }

    private static int rows(SJctrDataController reports) throws Exception {
        // A GET with no body answers the view's current data, whose table sits under KEY_TABLE.
        SJctrDataObject t = server.post(reports.getDisplayId(), reports.getuId(), SJctrRequestInterface.REQ_GET, null).target();
        return ((SJctrTblDataObject) t.getData(SJctrReportDC.KEY_TABLE)).tableData().size();
    }

    @Test
    public void reportIsCreatedDownloadedAndDeleted() throws Exception {
        SJctrDataController reports = reports();
        // Create opens on its confirm page, so it is finished and applied with no page input.
        assertEquals("", server.finishAndApply(server.wizard(reports, SJctrReportDC.KEY_ACTION_MENU, "ACT_CREATEREPORT")));
        reports = reports();
        // Expecting exactly one row assumes the list was empty before the create.
        assertEquals(1, rows(reports));
        // The action menu acts on the selected row, so row 0 is selected before Download.
        assertEquals("", server.set(reports, SJctrLoggedInServer.tableRow(0), SJctrReportDC.KEY_TABLE));
        SJctrRequestDataObject res = server.post(reports.getDisplayId(), reports.getuId(), SJctrRequestInterface.REQ_SET,
            one(SJctrReportDC.KEY_ACTION_MENU, selected("ACT_DOWNLOADREPORT")));
        assertEquals("", server.errors(res));

        SJctrFileDownloadDataController download = null;
        // Each related screen that is a file-download controller is also fetched with a GET, as
        // the client would do.
        for (SJctrRelatedDispDataObject r : res.update()) {
            if (server.uc().getDataController(r.uId()) instanceof SJctrFileDownloadDataController) {
                download = (SJctrFileDownloadDataController) server.uc().getDataController(r.uId());
                assertEquals("", server.get(r));
            }
        }
        @SuppressWarnings("unchecked")
        List<String> files = (List<String>) download.getManageData().getData(SJctrFileDownloadDataController.KEY_FILE_LIST);
        String name = String.valueOf(download.getManageData().getData(SJctrFileDownloadDataController.KEY_DEFFILE_LIST));
        // The default name list prints as one bracketed element, and the anchored pattern matches
        // the whole string.
        assertTrue(name, name.matches("\\[Report_.+\\.tgz\\]"));

        InputStream in = new GZIPInputStream(new FileInputStream(
            new File(System.getProperty("SN_DataPath"), "data/tmp/download/" + files.get(0))));
        ByteArrayOutputStream tar = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        // Copies in 4096-byte chunks until read returns -1 at the end of the gzip stream.
        for (int n; (n = in.read(b)) != -1;) {
            tar.write(b, 0, n);
        }
        in.close();
        // Decoding the whole tar as text lets the header and the CSV be searched together; trim
        // strips the NUL padding of the 100-byte name field.
        String text = new String(tar.toByteArray(), StandardCharsets.UTF_8);
        // the tar entry <report folder>/LdevInfo.csv, holding LDEV 00:00:00 (db-data, 10240 MB on 1-1)
        assertTrue(text, text.substring(0, 100).trim().endsWith("/LdevInfo.csv"));
        assertTrue(text, text.contains("00:00:00,1-1,10240,db-data"));

        // The row is selected again because Delete also acts on the selected row.
        assertEquals("", server.set(reports, SJctrLoggedInServer.tableRow(0), SJctrReportDC.KEY_TABLE));
        assertEquals("", server.finishAndApply(server.wizard(reports, SJctrReportDC.KEY_ACTION_MENU, "ACT_DELETEREPORT")));
        assertEquals(0, rows(reports()));
    }
}
