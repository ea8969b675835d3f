/*
 * Startup plug-in that copies entries from two property files into the JVM system properties.
 * initialize records the properties present before its first run, resolves both file paths and
 * reads them with load. It merges the two so the second file wins, then sets each merged key
 * missing from the record, with its value trimmed. X=1 in SN_EnvFile, X=2 in SN_EnvFileV and no
 * -DX give X=2, while -DX=0 keeps 0.
 */
package lanvivan.sn2.base.property;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

import lanvivan.sn2.base.system.inf.SJbasePluginInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * 起動プロパティファイルを読み込み、システムプロパティに設定する起動プラグイン。<br>
 * 読み込む順：SN_EnvFile（固定の設定）、SN_EnvFileV（変更可能な設定、{@link SJcEnvUty#saveProperty} が書く）。
 * 後のファイルの値が優先する。既にシステムプロパティとして与えられている値（起動時の -D 指定等）は変えない。<br>
 * ファイルのパスが未設定の場合は &lt;SN_DataPath&gt;/data 配下の既定の場所。
 */
public class SJbaseSystemPropertiesManager implements SJbasePluginInterface {

    private final String LOG_FUNCTION = "SystemProperties";
    private final String LOG_TITLE = getClass().getSimpleName();

    /** 起動前から設定されていたシステムプロパティ */
    private static Properties givenProperties = null;

    @Override
    public void initialize(int status) {
        final String LOG_SUBTITLE = "initialize";
        SJcLoggerInterface stdLogger = SJcLogUty.getLogger("SN_System.log");
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - status:" + status);

        // The record is taken once per JVM, so a later initialize may overwrite values it set from
        // the files but never ones given before the first run.
        synchronized (SJbaseSystemPropertiesManager.class) {
            if (givenProperties == null) {
                givenProperties = new Properties();
                givenProperties.putAll(System.getProperties());
            }
        }
        String dataDir = new File(SJcEnvUty.getSnDataPath(), "data").getPath();
        // Paths are resolved before the files are applied, so an SN_EnvFile or SN_EnvFileV entry
        // inside a file does not change which files this run reads.
        String envFile = System.getProperty("SN_EnvFile",
            new File(dataDir, SJbaseSystemPropertiesConst.SN_ENV_FILE_DEFAULT).getPath());
        String envFileV = System.getProperty("SN_EnvFileV",
            new File(dataDir, SJbaseSystemPropertiesConst.SN_ENV_FILE_V_DEFAULT).getPath());

        Properties merged = new Properties();
        merged.putAll(load(envFile, stdLogger));
        merged.putAll(load(envFileV, stdLogger));
        for (Map.Entry<Object, Object> e : merged.entrySet()) {
            String key = String.valueOf(e.getKey());
            if (!givenProperties.containsKey(key)) {
                System.setProperty(key, String.valueOf(e.getValue()).trim());
            }
        }
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - properties:" + merged.size());
    }

    private Properties load(String path, SJcLoggerInterface stdLogger) {
        Properties prop = new Properties();
        // Backslashes become the platform separator so Windows-style paths work elsewhere. A
        // missing file gives an empty set with a warning, and a read error keeps whatever was
        // loaded before it.
        File f = new File(path.replace('\\', File.separatorChar));
        if (!f.isFile()) {
            stdLogger.warn(LOG_FUNCTION, LOG_TITLE, "load", "Not found. - path:" + f.getPath());
            return prop;
        }
        InputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(f));
            prop.load(in);
        } catch (IOException e) {
            stdLogger.error(LOG_FUNCTION, LOG_TITLE, "load", "Failed to load. - path:" + f.getPath(), e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    stdLogger.warn(LOG_FUNCTION, LOG_TITLE, "load", "Failed to close.", e);
                }
            }
        }
        return prop;
    }

    @Override
    public void finish() {
        SJcLogUty.getLogger("SN_System.log").info(LOG_FUNCTION, LOG_TITLE, "finish", "Start/End.");
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public boolean isEnable() {
        return true;
    }
}
