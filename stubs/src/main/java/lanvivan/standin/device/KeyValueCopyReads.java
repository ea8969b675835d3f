/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

/**
 * Key-value reads of Thin Image pairs and of ALU/SLU bindings (virtual volumes): the Thin Image pairs
 * are those the settings made ({@link LocalCopySettingWrites}); ALUs and SLUs are those of
 * {@link VolumeSettingWrites}.
 */
final class KeyValueCopyReads {

    /** Message id of an asked LDEV that is not an ALU. */
    static final int MSG_NOT_ALU = 206420;

    /** Slots (of OPEN-V, 256 KB) in a pool page: a root's pool "UsedCapacity" counts slots. */
    static final long PAGE_SLOTS = VolumeReads.PAGE_KB / 256;

    private final DeviceConfig config;

    private KeyValueCopyReads(DeviceConfig config) {
        this.config = config;
    }

    static void register(Map<String, KeyValueServer.Function> f, DeviceConfig config) {
        KeyValueCopyReads k = new KeyValueCopyReads(config);
        // {RootLdevs: [{Id}]}: "RootLdevInfo" / "TiPairs" only for volumes that are a Thin Image root
        f.put("MRCFreadSnapshotRootLdevInfo", (g, q, r) -> k.roots(k.echo(q, r, "RootLdevs", null), false));
        f.put("SANreadTIPairs", (g, q, r) -> k.roots(k.echo(q, r, "RootLdevs", null), true));
        // {SecondaryVolumes: [{Ldev: {Id}}]}: "TiPair" only for volumes that are a Thin Image S-VOL
        f.put("MRCFreadTiPairOfSecondaryVolumes", (g, q, r) -> k.svols(k.echo(q, r, "SecondaryVolumes", "Ldev")));
        // {Ldevs: [{Id}]}: the conglomerate LU id of each ALU ("Alu": {Id}) and SLU ("Slu": {Id})
        f.put("VVOLreadConglomerateLuId", (g, q, r) -> k.conglomerateLuIds(q, r));
        f.put("VVOLreadBoundSluInfo", (g, q, r) -> k.boundSlus(q, r));
    }

    private static Iterable<SanObject> list(SanObject o, String key) throws SanDataException {
        SanList l = o.getList(key);
        return l == null ? new ArrayList<SanObject>() : l;
    }

    /** Repeats the asked LDEV ids (of the asked LDEVs the configuration holds) under the list key; answers the list. */
    SanList echo(SanRequest q, SanResponse r, String listKey, String holder) throws SanDataException {
        SanList answer = r.newList(listKey);
        for (SanObject a : list(q, listKey)) {
            SanObject from = holder == null ? a : a.getObj(holder);
            int[] id = from == null ? null : from.getIntArray("Id");
            if (id == null || !config.ldevs.containsKey(KeyValueServer.ldevId(id))) {
                continue;
            }
            SanObject o = answer.addObj();
            (holder == null ? o : o.newObj(holder)).putIntArray("Id", id);
        }
        return answer;
    }

    /**
     * Each answered root volume of Thin Image pairs gets its "RootLdevInfo" (pairs, pairs suspended by error, cascade,
     * the pool and the slots of its snapshot data) or, with pairs, its "TiPairs".
     */
    void roots(SanList answer, boolean pairs) throws SanDataException {
        synchronized (config) {
            for (SanObject o : answer) {
                int root = KeyValueServer.ldevId(o.getIntArray("Id"));
                List<LocalCopySettingWrites.SnapshotPair> of = new ArrayList<LocalCopySettingWrites.SnapshotPair>();
                for (LocalCopySettingWrites.SnapshotPair p : config.localCopy.pairs) {
                    if (p.pvol == root) {
                        of.add(p);
                    }
                }
                if (of.isEmpty()) {
                    continue;
                }
                if (pairs) {
                    SanList l = o.newList("TiPairs");
                    for (LocalCopySettingWrites.SnapshotPair p : of) {
                        pair(l.addObj(), p);
                    }
                    continue;
                }
                SanObject info = o.newObj("RootLdevInfo");
                int psue = DeviceConfig.PAIR_STATUS_CODES.get("PSUE");
                int suspended = 0;
                for (LocalCopySettingWrites.SnapshotPair p : of) {
                    suspended += p.status == psue ? 1 : 0;
                }
                info.putInt("PairNum", of.size());
                info.putInt("SuspendErrorPairNum", suspended);
                info.putBoolean("Cascade", of.get(0).cascade);
                SanObject pool = info.newObj("Pool");
                pool.putInt("Id", of.get(0).pool);
                pool.putLong("UsedCapacity",
                        config.poolSettings.snapshotPages.getOrDefault(of.get(0).pool, 0L) * PAGE_SLOTS);
            }
        }
    }

