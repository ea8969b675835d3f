/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

import lanvivan.common.Robj_interface_AuditUserInfo;
import lanvivan.common.Robj_interface_POOLIndex;
import lanvivan.common.Robj_interface_RJSetGettingParamDeviceEx;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.AuditLogFileData;
import lanvivan.serverux.data.RmiControlObj;
import lanvivan.serverux.data.RmiException;
import lanvivan.serverux.dataimpl.ConfVerDetail_IN;
import lanvivan.serverux.dataimpl.ConfVerDetail_OUT;
import lanvivan.serverux.dataimpl.ConfVerSummary_OUT;
import lanvivan.serverux.dataimpl.HDvMSessionObjectEx;
import lanvivan.serverux.dataimpl.HURgetHistory1Log;
import lanvivan.serverux.dataimpl.RJiHAgetHistoryLog;
import lanvivan.serverux.dataimpl.RMCPHistory1Log;
import lanvivan.serverux.dataimpl.SetPPInstallChk;
import lanvivan.serversx.data.RJiPGIndex;

/**
 * The device control object: requests held in {@code *_IN} objects ({@link #getCmnData}, and
 * {@link #setCmnData} for settings) answered by the class of the object, and the named reads and lock
 * calls the program makes. Every call works on the one {@link DeviceConfig}, synchronized on it.
 */
final class ControlServer implements RmiControlObj {

    private final DeviceConfig config;
    private final Locks locks;
    private final Versions versions;
    private final VolumeReads volumes;
    private final PortReads ports;
    private final SystemReads system;
    private final CopyReads copies;
    private final HardwareReads hardware;
    private final Writes writes;
    private final Map<String, Reads.Read> reads = new HashMap<String, Reads.Read>();

    ControlServer(DeviceConfig config) {
        this.config = config;
        this.locks = new Locks(config);
        this.versions = new Versions(config);
        this.volumes = new VolumeReads(config);
        this.ports = new PortReads(config);
        this.system = new SystemReads(config);
        this.copies = new CopyReads(config);
        this.hardware = new HardwareReads(config);
        this.writes = new Writes(config, locks);
        volumes.register(reads);
        ports.register(reads);
        system.register(reads);
        copies.register(reads);
        hardware.register(reads);
        config.external.registerReads(reads, config);
        config.encryption.registerReads(reads);
        config.portSettings.registerReads(reads, config);
        reads.put("ConfVerSummary_IN", in -> new ConfVerSummary_OUT(versions.summary()));
        reads.put("ConfVerDetail_IN", in -> new ConfVerDetail_OUT(versions.details(((ConfVerDetail_IN) in).getIFuncID())));
        reads.put("SIMgetSIMSyslog_IN", in -> config.simSyslog.simSyslog());
        // a tier relocation on the stand-in's pools moves no page (its hosts write none): the log holds nothing
        reads.put("LOGgetRelocationLog2_IN", in -> new lanvivan.serverux.dataimpl.LOGgetRelocationLog2_OUT(
                new lanvivan.serverux.dataimpl.LOGgetRelocationLog2[] {
                    Rec.make(lanvivan.serverux.dataimpl.LOGgetRelocationLog2.class, "byRelocationLogData", new byte[0]) }));
        reads.put("MAILgetMailEnvInfo_IN", in -> config.mail.read());
        reads.put("IPSgetNotificationAlertOption_IN", in -> {
            lanvivan.serverux.dataimpl.IPSsetNotificationAlertOption opt =
                    new lanvivan.serverux.dataimpl.IPSsetNotificationAlertOption();
            opt.setByOpt(config.alertNotification);
            return new lanvivan.serverux.dataimpl.IPSgetNotificationAlertOption_OUT(opt);
        });
    }

    Locks locks() {
        return locks;
    }

    private static RmiException unsupported(String what) {
        return new RmiException(Reads.ERR_UNSUPPORTED, 0, "Not supported by the storage system: " + what);
    }

    /** Runs an answer under the configuration's lock; a fault of the stand-in becomes a device error. */
    private interface Call<T> {
        T run() throws RmiException;
    }

    private <T> T locked(String what, Call<T> call) throws RmiException {
        synchronized (config) {
            try {
                return call.run();
            } catch (RuntimeException e) {
                RmiException r = new RmiException(Reads.ERR_INVALID, 0, what + ": " + e);
                r.initCause(e);
                throw r;
            }
        }
    }

