/*
 * Keeps Universal Replicator journal groups in an array indexed by journal group number and sized
 * NUM_MAX_RC_JNLG_ID + 1, so the highest number has a slot. It is loaded either from a list of
 * RMI-layer journal group records converted by SJmoRemoteReplicationUtility.makeJnlGrp, or one
 * group at a time with setJnlGroup, which files each group under its own getIndex(). Lookups check
 * the number with isValidJnlGrpId and give null when it fails or the slot is empty.
 * getJnlGroupList hands out a new array that shares the group objects, while clone() gives the
 * copy cloned groups of its own.
 */
package lanvivan.sn2.model.data.replication.remote.manager;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.RJiHURget1JNLG;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoDataMgr_IF;
import lanvivan.sn2.model.data.replication.SJmoJnlGroupIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.util.SJmoRemoteReplicationUtility;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

public class SJmoUniversalReplicatorJnlGrpMgr extends SJmoModelData_Base implements SJmoDataMgr_IF {
	/**
	 * モデル層 -- JNLG管理
	 */
	private static final long serialVersionUID = -4206730240257619980L;
	
	/** Universal Replicatorジャネルグループ配列 */
	private SJmoUniversalReplicatorJnlGrp[] jnlGroupList = 
		new SJmoUniversalReplicatorJnlGrp[SJmoDataMacro_IF.NUM_MAX_RC_JNLG_ID + 1];
	
	/**
	 * SJmoUniversalReplicatorJnlGrpMgrコンストラクタ
	 * 
	 */
	public SJmoUniversalReplicatorJnlGrpMgr() {

	}
	
	/**
	 * SJmoUniversalReplicatorJnlGrpMgrコンストラクタ
	 * 
	 * @param jnlGrpList
	 * 		  RMIレイヤ ジャネルグループ情報リスト
	 */
	public SJmoUniversalReplicatorJnlGrpMgr(ArrayList<RJiHURget1JNLG> jnlGrpList) {
		
		// RMIレイヤクラス取得チェック
		if (null == jnlGrpList) {
			// RMIレイヤクラスがnullなので例外処理
			throw SJmoUtility.getException(
					201,
					23,
					107000, getClass()
							.getSimpleName(), "Constructor");
		}
		
		//Universal Replicatorジャネルグループに変換
		setJnlGroupList((SJmoUniversalReplicatorJnlGrp[]) SJmoRemoteReplicationUtility.makeJnlGrp(jnlGrpList));

	}
	
		
	/**
	 * Universal Replicatorジャネルグループ取得処理
	 * 
	 * @param jnlGrpIndex
	 *            ジャネルグループ番号
	 * @return Universal Replicatorジャネルグループデータ
	 */
	public SJmoUniversalReplicatorJnlGrp getJnlGroup(int jnlGrpIndex) {
		//戻り値
		SJmoUniversalReplicatorJnlGrp retJnlGrp = null;
		
		//jnlGroupIndex値妥当性確認
		if (SJmoRemoteReplicationUtility.isValidJnlGrpId(jnlGrpIndex)) {
			//返却JnlGroupデータ取得
			retJnlGrp = jnlGroupList[jnlGrpIndex];
		}
		
		// For example, after setJnlGroup stores a group whose getIndex() is 3, getJnlGroup(3)
		// returns that same object, not a copy.
		return retJnlGrp;
	}
	
