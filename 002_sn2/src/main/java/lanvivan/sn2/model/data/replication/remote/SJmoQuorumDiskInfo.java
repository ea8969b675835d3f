/*
 * Holds one quorum disk's settings, read from an RMCPget1LockID lock record. The constructor uses
 * the lock ID as the quorum disk ID. It splits the packed lock volume number into an LDEV index
 * and copies the registration state, serial number, controller ID, read-response time values and
 * quorum option. clone() gives the copy its own LDEV index.
 */
package lanvivan.sn2.model.data.replication.remote;

import lanvivan.serverux.dataimpl.RMCPget1LockID;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.replication.SJmoQuorumDiskIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Quorum Disk情報
 *
 */
public class SJmoQuorumDiskInfo
extends SJmoQuorumDiskIndex {
	
	private static final long serialVersionUID = -714000101080452497L;

	/**
	 * Starts as an empty index rather than null, because clone() calls clone() on it without a
	 * null check; it must not be set to null before cloning.
	 */
	private SJmoLdevIndex		quorumLdevIndex = new SJmoLdevIndex();	// Quorum Ldev Index
	private int		iRegist = -1;		// 登録状態
	private String	strSN = "";			// Serial#
	private int		iCtrlID = -1;		// Model#
	/**
	 * Backs the ReadResGuaranteedTimeBit accessors; the field below backs the
	 * ReadResGuaranteedTime accessors.
	 */
	private int		iRemotePathMonEnableBit = -1; // Remote Path Monitoring機能有効
	private int		iRemotePathMonSec = -1;		  // Remote Path Monitoring 機能（sec)
	private int		iQuorumOption = -1;	// Quorumオプション

	/**
	 * デフォルトコンストラクタ
	 */
	public SJmoQuorumDiskInfo(){
		super();
	}

	/**
	 * 
	 * @param rmi1LockId [IN] 1ロック情報 
	 */
	public SJmoQuorumDiskInfo(RMCPget1LockID rmi1LockId) {
		// A null lock record skips all copying and reaches the else branch, which throws the
		// exception built by SJmoUtility.getException.
		if (null != rmi1LockId) {
			setIQuorumDiskID(rmi1LockId.iLockID);

			SJmoLdevIndex ldevIdx = new SJmoLdevIndex();
			// Each component takes one byte of the packed volume number; e.g. 0x012A05 gives LDKC
			// 0x01, CU 0x2A and LDEV 0x05.
			short sLdkc = (short)((rmi1LockId.iLockVolume >> 16) & 0xff);
			short sCu   = (short)((rmi1LockId.iLockVolume >> 8) & 0xff);
			short sLdev = (short)((rmi1LockId.iLockVolume) & 0xff);
			ldevIdx.setLdevIndex(sLdkc , sCu , sLdev);
			setQuorumLdevIndex(ldevIdx);

			setIRegist(rmi1LockId.iRegist);
			setStrSN(rmi1LockId.strSN);
			setICtrlID(rmi1LockId.iCtrlerID);
			setIReadResGuaranteedTimeBit(rmi1LockId.getReadResGuaranteedTimeEnableBit());
			setIReadResGuaranteedTime(rmi1LockId.getReadResGuaranteedTime());
			setIQuorumOption(rmi1LockId.getQuorumOption());
		} else {
			throw SJmoUtility.getException(
					201,
					23,
					107000,
					getClass().getSimpleName(),
					"Constructor");
		}
	}

	/** @return Quorum Ldev Index */
	public SJmoLdevIndex getQuorumLdevIndex() {
		return quorumLdevIndex;
	}
	/** @return 登録状態 */
	public int getIRegist() {
		return iRegist;
	}
	/** @return Serial# */
	public String getStrSN() {
		return strSN;
	}
	/** @return Model# */
	public int getICtrlID() {
		return iCtrlID;
	}
	public int getIReadResGuaranteedTimeBit() {
		return iRemotePathMonEnableBit;
	}
	public int getIReadResGuaranteedTime() {
		return iRemotePathMonSec;
	}
	/** @return Quorum オプション */
	public int getIQuorumOption() {
		return iQuorumOption;
	}

	/** @param quorumLdevIndex Quorum Ldev Index */
	public void setQuorumLdevIndex(SJmoLdevIndex quorumLdevIndex) {
		this.quorumLdevIndex = quorumLdevIndex;
	}
	/** @param regist 登録状態 */
	public void setIRegist(int regist) {
		iRegist = regist;
	}
	/** @param strSN Serial# */
	public void setStrSN(String strSN) {
		this.strSN = strSN;
	}
	/** @param ctrlID Model# */
	public void setICtrlID(int ctrlID) {
		iCtrlID = ctrlID;
	}
	public void setIReadResGuaranteedTimeBit(int remotePathMonEnableBit) {
		iRemotePathMonEnableBit = remotePathMonEnableBit;
	}
	public void setIReadResGuaranteedTime(int remotePathMonSec) {
		iRemotePathMonSec = remotePathMonSec;
	}
	/** @param quorumoption  Quorum オプション */
	public void setIQuorumOption(int quorumoption) {
		iQuorumOption = quorumoption;
	}

	@Override
	public Object clone()
	throws CloneNotSupportedException {
		// The copy gets a clone of the quorum LDEV index, so changing it does not change the
		// original's index.
		SJmoQuorumDiskInfo	cloneObj = (SJmoQuorumDiskInfo)super.clone();
		// Quorum Ldev Index
		cloneObj.setQuorumLdevIndex((SJmoLdevIndex)cloneObj.getQuorumLdevIndex().clone());
		return cloneObj;
	}

	@Override
	public Object clone(byte byDataMode)
	throws CloneNotSupportedException {
		SJmoModelData_Base retObj = (SJmoModelData_Base) clone();
		retObj.setIDataMode( byDataMode );
		return retObj;
	}
}
