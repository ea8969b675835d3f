/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.NoSuchObjectException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.Properties;

import com.elbelio.lanvivan.rmi.SanRemote;

/**
 * The storage array and its service processor as the program reaches them: an RMI registry on
 * localhost holding the key-value entry point ({@link SanRemote}, bound as
 * {@value SanRemote#BIND_NAME}) and the device control object it names
 * ({@value #CONTROL_BIND_NAME}). Both answer from one {@link DeviceConfig} held in memory.
 * <p>
 * Start: {@code java -cp <stubs classes> lanvivan.standin.device.StandInDevice <data folder> [config file]}
 * reads the registry port from {@code <data folder>/dkcman/cnf/env.properties}
 * (key {@value #PORT_KEY}) and writes the product data file above the data folder
 * ({@link #start(int, File)}); {@code --port <n>} gives the port directly. Without a config file the configuration
 * shipped beside this class is used. Tests start it in-process with {@link #start(int)} on a free port
 * ({@link #freePort()}) and end it with {@link #stop()}.
 */
public final class StandInDevice {

    /** Bind name of the device control object, answered by "SANreadStorageManagementServer". */
    public static final String CONTROL_BIND_NAME = "lanvivan.serverux.data.RmiControlObj";

    /** Key of the registry port in {@code dkcman/cnf/env.properties}. */
    public static final String PORT_KEY = "com.elbelio.lanvivan.registry.privateport";

    /** Path of the port file below the data folder. */
    public static final String ENV_PROPERTIES = "dkcman" + File.separator + "cnf" + File.separator + "env.properties";

    /** Name of the product data file, in the folder above the SN base path. */
    public static final String PRODUCT_DATA = "dkc.properties";

    private final DeviceConfig config;
    private final KeyValueServer keyValue;
    private final ControlServer control;
    private final MaintenanceWebServer maintenanceWeb;
    private Registry registry;
    private int port;

    private StandInDevice(DeviceConfig config) {
        this.config = config;
        this.control = new ControlServer(config);
        this.keyValue = new KeyValueServer(config, control);
        this.maintenanceWeb = new MaintenanceWebServer(control);
    }

    /** A device holding the configuration shipped beside this class. */
    public static StandInDevice withDefaultConfig() throws IOException {
        return new StandInDevice(DeviceConfig.loadDefault());
    }

