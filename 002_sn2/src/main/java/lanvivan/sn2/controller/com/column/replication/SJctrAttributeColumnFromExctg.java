/*
 * Shows the attribute of an extended consistency group row. The row object is the only input, and
 * the remote replication utility builds the text. No model data is requested, and a null row gives
 * "?".
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTG;

public class SJctrAttributeColumnFromExctg extends SJctrColumn {
	
	public SJctrAttributeColumnFromExctg(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("ATTRIBUTE"));
	}
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// No model kinds are needed, because the attribute is computed from the row itself.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(0);
		return list;
	}

	@Override
	public int getFilterType() {
		return 3;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";
		// An empty data list throws here, while a null first element falls through to "?".
		SJmoUniversalReplicatorEXCTG tableData = (SJmoUniversalReplicatorEXCTG)dataList.get(0);
		if(tableData != null){
			SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
			ret = replicaUty.getExctgAttribute(tableData);
		}
		return ret;
	}

}
