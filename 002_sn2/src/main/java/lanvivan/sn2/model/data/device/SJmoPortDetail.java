/*
 * Holds the detail record for one storage port and fills it from several sources. setAllData, or
 * the constructor that calls it, copies the basic port attributes from a remote port-info object.
 * setIscsiPortData reads the configured iSCSI network settings from a SanObject tree.
 * setIscsiPortCurrentData then adds the runtime values, and it reads the IPv6 mode flags that
 * setIscsiPortData stored, so the configured data should be applied first.
 * setIscsiPortInitiatorData adds the initiator name and credentials, and the secret is kept
 * encrypted in its field. Until loaded, numeric fields hold -1, strings are empty and address
 * arrays are zero-filled.
 */
package lanvivan.sn2.model.data.device;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;

import java.util.Arrays;

import lanvivan.serverux.dataimpl.RJiPortInfoDetail;
import lanvivan.serverux.dataimpl.RJiPortInfoDetailEx;
import lanvivan.sn2.com.utility.SJcSecureUty;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiDataMacro;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * Extends SJmoPortIndex, which supplies the port number set through setSPort and the index key.
 * Most setters store array arguments by reference, and getters return the internal arrays, so
 * callers share them with this object.
 */
public class SJmoPortDetail extends SJmoPortIndex implements SJmoData_IF, SJmoKeyValueDefine_IF {

	/**
	 * Fixed serial version so the serialized form stays compatible while the fields are unchanged.
	 */
	static final long serialVersionUID = -6359448683609437288L;

	private String strPortDisplayName = "";

	private String strPortKindName = "";

	/**
	 * -1 means no value has been loaded yet; setAllData overwrites it with the remote value.
	 */
	private byte byPortKindNo = (byte) -1;

	private short sPortFibreAddress = (short) -1;

	private byte byPortFibreTopology = (byte) -1;

	/**
	 * Eight zero bytes until setAllData receives a non-null WWN, which then replaces this array by
	 * reference.
	 */
	private byte[] byPortWWN = new byte[8];

	private byte byUserChannelSpeed = (byte) -1;

	private byte byDKCChannelSpeed = (byte) -1;

	private boolean bPortSecuritySwitch = false;
	
	/**
	 * Replaced by setIscsiPortData from the VirtualPortMode key or by setIVPortMode.
	 */
	private int  iVPortMode = 0;
	/**
	 * Starts empty so getSVPortCount returns 0 before any virtual port list is loaded.
	 */
	private short  sVPortIDs[] = new short[0];

	/**
	 * Four elements, one per IPv4 part; the netmask and gateway arrays below use the same layout.
	 */
	private int[] iV4IPAddress = new int[4];

	private int[] iV4NetMaskAddress = new int[4];

	private int[] iV4GateWayAddress = new int[4];

	private boolean bV6Mode = false;

	private boolean bV6LinkAddressMode = false;

	/**
	 * Eight elements, one per IPv6 group; the other IPv6 address arrays in this class use the same
	 * size.
	 */
	private int[] iV6LinkAddressManual = new int[8];

	private int[] iV6LinkAddressAuto = new int[8];

	/**
	 * Status codes start at -1 and are set only by setIscsiPortCurrentData, and only when IPv6 is
	 * enabled.
	 */
	private int iV6LinkAddressStatus = -1;

	private boolean bV6GlobalAddressMode = false;

	private int[] iV6GlobalAddressManual = new int[8];

	private int[] iV6GlobalAddressAuto = new int[8];

	private int iV6GlobalAddressStatus = -1;
	
	private int[] iV6GlobalAddress2Manual = new int[8];

	private int[] iV6GlobalAddress2Auto = new int[8];

	private int iV6GlobalAddress2Status = -1;

	private int[] iV6GateWayAddress = new int[8];

	private int[] iV6GateWayAddressCurrent = new int[8];

	private int iV6GateWayAddressStatus = -1;

	private int iV6SubnetPrefixSize = -1;

	private int iTcpPortNumber = -1;

	private boolean bAvailableSelectiveACK = false;

	private boolean bAvailableDelayedACK = false;

	private int iTcpWindowSize = -1;

	private int iMtuSize = -1;

	private int iLinkedMtuSize = -1;

	/**
	 * Six elements, one per MAC address byte, replaced by setIscsiPortCurrentData.
	 */
	private int[] iMACAddress = new int[6];

