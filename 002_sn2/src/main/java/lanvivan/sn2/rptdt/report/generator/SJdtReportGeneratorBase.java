package lanvivan.sn2.rptdt.report.generator;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import java.util.logging.Logger;

import org.apache.commons.lang.StringUtils;
import org.apache.velocity.VelocityContext;

import lanvivan.sn2.rptdt.exception.SJdtRPTDTException;
import lanvivan.sn2.rptdt.main.SJdtRPTDTMain;
import lanvivan.sn2.rptdt.report.SJdtReportGeneratorManager;
import lanvivan.sn2.rptdt.util.SJdtRPTDTDevice;
import lanvivan.sn2.rptdt.util.SJdtRPTDTUtils;

public abstract class SJdtReportGeneratorBase {

	private static Logger logger = Logger.getLogger(SJdtReportGeneratorBase.class.getName());

	// Fixed template file path
	public static final String REPORT_FRAMESET_VM_FILE_PATH = "/lanvivan/sn2/rptdt/template/common/vm/reportFrameset.vm";
	private static final String MENU_FRAMESET_VM_FILE_PATH = "/lanvivan/sn2/rptdt/template/common/vm/menuFrameset.vm";
	private static final String MENU_BODY_VM_FILE_PATH = "/lanvivan/sn2/rptdt/template/common/vm/menuBody.vm";
	private static final String CONTENTS_FRAMESET_VM_FILE_PATH = "/lanvivan/sn2/rptdt/template/common/vm/contentsFrameset.vm";
	protected static final String CONTENTS_FRAMESET_3PANE_VM_FILE_PATH = "/lanvivan/sn2/rptdt/template/common/vm/contentsFrameset_3pane.vm";
	private static final String CONTENTS_TITLE_VM_FILE_PATH = "/lanvivan/sn2/rptdt/template/common/vm/contentsTitle.vm";
	private static final String CONTENTS_BODY_ERROR_VM_FILE_PATH = "/lanvivan/sn2/rptdt/template/common/vm/contentsBody_Error.vm";

	// Output directories of the report
	protected final String OUTPUT_HTML_DIR = SJdtReportGeneratorManager.outputDir + getReportName() + File.separator + "html" + File.separator;
	protected final String OUTPUT_CSS_DIR = SJdtReportGeneratorManager.outputDir + getReportName() + File.separator + "css" + File.separator;
	protected final String OUTPUT_IMG_DIR = SJdtReportGeneratorManager.outputDir + getReportName() + File.separator + "img" + File.separator;
	protected final String OUTPUT_DATA_DIR = SJdtReportGeneratorManager.outputDir + getReportName() + File.separator + "data" + File.separator;

	// Prefix of HTML file name
	protected static final String MENU_FRAMESET_PREFIX = "menuFrameset_";
	protected static final String MENU_BODY_PREFIX = "menuBody_";
	protected static final String CONTENTS_FRAMESET_PREFIX = "contentsFrameset_";
	protected static final String CONTENTS_TITLE_PREFIX = "contentsTitle_";
	protected static final String CONTENTS_FOOTER_PREFIX = "contentsFooter_";
	protected static final String CONTENTS_BODY_PREFIX = "contentsBody_";
	protected static final String CONTENTS_MENU_PREFIX = "contentsMenu_";

	// Key of title
	public static final String MENU_LINK_VIEW = "Common.menu.";
	public static final String EXPLANATION = "Common.explanation.";

	protected static final String NOT_APPLICABLE = "N/A";
	protected static final String STR_HYPHEN = "-";
	protected static final String STR_BLANK = " ";
	protected static final String DELIMITER_SLASH = "/";

	protected static final String[] PACKAGETYPE_ISCSI = { "10iSCSI2o(CHB)", "10iSCSI2c(CHB)" };
	public static final String PACKAGETYPE_HNAS = "NAS Module(CHB)";

	protected static final String NUMBER_EXCLUDED_ZERO_REGEX = "^[1-9]\\d{0,9}$";

	private static final BigDecimal BIG_DECIMAL_1000 = new BigDecimal(1000);

	protected final String ENABLED = "Enabled";

