/*
 * Defines a status column for SJctrCTGInfo rows, labelled with the "STATUS" guidance text. It
 * declares filter type 3 and needs no extra model kinds. Its display text comes from
 * SJctrReplicationUtility.getCtgStatusString, applied to the object that the row's getCtgInfo
 * returns.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrCTGInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrCtgStatusColumnFromCtgInfo  extends SJctrColumn{

	public SJctrCtgStatusColumnFromCtgInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("STATUS"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public int getFilterType() {
		// Filter type 3 here, where the CTG ID columns that declare a filter type use 0.
		return 3;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";

		SJctrCTGInfo ctgInfo = (SJctrCTGInfo)dataList.get(0);
		// A null first element returns "?" before the utility is reached.
		if(ctgInfo == null) {
			return ret;
		}
		SJctrReplicationUtility replicaUty = getTable().getComUtility().getReplicationUtility();
		// The utility receives the inner object from getCtgInfo(), not the SJctrCTGInfo wrapper.
		ret = replicaUty.getCtgStatusString(ctgInfo.getCtgInfo());

		return ret;
	}
}
