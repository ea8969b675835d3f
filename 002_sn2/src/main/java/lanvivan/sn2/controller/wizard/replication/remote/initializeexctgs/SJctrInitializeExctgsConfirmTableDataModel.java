/*
 * Table model for the Initialize EXCTGs confirmation dialog whose rows come from a list handed in
 * by the caller, not from a model query. The filter is an empty list and the range is null, and
 * getBasicDataList returns the stored list for any class. initTable defines four flat columns
 * keyed by EXCTG id.
 */
package lanvivan.sn2.controller.wizard.replication.remote.initializeexctgs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.replication.SJctrExctgIdColumnFromExctgConfirm;
import lanvivan.sn2.controller.com.column.replication.SJctrJournalIdColumnFromExctgConfirm;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorIdColumnFromExctgConfirm;
import lanvivan.sn2.controller.com.column.replication.SJctrModelSNoColumnFromExctgConfirm;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrUniversalReplicatorEXCTGJnlGrpInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * [Initialize EXCTGs] wizard - Model class for table on confirmation dialog.
 *
 */
public class SJctrInitializeExctgsConfirmTableDataModel extends SJctrTableDataModel {
	/**
	 * Basic information to make data list.
	 */
	private List<SJctrUniversalReplicatorEXCTGJnlGrpInfo> basicDataList = new ArrayList<>();

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<>();
		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	/**
	 * kClass is ignored; every request gets the same list set through setBasicDataList.
	 */
	@Override
	public List<?> getBasicDataList(Class<?> kClass) {
		return basicDataList;
	}

	public void setBasicDataList(List<SJctrUniversalReplicatorEXCTGJnlGrpInfo> basicDataList) {
		// Stores the reference as is; an earlier list is simply replaced.
		this.basicDataList = basicDataList;
	}

	@Override
	protected void initTable() {
		final String col_key_exctgid = "COM_COL_EXCTG_ID";

		//create original columns
		addColumn(new SJctrExctgIdColumnFromExctgConfirm(col_key_exctgid));
		addColumn(new SJctrModelSNoColumnFromExctgConfirm("COM_COL_REMOTE_MODEL_SERIAL"));
		addColumn(new SJctrJournalIdColumnFromExctgConfirm("COM_COL_JNL_ID"));
		addColumn(new SJctrMirrorIdColumnFromExctgConfirm("COM_COL_MIRROR_ID"));

		// The primary column key is the EXCTG id column created above, and each row is an
		// SJctrUniversalReplicatorEXCTGJnlGrpInfo object.
		setPrimaryColumn(col_key_exctgid);
		setPrimaryClass(SJctrUniversalReplicatorEXCTGJnlGrpInfo.class);
	}
}
