/*
 * Keeps the extended consistency groups of a remote replication setup in an array indexed by each
 * group's own index, and hands them out by number. The array is filled either slot by slot through
 * setExCtGroup or all at once from RMI-layer group data converted by
 * SJmoRemoteReplicationUtility.makeExCTGrp. Reads by number first pass the index through
 * isValidExCtgId and give null when it fails. getExCtGroupList returns a new array holding the
 * same group objects, while clone() gives the copy its own array of cloned groups, and clone(byte)
 * builds on clone() and then sets the data mode.
 */
package lanvivan.sn2.model.data.replication.remote.manager;

import lanvivan.serverux.dataimpl.HURgetECTGrps;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoDataMgr_IF;
import lanvivan.sn2.model.data.replication.SJmoExConsistencyGroupIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTG;
import lanvivan.sn2.model.data.util.SJmoRemoteReplicationUtility;

public class SJmoUniversalReplicatorEXCTGMgr extends SJmoModelData_Base implements SJmoDataMgr_IF {
	/**
	 * モデル層 -- EXCTG管理
	 */
	private static final long serialVersionUID = 83702241197423839L;
	
	/** 拡張コンシスティンググループ配列 */
	private SJmoUniversalReplicatorEXCTG[] exCtGroupList = 
		new SJmoUniversalReplicatorEXCTG[4];
	
	/**
	 * SJmoUniversalReplicatorEXCTGMgrコンストラクタ
	 */
	public SJmoUniversalReplicatorEXCTGMgr() {

	}
	
	/**
	 * SJmoUniversalReplicatorEXCTGMgrコンストラクタ
	 * 
	 * @param rmiURECTGrp
	 * 		RMIレイヤ クラス HURgetECTGrps
	 */
	public SJmoUniversalReplicatorEXCTGMgr(HURgetECTGrps rmiURECTGrp) {
		// RMIレイヤクラス取得チェック
		if (null == rmiURECTGrp) {
			// RMIレイヤクラスがnullなので例外処理
			throw SJmoUtility.getException(
					201,
					23,
					107000, getClass()
							.getSimpleName(), "Constructor");
		}
		
		//拡張コンシスティンググループに変換
		setExCtGroupList((SJmoUniversalReplicatorEXCTG[]) SJmoRemoteReplicationUtility.makeExCTGrp(rmiURECTGrp));
	}
	
	/**
	 * 指定コンシスティンググループ番号取得処理
	 * 
	 * @param ictgIndex
	 * 		コンシスティンググループ番号
	 * @return コンシスティンググループ情報データ
	 * 		返却コンシスティンググループデータ（該当データ無しの場合はnullで返却）
	 */
	public SJmoUniversalReplicatorEXCTG getExCtGroup(int ictgIndex) {
		//戻り値
		SJmoUniversalReplicatorEXCTG retExctg = null;
		
		//CtGroupIndex値妥当性確認
		if (SJmoRemoteReplicationUtility.isValidExCtgId(ictgIndex)) {
			//返却JContGroupデータ取得
			retExctg = exCtGroupList[ictgIndex];
		}
		
		// An index failing isValidExCtgId gives null without any log entry, and a valid but unset
		// slot also gives null.
		return retExctg;
	}
	
	/**
	 * 指定コンシスティンググループ番号取得処理
	 * 
	 * @param exCtgIndex
	 * 		コンシスティンググループ番号
	 * @return コンシスティンググループ情報データ
	 * 		返却コンシスティンググループデータ（該当データ無しの場合はnullで返却）
	 */
	public SJmoUniversalReplicatorEXCTG getExCtGroup(SJmoExConsistencyGroupIndex exCtgIndex) {
		// A null wrapper is dereferenced here and throws NullPointerException.
		return getExCtGroup(exCtgIndex.getIndex());
	}
	
	/**
	 * コンシスティンググループ配列取得処理
	 * 
	 * @return コンシスティンググループ配列
	 */
	public SJmoUniversalReplicatorEXCTG[] getExCtGroupList() {
		// Callers may change the returned array's slots without affecting this manager, but the
		// group objects in it are shared.
		return exCtGroupListCopy(exCtGroupList);
	}
	
