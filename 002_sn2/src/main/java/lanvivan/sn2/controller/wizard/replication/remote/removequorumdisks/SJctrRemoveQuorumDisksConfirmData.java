/*
 * Serializable holder for the confirmation screen data: the quorum disks chosen for removal and a
 * map of data that identifies the remote disks. The getters return the stored list and map
 * themselves, so any change a caller makes to them changes this holder.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removequorumdisks;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;

/**
 * [クォーラムディスクの設定] - [クォーラムディスクの解除]<br>
 * クォーラムディスクの解除の確認画面用データクラス。
 *
 *
 */
public class SJctrRemoveQuorumDisksConfirmData implements Serializable {

	private static final long serialVersionUID = -6789216946971559436L;

	/** クォーラムディスク情報 **/
	private List<SJmoQuorumDiskInfo> quorumInfo = new ArrayList<SJmoQuorumDiskInfo>();

	/** リモートディスク特定のための情報 **/
	private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

	public List<SJmoQuorumDiskInfo> getQuorumInfo() {
		return quorumInfo;
	}

	public void setQuorumInfo(List<SJmoQuorumDiskInfo> quorumInfo) {
		this.quorumInfo = quorumInfo;
	}

	public Map<String, List<?>> getNeedDataMap() {
		return needDataMap;
	}

	public void setNeedData(SJctrDataController dc) {
		// Adds entries to the existing map through SJctrHaUtility, taken from the given data
		// controller, instead of replacing the map.
		SJctrHaUtility.setCacheQuorumDisksDetailData(needDataMap, dc);
	}
}