	/**
	 * Universal Replicatorジャネルグループ取得処理
	 * 
	 * @param jnlGrpIndex
	 *            ジャネルグループ番号
	 * @return Universal Replicatorジャネルグループデータ
	 */
	public SJmoUniversalReplicatorJnlGrp getJnlGroup(SJmoJnlGroupIndex jnlGrpIndex) {
		// Reads the number from getIJnlGroupId(); a null wrapper throws NullPointerException.
		return getJnlGroup(jnlGrpIndex.getIJnlGroupId());
	}
	
	
	/**
	 * Universal Replicatorジャネルグループ配列取得処理
	 * 
	 * @return Universal Replicatorジャネルグループ配列
	 */
	public SJmoUniversalReplicatorJnlGrp[] getJnlGroupList() {
		// The returned array is new, so replacing its slots leaves this manager untouched, but
		// changes made through the group objects are seen here.
		return jnlGroupListCopy(jnlGroupList);
	}
				
	
	/**
	 * Universal Replicatorジャネルグループ 設定処理
	 * 
	 * @param jnlGrp
	 *            ジャネルグループデータ
	 */
	public void setJnlGroup(SJmoUniversalReplicatorJnlGrp jnlGrp) {
		//jnlGroupIndex値妥当性確認
		if (SJmoRemoteReplicationUtility.isValidJnlGrpId(jnlGrp.getIndex())) {
			//Index 設定
			jnlGroupList[jnlGrp.getIndex()] = jnlGrp;
			
		} else {
			//Debug情報格納
			SJmoUtility.putLogDetail(getClass().getSimpleName(), 
					"setJnlGroupt", "jnlGrp JnlGrpIndex# invalid:" + jnlGrp.getIndex());
		}
	}

	/**
	 *  Universal Replicatorジャネルグループ配列 設定処理
	 *  
	 * @param JnlGroupList
	 *  		ジャネルグループ配列
	 */
	public void setJnlGroupList(SJmoUniversalReplicatorJnlGrp[] JnlGroupList) {
		// Stores the reference as given, so the caller and this manager share one array
		// afterwards, and setJnlGroup then writes into that shared array.
		this.jnlGroupList = JnlGroupList;
	}
	
	private SJmoUniversalReplicatorJnlGrp[] getShallowJnlGroupList() {
		return jnlGroupList;
	}
	
	private SJmoUniversalReplicatorJnlGrp[] jnlGroupListCopy(
			SJmoUniversalReplicatorJnlGrp[] jnlGroupList) {
		// Shallow mode: only the array is new, and each slot keeps the original reference, nulls
		// included.
		return jnlGroupListClone(jnlGroupList, false);
	}
	
	private SJmoUniversalReplicatorJnlGrp[] jnlGroupListDeepCopy(
			SJmoUniversalReplicatorJnlGrp[] jnlGroupList) {
		return jnlGroupListClone(jnlGroupList, true);
	}
	
	private SJmoUniversalReplicatorJnlGrp[] jnlGroupListClone(
			SJmoUniversalReplicatorJnlGrp[] srcList, boolean bJnlGroupDeepCopy) {
		
		SJmoUniversalReplicatorJnlGrp[] retList = null;

		if (null != srcList) {

			//CopyArray生成
			retList = new SJmoUniversalReplicatorJnlGrp[srcList.length];

			for (int iListCnt = 0; iListCnt < srcList.length; iListCnt++) {
				if (bJnlGroupDeepCopy) {
					//Deep Copy
					if (null != srcList[iListCnt]) {
						try {
							// Each non-null group is cloned on its own; if that throws, the error
							// is logged and the slot stays null rather than aborting the whole
							// copy.
							retList[iListCnt] = 
								(SJmoUniversalReplicatorJnlGrp)((SJmoUniversalReplicatorJnlGrp)srcList[iListCnt]).clone();
							
						} catch (Exception e) {
							SJmoUtility.putLogDetail(this.getClass().getSimpleName(), 
									"jnlGroupListClone", "clone failed iListCnt ="+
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
					"jnlGroupListClone", "srcList is null.");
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
		// Calls the parent clone directly, so this class's journal group deep copy is skipped
		// here; on any exception the cause is logged and null is returned.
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
		
		SJmoUniversalReplicatorJnlGrpMgr retObj = (SJmoUniversalReplicatorJnlGrpMgr)super.clone();
		// The order matters: super.clone() first gives a copy that still shares the array, and the
		// deep copy then replaces it.
		retObj.setJnlGroupList(retObj.jnlGroupListDeepCopy(retObj.getShallowJnlGroupList()));
		return retObj;
	}

	@Override
	public Object clone(byte byDataMode) throws CloneNotSupportedException {
		
		// Builds on clone(), so the result already has its own cloned groups before setIDataMode
		// marks it with the given mode.
		SJmoModelData_Base retObj = (SJmoModelData_Base)clone();
		retObj.setIDataMode(byDataMode);
		return retObj;
	}
}
