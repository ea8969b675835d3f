/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.data.RmiException;
import lanvivan.serverux.dataimpl.HURdelete1Pair;
import lanvivan.serverux.dataimpl.HURdeleteJNLGrp;
import lanvivan.serverux.dataimpl.HURdeletePairs;
import lanvivan.serverux.dataimpl.HURerrorDetail;
import lanvivan.serverux.dataimpl.HURerrorSummary;
import lanvivan.serverux.dataimpl.HURset1JNLVol;
import lanvivan.serverux.dataimpl.RCErrorDetail;
import lanvivan.serverux.dataimpl.RCErrorInf;
import lanvivan.serverux.dataimpl.RJiHAsetDeletePair_OUT;
import lanvivan.serverux.dataimpl.RJiHAsetReconstructPair_OUT;
import lanvivan.serverux.dataimpl.RJiHAsetSeparatePair_OUT;
import lanvivan.serverux.dataimpl.RMCPDelete1Pair;
import lanvivan.serverux.dataimpl.RMCPDeletePair;

/**
 * The remote pairs' deletions and state changes ({@code setCmnData}): TrueCopy pairs deleted ({@code RMCPDeletePair}),
 * Universal Replicator pairs or whole mirrors deleted ({@code HURdeletePairs}), global-active device pairs deleted,
 * suspended and resynced ({@code RJiHAsetDeletePair_IN}, {@code RJiHAsetSeparatePair_IN},
 * {@code RJiHAsetReconstructPair_IN}) and journals deleted ({@code HURdeleteJNLGrp}). Each entry names a pair (or
 * journal) the stand-in holds, or answers the device's error and changes nothing; the others are done. A forced
 * delete naming a volume on which the stand-in holds no pair has nothing left to delete: it is done too.
 */
final class RemotePairWrites {

    /** Range of an {@code HURdelete1Pair}: the pair of the volume, or every pair of the volume's mirror. */
    static final int UR_RANGE_MIRROR = 1;
    /** Mode of {@code HURdeleteJNLGrp} that deletes the journals. */
    static final int JOURNAL_DELETE = 3;
    /** A forced delete: bit of an {@code RMCPDelete1Pair}'s mode, {@code HURdelete1Pair} mode, global-active device force. */
    static final int TC_DELETE_FORCED = 1 << 2;
    static final int UR_DELETE_FORCED = 1;
    static final int HA_DELETE_FORCED = 1;

    private final DeviceConfig config;

    RemotePairWrites(DeviceConfig config) {
        this.config = config;
    }

    /** Adds the settings to the write table of {@link Writes}. */
    void register(Map<String, Writes.Write> writes) {
        writes.put("RMCPDeletePair", this::deleteTcPairs);
        writes.put("HURdeletePairs", this::deleteUrPairs);
        writes.put("RJiHAsetDeletePair_IN", in -> Rec.make(RJiHAsetDeletePair_OUT.class, "dataObject", setHaPairs(in, -1)));
        writes.put("RJiHAsetSeparatePair_IN", in -> Rec.make(RJiHAsetSeparatePair_OUT.class, "dataObject",
                setHaPairs(in, CopyWrites.RC_STATUS_PSUS)));
        writes.put("RJiHAsetReconstructPair_IN", in -> Rec.make(RJiHAsetReconstructPair_OUT.class, "dataObject",
                setHaPairs(in, CopyWrites.RC_STATUS_PAIR)));
        writes.put("HURdeleteJNLGrp", this::deleteJournals);
    }

    /** Stamps the pairs of a kind ("rmcp", "ha", "hur") of the volume's CU, and the volume. */
    private void touchPair(String kind, int ldev) {
        config.touch(kind + ":pairs", kind + ":" + ldev / DeviceConfig.LDEV_PER_CU, Versions.ldev(ldev));
    }

