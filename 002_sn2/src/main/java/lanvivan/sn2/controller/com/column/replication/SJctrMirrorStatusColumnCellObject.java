/*
 * Gives the mirror status icon ID for a table cell. It reads the first list element as a journal
 * group mirror and hands it to a static lookup in the remote replication utility.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumnCellObjectForIcon;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

public class SJctrMirrorStatusColumnCellObject extends SJctrColumnCellObjectForIcon {
	@Override
	public int getIconID(List<?> dataList) {
		SJmoUniversalReplicatorJnlGrpMirror mirrorInfo = (SJmoUniversalReplicatorJnlGrpMirror) dataList.get(0);
		return SJctrRemoteReplicationUtility.getMirrorStatusIconId(mirrorInfo);
	}
}
