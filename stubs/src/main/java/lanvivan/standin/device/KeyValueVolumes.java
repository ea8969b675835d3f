/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import lanvivan.serverux.dataimpl.EXDExternalVolume;

/**
 * Key-value functions about LDEVs, parity groups, drives and pools.
 * <p>
 * Layouts: LDEVs {@code "Ldevs": [{Id: [ldkc, cu, ldev], Emulation, Usage, PoolId, ResourceGroupId,
 * Capacity, ParityGroupId}]} (usage 0 plain, 1 DP volume, 2 pool volume); parity groups
 * {@code "ParityGroups": [{Id: [fb4, pg], ...}]}.
 */
final class KeyValueVolumes {

    static final int USAGE_NONE = 0;
    static final int USAGE_DP_VOLUME = 1;
    static final int USAGE_POOL_VOLUME = 2;

    private final DeviceConfig config;

    private KeyValueVolumes(DeviceConfig config) {
        this.config = config;
    }

    static void register(Map<String, KeyValueServer.Function> f, DeviceConfig config) {
        KeyValueVolumes k = new KeyValueVolumes(config);
        f.put("MNTreadAllLdevs", (g, q, r) -> k.readLdevs(r));
        f.put("HUVMreadAllVirtualLdevs", (g, q, r) -> r.newList("Ldevs"));
        f.put("MNTreadDriveBoxInfo", (g, q, r) -> k.readDriveBoxes(r));
        f.put("MNTgetPinInfoOfLdevs", (g, q, r) -> k.readLdevFlags(q, r, "PinStatus"));
        f.put("LUNMreadAluaMode", (g, q, r) -> k.readLdevFlags(q, r, "AluaMode"));
        f.put("VVOLreadDataSavingStatusOfThinProvisioningVolumes", (g, q, r) -> k.readDataSaving(q, r));
        f.put("VVOLreadUsedCapacityOfPools", (g, q, r) -> k.readPoolCapacity(q, r));
        f.put("MNTgetVerifyProgressInfo", (g, q, r) -> k.readVerifyProgress(r));
        f.put("MNTcreateLdevs", (g, q, r) -> k.createLdevs(q));
        f.put("MNTdeleteLdevs", (g, q, r) -> k.deleteLdevs(q));
        f.put("MNTcreateParityGroups", (g, q, r) -> k.createParityGroups(q));
        f.put("MNTdeleteParityGroups", (g, q, r) -> k.deleteParityGroups(q));
        // formats run at once on the stand-in: the LDEVs are ready when the request returns
        f.put("MNTstartParityGroupsFormat", (g, q, r) -> k.formatParityGroups(q));
        f.put("MNTstopFormat", (g, q, r) -> { });
    }

    private static KeyValueServer.Refusal refuse(String what) {
        return new KeyValueServer.Refusal(KeyValueServer.ERR_REJECTED, what);
    }

    private static Iterable<SanObject> list(SanObject o, String key) throws SanDataException {
        SanList l = o.getList(key);
        return l == null ? new ArrayList<SanObject>() : l;
    }

    // ------------------------------------------------------------------ reads

    void readLdevs(SanResponse r) throws SanDataException {
        SanList list = r.newList("Ldevs");
        for (DeviceConfig.Ldev l : config.ldevs.values()) {
            SanObject o = list.addObj();
            o.putIntArray("Id", KeyValueServer.ldevId(l.id()));
            o.putString("Emulation", l.emulation);
            o.putInt("Usage", l.isDp() ? USAGE_DP_VOLUME : l.poolVolume ? USAGE_POOL_VOLUME : USAGE_NONE);
            o.putInt("PoolId", l.pool);
            o.putInt("ResourceGroupId", l.rsg);
            o.putLong("Capacity", l.blocks);
            o.putString("Name", l.name);
            o.putString("Status", l.status);
            DeviceConfig.ParityGroup g = l.pg == null ? null : config.parityGroups.get(l.pg);
            if (g != null) {
                o.putIntArray("ParityGroupId", new int[] { g.fb4, g.pg });
            }
        }
    }

    /** One drive box holding the drives of all parity groups and the free drives. */
    void readDriveBoxes(SanResponse r) throws SanDataException {
        SanList boxes = r.newList("DriveBoxes");
        SanObject box = boxes.addObj();
        box.putInt("Id", 0);
        box.putInt("Type", 1);
        SanList drives = box.newList("Drives");
        int cdev = 0;
        for (DeviceConfig.ParityGroup g : config.parityGroups.values()) {
            for (int rdev = 0; rdev < g.drives(); rdev++) {
                drives.addObj().putIntArray("Id", new int[] { cdev, rdev });
            }
            cdev++;
        }
        for (Integer id : config.freeDrives.keySet()) {
            drives.addObj().putIntArray("Id", new int[] { DeviceConfig.FREE_DRIVE_CDEV, id });
        }
    }

