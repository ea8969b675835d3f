package lanvivan.sn2.controller.wizard.encryption.createkeys;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Stream;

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
import lanvivan.sn2.controller.topwindow.encryption.SJctrEncryptionKeysDC;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * Create Keys from the Encryption Keys screen's action menu, with the encryption licence reported installed (the
 * row is refused without it and at the maintenance terminal, so the user logs in normally). The stand-in's policy is
 * keys made on the device (no key management server).
 */
public class SJctrCreateKeysWizardTest {

    /**
     * The user logs in normally, since the menu row is refused at the maintenance terminal, and
     * the encryption licence must be reported.
     */
    @ClassRule
    public static SJctrLoggedInServer server = new SJctrLoggedInServer("NOR").withCmnBasePath()
        .withDataFile("data/base/init/ProductPlugin.properties").openingTopWindow()
        .withLicence(SJctrLicenseContainer.PPID_SN, SJctrLicenseContainer.PPID_ENCRYPTION);

    /** The screen opened as the client's settings menu opens it (no tree node names it). */
    private static SJctrDataController keys() throws Exception {
        SJctrRelatedDispDataObject r = server.uc().createRelatedDispData(SJctrEncryptionKeysDC.class);
        assertEquals("", server.get(r));
        return server.uc().getDataController(r);
    }

    /** The key IDs the screen shows. */
    private static List<Object> keyIds(SJctrDataController view) throws Exception {
        return keyIds(server, view);
    }

    /** The key IDs the Encryption Keys screen shows, as the client GETs it from a server. */
    public static List<Object> keyIds(SJctrLoggedInServer server, SJctrDataController view) throws Exception {
        // This is a fresh GET with no payload, so the rows are the server's current ones and not
        // the controller's cached state.
        SJctrDataObject t = server.post(view.getDisplayId(), view.getuId(), SJctrRequestInterface.REQ_GET, null)
            .target();
        List<Object> ids = new ArrayList<Object>();
        for (HashMap<String, Object> row : ((SJctrTblDataObject) t.getData(SJctrEncryptionKeysDC.KEY_TABLE))
            .tableData()) {
            ids.add(row.get("COM_COL_KEY_ID"));
        }
        return ids;
    }

    /** Three keys made: the task completes and the list read after a refresh shows them besides the CEK and the KEK. */
    @Test
    public void createsKeysOnTheDevice() throws Exception {
        SJctrDataController view = keys();
        assertEquals("[-, -]", keyIds(view).toString());
        SJctrWizardWindowDC wizard = server.wizard(view, SJctrEncryptionKeysDC.KEY_ACTION_MENU, "ACT_CREATEKEY");
        assertEquals("", server.set(wizard.getNowWizardDataController(), SJctrLoggedInServer.text("3"),
            "COM_NUM_OF_KEYS") + server.press(wizard, SJctrFooterDataModel.Button.NEXT));
        assertEquals("", server.finishAndApply(wizard));
        assertEquals("", server.refresh(view));
        List<Object> ids = keyIds(keys());
        // There are two rows whose IDs are not shown, plus the three keys made: 2 + 3 = 5.
        assertEquals(5, ids.size());
        assertEquals(3, ids.stream().filter(id -> !"-".equals(id)).count());
    }

    /** Delete Keys of a key chosen in the list (one made first): the task completes and the list read after a refresh lacks it. */
    @Test
    public void deletesAKey() throws Exception {
        SJctrDataController view = keys();
        SJctrWizardWindowDC wizard = server.wizard(view, SJctrEncryptionKeysDC.KEY_ACTION_MENU, "ACT_CREATEKEY");
        // NEXT is pressed without setting a count, so the page's default number of keys is used.
        assertEquals("", server.press(wizard, SJctrFooterDataModel.Button.NEXT) + server.finishAndApply(wizard)
            + server.refresh(view));
        view = keys();
        List<Object> ids = keyIds(view);
        // If the row at index 0 has no ID shown, row 1 is chosen instead.
        int row = ids.indexOf("-") == 0 ? 1 : 0;
        Object id = ids.get(row);
        assertEquals("", server.set(view, SJctrLoggedInServer.tableRow(row), SJctrEncryptionKeysDC.KEY_TABLE));
        wizard = server.wizard(view, SJctrEncryptionKeysDC.KEY_ACTION_MENU, "ACT_DELKEY");
        assertEquals("", server.finishAndApply(wizard) + server.refresh(view));
        // Because id is declared Object, List.remove(Object) is chosen, so the first equal ID is
        // removed rather than an index.
        ids.remove(id);
        assertEquals(ids, keyIds(keys()));
    }

