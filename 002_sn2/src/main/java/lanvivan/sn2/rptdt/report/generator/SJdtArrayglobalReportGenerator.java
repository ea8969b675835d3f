/*
 * Builds the body page of the Arrayglobal report: generateContentsBody gets a Velocity context,
 * fills it with label text and then with values read from eight CSV wrappers, and renders the
 * arrayglobal template into an HTML file. The other overrides return fixed file names, message
 * keys and flags, which the base class and the shared report framework read. setFixedStr puts
 * labels under plain keys, and setVariableStr puts data under keys that start with valueOf.
 * setVariableStr also overwrites the serialNumber label, so the two setters must run in that
 * order. Most values come from the first record of a CSV or from one record matched by a column
 * value. HDD, HDD(SVP), CFM and the system options are instead gathered across all rows into
 * lists.
 */
package lanvivan.sn2.rptdt.report.generator;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.velocity.VelocityContext;

import lanvivan.sn2.rptdt.csv.SJdtCSVWrapperManager;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtCacheInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtDkcInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtLdevCapaInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtLdevCountInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtMicroVersionCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtMpPcbStatusCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtPdevCapaInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtSysoptInfoCSVWrapper;
import lanvivan.sn2.rptdt.exception.SJdtRPTDTException;
import lanvivan.sn2.rptdt.report.SJdtReportGeneratorManager;

/**
 * アレイ情報(Arrayglobal)の作成クラス.
 */
public class SJdtArrayglobalReportGenerator extends SJdtReportGeneratorBase {

	//レポート名称
	private static final String REPORT_NAME = "Arrayglobal";

	//グラフ情報の有無
	private static final boolean IS_GRAPHIC_REPORT = false;

	//テーブルソートの使用
	private static final boolean USE_TABLE_SORT = false;

	//コンテンツ下のフッター情報の使用
	private static final boolean USE_CONTENTS_FOOTER = false;

	//メニューに表示するキー
	private static final String MENU_LINK_VIEW_KEY = "Common.menu." + REPORT_NAME;

	//説明文のキー
	private static final String EXPLANATION_KEY = "Common.explanation." + REPORT_NAME;

	//コンテンツ本体テンプレートのパス
	private static final String CONTENTS_BODY_VM_FILE_PATH = "/lanvivan/sn2/rptdt/template/arrayglobal/vm/contentsBody_" + REPORT_NAME + ".vm";

	//ファイル名(各HTML)
	private static final String REPORT_FRAMESET_HTML_FILE_NAME = REPORT_NAME + ".html";
	/**
	 * Every file name is built from REPORT_NAME, for example "menuFrameset_Arrayglobal.html".
	 * Renaming the report therefore renames every output file and the menu and explanation keys
	 * together.
	 */
	private static final String MENU_FRAMESET_HTML_FILE_NAME = "menuFrameset_" + REPORT_NAME + ".html";
	private static final String MENU_BODY_HTML_FILE_NAME = "menuBody_" + REPORT_NAME + ".html";
	private static final String CONTENTS_FRAMESET_HTML_FILE_NAME = "contentsFrameset_" + REPORT_NAME + ".html";
	private static final String CONTENTS_TITLE_HTML_FILE_NAME = "contentsTitle_" + REPORT_NAME + ".html";
	/**
	 * Only this body file name is used inside this class, in generateContentsBody. The other names
	 * reach the framework through the getters below.
	 */
	private static final String CONTENTS_BODY_HTML_FILE_NAME = "contentsBody_" + REPORT_NAME + ".html";

	/**
	 * Returns "Arrayglobal", the same string built into every file name, message key and template
	 * path above.
	 */
	@Override
	public String getReportName() {
		// レポート名称の返却
		return REPORT_NAME;
	}

	/**
	 * The three flags are all false, so this report declares no graph, no sortable table and no
	 * footer below the contents.
	 */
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
	 * The key resolves to "Common.menu.Arrayglobal", and the explanation key to
	 * "Common.explanation.Arrayglobal".
	 */
	@Override
	public String getMenuLinkViewKey() {
		return MENU_LINK_VIEW_KEY;
	}

