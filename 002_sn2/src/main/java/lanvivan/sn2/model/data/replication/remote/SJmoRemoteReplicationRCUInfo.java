package lanvivan.sn2.model.data.replication.remote;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import lanvivan.serverux.dataimpl.RMCPget1PathtoRCU;
import lanvivan.serverux.dataimpl.RMCPget1RCU;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.util.SJmoDataUtility;

/**
 * リモートパスRCU(BackupCU)情報定義クラス。<br>
 * [BackupCU]該当RCUの、マスタ情報を保持します。<br>
 * リモートパス状態ごと[MapPath]に、RCU状態、およびマスタ情報を参に出来るようにする。<br>
 * <br>
 *
 * <dl>保持情報<br>
 * <dt>CU<dd>どのCU用のRCU情報か
 * <dt>SSID<dd>CUのSSID(SSIDを保持します)list
 * <dt>number of SSID<dd>number of SSID
 * <dt>LDKC<dd>LDKC
 * <dt>SN<dd>Serial Number
 * <dt>cuFree<dd> 0 = Normal CU
 * <dt>RCUID<dd>RCU ID
 * <dt>controller ID<dd>controller id
 * <dt>register time<dd> register Time
 * <dt>update time<dd>  Update Time
 * <dt>path info<dd>Path情報のリスト
 * <dt>RCU option<dd>RCUオプション情報
 *
 * @see SJmoRemoteReplicationMRCUInfo
 */

public class SJmoRemoteReplicationRCUInfo extends SJmoRemoteReplicationCUInfo {
	/**
	 * シリアルバージョンID。
	 */
	private static final long serialVersionUID = 1533741491286644394L;

	/**
	 * NUMのSSID。
	 */
	private int iNumofSSID = -1;

	/**
	 * 対応するSSID。
	 */
	private int[] iSSID = null;

	/**
	 * RCUを登録した時のタイムスタンプ。
	 */
	private Date daRegisterTime = null;

	/**
	 * RCUを変更した時のタイムスタンプ。
	 */
	private Date daUpdateTime = null;

	/**
	 * リモートパスセットアップ情報群。
	 */
	private ArrayList<SJmoRemoteReplicationRCUPathInfo> pathInfoList = new ArrayList<SJmoRemoteReplicationRCUPathInfo>();

	/**
	 * リモートオプション情報。
	 */
	private SJmoRemoteReplicationRCUOptionInfo rCUOption = null;

	/**
	 * 本クラスのコンストラクタ
	 */
	public SJmoRemoteReplicationRCUInfo() {
		super();
	}