    /** A device holding the configuration read from the properties file. */
    public static StandInDevice withConfig(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return withConfig(in);
        } finally {
            in.close();
        }
    }

    /**
     * A device holding the configuration read from properties text (UTF-8, the layout of the
     * {@code config.properties} beside this class), e.g. a test's own small configuration.
     */
    public static StandInDevice withConfig(InputStream in) throws IOException {
        return new StandInDevice(DeviceConfig.load(in));
    }

    /**
     * Creates the registry on the port of this machine's loopback address and binds the two remote
     * objects in it.
     */
    public synchronized void start(int registryPort) throws IOException {
        if (registry != null) {
            throw new IllegalStateException("already started on port " + port);
        }
        // the objects' stubs must name the loopback address the sockets listen on
        if (System.getProperty("java.rmi.server.hostname") == null) {
            System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        }
        LoopbackSockets sockets = new LoopbackSockets();
        registry = LocateRegistry.createRegistry(registryPort, null, sockets);
        port = registryPort;
        try {
            registry.rebind(SanRemote.BIND_NAME, UnicastRemoteObject.exportObject(keyValue, 0, null, sockets));
            registry.rebind(CONTROL_BIND_NAME, UnicastRemoteObject.exportObject(control, 0, null, sockets));
        } catch (IOException e) {
            stop();
            throw e;
        }
    }

    /**
     * Starts as {@link #start(int)} and writes the service processor's product data file
     * {@value #PRODUCT_DATA} in the folder above the SN base path {@code snBasePath}, as the program
     * reads it: serial number, model number, software version and configuration version (the microcode,
     * whose characters 9-10 are the vendor code).
     */
    public synchronized void start(int registryPort, File snBasePath) throws IOException {
        start(registryPort);
        Properties p = new Properties();
        synchronized (config) {
            p.setProperty("com.elbelio.lanvivan.storage.serialnumber", String.valueOf(config.serial));
            p.setProperty("com.elbelio.lanvivan.storage.model", config.modelCode);
            p.setProperty("com.elbelio.lanvivan.software.version", config.microcode);
            p.setProperty("com.elbelio.lanvivan.config.version", config.microcode);
        }
        OutputStream out = new FileOutputStream(new File(snBasePath.getAbsoluteFile().getParentFile(), PRODUCT_DATA));
        try {
            p.store(out, "storage system product data");
        } finally {
            out.close();
        }
    }

    /**
     * For tests only: from now on this instance reports these program products (by program-product id) installed,
     * so that a test can start behind the program's licence checks. Only a test's own code calls it: no start,
     * setting, file or argument of {@link #main} turns it on, and installing a licence key stays refused.
     */
    public void reportInstalledForTest(String... programProductIds) {
        synchronized (config) {
            config.installedProgramProducts.addAll(java.util.Arrays.asList(programProductIds));
            config.touch(Versions.LICENSE);
        }
    }

    /**
     * Starts the storage system's maintenance web server (HTTPS on 127.0.0.1) at the port and paths of the setting
     * {@code <data folder>/data/base/setting/system/GumLaunch.properties}; it signs on the users this device signs
     * on. Does nothing when the data folder holds no such setting.
     * @return the port listened on, 0 when not started
     */
    public synchronized int startMaintenanceWeb(File dataFolder) throws IOException {
        return maintenanceWeb.start(dataFolder) ? maintenanceWeb.getPort() : 0;
    }

    /** Unbinds the objects and closes the registry (and stops the maintenance web server). */
    public synchronized void stop() {
        maintenanceWeb.stop();
        if (registry == null) {
            return;
        }
        unexport(keyValue);
        unexport(control);
        unexport(registry);
        registry = null;
    }

    /** @return the registry port, 0 before the start */
    public synchronized int getPort() {
        return registry == null ? 0 : port;
    }

    /** @return the serial number of the storage system held */
    public int getSerialNumber() {
        synchronized (config) {
            return config.serial;
        }
    }

    private static void unexport(java.rmi.Remote r) {
        try {
            UnicastRemoteObject.unexportObject(r, true);
        } catch (NoSuchObjectException e) {
            // not exported
        }
    }

    /** A free TCP port of this machine, for tests. */
    public static int freePort() throws IOException {
        ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        try {
            return s.getLocalPort();
        } finally {
            s.close();
        }
    }

    /** The properties a file holds. */
    static Properties load(File f) throws IOException {
        Properties p = new Properties();
        InputStream in = new FileInputStream(f);
        try {
            p.load(in);
        } finally {
            in.close();
        }
        return p;
    }

    /** Reads the registry port from {@code <dataFolder>/dkcman/cnf/env.properties}. */
    public static int readPort(File dataFolder) throws IOException {
        File f = new File(dataFolder, ENV_PROPERTIES);
        Properties p = load(f);
        String v = p.getProperty(PORT_KEY);
        if (v == null || v.trim().isEmpty()) {
            throw new IOException(PORT_KEY + " missing in " + f);
        }
        return Integer.parseInt(v.trim());
    }

    /**
     * {@code StandInDevice <data folder> [config file]} or {@code StandInDevice --port <n> [config file]}.
     * Runs until the process is ended.
     */
    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: StandInDevice <data folder (SN_DataPath)> [config.properties]");
            System.err.println("       StandInDevice --port <registry port> [config.properties]");
            System.exit(2);
        }
        int registryPort;
        int next;
        if ("--port".equals(args[0])) {
            registryPort = Integer.parseInt(args[1]);
            next = 2;
        } else {
            registryPort = readPort(new File(args[0]));
            next = 1;
            // the service processor's account file lies below the same data folder
            if (System.getProperty("SN_DataPath") == null) {
                System.setProperty("SN_DataPath", args[0]);
            }
        }
        StandInDevice device = next < args.length ? withConfig(new File(args[next])) : withDefaultConfig();
        if (next == 1) {
            // the data folder is also the SN base path, as the server sets it by default
            device.start(registryPort, new File(args[0]));
            int web = device.startMaintenanceWeb(new File(args[0]));
            if (web > 0) {
                System.out.println("Maintenance web server stand-in: https://127.0.0.1:" + web + "/");
            }
        } else {
            device.start(registryPort);
        }
        System.out.println("Storage device stand-in: serial " + device.getSerialNumber() + ", registry 127.0.0.1:"
                + registryPort);
        Object forever = new Object();
        synchronized (forever) {
            forever.wait();
        }
    }

    /** Server sockets on the loopback address only. */
    static final class LoopbackSockets implements RMIServerSocketFactory, Serializable {

        private static final long serialVersionUID = 1L;

        public ServerSocket createServerSocket(int p) throws IOException {
            return new ServerSocket(p, 50, InetAddress.getLoopbackAddress());
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof LoopbackSockets;
        }

        @Override
        public int hashCode() {
            return LoopbackSockets.class.hashCode();
        }
    }
}