    /** A flag per asked LDEV: no pinned data; the ALUA mode as set. */
    void readLdevFlags(SanRequest q, SanResponse r, String flag) throws SanDataException {
        SanList list = r.newList("Ldevs");
        for (SanObject a : list(q, "Ldevs")) {
            int id = KeyValueServer.ldevId(a.getIntArray("Id"));
            if (config.ldevs.containsKey(id)) {
                SanObject o = list.addObj();
                o.putIntArray("Id", KeyValueServer.ldevId(id));
                o.putBoolean(flag, "AluaMode".equals(flag) && config.ldevs.get(id).aluaMode);
            }
        }
    }

    /** Data saving (compression, deduplication) is off for every DP volume asked. */
    void readDataSaving(SanRequest q, SanResponse r) throws SanDataException {
        SanList list = r.newList("ThinProvisioningVolumes");
        for (SanObject a : list(q, "ThinProvisioningVolumes")) {
            DeviceConfig.Ldev l = config.ldevs.get(KeyValueServer.ldevId(a.getIntArray("Id")));
            if (l == null || l.isDp()) {
                SanObject o = list.addObj();
                o.putIntArray("Id", KeyValueServer.ldevId(KeyValueServer.ldevId(a.getIntArray("Id"))));
                o.putInt("DataSavingStatus", 0);
                o.putInt("DataSavingStatusProgress", 100);
                o.putBoolean("DataSavingAsyncDeletingStatus", false);
                o.putInt("DeduplicationData", 0);
                // an LDEV not held (e.g. deleted with its saved data) answers so
                KeyValueIscsi.elementError(o, l == null ? MSG_LDEV_NOT_IMPLEMENTED : 0);
            }
        }
    }

    /** Message of an LDEV the device doesn't hold. */
    static final int MSG_LDEV_NOT_IMPLEMENTED = 208302;

    /** Capacity the DP volumes of each asked pool use: nothing written, nothing saved. */
    void readPoolCapacity(SanRequest q, SanResponse r) throws SanDataException {
        SanList list = r.newList("Pools");
        for (SanObject a : list(q, "Pools")) {
            DeviceConfig.Pool p = config.pools.get(a.getInt("Id"));
            if (p == null) {
                continue;
            }
            SanObject o = list.addObj();
            o.putInt("Id", p.id);
            for (String k : new String[] { "VvolUsedTotalCapacity", "FmcExPreSavingCapacity", "FmcExPostSavingCapacity",
                    "DkcPreSavingCapacity", "DedupSavingCapacity", "DkcCompSavingCapacity",
                    "VvolUsedTotalCapacityAfterDkcSaving", "SnapshotUsedCapacity" }) {
                o.putLong(k, 0L);
            }
        }
    }

    /** The last verify, at the last of its parity groups (status -1, not verifying, no progress and no group before any). */
    void readVerifyProgress(SanResponse r) throws SanDataException {
        SanObject o = r.newObj("VerifyProgressInfo");
        o.putInt("VerifyStatus", config.verifyStatus);
        o.putInt("Progress", config.verifyProgress);
        o.putInt("TotalParityGroupCount", config.verifyGroups);
        o.putInt("CurrentParityGroupNumber", config.verifyGroups);
    }

    // ------------------------------------------------------------------ LDEVs

