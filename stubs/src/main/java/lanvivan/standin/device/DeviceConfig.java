/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * The storage configuration the stand-in holds in memory: parity groups, LDEVs, pools, ports with host
 * groups (iSCSI targets on iSCSI ports), WWNs and LU paths, CLPRs, resource groups, users and user groups.
 * It is loaded from a properties file (see {@code config.properties} beside this class) and changed by the
 * write requests. Every change stamps the changed resources with a new version number, so the version
 * trees the program polls show it.
 * <p>
 * All access is synchronized on the instance.
 */
final class DeviceConfig {

    /** CUs of the one LDKC. */
    static final int CU_MAX = 256;
    /** LDEV numbers per CU. */
    static final int LDEV_PER_CU = 256;
    /** Port numbers. */
    static final int PORT_MAX = 256;
    /** Pool ids. */
    static final int POOL_MAX = 128;
    /** Parity-group slots of the version tree: normal groups below 2048, virtual ones from 2048. */
    static final int PG_SLOTS = 4097;

    // ------------------------------------------------------------------ resources

    static final class ParityGroup {
        int fb4;
        int pg;
        String raidLevel = "RAID5";
        /** data drives + parity drives, e.g. "3D+1P" */
        String layout = "3D+1P";
        String driveType = "SAS";
        /** capacity of one drive in blocks of 512 bytes */
        long driveBlocks;
        int clpr;
        int rsg;
        boolean encrypted;
        /** copy-back of a spare drive after the failed drive was replaced */
        boolean copyback = true;
        boolean virtualizationMode;

        int drives() {
            int n = 0;
            for (String part : layout.split("\\+")) {
                n += Integer.parseInt(part.replaceAll("[^0-9]", ""));
            }
            return n;
        }

        int dataDrives() {
            return Integer.parseInt(layout.split("\\+")[0].replaceAll("[^0-9]", ""));
        }

        /** usable capacity in blocks */
        long blocks() {
            return driveBlocks * dataDrives();
        }

        String id() {
            return fb4 + "-" + pg;
        }
    }

    static final class Ldev {
        int cu;
        int ldev;
        /** parity group "fb4-pg" of a basic volume, null for a DP volume */
        String pg;
        /** pool of a DP volume, or the pool this volume is a pool volume of; -1 when none */
        int pool = -1;
        /** true when the LDEV is a pool volume of {@link #pool} */
        boolean poolVolume;
        long blocks;
        String emulation = "OPEN-V";
        String name = "";
        int clpr;
        int rsg;
        int ssid;
        String status = "NORMAL";
        /** ALUA (asymmetric access) mode */
        boolean aluaMode;
        /** data saving of a DP volume: 0 none, else the compression/deduplication code set */
        int dataSaving;
        /** threshold (percent of the pool) of a DP volume */
        int dpThreshold = 5;
        /** a command device, and its attributes: security, user authentication, device group definition */
        boolean commandDevice;
        boolean commandDeviceSecurity;
        boolean commandDeviceAuthentication;
        boolean deviceGroupDefinition;
        /** the MP blade that owns the LDEV (the number of an {@code mppcb} package) */
        int mpBlade;

        int id() {
            return cu * LDEV_PER_CU + ldev;
        }

        boolean isDp() {
            return pool >= 0 && !poolVolume;
        }
    }

    static final class Pool {
        int id;
        String name = "";
        /** DP, DT (tiered), TI (thin image) */
        String kind = "DP";
        int threshold1 = 70;
        int threshold2 = 80;
        /** 2: threshold1 warns, threshold2 is the depletion threshold; 1: threshold1 alone (a pool made so) */
        int thresholdMode = VolumeReads.THRESHOLD_MODE_DEPLETION_ON;
        /** subscription limit (percent of the pool's capacity its DP volumes may take); 65535: none set */
        int maxSubscription = VolumeReads.SUBSCRIPTION_UNLIMITED;
        /** the pool's option bits as Edit Pools sets them (LPoolOptionFlag) */
        long optionFlag;
        int clpr;
        int rsg;
        /** when a tiered pool's performance monitoring started (Monitor Pools); null: it never ran */
        java.util.Date monitoringSince;
        /** a tier relocation ran on the tiered pool (Relocate Pool); the stand-in's relocations finish at once */
        boolean relocated;
    }

    /** A drive of no parity group (a free drive), by its number. */
    static final class FreeDrive {
        int id;
        String driveType = "SAS";
        /** capacity in blocks of 512 bytes */
        long driveBlocks;
    }

    /** CDEV number the drive reads give the free drives (the parity groups' drives are numbered from 0). */
    static final int FREE_DRIVE_CDEV = 99;

    static final class Port {
        int id;
        String name;
        /** FC or ISCSI */
        String kind = "FC";
        String wwn = "";
        String ipAddress = "";
        int tcpPort = 3260;
        /** the configured speed in Gbps (port.N.speed), the SFP's rate */
        int speed;
        /** the channel speed code last set (SetChannelSpeed's code), first that of the configured speed */
        int speedCode;
        int rsg;
        boolean security = true;
        String topology = "FABRIC";
        /** fibre address (AL_PA) of a Fibre port */
        int address = 0xEF;

