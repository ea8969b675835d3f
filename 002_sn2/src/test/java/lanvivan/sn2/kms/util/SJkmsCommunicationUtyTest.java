/*
 * Runs key creation, reading, deletion and connection trials against a real KMIP server process on
 * localhost. startServer must finish first: it skips the class when python3's kmip module or
 * openssl is missing, starts key-server.sh on a free port, waits until it listens, points the
 * data, log and key store password properties at a temporary folder, copies the script's client
 * key store and certificate there and stores the settings with SJkmsConfigUty.setConfiguration.
 * The tests then call static methods of SJkmsCommunicationUty and SJkmsConfigTrial on top of those
 * settings; stopServer ends the process tree and clears the properties.
 */
package lanvivan.sn2.kms.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.kms.common.SJkmsConfiguration;
import lanvivan.sn2.kms.common.SJkmsConst;
import lanvivan.sn2.kms.common.SJkmsCreateInfo;
import lanvivan.sn2.kms.common.SJkmsKmipConfiguration;
import lanvivan.sn2.kms.exception.SJkmsCommunicationException;

/**
 * Creates and reads back keys on the key server stand-in (PyKMIP, Debian python3-pykmip, keeping the program's
 * vendor attributes) started on a free localhost port with certificates made for the test
 * (stubs/src/main/python/key-server.sh).
 * The client certificate and server certificate are "uploaded" into the data folder and installed
 * through SJkmsConfigUty.setConfiguration, as the KMS settings wizard does.
 */
public class SJkmsCommunicationUtyTest {

	/**
	 * Used only for the kmip import check; the server itself is started through sh and the script.
	 */
	private static final String PYTHON = "/usr/bin/python3";
	/**
	 * Passed to the script for the client.p12 it makes, and set as the key password in the
	 * settings.
	 */
	private static final String CLIENT_PASSWORD = "test-client-p12";
	/**
	 * Set as a system property for the run and cleared again in stopServer.
	 */
	private static final String STORE_PASSWORD = "test-store";

	/**
	 * Shared by all tests and assigned only in startServer.
	 */
	private static Process server;
	private static Path work;
	private static int port;

	@BeforeClass
	public static void startServer() throws Exception {
		// run returns false on any failure, so a missing tool skips the class rather than failing
		// it.
		Assume.assumeTrue("python3 kmip (python3-pykmip) is not installed", run(PYTHON, "-c", "import kmip"));
		Assume.assumeTrue("openssl is not installed", run("openssl", "version"));

		work = Files.createTempDirectory("kms-test");
		// Binding port 0 lets the system choose a free port; the socket is closed at once so the
		// script can bind that number.
		try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
			port = s.getLocalPort();
		}
		File script = new File("../stubs/src/main/python/key-server.sh").getAbsoluteFile();
		Path srv = work.resolve("srv");
		// Output goes to server.out so waitForPort can show it if the process stops.
		server = new ProcessBuilder("sh", script.getPath(), srv.toString(), String.valueOf(port), CLIENT_PASSWORD)
				.redirectErrorStream(true).redirectOutput(work.resolve("server.out").toFile()).start();
		// Settings are written only after this, so no test starts before the server accepts
		// connections.
		waitForPort();

		Path data = work.resolve("sn");
		System.setProperty("SN_DataPath", data.toString());
		System.setProperty("SN_LogPath", work.resolve("logs").toString());
		System.setProperty(SJkmsKeystoreUty.STORE_PASSWORD_PROPERTY, STORE_PASSWORD);

		// the "uploaded" client keystore and server certificate
		Path tmp = data.resolve("data").resolve("kms").resolve("tmp");
		// Files.copy does not create parent folders, so the tmp folder is made first.
		Files.createDirectories(tmp);
		Files.copy(srv.resolve("client.p12"), tmp.resolve("PrimaryServer" + SJkmsConst.FILE_KEYSTORE), StandardCopyOption.REPLACE_EXISTING);
		Files.copy(srv.resolve("server.crt"), tmp.resolve("PrimaryServer" + SJkmsConst.FILE_TRUSTSTORE), StandardCopyOption.REPLACE_EXISTING);

