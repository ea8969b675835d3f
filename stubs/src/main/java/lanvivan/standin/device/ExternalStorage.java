/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import lanvivan.serverux.dataimpl.EXDAddVolumeForEXD;
import lanvivan.serverux.dataimpl.EXDDiscoveryDevice;
import lanvivan.serverux.dataimpl.EXDDiscoveryTargetPort;
import lanvivan.serverux.dataimpl.EXDExternalDeviceEx;
import lanvivan.serverux.dataimpl.EXDExternalStatus;
import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.serverux.dataimpl.EXDExternalVolumeEx;
import lanvivan.serverux.dataimpl.EXDExternalVolumeUPSx;
import lanvivan.serverux.dataimpl.EXDLDEVInfoDetail;
import lanvivan.serverux.dataimpl.EXDLogicalPathStatus;
import lanvivan.serverux.dataimpl.EXDLogicalPath_Fiber;
import lanvivan.serverux.dataimpl.EXDPathGroup;
import lanvivan.serverux.dataimpl.EXDPGOperation;
import lanvivan.serverux.dataimpl.EXDPathStatus;
import lanvivan.serverux.dataimpl.EXDPhysicalPath;
import lanvivan.serverux.dataimpl.EXDPhysicalPathStatus;
import lanvivan.serverux.dataimpl.EXDProfile;
import lanvivan.serverux.dataimpl.EXDStatus;
import lanvivan.serverux.dataimpl.EXDSubsystem;
import lanvivan.serverux.dataimpl.EXDTargetPort;
import lanvivan.serverux.dataimpl.EXDTargetPort_Fiber;
import lanvivan.serverux.dataimpl.EXDVolumeStatus;
import lanvivan.serverux.dataimpl.EXDVpg;
import lanvivan.serverux.dataimpl.EXDgetDiscoveryDevice_IN;
import lanvivan.serverux.dataimpl.EXDgetDiscoveryDevice_OUT;
import lanvivan.serverux.dataimpl.EXDgetDiscoveryTargetPort_IN;
import lanvivan.serverux.dataimpl.EXDgetDiscoveryTargetPort_OUT;
import lanvivan.serverux.dataimpl.EXDgetMappedExternalVolume_Fb4PgSx_IN;
import lanvivan.serverux.dataimpl.EXDgetMappedExternalVolume_Fb4PgSx_OUT;
import lanvivan.serverux.dataimpl.EXDgetMappedExternalVolume_IN;
import lanvivan.serverux.dataimpl.EXDgetMappedExternalVolume_OUT;
import lanvivan.serverux.dataimpl.EXDgetPathStatus_OUT;
import lanvivan.serverux.dataimpl.EXDgetProfile_OUT;
import lanvivan.serverux.dataimpl.EXDgetStatus_OUT;
import lanvivan.serverux.dataimpl.EXDgetSummaryOfExternalVolume_OUT;
import lanvivan.serverux.dataimpl.EXDgetVirtualPgInfo_OUT;
import lanvivan.serverux.dataimpl.EXDsetAddVolumeForEXD_IN;
import lanvivan.serverux.dataimpl.EXDsetAddVolumeForEXD_OUT;
import lanvivan.serverux.dataimpl.EXDsetDisconnectVolume_IN;
import lanvivan.serverux.dataimpl.EXDsetDisconnectVolume_OUT;
import lanvivan.serversx.data.RJiPGIndex;

/**
 * External storage: the storage systems cabled to the External ports ({@code external.<n>.*} of the configuration:
 * each a target port, and the path to it, of a system; {@code .system} names the entry of a system with several;
 * entry n is numbered n + 1, subsystem 0 being kept for internal usage),
 * their discovery, and the external volumes mapped from them (Add External Volumes): each mapped volume makes an
 * external parity group of one volume, in the path group the write names, and its LDEV. Disconnect and Reconnect
 * External Volumes set the status of the volumes and their logical paths. The settings of paths, target ports and
 * volumes are {@link ExternalSettingWrites}.
 */
final class ExternalStorage {

