/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.data.PairStatus;
import lanvivan.serverux.data.PairStatusCU;
import lanvivan.serverux.data.PairStatusLdev;
import lanvivan.serverux.dataimpl.HIHsmManualPlanProgress2;
import lanvivan.serverux.dataimpl.HIHsmManualPlanProgress2_OUT;
import lanvivan.serverux.dataimpl.HORCGetLockID_Output;
import lanvivan.serverux.dataimpl.HUR1DataVol;
import lanvivan.serverux.dataimpl.HURget1ECTGrp;
import lanvivan.serverux.dataimpl.HURget1PairDetail;
import lanvivan.serverux.dataimpl.HURgetPairDetailParam;
import lanvivan.serverux.dataimpl.HURgetECTGrps;
import lanvivan.serverux.dataimpl.HURgetSystemOption;
import lanvivan.serverux.dataimpl.MRCFctgInf;
import lanvivan.serverux.dataimpl.MRCFgetOptInf;
import lanvivan.serverux.dataimpl.MRCFgetPairInfEx;
import lanvivan.serverux.dataimpl.MRCFgetPairLdev;
import lanvivan.serverux.dataimpl.MRCFgetPairRate;
import lanvivan.serverux.dataimpl.MRCFgetPairRateDetail;
import lanvivan.serverux.dataimpl.MRCFgetPairRate_OUT;
import lanvivan.serverux.dataimpl.MRCFgetPairStatusEx;
import lanvivan.serverux.dataimpl.MRCFgetSnapshotSetName;
import lanvivan.serverux.dataimpl.MRCFgetSnapshotSetName_OUT;
import lanvivan.serverux.dataimpl.MRCFgetTiSnapshotInfo_OUT;
import lanvivan.serverux.dataimpl.MRCFgetTiSnapshotPair;
import lanvivan.serverux.dataimpl.MRCFgetTiSnapshotPairList;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolMu;
import lanvivan.serverux.dataimpl.MrcGetCtgInf_Output;
import lanvivan.serverux.dataimpl.MrcGetOptInf_Output;
import lanvivan.serverux.dataimpl.MrcGetPairInf_Output;
import lanvivan.serverux.dataimpl.RJiHAget1PairSummary;
import lanvivan.serverux.dataimpl.RJiHAgetPair;
import lanvivan.serverux.dataimpl.RJiHAgetPair_OUT;
import lanvivan.serverux.dataimpl.RJiHURget1JNLG;
import lanvivan.serverux.dataimpl.RJiHURget1Mirror;
import lanvivan.serverux.dataimpl.RJiHURget1PairInfo;
import lanvivan.serverux.dataimpl.RJiHURgetJNLGrps;
import lanvivan.serverux.dataimpl.RJiHURgetJNLGrps_OUT;
import lanvivan.serverux.dataimpl.RJiHURgetPairsInfo;
import lanvivan.serverux.dataimpl.RJiHURgetPairsInfo_OUT;
import lanvivan.serverux.dataimpl.RJiLUPathIndex;
import lanvivan.serverux.dataimpl.RMCP1PairOption;
import lanvivan.serverux.dataimpl.RMCPCUOption;
import lanvivan.serverux.dataimpl.RMCPCUofCUOption;
import lanvivan.serverux.dataimpl.RMCPHorcLU;
import lanvivan.serverux.dataimpl.RMCPget1LockID;
import lanvivan.serverux.dataimpl.RMCPget1MCU;
import lanvivan.serverux.dataimpl.RMCPget1PairDetail;
import lanvivan.serverux.dataimpl.RMCPget1PairSummary;
import lanvivan.serverux.dataimpl.RMCPget1PathtoRCU;
import lanvivan.serverux.dataimpl.RMCPget1RCU;
import lanvivan.serverux.dataimpl.RMCPgetAllLockID;
import lanvivan.serverux.dataimpl.RMCPgetMRCU;
import lanvivan.serverux.dataimpl.RMCPgetMRCUofCU;
import lanvivan.serverux.dataimpl.RMCPgetMRCUofFreeCU;
import lanvivan.serverux.dataimpl.RMCPgetPair;
import lanvivan.serverux.dataimpl.RMCPgetRCUOption;

/**
 * Answers about copy pairs (local, remote, journals, high availability). The stand-in's storage system holds the
 * ShadowImage pairs of its configuration (localpair.*), and the pairs, reserve volumes and options the settings make;
 * external storage, its mapped volumes too, is answered by {@link ExternalStorage}.
 */
final class CopyReads extends Reads {

    /** CUs the pair status covers (the CUs of the one LDKC the program reads). */
    static final int PAIR_STATUS_CUS = 255;

    /** Sizes of the option arrays of the system and of each CU (the program sets them so too). */
    static final int SYSTEM_OPTIONS = 6;
    static final int CU_OPTIONS = 7;

    /** Quorum option bit: a quorum disk without a volume. */
    static final int QUORUM_OPTION_LESS = 0x2;

    CopyReads(DeviceConfig config) {
        super(config);
    }

