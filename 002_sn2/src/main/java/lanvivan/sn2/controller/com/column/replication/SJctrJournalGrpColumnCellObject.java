/*
 * Picks the icon ID for a journal group cell from the first element of the data list: a journal
 * group gives one fixed ID, and null keeps the default ID.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumnCellObjectForIcon;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

public class SJctrJournalGrpColumnCellObject extends SJctrColumnCellObjectForIcon {
	@Override
	public int getIconID(List<?> dataList) {
		SJmoUniversalReplicatorJnlGrp jnlInfo = (SJmoUniversalReplicatorJnlGrp)dataList.get(0);
		//アイコンを設定する
		int icon = 12294;
		//ジャーナル情報があればジャーナルグループアイコンを設定
		if(null != jnlInfo ){
			icon = 4125;
		}
		return icon;
	}
}