    /** Port attribute code of an External port (what discovery reads from). */
    static final int PORT_ATTRIBUTE_EXTERNAL = 6;
    /** The profile of the configured systems' kind (not 0xA, the profile of uncertified systems). */
    static final int PROFILE_ID = 1;
    /** Status codes of volumes and logical paths (detail codes, class in bits 6-7): normal, and disconnected by the user. */
    static final int STATUS_NORMAL = 0x40;
    static final int STATUS_DISCONNECTED = 0x80;
    /** Status classes of a physical path: normal, and disconnected by the user. */
    static final int PATH_NORMAL = 1;
    static final int PATH_DISCONNECTED = 2;
    /** FB4 of the first external parity group. */
    static final int FIRST_EXTERNAL_FB4 = 101;
    /** What an external parity group's FB4 is less in the key-value functions' ExternalGroupId. */
    static final int EXTERNAL_GROUP_FB4 = 100;
    /** Sub-command of a volume operation that reconnects the volumes (others disconnect them). */
    static final int SUBCMD_RECONNECT = 2;

    /** A target port of a storage system behind an External port; its id is also the id of its physical path. */
    static final class Storage {
        int id;
        /** the system's id: the id of its first target port */
        int system;
        int port;
        String wwn = "";
        String serial = "";
        String vendor = "";
        String product = "";
        /** LUNs: blocks, and whether the LU is a command device */
        final TreeMap<Integer, long[]> luns = new TreeMap<Integer, long[]>();
        boolean configured;
        /** LUs configured as mapped, and the LDEV (id) each is mapped as */
        final TreeMap<Integer, String> mappedAs = new TreeMap<Integer, String>();
        /** the physical path's status (normal, or disconnected by the user) */
        int pathStatus = PATH_NORMAL;
        /** the target port's WWN parameters: I/O timeout, path blockade watch (seconds), queue depth */
        short ioTov = 15;
        short pathWatch = 10;
        short qdepth = 8;

        String identity2(int lun) {
            return vendor + " " + product + " " + serial + " " + String.format("%04X", lun);
        }
    }

    /** A path group and the volumes mapped through it (by external parity group number). */
    static final class PathGroup {
        int id;
        int system;
        byte pathMode;
        /** the physical paths in priority order (-1: none) */
        int[] paths;
        final List<EXDExternalVolume> volumes = new ArrayList<EXDExternalVolume>();
        final List<EXDLDEVInfoDetail> ldevs = new ArrayList<EXDLDEVInfoDetail>();
    }

    final TreeMap<Integer, Storage> systems = new TreeMap<Integer, Storage>();
    final TreeMap<Integer, PathGroup> pathGroups = new TreeMap<Integer, PathGroup>();
    /** the external volume ID the next volume mapped takes (the device's own numbering, its status key) */
    private int nextVolumeId;

