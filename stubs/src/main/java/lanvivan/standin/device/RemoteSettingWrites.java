/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import lanvivan.serverux.data.RmiException;
import lanvivan.serverux.dataimpl.HURchange1JNLGrpOwner;
import lanvivan.serverux.dataimpl.HURchange1MirrorOption;
import lanvivan.serverux.dataimpl.HURchange1PairOption;
import lanvivan.serverux.dataimpl.HURchangeJNLGrpsOwner;
import lanvivan.serverux.dataimpl.HURchangeMirrorOption;
import lanvivan.serverux.dataimpl.HURchangePairsOption;
import lanvivan.serverux.dataimpl.HURchangeSystemOption;
import lanvivan.serverux.dataimpl.HURerrorDetail;
import lanvivan.serverux.dataimpl.HURerrorSummary;
import lanvivan.serverux.dataimpl.HURgetSystemOption;
import lanvivan.serverux.dataimpl.HURset1UCPath;
import lanvivan.serverux.dataimpl.HURsetUCPaths;
import lanvivan.serverux.dataimpl.RCErrorDetail;
import lanvivan.serverux.dataimpl.RMCPCUOption;
import lanvivan.serverux.dataimpl.RMCPCUOptionMode;
import lanvivan.serverux.dataimpl.RMCPCUofCUOption;
import lanvivan.serverux.dataimpl.RMCPChange1PairOption;
import lanvivan.serverux.dataimpl.RMCPChangePairOption;
import lanvivan.serverux.dataimpl.RMCPSystemofCUOption;

/**
 * The remote replication settings ({@code setCmnData}, and the quorum disks' key-value edit): the remote copy options
 * of the system and of each CU (TrueCopy, global-active device, Universal Replicator), the function switches, the
 * journals' MP blades, mirror options and remote command devices, the TrueCopy and Universal Replicator pair
 * options, the Universal Replicator SIMs and the quorum disks' read response time. Each changes what it names and
 * stamps it, so the reads (answered from here) show it; a setting naming what the storage system does not hold is
 * refused with an error and changes nothing.
 */
final class RemoteSettingWrites {

    /** Kinds (bits) of {@code RMCPCUOptionMode}: system options, CU options, function switches, SCP time, GAD options. */
    static final int MODE_SYSTEM = 0x1;
    static final int MODE_CU = 0x2;
    static final int MODE_FUNC_SW = 0x4;
    static final int MODE_SCP_TIME = 0x8;
    static final int MODE_HA = 0x10;

    /** Operations of a journal's mirror in {@code HURsetUCPaths}: assign, assign none, release the remote command device. */
    static final int UC_ASSIGN = 1;
    static final int UC_NONE = 2;
    static final int UC_RELEASE = 3;

    /** Mirrors of a journal (IDs 0-3). */
    static final int MIRRORS = 4;

    /** TrueCopy and global-active device system options: maximum initial copy activities (and of GAD), path blockade watch. */
    int maxInitCopy = 64;
    int maxInitCopyHa = 64;
    int pathBlockadeWatch;
    final int[] systemOption = new int[CopyReads.SYSTEM_OPTIONS];
    final int[] funcSw = new int[2];
    /** options of each CU set since the start: maximum initial copy, host support, SIM report, suspend SCP time */
    final TreeMap<Integer, int[]> cuOptions = new TreeMap<Integer, int[]>();
    /** Universal Replicator: maximum initial copy activities, and the SIM report of each CU set since the start */
    int urMaxInitCopy = 64;
    final TreeMap<Integer, Integer> urReportSim = new TreeMap<Integer, Integer>();
    /** journals' MP blades, by journal ID */
    final TreeMap<Integer, Integer> journalOwners = new TreeMap<Integer, Integer>();
    /** mirrors' options (transfer rate, path blockade watch, forward, line speed, failure), by journal * 4 + mirror */
    final TreeMap<Integer, int[]> mirrorOptions = new TreeMap<Integer, int[]>();
    /** mirrors' remote command devices (-1: the path set, not to use a device), by journal * 4 + mirror */
    final TreeMap<Integer, Integer> remoteCommandDevices = new TreeMap<Integer, Integer>();
    /** Universal Replicator pairs' options: error level and CFW */
    final Map<CopyWrites.RemotePair, int[]> urPairOptions = new HashMap<CopyWrites.RemotePair, int[]>();
    /** Universal Replicator SIMs not yet completed (remotecopy.urSims) */
    int urSims;
    /** the consistency group the global-active device pairs are in (remotecopy.haCtg; -1: none) */
    int haCtg = -1;

