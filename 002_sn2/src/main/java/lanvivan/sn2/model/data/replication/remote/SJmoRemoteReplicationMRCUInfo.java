/*
 * Collects the MCU and RCU entries reported for one CU into two lists. Each element is built by
 * the MCU or RCU info constructor from the API arrays. One constructor takes a per-CU record and
 * stamps non-free entries with the given CU number. The other takes a free-CU record and keeps the
 * entries as built. Both sort the lists and throw the SJmoUtility exception if the record or
 * either array is null, and cloning gives the copy its own list references.
 */
package lanvivan.sn2.model.data.replication.remote;

import java.util.ArrayList;
import java.util.Collections;

import lanvivan.serverux.dataimpl.RMCPget1MCU;
import lanvivan.serverux.dataimpl.RMCPget1RCU;
import lanvivan.serverux.dataimpl.RMCPgetMRCUofCU;
import lanvivan.serverux.dataimpl.RMCPgetMRCUofFreeCU;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.util.SJmoDataUtility;
import lanvivan.sn2.model.data.volume.SJmoCuIndex;

/**
 * リモートパスMCU/RCU情報定義クラス<br>
 * 該当CUに対するMCU情報およびRCU情報を保持します。<br>
 * <br>
 * <dl>保持情報<br>
 * <dt>MCU情報<dd>MCU情報のリスト
 * <dt>RCU情報<dd>RCU情報のリスト
 * 
 */

public class SJmoRemoteReplicationMRCUInfo extends SJmoCuIndex {
	/**
	 * シリアルバージョンID。
	 */
	private static final long serialVersionUID = -1257470797208112248L;
	/**
	 * リモートパスのMCU情報群。
	 */

	private ArrayList<SJmoRemoteReplicationMCUInfo> trueCopyMCUInfoList = new ArrayList<SJmoRemoteReplicationMCUInfo>();

	/**
	 * リモートパスのRCU情報群。
	 */
	private ArrayList<SJmoRemoteReplicationRCUInfo> trueCopyRCUInfoList = new ArrayList<SJmoRemoteReplicationRCUInfo>();

	/**
	 * 本クラスのコンストラクタ
	 */
	public SJmoRemoteReplicationMRCUInfo() {
		super();
	}