        /** EXTERNAL: the port reads from external storage systems; UNIVERSAL, RCU_TARGET, INITIATOR; else a target port */
        String attribute = "";
        /** T10 PI (data integrity field) mode of a Fibre port */
        boolean t10pi;
        /** iSCSI ports: the CHAP user the port logs in to remote targets with */
        String initiatorUser = "";
        String initiatorSecret = "";
        /** iSCSI ports: the settings last set (iSCSIupdatePortInfo, iSCSIupdateiSns), laid over the defaults */
        com.elbelio.lanvivan.data.SanObject iscsiSettings;
        /** iSCSI ports: initiator iSCSI names that logged in (none log in to the stand-in) */
        List<String> loginHistory = new ArrayList<String>();

        boolean isIscsi() {
            return "ISCSI".equalsIgnoreCase(kind);
        }
    }

    /** A path from a local iSCSI port (initiator) to a remote iSCSI target. */
    static final class RemotePath {
        int port;
        /** -1 when no virtual port is named */
        int virtualPort = -1;
        /** 0 external storage, 1 remote replication */
        int function;
        /** 0 IPv4, 1 IPv6 */
        int ipType;
        int[] ipv4 = new int[4];
        int[] ipv6 = new int[8];
        int tcpPort = 3260;
        String targetName = "";
        int authSwitch;
        int authMode;
        String userId = "";
        String secret = "";
    }

    /** A host group of an FC port, or an iSCSI target of an iSCSI port. */
    static final class HostGroup {
        int port;
        int id;
        String name = "";
        int hostMode;
        /** host mode options set (option numbers) */
        java.util.BitSet hostModeOptions = new java.util.BitSet();
        /** iSCSI name of the target (iSCSI ports only) */
        String iscsiName = "";
        int rsg;
        /** host WWNs (FC) or initiator iSCSI names (iSCSI) */
        List<String> hosts = new ArrayList<String>();
        /** nicknames of the hosts, by WWN or iSCSI name */
        Map<String, String> hostNicknames = new HashMap<String, String>();
        /** iSCSI targets: CHAP authentication switch and mode, the target's own CHAP user */
        int authSwitch;
        int authMode;
        String targetUser = "";
        String targetSecret = "";
        /** asymmetric access state of the group's LU paths (0 active/optimized, 1 active/non-optimized) */
        int asymmetricAccessState;
        /** iSCSI targets: CHAP users of the initiators, by user id */
        Map<String, String> chapUsers = new java.util.TreeMap<String, String>();
    }

    static final class LuPath {
        int port;
        int hostGroup;
        int lun;
        int ldevId;
    }

    /**
     * A hardware package of the controller chassis: main package ({@code mainpk}), MP blade ({@code mppcb}) and
     * its microprocessors ({@code mp}), cache package ({@code cmpk}), channel and disk adapters ({@code cha},
     * {@code dka}), front-end and back-end interface packages ({@code fepk}, {@code bepk}) and the data-reduction
     * packages of the adapters and main packages ({@code drr}, {@code drrhm}).
     */
    static final class HwPackage {
        String kind;
        int number;
        String name = "";
        /** 1 or 2 */
        int cluster;
        /** the package this one sits in, as "kind.number" (e.g. an MP's MP blade, an adapter's cache package) */
        String of = "";
        /** MP blades: the controller chassis */
        int dkc;
        /** MP blades: 1 when the blade is chosen automatically for new LDEVs (auto-assignment enabled), 0 when not */
        int fixedMp;
        /** MP blades: 4096 normal, 4097/4098 blocked, 4099 warning */
        int status = 4096;
        /** MP blades: the blade's id in its MP unit */
        int mpu;

        String id() {
            return kind + "." + number;
        }
    }

    /**
     * A quorum disk of high-availability pairs, registered under its quorum ID with the remote storage system that
     * shares it; its volume is an LDEV of this storage system, or none (quorum-less).
     */
    static final class Quorum {
        int id;
        /** the quorum volume's LDEV id; -1 with {@link #quorumLess} */
        int ldevId = -1;
        boolean quorumLess;
        /** the remote storage system: serial number and model (controller) code */
        String remoteSerial = "";
        int remoteModel;
        /** read response guaranteed time in seconds while the remote path is blocked; -1 when not set */
        int readResponseTime = -1;
    }

    /** Quorum IDs of the storage system (0x00-0x1F). */
    static final int QUORUM_MAX = 32;

    /** A journal (Universal Replicator): its journal volumes (LDEV ids, in the order registered) and options. */
    static final class Journal {
        int id;
        final List<Integer> vols = new ArrayList<Integer>();
        int timerKind;
        int dataOverflowWatch;
    }

    /** A ShadowImage (local copy) pair: its S-VOL, P-VOL, mirror unit, status code and copy pace. */
    static final class LocalPair {
        int svol;
        int pvol;
        int mu;
        /** pair status as the device codes it: 16 COPY, 32 PAIR, 48 PSUS, 80 PSUE */
        int status = PAIR_STATUS_PAIR;
        /** 0 medium, 1 slower, 2 faster */
        int copyPace;
    }

    /** Pair status codes of the local copy pairs' status names. */
    static final int PAIR_STATUS_PAIR = 32;
    static final java.util.Map<String, Integer> PAIR_STATUS_CODES = new java.util.HashMap<String, Integer>();
    static {
        PAIR_STATUS_CODES.put("COPY", 16);
        PAIR_STATUS_CODES.put("PAIR", PAIR_STATUS_PAIR);
        PAIR_STATUS_CODES.put("PSUS", 48);
        PAIR_STATUS_CODES.put("PSUE", 80);
    }

