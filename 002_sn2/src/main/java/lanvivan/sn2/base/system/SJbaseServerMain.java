/*
 * Boots the server process in three steps. It fills in default data paths as system properties,
 * creates and initializes the startup plugins named in a properties file, then serves the web
 * application through embedded Tomcat. start keeps that order because plugin loading and Tomcat's
 * work directory both read SN_DataPath. The plugins list and the tomcat field hold the state that
 * stop unwinds: Tomcat is stopped first, then plugins are finished in reverse start order.
 */
package lanvivan.sn2.base.system;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.apache.catalina.Context;
import org.apache.catalina.LifecycleException;
import org.apache.catalina.connector.Connector;
import org.apache.catalina.startup.Tomcat;

import lanvivan.sn2.base.SJbaseConst;
import lanvivan.sn2.base.system.inf.SJbasePluginInterface;
import lanvivan.sn2.com.plugin.SJcPluginItem;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;

/**
 * サーバの起動（main）。
 * <ol>
 * <li>SN_BasePath / SN_DataPath / Cmn_BasePath（システムプロパティ）が無ければ、リポジトリのデータフォルダ
 *     （002_sn2/data、カレントが 002_sn2 なら data）にする。</li>
 * <li>起動プラグイン（&lt;SN_DataPath&gt;/data/base/setting/system/StartupPluginList.properties の
 *     "&lt;キー&gt;.name"、"&lt;キー&gt;.class"、{@link SJbaseStartupPluginList}）を順に生成して
 *     {@code initialize(0)} する。SJbaseSystemManager もその1つで、SystemList.properties のシステムを起動する。
 *     プラグインは {@link SJcSingletonManagerUty} に登録する（サーブレットが getSingleton で引く）。</li>
 * <li>組み込み Tomcat で Web アプリケーション（002_sn2/src/main/webapp、WEB-INF/web.xml にサーブレットの
 *     マッピング）を公開する。ポートは SN_HttpPort（既定 8080）、待ち受けアドレスは SN_HttpAddress
 *     （既定 127.0.0.1）。</li>
 * <li>終了時（JVM のシャットダウン）は Tomcat を止め、起動プラグインを逆順に {@code finish()} する。</li>
 * </ol>
 * 引数：なし（設定はシステムプロパティ）。
 */
public class SJbaseServerMain {

    private static final String LOG_FUNCTION = "SystemManager";
    private static final String LOG_TITLE = "SJbaseServerMain";

    /** 起動プラグインリストのファイル名 */
    public static final String STARTUP_PLUGIN_FILE = "StartupPluginList.properties";

    /** 既定のポート */
    public static final int DEFAULT_PORT = 8080;
    /** 既定の待ち受けアドレス */
    public static final String DEFAULT_ADDRESS = "127.0.0.1";

    /** 起動したプラグイン（起動順） */
    private final List<SJbasePluginInterface> plugins = new ArrayList<SJbasePluginInterface>();

    /** Tomcat */
    private Tomcat tomcat = null;

    public static void main(String[] args) throws Exception {
        final SJbaseServerMain server = new SJbaseServerMain();
        server.start();
        // The hook is registered only after start returns, so if start throws, main ends with that
        // exception and no hook is added.
        Runtime.getRuntime().addShutdownHook(new Thread() {
            @Override
            public void run() {
                server.stop();
            }
        });
        // Blocks the main thread until the Tomcat server shuts down; when the JVM terminates, the
        // hook runs stop.
        server.tomcat.getServer().await();
    }

    /**
     * データパスを決め、起動プラグインを起動し、Tomcat を起動する。
     * @throws LifecycleException Tomcat を起動できない場合
     */
    public void start() throws LifecycleException {
        setDefaultPaths();
        startPlugins();
        startTomcat();
    }

    /**
     * Tomcat を止め、起動プラグインを逆順に終了する。
     */
    public synchronized void stop() {
        // stop is synchronized and leaves tomcat null and the plugin list empty, so a second call
        // does nothing.
        if (tomcat != null) {
            try {
                tomcat.stop();
                tomcat.destroy();
            } catch (LifecycleException e) {
                logger().error(LOG_FUNCTION, LOG_TITLE, "stop", "Failed to stop Tomcat.", e);
            }
            // Cleared even when stopping failed, so the plugins below are still finished.
            tomcat = null;
        }
        // Walking backwards finishes the last plugin started first. A RuntimeException from one
        // plugin is logged and the others still finish.
        for (ListIterator<SJbasePluginInterface> it = plugins.listIterator(plugins.size()); it.hasPrevious();) {
            SJbasePluginInterface plugin = it.previous();
            try {
                plugin.finish();
            } catch (RuntimeException e) {
                logger().error(LOG_FUNCTION, LOG_TITLE, "stop", "Failed to finish. - " + plugin.getName(), e);
            }
        }
        plugins.clear();
    }

    /** @return 実際に待ち受けているポート（未起動は -1） */
    public int getPort() {
        // getLocalPort reports the port actually bound, for example the free port the OS picked
        // when SN_HttpPort is 0.
        return (tomcat == null) ? -1 : tomcat.getConnector().getLocalPort();
    }