    // ------------------------------------------------------------------ requests by object

    public Object getCmnData(Object input) throws RmiException {
        if (input == null) {
            throw unsupported("null request");
        }
        Reads.Read r = reads.get(input.getClass().getSimpleName());
        if (r == null) {
            throw unsupported(input.getClass().getSimpleName());
        }
        return locked(input.getClass().getSimpleName(), () -> r.answer(input));
    }

    public Object setCmnData(long lockId, Object input) throws RmiException {
        if (input == null) {
            throw unsupported("null setting");
        }
        return locked(input.getClass().getSimpleName(), () -> writes.apply(lockId, input));
    }

    // ------------------------------------------------------------------ sign-on

    public void setUserIDSx(String userId, String password, int slprNo, HDvMSessionObjectEx session)
            throws RmiException {
        // with a session object the program registers a one-time user for the session's user (RSDJAVAUR, PRDR of its
        // user-info map), who must sign on; without one it is the user's own sign-on
        locked("setUserIDSx", () -> {
            Object info = session == null ? null : Rec.get(session, "mapHDvMUserInfo");
            Map<?, ?> real = info instanceof Map ? (Map<?, ?>) info : new HashMap<String, String>();
            if (!(session == null ? locks.signsOn(userId, password)
                    : locks.signsOn((String) real.get("RSDJAVAUR"), (String) real.get("PRDR")))) {
                throw new RmiException(Locks.ERR_USER, 0, "The user name or password is wrong.");
            }
            if (session != null) {
                locks.keepOneTimeUser(userId, password);
            }
            config.audit(1, session == null ? userId : (String) real.get("RSDJAVAUR"), "sign on");
            return null;
        });
    }

    // ------------------------------------------------------------------ named reads

    /**
     * The composition of the hardware packages, the performance monitoring state, the MPs' usage rates, the
     * monitored WWNs and the volume migration history; the performance monitor's other reads are not carried out.
     */
    public Object getMonitorInfo(MonArg arg) throws RmiException {
        Object answer = arg == null ? null : locked("getMonitorInfo", () -> hardware.composition(arg));
        if (answer == null && arg instanceof lanvivan.serverux.arg.monitor.MonMonitoringInfoLDKCArgInfo) {
            answer = locked("getMonitorInfo", () -> MonitorReads.monitoringInfo(config));
        } else if (answer == null && arg instanceof lanvivan.serverux.arg.monitor.HIHsmMPUseRateArgInfo) {
            answer = locked("getMonitorInfo",
                    () -> MonitorReads.mpUsage(config, (lanvivan.serverux.arg.monitor.HIHsmMPUseRateArgInfo) arg));
        }
        if (answer == null && arg instanceof lanvivan.serverux.arg.monitor.ArgAllPortWWNInfo) {
            answer = locked("getMonitorInfo", () -> MonitorReads.wwns(config));
        }
        if (answer == null && arg instanceof lanvivan.serverux.arg.monitor.ArgNonPortSetPPCExistenceInfo) {
            // the monitored WWNs are the hosts of the configuration's host groups: set to no port where it has no such port;
            // and those monitored on no port (monitor.unusedWwns)
            answer = locked("getMonitorInfo", () -> new lanvivan.serverux.data.PPCNonPortSetPPCExistenceInfo(config.hostGroups
                    .values().stream().anyMatch(h -> !h.hosts.isEmpty() && !config.ports.containsKey(h.port)) ? 1 : config.portSettings.unusedWwnExistence()));
        }
        if (answer == null && arg instanceof lanvivan.serverux.arg.monitor.HIHsmMigrationHistoryArgInfoEx) {
            answer = locked("getMonitorInfo", () -> config.portSettings.history(config));
        }
        if (answer == null) {
            throw unsupported("getMonitorInfo " + (arg == null ? "" : arg.getClass().getSimpleName()));
        }
        return answer;
    }

    /** The configuration is held in memory, so there is nothing to refresh; answers the kind. */
    public Object refreshUx(int kind) throws RmiException {
        return kind;
    }

    public Object getResourceName(int kind, int[] ids) throws RmiException {
        return locked("getResourceName", () -> volumes.resourceNames(kind, ids));
    }

