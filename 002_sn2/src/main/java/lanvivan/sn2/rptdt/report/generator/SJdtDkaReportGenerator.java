/*
 * Builds the row data for a DKA table report, or a DKB table report on HM devices, from CSV data
 * wrappers, and supplies the superclass with the report name, display flags, message keys and HTML
 * file names through constant getters. getTableDataList fetches five wrappers from the shared
 * manager by file name. It adds an External row when ELunInfo has records, then an External(FICON
 * DM) row on non-HM devices when MfDMInfo has records, then one row per DkaStatus record in CSV
 * order. Every row holds a parity-group count, LDEV totals, unallocated LDEVs and their
 * capacities, all derived through the LdevInfo wrapper. SJdtRPTDTDevice.isHmdev() decides both
 * which header key list applies and how wide each row array is.
 */
package lanvivan.sn2.rptdt.report.generator;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.rptdt.csv.SJdtCSVWrapperManager;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtDkaStatusCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtELunInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtLdevInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtMfDMInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtPdevInfoCSVWrapper;
import lanvivan.sn2.rptdt.util.SJdtRPTDTDevice;

/**
 * Behaviour comes entirely from these overrides; the only computed output is the list of String
 * rows built in getTableDataList.
 */
public class SJdtDkaReportGenerator extends SJdtTableReportGenerator {

	// レポート種別名
	private static final String REPORT_NAME = "Dka";

	// グラフィックレポートとするか？
	private static final boolean IS_GRAPHIC_REPORT = false;

	// テーブルソートを利用する
	private static final boolean USE_TABLE_SORT = true;

	// コンテンツフッタを利用しない
	private static final boolean USE_CONTENTS_FOOTER = false;

	// テーブルヘッダキー配列（表示順）
	private static final String[] HEADER_KEY_ARRAY = {
		"dka",
		"module",
		"numberOfPgs",
		"numberOfLdevsTotal",
		"numberOfLdevsUnallocated",
		"totalLdevCapacity",
		"unallocatedLdevCapacity"
	};

	// テーブルヘッダキー配列（表示順、HM用）
	private static final String[] HM_HEADER_KEY_ARRAY = {
		"dkb",
		"numberOfPgs",
		"numberOfLdevsTotal",
		"numberOfLdevsUnallocated",
		"totalLdevCapacity",
		"unallocatedLdevCapacity"
	};

	// 画面遷移メニューから本レポートへのリンクメッセージキー
	private static final String MENU_LINK_VIEW_KEY = "Common.menu.Dka";

	// 説明文キー
	private static final String EXPLANATION_KEY = "Common.explanation.Dka";

	// テーブルヘッダメッセ−ジキーベース
	private static final String TABLE_HEADER_BASE_KEY = "Dka.table.header";

	// レポートフレームセットHTMLファイル名
	private static final String REPORT_FRAMESET_HTML_FILE_NAME = "Dka.html";

	// レポートフレームセットメニューHTMLファイル名
	private static final String MENU_FRAMESET_HTML_FILE_NAME = "menuFrameset_Dka.html";

	// レポートフレームセットメニューボディHTMLファイル名
	private static final String MENU_BODY_HTML_FILE_NAME = "menuBody_Dka.html";

	// レポートフレームセットコンテンツHTMLファイル名
	private static final String CONTENTS_FRAMESET_HTML_FILE_NAME = "contentsFrameset_Dka.html";

	// レポートフレームセットコンテンツタイトルHTMLファイル名
	private static final String CONTENTS_TITLE_HTML_FILE_NAME = "contentsTitle_Dka.html";

	// レポートフレームセットコンテンツボディHTMLファイル名
	private static final String CONTENTS_BODY_HTML_FILE_NAME = "contentsBody_Dka.html";

	@Override
	public String getReportName() {
		return REPORT_NAME;
	}

	@Override
	public boolean isGraphicReport() {
		return IS_GRAPHIC_REPORT;
	}

	@Override
	public boolean useTableSort() {
		return USE_TABLE_SORT;
	}

	@Override
	public boolean useContentsFooter() {
		return USE_CONTENTS_FOOTER;
	}

