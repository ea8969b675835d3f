/*
 * Builds the Arraygroup table with one row per ECC Group. Internal groups (spare drives excluded)
 * come from PdevInfo.csv and external ones from ELunInfo.csv, and LDEV counts and capacity sums
 * come from LdevInfo.csv. The fixed constants answer the base class's questions about names, files
 * and guidance keys. getTableDataList fills each row at the column positions that the inherited
 * headerMap gives for HEADER_KEY_ARRAY.
 */
package lanvivan.sn2.rptdt.report.generator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.rptdt.csv.SJdtCSVWrapperManager;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtELunInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtLdevInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtPdevInfoCSVWrapper;
import lanvivan.sn2.rptdt.util.SJdtRPTDTUtils;

/**
 * Arraygroupレポート生成クラス。<br/>
 * ECC Group（内部はPdevInfo.csv、外部はELunInfo.csv）ごとに1行を作り、
 * LDEV数・容量はLdevInfo.csvから集計します。
 */
public class SJdtArraygroupReportGenerator extends SJdtTableReportGenerator {

	/** レポート名。 */
	private static final String REPORT_NAME = "Arraygroup";
	/** グラフィックレポートかどうか。 */
	private static final boolean IS_GRAPHIC_REPORT = false;
	/** レポートのコンテンツでテーブルソートを利用するかどうか。 */
	private static final boolean USE_TABLE_SORT = true;
	/** レポートのコンテンツでフッターを利用するかどうか。 */
	private static final boolean USE_CONTENTS_FOOTER = false;
	/** テーブルヘッダーのキー配列。 */
	private static final String[] HEADER_KEY_ARRAY = new String[] { "pg", "dka", "raidLevel", "resourceGroupName",
			"resourceGroupId", "emulationType", "numberOfLdevsTotal", "numberOfLdevsUnallocated", "totalLdevCapacity",
			"unallocatedLdevCapacity", "driveTypeCode", "driveTypeRpm", "driveCapacity", "raidConcatenation0",
			"raidConcatenation1", "raidConcatenation2", "encryption" };
	/** 表の列数。 */
	private static final int COLUMN_LENGTH = getColumnLengthForKeySort(HEADER_KEY_ARRAY.length);
	/** 対応するガイダンス項目のキー。(メニューリンク) */
	private static final String MENU_LINK_VIEW_KEY = "Common.menu.Arraygroup";
	/** 対応するガイダンス項目のキー。(表説明文) */
	private static final String EXPLANATION_KEY = "Common.explanation.Arraygroup";
	/** 対応するガイダンス項目のキー。(テーブルヘッダーのベースキー) */
	private static final String TABLE_HEADER_BASE_KEY = "Arraygroup.table.header";
	/** レポートのフレームセットHTMLファイル名。 */
	private static final String REPORT_FRAMESET_HTML_FILE_NAME = "Arraygroup.html";
	/** レポートのメニューフレームセットHTMLファイル名。 */
	private static final String MENU_FRAMESET_HTML_FILE_NAME = "menuFrameset_Arraygroup.html";
	/** レポートのメニューボディーHTMLファイル名。 */
	private static final String MENU_BODY_HTML_FILE_NAME = "menuBody_Arraygroup.html";
	/** レポートのコンテンツフレームセットHTMLファイル名。 */
	private static final String CONTENTS_FRAMESET_HTML_FILE_NAME = "contentsFrameset_Arraygroup.html";
	/** レポートのコンテンツタイトルHTMLファイル名。 */
	private static final String CONTENTS_TITLE_HTML_FILE_NAME = "contentsTitle_Arraygroup.html";
	/** レポートのコンテンツボディーHTMLファイル名。 */
	private static final String CONTENTS_BODY_HTML_FILE_NAME = "contentsBody_Arraygroup.html";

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

