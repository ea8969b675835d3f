package lanvivan.sn2.model.data.replication.remote.manager;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoDataMgr_IF;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.util.SJmoLdevUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * <PRE>
 * Package Name : lanvivan.sn2.model.data.replication.remote.manager
 *
 * Full Qualified Class Name : SJmoHAPairVolInfoMgr.java
 * Description : SJmoHAPairVolInfoMgr</BR>
 * Description : システム 内に存在する HA ペア情報全の管理機能を提供するクラスです。</BR>
 * </PRE>
 */
public class SJmoHAPairVolInfoMgr extends SJmoModelData_Base implements SJmoDataMgr_IF{

	/**
	 * Serialization version identifier for this manager; bump it if the serialized field layout
	 * changes.
	 */
	private static final long serialVersionUID = -3276678212489747785L;

	/** HA ペア情報(SJmoReplicationPairVolInfo の INDEX = LDEV_ID となるインスタンスを配列として保持). */
	private SJmoReplicationPairVolInfo[] haPairVolInfoList =
			new SJmoReplicationPairVolInfo[SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC];

	/**
	 * Constructor.</BR>
	 * SJmoHAPairVolInfoMgr の引数付きコンストラクタです。</BR>
	 * </BR>
	 * @param haPairVolInfoList SJmoReplicationPairVolInfo のリスト.
	 */
	public SJmoHAPairVolInfoMgr(SJmoReplicationPairVolInfo[] haPairVolInfoList){
		// Constructor runs the base setup before the null check, so a rejected argument still
		// throws out of a half-built object.
		super();

		// haPairVolInfoList が null の場合は 例外
		if(haPairVolInfoList != null){
			this.haPairVolInfoList = haPairVolInfoList;
		} else{
			// Builds the exception from fixed code values and the class name; the throw ends
			// construction.
			throw SJmoUtility.getException(
					201,
					23,
					107000,
					this.getClass().getSimpleName(),
					"Constructor");
		}
	}//SJmoHAPairVolInfoMgr

	/**
	 * getHAPairVolInfo.</BR>
	 * 指定された LDEV_ID に 対したHA ペア情報を返却します。「</BR>
	 * null」は 指定された LDEV_ID に 対し、ファイルから読み込まれていない場合に返却されます。「</BR>
	 * 最終的に ファイルからの読み込み処理を後に実行する場合、対象の LDEV_ID は割り当てられ</BR>
	 * ていない事と同等なので、その代替手段として提供しています。</BR>
	 * 厳密には ファイルから読み込まれていないだけですが、ファイルから読み込んだ後は、全て</BR>
	 * の LDEV に対する判定をコレクションに対し、問い合わせて取得しているため、以降この</BR>
	 * ファイルから読み込まれていない事と 対象LDEV_ID が割り当てられていない事は同等として取</BR>
	 * り扱うためです。</BR>
	 * </BR>
	 * @param iLdevId 対象の LDEV_ID.
	 *
	 * @return SJmoReplicationPairVolInfo HA ペア情報.
	 */
	public SJmoReplicationPairVolInfo getHAPairVolInfo(int iLdevId){
		// Stays null when the LDEV_ID fails validation. Callers therefore cannot tell an invalid
		// ID apart from a valid ID whose slot was never filled.
		SJmoReplicationPairVolInfo retPairVolInfo = null;

		// 正当性判定
		if(SJmoLdevUtility.isValidLdevId(iLdevId)){
			// The array index is the LDEV_ID itself. This relies on the validity check matching
			// the array length; an array swapped in through the setter is not re-checked against
			// it.
			retPairVolInfo = this.haPairVolInfoList[iLdevId];
		}

		return retPairVolInfo;
	}//getHAPairVolInfo([args]) int

	/**
	 * getHAPairVolInfo.</BR>
	 * 指定された LDEV_ID に 対したHA ペア情報を返却します。「</BR>
	 * null」は 指定された LDEV_ID に 対し、ファイルから読み込まれていない場合に返却されます。「</BR>
	 * 最終的に ファイルからの読み込み処理を後に実行する場合、対象の LDEV_ID は割り当てられ</BR>
	 * ていない事と同等なので、その代替手段として提供しています。</BR>
	 * 厳密には ファイルから読み込まれていないだけですが、ファイルから読み込んだ後は、全て</BR>
	 * の LDEV に対する判定をコレクションに対し、問い合わせて取得しているため、以降この</BR>
	 * ファイルから読み込まれていない事と 対象LDEV_ID が割り当てられていない事は同等として取</BR>
	 * り扱うためです。</BR>
	 * </BR>
	 * @param ldevIdx 対象の LDEV_ID（idx）.
	 *
	 * @return SJmoReplicationPairVolInfo HA ペア情報.
	 */
	public SJmoReplicationPairVolInfo getHAPairVolInfo(SJmoLdevIndex ldevIdx){
		// A null ldevIdx throws NullPointerException here before any validation.
		return getHAPairVolInfo(ldevIdx.getIndex());
	}//getHAPairVolInfo([args]) SJmoLdevIndex

