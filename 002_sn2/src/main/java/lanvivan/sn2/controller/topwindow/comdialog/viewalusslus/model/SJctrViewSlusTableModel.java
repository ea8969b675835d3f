/*
 * Narrows the base LDEV table to SLU devices. Rows are the cached LDEVs whose getBSlu() is true,
 * ordered by SJctrSluIdLdevDetailComparator. The columns are SLU ID, LDEV ID, LDEV name and volume
 * type, one more than the ALU table.
 */
package lanvivan.sn2.controller.topwindow.comdialog.viewalusslus.model;

import java.util.Comparator;

import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.comparator.SJctrSluIdLdevDetailComparator;
import lanvivan.sn2.controller.topwindow.comdialog.viewalusslus.column.SJctrSluIdFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.vvol.com.SJctrHDPDef;

/**
 * SLU一覧のテーブルモデル。
 *
 */
public class SJctrViewSlusTableModel extends SJctrViewAlusSlusBaseTableModel implements SJctrHDPDef {

	/**
	 * SLUカラムのキー。
	 */
	private static final String KEY_SLUID = "COM_COL_SLUID";

	/** {@inheritDoc} */
	@Override
	protected boolean chkLdev(SJctrLDEVDetail ldev) {
		// Only LDEVs flagged as SLU survive the filter in getBasicDataList.
		return ldev.getBSlu();
	}

	/** {@inheritDoc} */
	@Override
	protected Comparator getComparator() {
		// Replaces the base LDEV-index order with SLU ID order.
		return new SJctrSluIdLdevDetailComparator();
	}

	/** {@inheritDoc} */
	@Override
	protected void initTable() {

		// SLU IDカラムを追加する。
		this.addColumn(new SJctrSluIdFromLdevDetailColumn(KEY_SLUID));

		// LDEV IDカラムを追加する。
		this.addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));

		// LDEV名カラムを追加する。
		this.addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));

		// ボリュームタイプ
		this.addColumn(new SJctrVolumeTypeFromLdevDetailColumn("COM_COL_VOLTYPE"));
	}
}
