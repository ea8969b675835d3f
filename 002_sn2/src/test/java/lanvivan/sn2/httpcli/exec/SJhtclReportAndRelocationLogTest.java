package lanvivan.sn2.httpcli.exec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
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

import lanvivan.sn2.base.system.SJbaseServerMain;
import lanvivan.sn2.controller.SJctrLoggedInServer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;

/**
 * HTTP command line (/httpcli on the embedded Tomcat) commands behind the SN licence, which the device stand-in
 * reports installed: configuration reports (add, get, download, delete) and relocation logs (add, get, download,
 * delete), each made by the device and downloaded as the archive it wrote.
 */
public class SJhtclReportAndRelocationLogTest {

    /** The DKC lock signs on to the device with the session's user, so the user is one the device knows. */
    @ClassRule
    public static SJctrLoggedInServer server = new SJctrLoggedInServer("NOR").as("standin-admin", "standin-admin-pw")
        .withCmnBasePath().withDataFile("data/base/init/ProductPlugin.properties")
        .withDataFile("data/httpcli/HTTPCLI_Request_Plugin.properties")
        .withDataFile("data/httpcli/HTTPCLI_Response_Plugin.properties")
        .withDataFile("data/httpcli/HTTPCLI_Execute_Plugin.properties").withLicence(SJctrLicenseContainer.PPID_SN);

    private static SJbaseServerMain tomcat;
    private static String gsid;

    /** The web application on the systems the rule started (no startup plugin list: only Tomcat starts). */
    @BeforeClass
    public static void startTomcatAndLogin() throws Exception {
        // The HTTP port is set before the server starts. The port actually used is read back from
        // getPort.
        System.setProperty("SN_HttpPort", "0");
        tomcat = new SJbaseServerMain();
        tomcat.start();
        // gsid is still null here, so the login request carries no GlobalSessionID.
        String[] res = cli("act=login&user=standin-admin&pass=standin-admin-pw");
        // A successful login answers "text/sessionid", with the session id as the body.
        assertTrue(res[1], res[0].startsWith("text/sessionid"));
        // Trimmed so that no line end is carried into later requests.
        gsid = res[1].trim();
    }

    @AfterClass
    public static void stopTomcat() {
        if (tomcat != null) {
            tomcat.stop();
        }
    }

    /** @return [content type, body (ISO-8859-1, byte for byte)] */
    private static String[] cli(String query) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + tomcat.getPort() + "/httpcli")
            .openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("User-Agent", "HSS-CLI/01-00-00");
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = conn.getOutputStream();
        // Every request after login carries the session id.
        out.write((gsid == null ? query : query + "&GlobalSessionID=" + gsid).getBytes(StandardCharsets.UTF_8));
        out.close();
        // Error statuses are read from the error stream. It can be null, and the loop below allows
        // for that.
        InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while (in != null && (n = in.read(b)) != -1) {
            buf.write(b, 0, n);
        }
        // ISO-8859-1 maps each byte to one char, so getBytes(ISO_8859_1) gives back the exact
        // downloaded bytes.
        return new String[] { String.valueOf(conn.getContentType()), new String(buf.toByteArray(), StandardCharsets.ISO_8859_1) };
    }

    /** Sends the command until it answers no error (the device's task still running or locked), bounded. */
    private static String[] untilDone(String query) throws Exception {
        String[] res = cli(query);
        // The command is retried at most 100 times, 100 ms apart (about 10 s), while the answer is
        // "text/error".
        for (int i = 0; i < 100 && res[0].startsWith("text/error"); i++) {
            Thread.sleep(100);
            res = cli(query);
        }
        assertFalse(query + ": " + res[1], res[0].startsWith("text/error"));
        return res;
    }

    private static File dataPath() {
        return new File(System.getProperty("SN_DataPath"));
    }

    @Test
    public void reportIsMadeListedDownloadedAndDeleted() throws Exception {
        String[] res = cli("act=add&obj=report&report=weekly");
        assertTrue(res[1], res[0].startsWith("text/plain") && res[1].contains("weekly"));
        // the report is made by a task of its own: the device lists it when made
        res = cli("act=get&obj=report");
        // The list is polled at most 100 times, 100 ms apart, until the report appears.
        for (int i = 0; i < 100 && !res[1].contains("weekly"); i++) {
            Thread.sleep(100);
            res = cli("act=get&obj=report");
        }
        assertTrue(res[1], res[1].contains("weekly"));
        File[] made = new File(dataPath(), "data/Report").listFiles();
        // Exactly one report folder is expected, so data/Report must hold no other report.
        assertEquals(1, made.length);
        // The archive on disk is read before the download, to compare it with the downloaded
        // bytes.
        byte[] archive = Files.readAllBytes(new File(made[0], "archive/Report_weekly.tgz").toPath());

        res = untilDone("act=download&obj=report&report=weekly");
        assertEquals("application/octet-stream", res[0]);
        assertArrayEquals(archive, res[1].getBytes(StandardCharsets.ISO_8859_1));

        untilDone("act=delete&obj=report&report=weekly");
        assertFalse(cli("act=get&obj=report")[1].contains("weekly"));
        // Deleting the report also removes its folder.
        assertFalse(made[0].exists());
    }

    @Test
    public void relocationLogIsMadeListedDownloadedAndDeleted() throws Exception {
        String[] res = cli("act=add&obj=relocationlog&logname=reloc1");
        assertTrue(res[1], res[0].startsWith("text/plain") && res[1].contains("reloc1"));
        File log = new File(dataPath(), "hdtlogcli/reloc1.tgz");
        // The add returns before the log file is written, so the test waits for the file.
        for (int i = 0; i < 100 && !log.isFile(); i++) {
            Thread.sleep(100);
        }
        assertTrue(untilDone("act=get&obj=relocationlog")[1].contains("reloc1"));

        res = untilDone("act=download&obj=relocationlog&logname=reloc1");
        assertEquals("application/octet-stream", res[0]);
        assertArrayEquals(Files.readAllBytes(log.toPath()), res[1].getBytes(StandardCharsets.ISO_8859_1));

        untilDone("act=delete&obj=relocationlog&logname=reloc1");
        assertFalse(log.exists());
        assertFalse(cli("act=get&obj=relocationlog")[1].contains("reloc1"));
    }
}
