/*
 * Defines the CTG ID column for SJmoUniversalReplicatorPairVolInfo rows, labelled with the
 * "CTG_ID" guidance text. The sort number is the row's getCtgId, but only when getCtgEnable
 * reports 1, and -1 otherwise. The display string comes from
 * SJctrRemoteReplicationUtility.getUrCtgIdString. Filter input is limited to one to three hex
 * digits.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

public class SJctrCtgIdColumnFromUrPairVolInfo extends SJctrColumn{

	public SJctrCtgIdColumnFromUrPairVolInfo(String key) {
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
		SJmoUniversalReplicatorPairVolInfo tblData = (SJmoUniversalReplicatorPairVolInfo)getPrimaryKeyObject(dat);
		// Remains -1 for a row without a primary key object.
		long number = -1;

		if (tblData != null) {
			int enableCtg = tblData.getCtgEnable();

			// Only an enable value of exactly 1 exposes the ID: enable 1 with ctgId 40 gives 40,
			// and enable 0 or 2 gives -1.
			if (enableCtg == 1) {
				number = tblData.getCtgId();
			}
        }

        return number;
	}

	@Override
	public String getInputFormat() {
		// One to three hex digits, so "28" passes and "0028" does not.
		return "^([0-9A-Fa-f]{1,3})$";
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";
		SJmoUniversalReplicatorPairVolInfo pairInfo = (SJmoUniversalReplicatorPairVolInfo)dataList.get(0);
		SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		// Uses getUrCtgIdString rather than getCtgIdString, so the text comes from a separate path
		// from the numeric key in getNumber.
		ret = replicaUty.getUrCtgIdString(pairInfo);
		return ret;
	}
}
