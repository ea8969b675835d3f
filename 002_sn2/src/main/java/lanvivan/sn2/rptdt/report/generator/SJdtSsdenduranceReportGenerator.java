/*
 * Builds the SSD endurance table report: from SSDDriveInfo.csv it keeps the records the wrapper
 * matches for "MLC", "FMD" or "FMC" against the "SSD Device Type" column and emits, for each,
 * type-code, capacity, location and the used-endurance percentage. Its other overrides give the
 * base generator fixed file names and guidance keys built from REPORT_NAME, which decide where
 * each HTML page is written and how it is titled.
 */
package lanvivan.sn2.rptdt.report.generator;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.rptdt.csv.SJdtCSVWrapperManager;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtSSDDriveInfoCSVWrapper;

public class SJdtSsdenduranceReportGenerator extends SJdtTableReportGenerator {

	/**
	 * Must stay static, since the base class calls getReportName from its field initializers
	 * during construction, before any instance field of this class is set.
	 */
	private final static String REPORT_NAME = "Ssdendurance";
	private final static boolean IS_GRAPHIC_REPORT = false;
	private final static boolean USE_TABLE_SORT = true;
	private final static boolean USE_CONTENTS_FOOTER = false;

	/**
	 * Four columns in display order; the length also sizes each row array.
	 */
	private final static String[] HEADER_KEY_ARRAY = { "driveTypeCode", "driveCapacity", "location", "usedEnduranceIndicator" };

	/**
	 * Resolves to "Common.menu.Ssdendurance"; the base reads it for the report title, the menu's
	 * current link and the contents title.
	 */
	private final static String MENU_LINK_VIEW_KEY = "Common.menu." + REPORT_NAME;

	/**
	 * Resolves to "Common.explanation.Ssdendurance"; the base generateContentsTitle reads it for
	 * the explanation text.
	 */
	private final static String EXPLANATION_KEY = "Common.explanation." + REPORT_NAME;

	private final static String TABLE_HEADER_BASE_KEY = REPORT_NAME + ".table.header";

	private final static String REPORT_FRAMESET_HTML_FILE_NAME = REPORT_NAME + ".html";
	private final static String MENU_FRAMESET_HTML_FILE_NAME = MENU_FRAMESET_PREFIX + REPORT_NAME + ".html";
	private final static String MENU_BODY_HTML_FILE_NAME = MENU_BODY_PREFIX + REPORT_NAME + ".html";
	private final static String CONTENTS_FRAMESET_HTML_FILE_NAME = CONTENTS_FRAMESET_PREFIX + REPORT_NAME + ".html";
	private final static String CONTENTS_TITLE_HTML_FILE_NAME = CONTENTS_TITLE_PREFIX + REPORT_NAME + ".html";
	private final static String CONTENTS_BODY_HTML_FILE_NAME = CONTENTS_BODY_PREFIX + REPORT_NAME + ".html";

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getReportName() {
		return REPORT_NAME;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isGraphicReport() {
		return IS_GRAPHIC_REPORT;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean useTableSort() {
		return USE_TABLE_SORT;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean useContentsFooter() {
		return USE_CONTENTS_FOOTER;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String[] getTableHeaderKeyArray() {
		return HEADER_KEY_ARRAY;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getMenuLinkViewKey() {
		return MENU_LINK_VIEW_KEY;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getExplanationKey() {
		return EXPLANATION_KEY;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getTableHeaderBaseKey() {
		return TABLE_HEADER_BASE_KEY;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getReportFramesetHtmlFileName() {
		return REPORT_FRAMESET_HTML_FILE_NAME;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getMenuFramesetHtmlFileName() {
		return MENU_FRAMESET_HTML_FILE_NAME;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getMenuBodyHtmlFileName() {
		return MENU_BODY_HTML_FILE_NAME;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getContentsFramesetHtmlFileName() {
		return CONTENTS_FRAMESET_HTML_FILE_NAME;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getContentsTitleHtmlFileName() {
		return CONTENTS_TITLE_HTML_FILE_NAME;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getContentsBodyHtmlFileName() {
		return CONTENTS_BODY_HTML_FILE_NAME;
	}

	/**
	 * Column and values handed to the wrapper's match; only records it matches on them appear in
	 * the table.
	 */
	final private String SEARCH_COLUMN_NAME = "SSD Device Type";

	final private String[] DISPLAY_ITEM_STRING_ARRAY = { "MLC", "FMD", "FMC" };

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<String[]> getTableDataList() {

		List<String[]> tableDataList = new ArrayList<String[]>();

		// The wrapper registered under this name must be an SJdtSSDDriveInfoCSVWrapper, or the
		// cast throws ClassCastException.
		SJdtSSDDriveInfoCSVWrapper ssddriveInfo = (SJdtSSDDriveInfoCSVWrapper) SJdtCSVWrapperManager.getCsvWrapper("SSDDriveInfo.csv");

		List<String[]> ssddriveInfoRecordList = ssddriveInfo.getMatchedAllRecord(DISPLAY_ITEM_STRING_ARRAY, SEARCH_COLUMN_NAME);

		for (String[] ssddriveInfoRecord : ssddriveInfoRecordList) {

			// Each value is placed at the index headerMap gives for its key, so cell order follows
			// HEADER_KEY_ARRAY and not the order of the lines below.
			String[] oneRecord = new String[HEADER_KEY_ARRAY.length];

			// Type/Code
			oneRecord[headerMap.get("driveTypeCode")] = ssddriveInfo.getValue(ssddriveInfoRecord, "Device Type-Code");

			// Capacity
			oneRecord[headerMap.get("driveCapacity")] = ssddriveInfo.getValue(ssddriveInfoRecord, "Device Capacity");

			// Location
			oneRecord[headerMap.get("location")] = ssddriveInfo.getValue(ssddriveInfoRecord, "PDEV Location");

			// Used Endurance Indicator
			oneRecord[headerMap.get("usedEnduranceIndicator")] = ssddriveInfo.getValue(ssddriveInfoRecord, "Used Endurance Indicator (%)");

			// The percentage is copied as the CSV text, with no formatting or unit added here.
			tableDataList.add(oneRecord);
		}

		// Never null; with no matched records it is empty.
		return tableDataList;
	}

}