	private boolean bAvailableVlanTagging = false;

	private int iVlanId = -1;

	private int iKeepAliveTimer = -1;

	private boolean bIsnsServerMode = false;

	private int iIsnsIpType = -1;

	private int[] iIsnsV4Address = new int[4];

	private int[] iIsnsV6Address = new int[8];

	private int iIsnsTcpPortNumber = -1;
	
	private String strIscsiName = "";
	private String strUserName  = "";
	/**
	 * Holds the encrypted form produced by setStrSecret; an empty string stays empty because
	 * encryption is skipped for it.
	 */
	private String strSecret    = "";

	private int iT10Pi = -1;
	/**
	 * Filled only when setAllData receives an RJiPortInfoDetailEx, otherwise it stays -1.
	 */
	private byte sfpDataTransferRate = -1;

	public void setStrPortDisplayName(String strPortDisplayName) {
		this.strPortDisplayName = strPortDisplayName;
	}

	public void setStrPortKindName(String strPortKindName) {
		this.strPortKindName = strPortKindName;
	}

	public void setByPortKindNo(byte byPortKindNo) {
		this.byPortKindNo = byPortKindNo;
	}

	public void setSPortFibreAddress(short sPortFibreAddress) {
		this.sPortFibreAddress = sPortFibreAddress;
	}

	public void setByPortFibreTopology(byte byPortFibreTopology) {
		this.byPortFibreTopology = byPortFibreTopology;
	}

	/**
	 * Stores the caller's array itself, so later changes to that array show through getByPortWWN.
	 */
	public void setByPortWWN(byte[] byPortWWN) {
		this.byPortWWN = byPortWWN;
	}

	public void setByUserChannelSpeed(byte byUserChannelSpeed) {
		this.byUserChannelSpeed = byUserChannelSpeed;
	}

	public void setByDKCChannelSpeed(byte byDKCChannelSpeed) {
		this.byDKCChannelSpeed = byDKCChannelSpeed;
	}

	public void setBPortSecuritySwitch(boolean bPortSecuritySwitch) {
		this.bPortSecuritySwitch = bPortSecuritySwitch;
	}

	public void setIV4IPAddress(int[] iV4IPAddress) {
		this.iV4IPAddress = iV4IPAddress;
	}

	public void setIV4NetMaskAddress(int[] iV4NetMaskAddress) {
		this.iV4NetMaskAddress = iV4NetMaskAddress;
	}

	public void setIV4GateWayAddress(int[] iV4GateWayAddress) {
		this.iV4GateWayAddress = iV4GateWayAddress;
	}

	public void setBV6Mode(boolean bV6Mode) {
		this.bV6Mode = bV6Mode;
	}

	public void setBV6LinkAddressMode(boolean bV6LinkAddressMode) {
		this.bV6LinkAddressMode = bV6LinkAddressMode;
	}

	public void setIV6LinkAddressManual(int[] iV6LinkAddressManual) {
		this.iV6LinkAddressManual = iV6LinkAddressManual;
	}

	public void setIV6LinkAddressAuto(int[] iV6LinkAddressAuto) {
		this.iV6LinkAddressAuto = iV6LinkAddressAuto;
	}

	public void setIV6LinkAddressStatus(int iV6LinkAddressStatus) {
		this.iV6LinkAddressStatus = iV6LinkAddressStatus;
	}

	public void setBV6GlobalAddressMode(boolean bV6GlobalAddressMode) {
		this.bV6GlobalAddressMode = bV6GlobalAddressMode;
	}

	/**
	 * Fed from GlobalAddress.ManualAddress by setIscsiPortData.
	 */
	public void setIV6GlobalAddressManuals(int[] iV6GlobalAddressManual) {
		this.iV6GlobalAddressManual = iV6GlobalAddressManual;
	}

	public void setIV6GlobalAddressAuto(int[] iV6GlobalAddressAuto) {
		this.iV6GlobalAddressAuto = iV6GlobalAddressAuto;
	}

	public void setIV6GlobalAddressStatus(int iV6GlobalAddressStatus) {
		this.iV6GlobalAddressStatus = iV6GlobalAddressStatus;
	}
	
	/**
	 * Fed from GlobalAddress2.ManualAddress by setIscsiPortData.
	 */
	public void setIV6GlobalAddress2Manuals(int[] iV6GlobalAddress2Manual) {
		this.iV6GlobalAddress2Manual = iV6GlobalAddress2Manual;
	}

