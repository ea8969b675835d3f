/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import lanvivan.common.Robj_interface_OptionPoolData2;
import lanvivan.common.Robj_interface_PoolData;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiResourceName;
import lanvivan.common.Robj_interface_RJiSetResourceNameResult;
import lanvivan.serverux.data.RmiException;
import lanvivan.serverux.dataimpl.AddPoolData3;
import lanvivan.serverux.dataimpl.EXDAddVolume;
import lanvivan.serverux.dataimpl.EXDAddVolumeForAOU2;
import lanvivan.serverux.dataimpl.EXDsetAddVolumeForAOU_OUT;
import lanvivan.serverux.dataimpl.OptionPoolData2;
import lanvivan.serverux.dataimpl.POOLsetAddPool3_OUT;
import lanvivan.serverux.dataimpl.POOLsetOptionPool2_OUT;
import lanvivan.serverux.dataimpl.POOLsetStartPbTSMMonitor_OUT;
import lanvivan.serverux.dataimpl.POOLsetStopTierRelocate_OUT;
import lanvivan.serverux.dataimpl.POOLsetTierRelocate_OUT;
import lanvivan.serverux.dataimpl.PoolData;
import lanvivan.serverux.dataimpl.RJiRESOURCEsetName_OUT;
import lanvivan.serverux.dataimpl.RJiSetResourceNameResult;
import lanvivan.serverux.dataimpl.REPORTReportInfo;
import lanvivan.serverux.dataimpl.REPORTcreateReportInfo_OUT;
import lanvivan.serverux.dataimpl.REPORTdeleteReportInfo_OUT;

/**
 * The settings the control object carries out ({@code setCmnData}): each changes the configuration and
 * stamps what it changed, so the next read and the configuration versions show it. A setting the
 * configuration can't take is refused with an {@link RmiException} and changes nothing.
 */
final class Writes {

    /** Error code of a program-product licence key the storage system does not accept. */
    static final int ERR_LICENSE_KEY = 0x2301;

    /** One setting: carries it out and answers its result object (or null). */
    interface Write {
        Object apply(Object input) throws RmiException;
    }

    private final DeviceConfig config;
    private final Locks locks;
    private final Map<String, Write> writes = new HashMap<String, Write>();

    Writes(DeviceConfig config, Locks locks) {
        this.config = config;
        this.locks = locks;
        writes.put("RJiRESOURCEsetName_IN", this::setNames);
        writes.put("SetLDEVFormat2", in -> setStatus(in, "NORMAL"));
        writes.put("SetQuickFormat2", in -> setStatus(in, "NORMAL"));
        writes.put("SetLDEVRestore2", in -> setStatus(in, "NORMAL"));
        writes.put("SetLDEVBlockade", in -> setStatus(in, "BLOCKED"));
        writes.put("DKCsetShreddingDirectionEx2", this::shred);
        writes.put("DKCsetShreddingCancel", this::cancelShredding);
        writes.put("SetSSID", this::setSsid);
        writes.put("SetCommandDev", in -> setCommandDevice(in, "byCommandDev"));
        writes.put("SetCommandDevSec", in -> setCommandDevice(in, "byCommandDevSec"));
        writes.put("SetCommandDevAuth", in -> setCommandDevice(in, "byCommandDevAuth"));
        writes.put("SetDevGrpDefine", in -> setCommandDevice(in, "byDevGrpDefine"));
        writes.put("SetHostMode", this::setHostMode);
        writes.put("SetChannelSpeed", in -> setPort(in, "speed", "sChannelSpeed"));
        writes.put("SetFibreTopology", in -> setPort(in, "topology", "SFibreTopology"));
        writes.put("SetSecuritySwitchInfo", in -> setPort(in, "security", "bySwitchOnOff"));
        writes.put("SetFibreAddress", in -> setPort(in, "address", "SFibreAddress"));
        writes.put("EXDsetAddVolumeForAOU_IN", this::addDpVolumes);
        writes.put("EXDsetAOUReleaseVvol_IN", this::releaseDpVolumes);
        writes.put("POOLsetAddPool3_IN", this::addPools);
        writes.put("POOLsetOptionPool2_IN", this::setPoolOptions);
        writes.put("POOLsetStartPbTSMMonitor_IN", this::startMonitoring);
        writes.put("POOLsetTierRelocate_IN", this::relocateTiers);
        writes.put("SetAOUShrinkPool", this::shrinkPools);
        writes.put("POOLsetTieringPolicy_IN", this::setTieringPolicies);
        writes.put("POOLsetStopTierRelocate_IN", this::stopTierRelocations);
        writes.put("SetAOUVolRelation", this::setDpVolumeRelations);
        writes.put("SetAOUVolRelationEx", this::setDpVolumeRelations);
        writes.put("RSGsetMigrateRsc_IN", this::migrateResources);
        writes.put("REPORTcreateReportInfo_IN", this::createReports);
        writes.put("REPORTdeleteReportInfo_IN", this::deleteReports);
        new CopyWrites(config).register(writes);
        new ResourceGroupWrites(config).register(writes);
        new RemotePairWrites(config).register(writes);
        new PoolSettingWrites(config).register(writes);
        config.external.registerWrites(writes, config);
        config.encryption.registerWrites(writes, config);
        config.systemSettings.register(writes, config);
        config.remoteSettings.register(writes, config);
        config.portSettings.register(writes, config);
        config.volumeSettings.register(writes, config);
        // syslog transfer settings: the audit log's (SetSysLog) and the alerts' (SIMsetSIMSyslog_IN)
        writes.put("SetSysLog", in -> {
            config.auditSyslog.apply((lanvivan.serverux.data.SetSysLog) in);
            return null;
        });
        writes.put("SetAuditFTP", in -> {
            config.auditFtp.apply((lanvivan.serverux.data.SetAuditFTP) in);
            return null;
        });
        writes.put("SIMsetSIMSyslog_IN", in -> {
            config.simSyslog.apply(((lanvivan.serverux.dataimpl.SIMsetSIMSyslog_IN) in).getSysLog());
            return null;
        });
        // the alerts' SNMP agent, e-mail notice and notification target settings
        writes.put("SetIPSecurityInfoEx", in -> {
            config.snmp.apply((lanvivan.serverux.dataimpl.SetIPSecurityInfoEx) in);
            return null;
        });
        writes.put("SetMAILEnvInfo", in -> {
            config.mail.apply((lanvivan.serverux.dataimpl.SetMAILEnvInfo) in);
            return null;
        });
        writes.put("SetMAILFuncEnable", in -> {
            config.mail.apply((lanvivan.serverux.dataimpl.SetMAILFuncEnable) in);
            return null;
        });
        writes.put("IPSsetNotificationAlertOption_IN", in -> {
            lanvivan.serverux.dataimpl.IPSsetNotificationAlertOption opt =
                    ((lanvivan.serverux.dataimpl.IPSsetNotificationAlertOption_IN) in).getAlertOpt();
            if (opt == null || opt.getByOpt() < 0 || opt.getByOpt() > 1) {
                throw invalid("notification target " + (opt == null ? "none" : String.valueOf(opt.getByOpt())));
            }
            config.alertNotification = opt.getByOpt();
            return null;
        });
        PartitionWrites partitions = new PartitionWrites(config);
        writes.put("PRMsetSendClass_IN", partitions::setClprs);
        writes.put("ChangeMPBlade_IN", partitions::changeMpBlades);
        writes.put("MNTsetFixedMpBlade_IN", partitions::setFixedMpBlades);
        PathWrites paths = new PathWrites(config);
        writes.put("AddHostgroup", paths::addHostGroup);
        writes.put("ChangeHostgroup", paths::renameHostGroup);
        writes.put("AddWWN", paths::addWwns);
        writes.put("DelWWN", paths::deleteWwns);
        writes.put("AddLUPath", paths::addLuPath);
        writes.put("DelLUPath", paths::deleteLuPath);
        writes.put("DelHostgroup", paths::deleteHostGroup);
        new LocalCopySettingWrites(config).register(writes);
        new LicenseWrites(config).register(writes);
        writes.put("SetPPKFileInstall", in -> {
            // the stand-in accepts no program-product licence key
            throw new RmiException(ERR_LICENSE_KEY, 0, "The license key is not valid for this storage system.");
        });
    }

