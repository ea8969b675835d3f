/*
 * Carries the state of a pair deletion between wizard steps: the pairs to delete, the lists needed
 * to display them keyed by class name, and a map holding the copy type and the LU path map.
 * setNeedData fills needDataMap through the utility, and the confirmation and action controllers
 * read the rest through the getters.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deleteurpairs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 *  リモートレプリケーション ペア削除時の確認データクラス
 */
public class SJctrDeleteURPairsConfirmData implements Serializable {
	private static final long serialVersionUID = -2942532239647961059L;

	private List<SJmoUniversalReplicatorPairVolInfo> pairsInfo
		= new ArrayList<SJmoUniversalReplicatorPairVolInfo>();
	/**
	 * Filled only through setNeedData; its keys are the class names that
	 * SJctrDeleteURPairsConfirmDC uses to read the lists back.
	 */
	private Map<String, List<?>> needDataMap
		= new HashMap<String, List<?>>();
	private Map<String, Object> confirmDataMap
		= new HashMap<String, Object>();

	// 確認画面テーブル上の表示対象列にしないが、保持するデータ一覧
	private static final String KEY_COPY_TYPE = "COM_COPY_TYPE";

	/**
	 * Returns the stored list itself, so changes a caller makes are seen by this object.
	 */
	public List<SJmoUniversalReplicatorPairVolInfo> getPairsInfo() {
		return pairsInfo;
	}

	public void setPairsInfo(List<SJmoUniversalReplicatorPairVolInfo> info) {
		pairsInfo = info;
	}

	public Map<String, List<?>> getNeedDataMap() {
		return needDataMap;
	}

	public void setNeedData(SJctrDataController dc) {
		SJctrRemoteReplicationUtility.setCacheURPairDetailData(needDataMap, dc);
	}

	public int getCopyType() {
		// Unboxing throws NullPointerException if setCopyType was never called.
		return (Integer) confirmDataMap.get(KEY_COPY_TYPE);
	}

	public void setCopyType(int copytype) {
		confirmDataMap.put(KEY_COPY_TYPE, copytype);
	}

	@SuppressWarnings("unchecked")
	public Map<Integer, List<SJmoPortLunDetail>> getLUPathMap() {
		// Returns null if setLUPathMap was never called; the unchecked cast relies on setLUPathMap
		// being the only writer of this key.
		return (Map<Integer, List<SJmoPortLunDetail>>) confirmDataMap
				.get("COM_LU_PATH_MAP_UR_PAIR_INFO");
	}

	public void setLUPathMap(Map<Integer, List<SJmoPortLunDetail>> ldevLUPathMap) {
		confirmDataMap.put("COM_LU_PATH_MAP_UR_PAIR_INFO", ldevLUPathMap);
	}

}
// SJctrDeleteURPairsConfirmData
