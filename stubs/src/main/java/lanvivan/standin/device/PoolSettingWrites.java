/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.TreeSet;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;

import lanvivan.common.Robj_interface_PbTSMOptionPoolDataSx;
import lanvivan.common.Robj_interface_PoolData;
import lanvivan.common.Robj_interface_POOLsetLaneAOUVolData;
import lanvivan.common.Robj_interface_POOLsetPoolVolAttributeSx;
import lanvivan.common.Robj_interface_SetTierInfo2;
import lanvivan.serverux.data.RmiException;
import lanvivan.serverux.dataimpl.POOLsetEndPbTSMMonitor_OUT;
import lanvivan.serverux.dataimpl.POOLsetLaneAOUVolData;
import lanvivan.serverux.dataimpl.POOLsetLaneAOUVol_OUT;
import lanvivan.serverux.dataimpl.POOLsetPbTSMOptionPool2_OUT;
import lanvivan.serverux.dataimpl.POOLsetPoolVolAttribute;
import lanvivan.serverux.dataimpl.POOLsetPoolVolAttribute_OUT;
import lanvivan.serverux.dataimpl.PbTSMOptionPoolData2;
import lanvivan.serverux.dataimpl.PoolData;
import lanvivan.serverux.dataimpl.PoolVolData;
import lanvivan.serverux.dataimpl.QSRecoveryPoolData;
import lanvivan.serverux.dataimpl.SetQSRecoveryPool;

/**
 * The pool settings of the Pools screen's jobs beyond those of {@link Writes} ({@code setCmnData}): Stop
 * Monitoring Pools, the tier options of Edit Pools, the tier rank of external pool volumes, the tier lanes of DP
 * volumes, Initialize and Restore Pools; and the pool deduplication setting of the key-value entry. Each changes
 * the configuration (the state below, which the reads answer) and stamps what it changed; a pool or volume the
 * configuration doesn't hold answers its error code and changes nothing.
 */
final class PoolSettingWrites {

    /** Tier control bit of a pool's tier control info: the pool's tiers are managed (a tiered pool). */
    static final int TIER_CONTROL = VolumeReads.TIER_CONTROL;
    /** Largest buffer (percent of a tier) for new page assignment and for tier relocation. */
    static final int TIER_BUFFER_MAX = 50;
    /** Pool status code of a blocked pool (LPoolStatus; the stand-in's other pools read the normal status, 0x1005). */
    static final long POOL_BLOCKED = 0x1000L;
    /** Tier levels a DP volume takes: 0 all tiers, 1 to 5 the system's levels, 6 to 31 the user-defined policies. */
    static final int TIER_LEVEL_MAX = 31;
    /** Relocation priorities of a DP volume: 0 none, 1 set. */
    static final int RELOCATION_PRIORITY_MAX = 1;
    /** Tier rank attributes of an external pool volume: 0 middle, 1 low, 2 high. */
    static final int EXT_RANK_MAX = 2;

    /**
     * The pool state these settings keep, read from {@code pool.<id>.blocked}, {@code pool.<id>.snapshotPages} and
     * {@code pool.<id>.dedupVolumes}.
     */
    static final class State {
        /** the monitoring period (start, end) of each pool whose monitoring was stopped */
        final Map<Integer, Date[]> monitored = new HashMap<Integer, Date[]>();
        /** the tier options of each pool Edit Pools set them on (PbTSMOptionPoolData2 as sent) */
        final Map<Integer, PbTSMOptionPoolData2> tierOptions = new HashMap<Integer, PbTSMOptionPoolData2>();
        /** buffers (new page assignment, relocation; percent) of each pool's tiers, by tier number */
        final Map<Integer, TreeMap<Integer, short[]>> buffers = new HashMap<Integer, TreeMap<Integer, short[]>>();
        /** the tier lanes of DP volumes by LDEV id: tier level, new page assignment tier, relocation priority */
        final Map<Integer, short[]> lanes = new HashMap<Integer, short[]>();
        /** the tier rank of external pool volumes by LDEV id */
        final Map<Integer, Short> extRanks = new HashMap<Integer, Short>();
        /** the blocked pools */
        final TreeSet<Integer> blocked = new TreeSet<Integer>();
        /** pages of snapshot data the Thin Image pools hold */
        final Map<Integer, Long> snapshotPages = new HashMap<Integer, Long>();
        /** the pools whose deduplication is enabled, with their deduplication system data volumes (LDEV ids) */
        final Map<Integer, List<Integer>> dedup = new HashMap<Integer, List<Integer>>();

