/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.arg.monitor.HIHsmSetMigrationInfoEx;
import lanvivan.serverux.data.HIHsmErrorInfo;
import lanvivan.serverux.data.MonSetMonitoringSwitchLDKC;
import lanvivan.serverux.data.RmiException;
import lanvivan.serverux.dataimpl.HUR1DataVol;
import lanvivan.serverux.dataimpl.HURchange1JNLGrpOption;
import lanvivan.serverux.dataimpl.HURchangeJNLGrpsOption;
import lanvivan.serverux.dataimpl.HURcreate1Pair;
import lanvivan.serverux.dataimpl.HURcreatePairs;
import lanvivan.serverux.dataimpl.HURerrorDetail;
import lanvivan.serverux.dataimpl.HURerrorSummary;
import lanvivan.serverux.dataimpl.HURresyncPairs;
import lanvivan.serverux.dataimpl.HURset1JNLVol;
import lanvivan.serverux.dataimpl.HURsetJNLVols;
import lanvivan.serverux.dataimpl.HURsuspendPairs;
import lanvivan.serverux.dataimpl.MRCFErrorDetail;
import lanvivan.serverux.dataimpl.MRCFErrorInf;
import lanvivan.serverux.dataimpl.RCErrorDetail;
import lanvivan.serverux.dataimpl.RCErrorInf;
import lanvivan.serverux.dataimpl.RJiHASetQuorumDisk_OUT;
import lanvivan.serverux.dataimpl.RJiHAsetCreatePair_OUT;
import lanvivan.serverux.dataimpl.RMCP1PathtoRCU;
import lanvivan.serverux.dataimpl.RMCPAdd1Pair;
import lanvivan.serverux.dataimpl.RMCPAddPair;
import lanvivan.serverux.dataimpl.RMCPAddRCU;
import lanvivan.serverux.dataimpl.RMCPChangeRCUOption;
import lanvivan.serverux.dataimpl.RMCPConnections;
import lanvivan.serverux.dataimpl.RMCPDeleteRCU;
import lanvivan.serverux.dataimpl.RMCPResumePair;
import lanvivan.serverux.dataimpl.RMCPSupendPair;

/**
 * The settings of copy pairs, remote connections, quorum disks, external volumes and volume migration
 * ({@code setCmnData}): each changes the configuration and stamps what it changed.
 */
final class CopyWrites {

    private final DeviceConfig config;

    CopyWrites(DeviceConfig config) {
        this.config = config;
    }

    /** Adds the settings to the write table of {@link Writes}. */
    void register(Map<String, Writes.Write> writes) {
        writes.put("MRCFsetDelPairMain", this::deleteLocalPairs);
        writes.put("MRCFsetCrtPairMain", in -> setLocalPairs(in, "createPair"));
        writes.put("MRCFsetSptPairMain", in -> setLocalPairs(in, "splitPair"));
        writes.put("MRCFsetResPairMain", in -> setLocalPairs(in, "resyncPair"));
        writes.put("MRCFsetSusPairMain", in -> setLocalPairs(in, "suspendPair"));
        writes.put("RMCPConnections", this::setConnections);
        writes.put("RMCPAddPair", this::addRemotePairs);
        writes.put("RJiHAsetCreatePair_IN", this::addHaPairs);
        writes.put("RMCPSupendPair", in -> setRemotePairs(((RMCPSupendPair) in).Suspend1Pair, true));
        writes.put("RMCPResumePair", in -> setRemotePairs(((RMCPResumePair) in).Resume1Pair, false));
        writes.put("RJiHASetQuorumDisk_IN", this::setQuorums);
        writes.put("HIHsmSetMigrationInfoEx", this::migrateVolumes);
        writes.put("HURsetJNLVols", this::setJournalVolumes);
        writes.put("HURchangeJNLGrpsOption", this::setJournalOptions);
        writes.put("HURcreatePairs", this::addUrPairs);
        writes.put("HURsuspendPairs", in -> setUrPairs(((HURsuspendPairs) in).pairInfo, RC_STATUS_PSUS));
        writes.put("HURresyncPairs", in -> setUrPairs(((HURresyncPairs) in).pairInfo, RC_STATUS_PAIR));
        // the performance monitoring state is answered by MonitorReads, which changes it too
        writes.put("MonSetMonitoringSwitchLDKC", in -> MonitorReads.setMonitoring(config, (MonSetMonitoringSwitchLDKC) in));
        writes.put("SetPPCWWNRegistEntry", in -> MonitorReads.addWwns(config, in));
        writes.put("SetPPCWWNDeleteEntry", in -> MonitorReads.deleteWwns(config, in));
    }