    /** Copy progress (percent) of a local copy pair by its status: 0 in COPY, else 100. */
    static int copyRate(int status) {
        return status == PAIR_STATUS_CODES.get("COPY") ? 0 : 100;
    }

    static final class Clpr {
        int id;
        String name = "";
        long cacheMB;
    }

    /** A tiering policy of the tiered pools: name, and the share (percent) of tier 1 and tier 3 it allows. */
    static final class TieringPolicy {
        int id;
        String name = "";
        int t1Max = 100;
        int t1Min;
        int t3Max = 100;
        int t3Min;
    }

    static final class ResourceGroup {
        int id;
        String name = "";
        int virtualSerial;
    }

    static final class UserGroup {
        int id;
        String name = "";
        /** role bits of the authorization bitmap */
        List<Integer> roles = new ArrayList<Integer>();
        /** resource groups; empty with {@link #allResourceGroups} */
        List<Integer> resourceGroups = new ArrayList<Integer>();
        boolean allResourceGroups;
        /** built in: cannot be renamed, changed or deleted */
        boolean builtin;
    }

    /** A role: a named set of bits of the authorization bitmap (a user group's roles are role ids). */
    static final class Role {
        int id;
        String name = "";
        List<Integer> bits = new ArrayList<Integer>();
        boolean builtin = true;
    }

    static final class User {
        String name;
        String password;
        List<Integer> groups = new ArrayList<Integer>();
        boolean enabled = true;
        /** authentication codes as the program's account files send and read them */
        static final int AUTH_LOCAL = 1;
        static final int AUTH_EXTERNAL = 2;
        /** {@link #AUTH_LOCAL} (local password) or {@link #AUTH_EXTERNAL} (an external authentication server) */
        int authentication = AUTH_LOCAL;
        boolean builtin;
    }

    /** A configuration report the service processor made, as the program named it when it asked for it. */
    static final class Report {
        /** the report's folder, as the program gave it; the report's key */
        String outputDir = "";
        String configDir = "";
        String name = "";
        String user = "";
        /** yyyyMMddHHmmss */
        String startTime = "";
        int number;
    }

    /** Most configuration reports the service processor holds. */
    static final int REPORT_MAX = 20;

    // ------------------------------------------------------------------ state

    int serial;
    /** syslog transfer settings of the alerts (SIM) and of the audit log: servers off until set */
    final SyslogSettings simSyslog = new SyslogSettings();
    final SyslogSettings auditSyslog = new SyslogSettings();
    /** FTP servers the audit log is transferred to: off until set */
    final AuditFtpSettings auditFtp = new AuditFtpSettings();
    /**
     * the audit logs, a line (time, user, what) for each thing carried out: [0] the storage system's (the settings
     * applied), [1] the service processor's (sign-ons and locks)
     */
    final StringBuilder[] auditLogs = { new StringBuilder(), new StringBuilder() };
    /** the alerts' SNMP agent and e-mail notice settings: nothing set until set */
    final SnmpSettings snmp = new SnmpSettings();
    final MailSettings mail = new MailSettings();
    /** whom the alerts (maintenance/recovery) are notified to: 0 the host report only (until set), 1 all */
    byte alertNotification;
    /** model name reported by the key-value system information */
    String model = "";
    String vendor = "";
    String systemName = "";
    String microcode = "";
    /** model number of the service processor's product data file (20, 40 or 60 on HM800 systems) */
    String modelCode = "";
    /** model code of the control object (DKC kind) */
    int dkcKind;
    int oemType;
    /** the system option numbers set (system.options, comma separated; none by default) */
    final java.util.BitSet systemOptions = new java.util.BitSet();

