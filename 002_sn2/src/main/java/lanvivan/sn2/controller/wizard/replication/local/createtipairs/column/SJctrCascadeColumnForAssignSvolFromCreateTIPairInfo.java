/*
 * Shows the Cascade cell for a TI pair row while its S-VOL is being assigned, handing the first
 * row object to the replication utility's S-VOL-assignment cascade formatter.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.replication.SJctrCascadeColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;

/**
 * SJctrCreateTIPairInfo の S-VOL 割り当て時の Cascade カラム
 */
public class SJctrCascadeColumnForAssignSvolFromCreateTIPairInfo
extends SJctrCascadeColumnFromPairVolInfo
{
	
	/**
	 * SJctrCascadeColumnForAssignSvolFromCreateTIPairInfo のコンストラクタ<br>
	 */
	public SJctrCascadeColumnForAssignSvolFromCreateTIPairInfo(String key)
	{
		super(key);
	}

	/**
	 * コンポー ネントに表示する文字列を作成する<br>
	 * @param dataList List<Object> データリスト<br>
	 * @return String 表示文字列<br>
	 */
	@Override
	public String toDispString(List<?> dataList)
	{
		// A null or empty list leaves the "?" placeholder as the shown text.
		String ret = "?";
		if (dataList != null && dataList.size() > 0)
		{
			// Only the first element is read, and it must be an SJctrCreateTIPairInfo or the cast
			// throws.
			SJctrCreateTIPairInfo createTiPairInfo = (SJctrCreateTIPairInfo)dataList.get(0);
			SJctrReplicationUtility replicaUty = getTable().getComUtility().getReplicationUtility();
			// This calls getCascadeStringOnAssignSvol, while the plain TI pair cascade column
			// calls getCascadeStringOnCreate for the same row type.
			ret = replicaUty.getCascadeStringOnAssignSvol(createTiPairInfo);
		}
		return ret;
	}
}
