/*
 * Table model for the create-keys screen, which passes true to its confirmation-table parent.
 */
package lanvivan.sn2.controller.wizard.encryption.createkeys;

/** 
 * [ウィザード暗号鍵作成画面のテーブル操作データモデル]
 */
public class SJctrCreateKeysTableModel extends SJctrCreateKeysConfirmTableModel {

	public SJctrCreateKeysTableModel() {
		super(true);
	}
}
