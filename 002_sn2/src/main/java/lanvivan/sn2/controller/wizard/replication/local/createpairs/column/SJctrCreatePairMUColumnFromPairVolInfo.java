/*
 * MU column for the create-pair wizard that shows "-" for volumes passing a position and
 * snapshot-info check, and otherwise defers to the inherited mirror unit display.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.List;

import lanvivan.sn2.controller.com.column.replication.SJctrMirrorUnitColumnFromPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

public class SJctrCreatePairMUColumnFromPairVolInfo extends
		SJctrMirrorUnitColumnFromPairVolInfo {

	public SJctrCreatePairMUColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {
		// "?" is kept when the first list element is null; an empty list makes get(0) throw
		// IndexOutOfBoundsException.
		String ret = "?";
		SJmoLocalReplicationPairVolInfo pairInfo =
			(SJmoLocalReplicationPairVolInfo)dataList.get(0);

		if (pairInfo != null) {
			if (pairInfo.isVolPos(8388608) && pairInfo.isExSnapshotInfo(1)) {
				ret = "-";
			} else {
				ret = super.toDispString(dataList);
			}
		}

		return ret;
	}

}
