/*
 * Builds the Mpbladedetail table, listing each resource assigned to each processor on its own row
 * instead of as a count. For every MpPcbStatus.csv record it reads the same lookup key as the
 * Mpblade summary: the MPU ID on HM devices, otherwise ID and location joined by ";". With that
 * key it fetches the LDEV, journal, ECC group and, on non-HM devices, migration volume records.
 * Rows are emitted per processor in a fixed order: LDEVs, then journals, then distinct ECC groups,
 * then migration volume groups. Each row repeats the processor's ID, name and auto assignment.
 * Because of this, the number of External Volume rows for a processor matches the external volume
 * count in the summary for the same key.
 */
package lanvivan.sn2.rptdt.report.generator;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.rptdt.csv.SJdtCSVWrapperManager;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtELunInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtJnlInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtLdevInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtMfDMInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtMpPcbStatusCSVWrapper;
import lanvivan.sn2.rptdt.util.SJdtRPTDTDevice;

public class SJdtMpbladedetailReportGenerator extends SJdtTableReportGenerator {

	private static final String REPORT_NAME = "Mpbladedetail";

	private static final boolean IS_GRAPHIC_REPORT = false;
	private static final boolean USE_TABLE_SORT = true;
	private static final boolean USE_CONTENTS_FOOTER = false;

	/**
	 * Non-HM column keys. Unlike the summary, there are no count columns; each row names one
	 * resource and its type.
	 */
	private static final String[] HEADER_KEY_ARRAY = { "mpBladeId", "mpBladeName", "autoAssignment", "resourceId",
			"resourceName", "type" };

	private static final String[] HM_HEADER_KEY_ARRAY = { "mpUnitId", "autoAssignment", "resourceId", "resourceName",
			"type" };

	/**
	 * Rows are allocated with this length rather than the header key count. The base class helper
	 * derives it from the key count, and it is computed once when the class loads.
	 */
	private static final int COLUMN_LENGTH = getColumnLengthForKeySort(HEADER_KEY_ARRAY.length);

	/**
	 * HM rows use this width, derived the same way from the five HM keys.
	 */
	private static final int HM_COLUMN_LENGTH = getColumnLengthForKeySort(HM_HEADER_KEY_ARRAY.length);

	private static final String MENU_LINK_VIEW_KEY = "Common.menu.Mpbladedetail";
	private static final String EXPLANATION_KEY = "Common.explanation.Mpbladedetail";
	private static final String TABLE_HEADER_BASE_KEY = "Mpbladedetail.table.header";

	private static final String REPORT_FRAMESET_HTML_FILE_NAME = "Mpbladedetail.html";
	private static final String MENU_FRAMESET_HTML_FILE_NAME = "menuFrameset_Mpbladedetail.html";
	private static final String MENU_BODY_HTML_FILE_NAME = "menuBody_Mpbladedetail.html";
	private static final String CONTENTS_FRAMESET_HTML_FILE_NAME = "contentsFrameset_Mpbladedetail.html";
	private static final String CONTENTS_TITLE_HTML_FILE_NAME = "contentsTitle_Mpbladedetail.html";
	private static final String CONTENTS_BODY_HTML_FILE_NAME = "contentsBody_Mpbladedetail.html";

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

	/**
	 * Always returns true, so the base class's sort key handling is on for this report.
	 */
	@Override
	public boolean isEnableSortKey() {
		return true;
	}