	public void setIV6GlobalAddress2Auto(int[] iV6GlobalAddress2Auto) {
		this.iV6GlobalAddress2Auto = iV6GlobalAddress2Auto;
	}

	public void setIV6GlobalAddress2Status(int iV6GlobalAddress2Status) {
		this.iV6GlobalAddress2Status = iV6GlobalAddress2Status;
	}

	public void setIV6GateWayAddress(int[] iV6GateWayAddress) {
		this.iV6GateWayAddress = iV6GateWayAddress;
	}

	public void setIV6GateWayAddressCurrent(int[] iV6GateWayAddressCurrent) {
		this.iV6GateWayAddressCurrent = iV6GateWayAddressCurrent;
	}

	public void setIV6GateWayAddressStatus(int iV6GateWayAddressStatus) {
		this.iV6GateWayAddressStatus = iV6GateWayAddressStatus;
	}

	public void setIV6SubnetPrefixSize(int iV6SubnetPrefixSize) {
		this.iV6SubnetPrefixSize = iV6SubnetPrefixSize;
	}

	public void setITcpPortNumber(int iTcpPortNumber) {
		this.iTcpPortNumber = iTcpPortNumber;
	}

	public void setBAvailableSelectiveACK(boolean bAvailableSelectiveACK) {
		this.bAvailableSelectiveACK = bAvailableSelectiveACK;
	}

	public void setBAvailableDelayedACK(boolean bAvailableDelayedACK) {
		this.bAvailableDelayedACK = bAvailableDelayedACK;
	}

	public void setITcpWindowSize(int iTcpWindowSize) {
		this.iTcpWindowSize = iTcpWindowSize;
	}

	public void setIMtuSize(int iMtuSize) {
		this.iMtuSize = iMtuSize;
	}

	public void setILinkedMtuSize(int iLinkedMtuSize) {
		this.iLinkedMtuSize = iLinkedMtuSize;
	}

	public void setIMACAddress(int[] iMACAddress) {
		this.iMACAddress = iMACAddress;
	}

	public void setBAvailableVlanTagging(boolean bAvailableVlanTagging) {
		this.bAvailableVlanTagging = bAvailableVlanTagging;
	}

	/**
	 * Fed from Vlan.Id by setIscsiPortData.
	 */
	public void setIVLANID(int iVlanId) {
		this.iVlanId = iVlanId;
	}

	public void setIKeepAliveTimer(int iKeepAliveTimer) {
		this.iKeepAliveTimer = iKeepAliveTimer;
	}

	public void setBIsnsServerMode(boolean bIsnsServerMode) {
		this.bIsnsServerMode = bIsnsServerMode;
	}

	public void setIIsnsIpType(int iIsnsIpType) {
		this.iIsnsIpType = iIsnsIpType;
	}

	public void setIIsnsV4Address(int[] iIsnsV4Address) {
		this.iIsnsV4Address = iIsnsV4Address;
	}

	public void setIIsnsV6Address(int[] iIsnsV6Address) {
		this.iIsnsV6Address = iIsnsV6Address;
	}

	public void setIIsnsTcpPortNumber(int iIsnsTcpPortNumber) {
		this.iIsnsTcpPortNumber = iIsnsTcpPortNumber;
	}

	public String getStrPortDisplayName() {
		return strPortDisplayName;
	}

	public String getStrPortKindName() {
		return strPortKindName;
	}

	public byte getByPortKindNo() {
		return byPortKindNo;
	}

	public short getSPortFibreAddress() {
		return sPortFibreAddress;
	}

	public byte getByPortFibreTopology() {
		return byPortFibreTopology;
	}

	public byte[] getByPortWWN() {
		return byPortWWN;
	}

	public byte getByUserChannelSpeed() {
		return byUserChannelSpeed;
	}

	public byte getByDKCChannelSpeed() {
		return byDKCChannelSpeed;
	}

	public boolean isBPortSecuritySwitch() {
		return bPortSecuritySwitch;
	}

	public int[] getIV4IPAddress() {
		return iV4IPAddress;
	}

	public int[] getIV4NetMaskAddress() {
		return iV4NetMaskAddress;
	}

	public int[] getIV4GateWayAddress() {
		return iV4GateWayAddress;
	}

	public boolean getBV6Mode() {
		return bV6Mode;
	}

	public boolean getBV6LinkAddressMode() {
		return bV6LinkAddressMode;
	}

