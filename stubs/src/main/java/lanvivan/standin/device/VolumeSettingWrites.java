/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import lanvivan.serverux.data.RmiException;
import lanvivan.serverux.dataimpl.EXDAddVolume;
import lanvivan.serverux.dataimpl.EXDAddVolumeForQS2;
import lanvivan.serverux.dataimpl.EXDPGOperation;
import lanvivan.serverux.dataimpl.EXDsetAddVolumeForQS_IN;
import lanvivan.serverux.dataimpl.EXDsetAddVolumeForQS_OUT;
import lanvivan.serverux.dataimpl.EXDsetQSReleaseVvol_IN;
import lanvivan.serverux.dataimpl.EXDsetQSReleaseVvol_OUT;
import lanvivan.serverux.dataimpl.POOLsetAllocationOptionData;
import lanvivan.serverux.dataimpl.POOLsetAllocationOption_IN;
import lanvivan.serverux.dataimpl.POOLsetAllocationOption_OUT;
import lanvivan.serverux.dataimpl.POOLsetPbTSMOptionAOUVolData;
import lanvivan.serverux.dataimpl.POOLsetPbTSMOptionAOUVol_IN;
import lanvivan.serverux.dataimpl.POOLsetPbTSMOptionAOUVol_OUT;

/**
 * Volume settings beyond the plain LDEVs: Thin Image virtual volumes and ALUs made and deleted (Create LDEVs,
 * Delete LDEVs), SLUs (DP volumes an ALU binds) unbound and deleted (Unbind SLUs, Delete LDEVs), DP volumes deleted
 * with their saved data (Delete LDEVs), the full allocation and tier use of DP volumes (Edit LDEVs) and spare drives
 * (Assign Spare Drives). The kinds and settings are kept here by LDEV (the configuration's own LDEV objects), so an
 * LDEV deleted and made again starts plain; {@link VolumeReads} and {@link KeyValueCopyReads} answer them.
 * <p>
 * Configuration: {@code ldev.<cu><ldev>.alu=true} makes an LDEV of no capacity an ALU; {@code .sluOf=<ALU>} makes
 * a DP volume an SLU bound to that ALU (empty: bound to none); {@code .dataSaving} (the data saving code, 0 none)
 * and {@code .usedPages} (pages the hosts wrote) of a DP volume; {@code .ti=true} makes an LDEV of no parity group and
 * no pool a Thin Image virtual volume.
 */
final class VolumeSettingWrites {

    /** Volume type of an ALU, as the program reads byVolumeType. */
    static final int VOLTYPE_ALU = 5;
    /** Swap control bit of a DP volume with its full capacity allocated (LSwapControlFlg). */
    static final int FULL_ALLOCATION = 0x10000000;
    /** Tier control bit of a DP volume of a tiered pool that takes no part in tiering (SPbTSMControlFlag). */
    static final int TIERING_OFF = 0x80;
    /** Drive kind (iDriveKind) of a spare drive. */
    static final int DRIVE_KIND_SPARE = 2;

    /** The Thin Image virtual volumes: no parity group, no pool, in a V-VOL group of their own. */
    private final Map<DeviceConfig.Ldev, Boolean> tiVolumes = new IdentityHashMap<DeviceConfig.Ldev, Boolean>();
    /** The ALUs: LDEVs of no capacity that SLUs bind to. */
    private final Map<DeviceConfig.Ldev, Boolean> alus = new IdentityHashMap<DeviceConfig.Ldev, Boolean>();
    /** The SLUs (DP volumes), each with the ALU it is bound to (null: none). */
    private final Map<DeviceConfig.Ldev, DeviceConfig.Ldev> slus = new IdentityHashMap<DeviceConfig.Ldev, DeviceConfig.Ldev>();
    /** Pages DP volumes use (0 where none is set: the stand-in's hosts write nothing). */
    private final Map<DeviceConfig.Ldev, Long> usedPages = new IdentityHashMap<DeviceConfig.Ldev, Long>();
    /** DP volumes with their full capacity allocated. */
    private final Map<DeviceConfig.Ldev, Boolean> fullAllocation = new IdentityHashMap<DeviceConfig.Ldev, Boolean>();
    /** Tier control flags of DP volumes (0, tiered, where none is set). */
    private final Map<DeviceConfig.Ldev, Integer> tierControl = new IdentityHashMap<DeviceConfig.Ldev, Integer>();
    /** The free drives assigned as spare drives. */
    final TreeSet<Integer> spareDrives = new TreeSet<Integer>();

