/*
 * Carries a split request between wizard steps: the pair list, a detail-data map filled from a
 * data controller, and the copy type, split type and copy pace. The three short values use -1 to
 * mean not yet set. The class is Serializable, so the stored lists and map contents travel with
 * it.
 */
package lanvivan.sn2.controller.wizard.replication.local.splitpairs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

public class SJctrSplitPairsConfirmData implements Serializable{
	
	private static final long serialVersionUID = 820621055656460460L;
	
	/** 分割ペアリスト. */
	private List<SJmoLocalReplicationPairVolInfo> pairsInfo = new ArrayList<SJmoLocalReplicationPairVolInfo>();
	
	/** テーブルデータ抽出用コンテナ */
	private Map<String,List<?>> needDataMap = new HashMap<String, List<?>>();
	
	/** コピータイプ */
	private short copytype = -1;
	/** splittype **/
	private short splittype = -1;
	/** Copy Pace **/
	private short copypace = -1;
	

	/**
	 * ペアリストの取得.
	 * @return
	 */
	public List<SJmoLocalReplicationPairVolInfo> getPairsInfo() {
		return pairsInfo;
	}

	/**
	 * ペアリストを設定.
	 * @param pairsInfo
	 */
	public void setPairsInfo(List<SJmoLocalReplicationPairVolInfo> pairsInfo) {
		// Stores the given reference, so the confirm controller's later in-place sort changes this
		// same list.
		this.pairsInfo = pairsInfo;
	}

	
	/**
	 * 必要情報の取得.
	 * @return
	 */
	public Map<String, List<?>> getNeedDataMap() {
		// Returns the live map; the confirm controller copies its entries into the proxy cache and
		// reads lists from it by connector class name.
		return needDataMap;
	}

	
	/**
	 * 必要情報を設定.
	 * @param dc
	 */
	public void setNeedData(SJctrDataController dc) {
		// Passes the current copy type, so setCopytype must run first; otherwise the utility
		// receives -1.
		SJctrReplicationUtility.setCacheLReplicaDetailData(this.needDataMap, dc, this.copytype);
		return;
	}

	/**
	 * コピータイプをセットします。
	 * @param copytype
	 */
	public void setCopytype(short copytype) {
		this.copytype = copytype;
	}

	/**
	 * コピータイプを取得します。
	 * @return
	 */
	public short getCopytype() {
		return copytype;
	}

	public short getSplittype() {
		return splittype;
	}

	public void setSplittype(short splittype) {
		this.splittype = splittype;
	}

	public short getCopypace() {
		return copypace;
	}

	public void setCopypace(short copypace) {
		this.copypace = copypace;
	}

}
