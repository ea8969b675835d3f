/*
 * Holds one FCoE port's attributes as model data, copied from a remote
 * Robj_interface_RJiFcoePortInfo object; the port number goes to the inherited SJmoPortIndex,
 * which builds the index key from it. The constructor that takes the source object passes it to
 * setAllData, and a null source makes it throw the exception built by SJmoUtility.getException.
 * Until a value is set, the int fields hold -1 and the string fields hold an empty string.
 */
package lanvivan.sn2.model.data.device;

import lanvivan.common.Robj_interface_RJiFcoePortInfo;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * FCoEポート情報のMODELデータ基盤クラス
 */
public class SJmoPortFcoeInfo extends SJmoPortIndex implements SJmoData_IF {
	/** ポート表示名 */
	private String	strPortDisplayName = "";
	/** ＦＣｏＥポート　物理アドレス */
	private String	strMacAddress = "";
	/** VLAN ID */
	private int		iVlanId = -1;
	/** 仮想ポートインデックス */
	private int		iVpIndex = -1;
	/** FCFインデックス */
	private int		iFcfIndex = -1;
	/** 仮想ポートステータス */
	private int		iVpStatus = -1;
	/** FPMA */
	private String	strFpma = "";
	
	
	public String getStrPortDisplayName() {
		return strPortDisplayName;
	}
	public String getStrMacAddress() {
		return strMacAddress;
	}
	public int getIVlanId() {
		return iVlanId;
	}
	public int getIVpIndex() {
		return iVpIndex;
	}
	public int getIFcfIndex() {
		return iFcfIndex;
	}
	public int getIVpStatus() {
		return iVpStatus;
	}
	public String getStrFpma() {
		return strFpma;
	}
	public void setStrPortDisplayName(String strPortDisplayName) {
		this.strPortDisplayName = strPortDisplayName;
	}
	public void setStrMacAddress(String strMacAddress) {
		this.strMacAddress = strMacAddress;
	}
	public void setIVlanId(int vlanId) {
		iVlanId = vlanId;
	}
	public void setIVpIndex(int vpIndex) {
		iVpIndex = vpIndex;
	}
	public void setIFcfIndex(int fcfIndex) {
		iFcfIndex = fcfIndex;
	}
	public void setIVpStatus(int vpStatus) {
		iVpStatus = vpStatus;
	}
	public void setStrFpma(String strFpma) {
		this.strFpma = strFpma;
	}
	
	
	/**
	 * コンストラクタ
	 */
	public SJmoPortFcoeInfo() {
		// Leaves every field at its default: -1 for the ints, an empty string for the strings, and
		// the inherited port of -1.
		return;
	}

	/**
	 * コンストラクタ
	 * @param objRmi
	 */
	public SJmoPortFcoeInfo(Robj_interface_RJiFcoePortInfo objRmi) {
		if (null != objRmi) {
			setAllData(objRmi);
		}
		else {
			throw SJmoUtility.getException(
					201, 23, 107000, 
					"SJmoPortFcoeInfo", "SJmoPortFcoeInfo");
		}
		
		return;
	}

	/**
	 * 全データをセットする。
	 * @param objRmi
	 */
	private void setAllData(Robj_interface_RJiFcoePortInfo objRmi) {
		// A null string from the source is skipped, so that field keeps its current value (an
		// empty string on a new object). Int values are copied as they come, with no range check.
		if (null != objRmi) {
			// ポートインデックス
			setSPort(objRmi.getSPort());
			// ポート表示名
			if (null != objRmi.getStrPortDisplayName()) {
				setStrPortDisplayName(objRmi.getStrPortDisplayName());
			}
			// ＦＣｏＥポート　物理アドレス
			if (null != objRmi.getStrENodeMacAddress()) {
				setStrMacAddress(objRmi.getStrENodeMacAddress());
			}
			// VLAN ID
			setIVlanId(objRmi.getIVlanId());
			// FPMA
			if (null != objRmi.getStrFpma()) {
				setStrFpma(objRmi.getStrFpma());
			}
			// 仮想ポートインデックス
			setIVpIndex(objRmi.getIVpIndex());
			// FCFインデックス
			setIFcfIndex(objRmi.getIFcfIndex());
			// 仮想ポートステータス
			setIVpStatus(objRmi.getIVpStatus());
		}
		else {
			throw SJmoUtility.getException(
					201, 23, 107000, 
					"SJmoPortFcoeInfo", "setAllData");
		}
		
		return;
	}
}