    /**
     * Carries out the setting under the lock id; a lock id (0 or more) the device did not hand out, or
     * that was released, is refused.
     */
    Object apply(long lockId, Object input) throws RmiException {
        if (lockId >= 0 && !locks.holds(lockId)) {
            throw new RmiException(Locks.ERR_LOCKED, (int) lockId, "The lock " + lockId + " is not held.");
        }
        Write w = writes.get(input.getClass().getSimpleName());
        if (w == null) {
            throw new RmiException(Reads.ERR_UNSUPPORTED, 0,
                    "Not supported by the storage system: " + input.getClass().getSimpleName());
        }
        Object result = w.apply(input);
        config.audit(0, locks.user(lockId), input.getClass().getSimpleName());
        return result;
    }

    private static RmiException invalid(String what) {
        return Reads.invalid(what);
    }

    private DeviceConfig.Ldev ldev(Robj_interface_RJiLDEVIndex x) throws RmiException {
        DeviceConfig.Ldev l = config.ldevs.get(Reads.ldevId(x));
        if (l == null) {
            throw invalid("no LDEV " + DeviceConfig.ldevIdText(Reads.ldevId(x)));
        }
        return l;
    }

    /** Stamps an LDEV (and its CU's set of LDEVs when it came or went). */
    private void touchLdev(DeviceConfig.Ldev l, boolean membership) {
        if (membership) {
            config.touch(Versions.ldev(l.id()), Versions.cu(l.cu), Versions.ALL_LDEV, Versions.aou(l.cu));
        } else {
            config.touch(Versions.ldev(l.id()));
        }
        if (l.pg != null) {
            config.touch(Versions.pg(l.pg));
        }
        if (l.pool >= 0) {
            config.touch(Versions.pool(l.pool));
        }
    }

    // ------------------------------------------------------------------ names

    /** Names of LDEVs (type 1) and pools (type 2); one result per name, error {0, 0} when set. */
    private Object setNames(Object in) throws RmiException {
        List<Robj_interface_RJiResourceName> names = Reads.membersOf(in, Robj_interface_RJiResourceName.class);
        List<RJiSetResourceNameResult> results = new ArrayList<RJiSetResourceNameResult>();
        for (Robj_interface_RJiResourceName n : names == null ? new ArrayList<Robj_interface_RJiResourceName>() : names) {
            int type = Rec.getInt(n, "type");
            int[] error = { 0, 0 };
            if (type == 1 && config.ldevs.containsKey(n.getNumber())) {
                DeviceConfig.Ldev l = config.ldevs.get(n.getNumber());
                l.name = n.getName() == null ? "" : n.getName();
                config.touch(Versions.nickname(l.cu));
            } else if (type == 2 && config.pools.containsKey(n.getNumber())) {
                config.pools.get(n.getNumber()).name = n.getName() == null ? "" : n.getName();
                config.touch(Versions.POOL_NICKNAME);
            } else {
                error = new int[] { 1, Reads.ERR_INVALID };
            }
            results.add(Rec.make(RJiSetResourceNameResult.class, "error", error));
        }
        RJiSetResourceNameResult[] a = results.toArray(new RJiSetResourceNameResult[0]);
        RJiRESOURCEsetName_OUT out = Rec.make(RJiRESOURCEsetName_OUT.class, "dataObject", a);
        Rec.putIfPresent(out, "result", (Robj_interface_RJiSetResourceNameResult[]) a);
        return out;
    }

    // ------------------------------------------------------------------ LDEV state

    private Object setStatus(Object in, String status) throws RmiException {
        List<Robj_interface_RJiLDEVIndex> idx = Reads.membersOf(in, Robj_interface_RJiLDEVIndex.class);
        List<DeviceConfig.Ldev> ls = new ArrayList<DeviceConfig.Ldev>();
        for (Robj_interface_RJiLDEVIndex x : idx == null ? new ArrayList<Robj_interface_RJiLDEVIndex>() : idx) {
            ls.add(ldev(x));
        }
        for (DeviceConfig.Ldev l : ls) {
            l.status = status;
            touchLdev(l, false);
        }
        return null;
    }

