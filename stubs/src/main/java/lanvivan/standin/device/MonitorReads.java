/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;

import lanvivan.common.Robj_interface_MonMonitoringCU;
import lanvivan.serverux.data.MonMonitoringCU;
import lanvivan.serverux.data.MonMonitoringInfoLDKC;
import lanvivan.serverux.data.MonRangeInfo;

/** The performance monitoring state the storage system answers from its configuration (monitor.*), and the WWNs monitored. */
final class MonitorReads {

    private MonitorReads() {
    }

    /**
     * The monitoring switch and interval, the short range collected (from the configured history before the stand-in's
     * start to now while the switch is on; no long range) and every CU holding LDEVs, as a target when it is monitored.
     */
    static MonMonitoringInfoLDKC monitoringInfo(DeviceConfig config) {
        synchronized (config) {
            TreeSet<Integer> cus = new TreeSet<Integer>();
            for (DeviceConfig.Ldev l : config.ldevs.values()) {
                cus.add(l.cu);
            }
            List<Robj_interface_MonMonitoringCU> targets = new ArrayList<Robj_interface_MonMonitoringCU>();
            for (int cu : cus) {
                targets.add(new MonMonitoringCU((short) 0, (short) cu, config.monitorCus == null || config.monitorCus.contains(cu)));
            }
            MonRangeInfo shortRange = new MonRangeInfo(config.monitorSwitch, new Date(config.startTime - config.monitorHistory * 60000L), new Date(),
                    config.monitorInterval);
            MonRangeInfo longRange = new MonRangeInfo(false, null, null, 0);
            return new MonMonitoringInfoLDKC(config.monitorSwitch, config.monitorInterval, shortRange, longRange,
                    targets.toArray(new Robj_interface_MonMonitoringCU[0]));
        }
    }

    /**
     * The usage rates (percent) of the asked MPs (cluster, MP blade, MP), one sample per interval from the asked start
     * to the asked end, within the range collected; the stand-in's hosts send no I/O, so every sample is the MPs'
     * configured base usage (monitor.mpUsage). An MP not held is left out. Short range (physical) rates for
     * {@code HIHsmPhysicalMPUseRateArgInfo}, long range ones else.
     */
    static lanvivan.serverux.data.MonitorInfoCollection mpUsage(DeviceConfig config, lanvivan.serverux.arg.monitor.HIHsmMPUseRateArgInfo arg) {
        synchronized (config) {
            boolean physical = arg instanceof lanvivan.serverux.arg.monitor.HIHsmPhysicalMPUseRateArgInfo;
            int samples = samples(config, (Date) Rec.get(arg, "startDate"), (Date) Rec.get(arg, "endDate"));
            int[] cluster = (int[]) Rec.get(arg, "cluster");
            int[] mppcb = (int[]) Rec.get(arg, "mppcb");
            int[] mp = (int[]) Rec.get(arg, "mp");
            List<Object> out = new ArrayList<Object>();
            for (int i = 0; cluster != null && i < cluster.length; i++) {
                DeviceConfig.HwPackage p = config.hwPackage("mp." + mp[i]);
                if (p == null || p.cluster != cluster[i] || !p.of.equals("mppcb." + mppcb[i])) {
                    continue;
                }
                int[] rates = new int[samples];
                java.util.Arrays.fill(rates, config.monitorMpUsage);
                out.add(physical ? new lanvivan.serverux.data.HIHsmPhysicalMPUseRate(cluster[i], mppcb[i], mp[i], rates)
                        : new lanvivan.serverux.data.HIHsmMPUseRate(cluster[i], mppcb[i], mp[i], rates));
            }
            Object[] elements = physical ? out.toArray(new lanvivan.serverux.data.HIHsmPhysicalMPUseRate[0])
                    : out.toArray(new lanvivan.serverux.data.HIHsmMPUseRate[0]);
            return new lanvivan.serverux.data.MonitorInfoCollection(elements);
        }
    }

    /** Samples of the interval between the dates, within the range collected (none when the switch is off). */
    private static int samples(DeviceConfig config, Date start, Date end) {
        long from = config.startTime - config.monitorHistory * 60000L;
        long to = System.currentTimeMillis();
        if (!config.monitorSwitch || start == null || end == null) {
            return 0;
        }
        long s = Math.max(start.getTime(), from);
        long e = Math.min(end.getTime(), to);
        return e < s ? 0 : (int) ((e - s) / (config.monitorInterval * 1000L)) + 1;
    }

    /** Kinds of {@code MonSetMonitoringSwitchLDKC}: 1 the switch and interval, 2 the CUs monitored. */
    static final int SET_SWITCH = 1;
    static final int SET_CUS = 2;

    /**
     * Edit Monitoring Switch (the switch and the interval, in seconds) and Edit Monitoring CUs
     * (the CUs monitored, each holding LDEVs): the monitoring state the reads answer takes them. Anything else is
     * refused and changes nothing. The monitoring state is read with the basic configuration, whose version it stamps.
     */
    static Object setMonitoring(DeviceConfig config, lanvivan.serverux.data.MonSetMonitoringSwitchLDKC in)
            throws lanvivan.serverux.data.RmiException {
        synchronized (config) {
            if (in.getKind() == SET_SWITCH && in.getInterval() > 0) {
                config.monitorSwitch = in.isMonitoringSwitch();
                config.monitorInterval = in.getInterval();
                config.touch("basic");
                return in;
            }
            TreeSet<Integer> cus = new TreeSet<Integer>();
            for (int i = 0; in.getKind() == SET_CUS && in.getLDKCCU() != null && i < in.getCount(); i++) {
                cus.add((int) in.getLDKCCU()[i].getSCU());
            }
            TreeSet<Integer> held = new TreeSet<Integer>();
            for (DeviceConfig.Ldev l : config.ldevs.values()) {
                held.add(l.cu);
            }
            if (in.getKind() != SET_CUS || !held.containsAll(cus)) {
                throw Reads.invalid("monitoring setting of kind " + in.getKind());
            }
            config.monitorCus = cus;
            config.touch("basic");
            return in;
        }
    }