    @Override
    void register(Map<String, Read> reads) {
        reads.put("MrcGetPairInf_Input", in -> Rec.wrap(MrcGetPairInf_Output.class, siPairs(in)));
        reads.put("MRCFgetPairRate_IN", in -> Rec.wrap(MRCFgetPairRate_OUT.class, pairRates(in)));
        reads.put("MrcGetCtgInf_Input", in -> Rec.wrap(MrcGetCtgInf_Output.class, Rec.make(MRCFctgInf.class)));
        reads.put("MrcGetOptInf_Input", in -> Rec.wrap(MrcGetOptInf_Output.class, options(in)));
        reads.put("MRCFgetSnapshotSetName_IN", in -> Rec.wrap(MRCFgetSnapshotSetName_OUT.class, snapshotGroups()));
        reads.put("HORCGetLockID_Input", in -> Rec.wrap(HORCGetLockID_Output.class, lockIds()));
        reads.put("RJiHURgetJNLGrps_IN", in -> Rec.wrap(RJiHURgetJNLGrps_OUT.class, journals()));
        reads.put("RJiHURgetPairsInfo_IN", in -> Rec.wrap(RJiHURgetPairsInfo_OUT.class, urPairs(in)));
        reads.put("RJiHAgetPair_IN", in -> Rec.wrap(RJiHAgetPair_OUT.class, haPairs()));
        reads.put("HIHsmManualPlanProgress2_IN",
                in -> Rec.wrap(HIHsmManualPlanProgress2_OUT.class, migrationPlans()));
        reads.put("MRCFgetTiSnapshotInfo_IN", in -> Rec.wrap(MRCFgetTiSnapshotInfo_OUT.class, snapshots()));
        reads.put("MRCFgetTiPvolMuPairInfo_IN", in -> LocalCopySettingWrites.pvolMuPairs(config, in));
        // the external volumes of each path group (EXDgetMappedExternalVolume_IN) and of each external parity group
        // (EXDgetMappedExternalVolume_Fb4PgSx_IN) are read from ExternalStorage
    }

    /**
     * The ShadowImage pairs of the asked LDEVs (the request's filter): one entry for each asked P-VOL
     * (volume attribute {@link #VOLPOS_SI_PVOL}) with its S-VOLs, and for each asked reserve volume (volume attribute
     * {@link #VOLATRB_RESERVE}, no pairs); other asked volumes are left out.
     */
    MRCFgetPairStatusEx siPairs(Object in) {
        Object asked = Rec.get(Rec.get(Rec.get(in, "SIgetPairParam"), "siFlt"), "LDEVIndex");
        List<MRCFgetPairLdev> out = new ArrayList<MRCFgetPairLdev>();
        synchronized (config) {
            for (int id : asked instanceof int[] ? (int[]) asked : new int[0]) {
                ArrayList<MRCFgetPairInfEx> svols =
                        new ArrayList<MRCFgetPairInfEx>();
                for (DeviceConfig.LocalPair p : config.localPairs.values()) {
                    if (p.pvol == id) {
                        // kind 0: a ShadowImage pair; split group -1: in no consistency group
                        svols.add(Rec.make(MRCFgetPairInfEx.class, "SLDKC", 0,
                                "SCU", p.svol / DeviceConfig.LDEV_PER_CU, "SLDEV", p.svol % DeviceConfig.LDEV_PER_CU,
                                "muNum", p.mu, "pairStatus", p.status, "copyPace", p.copyPace, "splitGrp", -1,
                                "kind", 0));
                    }
                }
                if (!svols.isEmpty()) {
                    out.add(Rec.make(MRCFgetPairLdev.class, "SLDKC", 0, "SCU", id / DeviceConfig.LDEV_PER_CU,
                            "SLDEV", id % DeviceConfig.LDEV_PER_CU, "volAtrb", VOLPOS_SI_PVOL, "alPairInf", svols));
                } else if (config.localCopy.reserved.contains(id)) {
                    out.add(Rec.make(MRCFgetPairLdev.class, "SLDKC", 0, "SCU", id / DeviceConfig.LDEV_PER_CU,
                            "SLDEV", id % DeviceConfig.LDEV_PER_CU, "volAtrb", VOLATRB_RESERVE, "alPairInf", svols));
                }
            }
            return Rec.make(MRCFgetPairStatusEx.class, "pairLdev", Rec.array(MRCFgetPairLdev.class, out),
                    "ISiPairNum", config.localPairs.size());
        }
    }

    /** The local replica options of the asked kind (0 mainframe, 1 open systems): the options held, and the bit map set. */
    MRCFgetOptInf options(Object in) {
        int kind = Rec.getInt(in, "value");
        MRCFgetOptInf out = new MRCFgetOptInf();
        synchronized (config) {
            boolean held = kind >= 0 && kind < LocalCopySettingWrites.OPTION_KINDS;
            out.optFlg = held ? LocalCopySettingWrites.OPTIONS_HELD[kind] : 0;
            out.optMap = held ? config.localCopy.options[kind] : 0;
        }
        return out;
    }

