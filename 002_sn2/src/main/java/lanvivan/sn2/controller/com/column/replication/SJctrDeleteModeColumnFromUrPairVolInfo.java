/*
 * Shows the delete mode of a UR pair row. A static utility call turns the row's pair volume info
 * into a delete-mode number, and the table's remote replication utility instance turns that number
 * into text. The label comes from DELETE_MODE and the filter type is 3.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * テーブルの各行の Universal Replicator のペア状態から値を生成して取得する
 * アクセッサクラス。
 */
public class SJctrDeleteModeColumnFromUrPairVolInfo extends SJctrColumn {

	public SJctrDeleteModeColumnFromUrPairVolInfo(String omdName) {
		super(omdName);
	}

	@Override
	public void initGuidance(SJctrComUtility comUty) {
		super.initGuidance(comUty);
		setLabel(comUty.getGuidance("DELETE_MODE"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = 
			new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	/**
	 * フィルタタイプを返す<BR>
	 * 
	 * @return フィルタの型
	 */
	@Override
	public int getFilterType() {

		return 3;
	}

	@Override
	public String toDispString(List<?> dataList) {

		String ret = "?";

		int delMode = -1;

		// Only the first element of the row data is used. It must be present and be a
		// SJmoUniversalReplicatorPairVolInfo, or the get or the cast throws.
		SJmoUniversalReplicatorPairVolInfo pairInfo = 
			(SJmoUniversalReplicatorPairVolInfo)dataList.get(0);

		delMode = SJctrRemoteReplicationUtility.getDeleteModeFromUrPairVolInfo(pairInfo);

		SJctrRemoteReplicationUtility replicaUty = 
			getTable().getComUtility().getRemoteReplicationUtility();
		ret = replicaUty.getDeleteModeString(delMode);

		return ret;
	}
}