    /**
     * Shreds LDEVs (the stand-in holds no data to overwrite): each must be a blocked volume with no LU path that
     * is no pool volume, and a pattern must be given, and no shredding may be running; they stay blocked. The
     * shredding runs {@link #SHREDDING_MILLIS} per LDEV, one LDEV after the other.
     */
    private Object shred(Object in) throws RmiException {
        lanvivan.serverux.dataimpl.DKCsetShreddingDirectionEx2 s = (lanvivan.serverux.dataimpl.DKCsetShreddingDirectionEx2) in;
        if (s.getPatternList().isEmpty() || shreddingRunning()) {
            throw invalid("no shredding pattern, or a shredding is running");
        }
        for (short[] id : s.getLdevList()) {
            DeviceConfig.Ldev l = config.ldevs.get(id[1] * DeviceConfig.LDEV_PER_CU + id[2]);
            if (l == null || !"BLOCKED".equals(l.status) || l.poolVolume || !config.luPathsOf(l.id()).isEmpty()) {
                throw invalid("LDEV " + id[1] + ":" + id[2] + " cannot be shredded");
            }
        }
        shredded = s;
        shreddingSince = System.currentTimeMillis();
        cancelledAt = -1;
        return null;
    }

    /** Time a shredding takes per LDEV. */
    static final long SHREDDING_MILLIS = 15000L;
    /** The last shredding directed, for its status. */
    private lanvivan.serverux.dataimpl.DKCsetShreddingDirectionEx2 shredded;
    /** When it started, and when it was interrupted (-1: it was not). */
    private long shreddingSince;
    private long cancelledAt = -1;

    /** Shredding's elapsed time: till now, or till its interrupt. */
    private long shreddingElapsed() {
        return (cancelledAt >= 0 ? cancelledAt : System.currentTimeMillis()) - shreddingSince;
    }

    /** The LDEVs of the last shredding done (all of them once its time is up). */
    private int shreddingDone() {
        int n = shredded == null ? 0 : shredded.getLdevList().size();
        return (int) Math.min(n, shreddingElapsed() / SHREDDING_MILLIS);
    }

    private boolean shreddingRunning() {
        return shredded != null && cancelledAt < 0 && shreddingDone() < shredded.getLdevList().size();
    }

    /** Interrupts the running shredding (Interrupt Shredding Task): refused when none runs. */
    private Object cancelShredding(Object in) throws RmiException {
        if (!shreddingRunning()) {
            throw invalid("no shredding is running");
        }
        cancelledAt = System.currentTimeMillis();
        return null;
    }

    /**
     * The shredding status (getShreddingStatus): status 1 while the last shredding runs, its LDEVs done shredded
     * (result 2) at 100 percent, the one in hand (result 1) at its percent; else status 0, each LDEV shredded,
     * its result written out (output result 2) or not asked for (4), or, after an interrupt, the LDEVs not done
     * interrupted (result 3).
     */
    Object shreddingStatus() {
        List<short[]> ldevs = shredded == null ? new ArrayList<short[]>() : shredded.getLdevList();
        int done = shreddingDone();
        boolean running = shreddingRunning();
        lanvivan.serverux.dataimpl.DKCResultInfo[] results = new lanvivan.serverux.dataimpl.DKCResultInfo[ldevs.size()];
        for (int i = 0; i < results.length; i++) {
            boolean out = false;
            for (short[] o : shredded.getOutputLdevList()) {
                out |= java.util.Arrays.equals(o, ldevs.get(i));
            }
            int percent = i < done ? 100 : i > done ? 0 : (int) (shreddingElapsed() % SHREDDING_MILLIS * 100 / SHREDDING_MILLIS);
            results[i] = Rec.make(lanvivan.serverux.dataimpl.DKCResultInfo.class, "nShreddingResult",
                    i < done ? 2 : running ? 1 : 3, "nOutputResult", out ? 2 : 4, "nPercent", percent);
        }
        return new lanvivan.serverux.dataimpl.DKCgetShreddingStatus[] { Rec.make(
                lanvivan.serverux.dataimpl.DKCgetShreddingStatus.class, "nStatus", running ? 1 : 0, "nProcMax", results.length,
                "nProcNum", running ? done + 1 : results.length, "objResultInfo", results) };
    }

    private Object setSsid(Object in) throws RmiException {
        int cu = Rec.getInt(in, "SCU");
        int ssid = Rec.getInt(in, "ISetSubsystemID");
        for (DeviceConfig.Ldev l : config.ldevs.values()) {
            if (l.cu == cu) {
                l.ssid = ssid;
            }
        }
        config.touch(Versions.cu(cu));
        return null;
    }

    /**
     * Command device settings of an LDEV (Edit Command Devices), 1 on and 0 off: the command device itself
     * (byCommandDev; a pool volume can't be one, and turning it off drops its attributes), and its security,
     * user authentication and device group definition, which only a command device takes.
     */
    private Object setCommandDevice(Object in, String member) throws RmiException {
        int id = Rec.getInt(in, "SCU") * DeviceConfig.LDEV_PER_CU + Rec.getInt(in, "SLDEV");
        DeviceConfig.Ldev l = config.ldevs.get(id);
        int v = Rec.getInt(in, member);
        if (l == null || (v != 0 && v != 1)) {
            throw invalid(member + " " + v + " of LDEV " + DeviceConfig.ldevIdText(id));
        }
        boolean on = v == 1;
        if ("byCommandDev".equals(member)) {
            if (on && l.poolVolume) {
                throw invalid("LDEV " + DeviceConfig.ldevIdText(id) + " is a pool volume");
            }
            l.commandDevice = on;
            if (!on) {
                l.commandDeviceSecurity = false;
                l.commandDeviceAuthentication = false;
                l.deviceGroupDefinition = false;
            }
        } else if (on && !l.commandDevice) {
            throw invalid("LDEV " + DeviceConfig.ldevIdText(id) + " is no command device");
        } else if ("byCommandDevSec".equals(member)) {
            l.commandDeviceSecurity = on;
        } else if ("byCommandDevAuth".equals(member)) {
            l.commandDeviceAuthentication = on;
        } else {
            l.deviceGroupDefinition = on;
        }
        touchLdev(l, false);
        return null;
    }

    // ------------------------------------------------------------------ ports

    private Object setHostMode(Object in) throws RmiException {
        int port = Rec.getInt(in, "SPort");
        int id = Rec.getInt(in, "SHostgroupID");
        DeviceConfig.HostGroup h = config.hostGroup(port, id);
        if (h == null) {
            throw invalid("no host group " + port + "." + id);
        }
        h.hostMode = Rec.getInt(in, "byHostMode") & 0xff;
        if (Rec.get(in, "btOption") != null) {
            h.hostModeOptions = (java.util.BitSet) ((java.util.BitSet) Rec.get(in, "btOption")).clone();
        }
        config.touch(Versions.port(port));
        return null;
    }

