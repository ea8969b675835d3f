package lanvivan.sn2.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import lanvivan.sn2.controller.SJctrLoggedInServer;

/**
 * Command-line program SJcSetAcountLockMode: -locked &lt;count&gt; (unlocked by an administrator
 * after count failures) or -timer (3 failures, 60 seconds), saved in the changeable settings file
 * (SN2_StartupV.properties below the data folder); the lockout list is cleared. Exit code 0 on
 * success, 1 for an invalid parameter.
 */
public class SJcSetAcountLockModeTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /** Runs the program in its own JVM, as it is run from the command line: [exit code, stdout]. */
    private static String[] run(String... args) throws Exception {
        List<String> cmd = new ArrayList<String>(Arrays.asList("-DSN_DataPath=" + tmp.getRoot().getPath(),
            "-DSN_BasePath=" + tmp.getRoot().getPath(), SJcSetAcountLockMode.class.getName()));
        cmd.addAll(Arrays.asList(args));
        return SJctrLoggedInServer.runInOwnJvm(cmd.toArray(new String[0]));
    }

    /**
     * Reads the file again on every call, so each assertion sees what the most recent run saved.
     */
    private static Properties saved() throws Exception {
        Properties p = new Properties();
        InputStream in = new FileInputStream(
            new File(tmp.getRoot(), "data/base/setting/system/properties/SN2_StartupV.properties"));
        try {
            p.load(in);
        } finally {
            in.close();
        }
        return p;
    }

    @Test
    public void lockModeIsSavedAndTheLockoutListCleared() throws Exception {
        // An empty lockout file is made first, so that its removal by -locked can be checked.
        File lockout = new File(tmp.getRoot(), "data/base/account/LockoutUserInfo");
        lockout.getParentFile().mkdirs();
        new FileOutputStream(lockout).close();

        String[] res = run("-locked", "5");
        assertEquals("0", res[0]);
        assertTrue(res[1], res[1].contains("All process completed."));
        assertEquals("1", saved().getProperty("SN_ACCOUNT_LOC_MODE"));
        assertEquals("5", saved().getProperty("SN_ACCOUNT_LOC_CNT"));
        assertFalse(lockout.exists());

        // -timer writes mode 0 with the fixed count 3 and 60 seconds.
        assertEquals("0", run("-timer")[0]);
        assertEquals("0", saved().getProperty("SN_ACCOUNT_LOC_MODE"));
        assertEquals("3", saved().getProperty("SN_ACCOUNT_LOC_CNT"));
        assertEquals("60", saved().getProperty("SN_ACCOUNT_LOCK_SEC"));

        // a count outside 1..32 is refused and nothing is saved
        res = run("-locked", "33");
        // This relies on the -timer run above: mode stays "0" only because the refused call saved
        // nothing.
        assertEquals("1", res[0]);
        assertTrue(res[1], res[1].contains("Parameter is invalid."));
        assertEquals("0", saved().getProperty("SN_ACCOUNT_LOC_MODE"));
    }
}