    void read(Properties p) {
        urSims = Integer.parseInt(p.getProperty("remotecopy.urSims", "0").trim());
        haCtg = Integer.parseInt(p.getProperty("remotecopy.haCtg", "-1").trim());
    }

    /** Adds the settings to the write table of {@link Writes}. */
    void register(Map<String, Writes.Write> writes, DeviceConfig config) {
        writes.put("RMCPCUOptionMode", in -> setCuOptions(config, (RMCPCUOptionMode) in));
        writes.put("HURchangeSystemOption", in -> setUrSystemOption(config, (HURchangeSystemOption) in));
        writes.put("RMCPChangePairOption", in -> setTcPairOptions(config, (RMCPChangePairOption) in));
        writes.put("HURchangePairsOption", in -> setUrPairOptions(config, (HURchangePairsOption) in));
        writes.put("HURchangeJNLGrpsOwner", in -> setJournalOwners(config, (HURchangeJNLGrpsOwner) in));
        writes.put("HURchangeMirrorOption", in -> setMirrorOptions(config, (HURchangeMirrorOption) in));
        writes.put("HURsetUCPaths", in -> setRemoteCommandDevices(config, (HURsetUCPaths) in));
        writes.put("HURcompleteSIM", in -> completeSims(config));
    }

    /** Adds the quorum disks' edit to the key-value functions of {@link KeyValueServer}. */
    void registerKeyValue(Map<String, KeyValueServer.Function> functions, DeviceConfig config) {
        functions.put("HRCFupdateQuorumDisks", (g, q, r) -> updateQuorumDisks(config, q, r));
    }

    // ------------------------------------------------------------------ remote copy options