	/**
	 * The key list chosen here must match the row width used in getTableDataList, which makes the
	 * same isHmdev() check, so the HM layout has 6 columns (dkb first, no module) and the other
	 * layout has 7.
	 */
	@Override
	public String[] getTableHeaderKeyArray() {
		if (SJdtRPTDTDevice.isHmdev()) {
			return HM_HEADER_KEY_ARRAY;
		}
		return HEADER_KEY_ARRAY;
	}

	@Override
	public String getMenuLinkViewKey() {
		return MENU_LINK_VIEW_KEY;
	}

	@Override
	public String getExplanationKey() {
		return EXPLANATION_KEY;
	}

	@Override
	public String getTableHeaderBaseKey() {
		return TABLE_HEADER_BASE_KEY;
	}

	@Override
	public String getReportFramesetHtmlFileName() {
		return REPORT_FRAMESET_HTML_FILE_NAME;
	}

	@Override
	public String getMenuFramesetHtmlFileName() {
		return MENU_FRAMESET_HTML_FILE_NAME;
	}

	@Override
	public String getMenuBodyHtmlFileName() {
		return MENU_BODY_HTML_FILE_NAME;
	}

	@Override
	public String getContentsFramesetHtmlFileName() {
		return CONTENTS_FRAMESET_HTML_FILE_NAME;
	}

	@Override
	public String getContentsTitleHtmlFileName() {
		return CONTENTS_TITLE_HTML_FILE_NAME;
	}

	@Override
	public String getContentsBodyHtmlFileName() {
		return CONTENTS_BODY_HTML_FILE_NAME;
	}

