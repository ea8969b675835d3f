/*
 * A table column that shows a split mode label taken from the table model that owns the column,
 * not from the row data. toDispString reads the mode from either of the two split-mirrors confirm
 * table models and has the remote replication utility turn that number into text. As a result,
 * every row in one table shows the same value. initGuidance gives the column its heading from the
 * SPLIT_MODE guidance key.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.splitmirrors.SJctrSplitMirrorsConfirmErrorTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.splitmirrors.SJctrSplitMirrorsConfirmTableModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrSplitModeColumnFromUrJnlGrpMirror extends SJctrColumn {

	public SJctrSplitModeColumnFromUrJnlGrpMirror(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("SPLIT_MODE"));
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// An empty list: this column asks for no model data kinds, and toDispString never reads
		// dataList.
		return new ArrayList<Class<? extends SJmoGetKind_IF>>();
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";
		// -1 stays as the mode when the owning table is neither confirm model, and it is still
		// passed to getSplitModeString. No branch returns early, so the "?" default is always
		// replaced by the utility's result.
		int splitMode = -1;

		SJctrTableDataModel table = (SJctrTableDataModel) this.getTable();

		if (table instanceof SJctrSplitMirrorsConfirmErrorTableModel) {
			SJctrSplitMirrorsConfirmErrorTableModel splittable = (SJctrSplitMirrorsConfirmErrorTableModel) table;
			splitMode = splittable.getSplitMode();
		} else if (table instanceof SJctrSplitMirrorsConfirmTableModel) {
			SJctrSplitMirrorsConfirmTableModel splittable = (SJctrSplitMirrorsConfirmTableModel) table;
			splitMode = splittable.getSplitMode();
		}

		SJctrRemoteReplicationUtility replicaUty = (SJctrRemoteReplicationUtility) this.getTable().getComUtility().getRemoteReplicationUtility();
		ret = replicaUty.getSplitModeString(splitMode);

        return ret;
	}

	public int getFilterType() {
		return 3;
	}
}
