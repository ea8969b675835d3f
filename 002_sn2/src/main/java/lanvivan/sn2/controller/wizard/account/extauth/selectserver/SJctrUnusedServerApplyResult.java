/*
 * Carries the function, module and error codes of one unused-server apply and passes them
 * unchanged to SJctrError; SJctrUnusedServerAC returns it as its result entry.
 */
package lanvivan.sn2.controller.wizard.account.extauth.selectserver;

import lanvivan.sn2.controller.com.SJctrError;

/** 外部認証サーバ選択(未使用サーバ設定)画面用 APIの実行結果。<br />
 * コンストラクタに実行API用のResultコードを渡すこと
 * @see lanvivan.sn2.controller.com.SJctrError
 */
public class SJctrUnusedServerApplyResult extends SJctrError {
	public SJctrUnusedServerApplyResult(int func, int module, int error) {
		super(func, module, error);
	}
}
