/*
 * A column that shows the split type for local split-pairs confirm tables. The value is a short
 * read from the owning table model, which is either the error or the normal confirm model. The
 * local replication utility turns it into text, where the split-mode columns use the remote one.
 * Row data is ignored, so one value appears across the table.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.local.splitpairs.SJctrSplitPairsConfirmErrorTableModel;
import lanvivan.sn2.controller.wizard.replication.local.splitpairs.SJctrSplitPairsConfirmTableModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrSplitTypeColumnFromPairVolInfo extends SJctrColumn {

	public SJctrSplitTypeColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		this.setLabel(util.getGuidance("SPLIT_TYPE"));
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
		// A short, to match getSplittype. -1 is what reaches getSplitTypeString when the table is
		// neither confirm model.
		short splittype = -1;

		SJctrTableDataModel table = (SJctrTableDataModel) this.getTable();

		if (table instanceof SJctrSplitPairsConfirmErrorTableModel) {
			SJctrSplitPairsConfirmErrorTableModel splittable = (SJctrSplitPairsConfirmErrorTableModel) table;
			splittype = splittable.getSplittype();
		} else if (table instanceof SJctrSplitPairsConfirmTableModel) {
			SJctrSplitPairsConfirmTableModel splittable = (SJctrSplitPairsConfirmTableModel) table;
			splittype = splittable.getSplittype();
		}

		// This column uses getReplicationUtility, where the split-mode columns call
		// getRemoteReplicationUtility. The cast has to match the object the common utility returns
		// from this getter.
		SJctrReplicationUtility replicaUty = (SJctrReplicationUtility) this.getTable().getComUtility().getReplicationUtility();
		ret = replicaUty.getSplitTypeString(splittype);

        return ret;
	}
}