	/**
	 * Runs the page steps in a fixed order after creating the output directory. A failure before
	 * the body is logged and rethrown with no error page. A body failure writes an error page in
	 * the body's place and is rethrown, so the report's frames still resolve. Memory statistics
	 * are logged only when every step succeeds.
	 */
	public void generate(List<ReportInfo> reportInfoList) throws SJdtRPTDTException {

		// Runs outside the try blocks, so a failure here is neither logged nor tagged with a
		// report status.
		generateReportDir();

		try {

			generateReportFrameset();

			generateMenuFrameset();

			generateMenuBody(reportInfoList);

			generateContentsFrameset();

			generateContentsTitle();

			generateContentsFooter();

			generateContentsMenu();

		} catch (SJdtRPTDTException e) {
			logger.severe(e.getMessage() + SJdtRPTDTMain.LINE_SEPARATOR + SJdtRPTDTUtils.getPrintStackTrace(e));
			throw e;
		}

		// Any exception from the body, checked or unchecked, ends in an error page and a rethrow.
		// Each body step needs only one status code: 20520-107107.
		try {
			generateContentsBody();
		} catch (SJdtRPTDTException e) {
			logger.severe(e.getMessage() + SJdtRPTDTMain.LINE_SEPARATOR + SJdtRPTDTUtils.getPrintStackTrace(e));
			e.setReportStatus(getReportFramesetHtmlFileName(), "20520-107107");

			// Output HTML file
			generateContentsBodyAsError(e);

			throw e;

		} catch (Exception e) {
			logger.severe(e.getMessage() + SJdtRPTDTMain.LINE_SEPARATOR + SJdtRPTDTUtils.getPrintStackTrace(e));
			// Non-report exceptions are wrapped so that the error page and the caller both get a
			// report status.
			SJdtRPTDTException re = new SJdtRPTDTException(e, null, getReportFramesetHtmlFileName(), "20520-107107");

			// Output HTML file
			generateContentsBodyAsError(re);

			throw re;
		}

		// ---- Memory Monitoring Statistics Information
		logger.info(SJdtRPTDTUtils.getMemoryInfo());
	}

	/**
	 * <dl>
	 * Generate a necessary directory for report
	 * </dl>
	 */
	protected void generateReportDir() {

		// Only the html directory is created here. The css, img and data directories are left to
		// other code, and the report frameset is written directly under outputDir.
		SJdtReportGeneratorManager.generateDir(OUTPUT_HTML_DIR);
	}

	/**
	 * <dl>
	 * Generate [reportFrameset.html]
	 * </dl>
	 */
	protected void generateReportFrameset() throws SJdtRPTDTException {

		try {
			VelocityContext context = SJdtReportGeneratorManager.getVelocityContext();

			context.put("reportTitle", SJdtReportGeneratorManager.getGuidanceValue(getMenuLinkViewKey()));

			context.put("reportName", getReportName());
			context.put("menuFramesetName", getReportName());
			context.put("contentsFramesetName", getReportName());

			// The top-level frameset sits directly in outputDir, not in the report's html
			// directory.
			String generateFilePath = SJdtReportGeneratorManager.outputDir + getReportFramesetHtmlFileName();

			SJdtReportGeneratorManager.generateFile(context, REPORT_FRAMESET_VM_FILE_PATH, generateFilePath);

		} catch (SJdtRPTDTException e) {
			// Every step tags its failure with the report frameset file name plus a step-specific
			// code. For example, the menu frameset uses 107102 and the title uses 107105.
			e.setReportStatus(getReportFramesetHtmlFileName(), "20520-107101");
			throw e;
		}
	}

	/**
	 * <dl>
	 * Generate [xxx_menuFrameset.html]
	 * </dl>
	 */
	private void generateMenuFrameset() throws SJdtRPTDTException {

		try {
			VelocityContext context = SJdtReportGeneratorManager.getVelocityContext();

			context.put("reportName", getReportName());

			String generateFilePath = OUTPUT_HTML_DIR + getMenuFramesetHtmlFileName();

			SJdtReportGeneratorManager.generateFile(context, MENU_FRAMESET_VM_FILE_PATH, generateFilePath);

		} catch (SJdtRPTDTException e) {
			e.setReportStatus(getReportFramesetHtmlFileName(), "20520-107102");
			throw e;
		}
	}