    /**
     * New basic volumes in parity groups, or in external parity groups (named by ExternalGroupId, their FB4 less
     * {@link ExternalStorage#EXTERNAL_GROUP_FB4}), blocked until formatted.
     */
    void createLdevs(SanRequest q) throws SanDataException, KeyValueServer.Refusal {
        List<DeviceConfig.Ldev> add = new ArrayList<DeviceConfig.Ldev>();
        for (SanObject o : list(q, "Ldevs")) {
            DeviceConfig.Ldev l = new DeviceConfig.Ldev();
            int id = KeyValueServer.ldevId(o.getIntArray("Id"));
            l.cu = id / DeviceConfig.LDEV_PER_CU;
            l.ldev = id % DeviceConfig.LDEV_PER_CU;
            int[] pg = o.getIntArray("ParityGroupId");
            int[] ext = o.getIntArray("ExternalGroupId");
            if (pg == null && ext == null) {
                throw refuse("LDEV " + DeviceConfig.ldevIdText(id) + ": only parity-group volumes are created here");
            }
            DeviceConfig.ParityGroup g = pg == null ? null : config.parityGroups.get(pg[0] + "-" + pg[1]);
            EXDExternalVolume v = ext == null ? null
                    : config.external.volumeOf((ext[0] + ExternalStorage.EXTERNAL_GROUP_FB4) + "-" + ext[1]);
            if (g == null && v == null) {
                throw refuse("no parity group " + (pg != null ? pg[0] + "-" + pg[1] : "E" + ext[0] + "-" + ext[1]));
            }
            l.pg = g != null ? g.id() : v.getIFB4() + "-" + v.getIPG();
            l.blocks = o.getLong("Capacity");
            l.clpr = g != null ? g.clpr : v.getSCLPR();
            l.rsg = g != null ? g.rsg : 0;
            l.ssid = DeviceConfig.defaultSsid(l.cu);
            for (DeviceConfig.Ldev x : config.ldevs.values()) {
                if (x.cu == l.cu) {
                    l.ssid = x.ssid;
                    break;
                }
            }
            l.status = "BLOCKED";
            if (config.ldevs.containsKey(id) || l.blocks <= 0) {
                throw refuse("LDEV " + DeviceConfig.ldevIdText(id) + " is in use or has no capacity");
            }
            long used = DeviceConfig.usedBlocks(g != null ? config.ldevsOfPg(g.id()) : config.external.ldevsOf(v, config));
            for (DeviceConfig.Ldev x : add) {
                if (l.pg.equals(x.pg)) {
                    used += x.blocks;
                }
            }
            if (used + l.blocks > (g != null ? g.blocks() : v.getLPGLBASize())) {
                throw refuse("parity group " + l.pg + " has no room for LDEV " + DeviceConfig.ldevIdText(id));
            }
            add.add(l);
        }
        for (DeviceConfig.Ldev l : add) {
            config.ldevs.put(l.id(), l);
            config.touch(Versions.ldev(l.id()), Versions.cu(l.cu), Versions.ALL_LDEV, Versions.pg(l.pg));
            if (config.external.volumeOf(l.pg) != null) {
                // an external parity group's LDEVs: its virtual parity group record counts them
                config.touch("exd");
            }
        }
    }

    /** Deletes LDEVs that have no LU path and are not pool volumes. */
    void deleteLdevs(SanRequest q) throws SanDataException, KeyValueServer.Refusal {
        List<DeviceConfig.Ldev> del = new ArrayList<DeviceConfig.Ldev>();
        for (SanObject o : list(q, "Ldevs")) {
            int[] id = o.getIntArray("Id");
            if (id == null) {
                // all LDEVs of a parity group
                int[] pg = o.getIntArray("ParityGroupId");
                if (pg != null) {
                    del.addAll(config.ldevsOfPg(pg[0] + "-" + pg[1]));
                }
                continue;
            }
            DeviceConfig.Ldev l = config.ldevs.get(KeyValueServer.ldevId(id));
            if (l == null) {
                throw refuse("no LDEV " + DeviceConfig.ldevIdText(KeyValueServer.ldevId(id)));
            }
            del.add(l);
        }
        for (DeviceConfig.Ldev l : del) {
            if (!config.luPathsOf(l.id()).isEmpty() || l.poolVolume) {
                throw refuse("LDEV " + DeviceConfig.ldevIdText(l.id()) + " has LU paths or is a pool volume");
            }
        }
        for (DeviceConfig.Ldev l : del) {
            config.ldevs.remove(l.id());
            config.touch(Versions.ldev(l.id()), Versions.cu(l.cu), Versions.ALL_LDEV, Versions.nickname(l.cu),
                    Versions.aou(l.cu));
            if (l.pg != null) {
                config.touch(Versions.pg(l.pg));
                if (config.external.volumeOf(l.pg) != null) {
                    config.touch("exd");
                }
            }
            if (l.pool >= 0) {
                config.touch(Versions.pool(l.pool));
            }
        }
    }

    /** Formats the LDEVs of the asked parity groups: they become usable. */
    void formatParityGroups(SanRequest q) throws SanDataException {
        for (SanObject o : list(q, "ParityGroups")) {
            int[] pg = o.getIntArray("Id");
            if (pg == null) {
                continue;
            }
            for (DeviceConfig.Ldev l : config.ldevsOfPg(pg[0] + "-" + pg[1])) {
                l.status = "NORMAL";
                config.touch(Versions.ldev(l.id()));
            }
        }
    }

    // ------------------------------------------------------------------ parity groups