	/**
	 * コンシスティンググループ 設定処理
	 * 
	 * @param exCtG
	 *            コンシスティンググループデータ
	 */
	public void setExCtGroup(SJmoUniversalReplicatorEXCTG exCtG) {
		//CtGroupIndex値妥当性確認
		if (SJmoRemoteReplicationUtility.isValidExCtgId(exCtG.getIndex())) {
			//EXCTG設定
			exCtGroupList[exCtG.getIndex()] = exCtG;
			
		} else {
			//Debug情報格納
			SJmoUtility.putLogDetail(getClass().getSimpleName(), 
					"setExCtGroup", "exCtG id invalid:" + exCtG.getIndex());
		}
	}
	
	/**
	 * Keeps the given array itself, with no copy or null check; a null array makes
	 * getExCtGroupList log and return null.
	 */
	public void setExCtGroupList(SJmoUniversalReplicatorEXCTG[] exctgroupList) {
		this.exCtGroupList = exctgroupList;
	}
	
	private SJmoUniversalReplicatorEXCTG[] getShallowExCtGroupList() {
		return exCtGroupList;
	}
	
	private SJmoUniversalReplicatorEXCTG[] exCtGroupListCopy(
			SJmoUniversalReplicatorEXCTG[] exCtGroupList) {
		return exCtGroupListClone(exCtGroupList, false);
	}
	
	private SJmoUniversalReplicatorEXCTG[] exCtGroupListDeepCopy(
			SJmoUniversalReplicatorEXCTG[] exCtGroupList) {
		return exCtGroupListClone(exCtGroupList, true);
	}
	
	private SJmoUniversalReplicatorEXCTG[] exCtGroupListClone(
			SJmoUniversalReplicatorEXCTG[] srcList, boolean bExCtgDeepCopy) {
		SJmoUniversalReplicatorEXCTG[] retList = null;

		if (null != srcList) {

			//CopyArray生成
			retList = new SJmoUniversalReplicatorEXCTG[srcList.length];

			for (int iListCnt = 0; iListCnt < srcList.length; iListCnt++) {
				if (bExCtgDeepCopy) {
					//Deep Copy
					if (null != srcList[iListCnt]) {
						try {
							// A group whose clone throws is logged and its slot left null, so
							// copying continues with the remaining slots.
							retList[iListCnt] = 
								(SJmoUniversalReplicatorEXCTG)((SJmoUniversalReplicatorEXCTG)srcList[iListCnt]).clone();
							
						} catch (Exception e) {
							SJmoUtility.putLogDetail(this.getClass().getSimpleName(), 
									"exCtGroupListClone", "clone failed iListCnt ="+
									iListCnt +e.toString());
							
						}
					}					
				} else {
					//Shallow Copy
					retList[iListCnt] = srcList[iListCnt];
				}
			}

		} else {
			//Debug情報格納
			SJmoUtility.putLogDetail(this.getClass().getSimpleName(), 
					"exCtGroupListClone", "srcList is null.");
		}
		
		return retList;
	}
	
	/**
	 * 外部向けオブジェクト取得処理
	 * 
	 * @return 本モデルデータのコピーオブジェクト
	 */
	@Override
	public Object getToOutSideObj() {
		Object retObj = null;
		// Uses the parent clone rather than this class's clone(), so the array deep copy done
		// there is not applied on this path; any failure is logged and null is returned.
		try {
			//親クラスのclone
			retObj = super.clone();
		} catch (Exception e) {
			//Exception内容をログ出力
			SJmoUtility.putLogDetail(this.getClass().getSimpleName(), 
					"getToOutSideObj", 
					"Exception " + e.toString());
		}

		return retObj;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		
		SJmoUniversalReplicatorEXCTGMgr retObj = (SJmoUniversalReplicatorEXCTGMgr)super.clone();
		// super.clone() left the copy sharing this object's array, so a deep-copied array is
		// swapped in to keep the two independent.
		retObj.setExCtGroupList(retObj.exCtGroupListDeepCopy(retObj.getShallowExCtGroupList()));
		return retObj;
	}

	@Override
	public Object clone(byte byDataMode) throws CloneNotSupportedException {
		
		// The copy comes from this class's clone(), so it already owns cloned groups before its
		// data mode is set.
		SJmoModelData_Base retObj = (SJmoModelData_Base)clone();
		retObj.setIDataMode(byDataMode);
		return retObj;
	}
}
