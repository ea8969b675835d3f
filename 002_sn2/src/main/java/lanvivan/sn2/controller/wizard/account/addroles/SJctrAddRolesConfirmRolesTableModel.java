/*
 * Base table model for the confirm screen's role tables. It adds one role column, supplies no
 * search terms and a null range, and leaves the row data to subclasses such as the assigned-roles
 * model, which overrides getBasicDataList.
 */
package lanvivan.sn2.controller.wizard.account.addroles;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrRoleColumnFromRoleInfoDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

public class SJctrAddRolesConfirmRolesTableModel extends SJctrTableDataModel{

	/** ＜テーブルカラム＞ロール */
	public static final String COM_COL_ROLE = "COM_COL_ROLE";

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		SJmoGetRange_IF ret = null;
		return ret;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void initTable() {
		// Unlike the available-roles model, this model sets no primary column, primary class or
		// sort column.
		addColumn(new SJctrRoleColumnFromRoleInfoDetail(COM_COL_ROLE));
	}
}