    /** The snapshot groups of the Thin Image pairs: id and name. */
    MRCFgetSnapshotSetName[] snapshotGroups() {
        List<MRCFgetSnapshotSetName> out = new ArrayList<MRCFgetSnapshotSetName>();
        synchronized (config) {
            for (Map.Entry<Integer, String> g : config.localCopy.groups.entrySet()) {
                out.add(Rec.make(MRCFgetSnapshotSetName.class, "SSnapshotSetID", g.getKey(), "strSnapshotSetName", g.getValue()));
            }
        }
        return out.toArray(new MRCFgetSnapshotSetName[0]);
    }

    /** The snapshot groups' Thin Image pairs: by group id (the snapshot ID), the P-VOL and mirror unit of each pair. */
    MRCFgetTiSnapshotPairList snapshots() {
        List<MRCFgetTiSnapshotPair> out = new ArrayList<MRCFgetTiSnapshotPair>();
        synchronized (config) {
            for (int group : config.localCopy.groups.keySet()) {
                List<MRCFgetTiPvolMu> mus = new ArrayList<MRCFgetTiPvolMu>();
                for (LocalCopySettingWrites.SnapshotPair p : config.localCopy.pairs) {
                    if (p.group == group) {
                        RJiLDEVIndex pvol = new RJiLDEVIndex();
                        pvol.setLDEVIndex((short) 0, (short) (p.pvol / DeviceConfig.LDEV_PER_CU), (short) (p.pvol % DeviceConfig.LDEV_PER_CU));
                        mus.add(Rec.make(MRCFgetTiPvolMu.class, "pvol", pvol, "mu", p.mu));
                    }
                }
                out.add(Rec.make(MRCFgetTiSnapshotPair.class, "snapshotID", (long) group, "pvolMu",
                        mus.toArray(new MRCFgetTiPvolMu[0])));
            }
        }
        return Rec.make(MRCFgetTiSnapshotPairList.class, "tiSnapshotPair", out.toArray(new MRCFgetTiSnapshotPair[0]));
    }

    /**
     * The synchronization rates of the asked pairs (the request's details, answered in their order): status,
     * mirror unit and copy pace of the configuration's pair of that S-VOL; a pair in PAIR or split is fully
     * copied (100%), a pair still copying or an S-VOL of no pair 0%.
     */
    MRCFgetPairRate pairRates(Object in) {
        Object asked = Rec.get(Rec.get(in, "MRCFgetPairRate"), "detailInfo");
        MRCFgetPairRateDetail[] details = asked instanceof MRCFgetPairRateDetail[]
                ? (MRCFgetPairRateDetail[]) asked : new MRCFgetPairRateDetail[0];
        synchronized (config) {
            for (MRCFgetPairRateDetail d : details) {
                RJiLDEVIndex s = d == null ? null : d.getSVolIndex();
                DeviceConfig.LocalPair p = s == null ? null
                        : config.localPairs.get(s.getSCU() * DeviceConfig.LDEV_PER_CU + s.getSLDEV());
                if (p != null) {
                    d.setPairStatus((short) p.status);
                    d.setMuNum((short) p.mu);
                    d.setCopyPace((short) p.copyPace);
                    d.setPairRate((short) DeviceConfig.copyRate(p.status));
                }
            }
        }
        return Rec.make(MRCFgetPairRate.class, "detailInfo", details, "pairNum", details.length);
    }

    /** Volume attribute of a ShadowImage reserve volume (as Add Reserve Volumes sets it). */
    static final int VOLATRB_RESERVE = LocalCopySettingWrites.ATRB_RESERVE;
    /** Pair position bits of ShadowImage volumes (open systems) in the pair status and volume attributes. */
    static final int VOLPOS_SI_PVOL = 0x4;
    static final int VOLPOS_SI_SVOL = 0x8;
    /** Pair position bits of a ShadowImage reserve volume, of a Thin Image P-VOL (root volume) and S-VOL. */
    static final int VOLPOS_SI_RESERVE = 0x10;
    static final int VOLPOS_TI_PVOL = 0x400000;
    static final int VOLPOS_TI_SVOL = 0x800000;
    /** Pair position bits of a TrueCopy P-VOL (open systems) and of a global-active device P-VOL. */
    static final int VOLPOS_TC_PVOL = 0x1;
    static final int VOLPOS_HA_PVOL = 0x400;
    /** Pair position bit of a Universal Replicator P-VOL (open systems). */
    static final int VOLPOS_UR_PVOL = 0x8000;