    /**
     * The pair of the LDEV over a connection to the remote storage system (serial number, model if not negative), or
     * null; {@code found}, if given, gets the pairs of its kind of that connection.
     */
    private CopyWrites.RemotePair find(List<CopyWrites.RemotePair> found, String kind, int ldev, String serial, int model) {
        for (CopyWrites.RemoteConnection r : config.remoteConnections) {
            if (!r.serial.equals(serial) || (model >= 0 && r.model != model)) {
                continue;
            }
            List<CopyWrites.RemotePair> pairs = "rmcp".equals(kind) ? r.pairs : "ha".equals(kind) ? r.haPairs : r.urPairs;
            for (CopyWrites.RemotePair p : pairs) {
                if (p.ldev == ldev) {
                    if (found != null) {
                        found.clear();
                        found.addAll(pairs);
                    }
                    return p;
                }
            }
        }
        return null;
    }

    /**
     * Deletes TrueCopy pairs (Delete Pairs, Force Delete Pairs): each names its local volume and the remote storage
     * system (serial number, model). Each answers its error code (0 when deleted).
     */
    private Object deleteTcPairs(Object in) throws RmiException {
        RMCPDeletePair d = (RMCPDeletePair) in;
        List<RCErrorDetail> details = new ArrayList<RCErrorDetail>();
        int failed = 0;
        synchronized (config) {
            for (RMCPDelete1Pair p : d.Delete1Pair == null ? new RMCPDelete1Pair[0] : d.Delete1Pair) {
                int ldev = p.CUNo * DeviceConfig.LDEV_PER_CU + p.LDEVNo;
                List<CopyWrites.RemotePair> pairs = new ArrayList<CopyWrites.RemotePair>();
                CopyWrites.RemotePair rp = find(pairs, "rmcp", ldev, String.valueOf(p.SN), p.ControllerID);
                RCErrorDetail e = new RCErrorDetail();
                if (rp == null && (p.Mode & TC_DELETE_FORCED) == 0) {
                    e.ErrCode = Reads.ERR_INVALID;
                    failed++;
                } else if (rp != null) {
                    removePair(rp);
                    touchPair("rmcp", ldev);
                }
                details.add(e);
            }
        }
        return CopyWrites.errorInf(details, failed);
    }

    private void removePair(CopyWrites.RemotePair rp) {
        for (CopyWrites.RemoteConnection r : config.remoteConnections) {
            r.pairs.remove(rp);
            r.haPairs.remove(rp);
            r.urPairs.remove(rp);
        }
    }

