/*
 * Shows the Cascade cell for a row describing snapshot data still to be created, passing the first
 * row object to the replication utility's create-time cascade formatter.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.replication.SJctrCascadeColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateSnapshotDataInfo;

public class SJctrCascadeColumnFromCreateSnapshotDataInfo
extends SJctrCascadeColumnFromPairVolInfo
{
	/**
	 * SJctrCascadeColumnFromCreateSnapshotDataInfo のコンストラクタ<br>
	 */
	public SJctrCascadeColumnFromCreateSnapshotDataInfo(String key)
	{
		super(key);
		// The parts ID is set after super(key) so that this value is the one applied.
		setPartsId("CASCADE");		// parts ID
	}
    
	/**
	 * コンポー ネントに表示する文字列を作成する<br>
	 * @param dataList List<Object> データリスト<br>
	 * @return String 表示文字列<br>
	 */
	@Override
	public String toDispString(List<?> dataList)
	{
		// "?" is returned when the list is null or has no elements.
		String ret = "?";
		if (dataList != null && dataList.size() > 0)
		{
			// Only element 0 is used; it must be an SJctrCreateSnapshotDataInfo.
			SJctrCreateSnapshotDataInfo ssDataInfo =
				(SJctrCreateSnapshotDataInfo)dataList.get(0);
			SJctrReplicationUtility replicaUty =
				getTable().getComUtility().getReplicationUtility();
			// The create-time overload for snapshot data info builds the text.
			ret = replicaUty.getCascadeStringOnCreate(ssDataInfo);
		}
		return ret;
	}

	
}