    void read(Properties p, DeviceConfig config) {
        for (DeviceConfig.Ldev l : config.ldevs.values()) {
            String k = String.format("ldev.%04X.", l.id());
            if (Boolean.parseBoolean(p.getProperty(k + "alu", "false").trim())) {
                alus.put(l, Boolean.TRUE);
            }
            if (Boolean.parseBoolean(p.getProperty(k + "ti", "false").trim())) {
                tiVolumes.put(l, Boolean.TRUE);
            }
            l.dataSaving = Integer.parseInt(p.getProperty(k + "dataSaving", "" + l.dataSaving).trim());
            if (p.getProperty(k + "usedPages") != null) {
                usedPages.put(l, Long.parseLong(p.getProperty(k + "usedPages").trim()));
            }
        }
        for (DeviceConfig.Ldev l : config.ldevs.values()) {
            String alu = p.getProperty(String.format("ldev.%04X.sluOf", l.id()));
            if (alu != null) {
                slus.put(l, alu.trim().isEmpty() ? null : config.ldevs.get(DeviceConfig.parseLdevId(alu)));
            }
        }
    }

    // ------------------------------------------------------------------ what the reads answer

    boolean isTiVolume(DeviceConfig.Ldev l) {
        return tiVolumes.containsKey(l);
    }

    boolean isAlu(DeviceConfig.Ldev l) {
        return alus.containsKey(l);
    }

    boolean isSlu(DeviceConfig.Ldev l) {
        return slus.containsKey(l);
    }

    /** The SLUs bound to an ALU. */
    List<DeviceConfig.Ldev> boundSlus(DeviceConfig.Ldev alu) {
        List<DeviceConfig.Ldev> out = new ArrayList<DeviceConfig.Ldev>();
        for (Map.Entry<DeviceConfig.Ldev, DeviceConfig.Ldev> e : slus.entrySet()) {
            if (alu != null && e.getValue() == alu) {
                out.add(e.getKey());
            }
        }
        return out;
    }

    long usedPages(DeviceConfig.Ldev l) {
        Long n = usedPages.get(l);
        return n == null ? 0L : n.longValue();
    }

    /** The swap control flags of a DP volume (its full allocation bit). */
    int swapControl(DeviceConfig.Ldev l) {
        return fullAllocation.containsKey(l) ? FULL_ALLOCATION : 0;
    }

    int tierControl(DeviceConfig.Ldev l) {
        Integer f = tierControl.get(l);
        return f == null ? 0 : f.intValue();
    }

    /** ALU id of an ALU (the conglomerate LU id the SLU operations name it by): from its LDEV id. */
    static byte[] aluId(DeviceConfig.Ldev l) {
        return new byte[] { 0, 0, 0, 0, 0, 0, (byte) l.cu, (byte) l.ldev };
    }

    /** SLU id of an SLU (its conglomerate LU id): from its LDEV id, apart from the ALU ids. */
    static byte[] sluId(DeviceConfig.Ldev l) {
        return new byte[] { 0, 0, 0, 0, 0, 1, (byte) l.cu, (byte) l.ldev };
    }

    // ------------------------------------------------------------------ registration

