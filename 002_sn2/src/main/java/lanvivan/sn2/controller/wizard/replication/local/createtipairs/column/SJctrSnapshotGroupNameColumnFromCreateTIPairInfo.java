/*
 * Adapts the snapshot group name column to rows indexed by SJctrCreateTIPairInfo. The row's
 * snapshot group info is handed to the parent as the index.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;

/**
 * TIペア作成情報からスナップショットグループ名を求める。
 */
public class SJctrSnapshotGroupNameColumnFromCreateTIPairInfo extends SJctrSnapshotGroupNameColumnFromSnapshotSetInfo {

	/**
	 * コントローラを構築する。<br>
	 * @param t10piCode カラム種別。<br>
	 */
	public SJctrSnapshotGroupNameColumnFromCreateTIPairInfo(String t10piCode) {
		super(t10piCode);
	}

	/** {@inheritDoc} */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {

		SJctrCreateTIPairInfo createTIPairInfo = (SJctrCreateTIPairInfo)index;
		SJmoSnapshotSetInfo snapshotGroupInfo = createTIPairInfo.getSnapshotGroupInfo();

		// A row without group info gets a new empty list instead of a parent call, and the
		// parent's toDispString turns that into "".
		if( snapshotGroupInfo != null )
		{
			return super.getNeedModelData(snapshotGroupInfo, modelData);
		}else
		{
			return new ArrayList<Object>();
		}
	}

}