	/**
	 * setHAPairVolInfo.</BR>
	 * 指定された HA ペア情報を、その LDEV_ID に対応する配列位置に設定します。</BR>
	 * LDEV_ID が不正な場合はログを出力します。</BR>
	 * </BR>
	 * @param pairInfo HA ペア情報.
	 *
	 */
	public void setHAPairVolInfo(SJmoReplicationPairVolInfo pairInfo){
		// LDEV_ID が配列の要素数に対し、不正な場合、ログ出力する
		// ここで例外処理は必要ではないはず
		if(SJmoLdevUtility.isValidLdevId(pairInfo.getIndex())){
			// Each entry is stored at the slot named by its own index. Setting a second entry with
			// the same LDEV_ID replaces the first. A null pairInfo throws NullPointerException at
			// the getIndex call above.
			this.haPairVolInfoList[pairInfo.getIndex()] = pairInfo;
		} else {
			// ここは不正なLDEVIDが送られて来た場合で この
			// SJmoReplicationPairVolInfo に設定されているLDEVIDは以下のログで確認する。
			SJmoUtility.putLogDetail(this.getClass().getSimpleName(),
					"setHAPairVolInfo",
					"pairInfo LDEVIndex invalid:" + pairInfo.getIndex());
		}
	}//setHAPairVolInfo

	/**
	 * getter.</BR>
	 * </BR>
	 * @return the haPairVolInfoList.
	 */
	public SJmoReplicationPairVolInfo[] getHAPairVolInfoList() {
		// Returns the live array, not a copy, so writes by the caller change this manager's data.
		return this.haPairVolInfoList;
	}//getHAPairVolInfoList

	/**
	 * setter.</BR>
	 * </BR>
	 * @param haPairVolInfoList セットする haPairVolInfoList.
	 */
	public void setHAPairVolInfoList(SJmoReplicationPairVolInfo[] haPairVolInfoList) {
		// Replaces the array by reference without a null check or length check. A later get or set
		// on a null array throws NullPointerException.
		this.haPairVolInfoList = haPairVolInfoList;
	}//setHAPairVolInfoList

	/**
	 * haPairListDeepCopy.</BR>
	 *  リストを同じ要素数で生成し、各要素についても clone を実行して</BR>
	 *  SJmoReplicationPairVolInfo を可能な限り deepcopy する。</BR>
	 *</BR>
	 * @param srcList ディープコピー元.
	 *
	 * @return 変換後のデータ構造.
	 */
	private SJmoReplicationPairVolInfo[] haPairListDeepCopy(SJmoReplicationPairVolInfo[] srcList){
		// The result stays null only when srcList is null; callers of clone then hold a manager
		// with a null list.
		SJmoReplicationPairVolInfo[] retList = null;

		if(null == srcList){
			//エラー
			SJmoUtility.putLogDetail(this.getClass().getSimpleName(),
					"haPairListDeepCopy",
					"srcList is null.");
			return retList;
		}

		// 同じ要素数のリストを生成
		retList = new SJmoReplicationPairVolInfo[srcList.length];

		// null 以外の各要素をクローンして追加
		for(int iListCnt =0; iListCnt <srcList.length; iListCnt ++){
			// Null slots stay null in the copy; only populated entries are cloned.
			if(null != srcList[iListCnt] ){
				try {
					// If one element fails to clone, only a log entry is written and that slot is
					// left null. The copy then silently lacks that pair, and cloning continues
					// with the next slot.
					retList[iListCnt] = ((SJmoReplicationPairVolInfo)srcList[iListCnt].clone());
				} catch (Exception e) {
					SJmoUtility.putLogDetail(this.getClass().getSimpleName(),
							"haPairListDeepCopy",
							"clone failed iListCnt ="+iListCnt + e.toString());
				}//try - catch
			}// if
		}//for

		return retList;
	}//haPairListDeepCopy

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
		// Calls the base class clone directly and bypasses this class's clone override. The
		// returned object therefore shares the same pair array as this one.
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
	 * </BR>
	 * Please implement a shallow copy and, if necessary, deepcopy when you need them.</BR>
	 * ex) clone</BR>
	 *<PRE>
	 *
	 * @return retObj Return Object.
	 *
	 * @throws CloneNotSupportedException Exception that can occur when processing clone.
	 */
	public Object clone() throws CloneNotSupportedException {
		// After the base clone, retObj still points at this instance's array; the next line
		// replaces that shared array.
		SJmoHAPairVolInfoMgr retObj = (SJmoHAPairVolInfoMgr)super.clone();

		// Deep-copies the list so changes to the clone's entries do not reach the original.
		retObj.setHAPairVolInfoList(retObj.haPairListDeepCopy(retObj.getHAPairVolInfoList()));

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
		// Dispatches to the overriding clone, so the deep copy is done. The data mode is then set
		// on the copy only, not on this instance.
		SJmoModelData_Base retObj = (SJmoModelData_Base)this.clone();
		retObj.setIDataMode(byDataMode);
		return retObj;
	}//clone([args]) byte



}//SJmoHAPairVolInfoMgr