    /**
     * Pair status of every LDEV: the pair position bits of each defined LDEV (0: no pair; ShadowImage
     * P-VOL and S-VOL bits for the configuration's local pairs, Thin Image P-VOL and S-VOL bits for its Thin Image
     * pairs, the reserve bit for its reserve volumes, the TrueCopy P-VOL bit for its remote pairs).
     */
    PairStatus pairStatus() {
        PairStatusLdev simplex = new PairStatusLdev(0);
        Map<Integer, Integer> positions = new HashMap<Integer, Integer>();
        synchronized (config) {
            for (DeviceConfig.LocalPair p : config.localPairs.values()) {
                positions.put(p.pvol, (positions.containsKey(p.pvol) ? positions.get(p.pvol) : 0) | VOLPOS_SI_PVOL);
                positions.put(p.svol, (positions.containsKey(p.svol) ? positions.get(p.svol) : 0) | VOLPOS_SI_SVOL);
            }
            for (LocalCopySettingWrites.SnapshotPair p : config.localCopy.pairs) {
                positions.put(p.pvol, (positions.containsKey(p.pvol) ? positions.get(p.pvol) : 0) | VOLPOS_TI_PVOL);
                if (p.svol >= 0) {
                    positions.put(p.svol, (positions.containsKey(p.svol) ? positions.get(p.svol) : 0) | VOLPOS_TI_SVOL);
                }
            }
            for (int r : config.localCopy.reserved) {
                positions.put(r, (positions.containsKey(r) ? positions.get(r) : 0) | VOLPOS_SI_RESERVE);
            }
            for (CopyWrites.RemoteConnection r : config.remoteConnections) {
                for (CopyWrites.RemotePair p : r.pairs) {
                    positions.put(p.ldev, (positions.containsKey(p.ldev) ? positions.get(p.ldev) : 0) | VOLPOS_TC_PVOL);
                }
                for (CopyWrites.RemotePair p : r.haPairs) {
                    positions.put(p.ldev, (positions.containsKey(p.ldev) ? positions.get(p.ldev) : 0) | VOLPOS_HA_PVOL);
                }
                for (CopyWrites.RemotePair p : r.urPairs) {
                    positions.put(p.ldev, (positions.containsKey(p.ldev) ? positions.get(p.ldev) : 0) | VOLPOS_UR_PVOL);
                }
            }
        }
        PairStatusCU[] cus = new PairStatusCU[PAIR_STATUS_CUS];
        for (int cu = 0; cu < cus.length; cu++) {
            boolean any = false;
            for (int n = 0; n < DeviceConfig.LDEV_PER_CU && !any; n++) {
                any = config.ldevs.containsKey(cu * DeviceConfig.LDEV_PER_CU + n);
            }
            PairStatusLdev[] ldevs = new PairStatusLdev[any ? DeviceConfig.LDEV_PER_CU : 0];
            for (int n = 0; n < ldevs.length; n++) {
                Integer pos = positions.get(cu * DeviceConfig.LDEV_PER_CU + n);
                ldevs[n] = pos == null ? simplex : new PairStatusLdev(pos);
            }
            cus[cu] = new PairStatusCU(ldevs);
        }
        return new PairStatus(cus);
    }

    /**
     * The quorum (lock) IDs of the storage system, 0x00-0x1F: the configuration's quorum disks registered
     * (iRegist 1) with their volume (LDKC, CU, LDEV packed as an LDEV id) or the quorum-less option (bit 2),
     * and the remote storage system's serial number and model; the other IDs unregistered (iRegist 0).
     */
    RMCPgetAllLockID lockIds() {
        List<RMCPget1LockID> ids = new ArrayList<RMCPget1LockID>();
        synchronized (config) {
            for (int id = 0; id < DeviceConfig.QUORUM_MAX; id++) {
                DeviceConfig.Quorum q = config.quorums.get(id);
                RMCPget1LockID l = Rec.make(RMCPget1LockID.class, "iLockID", id);
                if (q != null) {
                    Rec.set(l, "iRegist", 1, "iLockVolume", q.quorumLess ? 0 : q.ldevId,
                            "quorumOption", q.quorumLess ? QUORUM_OPTION_LESS : 0,
                            "strSN", q.remoteSerial, "iCtrlerID", q.remoteModel,
                            "readResGuaranteedTimeEnableBit", q.readResponseTime >= 0 ? 1 : 0,
                            "readResGuaranteedTime", Math.max(q.readResponseTime, 0));
                }
                ids.add(l);
            }
        }
        return Rec.make(RMCPgetAllLockID.class, "_LockID", Rec.array(RMCPget1LockID.class, ids));
    }

    /**
     * The TrueCopy pairs, by local volume (whose own and pair LDEV fields both name it): the remote storage system and
     * connection, the S-VOL's LU there, status and options.
     */
    RMCPgetPair rmcpPairs() {
        List<RMCPget1PairSummary> out = new ArrayList<RMCPget1PairSummary>();
        synchronized (config) {
            for (CopyWrites.RemoteConnection r : config.remoteConnections) {
                for (CopyWrites.RemotePair p : r.pairs) {
                    RMCPHorcLU lu = Rec.make(RMCPHorcLU.class,
                            "PortNo", p.port, "GroupNo", p.group, "LUN", p.lun);
                    short cu = (short) (p.ldev / DeviceConfig.LDEV_PER_CU);
                    short n = (short) (p.ldev % DeviceConfig.LDEV_PER_CU);
                    out.add(Rec.make(RMCPget1PairSummary.class, "SLDKC", (short) 0, "SCU", cu, "SLDEV", n, "PairLDKC", (short) 0,
                            "PairCUNo", cu, "PairLDEVNo", n, "PairLU", lu, "PairStatus", p.status, "PairSN", r.serial,
                            "PairControllerID", r.model, "CUFree", r.cuFree, "PairRCUID", r.rcuId, "Priority", p.priority,
                            "Tracks", p.tracks, "PairOption", Rec.make(RMCP1PairOption.class,
                                    "Behavior", p.behavior), "pairCreateTime", p.createTime, "pairRenewTime", p.createTime,
                            "copyProgress", 100, "Type", TC_TYPE_PVOL | TC_TYPE_SYNC_RATE));
                }
            }
        }
        Collections.sort(out);
        return Rec.make(RMCPgetPair.class, "_PairSummary", Rec.array(RMCPget1PairSummary.class, out));
    }

