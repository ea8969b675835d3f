/*
 * Turns a subclass's header keys and row arrays into the contents body page. generateContentsBody
 * collects the main table and optionally a run of extra tables, and parses each header definition
 * from guidance. It then hands HTML-escaped cells plus the table-sort flag to a Velocity template.
 * headerMap is shared state that subclasses read while building rows, so it is rebuilt for each
 * table's keys before that table's data is requested and restored to the main keys afterwards.
 */
package lanvivan.sn2.rptdt.report.generator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.velocity.VelocityContext;

import lanvivan.sn2.rptdt.exception.SJdtRPTDTException;
import lanvivan.sn2.rptdt.report.SJdtReportGeneratorManager;
import lanvivan.sn2.rptdt.util.SJdtRPTDTDevice;

/**
 * 表形式レポートの基底クラスです。<br/>
 * 子クラスはテーブルヘッダーのキー配列と、1行ずつの値の配列を返します。
 * 1行の配列は {@link #getColumnLengthForKeySort(int)} の長さを持ち、
 * 前半（0からヘッダー数-1）が表示値、後半が各列のソートキーです。
 * 値の位置は {@link #headerMap}（ヘッダーキー→列番号）で決めます。<br/>
 * ヘッダーの定義はガイダンス「テーブルヘッダーのベースキー + "." + ヘッダーキー」の値で、
 * 「表示名,ソート種別(charSort/numSort),配置(left/right/center)」の形式です。
 * 値はHTMLエスケープしてテンプレートに渡します。
 */
public abstract class SJdtTableReportGenerator extends SJdtReportGeneratorBase {

	/** 表形式のコンテンツボディのテンプレート */
	protected static final String CONTENTS_BODY_TABLE_VM_FILE_PATH = "/lanvivan/sn2/rptdt/template/common/vm/contentsBody_Table.vm";

	/** ソート種別：文字列 */
	protected static final String CHAR_SORT = "charSort";

	/** ソート種別：数値 */
	protected static final String NUM_SORT = "numSort";

	/** 配置の既定値 */
	private static final String DEFAULT_ALIGN = "left";

	/** ヘッダー定義の区切り文字 */
	private static final String HEADER_SEPARATOR = ",";

	/** ヘッダーキー→列番号 */
	protected Map<String, Integer> headerMap = new HashMap<String, Integer>();

	/**
	 * 1行の配列の長さを返します（表示値とソートキーの分）。
	 * @param headerLength ヘッダーの数
	 * @return 1行の配列の長さ
	 */
	protected static int getColumnLengthForKeySort(int headerLength) {
		// Each header gets a display slot and a sort-key slot; 17 headers give 34, with the sort
		// key for column i at i + 17.
		return headerLength * 2;
	}

	/**
	 * コンストラクタ。ヘッダーキー→列番号を作成します。
	 */
	public SJdtTableReportGenerator() {
		super();
		// getTableHeaderKeyArray runs here before subclass instance fields are set, so overrides
		// must return static data. A null result leaves headerMap empty.
		setHeaderMap(getTableHeaderKeyArray());
	}

	/**
	 * ヘッダーキー→列番号を作り直します。
	 * @param headerKeyArray ヘッダーキー配列
	 */
	protected void setHeaderMap(String[] headerKeyArray) {
		headerMap = new HashMap<String, Integer>();
		if (headerKeyArray == null) {
			return;
		}
		for (int i = 0; i < headerKeyArray.length; i++) {
			// A duplicated key keeps the index of its last occurrence.
			headerMap.put(headerKeyArray[i], i);
		}
	}

	/**
	 * テーブルヘッダーのキー配列を返します。
	 * @return キー配列
	 */
	public abstract String[] getTableHeaderKeyArray();

	/**
	 * テーブルヘッダーのガイダンスのベースキーを返します。
	 * @return ベースキー
	 */
	public abstract String getTableHeaderBaseKey();

	/**
	 * 表のデータ（1行ずつの配列のリスト）を返します。
	 * @return 表のデータ
	 */
	public abstract List<String[]> getTableDataList();