    /**
     * Remote copy options (Edit Remote Replica Options, Edit Function Switch, Edit SCP Time): by the mode's bits the
     * system's options, the options of the CUs marked (each a CU holding LDEVs), the function switches, the suspend
     * SCP time of the marked CUs that hold LDEVs, or the global-active device's maximum initial copy activities.
     */
    private Object setCuOptions(DeviceConfig config, RMCPCUOptionMode m) {
        RMCPCUOption o = m.option;
        RMCPSystemofCUOption s = o == null ? null : o.SystemSetting;
        int[] marked = m.setCUs == null ? new int[0] : m.setCUs;
        boolean valid = s != null && (m.mode & (MODE_SYSTEM | MODE_CU | MODE_FUNC_SW | MODE_SCP_TIME | MODE_HA)) != 0;
        valid &= (m.mode & MODE_SYSTEM) == 0 || (s.MaxInitCopy >= 1 && s.Option != null);
        valid &= (m.mode & MODE_HA) == 0 || s.MaxInitCopyHA >= 1;
        valid &= (m.mode & MODE_FUNC_SW) == 0 || (s.FuncSW != null && s.FuncSW.length == funcSw.length);
        for (int cu = 0; cu < marked.length && valid && (m.mode & (MODE_CU | MODE_HA)) != 0; cu++) {
            valid &= marked[cu] != 1 || (heldCu(config, cu) && o.CUSetting[cu] != null && o.CUSetting[cu].Option != null);
        }
        // one error detail, and the overall result
        RCErrorDetail d = new RCErrorDetail();
        if (!valid) {
            d.ErrCode = Reads.ERR_INVALID;
            return CopyWrites.errorInf(Arrays.asList(d), 1);
        }
        synchronized (config) {
            if ((m.mode & MODE_SYSTEM) != 0) {
                maxInitCopy = s.MaxInitCopy;
                pathBlockadeWatch = s.PathBlockadeWatch;
                System.arraycopy(s.Option, 0, systemOption, 0, Math.min(s.Option.length, systemOption.length));
            }
            if ((m.mode & MODE_HA) != 0) {
                maxInitCopyHa = s.MaxInitCopyHA;
            }
            if ((m.mode & MODE_FUNC_SW) != 0) {
                System.arraycopy(s.FuncSW, 0, funcSw, 0, funcSw.length);
            }
            for (int cu = 0; cu < marked.length; cu++) {
                if (marked[cu] != 1 || !heldCu(config, cu)) {
                    continue;
                }
                int[] c = cuOption(config, cu);
                RMCPCUofCUOption given = o.CUSetting[cu];
                if ((m.mode & (MODE_CU | MODE_HA)) != 0) {
                    c[0] = given.Option[0];
                    c[1] = given.HostSupport;
                    c[2] = given.RCUServiceSim;
                }
                if ((m.mode & MODE_SCP_TIME) != 0) {
                    c[3] = given.SusScpTime;
                }
                cuOptions.put(cu, c);
            }
            config.touch("rmcp:option", "rmcp", "ha:option", "ha");
        }
        return CopyWrites.errorInf(Arrays.asList(d), 0);
    }

    private static boolean heldCu(DeviceConfig config, int cu) {
        Integer first = config.ldevs.ceilingKey(cu * DeviceConfig.LDEV_PER_CU);
        return first != null && first < (cu + 1) * DeviceConfig.LDEV_PER_CU;
    }

    /** A CU's options: maximum initial copy, host support, SIM report, SCP time (the configuration's until set). */
    int[] cuOption(DeviceConfig config, int cu) {
        int[] c = cuOptions.get(cu);
        return c != null ? c.clone()
                : new int[] { config.copyMaxInitialCopy, config.copyHostSupport, config.copyServiceSim, config.copyScpTime };
    }

    /** The system's options as the remote copy options read answers them. */
    RMCPSystemofCUOption systemSetting() {
        return Rec.make(RMCPSystemofCUOption.class, "Option", systemOption.clone(), "FuncSW", funcSw.clone(),
                "MaxInitCopy", maxInitCopy, "MaxInitCopyHA", maxInitCopyHa, "PathBlockadeWatch", pathBlockadeWatch);
    }

    /** A CU's options as the remote copy options read answers them; Option[0] is its maximum initial copy activities. */
    RMCPCUofCUOption cuSetting(DeviceConfig config, int cu) {
        int[] c = cuOption(config, cu);
        int[] option = new int[CopyReads.CU_OPTIONS];
        option[0] = c[0];
        return Rec.make(RMCPCUofCUOption.class, "Option", option, "HostSupport", c[1], "RCUServiceSim", c[2],
                "SusScpTime", c[3]);
    }

    /**
     * Universal Replicator options (Edit Remote Replica Options): the maximum initial copy activities (1 or more), and
     * each CU's SIM report (-1 leaves it; 0 or 1 for a CU holding LDEVs).
     */
    private Object setUrSystemOption(DeviceConfig config, HURchangeSystemOption o) {
        List<Integer> sims = o.reportSIM == null ? new ArrayList<Integer>() : o.reportSIM;
        boolean valid = o.maxInitCopy >= 1;
        for (int cu = 0; cu < sims.size() && valid; cu++) {
            int v = sims.get(cu) == null ? -1 : sims.get(cu);
            valid = v == -1 || ((v == 0 || v == 1) && heldCu(config, cu));
        }
        if (!valid) {
            return summary(Reads.ERR_INVALID, 0);
        }
        synchronized (config) {
            urMaxInitCopy = o.maxInitCopy;
            for (int cu = 0; cu < sims.size(); cu++) {
                if (sims.get(cu) != null && sims.get(cu) != -1) {
                    urReportSim.put(cu, sims.get(cu));
                }
            }
            config.touch("hur:option", "hur");
        }
        return summary(0, 0);
    }

