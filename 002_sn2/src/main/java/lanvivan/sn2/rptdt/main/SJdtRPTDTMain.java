/*
 * Command-line entry that turns a directory of CSV dumps into HTML reports and maps the outcome to
 * an exit code. execute checks the arguments and stores the device and model information, plus the
 * configuration, validator and guidance classpath paths, in the static SJdtRPTDTDevice settings.
 * It then hands the input directory and validator data to the CSV wrapper manager and the guidance
 * and output directory to the report generator manager, and only after that unmarshals the
 * configuration with JAXB and runs the report generation. This order matters because the managers
 * read that static state during the run. Per-report failures give exit code 1 and print each
 * failed report, while an exception escaping the run gives 2 and calls deleteAllFile on the output
 * directory.
 */
package lanvivan.sn2.rptdt.main;

import java.io.File;
import java.io.InputStream;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import lanvivan.sn2.rptdt.conf.bean.RptdtConfig;
import lanvivan.sn2.rptdt.csv.SJdtCSVWrapperManager;
import lanvivan.sn2.rptdt.exception.SJdtRPTDTException;
import lanvivan.sn2.rptdt.report.SJdtReportGeneratorManager;
import lanvivan.sn2.rptdt.util.SJdtRPTDTDevice;
import lanvivan.sn2.rptdt.util.SJdtRPTDTUtils;

/**
 * レポート出力プログラム（CSVダンプからHTMLレポートを生成します）。<br/>
 * 使い方：SJdtRPTDTMain 入力ディレクトリ 出力ディレクトリ [装置種別 [モデル情報]]<br/>
 * <ul>
 * <li>入力ディレクトリ：CSVファイル（LdevInfo.csv など）のあるディレクトリ</li>
 * <li>出力ディレクトリ：HTMLレポートの出力先（レポートごとに「レポート名.html」が入口）</li>
 * <li>装置種別："HM"の場合はHM用の設定（rptdt-config_HM.xml、validator_HM.properties）を使う</li>
 * <li>モデル情報："20"/"40"/"60"でCSVのカラム検証定義（.columnS/M/H）を切り替える</li>
 * </ul>
 * 終了コード：0 全て成功、1 一部のレポートが失敗、2 処理全体が失敗。
 */
public class SJdtRPTDTMain {

	private static Logger logger = Logger.getLogger(SJdtRPTDTMain.class.getName());

	/** 改行コード */
	public static final String LINE_SEPARATOR = System.getProperty("line.separator");

	/** 設定（クラスパス） */
	public static final String CONFIG_PATH = "/lanvivan/sn2/rptdt/conf/rptdt-config.xml";
	/** 設定・HM装置用（クラスパス） */
	public static final String CONFIG_PATH_HM = "/lanvivan/sn2/rptdt/conf/rptdt-config_HM.xml";
	/** CSV検証定義（クラスパス） */
	public static final String VALIDATOR_PATH = "/lanvivan/sn2/rptdt/conf/validator.properties";
	/** CSV検証定義・HM装置用（クラスパス） */
	public static final String VALIDATOR_PATH_HM = "/lanvivan/sn2/rptdt/conf/validator_HM.properties";
	/** ガイダンス（クラスパス） */
	public static final String GUIDANCE_PATH = "/lanvivan/sn2/rptdt/conf/guidance.properties";

	/** HM装置の装置種別 */
	private static final String DEV_HM = "HM";

	/**
	 * Exit codes returned by execute; code 2 also covers missing arguments and a missing input
	 * directory.
	 */
	public static final int RESULT_SUCCESS = 0;
	public static final int RESULT_REPORT_ERROR = 1;
	public static final int RESULT_ERROR = 2;

	public static void main(String[] args) {
		// execute returns the code instead of exiting, so it can be called without ending the JVM;
		// only main exits.
		System.exit(execute(args));
	}

