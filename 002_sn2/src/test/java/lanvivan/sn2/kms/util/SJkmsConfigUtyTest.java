/*
 * Checks the KMS settings utility against a fresh temporary data folder for each test, named by
 * SN_DataPath, with the keystore password property set. Settings go in through setConfiguration
 * and come back through getType and getConfiguration, and the saved file must not hold the host in
 * plain text. Key operations through the communication utility are then expected to fail with a
 * set message id when no KMS is enabled or the KMS port refuses connections.
 */
package lanvivan.sn2.kms.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import lanvivan.sn2.kms.common.SJkmsConfiguration;
import lanvivan.sn2.kms.common.SJkmsConst;
import lanvivan.sn2.kms.common.SJkmsKmipConfiguration;
import lanvivan.sn2.kms.exception.SJkmsCommunicationException;

/**
 * Saving and reading the KMS settings (encrypted in the data folder), and what the key operations
 * answer before any KMS is usable.
 */
public class SJkmsConfigUtyTest {

	private Path data;

	@Before
	public void dataFolder() throws Exception {
		data = Files.createTempDirectory("kms-conf");
		System.setProperty("SN_DataPath", data.toString());
		System.setProperty(SJkmsKeystoreUty.STORE_PASSWORD_PROPERTY, "test-store");
	}

	@After
	public void clear() {
		// Both properties are cleared after each test so that later tests in the same JVM do not
		// see this folder or password; the temporary directory itself stays on disk.
		System.clearProperty("SN_DataPath");
		System.clearProperty(SJkmsKeystoreUty.STORE_PASSWORD_PROPERTY);
	}

	/**
	 * The primary's server name is left unset, yet the read-back test expects KEY_PRIMARY, so the
	 * name comes from its default; the secondary is disabled whatever enabled says.
	 */
	private static List<SJkmsConfiguration> configs(boolean enabled) {
		SJkmsKmipConfiguration primary = new SJkmsKmipConfiguration();
		primary.setEnabled(enabled);
		primary.setHost("kms1.example.test");
		primary.setPort(5697);
		primary.setRetryTimes(2);
		primary.setTimeout(30);
		SJkmsKmipConfiguration secondary = new SJkmsKmipConfiguration();
		secondary.setServerName(SJkmsConst.KEY_SECONDARY);
		secondary.setEnabled(false);
		return new ArrayList<SJkmsConfiguration>(Arrays.asList(primary, secondary));
	}

	@Test
	public void settingsAreSavedEncryptedAndReadBack() throws Exception {
		// A data folder with no saved settings answers SERVER_TYPE_NOTHING.
		assertEquals(SJkmsConst.SERVER_TYPE_NOTHING, SJkmsConfigUty.getType());

		SJkmsConfigUty.setConfiguration("kmip", configs(true));

		assertEquals("kmip", SJkmsConfigUty.getType());
		List<SJkmsConfiguration> read = SJkmsConfigUty.getConfiguration("kmip");
		assertEquals(2, read.size());
		SJkmsKmipConfiguration primary = (SJkmsKmipConfiguration) read.get(0);
		assertEquals(SJkmsConst.KEY_PRIMARY, primary.getServerName());
		assertTrue(primary.getEnabled());
		assertEquals("kms1.example.test", primary.getHost());
		assertEquals(5697, primary.getPort());
		assertEquals(2, primary.getRetryTimes());
		assertEquals(30, primary.getTimeout());
		assertFalse(read.get(1).getEnabled());

		// Reading the bytes as ISO-8859-1 maps each byte to one character, so contains scans the
		// raw file for the plain host name.
		byte[] file = Files.readAllBytes(data.resolve("data").resolve("kms").resolve("setting").resolve(SJkmsConst.FILE_CONF_ENC));
		assertFalse(new String(file, "ISO-8859-1").contains("kms1.example.test"));
	}

	@Test
	public void disablingRemovesTheSettingsAndKeyOperationsReportIt() throws Exception {
		SJkmsConfigUty.setConfiguration("kmip", configs(true));
		// The second save replaces the first, and with no enabled server the type falls back to
		// NOTHING.
		SJkmsConfigUty.setConfiguration("kmip", configs(false));
		assertEquals(SJkmsConst.SERVER_TYPE_NOTHING, SJkmsConfigUty.getType());
		try {
			SJkmsCommunicationUty.create("123456", 2);
			fail("created keys without KMS settings");
		} catch (SJkmsCommunicationException ex) {
			assertEquals(SJkmsConst.MSG_NOT_CONFIGURE_FILE, ex.getMsg().getMsgID());
		}
	}

	@Test
	public void unreachableKmsIsACommunicationError() throws Exception {
		// Retry count 0 makes the failure come on the first refused connection.
		List<SJkmsConfiguration> conf = configs(true);
		((SJkmsKmipConfiguration) conf.get(0)).setHost("127.0.0.1");
		((SJkmsKmipConfiguration) conf.get(0)).setRetryTimes(0);
		// Binding port 0 on loopback gets a free port; closing the socket right away leaves that
		// port with no listener.
		java.net.ServerSocket s = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress());
		((SJkmsKmipConfiguration) conf.get(0)).setPort(s.getLocalPort());
		s.close();
		SJkmsConfigUty.setConfiguration("kmip", conf);
		try {
			SJkmsCommunicationUty.createKEKDynamic("123456");
			fail("created a key on a closed port");
		} catch (SJkmsCommunicationException ex) {
			assertEquals(SJkmsConst.MSG_COMMUN_WITHOUT_MSG, ex.getMsg().getMsgID());
		}
	}
}