    /** Reads {@code external.<n>.*}: port, wwn (of its target port), serial, vendor, product, lun.<n>.blocks/.commandDevice. */
    void read(Properties p) {
        for (String key : p.stringPropertyNames()) {
            String[] k = key.split("\\.");
            if (k.length < 3 || !"external".equals(k[0])) {
                continue;
            }
            int id = Integer.parseInt(k[1]) + 1;
            Storage s = systems.get(id);
            if (s == null) {
                s = new Storage();
                s.id = id;
                s.system = id;
                systems.put(id, s);
            }
            String v = p.getProperty(key).trim();
            if (k.length == 5 && "lun".equals(k[2]) && "ldev".equals(k[4])) {
                s.mappedAs.put(Integer.parseInt(k[3]), v);
            } else if (k.length == 5 && "lun".equals(k[2])) {
                long[] lun = s.luns.containsKey(Integer.parseInt(k[3])) ? s.luns.get(Integer.parseInt(k[3])) : new long[2];
                lun["blocks".equals(k[4]) ? 0 : 1] = "blocks".equals(k[4]) ? Long.parseLong(v) : Boolean.parseBoolean(v) ? 1 : 0;
                s.luns.put(Integer.parseInt(k[3]), lun);
            } else if ("system".equals(k[2])) {
                s.system = Integer.parseInt(v) + 1;
            } else if ("port".equals(k[2])) {
                s.port = Integer.parseInt(v);
            } else if ("wwn".equals(k[2])) {
                s.wwn = v.toUpperCase();
            } else if ("serial".equals(k[2])) {
                s.serial = v;
            } else if ("vendor".equals(k[2])) {
                s.vendor = v;
            } else if ("product".equals(k[2])) {
                s.product = v;
            }
        }
        // another target port of a system has the system's identity and LUs
        for (Storage s : systems.values()) {
            Storage of = systems.get(s.system);
            if (of != s) {
                s.serial = of.serial;
                s.vendor = of.vendor;
                s.product = of.product;
                s.luns.putAll(of.luns);
            }
        }
        // an LU configured as mapped (.ldev: the LDEV it is mapped as) is an external parity group of its own (FB4 from
        // the first external one), in a path group of its own of the system's path
        for (Storage s : systems.values()) {
            for (Map.Entry<Integer, String> lu : s.mappedAs.entrySet()) {
                PathGroup g = new PathGroup();
                g.id = pathGroups.size();
                g.system = s.system;
                g.paths = new int[EXDExternalVolume.MAX_LOGICAL_PATHS];
                Arrays.fill(g.paths, -1);
                g.paths[0] = s.id;
                s.configured = true;
                long blocks = s.luns.get(lu.getKey())[0];
                EXDLogicalPath_Fiber path = new EXDLogicalPath_Fiber(s.id, lu.getKey(), (byte) 0, STATUS_NORMAL);
                g.volumes.add(Rec.make(EXDExternalVolumeEx.class, "externalDeviceInfo", device(s, lu.getKey()), "pathGroupID",
                        g.id, "iFB4", FIRST_EXTERNAL_FB4 + g.id, "iPG", 1, "lPGLBASize", blocks, "configured", true,
                        "iBaseEmulationType", Reads.emulationCode("OPEN-V"),
                        "externalVolumeID", nextVolumeId++, "volumeStatus", Rec.make(EXDVolumeStatus.class, "status", STATUS_NORMAL),
                        "logicalPathList", new EXDLogicalPath_Fiber[] { path, null, null, null, null, null, null, null }));
                int ldev = DeviceConfig.parseLdevId(lu.getValue());
                g.ldevs.add(Rec.make(EXDLDEVInfoDetail.class, "sCU", (short) (ldev / DeviceConfig.LDEV_PER_CU), "sLDEV",
                        (short) (ldev % DeviceConfig.LDEV_PER_CU), "lLDEVLBASize", blocks));
                pathGroups.put(g.id, g);
            }
        }
    }

    /** The external volume the LDEV is mapped from (its external parity group, cache mode), else null. */
    EXDExternalVolume volume(int ldev) {
        for (PathGroup g : pathGroups.values()) {
            for (int i = 0; i < g.ldevs.size(); i++) {
                EXDLDEVInfoDetail l = g.ldevs.get(i);
                if (l != null && l.getSCU() * DeviceConfig.LDEV_PER_CU + l.getSLDEV() == ldev) {
                    return g.volumes.get(i);
                }
            }
        }
        return null;
    }

    /** The mapped volumes. */
    List<EXDExternalVolume> volumes() {
        List<EXDExternalVolume> out = new ArrayList<EXDExternalVolume>();
        for (PathGroup g : pathGroups.values()) {
            out.addAll(g.volumes);
        }
        return out;
    }

    /** The mapped volume of an external parity group ("fb4-pg"), else null. */
    EXDExternalVolume volumeOf(String group) {
        for (EXDExternalVolume v : volumes()) {
            if (group.equals(v.getIFB4() + "-" + v.getIPG())) {
                return v;
            }
        }
        return null;
    }

    /** The LDEVs of a mapped volume: the one it was mapped as if of no parity group, then those of its external parity group. */
    List<DeviceConfig.Ldev> ldevsOf(EXDExternalVolume v, DeviceConfig config) {
        List<DeviceConfig.Ldev> out = new ArrayList<DeviceConfig.Ldev>();
        for (PathGroup g : pathGroups.values()) {
            int i = g.volumes.indexOf(v);
            EXDLDEVInfoDetail l = i < 0 ? null : g.ldevs.get(i);
            DeviceConfig.Ldev mapped = l == null ? null : config.ldevs.get(l.getSCU() * DeviceConfig.LDEV_PER_CU + l.getSLDEV());
            if (mapped != null && mapped.pg == null) {
                out.add(mapped);
            }
        }
        out.addAll(config.ldevsOfPg(v.getIFB4() + "-" + v.getIPG()));
        return out;
    }