    public Object getSubsystemInfoEx() throws RmiException {
        return locked("getSubsystemInfoEx", () -> system.subsystemInfo());
    }

    public Object getAOUVolUsedPage() throws RmiException {
        throw unsupported("getAOUVolUsedPage");
    }

    public Object getRmcpPair(int kind, Robj_interface_RJiLDEVIndex[] ldevs) throws RmiException {
        return locked("getRmcpPair", () -> copies.rmcpPairs());
    }

    @Override
    public Object getRmcp1PairDetail(int[] copyTypes, Robj_interface_RJiLDEVIndex[] ldevs) throws RmiException {
        return locked("getRmcp1PairDetail", () -> copies.rmcpPairDetails(copyTypes, ldevs));
    }

    @Override
    public Object getHurPairDetail(int copyType, lanvivan.serverux.dataimpl.HURgetPairDetailParam param) throws RmiException {
        return locked("getHurPairDetail", () -> copies.hurPairDetails(copyType, param));
    }

    @Override
    public Object getHaPair(int copyType, Robj_interface_RJiLDEVIndex[] ldevs) throws RmiException {
        return locked("getHaPair", () -> copies.haPairsOf(ldevs));
    }

    public Object getRmcpMRCU(short ldkc, int kind) throws RmiException {
        return locked("getRmcpMRCU", () -> copies.rmcpMrcu());
    }

    public Object getRmcpCUOption(short ldkc) throws RmiException {
        return locked("getRmcpCUOption", () -> copies.rmcpCuOption());
    }

    public Object getAllPortLEDStatus() throws RmiException {
        return locked("getAllPortLEDStatus", () -> ports.portLeds());
    }

    public Object getCopyStatus(int kind, short ldkc) throws RmiException {
        return locked("getCopyStatus", () -> copies.pairStatus());
    }

    public Object getHurSystemOption(int kind) throws RmiException {
        return locked("getHurSystemOption", () -> copies.hurSystemOption());
    }

    public Object getHurECTGrps(int kind) throws RmiException {
        return locked("getHurECTGrps", () -> copies.hurEctg());
    }

    public Object getPbTSMMonitorOperationInfo(Robj_interface_POOLIndex[] pools) throws RmiException {
        // each asked pool of the configuration: its monitoring running (state 1, since its start), stopped (state 0,
        // the period it ran) or never run (start and end the epoch); a relocation run (Relocate Pool) has finished
        // (progress 100)
        return locked("getPbTSMMonitorOperationInfo", () -> {
            java.util.List<lanvivan.serverux.dataimpl.POOLgetPbTSMMonitorOperationInfo> infos =
                    new java.util.ArrayList<lanvivan.serverux.dataimpl.POOLgetPbTSMMonitorOperationInfo>();
            for (Robj_interface_POOLIndex pool : pools == null ? new Robj_interface_POOLIndex[0] : pools) {
                if (pool instanceof lanvivan.serverux.dataimpl.POOLIndex
                        && config.pools.containsKey((int) ((lanvivan.serverux.dataimpl.POOLIndex) pool).getSPoolId())) {
                    java.util.Date since = config.pools.get((int) ((lanvivan.serverux.dataimpl.POOLIndex) pool).getSPoolId()).monitoringSince;
                    java.util.Date[] ran = config.poolSettings.monitored.get((int) ((lanvivan.serverux.dataimpl.POOLIndex) pool).getSPoolId());
                    infos.add(Rec.make(lanvivan.serverux.dataimpl.POOLgetPbTSMMonitorOperationInfo.class, "SPoolId",
                            ((lanvivan.serverux.dataimpl.POOLIndex) pool).getSPoolId(), "SPerformanceMonitorState", since == null ? 0 : 1,
                            "monitorStartTime", since != null ? since : ran != null ? ran[0] : new java.util.Date(0),
                            "monitorEndTime", since == null && ran != null ? ran[1] : new java.util.Date(0),
                            "STierRelocateProgress", config.pools.get((int) ((lanvivan.serverux.dataimpl.POOLIndex) pool).getSPoolId()).relocated ? 100 : 0));
                }
            }
            return infos.toArray(new lanvivan.serverux.dataimpl.POOLgetPbTSMMonitorOperationInfo[infos.size()]);
        });
    }

