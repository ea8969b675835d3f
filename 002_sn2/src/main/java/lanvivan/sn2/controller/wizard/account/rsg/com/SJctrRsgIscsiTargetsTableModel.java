package lanvivan.sn2.controller.wizard.account.rsg.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.iscsi.SJctrItAliasIdColumnFromRsgItInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrItNameColumnFromRsgItInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrPortNameColumnFromRsgHgItInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * Table model of the iSCSI targets for Resource Group
 */
public class SJctrRsgIscsiTargetsTableModel extends SJctrTableDataModel {

	/** Information of iSCSI target  */
	protected List<? extends SJctrRsgIscsiTargetInfo> basicDataList = new ArrayList<SJctrRsgIscsiTargetInfo>();

	/** {@inheritDoc} */
	@Override
	public List<? extends SJctrRsgIscsiTargetInfo> getBasicDataList(Class<?> cls) {
		// The cls argument is ignored; the list set by setBasicDataList is returned as is.
		return basicDataList;
	}

	/**
	 * Set information of iSCSI target
	 * 
	 * @param basicDataList
	 *            information of iSCSI target
	 */
	public void setBasicDataList(List<? extends SJctrRsgIscsiTargetInfo> basicDataList) {
		this.basicDataList = basicDataList;
	}

	/** {@inheritDoc} */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {

		// Always returns an empty filter list, so the fetch is unfiltered.
		List<SJmoSearchTerm_IF>	retList		= new ArrayList<SJmoSearchTerm_IF>();

		//		ViewDataから検索条件を作成
		//		暫定的に今は何もしない。

		return retList;
	}

	/**
	 * No search range is set<br>
	 * 
	 * {@inheritDoc}
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {

		// A null range means the whole set is requested.
		SJmoGetRange_IF ret	= null;

		return ret;
	}

	/** {@inheritDoc} */
	@Override
	protected void initTable() {

		// Port Name
		addColumn(new SJctrPortNameColumnFromRsgHgItInfo("COM_COL_PTNAME"));
		// iSCSI target alias ID
		addColumn(new SJctrItAliasIdColumnFromRsgItInfo("COM_COL_ISCSI_TARGET_ALIAS_ID"));
		// iSCSI target name
		addColumn(new SJctrItNameColumnFromRsgItInfo("COM_COL_ISCSI_TARGET_NAME"));

		// The primary column must match the alias ID column id registered above.
		setPrimaryColumn("COM_COL_ISCSI_TARGET_ALIAS_ID");

		setPrimaryClass(SJctrRsgIscsiTargetInfo.class);

	}

}