	@Override
	public List<String[]> getTableDataList() {
		List<String[]> tableDataList = new ArrayList<String[]>();

		SJdtLdevInfoCSVWrapper ldevInfo = (SJdtLdevInfoCSVWrapper) SJdtCSVWrapperManager
				.getCsvWrapper("LdevInfo.csv");

		SJdtELunInfoCSVWrapper eLunInfo = (SJdtELunInfoCSVWrapper) SJdtCSVWrapperManager
				.getCsvWrapper("ELunInfo.csv");

		SJdtMpPcbStatusCSVWrapper mpPcbStatus = (SJdtMpPcbStatusCSVWrapper) SJdtCSVWrapperManager
				.getCsvWrapper("MpPcbStatus.csv");

		SJdtJnlInfoCSVWrapper jnlInfo = (SJdtJnlInfoCSVWrapper) SJdtCSVWrapperManager
				.getCsvWrapper("JnlInfo.csv");

		SJdtMfDMInfoCSVWrapper mfDMInfo = (SJdtMfDMInfoCSVWrapper) SJdtCSVWrapperManager
				.getCsvWrapper("MfDMInfo.csv");

		// HM branch: every lookup uses the MPU ID against the Current MPU column, and migration
		// volume groups are not listed.
		if (SJdtRPTDTDevice.isHmdev()) {
			for (int i = 0; i < mpPcbStatus.getCsvDataListSize(); i++) {
				// Resources assigned to each MP unit
				String mpPuId = mpPcbStatus.getValue(i, "MPU ID");
				String autoAssignment = mpPcbStatus.getValue(i, "Auto Assignment");

				List<String[]> ldevInfoRecordList = ldevInfo.getMatchedAllRecord(mpPuId,
						"Current MPU");

				List<String> eccGroupList = eLunInfo.getMatchedAllRecordColumnValue(mpPuId,
						"Current MPU", "ECC Group");
				// Repeated ECC groups collapse to one, keeping first-seen order. For example, G1,
				// G2, G1 produce two External Volume rows, G1 then G2.
				Set<String> eccGroupSet = new LinkedHashSet<String>(eccGroupList);

				List<String[]> jnlInfoRecordList = jnlInfo.getMatchedAllRecord(mpPuId,
						"Current MPU");

				// One LDEV row per returned record. A processor with no matching records of any
				// kind contributes no rows at all.
				for (String[] ldevInfoRecord : ldevInfoRecordList) {
					String[] oneRecord = new String[HM_COLUMN_LENGTH];
					oneRecord[headerMap.get("mpUnitId")] = mpPuId;
					oneRecord[headerMap.get("autoAssignment")] = autoAssignment;
					
					String ldev = ldevInfo.getValue(ldevInfoRecord, "LDEV#");
					// The LDEV number is upper-cased before display. ECC group IDs further down
					// are written as read.
					oneRecord[headerMap.get("resourceId")] = ldev.toUpperCase();
					oneRecord[headerMap.get("resourceName")] = ldevInfo.getValue(ldevInfoRecord,
							"LDEV Name");

					oneRecord[headerMap.get("type")] = "LDEV";

					tableDataList.add(oneRecord);
				}

				for (String[] jnlInfoRecord : jnlInfoRecordList) {
					String[] oneRecord = new String[HM_COLUMN_LENGTH];
					oneRecord[headerMap.get("mpUnitId")] = mpPuId;
					oneRecord[headerMap.get("autoAssignment")] = autoAssignment;
					
					String jnl = jnlInfo.getValue(jnlInfoRecord, "JNL#");
					oneRecord[headerMap.get("resourceId")] = jnl.toUpperCase();
					// Journals and external volumes carry no name in this table, so "-" fills the
					// name cell.
					oneRecord[headerMap.get("resourceName")] = "-";

					oneRecord[headerMap.get("type")] = "Journal";

					tableDataList.add(oneRecord);
				}

				// ECC Group
				for (String eccGroup : eccGroupSet) {
					// Each distinct ECC group becomes one row typed External Volume, with its
					// group ID as the resource ID.
					String[] oneRecord = new String[HM_COLUMN_LENGTH];
					oneRecord[headerMap.get("mpUnitId")] = mpPuId;
					oneRecord[headerMap.get("autoAssignment")] = autoAssignment;
					
					oneRecord[headerMap.get("resourceId")] = eccGroup;
					oneRecord[headerMap.get("resourceName")] = "-";

					oneRecord[headerMap.get("type")] = "External Volume";

					tableDataList.add(oneRecord);
				}
			}
		} else {
			for (int i = 0; i < mpPcbStatus.getCsvDataListSize(); i++) {
				// Resources assigned to each MP blade
				String mpPcbId = mpPcbStatus.getValue(i, "MP PCB ID");

				String mpPcbLocation = mpPcbStatus.getValue(i, "MP PCB Location");

				String autoAssignment = mpPcbStatus.getValue(i, "Auto Assignment");

				// Same joined key as the summary report. For example, ID "A" and location "B" give
				// "A;B". It is used for all four lookups below.
				String mpBlade = mpPcbId + ";" + mpPcbLocation;

				List<String[]> ldevInfoRecordList = ldevInfo.getMatchedAllRecord(mpBlade,
						"Current MP Blade");

				List<String> eccGroupList = eLunInfo.getMatchedAllRecordColumnValue(mpBlade,
						"Current MP Blade", "ECC Group");
				Set<String> eccGroupSet = new LinkedHashSet<String>(eccGroupList);

				List<String[]> jnlInfoRecordList = jnlInfo.getMatchedAllRecord(mpBlade,
						"Current MP Blade");

				// Migration volume groups assigned to this blade
				List<String[]> mVolGroupList = mfDMInfo.getMatchedAllRecord(mpBlade,
						"Current MP Blade");

				// Rows for one blade are added in the order LDEV, Journal, External Volume (ECC),
				// External Volume (migration). Any later sort is applied on top of this order.
				for (String[] ldevInfoRecord : ldevInfoRecordList) {
					String[] oneRecord = new String[COLUMN_LENGTH];
					oneRecord[headerMap.get("mpBladeId")] = mpPcbId;
					oneRecord[headerMap.get("mpBladeName")] = mpPcbLocation;
					oneRecord[headerMap.get("autoAssignment")] = autoAssignment;
					
					String ldev = ldevInfo.getValue(ldevInfoRecord, "LDEV#");
					oneRecord[headerMap.get("resourceId")] = ldev.toUpperCase();
					oneRecord[headerMap.get("resourceName")] = ldevInfo.getValue(ldevInfoRecord,
							"LDEV Name");

					oneRecord[headerMap.get("type")] = "LDEV";

					tableDataList.add(oneRecord);
				}

				for (String[] jnlInfoRecord : jnlInfoRecordList) {
					String[] oneRecord = new String[COLUMN_LENGTH];
					oneRecord[headerMap.get("mpBladeId")] = mpPcbId;
					oneRecord[headerMap.get("mpBladeName")] = mpPcbLocation;
					oneRecord[headerMap.get("autoAssignment")] = autoAssignment;

					String jnl = jnlInfo.getValue(jnlInfoRecord, "JNL#");
					oneRecord[headerMap.get("resourceId")] = jnl.toUpperCase();
					oneRecord[headerMap.get("resourceName")] = "-";

					oneRecord[headerMap.get("type")] = "Journal";

					tableDataList.add(oneRecord);
				}

				// ECC Group
				for (String eccGroup : eccGroupSet) {
					String[] oneRecord = new String[COLUMN_LENGTH];
					oneRecord[headerMap.get("mpBladeId")] = mpPcbId;
					oneRecord[headerMap.get("mpBladeName")] = mpPcbLocation;
					oneRecord[headerMap.get("autoAssignment")] = autoAssignment;

					oneRecord[headerMap.get("resourceId")] = eccGroup;
					oneRecord[headerMap.get("resourceName")] = "-";

					oneRecord[headerMap.get("type")] = "External Volume";

					tableDataList.add(oneRecord);
				}

				// Each migration volume group record becomes its own row without removing
				// duplicates. It shares the External Volume type with ECC groups, so the two kinds
				// are told apart only by their resource IDs.
				for (String[] mfDMInfoRecord : mVolGroupList) {
					String[] oneRecord = new String[COLUMN_LENGTH];
					oneRecord[headerMap.get("mpBladeId")] = mpPcbId;
					oneRecord[headerMap.get("mpBladeName")] = mpPcbLocation;
					oneRecord[headerMap.get("autoAssignment")] = autoAssignment;

					String mfDM = mfDMInfo.getValue(mfDMInfoRecord, "Migration Volume Group");
					// The migration volume group value is upper-cased, like the LDEV and journal
					// numbers.
					oneRecord[headerMap.get("resourceId")] = mfDM.toUpperCase();

					oneRecord[headerMap.get("resourceName")] = "-";

					oneRecord[headerMap.get("type")] = "External Volume";

					tableDataList.add(oneRecord);
				}
			}
		}

		// The list holds all resource rows for all processors, grouped by processor in
		// MpPcbStatus.csv order.
		return tableDataList;
	}
}