	@Override
	public String getExplanationKey() {
		return EXPLANATION_KEY;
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
	 * Fills a fresh context, joins the output path and hands both to
	 * SJdtReportGeneratorManager.generateFile with the template path. The file is written there,
	 * and any SJdtRPTDTException it raises passes straight to the caller.
	 */
	@Override
	public void generateContentsBody()
			throws SJdtRPTDTException {

		// ベロシティコンテキストの生成
		VelocityContext context = SJdtReportGeneratorManager.getVelocityContext();

		// コンテキストへのデータのセット
		setFixedStr(context);
		// This call must follow setFixedStr, because it replaces the serialNumber label that
		// setFixedStr stored. In the reverse order the fixed label would override the choice based
		// on serial length.
		setVariableStr(context);

		// 出力HTMLファイルフルパス作成
		String generateFilePath = OUTPUT_HTML_DIR + getContentsBodyHtmlFileName();

		// テンプレート処理・ファイル出力
		SJdtReportGeneratorManager.generateFile(context, CONTENTS_BODY_VM_FILE_PATH, generateFilePath);
	}

	/**
	 * 固定文字列をセットする.
	 *
	 * @param context ベロシティコンテキスト。
	 */
	public void setFixedStr(VelocityContext context) {

		//各解析情報
		context.put("storageSystemType", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.storageSystemType"));
		// This default label is replaced in setVariableStr when the serial number has 10
		// characters.
		context.put("serialNumber", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.serialNumber"));
		// The full-serial label also stays in the context under its own key, independent of the
		// choice made later for serialNumber.
		context.put("fullSerialNumber", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.fullSerialNumber"));
		context.put("ipAddress", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.ipAddress"));
		// The keys are plain field names with no valueOf prefix, which keeps the labels apart from
		// the data values that setVariableStr adds. The template must use these exact names.
		context.put("microProgramVersions", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.microProgramVersions"));
		context.put("main", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.main"));
		context.put("svp", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.svp"));
		context.put("ssvp", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.ssvp"));
		context.put("htp", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.htp"));
		context.put("dkaf", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.dkaf"));
		context.put("fcdg", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.fcdg"));
		context.put("cudg4", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.cudg4"));
		context.put("ramBoot", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.ramBoot"));
		context.put("romBoot", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.romBoot"));
		context.put("cmbk", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.cmbk"));
		context.put("config", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.config"));
		context.put("hdd", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.hdd"));
		context.put("hddSvp", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.hddSvp"));
		context.put("expander", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.expander"));
		context.put("expanderFmu", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.expanderFmu"));
		context.put("cfm", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.cfm"));
		context.put("printoutTool", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.printoutTool"));
		context.put("fchf", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.fchf"));
		context.put("btcl", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.btcl"));
		context.put("numberOfCus", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.numberOfCus"));
		context.put("cacheSize", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.cacheSize"));
		context.put("sharedMemorySize", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.sharedMemorySize"));
		// module0 and module1 are the column labels. The cache, shared memory and DKA values under
		// them are computed per module in setVariableStr.
		context.put("module0", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.module0"));
		context.put("module1", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.module1"));
		context.put("numberOfDkas", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.numberOfDkas"));
		context.put("systemOptions", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.systemOptions"));
		context.put("driveCapacity", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.driveCapacity"));
		context.put("spareDriveCapacity", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.spareDriveCapacity"));
		context.put("openVolumeCapacity", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.openVolumeCapacity"));
		context.put("allocated", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.allocated"));
		context.put("unallocated", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.unallocated"));
		context.put("reserved", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.reserved"));
		context.put("free", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.free"));
		context.put("total", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.total"));
		context.put("internalVolumes", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.internalVolumes"));
		context.put("externalVolumes", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.externalVolumes"));
		context.put("totalVolumes", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.totalVolumes"));
		context.put("openAllocated", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.openAllocated"));
		context.put("openUnallocated", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.openUnallocated"));
		context.put("openReserved", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.openReserved"));
		context.put("mfAllocated", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.mfAllocated"));
		context.put("mfReserved", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.mfReserved"));
		context.put("vvol", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.vvol"));
		context.put("mfVolumeCapacity", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.mfVolumeCapacity"));
		// Each call passes a lookup key that is "Arrayglobal." plus the context key, so adding a
		// label means adding the matching guidance entry.
		context.put("numberOfLdevs", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.numberOfLdevs"));

	}

	/**
	 * 各解析情報をベロシティコンテキストに設定する。
	 *
	 * @param context ベロシティコンテキスト。
	 */
	public void setVariableStr(VelocityContext context) {

		//各解析情報CSVのラッパークラス
		SJdtMicroVersionCSVWrapper microVersion = (SJdtMicroVersionCSVWrapper)SJdtCSVWrapperManager.getCsvWrapper("MicroVersion.csv");
		// Each wrapper is looked up by CSV file name and cast to its concrete type. A file name
		// mapped to a different wrapper type would throw ClassCastException here.
		SJdtDkcInfoCSVWrapper dkcInfo = (SJdtDkcInfoCSVWrapper)SJdtCSVWrapperManager.getCsvWrapper("DkcInfo.csv");
		SJdtCacheInfoCSVWrapper cacheInfo = (SJdtCacheInfoCSVWrapper)SJdtCSVWrapperManager.getCsvWrapper("CacheInfo.csv");
		SJdtSysoptInfoCSVWrapper sysoptInfo = (SJdtSysoptInfoCSVWrapper)SJdtCSVWrapperManager.getCsvWrapper("SysoptInfo.csv");
		SJdtLdevCapaInfoCSVWrapper ldevCapaInfo = (SJdtLdevCapaInfoCSVWrapper)SJdtCSVWrapperManager.getCsvWrapper("LdevCapaInfo.csv");
		SJdtLdevCountInfoCSVWrapper ldevCountInfo = (SJdtLdevCountInfoCSVWrapper)SJdtCSVWrapperManager.getCsvWrapper("LdevCountInfo.csv");
		SJdtPdevCapaInfoCSVWrapper pdevCapaInfo = (SJdtPdevCapaInfoCSVWrapper)SJdtCSVWrapperManager.getCsvWrapper("PdevCapaInfo.csv");
		SJdtMpPcbStatusCSVWrapper mpPcbStatus = (SJdtMpPcbStatusCSVWrapper)SJdtCSVWrapperManager.getCsvWrapper("MpPcbStatus.csv");


		//////////////////////////////////////////////////////////////
		//各解析情報
		//////////////////////////////////////////////////////////////
		//Storage System Typeの取得
		String[] dkcInfoRecord = dkcInfo.getRecord(0);
		// Only the first DkcInfo record supplies the storage type, serial, IP address and CU
		// count. Any further rows are ignored for these fields.
		String storageSystemType = dkcInfo.getValue(dkcInfoRecord, "Storage System Type");
		context.put("valueOfStorageSystemType", storageSystemType);

		//Serial Number#の取得
		String serialNumber = dkcInfo.getValue(dkcInfoRecord, "Serial Number#");
		// Picks the label from the serial's length. For "1234567890" (10 characters) the
		// full-serial label is used; for "412345" (6 characters) the ordinary one is.
		if (10 == serialNumber.length()) {
			//Serial Numberの桁数が10(フルサイズ)の場合
			context.put("serialNumber", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.fullSerialNumber"));
		} else {
			//それ以外の場合
			context.put("serialNumber", SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.serialNumber"));
		}
		// The serial itself is placed unchanged in both cases; only its label varies.
		context.put("valueOfSerialNumber", serialNumber);

		//IP Addressの取得
		String ipAddress = dkcInfo.getValue(dkcInfoRecord, "IP Address");
		context.put("valueOfIpAddress", ipAddress);

		//Number of CUsの取得
		String numberOfCus = dkcInfo.getValue(dkcInfoRecord, "Number of CUs");
		context.put("valueOfNumberOfCus", numberOfCus);

		//DKCMAIN(MAIN)の取得
		String[] microVersionRecord = microVersion.getRecord(0);
		// Single-valued micro versions come from the first MicroVersion record. HDD, HDD(SVP) and
		// CFM are the exceptions and are scanned over every row below.
		String dkcmain = microVersion.getValue(microVersionRecord, "DKCMAIN");
		context.put("valueOfMain", dkcmain);

		//SVPの取得
		String svp = microVersion.getValue(microVersionRecord, "SVP");
		context.put("valueOfSvp", svp);

		//SSVPの取得
		String ssvp = microVersion.getValue(microVersionRecord, "SSVP");
		context.put("valueOfSsvp", ssvp);

		//HTPの取得
		String htp = microVersion.getValue(microVersionRecord, "HTP");
		context.put("valueOfHtp", htp);

		//DKAFの取得
		String dkaf = microVersion.getValue(microVersionRecord, "DKAF");
		context.put("valueOfDkaf", dkaf);

		//FCDGの取得
		String fcdg = microVersion.getValue(microVersionRecord, "FCDG");
		context.put("valueOfFcdg", fcdg);

		//RAM BOOTの取得
		String ramBoot = microVersion.getValue(microVersionRecord, "RAM BOOT");
		context.put("valueOfRamBoot", ramBoot);

		//ROM BOOTの取得
		String romBoot = microVersion.getValue(microVersionRecord, "ROM BOOT");
		context.put("valueOfRomBoot", romBoot);

		//CUDG4の取得
		String cudg4 = microVersion.getValue(microVersionRecord, "CUDG4");
		context.put("valueOfCudg4", cudg4);

		//CMBKの取得
		String cmbk = microVersion.getValue(microVersionRecord, "CMBK");
		context.put("valueOfCmbk", cmbk);

		//Configの取得
		String config = microVersion.getValue(microVersionRecord, "Config");
		context.put("valueOfConfig", config);

		//HDD・HDD(SVP)・CFMの取得
		//全レコードから空でない値をリストとして取得
		List<String> hdd = new ArrayList<String>();
		List<String> hddSvp = new ArrayList<String>();
		List<String> cfm = new ArrayList<String>();
		// This loop uses the index overload of getValue, which reads row i directly instead of
		// going through a record array.
		for (int i = 0; i < microVersion.getCsvDataListSize(); i++) {
			//HDDの取得
			String hddStr = microVersion.getValue(i, "HDD");
			// isNotEmpty rejects both null and "", so blank cells never become list entries. For
			// example, the rows "A", "", "B" yield ["A", "B"].
			if (StringUtils.isNotEmpty(hddStr)) {
				hdd.add(hddStr);
			}

			//HDD(SVP)の取得
			String hddSvpStr = microVersion.getValue(i, "HDD(SVP)");
			if (StringUtils.isNotEmpty(hddSvpStr)) {
				hddSvp.add(hddSvpStr);
			}

			//CFMの取得
			String cfmStr = microVersion.getValue(i, "CFM");
			if (StringUtils.isNotEmpty(cfmStr)) {
				cfm.add(cfmStr);
			}
		}
		//情報が無い場合は空文字
		if (0 == hdd.size()) {
			// An empty list is given one "" entry, so the template always has at least one element
			// to iterate. If every row is blank, the result is [""].
			hdd.add("");
		}
		if (0 == hddSvp.size()) {
			hddSvp.add("");
		}
		if (0 == cfm.size()) {
			cfm.add("");
		}
		// These three keys hold List<String> rather than String, unlike the other version fields.
		context.put("valueOfHdd", hdd);
		context.put("valueOfHddSvp", hddSvp);
		context.put("valueOfCfm", cfm);

		//Expanderの取得
		String expander = microVersion.getValue(microVersionRecord, "Expander");
		// Back to first-record reads: Expander and the fields after it use the row fetched before
		// the loop.
		context.put("valueOfExpander", expander);

		//Expander(FMU)の取得
		String expanderFmu = microVersion.getValue(microVersionRecord, "Expander(FMU)");
		context.put("valueOfExpanderFmu", expanderFmu);

		//Printout Toolの取得
		String printoutTool = microVersion.getValue(microVersionRecord, "Printout Tool");
		context.put("valueOfPrintoutTool", printoutTool);

		//FCHFの取得
		String fchf = microVersion.getValue(microVersionRecord, "FCHF");
		context.put("valueOfFchf", fchf);

		//BTCLの取得
		String btcl = microVersion.getValue(microVersionRecord, "BTCL");
		context.put("valueOfBtcl", btcl);


		//Module0
		List<String[]> cacheInfoModule0RecordList = cacheInfo.getMatchedAllRecord("0", "Module#");

		//Module0 Cache Size
		String cacheSizeModule0 = cacheInfo.getSumSize(cacheInfoModule0RecordList, "Cache Size(GB)");
		// Module 0 is always queried, with no existence check. Lookups in this method pass the
		// value to match first and the column name second. The resulting String from getSumSize
		// goes into the context unchanged.
		context.put("valueOfCacheSizeModule0", cacheSizeModule0);

		//Module0 Shared Memory Size
		String sharedMemorySizeModule0 = cacheInfo.getSumSize(cacheInfoModule0RecordList, "SM Size(GB)");
		context.put("valueOfSharedMemorySizeModule0", sharedMemorySizeModule0);

		//Module0 Number of DKAs
		String numberOfDkasModule0 = dkcInfo.getMatchedOneRecordColumnValue("0", "Module#", "Number of DKAs");
		// Reads the "Number of DKAs" column from the DkcInfo record whose Module# is "0".
		context.put("valueOfNumberOfDkasModule0", numberOfDkasModule0);


		//Module1
		//MpPcbStatus CSVにModule1の情報があるかどうか判定
		boolean existsModule1DataFlg = mpPcbStatus.existsModule1Data();

		//未設置と表記する文字列の取得
		String notInstalledStr = SJdtReportGeneratorManager.getGuidanceValue("Arrayglobal.notInstalled");

		// The three fields start as null, but both branches below assign all three, so none
		// reaches the context as null from here.
		String cacheSizeModule1 = null;
		String sharedMemorySizeModule1 = null;
		String numberOfDkasModule1 = null;
		// Module 1 data is queried only when the MpPcbStatus wrapper reports it. Otherwise
		// CacheInfo and DkcInfo are never searched for Module# "1".
		if (existsModule1DataFlg) {
			//Module1の情報が存在する場合

			//Module1取得用リスト
			List<String[]> cacheInfoModule1RecordList = cacheInfo.getMatchedAllRecord("1", "Module#");

			//Module1 Cache Size
			cacheSizeModule1 = cacheInfo.getSumSize(cacheInfoModule1RecordList, "Cache Size(GB)");

			//Module1 Shared Memory Size
			sharedMemorySizeModule1 = cacheInfo.getSumSize(cacheInfoModule1RecordList, "SM Size(GB)");

			//Module1 Number of DKAs
			numberOfDkasModule1 = dkcInfo.getMatchedOneRecordColumnValue("1", "Module#", "Number of DKAs");
		} else {

			//取得用文字列を未設置と表記する
			cacheSizeModule1 = notInstalledStr;
			// When Module 1 is absent, all three cells show the same "Arrayglobal.notInstalled"
			// guidance text instead of a number.
			sharedMemorySizeModule1 = notInstalledStr;
			numberOfDkasModule1 = notInstalledStr;
		}

		//各文字列をvmに設定
		context.put("valueOfCacheSizeModule1", cacheSizeModule1);
		// The keys are set once after the branch, so both paths fill the same template fields.
		context.put("valueOfSharedMemorySizeModule1", sharedMemorySizeModule1);
		context.put("valueOfNumberOfDkasModule1", numberOfDkasModule1);


		//System Options
		List<String> systemOptions = new ArrayList<String>();
		// Unlike the HDD loop, no filter is applied: each row's "System Option On" value is added,
		// blank ones included. An empty CSV gives an empty list.
		for (int i = 0; i < sysoptInfo.getCsvDataListSize(); i++) {
			String sysopt = sysoptInfo.getValue(i, "System Option On");
			systemOptions.add(sysopt);
		}
		// The template receives a List<String>, one entry per SysoptInfo row in file order.
		context.put("valueOfSystemOptions", systemOptions);

		//Drive Capacity(TB)
		String[] pdevCapaInfoRecord = pdevCapaInfo.getMatchedOneRecord("Total Capacity(TB)", "PDEV Kind");
		// Selects the PdevCapaInfo row whose "PDEV Kind" is "Total Capacity(TB)". getDriveCapacity
		// derives the drive figure from that row, and the spare figure is read from the same row.
		String driveCapacity = pdevCapaInfo.getDriveCapacity(pdevCapaInfoRecord);
		context.put("valueOfDriveCapacity", driveCapacity);

		//Spare Drive Capacity(TB)
		String spareDriveCapacity = pdevCapaInfo.getValue(pdevCapaInfoRecord, "Spare Drive");
		// defaultIfEmpty turns both null and "" into "0", so the spare capacity cell is never
		// blank. A value like "3.5" passes through unchanged.
		spareDriveCapacity = StringUtils.defaultIfEmpty(spareDriveCapacity, "0");
		context.put("valueOfSpareDriveCapacity", spareDriveCapacity);

		// ---------- Open Volume Capacity(GB) ----------
		//| Internal Open Allocated Capacity(GB)
		String[] openInternalRecord = ldevCapaInfo.getMatchedOneRecord("Internal OPEN Volumes", "Volume Kind");
		// LdevCapaInfo rows are picked by their "Volume Kind" text. Each of the three OPEN rows
		// (Internal, External, Total) supplies the same five columns: allocated, unallocated,
		// reserved, free and total.
		String openInternalAllocated = ldevCapaInfo.getValue(openInternalRecord, "Allocated LDEV Capacity(GB)");
		context.put("valueOfOpenInternalAllocated", openInternalAllocated);

		//| Internal Open Unallocated Capacity(GB)
		String openInternalUnallocated = ldevCapaInfo.getValue(openInternalRecord, "Unallocated LDEV Capacity(GB)");
		context.put("valueOfOpenInternalUnallocated", openInternalUnallocated);

		//| Internal Open Reserved Capacity(GB)
		String openInternalReserved = ldevCapaInfo.getValue(openInternalRecord, "Reserved Capacity(GB)");
		context.put("valueOfOpenInternalReserved", openInternalReserved);

		//| Internal Open Free Capacity(GB)
		String openInternalFree = ldevCapaInfo.getValue(openInternalRecord, "Free Space(GB)");
		context.put("valueOfOpenInternalFree", openInternalFree);

		//| Internal Open Total Capacity(GB)
		String openInternalTotal = ldevCapaInfo.getValue(openInternalRecord, "Total Capacity(GB)");
		context.put("valueOfOpenInternalTotal", openInternalTotal);

		//| External Open Allocated Capacity(GB)
		String[] openExternalRecord = ldevCapaInfo.getMatchedOneRecord("External OPEN Volumes", "Volume Kind");
		// Same five columns as the internal row, read from the "External OPEN Volumes" record.
		String openExternalAllocated = ldevCapaInfo.getValue(openExternalRecord, "Allocated LDEV Capacity(GB)");
		context.put("valueOfOpenExternalAllocated", openExternalAllocated);

		//| External Open Unallocated Capacity(GB)
		String openExternalUnallocated = ldevCapaInfo.getValue(openExternalRecord, "Unallocated LDEV Capacity(GB)");
		context.put("valueOfOpenExternalUnallocated", openExternalUnallocated);

		//| External Open Reserved Capacity(GB)
		String openExternalReserved = ldevCapaInfo.getValue(openExternalRecord, "Reserved Capacity(GB)");
		context.put("valueOfOpenExternalReserved", openExternalReserved);

		//| External Open Free Capacity(GB)
		String openExternalFree = ldevCapaInfo.getValue(openExternalRecord, "Free Space(GB)");
		context.put("valueOfOpenExternalFree", openExternalFree);

		//| External Open Total Capacity(GB)
		String openExternalTotal = ldevCapaInfo.getValue(openExternalRecord, "Total Capacity(GB)");
		context.put("valueOfOpenExternalTotal", openExternalTotal);

		//| Total Open Allocated Capacity(GB)
		String[] openTotalRecord = ldevCapaInfo.getMatchedOneRecord("Total OPEN Volumes", "Volume Kind");
		// The Total row's values are read as stored in the CSV, not summed here from the internal
		// and external rows.
		String openTotalAllocated = ldevCapaInfo.getValue(openTotalRecord, "Allocated LDEV Capacity(GB)");
		context.put("valueOfOpenTotalAllocated", openTotalAllocated);

		//| Total Open Unallocated Capacity(GB)
		String openTotalUnallocated = ldevCapaInfo.getValue(openTotalRecord, "Unallocated LDEV Capacity(GB)");
		context.put("valueOfOpenTotalUnallocated", openTotalUnallocated);

		//| Total Open Reserved Capacity(GB)
		String openTotalReserved = ldevCapaInfo.getValue(openTotalRecord, "Reserved Capacity(GB)");
		context.put("valueOfOpenTotalReserved", openTotalReserved);

		//| Total Open Free Capacity(GB)
		String openTotalFree = ldevCapaInfo.getValue(openTotalRecord, "Free Space(GB)");
		context.put("valueOfOpenTotalFree", openTotalFree);

		//| Total Open Total Capacity(GB)
		String openTotalTotal = ldevCapaInfo.getValue(openTotalRecord, "Total Capacity(GB)");
		context.put("valueOfOpenTotalTotal", openTotalTotal);


		// ---------- Mainframe Volume Capacity(GB)
		//| Internal MF Allocated Capacity(GB)
		String[] mfInternalRecord = ldevCapaInfo.getMatchedOneRecord("Internal Mainframe Volumes", "Volume Kind");
		// Mainframe rows supply four columns: allocated, reserved, free and total. No unallocated
		// value is read for any mainframe row.
		String mfInternalAllocated = ldevCapaInfo.getValue(mfInternalRecord, "Allocated LDEV Capacity(GB)");
		context.put("valueOfMfInternalAllocated", mfInternalAllocated);

		//| Internal MF Reserved Capacity(GB)
		String mfInternalReserved = ldevCapaInfo.getValue(mfInternalRecord, "Reserved Capacity(GB)");
		context.put("valueOfMfInternalReserved", mfInternalReserved);

		//| Internal MF Free Capacity(GB)
		String mfInternalFree = ldevCapaInfo.getValue(mfInternalRecord, "Free Space(GB)");
		context.put("valueOfMfInternalFree", mfInternalFree);

		//| Internal MF Total Capacity(GB)
		String mfInternalTotal = ldevCapaInfo.getValue(mfInternalRecord, "Total Capacity(GB)");
		context.put("valueOfMfInternalTotal", mfInternalTotal);

		//| External MF Allocated Capacity(GB)
		String[] mfExternalRecord = ldevCapaInfo.getMatchedOneRecord("External Mainframe Volumes", "Volume Kind");
		// Same four columns from the "External Mainframe Volumes" record.
		String mfExternalAllocated = ldevCapaInfo.getValue(mfExternalRecord, "Allocated LDEV Capacity(GB)");
		context.put("valueOfMfExternalAllocated", mfExternalAllocated);

		//| External MF Reserved Capacity(GB)
		String mfExternalReserved = ldevCapaInfo.getValue(mfExternalRecord, "Reserved Capacity(GB)");
		context.put("valueOfMfExternalReserved", mfExternalReserved);

		//| External MF Free Capacity(GB)
		String mfExternalFree = ldevCapaInfo.getValue(mfExternalRecord, "Free Space(GB)");
		context.put("valueOfMfExternalFree", mfExternalFree);

		//| External MF Total Capacity(GB)
		String mfExternalTotal = ldevCapaInfo.getValue(mfExternalRecord, "Total Capacity(GB)");
		context.put("valueOfMfExternalTotal", mfExternalTotal);

		//| Total MF Allocated Capacity(GB)
		String[] mfTotalRecord = ldevCapaInfo.getMatchedOneRecord("Total Mainframe Volumes", "Volume Kind");
		// Read directly from the "Total Mainframe Volumes" record, as with the OPEN total.
		String mfTotalAllocated = ldevCapaInfo.getValue(mfTotalRecord, "Allocated LDEV Capacity(GB)");
		context.put("valueOfMfTotalAllocated", mfTotalAllocated);

		//| Total MF Reserved Capacity(GB)
		String mfTotalReserved = ldevCapaInfo.getValue(mfTotalRecord, "Reserved Capacity(GB)");
		context.put("valueOfMfTotalReserved", mfTotalReserved);

		//| Total MF Free Capacity(GB)
		String mfTotalFree = ldevCapaInfo.getValue(mfTotalRecord, "Free Space(GB)");
		context.put("valueOfMfTotalFree", mfTotalFree);

		//| Total MF Total Capacity(GB)
		String mfTotalTotal = ldevCapaInfo.getValue(mfTotalRecord, "Total Capacity(GB)");
		context.put("valueOfMfTotalTotal", mfTotalTotal);


		// ---------- Number of LDEVs ----------
		//| Internal Volumes
		//| Allocated OPEN LDEVs
		String[] numLdevsInternalRecord = ldevCountInfo.getMatchedOneRecord("Internal Volumes", "Volume Kind");
		// LdevCountInfo rows are matched on "Volume Kind" as well. Each of the three rows
		// (Internal, External, Total) supplies seven count columns, from allocated OPEN through
		// the overall total.
		String numLdevsInternalOpenAllocated = ldevCountInfo.getValue(numLdevsInternalRecord, "Allocated OPEN LDEVs");
		context.put("valueOfNumLdevsInternalOpenAllocated", numLdevsInternalOpenAllocated);

		//| Unallocated OPEN LDEVs
		String numLdevsInternalOpenUnallocated = ldevCountInfo.getValue(numLdevsInternalRecord, "Unallocated OPEN LDEVs");
		context.put("valueOfNumLdevsInternalOpenUnallocated", numLdevsInternalOpenUnallocated);

		//| Reserved OPEN LDEVs
		String numLdevsInternalOpenReserved = ldevCountInfo.getValue(numLdevsInternalRecord, "Reserved OPEN LDEVs");
		context.put("valueOfNumLdevsInternalOpenReserved", numLdevsInternalOpenReserved);

		//| Allocated Mainframe LDEVs
		String numLdevsInternalMfAllocated = ldevCountInfo.getValue(numLdevsInternalRecord, "Allocated Mainframe LDEVs");
		context.put("valueOfNumLdevsInternalMfAllocated", numLdevsInternalMfAllocated);

		//| Reserved Mainframe LDEVs
		String numLdevsInternalMfReserved = ldevCountInfo.getValue(numLdevsInternalRecord, "Reserved Mainframe LDEVs");
		context.put("valueOfNumLdevsInternalMfReserved", numLdevsInternalMfReserved);

		//| V-VOL
		String numLdevsInternalVvol = ldevCountInfo.getValue(numLdevsInternalRecord, "V-VOL");
		// An empty V-VOL cell becomes "-" so the table shows a dash rather than a blank.
		if (numLdevsInternalVvol.equals("")) {
			//V-VOL数が出力されていない場合は"-"に置き換える
			numLdevsInternalVvol = "-";
		}
		context.put("valueOfNumLdevsInternalVvol", numLdevsInternalVvol);

		//| Total(All LDEVs)
		String numLdevsInternalTotal = ldevCountInfo.getValue(numLdevsInternalRecord, "Total(All LDEVs)");
		context.put("valueOfNumLdevsInternalTotal", numLdevsInternalTotal);


		//| External Volumes
		//| Allocated OPEN LDEVs
		String[] numLdevsExternalRecord = ldevCountInfo.getMatchedOneRecord("External Volumes", "Volume Kind");
		String numLdevsExternalOpenAllocated = ldevCountInfo.getValue(numLdevsExternalRecord, "Allocated OPEN LDEVs");
		context.put("valueOfNumLdevsExternalOpenAllocated", numLdevsExternalOpenAllocated);

		//| Unallocated OPEN LDEVs
		String numLdevsExternalOpenUnallocated = ldevCountInfo.getValue(numLdevsExternalRecord, "Unallocated OPEN LDEVs");
		context.put("valueOfNumLdevsExternalOpenUnallocated", numLdevsExternalOpenUnallocated);

		//| Reserved OPEN LDEVs
		String numLdevsExternalOpenReserved = ldevCountInfo.getValue(numLdevsExternalRecord, "Reserved OPEN LDEVs");
		context.put("valueOfNumLdevsExternalOpenReserved", numLdevsExternalOpenReserved);

		//| Allocated Mainframe LDEVs
		String numLdevsExternalMfAllocated = ldevCountInfo.getValue(numLdevsExternalRecord, "Allocated Mainframe LDEVs");
		context.put("valueOfNumLdevsExternalMfAllocated", numLdevsExternalMfAllocated);

		//| Reserved Mainframe LDEVs
		String numLdevsExternalMfReserved = ldevCountInfo.getValue(numLdevsExternalRecord, "Reserved Mainframe LDEVs");
		context.put("valueOfNumLdevsExternalMfReserved", numLdevsExternalMfReserved);

		//| V-VOL
		String numLdevsExternalVvol = ldevCountInfo.getValue(numLdevsExternalRecord, "V-VOL");
		// The same dash substitution as for the internal row.
		if (numLdevsExternalVvol.equals("")) {
			//V-VOL数が出力されていない場合は"-"に置き換える
			numLdevsExternalVvol = "-";
		}
		context.put("valueOfNumLdevsExternalVvol", numLdevsExternalVvol);

		//| Total(All LDEVs)
		String numLdevsExternalTotal = ldevCountInfo.getValue(numLdevsExternalRecord, "Total(All LDEVs)");
		context.put("valueOfNumLdevsExternalTotal", numLdevsExternalTotal);


		//| Total Volumes
		//| Allocated OPEN LDEVs
		String[] numLdevsTotalRecord = ldevCountInfo.getMatchedOneRecord("Total Volumes", "Volume Kind");
		String numLdevsTotalOpenAllocated = ldevCountInfo.getValue(numLdevsTotalRecord, "Allocated OPEN LDEVs");
		context.put("valueOfNumLdevsTotalOpenAllocated", numLdevsTotalOpenAllocated);

		//| Unallocated OPEN LDEVs
		String numLdevsTotalOpenUnallocated = ldevCountInfo.getValue(numLdevsTotalRecord, "Unallocated OPEN LDEVs");
		context.put("valueOfNumLdevsTotalOpenUnallocated", numLdevsTotalOpenUnallocated);

		//| Reserved OPEN LDEVs
		String numLdevsTotalOpenReserved = ldevCountInfo.getValue(numLdevsTotalRecord, "Reserved OPEN LDEVs");
		context.put("valueOfNumLdevsTotalOpenReserved", numLdevsTotalOpenReserved);

		//| Allocated Mainframe LDEVs
		String numLdevsTotalMfAllocated = ldevCountInfo.getValue(numLdevsTotalRecord, "Allocated Mainframe LDEVs");
		context.put("valueOfNumLdevsTotalMfAllocated", numLdevsTotalMfAllocated);

		//| Reserved Mainframe LDEVs
		String numLdevsTotalMfReserved = ldevCountInfo.getValue(numLdevsTotalRecord, "Reserved Mainframe LDEVs");
		context.put("valueOfNumLdevsTotalMfReserved", numLdevsTotalMfReserved);

		//| V-VOL
		String numLdevsTotalVvol = ldevCountInfo.getValue(numLdevsTotalRecord, "V-VOL");
		// The Total row's V-VOL is placed unchanged, without the "-" substitution applied to the
		// internal and external rows.
		context.put("valueOfNumLdevsTotalVvol", numLdevsTotalVvol);

		//| Total(All LDEVs)
		String numLdevsTotalTotal = ldevCountInfo.getValue(numLdevsTotalRecord, "Total(All LDEVs)");
		// This is the last context entry. The template rendered in generateContentsBody then reads
		// every key set by both setters.
		context.put("valueOfNumLdevsTotalTotal", numLdevsTotalTotal);

	}
}