	public int[] getIV6LinkAddressManual() {
		return iV6LinkAddressManual;
	}

	public int[] getIV6LinkAddressAuto() {
		return iV6LinkAddressAuto;
	}

	public int getIV6LinkAddressStatus() {
		return iV6LinkAddressStatus;
	}

	public boolean getBV6GlobalAddressMode() {
		return bV6GlobalAddressMode;
	}

	public int[] getIV6GlobalAddressManual() {
		return iV6GlobalAddressManual;
	}

	public int[] getIV6GlobalAddressAuto() {
		return iV6GlobalAddressAuto;
	}

	public int getIV6GlobalAddressStatus() {
		return iV6GlobalAddressStatus;
	}
	
	public int[] getIV6GlobalAddress2Manual() {
		// If the field was set to null, a new all-zero eight-element array is returned instead, so
		// callers always get an array; the fallback is not stored, so each such call returns a
		// fresh instance.
		if(iV6GlobalAddress2Manual == null) {
			return new int[]{0, 0, 0, 0, 0, 0, 0, 0};
		}
		return iV6GlobalAddress2Manual;
	}

	public int[] getIV6GlobalAddress2Auto() {
		// Same null fallback as getIV6GlobalAddress2Manual.
		if(iV6GlobalAddress2Auto == null) {
			return new int[]{0, 0, 0, 0, 0, 0, 0, 0};
		}
		return iV6GlobalAddress2Auto;
	}

	public int getIV6GlobalAddress2Status() {
		return iV6GlobalAddress2Status;
	}

	public int[] getIV6GateWayAddress() {
		return iV6GateWayAddress;
	}

	public int[] getIV6GateWayAddressCurrent() {
		return iV6GateWayAddressCurrent;
	}

	public int getIV6GateWayAddressStatus() {
		return iV6GateWayAddressStatus;
	}

	public int getIV6SubnetPrefixSize() {
		return iV6SubnetPrefixSize;
	}

	public int getITcpPortNumber() {
		return iTcpPortNumber;
	}

	public boolean getBAvailableSelectiveACK() {
		return bAvailableSelectiveACK;
	}

	public boolean getBAvailableDelayedACK() {
		return bAvailableDelayedACK;
	}

	public int getITcpWindowSize() {
		return iTcpWindowSize;
	}

	public int getIMtuSize() {
		return iMtuSize;
	}

	public int getILinkedMtuSize() {
		return iLinkedMtuSize;
	}

	public int[] getIMACAddress() {
		return iMACAddress;
	}

	public boolean getBAvailableVlanTagging() {
		return bAvailableVlanTagging;
	}

	public int getIVlanId() {
		return iVlanId;
	}

	public int getiKeepAliveTimer() {
		return iKeepAliveTimer;
	}

	public boolean getBIsnsServerMode() {
		return bIsnsServerMode;
	}

	public int getIIsnsIpType() {
		return iIsnsIpType;
	}

	public int[] getIIsnsV4Address() {
		return iIsnsV4Address;
	}

	public int[] getIIsnsV6Address() {
		return iIsnsV6Address;
	}

	public int getIIsnsTcpPortNumber() {
		return iIsnsTcpPortNumber;
	}

	public String getStrIscsiName() {
		return strIscsiName;
	}
	public void setStrIscsiName(String iscsiName) {
		strIscsiName = iscsiName;
	}

	public String getStrUserName() {
		return strUserName;
	}
	public void setStrUserName(String name) {
		strUserName = name;
	}

	/**
	 * Decrypts the stored value on every call; null or empty values are returned unchanged because
	 * setStrSecret never encrypted them.
	 */
	public String getStrSecret() {
		if(null != strSecret && 0 != strSecret.length()) {
			return SJcSecureUty.decryptStrToStr(strSecret);
		} else {
			return strSecret;
		}
	}
	public void setStrSecret(String secret) {
		// Only non-empty secrets are encrypted; null or empty input is stored as given, which
		// keeps getStrSecret from trying to decrypt it.
		if(null != secret && 0 != secret.length()) {
			this.strSecret = SJcSecureUty.encryptStrToStr(secret);
		} else {
			this.strSecret = secret;
		}
	}
	
	public int getIT10Pi() {
		return iT10Pi;
	}
	
	public void setIT10Pi(int pi) {
		iT10Pi = pi;
	}

	public int getIVPortMode() {
		return iVPortMode;
	}
	
