package lanvivan.sn2.rptdt.exception;

/**
 * レポート出力処理の例外クラスです。<br/>
 * 失敗したレポート（フレームセットHTMLファイル名）と、そのステータスコード、
 * および処理全体のステータスコードを保持します。
 */
public class SJdtRPTDTException extends Exception {

	private static final long serialVersionUID = 6317021640587421179L;

	/** 処理全体のステータスコード（共通ページ等、レポートに依存しない失敗） */
	private String allStatus = null;

	/** 失敗したレポートのフレームセットHTMLファイル名 */
	private String reportName = null;

	/** 失敗したレポートのステータスコード */
	private String reportStatus = null;

	/**
	 * Carries no cause and no status; a caller reading it gets null from all three getters.
	 */
	public SJdtRPTDTException() {
		super();
	}

	public SJdtRPTDTException(Throwable cause) {
		super(cause);
	}

	/**
	 * @param cause 原因
	 * @param allStatus 処理全体のステータスコード（null可）
	 * @param reportName レポートのフレームセットHTMLファイル名
	 * @param reportStatus レポートのステータスコード
	 */
	public SJdtRPTDTException(Throwable cause, String allStatus, String reportName, String reportStatus) {
		// Any of the three strings may be null. SJdtReportGeneratorManager.execute falls back to
		// the generator's frameset file name when reportName is null.
		super(cause);
		this.allStatus = allStatus;
		this.reportName = reportName;
		this.reportStatus = reportStatus;
	}

	/**
	 * レポートのステータスを設定します。
	 * @param reportName レポートのフレームセットHTMLファイル名
	 * @param reportStatus ステータスコード
	 */
	public void setReportStatus(String reportName, String reportStatus) {
		// Name and status are replaced together, so the last call wins for both.
		this.reportName = reportName;
		this.reportStatus = reportStatus;
	}

	/**
	 * 処理全体のステータスを設定します。
	 * @param allStatus ステータスコード
	 */
	public void setAllStatus(String allStatus) {
		this.allStatus = allStatus;
	}

	public String getAllStatus() {
		return allStatus;
	}

	public String getReportName() {
		return reportName;
	}

	public String getReportStatus() {
		return reportStatus;
	}
}
