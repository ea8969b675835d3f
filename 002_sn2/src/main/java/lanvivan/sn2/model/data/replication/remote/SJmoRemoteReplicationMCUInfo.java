package lanvivan.sn2.model.data.replication.remote;

import lanvivan.serverux.dataimpl.RMCPget1MCU;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * リモートパス（MapPath）MCU(MainCU)情報定義クラス。<br>
 * [MainCU]該当MCUの、マスタ情報を保持します。<br>
 * リモートパス状態ごと[MapPath]に、MCU状態、およびマスタ情報を参に出来るようにする。<br>
 * <br>
 * <dl>保持情報<br>
 * <dt>CU<dd>どのCU用のMCU情報か
 * <dt>SSID<dd>CUのSSID(SSIDを保持します)
 * <dt>LDKC<dd>LDKC
 * <dt>SN<dd>Serial Number
 * <dt>cuFree<dd> 0 = Normal CU
 * <dt>RCUID<dd>RCU ID
 * <dt>controller ID<dd>controller id 
 * 
 * 
 * @see SJmoRemoteReplicationRCUInfo
 *
 *
 */

public class SJmoRemoteReplicationMCUInfo extends SJmoRemoteReplicationCUInfo {

	/**
	 * シリアルバージョンID。
	 */
	private static final long serialVersionUID = 2428901740021230595L;
	/**
	 * SSID(int値;SSIDを保持します)。
	 */
	private int iSSID = -1;

	/**
	 * 本クラスのコンストラクタ
	 */
	public SJmoRemoteReplicationMCUInfo() {
		super();
	}
	/**
	 * 本クラスのコンストラクタ
	 * 
	 * @param rmiMcu RMC-API:PathTO1MCU_Rec
	 */

	public SJmoRemoteReplicationMCUInfo(RMCPget1MCU rmiMcu){
		super();
		if (rmiMcu != null) {
			// A CU number is taken only when CUFree is not 1; for a free CU the CU field keeps the
			// value set by the superclass constructor.
			if ( rmiMcu.getCUFree() != 1 ){
				setSCu((short) rmiMcu.getCUNo());	// CU番号
			}
			setSLdkc(rmiMcu.getLDKC());			// LDKC
			setStrSN(rmiMcu.getSN());			// Serial
			// Replaces the default of -1, which stays in place only when the no-argument
			// constructor is used.
			setISSID(rmiMcu.getSSID());				// SSID
			setICUFree(rmiMcu.getCUFree());			// CU Free
			setIRCUID(rmiMcu.getRCUID());			// RCU ID
			setIControllerID(rmiMcu.getControllerID());	// controller id 
			
		}else {
			// A null record is rejected with an exception instead of producing an empty MCU entry,
			// so callers never receive a half-filled object.
			throw SJmoUtility.getException(
					201, 
					23,
					107000, 
					this.getClass().getSimpleName(), 
					"Constructor");
		}
	}
	
	/**
	 * MCUのSSIDを返します。
	 * @return MCUのSSID(int値)
	 */
	public int getISSID(){
		return iSSID;
	}
	
	/**
	 * MCUのSSIDをセットします。
	 * @param issid　対象のSSID(int値。)
	 */
	public void setISSID(int issid){
		this.iSSID = issid;
	}
	
	/* (非 Javadoc)
	 * @see java.lang.Object#clone()
	 */
	public Object clone() throws CloneNotSupportedException {
		// All fields here are primitives or come from the superclass, so the shallow copy from
		// super.clone() is enough.
		SJmoRemoteReplicationMCUInfo retObj = 
			(SJmoRemoteReplicationMCUInfo)super.clone();
		return retObj;
	}
	
	/**
	 * cloneを返します。<br>
	 * 但し、DataModeが付加されたcloneを返します。<br>
	 * @return クローンされたモデルData項目
	 * @throws CloneNotSupportedException 
	 * @see java.lang.Object#clone()
	 */
	public Object clone(byte byDataMode) throws CloneNotSupportedException {
		SJmoModelData_Base retObj = (SJmoModelData_Base) this.clone();
		retObj.setIDataMode(byDataMode);
		return retObj;
	}
}