    /** The Universal Replicator options as the device answers them: the SIM report of every CU, indexed by CU. */
    HURgetSystemOption urSystemOption(DeviceConfig config) {
        ArrayList<Integer> reportSim = new ArrayList<Integer>();
        for (int cu = 0; cu < DeviceConfig.CU_MAX; cu++) {
            reportSim.add(urReportSim.getOrDefault(cu, config.copyServiceSim));
        }
        return Rec.make(HURgetSystemOption.class, "maxInitCopy", urMaxInitCopy, "support", 0, "reportSIM", reportSim);
    }

    private static HURerrorSummary summary(int error, int jnlg) {
        HURerrorDetail d = new HURerrorDetail();
        d.ErrCode = error;
        d.ErrPart = error == 0 ? 0 : CopyWrites.ERROR_PART;
        d.setJnlGrp(jnlg);
        HURerrorSummary out = new HURerrorSummary();
        List<HURerrorDetail> details = new ArrayList<HURerrorDetail>();
        details.add(d);
        out.setErrorDetail(details);
        return out;
    }

    private static HURerrorSummary summary(List<HURerrorDetail> details) {
        HURerrorSummary out = new HURerrorSummary();
        out.setErrorDetail(details);
        return out;
    }

    private static HURerrorDetail detail(boolean done, int jnlg) {
        HURerrorDetail d = new HURerrorDetail();
        d.ErrCode = done ? 0 : Reads.ERR_INVALID;
        d.ErrPart = done ? 0 : CopyWrites.ERROR_PART;
        d.setJnlGrp(jnlg);
        return d;
    }

    // ------------------------------------------------------------------ pair options

    /**
     * TrueCopy pair options (Edit Pair Options): each names its local P-VOL (CU, LDEV) of a TrueCopy pair held; its
     * option bits (CFW, fence level, ...) become the pair's. Each answers its error code (0 when set).
     */
    private Object setTcPairOptions(DeviceConfig config, RMCPChangePairOption c) {
        List<RCErrorDetail> details = new ArrayList<RCErrorDetail>();
        int failed = 0;
        synchronized (config) {
            for (RMCPChange1PairOption p : c.Change1PairOption == null ? new RMCPChange1PairOption[0] : c.Change1PairOption) {
                int ldev = p.CUNo * DeviceConfig.LDEV_PER_CU + p.LDEVNo;
                CopyWrites.RemotePair found = null;
                for (CopyWrites.RemoteConnection r : config.remoteConnections) {
                    for (CopyWrites.RemotePair q : r.pairs) {
                        found = q.ldev == ldev ? q : found;
                    }
                }
                RCErrorDetail d = new RCErrorDetail();
                if (found == null) {
                    d.ErrCode = Reads.ERR_INVALID;
                    failed++;
                } else {
                    found.behavior = p.Option;
                    config.touch("rmcp:pairs", "rmcp:" + p.CUNo, Versions.ldev(ldev));
                }
                details.add(d);
            }
        }
        return CopyWrites.errorInf(details, failed);
    }