    void registerReads(Map<String, Reads.Read> reads, DeviceConfig config) {
        reads.put("EXDgetProfile_IN", in -> Rec.wrap(EXDgetProfile_OUT.class, profiles()));
        reads.put("EXDgetDiscoveryTargetPort_IN", in -> locked(config, () -> targetPorts((EXDgetDiscoveryTargetPort_IN) in)));
        reads.put("EXDgetDiscoveryDevice_IN", in -> locked(config, () -> devices((EXDgetDiscoveryDevice_IN) in)));
        reads.put("EXDgetSummaryOfExternalVolume_IN", in -> locked(config, this::summary));
        reads.put("EXDgetMappedExternalVolume_IN", in -> locked(config, () -> mapped((EXDgetMappedExternalVolume_IN) in)));
        reads.put("EXDgetMappedExternalVolume_Fb4PgSx_IN", in -> locked(config, () -> mappedOfGroups((EXDgetMappedExternalVolume_Fb4PgSx_IN) in)));
        reads.put("EXDgetStatus_IN", in -> locked(config, this::status));
        reads.put("EXDgetPathStatus_IN", in -> locked(config, this::pathStatus));
        reads.put("EXDgetVirtualPgInfo_IN", in -> locked(config, () -> virtualPgs(config)));
        reads.put("EXDgetExternalVolumeOwnership_IN", in -> locked(config, () -> ExternalSettingWrites.ownerships(this)));
    }

    void registerWrites(Map<String, Writes.Write> writes, DeviceConfig config) {
        writes.put("EXDsetAddVolumeForEXD_IN", in -> locked(config, () -> addVolume(config, (EXDsetAddVolumeForEXD_IN) in)));
        writes.put("EXDsetDisconnectVolume_IN", in -> locked(config, () -> disconnect(config, (EXDsetDisconnectVolume_IN) in)));
        writes.put("EXDsetDeleteVolume_IN", in -> locked(config, () -> delete(config, (lanvivan.serverux.dataimpl.EXDsetDeleteVolume_IN) in)));
        new ExternalSettingWrites(this, config).register(writes);
    }

    interface Answer {
        Object get();
    }

    static Object locked(DeviceConfig config, Answer a) {
        synchronized (config) {
            return a.get();
        }
    }

    // ------------------------------------------------------------------ reads

    private EXDProfile[] profiles() {
        List<EXDProfile> out = new ArrayList<EXDProfile>();
        List<String> seen = new ArrayList<String>();
        for (Storage s : systems.values()) {
            if (!seen.contains(s.vendor + "/" + s.product)) {
                seen.add(s.vendor + "/" + s.product);
                out.add(new EXDProfile(PROFILE_ID, s.vendor, s.product, (byte) 0, false));
            }
        }
        return out.toArray(new EXDProfile[0]);
    }

    private EXDSubsystem subsystem(Storage s) {
        return new EXDSubsystem(s.system, PROFILE_ID, s.serial);
    }

    private EXDTargetPort_Fiber targetPort(Storage s) {
        return Rec.make(EXDTargetPort_Fiber.class, "id", s.id, "subsystemId", s.system, "dispTargetPortAddress", s.wwn,
                "configured", s.configured, "ioTov", s.ioTov, "pathWatch", s.pathWatch, "qdepth", s.qdepth);
    }

    private EXDPhysicalPath physicalPath(Storage s) {
        EXDPhysicalPath p = new EXDPhysicalPath(s.id, (short) s.port, s.id);
        p.setConfigured(s.configured);
        return p;
    }

    /** The target ports of the systems cabled to the asked External port. */
    private Object targetPorts(EXDgetDiscoveryTargetPort_IN in) {
        List<EXDDiscoveryTargetPort> found = new ArrayList<EXDDiscoveryTargetPort>();
        for (Storage s : systems.values()) {
            if (s.port == in.getInitiatorPort()) {
                found.add(Rec.make(EXDDiscoveryTargetPort.class, "physicalPath", physicalPath(s), "subsystem",
                        subsystem(s), "targetPort", targetPort(s)));
            }
        }
        EXDgetDiscoveryTargetPort_OUT out = new EXDgetDiscoveryTargetPort_OUT();
        out.setDiscoveryTargetPort(in.getInitiatorPort(), found.toArray(new EXDDiscoveryTargetPort[0]));
        return out;
    }