    /** Type bits of a TrueCopy pair summary: the local volume is the P-VOL; the synchronization rate is given. */
    static final int TC_TYPE_PVOL = 0x1;
    static final int TC_TYPE_SYNC_RATE = 0x200;
    /** Copy type of open-systems pairs (0: mainframe, which the stand-in holds none of). */
    static final int COPY_TYPE_OPEN = 1;

    /**
     * The details of the TrueCopy pairs of the asked local volumes, each asked with its copy type: the P-VOL and the
     * S-VOL (named by the local volume, as in {@link #rmcpPairs}), the remote storage system and connection, status,
     * options, times (copied at once).
     */
    RMCPget1PairDetail[] rmcpPairDetails(int[] copyTypes, Robj_interface_RJiLDEVIndex[] ldevs) {
        List<RMCPget1PairDetail> out = new ArrayList<RMCPget1PairDetail>();
        for (int i = 0; ldevs != null && i < ldevs.length; i++) {
            for (CopyWrites.RemoteConnection r : config.remoteConnections) {
                for (CopyWrites.RemotePair p : r.pairs) {
                    if (copyTypes[i] == COPY_TYPE_OPEN && p.ldev == ldevId(ldevs[i])) {
                        short cu = (short) (p.ldev / DeviceConfig.LDEV_PER_CU);
                        short n = (short) (p.ldev % DeviceConfig.LDEV_PER_CU);
                        String time = rmiTime(p.createTime);
                        out.add(Rec.make(RMCPget1PairDetail.class, "PLDKC", 0, "PCUNo", cu, "PVolNo", n, "SLDKC", 0,
                                "SCUNo", cu, "SVolNo", n, "SN", r.serial, "PairStatus", p.status, "CUFree", r.cuFree,
                                "PairRCUID", r.rcuId, "PairControllerID", r.model, "Priority", p.priority, "CopyPace", p.tracks,
                                "PairOption", Rec.make(RMCP1PairOption.class, "Behavior", p.behavior),
                                "PairCreateTime", time, "PairRenewTime", time, "PairCopyTime", "00:00:00"));
                    }
                }
            }
        }
        return out.toArray(new RMCPget1PairDetail[0]);
    }

    /** A pair's creation time as the pair details give it ("MM/dd/yyyy HH:mm:ss"; the stand-in keeps "yyyy/MM/dd HH:mm:ss"). */
    private static String rmiTime(String time) {
        try {
            return new java.text.SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(
                    new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(time));
        } catch (java.text.ParseException e) {
            return time;
        }
    }

    RMCPCUOption rmcpCuOption() {
        RMCPCUOption o = Rec.make(RMCPCUOption.class);
        o.LDKC = 0;
        // the system's options are always there: the option words and the two function-switch words, as last set
        o.SystemSetting = config.remoteSettings.systemSetting();
        // one entry per CU (the index is the CU number) for the CUs that hold LDEVs, null for the others; the
        // options are the configuration's (copyoption.*) until set; Option[0] is the CU's maximum initial copy activities
        o.CUSetting = new RMCPCUofCUOption[DeviceConfig.CU_MAX];
        synchronized (config) {
            for (DeviceConfig.Ldev l : config.ldevs.values()) {
                if (o.CUSetting[l.cu] == null) {
                    o.CUSetting[l.cu] = config.remoteSettings.cuSetting(config, l.cu);
                }
            }
        }
        return o;
    }

    /**
     * The remote connections of the configuration: those to a remote CU under their local CU (the index of the CU
     * paths), those to a remote storage system by path group in the CU-free paths; no remote storage system connects
     * to this one (no MCU).
     */
    RMCPgetMRCU rmcpMrcu() {
        RMCPgetMRCU m = Rec.make(RMCPgetMRCU.class);
        List<RMCPget1RCU> free = new ArrayList<RMCPget1RCU>();
        TreeMap<Integer, List<RMCPget1RCU>> byCu =
                new TreeMap<Integer, List<RMCPget1RCU>>();
        synchronized (config) {
            for (CopyWrites.RemoteConnection r : config.remoteConnections) {
                if (r.cuFree == 0) {
                    byCu.computeIfAbsent(r.cu, k -> new ArrayList<RMCPget1RCU>()).add(rcu(r));
                } else {
                    free.add(rcu(r));
                }
            }
        }
        m.CUPath = new RMCPgetMRCUofCU[byCu.isEmpty() ? 0 : byCu.lastKey() + 1];
        for (Map.Entry<Integer, List<RMCPget1RCU>> e : byCu.entrySet()) {
            m.CUPath[e.getKey()] = Rec.make(RMCPgetMRCUofCU.class, "_MCUInfo", new RMCPget1MCU[0],
                    "_RCUInfo", Rec.array(RMCPget1RCU.class, e.getValue()));
        }
        m.FreeCUPath = Rec.make(RMCPgetMRCUofFreeCU.class, "_MCUInfo", new RMCPget1MCU[0],
                "_RCUInfo", Rec.array(RMCPget1RCU.class, free));
        return m;
    }