    final TreeMap<String, ParityGroup> parityGroups = new TreeMap<String, ParityGroup>();
    /** free drives (no parity group's), by number */
    final TreeMap<Integer, FreeDrive> freeDrives = new TreeMap<Integer, FreeDrive>();
    final TreeMap<Integer, Ldev> ldevs = new TreeMap<Integer, Ldev>();
    final TreeMap<Integer, Pool> pools = new TreeMap<Integer, Pool>();
    final TreeMap<Integer, Port> ports = new TreeMap<Integer, Port>();
    /** by port * 256 + host group id */
    final TreeMap<Integer, HostGroup> hostGroups = new TreeMap<Integer, HostGroup>();
    final List<LuPath> luPaths = new ArrayList<LuPath>();
    /** paths of the iSCSI ports to remote iSCSI targets */
    final List<RemotePath> remotePaths = new ArrayList<RemotePath>();
    /**
     * Remote copy options each CU holding LDEVs has: suspend SCP time (seconds), maximum initial copy activities,
     * host support (PPRC) and SIM report to the remote system (0 off, 1 on).
     */
    int copyScpTime;
    int copyMaxInitialCopy;
    int copyHostSupport;
    int copyServiceSim;
    /** registered quorum disks by quorum ID */
    final TreeMap<Integer, Quorum> quorums = new TreeMap<Integer, Quorum>();
    /**
     * Performance monitoring: the switch, the sampling interval (seconds) and the CUs monitored (null: every CU
     * holding LDEVs); monitoring has collected data for the minutes of monitorHistory before the start of the
     * stand-in, and goes on collecting.
     */
    boolean monitorSwitch;
    int monitorInterval = 60;
    java.util.Set<Integer> monitorCus;
    int monitorHistory;
    /** usage rate (percent) the MPs sample at, the hosts sending no I/O */
    int monitorMpUsage;
    /** the WWNs monitored on each port (port id -> WWN in hex -> nickname), in the order added */
    final TreeMap<Integer, java.util.LinkedHashMap<String, String>> monitorWwns = new TreeMap<Integer, java.util.LinkedHashMap<String, String>>();
    final long startTime = System.currentTimeMillis();
    /** the storage systems behind the External ports and the external volumes mapped from them */
    final ExternalStorage external = new ExternalStorage();
    /** the key generation policy and the key encryption keys */
    final EncryptionKeys encryption = new EncryptionKeys();
    /** the storage system's contact, location and system options and the SIMs of its audit log */
    final SystemSettingWrites systemSettings = new SystemSettingWrites();
    /** the remote replication settings (remote copy options, journals' settings, extended consistency groups) */
    final RemoteSettingWrites remoteSettings = new RemoteSettingWrites();
    /** UUIDs, host reserves, login WWNs outside host groups, WWNs monitored on no port, volume migration history */
    final PortSettingWrites portSettings = new PortSettingWrites();
    /** Thin Image virtual volumes, ALUs, DP volume options and spare drives */
    final VolumeSettingWrites volumeSettings = new VolumeSettingWrites();
    /** pool state of the Pools screen's settings (PoolSettingWrites): monitoring periods, tier options, blocked pools */
    final PoolSettingWrites.State poolSettings = new PoolSettingWrites.State();
    /** remote connections to remote storage systems, in the order added */
    final List<CopyWrites.RemoteConnection> remoteConnections = new ArrayList<CopyWrites.RemoteConnection>();
    /** ShadowImage pairs by S-VOL LDEV id */
    final TreeMap<Integer, LocalPair> localPairs = new TreeMap<Integer, LocalPair>();
    /** Thin Image pairs, reserve volumes and local replica options */
    final LocalCopySettingWrites.LocalCopy localCopy = new LocalCopySettingWrites.LocalCopy();
    /** journals by journal ID */
    final TreeMap<Integer, Journal> journals = new TreeMap<Integer, Journal>();
    /** migration plans (source and target LDEV ids), in the order made: a migration stays a plan until deleted */
    final List<int[]> migrationPlans = new ArrayList<int[]>();
    /** when each migration's copy started (ms), by source LDEV id */
    final java.util.Map<Integer, Long> migrationStarts = new java.util.HashMap<Integer, Long>();
    final TreeMap<Integer, Clpr> clprs = new TreeMap<Integer, Clpr>();
    final TreeMap<Integer, TieringPolicy> tieringPolicies = new TreeMap<Integer, TieringPolicy>();
    final TreeMap<Integer, ResourceGroup> resourceGroups = new TreeMap<Integer, ResourceGroup>();
    /** the virtual state the virtual management settings gave LDEVs, by LDEV ID */
    final TreeMap<Integer, ResourceGroupWrites.VirtualLdev> virtualLdevs = new TreeMap<Integer, ResourceGroupWrites.VirtualLdev>();
    final TreeMap<Integer, UserGroup> userGroups = new TreeMap<Integer, UserGroup>();
    final TreeMap<String, User> users = new TreeMap<String, User>();
    final TreeMap<Integer, Role> roles = new TreeMap<Integer, Role>();
    /**
     * Program products reported installed (permanent keys), by program-product id; none unless a test's own call
     * ({@link StandInDevice#reportInstalledForTest}) names some. No property of the configuration sets it.
     */
    final java.util.TreeSet<String> installedProgramProducts = new java.util.TreeSet<String>();
    /** Limits of the storage system by macro name (e.g. LDEV_MAX_DKC). */
    final TreeMap<String, Long> macros = new TreeMap<String, Long>();
    /** Hardware packages by kind, then number. */
    final TreeMap<String, TreeMap<Integer, HwPackage>> packages = new TreeMap<String, TreeMap<Integer, HwPackage>>();
    /** Power consumption of the storage system in watts, -1 when not measured. */
    int powerWatts = -1;
    /** Ambient temperature (degrees C) by "dkc.cluster" (clusters 1 and 2 of controller chassis 0 and 1). */
    final TreeMap<String, Integer> temperatures = new TreeMap<String, Integer>();
    /** Configuration reports held by the service processor, by folder, oldest first. */
    final java.util.LinkedHashMap<String, Report> reports = new java.util.LinkedHashMap<String, Report>();

    // ------------------------------------------------------------------ versions

    /** Last version stamp handed out. */
    private int stamp = 1;

    /** Version stamps of single resources and of categories, by key (see the constants of {@link Versions}). */
    private final Map<String, Integer> versions = new HashMap<String, Integer>();

    /** Stamps the keys with a new version number. */
    synchronized void touch(String... keys) {
        stamp++;
        for (String k : keys) {
            versions.put(k, stamp);
        }
    }

    /** The version stamp of a key (1 when it was never changed). */
    synchronized int version(String key) {
        Integer v = versions.get(key);
        return v == null ? 1 : v.intValue();
    }

    // ------------------------------------------------------------------ locks

