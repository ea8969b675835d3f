/*
 * Column for the create-pair wizard that renders a new-snapshot-set flag from a pair's snapshot
 * set id. A value is shown only when the volume passes both the position check and the
 * snapshot-info check.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * 新規ｽﾅｯﾌﾟｼｮｯﾄセットﾌﾗｸﾞのカラムクラス
 * データはSJmoLocalReplicationPairVolInfoを使用する。
 *
 */
public class SJctrCreatePairNewSnapshotSetColumnFromPairVolInfo extends SJctrColumn {

	private final String BLANC = "";

	/**
	 * @param key 一意となるキー文字列
	 */
	public SJctrCreatePairNewSnapshotSetColumnFromPairVolInfo(String key) {
		super(key);
		setPartsId("NEW_SNAPSHOT_SET");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Returns an empty list, so this column asks for no model kinds.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public int getFilterType() {
		return 3;
	}

	@Override
	public String toDispString(List<?> dataList) {

		String ret = "?";
		if( dataList != null && ! dataList.isEmpty() ){

			SJmoLocalReplicationPairVolInfo pairInfo =
				(SJmoLocalReplicationPairVolInfo)dataList.get(0);

			if (pairInfo != null) {
				if (pairInfo.isVolPos(8388608)
						&& pairInfo.isExSnapshotInfo(1)) {
					int snapshotSetId = pairInfo.getISnapshotSetId();
					SJctrComUtility comUtil = getTable().getComUtility();
					// 0xFFFFFFFF as an int literal is -1, so an id of -1 shows an empty string.
					if (snapshotSetId == 0xFFFFFFFF) {
						ret = BLANC;
					} else if (snapshotSetId < 0xFFFFFFFF) {
						ret = comUtil.getGuidance("YES");
					} else if (0 <= snapshotSetId && snapshotSetId < 2048) {
						ret = comUtil.getGuidance("NO");
					}
				} else {
					// "-" marks a pair that fails either check; "?" stays when the list is null or
					// empty or its first element is null.
					ret = "-";
				}
			}
		}
		return ret;
	}

}
