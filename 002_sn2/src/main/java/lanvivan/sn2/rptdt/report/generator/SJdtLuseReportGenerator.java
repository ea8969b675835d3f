/*
 * Builds the rows of the LUSE member table and supplies the fixed names, flags and resource keys
 * the base table generator asks for. getTableDataList walks the LuseInfo records and, for each one
 * with two or more member LDEVs, emits one row per member. Each row combines LUSE-level values
 * (top LDEV, emulation, total size, member count) with the member's LdevInfo capacity and ECC
 * group. It adds that group's PdevInfo RAID level and drive data, and the member's SSID. The
 * CMDDEV flag comes from the top LDEV's attribute via getCmdDevAsDisplayStr.
 */
package lanvivan.sn2.rptdt.report.generator;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.rptdt.csv.SJdtCSVWrapperManager;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtLdevInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtLuseInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtPdevInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtSsidInfoCSVWrapper;

/**
 * Luse配下レポートのレポートを生成するクラス
 */
public class SJdtLuseReportGenerator extends SJdtTableReportGenerator {

	// レポート名
	private static final String REPORT_NAME = "Luse";
	// グラフやグラフフレームを出力するかを示す(このレポートはグラフを出力しないレポート)
	private static final boolean IS_GRAPHIC_REPORT = false;
	// HTMLソート機能を使うテーブルを含むか否かを定義(このレポートはHTMLテーブルでソート機能を使う)
	private static final boolean USE_TABLE_SORT = true;
	// コンテンツフレームフッターの使用(このレポートでは使用しない)
	private static final boolean USE_CONTENTS_FOOTER = false;

	// テーブルヘッダの内部キー配列
	private static final String[] HEADER_KEY_ARRAY = new String[] {
			// Top LDEV
			"topLdev",
			// Member LDEVs
			"memberLdevs",
			// Emulation
			"emulationType",
			// Total LDEV Capacity
			"totalLdevCapacity",
			// Individual LDEV Capacity
			"individualLdevCapacity",
			// #Of Member LDEVs
			"numberOfMemberLdevs",
			// PG
			"pg",
			// RAID Level
			"raidLevel",
			// Drive Type Code
			"driveTypeCode",
			// Drive Capacity
			"driveCapacity",
			// SSID
			"ssid",
			// CMDDEV
			"cmdDev" };

	// HTMLテーブル出力に使用する列数(ソートキー用の列を含む)
	private static final int COLUMN_LENGTH = getColumnLengthForKeySort(HEADER_KEY_ARRAY.length);

	// メニューのリンク名
	private static final String MENU_LINK_VIEW_KEY = "Common.menu.Luse";
	// リンクをクリックしたときのページ説明文
	private static final String EXPLANATION_KEY = "Common.explanation.Luse";
	// テーブルヘッダ文字用文字列リソースのキー
	private static final String TABLE_HEADER_BASE_KEY = "Luse.table.header";

	// レポートフレームHTMLファイル名
	private static final String REPORT_FRAMESET_HTML_FILE_NAME = "Luse.html";
	// レポートのメニューフレームセットHTMLファイル名
	private static final String MENU_FRAMESET_HTML_FILE_NAME = "menuFrameset_Luse.html";
	// レポートのメニューボディHTMLファイル名
	private static final String MENU_BODY_HTML_FILE_NAME = "menuBody_Luse.html";
	// レポートのコンテンツフレームセットHTMLファイル名
	private static final String CONTENTS_FRAMESET_HTML_FILE_NAME = "contentsFrameset_Luse.html";
	// レポートのコンテンツタイトルHTMLファイル名
	private static final String CONTENTS_TITLE_HTML_FILE_NAME = "contentsTitle_Luse.html";
	// レポートのコンテンツボディHTMLファイル名
	private static final String CONTENTS_BODY_HTML_FILE_NAME = "contentsBody_Luse.html";


