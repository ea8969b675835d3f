/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.data.MNTallFixedMpStat;
import lanvivan.serverux.data.MNTdkcFixedMpStat;
import lanvivan.serverux.data.MNTmpFixedMpStat;
import lanvivan.serverux.data.RmiException;
import lanvivan.serverux.dataimpl.ChangeMPBlade_OUT;
import lanvivan.serverux.dataimpl.MNTsetFixedMpBlade_OUT;
import lanvivan.serverux.dataimpl.PRMCLPRClass;
import lanvivan.serverux.dataimpl.PRMDiskAddress;
import lanvivan.serverux.dataimpl.PRMIDClass;
import lanvivan.serverux.dataimpl.PRMResultDetail;
import lanvivan.serverux.dataimpl.PRMSLPRClass;
import lanvivan.serverux.dataimpl.PRMsetSendClass_OUT;
import lanvivan.serverux.dataimpl.SetChangeOwner_OUT;
import lanvivan.serverux.dataimpl.SetPRMClass;
import lanvivan.serverux.dataimpl.SetPRMResult;

/**
 * The cache-partition and ownership settings: CLPRs created, changed (name, cache, the parity groups they
 * hold) and deleted ({@code PRMsetSendClass_IN}), the MP blade that owns an LDEV ({@code ChangeMPBlade_IN}), and
 * whether the MP blades are chosen automatically for new LDEVs ({@code MNTsetFixedMpBlade_IN}).
 * A setting the configuration can't take is refused and changes nothing.
 */
final class PartitionWrites {

    /** CLPR ids 0..31; CLPR 0 (the default CLPR) can't be deleted. */
    static final int CLPR_MAX = 32;

    private final DeviceConfig config;

    PartitionWrites(DeviceConfig config) {
        this.config = config;
    }

    /**
     * The CLPRs deleted ({@code deleteList}: their parity groups and LDEVs go back to CLPR 0, and their cache
     * too), then the CLPRs of the set list's partition: a new id is created, a known one takes the name, the
     * cache (unless -1) and the parity groups and V-VOL groups (of DP volumes) listed. Answered with a result without error.
     */
    Object setClprs(Object in) throws RmiException {
        Object param = Rec.get(in, "param");
        List<?> deletes = (List<?>) Rec.get(param, "deleteList");
        List<?> sets = (List<?>) Rec.get(param, "setList");
        synchronized (config) {
            List<PRMCLPRClass> changes = new ArrayList<PRMCLPRClass>();
            for (Object s : sets == null ? new ArrayList<Object>() : sets) {
                PRMSLPRClass slpr = ((SetPRMClass) s).objClass;
                for (PRMCLPRClass c : slpr == null || slpr.prmCLPRClass == null ? new PRMCLPRClass[0] : slpr.prmCLPRClass) {
                    if (c.nID < 0 || c.nID >= CLPR_MAX) {
                        throw Reads.invalid("CLPR " + c.nID);
                    }
                    for (PRMDiskAddress a : c.prmDiskAddress == null ? new PRMDiskAddress[0] : c.prmDiskAddress) {
                        if (!config.parityGroups.containsKey(a.nFB4 + "-" + a.nPG) && dpVolume(a) == null) {
                            throw Reads.invalid("parity group " + a.nFB4 + "-" + a.nPG);
                        }
                    }
                    changes.add(c);
                }
            }
            List<Integer> gone = new ArrayList<Integer>();
            for (Object d : deletes == null ? new ArrayList<Object>() : deletes) {
                int id = ((PRMIDClass) d).nID;
                if (id == 0 || !config.clprs.containsKey(id)) {
                    throw Reads.invalid("CLPR " + id + " can't be deleted");
                }
                gone.add(id);
            }
            for (int id : gone) {
                DeviceConfig.Clpr c = config.clprs.remove(id);
                config.clprs.get(0).cacheMB += c.cacheMB;
                moveAll(id, 0);
            }
            for (PRMCLPRClass c : changes) {
                DeviceConfig.Clpr clpr = config.clprs.get((int) c.nID);
                if (clpr == null) {
                    clpr = new DeviceConfig.Clpr();
                    clpr.id = c.nID;
                    config.clprs.put(clpr.id, clpr);
                }
                if (c.strName != null) {
                    clpr.name = c.strName;
                }
                if (c.nCacheCapacity >= 0) {
                    clpr.cacheMB = c.nCacheCapacity;
                }
                for (PRMDiskAddress a : c.prmDiskAddress == null ? new PRMDiskAddress[0] : c.prmDiskAddress) {
                    DeviceConfig.Ldev vvol = dpVolume(a);
                    if (vvol != null) {
                        vvol.clpr = clpr.id;
                        config.touch(Versions.ldev(vvol.id()));
                    } else {
                        movePg(config.parityGroups.get(a.nFB4 + "-" + a.nPG), clpr.id);
                    }
                }
            }
            // the CLPRs are the cache's partitions: the cache version tells the program to read them again
            config.touch(Versions.CLPR, "cache", Versions.ALL_PG, Versions.ALL_LDEV);
        }
        SetPRMResult result = new SetPRMResult();
        result.prmResultDetail = new PRMResultDetail[0];
        return Rec.make(PRMsetSendClass_OUT.class, "PRMResult", result);
    }

