/*
 * Narrows the base LDEV table to ALU devices. Rows are the cached LDEVs whose getBAlu() is true,
 * ordered by SJctrAluIdLdevDetailComparator, and shown in three columns in this order: ALU ID,
 * LDEV ID and LDEV name.
 */
package lanvivan.sn2.controller.topwindow.comdialog.viewalusslus.model;

import java.util.Comparator;

import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.comparator.SJctrAluIdLdevDetailComparator;
import lanvivan.sn2.controller.topwindow.comdialog.viewalusslus.column.SJctrAluIdFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.vvol.com.SJctrHDPDef;

/**
 * ALU一覧のテーブルモデル。
 *
 */
public class SJctrViewAlusTableModel extends SJctrViewAlusSlusBaseTableModel implements SJctrHDPDef {

	/**
	 * ALUカラムのキー。
	 */
	private static final String KEY_ALUID = "COM_COL_ALUID";

	/** {@inheritDoc} */
	@Override
	protected boolean chkLdev(SJctrLDEVDetail ldev) {
		// LDEVs not flagged as ALU are dropped in getBasicDataList before sorting.
		return ldev.getBAlu();
	}

	/** {@inheritDoc} */
	@Override
	protected Comparator getComparator() {
		// Rows are ordered by ALU ID in place of the base class's LDEV-index order.
		return new SJctrAluIdLdevDetailComparator();
	}

	/** {@inheritDoc} */
	@Override
	protected void initTable() {

		// ALU IDカラムを追加する。
		this.addColumn(new SJctrAluIdFromLdevDetailColumn(KEY_ALUID));

		// LDEV IDカラムを追加する。
		this.addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));

		// LDEV名カラムを追加する。
		this.addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
	}
}