        void read(Properties p) {
            for (String k : p.stringPropertyNames()) {
                String[] f = k.split("\\.");
                if (f.length == 3 && "pool".equals(f[0]) && "blocked".equals(f[2])
                        && Boolean.parseBoolean(p.getProperty(k).trim())) {
                    blocked.add(Integer.parseInt(f[1]));
                } else if (f.length == 3 && "pool".equals(f[0]) && "snapshotPages".equals(f[2])) {
                    snapshotPages.put(Integer.parseInt(f[1]), Long.parseLong(p.getProperty(k).trim()));
                } else if (f.length == 3 && "pool".equals(f[0]) && "dedupVolumes".equals(f[2])) {
                    List<Integer> vols = new ArrayList<Integer>();
                    for (String v : p.getProperty(k).split(",")) {
                        vols.add(DeviceConfig.parseLdevId(v.trim()));
                    }
                    dedup.put(Integer.parseInt(f[1]), vols);
                }
            }
        }

        /** The members of a pool's detail (POOLInfoDetail5) these settings answer. */
        Object[] poolFields(DeviceConfig.Pool p) {
            PbTSMOptionPoolData2 o = tierOptions.get(p.id);
            List<Object> f = new ArrayList<Object>();
            f.add("LPoolStatus");
            f.add(blocked.contains(p.id) ? POOL_BLOCKED : VolumeReads.POOL_STATUS_NORMAL);
            f.add("poolDedup");
            f.add(dedup.containsKey(p.id));
            if (o != null) {
                for (String[] m : new String[][] { { "IExecutionCycle", "SExecutionCycle" },
                        { "ITierRelocatePolicy", "ITierRelocatePolicy" }, { "byRelocationSpeed", "byRelocationSpeed" },
                        { "byMonStartPeriodHour", "byMonitorStartPeriodHour" }, { "byMonStartPeriodMin", "byMonitorStartPeriodMinute" },
                        { "byMonEndPeriodHour", "byMonitorEndPeriodHour" }, { "byMonEndPeriodMin", "byMonitorEndPeriodMinute" } }) {
                    f.add(m[0]);
                    f.add(Rec.get(o, m[1]));
                }
            }
            return f.toArray();
        }

        /** The members of a pool's tier (PoolTierInfo) these settings answer: its buffers. */
        Object[] tierFields(int pool, int tier) {
            TreeMap<Integer, short[]> b = buffers.get(pool);
            short[] v = b == null ? null : b.get(tier);
            return v == null ? new Object[0] : new Object[] { "STierAlocateCapa", v[0], "STierRelocateCapa", v[1] };
        }

        /** The members of a DP volume's relation (POOLgetAOUVolRelation3) these settings answer: its lane. */
        Object[] laneFields(DeviceConfig.Ldev l) {
            short[] v = lanes.get(l.id());
            return v == null ? new Object[0]
                    : new Object[] { "STierLevel", v[0], "SNewPageAssignmentTier", v[1], "SRelocationPriority", v[2] };
        }

        /** The members of a pool volume (POOLVolLDEV2) these settings answer: its tier rank. */
        Object[] poolVolumeFields(DeviceConfig.Ldev l) {
            Short v = extRanks.get(l.id());
            return v == null ? new Object[0] : new Object[] { "SExtLDEVAttribute", v };
        }

        /** Pages of a pool in use: a Thin Image pool's snapshot data (the hosts write no other). */
        long usedPages(DeviceConfig.Pool p) {
            Long v = snapshotPages.get(p.id);
            return v == null ? 0L : v;
        }
    }

    private final DeviceConfig config;
    private final State state;

    PoolSettingWrites(DeviceConfig config) {
        this.config = config;
        this.state = config.poolSettings;
    }

