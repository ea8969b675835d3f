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
        reads.put("HORCGetLockID_Input", in -> Rec.wrap(HORCGetLockID_Output.class, Rec.make(RMCPgetAllLockID.class)));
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

    RMCPgetPair rmcpPairs() {
        return Rec.make(RMCPgetPair.class, "_PairSummary", new RMCPget1PairSummary[0]);
    }

    RMCPCUOption rmcpCuOption() {
        RMCPCUOption o = Rec.make(RMCPCUOption.class);
        o.LDKC = 0;
        // the system's options are always there: four option words and the two function-switch words, all off
        o.SystemSetting = Rec.make(lanvivan.serverux.dataimpl.RMCPSystemofCUOption.class, "Option", new int[4],
                "FuncSW", new int[2]);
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
        return Rec.make(HURgetSystemOption.class, "maxInitCopy", 64, "support", 0);
    }
}