	/**
	 * 本クラスのコンストラクタ
	 * 
	 * @param rmiMrcuOfCu RMC-API:PathTO1MRCUofCU_Rec
	 * @param iCu CU番号
	 */
	public SJmoRemoteReplicationMRCUInfo(RMCPgetMRCUofCU rmiMrcuOfCu, int iCu) {
		super();
		SJmoRemoteReplicationMCUInfo moMcuInfo = null;
		SJmoRemoteReplicationRCUInfo moRcuInfo = null;
		int iCnt = 0;
		RMCPget1MCU[] mcuInfo = null;
		RMCPget1RCU[] rcuInfo = null;

		if (rmiMrcuOfCu != null) {

			// Both constructors fix the LDKC of this CU index at 0 rather than reading it from the
			// record.
			setSLdkc((short) 0);
			
			// 1.MCU情報
			mcuInfo = (RMCPget1MCU[]) rmiMrcuOfCu.get_MCUInfo();
			// A null MCU or RCU array reaches the matching else and throws, so no half-filled
			// object is returned; an empty array just yields an empty list.
			if (mcuInfo != null) {
				for (iCnt = 0; iCnt < mcuInfo.length; iCnt++) {
					// 1.1 情報ライン作成
					moMcuInfo = new SJmoRemoteReplicationMCUInfo(
							mcuInfo[iCnt]);
					
					// Entries whose CU free value is not 1 get the caller's iCu as CU number. With
					// iCu 5, an entry with CU free 0 is set to 5, while one with CU free 1 keeps
					// what its own constructor left.
					if ( moMcuInfo.getICUFree() != 1 ){
						moMcuInfo.setSCUNo((short) iCu);
					}
					//1.2 リストに登録
					trueCopyMCUInfoList.add(moMcuInfo);
				}
				// 2.RCU情報
				rcuInfo = (RMCPget1RCU[]) rmiMrcuOfCu.get_RCUInfo();
				// The RCU array is read only after every MCU entry was built, so a null MCU
				// element, which makes the element constructor throw, stops construction before
				// any RCU work.
				if (rcuInfo != null) {
					for (iCnt = 0; iCnt < rcuInfo.length; iCnt++) {
						// 2.1 情報ライン作成
						moRcuInfo = new SJmoRemoteReplicationRCUInfo(
								rcuInfo[iCnt]);
						
						if ( moRcuInfo.getICUFree() != 1 ){
							moRcuInfo.setSCUNo((short) iCu);
						}
						//2.2 リストに登録
						trueCopyRCUInfoList.add(moRcuInfo);
					}
					// 3.CUでソートしておきます。
					Collections.sort(trueCopyMCUInfoList);
					// Both lists are sorted here, after both arrays were read, by the elements'
					// natural ordering.
					Collections.sort(trueCopyRCUInfoList);
				}
				else {
					// All three failure branches throw through the same call with identical
					// arguments, so the exception does not show which input was null.
					throw SJmoUtility.getException(
							201, 
							23,
							107000, 
							this.getClass().getSimpleName(), 
							"Constructor");
				}
			}
			else {
				throw SJmoUtility.getException(
						201, 
						23,
						107000, 
						this.getClass().getSimpleName(), 
						"Constructor");
			}
		}
		else {
			throw SJmoUtility.getException(
					201, 
					23,
					107000, 
					this.getClass().getSimpleName(), 
					"Constructor");
		}
	}

	/**
	 * 本クラスのコンストラクタ
	 * 
	 * @param rmiMrcuOfFreeCu
	 *            RMC-API:PathTO1MRCUofFreeCU_Rec
	 */
	public SJmoRemoteReplicationMRCUInfo(RMCPgetMRCUofFreeCU rmiMrcuOfFreeCu) {
		super();
		SJmoRemoteReplicationMCUInfo moMcuInfo = null;
		ArrayList<SJmoRemoteReplicationMCUInfo> moMcuInfoList = new ArrayList<SJmoRemoteReplicationMCUInfo>();
		SJmoRemoteReplicationRCUInfo moRcuInfo = null;
		ArrayList<SJmoRemoteReplicationRCUInfo> moRcuInfoList = new ArrayList<SJmoRemoteReplicationRCUInfo>();
		RMCPget1MCU[] mcuInf = null;
		RMCPget1RCU[] rcuInf = null;

		if (rmiMrcuOfFreeCu != null) {
			setSLdkc((short) 0);
			// 1.MCU情報
			mcuInf = (RMCPget1MCU[]) rmiMrcuOfFreeCu.get_MCUInfo();
			if (mcuInf != null) {
				// Free-CU entries are taken as built, with no CU number stamped, and collected
				// into local lists that replace the fields through the setters.
				for (int iCnt = 0; iCnt < mcuInf.length; iCnt++) {
					// 1.1 情報ライン作成
					moMcuInfo = new SJmoRemoteReplicationMCUInfo(
							mcuInf[iCnt]);
					// 1.2 リストに登録
					moMcuInfoList.add(moMcuInfo);
				}
				// CUでソートしておきます。
				Collections.sort(moMcuInfoList);
				// The MCU list is installed before the RCU array is checked, but a null RCU array
				// still throws, so the caller never sees that partial state.
				setTrueCopyMCUInfoList(moMcuInfoList);

				// 2.RCU情報
				rcuInf = (RMCPget1RCU[]) rmiMrcuOfFreeCu.get_RCUInfo();
				if (rcuInf != null) {
					for (int iCnt = 0; iCnt < rcuInf.length; iCnt++) {
						// 2.1 情報ライン作成
						moRcuInfo = new SJmoRemoteReplicationRCUInfo(
								rcuInf[iCnt]);
						// 2.2 リストに登録
						moRcuInfoList.add(moRcuInfo);
					}
					// CUでソートしておきます。
					Collections.sort(moRcuInfoList);
					setTrueCopyRCUInfoList(moRcuInfoList);
				}
				else {
					throw SJmoUtility.getException(
							201, 
							23,
							107000, 
							this.getClass().getSimpleName(), 
							"Constructor");
				}
			}
			else {
				throw SJmoUtility.getException(
						201, 
						23,
						107000, 
						this.getClass().getSimpleName(), 
						"Constructor");
			}
		}
		else {
			throw SJmoUtility.getException(
					201, 
					23,
					107000, 
					this.getClass().getSimpleName(), 
					"Constructor");
		}
	}

