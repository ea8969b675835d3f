/*
 * Defines the CTG ID column for SJmoTrueCopyPairVolInfo rows, labelled with the "CTG_ID" guidance
 * text. The sort number is read directly from the row's behavior bit set and getICtgId. The
 * display string is produced separately by SJctrRemoteReplicationUtility from the first data
 * element. Filter input must be one to three hex digits.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

public class SJctrCtgIdColumnFromTcPairVolInfo extends SJctrColumn{

	public SJctrCtgIdColumnFromTcPairVolInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("CTG_ID"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public int getSortType() {
		return 1;
	}

	@Override
	public int getFilterType() {
		return 0;
	}

	@Override
	public long getNumber(Map<String, Object> dat) {
		SJmoTrueCopyPairVolInfo tblData = (SJmoTrueCopyPairVolInfo)getPrimaryKeyObject(dat);
		// Stays -1 both when the row has no primary key object and when bit 13 is clear, so those
		// rows share one sort key.
		long number = -1;

		if (tblData != null) {
			// Example: with bit 13 set and getICtgId() equal to 5 the result is 5; with an empty
			// bit set it stays -1.
			BitSet behaviorBitSet = tblData.getBehaviorBitSet();

			// bit 13 marks that the pair belongs to a consistency group
			if (behaviorBitSet.get(13)) {
				number = tblData.getICtgId();
			}
        }

        return number;
	}

	@Override
	public String getInputFormat() {
		// Matches "1" through "FFF" style input of one to three hex digits; "1000" is rejected.
		return "^([0-9A-Fa-f]{1,3})$";
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";
		// The first element must be an SJmoTrueCopyPairVolInfo. The text then depends only on the
		// getCtgIdString overload for that type, not on getNumber.
		SJmoTrueCopyPairVolInfo pairInfo = (SJmoTrueCopyPairVolInfo)dataList.get(0);

		SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		ret = replicaUty.getCtgIdString(pairInfo);
		return ret;
	}
}
