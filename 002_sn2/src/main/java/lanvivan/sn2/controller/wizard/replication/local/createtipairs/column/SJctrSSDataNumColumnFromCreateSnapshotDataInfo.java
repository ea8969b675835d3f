/*
 * Shows the snapshot data count for rows of SJctrCreateSnapshotDataInfo. The count is formatted as
 * a decimal string for display and returned as is for sorting. No model kinds are requested, so
 * the values come from the row objects themselves.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateSnapshotDataInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * スナップショットを取得したいボリューム一覧からのスナップショットデータ数を表示します。
 * 
 */
public class SJctrSSDataNumColumnFromCreateSnapshotDataInfo extends
		SJctrColumn {
	/**
	 * コンストラクタ
	 * @param key リソースキー
	 */
	public SJctrSSDataNumColumnFromCreateSnapshotDataInfo(String key) {
		super(key);
		
		setPartsId("SSDATA_NUM");
	}

	@Override
	public int getSortType() {
		return 1;
	}

	@Override
	public int getFilterType() {
		return 0;
	}

	// スナップショットデータ数取得処理
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// An empty list, because this column needs no model data to be loaded.
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// The first data element must be the row's snapshot data object.
		SJctrCreateSnapshotDataInfo createSSDataInfo = (SJctrCreateSnapshotDataInfo) dataList.get(0);
		return SJctrComUtility.toDecString(createSSDataInfo.getSnapshotDataNum());
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		// Sorting reads the row's primary key object directly, so it uses the same count that is
		// displayed.
		SJctrCreateSnapshotDataInfo createSSDataInfo = (SJctrCreateSnapshotDataInfo) getPrimaryKeyObject(dat);
		return createSSDataInfo.getSnapshotDataNum();
	}
}
