/*
 * A column that shows a split mode for UR pair confirm tables. Unlike the journal-group variant,
 * it reads nothing from the table model. If the owning table is either split-UR-pairs confirm
 * model, the mode is the fixed value 2; otherwise it is -1. The remote replication utility then
 * converts that number to text.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.spliturpairs.SJctrSplitURPairsConfirmErrorTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.spliturpairs.SJctrSplitURPairsConfirmTableModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrSplitModeColumnFromUrPairVolInfo extends SJctrColumn {

	public SJctrSplitModeColumnFromUrPairVolInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		this.setLabel(util.getGuidance("SPLIT_MODE"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		return new ArrayList<Class<? extends SJmoGetKind_IF>>();
	}

	public int getFilterType() {
		return 3;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";
		int  splitMode = -1;

		SJctrTableDataModel table = (SJctrTableDataModel) this.getTable();

		// Both confirm models, error and normal, get the same constant, and dataList is never
		// consulted, so every row in the table shows one value.
		if(   (table instanceof SJctrSplitURPairsConfirmErrorTableModel)
		   || (table instanceof SJctrSplitURPairsConfirmTableModel) ){
    		splitMode = 2;
		}

		SJctrRemoteReplicationUtility replicaUty
									= (SJctrRemoteReplicationUtility)this.getTable().getComUtility().getRemoteReplicationUtility();
			ret = replicaUty.getSplitModeString(splitMode);
		return ret;
	}
}
