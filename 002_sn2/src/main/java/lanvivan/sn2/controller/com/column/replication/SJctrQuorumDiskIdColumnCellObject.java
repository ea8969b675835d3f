/*
 * Chooses the icon for a quorum disk ID cell based on whether the row has quorum disk info.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumnCellObjectForIcon;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;

/***********************************
 * クォーラムディスクIDコラム用のアイコン付きセルオブジェクト。
 */
public class SJctrQuorumDiskIdColumnCellObject extends SJctrColumnCellObjectForIcon {

	/**
	 * クォーラムディスク情報の有無に応じたアイコンIDを返す。
	 */
	@Override
	public int getIconID(List<?> dataList){
		// The quorum info is expected at index 0, so the data list must hold at least one element,
		// though that element may be null.
		SJmoQuorumDiskInfo quorumDiskInfo = (SJmoQuorumDiskInfo)dataList.get(0);
		// This default icon is used when the first element is null; a non-null quorum info
		// switches to the other icon.
		int icon = 12294;
		
		if(quorumDiskInfo != null){
			icon = 4110;
		}
		return icon;
	}
}