    /** Adds the settings to the write table of {@link Writes}. */
    void register(Map<String, Writes.Write> writes) {
        writes.put("POOLsetEndPbTSMMonitor_IN", this::stopMonitoring);
        writes.put("POOLsetPbTSMOptionPool2_IN", this::setTierOptions);
        writes.put("POOLsetPoolVolAttribute_IN", this::setExternalTierRanks);
        writes.put("POOLsetLaneAOUVol_IN", this::setLanes);
        writes.put("SetQSVFSInitialize", this::initializeSnapshotPools);
        writes.put("SetQSRecoveryPool", this::restorePools);
    }

    /** Capacity (blocks) of a deduplication system data volume the storage system makes in a pool: 40 TB. */
    static final long DEDUP_VOLUME_BLOCKS = 40L * 1024 * 1024 * 1024 * 1024 / 512;

    /** Adds the pool deduplication setting to the functions of the key-value entry ({@link KeyValueServer}). */
    static void registerKeyValue(Map<String, KeyValueServer.Function> functions, DeviceConfig config) {
        PoolSettingWrites w = new PoolSettingWrites(config);
        functions.put("VVOLupdatePoolDeduplication", (g, q, r) -> w.setDeduplication(q));
    }

    /**
     * The deduplication of pools (Create, Edit and Delete Pools): "Deduplication" true enables it on each DP pool
     * of "Pools", which gets the deduplication system data volumes named (free LDEV ids, "ThinProvisioningVolumes")
     * as DP volumes of its own; false disables it and deletes those volumes. A pool not held, not a DP pool, already
     * so set, a volume id in use (or none named when enabling), or no pool named refuses the request, which changes
     * nothing.
     */
    void setDeduplication(SanRequest q) throws SanDataException, KeyValueServer.Refusal {
        boolean enable = q.getBoolean("Deduplication");
        Map<Integer, List<Integer>> set = new TreeMap<Integer, List<Integer>>();
        for (SanObject o : q.getList("Pools")) {
            int id = o.getInt("Id");
            DeviceConfig.Pool p = config.pools.get(id);
            List<Integer> vols = new ArrayList<Integer>();
            for (SanObject v : enable && o.containsKey("ThinProvisioningVolumes") ? o.getList("ThinProvisioningVolumes")
                    : new ArrayList<SanObject>()) {
                int ldevId = KeyValueServer.ldevId(v.getIntArray("Id"));
                if (config.ldevs.containsKey(ldevId) || vols.contains(ldevId) || set.values().stream().anyMatch(l -> l.contains(ldevId))) {
                    throw new KeyValueServer.Refusal(KeyValueServer.ERR_REJECTED, "LDEV " + DeviceConfig.ldevIdText(ldevId) + " is in use");
                }
                vols.add(ldevId);
            }
            if (p == null || !"DP".equals(p.kind) || state.dedup.containsKey(id) != !enable || (enable && vols.isEmpty())) {
                throw new KeyValueServer.Refusal(KeyValueServer.ERR_REJECTED, "pool " + id + " can't have its deduplication "
                        + (enable ? "enabled" : "disabled"));
            }
            set.put(id, vols);
        }
        if (set.isEmpty()) {
            throw new KeyValueServer.Refusal(KeyValueServer.ERR_REJECTED, "no pool named");
        }
        for (Map.Entry<Integer, List<Integer>> e : set.entrySet()) {
            DeviceConfig.Pool p = config.pools.get(e.getKey());
            if (enable) {
                for (int ldevId : e.getValue()) {
                    DeviceConfig.Ldev l = new DeviceConfig.Ldev();
                    l.cu = ldevId / DeviceConfig.LDEV_PER_CU;
                    l.ldev = ldevId % DeviceConfig.LDEV_PER_CU;
                    l.pool = p.id;
                    l.blocks = DEDUP_VOLUME_BLOCKS;
                    l.clpr = p.clpr;
                    l.rsg = p.rsg;
                    l.ssid = DeviceConfig.defaultSsid(l.cu);
                    config.ldevs.put(ldevId, l);
                    config.touch(Versions.ldev(ldevId), Versions.cu(l.cu), Versions.ALL_LDEV, Versions.aou(l.cu));
                }
                state.dedup.put(p.id, e.getValue());
            } else {
                for (int ldevId : state.dedup.remove(p.id)) {
                    DeviceConfig.Ldev l = config.ldevs.remove(ldevId);
                    state.lanes.remove(ldevId);
                    if (l != null) {
                        config.touch(Versions.ldev(ldevId), Versions.cu(l.cu), Versions.ALL_LDEV, Versions.aou(l.cu));
                    }
                }
            }
            config.touch(Versions.pool(p.id), Versions.ALL_POOL);
        }
    }

