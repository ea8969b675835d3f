/*
 * Drives one report run from the unmarshalled configuration. For each configured CSV it
 * instantiates and checks a wrapper, registering it with the CSV wrapper manager when no exception
 * occurs; it then keeps the enabled reports whose referenced CSVs are all usable and generates the
 * common pages followed by each report. Output comes from Velocity templates loaded from the
 * classpath and from raw resource copies, written under directories created on demand. All state
 * is static and shared: setOutputDir and setGuidanceData must be called before execute, execute
 * resets the failure map and report info list when it starts, and callers read failures afterwards
 * through getReportStatusMap.
 */
package lanvivan.sn2.rptdt.report;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.logging.Logger;

import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;

import lanvivan.sn2.rptdt.conf.bean.Csv;
import lanvivan.sn2.rptdt.conf.bean.GenerateReport;
import lanvivan.sn2.rptdt.conf.bean.RefCsv;
import lanvivan.sn2.rptdt.conf.bean.Report;
import lanvivan.sn2.rptdt.conf.bean.RptdtConfig;
import lanvivan.sn2.rptdt.csv.SJdtCSVWrapperManager;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtCSVWrapperBase;
import lanvivan.sn2.rptdt.exception.SJdtRPTDTException;
import lanvivan.sn2.rptdt.main.SJdtRPTDTMain;
import lanvivan.sn2.rptdt.report.generator.ReportInfo;
import lanvivan.sn2.rptdt.report.generator.SJdtCommonReportGenerator;
import lanvivan.sn2.rptdt.report.generator.SJdtReportGeneratorBase;
import lanvivan.sn2.rptdt.util.SJdtRPTDTUtils;

/**
 * レポート生成を管理します。<br/>
 * 設定(rptdt-config)に従ってCSVラッパーを読み込み・検証し、
 * 出力対象のレポート生成クラスで共通ページと各レポートのHTMLを生成します。<br/>
 * HTMLはVelocityテンプレート（クラスパス上）から生成します。
 * 状態はstaticで、1プロセスで1回の実行を前提とします。
 */
public class SJdtReportGeneratorManager {

	private static Logger logger = Logger.getLogger(SJdtReportGeneratorManager.class.getName());

	/** 出力ディレクトリ（末尾は区切り文字） */
	public static String outputDir = null;

	/** テンプレートのルート（クラスパス） */
	public static final String TEMPLATE_ROOT = "/lanvivan/sn2/rptdt/template";

	/** 文字コード */
	private static final String ENCODING = "UTF-8";

	/** 出力フラグの有効値 */
	private static final String DO_FLG_ON = "true";

	/** ガイダンス */
	private static Properties guidanceProc = new Properties();

	/** Velocityエンジン */
	private static VelocityEngine velocityEngine = null;

	/** 失敗したレポート（フレームセットHTMLファイル名→ステータスコード） */
	private static Map<String, String> reportStatusMap = new LinkedHashMap<String, String>();

	/** 出力したレポートの部品情報 */
	private static List<ReportInfo> reportInfoList = new ArrayList<ReportInfo>();

	/**
	 * 出力ディレクトリを設定します。
	 * @param dir 出力ディレクトリ（末尾は区切り文字）
	 */
	public static void setOutputDir(String dir) {
		outputDir = dir;
	}

	/**
	 * ガイダンスを設定します。
	 * @param proc ガイダンス
	 */
	public static void setGuidanceData(Properties proc) {
		// Replaces the default empty Properties wholesale; passing null makes later
		// getGuidanceValue calls throw a NullPointerException.
		guidanceProc = proc;
	}

	/**
	 * ガイダンスの値を返します。未定義の場合はキーを返します。
	 * @param key キー
	 * @return 値
	 */
	public static String getGuidanceValue(String key) {
		String value = guidanceProc.getProperty(key);
		if (value == null) {
			logger.warning("guidance not found. key=[" + key + "]");
			// A missing key returns the key itself, so an undefined key such as menu.x appears as
			// menu.x instead of stopping generation.
			return key;
		}
		return value;
	}

	/**
	 * 失敗したレポートのステータス（フレームセットHTMLファイル名→ステータスコード）を返します。
	 * @return ステータス
	 */
	public static Map<String, String> getReportStatusMap() {
		// Returns the live map; it is cleared at the start of execute and filled only with failed
		// reports.
		return reportStatusMap;
	}

	/**
	 * 出力対象となったレポートの部品情報を返します。
	 * @return 部品情報
	 */
	public static List<ReportInfo> getReportInfoList() {
		// Returns the live list that execute fills before generating and passes to every
		// generator.
		return reportInfoList;
	}