    void register(Map<String, Writes.Write> writes, DeviceConfig config) {
        writes.put("EXDsetAddVolumeForQS_IN", in -> addTiVolumes(config, (EXDsetAddVolumeForQS_IN) in));
        writes.put("EXDsetQSReleaseVvol_IN", in -> releaseTiVolumes(config, (EXDsetQSReleaseVvol_IN) in));
        writes.put("POOLsetAllocationOption_IN", in -> setFullAllocation(config, (POOLsetAllocationOption_IN) in));
        writes.put("POOLsetPbTSMOptionAOUVol_IN", in -> setTierUse(config, (POOLsetPbTSMOptionAOUVol_IN) in));
    }

    void registerKeyValue(Map<String, KeyValueServer.Function> f, DeviceConfig config) {
        f.put("VVOLcreateAlus", (g, q, r) -> createAlus(config, q));
        f.put("VVOLdeleteAlus", (g, q, r) -> deleteAlus(config, q, r));
        f.put("VVOLdeleteSlus", (g, q, r) -> deleteSlus(config, q, r, false));
        f.put("VVOLdeleteDataSavingOfSlusAsync", (g, q, r) -> deleteSlus(config, q, r, true));
        f.put("VVOLdeleteDataSavingOfThinProvisioningVolumesAsync", (g, q, r) -> deleteSavingDpVolumes(config, q, r));
        f.put("VVOLexecBindingOperation", (g, q, r) -> unbindSlus(config, q, r));
        f.put("MNTupdateSpareDrives", (g, q, r) -> updateSpareDrives(config, q, r));
    }

    private static KeyValueServer.Refusal refuse(String what) {
        return new KeyValueServer.Refusal(KeyValueServer.ERR_REJECTED, what);
    }

    private static Iterable<SanObject> list(SanObject o, String key) throws SanDataException {
        SanList l = o.getList(key);
        return l == null ? new ArrayList<SanObject>() : l;
    }

    /** Stamps an LDEV that came or went, or changed. */
    private static void touch(DeviceConfig config, DeviceConfig.Ldev l, boolean membership) {
        if (membership) {
            config.touch(Versions.ldev(l.id()), Versions.cu(l.cu), Versions.ALL_LDEV, Versions.nickname(l.cu));
        } else {
            config.touch(Versions.ldev(l.id()), Versions.aou(l.cu));
        }
        if (l.pool >= 0) {
            config.touch(Versions.pool(l.pool));
        }
    }

    // ------------------------------------------------------------------ Thin Image virtual volumes

    /** New Thin Image virtual volumes (Create LDEVs of Thin Image): each LDEV id free, a capacity, OPEN-V. */
    private Object addTiVolumes(DeviceConfig config, EXDsetAddVolumeForQS_IN in) throws RmiException {
        List<DeviceConfig.Ldev> add = new ArrayList<DeviceConfig.Ldev>();
        for (EXDAddVolumeForQS2 v : in.getAddVolume()) {
            DeviceConfig.Ldev l = new DeviceConfig.Ldev();
            l.cu = Rec.getInt(v, "sCU");
            l.ldev = Rec.getInt(v, "sLDEV");
            l.blocks = v.getLLDEVLBASize();
            l.clpr = v.getSCLPR();
            l.ssid = v.getSSID() > 0 ? v.getSSID() : DeviceConfig.defaultSsid(l.cu);
            l.mpBlade = v.getOwnership();
            if (config.ldevs.containsKey(l.id()) || l.blocks <= 0 || v.getEmulationType() != Reads.emulationCode(l.emulation)) {
                throw Reads.invalid("LDEV " + DeviceConfig.ldevIdText(l.id()) + " is in use, has no capacity or is no OPEN-V");
            }
            add.add(l);
        }
        if (add.isEmpty()) {
            throw Reads.invalid("no volume to add");
        }
        List<EXDAddVolume> results = new ArrayList<EXDAddVolume>();
        for (DeviceConfig.Ldev l : add) {
            config.ldevs.put(l.id(), l);
            tiVolumes.put(l, Boolean.TRUE);
            touch(config, l, true);
            results.add(Rec.make(EXDAddVolume.class, "result", 0));
        }
        return Rec.make(EXDsetAddVolumeForQS_OUT.class, "allAddVolume", results.toArray(new EXDAddVolume[0]));
    }

