/*
 * Confirmation table that shows the PPs whose state will change. It reuses the error table's
 * columns and fills the rows from an SJctrLicenseConfirmData.
 */
package lanvivan.sn2.controller.wizard.license.com;

import java.util.ArrayList;
import java.util.List;

/**
 * ライセンス操作の確認画面で、状態が変わるＰＰキーを表示するテーブルモデルです。
 */
public class SJctrLicensesConfirmTableModel extends SJctrLicenseKeysErrorTableModel {

	/**
	 * コンストラクタ
	 */
	public SJctrLicensesConfirmTableModel() {
		// Paging is always on for this table.
		super(true);
	}

	/**
	 * 確認データの更新対象ＰＰを表示データにします。
	 *
	 * @param confirmData 確認データ
	 */
	public void setBasicDataFromConfirmData(SJctrLicenseConfirmData confirmData) {
		List<SJctr1PPInfo> list = new ArrayList<SJctr1PPInfo>();
		// A null confirmData, or a null update list, yields an empty table instead of an
		// exception.
		if (confirmData != null && confirmData.getUpdatePPInfoList() != null) {
			list.addAll(confirmData.getUpdatePPInfoList());
		}
		// The rows are copied into a fresh list, so later adds to or removes from confirmData's
		// list do not change the table's row list.
		setTableKeyData(list);
	}
}