    /** State of the last LDEV verify: -1 none yet, 2 finished, 4 stopped; its progress in percent; its parity groups. */
    int verifyStatus = -1;
    int verifyProgress;
    int verifyGroups;

    /** Last lock id handed out (see {@link Locks}). */
    private long nextLockId = 1000;

    synchronized long newLockId() {
        return ++nextLockId;
    }

    /** Adds a line to the audit log of the kind (0 storage system, 1 service processor): the time, the user and what was done. */
    synchronized void audit(int kind, String user, String what) {
        auditLogs[kind].append(String.format("%tF %<tT,%s,%s\n", new java.util.Date(), user, what));
    }

    // ------------------------------------------------------------------ lookups

    synchronized HostGroup hostGroup(int port, int id) {
        return hostGroups.get(port * 256 + id);
    }

    synchronized List<HostGroup> hostGroupsOf(int port) {
        List<HostGroup> list = new ArrayList<HostGroup>();
        for (HostGroup hg : hostGroups.values()) {
            if (hg.port == port) {
                list.add(hg);
            }
        }
        return list;
    }

    synchronized List<LuPath> luPathsOf(int ldevId) {
        List<LuPath> list = new ArrayList<LuPath>();
        for (LuPath p : luPaths) {
            if (p.ldevId == ldevId) {
                list.add(p);
            }
        }
        return list;
    }

    synchronized List<Ldev> ldevsOfPg(String pg) {
        List<Ldev> list = new ArrayList<Ldev>();
        for (Ldev l : ldevs.values()) {
            if (pg.equals(l.pg)) {
                list.add(l);
            }
        }
        return list;
    }

    synchronized List<Ldev> poolVolumesOf(int pool) {
        List<Ldev> list = new ArrayList<Ldev>();
        for (Ldev l : ldevs.values()) {
            if (l.poolVolume && l.pool == pool) {
                list.add(l);
            }
        }
        return list;
    }

    synchronized List<Ldev> dpVolumesOf(int pool) {
        List<Ldev> list = new ArrayList<Ldev>();
        for (Ldev l : ldevs.values()) {
            if (l.isDp() && l.pool == pool) {
                list.add(l);
            }
        }
        return list;
    }

    /** Blocks of a parity group (internal or external) taken by its LDEVs. */
    static long usedBlocks(List<Ldev> ldevs) {
        long sum = 0;
        for (Ldev l : ldevs) {
            sum += l.blocks;
        }
        return sum;
    }

    // ------------------------------------------------------------------ loading

    /** Loads the configuration shipped beside this class. */
    static DeviceConfig loadDefault() throws IOException {
        InputStream in = DeviceConfig.class.getResourceAsStream("config.properties");
        if (in == null) {
            throw new IOException("config.properties not found beside " + DeviceConfig.class.getName());
        }
        try {
            return load(in);
        } finally {
            in.close();
        }
    }

    /** Loads a configuration from properties text (UTF-8). */
    static DeviceConfig load(InputStream in) throws IOException {
        Properties p = new Properties();
        Reader r = new InputStreamReader(in, StandardCharsets.UTF_8);
        p.load(r);
        DeviceConfig c = new DeviceConfig();
        c.read(p);
        return c;
    }