    /**
     * Universal Replicator pair options (Edit Pair Options): each names a UR pair held by its P-VOL, mirror and master
     * journal; its error level and CFW become the pair's. Each answers its error code (0 when set).
     */
    private Object setUrPairOptions(DeviceConfig config, HURchangePairsOption c) {
        List<HURerrorDetail> details = new ArrayList<HURerrorDetail>();
        synchronized (config) {
            for (HURchange1PairOption p : c.pairInfo == null ? new ArrayList<HURchange1PairOption>() : c.pairInfo) {
                CopyWrites.RemotePair found = null;
                for (CopyWrites.RemoteConnection r : config.remoteConnections) {
                    for (CopyWrites.RemotePair q : r.urPairs) {
                        found = p.pvol != null && q.ldev == p.pvol.culdev && q.mirror == p.mirrorID && q.mJnl == p.mjnl ? q : found;
                    }
                }
                if (found != null) {
                    urPairOptions.put(found, new int[] { p.errLv, p.cfw });
                    config.touch("hur:pairs", "hur", "hur:" + found.ldev / DeviceConfig.LDEV_PER_CU, Versions.ldev(found.ldev));
                }
                details.add(detail(found != null, p.mjnl));
            }
        }
        return summary(details);
    }

    /** A UR pair's error level and CFW (0, 0 until set). */
    int[] urPairOption(CopyWrites.RemotePair p) {
        return urPairOptions.getOrDefault(p, new int[2]).clone();
    }

    // ------------------------------------------------------------------ journals

    /** Assign MP Blade: each journal held gets a configured MP blade as its owner. */
    private Object setJournalOwners(DeviceConfig config, HURchangeJNLGrpsOwner c) {
        List<HURerrorDetail> details = new ArrayList<HURerrorDetail>();
        synchronized (config) {
            for (HURchange1JNLGrpOwner o : c.jnlOwner == null ? new ArrayList<HURchange1JNLGrpOwner>() : c.jnlOwner) {
                boolean known = false;
                for (DeviceConfig.HwPackage b : config.packages("mppcb")) {
                    known |= b.number == o.owner;
                }
                boolean done = known && config.journals.containsKey(o.jnlg);
                if (done) {
                    journalOwners.put(o.jnlg, (int) o.owner);
                    config.touch("hur:jnlg", "hur");
                }
                details.add(detail(done, o.jnlg));
            }
        }
        return summary(details);
    }

    /** A journal's MP blade (0 until assigned). */
    byte owner(int jnlg) {
        return (byte) (int) journalOwners.getOrDefault(jnlg, 0);
    }

    /** Attribute of a journal: master (1) once a Universal Replicator pair copies through it, else initial (0). */
    static final int JOURNAL_MASTER = 1;

    int journalAttribute(DeviceConfig config, int jnlg) {
        for (CopyWrites.RemoteConnection r : config.remoteConnections) {
            for (CopyWrites.RemotePair p : r.urPairs) {
                if (p.mJnl == jnlg) {
                    return JOURNAL_MASTER;
                }
            }
        }
        return 0;
    }

    /** Edit Mirror Options: each mirror (0-3) of a journal held takes the options given. */
    private Object setMirrorOptions(DeviceConfig config, HURchangeMirrorOption c) {
        List<HURerrorDetail> details = new ArrayList<HURerrorDetail>();
        synchronized (config) {
            for (HURchange1MirrorOption o : c.mirrorOpt == null ? new ArrayList<HURchange1MirrorOption>() : c.mirrorOpt) {
                boolean done = config.journals.containsKey(o.jnlg) && o.mirrorID >= 0 && o.mirrorID < MIRRORS;
                if (done) {
                    mirrorOptions.put(o.jnlg * MIRRORS + o.mirrorID,
                            new int[] { o.transferRate, o.pathBlockWatchTime, o.forward, o.lineSpeed, o.failure });
                    config.touch("hur:jnlg", "hur");
                }
                details.add(detail(done, o.jnlg));
            }
        }
        return summary(details);
    }

    /** A mirror's options as the journals read answers them: those set, else 0 each. */
    int[] mirrorOption(int jnlg, int mirror) {
        return mirrorOptions.getOrDefault(jnlg * MIRRORS + mirror, new int[5]).clone();
    }

