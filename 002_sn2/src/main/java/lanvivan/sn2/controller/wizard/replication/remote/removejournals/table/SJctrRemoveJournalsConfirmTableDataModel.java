/*
 * Reuses the confirmation table model of the initialize-EXCTGs wizard for the journal removal
 * confirmation screen, changing only that paging is switched off at construction.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removejournals.table;

import lanvivan.sn2.controller.wizard.replication.remote.initializeexctgs.SJctrInitializeExctgsConfirmTableDataModel;

/**
 * ジャーナル削除<br>
 * 確認画面テーブル用データモデル
 *
 */
public class SJctrRemoveJournalsConfirmTableDataModel extends SJctrInitializeExctgsConfirmTableDataModel {

	/**
	 * コンストラクタ
	 */
	public SJctrRemoveJournalsConfirmTableDataModel() {
		setPaging(false);	// ページング対象外
	}
}
