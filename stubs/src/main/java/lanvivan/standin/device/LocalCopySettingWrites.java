/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.TreeSet;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.data.RmiException;
import lanvivan.serverux.dataimpl.MRCFErrorDetail;
import lanvivan.serverux.dataimpl.MRCFErrorInf;
import lanvivan.serverux.dataimpl.MRCFgetTiPairInfo;
import lanvivan.serverux.dataimpl.MRCFgetTiPairList;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolMu;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolMuPairInfo_OUT;
import lanvivan.serverux.dataimpl.MRCFsetQSPairDetail;
import lanvivan.serverux.dataimpl.MRCFsetQSPairInfo_OUT;
import lanvivan.serverux.dataimpl.MRCFsetQSPairMain;

/**
 * The local copy settings beside the ShadowImage pairs ({@code setCmnData}): Thin Image pairs (create, assign, replace
 * and remove S-VOLs, split, resync, restore, delete), reserve volumes, the local replica options and Initialize Pairs.
 * Each changes the configuration ({@link DeviceConfig#localCopy}) and stamps what it changed; an entry the configuration
 * can't take answers its error and changes nothing.
 */
final class LocalCopySettingWrites {

    /** Command kinds of a Thin Image pair entry. */
    static final int CMD_CREATE = 1;
    static final int CMD_SPLIT = 2;
    static final int CMD_RESYNC = 3;
    static final int CMD_RESTORE = 4;
    static final int CMD_DELETE = 5;
    static final int CMD_MAP = 6;
    static final int CMD_UNMAP = 7;
    static final int CMD_REPLACE = 8;
    /** Command options naming the pair by its P-VOL and mirror unit (no S-VOL), or by the P-VOL alone (create). */
    static final int OPT_PVOL_MU = 1;
    static final int OPT_PVOL = 5;
    /** Mirror units of a Thin Image P-VOL. */
    static final int TI_MU_MAX = 1024;
    /** The reserve attribute of {@code MRCFsetAtrbMain} (attribute 0 takes it away). */
    static final int ATRB_RESERVE = 0x80;
    /** Kinds of the local replica options ({@code MRCFsetOption}, {@code MrcGetOptInf_Input}): mainframe, open systems. */
    static final int OPTION_KINDS = 2;
    /**
     * The local replica options the storage system has, by kind (the bit map's first bit is option 0): mainframe four
     * (swap and freeze, host I/O performance, FCv2 slow and background copy), open systems five (swap and freeze, host
     * I/O performance, quick split, resync and restore).
     */
    static final int[] OPTIONS_HELD = { 0xF0000000, 0xF8000000 };
    /** The bit a Thin Image pair's status reads with (its status code else as a ShadowImage pair's: PAIR 0x220). */
    static final int TI_STATUS = 0x200;
    /** The volume flag of a Thin Image pair read by its P-VOL and mirror unit: it has no S-VOL (one may be assigned). */
    static final int VOLFLG_NO_SVOL = 0x0002;

    /**
     * A Thin Image pair: its P-VOL (the root volume) and mirror unit, pool, S-VOL (-1: none), status, snapshot group and
     * copy pace.
     */
    static final class SnapshotPair {
        int pvol;
        int mu;
        int pool;
        int svol = -1;
        int status = DeviceConfig.PAIR_STATUS_PAIR;
        /** snapshot group id, -1: in none */
        int group = -1;
        boolean cascade;
        boolean clone;
        /** when the snapshot was taken (split), GMT year, month, day, hour, minute, second; all 0: none */
        int[] date = new int[6];
        /** the copy pace the create request sent */
        int copyPace;
    }

    /** The local copy state beside the ShadowImage pairs. */
    static final class LocalCopy {
        /** Thin Image pairs, in the order created */
        final List<SnapshotPair> pairs = new ArrayList<SnapshotPair>();
        /** snapshot groups by id: their names */
        final TreeMap<Integer, String> groups = new TreeMap<Integer, String>();
        /** LDEVs reserved as ShadowImage S-VOLs */
        final TreeSet<Integer> reserved = new TreeSet<Integer>();
        /** the local replica options' bit maps by kind (0 mainframe, 1 open systems) */
        final int[] options = new int[OPTION_KINDS];

