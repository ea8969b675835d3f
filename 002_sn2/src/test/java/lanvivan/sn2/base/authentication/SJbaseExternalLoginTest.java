/*
 * Starts real authentication servers through a shell script and builds a minimal SN data folder
 * with one local account and two groups. It then starts the web server in-process. Each test
 * writes one protocol's external authentication settings and checks POST /webapi/Login, expecting
 * the session's group IDs on success and the status code otherwise. The whole class is skipped
 * without slapd. The RADIUS and Kerberos tests are each skipped when their server programs are
 * missing, and these tests use the LDAP server as their group server.
 */
package lanvivan.sn2.base.authentication;

import static lanvivan.sn2.controller.SJctrLoggedInServer.write;
import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import lanvivan.sn2.base.authentication.module.external.file.SJbaseExternalFile;
import lanvivan.sn2.base.authentication.module.external.kerberos.SJbaseKerberosConfiguration;
import lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapConfiguration;
import lanvivan.sn2.base.authentication.module.external.ldapgetgroup.SJbaseLdapGroupConfiguration;
import lanvivan.sn2.base.authentication.module.external.radius.SJbaseRadiusConfiguration;
import lanvivan.sn2.base.authentication.plugin.SJbaseHCSXMLUtility;
import lanvivan.sn2.base.session.SJbaseUserSessionManager;
import lanvivan.sn2.base.session.SJbaseUserSessionManagerLoginTest;
import lanvivan.sn2.base.system.SJbaseServerMain;
import lanvivan.sn2.base.system.SJbaseSystemManager;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerInfo;
import lanvivan.sn2.generated.svp.RAIDSVPServerMessage;
import lanvivan.sn2.tools.account.CreateAccount;

/**
 * Web API login (POST /webapi/Login) of users of an external authentication server: slapd, freeradius and an
 * MIT KDC (Debian packages slapd, freeradius, krb5-kdc) started on free 127.0.0.1 ports by
 * src/test/resources/extauth/ext-auth-server.sh, the settings file written as the settings screens' apply
 * writes it (SJbaseExternalFile.setConfiguration), the shipped AuthenticationPlugin.properties. The LDAP group
 * StorageAdmins is also a program user group.
 */
public class SJbaseExternalLoginTest {

    /**
     * The temporary folder lives for the whole class. It holds the SN data path and each server's
     * directory and output log, and it is deleted after stop has run.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Holds every process that startServer launches, including those started inside tests, so that
     * stop can end them all.
     */
    private static final List<Process> servers = new ArrayList<Process>();
    private static SJbaseServerMain web;
    /**
     * Kept in a field because the group settings of the RADIUS and Kerberos tests point at this
     * same LDAP server.
     */
    private static int ldapPort;

    @BeforeClass
    public static void start() throws Exception {
        // An assumption rather than an assertion, so a host without slapd reports the class as
        // skipped instead of failed.
        Assume.assumeTrue("slapd is not installed", new File("/usr/sbin/slapd").canExecute());
        ldapPort = startServer("ldap");
        File dataPath = tmp.newFolder("sn");
        System.setProperty("SN_DataPath", dataPath.getPath());
        System.setProperty("SN_BasePath", dataPath.getPath());
        // Port 0 lets the web server take any free port; webLogin reads the bound port from
        // web.getPort().
        System.setProperty("SN_HttpPort", "0");
        System.setProperty("SN_HttpAddress", "127.0.0.1");
        System.setProperty("SN_Base_UserSession", lanvivan.sn2.base.session.SJbaseUserSession.class.getName());
        System.setProperty("SN_Base_UserRequestSystemFile", "UserRequestSystem.properties");
        write(new File(dataPath, "data/base/init/userdata/README.txt"), "initial user data\n");
        File system = new File(dataPath, "data/base/setting/system");
        // The startup plugin list, system list and user request system are written with only the
        // system manager, the session manager and a test standby stub, so the server starts with
        // little more than session handling.
        write(new File(system, "StartupPluginList.properties"),
            "SystemManager.name=SystemManager\nSystemManager.class=" + SJbaseSystemManager.class.getName() + "\n");
        write(new File(system, "SystemList.properties"), "UserSession.name=UserSessionManager\nUserSession.class="
            + SJbaseUserSessionManager.class.getName() + "\nUserSession.essential=true\n");
        write(new File(system, "UserRequestSystem.properties"),
            "Standby.name=Standby\nStandby.class=" + SJbaseUserSessionManagerLoginTest.StandbyStub.class.getName() + "\n");
        File shipped = new File("data/data/base/setting/system/AuthenticationPlugin.properties");
        // Tests may run from the module folder or from the repository root, so the shipped file is
        // looked for in both places.
        Files.copy((shipped.isFile() ? shipped : new File("002_sn2", shipped.getPath())).toPath(),
            new File(system, "AuthenticationPlugin.properties").toPath());
        File account = new File(dataPath, "data/base/account");
        // One local account, dave, in group Viewers. The LDAP test expects his LDAP password to
        // work and the Password value written here to be refused.
        write(new File(account, "UserInfo.properties"),
            "List=U1\nU1.Name=dave\nU1.Type=1\nU1.AuthPattern=2\nU1.Password=x\nU1.UserGroup=Viewers\nU1.Enable=1\n");
        // G1's name matches the LDAP group StorageAdmins, which is how the external users in the
        // tests end up with that group.
        write(new File(account, "GroupInfo.properties"), "List=G1,G2\n"
            + "G1.Name=StorageAdmins\nG1.Type=2\nG1.Role=R\nG1.Resource=\nG1.ResourceID=0\nG1.AllResource=1\n"
            + "G2.Name=Viewers\nG2.Type=2\nG2.Role=R\nG2.Resource=\nG2.ResourceID=0\nG2.AllResource=0\n");
        write(new File(account, "RoleInfo.properties"),
            "List=R1\nR1.Name=R\nR1.Type=1\nR1.authorityBitMap=0000000080000000000000000000000000000000\n");
        // Runs on the account folder before the server starts.
        CreateAccount.main(new String[] { account.getPath() });
        web = new SJbaseServerMain();
        web.start();
        // Waits up to 100 × 100 ms = 10 s for the session manager singleton. If it never appears,
        // the loop ends without error and later calls to manager() return null.
        for (int i = 0; i < 100 && manager() == null; i++) {
            Thread.sleep(100);
        }
    }

