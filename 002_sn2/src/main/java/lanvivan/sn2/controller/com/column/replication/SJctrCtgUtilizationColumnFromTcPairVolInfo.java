/*
 * Defines a column for SJmoTrueCopyPairVolInfo rows, labelled with the "CTG_UTILIZATION" guidance
 * text. It declares filter type 3 and needs no extra model kinds. Its display text is whatever
 * SJctrRemoteReplicationUtility.getCtgUtilizationString returns for the first data element.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

public class SJctrCtgUtilizationColumnFromTcPairVolInfo extends SJctrColumn{

	public SJctrCtgUtilizationColumnFromTcPairVolInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("CTG_UTILIZATION"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public int getFilterType() {
		// Filter type 3, as in the other utilization and status columns in this package.
		return 3;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// There is no "?" default here: the utility's return value is shown as is.
		SJmoTrueCopyPairVolInfo pairInfo = (SJmoTrueCopyPairVolInfo)dataList.get(0);
		SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		return replicaUty.getCtgUtilizationString(pairInfo);
	}
}
