/*
 * Holds one remote replication target path row: the inherited iSCSI target path fields plus a
 * remote port ID and a port type, both -1 until set. The no-argument constructor sets port, IP
 * type, TCP port and virtual port ID to -1. The copying constructor takes those fields and both
 * address arrays from an existing path. getSetTargetInfoList reads these rows to build the iSCSI
 * path request, and the comparator orders them.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.com;

import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * <b>概要</b><br />
 * リモートレプリケーションのターゲットパスの１行分の情報を保持するクラスです。
 * 通常のターゲットパスの情報からリモートポートIDやポートタイプの情報を拡張しています。
 */

public class SJctrRemoteReplicationTargetPathInfo extends SJmoIscsiTargetPathInfo {

	private static final long serialVersionUID = 4688871101817658666L;
	/**
	 * IpType values; getSetTargetInfoList sends the IPv4 array only for IP_TYPE_IPV4 and the IPv6
	 * array for any other value.
	 */
	public static final int IP_TYPE_IPV4 = 0;
	public static final int IP_TYPE_IPV6 = 1;
	/**
	 * Same numbering as SJctrRemotePathDataModel.getSelectType, which returns 0 for Fibre and 1
	 * for iSCSI.
	 */
	public static final int SELECT_TYPE_FIBRE = 0;
	public static final int SELECT_TYPE_ISCSI = 1;
	private int remotePortId = -1;
	private int portType	= -1;

	/**
	 * コンストラクタです。
	 */
	public SJctrRemoteReplicationTargetPathInfo() {
		setSPort((short) -1);
		setIIpType(-1);
		setITcpPortNumber(-1);
		setIVirtualPortID(-1);
	}
	
	/**
	 * targetPathInfoをコピーしリモートポートIDの値のこのクラスで新たに扱う内部変数に設定します。
	 * @param targetPathInfo ターゲットパスの情報
	 * @param remotePortId リモートポートID
	 */
	public SJctrRemoteReplicationTargetPathInfo(SJmoIscsiTargetPathInfo targetPathInfo
			, int remotePortId)
	{
		setSPort(targetPathInfo.getSPort());
		setIIpType(targetPathInfo.getIIpType());
		setIIpv4Address(targetPathInfo.getIIpv4Address());
		setIIpv6Address(targetPathInfo.getIIpv6Address());
		setITcpPortNumber(targetPathInfo.getITcpPortNumber());
		setIVirtualPortID(targetPathInfo.getIVirtualPortID());
		// portType is not taken from the source path and stays -1 until setPortType is called.
		this.remotePortId = remotePortId;
		
	}
	
	/**
	 * リモートポートIDを設定します。
	 * @param remotePortId リモートポートID
	 */
	public void setRemotePortId(int remotePortId) {
		this.remotePortId = remotePortId;
	}

	/**
	 * リモートポートIDを返却します。
	 * @return リモートポートID
	 */
	public int getRemotePortId() {
		return remotePortId;
	}

	/**
	 * ポートタイプを設定します。
	 * @param portType ポートタイプ
	 */
	public void setPortType(int portType) {
		this.portType = portType;
	}

	/**
	 * ポートタイプを返却します。
	 * @return ポートタイプ
	 */
	public int getPortType() {
		return portType;
	}
}