    private void read(Properties p) {
        serial = Integer.parseInt(p.getProperty("system.serial", "0").trim());
        model = p.getProperty("system.model", "").trim();
        vendor = p.getProperty("system.vendor", "").trim();
        systemName = p.getProperty("system.name", "").trim();
        microcode = p.getProperty("system.microcode", "").trim();
        modelCode = p.getProperty("system.modelCode", "").trim();
        dkcKind = Integer.parseInt(p.getProperty("system.dkcKind", "0").trim());
        oemType = Integer.parseInt(p.getProperty("system.oemType", "0").trim());
        for (String n : p.getProperty("system.options", "").split(",")) {
            if (!n.trim().isEmpty()) {
                systemOptions.set(Integer.parseInt(n.trim()));
            }
        }
        for (String key : p.stringPropertyNames()) {
            if (key.startsWith("macro.")) {
                macros.put(key.substring("macro.".length()), Long.parseLong(p.getProperty(key).trim()));
            }
        }

        for (String id : ids(p, "tieringPolicy.")) {
            TieringPolicy t = new TieringPolicy();
            t.id = Integer.parseInt(id);
            String k = "tieringPolicy." + id + ".";
            t.name = p.getProperty(k + "name", "").trim();
            t.t1Max = intOf(p, k + "t1Max", t.t1Max);
            t.t1Min = intOf(p, k + "t1Min", t.t1Min);
            t.t3Max = intOf(p, k + "t3Max", t.t3Max);
            t.t3Min = intOf(p, k + "t3Min", t.t3Min);
            tieringPolicies.put(t.id, t);
        }
        for (String id : ids(p, "clpr.")) {
            Clpr c = new Clpr();
            c.id = Integer.parseInt(id);
            c.name = p.getProperty("clpr." + id + ".name", "CLPR" + id);
            c.cacheMB = Long.parseLong(p.getProperty("clpr." + id + ".cacheMB", "0").trim());
            clprs.put(c.id, c);
        }
        for (String id : ids(p, "rsg.")) {
            ResourceGroup g = new ResourceGroup();
            g.id = Integer.parseInt(id);
            g.name = p.getProperty("rsg." + id + ".name", "");
            g.virtualSerial = Integer.parseInt(p.getProperty("rsg." + id + ".virtualSerial", String.valueOf(serial)).trim());
            resourceGroups.put(g.id, g);
        }
        for (String id : ids(p, "pg.")) {
            String k = "pg." + id + ".";
            ParityGroup g = new ParityGroup();
            String[] fp = id.split("-");
            g.fb4 = Integer.parseInt(fp[0]);
            g.pg = Integer.parseInt(fp[1]);
            g.raidLevel = p.getProperty(k + "raidLevel", g.raidLevel).trim();
            g.layout = p.getProperty(k + "layout", g.layout).trim();
            g.driveType = p.getProperty(k + "driveType", g.driveType).trim();
            g.driveBlocks = Long.parseLong(p.getProperty(k + "driveBlocks", "0").trim());
            g.clpr = intOf(p, k + "clpr", 0);
            g.rsg = intOf(p, k + "rsg", 0);
            g.encrypted = Boolean.parseBoolean(p.getProperty(k + "encrypted", "false").trim());
            parityGroups.put(g.id(), g);
        }
        for (String id : ids(p, "freedrive.")) {
            FreeDrive d = new FreeDrive();
            d.id = Integer.parseInt(id);
            d.driveType = p.getProperty("freedrive." + id + ".driveType", d.driveType).trim();
            d.driveBlocks = Long.parseLong(p.getProperty("freedrive." + id + ".driveBlocks", "0").trim());
            freeDrives.put(d.id, d);
        }
        for (String id : ids(p, "pool.")) {
            String k = "pool." + id + ".";
            Pool o = new Pool();
            o.id = Integer.parseInt(id);
            o.name = p.getProperty(k + "name", "");
            o.kind = p.getProperty(k + "kind", o.kind).trim();
            o.threshold1 = intOf(p, k + "threshold1", o.threshold1);
            o.threshold2 = intOf(p, k + "threshold2", o.threshold2);
            o.clpr = intOf(p, k + "clpr", 0);
            o.rsg = intOf(p, k + "rsg", 0);
            pools.put(o.id, o);
        }
        for (String id : ids(p, "ldev.")) {
            String k = "ldev." + id + ".";
            Ldev l = new Ldev();
            int n = parseLdevId(id);
            l.cu = n / LDEV_PER_CU;
            l.ldev = n % LDEV_PER_CU;
            l.pg = p.getProperty(k + "pg");
            if (p.getProperty(k + "pool") != null) {
                l.pool = intOf(p, k + "pool", -1);
            }
            if (p.getProperty(k + "poolVolumeOf") != null) {
                l.pool = intOf(p, k + "poolVolumeOf", -1);
                l.poolVolume = true;
            }
            l.blocks = Long.parseLong(p.getProperty(k + "blocks", "0").trim());
            l.emulation = p.getProperty(k + "emulation", l.emulation).trim();
            l.name = p.getProperty(k + "name", "");
            l.clpr = intOf(p, k + "clpr", 0);
            l.rsg = intOf(p, k + "rsg", 0);
            l.ssid = Integer.parseInt(p.getProperty(k + "ssid", Integer.toHexString(defaultSsid(l.cu))).trim(), 16);
            ldevs.put(n, l);
        }
        external.read(p);
        encryption.read(p);
        systemSettings.read(p);
        remoteSettings.read(p);
        portSettings.read(p);
        poolSettings.read(p);
        volumeSettings.read(p, this);
        monitorSwitch = Boolean.parseBoolean(p.getProperty("monitor.switch", "false").trim());
        monitorInterval = intOf(p, "monitor.interval", monitorInterval);
        monitorHistory = intOf(p, "monitor.history", 0);
        monitorMpUsage = intOf(p, "monitor.mpUsage", 0);
        if (p.getProperty("monitor.cus") != null) {
            monitorCus = new java.util.TreeSet<Integer>();
            for (String cu : list(p.getProperty("monitor.cus"))) {
                monitorCus.add(Integer.parseInt(cu, 16));
            }
        }
        copyScpTime = intOf(p, "copyoption.scpTime", 0);
        copyMaxInitialCopy = intOf(p, "copyoption.maxInitialCopy", 0);
        copyHostSupport = intOf(p, "copyoption.hostSupport", 0);
        copyServiceSim = intOf(p, "copyoption.serviceSim", 0);
        for (String id : ids(p, "quorum.")) {
            String k = "quorum." + id + ".";
            Quorum q = new Quorum();
            q.id = Integer.parseInt(id, 16);
            q.quorumLess = Boolean.parseBoolean(p.getProperty(k + "quorumLess", "false").trim());
            if (!q.quorumLess) {
                q.ldevId = parseLdevId(p.getProperty(k + "ldev", "").trim());
            }
            q.remoteSerial = p.getProperty(k + "remoteSerial", "").trim();
            q.remoteModel = intOf(p, k + "remoteModel", 0);
            q.readResponseTime = intOf(p, k + "readResponseTime", -1);
            quorums.put(q.id, q);
        }
        for (String id : ids(p, "localpair.")) {
            String k = "localpair." + id + ".";
            LocalPair lp = new LocalPair();
            lp.svol = parseLdevId(id);
            lp.pvol = parseLdevId(p.getProperty(k + "pvol", "").trim());
            lp.mu = intOf(p, k + "mu", 0);
            lp.status = PAIR_STATUS_CODES.get(p.getProperty(k + "status", "PAIR").trim());
            lp.copyPace = intOf(p, k + "copyPace", lp.copyPace);
            localPairs.put(lp.svol, lp);
        }
        for (String id : ids(p, "remoteconn.")) {
            String k = "remoteconn." + id + ".";
            CopyWrites.RemoteConnection r = new CopyWrites.RemoteConnection();
            r.cuFree = 1;
            r.rcuId = intOf(p, k + "pathGroup", 0);
            r.serial = p.getProperty(k + "serial", "").trim();
            r.model = intOf(p, k + "model", 0);
            for (String path : list(p.getProperty(k + "paths", ""))) {
                String[] s = path.split("/");
                r.paths.add(new int[] { Integer.parseInt(s[0]), Integer.parseInt(s[1]) });
            }
            for (String pair : list(p.getProperty(k + "tcPairs", ""))) {
                String[] s = pair.split("/");
                CopyWrites.RemotePair rp = new CopyWrites.RemotePair();
                rp.ldev = parseLdevId(s[0]);
                rp.port = Short.parseShort(s[1]);
                rp.group = Short.parseShort(s[2]);
                rp.lun = Integer.parseInt(s[3]);
                r.pairs.add(rp);
            }
            remoteConnections.add(r);
        }
        for (String id : ids(p, "port.")) {
            String k = "port." + id + ".";
            Port o = new Port();
            o.id = Integer.parseInt(id);
            o.name = p.getProperty(k + "name", "").trim();
            o.kind = p.getProperty(k + "kind", o.kind).trim();
            o.wwn = p.getProperty(k + "wwn", "").trim();
            o.ipAddress = p.getProperty(k + "ipAddress", "").trim();
            o.tcpPort = intOf(p, k + "tcpPort", o.tcpPort);
            o.speed = intOf(p, k + "speed", 0);
            o.speedCode = PortReads.speedCode(o.speed);
            o.rsg = intOf(p, k + "rsg", 0);
            o.security = Boolean.parseBoolean(p.getProperty(k + "security", "true").trim());
            o.topology = p.getProperty(k + "topology", o.topology).trim();
            o.address = intOf(p, k + "address", o.address);
            o.attribute = p.getProperty(k + "attribute", "").trim();
            ports.put(o.id, o);
        }
        for (String id : twoPartIds(p, "hostgroup.")) {
            String k = "hostgroup." + id + ".";
            String[] pi = id.split("\\.");
            HostGroup g = new HostGroup();
            g.port = Integer.parseInt(pi[0]);
            g.id = Integer.parseInt(pi[1]);
            g.name = p.getProperty(k + "name", "");
            g.hostMode = intOf(p, k + "hostMode", 0);
            for (String n : list(p.getProperty(k + "hostModeOptions", ""))) {
                g.hostModeOptions.set(Integer.parseInt(n));
            }
            g.iscsiName = p.getProperty(k + "iscsiName", "").trim();
            g.rsg = intOf(p, k + "rsg", 0);
            for (String h : list(p.getProperty(k + "hosts", ""))) {
                String[] hn = h.split("/", 2);
                g.hosts.add(hn[0]);
                if (hn.length > 1) {
                    g.hostNicknames.put(hn[0], hn[1]);
                }
            }
            hostGroups.put(g.port * 256 + g.id, g);
        }
        for (String key : p.stringPropertyNames()) {
            if (key.startsWith("lun.")) {
                // lun.<port>.<host group>.<lun>=<cu:ldev>
                String[] s = key.split("\\.");
                LuPath lp = new LuPath();
                lp.port = Integer.parseInt(s[1]);
                lp.hostGroup = Integer.parseInt(s[2]);
                lp.lun = Integer.parseInt(s[3]);
                lp.ldevId = parseLdevId(p.getProperty(key).trim());
                luPaths.add(lp);
            }
        }
        Collections.sort(luPaths, (a, b) -> a.port != b.port ? a.port - b.port
                : a.hostGroup != b.hostGroup ? a.hostGroup - b.hostGroup : a.lun - b.lun);
        for (String id : ids(p, "usergroup.")) {
            String k = "usergroup." + id + ".";
            UserGroup g = new UserGroup();
            g.id = Integer.parseInt(id);
            g.name = p.getProperty(k + "name", "");
            for (String r : list(p.getProperty(k + "roles", ""))) {
                g.roles.add(Integer.parseInt(r));
            }
            String rsgs = p.getProperty(k + "resourceGroups", "").trim();
            if ("all".equalsIgnoreCase(rsgs)) {
                g.allResourceGroups = true;
            } else {
                for (String r : list(rsgs)) {
                    g.resourceGroups.add(Integer.parseInt(r));
                }
            }
            g.builtin = Boolean.parseBoolean(p.getProperty(k + "builtin", "false").trim());
            userGroups.put(g.id, g);
        }
        for (String id : ids(p, "role.")) {
            String k = "role." + id + ".";
            Role r = new Role();
            r.id = Integer.parseInt(id);
            r.name = p.getProperty(k + "name", "Role" + id).trim();
            for (String b : list(p.getProperty(k + "bits", id))) {
                r.bits.add(Integer.parseInt(b));
            }
            r.builtin = Boolean.parseBoolean(p.getProperty(k + "builtin", "true").trim());
            roles.put(r.id, r);
        }
        for (String id : ids(p, "user.")) {
            String k = "user." + id + ".";
            User u = new User();
            u.name = p.getProperty(k + "name", id);
            u.password = p.getProperty(k + "password", "");
            u.enabled = Boolean.parseBoolean(p.getProperty(k + "enabled", "true").trim());
            u.authentication = intOf(p, k + "authentication", User.AUTH_LOCAL);
            u.builtin = Boolean.parseBoolean(p.getProperty(k + "builtin", "false").trim());
            for (String g : list(p.getProperty(k + "groups", ""))) {
                u.groups.add(Integer.parseInt(g));
            }
            users.put(u.name, u);
        }
        for (String id : twoPartIds(p, "pk.")) {
            String k = "pk." + id + ".";
            HwPackage h = new HwPackage();
            h.kind = id.substring(0, id.indexOf('.'));
            h.number = Integer.parseInt(id.substring(id.indexOf('.') + 1));
            h.name = p.getProperty(k + "name", "").trim();
            h.cluster = intOf(p, k + "cluster", 0);
            h.of = p.getProperty(k + "of", "").trim();
            h.dkc = intOf(p, k + "dkc", 0);
            h.fixedMp = intOf(p, k + "fixedMp", 0);
            h.status = intOf(p, k + "status", h.status);
            h.mpu = intOf(p, k + "mpu", h.number);
            TreeMap<Integer, HwPackage> ofKind = packages.get(h.kind);
            if (ofKind == null) {
                ofKind = new TreeMap<Integer, HwPackage>();
                packages.put(h.kind, ofKind);
            }
            ofKind.put(h.number, h);
        }
        powerWatts = intOf(p, "power.watts", -1);
        for (String key : p.stringPropertyNames()) {
            if (key.startsWith("power.temp.")) {
                temperatures.put(key.substring("power.temp.".length()), Integer.parseInt(p.getProperty(key).trim()));
            }
        }
    }

