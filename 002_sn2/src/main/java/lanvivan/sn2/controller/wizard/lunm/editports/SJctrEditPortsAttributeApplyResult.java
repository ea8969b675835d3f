package lanvivan.sn2.controller.wizard.lunm.editports;

import lanvivan.sn2.controller.com.SJctrError;

/**
 * Apply result type for port attribute edits; it carries the function, module and error codes
 * unchanged.
 */
public class SJctrEditPortsAttributeApplyResult extends SJctrError {

	/**
	 * コンストラクタ.
	 * Error Code を初期化します.
	 * @param func 機能コード
	 * @param module モジュールコード
	 * @param error エラーコード
	 */
	public SJctrEditPortsAttributeApplyResult(int func, int module, int error) {
		super(func, module, error);
	}
}
