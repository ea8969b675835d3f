/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.BitSet;

import lanvivan.common.Robj_interface_AuditUserInfo;
import lanvivan.common.Robj_interface_POOLIndex;
import lanvivan.common.Robj_interface_RJSetGettingParamDeviceEx;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.dataimpl.HDvMSessionObjectEx;
import lanvivan.serversx.data.RJiPGIndex;

/**
 * The device's control object, looked up in the RMI registry under the bind name the key-value entry
 * point answers ("RmiControlObjBindName" of "SANreadStorageManagementServer").
 * <p>
 * Requests held in an {@code *_IN} object are answered by {@link #getCmnData}; the other reads are named
 * methods, which the management server calls by name with the parameter classes listed here. Each
 * method answers the device's data object (cast by the caller) or throws {@link RmiException} when the
 * device refuses the request.
 */
public interface RmiControlObj extends Remote {

    /** Signs the user on to the device for this connection (SLPR 65535: all). */
    void setUserIDSx(String userId, String password, int slprNo, HDvMSessionObjectEx session)
            throws RemoteException, RmiException;

    /** Answers the request held in an {@code *_IN} object with its {@code *_OUT} object. */
    Object getCmnData(Object input) throws RemoteException, RmiException;

    /** Collected monitoring information or composition selected by the argument's class. */
    Object getMonitorInfo(MonArg arg) throws RemoteException, RmiException;

    /** Refreshes the device's configuration information of the given kind. */
    Object refreshUx(int kind) throws RemoteException, RmiException;

    /** Names of resources of a kind (1: LDEV, 2: pool) with the given ids. */
    Object getResourceName(int kind, int[] ids) throws RemoteException, RmiException;

    Object getSubsystemInfoEx() throws RemoteException, RmiException;

    Object getAOUVolUsedPage() throws RemoteException, RmiException;

    Object getRmcpPair(int kind, Robj_interface_RJiLDEVIndex[] ldevs) throws RemoteException, RmiException;

    Object getRmcpMRCU(short ldkc, int kind) throws RemoteException, RmiException;

    Object getRmcpCUOption(short ldkc) throws RemoteException, RmiException;

    Object getCopyStatus(int kind, short ldkc) throws RemoteException, RmiException;

    Object getHurSystemOption(int kind) throws RemoteException, RmiException;

    Object getHurECTGrps(int kind) throws RemoteException, RmiException;

    Object getPbTSMMonitorOperationInfo(Robj_interface_POOLIndex[] pools) throws RemoteException, RmiException;

    Object getPGLDEVIndex(Robj_interface_RJiPGIndex[] pgs) throws RemoteException, RmiException;

    Object getPGInfoDetail2(Robj_interface_RJiPGIndex[] pgs) throws RemoteException, RmiException;

    Object getLDEVStatusByPG(RJiPGIndex[] pgs) throws RemoteException, RmiException;

    Object getPGEncryptionInfoEx(Robj_interface_RJSetGettingParamDeviceEx param) throws RemoteException, RmiException;

    Object getPDEVInfo2() throws RemoteException, RmiException;

    Object getPreQuickFormatProgInfo() throws RemoteException, RmiException;

    Object getLDEVFormatProgInfo() throws RemoteException, RmiException;

    /** The shredding's status: its progress and each LDEV's result (the argument 0). */
    Object getShreddingStatus(int kind) throws RemoteException, RmiException;

    Object getKeyBasic() throws RemoteException, RmiException;

    Object getKeyDetail() throws RemoteException, RmiException;

    Object getDKALocation() throws RemoteException, RmiException;

    Object getCacheInfo() throws RemoteException, RmiException;

    Object getCVDEVCountInfo() throws RemoteException, RmiException;

    Object getIPSecurityInfoEx() throws RemoteException, RmiException;

    Object getPRMProgressStatus() throws RemoteException, RmiException;

    // ---- called by the data supplier (lanvivan.sn2.datasupplier) by name