    private Object setPort(Object in, String what, String member) throws RmiException {
        DeviceConfig.Port p = config.ports.get(Rec.getInt(in, "SPort"));
        // an iSCSI port takes a channel speed too (Edit Ports on it sends one)
        if (p == null || p.isIscsi() && !"speed".equals(what)) {
            throw invalid("no Fibre port " + Rec.getInt(in, "SPort"));
        }
        int v = Rec.getInt(in, member);
        if ("speed".equals(what)) {
            p.speedCode = v;
        } else if ("topology".equals(what)) {
            p.topology = v == 1 ? "FABRIC" : "LOOP";
        } else if ("address".equals(what)) {
            // the port's fibre address (AL_PA), one byte
            if (v < 0 || v > 0xFF) {
                throw invalid("fibre address " + v + " of port " + p.id);
            }
            p.address = v;
        } else {
            p.security = v != 0;
        }
        config.touch(Versions.port(p.id));
        return null;
    }

    // ------------------------------------------------------------------ DP volumes and pools

    /** New DP volumes in a pool: each LDEV id must be free and the pool must exist. */
    private Object addDpVolumes(Object in) throws RmiException {
        List<EXDAddVolumeForAOU2> vols = Reads.membersOf(in, EXDAddVolumeForAOU2.class);
        List<DeviceConfig.Ldev> add = new ArrayList<DeviceConfig.Ldev>();
        for (EXDAddVolumeForAOU2 v : vols == null ? new ArrayList<EXDAddVolumeForAOU2>() : vols) {
            DeviceConfig.Ldev l = new DeviceConfig.Ldev();
            l.cu = Rec.getInt(v, "sCU");
            l.ldev = Rec.getInt(v, "sLDEV");
            l.pool = Rec.getInt(v, "poolID");
            Object size = Rec.get(v, "lLDEVLBASize");
            l.blocks = size instanceof Number ? ((Number) size).longValue() : 0;
            l.clpr = Rec.getInt(v, "sCLPR");
            int ssid = Rec.getInt(v, "sSID");
            l.ssid = ssid > 0 ? ssid : DeviceConfig.defaultSsid(l.cu);
            DeviceConfig.Pool pool = config.pools.get(l.pool);
            if (pool == null) {
                throw invalid("no pool " + l.pool);
            }
            if (config.ldevs.containsKey(l.id()) || l.blocks <= 0) {
                throw invalid("LDEV " + DeviceConfig.ldevIdText(l.id()) + " is in use or has no capacity");
            }
            l.rsg = pool.rsg;
            add.add(l);
        }
        List<EXDAddVolume> results = new ArrayList<EXDAddVolume>();
        for (DeviceConfig.Ldev l : add) {
            config.ldevs.put(l.id(), l);
            touchLdev(l, true);
            results.add(Rec.make(EXDAddVolume.class, "result", 0));
        }
        return Rec.make(EXDsetAddVolumeForAOU_OUT.class, "allAddVolume", results.toArray(new EXDAddVolume[0]));
    }

    /**
     * Deletes DP volumes named by their V-VOL groups: each group's result is 0, or an error where it holds no DP
     * volume or the volume has LU paths.
     */
    private Object releaseDpVolumes(Object in) {
        lanvivan.serverux.dataimpl.EXDsetAOUReleaseVvol_IN rel = (lanvivan.serverux.dataimpl.EXDsetAOUReleaseVvol_IN) in;
        for (lanvivan.serverux.dataimpl.EXDPGOperation op : rel.getPGList()) {
            DeviceConfig.Ldev found = null;
            for (DeviceConfig.Ldev l : config.ldevs.values()) {
                int[] g = VolumeReads.vvolGroup(l);
                if (l.isDp() && g[0] == op.getIFB4() && g[1] == op.getIPG()) {
                    found = l;
                }
            }
            op.setResult(found == null || !config.luPathsOf(found.id()).isEmpty() ? Reads.ERR_INVALID : 0);
            if (op.getResult() == 0) {
                config.ldevs.remove(found.id());
                touchLdev(found, true);
                config.touch(Versions.nickname(found.cu));
            }
        }
        return new lanvivan.serverux.dataimpl.EXDsetAOUReleaseVvol_OUT(
                rel.getPGList().toArray(new lanvivan.serverux.dataimpl.EXDPGOperation[0]));
    }

