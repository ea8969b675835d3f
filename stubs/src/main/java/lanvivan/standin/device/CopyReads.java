/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.util.Map;

import lanvivan.serverux.data.PairStatus;
import lanvivan.serverux.data.PairStatusCU;
import lanvivan.serverux.data.PairStatusLdev;
import lanvivan.serverux.dataimpl.EXDPathStatus;
import lanvivan.serverux.dataimpl.EXDProfile;
import lanvivan.serverux.dataimpl.EXDStatus;
import lanvivan.serverux.dataimpl.EXDgetPathStatus_OUT;
import lanvivan.serverux.dataimpl.EXDgetProfile_OUT;
import lanvivan.serverux.dataimpl.EXDgetStatus_OUT;
import lanvivan.serverux.dataimpl.EXDgetSummaryOfExternalVolume_OUT;
import lanvivan.serverux.dataimpl.EXDgetVirtualPgInfo_OUT;
import lanvivan.serverux.dataimpl.HORCGetLockID_Output;
import lanvivan.serverux.dataimpl.HURgetECTGrps;
import lanvivan.serverux.dataimpl.HURgetSystemOption;
import lanvivan.serverux.dataimpl.MRCFctgInf;
import lanvivan.serverux.dataimpl.MRCFgetOptInf;
import lanvivan.serverux.dataimpl.MRCFgetPairLdev;
import lanvivan.serverux.dataimpl.MRCFgetPairStatusEx;
import lanvivan.serverux.dataimpl.MRCFgetSnapshotSetName;
import lanvivan.serverux.dataimpl.MRCFgetSnapshotSetName_OUT;
import lanvivan.serverux.dataimpl.MrcGetCtgInf_Output;
import lanvivan.serverux.dataimpl.MrcGetOptInf_Output;
import lanvivan.serverux.dataimpl.MrcGetPairInf_Output;
import lanvivan.serverux.dataimpl.RJiHAget1PairSummary;
import lanvivan.serverux.dataimpl.RJiHAgetPair;
import lanvivan.serverux.dataimpl.RJiHAgetPair_OUT;
import lanvivan.serverux.dataimpl.RJiHURgetJNLGrps;
import lanvivan.serverux.dataimpl.RJiHURgetJNLGrps_OUT;
import lanvivan.serverux.dataimpl.RJiHURgetPairsInfo;
import lanvivan.serverux.dataimpl.RJiHURgetPairsInfo_OUT;
import lanvivan.serverux.dataimpl.RMCPCUOption;
import lanvivan.serverux.dataimpl.RMCPCUofCUOption;
import lanvivan.serverux.dataimpl.RMCPget1LockID;
import lanvivan.serverux.dataimpl.RMCPget1PairSummary;
import lanvivan.serverux.dataimpl.RMCPgetAllLockID;
import lanvivan.serverux.dataimpl.RMCPgetMRCU;
import lanvivan.serverux.dataimpl.RMCPgetMRCUofCU;
import lanvivan.serverux.dataimpl.RMCPgetMRCUofFreeCU;
import lanvivan.serverux.dataimpl.RMCPgetPair;

