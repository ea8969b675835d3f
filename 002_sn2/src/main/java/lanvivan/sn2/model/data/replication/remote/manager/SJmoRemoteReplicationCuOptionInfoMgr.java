package lanvivan.sn2.model.data.replication.remote.manager;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoDataMgr_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationCuOptionInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyCUOptionSystemInfo;
import lanvivan.sn2.model.data.util.SJmoLdevUtility;
import lanvivan.sn2.model.data.volume.SJmoCuIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * <PRE>
 * Package Name : lanvivan.sn2.model.data.replication.remote.manager
 *
 * Full Qualified Class Name : SJmoRemoteReplicationCuOptionInfoMgr.java
 * Description : SJmoRemoteReplicationCuOptionInfoMgr</BR>
 * Description : HRC/TrueCopy の CUIndex におけるオプション情報を保持する</BR>
 * SJmoRemoteReplicationCuOptionInfo の全リストを管理するクラスです。また同時に</BR>
 * CUOPT(Function Level Information テーブル)情報から取得した TrueCopy オプション</BR>
 * 指定、設定の SJmoTrueCopyCUOptionSystemInfo もこのManageクラスで管理してい</BR>
 * ます。</BR>
 * </PRE>
 */
public class SJmoRemoteReplicationCuOptionInfoMgr extends SJmoModelData_Base implements SJmoDataMgr_IF{

	/**
	 * Serialization version identifier for this manager; bump it if the serialized field layout
	 * changes.
	 */
	private static final long serialVersionUID = 1850028031636962385L;

	/** HRC の CUIndex情報 のリスト. */
	private SJmoRemoteReplicationCuOptionInfo[] remoteReplicationCUOptionInfoList =
			new SJmoRemoteReplicationCuOptionInfo[SJmoDataMacro_IF.CUMAX_LDKC];

	/** CUOPT 情報から生成された TrueCopy オプション設定 情報. */
	private SJmoTrueCopyCUOptionSystemInfo trueCopyCUOptionSystemInfo = null;

	/**
	 * Constructor.</BR>
	 * CUIndex のコンストラクタです。</BR>
	 * </BR>
	 * @param cuOptList リスト.
	 * @param sysofCuOpt TrueCopyCUOptionSystemInfo.
	 */
	public SJmoRemoteReplicationCuOptionInfoMgr
	(SJmoRemoteReplicationCuOptionInfo[] cuOptList, SJmoTrueCopyCUOptionSystemInfo sysofCuOpt){

		// いずれかが null の場合は 例外

		if(null != cuOptList && null != sysofCuOpt){
			// Both arguments are stored by reference; no copy is made of the list or of the option
			// info.
			this.remoteReplicationCUOptionInfoList = cuOptList;
			this.trueCopyCUOptionSystemInfo = sysofCuOpt;
		} else {
			// A null in either argument aborts construction with an exception, so a fully built
			// instance never starts with a null list or null option info.
			throw SJmoUtility.getException(
					201,
					23,
					107000,
					this.getClass().getSimpleName(),
					"Constructor");
		}

	}//SJmoRemoteReplicationCuOptionInfoMgr

	/**
	 * getRemoteReplicationCuOptionInfo.</BR>
	 * 指定された CUID を持つ SJmoRemoteReplicationCuOptionInfo を取得します。</BR>
	 * </BR>
	 * @param iCuId 取得したい CUIndex.
	 * @return CU情報 リモートレプリケーション用CUIndexオプション情報.</BR>
	 */
	public SJmoRemoteReplicationCuOptionInfo getRemoteReplicationCuOptionInfo(int iCuId){
		SJmoRemoteReplicationCuOptionInfo retCuOptInf = null;

		// An invalid CU_ID returns null, the same result as a valid CU_ID with an empty slot.
		if(SJmoLdevUtility.isValidCuId(iCuId)){
			// The array index is the CU_ID. The check relies on the array length matching the CU
			// range, which the list setter does not enforce.
			retCuOptInf = this.remoteReplicationCUOptionInfoList[iCuId];
		}

		return retCuOptInf;
	}//getRemoteReplicationCuOptionInfo([args]) int


