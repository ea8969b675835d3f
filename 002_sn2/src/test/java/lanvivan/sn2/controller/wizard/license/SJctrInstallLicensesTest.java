/*
 * Tests Install Licences at the maintenance terminal, driven by the client's requests. Each test
 * opens the wizard's input page through installPage, gives a key either as typed text or as an
 * uploaded file, and presses Add. The device must answer with an error ending in -5001. For the
 * typed code, a fresh GET of the page then shows that no key was added.
 */
package lanvivan.sn2.controller.wizard.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

import org.junit.ClassRule;
import org.junit.Test;

import lanvivan.sn2.controller.SJctrLoggedInServer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrFileUploadDataController;
import lanvivan.sn2.controller.com.SJctrRequestInterface;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;
import lanvivan.sn2.controller.com.data.SJctrTblDataObject;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;

/**
 * Install Licences from the client's requests against the device stand-in: a key code typed on the input page
 * and added is checked by the device, which refuses it as not valid; no key is added to the page's table.
 */
public class SJctrInstallLicensesTest {

    /**
     * One logged-in server is started for the class and shared by both tests; the device setting
     * is passed as given.
     */
    @ClassRule
    public static SJctrLoggedInServer server = SJctrLoggedInServer.atMaintenanceTerminal().withDeviceSettings("system.microcode=80-06-01-00/00");

    /** Opens Install Licences from the top window's general menu; returns its input page. */
    private static SJctrDataController installPage() throws Exception {
        SJctrTopWindowDC top = server.uc().getTopWindow();
        // The row is found by its action key, not by its shown name. If several items match, the
        // last one wins; if none match, null is passed on unchanged.
        String row = null;
        for (Map<String, Object> item : ((SJctrActionMenuModel) top.getDataObjectModel(SJctrTopWindowDC.COM_GENERAL))
                .getItemMap().values()) {
            if ("ACT_INSTALL_LICENSES".equals(SJctrActionMenuModel.Item.getActionKey(item))) {
                row = SJctrActionMenuModel.Item.getName(item);
            }
        }
        // Selecting the row in the general menu opens the wizard, and its current page is the
        // input page.
        return server.wizard(top, SJctrTopWindowDC.COM_GENERAL, row).getNowWizardDataController();
    }

    @Test
    public void deviceRefusesAnInvalidKeyCode() throws Exception {
        SJctrDataController page = installPage();
        // Typing the code alone must raise no error; the device check runs only when Add is
        // pressed.
        assertEquals("", server.set(page, SJctrLoggedInServer.text("0123456789ABCDEF"), "COM_CODE_TEXT"));
        String err = server.set(page, SJctrLoggedInServer.on(), "COM_ADD");
        // Only the ending is checked, so the message text before it may vary; the full text is the
        // assertion message.
        assertTrue(err, err.endsWith("-5001"));
        // A fresh GET reads the table as the client would see it.
        SJctrDataObject shown = server.post(page.getDisplayId(), page.getuId(), SJctrRequestInterface.REQ_GET, null).target();
        assertEquals(0, ((SJctrTblDataObject) shown.getData("COM_TABLE")).tableData().size());
    }

    @Test
    public void deviceRefusesAnInvalidKeyFile() throws Exception {
        SJctrDataController page = installPage();
        // Browse: the upload servlet stores the file, the upload dialog is told its name
        SJctrRequestDataObject res = server.post(page.getDisplayId(), page.getuId(), SJctrRequestInterface.REQ_SET,
            SJctrLoggedInServer.at(SJctrLoggedInServer.on(), "COM_BROWSE"));
        // A random prefix keeps the name unique in the shared upload folder.
        String name = UUID.randomUUID() + "_keys.plk";
        // The folder is created if missing; writing the file here takes the place of the upload
        // servlet storing it.
        Path dir = Files.createDirectories(Paths.get(System.getProperty("SN_DataPath"), "data", "tmp", "upload"));
        Files.write(dir.resolve(name), "not a key file".getBytes(StandardCharsets.UTF_8));
        String err = server.errors(res);
        for (SJctrRelatedDispDataObject r : res.update()) {
            // Only the file upload dialog gets a GET and then the file name; if no such dialog
            // opens, the file is never announced.
            if (server.uc().getDataController(r.uId()) instanceof SJctrFileUploadDataController) {
                err += server.get(r) + server.errors(server.post(r.dispId(), r.uId(), SJctrRequestInterface.REQ_SET,
                    SJctrLoggedInServer.one(SJctrFileUploadDataController.KEY_FILE_LIST, new ArrayList<String>(Arrays.asList(name)))));
            }
        }
        // Choosing the file radio button makes Add read the uploaded file rather than a typed
        // code.
        assertEquals("", err + server.set(page, SJctrLoggedInServer.on(), "COM_SEL_KEY_INF", "COM_FILE_RDO"));
        err = server.set(page, SJctrLoggedInServer.on(), "COM_ADD");
        // The content is not a key file, so the device refuses it with the same ending.
        assertTrue(err, err.endsWith("-5001"));
    }
}
