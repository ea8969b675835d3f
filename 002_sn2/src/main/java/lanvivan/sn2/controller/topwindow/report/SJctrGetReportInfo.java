package lanvivan.sn2.controller.topwindow.report;

import lanvivan.serverux.dataimpl.REPORTgetReportHistory_IN;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * レポート情報取サービス定義クラス
 */
public class SJctrGetReportInfo extends SJmoGetThroughRmiData {

	/**
	 * コンストラクタ
	 */
	public SJctrGetReportInfo() {
		// 一覧取得データクラス
		super(new REPORTgetReportHistory_IN());
	}
}
