/*
 * Builds the spare-drive table report: it reads PdevInfo.csv through its CSV wrapper, keeps the
 * records the wrapper matches for "Spare Drive" against "ECC Group", and turns each into a row of
 * type-code, capacity and location. The other overrides give the base generator fixed file names
 * and guidance keys, all built from REPORT_NAME, which it uses to place and title the frameset,
 * menu, title and body HTML files.
 */
package lanvivan.sn2.rptdt.report.generator;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.rptdt.csv.SJdtCSVWrapperManager;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtPdevInfoCSVWrapper;

public class SJdtSparediskReportGenerator extends SJdtTableReportGenerator {

	/**
	 * Must stay static: the base class builds its output directory fields by calling getReportName
	 * while the object is being constructed, and an instance field here would still be null then,
	 * putting "null" into every path.
	 */
	private final static String REPORT_NAME = "Sparedisk";
	private final static boolean IS_GRAPHIC_REPORT = false;
	private final static boolean USE_TABLE_SORT = true;
	private final static boolean USE_CONTENTS_FOOTER = false;

	/**
	 * Column order of the table; its length also sets the size of each row array built in
	 * getTableDataList.
	 */
	private final static String[] HEADER_KEY_ARRAY = { "driveTypeCode", "driveCapacity", "location" };

	private final static String MENU_LINK_VIEW_KEY = "Common.menu." + REPORT_NAME;

	private final static String EXPLANATION_KEY = "Common.explanation." + REPORT_NAME;

	private final static String TABLE_HEADER_BASE_KEY = REPORT_NAME + ".table.header";

	/**
	 * With "Sparedisk" these give "Sparedisk.html", "menuFrameset_Sparedisk.html",
	 * "menuBody_Sparedisk.html" and so on; the base writes the first directly under the output
	 * directory and the rest under its Sparedisk/html subdirectory.
	 */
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
	 * {@inheritDoc}
	 */
	@Override
	public List<String[]> getTableDataList() {

		List<String[]> tableDataList = new ArrayList<String[]>();

		// The wrapper registered under this name must be an SJdtPdevInfoCSVWrapper, or the cast
		// throws ClassCastException.
		SJdtPdevInfoCSVWrapper pdevInfo = (SJdtPdevInfoCSVWrapper) SJdtCSVWrapperManager.getCsvWrapper("PdevInfo.csv");

		List<String[]> pdevInfoRecordList = pdevInfo.getMatchedAllRecord("Spare Drive", "ECC Group");

		for (String[] pdevInfoRecord : pdevInfoRecordList) {

			// Each value goes to the index headerMap gives for its key, not to the position it is
			// fetched in.
			String[] oneRecord = new String[HEADER_KEY_ARRAY.length];

			// Type/Code
			oneRecord[headerMap.get("driveTypeCode")] = pdevInfo.getValue(pdevInfoRecord, "Device Type-Code");

			// Capacity
			oneRecord[headerMap.get("driveCapacity")] = pdevInfo.getValue(pdevInfoRecord, "Device Capacity");

			// Location
			oneRecord[headerMap.get("location")] = pdevInfo.getValue(pdevInfoRecord, "PDEV Location");

			tableDataList.add(oneRecord);
		}

		// Never null; when nothing matches, the list is empty.
		return tableDataList;
	}

}
