package lanvivan.sn2.systemcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static lanvivan.sn2.controller.SJctrLoggedInServer.copy;
import static lanvivan.sn2.controller.SJctrLoggedInServer.runInOwnJvm;
import static lanvivan.sn2.controller.SJctrLoggedInServer.write;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import lanvivan.sn2.systemcall.mappiniset.smis.SJcmdMappDkcSetSmisArtificialIndicate;
import lanvivan.sn2.systemcall.mappiniset.smis.SJcmdMappDkcSetSmisConfInitialize;
import lanvivan.sn2.tools.SetExAuthKeyStoreUty;
import lanvivan.standin.device.StandInDevice;

/**
 * Command-line programs SJcmdGetAuthBitmap (authority bitmap of an account, user name hex-encoded),
 * SJcmdGetSerialNumber, SJcmdSetHCSServerCert (-set / -del of the HCS server certificate in the
 * external-auth key store) and a MAPP_INI_DKCSET command, each run in its own JVM against a data
 * folder given by -DSN_DataPath (the MAPP_INI_DKCSET commands find theirs from their jar).
 */
public class SJcmdCommandsTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /** A self-signed certificate (CN=hcs.localhost), as the HCS server would present. */
    private static final String CERT = "-----BEGIN CERTIFICATE-----\n"
        + "MIICDjCCAXegAwIBAgIUEwibW0fayN2YEFFUr+weZfa+sWowDQYJKoZIhvcNAQEL\n"
        + "BQAwGDEWMBQGA1UEAwwNaGNzLmxvY2FsaG9zdDAgFw0yNjEyMTIxNTQ3MzNaGA8y\n"
        + "MTI2MTExODE1NDczM1owGDEWMBQGA1UEAwwNaGNzLmxvY2FsaG9zdDCBnzANBgkq\n"
        + "hkiG9w0BAQEFAAOBjQAwgYkCgYEA8QNAkyDbn+UiLoYTS4SutfJoKHsm6ua12709\n"
        + "EyjrEhSY+zd5RBQKY/IrB3SG/GCjbri4DacBfXCmzn9wpO3Mtw/zEQ2uM3sZ5ZAD\n"
        + "8kB4g3P+794/a1Ku65cQ6sx4x+Hv3PD2IemuxSeNPmSt/O6wYa4RjUpWPPJ7OLG5\n"
        + "d/NobEsCAwEAAaNTMFEwHQYDVR0OBBYEFPUW/SF5ZX3qImZhaC5fhFngSyNXMB8G\n"
        + "A1UdIwQYMBaAFPUW/SF5ZX3qImZhaC5fhFngSyNXMA8GA1UdEwEB/wQFMAMBAf8w\n"
        + "DQYJKoZIhvcNAQELBQADgYEAel0w0tOYohoKPOsSy/q/s8w8piF7Sgn3+yrIwlNO\n"
        + "wh5fwwgf/S1b1l5NAzK2wmgm8rCGcQcp7pl/GYvPI29vtJtdHJYUwrPmrDh8go7P\n"
        + "e32Xl7+6n25paoCMs3PPeUAwFOwiIh0shc3U+RrUQ8/gaB1FtOH90G3+1jHX4HHt\n"
        + "w/o=\n"
        + "-----END CERTIFICATE-----\n";

    private static StandInDevice device;
    private static File root;

    /**
     * The accounts are the device's: the stand-in's shipped configuration, found through the port file;
     * its product data file is written above the SN base path.
     */
    @BeforeClass
    public static void startDevice() throws Exception {
        root = tmp.newFolder("sn");
        device = StandInDevice.withDefaultConfig();
        int port = StandInDevice.freePort();
        device.start(port, root);
        write(new File(root, "data/base/init/ProductPlugin.properties"), new String(java.nio.file.Files.readAllBytes(
            new File(new File("data").isDirectory() ? "data" : "002_sn2/data", "data/base/init/ProductPlugin.properties").toPath()),
            StandardCharsets.ISO_8859_1));
        write(new File(root, StandInDevice.ENV_PROPERTIES), StandInDevice.PORT_KEY + "=" + port + "\n");
    }

    @AfterClass
    public static void stopDevice() {
        if (device != null) {
            device.stop();
        }
    }

    /** Runs the program in its own JVM, as it is run from the command line: [exit code, stdout]. */
    private static String[] run(Class<?> main, String... args) throws Exception {
        List<String> cmd = new ArrayList<String>(Arrays.asList("-DSN_DataPath=" + root.getPath(),
            "-DSN_BasePath=" + root.getPath(), "-DCmn_BasePath=" + root.getPath(), main.getName()));
        cmd.addAll(Arrays.asList(args));
        String[] res = runInOwnJvm(cmd.toArray(new String[0]));
        return new String[] { res[0], res[1].trim() };
    }

    private static String hex(String s) {
        StringBuilder sb = new StringBuilder();
        for (byte b : s.getBytes(StandardCharsets.UTF_8)) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    @Test
    public void getAuthBitmapPrintsTheRoleBitmapOfTheUsersGroup() throws Exception {
        // app1-operator is in app1-operators, whose roles 0 and 2 give storage read (32) and system resource bits
        String bitmap = run(SJcmdGetAuthBitmap.class, hex("app1-operator"))[1];
        assertEquals("0000000083720000000000000006000000000000", bitmap);
        // an unknown user prints an empty line
        assertEquals("", run(SJcmdGetAuthBitmap.class, hex("nobody"))[1]);
    }

    @Test
    public void getSerialNumberPrintsTheDevicesSerialNumber() throws Exception {
        assertEquals("0000410001", run(SJcmdGetSerialNumber.class)[1]);
    }

    @Test
    public void mappDkcSetCommandChecksItsArguments() throws Exception {
        // installed as <root>/a/b/c/MappIniSet/<jar>, the jar first on the class path
        String jar = new File(tmp.getRoot(), "mapp/a/b/c/MappIniSet/SJcmdMappDkcSet.jar").getPath();
        String cp = jar + File.pathSeparator + System.getProperty("java.class.path");
        // the first argument is 0 (supervisor) or 1 (DKC)
        String[] res = runInOwnJvm("-cp", cp, SJcmdMappDkcSetSmisConfInitialize.class.getName(), "2");
        assertTrue(res[1], res[1].contains("21440-207505"));
        assertFalse("0".equals(res[0]));
    }

    @Test
    public void smisArtificialIndicatePassesTheUserAndPasswordToTheIndicationCommand() throws Exception {
        // installed as <root>/a/b/c/MappIniSet/<jar>; the command is <root>/a/SMI/hitachi/TestIndication.bat,
        // here a script that succeeds (0) only for its two expected arguments, else reports an invalid user (1)
        File dkc = new File(tmp.getRoot(), "indicate/a");
        String jar = new File(dkc, "b/c/MappIniSet/SJcmdMappDkcSet.jar").getPath();
        String cp = jar + File.pathSeparator + System.getProperty("java.class.path");
        File bat = new File(dkc, "SMI/hitachi/TestIndication.bat");
        write(bat, "#!/bin/sh\n[ \"$#\" = 2 ] && [ \"$1\" = smisuser ] && [ \"$2\" = \"indicate pass\" ] && exit 0\nexit 1\n");
        assertTrue(bat.setExecutable(true));
        String[] res = runInOwnJvm("-cp", cp, SJcmdMappDkcSetSmisArtificialIndicate.class.getName(), "1", "smisuser",
            "indicate pass");
        assertTrue(res[1], res[1].contains("21440-209501"));
    }

    @Test
    public void setHcsServerCertStoresAndDeletesTheCertificate() throws Exception {
        File cert = new File(root, "hcs.pem");
        write(cert, CERT);
        File store = new File(root, "data/base/setting/extAuth/HcsExternalAuth.keystore");

        assertEquals("1", run(SJcmdSetHCSServerCert.class, "-bad")[0]);

        // the shipped initial key store
        copy("data/base/init/ExternalAuth.keystore", new File(root, "data/base/init/ExternalAuth.keystore"));
        assertEquals("0", run(SJcmdSetHCSServerCert.class, "-set", cert.getPath())[0]);
        KeyStore ks = SetExAuthKeyStoreUty.readKeyStore(store.getPath());
        assertTrue(SetExAuthKeyStoreUty.containsAlias(ks));
        assertEquals(SetExAuthKeyStoreUty.readCertificate(cert.getPath()), ks.getCertificate(SetExAuthKeyStoreUty.CERT_ALIAS));

        assertEquals("0", run(SJcmdSetHCSServerCert.class, "-del")[0]);
        assertFalse(SetExAuthKeyStoreUty.containsAlias(SetExAuthKeyStoreUty.readKeyStore(store.getPath())));
    }
}
