/*
 * Takes a user-supplied SMI-S array settings file, checks its keys against a key file, and copies
 * it into the SMI-S folder. checkArgvParameter needs two arguments, the second an existing file
 * named array-setting-01.properties, and stores that path in strConfFilePath. execute reads that
 * field, so the check must have run first. execute copies the file into the inherited work folder,
 * validates the copy and then writes it to the SMI-S folder under a _backup name.
 */
package lanvivan.sn2.systemcall.mappiniset.smis;

import java.io.File;
import java.util.Properties;

import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.systemcall.mappiniset.com.SJcmdMappDkcSetException;
import lanvivan.sn2.systemcall.mappiniset.com.SJcmdMappDkcSetUtility;

/**
 * DKCセットアップ(SMISコンフィグアップロード)
 * 
 */
public class SJcmdMappDkcSetSmisConfUpload extends SJcmdMappDkcSetSmisBaseFunction {

	/** 本実装のLog用Function名 */
	private static final String LOG_FUNCTION = SJcmdMappDkcSetSmisConfUpload.class.getSimpleName();

	/** 機能パラメータ数 */
	private static final int PARAM_COUNT = 2;

	/** 設定ファイル名(SMISフォルダ配下) */
	private static final String FILE_NAME_SMIS_CONF = "array-setting-01.properties";

	/** 設定ファイル名( 設定ファイルキーデータ) */
	private static final String FILE_NAME_SMIS_SUPPORT_KEY = "array-setting-01-key.properties";

	/** 設定ファイルバックアップ名(SMISフォルダ配下) */
	private static final String FILE_NAME_SMIS_CONF_BACK = "array-setting-01.properties_backup";

	/** 設定ファイル絶対Path */
	private String strConfFilePath = "";

	/**
	 * メイン関数
	 *
	 * @param argv メイン関数パラメータ
	 */
	public synchronized static void main(String[] argv) {
		SJcmdMappDkcSetSmisConfUpload cls = new SJcmdMappDkcSetSmisConfUpload();
		cls.calledExternal(argv);
	}

	// ------------------------------------------------------------
	// 継承親クラスから呼び出されるメソッド
	// ------------------------------------------------------------

	@Override
	protected String makeStrFncDirName() {
		// マッピングファイル配下のフォルダはSMISコンフィグフォルダをベースフォルダとする
		return "MpSmisConf" + File.separator;
	}
	/** {@inheritDoc} */
	@Override
	protected void checkArgvParameter(String[] argv) throws SJcmdMappDkcSetException {
		String LOG_METHOD = Thread.currentThread().getStackTrace()[1].getMethodName();
		checkNullArgvParameter(argv);
		// argv must have exactly two elements; argv[0] is not examined in this method, and argv[1]
		// is the settings file path.
		if (argv.length != PARAM_COUNT) {
			SJcLogUty.getLogger().error("MappIniSet", LOG_FUNCTION, LOG_METHOD,
					"argv.length:" + argv.length);
			throw new SJcmdMappDkcSetException("205500");
		}
		// ファイルの存在確認
		File file = new File(argv[1]);
		// isFile is false both for a missing path and for a directory, so either case fails with
		// code 205501.
		if (!file.isFile()) {
			SJcLogUty.getLogger().error("MappIniSet", LOG_FUNCTION, LOG_METHOD,
					"argv[1]:" + argv[1]);
			throw new SJcmdMappDkcSetException("205501");
		}
		// ファイル名の判定
		String fileName = SJcmdMappDkcSetUtility.getFileName(argv[1]);
		// The name is compared with equals, so case must match; for example,
		// Array-Setting-01.properties is rejected with code 205502.
		if (!fileName.equals(FILE_NAME_SMIS_CONF)) {
			SJcLogUty.getLogger().error("MappIniSet", LOG_FUNCTION, LOG_METHOD,
					"argv[1]:" + argv[1]);
			throw new SJcmdMappDkcSetException("205502");
		}
		// The path is stored only after all three checks pass; until then the field keeps its
		// empty initial value.
		strConfFilePath = argv[1];
	}