    /** Most WWNs monitored on one port. */
    static final int WWNS_PER_PORT = 32;

    /** The WWNs monitored, one entry a port that has any (its WWNs with their nicknames). */
    static lanvivan.serverux.data.MonitorInfoArray wwns(DeviceConfig config) {
        synchronized (config) {
            List<lanvivan.serverux.data.PPCAllPortWWNInfo> out = new ArrayList<lanvivan.serverux.data.PPCAllPortWWNInfo>();
            for (java.util.Map.Entry<Integer, java.util.LinkedHashMap<String, String>> port : config.monitorWwns.entrySet()) {
                List<lanvivan.serverux.data.PPCPortWWNInfo> wwns = new ArrayList<lanvivan.serverux.data.PPCPortWWNInfo>();
                for (java.util.Map.Entry<String, String> w : port.getValue().entrySet()) {
                    wwns.add(new lanvivan.serverux.data.PPCPortWWNInfo(java.util.HexFormat.of().parseHex(w.getKey()), w.getValue()));
                }
                out.add(new lanvivan.serverux.data.PPCAllPortWWNInfo(port.getKey(),
                        wwns.toArray(new lanvivan.serverux.data.PPCPortWWNInfo[0])));
            }
            return new lanvivan.serverux.data.MonitorInfoArray(out.toArray(new lanvivan.serverux.data.PPCAllPortWWNInfo[0]));
        }
    }

    /**
     * Add New Monitored WWNs (SetPPCWWNRegistEntry: port, WWN, nickname an entry): each WWN is monitored on its port
     * under its nickname. A port not held, a WWN already monitored on the port, or more than {@code WWNS_PER_PORT} on
     * a port is refused, and nothing changes. Stamps the basic configuration, with which the WWNs are read.
     */
    @SuppressWarnings("unchecked")
    static Object addWwns(DeviceConfig config, Object in) throws lanvivan.serverux.data.RmiException {
        List<Integer> ports = (List<Integer>) Rec.get(in, "ports");
        List<byte[]> wwns = (List<byte[]>) Rec.get(in, "wwns");
        List<String> nicknames = (List<String>) Rec.get(in, "nicknames");
        synchronized (config) {
            TreeMap<Integer, java.util.LinkedHashMap<String, String>> to = copy(config.monitorWwns);
            for (int i = 0; i < ports.size(); i++) {
                java.util.LinkedHashMap<String, String> on = to.computeIfAbsent(ports.get(i), k -> new java.util.LinkedHashMap<String, String>());
                String wwn = java.util.HexFormat.of().formatHex(wwns.get(i));
                if (!config.ports.containsKey(ports.get(i)) || on.containsKey(wwn) || on.size() >= WWNS_PER_PORT) {
                    throw Reads.invalid("monitoring of WWN " + wwn + " on port " + ports.get(i));
                }
                on.put(wwn, nicknames.get(i));
            }
            config.monitorWwns.clear();
            config.monitorWwns.putAll(to);
            config.touch("basic");
            return in;
        }
    }

    /**
     * Edit Monitored WWNs taking WWNs out (SetPPCWWNDeleteEntry: port and WWN an entry): each leaves its port's
     * monitoring. A WWN not monitored on the port is refused, and nothing changes.
     */
    @SuppressWarnings("unchecked")
    static Object deleteWwns(DeviceConfig config, Object in) throws lanvivan.serverux.data.RmiException {
        List<Integer> ports = (List<Integer>) Rec.get(in, "ports");
        List<byte[]> wwns = (List<byte[]>) Rec.get(in, "wwns");
        synchronized (config) {
            TreeMap<Integer, java.util.LinkedHashMap<String, String>> to = copy(config.monitorWwns);
            for (int i = 0; i < ports.size(); i++) {
                String wwn = java.util.HexFormat.of().formatHex(wwns.get(i));
                java.util.LinkedHashMap<String, String> on = to.get(ports.get(i));
                if (on == null || on.remove(wwn) == null) {
                    throw Reads.invalid("no monitoring of WWN " + wwn + " on port " + ports.get(i));
                }
                if (on.isEmpty()) {
                    to.remove(ports.get(i));
                }
            }
            config.monitorWwns.clear();
            config.monitorWwns.putAll(to);
            config.touch("basic");
            return in;
        }
    }

    private static TreeMap<Integer, java.util.LinkedHashMap<String, String>> copy(TreeMap<Integer, java.util.LinkedHashMap<String, String>> from) {
        TreeMap<Integer, java.util.LinkedHashMap<String, String>> to = new TreeMap<Integer, java.util.LinkedHashMap<String, String>>();
        from.forEach((port, wwns) -> to.put(port, new java.util.LinkedHashMap<String, String>(wwns)));
        return to;
    }
}