    /** The hardware packages of a kind in number order (none when the kind is not configured). */
    synchronized List<HwPackage> packages(String kind) {
        TreeMap<Integer, HwPackage> ofKind = packages.get(kind);
        return ofKind == null ? new ArrayList<HwPackage>() : new ArrayList<HwPackage>(ofKind.values());
    }

    /** The packages of a kind that sit in the given package ("kind.number"), in number order. */
    synchronized List<HwPackage> packagesIn(String kind, String of) {
        List<HwPackage> list = new ArrayList<HwPackage>();
        for (HwPackage h : packages(kind)) {
            if (h.of.equals(of)) {
                list.add(h);
            }
        }
        return list;
    }

    /** A package by "kind.number", or null. */
    synchronized HwPackage hwPackage(String id) {
        int dot = id.indexOf('.');
        TreeMap<Integer, HwPackage> ofKind = dot < 0 ? null : packages.get(id.substring(0, dot));
        return ofKind == null ? null : ofKind.get(Integer.valueOf(id.substring(dot + 1)));
    }

    /** An LDEV id in hexadecimal, CU then LDEV number: "001A" or "00:1A". */
    static int parseLdevId(String s) {
        s = s.trim();
        if (s.indexOf(':') >= 0) {
            String[] cl = s.split(":");
            return Integer.parseInt(cl[cl.length - 2], 16) * LDEV_PER_CU + Integer.parseInt(cl[cl.length - 1], 16);
        }
        return Integer.parseInt(s, 16);
    }