	/**
	 * <dl>
	 * Generate [xxx_menuBody.html]
	 * </dl>
	 */
	private void generateMenuBody(List<ReportInfo> reportInfoList) throws SJdtRPTDTException {

		try {
			VelocityContext context = SJdtReportGeneratorManager.getVelocityContext();

			context.put("reportInfoList", reportInfoList);
			context.put("currentMenuLinkStr", SJdtReportGeneratorManager.getGuidanceValue(getMenuLinkViewKey()));

			String generateFilePath = OUTPUT_HTML_DIR + getMenuBodyHtmlFileName();

			SJdtReportGeneratorManager.generateFile(context, MENU_BODY_VM_FILE_PATH, generateFilePath);

		} catch (SJdtRPTDTException e) {
			e.setReportStatus(getReportFramesetHtmlFileName(), "20520-107103");
			throw e;
		}
	}

	/**
	 * <dl>
	 * Generate [xxx_contentsFrameset.html]
	 * </dl>
	 */
	protected void generateContentsFrameset() throws SJdtRPTDTException {

		try {
			VelocityContext context = SJdtReportGeneratorManager.getVelocityContext();

			context.put("reportName", getReportName());

			String generateFilePath = OUTPUT_HTML_DIR + getContentsFramesetHtmlFileName();

			SJdtReportGeneratorManager.generateFile(context, CONTENTS_FRAMESET_VM_FILE_PATH, generateFilePath);

		} catch (SJdtRPTDTException e) {
			e.setReportStatus(getReportFramesetHtmlFileName(), "20520-107104");
			throw e;
		}
	}

	/**
	 * Generate [xxx_contentsFrameset.html] (3-pane mode)
	 *
	 * @throws SJdtRPTDTException
	 */
	protected void generateContentsFrameset3pane() throws SJdtRPTDTException {

		try {
			VelocityContext context = SJdtReportGeneratorManager.getVelocityContext();

			context.put("contentsTitleName", getReportName());
			context.put("contentsBodyName", getReportName());
			context.put("contentsFooterName", getReportName());

			String generateFrontFilePath = OUTPUT_HTML_DIR + getContentsFramesetHtmlFileName();

			SJdtReportGeneratorManager.generateFile(context, CONTENTS_FRAMESET_3PANE_VM_FILE_PATH, generateFrontFilePath);

		} catch (SJdtRPTDTException e) {
			// Reuses the code 107104 of the 2-pane frameset, because both write the same
			// contentsFrameset file.
			e.setReportStatus(getReportFramesetHtmlFileName(), "20520-107104");
			throw e;
		}
	}

	/**
	 * <dl>
	 * Generate [xxx_contentsTitle.html]
	 * </dl>
	 */
	protected void generateContentsTitle() throws SJdtRPTDTException {

		try {
			VelocityContext context = SJdtReportGeneratorManager.getVelocityContext();

			// The key "contensTitle" must match the name the template uses.
			context.put("contensTitle", SJdtReportGeneratorManager.getGuidanceValue(getMenuLinkViewKey()));
			context.put("explanation", SJdtReportGeneratorManager.getGuidanceValue(getExplanationKey()));

			String generateFilePath = OUTPUT_HTML_DIR + getContentsTitleHtmlFileName();

			SJdtReportGeneratorManager.generateFile(context, CONTENTS_TITLE_VM_FILE_PATH, generateFilePath);

		} catch (SJdtRPTDTException e) {
			e.setReportStatus(getReportFramesetHtmlFileName(), "20520-107105");
			throw e;
		}
	}

	/**
	 * <dl>
	 * Generate [xxx_contentsFooter.html]; does nothing unless overridden
	 * </dl>
	 */
	protected void generateContentsFooter() throws SJdtRPTDTException {
	}

	/**
	 * Does nothing unless a subclass overrides it.
	 */
	protected void generateContentsMenu() throws SJdtRPTDTException {
	}

