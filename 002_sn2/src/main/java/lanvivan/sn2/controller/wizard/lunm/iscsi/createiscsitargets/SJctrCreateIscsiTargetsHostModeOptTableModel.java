/*
 * Defines the table for choosing host mode options, with one row for each
 * SJctrHostModeOptionTableKey. Each row shows the option number, name and set state, and the
 * option number column is the primary column that identifies the row.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.createiscsitargets;

import lanvivan.sn2.controller.com.column.SJctrHostModeOptionNameColumnFromHostModeOptionTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostModeOptionNumberColumnFromHostModeOptionTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostModeOptionSetFromHostModeOptionTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrHostModeOptionTableKey;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrTableModelBase;

/**
 * HostModeOption選択表の選択対象.
 *
 */
public class SJctrCreateIscsiTargetsHostModeOptTableModel
	extends SJctrTableModelBase<SJctrHostModeOptionTableKey>  {

	/** {@inheritDoc} */
	@Override
	protected void initTable() {
		// The order of the columns here is the display order: number, name, then set state.
		this.addColumn(new SJctrHostModeOptionNumberColumnFromHostModeOptionTableKey(
				"COM_COL_HMONO"));
		this.addColumn(new SJctrHostModeOptionNameColumnFromHostModeOptionTableKey(
				"COM_COL_HMONAME"));
		this.addColumn(new SJctrHostModeOptionSetFromHostModeOptionTableKey(
				"COM_COL_HMOSTATE"));

		this.setPrimaryColumn("COM_COL_HMONO");
		this.setPrimaryClass(SJctrHostModeOptionTableKey.class);
	}
}