        SnapshotPair pair(int pvol, int mu) {
            for (SnapshotPair p : pairs) {
                if (p.pvol == pvol && p.mu == mu) {
                    return p;
                }
            }
            return null;
        }

        SnapshotPair pairOfSvol(int svol) {
            for (SnapshotPair p : pairs) {
                if (svol >= 0 && p.svol == svol) {
                    return p;
                }
            }
            return null;
        }

        boolean isRoot(int ldev) {
            for (SnapshotPair p : pairs) {
                if (p.pvol == ldev) {
                    return true;
                }
            }
            return false;
        }
    }

    private final DeviceConfig config;

    LocalCopySettingWrites(DeviceConfig config) {
        this.config = config;
    }

    /** Adds the settings to the write table of {@link Writes}. */
    void register(Map<String, Writes.Write> writes) {
        writes.put("MRCFsetQSPairInfo_IN", this::setSnapshotPairs);
        writes.put("MRCFsetAtrbMain", this::setReserve);
        writes.put("MRCFsetOption", this::setOptions);
        writes.put("MRCFsetInitialize", this::initialize);
    }

    // ------------------------------------------------------------------ Thin Image pairs

    /**
     * The Thin Image pairs of the asked P-VOLs and mirror units ({@code MRCFgetTiPvolMuPairInfo_IN}), those held: their
     * volumes (a pair without S-VOL: S-VOL -1:-1:-1 and {@link #VOLFLG_NO_SVOL}), root, mirror unit, status, snapshot
     * date, cascade and clone.
     */
    static MRCFgetTiPvolMuPairInfo_OUT pvolMuPairs(DeviceConfig config, Object in) {
        List<MRCFgetTiPairInfo> out = new ArrayList<MRCFgetTiPairInfo>();
        Object asked = Rec.get(Rec.get(in, "tiPvolMu"), "tiPvolMu");
        for (MRCFgetTiPvolMu m : asked instanceof MRCFgetTiPvolMu[] ? (MRCFgetTiPvolMu[]) asked : new MRCFgetTiPvolMu[0]) {
            SnapshotPair p = config.localCopy.pair(id(m.getPvol()), m.getMu());
            if (p == null) {
                continue;
            }
            RJiLDEVIndex none = new RJiLDEVIndex();
            none.setLDEVIndex((short) -1, (short) -1, (short) -1);
            Calendar taken = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            taken.clear();
            taken.set(p.date[0], p.date[1] - 1, p.date[2], p.date[3], p.date[4], p.date[5]);
            out.add(Rec.make(MRCFgetTiPairInfo.class, "pvol", Reads.ldevIndex(p.pvol), "rootLdev", Reads.ldevIndex(p.pvol),
                    "svol", p.svol >= 0 ? Reads.ldevIndex(p.svol) : none, "volflg", p.svol >= 0 ? 0 : VOLFLG_NO_SVOL,
                    "mu", p.mu, "sts", TI_STATUS | p.status, "snapshotDate", p.date[0] == 0 ? null : taken.getTime(),
                    "cascade", p.cascade, "clone", p.clone));
        }
        return Rec.wrap(MRCFgetTiPvolMuPairInfo_OUT.class,
                Rec.make(MRCFgetTiPairList.class, "tiPairInfo", out.toArray(new MRCFgetTiPairInfo[0])));
    }