    /**
     * Deletes ShadowImage pairs (Delete Pairs): each entry names a pair by its S-VOL and P-VOL. Each answers its
     * error code (0 when deleted); a pair not held answers an error and the others are deleted.
     */
    private Object deleteLocalPairs(Object in) throws RmiException {
        Object[] pairs = (Object[]) Rec.get(in, "deletePair");
        List<MRCFErrorDetail> details = new ArrayList<MRCFErrorDetail>();
        int failed = 0;
        synchronized (config) {
            for (Object d : pairs == null ? new Object[0] : pairs) {
                int svol = Rec.getInt(d, "svolCu") * DeviceConfig.LDEV_PER_CU + Rec.getInt(d, "svolLdev");
                int pvol = Rec.getInt(d, "pvolCu") * DeviceConfig.LDEV_PER_CU + Rec.getInt(d, "pvolLdev");
                DeviceConfig.LocalPair p = config.localPairs.get(svol);
                int error = 0;
                if (p == null || p.pvol != pvol) {
                    error = Reads.ERR_INVALID;
                    failed++;
                } else {
                    config.localPairs.remove(svol);
                    touchPair("si", svol, pvol);
                }
                details.add(Rec.make(MRCFErrorDetail.class, "errCode", error, "svolCu", svol / DeviceConfig.LDEV_PER_CU,
                        "svolLdev", svol % DeviceConfig.LDEV_PER_CU, "pvolCu", pvol / DeviceConfig.LDEV_PER_CU,
                        "pvolLdev", pvol % DeviceConfig.LDEV_PER_CU));
            }
        }
        return Rec.make(MRCFErrorInf.class, "errorDetail", Rec.array(MRCFErrorDetail.class, details), "rslt",
                failed == 0 ? 0 : Reads.ERR_INVALID);
    }

    /**
     * Creates, splits, resyncs or suspends ShadowImage pairs (Create Pairs, Split Pairs, Resync Pairs, Suspend Pairs):
     * each entry names a pair by its S-VOL and P-VOL. A created pair (two held LDEVs of equal emulation type and
     * capacity, neither in a pair nor a quorum disk, the mirror unit free on the P-VOL) is copied at once (PAIR) at the
     * copy pace the request sends; a pair in PAIR is split (PSUS), a split or suspended pair resynced (PAIR), a pair
     * not yet suspended suspended (PSUE). Each answers its error code (0 when done); a pair that can't answers an error
     * and the others are done. A Thin Image virtual volume is refused as either volume of a new pair.
     */
    private Object setLocalPairs(Object in, String list) throws RmiException {
        Object[] pairs = (Object[]) Rec.get(in, list);
        List<MRCFErrorDetail> details = new ArrayList<MRCFErrorDetail>();
        int failed = 0;
        synchronized (config) {
            for (Object d : pairs == null ? new Object[0] : pairs) {
                int svol = Rec.getInt(d, "svolCu") * DeviceConfig.LDEV_PER_CU + Rec.getInt(d, "svolLdev");
                int pvol = Rec.getInt(d, "pvolCu") * DeviceConfig.LDEV_PER_CU + Rec.getInt(d, "pvolLdev");
                DeviceConfig.LocalPair p = config.localPairs.get(svol);
                int psus = DeviceConfig.PAIR_STATUS_CODES.get("PSUS");
                int psue = DeviceConfig.PAIR_STATUS_CODES.get("PSUE");
                int to = -1;
                if ("createPair".equals(list)) {
                    p = createLocalPair(svol, pvol, Rec.getInt(d, "mu"));
                    to = p == null ? -1 : DeviceConfig.PAIR_STATUS_PAIR;
                    if (p != null) {
                        p.copyPace = Rec.getInt(in, "copyPace");
                    }
                } else if (p == null || p.pvol != pvol) {
                    to = -1;
                } else if ("splitPair".equals(list)) {
                    to = p.status == DeviceConfig.PAIR_STATUS_PAIR ? psus : -1;
                } else if ("resyncPair".equals(list)) {
                    to = p.status == psus || p.status == psue ? DeviceConfig.PAIR_STATUS_PAIR : -1;
                } else {
                    to = p.status != psue ? psue : -1;
                }
                if (to < 0) {
                    failed++;
                } else {
                    p.status = to;
                    touchPair("si", svol, pvol);
                }
                details.add(Rec.make(MRCFErrorDetail.class, "errCode", to < 0 ? Reads.ERR_INVALID : 0, "svolCu",
                        svol / DeviceConfig.LDEV_PER_CU, "svolLdev", svol % DeviceConfig.LDEV_PER_CU, "pvolCu",
                        pvol / DeviceConfig.LDEV_PER_CU, "pvolLdev", pvol % DeviceConfig.LDEV_PER_CU));
            }
        }
        return Rec.make(MRCFErrorInf.class, "errorDetail", Rec.array(MRCFErrorDetail.class, details), "rslt",
                failed == 0 ? 0 : Reads.ERR_INVALID);
    }

    private DeviceConfig.LocalPair createLocalPair(int svol, int pvol, int mu) {
        DeviceConfig.Ldev s = config.ldevs.get(svol);
        DeviceConfig.Ldev p = config.ldevs.get(pvol);
        if (!migratable(s) || p == null || p.poolVolume || config.localPairs.containsKey(pvol) || s == p
                || s.blocks != p.blocks || !s.emulation.equals(p.emulation) || config.volumeSettings.isTiVolume(s)
                || config.volumeSettings.isTiVolume(p)) {
            return null;
        }
        for (DeviceConfig.LocalPair each : config.localPairs.values()) {
            if (each.pvol == pvol && each.mu == mu) {
                return null;
            }
        }
        DeviceConfig.LocalPair lp = new DeviceConfig.LocalPair();
        lp.svol = svol;
        lp.pvol = pvol;
        lp.mu = mu;
        config.localPairs.put(svol, lp);
        return lp;
    }

