/*
 * Picks the icon ID for a journal mirror cell from the first element of the data list: a mirror
 * object gives one fixed ID, and null keeps the default ID.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumnCellObjectForIcon;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

public class SJctrJnlMirrorColumnCellObject extends SJctrColumnCellObjectForIcon {
	@Override
	public int getIconID(List<?> dataList) {
		SJmoUniversalReplicatorJnlGrpMirror jnlInfo = (SJmoUniversalReplicatorJnlGrpMirror)dataList.get(0);
		//アイコンを設定する
		int icon = 12294;
		//ミラー情報があればミラーアイコンを設定
		if(null != jnlInfo ){
			icon = 4153;
		}
		return icon;
	}
}