	/**
	 * 該当MCUの、マスタ情報をリストで返します。
	 * 
	 * @return 該当MCUの、マスタ情報
	 */
	public ArrayList<SJmoRemoteReplicationMCUInfo> getTrueCopyMCUInfoList() {
		// Returns the stored list itself, so changes made by the caller change this object; the
		// RCU getter behaves the same.
		return trueCopyMCUInfoList;
	}

	/**
	 * 該当RCUの、マスタ情報をリストで返します。
	 * 
	 * @return 該当RCUの、マスタ情報
	 */
	public ArrayList<SJmoRemoteReplicationRCUInfo> getTrueCopyRCUInfoList() {
		return trueCopyRCUInfoList;
	}

	/**
	 * 該当リモートパスのMCUセットアップ情報をセットします。<br>
	 * 
	 * @param trueCopyMCUInfoList
	 *            該当リモートパスのMCUセットアップ情報
	 */
	public void setTrueCopyMCUInfoList(
			ArrayList<SJmoRemoteReplicationMCUInfo> trueCopyMCUInfoList) {
		// Stores the reference as given, without copying; the RCU setter behaves the same.
		this.trueCopyMCUInfoList = trueCopyMCUInfoList;
	}

	/**
	 * 該当リモートパスのRCUセットアップ情報をセットします。<br>
	 * 
	 * @param trueCopyRCUInfoList
	 *            該当リモートパスのRCUセットアップ情報
	 */
	public void setTrueCopyRCUInfoList(
			ArrayList<SJmoRemoteReplicationRCUInfo> trueCopyRCUInfoList) {
		this.trueCopyRCUInfoList = trueCopyRCUInfoList;
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see java.lang.Object#clone()
	 */
	public Object clone() throws CloneNotSupportedException {
		// super.clone leaves the copy pointing at the same two lists as the original, so each is
		// replaced with the list alDeepCopy returns.
		SJmoRemoteReplicationMRCUInfo retObj = (SJmoRemoteReplicationMRCUInfo) super.clone();
		// MCU情報のクローン作成
		retObj.setTrueCopyMCUInfoList(
				SJmoDataUtility.alDeepCopy(retObj.getTrueCopyMCUInfoList()));

		// RCU情報のクローン作成
		retObj.setTrueCopyRCUInfoList(
				SJmoDataUtility.alDeepCopy(retObj.getTrueCopyRCUInfoList()));
		return retObj;
	}

	/**
	 * cloneを返します。<br>
	 * 但し、DataModeが付加されたcloneを返します。<br>
	 * 
	 * @return クローンされたRepRCU
	 * @throws CloneNotSupportedException
	 *             CloneできないObjectが含まれている場合
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone(byte byDataMode) throws CloneNotSupportedException {
		// Clones through clone() and then sets the data mode on the copy only; the original keeps
		// its mode.
		SJmoModelData_Base retObj = (SJmoModelData_Base) this.clone();
		retObj.setIDataMode(byDataMode);
		return retObj;
	}
}
