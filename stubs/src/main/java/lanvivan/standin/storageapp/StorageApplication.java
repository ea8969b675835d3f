/*
 * Stand-in for the storage system's own application (a host program we can't have), which the JNLP of the program's
 * SJsvlSNStartServlet starts for the rows its SJapcAppDB_SN knows (e.g. Server Priority Manager, Login Message).
 */
package lanvivan.standin.storageapp;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.rmi.Naming;

import lanvivan.serverux.data.RmiControlObj;

/**
 * The storage system's application as the program starts it. The JNLP's properties (system properties, also read
 * with the prefix "jnlp.") give the application's id (SVP_APP_APPID), the device's RMI address, port and bind name
 * (RSDJAVAY, RSDJAVAPO, RSDJAVABN; with no address, the host of the server that served the JNLP, as its
 * SVP_APP_LIVE_URL names it) and the one-time user the program registered at the device (SN_USER_ID, SN_ONE_PASS).
 * It signs on to the device with that user (setUserIDSx, all SLPRs), says which application it was started for and
 * tells the server it started (START to SVP_APP_LIVE_URL with its ticket SVP_APP_TICKETID and session
 * SVP_APP_GLOBALID); when the device refuses, it says so and ends with status 1. Either way it tells the server it
 * ended (END). It shows no screen.
 */
public final class StorageApplication {

    private StorageApplication() {
    }

    public static void main(String[] args) {
        String app = property("SVP_APP_APPID");
        String user = property("SN_USER_ID");
        int status = 0;
        try {
            String host = property("RSDJAVAY");
            if (host == null || host.isEmpty()) {
                host = URI.create(property("SVP_APP_LIVE_URL")).getHost();
            }
            String url = "rmi://" + host + ":" + property("RSDJAVAPO") + "/" + property("RSDJAVABN");
            ((RmiControlObj) Naming.lookup(url)).setUserIDSx(user, property("SN_ONE_PASS"), 65535, null);
            System.out.println("Storage system application " + app + ": signed on to " + url + " as " + user
                + "; the server answers " + notify("START"));
        } catch (Exception e) {
            System.err.println("Storage system application " + app + " (user " + user + ") failed: " + e);
            status = 1;
        }
        try {
            System.out.println("Storage system application " + app + ": ended; the server answers " + notify("END"));
        } catch (Exception e) {
            System.err.println("Storage system application " + app + ": the end notice failed: " + e);
        }
        System.exit(status);
    }

    /** Sends the server an application status (START, END) of this ticket; answers the server's reply. */
    private static String notify(String status) throws Exception {
        String query = "?SVP_APP_TICKETID=" + URLEncoder.encode(property("SVP_APP_TICKETID"), "UTF-8")
            + "&SVP_APP_GLOBALID=" + URLEncoder.encode(property("SVP_APP_GLOBALID"), "UTF-8") + "&SVP_APP_STS=" + status;
        try (InputStream in = new URL(property("SVP_APP_LIVE_URL") + query).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String property(String key) {
        String v = System.getProperty(key);
        return v != null ? v : System.getProperty("jnlp." + key);
    }
}