	/**
	 * 本クラスのコンストラクタ
	 *
	 * @param rmiRcu RMC-API:PathTOab1RCU_Rec
	 */
	public SJmoRemoteReplicationRCUInfo(RMCPget1RCU rmiRcu){
		super();
		int iCnt = 0;
		SJmoRemoteReplicationRCUPathInfo moRcuPathInfo = null;
		ArrayList<SJmoRemoteReplicationRCUPathInfo> moRcuPathInfoList = new ArrayList<SJmoRemoteReplicationRCUPathInfo>();
		SJmoRemoteReplicationRCUOptionInfo moRcuOptInfo = null;
		RMCPget1PathtoRCU[] pathInf = null;
		ParsePosition pos = new ParsePosition(0);
		// Uses HH, the 24-hour field, so an hour written as 0 to 23 is read as written. The
		// format object is not thread-safe and is
		// created for each call.
		DateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		Date daRegisterTime = null;
		Date daUpdateTime = null;

		if (rmiRcu != null) {
			if ( rmiRcu.getCUFree() != 1 ){
				setSCu((short) rmiRcu.getCUNo());	// CU番号
			}
			setSLdkc(rmiRcu.getLDKC());			// LDKC
			setStrSN(rmiRcu.getSN());			// Serial
			setICUFree(rmiRcu.getCUFree());			// CU Free
			setIRCUID(rmiRcu.getRCUID());			// RCU ID
			setIControllerID(rmiRcu.getControllerID());	// controller id
			setINumofSSID(rmiRcu.getNumofSSID());	// NUMOF SSID
			setISSID(rmiRcu.getSSID());				// SSID
			// Sorts the array object the record returned, in place, so any sharing of that array
			// with the record also sees it sorted. A null SSID array makes this line throw.
			Arrays.sort(this.iSSID);
			if (rmiRcu.getRegisterTime() != null) {
				pos.setIndex(0);
				daRegisterTime = df.parse(rmiRcu.getRegisterTime(), pos);
				// When parsing fails the timestamp stays null instead of making the constructor
				// throw.
				if (pos.getErrorIndex() == -1) {
					setDaRegisterTime(daRegisterTime);	// Register time
				}
			}else {
				SJmoUtility.putLogDetail(
						this.getClass().getSimpleName(),
						"Constructor",
						"RegisterTime is Null.");
			}
			if (rmiRcu.getUpdateTime() != null) {
				pos.setIndex(0);
				// The error index is cleared before the second parse so that a failure left from
				// the register-time parse does not cause a valid update time to be dropped.
				pos.setErrorIndex(-1);
				daUpdateTime = df.parse(rmiRcu.getUpdateTime(), pos);
				if (pos.getErrorIndex() == -1) {
					setDaUpdateTime(daUpdateTime);		// Update Time
				}
			}else {
				SJmoUtility.putLogDetail(
						this.getClass().getSimpleName(),
						"Constructor",
						"UpdateTime is Null.");
			}
			// Path情報
			pathInf = rmiRcu.PathInfo;
			// The loop runs up to getNumofPath(), not PathInfo.length, so the count must not be
			// larger than the array length. A null element makes the path-info constructor throw.
			for (iCnt = 0; iCnt < rmiRcu.getNumofPath(); iCnt++) {
				moRcuPathInfo = new SJmoRemoteReplicationRCUPathInfo(pathInf[iCnt]);
				moRcuPathInfoList.add(moRcuPathInfo);
			}
			// Port順でソートします。
			Collections.sort(moRcuPathInfoList);
			setPathInfoList(moRcuPathInfoList);

			// Optの連結セット
			moRcuOptInfo = new SJmoRemoteReplicationRCUOptionInfo(
					rmiRcu.RCUOption);
			setRCUOption(moRcuOptInfo);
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
	 * NUMのSSIDを返します。
	 * @return NUMのSSID(int値)
	 */
	public int getINumofSSID(){
		return iNumofSSID;
	}

	/**
	 * サポートSSIDを返します。
	 * @return SSID
	 */
	public int[] getISSID(){
		return iSSID;
	}

	/**
	 * Register time を返します。
	 * @return Register date
	 */
	public Date getDaRegisterTime(){
		return daRegisterTime;
	}

	/**
	 * Update date を返します。
	 * @return Update date
	 */
	public Date getDaUpdateTime(){
		return daUpdateTime;
	}

	/**
	 * Path info List を返します。
	 * @return Path info List
	 */
	public ArrayList<SJmoRemoteReplicationRCUPathInfo> getPathInfoList(){
		return pathInfoList;
	}

	/**
	 * RCU option を返します。
	 * @return RCU option
	 */
	public SJmoRemoteReplicationRCUOptionInfo getRCUOption(){
		return rCUOption;
	}

	/**
	 * number of SSID 情報をセットします。
	 * @param numofSSID number of SSID 情報
	 */
	public void setINumofSSID(int numofSSID){
		this.iNumofSSID  = numofSSID;
	}

	/**
	 * ISSID 情報をセットします。
	 * @param issid ISSID 情報
	 */
	public void setISSID(int[] issid){
		this.iSSID = issid;
	}

	/**
	 * register time をセットします。
	 * @param daRegisterTime register time
	 */
	public void setDaRegisterTime(Date daRegisterTime){
		this.daRegisterTime = daRegisterTime;
	}

	/**
	 * Update date をセットします。
	 * @param daUpdateTime Update date
	 */
	public void setDaUpdateTime(Date daUpdateTime){
		this.daUpdateTime = daUpdateTime;
	}

	/**
	 * Path info List をセットします。
	 * @param pathInfoList Path info List
	 */
	public void setPathInfoList(ArrayList<SJmoRemoteReplicationRCUPathInfo> pathInfoList){
		this.pathInfoList  = pathInfoList;
	}

	/**
	 * RCU option をセットします。
	 * @param option RCU option
	 */
	public void setRCUOption(SJmoRemoteReplicationRCUOptionInfo option){
		this.rCUOption = option;
	}


	/* (非 Javadoc)
	 * @see java.lang.Object#clone()
	 */
	public Object clone() throws CloneNotSupportedException {
		SJmoRemoteReplicationRCUInfo retObj =
			(SJmoRemoteReplicationRCUInfo)super.clone();
		// Path情報
		retObj.setPathInfoList(
				SJmoDataUtility.alDeepCopy(retObj.getPathInfoList()));
		// RCUオプション情報
		if (retObj.getRCUOption() != null){
			retObj.setRCUOption(
					(SJmoRemoteReplicationRCUOptionInfo) retObj.getRCUOption().clone());
		}else {
			SJmoUtility.putLogDetail(
					this.getClass().getSimpleName(),
					"clone",
					"rCUOption is null.");
		}
		return retObj;
	}

	/**
	 * cloneを返します。<br>
	 * 但し、DataModeが付加されたcloneを返します。<br>
	 * @return クローンされたRepRCU
	 * @throws CloneNotSupportedException CloneできないObjectが含まれている場合
	 * @see java.lang.Object#clone()
	 */
	public Object clone(byte byDataMode) throws CloneNotSupportedException {
		SJmoModelData_Base retObj = (SJmoModelData_Base) this.clone();
		retObj.setIDataMode(byDataMode);
		return retObj;
	}
}
