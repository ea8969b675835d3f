/*
 * Builds the Mpblade summary table, one row per record in MpPcbStatus.csv, counting the resources
 * assigned to each processor. The HM device layout keys each row by MPU ID. Any other device keys
 * it by MP PCB ID and location joined with a semicolon. Each resource CSV is looked up with that
 * key: LDEV and journal records are counted as they are, ECC groups are counted once each, and on
 * non-HM devices the migration volume group records are added. The other overrides only return
 * fixed names, keys and flags to the base class.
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

public class SJdtMpbladeReportGenerator extends SJdtTableReportGenerator {

	private static final String REPORT_NAME = "Mpblade";

	private static final boolean IS_GRAPHIC_REPORT = false;
	private static final boolean USE_TABLE_SORT = true;
	private static final boolean USE_CONTENTS_FOOTER = false;

	/**
	 * Column keys for the non-HM layout. Each record is allocated with this array's length, so a
	 * key added here stays null in every row unless getTableDataList fills it.
	 */
	private static final String[] HEADER_KEY_ARRAY = { "mpBladeId", "mpBladeName", "module", "autoAssignment",
			"numberOfResourcesLdev", "numberOfResourcesJournal", "numberOfResourcesExternalVolume",
			"numberOfResourcesTotal" };

	/**
	 * HM layout keys: the MPU ID replaces the blade ID, name and module columns, and there is no
	 * migration volume input.
	 */
	private static final String[] HM_HEADER_KEY_ARRAY = { "mpUnitId", "autoAssignment", "numberOfResourcesLdev",
			"numberOfResourcesJournal", "numberOfResourcesExternalVolume", "numberOfResourcesTotal" };

	private static final String MENU_LINK_VIEW_KEY = "Common.menu.Mpblade";
	private static final String EXPLANATION_KEY = "Common.explanation.Mpblade";
	private static final String TABLE_HEADER_BASE_KEY = "Mpblade.table.header";

	private static final String REPORT_FRAMESET_HTML_FILE_NAME = "Mpblade.html";
	private static final String MENU_FRAMESET_HTML_FILE_NAME = "menuFrameset_Mpblade.html";
	private static final String MENU_BODY_HTML_FILE_NAME = "menuBody_Mpblade.html";
	private static final String CONTENTS_FRAMESET_HTML_FILE_NAME = "contentsFrameset_Mpblade.html";
	private static final String CONTENTS_TITLE_HTML_FILE_NAME = "contentsTitle_Mpblade.html";
	private static final String CONTENTS_BODY_HTML_FILE_NAME = "contentsBody_Mpblade.html";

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
	 * getTableDataList tests the same isHmdev flag, so the header keys and the record width always
	 * come from the same layout.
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

		List<String[]> tableDataList = new ArrayList<String[]>();

		// The five wrappers come from the shared manager by file name and are cast to their
		// concrete types; a wrapper of any other type here makes the cast throw
		// ClassCastException.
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

		// HM branch: the lookup key is the MPU ID, matched against the Current MPU column of each
		// resource CSV.
		if (SJdtRPTDTDevice.isHmdev()) {
			for (int i = 0; i < mpPcbStatus.getCsvDataListSize(); i++) {
				// One row per MP unit
				String mpUId = mpPcbStatus.getValue(i, "MPU ID");
				String[] oneRecord = new String[HM_HEADER_KEY_ARRAY.length];
				// headerMap turns a header key into the array index, so cells are placed by key
				// rather than by position in HEADER_KEY_ARRAY.
				oneRecord[headerMap.get("mpUnitId")] = mpUId;
				oneRecord[headerMap.get("autoAssignment")] = mpPcbStatus.getValue(i,
						"Auto Assignment");
				List<String[]> ldevInfoRecordList = ldevInfo.getMatchedAllRecord(mpUId,
						"Current MPU");
				oneRecord[headerMap.get("numberOfResourcesLdev")] = String.valueOf(ldevInfoRecordList.size());
				List<String[]> jnlInfoRecordList = jnlInfo.getMatchedAllRecord(mpUId,
						"Current MPU");
				oneRecord[headerMap.get("numberOfResourcesJournal")] = String.valueOf(jnlInfoRecordList.size());

				List<String> eccGroupList = eLunInfo.getMatchedAllRecordColumnValue(mpUId,
						"Current MPU", "ECC Group");
				// A LinkedHashSet drops repeated ECC groups and keeps the order they were first
				// seen, so the external volume count is of distinct groups. For example, values
				// G1, G2, G1, G1 give a count of 2.
				Set<String> eccGroupSet = new LinkedHashSet<String>(eccGroupList);
				oneRecord[headerMap.get("numberOfResourcesExternalVolume")] = String.valueOf(eccGroupSet.size());

				// The total is the sum of the three counts shown. For example, 3 LDEVs, 1 journal
				// and 2 distinct ECC groups give 6.
				oneRecord[headerMap.get("numberOfResourcesTotal")] = String
						.valueOf(ldevInfoRecordList.size() + jnlInfoRecordList.size() + eccGroupSet.size());

				tableDataList.add(oneRecord);
			}
		} else {
			for (int i = 0; i < mpPcbStatus.getCsvDataListSize(); i++) {
				// One row per MP blade
				String mpPcbId = mpPcbStatus.getValue(i, "MP PCB ID");
				String mpPcbLocation = mpPcbStatus.getValue(i, "MP PCB Location");
				// Non-HM key: the ID and location joined by ";". For example, ID "A" and location
				// "B" give "A;B". All four resource lookups below use this joined form against the
				// Current MP Blade column.
				String mpBlade = mpPcbId + ";" + mpPcbLocation;
				String[] oneRecord = new String[HEADER_KEY_ARRAY.length];
				oneRecord[headerMap.get("mpBladeId")] = mpPcbId;
				oneRecord[headerMap.get("mpBladeName")] = mpPcbLocation;
				oneRecord[headerMap.get("module")] = mpPcbStatus.getValue(i, "Module#");
				oneRecord[headerMap.get("autoAssignment")] = mpPcbStatus.getValue(i,
						"Auto Assignment");
				List<String[]> ldevInfoRecordList = ldevInfo.getMatchedAllRecord(mpBlade,
						"Current MP Blade");
				oneRecord[headerMap.get("numberOfResourcesLdev")] = String.valueOf(ldevInfoRecordList.size());
				List<String[]> jnlInfoRecordList = jnlInfo.getMatchedAllRecord(mpBlade,
						"Current MP Blade");
				oneRecord[headerMap.get("numberOfResourcesJournal")] = String.valueOf(jnlInfoRecordList.size());

				List<String> eccGroupList = eLunInfo.getMatchedAllRecordColumnValue(mpBlade,
						"Current MP Blade", "ECC Group");
				Set<String> eccGroupSet = new LinkedHashSet<String>(eccGroupList);
				
				// Migration volume group records are counted one per record without removing
				// duplicates, unlike the ECC groups.
				List<String[]> mVolGroupList = mfDMInfo.getMatchedAllRecord(mpBlade,
						"Current MP Blade");
				
				// External volumes here are the distinct ECC groups plus the migration volume
				// records. For example, 2 groups and 1 record give 3.
				oneRecord[headerMap.get("numberOfResourcesExternalVolume")] = String
						.valueOf(eccGroupSet.size() + mVolGroupList.size());

				// For example, 3 LDEVs, 1 journal, 2 ECC groups and 1 migration record give a
				// total of 7.
				oneRecord[headerMap.get("numberOfResourcesTotal")] = String.valueOf(
						ldevInfoRecordList.size() + jnlInfoRecordList.size() + eccGroupSet.size() + mVolGroupList.size());

				tableDataList.add(oneRecord);
			}
		}

		// Rows follow the order of MpPcbStatus.csv. The list is empty if that file has no records.
		return tableDataList;
	}
}
