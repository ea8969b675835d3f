package lanvivan.sn2.controller.com;

import lanvivan.sn2.com.SJcMessage;

/**
 * 画面、機能(メニュー、ウィザード、ダイアログ)の実行権限チェックのインターフェース。<br>
 * 権限コンテナを設定した後、リソース、ロール、PP(プログラムプロダクト)の順にチェックする。
 */
public interface SJctrAuthorize {

	/**
	 * 権限コンテナを設定する。
	 * @param container 権限コンテナ
	 */
	void setContainer(SJctrAuthorizeContainer container);

	/**
	 * 画面/機能に必要なリソースが存在するか。
	 * @return 存在すればtrue
	 */
	boolean chkResource();

	/**
	 * ユーザに必要なロール(権限)があるか。
	 * @return あればtrue
	 */
	boolean chkRole();

	/**
	 * 必要なPPのライセンスがあるか。
	 * @return あればtrue
	 */
	boolean chkPP();

	/**
	 * 権限チェック失敗時の理由を返す。
	 * @return 理由(無い場合null)
	 */
	SJcMessage getLastReason();
}