    /** Each answered S-VOL of a Thin Image pair gets its "TiPair". */
    void svols(SanList answer) throws SanDataException {
        synchronized (config) {
            for (SanObject o : answer) {
                LocalCopySettingWrites.SnapshotPair p = config.localCopy.pairOfSvol(
                        KeyValueServer.ldevId(o.getObj("Ldev").getIntArray("Id")));
                if (p != null) {
                    pair(o.newObj("TiPair"), p);
                }
            }
        }
    }

    /**
     * A Thin Image pair as the reads give it: its volumes (no "SecondaryVolume" for a pair without S-VOL), root, mirror
     * unit, snapshot date, status, group and copy pace.
     */
    private static void pair(SanObject o, LocalCopySettingWrites.SnapshotPair p) throws SanDataException {
        o.newObj("PrimaryVolume").newObj("Ldev").putIntArray("Id", KeyValueServer.ldevId(p.pvol));
        if (p.svol >= 0) {
            SanObject s = o.newObj("SecondaryVolume");
            s.newObj("Ldev").putIntArray("Id", KeyValueServer.ldevId(p.svol));
            s.putInt("WriteHistory", 0);
        }
        o.newObj("RootLdev").putIntArray("Id", KeyValueServer.ldevId(p.pvol));
        o.putInt("MirrorUnit", p.mu);
        o.putIntArray("SnapshotDate", p.date.clone());
        o.putInt("Status", LocalCopySettingWrites.TI_STATUS | p.status);
        o.putInt("SynchronousRate", DeviceConfig.copyRate(p.status));
        if (p.group >= 0) {
            o.newObj("SnapshotGroup").putInt("Id", p.group);
        }
        o.putBoolean("Cascade", p.cascade);
        o.putBoolean("Clone", p.clone);
        o.putInt("CopyPace", p.copyPace);
    }

    /** The LDEV an {Id} names, or null. */
    private DeviceConfig.Ldev ldev(SanObject o) throws SanDataException {
        int[] id = o == null ? null : o.getIntArray("Id");
        return id == null ? null : config.ldevs.get(KeyValueServer.ldevId(id));
    }

    /** {Ldevs: [{Id}]}: each asked LDEV held, with the ALU id of an ALU and the SLU id of an SLU. */
    void conglomerateLuIds(SanRequest q, SanResponse r) throws SanDataException {
        SanList answer = r.newList("Ldevs");
        for (SanObject a : list(q, "Ldevs")) {
            DeviceConfig.Ldev l = ldev(a);
            if (l == null) {
                continue;
            }
            SanObject o = answer.addObj();
            o.putIntArray("Id", a.getIntArray("Id"));
            if (config.volumeSettings.isAlu(l)) {
                o.newObj("Alu").putByteArray("Id", VolumeSettingWrites.aluId(l));
            }
            if (config.volumeSettings.isSlu(l)) {
                o.newObj("Slu").putByteArray("Id", VolumeSettingWrites.sluId(l));
            }
        }
    }

    /** {Alus: [{Ldev: {Id}}]}: each ALU with its bound SLUs ("Slus": [{Ldev: {Id}, Id}]); any other volume answers an error. */
    void boundSlus(SanRequest q, SanResponse r) throws SanDataException {
        SanList answer = r.newList("Alus");
        int failed = 0;
        for (SanObject a : list(q, "Alus")) {
            SanObject ldev = a.getObj("Ldev");
            DeviceConfig.Ldev alu = ldev(ldev);
            SanObject o = answer.addObj();
            o.newObj("Ldev").putIntArray("Id", ldev == null ? null : ldev.getIntArray("Id"));
            SanList slus = o.newList("Slus");
            boolean isAlu = alu != null && config.volumeSettings.isAlu(alu);
            for (DeviceConfig.Ldev slu : isAlu ? config.volumeSettings.boundSlus(alu) : new ArrayList<DeviceConfig.Ldev>()) {
                SanObject b = slus.addObj();
                b.newObj("Ldev").putIntArray("Id", KeyValueServer.ldevId(slu.id()));
                b.putByteArray("Id", VolumeSettingWrites.sluId(slu));
            }
            KeyValueIscsi.elementError(o, isAlu ? 0 : MSG_NOT_ALU);
            failed = failed != 0 || isAlu ? failed : MSG_NOT_ALU;
        }
        KeyValueIscsi.failedIf(r, failed);
    }
}