	/**
	 * <dl>
	 * Generate [xxx_contentsBody_Error.html]
	 * </dl>
	 */
	public void generateContentsBodyAsError(SJdtRPTDTException e) throws SJdtRPTDTException {

		try {
			VelocityContext context = SJdtReportGeneratorManager.getVelocityContext();

			context.put("errorTitle", SJdtReportGeneratorManager.getGuidanceValue("Error.contensBody.title"));
			context.put("errorDescription", SJdtReportGeneratorManager.getGuidanceValue("Error.contensBody.description"));
			context.put("errorCode", SJdtReportGeneratorManager.getGuidanceValue("Error.contensBody.code"));
			context.put("errorMessage", SJdtReportGeneratorManager.getGuidanceValue("Error.contensBody.message"));

			// The report status set by the caller is shown as the error code on the page.
			String errorCode = e.getReportStatus();
			String errorMessage = e.getMessage();

			context.put("valueOfErrorCode", errorCode);
			context.put("valueOfErrorMessage", errorMessage);

			// Writes to the normal body file name, so the contents frameset shows the error page
			// in place of the missing body.
			String generateFilePath = OUTPUT_HTML_DIR + getContentsBodyHtmlFileName();

			SJdtReportGeneratorManager.generateFile(context, CONTENTS_BODY_ERROR_VM_FILE_PATH, generateFilePath);

		} catch (SJdtRPTDTException re) {
			re.setReportStatus(getReportFramesetHtmlFileName(), "20520-107108");
			throw re;
		}
	}

	/**
	 * Converts csv description of On / Off to display character string
	 *
	 * @param csvStr
	 *            On,Off,""(Blank),other
	 * @return displayStr Enabled,Disabled,""(Blank),N/A (for other values)
	 */
	protected String getOnOffToDisplayStr(String csvStr) {
		String displayStr = null;

		if ("On".equals(csvStr)) {
			displayStr = "Enabled";
		} else if ("Off".equals(csvStr)) {
			displayStr = "Disabled";
		} else if ("".equals(csvStr)) {
			displayStr = "";
		} else {
			displayStr = "N/A";
		}
		return displayStr;
	}

	/**
	 * Drive type / Rotational speed
	 *
	 * For SSD : deviceType/rpm (or deviceType/- unless HM device) For HDD :
	 * deviceType/rpm in thousands followed by "k"
	 *
	 * @param deviceType
	 *            : device type, starting with "SSD" for SSD
	 * @param rpm
	 *            : rotational speed
	 * @return display string
	 */
	public String getDriveTypeRpm(String deviceType, String rpm) {

		// For SSD
		if (deviceType.startsWith("SSD")) {

			String driveTypeRpm = "";

			// Non-SSD devices never take this branch. The SSD speed is shown only for HM devices;
			// otherwise it is shown as "-".
			if (SJdtRPTDTDevice.isHmdev()) {
				driveTypeRpm = deviceType + DELIMITER_SLASH + rpm;
			} else {
				driveTypeRpm = deviceType + DELIMITER_SLASH + STR_HYPHEN;
			}

			return driveTypeRpm;

		} else {
			// For HDD

			BigDecimal rpmBigDecimal = BigDecimal.ZERO;

			// rpm is a positive integer of up to 10 digits
			if (rpm.matches(NUMBER_EXCLUDED_ZERO_REGEX)) {
				// Dividing exactly by 1000 always terminates, so no rounding mode is needed. For
				// example, 7200 becomes "7.2" and 15000 becomes "15", giving "SAS/7.2k" or
				// "SAS/15k".
				rpmBigDecimal = new BigDecimal(rpm).divide(BIG_DECIMAL_1000);
			}

			StringBuilder sb = new StringBuilder();
			sb.append(deviceType);
			sb.append(DELIMITER_SLASH);
			sb.append(rpmBigDecimal.toString());
			sb.append("k");

			return sb.toString();

		}
	}

	/**
	 * <dl>
	 * Replace the display character string with Blank ("")->"-"
	 * </dl>
	 * 
	 * @param csvStr
	 * @return displayStr
	 */
	protected String changeHyphenDisplayStr(String csvStr) {

		String displayStr = null;

		if ("".equals(csvStr)) {
			displayStr = STR_HYPHEN;
		} else {
			displayStr = csvStr;
		}
		return displayStr;

	}

