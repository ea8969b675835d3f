package lanvivan.sn2.controller.wizard.account.extauth.setupkerberos;

import lanvivan.sn2.controller.com.SJctrError;

/**
 * 外部認証サーバー設定ウィザードのKerberos適用コントローラで適用結果を表すエラークラス
 * 
 *
 */
public class SJctrKerberosServerApplyResult extends SJctrError {
	
	/**
	 * コンストラクタ
	 * 
	 * @param func エラー番号の機能番号を表す番号
	 * @param module エラー番号のモジュールコード
	 * @param error エラーコード
	 */

	public SJctrKerberosServerApplyResult(int func, int module, int error) {
		// This only passes the codes to the base class; the separate type lets the result be told
		// apart as a Kerberos apply result.
		super(func, module, error);
	}
}
