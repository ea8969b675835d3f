/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import lanvivan.serverux.data.RmiException;
import lanvivan.serverux.dataimpl.LUNMgetHostReserved;
import lanvivan.serverux.dataimpl.LUNMgetHostReserved_IN;
import lanvivan.serverux.dataimpl.LUNMgetHostReserved_OUT;
import lanvivan.serverux.dataimpl.LUNMgetUUID;
import lanvivan.serverux.dataimpl.LUNMgetUUID_IN;
import lanvivan.serverux.dataimpl.LUNMgetUUID_OUT;
import lanvivan.serverux.dataimpl.LUNMsetResetHostReserved;
import lanvivan.serverux.dataimpl.LUNMsetResetHostReserved_IN;
import lanvivan.serverux.dataimpl.LUNMsetResetHostReserved_OUT;
import lanvivan.serverux.dataimpl.LUNMsetUUID;
import lanvivan.serverux.dataimpl.RCErrorDetail;
import lanvivan.serverux.dataimpl.RCErrorInf;
import lanvivan.serverux.dataimpl.RMCPChangePort;

/**
 * Settings of ports, hosts, monitored WWNs and volume migration history: Edit Ports' attribute (RMCPChangePort),
 * Edit and Delete UUIDs (SetUUID), Delete Login WWNs (SetLUNSDelDKCWWN), Release Host Reserve
 * (LUNMsetResetHostReserved_IN), Edit WWNs (SetPPCChangeWWN, SetPPCChangeWWNNickname), Delete Unused WWNs
 * (SetPPCWWNDelete) and Delete All Histories (HIHsmSetDeleteMigrationHistoryInfo). Each changes what it names,
 * which the reads then answer; a setting naming what the storage system doesn't hold, or changing nothing, is
 * refused and changes nothing. From the configuration: {@code uuid.<ldev>} (an LDEV's UUID),
 * {@code hostreserve.<port>.<host group>.<lun>} (the reserve bits of an LU: 1 SCSI-2, 2 SCSI-3, 4 ACA),
 * {@code loginwwn.<port>} (WWNs logged in to a Fibre port that no host group holds), {@code monitor.unusedWwns}
 * (WWNs monitored on no port, each optionally /nickname) and {@code migrationhistory.<n>} (a migration done:
 * source and target LDEV).
 */
final class PortSettingWrites {

    /** Port attribute codes of RMCPChangePort (Mode) and the attribute names the ports keep. */
    private static final Map<Integer, String> ATTRIBUTES = new TreeMap<Integer, String>();
    static {
        ATTRIBUTES.put(255, "");
        ATTRIBUTES.put(60, "UNIVERSAL");
        ATTRIBUTES.put(240, "RCU_TARGET");
        ATTRIBUTES.put(0, "INITIATOR");
        ATTRIBUTES.put(15, "EXTERNAL");
    }

    /** The attribute code the port attribute read answers (byPortKind): 3 target, 4 RCU target, 5 initiator, 6 external, 9 universal. */
    static int attributeCode(DeviceConfig.Port p) {
        switch (p.attribute.toUpperCase()) {
        case "UNIVERSAL":
            return 9;
        case "RCU_TARGET":
            return 4;
        case "INITIATOR":
            return 5;
        case "EXTERNAL":
            return ExternalStorage.PORT_ATTRIBUTE_EXTERNAL;
        default:
            return 3;
        }
    }

    /** UUIDs by LDEV id. */
    final TreeMap<Integer, String> uuids = new TreeMap<Integer, String>();
    /** Host reserve bits by "port.host group.lun". */
    final TreeMap<String, Long> hostReserves = new TreeMap<String, Long>();
    /** WWNs (16 hex digits) logged in to a port that no host group holds, by port. */
    final TreeMap<Integer, List<String>> loginWwns = new TreeMap<Integer, List<String>>();
    /** WWNs (hex as the monitored ones) monitored on no port, with their nicknames. */
    final LinkedHashMap<String, String> unusedWwns = new LinkedHashMap<String, String>();
    /** Volume migrations done: source and target LDEV id, and when. */
    final List<long[]> histories = new ArrayList<long[]>();

