package lanvivan.sn2.controller.wizard.account.rsg.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.rsg.SJctrHostGroupNameColumnFromRsgHgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrPortNameColumnFromRsgHgInfo;

/**
 * Table model of the host groups for Resource Group
 */
public class SJctrRsgHostGroupsTableModel extends SJctrRsgHostGroupsTopTableModel {

	/** Information of the host group */
	protected List<? extends SJctrRsgHostGroupInfo> basicDataList = new ArrayList<SJctrRsgHostGroupInfo>();

	/** {@inheritDoc} */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// The cls argument is ignored; the same list is returned for any class. This overrides the
		// parent, which fetches from the back end.
		return basicDataList;
	}

	/**
	 * Set information of the host group
	 * 
	 * @param basicDataList
	 *            Information of the host group
	 */
	public void setBasicDataList(List<? extends SJctrRsgHostGroupInfo> basicDataList) {
		// The list is stored by reference, not copied, so later changes by the caller show in the
		// table.
		this.basicDataList = basicDataList;
	}

	/** {@inheritDoc} */
	@Override
	protected void initTable() {

		// Port Name
		addColumn(new SJctrPortNameColumnFromRsgHgInfo("COM_COL_PTNAME"));
		// Host Group Name
		addColumn(new SJctrHostGroupNameColumnFromRsgHgInfo("COM_COL_HGNAME"));

		// The primary column must match the column id registered above.
		setPrimaryColumn("COM_COL_HGNAME");

		setPrimaryClass(SJctrRsgHostGroupInfo.class);

	}

}
