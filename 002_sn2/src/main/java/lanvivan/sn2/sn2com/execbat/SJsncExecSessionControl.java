/*
 * Starts a recurring job that launches the session-control Java class as a separate process, using
 * settings read from environment properties. The command line is built from the configured
 * classpath, any optional JVM options and an SN_DataPath system property. The polling property
 * gives the interval in seconds, which is converted to milliseconds for the inherited
 * PersistentKicker. The job is stored in the inherited kicker field, so the inherited finish()
 * stops it.
 */
package lanvivan.sn2.sn2com.execbat;

import lanvivan.sn2.com.utility.SJcEnvUty;

public class SJsncExecSessionControl extends SJsncExecbat {
    private final String LOG_FUNCTION = "SJsncExecSessionControl";
    private final String LOG_TITLE    = this.getClass().getSimpleName(); 
    private static final String SESSION_CONTROL_CLASS_PATH_KEY = "SN_SESSION_CONTROL_CLASS_PATH";
    private static final String SESSION_CONTROL_CLASS_PATH_DEFAULT = "C:/DKC200/san/libs/JSanSessionServer.jar";
    private static final String SESSION_CONTROL_JAVA_OPT_KEY = "SN_SESSION_CONTROL_JAVA_OPT";
    private static final String SESSION_CONTROL_CLASS = "lanvivan/session/server/SJsessionWakeUpper";
    private static final String BAT_POLLING_KEY ="SN_SESSION_BAT_POLLING";
    //セッション制御 poll間隔デフォルト値 (s)
    private static final int BAT_POLLING_DEFAULT =60;
    
    @Override
    public void initialize(int status) {
        final String LOG_SUBTITLE = "initialize";
        logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
        String java_path = "java";
        String classPath = SJcEnvUty.getProperty(SESSION_CONTROL_CLASS_PATH_KEY, SESSION_CONTROL_CLASS_PATH_DEFAULT);
        String snDataPath = SJcEnvUty.getProperty("SN_DataPath");
        String java_option = SJcEnvUty.getProperty(SESSION_CONTROL_JAVA_OPT_KEY, "");
        // The whole command is one string, and Runtime.exec(String) splits it on whitespace, so a
        // classpath or data path containing spaces would turn into separate arguments.
        String exexArgs = " -classpath " + classPath;
        if (!java_option.equals("")) {
            exexArgs = exexArgs + " " + java_option;
        }
        exexArgs = exexArgs + " -D" + "SN_DataPath" + "=" + snDataPath + " " + SESSION_CONTROL_CLASS;
        String execPath = java_path + exexArgs;
        int val = SJcEnvUty.getProperty2int(BAT_POLLING_KEY, BAT_POLLING_DEFAULT);
        // Converts seconds to milliseconds for the kicker; the default of 60 gives 60000 ms
        // between launches.
        long execPeriod = val * 1000;
        try {
            // This override does not call super.initialize, so none of the base class's jobs or
            // directory deletions run for this plugin.
            kicker = new PersistentKicker(execPath, execPeriod);
            kicker.start();
        } catch ( Exception ex ) {
            logger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "ErrorExec:" + execPath + " Period:" + execPeriod, ex);
        }
        logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
    }

}