    /** The LUs seen over each asked path (External port, target WWN). */
    private Object devices(EXDgetDiscoveryDevice_IN in) {
        EXDgetDiscoveryDevice_OUT out = new EXDgetDiscoveryDevice_OUT();
        for (int i = 0; i < in.getPortIdList().size(); i++) {
            short port = in.getPortIdList().get(i);
            String wwn = in.getWwnList().get(i);
            List<EXDDiscoveryDevice> found = new ArrayList<EXDDiscoveryDevice>();
            for (Storage s : systems.values()) {
                if (s.port != port || !s.wwn.equalsIgnoreCase(wwn)) {
                    continue;
                }
                for (Map.Entry<Integer, long[]> lun : s.luns.entrySet()) {
                    found.add(Rec.make(EXDDiscoveryDevice.class, "externalDevice", device(s, lun.getKey()), "logicalPath",
                            new EXDLogicalPath_Fiber(s.id, lun.getKey(), (byte) 0, STATUS_NORMAL), "physicalPath",
                            physicalPath(s), "targetPort", targetPort(s)));
                }
            }
            out.setDiscoveryDevice(port, wwn, found.toArray(new EXDDiscoveryDevice[0]));
        }
        return out;
    }

    private EXDExternalDeviceEx device(Storage s, int lun) {
        long[] l = s.luns.get(lun);
        EXDExternalDeviceEx d = Rec.make(EXDExternalDeviceEx.class, "externalVolumeID", String.format("%04X", lun),
                "identity", s.vendor + " " + s.product, "identity2", s.identity2(lun), "deviceNameInInquiry", s.product,
                "driveType", s.product, "volumeSize", l[0], "subsystemID", s.system, "commandDevice", l[1] == 1, "support", true);
        d.setConfigured(mappedVolume(s.identity2(lun)) != null);
        return d;
    }

    private EXDExternalVolume mappedVolume(String identity2) {
        for (PathGroup g : pathGroups.values()) {
            for (EXDExternalVolume v : g.volumes) {
                if (v.getExternalDeviceInfo().getIdentity2().equals(identity2)) {
                    return v;
                }
            }
        }
        return null;
    }

    private Object summary() {
        List<EXDPathGroup> groups = new ArrayList<EXDPathGroup>();
        List<EXDPhysicalPath> paths = new ArrayList<EXDPhysicalPath>();
        List<EXDSubsystem> subsystems = new ArrayList<EXDSubsystem>();
        List<EXDTargetPort> ports = new ArrayList<EXDTargetPort>();
        for (PathGroup g : pathGroups.values()) {
            groups.add(Rec.make(EXDPathGroup.class, "pathGroupID", g.id, "nickName", "", "subsystemID", g.system, "pathMode",
                    g.pathMode, "allPhysicalPathList", g.paths.clone()));
        }
        for (Storage s : systems.values()) {
            if (s.configured) {
                paths.add(physicalPath(s));
                if (subsystems.stream().noneMatch(o -> o.getId() == s.system)) {
                    subsystems.add(subsystem(s));
                }
                ports.add(targetPort(s));
            }
        }
        return Rec.make(EXDgetSummaryOfExternalVolume_OUT.class, "objPathGroup", groups.toArray(new EXDPathGroup[0]),
                "objPhysicalPath", paths.toArray(new EXDPhysicalPath[0]), "objSubsystem",
                subsystems.toArray(new EXDSubsystem[0]), "objTargetPort", ports.toArray(new EXDTargetPort[0]));
    }

    private Object mapped(EXDgetMappedExternalVolume_IN in) {
        List<EXDExternalVolume> out = new ArrayList<EXDExternalVolume>();
        for (int id = in.getPathGroupIDs().nextSetBit(0); id >= 0; id = in.getPathGroupIDs().nextSetBit(id + 1)) {
            if (pathGroups.containsKey(id)) {
                out.addAll(pathGroups.get(id).volumes);
            }
        }
        return Rec.wrap(EXDgetMappedExternalVolume_OUT.class, out.toArray(new EXDExternalVolume[0]));
    }

    /** The mapped volumes of the external parity groups asked (FB4, group), each with its system's vendor, product and serial. */
    private Object mappedOfGroups(EXDgetMappedExternalVolume_Fb4PgSx_IN in) {
        List<EXDExternalVolumeUPSx> out = new ArrayList<EXDExternalVolumeUPSx>();
        for (RJiPGIndex pg : in.getFb4PgList() == null ? new RJiPGIndex[0] : in.getFb4PgList()) {
            for (PathGroup g : pathGroups.values()) {
                for (EXDExternalVolume v : g.volumes) {
                    if (v.getIFB4() == pg.getIFB4() && v.getIPG() == pg.getIPG()) {
                        Storage s = systems.get(g.system);
                        out.add(Rec.make(EXDExternalVolumeUPSx.class, "fB4", v.getIFB4(), "pG", v.getIPG(),
                                "vendor", s.vendor, "product", s.product, "serialNumber", s.serial));
                    }
                }
            }
        }
        return Rec.wrap(EXDgetMappedExternalVolume_Fb4PgSx_OUT.class, out.toArray(new EXDExternalVolumeUPSx[0]));
    }