    /** Carries out the setting held in an {@code *_IN} or {@code Set*} object under the lock id; answers its result. */
    Object setCmnData(long lockId, Object input) throws RemoteException, RmiException;

    /** System options of the storage system ({@code DKCSystemOptionEx}). */
    Object getSystemOptionEx() throws RemoteException, RmiException;

    /** System options of the whole storage system (CLPR -1) and of each CLPR ({@code DKCgetSystemOption[]}). */
    Object getSystemOption() throws RemoteException, RmiException;

    /** Status of the controller and drive units ({@code DISKgetDKCDKUStatusInfo}). */
    Object getDKCDKUStatusInfo() throws RemoteException, RmiException;

    /** Result of the connection check ({@link CheckRetEx}). */
    Object getCheckRetEx() throws RemoteException, RmiException;

    /** Code conversion tables of the named files (an {@code ArrayList} of tables). */
    Object getDataChangeTable(ArrayList<?> fileNames) throws RemoteException, RmiException;

    /** Macro values of the storage system (a {@code Map}). */
    Object getMacroInfo() throws RemoteException, RmiException;

    /** Kind (model code) of the storage system, an {@code Integer}. */
    Object getDkcKind() throws RemoteException, RmiException;

    /**
     * Takes the lock of the resource groups in {@code lockBit} (system lock by lock type); the user is
     * given by id, or by name and password when the id is -1.
     * @return the lock id
     */
    long setDkcLock(long userId, String userName, String password, BitSet lockBit, int lockType, String hostName,
            int authKind) throws RemoteException, RmiException;

    /** Releases a lock taken with {@link #setDkcLock}. */
    void releaseDkcLock(long userId, BitSet lockBit, int lockType) throws RemoteException, RmiException;

    /** Releases the lock of the resource groups whoever holds it. */
    void forceReleaseDkcLock(long userId, BitSet lockBit, int lockType) throws RemoteException, RmiException;

    /** Releases the system lock and all resource locks; the user must be known to the device. */
    void forceReleaseSystemAndResourceLock(String userName, String password, int userAuth)
            throws RemoteException, RmiException;

    /** Takes the device's exclusive access for the user; answers the exclusive id. */
    long lock(String userName) throws RemoteException, RmiException;

    /** Takes the device's exclusive access for the resource groups; answers the exclusive id. */
    long lock(Robj_interface_AuditUserInfo userInfo, int interfaceId, BitSet rsgBit) throws RemoteException, RmiException;

    /** Ends the exclusive access of the id. */
    void unlock(long exclusiveId) throws RemoteException, RmiException;

    /** Clears the audit log of the kind. */
    void resetAuditLog(short kind) throws RemoteException, RmiException;

    /** Holds back (or allows) a reboot of the service processor. */
    void setRebootRestrainFlag(boolean restrain) throws RemoteException, RmiException;

    // ---- named reads and settings of the screens. An implementation that does not carry one out
    // ---- answers the refusal below (the device does not know the method).

    /** Copy history of a copy kind (0 TC-MF, 1 TC), one page of it; refresh 1 reads it anew. */
    default Object RMCPgetHistory(int copyKind, int page, int refresh) throws RemoteException, RmiException {
        throw notCarriedOut("RMCPgetHistory");
    }

    /** Copy history of a copy kind (2 UR, 3 UR-MF), one page of it; refresh 1 reads it anew. */
    default Object HURgetHistory(int copyKind, int page, int refresh) throws RemoteException, RmiException {
        throw notCarriedOut("HURgetHistory");
    }

    /** Copy history of the copy kind 4 (GAD), one page of it; refresh 1 reads it anew. */
    default Object RJiHAgetHistory(int copyKind, int page, int refresh) throws RemoteException, RmiException {
        throw notCarriedOut("RJiHAgetHistory");
    }

    /** Details of the TrueCopy pairs of the local volumes, one copy type (0 TC-MF, 1 TC) each ({@code RMCPget1PairDetail[]}). */
    default Object getRmcp1PairDetail(int[] copyTypes, Robj_interface_RJiLDEVIndex[] ldevs) throws RemoteException, RmiException {
        throw notCarriedOut("getRmcp1PairDetail");
    }