	public void setIVPortMode(int vpmode) {
		iVPortMode = vpmode;
	}
	
	/**
	 * Derived from the array length, so it always matches the IDs held; for example, after
	 * setSVPortIDs with three IDs it returns 3.
	 */
	public short getSVPortCount() {
		return (short)sVPortIDs.length;
	}
	
	public short[] getSVPortIDs() {
		return sVPortIDs;
	}
	
	/**
	 * Keeps at most VIRTUAL_PORT_MAX IDs and copies them, so the caller's array is not shared. A
	 * shorter input is copied whole, and a longer one is cut to its first VIRTUAL_PORT_MAX
	 * entries. A null argument fails at vpIDs.length.
	 */
	public void setSVPortIDs(short[] vpIDs) {
		int len = SJctrIscsiDataMacro.VIRTUAL_PORT_MAX;
		if( len > vpIDs.length){
			len = vpIDs.length;
		}
		sVPortIDs = Arrays.copyOf(vpIDs, len);
	}

	public byte getSFPDataTransferRate() {
		return sfpDataTransferRate;
	}
	
	public void setSFPDataTransferRate(byte sfpDataTransferRate) {
		this.sfpDataTransferRate = sfpDataTransferRate;
	}
	
	/**
	 * Leaves every field at its default; the loader methods fill it afterwards.
	 */
	public SJmoPortDetail() {
	}

	/**
	 * Builds the object from a remote port-info record; null input raises the exception built by
	 * SJmoUtility.getException instead of producing an empty object.
	 */
	public SJmoPortDetail(final RJiPortInfoDetail rmiData)
			throws SJmoException {
		if (null != rmiData) {
			setAllData(rmiData);
		} else {
			throw SJmoUtility.getException(201,
					23,
					107000,
					"SJmoPortDetail","SJmoPortDetail");
		}
	}

	/**
	 * Copies the basic port attributes from the remote record. It can be called again on an
	 * existing object, and values that are null in the record leave the current field values in
	 * place.
	 */
	public void setAllData(final RJiPortInfoDetail rmiData)
	throws SJmoException {

		if (null != rmiData) {

			// Sets the inherited port number before anything else, since the index key read next
			// comes from the superclass.
			setSPort(rmiData.getSPort());

			getIndexKey();

			// Null strings are skipped, so the field keeps its previous value, which is empty by
			// default.
			if (null != rmiData.getStrPortDisplayName()) {
				setStrPortDisplayName(rmiData.getStrPortDisplayName());
			}

			if (null != rmiData.getStrPortKindName()) {
				setStrPortKindName(rmiData.getStrPortKindName());
			}

			setByPortKindNo(rmiData.getByPortKindNo());
			setSPortFibreAddress(rmiData.getSPortFibreAddress());

			setByPortFibreTopology(rmiData.getByPortFibreTopology());

			// A null WWN is skipped, so the previous array, at first eight zero bytes, stays in
			// place.
			if (null != rmiData.getByPortWWN()) {
				setByPortWWN(rmiData.getByPortWWN());
			}

			setByUserChannelSpeed(rmiData.getByUserChannelSpeed());
			setByDKCChannelSpeed(rmiData.getByDKCChannelSpeed());
			setBPortSecuritySwitch(rmiData.isBPortSecuritySwitch());

			// T10 PI and the SFP transfer rate exist only on the extended record type. For a plain
			// RJiPortInfoDetail, only a detail log entry is written, and both fields keep their
			// previous values, which start at -1.
			if (rmiData instanceof RJiPortInfoDetailEx) {
				RJiPortInfoDetailEx rmiDataEx = (RJiPortInfoDetailEx)rmiData;
				this.setIT10Pi(rmiDataEx.getT10pi());
				this.setSFPDataTransferRate(rmiDataEx.getSFPDataTransferRate());
			} else {
				SJmoUtility.putLogDetail("SJmoPortDetail",
						"setAllData",
						"rmiData cast error");
			}
		} else {
			throw SJmoUtility.getException(201,
					23,
					107000,
					"SJmoPortDetail","setAllData");
		}
	}

