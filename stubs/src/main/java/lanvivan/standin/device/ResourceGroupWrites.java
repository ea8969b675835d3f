/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.data.RmiException;
import lanvivan.serverux.dataimpl.HUVM_VDKC_Operation_IN;
import lanvivan.serverux.dataimpl.HUVM_VDKC_Operation_OUT;
import lanvivan.serverux.dataimpl.HUVMsetVDKC;
import lanvivan.serverux.dataimpl.HUVMsetVirtualLdev;
import lanvivan.serverux.dataimpl.HUVMsetVirtualLdev_IN;
import lanvivan.serverux.dataimpl.HUVMsetVirtualLdev_OUT;
import lanvivan.serverux.dataimpl.RSGsetRSG;

/**
 * The settings of resource groups ({@code HUVM_VDKC_Operation_IN}: create, edit, delete) and of the virtual
 * IDs of LDEVs ({@code HUVMsetVirtualLdev_IN}: the virtual management settings and GAD reserves). Each entry
 * answers its own result (0, or the device's error code) and a refused entry changes nothing.
 */
final class ResourceGroupWrites {

    /** Operations of {@code HUVM_VDKC_Operation_IN}. */
    static final int RSG_CREATE = 2;
    static final int RSG_DELETE = 3;
    static final int RSG_EDIT = 4;

    /** Operations of {@code HUVMsetVirtualLdev_IN}. */
    static final int HUVM_ON = 0;
    static final int HUVM_OFF = 1;
    static final int RESERVE_ID = 2;
    static final int UNRESERVE_ID = 3;
    static final int SET_INFO = 4;
    static final int UNSET_INFO = 5;
    static final int RESERVE_ID_SET_INFO = 6;
    static final int UNRESERVE_ID_UNSET_INFO = 7;
    static final int GAD_RELEASE = 8;
    static final int GAD_RESERVE = 11;

    /** Attribute bits of a virtual LDEV as the device reports them ({@code vAttrHuvm}). */
    static final int ATTR_HUVM = 0x8000;
    static final int ATTR_GAD_RESERVE = 0x2000;

    /** The virtual ID of an LDEV whose ID is not reserved (CU and LDEV 0xFF). */
    static final int NO_ID = 0xFFFF;

    /** What the virtual management settings changed of one LDEV; an LDEV without one keeps its own ID. */
    static final class VirtualLdev {
        boolean huvm;
        boolean gadReserve;
        int virtualId;
        boolean infoSet;
        int emulation;
        int ssid;
        byte luse;
        boolean cvs;
    }

    private final DeviceConfig config;

    ResourceGroupWrites(DeviceConfig config) {
        this.config = config;
    }

    /** Adds the settings to the write table of {@link Writes}. */
    void register(Map<String, Writes.Write> writes) {
        writes.put("HUVM_VDKC_Operation_IN", this::operateResourceGroups);
        writes.put("HUVMsetVirtualLdev_IN", this::setVirtualLdevs);
    }

    /** The virtual state of an LDEV: the one the settings left, or its own ID with HUVM off. */
    static VirtualLdev of(DeviceConfig config, DeviceConfig.Ldev l) {
        VirtualLdev v = config.virtualLdevs.get(l.id());
        if (v == null) {
            v = new VirtualLdev();
            v.virtualId = l.id();
            v.emulation = Reads.emulationCode(l.emulation);
            v.ssid = l.ssid;
        }
        return v;
    }

    // ------------------------------------------------------------------ resource groups

    /**
     * Creates (by name, the device giving the next free ID), renames or deletes resource groups. A name already
     * used, a group not held, the first group (meta_resource) or a group still holding resources is refused.
     */
    private Object operateResourceGroups(Object in) throws RmiException {
        HUVM_VDKC_Operation_IN op = (HUVM_VDKC_Operation_IN) in;
        List<RSGsetRSG> entries = op.getVDKC() == null || op.getVDKC().getRsgs() == null
                ? new ArrayList<RSGsetRSG>() : op.getVDKC().getRsgs();
        if (op.getOperation() != RSG_CREATE && op.getOperation() != RSG_EDIT && op.getOperation() != RSG_DELETE) {
            throw Reads.invalid("resource group operation " + op.getOperation());
        }
        ArrayList<RSGsetRSG> results = new ArrayList<RSGsetRSG>();
        int failed = 0;
        synchronized (config) {
            for (RSGsetRSG e : entries) {
                RSGsetRSG r = Rec.make(RSGsetRSG.class, "nickname", e.getNickname(), "rsgId", e.getRsgId(),
                        "vboxIndex", e.getVboxIndex());
                int error = operate(op.getOperation(), e, r);
                Rec.set(r, "rslt", error);
                failed = failed == 0 ? error : failed;
                results.add(r);
            }
            if (!entries.isEmpty()) {
                config.touch(Versions.RSG);
            }
        }
        HUVMsetVDKC vdkc = new HUVMsetVDKC();
        vdkc.setRsgs(results);
        HUVM_VDKC_Operation_OUT out = new HUVM_VDKC_Operation_OUT();
        out.setRslt(failed);
        out.setVDKC(vdkc);
        return out;
    }