	@Override
	public String[] getTableHeaderKeyArray() {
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

	/**
	 * Turns on the sort-key half of each row. However, getTableDataList fills only indexes 0 to 16
	 * of the 34, so every cell's sort key ends up as its displayed value.
	 */
	@Override
	public boolean isEnableSortKey() {
		return true;
	}

	@Override
	public List<String[]> getTableDataList() {
		List<String[]> tableDataList = new ArrayList<String[]>();
		// The three CSV wrappers are fetched from the shared manager by file name and cast to
		// their specific types. Each lookup must return that type, or the cast throws
		// ClassCastException.
		SJdtLdevInfoCSVWrapper ldevInfo = (SJdtLdevInfoCSVWrapper) SJdtCSVWrapperManager.getCsvWrapper("LdevInfo.csv");
		SJdtPdevInfoCSVWrapper pdevInfo = (SJdtPdevInfoCSVWrapper) SJdtCSVWrapperManager.getCsvWrapper("PdevInfo.csv");
		SJdtELunInfoCSVWrapper eLunInfo = (SJdtELunInfoCSVWrapper) SJdtCSVWrapperManager.getCsvWrapper("ELunInfo.csv");

		// 内部のECC Group（スペアドライブを除く）に外部のECC Groupを加える
		Map<String, String> eccGroupMap = pdevInfo.getEccGroupWithoutSpareDriveValueSet();
		// Only the key set is used afterwards, so a group found in both sources still yields a
		// single row. No sort is applied, so row order is the iteration order of the returned map.
		eccGroupMap.putAll(eLunInfo.getAllRecordColumnValueSetMap("ECC Group"));
		List<String> eccGroupList = new ArrayList<String>(eccGroupMap.keySet());
		Map<String, String[]> eLunInfoEccGroupMap = eLunInfo.getMatchedAllRecordMap("ECC Group");
		// Both lookups are built once before the loop, so each row is a map get rather than a scan
		// of the CSV records. LDEV records are grouped as lists because one group can hold many
		// LDEVs.
		Map<String, List<String[]>> ldevInfoEccGroupMap = ldevInfo.getMatchedSameAllRecordMap("ECC Group");

		for (String eccGroup : eccGroupList) {
			String[] oneRecord = new String[COLUMN_LENGTH];
			// headerMap gives the display column for a key, for example pg at 0 and encryption at
			// 16, as set from HEADER_KEY_ARRAY by the base constructor.
			oneRecord[headerMap.get("pg")] = eccGroup;

			// The inherited isInternalGroup picks the source: internal groups read PdevInfo.csv,
			// and all others read the ELunInfo.csv record keyed by the same group.
			if (isInternalGroup(eccGroup)) {
				// Single-valued columns come from this one matched record, while DKA and drive
				// type code below collect values over the whole group.
				String[] pdevInfoRecord = pdevInfo.getMatchedOneRecord(eccGroup, "ECC Group");
				List<String> eccGroupOnlyList = Collections.singletonList(eccGroup);

				List<String> dkaList = pdevInfo.getDkaValueSet(eccGroupOnlyList);
				// Sorting makes the joined text independent of record order; values B and A become
				// A;B.
				Collections.sort(dkaList);
				oneRecord[headerMap.get("dka")] = SJdtRPTDTUtils.getAddSeparatorStr(dkaList, ";");

				oneRecord[headerMap.get("raidLevel")] = pdevInfo.getValue(pdevInfoRecord, "RAID Level");
				oneRecord[headerMap.get("resourceGroupName")] = pdevInfo.getValue(pdevInfoRecord, "Resource Group Name (ECC Group)");
				oneRecord[headerMap.get("resourceGroupId")] = pdevInfo.getValue(pdevInfoRecord, "Resource Group ID (ECC Group)");
				oneRecord[headerMap.get("emulationType")] = pdevInfo.getValue(pdevInfoRecord, "Emulation Type");

				List<String> driveTypeCodeList = pdevInfo.getMatchedAllRecordColumnValueSet(eccGroupOnlyList, "ECC Group", "Device Type-Code");
				Collections.sort(driveTypeCodeList);
				oneRecord[headerMap.get("driveTypeCode")] = SJdtRPTDTUtils.getAddSeparatorStr(driveTypeCodeList, ";");

				// Device type and RPM are combined into one cell by the inherited getDriveTypeRpm.
				oneRecord[headerMap.get("driveTypeRpm")] = getDriveTypeRpm(pdevInfo.getValue(pdevInfoRecord, "Device Type"),
						pdevInfo.getValue(pdevInfoRecord, "RPM"));
				oneRecord[headerMap.get("driveCapacity")] = pdevInfo.getValue(pdevInfoRecord, "Device Capacity");
				oneRecord[headerMap.get("raidConcatenation0")] = changeHyphenDisplayStr(pdevInfo.getValue(pdevInfoRecord, "RAID Concatenation#0"));
				oneRecord[headerMap.get("raidConcatenation1")] = changeHyphenDisplayStr(pdevInfo.getValue(pdevInfoRecord, "RAID Concatenation#1"));
				oneRecord[headerMap.get("raidConcatenation2")] = changeHyphenDisplayStr(pdevInfo.getValue(pdevInfoRecord, "RAID Concatenation#2"));
				oneRecord[headerMap.get("encryption")] = pdevInfo.getValue(pdevInfoRecord, "Encryption");
			} else {
				// 外部のECC Group
				String[] eLunInfoRecord = eLunInfoEccGroupMap.get(eccGroup);
				// External groups take no DKA, RAID, drive or encryption values from ELunInfo.csv,
				// so those cells show STR_HYPHEN and emulation type is left empty.
				oneRecord[headerMap.get("dka")] = STR_HYPHEN;
				oneRecord[headerMap.get("raidLevel")] = STR_HYPHEN;
				oneRecord[headerMap.get("emulationType")] = "";
				oneRecord[headerMap.get("resourceGroupName")] = eLunInfo.getValue(eLunInfoRecord, "Resource Group Name (ECC Group)");
				oneRecord[headerMap.get("resourceGroupId")] = eLunInfo.getValue(eLunInfoRecord, "Resource Group ID (ECC Group)");
				List<String> driveTypeCodeList = new ArrayList<String>();
				driveTypeCodeList.add(eLunInfo.getValue(eLunInfoRecord, "Vendor"));
				driveTypeCodeList.add(eLunInfo.getValue(eLunInfoRecord, "Product Name"));
				driveTypeCodeList.add(eLunInfo.getValue(eLunInfoRecord, "Serial Number#"));
				// Vendor, product name and serial number are joined with a colon rather than the
				// semicolon used for internal groups, giving one cell such as V:P:S.
				oneRecord[headerMap.get("driveTypeCode")] = SJdtRPTDTUtils.getAddSeparatorStr(driveTypeCodeList, ":");
				oneRecord[headerMap.get("driveTypeRpm")] = STR_HYPHEN;
				oneRecord[headerMap.get("driveCapacity")] = STR_HYPHEN;
				oneRecord[headerMap.get("raidConcatenation0")] = STR_HYPHEN;
				oneRecord[headerMap.get("raidConcatenation1")] = STR_HYPHEN;
				oneRecord[headerMap.get("raidConcatenation2")] = STR_HYPHEN;
				oneRecord[headerMap.get("encryption")] = STR_HYPHEN;
			}

			// LdevInfo.csvから集計
			List<String[]> ldevInfoRecordList = ldevInfoEccGroupMap.get(eccGroup);
			// Every listed ECC Group is expected to have LdevInfo records, since size() is called
			// on this lookup without a null check.
			oneRecord[headerMap.get("numberOfLdevsTotal")] = String.valueOf(ldevInfoRecordList.size());
			oneRecord[headerMap.get("totalLdevCapacity")] = ldevInfo.getSumSize(ldevInfoRecordList, "Volume Size(MB)");
			// The unallocated subset is taken from this group's records only, and both capacity
			// sums read the Volume Size(MB) column through getSumSize.
			List<String[]> unallocatedRecordList = ldevInfo.getUnallocatedRecordList(ldevInfoRecordList);
			oneRecord[headerMap.get("numberOfLdevsUnallocated")] = String.valueOf(unallocatedRecordList.size());
			oneRecord[headerMap.get("unallocatedLdevCapacity")] = ldevInfo.getSumSize(unallocatedRecordList, "Volume Size(MB)");

			tableDataList.add(oneRecord);
		}
		return tableDataList;
	}
}