    @AfterClass
    public static void stop() throws Exception {
        // web is still null when the assumption skipped the class or start failed before the
        // server was created.
        if (web != null) {
            web.stop();
        }
        for (Process p : servers) {
            // waitFor ensures each server has exited before the class rule deletes its directory.
            p.destroy();
            p.waitFor();
        }
    }

    /** Starts a server of ext-auth-server.sh on a free port; waits until it answers. */
    private static int startServer(String kind) throws Exception {
        int port;
        // Binding port 0 on loopback picks a free port. The socket is closed right away so that
        // the script's server can bind the same port.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = s.getLocalPort();
        }
        File script = new File("src/test/resources/extauth/ext-auth-server.sh");
        File dir = new File(tmp.getRoot(), kind);
        File out = new File(tmp.getRoot(), kind + ".out");
        // The script gets the server kind, its own directory and the port. Its output and errors
        // both go to <kind>.out, which the readiness check and the failure message read.
        Process p = new ProcessBuilder("sh", (script.isFile() ? script : new File("002_sn2", script.getPath())).getPath(),
            kind, dir.getPath(), String.valueOf(port)).redirectErrorStream(true).redirectOutput(out).start();
        // The process is recorded before the wait, so stop ends it even if it never becomes ready.
        servers.add(p);
        for (int i = 0; i < 100; i++) {
            // RADIUS serves over UDP, so a TCP connect cannot show that it is ready; its log line
            // is checked instead. The other kinds are polled by TCP connect, for up to 100 × 100
            // ms = 10 s.
            if (kind.equals("radius") ? new String(Files.readAllBytes(out.toPath())).contains("Ready to process")
                : connects(port)) {
                return port;
            }
            Thread.sleep(100);
        }
        // On timeout, the server's collected output becomes part of the failure message.
        throw new IllegalStateException(kind + " did not start: " + new String(Files.readAllBytes(out.toPath())));
    }

    private static boolean connects(int port) {
        try (Socket s = new Socket(InetAddress.getLoopbackAddress(), port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static SJbaseUserSessionManager manager() {
        return (SJbaseUserSessionManager) SJcSingletonManagerUty.getSingleton(SJbaseUserSessionManager.class);
    }

    /** POST /webapi/Login (Basic): the status and, on success, the user groups of the session. */
    private static String[] webLogin(String user, String pass) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + web.getPort() + "/webapi/Login")
            .openConnection();
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Authorization", "Basic "
            + Base64.getEncoder().encodeToString((user + ":" + pass).getBytes(StandardCharsets.UTF_8)));
        conn.setDoOutput(true);
        // Closing the output stream sends an empty body; the credentials travel only in the Basic
        // header.
        conn.getOutputStream().close();
        // Any status other than 200 returns a one-element array such as {"401"}, which the tests
        // compare with assertArrayEquals just like a group list.
        if (conn.getResponseCode() != 200) {
            return new String[] { String.valueOf(conn.getResponseCode()) };
        }
        try (InputStream in = conn.getInputStream()) {
            RAIDSVPServerMessage msg = (RAIDSVPServerMessage) SJbaseHCSXMLUtility.xml2Java(in, RAIDSVPServerMessage.class);
            // The session id from the XML answer is looked up in the in-process session manager,
            // which gives the user groups of the new session.
            return manager().getUserSession(msg.getResponse().getResultList().getLogin().getSession()).getGroupID();
        }
    }

    /** The group server settings as the RADIUS and Kerberos screens make them. */
    private static HashMap group() {
        // Starts from the defaults the screens use, then points at the LDAP server started in
        // start, authenticating with the admin entry of example.com.
        SJbaseLdapGroupConfiguration g = new SJctrExtAuthServerInfo().getDefaultGroupLdapConfig();
        g.setProtocol("ldap");
        g.setHost("127.0.0.1");
        g.setPort(ldapPort);
        g.setDomainName("example.com");
        g.setSearchDN("dc=example,dc=com");
        g.setSearchUserDN("cn=admin,dc=example,dc=com");
        g.setSearchUserPassword("adminpw");
        return map(g);
    }

    private static HashMap map(Object primary) {
        HashMap m = new HashMap();
        m.put(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY, primary);
        // Only a primary server is configured; the secondary entry is null.
        m.put(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY, null);
        return m;
    }

    @Test
    public void ldapUserLogsInWithTheProgramUserGroupOfItsLdapGroup() throws Exception {
        SJbaseLdapConfiguration c = new SJctrExtAuthServerInfo().getDefaultLdapConfig();
        c.setServerName(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
        c.setProtocol("ldap");
        c.setHost("127.0.0.1");
        c.setPort(ldapPort);
        c.setDomainName("example.com");
        c.setUserAttr("uid");
        c.setSearchDN("dc=example,dc=com");
        c.setSearchUserDN("cn=admin,dc=example,dc=com");
        c.setSearchUserPassword("adminpw");
        // The LDAP login itself supplies the user's LDAP groups, so the group server settings are
        // left as a new, empty configuration.
        new SJbaseExternalFile().setConfiguration("ldap", map(c), map(new SJbaseLdapGroupConfiguration()));

        assertArrayEquals(new String[] { "StorageAdmins" }, webLogin("alice", "alicepw"));
        assertArrayEquals(new String[] { "401" }, webLogin("alice", "wrong"));
        // a local user of external authentication: the server checks the password, the account gives the groups
        assertArrayEquals(new String[] { "Viewers" }, webLogin("dave", "davepw"));
        assertArrayEquals(new String[] { "401" }, webLogin("dave", "x"));
    }

    @Test
    public void radiusUserGetsTheGroupsOfItsAccountNameOnTheGroupServer() throws Exception {
        Assume.assumeTrue("freeradius is not installed", new File("/usr/sbin/freeradius").canExecute());
        SJbaseRadiusConfiguration c = new SJctrExtAuthServerInfo().getDefaultRadiusConfig();
        c.setServerName(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
        c.setProtocol(SJctrExtAuthServerInfo.PROTOCOL_CHAP);
        c.setSecret("testing123".getBytes());
        c.setHost("127.0.0.1");
        // The RADIUS server is started only for this test, on its own free port, and stays up
        // until stop.
        c.setPort(startServer("radius"));
        new SJbaseExternalFile().setConfiguration("radius", map(c), group());

        assertArrayEquals(new String[] { "StorageAdmins" }, webLogin("bob", "bobpw"));
        assertArrayEquals(new String[] { "401" }, webLogin("bob", "wrong"));
    }

    @Test
    public void kerberosUserGetsTheGroupsOfItsAccountNameAndAWrongPasswordIsRefused() throws Exception {
        Assume.assumeTrue("krb5-kdc or krb5-admin-server is not installed",
            new File("/usr/sbin/krb5kdc").canExecute() && new File("/usr/sbin/kadmin.local").canExecute());
        SJbaseKerberosConfiguration c = new SJctrExtAuthServerInfo().getDefaultKerberosConfig();
        c.setDefaul_Realm("EXAMPLE.COM");
        c.setRealm("EXAMPLE.COM");
        c.setRealm_Name(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
        // The KDC is given as host:port, with the port picked by startServer.
        c.setKdc("127.0.0.1:" + startServer("kerberos"));
        new SJbaseExternalFile().setConfiguration("kerberos", map(c), group());

        assertArrayEquals(new String[] { "StorageAdmins" }, webLogin("carol", "carolpw"));
        assertArrayEquals(new String[] { "401" }, webLogin("carol", "wrong"));
    }
}