    /** Stamps the pairs of a kind ("si", "rmcp", "ha") of the volumes' CUs, and the volumes. */
    private void touchPair(String kind, int... ldevIds) {
        for (int id : ldevIds) {
            config.touch(kind + ":pairs", kind + ":" + id / DeviceConfig.LDEV_PER_CU, Versions.ldev(id));
        }
    }

    // ------------------------------------------------------------------ remote connections

    /** A remote connection: to a remote storage system's CU (cuFree 0) or to the system by path group (RCU id). */
    static final class RemoteConnection {
        int cuFree;
        /** cuFree 0: the local CU and the remote CU with its SSIDs */
        int cu;
        int remoteCu;
        int[] ssids = new int[0];
        /** cuFree 1: the path group id */
        int rcuId;
        String serial = "";
        int model;
        /** paths: local port and remote port number */
        final List<int[]> paths = new ArrayList<int[]>();
        /** the TrueCopy pairs over the connection */
        final List<RemotePair> pairs = new ArrayList<RemotePair>();
        /** the global-active device pairs over the connection (with their quorum ID) */
        final List<RemotePair> haPairs = new ArrayList<RemotePair>();
        /** the Universal Replicator pairs over the connection (with their journals and mirror) */
        final List<RemotePair> urPairs = new ArrayList<RemotePair>();
        int minPaths = 1;
        int rioMihTime = 15;
        int roundTripTime = 1;
        int freezeOption;
        String registerTime = "";
        String updateTime = "";

        boolean names(int cuFree, int cu, int rcuId, String serial, int model) {
            return this.cuFree == cuFree && this.serial.equals(serial) && this.model == model
                    && (cuFree == 0 ? this.cu == cu : this.rcuId == rcuId);
        }
    }

    /** Kinds of {@code RMCPConnections}: 1 add connections, 2 change their options, 3 delete them, 4 add paths, 5 delete paths. */
    static final int CONN_ADD = 1;
    static final int CONN_CHANGE_OPTION = 2;
    static final int CONN_DELETE = 3;
    static final int CONN_ADD_PATH = 4;
    static final int CONN_DELETE_PATH = 5;

    /** Most paths of a remote connection. */
    static final int CONN_PATH_MAX = 8;

    /**
     * Remote connections (Add Remote Connection, Remove Remote Connections, Add/Remove Remote Paths): each set names a
     * connection by its remote storage system (serial number, model) and its local CU or path group. Each set answers
     * its error code (0 when done): a connection added twice, a connection or path not held, or more paths than a
     * connection takes answer an error and change nothing.
     */
    private Object setConnections(Object in) throws RmiException {
        RMCPConnections c = (RMCPConnections) in;
        List<RCErrorDetail> details = new ArrayList<RCErrorDetail>();
        int failed = 0;
        synchronized (config) {
            for (Object set : c.contents == null ? new ArrayList<Object>() : c.contents) {
                int error = c.kind == CONN_ADD ? addConnection((RMCPAddRCU) set)
                        : c.kind == CONN_CHANGE_OPTION ? changeOption((RMCPChangeRCUOption) set)
                        : c.kind == CONN_DELETE ? deleteConnection((RMCPDeleteRCU) set)
                        : c.kind == CONN_ADD_PATH || c.kind == CONN_DELETE_PATH ? setPaths(c.kind, set) : Reads.ERR_UNSUPPORTED;
                if (error != 0) {
                    failed++;
                }
                RCErrorDetail d = new RCErrorDetail();
                d.ErrCode = error;
                details.add(d);
            }
            if (failed < details.size()) {
                config.touch("rmcp:mrcu");
            }
        }
        return errorInf(details, failed);
    }

    /** The remote copy settings' answer: an error detail per order, and the overall result. */
    static RCErrorInf errorInf(List<RCErrorDetail> details, int failed) {
        RCErrorInf out = new RCErrorInf();
        out.ErrorPart = ERROR_PART;
        out.NumofOrder = details.size();
        out.tDetail = details.toArray(new RCErrorDetail[0]);
        Rec.put(out, "rslt", failed == 0 ? 0 : Reads.ERR_INVALID);
        return out;
    }

    /** Error part of the remote copy settings' answers (function 210, module 22). */
    static final int ERROR_PART = 21022;

    private RemoteConnection connection(int cuFree, int cu, int rcuId, String serial, int model) {
        for (RemoteConnection r : config.remoteConnections) {
            if (r.names(cuFree, cu, rcuId, serial, model)) {
                return r;
            }
        }
        return null;
    }

    private int addConnection(RMCPAddRCU a) {
        if (a.SN == null || a.SN.isEmpty() || a.NumofPath < 1 || a.NumofPath > CONN_PATH_MAX
                || connection(a.CUFree == 0 ? 0 : 1, a.CUNo, a.RCUID, a.SN, a.ControllerID) != null) {
            return Reads.ERR_INVALID;
        }
        RemoteConnection r = new RemoteConnection();
        r.cuFree = a.CUFree == 0 ? 0 : 1;
        r.cu = a.CUNo;
        r.rcuId = a.RCUID;
        r.serial = a.SN;
        r.model = a.ControllerID;
        if (r.cuFree == 0) {
            r.remoteCu = a.PathInfo[0].RCUPortNo & 0xFF;
            r.ssids = Arrays.copyOf(a.SSID, a.NumofSSID);
        }
        for (int i = 0; i < a.NumofPath; i++) {
            r.paths.add(new int[] { a.PathInfo[i].MCUPortNo, a.PathInfo[i].RCUPortNo >> 8 });
        }
        if (a.RCUOption != null) {
            r.minPaths = a.RCUOption.NumofMimPath;
            r.rioMihTime = a.RCUOption.RIOMIHTime;
            r.roundTripTime = a.RCUOption.RtTime;
            r.freezeOption = a.RCUOption.FreezeOption;
        }
        r.registerTime = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(new Date());
        r.updateTime = r.registerTime;
        config.remoteConnections.add(r);
        return 0;
    }

