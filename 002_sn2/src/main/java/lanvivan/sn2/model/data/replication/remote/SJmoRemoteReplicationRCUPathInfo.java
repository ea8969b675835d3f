/*
 * Holds one path from an MCU port to an RCU port, plus its status, read from an RMCPget1PathtoRCU
 * record. Validity and ordering extend the inherited port index, which the constructor fills from
 * the MCU port. The RCU port must be non-negative and breaks ties after the port comparison, so a
 * sorted list orders by MCU port, then RCU port. The string form appends the RCU port to the
 * inherited text and is empty when the index is invalid or formatting fails.
 */
package lanvivan.sn2.model.data.replication.remote;

import lanvivan.serverux.dataimpl.RMCPget1PathtoRCU;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * リモートパスRCUパス情報定義クラス。<br>
 * RCUへのパス情報を保持します。<br>
 * <br>
 *
 * <dl>保持情報<br>
 * <dt>Port<dd>MCUポート番号
 * <dt>RCU PORT<dd>RCU Port
 * <dt>パスステータス<dd>パスの状態
 *
 *
 * @see SJmoRemoteReplicationRCUInfo
 */

public class SJmoRemoteReplicationRCUPathInfo extends SJmoPortIndex {

	/**
	 * シリアルバージョンID。
	 */
	private static final long serialVersionUID = 3304456514124101790L;
	/**
	 * RCUポート番号のintValue。
	 */
	private int iRCUPortNo = -1;
	/**
	 * パスステータスのintValue。
	 */
	private int iPathStatus = -1;

	/**
	 * 本クラスのコンストラクタ
	 */
	public SJmoRemoteReplicationRCUPathInfo() {
		super();
	}

	/**
	 * 本クラスのコンストラクタ
	 * 
	 * @param rmiPathtoRcu RMC-API:PathtoRCU_Rec
	 */
	public SJmoRemoteReplicationRCUPathInfo(RMCPget1PathtoRCU rmiPathtoRcu){
		super();
		// A null record throws the SJmoUtility exception; otherwise the MCU port is narrowed to
		// short for the inherited port index.
		if (rmiPathtoRcu != null) {
			// MCUポート番号
			this.setSPort((short)rmiPathtoRcu.getMCUPortNo());
			// RCUポート番号
			setIRCUPortNo(rmiPathtoRcu.getRCUPortNo());
			// path status
			this.setIPathStatus(rmiPathtoRcu.getPathStatus());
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
	 * RCUポート番号を返します。
	 * @return RCUポート番号(int値)
	 */
	public int getIRCUPortNo(){
		return iRCUPortNo;
	}

	/**
	 * パスステータスを返します。
	 * @return パスステータス(int値)
	 */
	public int getIPathStatus(){
		return iPathStatus;
	}

	/**
	 * RCUポート番号をセットします。
	 * @param portNo 対象のRCUポート(int値。)
	 */
	public void setIRCUPortNo(int portNo){
		this.iRCUPortNo = portNo;
	}

	/**
	 * パスステータスをセットします。
	 * @param pathStatus パスステータス(int値。)
	 */
	public void setIPathStatus(int pathStatus){
		this.iPathStatus = pathStatus;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.model.data.device.SJmoPortIndex#isValidIndex()
	 */
	public boolean isValidIndex() {
		boolean bRet = false;
		// Both the inherited index and the RCU port must be valid; the default RCU port of -1
		// makes a freshly built object invalid.
		if (super.isValidIndex() && (-1 < iRCUPortNo)) {
			bRet = true;
		}
		return bRet;
	}
	/* (非 Javadoc)
	 * @see lanvivan.sn2.model.data.device.SJmoPortIndex#compareTo(java.lang.Object)
	 */
	public int compareTo(Object keyObj) {
		int iRet = 0;
		if (keyObj instanceof SJmoRemoteReplicationRCUPathInfo ) {
			try {
				// The inherited port index is compared first; only a tie falls through to the RCU
				// port.
				iRet = super.compareTo(keyObj);
				if (iRet == 0) {
					// Indexが一致した場合は RCUポート番号順でソートします。
					iRet = this.iRCUPortNo - ((SJmoRemoteReplicationRCUPathInfo) keyObj).iRCUPortNo;
					if (iRet != 0) {
						return iRet;
					}
					else {
						return iRet;
					}
				}

			}
			catch (NumberFormatException e) {
				// 数値比較できない場合は文字列で比較します。
				iRet = this.toString().compareTo(keyObj.toString());
				return iRet;
			}
		}
		else {
			// 同じ型でない場合は文字列で比較します。
			iRet = this.toString().compareTo(keyObj.toString());
			return iRet;
		}
		return iRet;
	}
	/* (非 Javadoc)
	 * @see lanvivan.sn2.model.data.device.SJmoPortIndex#toString()
	 */
	public String toString() {
		StringBuffer sbRet = new StringBuffer();
		// An invalid index gives an empty string, so two invalid paths compare equal in the string
		// fallback of compareTo.
		if (!isValidIndex()) {
			return sbRet.toString();
		}
		try {
			sbRet.append(super.toString());
			// The RCU port is appended after the inherited port text via itoh with width 2; any
			// exception is logged and the result is reset to empty.
			sbRet.append(SJmoUtility.itoh(this.iRCUPortNo, 2));
		}
		catch (Exception e) {
			SJmoUtility.putLogDetail(
					this.getClass().getSimpleName(),
					"toString",
					"Parameter is invalid.");
			sbRet = new StringBuffer();
		}
		return sbRet.toString();
	}

	/* (非 Javadoc)
	 * @see java.lang.Object#clone()
	 */
	public Object clone() throws CloneNotSupportedException {
		// Both added fields are ints, so the copy from super.clone needs no further work.
		SJmoRemoteReplicationRCUPathInfo retObj = (SJmoRemoteReplicationRCUPathInfo)super.clone();
		return retObj;
	}

	/**
	 * cloneを返します。<br>
	 * 但し、DataModeが付加されたcloneを返します。<br>
	 * @return クローンされたRepLDEV
	 * @throws CloneNotSupportedException CloneできないObjectが含まれている場合
	 * @see java.lang.Object#clone()
	 */
	public Object clone(byte byDataMode) throws CloneNotSupportedException {
		SJmoModelData_Base retObj = (SJmoModelData_Base) this.clone();
		retObj.setIDataMode(byDataMode);
		return retObj;
	}

}
