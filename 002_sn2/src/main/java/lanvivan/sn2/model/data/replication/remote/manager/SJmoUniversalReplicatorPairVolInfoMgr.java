/*
 * Holds remote replication pair information in an array indexed by LDEV number and sized
 * MAX_EQIP_LDEV_LDKC. Entries are read and written by LDEV number once
 * SJmoLdevUtility.isValidLdevId accepts it, or the whole array is supplied at construction or
 * through setPairVolInfoList. A second kind of lookup scans every entry for a pair whose P-vol or
 * S-vol side matches a given LU path, device number and device. getPairVolInfoList returns a
 * shallow copy of the array, while clone() gives the copy deep-cloned entries.
 */
package lanvivan.sn2.model.data.replication.remote.manager;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoDataMgr_IF;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationLuPath;
import lanvivan.sn2.model.data.util.SJmoLdevUtility;
import lanvivan.sn2.model.data.util.SJmoRemoteReplicationUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

public class SJmoUniversalReplicatorPairVolInfoMgr extends SJmoModelData_Base implements SJmoDataMgr_IF {
	/**
	 * モデル層 -- ペア情報管理
	 */
	private static final long serialVersionUID = -1570855577433635290L;

	
	/** Universal Replicatorペア情報配列 */
	private SJmoReplicationPairVolInfo[] pairVolInfoList = 
		new SJmoReplicationPairVolInfo[SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC];
		
	/**
	 * SJmoUniversalReplicatorPairVolInfoMgrコンストラクタ
	 * 
	 * 
	 */
	public SJmoUniversalReplicatorPairVolInfoMgr() {

	}
	/**
	 * SJmoUniversalReplicatorPairVolInfoMgrコンストラクタ
	 * 
	 * @param PairVolInfo
	 * 		  ペア情報配列
	 */
	public SJmoUniversalReplicatorPairVolInfoMgr(SJmoReplicationPairVolInfo[] PairVolInfo) {
		
		// 引数取得チェック
		if (null == PairVolInfo) {
			// 引数がnullなので例外処理
			throw SJmoUtility.getException(
					201,
					23,
					107000, getClass()
							.getSimpleName(), "Constructor");
		}
		
		//ペア情報設定
		setPairVolInfoList(PairVolInfo);
		
	}
	
	/**
	 * リモートレプリケーション ペア情報取得処理
	 * 
	 * @param iLdevIndex
	 * 		LDEV番号
	 * @return ペア情報
	 */
	public SJmoReplicationPairVolInfo getPairVolInfo(int iLdevIndex) {
		
		// An invalid LDEV number gives null without logging, as does an empty slot.
		SJmoReplicationPairVolInfo retPairVol = null;
		//LDEV番号妥当性確認
		if (SJmoLdevUtility.isValidLdevId(iLdevIndex)) {
			//返却ペア情報取得
			retPairVol = pairVolInfoList[iLdevIndex];
		}

		return retPairVol;
	}

	/**
	 * リモートレプリケーション ペア情報取得処理
	 * 
	 * @param ldevIndex
	 * 		LDEV番号
	 * @return ペア情報
	 */
	public SJmoReplicationPairVolInfo getPairVolInfo(SJmoLdevIndex ldevIndex) {
		// Unwraps the LDEV number; a null wrapper throws NullPointerException.
		return getPairVolInfo(ldevIndex.getIndex());
	}

	/**
	 * リモートレプリケーション ペア情報配列取得処理
	 * 
	 * @return pairVolInfo配列
	 */
	public SJmoReplicationPairVolInfo[] getPairVolInfoList() {
		// Only the array is copied; the pair objects inside are the same instances this manager
		// holds.
		return pairVolInfoListCopy(pairVolInfoList);
	}