    /** Edit Remote Connection Options: the connection's minimum paths, RIO MIH time, round trip time and freeze option. */
    private int changeOption(RMCPChangeRCUOption o) {
        RemoteConnection r = connection(o.CUFree == 0 ? 0 : 1, o.CUNo, o.RCUID, o.SN, o.ControllerID);
        if (r == null || o.RCUOption == null || o.RCUOption.NumofMimPath < 1 || o.RCUOption.NumofMimPath > CONN_PATH_MAX) {
            return Reads.ERR_INVALID;
        }
        r.minPaths = o.RCUOption.NumofMimPath;
        r.rioMihTime = o.RCUOption.RIOMIHTime;
        r.roundTripTime = o.RCUOption.RtTime;
        r.freezeOption = o.RCUOption.FreezeOption;
        r.updateTime = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(new Date());
        return 0;
    }

    private int deleteConnection(RMCPDeleteRCU d) {
        RemoteConnection r = connection(d.CUFree == 0 ? 0 : 1, d.CUNo, d.RCUID, d.SN, d.ControllerID);
        if (r == null || !r.pairs.isEmpty() || !r.haPairs.isEmpty()) {
            return Reads.ERR_INVALID;
        }
        for (DeviceConfig.Quorum q : config.quorums.values()) {
            if (q.remoteSerial.equals(r.serial) && q.remoteModel == r.model) {
                return Reads.ERR_INVALID;
            }
        }
        config.remoteConnections.remove(r);
        return 0;
    }

    /** Adds or deletes paths of a connection ({@code RMCPAddPath} / {@code RMCPDeletePath}). */
    private int setPaths(int kind, Object set) {
        int cuFree = Rec.getInt(set, "CUFree") == 0 ? 0 : 1;
        RemoteConnection r = connection(cuFree, Rec.getInt(set, "CUNo"), Rec.getInt(set, "RCUID"),
                String.valueOf(Rec.get(set, "SN")), Rec.getInt(set, "ControllerID"));
        RMCP1PathtoRCU[] given = (RMCP1PathtoRCU[]) Rec.get(set, "PathInfo");
        int n = Rec.getInt(set, "NumofPath");
        if (r == null || given == null || n < 1 || n > given.length) {
            return Reads.ERR_INVALID;
        }
        List<int[]> paths = new ArrayList<int[]>(r.paths);
        for (int i = 0; i < n; i++) {
            int local = given[i].MCUPortNo;
            int remote = given[i].RCUPortNo >> 8;
            int[] held = null;
            for (int[] p : paths) {
                if (p[0] == local && p[1] == remote) {
                    held = p;
                }
            }
            if ((kind == CONN_ADD_PATH) == (held != null)) {
                return Reads.ERR_INVALID;
            }
            if (held != null) {
                paths.remove(held);
            } else {
                paths.add(new int[] { local, remote });
            }
        }
        if (paths.isEmpty() || paths.size() > CONN_PATH_MAX) {
            return Reads.ERR_INVALID;
        }
        r.paths.clear();
        r.paths.addAll(paths);
        r.updateTime = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(new Date());
        return 0;
    }

    // ------------------------------------------------------------------ TrueCopy pairs

    /** Status codes of the remote copy pairs: paired, split by the user, suspended by an error. */
    static final int RC_STATUS_PAIR = 2;
    static final int RC_STATUS_PSUS = 3;
    static final int RC_STATUS_PSUE = 4;

    /** A TrueCopy pair: the local P-VOL and the remote storage system's S-VOL (by its LU), over a remote connection. */
    static final class RemotePair {
        int ldev;
        short port;
        short group;
        int lun;
        int status = RC_STATUS_PAIR;
        int priority;
        int tracks;
        int behavior;
        int quorumId = -1;
        /** Universal Replicator: the local (master) and remote journal and the mirror ID */
        int mJnl = -1;
        int rJnl = -1;
        int mirror;
        String createTime = "";
    }

    /** The remote connection of a local volume's TrueCopy or global-active device pair, or null. */
    RemoteConnection remoteConnectionOf(int ldev) {
        for (RemoteConnection r : config.remoteConnections) {
            for (RemotePair p : r.pairs) {
                if (p.ldev == ldev) {
                    return r;
                }
            }
            for (RemotePair p : r.haPairs) {
                if (p.ldev == ldev) {
                    return r;
                }
            }
        }
        return null;
    }

