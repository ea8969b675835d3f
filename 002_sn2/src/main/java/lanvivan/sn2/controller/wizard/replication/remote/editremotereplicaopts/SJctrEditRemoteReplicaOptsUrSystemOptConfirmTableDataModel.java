/*
 * A table model whose rows come from an in-memory list of SJctrUniversalReplicatorSystemInfo
 * instead of a query. It builds no search filter and no range, and getBasicDataList hands back the
 * stored list whatever class is asked for. initTable registers a single
 * max-initial-copy-activities column and makes that column and the row class primary, so callers
 * only need to supply rows through setBasicDataList.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editremotereplicaopts;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.replication.SJctrMaxInitCopyColumnFromRemoteReplicationCuOptionInfoUr;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

public class SJctrEditRemoteReplicaOptsUrSystemOptConfirmTableDataModel extends SJctrTableDataModel{

	private List<SJctrUniversalReplicatorSystemInfo> basicDataList;

	public SJctrEditRemoteReplicaOptsUrSystemOptConfirmTableDataModel() {
		super();
		// Starting with an empty list means the table shows no rows, rather than getting null,
		// until setBasicDataList is called.
		basicDataList = new ArrayList<SJctrUniversalReplicatorSystemInfo>();
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelFilter(java.lang.Class)
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {

		// With no search terms, nothing is filtered out of the stored rows.
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelRange(java.lang.Class)
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {

		return null;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#getBasicDataList(java.lang.Class)
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// The cls argument is ignored: every request gets the same list object, since this model
		// holds only one row type.
		return basicDataList;
	}

	/**
	 * 基本データを設定します。
	 *
	 * @param basicDataList 基本データ
	 */
	public void setBasicDataList(List<SJctrUniversalReplicatorSystemInfo> basicDataList) {
		// Keeps the caller's list reference, so later changes the caller makes to that list show
		// in the table.
		this.basicDataList = basicDataList;
	}

	@Override
	protected void initTable() {
		// The key given to the column is the same key passed to setPrimaryColumn next, so the two
		// must stay equal.
		addColumn(new SJctrMaxInitCopyColumnFromRemoteReplicationCuOptionInfoUr("COM_COL_MAX_INIT_COPY_ACT_UR_SYSTEM"));
		setPrimaryColumn("COM_COL_MAX_INIT_COPY_ACT_UR_SYSTEM");
		setPrimaryClass(SJctrUniversalReplicatorSystemInfo.class);
	}

}