    /** One remote connection as the device answers it; its paths are normal (status 0). */
    private static RMCPget1RCU rcu(CopyWrites.RemoteConnection r) {
        RMCPget1RCU x = Rec.make(RMCPget1RCU.class, "CUFree", r.cuFree,
                "CUNo", r.remoteCu, "RCUID", r.rcuId, "SN", r.serial, "controllerID", r.model, "SSID", r.ssids.clone(),
                "numofSSID", r.ssids.length, "numofPath", r.paths.size(), "registerTime", r.registerTime,
                "updateTime", r.updateTime);
        x.PathInfo = new RMCPget1PathtoRCU[r.paths.size()];
        for (int i = 0; i < r.paths.size(); i++) {
            x.PathInfo[i] = Rec.make(RMCPget1PathtoRCU.class, "MCUPortNo", r.paths.get(i)[0],
                    "RCUPortNo", r.paths.get(i)[1], "pathStatus", 0);
        }
        x.RCUOption = Rec.make(RMCPgetRCUOption.class, "numofMimPath", r.minPaths,
                "RIOMIHTime", r.rioMihTime, "rtTime", r.roundTripTime, "freezeOption", r.freezeOption);
        return x;
    }

    /**
     * The global-active device pairs, by local volume (packed LDKC, CU, LDEV as the pair LDEV): the remote storage
     * system, path group and S-VOL LU there, quorum disk, status, copy pace and consistency group.
     */
    RJiHAgetPair haPairs() {
        List<RJiHAget1PairSummary> out = new ArrayList<RJiHAget1PairSummary>();
        synchronized (config) {
            for (CopyWrites.RemoteConnection r : config.remoteConnections) {
                for (CopyWrites.RemotePair p : r.haPairs) {
                    int packed = (p.ldev / DeviceConfig.LDEV_PER_CU) << 8 | p.ldev % DeviceConfig.LDEV_PER_CU;
                    out.add(Rec.make(RJiHAget1PairSummary.class, "LDEV", packed, "pairLDEV", packed, "pairSN", r.serial,
                            "pairModel", r.model, "pathGrp", r.rcuId, "pairLU", Rec.make(RMCPHorcLU.class,
                                    "PortNo", p.port, "GroupNo", p.group, "LUN", p.lun), "pairStatus", p.status,
                            "quorumID", p.quorumId, "copyPace", p.priority, "correspondRate", 100, "createPairAt", p.createTime,
                            "statusChangeAt", p.createTime, "group", Math.max(0, config.remoteSettings.haCtg),
                            "groupEnable", config.remoteSettings.haCtg >= 0, "groupStatus", config.remoteSettings.haCtg >= 0 ? p.status : -1));
                }
            }
        }
        return Rec.make(RJiHAgetPair.class, "_PairSummary", Rec.array(RJiHAget1PairSummary.class, out));
    }

    /** The LDEV IDs of the LDEV indexes a request names (none when it names none). */
    private static Set<Integer> ldevIds(Object[] ldevs) {
        Set<Integer> ids = new HashSet<Integer>();
        for (Object x : ldevs == null ? new Object[0] : ldevs) {
            ids.add(ldevId((Robj_interface_RJiLDEVIndex) x));
        }
        return ids;
    }

    /** Attribute of a global-active device pair summary whose local volume is the P-VOL. */
    static final int HA_ATTR_PVOL = 2;

    /** The global-active device pairs of the asked local volumes, as {@link #haPairs} gives them, the local volume the P-VOL. */
    RJiHAget1PairSummary[] haPairsOf(Robj_interface_RJiLDEVIndex[] ldevs) {
        Set<Integer> asked = ldevIds(ldevs);
        List<RJiHAget1PairSummary> out = new ArrayList<RJiHAget1PairSummary>();
        for (RJiHAget1PairSummary s : haPairs().get_PairSummary()) {
            if (asked.contains(s.getLDEV())) {
                out.add(Rec.set(s, "attr", HA_ATTR_PVOL));
            }
        }
        return out.toArray(new RJiHAget1PairSummary[0]);
    }