    /**
     * SN_BasePath / SN_DataPath が無ければリポジトリのデータフォルダにする。
     */
    static void setDefaultPaths() {
        // Only unset properties are filled, and SN_DataPath goes first because the other two copy
        // it. 002_sn2/data is tried against the working directory; otherwise data is used, even if
        // it does not exist.
        if (System.getProperty("SN_DataPath") == null) {
            File dir = new File("002_sn2" + File.separator + "data");
            if (!dir.isDirectory()) {
                dir = new File("data");
            }
            System.setProperty("SN_DataPath", dir.getAbsolutePath());
        }
        if (System.getProperty("SN_BasePath") == null) {
            System.setProperty("SN_BasePath", System.getProperty("SN_DataPath"));
        }
        if (System.getProperty("Cmn_BasePath") == null) {
            System.setProperty("Cmn_BasePath", System.getProperty("SN_DataPath"));
        }
    }

    private static SJcLoggerInterface logger() {
        return SJcLogUty.getLogger("SN_System.log");
    }

    /**
     * 起動プラグインを順に生成して初期化する。
     */
    void startPlugins() {
        final String LOG_SUBTITLE = "startPlugins";
        // Resolves the list under SN_DataPath/data, so setDefaultPaths must already have run.
        String dataPath = SJcFileUty.concatFolderPath(SJcEnvUty.getProperty("SN_DataPath"), "data");
        String systemPath = SJcFileUty.concatFolderPath(dataPath, SJbaseConst.SN_DIRECTORY_BASE_SETTING_SYSTEM);
        String filePath = SJcFileUty.concatFolderPath(systemPath, STARTUP_PLUGIN_FILE);

        SJbaseStartupPluginList list = new SJbaseStartupPluginList();
        // Without a readable list no plugin starts, but start still goes on to launch Tomcat.
        if (!list.loadFile(filePath)) {
            logger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "No startup plugin list. - " + filePath);
            return;
        }
        for (SJcPluginItem obj : list.getPluginList()) {
            SJbaseStartupPluginItem item = (SJbaseStartupPluginItem) obj;
            if (item.getClassName() == null) {
                continue;
            }
            SJbasePluginInterface plugin;
            try {
                Class<?> clazz = Class.forName(item.getClassName());
                // A class that does not implement SJbasePluginInterface fails this cast with
                // ClassCastException and is skipped, just like an unknown class name.
                plugin = (SJbasePluginInterface) SJcSingletonManagerUty.getInstance(clazz);
            } catch (ClassNotFoundException e) {
                logger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Class not found. - " + item, e);
                continue;
            } catch (ClassCastException e) {
                logger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Not a startup plugin. - " + item, e);
                continue;
            }
            if (plugin == null) {
                logger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Not created. - " + item);
                continue;
            }
            // The instance is recorded even for a disabled plugin, but only enabled plugins are
            // initialized and added to the list that stop walks.
            item.setInstance(plugin);
            if (!plugin.isEnable()) {
                continue;
            }
            logger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "initialize. - " + plugin.getName());
            // Status 0 is always passed. A RuntimeException from initialize is not caught here, so
            // it aborts start before Tomcat launches and this plugin is not added.
            plugin.initialize(0);
            plugins.add(plugin);
        }
    }

    /**
     * Tomcat を起動する。
     */
    void startTomcat() throws LifecycleException {
        int port = SJcEnvUty.getProperty2int("SN_HttpPort", DEFAULT_PORT);
        String address = SJcEnvUty.getProperty("SN_HttpAddress", DEFAULT_ADDRESS);
        String webappDir = SJcEnvUty.getProperty("SN_WebAppDir", null);
        if (webappDir == null) {
            // When SN_WebAppDir is unset, tries 002_sn2/src/main/webapp and then src/main/webapp,
            // both relative to the working directory.
            File dir = new File("002_sn2" + File.separator + "src" + File.separator + "main" + File.separator + "webapp");
            if (!dir.isDirectory()) {
                dir = new File("src" + File.separator + "main" + File.separator + "webapp");
            }
            webappDir = dir.getAbsolutePath();
        }
        File work = new File(new File(SJcEnvUty.getProperty("SN_DataPath")), "tomcat");
        work.mkdirs();

        Tomcat t = new Tomcat();
        t.setBaseDir(work.getAbsolutePath());
        Connector connector = t.getConnector();
        connector.setPort(port);
        connector.setProperty("address", address);
        // The empty context path mounts the webapp at the server root.
        Context ctx = t.addWebapp("", webappDir);
        // Making this class's loader the parent of the webapp loader lets servlets resolve the
        // plugin classes loaded at startup.
        ctx.setParentClassLoader(SJbaseServerMain.class.getClassLoader());
        t.start();
        // Assigned only after start succeeds, so getPort and stop see null if Tomcat fails to
        // start.
        this.tomcat = t;
        logger().info(LOG_FUNCTION, LOG_TITLE, "startTomcat", "Started. - " + address + ":" + getPort()
            + ", webapp:" + webappDir);
    }
}
