/*
 * Reuses the delete-keys confirm table for the delete screen, but with paging turned on.
 */
package lanvivan.sn2.controller.wizard.encryption.deletekeys;

/**
 * 暗号鍵削除画面のテーブル(削除する暗号鍵のID)です。行は確認画面と同じくキャッシュ "KEY_DELETE_KEYS" の内容です。
 */
public class SJctrDeleteKeysTableModel extends SJctrDeleteKeysConfirmTableModel {

	/**
	 * コンストラクタ(ページングあり)
	 */
	public SJctrDeleteKeysTableModel() {
		super(true);
	}
}