    /**
     * Creates TrueCopy pairs (Create TC Pairs): each names its local P-VOL (an LDEV in no other TrueCopy pair, no quorum
     * disk, no pool volume; a ShadowImage volume may be one), the remote connection (remote storage system and path group or CU) and the S-VOL's LU on the
     * remote system, which no other pair of the connection uses. The stand-in copies at once (PAIR). Each answers its
     * error code (0 when created).
     */
    private Object addRemotePairs(Object in) throws RmiException {
        RMCPAddPair a = (RMCPAddPair) in;
        List<RCErrorDetail> details = new ArrayList<RCErrorDetail>();
        int failed = 0;
        synchronized (config) {
            for (RMCPAdd1Pair p : a.Add1Pair == null ? new RMCPAdd1Pair[0] : a.Add1Pair) {
                int ldev = p.CUNo * DeviceConfig.LDEV_PER_CU + p.LDEVNo;
                RemoteConnection r = connection(p.CUFree == 0 ? 0 : 1, p.CUNo, p.RCUID, p.SN, p.ControllerID);
                boolean used = p.SLU == null;
                for (RemotePair q : r == null || used ? new ArrayList<RemotePair>() : r.pairs) {
                    used |= q.port == p.SLU.PortNo && q.group == p.SLU.GroupNo && q.lun == p.SLU.LUN;
                }
                DeviceConfig.Ldev l = config.ldevs.get(ldev);
                for (DeviceConfig.Quorum q : config.quorums.values()) {
                    used |= q.ldevId == ldev;
                }
                int error = r == null || used || l == null || l.poolVolume || remoteConnectionOf(ldev) != null ? Reads.ERR_INVALID : 0;
                if (error == 0) {
                    RemotePair rp = new RemotePair();
                    rp.ldev = ldev;
                    rp.port = p.SLU.PortNo;
                    rp.group = p.SLU.GroupNo;
                    rp.lun = p.SLU.LUN;
                    rp.priority = p.Priority;
                    rp.tracks = p.Tracks;
                    rp.behavior = p.PairOption == null ? 0 : p.PairOption.Behavior;
                    rp.createTime = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
                    r.pairs.add(rp);
                    touchPair("rmcp", ldev);
                } else {
                    failed++;
                }
                RCErrorDetail d = new RCErrorDetail();
                d.ErrCode = error;
                details.add(d);
            }
        }
        return errorInf(details, failed);
    }

    /**
     * Creates global-active device pairs (Create GAD Pairs): each names its local P-VOL (by LU and LDEV: an LDEV in no
     * other remote pair, no quorum disk, no pool volume), the remote storage system and the path group of its remote
     * connection, the S-VOL's LU on the remote system (no other pair of the connection uses it) and a quorum disk
     * registered for that remote system. The stand-in copies at once (PAIR). Each answers its error code (0 when
     * created).
     */
    private Object addHaPairs(Object in) throws RmiException {
        Object[] params = (Object[]) Rec.get(Rec.get(in, "pairParam"), "pairParam");
        List<RCErrorDetail> details = new ArrayList<RCErrorDetail>();
        int failed = 0;
        synchronized (config) {
            for (Object p : params == null ? new Object[0] : params) {
                Object plu = Rec.get(p, "LU_P");
                Object slu = Rec.get(p, "LU_S");
                int ldev = Rec.getInt(plu, "CU") * DeviceConfig.LDEV_PER_CU + Rec.getInt(plu, "LDEV");
                String serial = String.valueOf(Rec.get(p, "SN_S"));
                int model = Rec.getInt(p, "model_S");
                RemoteConnection r = connection(1, 0, Rec.getInt(p, "pathGrp"), serial, model);
                DeviceConfig.Quorum quorum = config.quorums.get(Rec.getInt(p, "quorumID"));
                boolean used = slu == null || quorum == null || !quorum.remoteSerial.equals(serial) || quorum.remoteModel != model;
                for (RemotePair q : r == null || used ? new ArrayList<RemotePair>() : r.haPairs) {
                    used |= q.port == Rec.getInt(slu, "port") && q.group == Rec.getInt(slu, "hostGroup") && q.lun == Rec.getInt(slu, "LUN");
                }
                for (DeviceConfig.Quorum q : config.quorums.values()) {
                    used |= q.ldevId == ldev;
                }
                DeviceConfig.Ldev l = config.ldevs.get(ldev);
                int error = r == null || used || l == null || l.poolVolume || remoteConnectionOf(ldev) != null ? Reads.ERR_INVALID : 0;
                if (error == 0) {
                    RemotePair rp = new RemotePair();
                    rp.ldev = ldev;
                    rp.port = (short) Rec.getInt(slu, "port");
                    rp.group = (short) Rec.getInt(slu, "hostGroup");
                    rp.lun = Rec.getInt(slu, "LUN");
                    rp.priority = Rec.getInt(p, "copyPace");
                    rp.quorumId = quorum.id;
                    rp.createTime = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(new Date());
                    r.haPairs.add(rp);
                    touchPair("ha", ldev);
                } else {
                    failed++;
                }
                RCErrorDetail d = new RCErrorDetail();
                d.ErrCode = error;
                details.add(d);
            }
        }
        return Rec.make(RJiHAsetCreatePair_OUT.class, "dataObject", errorInf(details, failed));
    }