    private static RmiException invalid(String what) {
        return Reads.invalid(what);
    }

    /**
     * Stops the performance monitoring of pools (Stop Monitoring Pools): each pool named answers its error code, 0
     * for a tiered pool being monitored, whose monitoring then ends (its period kept for the reads); a pool not
     * held, not tiered or not monitored answers an error.
     */
    private Object stopMonitoring(Object in) throws RmiException {
        List<Robj_interface_PoolData> datas = Reads.membersOf(in, Robj_interface_PoolData.class);
        List<Robj_interface_PoolData> results = new ArrayList<Robj_interface_PoolData>();
        for (Robj_interface_PoolData d : datas == null ? new ArrayList<Robj_interface_PoolData>() : datas) {
            DeviceConfig.Pool p = config.pools.get((int) d.getSPoolId());
            PoolData r = new PoolData();
            r.setSPoolId(d.getSPoolId());
            r.setLErrorCode(p == null || !"DT".equals(p.kind) || p.monitoringSince == null ? Reads.ERR_INVALID : 0);
            if (r.getLErrorCode() == 0) {
                state.monitored.put(p.id, new Date[] { p.monitoringSince, new Date() });
                p.monitoringSince = null;
                config.touch(Versions.pool(p.id));
            }
            results.add(r);
        }
        return Rec.make(POOLsetEndPbTSMMonitor_OUT.class, "objPoolData", results.toArray(new Robj_interface_PoolData[0]));
    }

    /**
     * The tier options of pools (Edit Pools): the tier control info (its bit 0x80 makes a DP pool tiered, its
     * absence a tiered pool a DP pool again), the execution cycle, monitoring period, monitoring mode and
     * relocation speed, and each tier's buffers in the order of the pool's tiers. Each pool answers its error code
     * (0 when set); a pool not held, of another kind, or with a buffer outside 0 to 50 answers an error and keeps
     * its options.
     */
    private Object setTierOptions(Object in) throws RmiException {
        List<Robj_interface_PbTSMOptionPoolDataSx> datas = Reads.membersOf(in, Robj_interface_PbTSMOptionPoolDataSx.class);
        List<PbTSMOptionPoolData2> results = new ArrayList<PbTSMOptionPoolData2>();
        for (Object d : datas == null ? new ArrayList<Object>() : datas) {
            int id = Rec.getInt(d, "SPoolId");
            DeviceConfig.Pool p = config.pools.get(id);
            boolean tiered = (Rec.getInt(d, "STierControlInfo") & TIER_CONTROL) != 0;
            Object tiersSent = Rec.get(d, "objSetTierInfo");
            Object[] tiers = tiersSent instanceof Object[] ? (Object[]) tiersSent : new Object[0];
            boolean ok = p != null && VolumeReads.poolKind(p) == VolumeReads.POOL_KIND_DP
                    && Rec.getInt(d, "byPoolKind") == VolumeReads.POOL_KIND_DP;
            TreeMap<Integer, short[]> buffers = new TreeMap<Integer, short[]>();
            for (int i = 0; ok && i < tiers.length; i++) {
                Robj_interface_SetTierInfo2 t = (Robj_interface_SetTierInfo2) tiers[i];
                short alloc = (short) Rec.getInt(t, "STierAlocateCapa");
                short relocate = (short) Rec.getInt(t, "STierRelocateCapa");
                ok = alloc >= 0 && alloc <= TIER_BUFFER_MAX && relocate >= 0 && relocate <= TIER_BUFFER_MAX;
                buffers.put(i + 1, new short[] { alloc, relocate });
            }
            PbTSMOptionPoolData2 r = new PbTSMOptionPoolData2();
            r.setSPoolId((short) id);
            if (ok && p != null) {
                p.kind = tiered ? "DT" : "DP";
                if (!tiered) {
                    p.monitoringSince = null;
                }
                state.tierOptions.put(id, (PbTSMOptionPoolData2) d);
                state.buffers.put(id, buffers);
                config.touch(Versions.pool(id), Versions.ALL_POOL);
            }
            Rec.put(r, "LErrorCode", ok ? 0L : (long) Reads.ERR_INVALID);
            results.add(r);
        }
        return Rec.make(POOLsetPbTSMOptionPool2_OUT.class, "objPoolData", results.toArray(new PbTSMOptionPoolData2[0]));
    }