    /**
     * Deletes Thin Image virtual volumes named by their V-VOL groups: each group's result is 0, or an error where
     * it holds no Thin Image volume, or the volume has LU paths or is a pair's secondary volume.
     */
    private Object releaseTiVolumes(DeviceConfig config, EXDsetQSReleaseVvol_IN in) throws RmiException {
        if (in.getPGList().isEmpty()) {
            throw Reads.invalid("no V-VOL group to release");
        }
        for (EXDPGOperation op : in.getPGList()) {
            DeviceConfig.Ldev found = null;
            for (DeviceConfig.Ldev l : tiVolumes.keySet()) {
                int[] g = VolumeReads.vvolGroup(l);
                if (config.ldevs.get(l.id()) == l && g[0] == op.getIFB4() && g[1] == op.getIPG()) {
                    found = l;
                }
            }
            op.setResult(found == null || !config.luPathsOf(found.id()).isEmpty()
                    || config.localPairs.containsKey(found.id()) ? Reads.ERR_INVALID : 0);
            if (op.getResult() == 0) {
                config.ldevs.remove(found.id());
                tiVolumes.remove(found);
                touch(config, found, true);
            }
        }
        return new EXDsetQSReleaseVvol_OUT(in.getPGList().toArray(new EXDPGOperation[0]));
    }

    // ------------------------------------------------------------------ DP volume options

    /** The DP volume an option entry names by LDEV and pool, or null. */
    private static DeviceConfig.Ldev dpVolume(DeviceConfig config, Object d) {
        DeviceConfig.Ldev l = config.ldevs.get(Rec.getInt(d, "SCU") * DeviceConfig.LDEV_PER_CU + Rec.getInt(d, "SLDEV"));
        return l == null || !l.isDp() || l.pool != Rec.getInt(d, "SPoolId") ? null : l;
    }

    /**
     * Full allocation of DP volumes (Edit LDEVs): flag {@link #FULL_ALLOCATION} on, 0 off. Each entry answers its
     * error code; one naming no DP volume of its pool, or another flag, answers an error and changes nothing.
     */
    private Object setFullAllocation(DeviceConfig config, POOLsetAllocationOption_IN in) throws RmiException {
        POOLsetAllocationOptionData[] datas = (POOLsetAllocationOptionData[]) Rec.get(in, "objAOUVolData");
        if (datas == null || datas.length == 0) {
            throw Reads.invalid("no DP volume");
        }
        for (POOLsetAllocationOptionData d : datas) {
            DeviceConfig.Ldev l = dpVolume(config, d);
            int flag = Rec.getInt(d, "LFullAllocationFlag");
            if (l == null || (flag != 0 && flag != FULL_ALLOCATION)) {
                Rec.put(d, "LErrorCode", (long) Reads.ERR_INVALID);
                continue;
            }
            if (flag != 0) {
                fullAllocation.put(l, Boolean.TRUE);
            } else {
                fullAllocation.remove(l);
            }
            Rec.put(d, "LErrorCode", 0L);
            touch(config, l, false);
        }
        return Rec.make(POOLsetAllocationOption_OUT.class, "objAOUVolData", datas);
    }

    /**
     * Tier use of DP volumes of tiered pools (Edit LDEVs): control flag 0 takes part in tiering,
     * {@link #TIERING_OFF} not. Each entry answers its error code; one naming no DP volume of a tiered pool, or
     * another flag, answers an error and changes nothing.
     */
    private Object setTierUse(DeviceConfig config, POOLsetPbTSMOptionAOUVol_IN in) throws RmiException {
        POOLsetPbTSMOptionAOUVolData[] datas = (POOLsetPbTSMOptionAOUVolData[]) Rec.get(in, "objAOUVolData");
        if (datas == null || datas.length == 0) {
            throw Reads.invalid("no DP volume");
        }
        for (POOLsetPbTSMOptionAOUVolData d : datas) {
            DeviceConfig.Ldev l = dpVolume(config, d);
            DeviceConfig.Pool p = l == null ? null : config.pools.get(l.pool);
            int flag = Rec.getInt(d, "SPbTSMControlFlag");
            if (p == null || !"DT".equals(p.kind) || (flag != 0 && flag != TIERING_OFF)) {
                Rec.put(d, "LErrorCode", (long) Reads.ERR_INVALID);
                continue;
            }
            tierControl.put(l, flag);
            Rec.put(d, "LErrorCode", 0L);
            touch(config, l, false);
        }
        return Rec.make(POOLsetPbTSMOptionAOUVol_OUT.class, "objAOUVolData", datas);
    }

