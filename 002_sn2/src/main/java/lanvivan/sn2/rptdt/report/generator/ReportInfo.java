/*
 * Snapshots the menu-related traits of one report so menus and shared pages can be built without
 * keeping the generator: its name, link text, frameset file name, and its graphic, table-sort and
 * footer flags. An instance is built from a generator through the two-argument constructor or
 * filled field by field through the setters.
 */
package lanvivan.sn2.rptdt.report.generator;

/**
 * 出力するレポート1つ分の部品情報です。<br/>
 * 各レポートのメニュー（menuBody）にリンクを並べるために使い、
 * 共通ページでは、テーブルソート・コンテンツフッタを使うレポートの有無の判定に使います。
 */
public class ReportInfo {

	/** レポート名 */
	private String reportName = null;

	/** メニューに表示するリンク文字列 */
	private String menuLinkViewStr = null;

	/** レポートのフレームセットHTMLファイル名（リンク先） */
	private String reportFramesetHtmlFileName = null;

	/** グラフィックレポートかどうか */
	private boolean graphicReport = false;

	/** テーブルソートを利用するかどうか */
	private boolean useTableSort = false;

	/** コンテンツフッタを利用するかどうか */
	private boolean useContentsFooter = false;

	/**
	 * Leaves the strings null and the flags false until the setters fill them.
	 */
	public ReportInfo() {
	}

	/**
	 * レポート生成クラスから部品情報を作成します。
	 * @param generator レポート生成クラス
	 * @param menuLinkViewStr メニューに表示するリンク文字列
	 */
	public ReportInfo(SJdtReportGeneratorBase generator, String menuLinkViewStr) {
		// Values are read from the generator once, here, so later changes to the generator are not
		// seen. A null generator fails on this first call.
		this.reportName = generator.getReportName();
		this.menuLinkViewStr = menuLinkViewStr;
		this.reportFramesetHtmlFileName = generator.getReportFramesetHtmlFileName();
		this.graphicReport = generator.isGraphicReport();
		this.useTableSort = generator.useTableSort();
		this.useContentsFooter = generator.useContentsFooter();
	}

	public String getReportName() {
		return reportName;
	}

	public void setReportName(String reportName) {
		this.reportName = reportName;
	}

	public String getMenuLinkViewStr() {
		return menuLinkViewStr;
	}

	public void setMenuLinkViewStr(String menuLinkViewStr) {
		this.menuLinkViewStr = menuLinkViewStr;
	}

	public String getReportFramesetHtmlFileName() {
		return reportFramesetHtmlFileName;
	}

	public void setReportFramesetHtmlFileName(String reportFramesetHtmlFileName) {
		this.reportFramesetHtmlFileName = reportFramesetHtmlFileName;
	}

	public boolean getGraphicReport() {
		return graphicReport;
	}

	public void setGraphicReport(boolean graphicReport) {
		this.graphicReport = graphicReport;
	}

	public boolean getUseTableSort() {
		return useTableSort;
	}

	public void setUseTableSort(boolean useTableSort) {
		this.useTableSort = useTableSort;
	}

	public boolean getUseContentsFooter() {
		return useContentsFooter;
	}

	public void setUseContentsFooter(boolean useContentsFooter) {
		this.useContentsFooter = useContentsFooter;
	}
}