    /**
     * Splits (a pair in PAIR goes to PSUS) or resyncs (a split or suspended pair goes back to PAIR, copied at once)
     * TrueCopy pairs, each named by its local volume. Each answers its error code (0 when done).
     */
    private Object setRemotePairs(Object[] pairs, boolean split) throws RmiException {
        List<RCErrorDetail> details = new ArrayList<RCErrorDetail>();
        int failed = 0;
        synchronized (config) {
            for (Object p : pairs == null ? new Object[0] : pairs) {
                int ldev = Rec.getInt(p, "CUNo") * DeviceConfig.LDEV_PER_CU + Rec.getInt(p, "LDEVNo");
                RemoteConnection r = remoteConnectionOf(ldev);
                RemotePair rp = null;
                for (RemotePair q : r == null ? new ArrayList<RemotePair>() : r.pairs) {
                    rp = q.ldev == ldev ? q : rp;
                }
                int error = Reads.ERR_INVALID;
                if (rp != null && (split ? rp.status == RC_STATUS_PAIR : rp.status == RC_STATUS_PSUS || rp.status == RC_STATUS_PSUE)) {
                    rp.status = split ? RC_STATUS_PSUS : RC_STATUS_PAIR;
                    touchPair("rmcp", ldev);
                    error = 0;
                } else {
                    failed++;
                }
                RCErrorDetail d = new RCErrorDetail();
                d.ErrCode = error;
                details.add(d);
            }
        }
        return errorInf(details, failed);
    }

    // ------------------------------------------------------------------ quorum disks

    /** Operations of {@code RMCPsetAllLockVols}: register quorum disks, remove them. */
    static final int QUORUM_SET = 0x10000000;
    static final int QUORUM_REMOVE = 0x20000000;

    /**
     * Quorum disks (Add Quorum Disks, Remove Quorum Disks): each entry names a quorum ID, and to register, its
     * volume (an LDEV not in a pair, not yet a quorum disk) or none (quorum-less) and the remote storage system,
     * which must have a remote connection. Each entry answers its error code (0 when done).
     */
    private Object setQuorums(Object in) throws RmiException {
        Object all = Rec.get(in, "pairParam");
        int op = Rec.getInt(all, "operation");
        Object[] entries = (Object[]) Rec.get(all, "pairParam");
        List<RCErrorDetail> details = new ArrayList<RCErrorDetail>();
        int failed = 0;
        synchronized (config) {
            for (Object e : entries == null ? new Object[0] : entries) {
                int id = Rec.getInt(e, "ID");
                int error = 0;
                if (id < 0 || id >= DeviceConfig.QUORUM_MAX || (op != QUORUM_SET && op != QUORUM_REMOVE)) {
                    error = Reads.ERR_INVALID;
                } else if (op == QUORUM_REMOVE) {
                    error = config.quorums.remove(id) == null ? Reads.ERR_INVALID : 0;
                } else {
                    error = registerQuorum(id, e);
                }
                if (error != 0) {
                    failed++;
                }
                RCErrorDetail d = new RCErrorDetail();
                d.ErrCode = error;
                details.add(d);
            }
            if (failed < details.size()) {
                config.touch("quorum");
            }
        }
        return Rec.make(RJiHASetQuorumDisk_OUT.class, "dataObject", errorInf(details, failed));
    }

    private int registerQuorum(int id, Object e) {
        String serial = String.valueOf(Rec.get(e, "pairSN"));
        int model = Rec.getInt(e, "pairModel");
        boolean less = Rec.getInt(e, "quorumLessFlag") == 1;
        int ldev = Rec.getInt(e, "LDEV");
        boolean connected = false;
        for (RemoteConnection r : config.remoteConnections) {
            connected |= r.serial.equals(serial) && r.model == model;
        }
        if (config.quorums.containsKey(id) || !connected || (!less && !config.ldevs.containsKey(ldev))
                || (!less && (config.localPairs.containsKey(ldev) || isPvol(ldev)))) {
            return Reads.ERR_INVALID;
        }
        for (DeviceConfig.Quorum q : config.quorums.values()) {
            if (!less && q.ldevId == ldev) {
                return Reads.ERR_INVALID;
            }
        }
        DeviceConfig.Quorum q = new DeviceConfig.Quorum();
        q.id = id;
        q.quorumLess = less;
        q.ldevId = less ? -1 : ldev;
        q.remoteSerial = serial;
        q.remoteModel = model;
        config.quorums.put(id, q);
        if (!less) {
            config.touch(Versions.ldev(ldev));
        }
        return 0;
    }