    /** The status of each mapped volume (by its external volume ID; the summary code of its detail code) and its logical paths. */
    private Object status() {
        List<EXDStatus> out = new ArrayList<EXDStatus>();
        for (PathGroup g : pathGroups.values()) {
            for (EXDExternalVolume v : g.volumes) {
                out.add(Rec.make(EXDStatus.class, "id", v.getExternalVolumeID(), "volumeStatus", Rec.make(EXDVolumeStatus.class, "status",
                        v.getVolumeStatus() != null && v.getVolumeStatus().getStatus() == STATUS_DISCONNECTED ? EXDExternalStatus.DISCONNECTED
                                : EXDExternalStatus.NORMAL), "pathStatusList",
                        logicalPathStatus(v, -1).toArray(new EXDLogicalPathStatus[0])));
            }
        }
        return Rec.wrap(EXDgetStatus_OUT.class, out.toArray(new EXDStatus[0]));
    }

    /** The status of a volume's logical paths over the physical path given, or (-1) of all. */
    private static List<EXDLogicalPathStatus> logicalPathStatus(EXDExternalVolume v, int path) {
        List<EXDLogicalPathStatus> out = new ArrayList<EXDLogicalPathStatus>();
        for (EXDLogicalPath_Fiber p : v.getLogicalPathList()) {
            if (p != null && (path < 0 || p.referPhysicalPathID() == path)) {
                out.add(Rec.make(EXDLogicalPathStatus.class, "lun", p.getLun(), "status", Rec.getInt(p, "pathStatus")));
            }
        }
        return out;
    }

    /** The status of each configured physical path and the logical paths over it. */
    private Object pathStatus() {
        List<EXDPathStatus> out = new ArrayList<EXDPathStatus>();
        for (Storage s : systems.values()) {
            if (!s.configured) {
                continue;
            }
            List<EXDLogicalPathStatus> lps = new ArrayList<EXDLogicalPathStatus>();
            for (PathGroup g : pathGroups.values()) {
                for (EXDExternalVolume v : g.volumes) {
                    lps.addAll(logicalPathStatus(v, s.id));
                }
            }
            out.add(Rec.make(EXDPathStatus.class, "id", s.id, "physicalPathStatus",
                    Rec.make(EXDPhysicalPathStatus.class, "status", s.pathStatus), "pathStatusList",
                    lps.toArray(new EXDLogicalPathStatus[0])));
        }
        return Rec.wrap(EXDgetPathStatus_OUT.class, out.toArray(new EXDPathStatus[0]));
    }

    /** Maximum number of external parity groups. */
    static final int MAX_VIRTUAL_PG = 16384;

    private Object virtualPgs(DeviceConfig config) {
        List<EXDVpg> vpgs = new ArrayList<EXDVpg>();
        int ldevs = 0;
        for (PathGroup g : pathGroups.values()) {
            for (EXDExternalVolume v : g.volumes) {
                List<DeviceConfig.Ldev> ls = ldevsOf(v, config);
                ldevs += ls.size();
                vpgs.add(new EXDVpg(v.getIPG(), v.getIFB4(), v.getIPG(), g.id, (short) ls.size(),
                        ls.isEmpty() ? null : Reads.ldevIndex(ls.get(0).id())));
            }
        }
        // in group order (FB4, group): the program binary-searches them
        vpgs.sort(java.util.Comparator.comparingInt(EXDVpg::getIFB4).thenComparingInt(EXDVpg::getIPG));
        return Rec.make(EXDgetVirtualPgInfo_OUT.class, "maxNumOfVirtualPG", MAX_VIRTUAL_PG, "allVpgForEXD",
                vpgs.toArray(new EXDVpg[0]), "numOfAllLdevForEXD", ldevs);
    }