	/**
	 * ソートキーを使うかどうかを返します。
	 * @return true:ソートキー（配列の後半）を使う
	 */
	public boolean isEnableSortKey() {
		// When false, makeTable ignores the second half of each row and sorts on the displayed
		// value.
		return false;
	}

	/**
	 * 追加の表（複数テーブル）を出力するかどうかを返します。
	 * @return true:出力する
	 */
	public boolean isMultiTable() {
		return false;
	}

	/**
	 * 追加の表の数を返します。
	 * @return 表の数
	 */
	public int numberOfTables() {
		return 0;
	}

	/**
	 * 追加の表のヘッダーキーを返します。
	 * @param cnt 表の番号
	 * @return 表の番号→ヘッダーキーのリスト
	 */
	public HashMap<Integer, List<String>> getTableHeaderKeyArrayMulti(int cnt) {
		return new HashMap<Integer, List<String>>();
	}

	/**
	 * 追加の表のデータを返します。
	 * @param cnt 表の番号
	 * @param tableHeader 表のヘッダーキー
	 * @return 表の番号→表のデータ
	 */
	public HashMap<Integer, List<String[]>> getTableDataListMulti(int cnt, String[] tableHeader) {
		return new HashMap<Integer, List<String[]>>();
	}

	/**
	 * HM機種の追加の表のヘッダー定義（「表示名,ソート種別,配置」の配列）を返します。
	 * nullの場合はガイダンスから取得します。
	 * @param cnt 表の番号
	 * @return ヘッダー定義
	 */
	public String[] setHduInfo1(int cnt) {
		return null;
	}

	/**
	 * 表形式のコンテンツボディを生成します。
	 */
	@Override
	public void generateContentsBody() throws SJdtRPTDTException {

		List<Map<String, Object>> tableList = new ArrayList<Map<String, Object>>();

		// 主の表
		String[] headerKeyArray = getTableHeaderKeyArray();
		// Rebuilt before getTableDataList because subclasses place values through headerMap.
		setHeaderMap(headerKeyArray);
		List<String[]> tableDataList = getTableDataList();
		tableList.add(makeTable(getHeaderDefinitions(headerKeyArray), tableDataList));

		// 追加の表
		if (isMultiTable()) {
			int tableCount = numberOfTables();
			for (int cnt = 0; cnt < tableCount; cnt++) {
				// Each extra-table getter returns a map keyed by table number, and only entry cnt
				// is read. A missing key list skips that table entirely.
				List<String> keyList = getTableHeaderKeyArrayMulti(cnt).get(cnt);
				if (keyList == null) {
					continue;
				}
				String[] keyArray = keyList.toArray(new String[0]);
				// Switched before getTableDataListMulti so a subclass filling this table gets this
				// table's key positions.
				setHeaderMap(keyArray);

				String[] headerDefinitions = null;
				// Only on an HM device may the subclass supply header definitions directly; a null
				// answer falls back to guidance lookups.
				if (SJdtRPTDTDevice.isHmdev()) {
					headerDefinitions = setHduInfo1(cnt);
				}
				if (headerDefinitions == null) {
					headerDefinitions = getHeaderDefinitions(keyArray);
				}

				List<String[]> multiDataList = getTableDataListMulti(cnt, keyArray).get(cnt);
				if (multiDataList == null) {
					multiDataList = new ArrayList<String[]>();
				}
				tableList.add(makeTable(headerDefinitions, multiDataList));
			}
			// 主の表のヘッダーに戻す
			setHeaderMap(headerKeyArray);
		}

		VelocityContext context = SJdtReportGeneratorManager.getVelocityContext();
		context.put("tableList", tableList);
		context.put("useTableSort", useTableSort());
		context.put("noData", SJdtReportGeneratorManager.getGuidanceValue("Common.table.noData"));

		// The file lands in OUTPUT_HTML_DIR under the subclass's file name, for example
		// contentsBody_Arraygroup.html.
		String generateFilePath = OUTPUT_HTML_DIR + getContentsBodyHtmlFileName();
		SJdtReportGeneratorManager.generateFile(context, CONTENTS_BODY_TABLE_VM_FILE_PATH, generateFilePath);
	}