    private void moveAll(int from, int to) {
        for (DeviceConfig.ParityGroup g : config.parityGroups.values()) {
            if (g.clpr == from) {
                movePg(g, to);
            }
        }
        for (DeviceConfig.Ldev l : config.ldevs.values()) {
            if (l.clpr == from) {
                l.clpr = to;
                config.touch(Versions.ldev(l.id()));
            }
        }
    }

    /** The DP volume of a V-VOL group, or null. */
    private DeviceConfig.Ldev dpVolume(PRMDiskAddress a) {
        for (DeviceConfig.Ldev l : config.ldevs.values()) {
            if (l.isDp() && VolumeReads.vvolGroup(l)[0] == a.nFB4 && VolumeReads.vvolGroup(l)[1] == a.nPG) {
                return l;
            }
        }
        return null;
    }

    /** A parity group and the LDEVs carved from it move to a CLPR. */
    private void movePg(DeviceConfig.ParityGroup g, int clpr) {
        g.clpr = clpr;
        String id = g.fb4 + "-" + g.pg;
        for (DeviceConfig.Ldev l : config.ldevs.values()) {
            if (id.equals(l.pg)) {
                l.clpr = clpr;
                config.touch(Versions.ldev(l.id()));
            }
        }
        config.touch(Versions.pg(id));
    }

    /**
     * The owning MP blade of each LDEV listed; the blade must be one of the configured MP blades. Answered with
     * a result per entry: 0, or an error code for an entry not taken (the others are taken).
     */
    Object changeMpBlades(Object in) throws RmiException {
        Object[] owners = (Object[]) Rec.get(in, "objChangeOwner");
        List<SetChangeOwner_OUT> results = new ArrayList<SetChangeOwner_OUT>();
        synchronized (config) {
            for (Object o : owners == null ? new Object[0] : owners) {
                int id = Rec.getInt(o, "SCU") * DeviceConfig.LDEV_PER_CU + Rec.getInt(o, "SLDEV");
                DeviceConfig.Ldev l = config.ldevs.get(id);
                int blade = Rec.getInt(o, "IMPBladeID");
                boolean known = false;
                for (DeviceConfig.HwPackage b : config.packages("mppcb")) {
                    known |= b.number == blade;
                }
                if (l != null && known) {
                    l.mpBlade = blade;
                    config.touch(Versions.ldev(l.id()));
                }
                results.add(Rec.make(SetChangeOwner_OUT.class, "IErrorCode", l != null && known ? 0 : Reads.ERR_INVALID));
            }
        }
        return new ChangeMPBlade_OUT(results.toArray(new SetChangeOwner_OUT[0]));
    }

    /**
     * Sets each MP blade's auto-assignment (1 enabled, 0 disabled); answers each blade's result: 0, or invalid for
     * a blade of the chassis the device does not have or a value other than 0 and 1.
     */
    Object setFixedMpBlades(Object in) throws RmiException {
        MNTallFixedMpStat all = (MNTallFixedMpStat) Rec.get(in, "dataObject");
        synchronized (config) {
            for (MNTdkcFixedMpStat dkc : all == null || all.getDkcInf() == null ? new MNTdkcFixedMpStat[0] : all.getDkcInf()) {
                for (MNTmpFixedMpStat mp : dkc.getMpBladeInf() == null ? new MNTmpFixedMpStat[0] : dkc.getMpBladeInf()) {
                    DeviceConfig.HwPackage blade = null;
                    for (DeviceConfig.HwPackage b : config.packages("mppcb")) {
                        blade = b.number == mp.getIMpBladeId() && b.dkc == dkc.getIDkcNo() ? b : blade;
                    }
                    boolean ok = blade != null && (mp.getIFixedMpStat() == 0 || mp.getIFixedMpStat() == 1);
                    if (ok) {
                        blade.fixedMp = mp.getIFixedMpStat();
                        config.touch("mppcb");
                    }
                    mp.setIResut(ok ? 0 : Reads.ERR_INVALID);
                }
            }
        }
        return Rec.wrap(MNTsetFixedMpBlade_OUT.class, all);
    }
}