    /**
     * Thin Image pairs (Create TI Pairs, Create Pairs of the snapshot kinds, Assign / Remove Secondary Volumes, Split,
     * Resync, Delete Pairs): each entry names its command and its pair, by the S-VOL, or by the P-VOL and mirror unit. Each
     * entry answers its error code (0 when done); an entry that can't answers an error and the others are done. A record
     * naming no pair is refused.
     */
    private Object setSnapshotPairs(Object in) throws RmiException {
        Object main = Rec.get(in, "MRCFsetQSPairMain");
        MRCFsetQSPairDetail[] details = main == null ? null : ((MRCFsetQSPairMain) main).getPairInf();
        if (details == null || details.length == 0) {
            throw new RmiException(Reads.ERR_INVALID, 0, "No Thin Image pair is named.");
        }
        int failed = 0;
        synchronized (config) {
            for (MRCFsetQSPairDetail d : details) {
                int error = snapshotPair(d);
                if (error != 0) {
                    failed++;
                }
                Rec.put(d, "IErrorCode", error);
                if (error == 0) {
                    config.touch("snapshotSet");
                }
                // the answer names both volumes of each entry (none: LDEV 0)
                d.setPVolIndex(d.getPVolIndex() == null ? new RJiLDEVIndex() : d.getPVolIndex());
                d.setSVolIndex(d.getSVolIndex() == null ? new RJiLDEVIndex() : d.getSVolIndex());
            }
        }
        MRCFsetQSPairMain out = Rec.make(MRCFsetQSPairMain.class, "IPairNum", details.length, "pairInf", details,
                "IResult", failed == 0 ? 0 : Reads.ERR_INVALID);
        return Rec.make(MRCFsetQSPairInfo_OUT.class, "result", out);
    }

    private static int id(RJiLDEVIndex i) {
        return i == null ? -1 : i.getSCU() * DeviceConfig.LDEV_PER_CU + i.getSLDEV();
    }