	/**
	 * Reads the configured iSCSI settings by walking nested SanObjects by key. Null input, or a
	 * SanDataException from a lookup, ends in the exception built by SJmoUtility.getException.
	 * Fields already set before the failure keep their new values.
	 */
	public void setIscsiPortData(SanObject iscsiPortData) {
		try {
			if (null == iscsiPortData) {
				throw SJmoUtility.getException(201,
						23,
						107000,
						"SJmoPortDetail",
						"setIscsiPortData");
			} else {
				SanObject ipv4Obj = iscsiPortData.getObj("Ipv4");
				setIV4IPAddress(ipv4Obj.getIntArray("IpAddress"));
				setIV4NetMaskAddress(ipv4Obj.getIntArray("SubNetMask"));
				setIV4GateWayAddress(ipv4Obj.getIntArray("DefaultGateway"));
				
				SanObject ipv6Obj = iscsiPortData.getObj("Ipv6");
				// This flag decides whether setIscsiPortCurrentData reads any IPv6 runtime values.
				setBV6Mode(ipv6Obj.getBoolean("Available"));
				
				SanObject linkLocalAddr = ipv6Obj.getObj("LinkLocalAddress");
				// The auto-mode flags stored here decide whether setIscsiPortCurrentData loads the
				// automatic addresses.
				setBV6LinkAddressMode(linkLocalAddr.getBoolean("AutoMode"));
				setIV6LinkAddressManual(linkLocalAddr.getIntArray("ManualAddress"));
				
				SanObject globalAddr = ipv6Obj.getObj("GlobalAddress");
				setBV6GlobalAddressMode(globalAddr.getBoolean("AutoMode"));
				setIV6GlobalAddressManuals(globalAddr.getIntArray("ManualAddress"));
				
				// Only the manual address is read for GlobalAddress2; its auto address is gated by
				// the GlobalAddress mode flag in setIscsiPortCurrentData.
				SanObject globalAddr2 = ipv6Obj.getObj("GlobalAddress2");
				setIV6GlobalAddress2Manuals(globalAddr2.getIntArray("ManualAddress"));
				
				SanObject defGateAddr = ipv6Obj.getObj("DefaultGateway");
				// Only the assigned gateway is read here; the current gateway and its status come
				// from setIscsiPortCurrentData.
				setIV6GateWayAddress(defGateAddr.getIntArray("AssignedAddress"));
				
				setITcpPortNumber(iscsiPortData.getInt("TcpPortNumber"));
				setBAvailableSelectiveACK(iscsiPortData.getBoolean("AvailableSelectiveAck"));
				setBAvailableDelayedACK(iscsiPortData.getBoolean("AvailableDelayedAck"));
				setITcpWindowSize(iscsiPortData.getInt("TcpWindowSize"));
				
				SanObject ethernetMtu = iscsiPortData.getObj("EthernetMtuSize");
				// Configured MTU only; the linked MTU comes from the current data.
				setIMtuSize(ethernetMtu.getInt("Mtu"));
				
				SanObject vLan = iscsiPortData.getObj("Vlan");
				setBAvailableVlanTagging(vLan.getBoolean("AvailableTagging"));
				setIVLANID(vLan.getInt("Id"));
				
				setIKeepAliveTimer(iscsiPortData.getInt("KeepAliveTimer"));
				
				SanObject isnsServer = iscsiPortData.getObj("iSnsServer");
				setBIsnsServerMode(isnsServer.getBoolean("Enabled"));
				setIIsnsIpType(isnsServer.getInt("IpType"));
				setIIsnsV4Address(isnsServer.getIntArray("Ipv4Address"));
				setIIsnsV6Address(isnsServer.getIntArray("Ipv6Address"));
				setIIsnsTcpPortNumber(isnsServer.getInt("TcpPortNumber"));

				// Read directly from the VirtualPortMode key.
				setIVPortMode(iscsiPortData.getInt("VirtualPortMode"));
				SanList iscsiVirtualPortList = iscsiPortData.getList("iScsiVirtualPorts");
				// Assigned directly, without setSVPortIDs, so the array length follows the list
				// size and is not capped at VIRTUAL_PORT_MAX.
				sVPortIDs = new short[iscsiVirtualPortList.size()];
				short sVportListIndex = 0;
				for (SanObject iscsiVirtualPortInfo: iscsiVirtualPortList) {
					// Each Id is narrowed to short and stored in list order at the next index.
					sVPortIDs[sVportListIndex] = (short)iscsiVirtualPortInfo.getInt("Id");
					sVportListIndex++;
				}

			}
		} catch (SanDataException sdEx) {
			throw SJmoUtility.getException(201,
					23,
					107000,
					"SJmoPortDetail",
					"setIscsiPortData");
		}
	}
	
