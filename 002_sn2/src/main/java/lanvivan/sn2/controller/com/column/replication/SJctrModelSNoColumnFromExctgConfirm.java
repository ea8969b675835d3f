/*
 * Supplies the model and serial number column for EXCTG journal group info wrappers. It unwraps
 * the journal and passes its model ID and serial number to the remote replication utility's
 * formatter. Subclasses inherit the label and model-kind list and override only how the row is
 * read.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrUniversalReplicatorEXCTGJnlGrpInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTGJnlGrp;

public class SJctrModelSNoColumnFromExctgConfirm extends SJctrColumn {

	public SJctrModelSNoColumnFromExctgConfirm(String key) {
		super(key);
	}


	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		this.setLabel(util.getGuidance("MODEL_SN"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(0);
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// "?" is returned only when the first element is null; an empty list throws at get(0).
		String ret = "?";
		SJctrUniversalReplicatorEXCTGJnlGrpInfo tableData = (SJctrUniversalReplicatorEXCTGJnlGrpInfo)dataList.get(0);
		if (tableData != null) {
			SJctrRemoteReplicationUtility remoteReplicaUty = getTable().getComUtility().getRemoteReplicationUtility();
			SJmoUniversalReplicatorEXCTGJnlGrp exctgJnl = tableData.getExctgJnl();
			// The two-argument formatter is used so that subclasses holding other row types can
			// supply the same pair of values.
			ret = remoteReplicaUty.getModelSNoString(exctgJnl.getModelId(), exctgJnl.getSN());
		}
		return ret;
	}

}
