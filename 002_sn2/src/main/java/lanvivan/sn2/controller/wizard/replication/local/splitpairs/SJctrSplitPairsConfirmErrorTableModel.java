/*
 * Error-list table model for the split-pairs confirm step that, beyond what it inherits, only
 * holds a split type value, which stays -1 until setSplittype is called.
 */
package lanvivan.sn2.controller.wizard.replication.local.splitpairs;

import lanvivan.sn2.controller.com.SJctrErrorTableModel;

/**
 * ペア分割ウィザードの確認画面で、反映エラーがあったときに表示するエラー一覧テーブルです。<br>
 * 分割種別カラムが参照する分割種別を持ちます。
 */
public class SJctrSplitPairsConfirmErrorTableModel extends SJctrErrorTableModel {

	/** 分割種別 */
	private short splittype = -1;

	/**
	 * 分割種別を返します。
	 * @return 分割種別
	 */
	public short getSplittype() {
		return this.splittype;
	}

	/**
	 * 分割種別を設定します。
	 * @param splittype 分割種別
	 */
	public void setSplittype(short splittype) {
		this.splittype = splittype;
	}
}