    /**
     * The details of the Universal Replicator pairs of the copy type (valid) of the local LDEVs the parameter names:
     * each local P-VOL with its first LU path, the S-VOL's LU on the remote system (named by the local volume, as the
     * TrueCopy pairs are), journals, mirror, remote storage system, status and options as {@link #urPairs} gives them.
     */
    HURget1PairDetail[] hurPairDetails(int copyType, HURgetPairDetailParam param) {
        Set<Integer> asked = ldevIds(param == null ? null : param.getLDEVs());
        List<HURget1PairDetail> out = new ArrayList<HURget1PairDetail>();
        for (CopyWrites.RemoteConnection r : config.remoteConnections) {
            for (CopyWrites.RemotePair p : copyType == COPY_TYPE_OPEN ? r.urPairs : new ArrayList<CopyWrites.RemotePair>()) {
                if (!asked.contains(p.ldev)) {
                    continue;
                }
                RJiLUPathIndex lu = pvolPath(p.ldev);
                int[] option = config.remoteSettings.urPairOption(p);
                out.add(Rec.make(HURget1PairDetail.class, "valid", 1, "pvol", Rec.make(HUR1DataVol.class, "culdev", p.ldev,
                        "port", lu.getSPort(), "hostGroup", lu.getSHostGroup(), "lun", lu.getSLUN()), "svol", Rec.make(HUR1DataVol.class,
                        "culdev", p.ldev, "port", p.port, "hostGroup", p.group, "lun", p.lun), "volType", UR_KIND_PVOL,
                        "status", p.status, "progress", 100, "errLevel", option[0], "cfw", option[1], "priority", p.priority,
                        "mjnlGrp", p.mJnl, "rjnlGrp", p.rJnl, "mirrorID", p.mirror, "pairSN", r.serial, "modelID", r.model,
                        "establishedTime", p.createTime, "updateTime", p.createTime));
            }
        }
        return out.toArray(new HURget1PairDetail[0]);
    }

    /** Pair kind of a UR pair whose local volume is the P-VOL. */
    static final int UR_KIND_PVOL = 1;
    /** A UR pair's path group (pathID) given: each pair is held on its remote connection's path group. */
    static final int PATH_ID_ENABLE = 1;

    /** The Universal Replicator pairs of the LDEVs asked (open systems): the local P-VOL's LU, the remote S-VOL's LU. */
    RJiHURgetPairsInfo urPairs(Object in) {
        Set<Integer> asked = ldevIds((Object[]) Rec.get(Rec.get(in, "inputHurPairParam"), "LDEVs"));
        ArrayList<RJiHURget1PairInfo> out = new ArrayList<RJiHURget1PairInfo>();
        synchronized (config) {
            for (CopyWrites.RemoteConnection r : config.remoteConnections) {
                for (CopyWrites.RemotePair p : r.urPairs) {
                    if (!asked.contains(p.ldev)) {
                        continue;
                    }
                    Object pvol = pvolPath(p.ldev);
                    Object svol = svolPath(p);
                    int[] option = config.remoteSettings.urPairOption(p);
                    out.add(Rec.make(RJiHURget1PairInfo.class, "PVolInfo", pvol, "SVolInfo", svol, "errLv", option[0], "CFW", option[1],
                            "pairKind", UR_KIND_PVOL, "pairStatus", p.status, "progress", 100, "mjnlGrp", p.mJnl, "rjnlGrp", p.rJnl,
                            "mirrorID", p.mirror, "pairSN", r.serial, "modelID", r.model, "pathID", r.rcuId,
                            "pathIDEnable", PATH_ID_ENABLE, "priority", p.priority, "copyTime", "00:00:00"));
                }
            }
        }
        return Rec.make(RJiHURgetPairsInfo.class, "pairInfo", out);
    }

    /** A Universal Replicator pair's P-VOL as its pair read names it: the local volume and its first LU path. */
    private RJiLUPathIndex pvolPath(int ldev) {
        DeviceConfig.LuPath lu = config.luPathsOf(ldev).isEmpty() ? null : config.luPathsOf(ldev).get(0);
        return Rec.make(RJiLUPathIndex.class, "SCU", (short) (ldev / DeviceConfig.LDEV_PER_CU),
                "SLDEV", (short) (ldev % DeviceConfig.LDEV_PER_CU), "SPort", (short) (lu == null ? 0 : lu.port),
                "SHostGroup", (short) (lu == null ? 0 : lu.hostGroup), "SLUN", (short) (lu == null ? 0 : lu.lun));
    }

    /** A Universal Replicator pair's S-VOL as its pair read names it: the remote LU, its volume named by the local one (as the TrueCopy pairs'). */
    private static RJiLUPathIndex svolPath(CopyWrites.RemotePair p) {
        return Rec.make(RJiLUPathIndex.class, "SCU", (short) (p.ldev / DeviceConfig.LDEV_PER_CU),
                "SLDEV", (short) (p.ldev % DeviceConfig.LDEV_PER_CU), "SPort", p.port, "SHostGroup", p.group, "SLUN", (short) p.lun);
    }

    /** Journal validity of an open systems journal (2: mainframe). */
    static final int JOURNAL_VALID = 1;
    /** Status of a mirror Universal Replicator pairs copy through (active; 0: initial), halt when none is paired. */
    static final int MIRROR_ACTIVE = 1;
    static final int MIRROR_HALT = 4;