	/**
	 * 新しいVelocityContextを返します。
	 * @return VelocityContext
	 */
	public static VelocityContext getVelocityContext() {
		// A fresh context per call keeps values put for one template out of the next.
		return new VelocityContext();
	}

	/**
	 * Velocityエンジンを初期化して返します（クラスパスからテンプレートを読む）。
	 */
	private static synchronized VelocityEngine getVelocityEngine() throws SJdtRPTDTException {
		// Initialized once and synchronized, so concurrent first calls create one engine; the
		// field is assigned only after init succeeds, so a failed init is tried again on the next
		// call.
		if (velocityEngine == null) {
			Properties p = new Properties();
			// The class loader setting makes template paths classpath paths, and NullLogChute
			// discards Velocity's own log output.
			p.setProperty("resource.loader", "class");
			p.setProperty("class.resource.loader.class", "org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader");
			p.setProperty("input.encoding", ENCODING);
			p.setProperty("output.encoding", ENCODING);
			p.setProperty("runtime.log.logsystem.class", "org.apache.velocity.runtime.log.NullLogChute");
			VelocityEngine engine = new VelocityEngine();
			try {
				engine.init(p);
			} catch (Exception e) {
				logger.severe("velocity init failed");
				throw new SJdtRPTDTException(e);
			}
			velocityEngine = engine;
		}
		return velocityEngine;
	}