    /**
     * Backup Keys to a file with a password, one key made after it, then Restore Keys from that file (uploaded as the
     * upload servlet stores it): the restore with a wrong password fails, with the password it completes and the list
     * read after a refresh is the backed-up one again.
     */
    @Test
    public void restoresTheKeysOfABackupFile() throws Exception {
        SJctrWizardWindowDC wizard = server.wizard(keys(), SJctrEncryptionKeysDC.KEY_ACTION_MENU,
            "BACKUPKEY\tACT_BACKUPKEY");
        assertEquals("", server.set(wizard.getNowWizardDataController(), SJctrLoggedInServer.text("backup-pw-1"),
            "COM_PASSWORD") + server.finishAndApply(wizard));
        List<Object> backedUp = keyIds(keys());
        Path file = Files.createTempFile("keys", ".ekf");
        try (Stream<Path> s = Files.walk(Paths.get(System.getProperty("SN_DataPath")))) {
            // The backup file is the first .ekf found by walking the data path. If none was
            // written, get() throws NoSuchElementException.
            Files.write(file, Files.readAllBytes(s.filter(f -> f.toString().endsWith(".ekf")).findFirst().get()));
        }
        SJctrDataController view = keys();
        wizard = server.wizard(view, SJctrEncryptionKeysDC.KEY_ACTION_MENU, "ACT_CREATEKEY");
        assertEquals("", server.press(wizard, SJctrFooterDataModel.Button.NEXT) + server.finishAndApply(wizard)
            + server.refresh(view));
        // One key more than the backup holds.
        assertEquals(backedUp.size() + 1, keyIds(keys()).size());

        // The wrong password goes first, so the failed restore leaves the extra key for the right
        // one to undo.
        for (String password : new String[] { "wrong-pw-1", "backup-pw-1" }) {
            wizard = server.wizard(keys(), SJctrEncryptionKeysDC.KEY_ACTION_MENU, "RESTOREKEY\tACT_RESTOREKEY");
            SJctrDataController page = wizard.getNowWizardDataController();
            assertEquals("", server.upload(page, file, "COM_BROWSE_BTN") + server.set(page, SJctrLoggedInServer.text(password), "COM_PASSWORD"));
            String result = server.finishAndApply(wizard);
            // The message holds the password and the result. Only the wrong password may give a
            // result starting with " task status".
            assertEquals(password + result, password.startsWith("wrong"), result.startsWith(" task status"));
        }
        assertEquals("", server.refresh(view));
        assertEquals(backedUp, keyIds(keys()));
    }

    /**
     * Rekey CEK (a free key made first): the disk adapter's key takes the lowest free key, which leaves the list read
     * after a refresh (the key's row stays, its key ID not shown).
     */
    @Test
    public void rekeysTheDiskAdapterKey() throws Exception {
        SJctrDataController view = keys();
        SJctrWizardWindowDC wizard = server.wizard(view, SJctrEncryptionKeysDC.KEY_ACTION_MENU, "ACT_CREATEKEY");
        assertEquals("", server.press(wizard, SJctrFooterDataModel.Button.NEXT) + server.finishAndApply(wizard)
            + server.refresh(view));
        List<Object> ids = keyIds(keys());
        // IDs are compared as numbers because string order would put "10" before "9". An ID that
        // is not a number throws NumberFormatException.
        Object lowest = ids.stream().filter(id -> !"-".equals(id)).min((a, b) -> Integer.parseInt((String) a)
            - Integer.parseInt((String) b)).get();
        wizard = server.wizard(keys(), SJctrEncryptionKeysDC.KEY_ACTION_MENU, "ACT_REKEYCEK");
        assertEquals("", server.finishAndApply(wizard) + server.refresh(view));
        ids.remove(lowest);
        List<Object> after = keyIds(keys());
        // The rekeyed key's row stays, so the size is unchanged while its ID drops out of the
        // list.
        assertEquals(ids.size(), after.size());
        assertEquals(true, after.containsAll(ids));
    }
}