    // ------------------------------------------------------------------ ALUs

    /**
     * New ALUs (Create LDEVs of ALU): {@code "Alus": [{LdevId, MpUnitId, Ssid, Clpr: {Id}}]}, each LDEV id free and
     * its CLPR held. All or none.
     */
    private void createAlus(DeviceConfig config, SanRequest q) throws SanDataException, KeyValueServer.Refusal {
        List<DeviceConfig.Ldev> add = new ArrayList<DeviceConfig.Ldev>();
        for (SanObject a : list(q, "Alus")) {
            int[] id = a.getIntArray("LdevId");
            SanObject clpr = a.getObj("Clpr");
            if (id == null || clpr == null || !config.clprs.containsKey(clpr.getInt("Id"))) {
                throw refuse("an ALU without an LDEV id or a CLPR held");
            }
            DeviceConfig.Ldev l = new DeviceConfig.Ldev();
            l.cu = id[id.length - 2];
            l.ldev = id[id.length - 1];
            l.clpr = clpr.getInt("Id");
            l.ssid = a.getInt("Ssid") > 0 ? a.getInt("Ssid") : DeviceConfig.defaultSsid(l.cu);
            l.mpBlade = a.getInt("MpUnitId");
            if (config.ldevs.containsKey(l.id())) {
                throw refuse("LDEV " + DeviceConfig.ldevIdText(l.id()) + " is in use");
            }
            add.add(l);
        }
        if (add.isEmpty()) {
            throw refuse("no ALU to make");
        }
        for (DeviceConfig.Ldev l : add) {
            config.ldevs.put(l.id(), l);
            alus.put(l, Boolean.TRUE);
            touch(config, l, true);
        }
    }

    /**
     * Deletes ALUs named by ALU id ({@code "Alus": [{Id}]}): each must be an ALU held with no LU path. All or none;
     * the answer lists each ALU with its LDEV id.
     */
    private void deleteAlus(DeviceConfig config, SanRequest q, SanResponse r) throws SanDataException, KeyValueServer.Refusal {
        List<DeviceConfig.Ldev> del = new ArrayList<DeviceConfig.Ldev>();
        for (SanObject a : list(q, "Alus")) {
            byte[] id = a.getByteArray("Id");
            DeviceConfig.Ldev found = null;
            for (DeviceConfig.Ldev l : alus.keySet()) {
                if (config.ldevs.get(l.id()) == l && java.util.Arrays.equals(aluId(l), id)) {
                    found = l;
                }
            }
            if (found == null || !config.luPathsOf(found.id()).isEmpty() || !boundSlus(found).isEmpty()) {
                throw refuse("no ALU " + java.util.Arrays.toString(id) + " without LU paths and bound SLUs");
            }
            del.add(found);
        }
        if (del.isEmpty()) {
            throw refuse("no ALU to delete");
        }
        SanList answer = r.newList("Alus");
        for (DeviceConfig.Ldev l : del) {
            config.ldevs.remove(l.id());
            alus.remove(l);
            touch(config, l, true);
            SanObject o = answer.addObj();
            o.putIntArray("LdevId", KeyValueServer.ldevId(l.id()));
            o.putByteArray("Id", aluId(l));
            KeyValueIscsi.elementError(o, 0);
        }
    }

