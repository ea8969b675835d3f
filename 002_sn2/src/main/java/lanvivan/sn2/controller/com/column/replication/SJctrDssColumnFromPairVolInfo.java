/*
 * Column showing the DSS copy text for a local replication pair. initGuidance sets the header
 * label from the DSS_COPY guidance entry. toDispString hands the first object of the row's data
 * list to the replication utility, which builds the text. The column requests no extra model
 * kinds.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

public class SJctrDssColumnFromPairVolInfo extends SJctrColumn {

	public SJctrDssColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("DSS_COPY"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public int getFilterType() {
		return 3;
	}

	@Override
	public String toDispString(List<?> dataList){
		// The list must be non-empty and its first element a SJmoLocalReplicationPairVolInfo;
		// otherwise get(0) or the cast throws.
		SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo)dataList.get(0);
		SJctrReplicationUtility replicaUty = getTable().getComUtility().getReplicationUtility();
		return replicaUty.getCopyTypeDssString(pairInfo);
	}

}