    void read(Properties p) {
        for (String key : p.stringPropertyNames()) {
            String v = p.getProperty(key).trim();
            if (key.startsWith("uuid.")) {
                uuids.put(DeviceConfig.parseLdevId(key.substring(5)), v);
            } else if (key.startsWith("hostreserve.")) {
                hostReserves.put(key.substring(12), Long.valueOf(v));
            } else if (key.startsWith("loginwwn.")) {
                List<String> wwns = new ArrayList<String>();
                for (String w : v.split(",")) {
                    wwns.add(PortReads.wwnText(PortReads.wwnBytes(w)));
                }
                loginWwns.put(Integer.valueOf(key.substring(9)), wwns);
            } else if (key.equals("monitor.unusedWwns")) {
                for (String w : v.split(",")) {
                    String[] wn = w.trim().split("/", 2);
                    unusedWwns.put(hex(PortReads.wwnBytes(wn[0])), wn.length > 1 ? wn[1] : "");
                }
            } else if (key.startsWith("migrationhistory.")) {
                String[] st = v.split(",");
                histories.add(new long[] { DeviceConfig.parseLdevId(st[0]), DeviceConfig.parseLdevId(st[1]),
                        System.currentTimeMillis() });
            }
        }
    }

    private static String hex(byte[] wwn) {
        return java.util.HexFormat.of().formatHex(wwn);
    }

    /** The WWNs logged in to the port that no host group holds. */
    List<String> loginWwnsOf(int port) {
        List<String> w = loginWwns.get(port);
        return w == null ? new ArrayList<String>() : w;
    }

    /** Whether a WWN is monitored on no port. */
    int unusedWwnExistence() {
        return unusedWwns.isEmpty() ? 0 : 1;
    }

    void registerReads(Map<String, Reads.Read> reads, DeviceConfig config) {
        reads.put("LUNMgetUUID_IN", in -> {
            List<LUNMgetUUID> out = new ArrayList<LUNMgetUUID>();
            lanvivan.serversx.data.RJiLDEVIndex[] asked = ((LUNMgetUUID_IN) in).getEqLdevIndex();
            for (int i = 0; asked != null && i < asked.length; i++) {
                int id = Reads.ldevId(asked[i]);
                if (config.ldevs.containsKey(id)) {
                    LUNMgetUUID u = new LUNMgetUUID();
                    u.setSLDKC((short) 0);
                    u.setSCU((short) (id / DeviceConfig.LDEV_PER_CU));
                    u.setSLDEV((short) (id % DeviceConfig.LDEV_PER_CU));
                    u.setStrUuid(uuids.getOrDefault(id, ""));
                    out.add(u);
                }
            }
            return new LUNMgetUUID_OUT(out.toArray(new LUNMgetUUID[0]));
        });
        // the reserve of each LU of the port (0: none)
        reads.put("LUNMgetHostReserved_IN", in -> {
            int port = ((LUNMgetHostReserved_IN) in).getSPort();
            if (!config.ports.containsKey(port)) {
                throw Reads.invalid("no port " + port);
            }
            List<LUNMgetHostReserved> out = new ArrayList<LUNMgetHostReserved>();
            for (DeviceConfig.LuPath lp : config.luPaths) {
                if (lp.port == port) {
                    LUNMgetHostReserved r = new LUNMgetHostReserved();
                    r.sHostGroupId = (short) lp.hostGroup;
                    r.sLun = (short) lp.lun;
                    r.lHostReserved = hostReserves.getOrDefault(port + "." + lp.hostGroup + "." + lp.lun, 0L);
                    out.add(r);
                }
            }
            return new LUNMgetHostReserved_OUT(out.toArray(new LUNMgetHostReserved[0]));
        });
    }