	/**
	 * レポートの名前を返す<br>
	 * フレームファイルの名前を構成する
	 */
	@Override
	public String getReportName() {
		return REPORT_NAME;
	}

	/**
	 * グラフ表示レポートか否かを返す
	 */
	@Override
	public boolean isGraphicReport() {
		return IS_GRAPHIC_REPORT;
	}

	/**
	 * HTMLソート機能をもつテーブルを使用するか否かを返す
	 */
	@Override
	public boolean useTableSort() {
		return USE_TABLE_SORT;
	}

	/**
	 * コンテンツフレームフッターの使用有無を返す
	 */
	@Override
	public boolean useContentsFooter() {
		return USE_CONTENTS_FOOTER;
	}

	/**
	 * 各レポートのHTMLテーブルのヘッダを読み込むための内部キーの文字列配列を返す<br>
	 * 帳票やHTML上のデータの順番を決める設定
	 * 
	 * @return テーブルヘッダ内部キーの配列
	 */
	@Override
	public String[] getTableHeaderKeyArray() {
		// Unlike the Lun report there is no device-type switch, so every row has COLUMN_LENGTH
		// cells.
		return HEADER_KEY_ARRAY;
	}

	/**
	 * 各レポートのHTMLリンク名のキーを返す
	 * 
	 * @return Properties内のキー名
	 */
	@Override
	public String getMenuLinkViewKey() {
		return MENU_LINK_VIEW_KEY;
	}

	/**
	 * リンクをクリックしたときのコンテンツ表示フレームの説明文のキーを返す
	 * 
	 * @return Properties内のキー名
	 */
	@Override
	public String getExplanationKey() {
		return EXPLANATION_KEY;
	}

	/**
	 * 各レポートのHTMLテーブルのヘッダ用のプロパティキーを返す
	 * 
	 * @return テーブルヘッダのプロパティキー名
	 */
	@Override
	public String getTableHeaderBaseKey() {
		return TABLE_HEADER_BASE_KEY;
	}

	/**
	 * レポートのフレームセットHTMLのファイル名を返す
	 * 
	 * @return HTMLファイル名
	 */
	@Override
	public String getReportFramesetHtmlFileName() {
		return REPORT_FRAMESET_HTML_FILE_NAME;
	}

	/**
	 * レポートのメニューフレームHTMLのファイル名を返す
	 * 
	 * @return HTMLファイル名
	 */
	@Override
	public String getMenuFramesetHtmlFileName() {
		return MENU_FRAMESET_HTML_FILE_NAME;
	}

	/**
	 * レポートのメニューボディHTMLのファイル名を返す
	 * 
	 * @return HTMLファイル名
	 */
	@Override
	public String getMenuBodyHtmlFileName() {
		return MENU_BODY_HTML_FILE_NAME;
	}

	/**
	 * レポートのコンテンツフレームHTMLのファイル名を返す
	 * 
	 * @return HTMLファイル名
	 */
	@Override
	public String getContentsFramesetHtmlFileName() {
		return CONTENTS_FRAMESET_HTML_FILE_NAME;
	}

	/**
	 * レポートのコンテンツタイトルHTMLのファイル名を返す
	 * 
	 * @return HTMLファイル名
	 */
	@Override
	public String getContentsTitleHtmlFileName() {
		return CONTENTS_TITLE_HTML_FILE_NAME;
	}

	/**
	 * レポートのコンテンツボディHTMLのファイル名を返す
	 * 
	 * @return HTMLファイル名
	 */
	@Override
	public String getContentsBodyHtmlFileName() {
		return CONTENTS_BODY_HTML_FILE_NAME;
	}

	/**
	 * このレポートにHTMLソートのキーを持たせるかの可否を返す
	 * 
	 * @return ソートキーを持つか(true)、持たないか(false)の値
	 */
	@Override
	public boolean isEnableSortKey() {

		// Always true for this report, which is why COLUMN_LENGTH is sized through
		// getColumnLengthForKeySort rather than taken from the bare header count.
		return true;

	}

