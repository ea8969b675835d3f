package lanvivan.sn2.model.data.replication.remote.manager;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoDataMgr_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationMRCUInfo;
import lanvivan.sn2.model.data.util.SJmoLdevUtility;
import lanvivan.sn2.model.data.volume.SJmoCuIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * <PRE>
 * Package Name : lanvivan.sn2.model.data.replication.remote.manager
 *
 * Full Qualified Class Name : SJmoRemoteReplicationMRCUInfoMgr.java
 * Description : SJmoRemoteReplicationMRCUInfoMgr</BR>
 * Description : RemoteReplication(HRC/TrueCopy)用のMRCU(Main Control Unit)</BR>
 * のリスト（SJmoRemoteReplicationMRCUInfo オブジェクト配列）、MRCUのFree情報</BR>
 * を保持し、これらを管理します。</BR>
 * </PRE>
 */
public class SJmoRemoteReplicationMRCUInfoMgr extends SJmoModelData_Base implements SJmoDataMgr_IF{


	/**
	 * Serialization version identifier for this manager; bump it if the serialized field layout
	 * changes.
	 */
	private static final long serialVersionUID = -3512792116966635388L;

	/**
	 * SJmoRemoteReplicationMRCUInfoオブジェクト 配列。</BR>
	 * 配列のインデックスはCUIndex.CU_ID </BR>
	 */
	private SJmoRemoteReplicationMRCUInfo[] mRCUInfoList =
			new SJmoRemoteReplicationMRCUInfo[SJmoDataMacro_IF.CUMAX_LDKC];

	/**
	 * MRCUのFree情報。</BR>
	 */
	private SJmoRemoteReplicationMRCUInfo mRCUFreeInfo =  null;

	/**
	 * コンストラクタ。</BR>
	 * SJmoRemoteReplicationMRCUInfoMgr のコンストラクタです。</BR>
	 * </BR>
	 * @param mRCUofCU CUIDをINDEXとしたMRCU情報リスト.
	 * @param mRCUofFreeCU FREEのMRCU情報.
	 */
	public SJmoRemoteReplicationMRCUInfoMgr(SJmoRemoteReplicationMRCUInfo[] mRCUofCU,
			SJmoRemoteReplicationMRCUInfo mRCUofFreeCU){
		// Base setup runs before the arguments are checked.
		super();

		//異常値 チェック
		if(mRCUofCU != null && mRCUofFreeCU != null){
			// Goes through the setters, which store by reference without copying.
			this.setMRCUInfoList(mRCUofCU);
			this.setMRCUFreeInfo(mRCUofFreeCU);
		} else {
			// A null in either argument aborts construction, so an instance never starts with a
			// null list or null free info.
			throw SJmoUtility.getException(
					201,
					23,
					107000,
					this.getClass().getSimpleName(),
					"Constructor");
		}//if

	}//SJmoRemoteReplicationMRCUInfoMgr

	/**
	 * getMRCUInfo.</BR>
	 * 指定された CUID を持つ SJmoRemoteReplicationMRCUInfo を取得します。</BR>
	 * </BR>
	 * @param iCuId 取得したい CUIndex.
	 * @return SJmoRemoteReplicationMRCUInfo PAIRID ごと.</BR>
	 *         null の場合は mRCUInfoList[iCuId] で 該当なし!!</BR>
	 */
	public SJmoRemoteReplicationMRCUInfo getMRCUInfo(int iCuId){
		SJmoRemoteReplicationMRCUInfo retMRCUInfo = null;

		// An invalid CU_ID yields null, indistinguishable from an empty slot.
		if(SJmoLdevUtility.isValidCuId(iCuId)){
			// The array index is the CU_ID; the check assumes the array is sized to the CU range.
			retMRCUInfo = this.mRCUInfoList[iCuId];
		}

		return retMRCUInfo;
	}//getMRCUInfo([args]) int

	/**
	 * getMRCUInfo.</BR>
	 * 指定された CUID を持つ SJmoRemoteReplicationMRCUInfo を取得します。</BR>
	 * </BR>
	 * @param cuIdx 取得したい CUIndex オブジェクト.
	 *
	 * @return SJmoRemoteReplicationMRCUInfo PAIRID ごと.</BR>
	 *
	 */
	public SJmoRemoteReplicationMRCUInfo getMRCUInfo(SJmoCuIndex cuIdx){
		// A null cuIdx throws NullPointerException.
		return getMRCUInfo(cuIdx.getIndex());
	}//getMRCUInfo([args]) SJmoCuIndex

