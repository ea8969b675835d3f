/*
 * Holds the module, function and message numbers for the performance-monitor errors raised when
 * the configuration changes while performance data is being fetched, plus the table of {module,
 * function, message} triples that identify those errors.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.com;

/**
 * 性能モニタ機能で使用するメッセージ(エラー)の定義です。
 */
public final class SJctrOptionMonitorMessage {

	private SJctrOptionMonitorMessage() {
	}

	/** 機能ID */
	public static final int FUNC_MONITOR = 51;
	/** モジュールID */
	public static final int MODULE_CTR = 22;

	/** 性能情報取得中に構成が変わり、対象の性能情報が取得できない */
	public static final int ERR_CHANGE_CONFIG = 107203;
	/** 性能情報取得中に構成が変わり、性能情報の件数が期間と合わない */
	public static final int ERR_CHANGE_CONFIG_DATA = 107204;

	/**
	 * 構成変更を表すエラーの一覧({モジュールID, 機能ID, メッセージID})。<br>
	 * リアルタイム表示中にこれらのエラーになった場合は、例外にせず画面にメッセージを出します。
	 */
	public static final int[][] ERR_CHANGE_CONFIGS = {
		{MODULE_CTR, FUNC_MONITOR, ERR_CHANGE_CONFIG},
		{MODULE_CTR, FUNC_MONITOR, ERR_CHANGE_CONFIG_DATA}
	};
}
