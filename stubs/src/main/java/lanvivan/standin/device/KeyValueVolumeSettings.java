/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

/**
 * Key-value functions that change settings of pools, LDEVs and parity groups: pool deletion, ALUA mode,
 * LDEV verify (it runs at once on the stand-in), forced restore of blocked LDEVs, copy-back,
 * virtualization and encryption of parity groups.
 */
final class KeyValueVolumeSettings {

    private final DeviceConfig config;

    private KeyValueVolumeSettings(DeviceConfig config) {
        this.config = config;
    }

    static void register(Map<String, KeyValueServer.Function> f, DeviceConfig config) {
        KeyValueVolumeSettings k = new KeyValueVolumeSettings(config);
        f.put("VVOLdeletePools", (g, q, r) -> k.deletePools(q, r));
        f.put("LUNMupdateAluaMode", (g, q, r) -> k.aluaMode(q, r));
        f.put("VVOLupdateDataSavingOptions", (g, q, r) -> k.dataSaving(q, r));
        f.put("MNTstartVerify", (g, q, r) -> k.startVerify(q));
        f.put("MNTstopVerify", (g, q, r) -> k.stopVerify());
        f.put("MNTexecLdevsForceRestore", (g, q, r) -> k.forceRestore(q));
        f.put("MNTupdateParityGroupSettings", (g, q, r) -> k.parityGroupSettings(q, r));
        f.put("MNTupdateCopybackMode", (g, q, r) -> k.parityGroupSettings(q, r));
    }

    private static KeyValueServer.Refusal refuse(String what) {
        return new KeyValueServer.Refusal(KeyValueServer.ERR_REJECTED, what);
    }

    private static Iterable<SanObject> list(SanObject o, String key) throws SanDataException {
        SanList l = o.getList(key);
        return l == null ? new ArrayList<SanObject>() : l;
    }

    // ------------------------------------------------------------------ pools

    /**
     * Deletes pools that hold no DP volume: {@code "Pools": [{Id}]}. Their pool volumes become plain
     * volumes of their parity groups. All or none: a pool that cannot go refuses the request.
     */
    void deletePools(SanRequest q, SanResponse r) throws SanDataException, KeyValueServer.Refusal {
        List<DeviceConfig.Pool> del = new ArrayList<DeviceConfig.Pool>();
        for (SanObject o : list(q, "Pools")) {
            DeviceConfig.Pool p = config.pools.get(o.getInt("Id"));
            if (p == null) {
                throw refuse("no pool " + o.getInt("Id"));
            }
            if (!config.dpVolumesOf(p.id).isEmpty()) {
                throw refuse("pool " + p.id + " holds DP volumes");
            }
            del.add(p);
        }
        SanList answer = r.newList("Pools");
        for (DeviceConfig.Pool p : del) {
            for (DeviceConfig.Ldev l : config.poolVolumesOf(p.id)) {
                l.poolVolume = false;
                l.pool = -1;
                config.touch(Versions.ldev(l.id()), Versions.cu(l.cu), Versions.ALL_LDEV);
                if (l.pg != null) {
                    config.touch(Versions.pg(l.pg));
                }
            }
            config.pools.remove(p.id);
            config.touch(Versions.pool(p.id), Versions.ALL_POOL);
            SanObject a = answer.addObj();
            a.putInt("Id", p.id);
            KeyValueIscsi.elementError(a, 0);
        }
    }

    // ------------------------------------------------------------------ LDEVs

    /** Sets the ALUA mode of LDEVs: {@code "Ldevs": [{Id, AluaMode}]}; each LDEV answered with its error. */
    void aluaMode(SanRequest q, SanResponse r) throws SanDataException {
        SanList answer = r.newList("Ldevs");
        int first = 0;
        for (SanObject o : list(q, "Ldevs")) {
            int[] id = o.getIntArray("Id");
            DeviceConfig.Ldev l = id == null ? null : config.ldevs.get(KeyValueServer.ldevId(id));
            int msg = l == null || l.poolVolume ? 206410 : 0;
            if (msg == 0) {
                l.aluaMode = o.getBoolean("AluaMode");
                config.touch(Versions.ldev(l.id()));
            }
            SanObject a = answer.addObj();
            a.putIntArray("Id", id);
            KeyValueIscsi.elementError(a, msg);
            first = first == 0 ? msg : first;
        }
        KeyValueIscsi.failedIf(r, first);
    }