	/**
	 * getMRCUInfoList.</BR>
	 * 保持しているリストを返却します。</BR>
	 * mRCUInfoListをCopyしてリターンするので　コピーしたリストを</BR>
	 * いじってもオリジナルには影響なし</BR>
	 * </BR>
	 * @return mRCUInfoListCopy.
	 */
	public SJmoRemoteReplicationMRCUInfo[] getMRCUInfoList(){

		// Returns a new array, but the elements are shared. Replacing a slot in it leaves this
		// list unchanged; modifying an element does not.
		return this.mRCUInfoListCopy(this.mRCUInfoList);
	}//getMRCUInfoList

	/**
	 * setMRCUInfo.</BR>
	 * 設定します。</BR>
	 * </BR>
	 * @param mrcuInfo SJmoRemoteReplicationMRCUInfo.
	 */
	public void setMRCUInfo(SJmoRemoteReplicationMRCUInfo mrcuInfo){

		//cuIndex が配列の要素数に対し、不正な場合、ログ出力する
		// ここで例外処理は必要ではないはず
		if(SJmoLdevUtility.isValidCuId(mrcuInfo.getIndex())){
			// Stored at its own CU index, overwriting any earlier entry. A null mrcuInfo throws
			// NullPointerException at getIndex.
			this.mRCUInfoList[mrcuInfo.getIndex()] = mrcuInfo;
		} else {
			// ここは不正なCUindexが送られて来た場合で この
			// SJmoRemoteReplicationMRCUInfo に設定されているINDEXは以下のログで確認する。
			SJmoUtility.putLogDetail(this.getClass().getSimpleName(),
					"setMRCUInfo",
					"mrcuInfo CUIndex invalid:" + mrcuInfo.getIndex());
		}
	}//setMRCUInfo

	/**
	 * setMRCUInfoList.</BR>
	 * 設定します。</BR>
	 * </BR>
	 * @param infoList セットする infoList.
	 */
	public void setMRCUInfoList(SJmoRemoteReplicationMRCUInfo[] infoList){
		// Stored by reference without a null check or length check.
		this.mRCUInfoList = infoList;
		return;
	}//setMRCUInfoList

	/**
	 * getShallowMRCUInfoList.</BR>
	 * 現在の Shallow オブジェクトの mRCUInfolist をリターンします。</BR>
	 * </BR>
	 * @return mRCUInfoList.
	 */
	private SJmoRemoteReplicationMRCUInfo[] getShallowMRCUInfoList(){
		// Gives clone direct access to the field without an extra copy.
		return  this.mRCUInfoList;
	}//getShallowMRCUInfoList

	/**
	 * mRCUInfoListCopy.</BR>
	 * mRCUInfoListのコピーを行います。</BR>
	 * </BR>
	 * @param mrcuInfoList コピーするリスト.
	 *
	 * @return mRCUInfoListClone.
	 */
	private SJmoRemoteReplicationMRCUInfo[]
			mRCUInfoListCopy(SJmoRemoteReplicationMRCUInfo[] mrcuInfoList){
		// Shallow copy with the same positions and shared elements.
		return mRCUInfoListClone(mrcuInfoList, false);
	}//mRCUInfoListCopy

	/**
	 * mRCUInfoListDeepCopy.</BR>
	 * ディープコピーを行います。</BR>
	 * </BR>
	 * @param mrcuInfoList ディープコピーするリスト.
	 *
	 * @return mRCUInfoListClone.
	 */
	private SJmoRemoteReplicationMRCUInfo[]
			mRCUInfoListDeepCopy(SJmoRemoteReplicationMRCUInfo[] mrcuInfoList){
		// Element-wise clone; a slot whose clone fails becomes null.
		return mRCUInfoListClone(mrcuInfoList, true);
	}//mRCUInfoListDeepCopy