    /** Raid level codes the program sends, with their layout. */
    private static String[] raid(int code) {
        switch (code) {
        case 8194:
            return new String[] { "RAID1", "2D+2D" };
        case 8195:
            return new String[] { "RAID1", "4D+4D" };
        case 8197:
            return new String[] { "RAID5", "3D+1P" };
        case 8202:
            return new String[] { "RAID5", "4D+1P" };
        case 8196:
            return new String[] { "RAID5", "6D+1P" };
        case 8198:
            return new String[] { "RAID5", "7D+1P" };
        case 8199:
            return new String[] { "RAID6", "6D+2P" };
        case 8208:
            return new String[] { "RAID6", "12D+2P" };
        case 8200:
            return new String[] { "RAID6", "14D+2P" };
        default:
            return null;
        }
    }

    void createParityGroups(SanRequest q) throws SanDataException, KeyValueServer.Refusal {
        List<DeviceConfig.ParityGroup> add = new ArrayList<DeviceConfig.ParityGroup>();
        List<DeviceConfig.FreeDrive> taken = new ArrayList<DeviceConfig.FreeDrive>();
        for (SanObject o : list(q, "ParityGroups")) {
            int[] id = o.getIntArray("Id");
            String[] raid = raid(o.getInt("RaidLevel"));
            if (id == null || raid == null) {
                throw refuse("parity group without id or with an unknown RAID level");
            }
            DeviceConfig.ParityGroup g = new DeviceConfig.ParityGroup();
            g.fb4 = id[0];
            g.pg = id[1];
            g.raidLevel = raid[0];
            g.layout = raid[1];
            if (config.parityGroups.containsKey(g.id())) {
                throw refuse("parity group " + g.id() + " exists");
            }
            // the group's drives: free drives, not named twice; the group takes the first one's kind and
            // its smallest capacity
            List<DeviceConfig.FreeDrive> drives = new ArrayList<DeviceConfig.FreeDrive>();
            for (SanObject d : list(o, "Drives")) {
                int[] did = d.getIntArray("Id");
                DeviceConfig.FreeDrive free = did == null || did.length < 2 || did[0] != DeviceConfig.FREE_DRIVE_CDEV
                        ? null : config.freeDrives.get(did[1]);
                if (free == null || drives.contains(free) || taken.contains(free)) {
                    throw refuse("parity group " + g.id() + ": a drive named is not free");
                }
                drives.add(free);
            }
            if (drives.size() != g.drives()) {
                throw refuse("parity group " + g.id() + " needs " + g.drives() + " drives, got " + drives.size());
            }
            g.driveType = drives.get(0).driveType;
            g.driveBlocks = drives.get(0).driveBlocks;
            for (DeviceConfig.FreeDrive d : drives) {
                g.driveBlocks = Math.min(g.driveBlocks, d.driveBlocks);
            }
            taken.addAll(drives);
            SanObject clpr = o.getObj("Clpr");
            g.clpr = clpr == null ? 0 : clpr.getInt("Id");
            g.encrypted = o.containsKey("Encryption") && o.getBoolean("Encryption");
            add.add(g);
        }
        for (DeviceConfig.FreeDrive d : taken) {
            config.freeDrives.remove(d.id);
        }
        for (DeviceConfig.ParityGroup g : add) {
            config.parityGroups.put(g.id(), g);
            // the group belongs to resource group 0 (read with the resource groups)
            config.touch(Versions.pg(g.id()), Versions.ALL_PG, Versions.RSG);
        }
    }

    void deleteParityGroups(SanRequest q) throws SanDataException, KeyValueServer.Refusal {
        List<DeviceConfig.ParityGroup> del = new ArrayList<DeviceConfig.ParityGroup>();
        for (SanObject o : list(q, "ParityGroups")) {
            int[] id = o.getIntArray("Id");
            DeviceConfig.ParityGroup g = id == null ? null : config.parityGroups.get(id[0] + "-" + id[1]);
            if (g == null) {
                throw refuse("no parity group");
            }
            if (!config.ldevsOfPg(g.id()).isEmpty()) {
                throw refuse("parity group " + g.id() + " holds LDEVs");
            }
            del.add(g);
        }
        for (Iterator<DeviceConfig.ParityGroup> it = del.iterator(); it.hasNext();) {
            DeviceConfig.ParityGroup g = it.next();
            config.parityGroups.remove(g.id());
            config.touch(Versions.pg(g.id()), Versions.ALL_PG, Versions.RSG);
            // its drives become free drives
            for (int i = 0; i < g.drives(); i++) {
                DeviceConfig.FreeDrive d = new DeviceConfig.FreeDrive();
                d.id = config.freeDrives.isEmpty() ? 0 : config.freeDrives.lastKey() + 1;
                d.driveType = g.driveType;
                d.driveBlocks = g.driveBlocks;
                config.freeDrives.put(d.id, d);
            }
        }
    }
}
