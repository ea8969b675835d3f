package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static lanvivan.sn2.controller.SJctrLoggedInServer.on;
import static lanvivan.sn2.controller.SJctrLoggedInServer.text;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Assume;
import org.junit.ClassRule;
import org.junit.Test;

import lanvivan.sn2.controller.SJctrLoggedInServer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrRequestInterface;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;
import lanvivan.sn2.controller.com.data.SJctrSelectableDataObject;
import lanvivan.sn2.controller.com.data.SJctrTblDataObject;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSelectableDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.base.SJctrTopMenuModel;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.topwindow.encryption.SJctrEncryptionKeysDC;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc.SJctrEditEnviromentalSetDC;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model.SJctrEditEnviromentalSetHostNameDataModel;
import lanvivan.sn2.controller.wizard.environmental.editsystemopts.SJctrSNSystemOptionInfo;
import lanvivan.sn2.kms.util.SJkmsKeystoreUty;
import lanvivan.standin.device.StandInDevice;

/**
 * Edit Environmental Settings (key management server) opens through its row of the top window's Settings menu with
 * the device's key generation setting. The row is refused at the maintenance terminal (the local host) and without
 * the SN licence elsewhere, so the user logs in normally with the SN licence (and, for Create Keys, the encryption
 * licence) reported installed. Edit System Options, a row of the same menu, is tested here too.
 */
public class SJctrEditEnviromentalSetWizardTest {

    /**
     * Logs in as "NOR" rather than at the maintenance terminal, where the row is refused, with
     * both licences reported installed.
     */
    @ClassRule
    public static SJctrLoggedInServer server = new SJctrLoggedInServer("NOR").withCmnBasePath()
        .withDataFile("data/base/init/ProductPlugin.properties").openingTopWindow()
        .withLicence(SJctrLicenseContainer.PPID_SN, SJctrLicenseContainer.PPID_ENCRYPTION);

    /**
     * The key management server (the stand-in, stubs/src/main/python/key-server.sh, on a free port) is linked: its
     * host, port, client keystore and password and its certificate given, the connection tested, then applied; the
     * wizard opened again shows the settings (the host by name: the program refuses a loopback IP address). The
     * certificates are put where the upload servlet stores a file. Then Create Keys (the encryption licence reported
     * installed too) backs the keys up to the server automatically.
     */
    @Test
    public void keyServerSettingsAreTestedAndApplied() throws Exception {
        SJctrWizardWindowDC wizard = open();
        SJctrDataController page = wizard.getNowWizardDataController();
        // not linked yet: the key generation on the server is off and can't be chosen
        SJctrSelectableDataObject generation = (SJctrSelectableDataObject) page
            .getDataObjectModel(SJctrEditEnviromentalSetDC.KEY_KEY_GENERATION).getManageData();
        // Before linking, key generation must be neither selected nor selectable.
        assertFalse(SJctrSelectableDataModel.isSelect(generation));
        assertFalse(SJctrSelectableDataModel.isEnable(generation));

        Path work = Files.createTempDirectory("kms-wizard");
        int port = StandInDevice.freePort();
        // Started before the try, so a skip or failure while starting never reaches stopKeyServer.
        Process kmip = startKeyServer(work, port);
        try {
            // The client keystore and the server certificate are files the key server wrote into
            // work, and the password is the one startKeyServer hands to the script; the connection
            // check comes last, once every field is set.
            assertEquals("", server.set(page, on(), SJctrEditEnviromentalSetDC.KEY_MAPPING, "COM_ENABLE")
                + server.upload(page, work.resolve("client.p12"), SJctrEditEnviromentalSetDC.KEY_CLIENT_BROWSE_BTN)
                + server.upload(page, work.resolve("server.crt"), SJctrEditEnviromentalSetDC.KEY_ROOT_FILE, "COM_BROWSE_BTN")
                + server.set(page, on(), SJctrEditEnviromentalSetDC.KEY_HOST, "COM_RADIO", "COM_IDENTIFIER")
                + server.set(page, text("localhost"), SJctrEditEnviromentalSetDC.KEY_HOST, "COM_HOST_NAME")
                + server.set(page, text(String.valueOf(port)), SJctrEditEnviromentalSetDC.KEY_PORT, "COM_PORT_NUM")
                + server.set(page, text("test-client-p12"), SJctrEditEnviromentalSetDC.KEY_PASSWORD)
                + server.set(page, on(), SJctrEditEnviromentalSetDC.KEY_RESULT, "COM_CHECK_BTN"));
            // The primary server's check result must be TRUE before FINISH.
            assertEquals(Boolean.TRUE, ((SJctrDataObject) page.getDataObjectModel(SJctrEditEnviromentalSetDC.KEY_RESULT)
                .getManageData()).getData("COM_PRI_RESULT"));
            assertEquals("", server.finishAndApply(wizard));

            // Opened anew so the mapping and host are read back after APPLY.
            page = open().getNowWizardDataController();
            assertEquals("COM_ENABLE", ((SJctrRadioButtonGroupDataModel) page
                .getDataObjectModel(SJctrEditEnviromentalSetDC.KEY_MAPPING)).getSelect());
            assertEquals("localhost", ((SJctrEditEnviromentalSetHostNameDataModel) page
                .getDataObjectModel(SJctrEditEnviromentalSetDC.KEY_HOST)).getHostTxt());

            // Create Keys then carries the automatic backup to the server too: the task completes, and the key is made
            // (the list read after a refresh shows one more)
            SJctrRelatedDispDataObject r = server.uc().createRelatedDispData(SJctrEncryptionKeysDC.class);
            SJctrDataController keys = server.uc().getDataController(r);
            assertEquals("", server.get(r) + server.refresh(keys));
            int before = keyRows(keys);
            SJctrWizardWindowDC create = server.wizard(keys, SJctrEncryptionKeysDC.KEY_ACTION_MENU, "ACT_CREATEKEY");
            assertEquals("",
                server.press(create, SJctrFooterDataModel.Button.NEXT) + server.finishAndApply(create));
            // Two entries in the apply list, the key creation carrying the automatic backup too.
            assertEquals(2, create.getTask().getApplyList().size());
            assertEquals("", server.refresh(keys));
            assertEquals(before + 1, keyRows(keys));
        } finally {
            // Stops the server and clears the store password property even when an assertion
            // fails, so later tests start without them.
            stopKeyServer(kmip);
        }
    }

