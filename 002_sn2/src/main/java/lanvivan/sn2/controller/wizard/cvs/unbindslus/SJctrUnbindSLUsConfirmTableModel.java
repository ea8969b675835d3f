/*
 * Table model for the SLU unbind confirmation view whose rows are the ALU-LDEV entries handed in
 * through setBasicDataList rather than fetched by search. It defines three columns and returns no
 * filter and no range.
 */
package lanvivan.sn2.controller.wizard.cvs.unbindslus;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrAluIdColumnFromUnbindLdevInfo;
import lanvivan.sn2.controller.com.column.cvs.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrUnbindLdevInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * A class that is a model for using SJctrTableView in the confirmation screen of SLU unbind
 * It is in charge of positing data from the Dc to the View.
 *
 */
public class SJctrUnbindSLUsConfirmTableModel extends SJctrTableDataModel implements
		SJctrCVSMacro {
	/**
	 * Rows of the table; setBasicDataList swaps in the caller's list itself.
	 */
	protected List<? extends SJctrUnbindLdevInfo> basicDataList = new ArrayList<SJctrUnbindLdevInfo>();

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// An empty filter list, so no search term narrows the rows.
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// No range is given; the rows come only from basicDataList.
		return null;
	}

	@Override
	protected void initTable() {
        addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));

        addColumn(new SJctrAluIdColumnFromUnbindLdevInfo("COM_COL_ALUID"));

        addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));

        // Rows are typed as SJctrUnbindLdevInfo, matching the list set below.
        setPrimaryClass(SJctrUnbindLdevInfo.class);
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// Returns the same list whatever class is asked for.
		return basicDataList;
	}

	public void setBasicDataList(List<? extends SJctrUnbindLdevInfo> basicDataList) {
		this.basicDataList = basicDataList;
	}
}