	/**
	 * ヘッダーキーごとのヘッダー定義をガイダンスから取得します。
	 * @param headerKeyArray ヘッダーキー配列
	 * @return ヘッダー定義の配列
	 */
	private String[] getHeaderDefinitions(String[] headerKeyArray) {
		String[] definitions = new String[headerKeyArray.length];
		for (int i = 0; i < headerKeyArray.length; i++) {
			// Keys are the base key, a dot and the header key, as in Arraygroup.table.header.pg.
			definitions[i] = SJdtReportGeneratorManager.getGuidanceValue(getTableHeaderBaseKey() + "." + headerKeyArray[i]);
		}
		return definitions;
	}

	/**
	 * テンプレートに渡す表（ヘッダーと行）を作成します。
	 * @param headerDefinitions ヘッダー定義の配列
	 * @param dataList 行データ
	 * @return 表
	 */
	private Map<String, Object> makeTable(String[] headerDefinitions, List<String[]> dataList) {

		// The header count, not the record length, fixes the column count. Short records pad with
		// empty strings, and elements past the count are read only as sort keys.
		int columnCount = headerDefinitions.length;

		List<Map<String, String>> headerList = new ArrayList<Map<String, String>>();
		for (String definition : headerDefinitions) {
			headerList.add(parseHeaderDefinition(definition));
		}

		List<List<Map<String, String>>> rowList = new ArrayList<List<Map<String, String>>>();
		for (String[] record : dataList) {
			List<Map<String, String>> row = new ArrayList<Map<String, String>>();
			for (int i = 0; i < columnCount; i++) {
				String value = (i < record.length && record[i] != null) ? record[i] : "";
				String sortKey = value;
				// ソートキー（配列の後半）が設定されていればそれを使う
				if (isEnableSortKey() && columnCount + i < record.length && record[columnCount + i] != null) {
					// With 17 columns, column 8 takes its sort key from index 25, and only when
					// that slot exists and is non-null.
					sortKey = record[columnCount + i];
				}
				Map<String, String> cell = new HashMap<String, String>();
				// Value and sort key are escaped; align is copied as parsed from the header.
				cell.put("value", StringEscapeUtils.escapeHtml(value));
				cell.put("sortKey", StringEscapeUtils.escapeHtml(sortKey));
				cell.put("align", headerList.get(i).get("align"));
				row.add(cell);
			}
			rowList.add(row);
		}

		// Insertion order keeps headerList before rowList for the template.
		Map<String, Object> table = new LinkedHashMap<String, Object>();
		table.put("headerList", headerList);
		table.put("rowList", rowList);
		return table;
	}

	/**
	 * 「表示名,ソート種別,配置」を分解します。表示名にカンマを含む場合は後ろの2つを種別・配置とします。
	 * @param definition ヘッダー定義
	 * @return label, sortType, align のマップ
	 */
	private Map<String, String> parseHeaderDefinition(String definition) {
		Map<String, String> header = new HashMap<String, String>();
		String label = definition == null ? "" : definition;
		String sortType = CHAR_SORT;
		String align = DEFAULT_ALIGN;
		// The -1 limit keeps trailing empty parts, so Name,, still yields three parts, with an
		// empty sort type and align.
		String[] parts = label.split(HEADER_SEPARATOR, -1);
		if (parts.length >= 3) {
			align = parts[parts.length - 1].trim();
			sortType = parts[parts.length - 2].trim();
			// Working from the end lets labels hold commas. Size, GB,numSort,right (22 chars)
			// splits into four parts: align right, sort type numSort, and 22 - 5 - 7 - 2 = 8
			// characters leave the label Size, GB. With fewer than three parts, the whole text
			// stays the label with charSort and left.
			label = label.substring(0, label.length() - parts[parts.length - 1].length() - parts[parts.length - 2].length() - 2);
		}
		header.put("label", StringEscapeUtils.escapeHtml(label));
		header.put("sortType", sortType);
		header.put("align", align);
		return header;
	}
}