    public Object getPGLDEVIndex(Robj_interface_RJiPGIndex[] pgs) throws RmiException {
        return locked("getPGLDEVIndex", () -> volumes.pgLdevs(pgs));
    }

    public Object getPGInfoDetail2(Robj_interface_RJiPGIndex[] pgs) throws RmiException {
        return locked("getPGInfoDetail2", () -> volumes.pgDetails(pgs));
    }

    public Object getLDEVStatusByPG(RJiPGIndex[] pgs) throws RmiException {
        throw unsupported("getLDEVStatusByPG");
    }

    public Object getPGEncryptionInfoEx(Robj_interface_RJSetGettingParamDeviceEx param) throws RmiException {
        return locked("getPGEncryptionInfoEx", () -> volumes.pgEncryption());
    }

    public Object getPDEVInfo2() throws RmiException {
        return locked("getPDEVInfo2", () -> volumes.pdevs());
    }

    /** The quick format's progress: the stand-in's formats finish at once, so none runs (flag 0, 100 percent). */
    public Object getPreQuickFormatProgInfo() throws RmiException {
        return locked("getPreQuickFormatProgInfo", () -> Rec.make(
                lanvivan.serverux.dataimpl.CVSgetPreQuickFormatProgInfo.class, "iQFormatFlag", 0, "iProg", 100));
    }

    /** The LDEV format's progress: none runs (flag 0, no error, 100 percent), as with the quick format. */
    public Object getLDEVFormatProgInfo() throws RmiException {
        return locked("getLDEVFormatProgInfo", () -> Rec.make(
                lanvivan.serverux.dataimpl.CVSgetLDEVFormatProgInfo.class, "nFormatFlag", 0, "nErrCode", 0, "nProg", 100));
    }

    public Object getShreddingStatus(int kind) throws RmiException {
        return locked("getShreddingStatus", () -> writes.shreddingStatus());
    }

    public Object getKeyBasic() throws RmiException {
        return locked("getKeyBasic", () -> system.keyBasic());
    }

    public Object getKeyDetail() throws RmiException {
        return locked("getKeyDetail", () -> system.keyDetail());
    }

    /** Checks a program-product key operation: the stand-in accepts no key. */
    @Override
    public Object getKeyInstallResult(SetPPInstallChk chk) throws RmiException {
        return locked("getKeyInstallResult", () -> system.keyInstallResult(chk));
    }

    /** Checks an installation from a key file: the stand-in accepts no key. */
    @Override
    public Object getKeyFileResult(lanvivan.serverux.dataimpl.SetPPKFileInstall file) throws RmiException {
        return locked("getKeyFileResult", () -> system.keyFileResult());
    }

    /** Checks a change of the licences' status: the stand-in changes none. */
    @Override
    public Object getKeyAvailableResult(lanvivan.serverux.dataimpl.PPKgetKeyDetail detail) throws RmiException {
        return locked("getKeyAvailableResult", () -> system.keyAvailableResult(detail));
    }

    public Object getDKALocation() throws RmiException {
        return locked("getDKALocation", () -> system.dkas());
    }

    public Object getCacheInfo() throws RmiException {
        return locked("getCacheInfo", () -> system.cacheInfo());
    }

    public Object getCVDEVCountInfo() throws RmiException {
        return locked("getCVDEVCountInfo", () -> volumes.cvdevCount());
    }

    /** The SNMP agent settings of the alerts. */
    public Object getIPSecurityInfoEx() throws RmiException {
        return locked("getIPSecurityInfoEx", () -> config.snmp.read());
    }

    /** The CLPR settings are carried out as they are set: none is in progress (status 0). */
    public Object getPRMProgressStatus() throws RmiException {
        return locked("getPRMProgressStatus", () -> new lanvivan.serverux.dataimpl.PRMProgressStatus());
    }

    public Object getSystemOptionEx() throws RmiException {
        return locked("getSystemOptionEx", () -> system.systemOption());
    }

    public Object getSystemOption() throws RmiException {
        return locked("getSystemOption", () -> system.systemOptions());
    }

    public Object getDKCDKUStatusInfo() throws RmiException {
        return locked("getDKCDKUStatusInfo", () -> system.dkcDkuStatus());
    }

    public Object getCheckRetEx() throws RmiException {
        return locked("getCheckRetEx", () -> system.checkRet());
    }

