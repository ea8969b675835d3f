/*
 * Starts SJbaseServerMain once for the class with a startup plugin list naming
 * SJbaseSystemManager. Its system list holds only the user session manager, marked essential, and
 * the status servlet is then checked over HTTP. Two further tests build their own
 * SJbaseSystemManager. Each rewrites the shared system list, calls initialize, puts the file back
 * at once, then polls the startup status. One expects an error for an essential system whose class
 * is missing; the other expects a finish that returns although its system never stops.
 */
package lanvivan.sn2.base.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import lanvivan.sn2.base.session.SJbaseUserSessionManager;
import lanvivan.sn2.base.system.inf.SJbaseSystemInterface;
import lanvivan.sn2.base.system.inf.SJbaseSystemStatusInterface;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;

/**
 * The start: startup plugins -> SJbaseSystemManager -> systems of SystemList.properties, and the
 * embedded Tomcat mapping the status servlet of web.xml.
 */
public class SJbaseServerMainTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static SJbaseServerMain server;

    /**
     * Text is written as ISO-8859-1, so characters outside that set would be replaced by a
     * question mark.
     */
    private static void write(File f, String text) throws IOException {
        f.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(f);
        out.write(text.getBytes(StandardCharsets.ISO_8859_1));
        out.close();
    }

    @BeforeClass
    public static void start() throws Exception {
        File dataPath = tmp.getRoot();
        System.setProperty("SN_DataPath", dataPath.getPath());
        System.setProperty("SN_BasePath", dataPath.getPath());
        // Port 0 leaves the choice of port to the server, and get reads the bound port through
        // getPort.
        System.setProperty("SN_HttpPort", "0");
        System.setProperty("SN_HttpAddress", "127.0.0.1");
        File system = new File(dataPath, "data/base/setting/system");
        write(new File(system, "StartupPluginList.properties"),
            "SystemManager.name=SystemManager\nSystemManager.class=" + SJbaseSystemManager.class.getName() + "\n");
        // The essential flag set here is what the XML status later reports as essential="true".
        write(new File(system, "SystemList.properties"),
            "UserSession.name=UserSessionManager\nUserSession.class=" + SJbaseUserSessionManager.class.getName()
            + "\nUserSession.essential=true\n");
        server = new SJbaseServerMain();
        server.start();
    }

    @AfterClass
    public static void stop() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Fails unless the answer is 200, then reads the whole body and decodes it as UTF-8.
     */
    private static String get(String path) throws IOException {
        URL url = new URL("http://127.0.0.1:" + server.getPort() + path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        assertEquals(200, conn.getResponseCode());
        InputStream in = conn.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    @Test
    public void statusServletReportsTheSystemsStartedFromTheSystemList() throws Exception {
        String status = "";
        // Systems start in the background, so the servlet is asked up to 100 times, 100 ms apart
        // (about 10 seconds), until the body holds STATUS_ALLGREEN.
        for (int i = 0; i < 100 && !status.contains("STATUS_ALLGREEN"); i++) {
            status = get("/SJsvlCheckServerStsServlet.do");
            if (!status.contains("STATUS_ALLGREEN")) {
                Thread.sleep(100);
            }
        }
        // trim allows whitespace around the status word.
        assertEquals("STATUS_ALLGREEN", status.trim());
        // The user session manager started from the list is registered as a singleton.
        assertTrue(SJcSingletonManagerUty.getSingleton(SJbaseUserSessionManager.class) != null);

        // Type=xml asks for the report per system, which gives each system's name and essential
        // flag.
        String xml = get("/SJsvlCheckServerStsServlet.do?Type=xml");
        assertTrue(xml, xml.contains("name=\"UserSessionManager\""));
        assertTrue(xml, xml.contains("essential=\"true\""));
    }

    @Test
    public void anEssentialSystemThatCannotBeCreatedGivesErrorNotAllGreen() throws Exception {
        File list = new File(tmp.getRoot(), "data/base/setting/system/SystemList.properties");
        // The original list is put back as soon as initialize returns, so the class's own
        // configuration is unchanged for the other tests.
        byte[] original = Files.readAllBytes(list.toPath());
        // The class named here does not exist. Because the system is essential, its failure should
        // turn the whole startup status to an error.
        write(list, "Missing.name=MissingManager\nMissing.class=lanvivan.sn2.NoSuchManager\nMissing.essential=true\n");
        SJbaseSystemManager manager = new SJbaseSystemManager();
        try {
            manager.initialize(0);
        } finally {
            Files.write(list.toPath(), original);
        }
        try {
            // Waits while the status is still STATUS_PRESTART, for up to about 10 seconds.
            for (int i = 0; i < 100 && manager.getStartupStatus() == SJbaseSystemManager.STATUS_PRESTART; i++) {
                Thread.sleep(100);
            }
            assertEquals(SJbaseSystemManager.STATUS_ERROR, manager.getStartupStatus());
        } finally {
            manager.finish();
        }
    }

    /** A system that starts (phase 2) and never stops (phase 4) when told to finish. */
    public static class NeverStops implements SJbaseSystemInterface, SJbaseSystemStatusInterface {
        /**
         * The manager reads the phase through getPhase, possibly on a thread other than the one
         * running initialize; volatile makes the change visible there.
         */
        private volatile int phase = 0;
        public void initialize() { phase = 2; }
        /**
         * finish leaves the phase at 2, so the system never reaches 4.
         */
        public void finish() { }
        public void abort_initialize() { }
        public void abort_finish() { }
        public SJbaseSystemStatusInterface getStatus() { return this; }
        public boolean destroy() { return true; }
        public int getPhase() { return phase; }
        public boolean isFatal() { return false; }
        public boolean isReqRetry() { return false; }
        public SJcMessage getErrorCode() { return null; }
    }

    @Test
    public void aFinishWhoseSystemDoesNotStopInTimeEndsTheFinish() throws Exception {
        File list = new File(tmp.getRoot(), "data/base/setting/system/SystemList.properties");
        byte[] original = Files.readAllBytes(list.toPath());
        write(list, "Slow.name=NeverStops\nSlow.class=" + NeverStops.class.getName() + "\n");
        // A finish time limit of 0 makes the finish stop waiting for NeverStops. The property is
        // cleared in the finally so that other managers use their default.
        System.setProperty("SN_BASE_FinishTimeLimit", "0");
        SJbaseSystemManager manager = new SJbaseSystemManager();
        try {
            manager.initialize(0);
        } finally {
            Files.write(list.toPath(), original);
            System.clearProperty("SN_BASE_FinishTimeLimit");
        }
        // Waits up to about 10 seconds for NeverStops to report started.
        for (int i = 0; i < 100 && manager.getStartupStatus() != SJbaseSystemManager.STATUS_ALLGREEN; i++) {
            Thread.sleep(100);
        }
        assertEquals(SJbaseSystemManager.STATUS_ALLGREEN, manager.getStartupStatus());
        // finish has to return even though NeverStops never reports phase 4.
        manager.finish();
        // 0: no initialize or finish in progress, so a later initialize or finish is not skipped
        assertEquals("progress status after the stop limit", 0, manager.getProgressStatus());
    }
}