	/**
	 * テンプレートからファイルを生成します。
	 * @param context テンプレートに差し込む値
	 * @param vmFilePath テンプレートのクラスパス
	 * @param generateFilePath 出力ファイルパス
	 * @throws SJdtRPTDTException 生成に失敗した場合
	 */
	public static void generateFile(VelocityContext context, String vmFilePath, String generateFilePath) throws SJdtRPTDTException {
		Writer writer = null;
		try {
			Template template = getVelocityEngine().getTemplate(vmFilePath, ENCODING);
			File file = new File(generateFilePath);
			// Parent directories are created so generators can write into nested paths; an
			// existing file is overwritten.
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			// The writer uses the same UTF-8 encoding configured as Velocity's output encoding.
			writer = new OutputStreamWriter(new FileOutputStream(file), ENCODING);
			template.merge(context, writer);
			writer.flush();
		} catch (SJdtRPTDTException e) {
			// Rethrown as is, so a failure from engine initialization is not wrapped a second
			// time.
			throw e;
		} catch (Exception e) {
			logger.severe("vmFilePath=[" + vmFilePath + "], generateFilePath=[" + generateFilePath + "]");
			throw new SJdtRPTDTException(e);
		} finally {
			// The writer is closed on every path; after a failed merge, whatever was already
			// written stays on disk.
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					logger.warning(e.getMessage());
				}
			}
		}
	}

	/**
	 * ディレクトリを(親ディレクトリも含めて)生成します。
	 * @param dirPath ディレクトリパス
	 */
	public static void generateDir(String dirPath) {
		File dir = new File(dirPath);
		// A failed mkdirs is only logged; later file writes into that directory then fail instead.
		if (!dir.exists() && !dir.mkdirs()) {
			logger.warning("Failed to create directory [" + dirPath + "]");
		}
	}

	/**
	 * クラスパス上のファイルをコピーします。
	 * @param originalFilePath コピー元（クラスパス）
	 * @param destFilePath コピー先ファイルパス
	 * @throws SJdtRPTDTException コピーに失敗した場合
	 */
	public static void copyFile(String originalFilePath, String destFilePath) throws SJdtRPTDTException {
		// The source is resolved as a classpath resource, so it needs a leading slash to be
		// absolute.
		InputStream is = SJdtReportGeneratorManager.class.getResourceAsStream(originalFilePath);
		if (is == null) {
			logger.severe("resource not found. originalFilePath=[" + originalFilePath + "]");
			throw new SJdtRPTDTException(new IOException("resource not found: " + originalFilePath));
		}
		FileOutputStream os = null;
		try {
			File dest = new File(destFilePath);
			if (dest.getParentFile() != null) {
				dest.getParentFile().mkdirs();
			}
			os = new FileOutputStream(dest);
			// Copies raw bytes in 8192-byte chunks until read returns -1, so the file content is
			// not altered.
			byte[] buf = new byte[8192];
			int len;
			while ((len = is.read(buf)) != -1) {
				os.write(buf, 0, len);
			}
		} catch (IOException e) {
			logger.severe("originalFilePath=[" + originalFilePath + "], destFilePath=[" + destFilePath + "]");
			throw new SJdtRPTDTException(e);
		} finally {
			try {
				is.close();
				if (os != null) {
					os.close();
				}
			} catch (IOException e) {
				logger.warning(e.getMessage());
			}
		}
	}

	/**
	 * テンプレートのルート配下のディレクトリ（クラスパス）にある全てのファイルをコピーします。
	 * @param generator レポート生成クラス（リソースの読込元）
	 * @param originalDirPath テンプレートのルートからのディレクトリ（例："/cha/img/"）
	 * @param destDirPath コピー先ディレクトリ（末尾は区切り文字）
	 * @throws SJdtRPTDTException コピーに失敗した場合
	 */
	public static void copyAllFile(SJdtReportGeneratorBase generator, String originalDirPath, String destDirPath) throws SJdtRPTDTException {
		// For example, "/cha/img" becomes "/lanvivan/sn2/rptdt/template/cha/img/"; the trailing
		// slash is needed to build the file paths below.
		String dirPath = TEMPLATE_ROOT + originalDirPath;
		if (!dirPath.endsWith("/")) {
			dirPath = dirPath + "/";
		}
		// Resolved through the generator's class, so the resource must be visible to that class's
		// loader.
		URL url = generator.getClass().getResource(dirPath);
		if (url == null) {
			logger.severe("resource directory not found. dirPath=[" + dirPath + "]");
			throw new SJdtRPTDTException(new IOException("resource directory not found: " + dirPath));
		}
		List<String> fileNameList = new ArrayList<String>();
		try {
			// When running from a directory, only plain files directly inside are listed;
			// subdirectories are not copied.
			if ("file".equals(url.getProtocol())) {
				File[] files = new File(url.toURI()).listFiles();
				if (files != null) {
					for (File file : files) {
						if (file.isFile()) {
							fileNameList.add(file.getName());
						}
					}
				}
			} else if ("jar".equals(url.getProtocol())) {
				// Turning off caching gives a JarFile this method can close in the finally block.
				JarURLConnection conn = (JarURLConnection) url.openConnection();
				conn.setUseCaches(false);
				JarFile jarFile = conn.getJarFile();
				try {
					String prefix = conn.getEntryName();
					if (!prefix.endsWith("/")) {
						prefix = prefix + "/";
					}
					Enumeration<JarEntry> entries = jarFile.entries();
					while (entries.hasMoreElements()) {
						String name = entries.nextElement().getName();
						// With prefix lanvivan/sn2/rptdt/template/cha/img/, the entry
						// .../img/a.png yields a.png, .../img/sub/b.png is excluded by the slash
						// test and the directory entry itself by the length test.
						if (name.startsWith(prefix) && name.length() > prefix.length()
								&& name.indexOf('/', prefix.length()) < 0) {
							fileNameList.add(name.substring(prefix.length()));
						}
					}
				} finally {
					jarFile.close();
				}
			} else {
				// Any other URL protocol fails the whole copy.
				throw new IOException("unsupported protocol: " + url);
			}
		} catch (IOException e) {
			logger.severe("dirPath=[" + dirPath + "]");
			throw new SJdtRPTDTException(e);
		} catch (URISyntaxException e) {
			logger.severe("dirPath=[" + dirPath + "]");
			throw new SJdtRPTDTException(e);
		}
		// Copying starts only after listing succeeds, and the first failed copy stops the
		// remaining files.
		for (String fileName : fileNameList) {
			copyFile(dirPath + fileName, destDirPath + fileName);
		}
	}

	/**
	 * 設定に従ってレポートを生成します。<br/>
	 * CSVを読み込み（fileCheckのCSVが無い・validateCheckの検証に失敗したCSVを参照するレポートは
	 * 出力対象から外します）、共通ページ、出力対象の各レポートの順に生成します。
	 * 各レポートの失敗は {@link #getReportStatusMap()} に記録して次のレポートへ進みます。
	 *
	 * @param config 設定
	 * @return true:全て成功
	 * @throws SJdtRPTDTException 共通ページの生成など、処理全体が失敗した場合
	 */
	public static boolean execute(RptdtConfig config) throws SJdtRPTDTException {

		// Clearing the shared results keeps a second execute in the same process from carrying
		// over the first run's failures or menu entries.
		reportStatusMap.clear();
		reportInfoList.clear();

		// ---- CSVの読込・検証
		Map<String, Boolean> csvUsableMap = new HashMap<String, Boolean>();
		for (Csv csv : config.getCsvList().getCsv()) {
			String csvName = csv.getName();
			boolean usable = true;
			try {
				SJdtCSVWrapperBase wrapper = (SJdtCSVWrapperBase) SJdtRPTDTUtils.getInstance(csv.getWrapper().getClazz());
				wrapper.init(csvName, true);
				// A missing file makes the CSV unusable only when fileCheck is set; otherwise it
				// stays usable and is still registered. Validation runs only when the file exists
				// and validateCheck is set.
				if (!wrapper.isFileExists()) {
					if (csv.isFileCheck()) {
						logger.warning("csv not found. csvName=[" + csvName + "]");
						usable = false;
					}
				} else if (csv.isValidateCheck()) {
					wrapper.validate();
				}
				// Reached only when nothing above threw, so a CSV that fails validation is never
				// registered with the manager.
				SJdtCSVWrapperManager.setCsvWrapper(csvName, wrapper);
			} catch (SJdtRPTDTException e) {
				logger.severe("csv is invalid. csvName=[" + csvName + "]");
				usable = false;
			} catch (Exception e) {
				logger.severe("csv wrapper error. csvName=[" + csvName + "]" + SJdtRPTDTMain.LINE_SEPARATOR
						+ SJdtRPTDTUtils.getPrintStackTrace(e));
				usable = false;
			}
			// Every configured CSV gets an entry; a referenced name that is not configured looks
			// up as null and is treated as unusable.
			csvUsableMap.put(csvName, usable);
		}

		// ---- 出力対象のレポート
		Map<String, Report> reportMap = new HashMap<String, Report>();
		// If two reports share a name, the later definition wins.
		for (Report report : config.getReportList().getReport()) {
			reportMap.put(report.getName(), report);
		}
		List<SJdtReportGeneratorBase> generatorList = new ArrayList<SJdtReportGeneratorBase>();
		for (GenerateReport generateReport : config.getGenerateReportList().getGenerateReport()) {
			// doFlg is compared ignoring case, so TRUE also enables a report, while null or any
			// other value skips it.
			if (!DO_FLG_ON.equalsIgnoreCase(generateReport.getDoFlg())) {
				continue;
			}
			Report report = reportMap.get(generateReport.getName());
			if (report == null) {
				logger.warning("report not defined. name=[" + generateReport.getName() + "]");
				continue;
			}
			boolean refCsvUsable = true;
			// A report without a ref-csv list is always eligible.
			if (report.getRefCsvList() != null) {
				for (RefCsv refCsv : report.getRefCsvList().getRefCsv()) {
					if (!Boolean.TRUE.equals(csvUsableMap.get(refCsv.getName()))) {
						logger.warning("report skipped. name=[" + report.getName() + "], csv=[" + refCsv.getName() + "]");
						refCsvUsable = false;
						break;
					}
				}
			}
			if (!refCsvUsable) {
				continue;
			}
			try {
				// Failing to instantiate a generator aborts the whole run, unlike a failure inside
				// one report's generation.
				generatorList.add((SJdtReportGeneratorBase) SJdtRPTDTUtils.getInstance(report.getGenerator().getClazz()));
			} catch (Exception e) {
				throw new SJdtRPTDTException(e);
			}
		}
		// The list is complete before any page is built, so the common pages, generated right
		// after, and every report see the full menu in generate-report order; an exception from
		// the common pages ends the whole run.
		for (SJdtReportGeneratorBase generator : generatorList) {
			reportInfoList.add(new ReportInfo(generator, getGuidanceValue(generator.getMenuLinkViewKey())));
		}

		// ---- 共通ページ
		SJdtCommonReportGenerator.generate(reportInfoList);

		// ---- 各レポート
		for (SJdtReportGeneratorBase generator : generatorList) {
			try {
				generator.generate(reportInfoList);
			} catch (SJdtRPTDTException e) {
				// The name carried by the exception wins, with the generator's frameset file name
				// as the fallback; the recorded status may be null.
				String name = e.getReportName() != null ? e.getReportName() : generator.getReportFramesetHtmlFileName();
				reportStatusMap.put(name, e.getReportStatus());
			} catch (RuntimeException e) {
				// Runtime exceptions are also recorded, with a null status, so one report's
				// failure does not stop the remaining reports.
				logger.severe(e.getMessage() + SJdtRPTDTMain.LINE_SEPARATOR + SJdtRPTDTUtils.getPrintStackTrace(e));
				reportStatusMap.put(generator.getReportFramesetHtmlFileName(), null);
			}
		}
		// For example, with three reports and one failure the map has one entry, so this returns
		// false and main exits with 1.
		return reportStatusMap.isEmpty();
	}
}