    /**
     * New pools from free basic volumes, which become their pool volumes; the same request naming a pool
     * already held (Expand Pool) adds the volumes to that pool, whose settings stay as they are.
     */
    private Object addPools(Object in) throws RmiException {
        List<AddPoolData3> pools = Reads.membersOf(in, AddPoolData3.class);
        List<AddPoolData3> done = new ArrayList<AddPoolData3>();
        for (AddPoolData3 d : pools == null ? new ArrayList<AddPoolData3>() : pools) {
            int id = Rec.getInt(d, "sPoolId");
            if (id < 0 || id >= DeviceConfig.POOL_MAX) {
                throw invalid("pool " + id + " is out of range");
            }
            DeviceConfig.Pool held = config.pools.get(id);
            if (held != null && VolumeReads.poolKind(held) != Rec.getInt(d, "byPoolKind")) {
                throw invalid("pool " + id + " is not of kind " + Rec.getInt(d, "byPoolKind"));
            }
            Object vols = Rec.get(d, "objPoolVolData");
            List<DeviceConfig.Ldev> ls = new ArrayList<DeviceConfig.Ldev>();
            for (Object v : vols instanceof Object[] ? (Object[]) vols : new Object[0]) {
                DeviceConfig.Ldev l = config.ldevs.get(Rec.getInt(v, "SCU") * DeviceConfig.LDEV_PER_CU + Rec.getInt(v, "SLDEV"));
                if (l == null || l.pool >= 0 || l.pg == null || !config.luPathsOf(l.id()).isEmpty()) {
                    throw invalid("LDEV " + Rec.getInt(v, "SCU") + ":" + Rec.getInt(v, "SLDEV") + " cannot become a pool volume");
                }
                ls.add(l);
            }
            if (ls.isEmpty()) {
                throw invalid("pool " + id + " has no pool volume");
            }
            if (held != null) {
                for (DeviceConfig.Ldev l : ls) {
                    l.pool = id;
                    l.poolVolume = true;
                    touchLdev(l, false);
                }
                config.touch(Versions.pool(id));
                done.add(d);
                continue;
            }
            // the kinds the program sends: 2 DP, 8 Thin Image (snapshot pool); the stand-in holds no mainframe
            // volume to make a mainframe DP pool (3) of
            int kind = Rec.getInt(d, "byPoolKind");
            if (kind != VolumeReads.POOL_KIND_DP && kind != VolumeReads.POOL_KIND_TI) {
                throw invalid("pool kind " + kind + " is not made by the storage system");
            }
            DeviceConfig.Pool p = new DeviceConfig.Pool();
            p.id = id;
            p.kind = kind == VolumeReads.POOL_KIND_TI ? "TI" : "DP";
            // sPoolThreshold is the warning threshold; a depletion threshold of its own comes only in mode 2,
            // any other mode makes a pool of one threshold
            int t1 = Rec.getInt(d, "sPoolThreshold");
            int t2 = Rec.getInt(d, "sPoolDepletionThreshold");
            p.thresholdMode = Rec.getInt(d, "sPoolThresholdMode") == VolumeReads.THRESHOLD_MODE_DEPLETION_ON
                    ? VolumeReads.THRESHOLD_MODE_DEPLETION_ON : VolumeReads.THRESHOLD_MODE_DEPLETION_OFF;
            p.threshold1 = t1 > 0 ? t1 : p.threshold1;
            p.threshold2 = t2 > 0 && p.thresholdMode == VolumeReads.THRESHOLD_MODE_DEPLETION_ON ? t2 : p.threshold2;
            p.rsg = ls.get(0).rsg;
            config.pools.put(id, p);
            for (DeviceConfig.Ldev l : ls) {
                l.pool = id;
                l.poolVolume = true;
                touchLdev(l, false);
            }
            config.touch(Versions.pool(id), Versions.ALL_POOL);
            done.add(d);
        }
        return Rec.make(POOLsetAddPool3_OUT.class, "objPoolData", done.toArray(new AddPoolData3[0]));
    }

    /**
     * Pool options (Edit Pools): thresholds, threshold mode, subscription limit and option bits of each pool
     * named. Each pool answers its own error code (0 when set); a pool not held, of another kind, or whose
     * thresholds the pool can't take (1 to 100 percent, the depletion threshold not below the warning one)
     * answers an error and keeps its settings.
     */
    private Object setPoolOptions(Object in) throws RmiException {
        List<Robj_interface_OptionPoolData2> datas = Reads.membersOf(in, Robj_interface_OptionPoolData2.class);
        List<Robj_interface_OptionPoolData2> results = new ArrayList<Robj_interface_OptionPoolData2>();
        for (Robj_interface_OptionPoolData2 d : datas == null ? new ArrayList<Robj_interface_OptionPoolData2>() : datas) {
            int id = d.getSPoolId();
            DeviceConfig.Pool p = config.pools.get(id);
            int t1 = Rec.getInt(d, "SPoolThreshold");
            int t2 = Rec.getInt(d, "SPoolDepletionThreshold");
            boolean depletion = Rec.getInt(d, "SPoolThresholdMode") == VolumeReads.THRESHOLD_MODE_DEPLETION_ON;
            int subscription = Rec.getInt(d, "IMaxSubscription");
            long error = 0;
            if (p == null || VolumeReads.poolKind(p) != Rec.getInt(d, "byPoolKind") || t1 < 1 || t1 > 100
                    || (depletion && (t2 < t1 || t2 > 100)) || subscription < 0) {
                error = Reads.ERR_INVALID;
            } else {
                p.threshold1 = t1;
                p.thresholdMode = depletion ? VolumeReads.THRESHOLD_MODE_DEPLETION_ON : VolumeReads.THRESHOLD_MODE_DEPLETION_OFF;
                if (depletion) {
                    p.threshold2 = t2;
                }
                p.maxSubscription = subscription;
                Object flag = Rec.get(d, "LPoolOptionFlag");
                p.optionFlag = flag instanceof Number ? ((Number) flag).longValue() : 0;
                config.touch(Versions.pool(id));
            }
            OptionPoolData2 r = new OptionPoolData2();
            r.setSPoolId((short) id);
            r.setLErrorCode(error);
            results.add(r);
        }
        return Rec.make(POOLsetOptionPool2_OUT.class, "objPoolData",
                results.toArray(new Robj_interface_OptionPoolData2[0]));
    }

    /**
     * Starts the performance monitoring of pools (Monitor Pools): each pool named answers its error code, 0 when
     * monitoring started; a pool not held or not tiered (DT) answers an error.
     */
    private Object startMonitoring(Object in) throws RmiException {
        return tieredPools(in, POOLsetStartPbTSMMonitor_OUT.class, p -> p.monitoringSince = new Date());
    }

    /**
     * Relocates the tiers of pools (Relocate Pool): each pool named answers its error code, 0 when its relocation
     * ran (it finishes at once); a pool not held or not tiered (DT) answers an error.
     */
    private Object relocateTiers(Object in) throws RmiException {
        return tieredPools(in, POOLsetTierRelocate_OUT.class, p -> p.relocated = true);
    }

    /**
     * Answers each pool named its error code, 0 for a tiered (DT) pool held, which {@code change} (if any)
     * changes; a pool not held or not tiered answers an error.
     */
    private Object tieredPools(Object in, Class<?> out, Consumer<DeviceConfig.Pool> change) throws RmiException {
        List<Robj_interface_PoolData> datas = Reads.membersOf(in, Robj_interface_PoolData.class);
        List<Robj_interface_PoolData> results = new ArrayList<Robj_interface_PoolData>();
        for (Robj_interface_PoolData d : datas == null ? new ArrayList<Robj_interface_PoolData>() : datas) {
            DeviceConfig.Pool p = config.pools.get((int) d.getSPoolId());
            PoolData r = new PoolData();
            r.setSPoolId(d.getSPoolId());
            r.setLErrorCode(p == null || !"DT".equals(p.kind) ? Reads.ERR_INVALID : 0);
            if (r.getLErrorCode() == 0 && change != null) {
                change.accept(p);
                config.touch(Versions.pool(p.id));
            }
            results.add(r);
        }
        return Rec.make(out, "objPoolData", results.toArray(new Robj_interface_PoolData[0]));
    }

