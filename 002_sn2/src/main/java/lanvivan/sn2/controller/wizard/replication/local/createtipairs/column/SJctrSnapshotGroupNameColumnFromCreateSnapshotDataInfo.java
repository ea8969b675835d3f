/*
 * Adapts the snapshot group name column to rows indexed by SJctrCreateSnapshotDataInfo.
 * getNeedModelData unwraps the row's snapshot group info and passes it to the parent as the index,
 * so the parent's model kinds and display rules apply unchanged.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateSnapshotDataInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;

/**
 * スナップショット作成情報からスナップショットグループ名を求める。<br>
 * 
 */
public class SJctrSnapshotGroupNameColumnFromCreateSnapshotDataInfo extends SJctrSnapshotGroupNameColumnFromSnapshotSetInfo {

	/**
	 * コントローラを構築する。<br>
	 * @param t10piCode カラム種別。<br>
	 */
	public SJctrSnapshotGroupNameColumnFromCreateSnapshotDataInfo(String t10piCode) {
		super(t10piCode);
	}

	/** {@inheritDoc} */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {

		// The index must be an SJctrCreateSnapshotDataInfo, or the cast throws ClassCastException.
		SJctrCreateSnapshotDataInfo createSSDataInfo = (SJctrCreateSnapshotDataInfo)index;
		SJmoSnapshotSetInfo snapshotGroupInfo = createSSDataInfo.getSnapshotGroupInfo();

		return super.getNeedModelData(snapshotGroupInfo, modelData);
	}

}