    /** A mirror's remote command device as the journals read answers it (-1: none assigned). */
    int remoteCommandDevice(int jnlg, int mirror) {
        return remoteCommandDevices.getOrDefault(jnlg * MIRRORS + mirror, -1);
    }

    /**
     * Assign / Release Remote Command Devices: each names a mirror (0-3) of a journal held by the journal's first
     * volume; it is assigned the remote command device given, or set not to use one; a release needs either.
     */
    private Object setRemoteCommandDevices(DeviceConfig config, HURsetUCPaths c) {
        List<HURerrorDetail> details = new ArrayList<HURerrorDetail>();
        synchronized (config) {
            for (HURset1UCPath u : c.ucPathInfo == null ? new ArrayList<HURset1UCPath>() : c.ucPathInfo) {
                DeviceConfig.Journal j = config.journals.get(u.jnlg);
                int key = u.jnlg * MIRRORS + u.mirrorID;
                boolean done = j != null && !j.vols.isEmpty() && j.vols.get(0) == u.culdev && u.mirrorID >= 0 && u.mirrorID < MIRRORS
                        && (u.operation == UC_ASSIGN ? config.external.remoteCommandDevice(u.rcmdDev)
                                : u.operation == UC_RELEASE ? remoteCommandDevices.containsKey(key) : u.operation == UC_NONE);
                if (done && u.operation != UC_RELEASE) {
                    remoteCommandDevices.put(key, u.operation == UC_ASSIGN ? u.rcmdDev : -1);
                } else if (done) {
                    remoteCommandDevices.remove(key);
                }
                if (done) {
                    config.touch("hur:jnlg", "hur");
                }
                details.add(detail(done, u.jnlg));
            }
        }
        return summary(details);
    }

    /** Complete SIMs (Universal Replicator): the UR SIMs not yet completed are completed; none left is refused. */
    private Object completeSims(DeviceConfig config) throws RmiException {
        synchronized (config) {
            if (urSims == 0) {
                throw Reads.invalid("no Universal Replicator SIM to complete");
            }
            urSims = 0;
            config.touch("hur");
        }
        return summary(0, 0);
    }

    // ------------------------------------------------------------------ quorum disks

    /**
     * Edit Quorum Disks ({QuorumDisks: [{Id, Ldev: {Id}, ReadResponseGuaranteedTime}]}): each names a registered
     * quorum disk (by its volume, unless quorum-less) and sets its read response guaranteed time (seconds, 0 or more).
     */
    private void updateQuorumDisks(DeviceConfig config, SanRequest q, SanResponse r)
            throws SanDataException, KeyValueServer.Refusal {
        SanList asked = q.getList("QuorumDisks");
        List<Object[]> changes = new ArrayList<Object[]>();
        for (SanObject a : asked == null ? new ArrayList<SanObject>() : asked) {
            DeviceConfig.Quorum quorum = config.quorums.get(a.getInt("Id"));
            SanObject ldev = a.getObj("Ldev");
            int[] id = ldev == null ? null : ldev.getIntArray("Id");
            int time = a.getInt("ReadResponseGuaranteedTime");
            if (quorum == null || time < 0 || (!quorum.quorumLess
                    && (id == null || id.length < 3 || quorum.ldevId != KeyValueServer.ldevId(id)))) {
                throw new KeyValueServer.Refusal(KeyValueServer.ERR_REJECTED, "quorum disk " + a.getInt("Id")
                        + (quorum == null ? " is not registered" : ": " + (time < 0 ? "time " + time : "volume " + Arrays.toString(id))));
            }
            changes.add(new Object[] { quorum, time });
        }
        SanList answer = r.newList("QuorumDisks");
        for (Object[] c : changes) {
            ((DeviceConfig.Quorum) c[0]).readResponseTime = (Integer) c[1];
            KeyValueIscsi.elementError(answer.addObj(), 0);
        }
        config.touch("quorum");
    }
}
