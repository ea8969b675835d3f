/*
 * Tests the launcher by running it in a separate JVM with the system properties a JNLP would set,
 * against an in-process HttpServer standing in for the live URL. The server's handler records each
 * posted request body, so the first test can check the order of the notices and that the
 * application really ran. The second test checks that an application with large output does not
 * stall the launcher. The read helper both drains the child's output and decodes the posted
 * bodies.
 */
package lanvivan.sn2.sn2com.execapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Command-line program SJappStartApp_SVP (started by the JNLP of SJsvlAppStartServlet): tells the
 * live URL START, runs the application (SVP_APP_PATH with SVP_APP_ARG), tells END when it ends.
 * The live URL here is a small localhost server answering as SJsvlAppLiveServlet does.
 */
public class SJappStartApp_SVPTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void runsTheApplicationBetweenStartAndEndNotices() throws Exception {
        // Synchronized because the server's handler threads add notices while the test thread
        // reads them afterwards.
        final List<String> notices = Collections.synchronizedList(new ArrayList<String>());
        HttpServer live = liveServer(notices);
        File made = new File(tmp.getRoot(), "started-by-app");
        try {
            // The application is touch with a path, so the file existing afterwards proves the
            // launcher ran it with its argument.
            ProcessBuilder pb = launcher(live, "touch", made.getPath());
            pb.redirectErrorStream(true);
            Process p = pb.start();
            // Reads to end of stream before waiting, so the child never blocks on a full output
            // pipe; the read ends when the process closes its output.
            String out = read(p.getInputStream());
            assertTrue(p.waitFor(30, TimeUnit.SECONDS));
            assertEquals(out, 0, p.exitValue());
        } finally {
            live.stop(0);
        }
        assertTrue(made.isFile());
        // LIVE notices may come between START and END in any number, so only the first and last
        // notices are checked.
        assertTrue(notices.toString(), notices.size() >= 2);
        assertTrue(notices.get(0), notices.get(0).contains("SVP_APP_STS=START"));
        assertTrue(notices.get(0), notices.get(0).contains("SVP_APP_TICKETID=ticket-1"));
        assertTrue(notices.get(0), notices.get(0).contains("SVP_APP_GLOBALID=gsid-1"));
        assertTrue(notices.toString(), notices.get(notices.size() - 1).contains("SVP_APP_STS=END"));
    }

    @Test
    public void anApplicationWritingMuchOutputEndsAndTheLauncherWithIt() throws Exception {
        HttpServer live = liveServer(Collections.synchronizedList(new ArrayList<String>()));
        try {
            // the application writes 1 MB to its standard output, more than a pipe holds
            ProcessBuilder pb = launcher(live, "head", "-c 1048576 /dev/zero");
            // Discarding the launcher's own output means any stall can only come from the launcher
            // handling its application's output.
            pb.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD);
            Process p = pb.start();
            boolean ended = p.waitFor(30, TimeUnit.SECONDS);
            // Kills a launcher still running after the timeout so it does not outlive the test;
            // the assertion then reports the hang.
            p.destroyForcibly();
            assertTrue("the launcher still waits for the application", ended);
        } finally {
            live.stop(0);
        }
    }

    /** A started live URL answering as SJsvlAppLiveServlet does (END to the END notice, else LIVE), keeping each notice. */
    private static HttpServer liveServer(final List<String> notices) throws java.io.IOException {
        // Port 0 lets the system pick a free port, which launcher() reads back through
        // getAddress().
        HttpServer live = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        live.createContext("/SJsvlAppLiveServlet.do", new HttpHandler() {
            public void handle(HttpExchange ex) throws java.io.IOException {
                String body = read(ex.getRequestBody());
                notices.add(body);
                // Any body holding SVP_APP_STS=END gets END; every other notice, START included,
                // gets LIVE.
                String answer = body.contains("SVP_APP_STS=END") ? "END" : "LIVE";
                byte[] b = answer.getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(200, b.length);
                OutputStream out = ex.getResponseBody();
                out.write(b);
                out.close();
            }
        });
        live.start();
        return live;
    }

    /** The launcher as the JNLP starts it, running app with arg and telling live. */
    private static ProcessBuilder launcher(HttpServer live, String app, String arg) {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // The test's own class path supplies the launcher class, and the JVM comes from the
        // running java.home.
        return new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
            "-DSVP_APP_PATH=" + app, "-DSVP_APP_ARG=" + arg,
            "-Djnlp.SVP_APP_SYNCEND=" + SJappDefConst.SVP_SYNCEND_END,
            "-DSVP_APP_TICKETID=ticket-1", "-DSVP_APP_GLOBALID=gsid-1",
            "-DSVP_APP_LIVE_URL=http://127.0.0.1:" + live.getAddress().getPort() + "/SJsvlAppLiveServlet.do",
            SJappStartApp_SVP.class.getName());
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) != -1) {
            buf.write(b, 0, n);
        }
        in.close();
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }
}