    public Object getDataChangeTable(ArrayList<?> fileNames) throws RmiException {
        return locked("getDataChangeTable", () -> system.dataChangeTables(fileNames));
    }

    public Object getMacroInfo() throws RmiException {
        return locked("getMacroInfo", () -> system.macros());
    }

    public Object getDkcKind() throws RmiException {
        return locked("getDkcKind", () -> Integer.valueOf(config.dkcKind));
    }

    // copy histories: no copy operation has run on the stand-in, so none was ever logged

    @Override
    public Object RMCPgetHistory(int copyKind, int page, int refresh) throws RmiException {
        return locked("RMCPgetHistory", () -> new RMCPHistory1Log[0]);
    }

    @Override
    public Object HURgetHistory(int copyKind, int page, int refresh) throws RmiException {
        return locked("HURgetHistory", () -> new HURgetHistory1Log[0]);
    }

    @Override
    public Object RJiHAgetHistory(int copyKind, int page, int refresh) throws RmiException {
        return locked("RJiHAgetHistory", () -> new RJiHAgetHistoryLog[0]);
    }

    /** The stand-in's storage system reports no failure: its error log holds the SIMs of its audit log alone. */
    @Override
    public Object getErrorLogInfoEx() throws RmiException {
        return locked("getErrorLogInfoEx", () -> config.systemSettings.errorLog());
    }

    /** The audit log's syslog transfer settings the service processor holds. */
    @Override
    public Object getAuditConfigData() throws RmiException {
        return locked("getAuditConfigData", () -> config.auditSyslog.auditConfig());
    }

    /** The FTP servers the audit log is transferred to. */
    @Override
    public Object getAuditFTPData() throws RmiException {
        return locked("getAuditFTPData", () -> config.auditFtp.read());
    }

    // ------------------------------------------------------------------ locks

    /** The locked resource groups. */
    @Override
    public Object getDkcLockList() throws RmiException {
        return locked("getDkcLockList", () -> locks.lockList());
    }

    // the locks are taken under the configuration's monitor, as the key-value entry point reads them
    public long setDkcLock(long userId, String userName, String password, BitSet lockBit, int lockType,
            String hostName, int authKind) throws RmiException {
        return locked("setDkcLock", () -> locks.setDkcLock(userId, userName, password, lockBit, lockType));
    }

    public void releaseDkcLock(long userId, BitSet lockBit, int lockType) throws RmiException {
        locked("releaseDkcLock", () -> {
            locks.releaseDkcLock(userId, lockBit);
            return null;
        });
    }

    public void forceReleaseDkcLock(long userId, BitSet lockBit, int lockType) throws RmiException {
        locked("forceReleaseDkcLock", () -> {
            locks.forceRelease(lockBit);
            return null;
        });
    }

    public void forceReleaseSystemAndResourceLock(String userName, String password, int userAuth)
            throws RmiException {
        locked("forceReleaseSystemAndResourceLock", () -> {
            locks.forceReleaseAll(userName, password);
            return null;
        });
    }

    public long lock(String userName) throws RmiException {
        return locked("lock", () -> locks.lock(userName));
    }

    public long lock(Robj_interface_AuditUserInfo userInfo, int interfaceId, BitSet rsgBit) throws RmiException {
        Object name = Rec.get(userInfo, "strUserName");
        return locked("lock", () -> locks.lock(name == null ? "" : String.valueOf(name)));
    }

    public void unlock(long exclusiveId) throws RmiException {
        locked("unlock", () -> {
            locks.unlock(exclusiveId);
            return null;
        });
    }

    /** The audit log of the kind (0 storage system, 1 service processor), its lines as the file's text. */
    @Override
    public Object getAuditLogFileSN2(short kind) throws RmiException {
        return locked("getAuditLogFileSN2", () -> {
            AuditLogFileData file = new AuditLogFileData();
            file.byBinData = config.auditLogs[kind].toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
            return file;
        });
    }

    public void resetAuditLog(short kind) throws RmiException {
        locked("resetAuditLog", () -> {
            config.auditLogs[kind].setLength(0);
            return null;
        });
    }

    public void setRebootRestrainFlag(boolean restrain) throws RmiException {
        // the stand-in's service processor does not reboot
    }
}