    /**
     * The tier rank of external pool volumes (Edit External LDEV Tier Rank): each names a pool and its pool volumes
     * with the rank each gets (0 middle, 1 low, 2 high). The pool answers its error code and each volume its own;
     * a pool not held, or a volume that is no external pool volume (no parity group) of it or a rank outside 0 to
     * 2, answers an error, and nothing of that pool changes.
     */
    private Object setExternalTierRanks(Object in) throws RmiException {
        List<Robj_interface_POOLsetPoolVolAttributeSx> datas =
                Reads.membersOf(in, Robj_interface_POOLsetPoolVolAttributeSx.class);
        List<POOLsetPoolVolAttribute> results = new ArrayList<POOLsetPoolVolAttribute>();
        for (Object d : datas == null ? new ArrayList<Object>() : datas) {
            int id = Rec.getInt(d, "SPoolId");
            Object sent = Rec.get(d, "objPoolVolData");
            PoolVolData[] vols = sent instanceof PoolVolData[] ? (PoolVolData[]) sent : new PoolVolData[0];
            PoolVolData[] volResults = new PoolVolData[vols.length];
            boolean ok = config.pools.containsKey(id) && vols.length > 0;
            for (int i = 0; i < vols.length; i++) {
                DeviceConfig.Ldev l = config.ldevs.get(vols[i].getSCU() * DeviceConfig.LDEV_PER_CU + vols[i].getSLDEV());
                Object rank = Rec.get(vols[i], "SExtLDEVAttribute");
                boolean volOk = l != null && l.poolVolume && l.pool == id && l.pg == null && rank instanceof Number
                        && ((Number) rank).intValue() >= 0 && ((Number) rank).intValue() <= EXT_RANK_MAX;
                ok &= volOk;
                volResults[i] = Rec.make(PoolVolData.class, "SLDKC", vols[i].getSLDKC(), "SCU", vols[i].getSCU(),
                        "SLDEV", vols[i].getSLDEV(), "LErrorCode", volOk ? 0L : (long) Reads.ERR_INVALID);
            }
            if (ok) {
                for (PoolVolData v : vols) {
                    int ldev = v.getSCU() * DeviceConfig.LDEV_PER_CU + v.getSLDEV();
                    state.extRanks.put(ldev, ((Number) Rec.get(v, "SExtLDEVAttribute")).shortValue());
                    config.touch(Versions.ldev(ldev));
                }
                config.touch(Versions.pool(id));
            }
            POOLsetPoolVolAttribute r = new POOLsetPoolVolAttribute();
            r.setSPoolId((short) id);
            r.setObjPoolVolData(volResults);
            Rec.put(r, "LErrorCode", ok ? 0L : (long) Reads.ERR_INVALID);
            results.add(r);
        }
        return Rec.make(POOLsetPoolVolAttribute_OUT.class, "objPoolData", results.toArray(new POOLsetPoolVolAttribute[0]));
    }

