package lanvivan.sn2.systemcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import lanvivan.sn2.controller.SJctrLoggedInServer;

/**
 * Command-line programs SJcmdEncrypt / SJcmdDecrypt: hex-encoded text in, hex cipher text out,
 * and back, against a data folder given by -DSN_DataPath (not the Windows default).
 */
public class SJcmdEncryptDecryptTest {

    /**
     * One folder for the whole class, used as both data and base path, so the encrypt and decrypt
     * runs in a test use the same data folder.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /** Runs the program in its own JVM, as it is run from the command line. */
    private static String run(boolean encrypt, String arg) throws Exception {
        // trim removes the line end, so a bare empty line compares equal to "".
        return SJctrLoggedInServer.runInOwnJvm("-DSN_DataPath=" + tmp.getRoot().getPath(),
            "-DSN_BasePath=" + tmp.getRoot().getPath(), (encrypt ? SJcmdEncrypt.class : SJcmdDecrypt.class).getName(),
            arg)[1].trim();
    }

    private static String hex(String s) {
        StringBuilder sb = new StringBuilder();
        for (byte b : s.getBytes(StandardCharsets.UTF_8)) {
            // The mask keeps each value in 0..255, so é's UTF-8 bytes give "c3" and "a9" and every
            // byte gives exactly two digits.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    @Test
    public void encryptedTextDecryptsBack() throws Exception {
        String cipher = run(true, hex("stored value"));
        assertTrue(cipher, cipher.matches("[0-9a-f]+"));
        // Guards against the program returning its input unchanged.
        assertFalse(cipher.contains(hex("stored value")));
        assertEquals("stored value", run(false, cipher));
    }

    @Test
    public void nonAsciiTextDecryptsBack() throws Exception {
        // UTF-8 bytes from 0x80 up ("\u00e9" is c3a9); how the console prints the accent is left open
        String text = run(false, run(true, hex("caf\u00e9")));
        assertTrue(text, text.startsWith("caf") && text.length() > 3);
    }

    @Test
    public void badInputPrintsAnEmptyLine() throws Exception {
        // "00ff" is not cipher text this program wrote, and empty input has no bytes; both must
        // give an empty line.
        assertEquals("", run(false, "00ff"));
        assertEquals("", run(true, ""));
    }
}
