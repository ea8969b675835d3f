/*
 * Secondary-server variant of the test result model. It inherits all keys and accessors unchanged.
 */
package lanvivan.sn2.controller.wizard.account.extauth.com.model;

/**
 * 外部認証サーバへの接続テスト結果(セカンダリ)のデータモデルです。<br>
 * 保持する内容はプライマリと同じです。
 */
public class SJctrTestResult2DataModel extends SJctrTestResultDataModel {

	/**
	 * コンストラクタ
	 */
	public SJctrTestResult2DataModel() {
		super();
	}
}