/**
 * Answers about copy pairs (local, remote, journals, high availability) and external storage. The
 * stand-in's storage system has neither: every LDEV is a simplex volume and no external volume is
 * mapped, so these answers hold no pairs and no external resources.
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
        reads.put("MrcGetPairInf_Input", in -> Rec.wrap(MrcGetPairInf_Output.class,
                Rec.make(MRCFgetPairStatusEx.class, "pairLdev", new MRCFgetPairLdev[0])));
        reads.put("MrcGetCtgInf_Input", in -> Rec.wrap(MrcGetCtgInf_Output.class, Rec.make(MRCFctgInf.class)));
        reads.put("MrcGetOptInf_Input", in -> Rec.wrap(MrcGetOptInf_Output.class, new MRCFgetOptInf()));
        reads.put("MRCFgetSnapshotSetName_IN",
                in -> Rec.wrap(MRCFgetSnapshotSetName_OUT.class, new MRCFgetSnapshotSetName[0]));
        reads.put("HORCGetLockID_Input", in -> Rec.wrap(HORCGetLockID_Output.class, lockIds()));
        reads.put("RJiHURgetJNLGrps_IN", in -> Rec.wrap(RJiHURgetJNLGrps_OUT.class, Rec.make(RJiHURgetJNLGrps.class)));
        reads.put("RJiHURgetPairsInfo_IN",
                in -> Rec.wrap(RJiHURgetPairsInfo_OUT.class, Rec.make(RJiHURgetPairsInfo.class)));
        reads.put("RJiHAgetPair_IN", in -> Rec.wrap(RJiHAgetPair_OUT.class,
                Rec.make(RJiHAgetPair.class, "_PairSummary", new RJiHAget1PairSummary[0])));
        reads.put("EXDgetProfile_IN", in -> Rec.wrap(EXDgetProfile_OUT.class, new EXDProfile[0]));
        reads.put("EXDgetPathStatus_IN", in -> Rec.wrap(EXDgetPathStatus_OUT.class, new EXDPathStatus[0]));
        reads.put("EXDgetStatus_IN", in -> Rec.wrap(EXDgetStatus_OUT.class, new EXDStatus[0]));
        reads.put("EXDgetVirtualPgInfo_IN", in -> Rec.make(EXDgetVirtualPgInfo_OUT.class, "maxNumOfVirtualPG", 0));
        reads.put("EXDgetSummaryOfExternalVolume_IN", in -> Rec.make(EXDgetSummaryOfExternalVolume_OUT.class));
        // the configuration holds no Thin Image pairs
        reads.put("MRCFgetTiSnapshotInfo_IN", in -> Rec.wrap(lanvivan.serverux.dataimpl.MRCFgetTiSnapshotInfo_OUT.class,
                Rec.make(lanvivan.serverux.dataimpl.MRCFgetTiSnapshotPairList.class, "tiSnapshotPair",
                        new lanvivan.serverux.dataimpl.MRCFgetTiSnapshotPair[0])));
        // no external parity group (FB4 101 and up) is configured, so none has mapped external volumes
        reads.put("EXDgetMappedExternalVolume_Fb4PgSx_IN", in -> Rec.wrap(
                lanvivan.serverux.dataimpl.EXDgetMappedExternalVolume_Fb4PgSx_OUT.class,
                new lanvivan.serverux.dataimpl.EXDExternalVolumeUPSx[0]));
    }

    /** Pair status of every LDEV: 0 (no pair) for each defined LDEV. */
    PairStatus pairStatus() {
        PairStatusLdev simplex = new PairStatusLdev(0);
        PairStatusCU[] cus = new PairStatusCU[PAIR_STATUS_CUS];
        for (int cu = 0; cu < cus.length; cu++) {
            boolean any = false;
            for (int n = 0; n < DeviceConfig.LDEV_PER_CU && !any; n++) {
                any = config.ldevs.containsKey(cu * DeviceConfig.LDEV_PER_CU + n);
            }
            PairStatusLdev[] ldevs = new PairStatusLdev[any ? DeviceConfig.LDEV_PER_CU : 0];
            for (int n = 0; n < ldevs.length; n++) {
                ldevs[n] = simplex;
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
        java.util.List<RMCPget1LockID> ids = new java.util.ArrayList<RMCPget1LockID>();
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

    RMCPgetPair rmcpPairs() {
        return Rec.make(RMCPgetPair.class, "_PairSummary", new RMCPget1PairSummary[0]);
    }

    RMCPCUOption rmcpCuOption() {
        RMCPCUOption o = Rec.make(RMCPCUOption.class);
        o.LDKC = 0;
        // the system's options are always there: four option words and the two function-switch words, all off
        o.SystemSetting = Rec.make(lanvivan.serverux.dataimpl.RMCPSystemofCUOption.class, "Option", new int[SYSTEM_OPTIONS],
                "FuncSW", new int[2]);
        // one entry per CU (the index is the CU number) for the CUs that hold LDEVs, null for the others; the
        // options are the configuration's (copyoption.*); Option[0] is the CU's maximum initial copy activities
        o.CUSetting = new RMCPCUofCUOption[DeviceConfig.CU_MAX];
        synchronized (config) {
            for (DeviceConfig.Ldev l : config.ldevs.values()) {
                if (o.CUSetting[l.cu] == null) {
                    int[] option = new int[CU_OPTIONS];
                    option[0] = config.copyMaxInitialCopy;
                    o.CUSetting[l.cu] = Rec.make(RMCPCUofCUOption.class, "Option", option,
                            "SusScpTime", config.copyScpTime, "HostSupport", config.copyHostSupport,
                            "RCUServiceSim", config.copyServiceSim);
                }
            }
        }
        return o;
    }

    RMCPgetMRCU rmcpMrcu() {
        RMCPgetMRCU m = Rec.make(RMCPgetMRCU.class);
        m.CUPath = new RMCPgetMRCUofCU[0];
        m.FreeCUPath = Rec.make(RMCPgetMRCUofFreeCU.class, "_MCUInfo", new lanvivan.serverux.dataimpl.RMCPget1MCU[0],
                "_RCUInfo", new lanvivan.serverux.dataimpl.RMCPget1RCU[0]);
        return m;
    }

    HURgetECTGrps hurEctg() {
        HURgetECTGrps g = new HURgetECTGrps();
        g.ectgInfo = new java.util.ArrayList<lanvivan.serverux.dataimpl.HURget1ECTGrp>();
        return g;
    }

    HURgetSystemOption hurSystemOption() {
        // the SIM report setting of every CU, indexed by CU number (the configuration's, as for the remote copy options)
        java.util.ArrayList<Integer> reportSim = new java.util.ArrayList<Integer>();
        for (int cu = 0; cu < DeviceConfig.CU_MAX; cu++) {
            reportSim.add(config.copyServiceSim);
        }
        return Rec.make(HURgetSystemOption.class, "maxInitCopy", 64, "support", 0, "reportSIM", reportSim);
    }
}
