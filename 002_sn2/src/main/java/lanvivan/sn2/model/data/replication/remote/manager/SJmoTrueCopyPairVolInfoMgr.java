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
 * Full Qualified Class Name : SJmoTrueCopyPairVolInfoMgr.java
 * Description : SJmoTrueCopyPairVolInfoMgr Description : システム 内に存在する TrueCopy ペア情報全の管理機能を提供するクラスです。</BR>
 * </PRE>
 */
public class SJmoTrueCopyPairVolInfoMgr extends SJmoModelData_Base implements
SJmoDataMgr_IF {

	/**
	 * Serialization version identifier for this manager; bump it if the serialized field layout
	 * changes.
	 */
	private static final long serialVersionUID = 5601295432245339546L;

	/** TrueCopy ペア情報(SJmoReplicationPairVolInfo の INDEX = LDEV_ID となるインスタンスを配列として保持). */
	private SJmoReplicationPairVolInfo[] trueCopyPairVolInfoList = new SJmoReplicationPairVolInfo[SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC];

	/**
	 * Constructor.</BR>
	 * SJmoTrueCopyPairVolInfoMgr の引数付きコンストラクタです。</BR>
	 * </BR>
	 * @param trueCopyPairVolInfoList
	 *            SJmoReplicationPairVolInfo のリスト.
	 */
	public SJmoTrueCopyPairVolInfoMgr(SJmoReplicationPairVolInfo[] trueCopyPairVolInfoList) {
		// Base setup runs before the null check.
		super();
		// trueCopyPairVolInfoList が null の場合は 例外
		if (trueCopyPairVolInfoList != null) {
			// Stored by reference; the caller keeps sharing this array.
			this.trueCopyPairVolInfoList = trueCopyPairVolInfoList;
		} else {
			// A null list aborts construction with an exception.
			throw SJmoUtility.getException(
					201,
					23,
					107000,
					this.getClass().getSimpleName(), "Constructor");
		}
	}// SJmoTrueCopyPairVolInfoMgr

	/**
	 * getTrueCopyPairVolInfo.</BR>
	 * 指定された TrueCopy ペア情報を返却します。「null」は 指定された LDEV_ID に対し、ファイルから読み込まれていない場合に返却されます。「最終的に ファイルからの読み込み処理を後に実行する場合、対象の LDEV_ID は割り当てられていない事と同等なので、その代替手段」として提供しています。</BR>
	 * 厳密には ファイルから読み込まれていないだけですが、ファイルから読み込んだ後は、全ての LDEV に対する判定をコレクションに対し、問い合わせて取得しているため、以降このファイルから読み込まれていない事と 対象LDEV_ID が割り当てられていない事は同等として取り扱うためです。</BR>
	 * </BR>
	 * @param iLdevId
	 *            対象の LDEV_ID.
	 * @return SJmoReplicationPairVolInfo TrueCopy ペア情報.
	 */
	public SJmoReplicationPairVolInfo getTrueCopyPairVolInfo(int iLdevId) {
		SJmoReplicationPairVolInfo retTCPairVolInf = null;
		// 正当性判定
		if (SJmoLdevUtility.isValidLdevId(iLdevId)) {
			// The index is the LDEV_ID. An invalid ID returns null, like an empty slot.
			retTCPairVolInf = this.trueCopyPairVolInfoList[iLdevId];
		}
		return retTCPairVolInf;
	}// getTrueCopyPairVolInfo([args]) int

	/**
	 * getTrueCopyPairVolInfo.</BR>
	 * 指定された TrueCopy ペア情報を返却します。「null」は 指定された LDEV_ID に対し、ファイルから読み込まれていない場合に返却されます。「最終的に ファイルからの読み込み処理を後に実行する場合、対象の LDEV_ID は割り当てられていない事と同等なので、その代替手段」として提供しています。</BR>
	 * 厳密には ファイルから読み込まれていないだけですが、ファイルから読み込んだ後は、全ての LDEV に対する判定をコレクションに対し、問い合わせて取得しているため、以降このファイルから読み込まれていない事と 対象LDEV_ID が割り当てられていない事は同等として取り扱うためです。</BR>
	 * </BR>
	 * @param ldevIdx
	 *            対象の LDEV_ID（idx）.
	 * @return SJmoReplicationPairVolInfo TrueCopy ペア情報.
	 */
	public SJmoReplicationPairVolInfo getTrueCopyPairVolInfo(SJmoLdevIndex ldevIdx) {
		// A null ldevIdx throws NullPointerException.
		return getTrueCopyPairVolInfo(ldevIdx.getIndex());
	}// getTrueCopyPairVolInfo([args]) SJmoLdevIndex

	/**
	 * setTrueCopyPairVolInfo.</BR>
	 * 指定された TrueCopy ペア情報を、その LDEV_ID に対応する配列位置に設定します。</BR>
	 * LDEV_ID が不正な場合はログを出力します。</BR>
	 * </BR>
	 * @param pairInfo
	 *            TC ペア情報.
	 */
	public void setTrueCopyPairVolInfo(SJmoReplicationPairVolInfo pairInfo) {
		// LDEV_ID が配列の要素数に対し、不正な場合、ログ出力する
		// ここで例外処理は必要ではないはず
		if (SJmoLdevUtility.isValidLdevId(pairInfo.getIndex())) {
			// Stored at its own LDEV_ID, replacing any earlier entry. A null pairInfo throws
			// NullPointerException at getIndex.
			this.trueCopyPairVolInfoList[pairInfo.getIndex()] = pairInfo;
		} else {
			// ここは不正なLDEVIDが送られて来た場合で この
			// SJmoReplicationPairVolInfo に設定されているLDEVIDは以下のログで確認する。
			SJmoUtility.putLogDetail(this.getClass().getSimpleName(),
					"setTrueCopyPairVolInfo",
					"pairInfo LDEVIndex invalid:" + pairInfo.getIndex());
		}
	}// setTrueCopyPairVolInfo

	/**
	 * getter.</BR>
	 * </BR>
	 * @return the trueCopyPairVolInfoList のコピー.
	 */
	public SJmoReplicationPairVolInfo[] getTrueCopyPairVolInfoList() {
		// Returns a new array with shared elements, unlike the HA manager, which returns its live
		// array.
		return trueCopyPairVolListCopy(this.trueCopyPairVolInfoList);
	}// getTrueCopyPairVolInfoList

	/**
	 * setter.</BR>
	 * </BR>
	 * @param trueCopyPairVolInfoList
	 *            セットする trueCopyPairVolInfoList.
	 */
	public void setTrueCopyPairVolInfoList(
			SJmoReplicationPairVolInfo[] trueCopyPairVolInfoList) {
		// Stored by reference without a null check; a null makes the list getter log and return
		// null.
		this.trueCopyPairVolInfoList = trueCopyPairVolInfoList;
	}// setTrueCopyPairVolInfoList

	/**
	 * getter.</BR>
	 *</BR>
	 * @return trueCopyPairVolInfoList.
	 */
	private SJmoReplicationPairVolInfo[] getShallowTrueCopyPairVolInfoList() {
		// Gives clone direct access to the field.
		return this.trueCopyPairVolInfoList;
	}// getShallowTrueCopyPairVolInfoList

	/**
	 * trueCopyPairVolListCopy.</BR>
	 *</BR>
	 * @param trueCopyPairVolList TC ペアリスト.
	 *
	 * @return SJmoReplicationPairVolInfoリスト.
	 */
	private SJmoReplicationPairVolInfo[] trueCopyPairVolListCopy(
			SJmoReplicationPairVolInfo[] trueCopyPairVolList) {
		// Shallow copy: same positions, shared elements.
		return trueCopyPairListClone(trueCopyPairVolList, false);
	}// trueCopyPairVolListCopy

	/**
	 * trueCopyPairVolListDeepCopy.</BR>
	 *</BR>
	 * @param trueCopyPairVolList TC ペアリスト.
	 *
	 * @return SJmoReplicationPairVolInfoリスト.
	 */
	private SJmoReplicationPairVolInfo[] trueCopyPairVolListDeepCopy(
			SJmoReplicationPairVolInfo[] trueCopyPairVolList) {
		// Element-wise clone; a slot whose clone fails becomes null.
		return trueCopyPairListClone(trueCopyPairVolList, true);
	}// trueCopyPairVolListDeepCopy

	/**
	 * trueCopyPairListClone.</BR>
	 * パラメータ srcList⇒Dest　の同じ要素数のクローンリスト。</BR>
	 * bDeepCopy=true の場合は、</BR>
	 *  SJmoReplicationPairVolInfo のDEEPCOPY を行う。</BR>
	 *</BR>
	 * @param srcList ディープコピーするリスト.
	 * @param bDeepCopy ディープコピーを実行するか.
	 *
	 * @return SJmoReplicationPairVolInfoリスト.
	 */
	private SJmoReplicationPairVolInfo[] trueCopyPairListClone(SJmoReplicationPairVolInfo[] srcList, boolean bDeepCopy) {
		// Stays null only for a null source.
		SJmoReplicationPairVolInfo[] retList = null;
		// srcListがnullかどうか チェック
		if (null != srcList) {
			// 同じリーミットでインスタンス化
			retList = new SJmoReplicationPairVolInfo[srcList.length];
			// srcList の各要素をコピー
			for (int iListCnt = 0; iListCnt < srcList.length; iListCnt++) {
				// Both branches keep index equal to LDEV_ID in the copy.
				if (bDeepCopy) {
					if (null != srcList[iListCnt]) {
						// Clone
						try {
							// A failure is only logged; the slot is left null and the loop
							// continues.
							retList[iListCnt] = ((SJmoReplicationPairVolInfo) srcList[iListCnt].clone());
						} catch (Exception e) {
							// Abend
							SJmoUtility.putLogDetail(this.getClass().getSimpleName(),
									"trueCopyPairListClone", "clone failed iListCnt =" + iListCnt + e.toString());
						}// try - catch
					}// if
				} else {// シャローコピー
					// Copies the reference, including nulls.
					retList[iListCnt] = srcList[iListCnt];
				}// if
			}// for
		} else {
			// A null source is logged, not thrown.
			SJmoUtility.putLogDetail(this.getClass().getSimpleName(),
					"trueCopyPairListClone", "srcList is null.");
		}
		return retList;
	}// trueCopyPairListClone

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
		// Calls the base clone directly, skipping this class's override. The result shares the
		// pair array with this instance.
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
	 * Please implement a shallow copy and, if necessary, deepcopy when you need them.</BR>
	 * ex) clone</BR>
	 *<PRE>
	 * @return retObj Return Object.
	 *
	 * @throws CloneNotSupportedException Exception that can occur when processing clone.
	 */
	public Object clone() throws CloneNotSupportedException {
		// The copy shares the array with this instance until the next line replaces it.
		SJmoTrueCopyPairVolInfoMgr retObj = (SJmoTrueCopyPairVolInfoMgr) super.clone();

		// Deep copy, so edits to the clone's entries do not reach the original.
		retObj.setTrueCopyPairVolInfoList(retObj.trueCopyPairVolListDeepCopy(retObj.getShallowTrueCopyPairVolInfoList()));
		return retObj;
	}// clone

	/**
	 * clone.</BR>
	 * SJmoModelData_Base#clone のラッパーメソッドです。</BR>
	 * クローン後にデータモードを設定します。</BR>
	 * </BR>
	 * @param byDataMode
	 *            byte 型の データモード(SJmoDataMacro_IF).
	 * @return Object オブジェクト.
	 * @throws CloneNotSupportedException
	 *             オブジェクトのCLONE実行によりスローされる例外.
	 */
	public Object clone(byte byDataMode) throws CloneNotSupportedException {
		// Uses the overriding clone, so the deep copy is made before the data mode is set on the
		// copy only.
		SJmoModelData_Base retObj = (SJmoModelData_Base) this.clone();
		retObj.setIDataMode(byDataMode);
		return retObj;
	}// clone([args]) byte

}// SJmoTrueCopyPairVolInfoMgr
