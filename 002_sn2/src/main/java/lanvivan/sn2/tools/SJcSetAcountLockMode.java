/*
 * Switches the account-lock mode from the command line. main validates the arguments, writes the
 * mode and failed-attempt count through SJcEnvUty, and then deletes the stored LockoutUserInfo
 * file. initProcess must run and return true before doProcess, because checkCmdLine is what sets
 * the mode field that doProcess branches on. The process exits with 0 on success and with 1 on
 * invalid arguments or on any exception while saving.
 */
package lanvivan.sn2.tools;

import java.io.File;

import lanvivan.sn2.base.property.SJbaseSystemPropertiesConst;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcLogUty;

public class SJcSetAcountLockMode
{
    private static final int RCODE_ERROR = 1;
    private static final int RCODE_SUCCESS = 0;

    private String[] args;

    private static final String SET_MODE_TIMER = "-timer";
    private static final String SET_MODE_LOCKED = "-locked";

    /**
     * Holds 0 for timer mode or 1 for locked mode once checkCmdLine has matched the first
     * argument; isSetMode tests for 1.
     */
    private int mode = RCODE_SUCCESS;

    private static final int SET_WAIT_TIME = 60;
    private static final int SET_FAILED_COUNT = 3;

    private static final int MIN_FAILED_COUNT = 1;
    private static final int MAX_FAILED_COUNT = 32;

    private static final String LOG_FUNCTION = "SJbaseAuthenticationSystem";
    private static final String LOG_TITLE = "SJcSetAcountLockMode";

    public static void main(String[] args)
    {
        SJcSetAcountLockMode setLockMode = new SJcSetAcountLockMode(args);
        boolean result = false;
        String LOG_SUBTITLE = "main";

        // Set before the first getLogger call below.
        System.setProperty("SN_LogPath", "AccountLock");
        SJcLogUty.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "The change in AccountLockMode begin.");

        // Joins the arguments, each with a leading space, for the log line; for example
        // {"-locked","5"} gives " -locked 5".
        String strArgs = new String();
        for(int i = 0; i < args.length; i++)
        {
            strArgs = strArgs + " " + args[i];
        }
        SJcLogUty.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "argments :" + strArgs);
        // Init process
        result = setLockMode.initProcess();
        // doProcess is skipped when validation fails, so nothing is written for bad arguments.
        if(result == false)
        {
            System.out.println("Parameter is invalid.\nConfirm the execution parameter and try again.");
        }
        else
        {
            result = setLockMode.doProcess();
        }
        // EXIT(0)
        if(result == true)
        {
            SJcLogUty.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "The change in AccountLockMode end.");
            System.exit(RCODE_SUCCESS);
        }
        // EXIT(1)
        else
        {
            SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter is invalid." + "Confirm the execution parameter and try again.");
            System.exit(RCODE_ERROR);
        }

    }

    public SJcSetAcountLockMode(String[] args)
    {
        this.args = args;
    }

    public boolean initProcess()
    {
        boolean result = false;

        result = checkCmdLine();

        return result;
    }

    public boolean doProcess()
    {
        try
        {
            String LOG_SUBTITLE = "doProcess";
            // args[1] is parsed again here; when mode is 1, checkCmdLine has already confirmed it
            // is an integer from 1 to 32.
            if(isSetMode())
            {
                String msg = "setAccountLock_UnlockedByAdmin.bat is executed : Count " + args[1];
                SJcLogUty.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, msg);

                SJcEnvUty.saveint2Property("SN_ACCOUNT_LOC_MODE", 1);
                int falseNum = Integer.parseInt(args[1]);
                SJcEnvUty.saveint2Property("SN_ACCOUNT_LOC_CNT", falseNum);

            }
            else
            {
                SJcLogUty.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "setAccountLock_UnlockedByTimer.bat is executed");

                // Timer mode resets the count to 3 and the lock time to 60 seconds, the same
                // values held by SET_FAILED_COUNT and SET_WAIT_TIME.
                SJcEnvUty.saveint2Property("SN_ACCOUNT_LOC_MODE", 0);
                SJcEnvUty.saveint2Property("SN_ACCOUNT_LOC_CNT", 3);
                SJcEnvUty.saveint2Property("SN_ACCOUNT_LOCK_SEC", 60);
            }
            // The lockout file path is built as SN_DataPath/data/<base account
            // directory>/LockoutUserInfo, and the file is removed after either mode has been
            // saved.
            String dataPath = SJcFileUty.concatFolderPath(SJcEnvUty.getProperty("SN_DataPath"), "data");
            String szDirectory = SJcFileUty.concatFolderPath(dataPath, SJbaseSystemPropertiesConst.SN_DIRECTORY_BASE_ACCOUNT);
            String szFile = "LockoutUserInfo";
            String filePath = SJcFileUty.concatFolderPath(szDirectory, szFile);
            File loginFile = new File(filePath);
            // The boolean result of delete is not checked, so a missing file still counts as
            // success; only a thrown exception makes doProcess return false.
            loginFile.delete();
        }
        catch (Exception ex)
        {
            return false;
        }
        System.out.println("All process completed.");
        return true;
    }

    private boolean isSetMode()
    {
        return mode == 1;
    }

    /**
     * Accepts exactly "-timer" alone, or "-locked" followed by one integer count from
     * MIN_FAILED_COUNT to MAX_FAILED_COUNT. For example, "-locked 5" sets mode 1 and returns true,
     * while "-locked 33" or "-timer x" returns false. With "-locked abc", parseInt throws and the
     * catch turns that into false.
     */
    private boolean checkCmdLine()
    {
        try
        {
            int argc = 0;
            // Check argument count.
            if (args.length == 0)
            {
                return false;
            }
            // *-Check timer mode
            if (args[0].equals(SET_MODE_TIMER))
            {
                mode = 0;
                argc = 1;
                if (args.length != argc) { return false; }
                // Normal end.
                return true;
            }
            // *-Check locked mode
            if (args[0].equals(SET_MODE_LOCKED) == false) { return false; }
            // mode is assigned before the argument count is checked, so it can change even when
            // false is returned.
            mode = 1;
            argc = 2;
            if (args.length != argc) { return false; }
            int failedCount = Integer.parseInt(args[1]);
            if ((failedCount < MIN_FAILED_COUNT) || (failedCount > MAX_FAILED_COUNT)) { return false; }
            // Normal end.
            return true;
        }
        catch(Exception ex)
        {
            return false;
        }
    }
}
