/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.rmi.Remote;
import java.rmi.RemoteException;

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

    Object getKeyBasic() throws RemoteException, RmiException;

    Object getKeyDetail() throws RemoteException, RmiException;

    Object getDKALocation() throws RemoteException, RmiException;

    Object getCacheInfo() throws RemoteException, RmiException;

    Object getCVDEVCountInfo() throws RemoteException, RmiException;

    Object getIPSecurityInfoEx() throws RemoteException, RmiException;

    Object getPRMProgressStatus() throws RemoteException, RmiException;
}