	/**
	 * mRCUInfoListClone.</BR>
	 * Src - Dest のクローンリスト。</BR>
	 * bDeepCopy = true の場合は、</BR>
	 *  SJmoRemoteReplicationMRCUInfo のDEEPCOPY を行う。</BR>
	 *</BR>
	 * @param srcList コピー元.
	 * @param bDeepCopy deepcopy 実行.
	 *
	 * @return mRCUInfoListClone.
	 */
	private SJmoRemoteReplicationMRCUInfo[] mRCUInfoListClone
					(SJmoRemoteReplicationMRCUInfo[] srcList, boolean bDeepCopy){
		// Returned as null only for a null source.
		SJmoRemoteReplicationMRCUInfo[] retList = null;

		if(null != srcList){

			//同じリーミットでインスタンス化
			retList = new SJmoRemoteReplicationMRCUInfo[srcList.length];

			for(int iListCnt =0; iListCnt <srcList.length; iListCnt ++){

				if(bDeepCopy){
					if(null != srcList[iListCnt] ){
						// Clone
						try {
							// A failure is logged and the slot is left null; the loop continues.
							retList[iListCnt] =
									((SJmoRemoteReplicationMRCUInfo)srcList[iListCnt].clone());
						} catch (Exception e) {
							// Abend
							SJmoUtility.putLogDetail(this.getClass().getSimpleName(),
									"mRCUInfoListClone",
									"clone failed iListCnt ="+iListCnt + e.toString());

						}//try - catch
					}// if
				} else {
					// Shallow branch copies each reference, including nulls.
					retList[iListCnt] = srcList[iListCnt];
				}//if
			}//for

		} else {// srcList is null
			// A null source is logged, not thrown.
			SJmoUtility.putLogDetail(this.getClass().getSimpleName(),
					"mRCUInfoListClone",
					"srcList is null.");
		}//if


		return retList;
	}//mRCUInfoListClone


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
		// Calls the base clone directly, skipping this class's override. The copy shares both the
		// list and the free info with this instance.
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
	 * getMRCUFreeInfo.</BR>
	 * 取得します。</BR>
	 * </BR>
	 * @return mRCUFreeInfo.
	 */
	public SJmoRemoteReplicationMRCUInfo getMRCUFreeInfo() {
		// Returns the shared instance.
		return mRCUFreeInfo;
	}//getMRCUFreeInfo

	/**
	 * setMRCUFreeInfo.</BR>
	 * 設定します。</BR>
	 * </BR>
	 * @param freeInfo セットする 　freeInfo.
	 */
	public void setMRCUFreeInfo(SJmoRemoteReplicationMRCUInfo freeInfo) {
		// No null check; a later clone only logs a null value.
		mRCUFreeInfo = freeInfo;
	}//setMRCUFreeInfo

	/**
	 * clone.</BR>
	 * </BR>
	 * Please implement a shallow copy and, if necessary, deepcopy when you need them.</BR>
	 * ex) clone</BR>
	 *<PRE>
	 * @return retObj Return Object.
	 *
	 * @throws CloneNotSupportedException Exception that can occur when processing clone.
	 */
	public Object clone() throws CloneNotSupportedException {
		// The copy shares the list and the free info with this instance until both are replaced
		// below.
		SJmoRemoteReplicationMRCUInfoMgr retObj = (SJmoRemoteReplicationMRCUInfoMgr) super.clone();

		//mRCUInfoList をディープコピー
		retObj.setMRCUInfoList(retObj.mRCUInfoListDeepCopy(retObj.getShallowMRCUInfoList()));


		//mRCUFreeInfo
		if(null != retObj.getMRCUFreeInfo()){
			// Gives the copy its own free info. An exception from this clone propagates to the
			// caller.
			retObj.setMRCUFreeInfo(
					(SJmoRemoteReplicationMRCUInfo)retObj.getMRCUFreeInfo().clone());
		} else {
			// A null free info stays null in the copy.
			SJmoUtility.putLogDetail(this.getClass().getSimpleName(),
					"clone", "mRCUFreeInfo is null.");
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
		// copy only.
		SJmoModelData_Base retObj = (SJmoModelData_Base)this.clone();
		retObj.setIDataMode(byDataMode);
		return retObj;
	}//clone([args]) byte

}//SJmoRemoteReplicationMRCUInfoMgr