    private boolean isPvol(int ldev) {
        for (DeviceConfig.LocalPair p : config.localPairs.values()) {
            if (p.pvol == ldev) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ journals

    /**
     * Registers journal volumes (Create Journals, operation 0): each entry names a journal ID and an LDEV, which
     * joins the journal (made if new). An LDEV that is not an OPEN-V volume free of LU paths, pairs and journals
     * answers an error and changes nothing. Answers an error summary, one detail per entry (error code 0 when done).
     */
    private Object setJournalVolumes(Object in) throws RmiException {
        HURsetJNLVols set = (HURsetJNLVols) in;
        List<HURerrorDetail> details = new ArrayList<HURerrorDetail>();
        synchronized (config) {
            for (HURset1JNLVol v : set.getJnlVol()) {
                int ldev = v.getCuldev();
                DeviceConfig.Ldev l = config.ldevs.get(ldev);
                boolean free = set.getOperation() == 0 && migratable(l) && "OPEN-V".equals(l.emulation) && config.luPathsOf(ldev).isEmpty();
                for (DeviceConfig.Journal j : config.journals.values()) {
                    free &= !j.vols.contains(ldev);
                }
                HURerrorDetail d = new HURerrorDetail();
                d.setJnlGrp(v.getJnlGroup());
                d.setJnlVol(ldev);
                if (free) {
                    DeviceConfig.Journal j = config.journals.computeIfAbsent(v.getJnlGroup(), id -> new DeviceConfig.Journal());
                    j.id = v.getJnlGroup();
                    j.vols.add(ldev);
                    j.timerKind = v.getTimerKind();
                    config.touch("hur:jnlg", "hur", Versions.ldev(ldev), Versions.ALL_LDEV);
                } else {
                    d.ErrCode = Reads.ERR_INVALID;
                }
                details.add(d);
            }
        }
        HURerrorSummary out = new HURerrorSummary();
        out.setErrorDetail(details);
        return out;
    }

    /** Sets journals' options (timer kind, data overflow watch); a journal not held answers an error. */
    private Object setJournalOptions(Object in) throws RmiException {
        List<HURerrorDetail> details = new ArrayList<HURerrorDetail>();
        synchronized (config) {
            for (HURchange1JNLGrpOption o : ((HURchangeJNLGrpsOption) in).getJnlOptions()) {
                DeviceConfig.Journal j = config.journals.get(o.getJnlg());
                HURerrorDetail d = new HURerrorDetail();
                d.setJnlGrp(o.getJnlg());
                if (j == null) {
                    d.ErrCode = Reads.ERR_INVALID;
                } else {
                    j.timerKind = o.getTimerKind();
                    j.dataOverflowWatch = o.getDataOverflowWatch();
                    config.touch("hur:jnlg", "hur");
                }
                details.add(d);
            }
        }
        HURerrorSummary out = new HURerrorSummary();
        out.setErrorDetail(details);
        return out;
    }

    /**
     * Creates Universal Replicator pairs (Create UR Pairs): each names its local P-VOL (by LDEV and LU: an LDEV in no
     * other UR pair of the connection, no quorum disk, no pool volume, no journal volume; a ShadowImage or TrueCopy
     * volume may be one), the remote storage system and path group
     * of its remote connection, a local journal the stand-in holds (the master journal), the remote journal and the
     * mirror, and the S-VOL's LU on the remote system (no other UR pair of the connection uses it). The stand-in copies
     * at once (PAIR). Answers an error summary, one detail per pair (error code 0 when created).
     */
    private Object addUrPairs(Object in) throws RmiException {
        List<HURerrorDetail> details = new ArrayList<HURerrorDetail>();
        synchronized (config) {
            for (HURcreate1Pair p : ((HURcreatePairs) in).pairInfo) {
                int ldev = p.pvol.culdev;
                RemoteConnection r = connection(1, 0, p.pathID, p.rcuSN, p.modelID);
                DeviceConfig.Journal jnl = config.journals.get(p.mJnlGrp);
                DeviceConfig.Ldev l = config.ldevs.get(ldev);
                boolean used = r == null || jnl == null || l == null || l.poolVolume;
                for (DeviceConfig.Quorum q : config.quorums.values()) {
                    used |= q.ldevId == ldev;
                }
                for (RemotePair q : used ? new ArrayList<RemotePair>() : r.urPairs) {
                    used |= q.ldev == ldev || (q.port == p.svol.port && q.group == p.svol.hostGroup && q.lun == p.svol.lun);
                }
                for (DeviceConfig.Journal j : config.journals.values()) {
                    used |= j.vols.contains(ldev);
                }
                HURerrorDetail d = new HURerrorDetail();
                d.setJnlGrp(p.mJnlGrp);
                if (used) {
                    d.ErrCode = Reads.ERR_INVALID;
                } else {
                    RemotePair rp = new RemotePair();
                    rp.ldev = ldev;
                    rp.port = (short) p.svol.port;
                    rp.group = (short) p.svol.hostGroup;
                    rp.lun = p.svol.lun;
                    rp.priority = p.priority;
                    rp.mJnl = p.mJnlGrp;
                    rp.rJnl = p.rJnlGrp;
                    rp.mirror = p.mirrorID;
                    rp.createTime = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
                    r.urPairs.add(rp);
                    touchPair("hur", ldev);
                    config.touch("hur", "hur:jnlg");
                }
                details.add(d);
            }
        }
        HURerrorSummary out = new HURerrorSummary();
        out.setErrorDetail(details);
        return out;
    }

    /**
     * Splits (PSUS) or resyncs (PAIR) Universal Replicator pairs (Split / Resync Pairs): each names its local P-VOL, the
     * mirror and the remote storage system. A pair not held answers an error. Answers an error summary, one detail per
     * pair (error code 0 when done).
     */
    private Object setUrPairs(List<?> pairs, int status) throws RmiException {
        List<HURerrorDetail> details = new ArrayList<HURerrorDetail>();
        synchronized (config) {
            for (Object p : pairs) {
                int ldev = ((HUR1DataVol) Rec.get(p, "pvol")).culdev;
                RemotePair found = null;
                for (RemoteConnection r : config.remoteConnections) {
                    for (RemotePair q : r.serial.equals(Rec.get(p, "rcuSN")) && r.model == Rec.getInt(p, "modelID") ? r.urPairs
                            : new ArrayList<RemotePair>()) {
                        found = q.ldev == ldev && q.mirror == Rec.getInt(p, "mirrorID") ? q : found;
                    }
                }
                HURerrorDetail d = new HURerrorDetail();
                if (found == null) {
                    d.ErrCode = Reads.ERR_INVALID;
                } else {
                    found.status = status;
                    touchPair("hur", ldev);
                }
                details.add(d);
            }
        }
        HURerrorSummary out = new HURerrorSummary();
        out.setErrorDetail(details);
        return out;
    }

    // ------------------------------------------------------------------ volume migration

    /** Kind of {@code HIHsmSetMigrationInfoEx} that cancels the migrations (their copy running). */
    static final int CANCEL = 0;
    /** Kind of {@code HIHsmSetMigrationInfoEx} that migrates the volumes. */
    static final int MIGRATE = 1;
    /** Kind of {@code HIHsmSetMigrationInfoEx} that deletes the plans of the pairs (their copy ended). */
    static final int DELETE_PLAN = 10;

    /**
     * Migrates volumes (Migrate Volumes): each pair names a source and a target LDEV of equal emulation type and
     * capacity; the target must be mapped to no host, and neither may be in a copy pair or be a quorum disk or pool
     * volume. The stand-in copies at once: the source's data then lies where the target's was (its parity group or
     * pool) and the target takes the source's former place; the plan reads migrating while the copy runs
     * ({@link CopyReads#MIGRATION_COPY_MILLIS}), then completed. Answers the pairs with an error code each (0 when
     * migrated, in a list as the device answers it); a pair that can't migrate changes nothing.
     * Each migration stays a plan until Delete Migration Plans deletes it ({@link #DELETE_PLAN}), or cancels it while
     * its copy runs ({@link #CANCEL}: the volumes go back to their places); cancelling a plan not migrating is refused.
     */
    private Object migrateVolumes(Object in) throws RmiException {
        HIHsmSetMigrationInfoEx m = (HIHsmSetMigrationInfoEx) in;
        int n = m.getSourceLdkc().length;
        int[] errors = new int[n];
        synchronized (config) {
            for (int i = 0; i < n; i++) {
                DeviceConfig.Ldev src = config.ldevs.get(m.getSourceCu(i) * DeviceConfig.LDEV_PER_CU + m.getSourceLdev(i));
                DeviceConfig.Ldev dst = config.ldevs.get(m.getTargetCu(i) * DeviceConfig.LDEV_PER_CU + m.getTargetLdev(i));
                int kind = Rec.getInt(m, "migrationCancel");
                if (kind == DELETE_PLAN || kind == CANCEL) {
                    // Delete Migration Plans: the plan of the pair leaves the list; a cancelled copy's volumes go back
                    int[] plan = { m.getSourceCu(i) * DeviceConfig.LDEV_PER_CU + m.getSourceLdev(i),
                            m.getTargetCu(i) * DeviceConfig.LDEV_PER_CU + m.getTargetLdev(i) };
                    boolean copying = System.currentTimeMillis() - config.migrationStarts.getOrDefault(plan[0], 0L)
                            < CopyReads.MIGRATION_COPY_MILLIS;
                    if ((kind == CANCEL && !copying) || !config.migrationPlans.removeIf(p -> Arrays.equals(p, plan))) {
                        errors[i] = Reads.ERR_INVALID;
                        continue;
                    }
                    config.migrationStarts.remove(plan[0]);
                    if (kind == CANCEL) {
                        swap(src, dst);
                    }
                    continue;
                }
                if (Rec.getInt(m, "migrationCancel") != MIGRATE || !migratable(src) || !migratable(dst) || src == dst
                        || src.blocks != dst.blocks || !src.emulation.equals(dst.emulation) || !config.luPathsOf(dst.id()).isEmpty()) {
                    errors[i] = Reads.ERR_INVALID;
                    continue;
                }
                config.migrationPlans.add(new int[] { src.id(), dst.id() });
                config.migrationStarts.put(src.id(), System.currentTimeMillis());
                swap(src, dst);
            }
        }
        m.setErrorInfo(new HIHsmErrorInfo(errors));
        ArrayList<Object> out = new ArrayList<Object>();
        out.add(m);
        return out;
    }

    /** The two LDEVs swap their places (parity group or pool). */
    private void swap(DeviceConfig.Ldev src, DeviceConfig.Ldev dst) {
        String pg = src.pg;
        int pool = src.pool;
        src.pg = dst.pg;
        src.pool = dst.pool;
        dst.pg = pg;
        dst.pool = pool;
        for (DeviceConfig.Ldev l : new DeviceConfig.Ldev[] { src, dst }) {
            config.touch(Versions.ldev(l.id()), Versions.cu(l.cu), Versions.ALL_LDEV, Versions.aou(l.cu));
            if (l.pg != null) {
                config.touch(Versions.pg(l.pg));
            }
            if (l.pool >= 0) {
                config.touch(Versions.pool(l.pool));
            }
        }
        if (pg != null) {
            config.touch(Versions.pg(pg));
        }
    }

    /** An LDEV a migration may move (or a new pair take): held, not a pool volume, in no copy pair, no quorum disk. */
    private boolean migratable(DeviceConfig.Ldev l) {
        if (l == null || l.poolVolume || config.localPairs.containsKey(l.id()) || isPvol(l.id()) || remoteConnectionOf(l.id()) != null) {
            return false;
        }
        for (DeviceConfig.Quorum q : config.quorums.values()) {
            if (q.ldevId == l.id()) {
                return false;
            }
        }
        return true;
    }
}
