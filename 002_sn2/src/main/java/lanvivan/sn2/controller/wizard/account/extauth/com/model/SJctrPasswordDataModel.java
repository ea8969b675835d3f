/*
 * Text box model for a secret value. Its constructor turns trimming off, so spaces around the
 * entered value are kept.
 */
package lanvivan.sn2.controller.wizard.account.extauth.com.model;

import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;

/**
 * 外部認証サーバ設定画面のパスワード(Secret)入力データモデルです。<br>
 * 入力値の前後空白は値の一部として扱うため、トリムしません。
 */
public class SJctrPasswordDataModel extends SJctrTextBoxDataModel {

	/**
	 * コンストラクタ
	 */
	public SJctrPasswordDataModel() {
		super();
		setTrim(false);
	}
}