    /** Carries out one entry; answers its error code. */
    private int snapshotPair(MRCFsetQSPairDetail d) {
        int kind = d.getSCmdKind();
        int opt = Rec.getInt(d, "SCmdOpt");
        int pvol = id(d.getPVolIndex());
        // the S-VOL an entry names: not with the options naming the P-VOL (and mirror unit) alone
        int svol = opt == OPT_PVOL_MU || opt == OPT_PVOL ? -1 : id(d.getSVolIndex());
        LocalCopy lc = config.localCopy;
        if (kind == CMD_CREATE) {
            return create(d, pvol, svol);
        }
        SnapshotPair p = svol >= 0 && kind != CMD_MAP ? lc.pairOfSvol(svol) : lc.pair(pvol, d.getSMuNum());
        if (p == null || (pvol >= 0 && kind != CMD_UNMAP && kind != CMD_REPLACE && p.pvol != pvol)) {
            return Reads.ERR_INVALID;
        }
        int psus = DeviceConfig.PAIR_STATUS_CODES.get("PSUS");
        int psue = DeviceConfig.PAIR_STATUS_CODES.get("PSUE");
        switch (kind) {
        case CMD_SPLIT:
            if (p.status != DeviceConfig.PAIR_STATUS_PAIR) {
                return Reads.ERR_INVALID;
            }
            p.status = psus;
            Calendar now = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            p.date = new int[] { now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                    now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND) };
            break;
        case CMD_RESYNC:
        case CMD_RESTORE:
            if (p.status != psus && p.status != psue) {
                return Reads.ERR_INVALID;
            }
            p.status = DeviceConfig.PAIR_STATUS_PAIR;
            p.date = new int[6];
            break;
        case CMD_DELETE:
            lc.pairs.remove(p);
            break;
        case CMD_MAP:
            // the pair of the P-VOL and mirror unit takes the S-VOL
            if (p.svol >= 0 || !freeSvol(svol, p.pvol, p.cascade)) {
                return Reads.ERR_INVALID;
            }
            p.svol = svol;
            break;
        case CMD_UNMAP:
            p.svol = -1;
            break;
        case CMD_REPLACE:
            // the S-VOL moves to the pair of its P-VOL at the mirror unit named
            SnapshotPair to = lc.pair(p.pvol, d.getSMuNum());
            if (to == null || to == p || to.svol >= 0) {
                return Reads.ERR_INVALID;
            }
            to.svol = p.svol;
            p.svol = -1;
            touch(to.svol);
            break;
        default:
            return Reads.ERR_UNSUPPORTED;
        }
        touch(p.pvol, svol);
        return 0;
    }

    /**
     * Creates a pair: a held P-VOL (no pool volume, no reserve volume, no S-VOL of a pair) and a pool of Thin Image,
     * Snapshot or DP kind (a root's pairs all take its pool: named so or not named); the S-VOL, when named, one
     * {@link #freeSvol} takes. The pair takes the P-VOL's lowest
     * mirror unit free, its snapshot group (by name; made when new) and the copy pace sent, and is in PAIR.
     */
    private int create(MRCFsetQSPairDetail d, int pvol, int svol) {
        LocalCopy lc = config.localCopy;
        DeviceConfig.Ldev p = config.ldevs.get(pvol);
        // the pairs of a root all take its pool (a pair named without pool takes it too)
        int named = Rec.getInt(d, "SPoolId");
        int rootPool = -1;
        for (SnapshotPair q : lc.pairs) {
            rootPool = q.pvol == pvol ? q.pool : rootPool;
        }
        DeviceConfig.Pool pool = config.pools.get(rootPool < 0 ? named : named < 0 || named == rootPool ? rootPool : -1);
        boolean cascade = Boolean.TRUE.equals(Rec.get(d, "BCascade"));
        if (p == null || p.poolVolume || lc.reserved.contains(pvol) || lc.pairOfSvol(pvol) != null
                || config.localPairs.containsKey(pvol) || pool == null
                || !("TI".equals(pool.kind) || "DP".equals(pool.kind) || "QS".equals(pool.kind))
                || (svol >= 0 && !freeSvol(svol, pvol, cascade))) {
            return Reads.ERR_INVALID;
        }
        int mu = 0;
        while (mu < TI_MU_MAX && (lc.pair(pvol, mu) != null || siMuUsed(pvol, mu))) {
            mu++;
        }
        if (mu == TI_MU_MAX) {
            return Reads.ERR_INVALID;
        }
        SnapshotPair sp = new SnapshotPair();
        sp.pvol = pvol;
        sp.mu = mu;
        sp.pool = pool.id;
        sp.svol = svol;
        sp.cascade = cascade;
        sp.clone = Boolean.TRUE.equals(Rec.get(d, "BClone"));
        sp.copyPace = Rec.getInt(d, "SCopyPace");
        String name = (String) Rec.get(d, "strSnapshotSetName");
        if (name != null && !name.isEmpty()) {
            for (Map.Entry<Integer, String> g : lc.groups.entrySet()) {
                sp.group = g.getValue().equals(name) ? g.getKey() : sp.group;
            }
            if (sp.group < 0) {
                sp.group = lc.groups.isEmpty() ? 0 : lc.groups.lastKey() + 1;
                lc.groups.put(sp.group, name);
                config.touch("snapshotSet");
            }
        }
        lc.pairs.add(sp);
        touch(pvol, svol);
        config.touch(Versions.pool(pool.id));
        return 0;
    }

    private boolean siMuUsed(int pvol, int mu) {
        for (DeviceConfig.LocalPair each : config.localPairs.values()) {
            if (each.pvol == pvol && each.mu == mu) {
                return true;
            }
        }
        return false;
    }

    /**
     * An S-VOL a pair of the P-VOL may take: a held DP volume (or, of a pair without cascade, a Thin Image virtual
     * volume) of its capacity, in no pair, no reserve volume.
     */
    private boolean freeSvol(int svol, int pvol, boolean cascade) {
        DeviceConfig.Ldev s = config.ldevs.get(svol);
        DeviceConfig.Ldev p = config.ldevs.get(pvol);
        LocalCopy lc = config.localCopy;
        if (s == null || p == null || !(s.isDp() || !cascade && config.volumeSettings.isTiVolume(s)) || s == p
                || s.blocks != p.blocks || lc.pairOfSvol(svol) != null || lc.isRoot(svol) || lc.reserved.contains(svol) || config.localPairs.containsKey(svol)) {
            return false;
        }
        for (DeviceConfig.LocalPair each : config.localPairs.values()) {
            if (each.pvol == svol) {
                return false;
            }
        }
        return true;
    }

    /** Stamps the local pairs of the volumes' CUs, and the volumes (-1: none). */
    private void touch(int... ldevIds) {
        for (int id : ldevIds) {
            if (id >= 0) {
                config.touch("si:pairs", "si:" + id / DeviceConfig.LDEV_PER_CU, Versions.ldev(id));
            }
        }
    }

    // ------------------------------------------------------------------ reserve volumes, options, initialize

    /**
     * Reserves volumes as ShadowImage S-VOLs (Add Reserve Volumes: attribute 0x80) or takes the reserve away (attribute
     * 0): a held volume, no pool volume and in no pair, not yet reserved; or a reserved one. Each volume answers its error
     * code (0 when done); one that can't answers an error and the others are done. A record naming no volume is refused.
     */
    private Object setReserve(Object in) throws RmiException {
        int atrb = Rec.getInt(in, "atrb");
        Object[] vols = (Object[]) Rec.get(in, "chgVol");
        if (vols == null || vols.length == 0) {
            throw new RmiException(Reads.ERR_INVALID, 0, "No volume is named.");
        }
        List<MRCFErrorDetail> details = new ArrayList<MRCFErrorDetail>();
        int failed = 0;
        synchronized (config) {
            LocalCopy lc = config.localCopy;
            for (Object v : vols) {
                int ldev = Rec.getInt(v, "volCu") * DeviceConfig.LDEV_PER_CU + Rec.getInt(v, "volLdev");
                DeviceConfig.Ldev l = config.ldevs.get(ldev);
                boolean done;
                if (atrb == ATRB_RESERVE) {
                    boolean inPair = config.localPairs.containsKey(ldev) || lc.pairOfSvol(ldev) != null || lc.isRoot(ldev);
                    for (DeviceConfig.LocalPair each : config.localPairs.values()) {
                        inPair |= each.pvol == ldev;
                    }
                    done = l != null && !l.poolVolume && !inPair && lc.reserved.add(ldev);
                } else {
                    done = atrb == 0 && lc.reserved.remove(ldev);
                }
                if (done) {
                    touch(ldev);
                } else {
                    failed++;
                }
                details.add(Rec.make(MRCFErrorDetail.class, "errCode", done ? 0 : Reads.ERR_INVALID, "svolCu",
                        ldev / DeviceConfig.LDEV_PER_CU, "svolLdev", ldev % DeviceConfig.LDEV_PER_CU));
            }
        }
        return Rec.make(MRCFErrorInf.class, "errorDetail", Rec.array(MRCFErrorDetail.class, details), "rslt",
                failed == 0 ? 0 : Reads.ERR_INVALID);
    }

    /**
     * Sets the local replica options of a kind (Edit Local Replica Options: 0 mainframe, 1 open systems) to the bit map
     * sent (the map it holds already is taken again); a kind the device doesn't have, or an option it doesn't have, is
     * refused.
     */
    private Object setOptions(Object in) throws RmiException {
        int kind = Rec.getInt(in, "kind");
        int map = Rec.getInt(in, "optMap");
        synchronized (config) {
            if (kind < 0 || kind >= OPTION_KINDS || (map & ~OPTIONS_HELD[kind]) != 0) {
                throw new RmiException(Reads.ERR_INVALID, kind, "The local replica options of kind " + kind + " can't be set to " + map + ".");
            }
            config.localCopy.options[kind] = map;
            config.touch(kind == 0 ? "si:mf" : "si:open");
        }
        return null;
    }

    /**
     * Initialize Pairs (kind 1: open systems): deletes every ShadowImage pair of the storage system; with none held it
     * is refused. Answers an error summary with no error detail.
     */
    private Object initialize(Object in) throws RmiException {
        synchronized (config) {
            if (Rec.getInt(in, "sKind") != 1 || config.localPairs.isEmpty()) {
                throw new RmiException(Reads.ERR_INVALID, 0, "There is no ShadowImage pair to initialize.");
            }
            for (DeviceConfig.LocalPair p : new ArrayList<DeviceConfig.LocalPair>(config.localPairs.values())) {
                config.localPairs.remove(p.svol);
                touch(p.svol, p.pvol);
            }
        }
        return Rec.make(MRCFErrorInf.class, "errorDetail", new MRCFErrorDetail[0], "rslt", 0);
    }
}