    /** Details of the Universal Replicator pairs of a copy type (0 UR-MF, 1 UR) ({@code HURget1PairDetail[]}). */
    default Object getHurPairDetail(int copyType, lanvivan.serverux.dataimpl.HURgetPairDetailParam param)
            throws RemoteException, RmiException {
        throw notCarriedOut("getHurPairDetail");
    }

    /** Summaries of the global-active device pairs of the local volumes ({@code RJiHAget1PairSummary[]}). */
    default Object getHaPair(int copyType, Robj_interface_RJiLDEVIndex[] ldevs) throws RemoteException, RmiException {
        throw notCarriedOut("getHaPair");
    }

    /** LED status of all ports. */
    default Object getAllPortLEDStatus() throws RemoteException, RmiException {
        throw notCarriedOut("getAllPortLEDStatus");
    }

    /** Audit log transfer settings ({@link AuditConfigData}). */
    default Object getAuditConfigData() throws RemoteException, RmiException {
        throw notCarriedOut("getAuditConfigData");
    }

    /** Audit log FTP transfer settings ({@link AuditFTPData}). */
    default Object getAuditFTPData() throws RemoteException, RmiException {
        throw notCarriedOut("getAuditFTPData");
    }

    /** Sends the audit log to the FTP server (0 primary, 1 secondary) as a test. */
    default Object transferAuditLogFTP(int server) throws RemoteException, RmiException {
        throw notCarriedOut("transferAuditLogFTP");
    }

    /** The audit log syslog file of the transport type. */
    default Object getAuditSyslogFile(short transportType) throws RemoteException, RmiException {
        throw notCarriedOut("getAuditSyslogFile");
    }

    /** The audit log of the kind (0 storage system, 1 service processor) as a file ({@link AuditLogFileData}). */
    default Object getAuditLogFileSN2(short kind) throws RemoteException, RmiException {
        throw notCarriedOut("getAuditLogFileSN2");
    }

    /** The locks held on the device. */
    default Object getDkcLockList() throws RemoteException, RmiException {
        throw notCarriedOut("getDkcLockList");
    }

    /** The device's error log (alerts). */
    default Object getErrorLogInfoEx() throws RemoteException, RmiException {
        throw notCarriedOut("getErrorLogInfoEx");
    }

    /**
     * Checks a program-product key operation ({@link lanvivan.serverux.dataimpl.SetPPInstallChk}) and answers
     * the key information it would give ({@link lanvivan.serverux.dataimpl.PPKretFile}).
     */
    default Object getKeyInstallResult(lanvivan.serverux.dataimpl.SetPPInstallChk chk) throws RemoteException, RmiException {
        throw notCarriedOut("getKeyInstallResult");
    }

    /**
     * Checks an installation from a key file ({@link lanvivan.serverux.dataimpl.SetPPKFileInstall}) and answers
     * the key information it would give ({@link lanvivan.serverux.dataimpl.PPKretFile}).
     */
    default Object getKeyFileResult(lanvivan.serverux.dataimpl.SetPPKFileInstall file) throws RemoteException, RmiException {
        throw notCarriedOut("getKeyFileResult");
    }

    /**
     * Checks a change of the licences' status ({@link lanvivan.serverux.dataimpl.PPKgetKeyDetail}) and answers the
     * program products with the result of each ({@link lanvivan.serverux.dataimpl.PPKgetKeyDetail}).
     */
    default Object getKeyAvailableResult(lanvivan.serverux.dataimpl.PPKgetKeyDetail detail) throws RemoteException, RmiException {
        throw notCarriedOut("getKeyAvailableResult");
    }

    /** The refusal of a method the implementation does not carry out. */
    private static RmiException notCarriedOut(String method) {
        return new RmiException(0, 0, "Not carried out by the storage system: " + method);
    }
}