    /** Sets the data saving of DP volumes: {@code "ThinProvisioningVolumes": [{Id, DataSaving}]}. */
    void dataSaving(SanRequest q, SanResponse r) throws SanDataException {
        SanList answer = r.newList("ThinProvisioningVolumes");
        int first = 0;
        for (SanObject o : list(q, "ThinProvisioningVolumes")) {
            int[] id = o.getIntArray("Id");
            DeviceConfig.Ldev l = id == null ? null : config.ldevs.get(KeyValueServer.ldevId(id));
            int msg = l == null || !l.isDp() ? 206410 : 0;
            if (msg == 0) {
                l.dataSaving = o.getInt("DataSaving");
                config.touch(Versions.ldev(l.id()), Versions.pool(l.pool));
            }
            SanObject a = answer.addObj();
            a.putIntArray("Id", id);
            KeyValueIscsi.elementError(a, msg);
            first = first == 0 ? msg : first;
        }
        KeyValueIscsi.failedIf(r, first);
    }

    /**
     * Verifies LDEVs ({@code AutoCorrectMode, ErrorStopCount, "Ldevs": [{Id}]}): the stand-in's volumes
     * hold no data to check, so the verify finishes at once without errors.
     */
    void startVerify(SanRequest q) throws SanDataException, KeyValueServer.Refusal {
        int n = 0;
        Set<String> groups = new HashSet<String>();
        for (SanObject o : list(q, "Ldevs")) {
            int[] id = o.getIntArray("Id");
            if (id == null || !config.ldevs.containsKey(KeyValueServer.ldevId(id))) {
                throw refuse("no LDEV " + (id == null ? "" : DeviceConfig.ldevIdText(KeyValueServer.ldevId(id))));
            }
            groups.add(config.ldevs.get(KeyValueServer.ldevId(id)).pg);
            n++;
        }
        if (n == 0) {
            throw refuse("no LDEV to verify");
        }
        config.verifyStatus = 2;
        config.verifyProgress = 100;
        config.verifyGroups = groups.size();
    }

    /** Stops a running verify; one that finished stays finished. */
    void stopVerify() {
        if (config.verifyStatus == 0) {
            config.verifyStatus = 4;
        }
    }

    /** Restores blocked LDEVs by force ({@code "Ldevs": [{Id}]}): they become usable. All or none. */
    void forceRestore(SanRequest q) throws SanDataException, KeyValueServer.Refusal {
        List<DeviceConfig.Ldev> restore = new ArrayList<DeviceConfig.Ldev>();
        for (SanObject o : list(q, "Ldevs")) {
            int[] id = o.getIntArray("Id");
            DeviceConfig.Ldev l = id == null ? null : config.ldevs.get(KeyValueServer.ldevId(id));
            if (l == null) {
                throw refuse("no LDEV " + (id == null ? "" : DeviceConfig.ldevIdText(KeyValueServer.ldevId(id))));
            }
            restore.add(l);
        }
        for (DeviceConfig.Ldev l : restore) {
            if (!"NORMAL".equals(l.status)) {
                l.status = "NORMAL";
                config.touch(Versions.ldev(l.id()));
            }
        }
    }

    // ------------------------------------------------------------------ parity groups

    /**
     * Sets copy-back, virtualization or encryption of parity groups: {@code "ParityGroups": [{Id: [fb4,
     * pg], Copyback | VirtualizationMode | Encryption}]}. Encryption changes only in a group without LDEVs.
     */
    void parityGroupSettings(SanRequest q, SanResponse r) throws SanDataException {
        SanList answer = r.newList("ParityGroups");
        int first = 0;
        for (SanObject o : list(q, "ParityGroups")) {
            int[] id = o.getIntArray("Id");
            DeviceConfig.ParityGroup g = id == null ? null : config.parityGroups.get(id[0] + "-" + id[1]);
            int msg = 0;
            if (g == null) {
                msg = 206411;
            } else if (o.containsKey("Encryption") && o.getBoolean("Encryption") != g.encrypted
                    && !config.ldevsOfPg(g.id()).isEmpty()) {
                msg = 206412;
            } else {
                if (o.containsKey("Encryption")) {
                    g.encrypted = o.getBoolean("Encryption");
                }
                if (o.containsKey("Copyback")) {
                    g.copyback = o.getBoolean("Copyback");
                }
                if (o.containsKey("VirtualizationMode")) {
                    g.virtualizationMode = o.getBoolean("VirtualizationMode");
                }
                config.touch(Versions.pg(g.id()));
            }
            SanObject a = answer.addObj();
            a.putIntArray("Id", id);
            KeyValueIscsi.elementError(a, msg);
            first = first == 0 ? msg : first;
        }
        KeyValueIscsi.failedIf(r, first);
    }
}
