package lanvivan.sn2.controller.wizard.lunm.relhostreserve.release;

import lanvivan.sn2.controller.com.SJctrError;

/**
 * ホスト予約解除の適用結果を表現するクラスです。
 */
public class SJctrRelHostReserveApplyResult extends SJctrError {

	/**
	 * コンストラクタ
	 * @param func 機能ID
	 * @param module モジュールID
	 * @param error エラーコード
	 */
	public SJctrRelHostReserveApplyResult(int func, int module, int error) {
		// Passes the function, module and error code through unchanged; this type only marks the
		// error as a release result.
		super(func, module, error);
	}

}