	/**
	 * リモートレプリケーション ペア情報取得処理
	 * 
	 * @param moLuPath
	 * 		SJmoRemoteReplicationLuPath	ペアLDEV毎のパス情報
	 * @param strDeviceNumber
	 * 		デバイス番号
	 * @param iDevice
	 * 		デバイス
	 * 
	 * @return
	 * 		リモートレプリケーション ペア情報（該当データ無しの場合はnull）
	 */
	public SJmoReplicationPairVolInfo getPairVolInfo(
			SJmoRemoteReplicationLuPath moLuPath, String strDeviceNumber, int iDevice) {
		// Stays null if no entry matches, and that null is what the caller gets back.
		SJmoReplicationPairVolInfo retPairVol = null;
		
		SJmoReplicationPairVolInfo pairVol;

		// Scans from slot 0 upward and stops at the first match, so with matches at slots 5 and 9
		// the slot 5 entry is returned; the cost grows with the array length, not with the number
		// of pairs set.
		for(int iPairCnt = 0; iPairCnt < pairVolInfoList.length; iPairCnt++) {
			
			//nullチェック
			if(pairVolInfoList[iPairCnt] != null) {
				// Each non-null entry is tested on its P-vol side and then its S-vol side before
				// the scan moves on, and a match on either side returns that entry.
				pairVol = pairVolInfoList[iPairCnt];
				
				//Pvol側のチェック
				if (SJmoRemoteReplicationUtility.isPairVolInfo(pairVol.getAlPVolIndex(), 
						moLuPath, strDeviceNumber, iDevice)) {
					//該当ペア情報を返却
					retPairVol = pairVol;
					break;
				}
				
				//Svol側のチェック
				if (SJmoRemoteReplicationUtility.isPairVolInfo(pairVol.getAlSVolIndex(), 
						moLuPath, strDeviceNumber, iDevice)) {
					//該当ペア情報を返却
					retPairVol = pairVol;
					break;
				}
				
			}
			

		}

		return retPairVol;
	}
	
	/**
	 * リモートレプリケーション ペア情報 設定処理
	 * 
	 * @param pairVol
	 * 		ペア情報
	 */
	public void setPairVolInfo(SJmoReplicationPairVolInfo pairVol) {
				
		//LDEV番号妥当性確認
		if (SJmoLdevUtility.isValidLdevId(pairVol.getIndex())) {
			//Index 設定
			pairVolInfoList[pairVol.getIndex()] = pairVol;
			
		} else {
			//Debug情報格納
			SJmoUtility.putLogDetail(getClass().getSimpleName(), 
					"setPairVolInfo", "pairVol LDEVID# invalid:" + pairVol.getIndex());
		}

	}

	/**
	 * リモートレプリケーション ペア情報配列 設定処理
	 * 
	 * @param pairVolInfoList
	 */
	public void setPairVolInfoList(SJmoReplicationPairVolInfo[] pairVolInfoList) {
		// Takes the array as given, without copying; the constructor uses this too, so the
		// caller's array becomes the manager's storage.
		this.pairVolInfoList = pairVolInfoList;
	}
			
	private SJmoReplicationPairVolInfo[] getShallowPairVolInfoList() {
		return pairVolInfoList;
	}
	
	private SJmoReplicationPairVolInfo[] pairVolInfoListCopy(
			SJmoReplicationPairVolInfo[] pairVolInfoList) {
		return pairVolInfoListClone(pairVolInfoList, false);
	}
	
	private SJmoReplicationPairVolInfo[] pairVolInfoListDeepCopy(
			SJmoReplicationPairVolInfo[] pairVolInfoList) {
		return pairVolInfoListClone(pairVolInfoList, true);
	}
	
	private SJmoReplicationPairVolInfo[] pairVolInfoListClone(
			SJmoReplicationPairVolInfo[] srcList, boolean bPairVolInfoDeepCopy) {
		SJmoReplicationPairVolInfo[] retList = null;

		// A null array gives a null result after a log entry instead of an exception.
		if (null != srcList) {

			//CopyArray生成
			retList = new SJmoReplicationPairVolInfo[srcList.length];

			for (int iListCnt = 0; iListCnt < srcList.length; iListCnt++) {
				if (bPairVolInfoDeepCopy) {
					//Deep Copy
					if (null != srcList[iListCnt]) {
						try {
							// A failed clone of one entry is logged and that slot left null, while
							// the rest of the array is still copied.
							retList[iListCnt] = 
								(SJmoReplicationPairVolInfo)((SJmoReplicationPairVolInfo)srcList[iListCnt]).clone();
							
						} catch (Exception e) {
							SJmoUtility.putLogDetail(this.getClass().getSimpleName(), 
									"pairVolInfoListClone", "clone failed iListCnt ="+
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
					"pairVolInfoListClone", "srcList is null.");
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
		// Calls the parent clone, not this class's clone(), so the pair array is not deep-copied
		// here; an exception is logged and null is returned.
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
		SJmoUniversalReplicatorPairVolInfoMgr retObj = (SJmoUniversalReplicatorPairVolInfoMgr)super.clone();
		
		// super.clone() left the copy sharing this array, so a deep-copied array is put in its
		// place before the copy is returned.
		retObj.setPairVolInfoList(retObj.pairVolInfoListDeepCopy(retObj.getShallowPairVolInfoList()));
		return retObj;
	}

	@Override
	public Object clone(byte byDataMode) throws CloneNotSupportedException {
		
		// Delegates to clone() for a copy with its own entries, then sets the requested data mode
		// on that copy.
		SJmoModelData_Base retObj = (SJmoModelData_Base)clone();
		retObj.setIDataMode(byDataMode);
		return retObj;
	}

}