    /** The journals: each one's volumes as packed LDKC:CU:LDEV numbers, of OPEN-V data volumes, master journal of its UR pairs. */
    RJiHURgetJNLGrps journals() {
        ArrayList<RJiHURget1JNLG> out = new ArrayList<RJiHURget1JNLG>();
        synchronized (config) {
            for (DeviceConfig.Journal j : config.journals.values()) {
                ArrayList<Integer> vols = new ArrayList<Integer>();
                for (int v : j.vols) {
                    vols.add((v / DeviceConfig.LDEV_PER_CU) << 8 | v % DeviceConfig.LDEV_PER_CU);
                }
                out.add(Rec.make(RJiHURget1JNLG.class, "jnlGrpNumber", j.id, "jnlVols", vols,
                        "validity", JOURNAL_VALID, "mirrors", mirrors(j), "timerKind", j.timerKind, "dataOverflowWatch",
                        j.dataOverflowWatch, "dataVolEmu", "OPEN-V", "share", 32, "extent", 32, "owner", config.remoteSettings.owner(j.id),
                        "attribute", config.remoteSettings.journalAttribute(config, j.id)));
            }
        }
        return Rec.make(RJiHURgetJNLGrps.class, "jnlGroups", out);
    }

    /**
     * A journal's mirrors (IDs 0-3), each with its options and remote command device; the one a Universal Replicator
     * pair copies through is active (halt when none of its pairs is paired), of the master attribute, naming the pair's
     * storage system, journal, volumes and path group (the remote connection's).
     */
    private ArrayList<RJiHURget1Mirror> mirrors(DeviceConfig.Journal j) {
        ArrayList<RJiHURget1Mirror> out = new ArrayList<RJiHURget1Mirror>();
        for (int m = 0; m < RemoteSettingWrites.MIRRORS; m++) {
            CopyWrites.RemoteConnection to = null;
            CopyWrites.RemotePair pair = null;
            boolean paired = false;
            for (CopyWrites.RemoteConnection r : config.remoteConnections) {
                for (CopyWrites.RemotePair p : r.urPairs) {
                    if (pair == null && p.mJnl == j.id && p.mirror == m) {
                        to = r;
                        pair = p;
                    }
                    paired |= p.mJnl == j.id && p.mirror == m && p.status == CopyWrites.RC_STATUS_PAIR;
                }
            }
            int[] o = config.remoteSettings.mirrorOption(j.id, m);
            RJiHURget1Mirror mirror = Rec.make(RJiHURget1Mirror.class, "mirrorID", m, "transferRate", o[0],
                    "pathBlockWatchTime", o[1], "forward", o[2], "lineSpeed", o[3], "failure", o[4],
                    "rcmdDev", config.remoteSettings.remoteCommandDevice(j.id, m));
            if (pair != null) {
                Rec.set(mirror, "status", paired ? MIRROR_ACTIVE : MIRROR_HALT, "attribute", RemoteSettingWrites.JOURNAL_MASTER,
                        "pairSN", to.serial, "modelID", to.model, "pairJnlGrp", pair.rJnl, "PVolInfo", pvolPath(pair.ldev),
                        "SVolInfo", svolPath(pair), "pathIDList", new ArrayList<Integer>(Collections.singletonList(to.rcuId)));
            }
            out.add(mirror);
        }
        return out;
    }

    /** Statuses of a migration plan: its copy running, then ended. */
    static final int MIGRATION_COMPLETED = 2;
    static final int MIGRATION_MIGRATING = 3;
    /** How long a migration's copy runs (ms). */
    static final long MIGRATION_COPY_MILLIS = 10000L;

    /**
     * The migration plans, made by this program (owner 0), none of external volumes: migrating while the copy runs
     * ({@code MIGRATION_COPY_MILLIS} from its start, its progress the time passed), then completed (100 %).
     */
    HIHsmManualPlanProgress2[] migrationPlans() {
        List<Object> out = new ArrayList<Object>();
        synchronized (config) {
            for (int[] plan : config.migrationPlans) {
                long passed = System.currentTimeMillis() - config.migrationStarts.getOrDefault(plan[0], 0L);
                boolean copying = passed < MIGRATION_COPY_MILLIS;
                out.add(Rec.make(HIHsmManualPlanProgress2.class, "sourceRJiLDEVIndex",
                        ldevIndex(plan[0]), "targetRJiLDEVIndex", ldevIndex(plan[1]),
                        "progress", copying ? (int) (passed * 100 / MIGRATION_COPY_MILLIS) : 100,
                        "status", copying ? MIGRATION_MIGRATING : MIGRATION_COMPLETED));
            }
        }
        return Rec.array(HIHsmManualPlanProgress2.class, out);
    }

    HURgetECTGrps hurEctg() {
        HURgetECTGrps g = new HURgetECTGrps();
        g.ectgInfo = new ArrayList<HURget1ECTGrp>();
        return g;
    }

    HURgetSystemOption hurSystemOption() {
        // the SIM report setting of every CU, indexed by CU number (the configuration's until set, as for the remote copy options)
        return config.remoteSettings.urSystemOption(config);
    }
}