	/**
	 * getRemoteReplicationCuOptionInfo.</BR>
	 * 指定された CUID を持つ SJmoRemoteReplicationCuOptionInfo を取得します。</BR>
	 * </BR>
	 * @param cuIdx CUIndex オブジェクト.
	 *
	 * @return CU情報 リモートレプリケーション用CUIndexオプション情報.</BR>
	 */
	public SJmoRemoteReplicationCuOptionInfo getRemoteReplicationCuOptionInfo(SJmoCuIndex cuIdx){
		// A null cuIdx throws NullPointerException before validation.
		return getRemoteReplicationCuOptionInfo(cuIdx.getIndex());
	}//getRemoteReplicationCuOptionInfo([args]) SJmoCuIndex


	/**
	 * getRemoteReplicationCUOptionInfoList.</BR>
	 * リストのコピー（要素は共有）を取得します。</BR>
	 * </BR>
	 * @return SJmoRemoteReplicationCuOptionInfoのリスト.
	 */
	public SJmoRemoteReplicationCuOptionInfo[] getRemoteReplicationCUOptionInfoList() {

		// 現在のインスタンスのfield:remoteReplicationCUOptionInfoList
		// をリターン用として新しく生成して作成
		return this.remoteReplicationCuOptListCopy(this.remoteReplicationCUOptionInfoList);
	}//getRemoteReplicationCUOptionInfoList

	/**
	 * setRemoteReplicationCuOptionInfo.</BR>
	 *  SJmoRemoteReplicationCuOptionInfo 自体のインデックス（CU_ID)に対応する</BR>
	 *  配列位置に格納する。</BR>
	 *</BR>
	 * @param cuOpt 挿入する SJmoRemoteReplicationCuOptionInfo.
	 */
	public void setRemoteReplicationCuOptionInfo(SJmoRemoteReplicationCuOptionInfo cuOpt){

		//cuOptCuIdx が配列の要素数に対し、不正な場合、ログ出力する
		// ここで例外処理は必要ではないはず
		if(SJmoLdevUtility.isValidCuId(cuOpt.getIndex())){
			// The entry is placed at its own CU_ID, replacing any earlier entry there. A null
			// cuOpt throws NullPointerException at getIndex.
			this.remoteReplicationCUOptionInfoList[cuOpt.getIndex()] = cuOpt;
		} else {
			// ここは不正なCUIDが送られて来た場合で この
			// SJmoRemoteReplicationCUOptionInfo に設定されているCU_IDは以下のログで確認する。
			SJmoUtility.putLogDetail(this.getClass().getSimpleName(),
					"setRemoteReplicationCuOptionInfo",
					"cuOpt CU# invalid:" + cuOpt.getIndex());
		}
	}//setRemoteReplicationCuOptionInfo

	/**
	 * setRemoteReplicationCuOptionInfoList.</BR>
	 * </BR>
	 * @param cuOptInfoList SJmoRemoteReplicationCuOptionInfoのリスト.
	 */
	public void setRemoteReplicationCuOptionInfoList(SJmoRemoteReplicationCuOptionInfo[] cuOptInfoList) {
		 // Replaces the array by reference without a null check. A null here makes the list getter
		 // return null and log.
		 this.remoteReplicationCUOptionInfoList = cuOptInfoList;
	}//setRemoteReplicationCuOptionInfoList

	/**
	 * getShallowRemoteReplicationCuOptInfoList.</BR>
	 *  現在の ShallowオブジェクトのSJmoRemoteReplicationCuOptionInfoリストを</BR>
	 *  リターンします。</BR>
	 *</BR>
	 * @return remoteReplicationCUOptionInfoList.
	 */
	private SJmoRemoteReplicationCuOptionInfo[] getShallowRemoteReplicationCuOptInfoList(){
		// Returns the field itself so that clone can deep-copy it without making an extra shallow
		// copy first.
		return this.remoteReplicationCUOptionInfoList;
	}//getShallowRemoteReplicationCuOptInfoList

