package lanvivan.sn2.controller.wizard.encryption.kmip;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;

import lanvivan.sn2.controller.SJctrLoggedInServer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrRequestInterface;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;
import lanvivan.sn2.controller.com.data.SJctrTblDataObject;
import lanvivan.sn2.controller.topwindow.base.SJctrTopMenuModel;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.topwindow.comdialog.encryption.kmip.viewbackserver.SJctrKmipViewBackupKeyServerDC;
import lanvivan.sn2.controller.topwindow.encryption.SJctrEncryptionKeysDC;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.encryption.createkeys.SJctrCreateKeysWizardTest;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.SJctrEditEnviromentalSetWizardTest;
import lanvivan.sn2.kms.common.SJkmsConst;
import lanvivan.sn2.kms.util.SJkmsCommunicationUtyTest;
import lanvivan.sn2.kms.util.SJkmsConfigUty;
import lanvivan.standin.device.StandInDevice;

/**
 * Backup Keys to Server, View Backup Keys on Server (a backup deleted there), Restore Keys from Server and (key
 * generation on the server turned on) Rekey KEK from the Encryption Keys screen's action menu, with the encryption licence reported installed, against the key server
 * stand-in (stubs/src/main/python/key-server.sh) on a free port, linked with its certificates as the settings wizard
 * links it.
 */
public class SJctrKeysOnKeyServerTest {

    @ClassRule
    public static SJctrLoggedInServer server = new SJctrLoggedInServer("NOR").withCmnBasePath()
        .withDataFile("data/base/init/ProductPlugin.properties").openingTopWindow()
        .withLicence(SJctrLicenseContainer.PPID_SN, SJctrLicenseContainer.PPID_ENCRYPTION);

    /**
     * Two backups (one key made between them) are listed newest first; the newest, deleted from the list, is gone at
     * the next view; the other, restored, gives back its keys (the list read after a refresh).
     */
    @Test
    public void backsUpListsDeletesAndRestoresOnTheKeyServer() throws Exception {
        Path work = Files.createTempDirectory("key-server");
        int port = StandInDevice.freePort();
        Process kms = SJctrEditEnviromentalSetWizardTest.startKeyServer(work, port);
        // The finally block stops the key server process even when an assertion fails.
        try {
            link(work, port);

            List<Object> backedUp = keyIds();
            assertEquals("", backup("first"));
            SJctrDataController view = keys();
            SJctrWizardWindowDC wizard = server.wizard(view, SJctrEncryptionKeysDC.KEY_ACTION_MENU, "ACT_CREATEKEY");
            assertEquals("", server.press(wizard, SJctrFooterDataModel.Button.NEXT) + server.finishAndApply(wizard)
                + server.refresh(view));
            // A key is made between the two backups so that they differ, and restoring the older
            // one shows this.
            assertEquals(backedUp.size() + 1, keyIds().size());
            assertEquals("", backup("second"));

            SJctrDataController list = open("BACKUPKEY\tACT_VIEWBACKUPSERVER");
            assertEquals("[second, first]", comments(list).toString());
            // The list is newest first, so row 0 is the second backup.
            assertEquals("", server.set(list, SJctrLoggedInServer.tableRow(0), SJctrKmipViewBackupKeyServerDC.KEY_TABLE));
            assertEquals("", server.finishAndApply(press(list, SJctrKmipViewBackupKeyServerDC.KEY_DELETE_BTN)));

            list = open("RESTOREKEY\tACT_FROMSERVER");
            // Only the first backup remains after the deletion.
            assertEquals("[first]", comments(list).toString());
            assertEquals("", server.set(list, SJctrLoggedInServer.tableRow(0), SJctrKmipViewBackupKeyServerDC.KEY_TABLE));
            assertEquals("", server.finishAndApply(press(list, SJctrKmipViewBackupKeyServerDC.KEY_RESTORE_BTN)));
            assertEquals("", server.refresh(view));
            // Restoring the first backup gives back the key list read before it was made.
            assertEquals(backedUp, keyIds());

            // key generation on the server turned on in the encryption environment settings (the settings linked hold
            // no retries, which the page refuses), then Rekey KEK: the KEK listed after a refresh is another server key
            wizard = server.wizard(server.uc().getTopWindow(), SJctrTopWindowDC.COM_TOP_MENU,
                SJctrTopMenuModel.MENU_SETTINGS + "\tACT_EDIT_ENVSETTING");
            SJctrDataController page = wizard.getNowWizardDataController();
            assertEquals("", server.set(page, SJctrLoggedInServer.text("1"), "COM_RETRY_INTERVAL", "COM_RETRY_INTERVAL")
                + server.set(page, SJctrLoggedInServer.text("1"), "COM_RETRY_TIMES", "COM_RETRY_TIMES")
                + server.set(page, SJctrLoggedInServer.on(), "COM_KEY_GENERATION") + server.finishAndApply(wizard)
                + server.refresh(view));
            List<Object> kek = keks();
            assertEquals(1, kek.size());
            assertEquals("", server.finishAndApply(server.wizard(keys(), SJctrEncryptionKeysDC.KEY_ACTION_MENU, "ACT_REKEYKEK"))
                + server.refresh(view));
            assertEquals(1, keks().size());
            // After Rekey KEK there is still exactly one KEK, but its attribute differs from the
            // earlier one.
            assertEquals(false, kek.equals(keks()));
        } finally {
            SJctrEditEnviromentalSetWizardTest.stopKeyServer(kms);
        }
    }