	/** {@inheritDoc} */
	@Override
	protected void execute() throws SJcmdMappDkcSetException {
		String LOG_METHOD = Thread.currentThread().getStackTrace()[1].getMethodName();

		SJcLogUty.getLogger().info("MappIniSet", LOG_FUNCTION, LOG_METHOD, "Start");

		// 設定ファイルのコピー
		SJcmdMappDkcSetUtility.copySingleFile(strConfFilePath, SJcmdMappDkcSetUtility
				.concatFilePath(strDkcWrkDirAbsPath, FILE_NAME_SMIS_CONF));
		// コピーした設定ファイルの内容を確認
		checkConfiguration();
		// 設定内容を更新
		updateConfiguration();

		// Reached only if the copy, the key checks and the backup copy all return without
		// throwing.
		SJcLogUty.getLogger().info("MappIniSet", LOG_FUNCTION, LOG_METHOD, "End");
	}

	// ------------------------------------------------------------
	// メイン関数
	// ------------------------------------------------------------

	/**
	 * SMISコンフィグ内容確認
	 *
	 * @throws SJcmdMappDkcSetException 本クラスの独自例外
	 */
	private void checkConfiguration() throws SJcmdMappDkcSetException {
		String LOG_METHOD = Thread.currentThread().getStackTrace()[1].getMethodName();
		SJcLogUty.getLogger().info("MappIniSet", LOG_FUNCTION, LOG_METHOD, "Start");

		// プロパティファイルの読み込み
		String propConfPath = SJcmdMappDkcSetUtility.concatFilePath(strDkcWrkDirAbsPath, FILE_NAME_SMIS_CONF);
		// The work copy is validated rather than argv[1] itself, so the checked content is the
		// same file that updateConfiguration copies afterwards.
		Properties propConf = SJcmdMappDkcSetUtility.loadProperties(propConfPath);
		String propConfKeyPath = SJcmdMappDkcSetUtility.concatFilePath(strDkcDirAbsPath, DIR_SMIS_ROOT, DIR_SMIS_EXE, FILE_NAME_SMIS_SUPPORT_KEY);
		Properties propConfKey = SJcmdMappDkcSetUtility.loadProperties(propConfKeyPath);

		// プロパティの必須チェック
		for (String key : propConfKey.stringPropertyNames()) {
			String value = propConfKey.getProperty(key);
			// The value cannot be null, because stringPropertyNames returns only keys that have
			// string values; the comparison is case-sensitive, so Required does not mark a key.
			if (value.equals("required")) {
				boolean isExist = propConf.containsKey(key);
				if (!isExist) {
					SJcLogUty.getLogger().error("MappIniSet", LOG_FUNCTION, LOG_METHOD,
							"Required key:" + key + " is not exist.");
					throw new SJcmdMappDkcSetException("205503", true);
				}
			}
		}

		// プロパティサポートチェック
		for (String key : propConf.stringPropertyNames()) {
			boolean isExist = propConfKey.containsKey(key);
			if (!isExist) {
				SJcLogUty.getLogger().error("MappIniSet", LOG_FUNCTION, LOG_METHOD,
						"Key:" + key + " is not supported.");
				throw new SJcmdMappDkcSetException("205503", true);
			}
		}
		SJcLogUty.getLogger().info("MappIniSet", LOG_FUNCTION, LOG_METHOD, "End");
	}

	/**
	 * SMISコンフィグ内容更新
	 *
	 * @throws SJcmdMappDkcSetException 本クラスの独自例外
	 */
	private void updateConfiguration() throws SJcmdMappDkcSetException {
		String LOG_METHOD = Thread.currentThread().getStackTrace()[1].getMethodName();
		SJcLogUty.getLogger().info("MappIniSet", LOG_FUNCTION, LOG_METHOD, "Start");

		// This is the same SMI/hitachi folder the key file is read from; the validated work copy
		// is copied into it as array-setting-01.properties_backup.
		String smisDir = SJcmdMappDkcSetUtility.concatFilePath(strDkcDirAbsPath, DIR_SMIS_ROOT, DIR_SMIS_EXE);

		// 設定ファイルバックアップ取得
		SJcmdMappDkcSetUtility.copySingleFile(
				SJcmdMappDkcSetUtility.concatFilePath(strDkcWrkDirAbsPath, FILE_NAME_SMIS_CONF),
				SJcmdMappDkcSetUtility.concatFilePath(smisDir, FILE_NAME_SMIS_CONF_BACK));

		SJcLogUty.getLogger().info("MappIniSet", LOG_FUNCTION, LOG_METHOD, "End");
	}
}