    /**
     * Deletes Universal Replicator pairs (Delete Pairs, Force Delete Pairs: the pair of its local P-VOL and mirror) or
     * mirrors (Delete Mirrors, range mirror: every pair of that P-VOL's journal and mirror), each naming the remote
     * storage system. Answers an error summary, one detail per entry (error code 0 when deleted).
     */
    private Object deleteUrPairs(Object in) throws RmiException {
        List<HURerrorDetail> details = new ArrayList<HURerrorDetail>();
        synchronized (config) {
            for (HURdelete1Pair p : ((HURdeletePairs) in).pairInfo) {
                int ldev = p.pvol == null ? -1 : p.pvol.culdev;
                List<CopyWrites.RemotePair> pairs = new ArrayList<CopyWrites.RemotePair>();
                CopyWrites.RemotePair rp = find(pairs, "hur", ldev, String.valueOf(p.rcuSN), p.modelID);
                HURerrorDetail d = new HURerrorDetail();
                if (rp == null ? p.mode != UR_DELETE_FORCED : rp.mirror != p.mirrorID) {
                    d.ErrCode = Reads.ERR_INVALID;
                } else if (rp != null) {
                    d.setJnlGrp(rp.mJnl);
                    for (CopyWrites.RemotePair q : pairs) {
                        if (q == rp || (p.range == UR_RANGE_MIRROR && q.mJnl == rp.mJnl && q.mirror == rp.mirror)) {
                            removePair(q);
                            touchPair("hur", q.ldev);
                        }
                    }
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
     * Global-active device pairs (Delete Pairs, Force Delete Pairs, Suspend / Resync Pairs and Consistency Groups):
     * each entry names its pair by the local volume's LU (LDEV) and the other storage system's serial number (the local
     * volume named as the P-VOL or as the S-VOL). A pair is deleted ({@code to} negative), suspended (PSUS, from PAIR) or resynced (PAIR, from
     * PSUS or PSUE). Each answers its error code (0 when done).
     */
    private RCErrorInf setHaPairs(Object in, int to) throws RmiException {
        Object[] entries = (Object[]) Rec.get(Rec.get(in, "pairParam"), "pairParam");
        List<RCErrorDetail> details = new ArrayList<RCErrorDetail>();
        int failed = 0;
        synchronized (config) {
            for (Object p : entries == null ? new Object[0] : entries) {
                // the local volume is the P-VOL (the S-VOL's storage system the remote one), or the S-VOL
                CopyWrites.RemotePair rp = null;
                int ldev = -1;
                for (String[] side : new String[][] { { "LU_P", "SN_S" }, { "LU_S", "SN_P" } }) {
                    Object lu = Rec.get(p, side[0]);
                    int id = lu == null ? -1 : Rec.getInt(lu, "CU") * DeviceConfig.LDEV_PER_CU + Rec.getInt(lu, "LDEV");
                    CopyWrites.RemotePair q = rp != null ? null : find(null, "ha", id, String.valueOf(Rec.get(p, side[1])), -1);
                    if (q != null) {
                        rp = q;
                        ldev = id;
                    }
                }
                boolean can = rp != null && (to < 0 || (to == CopyWrites.RC_STATUS_PSUS ? rp.status == CopyWrites.RC_STATUS_PAIR
                        : rp.status == CopyWrites.RC_STATUS_PSUS || rp.status == CopyWrites.RC_STATUS_PSUE));
                RCErrorDetail e = new RCErrorDetail();
                if (!can && (to >= 0 || Rec.getInt(p, "force") != HA_DELETE_FORCED)) {
                    e.ErrCode = Reads.ERR_INVALID;
                    failed++;
                } else if (can) {
                    if (to < 0) {
                        removePair(rp);
                    } else {
                        rp.status = to;
                    }
                    touchPair("ha", ldev);
                }
                details.add(e);
            }
        }
        return CopyWrites.errorInf(details, failed);
    }

    /**
     * Deletes journals (Delete Journals, mode 3): each entry names a journal the stand-in holds, with no UR pair in it;
     * its volumes are free again. Other modes (a journal forced out of an extended consistency group) are refused: the
     * stand-in holds no such group. Answers an error summary, one detail per entry (error code 0 when deleted).
     */
    private Object deleteJournals(Object in) throws RmiException {
        HURdeleteJNLGrp d = (HURdeleteJNLGrp) in;
        List<HURerrorDetail> details = new ArrayList<HURerrorDetail>();
        synchronized (config) {
            for (HURset1JNLVol v : d.representJnlVol) {
                DeviceConfig.Journal j = config.journals.get(v.jnlGroup);
                boolean used = j == null || d.mode != JOURNAL_DELETE
                        || config.remoteSettings.journalAttribute(config, j.id) == RemoteSettingWrites.JOURNAL_MASTER;
                HURerrorDetail e = new HURerrorDetail();
                e.setJnlGrp(v.jnlGroup);
                if (used) {
                    e.ErrCode = d.mode != JOURNAL_DELETE ? Reads.ERR_UNSUPPORTED : Reads.ERR_INVALID;
                } else {
                    config.journals.remove(j.id);
                    for (int ldev : j.vols) {
                        config.touch(Versions.ldev(ldev));
                    }
                    config.touch("hur:jnlg", "hur", Versions.ALL_LDEV);
                }
                details.add(e);
            }
        }
        HURerrorSummary out = new HURerrorSummary();
        out.setErrorDetail(details);
        return out;
    }
}