    // ------------------------------------------------------------------ SLUs and DP volumes with saved data

    /** The SLU held that an SLU id names, or null. */
    private DeviceConfig.Ldev slu(DeviceConfig config, byte[] id) {
        for (DeviceConfig.Ldev l : slus.keySet()) {
            if (config.ldevs.get(l.id()) == l && java.util.Arrays.equals(sluId(l), id)) {
                return l;
            }
        }
        return null;
    }

    /** An LDEV leaves the device: its kinds and pages go with it (its pool's used pages drop). */
    private void remove(DeviceConfig config, DeviceConfig.Ldev l) {
        config.ldevs.remove(l.id());
        slus.remove(l);
        usedPages.remove(l);
        touch(config, l, true);
    }

    /**
     * Deletes SLUs named by SLU id ({@code "Slus": [{Id}]}, Delete LDEVs): each an SLU held that is bound to no ALU
     * and has no LU path; with their saved data (the data-saving delete) each must have data saving on. All or
     * none; the answer lists each SLU.
     */
    private void deleteSlus(DeviceConfig config, SanRequest q, SanResponse r, boolean savedData)
            throws SanDataException, KeyValueServer.Refusal {
        List<DeviceConfig.Ldev> del = new ArrayList<DeviceConfig.Ldev>();
        for (SanObject a : list(q, "Slus")) {
            DeviceConfig.Ldev l = slu(config, a.getByteArray("Id"));
            if (l == null || slus.get(l) != null || !config.luPathsOf(l.id()).isEmpty() || savedData && l.dataSaving == 0) {
                throw refuse("no unbound SLU " + java.util.Arrays.toString(a.getByteArray("Id")) + " to delete");
            }
            del.add(l);
        }
        if (del.isEmpty()) {
            throw refuse("no SLU to delete");
        }
        SanList answer = r.newList("Slus");
        for (DeviceConfig.Ldev l : del) {
            remove(config, l);
            SanObject o = answer.addObj();
            o.putByteArray("Id", sluId(l));
            KeyValueIscsi.elementError(o, 0);
        }
    }

    /**
     * Deletes DP volumes with their saved data ({@code "ThinProvisioningVolumes": [{Id}]}, Delete LDEVs): each a DP
     * volume held, no SLU, with data saving on and no LU path. All or none; the answer lists each volume.
     */
    private void deleteSavingDpVolumes(DeviceConfig config, SanRequest q, SanResponse r)
            throws SanDataException, KeyValueServer.Refusal {
        List<DeviceConfig.Ldev> del = new ArrayList<DeviceConfig.Ldev>();
        for (SanObject a : list(q, "ThinProvisioningVolumes")) {
            int[] id = a.getIntArray("Id");
            DeviceConfig.Ldev l = id == null ? null : config.ldevs.get(KeyValueServer.ldevId(id));
            if (l == null || !l.isDp() || isSlu(l) || l.dataSaving == 0 || !config.luPathsOf(l.id()).isEmpty()) {
                throw refuse("no DP volume with data saving " + java.util.Arrays.toString(id) + " to delete");
            }
            del.add(l);
        }
        if (del.isEmpty()) {
            throw refuse("no DP volume to delete");
        }
        SanList answer = r.newList("ThinProvisioningVolumes");
        for (DeviceConfig.Ldev l : del) {
            remove(config, l);
            SanObject o = answer.addObj();
            o.putIntArray("Id", KeyValueServer.ldevId(l.id()));
            KeyValueIscsi.elementError(o, 0);
        }
    }