	/**
	 * Adds runtime values to data loaded by setIscsiPortData. Null input or a failed lookup ends
	 * in the exception built by SJmoUtility.getException.
	 */
	public void setIscsiPortCurrentData(SanObject iscsiPortCurData) {
		try {
			if (null == iscsiPortCurData) {
				throw SJmoUtility.getException(201,
						23,
						107000,
						"SJmoPortDetail",
						"setIscsiPortCurrentData");
			} else {
				// If setIscsiPortData has not run, or reported IPv6 as unavailable, the whole IPv6
				// block is skipped, and all IPv6 status fields stay at -1.
				if(getBV6Mode()) {
					SanObject ipv6Obj = iscsiPortCurData.getObj("Ipv6");
					
					SanObject linkLocalAddr = ipv6Obj.getObj("LinkLocalAddress");
					// Automatic link-local addresses are read only in auto mode; otherwise the
					// auto array keeps its previous value. The status code is read either way.
					if (getBV6LinkAddressMode()) {
						setIV6LinkAddressAuto(linkLocalAddr.getIntArray("AutoAddress"));
					}
					setIV6LinkAddressStatus(linkLocalAddr.getInt("StatusCode"));
					
					SanObject globalAddr = ipv6Obj.getObj("GlobalAddress");
					// Same pattern for the global address: the auto address depends on its mode
					// flag, while the status is always read.
					if (getBV6GlobalAddressMode()) {
						setIV6GlobalAddressAuto(globalAddr.getIntArray("AutoAddress"));
					}
					setIV6GlobalAddressStatus(globalAddr.getInt("StatusCode"));
					
					SanObject globalAddr2 = ipv6Obj.getObj("GlobalAddress2");
					// GlobalAddress2 has no mode flag of its own, so its auto address is read only
					// when the first global address is in auto mode.
					if (getBV6GlobalAddressMode()) {
						setIV6GlobalAddress2Auto(globalAddr2.getIntArray("AutoAddress"));
					}
					setIV6GlobalAddress2Status(globalAddr2.getInt("StatusCode"));
					
					SanObject defGateAddr = ipv6Obj.getObj("DefaultGateway");
					// Current gateway and its status are stored apart from the assigned gateway
					// set by setIscsiPortData.
					setIV6GateWayAddressCurrent(defGateAddr.getIntArray("CurrentAddress"));
					setIV6GateWayAddressStatus(defGateAddr.getInt("StatusCode"));
					
					// Prefix size is read only when IPv6 is enabled, so it stays -1 otherwise.
					setIV6SubnetPrefixSize(ipv6Obj.getInt("SubnetPrefixSize"));
				}
				
				// Linked MTU and MAC address are read whether or not IPv6 is enabled.
				SanObject ethernetMtu = iscsiPortCurData.getObj("EthernetMtuSize");
				setILinkedMtuSize(ethernetMtu.getInt("LinkedMtu"));
				
				setIMACAddress(iscsiPortCurData.getIntArray("MacAddress"));
			}
		} catch (SanDataException sdEx) {
			throw SJmoUtility.getException(201,
					23,
					107000,
					"SJmoPortDetail",
					"setIscsiPortCurrentData");
		}
	}

	/**
	 * Loads the initiator name, user ID and secret. Unlike the other loaders, null input is
	 * ignored and raises no exception, leaving the fields as they were.
	 */
	public void setIscsiPortInitiatorData(SanObject iscsiPortInitiatorData) {
		try {
			if (null != iscsiPortInitiatorData) {
				SanObject iscsiInitiator = iscsiPortInitiatorData.getObj("iScsiInitiator");
				setStrIscsiName(iscsiInitiator.getString("Name"));

				SanObject iscsiUser = iscsiInitiator.getObj("iScsiUser");
				setStrUserName(iscsiUser.getString("UserId"));
				// Passed through setStrSecret, so a non-empty secret is stored encrypted and
				// decrypted again by getStrSecret.
				setStrSecret(iscsiUser.getString("Secret"));
			}
		} catch (SanDataException sdEx) {
			// A missing key in the initiator tree surfaces as the exception built by
			// SJmoUtility.getException; the name or user ID may already have been set by then.
			throw SJmoUtility.getException(201,
					23,
					107000,
					"SJmoPortDetail",
					"setIscsiPortInitiatorData");
		}
	}
}
