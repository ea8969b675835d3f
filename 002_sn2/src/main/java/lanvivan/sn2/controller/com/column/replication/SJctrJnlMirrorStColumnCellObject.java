/*
 * Picks the status icon for a journal mirror cell. The first element of the data list, when not
 * null, is passed to SJctrRemoteReplicationUtility.getMirrorStatusIconId, and null keeps a fixed
 * default ID.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumnCellObjectForIcon;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

/**
 *
 * ジャーナルの状態用セルオブジェクト
 *
 */
public class SJctrJnlMirrorStColumnCellObject extends SJctrColumnCellObjectForIcon {

	@Override
	public int getIconID(List<?> dataList) {
		// The data list must hold at least one element, or get(0) throws.
		SJmoUniversalReplicatorJnlGrpMirror jnlInfo = (SJmoUniversalReplicatorJnlGrpMirror)dataList.get(0);
		//アイコンを設定する
		int icon = 16432;
		if(null != jnlInfo){
			icon = SJctrRemoteReplicationUtility.getMirrorStatusIconId(jnlInfo);
		}
		return icon;
	}
}