    /** The migration history (all of it, on one page): source and target of each migration, by the LDEVs' parity groups. */
    lanvivan.serverux.data.HIHsmMigrationHistoryEx history(DeviceConfig config) {
        int n = histories.size();
        int[][] v = new int[10][n];
        Date[] dates = new Date[n];
        for (int i = 0; i < n; i++) {
            long[] h = histories.get(i);
            for (int end = 0; end < 2; end++) {
                int id = (int) h[end];
                DeviceConfig.Ldev l = config.ldevs.get(id);
                String[] pg = l == null || l.pg == null ? new String[] { "0", "0" } : l.pg.split("-");
                v[end * 3 + 1][i] = id / DeviceConfig.LDEV_PER_CU;
                v[end * 3 + 2][i] = id % DeviceConfig.LDEV_PER_CU;
                v[6 + end * 2][i] = Integer.parseInt(pg[0]);
                v[7 + end * 2][i] = Integer.parseInt(pg[1]);
            }
            dates[i] = new Date(h[2]);
        }
        return new lanvivan.serverux.data.HIHsmMigrationHistoryEx(n, v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7],
                v[8], v[9], new int[n], new int[n], new boolean[n], dates);
    }

    void register(Map<String, Writes.Write> writes, DeviceConfig config) {
        writes.put("RMCPChangePort", in -> changePortAttribute(config, (RMCPChangePort) in));
        writes.put("SetUUID", in -> setUuids(config, in));
        writes.put("SetLUNSDelDKCWWN", in -> deleteLoginWwns(config, in));
        writes.put("LUNMsetResetHostReserved_IN", in -> releaseHostReserves(config, (LUNMsetResetHostReserved_IN) in));
        writes.put("SetPPCChangeWWN", in -> changeMonitoredWwns(config, in));
        writes.put("SetPPCChangeWWNNickname", in -> renameMonitoredWwns(config, in));
        writes.put("SetPPCWWNDelete", in -> {
            if (unusedWwns.isEmpty()) {
                throw Reads.invalid("no WWN monitored on no port");
            }
            unusedWwns.clear();
            config.touch("basic");
            return in;
        });
        writes.put("HIHsmSetDeleteMigrationHistoryInfo", in -> {
            if (histories.isEmpty()) {
                throw Reads.invalid("no volume migration history");
            }
            histories.clear();
            return in;
        });
    }

    /**
     * Edit Ports' attribute: the ports named take the attribute of the mode. A port not held, an unknown mode, a port
     * that has it already, or a port with LU paths (as the iSCSI ports' page refuses it too) is refused, and nothing
     * changes. Answers one order, its detail error code 0.
     */
    private Object changePortAttribute(DeviceConfig config, RMCPChangePort in) throws RmiException {
        String attribute = ATTRIBUTES.get(in.Mode);
        if (attribute == null || in.NumofPort < 1 || in.PortNumber == null || in.NumofPort > in.PortNumber.length) {
            throw Reads.invalid("port attribute mode " + in.Mode + " of " + in.NumofPort + " ports");
        }
        List<DeviceConfig.Port> ports = new ArrayList<DeviceConfig.Port>();
        for (int i = 0; i < in.NumofPort; i++) {
            DeviceConfig.Port p = config.ports.get((int) in.PortNumber[i]);
            if (p == null || p.attribute.equalsIgnoreCase(attribute) || config.luPaths.stream().anyMatch(lp -> lp.port == p.id)) {
                throw Reads.invalid("attribute " + (attribute.isEmpty() ? "TARGET" : attribute) + " of port " + in.PortNumber[i]);
            }
            ports.add(p);
        }
        for (DeviceConfig.Port p : ports) {
            p.attribute = attribute;
            config.touch(Versions.port(p.id));
        }
        RCErrorInf out = new RCErrorInf();
        out.NumofOrder = 1;
        out.tDetail = new RCErrorDetail[] { new RCErrorDetail() };
        return out;
    }

    /**
     * Edit UUIDs (a UUID) and Delete UUIDs (an empty one) of LDEVs. An LDEV not held, or a UUID deleted that the LDEV
     * hasn't, is refused, and nothing changes.
     */
    private Object setUuids(DeviceConfig config, Object in) throws RmiException {
        LUNMsetUUID[] set = (LUNMsetUUID[]) Rec.get(in, "objIndex");
        if (set == null || set.length == 0) {
            throw Reads.invalid("no LDEV of a UUID");
        }
        for (LUNMsetUUID u : set) {
            int id = u.getSCU() * DeviceConfig.LDEV_PER_CU + u.getSLDEV();
            String uuid = u.getStrUUID() == null ? "" : u.getStrUUID();
            if (!config.ldevs.containsKey(id) || (uuid.isEmpty() && !uuids.containsKey(id))) {
                throw Reads.invalid("UUID of LDEV " + DeviceConfig.ldevIdText(id));
            }
        }
        for (LUNMsetUUID u : set) {
            int id = u.getSCU() * DeviceConfig.LDEV_PER_CU + u.getSLDEV();
            if (u.getStrUUID() == null || u.getStrUUID().isEmpty()) {
                uuids.remove(id);
            } else {
                uuids.put(id, u.getStrUUID());
            }
            config.touch("uuid:" + u.getSCU());
        }
        return null;
    }

    /**
     * Delete Login WWNs: the WWNs leave the port's logged-in WWNs. A port not held, or a WWN not logged in to it or
     * held by a host group of the port (taken out of the group first), is refused, and nothing changes.
     */
    private Object deleteLoginWwns(DeviceConfig config, Object in) throws RmiException {
        int port = Rec.getInt(in, "SPort");
        List<String> logged = new ArrayList<String>(loginWwnsOf(port));
        for (lanvivan.common.Robj_interface_RJiWWN w : (lanvivan.common.Robj_interface_RJiWWN[]) Rec.get(in, "objWWN")) {
            String wwn = PortReads.wwnText((byte[]) Rec.get(w, "byWWN"));
            if (!config.ports.containsKey(port) || !logged.remove(wwn)) {
                throw Reads.invalid("no login WWN " + wwn + " on port " + port + " outside its host groups");
            }
        }
        loginWwns.put(port, logged);
        config.touch(Versions.port(port));
        return null;
    }

    /**
     * Release Host Reserve: the reserves of the port's LUs named are released. An LU path not held, or one holding no
     * reserve, is refused, and nothing changes. Answers each LU with error code 0.
     */
    private Object releaseHostReserves(DeviceConfig config, LUNMsetResetHostReserved_IN in) throws RmiException {
        int port = in.getSPort();
        LUNMsetResetHostReserved[] lus = in.getObjResetHostReserved();
        for (LUNMsetResetHostReserved lu : lus) {
            String key = port + "." + lu.getSHostGroupId() + "." + lu.getSLUN();
            if (hostReserves.getOrDefault(key, 0L) == 0L || config.luPaths.stream().noneMatch(lp -> lp.port == port
                    && lp.hostGroup == lu.getSHostGroupId() && lp.lun == lu.getSLUN())) {
                throw Reads.invalid("no host reserve of LUN " + lu.getSLUN() + " of host group " + port + "." + lu.getSHostGroupId());
            }
        }
        for (LUNMsetResetHostReserved lu : lus) {
            hostReserves.remove(port + "." + lu.getSHostGroupId() + "." + lu.getSLUN());
            lu.setLErrorCode(0);
        }
        config.touch(Versions.luPath(port));
        return new LUNMsetResetHostReserved_OUT(lus);
    }

    /**
     * Edit WWNs, the HBA WWN: each old WWN is monitored as the new one, on each port it is monitored on (and among
     * the WWNs on no port). A WWN monitored nowhere, or a new one monitored already where the old one is, is
     * refused, and nothing changes.
     */
    @SuppressWarnings("unchecked")
    private Object changeMonitoredWwns(DeviceConfig config, Object in) throws RmiException {
        List<byte[]> from = (List<byte[]>) Rec.get(in, "oldWwns");
        List<byte[]> to = (List<byte[]>) Rec.get(in, "newWwns");
        List<LinkedHashMap<String, String>> lists = new ArrayList<LinkedHashMap<String, String>>();
        for (LinkedHashMap<String, String> onPort : config.monitorWwns.values()) {
            lists.add(new LinkedHashMap<String, String>(onPort));
        }
        lists.add(new LinkedHashMap<String, String>(unusedWwns));
        for (int i = 0; i < from.size(); i++) {
            String old = hex(from.get(i));
            String now = hex(to.get(i));
            boolean found = false;
            for (int l = 0; l < lists.size(); l++) {
                if (!lists.get(l).containsKey(old)) {
                    continue;
                }
                if (lists.get(l).containsKey(now)) {
                    throw Reads.invalid("WWN " + now + " monitored already");
                }
                LinkedHashMap<String, String> renamed = new LinkedHashMap<String, String>();
                lists.get(l).forEach((w, n) -> renamed.put(w.equals(old) ? now : w, n));
                lists.set(l, renamed);
                found = true;
            }
            if (!found) {
                throw Reads.invalid("no monitored WWN " + old);
            }
        }
        int l = 0;
        for (Map.Entry<Integer, LinkedHashMap<String, String>> onPort : config.monitorWwns.entrySet()) {
            onPort.setValue(lists.get(l++));
        }
        unusedWwns.clear();
        unusedWwns.putAll(lists.get(l));
        config.touch("basic");
        return in;
    }

    /**
     * Edit WWNs, the nickname: each WWN is monitored under the new nickname wherever it is monitored. A WWN monitored
     * nowhere, or a nickname it has already, is refused, and nothing changes.
     */
    @SuppressWarnings("unchecked")
    private Object renameMonitoredWwns(DeviceConfig config, Object in) throws RmiException {
        List<byte[]> wwns = (List<byte[]>) Rec.get(in, "wwns");
        List<String> nicknames = (List<String>) Rec.get(in, "nicknames");
        List<LinkedHashMap<String, String>> lists = new ArrayList<LinkedHashMap<String, String>>(config.monitorWwns.values());
        lists.add(unusedWwns);
        for (int i = 0; i < wwns.size(); i++) {
            String wwn = hex(wwns.get(i));
            String nickname = nicknames.get(i) == null ? "" : nicknames.get(i);
            if (lists.stream().noneMatch(m -> m.containsKey(wwn)) || lists.stream().allMatch(m -> !m.containsKey(wwn) || nickname.equals(m.get(wwn)))) {
                throw Reads.invalid("nickname " + nickname + " of monitored WWN " + wwn);
            }
        }
        for (int i = 0; i < wwns.size(); i++) {
            String wwn = hex(wwns.get(i));
            for (LinkedHashMap<String, String> m : lists) {
                m.replace(wwn, nicknames.get(i) == null ? "" : nicknames.get(i));
            }
        }
        config.touch("basic");
        return in;
    }
}