    /** Commands of SetAOUShrinkPool: 1 shrink the pools by the pool volumes named, 2 stop a shrink running. */
    static final long SHRINK = 1;
    static final long STOP_SHRINK = 2;

    /**
     * Shrinks pools (Shrink Pool) or stops their shrinking (Stop Shrinking Pools). A shrink frees each pool
     * volume named that belongs to the pool, which becomes a basic volume again; a volume that is not a pool
     * volume of the pool answers an error of its own, and a pool not held, or that would keep no pool volume,
     * answers an error and keeps its volumes. The stand-in's shrinks finish at once (the progress reads show
     * none running), so a stop finds nothing to stop. Answers the request's pools with their error codes.
     */
    private Object shrinkPools(Object in) throws RmiException {
        Object cmdValue = Rec.get(in, "LComannd");
        long cmd = cmdValue instanceof Number ? ((Number) cmdValue).longValue() : 0;
        if (cmd != SHRINK && cmd != STOP_SHRINK) {
            throw invalid("pool shrink command " + cmd);
        }
        List<lanvivan.common.Robj_interface_AOUShrinkPoolData> datas =
                Reads.membersOf(in, lanvivan.common.Robj_interface_AOUShrinkPoolData.class);
        List<lanvivan.serverux.dataimpl.AOUShrinkPoolData> results = new ArrayList<lanvivan.serverux.dataimpl.AOUShrinkPoolData>();
        for (lanvivan.common.Robj_interface_AOUShrinkPoolData d
                : datas == null ? new ArrayList<lanvivan.common.Robj_interface_AOUShrinkPoolData>() : datas) {
            int id = d.getSPoolId();
            DeviceConfig.Pool p = config.pools.get(id);
            lanvivan.common.Robj_interface_QSPoolVolData[] vols = d.getObjPoolVolData() == null
                    ? new lanvivan.common.Robj_interface_QSPoolVolData[0] : d.getObjPoolVolData();
            lanvivan.serverux.dataimpl.QSPoolVolData[] volResults = new lanvivan.serverux.dataimpl.QSPoolVolData[vols.length];
            List<DeviceConfig.Ldev> freed = new ArrayList<DeviceConfig.Ldev>();
            for (int i = 0; i < vols.length; i++) {
                DeviceConfig.Ldev l = config.ldevs.get(vols[i].getSCU() * DeviceConfig.LDEV_PER_CU + vols[i].getSLDEV());
                boolean ok = cmd == STOP_SHRINK || (p != null && l != null && l.poolVolume && l.pool == id && !freed.contains(l));
                if (ok && cmd == SHRINK) {
                    freed.add(l);
                }
                volResults[i] = new lanvivan.serverux.dataimpl.QSPoolVolData();
                volResults[i].setSLDKC(vols[i].getSLDKC());
                volResults[i].setSCU(vols[i].getSCU());
                volResults[i].setSLDEV(vols[i].getSLDEV());
                Rec.put(volResults[i], "LErrorCode", ok ? 0L : (long) Reads.ERR_INVALID);
            }
            int error = 0;
            if (cmd == SHRINK && (p == null || freed.size() >= config.poolVolumesOf(id).size())) {
                error = Reads.ERR_INVALID;
            } else if (cmd == SHRINK) {
                for (DeviceConfig.Ldev l : freed) {
                    touchLdev(l, false);
                    l.pool = -1;
                    l.poolVolume = false;
                }
                if (!freed.isEmpty()) {
                    config.touch(Versions.pool(id));
                }
            }
            lanvivan.serverux.dataimpl.AOUShrinkPoolData r = new lanvivan.serverux.dataimpl.AOUShrinkPoolData();
            r.setSPoolId((short) id);
            r.setLErrorCode(error);
            r.setObjPoolVolData(volResults);
            results.add(r);
        }
        lanvivan.serverux.dataimpl.SetAOUShrinkPool out = new lanvivan.serverux.dataimpl.SetAOUShrinkPool();
        out.setLComannd(cmd);
        out.setObjPoolData(results.toArray(new lanvivan.common.Robj_interface_AOUShrinkPoolData[0]));
        return out;
    }

    /** Longest name of a tiering policy. */
    static final int POLICY_NAME_MAX = 32;

    /**
     * Tiering policies (Edit Tiering Policies): each names a policy and the name and/or the allocation
     * thresholds (percent of a pool's tier 1 and tier 3) it gets; a name not given (null) and thresholds not
     * given (-1) stay as they are. Each policy answers its own error code (0 when set); a policy not held, a
     * name too long, or thresholds outside 0 to 100 or a minimum above its maximum answer an error and leave
     * the policy as it is.
     */
    private Object setTieringPolicies(Object in) throws RmiException {
        List<lanvivan.common.Robj_interface_POOLsetTieringPolicy> datas =
                Reads.membersOf(in, lanvivan.common.Robj_interface_POOLsetTieringPolicy.class);
        List<lanvivan.serverux.dataimpl.POOLsetTieringPolicy> results = new ArrayList<lanvivan.serverux.dataimpl.POOLsetTieringPolicy>();
        for (Object d : datas == null ? new ArrayList<Object>() : datas) {
            int id = Rec.getInt(d, "SPolicyId");
            DeviceConfig.TieringPolicy t = config.tieringPolicies.get(id);
            String name = (String) Rec.get(d, "strPolicyName");
            int t1Max = Rec.getInt(d, "ST1Max");
            int t1Min = Rec.getInt(d, "ST1Min");
            int t3Max = Rec.getInt(d, "ST3Max");
            int t3Min = Rec.getInt(d, "ST3Min");
            boolean thresholds = t1Max >= 0 || t1Min >= 0 || t3Max >= 0 || t3Min >= 0;
            long error = 0;
            if (t == null || (name != null && name.length() > POLICY_NAME_MAX)
                    || (thresholds && (t1Min < 0 || t1Min > t1Max || t1Max > 100 || t3Min < 0 || t3Min > t3Max || t3Max > 100))) {
                error = Reads.ERR_INVALID;
            } else {
                if (name != null) {
                    t.name = name;
                }
                if (thresholds) {
                    t.t1Max = t1Max;
                    t.t1Min = t1Min;
                    t.t3Max = t3Max;
                    t.t3Min = t3Min;
                }
                config.touch(Versions.ALL_POOL);
            }
            lanvivan.serverux.dataimpl.POOLsetTieringPolicy r = new lanvivan.serverux.dataimpl.POOLsetTieringPolicy();
            r.setSPolicyId(id);
            Rec.put(r, "LErrorCode", error);
            results.add(r);
        }
        return Rec.make(lanvivan.serverux.dataimpl.POOLsetTieringPolicy_OUT.class, "dataObject",
                results.toArray(new lanvivan.serverux.dataimpl.POOLsetTieringPolicy[0]));
    }