	/**
	 * レポートを生成します。
	 * @param args 入力ディレクトリ 出力ディレクトリ [装置種別 [モデル情報]]
	 * @return 終了コード
	 */
	public static int execute(String[] args) {

		// Fewer than two arguments print the usage and return 2 before any static state is set.
		if (args == null || args.length < 2) {
			System.err.println("usage: SJdtRPTDTMain <input dir> <output dir> [<device info> [<model info>]]");
			return RESULT_ERROR;
		}

		// Absolute paths ending in a separator let later code append file names directly.
		String inputDir = SJdtRPTDTUtils.setEndPathSeparator(new File(args[0]).getAbsolutePath());
		String outputDir = SJdtRPTDTUtils.setEndPathSeparator(new File(args[1]).getAbsolutePath());
		// Missing optional arguments become empty strings, so the HM checks below fail and the
		// default paths are used.
		String devInfo = args.length > 2 ? args[2] : "";
		String modelInfo = args.length > 3 ? args[3] : "";

		// 装置情報と、それに応じた設定ファイル
		SJdtRPTDTDevice.setDev_info(devInfo);
		SJdtRPTDTDevice.setModelInfo(modelInfo);
		// Only the exact, case-sensitive value HM selects the HM configuration and validator; the
		// guidance file is the same for every device.
		SJdtRPTDTDevice.setConfig_path(DEV_HM.equals(devInfo) ? CONFIG_PATH_HM : CONFIG_PATH);
		SJdtRPTDTDevice.setValidat_path(DEV_HM.equals(devInfo) ? VALIDATOR_PATH_HM : VALIDATOR_PATH);
		SJdtRPTDTDevice.setGuidance_path(GUIDANCE_PATH);

		logger.info("start. input=[" + inputDir + "], output=[" + outputDir + "], device=[" + devInfo + "], model=[" + modelInfo + "]");

		try {
			// This check runs before anything is written, so returning here skips the output
			// cleanup done in the catch blocks.
			if (!new File(inputDir).isDirectory()) {
				logger.severe("input directory not found. input=[" + inputDir + "]");
				return RESULT_ERROR;
			}

			// The input directory and validator data must be registered before generation starts,
			// because the CSV wrappers are loaded and validated inside the report generator
			// manager.
			SJdtCSVWrapperManager.setInputDir(inputDir);
			SJdtCSVWrapperManager.setValidatorData(SJdtRPTDTUtils.getPropertyData(SJdtRPTDTDevice.getValidat_path()));
			SJdtReportGeneratorManager.setGuidanceData(SJdtRPTDTUtils.getPropertyData(SJdtRPTDTDevice.getGuidance_path()));
			SJdtReportGeneratorManager.setOutputDir(outputDir);
			SJdtReportGeneratorManager.generateDir(outputDir);

			RptdtConfig config = loadConfig(SJdtRPTDTDevice.getConfig_path());

			boolean allSucceeded = SJdtReportGeneratorManager.execute(config);

			// The map holds only failed reports, so a full success prints nothing; a failure
			// recorded without a status prints "name:null".
			for (Map.Entry<String, String> entry : SJdtReportGeneratorManager.getReportStatusMap().entrySet()) {
				System.out.println(entry.getKey() + ":" + entry.getValue());
			}
			logger.info("end. " + SJdtRPTDTUtils.getMemoryInfo());
			return allSucceeded ? RESULT_SUCCESS : RESULT_REPORT_ERROR;

		} catch (SJdtRPTDTException e) {
			// The overall status is printed to standard output only when the exception carries
			// one, and the output directory is then cleared so no partial report set remains.
			logger.severe("report generation failed. status=[" + e.getAllStatus() + "]" + LINE_SEPARATOR + SJdtRPTDTUtils.getPrintStackTrace(e));
			if (e.getAllStatus() != null) {
				System.out.println(e.getAllStatus());
			}
			// 途中まで出力したファイルを削除する
			SJdtRPTDTUtils.deleteAllFile(outputDir);
			return RESULT_ERROR;
		} catch (Exception e) {
			logger.severe("report generation failed." + LINE_SEPARATOR + SJdtRPTDTUtils.getPrintStackTrace(e));
			SJdtRPTDTUtils.deleteAllFile(outputDir);
			return RESULT_ERROR;
		}
	}

	/**
	 * 設定（rptdt-config）を読み込みます。
	 * @param configPath 設定のクラスパス
	 * @return 設定
	 * @throws SJdtRPTDTException 読込に失敗した場合
	 */
	public static RptdtConfig loadConfig(String configPath) throws SJdtRPTDTException {
		// The path is an absolute classpath resource; when it is missing, the exception thrown
		// carries no cause.
		InputStream is = SJdtRPTDTMain.class.getResourceAsStream(configPath);
		if (is == null) {
			logger.severe("config not found. configPath=[" + configPath + "]");
			throw new SJdtRPTDTException();
		}
		try {
			// A new JAXBContext is built on every call.
			JAXBContext jaxbContext = JAXBContext.newInstance(RptdtConfig.class);
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			return (RptdtConfig) unmarshaller.unmarshal(is);
		} catch (Exception e) {
			logger.severe("configPath=[" + configPath + "]");
			throw new SJdtRPTDTException(e);
		} finally {
			// The stream is closed on success and on failure, and an error while closing is only
			// logged.
			try {
				is.close();
			} catch (Exception e) {
				logger.warning(e.getMessage());
			}
		}
	}
}