	@Override
	public List<String[]> getTableDataList() {

		// Row order in this list is the display order before any table sort: External, then
		// External(FICON DM), then the DkaStatus rows.
		List<String[]> tableDataList = new ArrayList<String[]>();

		// 関連するCSVラッパーを取得
		SJdtLdevInfoCSVWrapper ldevInfo = (SJdtLdevInfoCSVWrapper)SJdtCSVWrapperManager.getCsvWrapper("LdevInfo.csv");
		// Each wrapper is looked up by CSV file name and cast to its concrete type, so a manager
		// entry of another type would fail here with a ClassCastException.
		SJdtPdevInfoCSVWrapper pdevInfo = (SJdtPdevInfoCSVWrapper)SJdtCSVWrapperManager.getCsvWrapper("PdevInfo.csv");
		SJdtDkaStatusCSVWrapper dkaStatus = (SJdtDkaStatusCSVWrapper)SJdtCSVWrapperManager.getCsvWrapper("DkaStatus.csv");
		SJdtELunInfoCSVWrapper eLunInfo = (SJdtELunInfoCSVWrapper)SJdtCSVWrapperManager.getCsvWrapper("ELunInfo.csv");
		SJdtMfDMInfoCSVWrapper mfDMInfo = (SJdtMfDMInfoCSVWrapper)SJdtCSVWrapperManager.getCsvWrapper("MfDMInfo.csv");


		// External(FICON DM以外)

		// ELun情報が存在する場合のみ、表示（情報がない場合は、処理しない）
		if(eLunInfo.getCsvDataListSize() > 0) {

			// The array is sized from the active key list, and every cell is then filled by the
			// column index headerMap returns for a key, so each key used below must exist in that
			// list.
			String[] oneRecord;
			// HM rows have no module column, so only the dkb cell is labelled; the other layout
			// marks module as "-".
			if (SJdtRPTDTDevice.isHmdev()) {
				oneRecord = new String[HM_HEADER_KEY_ARRAY.length];	// テーブルデータ
				oneRecord[headerMap.get("dkb")] = "External";
			} else {
				oneRecord = new String[HEADER_KEY_ARRAY.length];	// テーブルデータ
				oneRecord[headerMap.get("module")] = "-";
				oneRecord[headerMap.get("dka")] = "External";
			}

			// ・Pg(ECG)数 = ELunInfo.csv の ECC Group を集計
			List<String> eccGroupList = eLunInfo.getAllRecordColumnValueSet("ECC Group");
			// The parity-group count is the number of entries the wrapper returns for the ECC
			// Group column.
			oneRecord[headerMap.get("numberOfPgs")] = String.valueOf(eccGroupList.size());

			// ・Ldev(E)数(全数) = LdevInfo.csv の ECC Group が"E"のレコード（数）  # ECC Group が"E"で始まるレコード
			List<String[]> ldevInfoRecordList = ldevInfo.getPrefixMatchedAllRecord("E","ECC Group");
			// The records selected here with prefix "E" also drive the capacity and unallocated
			// figures below, so all four numbers describe the same LDEV set.
			oneRecord[headerMap.get("numberOfLdevsTotal")] = String.valueOf(ldevInfoRecordList.size());
			// ・容量(Mb) = LdevInfo.csv の ECC Group プレフィクスが"E"のもの の Volume Size(MB) 項目の合計
			String totalLdevCapacity = ldevInfo.getSumSize(ldevInfoRecordList, "Volume Size(MB)");
			// The sum is stored as the String the wrapper returns, without further formatting.
			oneRecord[headerMap.get("totalLdevCapacity")] = totalLdevCapacity;
			// ・Ldev(E)数(未使用) =  Pdev(E)数(全数) - データ格納Ldev(E)数 # Pdev(E)数(全数) はLdev(E)数(全数)と同じと思ってよい
			List<String[]> ldevInfoUnallocatedRecordList = ldevInfo.getUnallocatedRecordList(ldevInfoRecordList);
			// Unallocated LDEVs are a subset taken from the same record list, so this count cannot
			// exceed numberOfLdevsTotal.
			oneRecord[headerMap.get("numberOfLdevsUnallocated")] = String.valueOf(ldevInfoUnallocatedRecordList.size());
			// ・未使用容量(Mb) = 未使用Ldev(E)数の容量(Mb)の合計値
			String unallocatedLdevCapacity = ldevInfo.getSumSize(ldevInfoUnallocatedRecordList, "Volume Size(MB)");
			oneRecord[headerMap.get("unallocatedLdevCapacity")] = unallocatedLdevCapacity;

			// At most one External row is added; when ELunInfo is empty no row appears, rather
			// than a row of zeros.
			tableDataList.add(oneRecord);

		}


		// External(FICON DM)(HMでは処理しない)

		if(!SJdtRPTDTDevice.isHmdev() && mfDMInfo.getCsvDataListSize() > 0) {

			// This branch runs only outside HM mode, so the 7-column key list always applies here.
			String[] oneRecord = new String[HEADER_KEY_ARRAY.length];	// テーブルデータ

			oneRecord[headerMap.get("dka")] = "External(FICON DM)";
			oneRecord[headerMap.get("module")] = "-";

			//　・Pg(ECG)数   = MfDMInfo.csv の Migration Volume Group を集計
			List<String> mVolGroupList = mfDMInfo.getAllRecordColumnValueSet("Migration Volume Group");
			// For FICON DM the parity-group count comes from MfDMInfo's Migration Volume Group
			// column instead of ELunInfo.
			oneRecord[headerMap.get("numberOfPgs")] = String.valueOf(mVolGroupList.size());

			// ・Ldev(M)数(全数) = LdevInfo.csv の ECC Groupが"M"のレコード（数）  # ECC Group が"M"で始まるレコード
			List<String[]> ldevInfoRecordList = ldevInfo.getPrefixMatchedAllRecord("M","ECC Group");
			oneRecord[headerMap.get("numberOfLdevsTotal")] = String.valueOf(ldevInfoRecordList.size());
			// ・容量(Mb) = LdevInfo.csv の ECC Group プレフィクスが"M"のもの の Volume Size(MB) 項目の合計
			String totalLdevCapacity = ldevInfo.getSumSize(ldevInfoRecordList, "Volume Size(MB)");
			oneRecord[headerMap.get("totalLdevCapacity")] = totalLdevCapacity;
			// ・Ldev(M)数(未使用) =  Ldev(M)数(全数) - データ格納Ldev(M)数
			List<String[]> ldevInfoUnallocatedRecordList = ldevInfo.getUnallocatedRecordList(ldevInfoRecordList);
			oneRecord[headerMap.get("numberOfLdevsUnallocated")] = String.valueOf(ldevInfoUnallocatedRecordList.size());
			// ・未使用容量(Mb) = 未使用Ldev(M)数の容量(Mb)の合計値
			String unallocatedLdevCapacity = ldevInfo.getSumSize(ldevInfoUnallocatedRecordList, "Volume Size(MB)");
			oneRecord[headerMap.get("unallocatedLdevCapacity")] = unallocatedLdevCapacity;

			tableDataList.add(oneRecord);

		}

		// 通常のDKA

		String[] oneRecord = null;

		// Every DkaStatus record yields exactly one row, even when it matches no PdevInfo or
		// LdevInfo data; such a row shows counts of 0.
		List<String[]> csvDataList = dkaStatus.getCsvDataList();
		String dkaLocation = null;

		// oneRecord and dkaLocation are declared outside the loop, but both are reassigned at the
		// start of each pass, so no value carries over from one record to the next.
		for(String[] dkaStatusRecord: csvDataList) {

			// The location column read depends on the device type: "DKB Location" on HM devices
			// and "DKA Location" otherwise, and that value is then used to filter PdevInfo.
			if (SJdtRPTDTDevice.isHmdev()) {
				oneRecord = new String[HM_HEADER_KEY_ARRAY.length];	// テーブルデータ
				// ・DKB = DkaStatus.csv の DKB Locationの値
				dkaLocation = dkaStatus.getValue(dkaStatusRecord, "DKB Location");
				oneRecord[headerMap.get("dkb")] = dkaLocation;
			} else {
				oneRecord = new String[HEADER_KEY_ARRAY.length];	// テーブルデータ
				oneRecord[headerMap.get("module")] = dkaStatus.getValue(dkaStatusRecord, "Module#");
				// ・DKA = DkaStatus.csv の DKA Locationの値
				dkaLocation = dkaStatus.getValue(dkaStatusRecord, "DKA Location");
				oneRecord[headerMap.get("dka")] = dkaLocation;
			}

			// ・Pg(ECG)数 = PdevInfo.csv の DKA/DKB Locationが DkaStatus.csv の DKA/DKB Locationと同じレコードの ECC Group の数
			List<String> eccGroupList = pdevInfo.getEccGroupValueSet(dkaLocation);
			// The ECC Group values for this location link PdevInfo to LdevInfo, because the LDEV
			// lookup below matches against this list.
			oneRecord[headerMap.get("numberOfPgs")] = String.valueOf(eccGroupList.size());

			// ・Ldev数(全数) = LdevInfo.csv の ECC Group が上記 ECC Group のいずれかと一致するレコード（数）
			List<String[]> ldevInfoRecordList = ldevInfo.getMachedAllRecordSet(eccGroupList);
			// An empty ECC Group list here leads to a total of 0 and to sums taken over no
			// records.
			oneRecord[headerMap.get("numberOfLdevsTotal")] = String.valueOf(ldevInfoRecordList.size());
			// ・容量(Mb) = 上記レコードの Volume Size(MB) 項目の合計
			String totalLdevCapacity = ldevInfo.getSumSize(ldevInfoRecordList, "Volume Size(MB)");
			oneRecord[headerMap.get("totalLdevCapacity")] = totalLdevCapacity;
			// ・Ldev数(未使用) = Ldev数（全数）−　データ格納LDEV数
			List<String[]> ldevInfoUnallocatedRecordList = ldevInfo.getUnallocatedRecordList(ldevInfoRecordList);
			// The unallocated subset is taken from this location's records only, so counts stay
			// per DKA/DKB.
			oneRecord[headerMap.get("numberOfLdevsUnallocated")] = String.valueOf(ldevInfoUnallocatedRecordList.size());
			// ・未使用容量(Mb) = 未使用Ldev数の容量(Mb)の合計値
			String unallocatedLdevCapacity = ldevInfo.getSumSize(ldevInfoUnallocatedRecordList, "Volume Size(MB)");
			oneRecord[headerMap.get("unallocatedLdevCapacity")] = unallocatedLdevCapacity;

			// Each row is added only after all of its cells are set.
			tableDataList.add(oneRecord);

		}

		// The list is empty when ELunInfo, MfDMInfo (or HM mode) and DkaStatus supply no records.
		return tableDataList;
	}

}