    /**
     * Stops the tier relocation of pools (Stop Relocating Pools): each pool named answers its error code, 0 for
     * a tiered (DT) pool held; the stand-in's relocations finish at once, so none is left running to stop and
     * nothing changes. A pool not held or not tiered answers an error.
     */
    private Object stopTierRelocations(Object in) throws RmiException {
        return tieredPools(in, POOLsetStopTierRelocate_OUT.class, null);
    }

    /**
     * Commands of SetAOUVolRelation(Ex) on DP volumes: 3 set their threshold (Edit LDEVs), 4 reclaim their
     * zero pages (Reclaim Zero Pages), 5 stop reclaiming (Stop Reclaiming Zero Pages), 7 expand them to the
     * capacity named (Expand V-VOLs).
     */
    static final long DP_SET_THRESHOLD = 3;
    static final long DP_RECLAIM_ZERO_PAGES = 4;
    static final long DP_STOP_RECLAIM = 5;
    static final long DP_EXPAND = 7;

    /** The thresholds (percent) a DP volume can take: 5 to 300 in steps of 5. */
    static final int DP_THRESHOLD_MIN = 5;
    static final int DP_THRESHOLD_MAX = 300;
    static final int DP_THRESHOLD_STEP = 5;

    /**
     * DP volume relations (SetAOUVolRelation / SetAOUVolRelationEx): each entry names a DP volume by its LDEV
     * and the pool it belongs to. A threshold command sets each volume's threshold; an expand command sets its
     * capacity (blocks) to the one named, which must be larger. The stand-in's DP volumes hold no pages (the
     * hosts write nothing), so a zero page reclaim frees none and finishes at once, and a stop finds nothing
     * running. An entry naming no DP volume of its pool, or a value the volume can't take, refuses the
     * request, which then changes nothing.
     */
    private Object setDpVolumeRelations(Object in) throws RmiException {
        Object cmdValue = Rec.get(in, "LComannd");
        long cmd = cmdValue instanceof Number ? ((Number) cmdValue).longValue() : 0;
        boolean ex = in instanceof lanvivan.serverux.dataimpl.SetAOUVolRelationEx;
        if (ex ? cmd != DP_EXPAND
                : cmd != DP_SET_THRESHOLD && cmd != DP_RECLAIM_ZERO_PAGES && cmd != DP_STOP_RECLAIM) {
            throw invalid("DP volume relation command " + cmd);
        }
        Object[] datas = (Object[]) Rec.get(in, "objAOUVolData");
        List<DeviceConfig.Ldev> ls = new ArrayList<DeviceConfig.Ldev>();
        List<Long> values = new ArrayList<Long>();
        for (Object d : datas == null ? new Object[0] : datas) {
            int id = Rec.getInt(d, "SCU") * DeviceConfig.LDEV_PER_CU + Rec.getInt(d, "SLDEV");
            DeviceConfig.Ldev l = config.ldevs.get(id);
            if (l == null || !l.isDp() || l.pool != Rec.getInt(d, "SPoolId")) {
                throw invalid("LDEV " + DeviceConfig.ldevIdText(id) + " is no DP volume of pool " + Rec.getInt(d, "SPoolId"));
            }
            long v = 0;
            if (cmd == DP_SET_THRESHOLD) {
                v = Rec.getInt(d, "SThreshold");
                if (v < DP_THRESHOLD_MIN || v > DP_THRESHOLD_MAX || v % DP_THRESHOLD_STEP != 0) {
                    throw invalid("DP volume threshold " + v);
                }
            } else if (cmd == DP_EXPAND) {
                Object size = Rec.get(d, "LAouVolLBA");
                v = size instanceof Number ? ((Number) size).longValue() : 0;
                if (v <= l.blocks) {
                    throw invalid("LDEV " + DeviceConfig.ldevIdText(id) + " can't shrink or keep its capacity by expanding");
                }
            }
            ls.add(l);
            values.add(v);
        }
        for (int i = 0; i < ls.size(); i++) {
            DeviceConfig.Ldev l = ls.get(i);
            if (cmd == DP_SET_THRESHOLD) {
                l.dpThreshold = values.get(i).intValue();
            } else if (cmd == DP_EXPAND) {
                l.blocks = values.get(i);
            }
            if (cmd == DP_SET_THRESHOLD || cmd == DP_EXPAND) {
                touchLdev(l, false);
                config.touch(Versions.aou(l.cu));
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ resource groups

    /**
     * Moves resources between resource groups (Create Resource Groups, Add Resources, Remove Resources): each
     * entry names the group the resources go to and its parity groups, LDEVs, ports and host groups. A resource
     * belongs to one group: it comes into a group from group 0 (or is there already), and goes back to group 0
     * from any group. A group or resource not held, or one held by another group, makes the request answer an
     * error in its result (rslt, which the sender reads) and change nothing; 0 when all moved.
     */
    private Object migrateResources(Object in) throws RmiException {
        List<Object[]> moves = new ArrayList<Object[]>();
        String error = null;
        Object entries = Rec.get(in, "rsgs");
        for (Object e : entries instanceof java.util.Collection ? (java.util.Collection<?>) entries
                : new ArrayList<Object>()) {
            Object to = Rec.get(e, "rsgTo");
            int rsg = to == null ? -1 : Rec.getInt(to, "rsgId");
            if (!config.resourceGroups.containsKey(rsg)) {
                error = "no resource group " + rsg;
                break;
            }
            List<Object> held = new ArrayList<Object>();
            for (Object x : collection(e, "vdevs")) {
                held.add(config.parityGroups.get(Rec.getInt(x, "IFB4") + "-" + Rec.getInt(x, "IPG")));
            }
            for (Object x : collection(e, "ldevs")) {
                held.add(config.ldevs.get(Rec.getInt(x, "SCU") * DeviceConfig.LDEV_PER_CU + Rec.getInt(x, "SLDEV")));
            }
            for (Object x : collection(e, "ports")) {
                held.add(config.ports.get(Rec.getInt(x, "SPort")));
            }
            for (Object x : collection(e, "hostGrps")) {
                held.add(config.hostGroup(Rec.getInt(x, "SPort"), Rec.getInt(x, "SHostGroupId")));
            }
            for (Object r : held) {
                int from = r == null ? -1 : rsgOf(r);
                if (r == null) {
                    error = "a resource moved to resource group " + rsg + " is not held";
                } else if (rsg != 0 && from != 0 && from != rsg) {
                    error = "a resource moved to resource group " + rsg + " belongs to resource group " + from;
                } else {
                    moves.add(new Object[] { r, rsg });
                }
            }
            if (error != null) {
                break;
            }
        }
        if (error != null) {
            return Rec.make(lanvivan.serverux.dataimpl.RSGsetMigrateRsc_OUT.class, "rslt", Reads.ERR_INVALID);
        }
        for (Object[] m : moves) {
            setRsg(m[0], (Integer) m[1]);
        }
        if (!moves.isEmpty()) {
            config.touch(Versions.RSG);
        }
        return Rec.make(lanvivan.serverux.dataimpl.RSGsetMigrateRsc_OUT.class, "rslt", 0);
    }

    /** The resource group of a parity group, LDEV, port or host group of the configuration. */
    private static int rsgOf(Object r) {
        return r instanceof DeviceConfig.ParityGroup ? ((DeviceConfig.ParityGroup) r).rsg
                : r instanceof DeviceConfig.Ldev ? ((DeviceConfig.Ldev) r).rsg
                : r instanceof DeviceConfig.Port ? ((DeviceConfig.Port) r).rsg : ((DeviceConfig.HostGroup) r).rsg;
    }

    /** Moves a resource to a resource group and stamps it. */
    private void setRsg(Object r, int rsg) {
        if (r instanceof DeviceConfig.ParityGroup) {
            ((DeviceConfig.ParityGroup) r).rsg = rsg;
            config.touch(Versions.pg(((DeviceConfig.ParityGroup) r).id()));
        } else if (r instanceof DeviceConfig.Ldev) {
            ((DeviceConfig.Ldev) r).rsg = rsg;
            touchLdev((DeviceConfig.Ldev) r, false);
        } else if (r instanceof DeviceConfig.Port) {
            ((DeviceConfig.Port) r).rsg = rsg;
            config.touch(Versions.port(((DeviceConfig.Port) r).id));
        } else {
            ((DeviceConfig.HostGroup) r).rsg = rsg;
            config.touch(Versions.port(((DeviceConfig.HostGroup) r).port));
        }
    }

    private static java.util.Collection<?> collection(Object owner, String member) {
        Object v = Rec.get(owner, member);
        return v instanceof java.util.Collection ? (java.util.Collection<?>) v : new ArrayList<Object>();
    }

    // ------------------------------------------------------------------ configuration reports

    /**
     * New configuration reports, held under their folder with their archive written there ({@link ReportArchive}):
     * a folder already held, or more reports than the service processor keeps, is refused. Answers the (last)
     * report made.
     */
    private Object createReports(Object in) throws RmiException {
        List<REPORTReportInfo> infos = Reads.membersOf(in, REPORTReportInfo.class);
        List<DeviceConfig.Report> add = new ArrayList<DeviceConfig.Report>();
        java.util.Set<String> dirs = new java.util.HashSet<String>();
        for (REPORTReportInfo i : infos == null ? new ArrayList<REPORTReportInfo>() : infos) {
            DeviceConfig.Report r = new DeviceConfig.Report();
            r.outputDir = text(Rec.get(i, "outputDir"));
            r.configDir = text(Rec.get(i, "szConfigDir"));
            r.name = text(Rec.get(i, "szReportName"));
            r.user = text(Rec.get(i, "szUserName"));
            r.startTime = text(Rec.get(i, "szStartTime"));
            r.number = Rec.getInt(i, "IReportNum");
            if (r.outputDir.isEmpty() || r.name.isEmpty() || config.reports.containsKey(r.outputDir) || !dirs.add(r.outputDir)) {
                throw invalid("report folder " + r.outputDir + " is empty or in use");
            }
            add.add(r);
        }
        if (add.isEmpty()) {
            throw invalid("no report to make");
        }
        if (config.reports.size() + add.size() > DeviceConfig.REPORT_MAX) {
            throw invalid("the storage system holds " + DeviceConfig.REPORT_MAX + " reports at most");
        }
        for (DeviceConfig.Report r : add) {
            try {
                ReportArchive.write(config, r);
            } catch (java.io.IOException e) {
                throw invalid("report archive of " + r.outputDir + ": " + e);
            }
            config.reports.put(r.outputDir, r);
        }
        return Rec.make(REPORTcreateReportInfo_OUT.class, "dataObject", SystemReads.reportInfo(add.get(add.size() - 1), 0));
    }

    /**
     * Removes the reports named by folder, and their archives; each answers its result, a folder not held an
     * error code.
     */
    private Object deleteReports(Object in) throws RmiException {
        List<REPORTReportInfo> infos = Reads.membersOf(in, REPORTReportInfo.class);
        List<REPORTReportInfo> results = new ArrayList<REPORTReportInfo>();
        for (REPORTReportInfo i : infos == null ? new ArrayList<REPORTReportInfo>() : infos) {
            String dir = text(Rec.get(i, "outputDir"));
            DeviceConfig.Report r = config.reports.remove(dir);
            if (r == null) {
                DeviceConfig.Report unknown = new DeviceConfig.Report();
                unknown.outputDir = dir;
                results.add(SystemReads.reportInfo(unknown, Reads.ERR_INVALID));
            } else {
                ReportArchive.delete(r);
                results.add(SystemReads.reportInfo(r, 0));
            }
        }
        return Rec.make(REPORTdeleteReportInfo_OUT.class, "dataObject", results.toArray(new REPORTReportInfo[results.size()]));
    }

    private static String text(Object v) {
        return v == null ? "" : String.valueOf(v);
    }
}