	/**
	 * remoteReplicationCuOptListCopy.</BR>
	 * コピー　private。</BR>
	 * </BR>
	 * @param remoteReplicationCuOptList セットしたいリスト.
	 *
	 * @return SJmoRemoteReplicationCuOptionInfoリスト.
	 */
	private SJmoRemoteReplicationCuOptionInfo[]
	remoteReplicationCuOptListCopy(SJmoRemoteReplicationCuOptionInfo[] remoteReplicationCuOptList){
		// Shallow copy: the caller gets a new array, but the element objects are shared with this
		// manager.
		return remoteReplicaCuOptListClone(remoteReplicationCuOptList, false);
	}//remoteReplicationCuOptListCopy

	/**
	 * remoteReplicationCuOptListDeepCopy.</BR>
	 * ディープコピー private。</BR>
	 * </BR>
	 * @param remoteReplicationCuOptList セットしたいリスト.
	 *
	 * @return SJmoRemoteReplicationCuOptionInfoリスト.
	 */
	private SJmoRemoteReplicationCuOptionInfo[]
	remoteReplicationCuOptListDeepCopy(SJmoRemoteReplicationCuOptionInfo[] remoteReplicationCuOptList){
		return remoteReplicaCuOptListClone(remoteReplicationCuOptList, true);
	}//remoteReplicationCuOptListDeepCopy

	/**
	 * remoteReplicaCuOptListClone.</BR>
	 *  SRC⇒DEST　の同じ要素数のクローンリスト。</BR>
	 * bCuOptInfoDeepCopy=true の場合は、</BR>
	 *  SJmoRemoteReplicationCuOptionInfo のDEEPCOPY を行う。</BR>
	 *</BR>
	 * @param srcList リストのコピー元.
	 * @param bCuOptInfoDeepCopy SJmoRemoteReplicationCUOptionInfoのディープコピーを実行するか否か.
	 *
	 * @return SJmoRemoteReplicationCuOptionInfoリスト.
	 */
	private SJmoRemoteReplicationCuOptionInfo[]
	remoteReplicaCuOptListClone(SJmoRemoteReplicationCuOptionInfo[] srcList, boolean bCuOptInfoDeepCopy){
		// Stays null and is returned as null only when srcList is null, after logging.
		SJmoRemoteReplicationCuOptionInfo[] retList = null;

		// コピー元がnullかどうか チェック
		if(null != srcList){

			//同じリーミットでインスタンス化
			retList = new SJmoRemoteReplicationCuOptionInfo[srcList.length];

			// SRCのインスタンスを追加
			// ただし、SJmoRemoteReplicationCuOptionInfo本体は
			// ディープコピーにすることも可能
			for(int iListCnt =0; iListCnt <srcList.length; iListCnt ++){

				// The flag is tested on every iteration; both branches keep the slot positions.
				if(bCuOptInfoDeepCopy){
					// Null slots are left null in deep mode.
					if(null != srcList[iListCnt] ){
						// Clone
						try {
							// CUOPT Info : Clone
							retList[iListCnt] =
									((SJmoRemoteReplicationCuOptionInfo)srcList[iListCnt].clone());
						} catch (Exception e) {
							// Abend
							SJmoUtility.putLogDetail(this.getClass().getSimpleName(),
									"remoteReplicaCuOptListClone",
									"clone failed iListCnt ="+iListCnt + e.toString());

						}//try - catch
					}// if
				} else {
					// Shallow branch: copies the reference, including nulls.
					retList[iListCnt] = srcList[iListCnt];
				}//if
			}//for

		} else {// コピー元がnullの場合
			// A null source does not throw; it logs and returns null.
			SJmoUtility.putLogDetail(this.getClass().getSimpleName(),
					"remoteReplicaCuOptListClone",
					"srcList is null.");
		}//if


		// In deep mode, slots whose clone failed are null in the result.
		return retList;
	}//remoteReplicaCuOptListClone


	/**
	 * setTrueCopyCUOptionSystemInfo.</BR>
	 *</BR>
	 * @param trueCopyCUOptionSystemInfo trueCopyCUOptionSystemInfo を設定します。</BR>
	 */
	public void setTrueCopyCUOptionSystemInfo(SJmoTrueCopyCUOptionSystemInfo trueCopyCUOptionSystemInfo) {
		// No null check; a later clone just logs when this is null.
		this.trueCopyCUOptionSystemInfo = trueCopyCUOptionSystemInfo;
	}//setTrueCopyCUOptionSystemInfo

