/*
 * Plain text box model for the settings screen's text inputs. It adds nothing to the inherited
 * behaviour.
 */
package lanvivan.sn2.controller.wizard.account.extauth.com.model;

import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;

/**
 * 外部認証サーバ設定画面のテキスト入力データモデルです。<br>
 * ホスト名、ポート番号、タイムアウト等の文字列入力を保持します(範囲はsetMin/setMaxで指定)。
 */
public class SJctrTextDataModel extends SJctrTextBoxDataModel {

	/**
	 * コンストラクタ
	 */
	public SJctrTextDataModel() {
		super();
	}
}