    /**
     * Unbinds SLUs from ALUs ({@code "BindingOperations": [{Operation 0, Port, HostGroup, Lun, Alu: {Id}, Slu: {Id}}]},
     * Unbind SLUs): the ALU held with its LU path at that port, host group and LUN, the SLU bound to it. All or none;
     * the answer lists each operation with its ALU.
     */
    private void unbindSlus(DeviceConfig config, SanRequest q, SanResponse r) throws SanDataException, KeyValueServer.Refusal {
        Map<DeviceConfig.Ldev, DeviceConfig.Ldev> unbind = new IdentityHashMap<DeviceConfig.Ldev, DeviceConfig.Ldev>();
        for (SanObject op : list(q, "BindingOperations")) {
            SanObject a = op.getObj("Alu");
            SanObject s = op.getObj("Slu");
            DeviceConfig.Ldev alu = null;
            for (DeviceConfig.Ldev l : alus.keySet()) {
                if (a != null && config.ldevs.get(l.id()) == l && java.util.Arrays.equals(aluId(l), a.getByteArray("Id"))) {
                    alu = l;
                }
            }
            boolean path = false;
            for (DeviceConfig.LuPath p : alu == null ? new ArrayList<DeviceConfig.LuPath>() : config.luPathsOf(alu.id())) {
                path |= p.port == op.getInt("Port") && p.hostGroup == op.getInt("HostGroup") && p.lun == op.getInt("Lun");
            }
            DeviceConfig.Ldev slu = s == null ? null : slu(config, s.getByteArray("Id"));
            if (op.getInt("Operation") != 0 || !path || slu == null || slus.get(slu) != alu) {
                throw refuse("no SLU bound to an ALU with this LU path to unbind");
            }
            unbind.put(slu, alu);
        }
        if (unbind.isEmpty()) {
            throw refuse("no binding operation");
        }
        SanList answer = r.newList("BindingOperations");
        for (Map.Entry<DeviceConfig.Ldev, DeviceConfig.Ldev> e : unbind.entrySet()) {
            slus.put(e.getKey(), null);
            touch(config, e.getKey(), false);
            touch(config, e.getValue(), false);
            SanObject o = answer.addObj();
            SanObject alu = o.newObj("Alu");
            alu.putByteArray("Id", aluId(e.getValue()));
            alu.newObj("Ldev").putIntArray("Id", KeyValueServer.ldevId(e.getValue().id()));
            KeyValueIscsi.elementError(o, 0);
        }
    }

    // ------------------------------------------------------------------ spare drives

    /**
     * Assigns free drives as spare drives and releases spare drives ({@code "Drives": [{Id: [cdev, rdev], Spare}]}):
     * a drive assigned must be a free drive not yet spare, one released a spare drive. All or none; a drive that
     * can't answers its error in the answer's drives.
     */
    private void updateSpareDrives(DeviceConfig config, SanRequest q, SanResponse r) throws SanDataException {
        List<Integer> assign = new ArrayList<Integer>();
        List<Integer> release = new ArrayList<Integer>();
        SanList answer = r.newList("Drives");
        int failed = 0;
        for (SanObject d : list(q, "Drives")) {
            int[] id = d.getIntArray("Id");
            boolean spare = d.getBoolean("Spare");
            boolean free = id != null && id.length == 2 && id[0] == DeviceConfig.FREE_DRIVE_CDEV
                    && config.freeDrives.containsKey(id[1]);
            boolean ok = free && spare != spareDrives.contains(id[1]);
            SanObject o = answer.addObj();
            o.putIntArray("Id", id);
            KeyValueIscsi.elementError(o, ok ? 0 : MSG_NOT_FREE_DRIVE);
            if (!ok) {
                failed = MSG_NOT_FREE_DRIVE;
            } else {
                (spare ? assign : release).add(id[1]);
            }
        }
        if (assign.isEmpty() && release.isEmpty() && failed == 0) {
            failed = MSG_NOT_FREE_DRIVE;
        }
        if (failed != 0) {
            KeyValueIscsi.elementError(r, failed);
            r.getObj(SanResponse.ERROR_INFO).putIntArray("MessageId", new int[] { 0, 0 });
            return;
        }
        spareDrives.addAll(assign);
        spareDrives.removeAll(release);
        config.touch(Versions.ALL_PG);
    }

    /** Message of a drive that is no free drive to assign, or no spare drive to release. */
    static final int MSG_NOT_FREE_DRIVE = 206431;
}
