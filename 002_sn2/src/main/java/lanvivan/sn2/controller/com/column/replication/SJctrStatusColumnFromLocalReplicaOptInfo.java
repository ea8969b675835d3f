/*
 * A column that shows the status of a local replication option row. toDispString reads a boolean
 * from the first element of the data list, which must be an SJctrLocalReplicationOptionInfo. It
 * then asks the replication utility for the matching label.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.editlocalreplicaopt.SJctrLocalReplicationOptionInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrStatusColumnFromLocalReplicaOptInfo extends SJctrColumn {

	public SJctrStatusColumnFromLocalReplicaOptInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		this.setLabel(util.getGuidance("STATUS"));
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		return new ArrayList<Class<? extends SJmoGetKind_IF>>();
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJctrLocalReplicationOptionInfo tableData =(SJctrLocalReplicationOptionInfo)dataList.get(0);
		// Only this flag reaches the utility, which chooses the wording for true and false. A null
		// first element throws NullPointerException here.
		boolean flg = tableData.getOptStatus();

		SJctrReplicationUtility util
							= (SJctrReplicationUtility)this.getTable().getComUtility().getReplicationUtility();
		String status = util.getOptStatusString(flg);

		return status;
	}

	public int getFilterType() {
		return 3;
	}
}