    /** A port that is not a number is refused with the port's error, not an exception. */
    @Test
    public void portNotANumberIsRefused() throws Exception {
        SJctrWizardWindowDC wizard = open();
        SJctrDataController page = wizard.getNowWizardDataController();
        assertEquals("", server.set(page, on(), SJctrEditEnviromentalSetDC.KEY_MAPPING, "COM_ENABLE")
            + server.set(page, on(), SJctrEditEnviromentalSetDC.KEY_HOST, "COM_RADIO", "COM_IDENTIFIER")
            + server.set(page, text("localhost"), SJctrEditEnviromentalSetDC.KEY_HOST, "COM_HOST_NAME")
            + server.set(page, text("x1"), SJctrEditEnviromentalSetDC.KEY_PORT, "COM_PORT_NUM"));
        // "x1" is refused at FINISH with the port's error as text, not as an exception.
        assertEquals(" error 10122-105463", server.press(wizard, SJctrFooterDataModel.Button.FINISH));
    }

    /**
     * Edit System Options through its row of the Settings menu: options 5 and 6 both enabled are refused by the page;
     * option 0 enabled (in the wizard opened anew) completes, and the wizard opened again after a refresh shows it
     * enabled.
     */
    @Test
    public void systemOptionsAreKept() throws Exception {
        SJctrWizardWindowDC wizard = open("ACT_EDIT_SYSTEM_OPTS");
        SJctrDataController page = wizard.getNowWizardDataController();
        // Option 0 starts disabled, so finding it enabled at the end shows the change was kept.
        assertFalse(optionOn(page, 0));
        assertEquals("", options(page, "COM_ENABLE", 5, 6));
        // Options 5 and 6 together must give an error; its exact text is not checked.
        assertFalse(server.press(wizard, SJctrFooterDataModel.Button.FINISH).isEmpty());
        // Opened anew so the refused selection is not carried over.
        wizard = open("ACT_EDIT_SYSTEM_OPTS");
        // The top window is refreshed before reopening, so the option shown comes from the
        // refreshed state.
        assertEquals("", options(wizard.getNowWizardDataController(), "COM_ENABLE", 0) + server.finishAndApply(wizard)
            + server.refresh(server.uc().getTopWindow()));
        assertTrue(optionOn(open("ACT_EDIT_SYSTEM_OPTS").getNowWizardDataController(), 0));
    }