    /** Carries out one entry; answers 0 or the error, and gives a created group's ID to the result. */
    private int operate(int operation, RSGsetRSG e, RSGsetRSG result) {
        DeviceConfig.ResourceGroup g = config.resourceGroups.get(e.getRsgId());
        if (operation == RSG_CREATE) {
            if (!nameFree(e.getNickname(), -1)) {
                return Reads.ERR_INVALID;
            }
            g = new DeviceConfig.ResourceGroup();
            g.id = 1;
            while (config.resourceGroups.containsKey(g.id)) {
                g.id++;
            }
            g.name = e.getNickname();
            g.virtualSerial = config.serial;
            config.resourceGroups.put(g.id, g);
            Rec.set(result, "rsgId", g.id);
            return 0;
        }
        if (g == null || g.id == 0) {
            return Reads.ERR_INVALID;
        }
        if (operation == RSG_EDIT) {
            if (!nameFree(e.getNickname(), g.id)) {
                return Reads.ERR_INVALID;
            }
            g.name = e.getNickname();
        } else {
            if (holdsResources(g.id)) {
                return Reads.ERR_INVALID;
            }
            config.resourceGroups.remove(g.id);
        }
        Rec.set(result, "nickname", g.name);
        return 0;
    }

    private boolean nameFree(String name, int except) {
        if (name == null || name.isEmpty()) {
            return false;
        }
        for (DeviceConfig.ResourceGroup g : config.resourceGroups.values()) {
            if (g.id != except && g.name.equals(name)) {
                return false;
            }
        }
        return true;
    }

    private boolean holdsResources(int rsg) {
        for (DeviceConfig.ParityGroup p : config.parityGroups.values()) {
            if (p.rsg == rsg) {
                return true;
            }
        }
        for (DeviceConfig.Ldev l : config.ldevs.values()) {
            if (l.rsg == rsg) {
                return true;
            }
        }
        for (DeviceConfig.Port p : config.ports.values()) {
            if (p.rsg == rsg) {
                return true;
            }
        }
        for (DeviceConfig.HostGroup h : config.hostGroups.values()) {
            if (h.rsg == rsg) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ virtual LDEVs

    /**
     * Changes the virtual state of LDEVs: HUVM on/off, reserving (the ID the entry names, unused in the
     * storage system) or releasing the virtual ID, setting or removing the virtual emulation, SSID, LUSE and
     * CVS, and reserving an LDEV (HUVM on, no virtual ID) for a GAD S-VOL or releasing that reserve. Each entry
     * answers its result; one whose LDEV is not held or not in the state the operation needs is refused.
     */
    private Object setVirtualLdevs(Object in) throws RmiException {
        HUVMsetVirtualLdev_IN op = (HUVMsetVirtualLdev_IN) in;
        List<HUVMsetVirtualLdev> results = new ArrayList<HUVMsetVirtualLdev>();
        synchronized (config) {
            for (HUVMsetVirtualLdev e : op.getLdevs() == null ? new ArrayList<HUVMsetVirtualLdev>() : op.getLdevs()) {
                HUVMsetVirtualLdev r = new HUVMsetVirtualLdev();
                r.setLDEVIndex(e.getSLDKC(), e.getSCU(), e.getSLDEV());
                DeviceConfig.Ldev l = config.ldevs.get(e.getSCU() * DeviceConfig.LDEV_PER_CU + e.getSLDEV());
                VirtualLdev v = l == null ? null : of(config, l);
                if (v == null || !setVirtual(op.getOperation(), e, l, v)) {
                    r.setRslt(Reads.ERR_INVALID);
                } else {
                    config.virtualLdevs.put(l.id(), v);
                    config.touch(Versions.ldev(l.id()), "huvm", "virtualId");
                }
                results.add(r);
            }
        }
        return Rec.make(HUVMsetVirtualLdev_OUT.class, "ldevs", results);
    }

    /** Carries out one operation on a copy's state; false when the LDEV's state does not allow it. */
    private boolean setVirtual(int operation, HUVMsetVirtualLdev e, DeviceConfig.Ldev l, VirtualLdev v) {
        boolean reserved = v.virtualId != NO_ID;
        switch (operation) {
        case HUVM_ON:
            return !v.huvm && (v.huvm = true);
        case HUVM_OFF:
            if (!v.huvm || v.virtualId != l.id() || v.infoSet) {
                return false;
            }
            v.huvm = false;
            return true;
        case RESERVE_ID:
        case RESERVE_ID_SET_INFO:
            if (reserved || e.getRobjVirtualLdev() == null || v.gadReserve) {
                return false;
            }
            int id = e.getRobjVirtualLdev().getSCU() * DeviceConfig.LDEV_PER_CU + e.getRobjVirtualLdev().getSLDEV();
            for (Map.Entry<Integer, VirtualLdev> o : config.virtualLdevs.entrySet()) {
                if (o.getValue().virtualId == id) {
                    return false;
                }
            }
            if (id != l.id() && config.ldevs.containsKey(id) && !config.virtualLdevs.containsKey(id)) {
                return false;
            }
            v.virtualId = id;
            return operation == RESERVE_ID || setInfo(e, v);
        case UNRESERVE_ID:
        case UNRESERVE_ID_UNSET_INFO:
            if (!reserved || (operation == UNRESERVE_ID) == v.infoSet) {
                return false;
            }
            v.virtualId = NO_ID;
            v.infoSet = false;
            return true;
        case SET_INFO:
            return reserved && !v.infoSet && setInfo(e, v);
        case UNSET_INFO:
            return v.infoSet && !(v.infoSet = false);
        case GAD_RESERVE:
            if (!v.huvm || reserved || v.gadReserve) {
                return false;
            }
            v.gadReserve = true;
            return true;
        case GAD_RELEASE:
            return v.gadReserve && !(v.gadReserve = false);
        default:
            return false;
        }
    }

    private static boolean setInfo(HUVMsetVirtualLdev e, VirtualLdev v) {
        v.infoSet = true;
        v.emulation = e.getVEmulation();
        v.ssid = e.getVSsid();
        v.luse = e.getVLuse();
        v.cvs = e.isVCvs();
        return true;
    }
}