    static String ldevIdText(int id) {
        return String.format("%02X:%02X", id / LDEV_PER_CU, id % LDEV_PER_CU);
    }

    /** The SSID of a CU's LDEVs when none is given: 4 + the CU number. */
    static int defaultSsid(int cu) {
        return 4 + cu;
    }

    private static int intOf(Properties p, String key, int def) {
        String v = p.getProperty(key);
        return v == null || v.trim().isEmpty() ? def : Integer.parseInt(v.trim());
    }

    private static List<String> list(String v) {
        List<String> out = new ArrayList<String>();
        for (String s : v.split(",")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    /** The ids of keys "prefix<id>.<member>", in order. */
    private static TreeSet<String> ids(Properties p, String prefix) {
        TreeSet<String> out = new TreeSet<String>((a, b) -> {
            boolean na = a.matches("\\d+");
            boolean nb = b.matches("\\d+");
            return na && nb ? Integer.compare(Integer.parseInt(a), Integer.parseInt(b)) : a.compareTo(b);
        });
        for (String key : p.stringPropertyNames()) {
            if (key.startsWith(prefix)) {
                String rest = key.substring(prefix.length());
                int dot = rest.indexOf('.');
                if (dot > 0) {
                    out.add(rest.substring(0, dot));
                }
            }
        }
        return out;
    }

    /** The ids of keys "prefix<a>.<b>.<member>" as "a.b", in order. */
    private static TreeSet<String> twoPartIds(Properties p, String prefix) {
        TreeSet<String> out = new TreeSet<String>();
        for (String key : p.stringPropertyNames()) {
            if (key.startsWith(prefix)) {
                String[] s = key.substring(prefix.length()).split("\\.");
                if (s.length >= 3) {
                    out.add(s[0] + "." + s[1]);
                }
            }
        }
        return out;
    }
}