    /** Selects the rows of system options (numbered as the rows) and presses a button of the page. */
    private static String options(SJctrDataController page, String button, Integer... options) throws Exception {
        SJctrTblDataObject rows = new SJctrTblDataObject();
        // Option numbers are passed as row indices, which holds only while option n is row n.
        rows.selRowPage(new ArrayList<Integer>(Arrays.asList(options)));
        return server.set(page, rows, "COM_TABLE_SN_OPTION") + server.set(page, on(), button);
    }

    /** Whether the page shows a system option enabled. */
    private static boolean optionOn(SJctrDataController page, int option) {
        // Matches on getOptIndex rather than the row's position; a missing option fails the test.
        for (Object row : ((SJctrTableDataModel) page.getDataObjectModel("COM_TABLE_SN_OPTION")).getAllRowData()) {
            if (((SJctrSNSystemOptionInfo) row).getOptIndex() == option) {
                return ((SJctrSNSystemOptionInfo) row).getOptStatus();
            }
        }
        throw new AssertionError("no option " + option);
    }

    /** The rows of the Encryption Keys list, as the client GETs it. */
    private static int keyRows(SJctrDataController keys) throws Exception {
        // A GET with no data, as the client sends it, and the rows of the returned key table.
        return ((SJctrTblDataObject) server.post(keys.getDisplayId(), keys.getuId(), SJctrRequestInterface.REQ_GET, null)
            .target().getData(SJctrEncryptionKeysDC.KEY_TABLE)).tableData().size();
    }

    /** Opens the wizard through its row of the top window's Settings menu, as the client does; GETs it and its page. */
    private static SJctrWizardWindowDC open() throws Exception {
        return open("ACT_EDIT_ENVSETTING");
    }

    /** Opens a wizard through its row of the top window's Settings menu, as the client does; GETs it and its page. */
    private static SJctrWizardWindowDC open(String row) throws Exception {
        return server.wizard(server.uc().getTopWindow(), SJctrTopWindowDC.COM_TOP_MENU,
            SJctrTopMenuModel.MENU_SETTINGS + "\t" + row);
    }

    /**
     * Starts the key server stand-in (stubs/src/main/python/key-server.sh) in a work folder, where it puts its
     * certificates, on a port, with the client key store password set, and waits until it listens; skips the test
     * where python3-pykmip is not installed.
     */
    public static Process startKeyServer(Path work, int port) throws Exception {
        // A python3 that can't import kmip exits non-zero, which skips the test instead of failing
        // it.
        Assume.assumeTrue("python3-pykmip is not installed", new ProcessBuilder("/usr/bin/python3", "-c", "import kmip")
            .start().waitFor() == 0);
        // The script path is resolved against the working directory, so the tests must run with
        // stubs as a sibling folder; stdout and stderr both go to out.txt in work.
        Process kmip = new ProcessBuilder("sh", new File("../stubs/src/main/python/key-server.sh").getAbsolutePath(),
            work.toString(), String.valueOf(port), "test-client-p12").redirectErrorStream(true)
            .redirectOutput(work.resolve("out.txt").toFile()).start();
        // A JVM-wide system property, set here and cleared only by stopKeyServer.
        System.setProperty(SJkmsKeystoreUty.STORE_PASSWORD_PROPERTY, "test-store");
        // Polls every 200 ms for up to 30 s; a server that never listens is not reported here but
        // fails the later connection check.
        for (long end = System.currentTimeMillis() + 30000L; !listens(port) && System.currentTimeMillis() < end; ) {
            Thread.sleep(200L);
        }
        return kmip;
    }

    /** Stops the key server stand-in started by {@link #startKeyServer}. */
    public static void stopKeyServer(Process kmip) {
        System.clearProperty(SJkmsKeystoreUty.STORE_PASSWORD_PROPERTY);
        // The children go first, since sh starts the server as its own child and they are no
        // longer listed as descendants once sh is gone.
        kmip.descendants().forEach(ProcessHandle::destroy);
        kmip.destroy();
    }

    private static boolean listens(int port) {
        try (Socket s = new Socket()) {
            // A 200 ms connect timeout per try; any IOException counts as not listening yet.
            s.connect(new InetSocketAddress("127.0.0.1", port), 200);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