	/**
	 * テーブルデータ内容を読み込み取得するメソッド<br>
	 * HTML用、帳票用両方のテーブルデータの生成に使用する<br>
	 * 規定の列順にデータを詰めた配列をリストにして返す
	 * 
	 * @return 列データの配列リスト
	 */
	@Override
	public List<String[]> getTableDataList() {
		// CSVデータをもとにテーブルにセットするデータ内容を作成するリスト
		List<String[]> tableDataList = new ArrayList<String[]>();

		// CSVWrapperの内容を読み込む
		SJdtSsidInfoCSVWrapper ssidInfo = (SJdtSsidInfoCSVWrapper) SJdtCSVWrapperManager
				.getCsvWrapper("SsidInfo.csv");
		// Each wrapper is fetched by its CSV file name, and the cast relies on the manager
		// returning the matching wrapper class; a different type throws ClassCastException.
		SJdtLdevInfoCSVWrapper ldevInfo = (SJdtLdevInfoCSVWrapper) SJdtCSVWrapperManager
				.getCsvWrapper("LdevInfo.csv");
		SJdtPdevInfoCSVWrapper pdevInfo = (SJdtPdevInfoCSVWrapper) SJdtCSVWrapperManager
				.getCsvWrapper("PdevInfo.csv");
		SJdtLuseInfoCSVWrapper luseInfo = (SJdtLuseInfoCSVWrapper) SJdtCSVWrapperManager
				.getCsvWrapper("LuseInfo.csv");

		// LuseInfo drives the loop; LdevInfo, PdevInfo and SsidInfo are only consulted for lookups
		// keyed by values from each LUSE record.
		List<String[]> csvDataList = luseInfo.getCsvDataList();
		// リストからCSVのレコードデータを読み出し処理する
		for (String[] luseInfoRecord : csvDataList) {
			// The member count must be a decimal integer; an empty or non-numeric value throws
			// NumberFormatException and ends the whole table build.
			int numberOfLdevs = Integer.parseInt(luseInfo.getValue(luseInfoRecord, "Number of LDEVs"));
			// LUSE entries with a single LDEV yield no rows; a count of 3 yields three rows, for
			// member columns LDEV(0), LDEV(1) and LDEV(2).
			if (numberOfLdevs >= 2) {
				// メンバLDEVが2つ以上のLUSEのみ、メンバごとに1行を出力する
				for (int i = 0; i < numberOfLdevs; i++) {
					String[] oneRecord = new String[COLUMN_LENGTH];

					// *************************************************************
					// 行ごとにヘッダのキーに対応する列へ値をセットする
					// *************************************************************
					// [Top LDEV]
					// LUSE先頭の論理デバイス
					String topLdev = luseInfo.getValue(luseInfoRecord, "LDKC:CU:LDEV(0)");
					// Read on every iteration but identical for all rows of one LUSE record, so
					// the top LDEV repeats down its rows.
					oneRecord[headerMap.get(HEADER_KEY_ARRAY[0])] = topLdev.toUpperCase();

					// [Member LDEVs]
					// LUSEを構成する論理デバイス
					String memberLdevColumn = "LDKC:CU:LDEV(" + i + ")";
					// The column name is built from the loop index, so the count must not exceed
					// the member columns the CSV has; the i = 0 row reads the same column as the
					// top LDEV.
					String memberLdev = luseInfo.getValue(luseInfoRecord, memberLdevColumn);
					oneRecord[headerMap.get(HEADER_KEY_ARRAY[1])] = memberLdev.toUpperCase();

					// [Emulation]
					oneRecord[headerMap.get(HEADER_KEY_ARRAY[2])] = luseInfo.getValue(luseInfoRecord,
							"LDEV Emulation");

					// [Total LDEV Capacity]
					oneRecord[headerMap.get(HEADER_KEY_ARRAY[3])] = luseInfo.getValue(luseInfoRecord,
							"Volume Size(MB)");

					// [#Of Member LDEVs]
					oneRecord[headerMap.get(HEADER_KEY_ARRAY[5])] = luseInfo.getValue(luseInfoRecord,
							"Number of LDEVs");

					// ここからLDEV側の情報取得
					String eccGroup = "";
					String ldevAttribute = "";
					// Looked up with the raw member value, before the uppercasing used only for
					// display.
					String[] ldevInfoeRecord = ldevInfo.getKeyRecord(memberLdev);
					// [Individual LDEV Capacity]
					oneRecord[headerMap.get(HEADER_KEY_ARRAY[4])] = ldevInfo.getValue(ldevInfoeRecord,
							"Volume Size(MB)");

					// [PG]
					eccGroup = ldevInfo.getValue(ldevInfoeRecord, "ECC Group");
					// Read from the top LDEV rather than the member, so every row of one LUSE
					// carries the same CMDDEV value.
					ldevAttribute = ldevInfo.getKeyRecordColumnValue(topLdev, "LDEV Attribute");
					// The ECC group read from the member's LDEV record is the key for the PdevInfo
					// match below; only the first PDEV record of that group supplies RAID level
					// and drive data.
					oneRecord[headerMap.get(HEADER_KEY_ARRAY[6])] = eccGroup;

					// ここからPDEV側の情報取得(RAIDレベルとドライブ種類と容量)
					// PDEV一覧からECC Groupで情報を取得
					String[] pdevInfoRecord = pdevInfo.getMatchedOneRecord(eccGroup,
							"ECC Group");

					// [RAID Level]
					oneRecord[headerMap.get(HEADER_KEY_ARRAY[7])] = pdevInfo.getValue(pdevInfoRecord,
							"RAID Level");
					// [Drive Type Code]
					oneRecord[headerMap.get(HEADER_KEY_ARRAY[8])] = pdevInfo.getValue(pdevInfoRecord,
							"Device Type-Code");
					// [Drive Capacity]
					oneRecord[headerMap.get(HEADER_KEY_ARRAY[9])] = pdevInfo.getValue(pdevInfoRecord,
							"Device Capacity");

					// [SSID] SSID取得
					String ssid = ssidInfo.getSsid(memberLdev);
					// The SSID is resolved per member LDEV, so rows of one LUSE can show different
					// SSIDs.
					oneRecord[headerMap.get(HEADER_KEY_ARRAY[10])] = ssid.toUpperCase();

					// [CMDDEV]
					// 先頭LDEVのAttributeから表示値を決める
					String cmdDev = getCmdDevAsDisplayStr(ldevAttribute);
					// The Y or N value reflects the top LDEV's attribute read earlier, not this
					// member's.
					oneRecord[headerMap.get(HEADER_KEY_ARRAY[11])] = cmdDev;

					tableDataList.add(oneRecord);
				}
			}

		}
		// Rows stay in LuseInfo order, with members in index order; unlike the Lun report no sort
		// is applied here.
		return tableDataList;
	}

	/**
	 * Luse配下一覧のCMDDEVの値を返す<br>
	 * AttributeがCMDDEVまたはCMDDEV*の時にはY、それ以外はN
	 * 
	 * @param ldevAttribute LdevWrapperから拾ってきたAttribute列の値
	 * @return ValueのY,Nどちらか
	 */
	private String getCmdDevAsDisplayStr(final String ldevAttribute) {
		String result = null;
		// Only an exact, case-sensitive match on either literal gives Y; null or any other
		// attribute gives N, since equals is called on the literal.
		if ("CMDDEV".equals(ldevAttribute) || "CMDDEV*".equals(ldevAttribute)) {
			result = "Y";
		} else {
			// テーブルへの表示値をNとする
			result = "N";
		}
		return result;
	}
}