    /**
     * The tier lanes of DP volumes (Create and Edit LDEVs, the pools' deduplication system data volumes): each
     * names a DP volume of a pool with its tier level (0 to 31), the tier new pages are assigned from (0 to 2) and
     * its relocation priority (0 or 1); a value of -1 (left unset by the sender) keeps the volume's. Each volume
     * answers its error code (0 when set); a volume that is no DP volume of the pool, or a value it can't take,
     * answers an error and keeps its lane.
     */
    private Object setLanes(Object in) throws RmiException {
        List<Robj_interface_POOLsetLaneAOUVolData> datas = Reads.membersOf(in, Robj_interface_POOLsetLaneAOUVolData.class);
        List<POOLsetLaneAOUVolData> results = new ArrayList<POOLsetLaneAOUVolData>();
        for (Object d : datas == null ? new ArrayList<Object>() : datas) {
            int id = Rec.getInt(d, "SCU") * DeviceConfig.LDEV_PER_CU + Rec.getInt(d, "SLDEV");
            DeviceConfig.Ldev l = config.ldevs.get(id);
            short[] lane = state.lanes.containsKey(id) ? state.lanes.get(id).clone() : new short[3];
            String[] members = { "STierLevel", "SNewPageAssignmentTier", "SRelocationPriority" };
            for (int i = 0; i < lane.length; i++) {
                int v = Rec.getInt(d, members[i]);
                lane[i] = v == -1 ? lane[i] : (short) v;
            }
            boolean ok = l != null && l.isDp() && l.pool == Rec.getInt(d, "SPoolId") && lane[0] >= 0 && lane[0] <= TIER_LEVEL_MAX
                    && lane[1] >= 0 && lane[1] <= 2 && lane[2] >= 0 && lane[2] <= RELOCATION_PRIORITY_MAX;
            if (ok) {
                state.lanes.put(id, lane);
                config.touch(Versions.ldev(id), Versions.aou(l.cu));
            }
            POOLsetLaneAOUVolData r = new POOLsetLaneAOUVolData();
            r.setSPoolId((short) Rec.getInt(d, "SPoolId"));
            r.setSLDKC((short) Rec.getInt(d, "SLDKC"));
            r.setSCU((short) Rec.getInt(d, "SCU"));
            r.setSLDEV((short) Rec.getInt(d, "SLDEV"));
            Rec.put(r, "LErrorCode", ok ? 0L : (long) Reads.ERR_INVALID);
            results.add(r);
        }
        return Rec.make(POOLsetLaneAOUVol_OUT.class, "objAOUVolData", results.toArray(new POOLsetLaneAOUVolData[0]));
    }

    /**
     * Initializes the Thin Image pools (Initialize Pools, naming none): the snapshot data of each is discarded, so
     * its pages are free again. Refused where the storage system holds no Thin Image pool.
     */
    private Object initializeSnapshotPools(Object in) throws RmiException {
        List<DeviceConfig.Pool> pools = new ArrayList<DeviceConfig.Pool>();
        for (DeviceConfig.Pool p : config.pools.values()) {
            if (VolumeReads.poolKind(p) == VolumeReads.POOL_KIND_TI) {
                pools.add(p);
            }
        }
        if (pools.isEmpty()) {
            throw invalid("no Thin Image pool to initialize");
        }
        for (DeviceConfig.Pool p : pools) {
            state.snapshotPages.remove(p.id);
            config.touch(Versions.pool(p.id));
        }
        return null;
    }

    /**
     * Restores blocked pools (Restore Pools): each pool named answers its error code, 0 for a blocked pool held,
     * which is no longer blocked; a pool not held or not blocked answers an error.
     */
    private Object restorePools(Object in) throws RmiException {
        QSRecoveryPoolData[] datas = ((SetQSRecoveryPool) in).getObjPoolData();
        QSRecoveryPoolData[] results = new QSRecoveryPoolData[datas == null ? 0 : datas.length];
        for (int i = 0; i < results.length; i++) {
            int id = datas[i].getSPoolId();
            boolean ok = config.pools.containsKey(id) && state.blocked.remove(id);
            if (ok) {
                config.touch(Versions.pool(id));
            }
            results[i] = Rec.make(QSRecoveryPoolData.class, "SPoolId", id, "LErrorCode", ok ? 0L : (long) Reads.ERR_INVALID);
        }
        return Rec.make(SetQSRecoveryPool.class, "objPoolData", results);
    }
}