	/**
	 * <dl>
	 * Determine whether it is an ECCGroup number created as DKC
	 * </dl>
	 * 
	 * @param eccGroup
	 * @return true ECCGroup: created as DKC
	 */
	public boolean isInternalGroup(String eccGroup) {
		boolean result = false;

		// A null or empty eccGroup is reported as not internal, which avoids the substring failure
		// below.
		if (StringUtils.isEmpty(eccGroup)) {
			return result;
		}
		// 1 Retrieve first character
		String s = eccGroup.substring(0, 1);
		// 2 judge whether it is a number
		if (StringUtils.isNumeric(s)) {
			result = true;
		}
		return result;
	}

	/**
	 * Determine if it is an iSCSI Package
	 * 
	 * @param packageType
	 * @return iSCSI:true Not iSCSI:false
	 */
	public boolean isIscsi(String packageType) {

		boolean result = false;

		for (String searchStr : PACKAGETYPE_ISCSI) {

			if (packageType.equals(searchStr)) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * Determine if it is a Unified (NAS) Package
	 * 
	 * @param packageType
	 * @return Unified :true Not Unified:false
	 */
	public boolean isUnified(String packageType) {

		boolean result = false;

		// A null packageType throws a NullPointerException. Only the exact PACKAGETYPE_HNAS text
		// counts.
		if (packageType.equals(PACKAGETYPE_HNAS)) {
			result = true;
		}
		return result;
	}

	/**
	 * <dl>
	 * Report name
	 * </dl>
	 * 
	 * @return Report Name
	 */
	public abstract String getReportName();

	/**
	 * <dl>
	 * "Common.menu." + "report name" Value of guidance.properties
	 * </dl>
	 * 
	 * @return key for getting value. Used for display in html
	 */
	public abstract String getMenuLinkViewKey();

	/**
	 * <dl>
	 * "Common.explanation." + "report name" Value of guidance.properties
	 * </dl>
	 * 
	 * @return key for getting value. Used for display in html
	 */
	public abstract String getExplanationKey();

	/**
	 * <dl>
	 * reportFramesetHtmlFileName of each report rule: Report name in English
	 * </dl>
	 * 
	 * @return file name
	 */
	public abstract String getReportFramesetHtmlFileName();

	/**
	 * <dl>
	 * menuFramesetHtmlFileName of each report rule: MENU_FRAMESET_PREFIX + Report
	 * name in English
	 * </dl>
	 * 
	 * @return file name
	 */
	public abstract String getMenuFramesetHtmlFileName();

	/**
	 * <dl>
	 * menuBodyHtmlFileName of each report rules: MENU_BODY_PREFIX + Report name in
	 * English
	 * </dl>
	 * 
	 * @return file name
	 */
	public abstract String getMenuBodyHtmlFileName();

	/**
	 * <dl>
	 * contentsFramesetHtmlFileName of each report rule: CONTENTS_FRAMESET_PREFIX +
	 * Report name in English
	 * </dl>
	 * 
	 * @return file name
	 */
	public abstract String getContentsFramesetHtmlFileName();

	/**
	 * <dl>
	 * contentsTitleHtmlFileName of each report rule: CONTENTS_TITLE_PREFIX +
	 * Report name in English
	 * </dl>
	 * 
	 * @return file name
	 */
	public abstract String getContentsTitleHtmlFileName();

	/**
	 * <dl>
	 * contentsBodyHtmlFileName of each report rule: CONTENTS_BODY_PREFIX + report
	 * name in English
	 * </dl>
	 * 
	 * @return file name
	 */
	public abstract String getContentsBodyHtmlFileName();

	/**
	 * <dl>
	 * Generate [xxx_contentsBody.html]
	 * </dl>
	 *
	 * @throws SJdtRPTDTException
	 */
	public abstract void generateContentsBody() throws SJdtRPTDTException;

	/**
	 * <dl>
	 * Whether to use chart graphic
	 * </dl>
	 * 
	 * @return Use charts:true Use tables:false
	 */
	public abstract boolean isGraphicReport();

	/**
	 * <dl>
	 * Use of freeze tables and table sort
	 * </dl>
	 * 
	 * @return Using freeze tables:true Not using freeze tables:false
	 */
	public abstract boolean useTableSort();

	/**
	 * <dl>
	 * Using contentsFooter.html
	 * </dl>
	 * 
	 * @return Using contentsFooter:true Without contentsFooter:false
	 */
	public abstract boolean useContentsFooter();
}