    /** The key server's settings applied with its client key store and certificate, as the settings wizard does. */
    private static void link(Path work, int port) throws Exception {
        Path tmp = Files.createDirectories(Paths.get(System.getProperty("SN_DataPath"), "data", "kms", "tmp"));
        // Files.copy without REPLACE_EXISTING throws if the file exists, so the link can be made
        // only once per data path.
        Files.copy(work.resolve("client.p12"), tmp.resolve(SJkmsConst.KEY_PRIMARY + SJkmsConst.FILE_KEYSTORE));
        Files.copy(work.resolve("server.crt"), tmp.resolve(SJkmsConst.KEY_PRIMARY + SJkmsConst.FILE_TRUSTSTORE));
        // The key server is reached on the local host at the free port chosen for this run.
        SJkmsConfigUty.setConfiguration("kmip", SJkmsCommunicationUtyTest.configs("localhost", port));
    }

    /** Backup Keys to Server with a comment, to a completed task. */
    private static String backup(String comment) throws Exception {
        SJctrWizardWindowDC wizard = server.wizard(keys(), SJctrEncryptionKeysDC.KEY_ACTION_MENU, "BACKUPKEY\tACT_TOSERVER");
        return server.set(wizard.getNowWizardDataController(), SJctrLoggedInServer.text(comment), "COM_DESCRIPTION")
            + server.finishAndApply(wizard);
    }

    /** The Encryption Keys screen opened as the client's settings menu opens it. */
    private static SJctrDataController keys() throws Exception {
        SJctrRelatedDispDataObject r = server.uc().createRelatedDispData(SJctrEncryptionKeysDC.class);
        assertEquals("", server.get(r));
        return server.uc().getDataController(r);
    }

    /** The key IDs the Encryption Keys screen shows. */
    private static List<Object> keyIds() throws Exception {
        return SJctrCreateKeysWizardTest.keyIds(server, keys());
    }

    /** Selects a row of the action menu; GETs the backup list dialog it opens. */
    private static SJctrDataController open(String row) throws Exception {
        // The action menu row is selected through a SET request on the screen. The dialog comes
        // back among the response's updates.
        SJctrRequestDataObject res = server.post(keys().getDisplayId(), keys().getuId(), SJctrRequestInterface.REQ_SET,
            SJctrLoggedInServer.one(SJctrEncryptionKeysDC.KEY_ACTION_MENU, SJctrLoggedInServer.selected(row)));
        for (SJctrRelatedDispDataObject r : res.update()) {
            // Updates are matched by controller type, and any other display updated by the same
            // request is skipped.
            if (server.uc().getDataController(r.uId()) instanceof SJctrKmipViewBackupKeyServerDC) {
                assertEquals(row, "", server.get(r));
                return server.uc().getDataController(r);
            }
        }
        // The response's errors are appended so that a failed selection says why.
        throw new AssertionError(row + ": no backup list" + server.errors(res));
    }

    /** The key attributes the Encryption Keys screen shows with a key server's key UUID (the KEK's). */
    private static List<Object> keks() throws Exception {
        SJctrDataObject t = server.post(keys().getDisplayId(), keys().getuId(), SJctrRequestInterface.REQ_GET, null).target();
        List<Object> ret = new ArrayList<Object>();
        for (HashMap<String, Object> row : ((SJctrTblDataObject) t.getData(SJctrEncryptionKeysDC.KEY_TABLE)).tableData()) {
            // A key attribute ending in ")" marks a row carrying a key server's key UUID.
            if (String.valueOf(row.get("COM_COL_KEY_ATTR")).endsWith(")")) {
                ret.add(row.get("COM_COL_KEY_ATTR"));
            }
        }
        return ret;
    }

    /** The comments of the backups the dialog lists. */
    private static List<Object> comments(SJctrDataController list) throws Exception {
        SJctrDataObject t = server.post(list.getDisplayId(), list.getuId(), SJctrRequestInterface.REQ_GET, null).target();
        List<Object> ret = new ArrayList<Object>();
        for (HashMap<String, Object> row : ((SJctrTblDataObject) t.getData(SJctrKmipViewBackupKeyServerDC.KEY_TABLE))
            .tableData()) {
            ret.add(row.get("COM_COL_DESCRIPTION"));
        }
        return ret;
    }

    /** Presses a button of the dialog; GETs the wizard it opens and its page. */
    private static SJctrWizardWindowDC press(SJctrDataController list, String button) throws Exception {
        SJctrRequestDataObject res = server.post(list.getDisplayId(), list.getuId(), SJctrRequestInterface.REQ_SET,
            SJctrLoggedInServer.at(SJctrLoggedInServer.on(), button));
        for (SJctrRelatedDispDataObject r : res.update()) {
            if (server.uc().getDataController(r.uId()) instanceof SJctrWizardWindowDC) {
                SJctrWizardWindowDC wizard = (SJctrWizardWindowDC) server.uc().getDataController(r.uId());
                // The wizard and its first page are fetched in one assertion, labelled by the
                // button.
                assertEquals(button, "", server.get(r) + server.page(wizard));
                return wizard;
            }
        }
        throw new AssertionError(button + ": no wizard" + server.errors(res));
    }
}