		// Done last, once the files and properties it needs are in place.
		SJkmsConfigUty.setConfiguration("kmip", configs(port));
	}

	@AfterClass
	public static void stopServer() throws Exception {
		if (server != null) {
			// PyKMIP runs helper processes; they are stopped too
			List<ProcessHandle> children = new ArrayList<ProcessHandle>();
			// The descendants are listed while the parent still runs, and each is ended after it.
			server.descendants().forEach(children::add);
			server.destroy();
			for (ProcessHandle child : children) {
				child.destroy();
			}
			// Gives the process five seconds to exit before it is killed.
			if (!server.waitFor(5, TimeUnit.SECONDS)) {
				server.destroyForcibly();
			}
		}
		System.clearProperty("SN_DataPath");
		System.clearProperty("SN_LogPath");
		System.clearProperty(SJkmsKeystoreUty.STORE_PASSWORD_PROPERTY);
	}

	private static List<SJkmsConfiguration> configs(int kmsPort) {
		return configs("127.0.0.1", kmsPort);
	}

	/** The key server settings of a primary server on a host and port, with the test's client key store. */
	public static List<SJkmsConfiguration> configs(String host, int kmsPort) {
		SJkmsKmipConfiguration primary = new SJkmsKmipConfiguration();
		primary.setServerName(SJkmsConst.KEY_PRIMARY);
		primary.setEnabled(true);
		primary.setHost(host);
		primary.setPort(kmsPort);
		primary.setTimeout(20);
		// Both update flags on, together with the client password, mark the uploaded files as new,
		// as on a first install; the connection test turns them off to reuse the stored key store.
		primary.setKeyupdate(true);
		primary.setCertupdate(true);
		primary.setKeypassword(CLIENT_PASSWORD);
		// A disabled secondary completes the two-server list; the connection test trims it off
		// with subList(0, 1).
		SJkmsKmipConfiguration secondary = new SJkmsKmipConfiguration();
		secondary.setServerName(SJkmsConst.KEY_SECONDARY);
		secondary.setEnabled(false);
		return new ArrayList<SJkmsConfiguration>(Arrays.asList(primary, secondary));
	}

	@Test
	public void createsDataEncryptionKeysAndReadsThemBack() throws Exception {
		// Asks for two keys in one call.
		List<SJkmsCreateInfo> keys = SJkmsCommunicationUty.create("123456", 2);

		assertEquals(2, keys.size());
		assertNotNull(keys.get(0).getUUID());
		assertFalse(keys.get(0).getUUID().equals(keys.get(1).getUUID()));
		// AES-256 keys, read back from the server with Get
		assertEquals(32, keys.get(0).getCreateDataDEK().length);
		assertEquals(32, keys.get(1).getCreateDataDEK().length);
		assertFalse(Arrays.equals(keys.get(0).getCreateDataDEK(), keys.get(1).getCreateDataDEK()));
		// The bytes returned by create must match a separate read of the same UUID.
		assertTrue(Arrays.equals(keys.get(1).getCreateDataDEK(), SJkmsCommunicationUty.getKeyValue(keys.get(1).getUUID())));
	}

	@Test
	public void deletedKekCannotBeReadOrDeletedAgain() throws Exception {
		SJkmsCreateInfo kek = SJkmsCommunicationUty.createKEKDynamic("123456");
		assertEquals(32, kek.getCreateDataDEK().length);

		// Deleting returns info for the same UUID; the two failing calls below depend on this
		// delete having run first.
		assertEquals(kek.getUUID(), SJkmsCommunicationUty.deleteKEKDynamic(kek.getUUID()).getUUID());
		try {
			SJkmsCommunicationUty.getKeyValue(kek.getUUID());
			fail("read a destroyed key");
		} catch (SJkmsCommunicationException ex) {
			// Reading a destroyed key fails with the message that carries the server's reply,
			// whose first entry is "1:Operation Failed".
			assertEquals(SJkmsConst.MSG_COMMUN_WITH_MSG, ex.getMsg().getMsgID());
			assertEquals("1:Operation Failed", ex.getKmsMsg()[0]);
		}
		try {
			SJkmsCommunicationUty.deleteKEKDynamic(kek.getUUID());
			fail("destroyed a key twice");
		} catch (SJkmsCommunicationException ex) {
			// A second delete is refused with MSG_KEK_CANNOT_DEL instead.
			assertEquals(SJkmsConst.MSG_KEK_CANNOT_DEL, ex.getMsg().getMsgID());
		}
	}

	/**
	 * Restoring from the KMS needs the backup's password (x-KEKUID); an object without one is not
	 * restored.
	 */
	@Test
	public void restoreRefusesAnObjectWithoutPassword() throws Exception {
		// Made by plain create, so the key carries no backup password.
		SJkmsCreateInfo key = SJkmsCommunicationUty.create("123456");
		try {
			SJkmsCommunicationUty.restore("123456", key.getUUID());
			fail("restored an object that names no password");
		} catch (SJkmsCommunicationException ex) {
			assertEquals(SJkmsConst.MSG_UNKNOWN_COMM_ERR, ex.getMsg().getMsgID());
		}
	}

	@Test
	public void connectionTestPassesWithNewOrStoredSettingsAndFailsOnAClosedPort() throws Exception {
		// Only the primary entry is tried; the answer holds one message per server, null when the
		// connection worked.
		List<SJcMessage> ok = SJkmsConfigTrial.kmsKmipConnect(new ArrayList<SJkmsConfiguration>(configs(port).subList(0, 1)));
		assertEquals(1, ok.size());
		assertNull(ok.get(0));
		// the settings reopened: the stored client key store, no password typed
		SJkmsKmipConfiguration stored = (SJkmsKmipConfiguration) configs(port).get(0);
		stored.setKeyupdate(false);
		stored.setCertupdate(false);
		stored.setKeypassword("");
		assertNull(SJkmsConfigTrial.kmsKmipConnect(new ArrayList<SJkmsConfiguration>(Arrays.asList(stored))).get(0));

		int closedPort;
		// The port was free a moment ago and its socket is closed before use, so nothing is
		// expected to listen there.
		try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
			closedPort = s.getLocalPort();
		}
		List<SJcMessage> failed = SJkmsConfigTrial.kmsKmipConnect(new ArrayList<SJkmsConfiguration>(configs(closedPort).subList(0, 1)));
		// A refused connection gives the message without server text.
		assertEquals(SJkmsConst.MSG_COMMUN_WITHOUT_MSG, failed.get(0).getMsgID());
	}

	private static void waitForPort() throws Exception {
		// Thirty-second deadline, with a 200 ms connect timeout and a 200 ms pause per failed try,
		// so about one try every 0.2 to 0.4 s.
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end) {
			// A dead process fails at once with its captured output instead of waiting out the
			// deadline.
			if (!server.isAlive()) {
				fail("PyKMIP server stopped: " + new String(Files.readAllBytes(work.resolve("server.out"))));
			}
			try (Socket s = new Socket()) {
				s.connect(new InetSocketAddress("127.0.0.1", port), 200);
				// A completed connect means the server listens; try-with-resources closes the
				// socket.
				return;
			} catch (IOException e) {
				Thread.sleep(200);
			}
		}
		fail("PyKMIP server did not listen on " + port);
	}

	private static boolean run(String... command) {
		try {
			Process p = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
			// exitValue is read only when waitFor returned true, since && skips it otherwise and a
			// running process would throw there.
			return p.waitFor(30, TimeUnit.SECONDS) && p.exitValue() == 0;
		} catch (Exception e) {
			// Any start failure, such as a command that is not found, counts as the tool being
			// absent.
			return false;
		}
	}
}