    /** Whether the LDEV is an external volume mapped from a command device of its storage system: a remote command device. */
    boolean remoteCommandDevice(int ldev) {
        for (PathGroup g : pathGroups.values()) {
            Storage s = systems.get(g.system);
            for (int i = 0; i < g.ldevs.size() && s != null; i++) {
                EXDLDEVInfoDetail l = g.ldevs.get(i);
                if (l == null || l.getSCU() * DeviceConfig.LDEV_PER_CU + l.getSLDEV() != ldev) {
                    continue;
                }
                for (Map.Entry<Integer, long[]> lu : s.luns.entrySet()) {
                    if (lu.getValue()[1] == 1 && s.identity2(lu.getKey()).equals(g.volumes.get(i).getExternalDeviceInfo().getIdentity2())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The target port (and path) of the system that a write names by its physical path: one the device holds by its
     * id, a new one (of a negative id) by its External port and the WWN of its target port among those the write
     * gives; else null.
     */
    Storage path(int system, int id, EXDPhysicalPath[] paths, EXDTargetPort[] ports) {
        if (id >= 0) {
            Storage s = systems.get(id);
            return s != null && s.system == system ? s : null;
        }
        for (EXDPhysicalPath p : paths == null ? new EXDPhysicalPath[0] : paths) {
            for (EXDTargetPort t : p == null || p.getId() != id || ports == null ? new EXDTargetPort[0] : ports) {
                for (Storage s : systems.values()) {
                    if (t != null && t.getId() == p.referTargetPortId() && s.system == system
                            && s.port == p.referInitiatorPortId() && s.wwn.equalsIgnoreCase(t.getDispTargetPortAddress())) {
                        return s;
                    }
                }
            }
        }
        return null;
    }

    /** Whether a path group has the path: a configured path is one some path group has. */
    boolean inGroup(Storage s) {
        for (PathGroup g : pathGroups.values()) {
            for (int id : g.paths) {
                if (id == s.id) {
                    return true;
                }
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ writes

    /**
     * Maps an external volume: the path group named by the volume is made (or used), of the paths of the volume's
     * logical paths (the system's first when it names none of the system's), which become configured, and the volume
     * is added to it as an external parity group, with its LDEVs.
     */
    private Object addVolume(DeviceConfig config, EXDsetAddVolumeForEXD_IN in) {
        for (EXDAddVolumeForEXD add : in.getAddVolume()) {
            addVolume(config, add);
        }
        return new EXDsetAddVolumeForEXD_OUT(in.getAddVolume().toArray(new EXDAddVolumeForEXD[0]));
    }

    private void addVolume(DeviceConfig config, EXDAddVolumeForEXD add) {
        EXDExternalVolume v = add.getPGInfo();
        Storage s = systems.get(Rec.getInt(v.getExternalDeviceInfo(), "subsystemID"));
        int result = 0;
        if (s == null || mappedVolume(v.getExternalDeviceInfo().getIdentity2()) != null) {
            result = Reads.ERR_INVALID;
        } else {
            PathGroup g = pathGroups.get(v.referPathGroupID());
            if (g == null) {
                g = new PathGroup();
                g.id = v.referPathGroupID();
                g.system = s.id;
                g.pathMode = v.getPathMode();
                g.paths = new int[EXDExternalVolume.MAX_LOGICAL_PATHS];
                Arrays.fill(g.paths, -1);
                // the logical paths name the physical paths, the new ones by a number of the write's, which the device
                // replaces by its own
                int n = 0;
                for (EXDLogicalPath_Fiber l : v.getLogicalPathList()) {
                    Storage p = l == null ? null : path(s.id, l.referPhysicalPathID(), add.getPhysicalPath(), add.getTargetPort());
                    if (p != null) {
                        l.setPhysicalPathID(p.id);
                        g.paths[n++] = p.id;
                    }
                }
                g.paths[0] = n == 0 ? s.id : g.paths[0];
                pathGroups.put(g.id, g);
            }
            for (int id : g.paths) {
                if (id >= 0) {
                    systems.get(id).configured = true;
                }
            }
            v.setConfigured(true);
            Rec.set(v, "externalVolumeID", nextVolumeId++);
            v.setVolumeStatus(Rec.make(EXDVolumeStatus.class, "status", STATUS_NORMAL));
            g.volumes.add(v);
            g.ldevs.add(add.getLdev().isEmpty() ? null : add.getLdev().get(0));
            // the external volume's LDEVs join the device's LDEVs, in its external parity group
            for (EXDLDEVInfoDetail d : add.getLdev()) {
                if (config.ldevs.containsKey(d.getSCU() * DeviceConfig.LDEV_PER_CU + d.getSLDEV())) {
                    continue;
                }
                DeviceConfig.Ldev l = new DeviceConfig.Ldev();
                l.pg = v.getIFB4() + "-" + v.getIPG();
                l.cu = d.getSCU();
                l.ldev = d.getSLDEV();
                l.blocks = d.getLLDEVLBASize();
                l.ssid = d.getSSID() > 0 ? d.getSSID() : DeviceConfig.defaultSsid(l.cu);
                config.ldevs.put(l.id(), l);
                config.touch(Versions.ldev(l.id()), Versions.cu(l.cu), Versions.ALL_LDEV);
            }
            // the new external parity group joins the parity groups (and resource group 0, read with the resource groups)
            config.touch("exd", "exd:volume", Versions.pg(v.getIFB4() + "-" + v.getIPG()), Versions.ALL_PG, Versions.RSG);
        }
        add.setResult(result);
    }

    /**
     * Disconnects the named external volumes (by external parity group), or reconnects them with the reconnect
     * sub-command: the volume and its logical paths take the new status; a group no volume has is refused.
     */
    private Object disconnect(DeviceConfig config, EXDsetDisconnectVolume_IN in) {
        int status = in.getSubCommand() == SUBCMD_RECONNECT ? STATUS_NORMAL : STATUS_DISCONNECTED;
        for (EXDPGOperation op : in.getPGList()) {
            EXDExternalVolume found = null;
            for (PathGroup g : pathGroups.values()) {
                for (EXDExternalVolume v : g.volumes) {
                    if (v.getIFB4() == op.getIFB4() && v.getIPG() == op.getIPG()) {
                        found = v;
                    }
                }
            }
            op.setResult(found == null ? Reads.ERR_INVALID : 0);
            if (found != null) {
                found.getVolumeStatus().setStatus(status);
                for (EXDLogicalPath_Fiber p : found.getLogicalPathList()) {
                    if (p != null) {
                        Rec.set(p, "pathStatus", status);
                    }
                }
            }
        }
        config.touch("exd", "exd:volume");
        return new EXDsetDisconnectVolume_OUT(in.getPGList().toArray(new EXDPGOperation[0]));
    }

    /**
     * Deletes the named external volumes (by external parity group) and their LDEVs (the one each was mapped as and
     * those carved from it): a path group left without volumes goes, and a path left in no path group is no longer
     * configured. A group no volume has, or one of whose LDEVs has an LU path, is refused.
     */
    private Object delete(DeviceConfig config, lanvivan.serverux.dataimpl.EXDsetDeleteVolume_IN in) {
        for (EXDPGOperation op : in.getPGList()) {
            int result = Reads.ERR_INVALID;
            for (PathGroup g : new ArrayList<PathGroup>(pathGroups.values())) {
                for (int i = 0; i < g.volumes.size(); i++) {
                    EXDExternalVolume v = g.volumes.get(i);
                    List<DeviceConfig.Ldev> ldevs = ldevsOf(v, config);
                    if (v.getIFB4() != op.getIFB4() || v.getIPG() != op.getIPG()
                            || ldevs.stream().anyMatch(l -> !config.luPathsOf(l.id()).isEmpty())) {
                        continue;
                    }
                    g.volumes.remove(i);
                    g.ldevs.remove(i);
                    for (DeviceConfig.Ldev l : ldevs) {
                        config.ldevs.remove(l.id());
                        config.touch(Versions.ldev(l.id()), Versions.cu(l.cu), Versions.ALL_LDEV);
                    }
                    if (g.volumes.isEmpty()) {
                        pathGroups.remove(g.id);
                    }
                    config.touch(Versions.pg(v.getIFB4() + "-" + v.getIPG()), Versions.ALL_PG, Versions.RSG);
                    result = 0;
                    break;
                }
            }
            op.setResult(result);
        }
        for (Storage s : systems.values()) {
            s.configured &= inGroup(s);
        }
        config.touch("exd", "exd:volume");
        return new lanvivan.serverux.dataimpl.EXDsetDeleteVolume_OUT(in.getPGList().toArray(new EXDPGOperation[0]));
    }
}