	/**
	 * getTrueCopyCUOptionSystemInfo.</BR>
	 *</BR>
	 * @return trueCopyCUOptionSystemInfo を取得します。</BR>
	 */
	public SJmoTrueCopyCUOptionSystemInfo getTrueCopyCUOptionSystemInfo() {
		// Returns the shared instance, not a copy.
		return trueCopyCUOptionSystemInfo;
	}//getTrueCopyCUOptionSystemInfo

	/**
	 * getToOutSideObj.</BR>
	 * </BR>
	 *  Please implement functions that can access to an outside object from data.</BR>
	 *  ex) getToOutSideObj</BR>
	 *<PRE>
	 *       Object retObj = null;
	 *       try {
	 *            retObj = super.clone();
	 *        } catch (Exception e) {
	 *            SJmoUtility.putLogDetail(this.getClass().getSimpleName(),
	 *                    "getToOutSideObj",
	 *                    "Exception " + e.toString());
	 *        }
	 *        return retObj;
	 * </PRE>
	 * @return retObj Please return Deep Copy Data.
	 */
	public Object getToOutSideObj() {
		// Calls the base clone directly, skipping this class's override. The copy therefore shares
		// both the list and the option info with this instance.
		Object retObj = null;
    	try {
			// A failure here is logged and null is returned instead of throwing.
			retObj = super.clone();
		} catch (Exception e) {
			SJmoUtility.putLogDetail(this.getClass().getSimpleName(),
					"getToOutSideObj",
					"Exception " + e.toString());
		}//try - catch
		return retObj;
	}//getToOutSideObj


	/**
	 * clone.</BR>
	 * deep copy で実装をお願い致します。</BR>
	 * ex) clone</BR>
	 *<PRE>
	 * @return retObj Return Object.
	 *
	 * @throws CloneNotSupportedException Exception that can occur when processing clone.
	 */
	public Object clone() throws CloneNotSupportedException {
		// Immediately after the base clone, the copy shares the list and the option info with this
		// instance until they are replaced below.
		SJmoRemoteReplicationCuOptionInfoMgr retObj =
				(SJmoRemoteReplicationCuOptionInfoMgr)super.clone();

		//remoteReplicationCUOptionInfoList をディープコピー
		retObj.setRemoteReplicationCuOptionInfoList(
				retObj.remoteReplicationCuOptListDeepCopy(retObj.getShallowRemoteReplicationCuOptInfoList()));

		//TrueCopyオプション情報
		if(null != retObj.getTrueCopyCUOptionSystemInfo()){
			// Gives the copy its own option info. A clone failure here propagates as an exception,
			// unlike element failures in the list, which are only logged.
			retObj.setTrueCopyCUOptionSystemInfo(
					(SJmoTrueCopyCUOptionSystemInfo)retObj.getTrueCopyCUOptionSystemInfo().clone());
		} else {
			// A null option info stays null in the copy and is only logged.
			SJmoUtility.putLogDetail(this.getClass().getSimpleName(),
					"clone", "trueCopyCUOptionSystemInfo is null.");
		}

		return retObj;
	}//clone


	/**
	 * clone.</BR>
	 * SJmoModelData_Base#clone のラッパーメソッドです。</BR>
	 * クローン後にデータモードを設定します。</BR>
	 * </BR>
	 * @param byDataMode : byte 型の データモード(SJmoDataMacro_IF).
	 *
	 * @return Object オブジェクト.
	 *
	 * @throws CloneNotSupportedException オブジェクトのCLONE実行によりスローされる例外.
	 */
	public Object clone(byte byDataMode) throws CloneNotSupportedException{
		// Uses the overriding clone, so deep copies are made before the data mode is set on the
		// copy.
		SJmoModelData_Base retObj = (SJmoModelData_Base)this.clone();
		retObj.setIDataMode(byDataMode);
		return retObj;
	}//clone([args]) byte

}//SJmoRemoteReplicationCuOptionInfoMgr
