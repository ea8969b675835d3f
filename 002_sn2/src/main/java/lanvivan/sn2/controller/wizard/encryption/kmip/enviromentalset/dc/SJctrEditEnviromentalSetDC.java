/*
 * Drives the input screen that edits the encryption environment: connection settings for a primary
 * and a secondary KMIP key server, the key generation policy flags and the regular backup.
 * checkConstructData loads the field config from the key server configuration file and the
 * device's key generation info, and then refServer and refCommon copy it into the screen models.
 * Button and selection notifications run through addListener, which refreshes the models and turns
 * the finish change check on. readConfig writes the inputs back into config, and checkEndData
 * caches the result as confirm data together with any auto-backup description. Every listener and
 * checkEndData use config, so checkConstructData must run before them.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfigrationFileUpload;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrEditEnviromentalSetConfirmData;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model.SJctrEditEnviromentalSetFileNameDataModel;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model.SJctrEditEnviromentalSetHostNameDataModel;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model.SJctrEditEnviromentalSetInitEncDataModel;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model.SJctrEditEnviromentalSetMappingDataModel;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model.SJctrEditEnviromentalSetNumofRetriesDataModel;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model.SJctrEditEnviromentalSetPortNumberDataModel;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model.SJctrEditEnviromentalSetResultDataModel;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model.SJctrEditEnviromentalSetRetryIntDataModel;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model.SJctrEditEnviromentalSetRootFileNameDataModel;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model.SJctrEditEnviromentalSetSeconClientFileBrowseBtnDataModel;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model.SJctrEditEnviromentalSetSeconMappingDataModel;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model.SJctrEditEnviromentalSetTimeoutDataModel;
import lanvivan.sn2.kms.common.SJkmsBackupInfo;
import lanvivan.sn2.kms.common.SJkmsConfiguration;
import lanvivan.sn2.kms.common.SJkmsKmipConfiguration;
import lanvivan.sn2.kms.util.SJkmsConfigUty;
import lanvivan.sn2.model.connector.kind.SJmoGetEncryptionKeyInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyGenerationInfo;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfoKEK;
import lanvivan.sn2.model.data.system.manager.SJmoEncryptionKeyInfoMgr;

/**
 * 暗号化環境設定の編集ウィザードの入力画面です。<br>
 * 鍵管理サーバ(KMIP)のプライマリ・セカンダリの接続設定(ホスト、ポート、タイムアウト、再試行、証明書、パスワード)、
 * 鍵の生成方式(サーバで生成、鍵の保護、保護の強制、電源断時の鍵削除)、定期バックアップの設定を入力し、
 * 確認データ {@link SJctrEditEnviromentalSetConfirmData}(キャッシュ {@code KEY_CLASS_EDITENVIROMENTALSETCONFIRMDATA})にします。
 * 現在の設定は鍵管理サーバの設定ファイルと装置の鍵生成ポリシーから読みます。<br>
 * 鍵生成ポリシー(getPolicyInf)は 1:サーバ連携なし、2:連携のみ、3:サーバで鍵生成、4:鍵の保護、5:保護の強制 です。
 */
public class SJctrEditEnviromentalSetDC extends SJctrWizardDataController implements SJctrEncryptionKeyDef {

	/** 画面ID(確認画面の直前の値) */
	private static final int DISP_ID = 17831822;

	/** プライマリ・セカンダリのサーバ名(鍵管理サーバ設定ファイルの名前) */
	public static final String SERVER_PRIMARY = "PrimaryServer";
	/**
	 * loadConfiguration sends a file entry with this server name to the secondary config; an entry
	 * with any other name goes to the primary.
	 */
	public static final String SERVER_SECONDARY = "SecondaryServer";

	/** ファイル種別(FileNameDataModelのkind) */
	private static final int KIND_PRIMARY = 1;
	/**
	 * Passed to the client and root file models so that each model knows whether it belongs to the
	 * primary or the secondary server.
	 */
	private static final int KIND_SECONDARY = 2;

	// ---- データモデルのキー(プライマリ) ----
	public static final String KEY_MAPPING = "COM_MAPPING";
	public static final String KEY_HOST = "COM_HOST";
	public static final String KEY_PORT = "COM_PORT";
	public static final String KEY_TIMEOUT = "COM_TIMEOUT";
	public static final String KEY_RETRY_INTERVAL = "COM_RETRY_INTERVAL";
	public static final String KEY_RETRY_TIMES = "COM_RETRY_TIMES";
	public static final String KEY_CLIENT_FILE = "COM_CLIENT_FILE";
	public static final String KEY_CLIENT_BROWSE_BTN = "COM_CLIENT_BROWSE_BTN";
	public static final String KEY_ROOT_FILE = "COM_ROOT_FILE";
	public static final String KEY_PASSWORD = "COM_PASSWORD";
	// ---- データモデルのキー(セカンダリ) ----
	public static final String KEY_SECON_MAPPING = "COM_SECON_MAPPING";
	/**
	 * refServer and readServer build the secondary keys by putting "SECON_" after "COM_", so each
	 * secondary key must equal its primary key with that prefix added; renaming only one of a pair
	 * breaks the lookup.
	 */
	public static final String KEY_SECON_HOST = "COM_SECON_HOST";
	public static final String KEY_SECON_PORT = "COM_SECON_PORT";
	public static final String KEY_SECON_TIMEOUT = "COM_SECON_TIMEOUT";
	public static final String KEY_SECON_RETRY_INTERVAL = "COM_SECON_RETRY_INTERVAL";
	public static final String KEY_SECON_RETRY_TIMES = "COM_SECON_RETRY_TIMES";
	public static final String KEY_SECON_CLIENT_FILE = "COM_SECON_CLIENT_FILE";
	public static final String KEY_SECON_CLIENT_BROWSE_BTN = "COM_SECON_CLIENT_BROWSE_BTN";
	public static final String KEY_SECON_ROOT_FILE = "COM_SECON_ROOT_FILE";
	public static final String KEY_SECON_PASSWORD = "COM_SECON_PASSWORD";
	// ---- 共通 ----
	public static final String KEY_RESULT = "COM_RESULT";
	/**
	 * The common keys below have no secondary copy and are read only through refCommon, setCheck,
	 * setText, isSelected and textOf.
	 */
	public static final String KEY_KEY_GENERATION = "COM_KEY_GENERATION";
	public static final String KEY_PROTECT_KEY = "COM_PROTECT_KEY";
	public static final String KEY_PROTECT = "COM_PROTECT";
	public static final String KEY_DELKEY_PSOFF = "COM_DELKEY_PSOFF";
	public static final String KEY_REGULAR_BACKUP = "COM_REGULAR_BACKUP";
	public static final String KEY_REGULAR_BACKUP_TIME = "COM_REGULAR_BACKUP_TIME";
	public static final String KEY_REGULAR_BACKUP_USERID = "COM_REGULAR_BACKUP_USERID";
	public static final String KEY_REGULAR_BACKUP_PASSWORD = "COM_REGULAR_BACKUP_PASSWORD";
	public static final String KEY_INIT_ENC = "COM_INIT_ENC";
	public static final String KEY_FOOTER = "COM_FOOTER";

	/** 自動バックアップの説明のキャッシュキー */
	public static final String KEY_AUTOBACKUP_DESCRIPTION = "KEY_AUTOBACKUP_DESCRIPTION";

	/** 定期バックアップの時刻の区切り */
	private static final String TIME_SEPARATOR = ",";

	/** 入力値エラー(定期バックアップの時刻)(独自採番) */
	private static final int ERR_REGULAR_BACKUP_TIME = 105499;

	/** 入力値エラー(定期バックアップのユーザ)(独自採番) */
	private static final int ERR_REGULAR_BACKUP_USER = 105500;

	/** 鍵管理サーバで鍵を生成するポリシー */
	private static final int POLICY_KEY_ON_SERVER = 3;

	/**
	 * 画面の通知
	 */
	public enum NOTIFY_KMIPSERVER implements SJctrNotifyState {
		/** プライマリのサーバ連携の選択 */
		SELECT_MAPPING,
		/** セカンダリのサーバ連携の選択 */
		SELECT_MAPPING_SECON,
		/** プライマリのクライアント証明書の参照 */
		SELECT_CLIENT_BROWSE,
		/** セカンダリのクライアント証明書の参照 */
		SELECT_CLIENT_BROWSE_SECON,
		/** プライマリのルート証明書の参照 */
		SELECT_ROOT_BROWSE,
		/** セカンダリのルート証明書の参照 */
		SELECT_ROOT_BROWSE_SECON,
		/** 接続確認 */
		SELECT_TEST,
		/** 暗号化環境の初期化 */
		SELECT_INITENC,
	}

	/** 編集中の設定(プライマリ。セカンダリは getConfSecon) */
	private SJctrConfiguration config = null;

	/**
	 * コンストラクタ
	 *
	 * @throws SJcException 生成異常
	 */
	public SJctrEditEnviromentalSetDC() throws SJcException {
		super(DISP_ID);
		// Models are registered first so the browse button listener created in initDataModel
		// exists before the message listeners; config stays null until checkConstructData.
		initDataModel();
		initListener();
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("COMMON", "EDIT_ENC_ENV_SETTINGS");
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Adds the encryption key manager and subsystem info fetches to the parent's set;
		// checkConstructData reads the key manager back from the cache.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		set.add(SJctrEncryptionKeysUtility.createModelDirect(SJctrEncryptionKeysUtility.KEY_CLASS_ENCRYPTION_MGR));
		set.add(SJctrEncryptionKeysUtility.createModelDirect(SJmoGetSubsystemInfo.class));
		return set;
	}

	private void initDataModel() {
		addDataObjectModel(KEY_MAPPING, new SJctrEditEnviromentalSetMappingDataModel());
		addDataObjectModel(KEY_HOST, new SJctrEditEnviromentalSetHostNameDataModel());
		addDataObjectModel(KEY_PORT, new SJctrEditEnviromentalSetPortNumberDataModel());
		addDataObjectModel(KEY_TIMEOUT, new SJctrEditEnviromentalSetTimeoutDataModel());
		addDataObjectModel(KEY_RETRY_INTERVAL, new SJctrEditEnviromentalSetRetryIntDataModel());
		addDataObjectModel(KEY_RETRY_TIMES, new SJctrEditEnviromentalSetNumofRetriesDataModel());
		addDataObjectModel(KEY_CLIENT_FILE, new SJctrEditEnviromentalSetFileNameDataModel(KIND_PRIMARY));
		// The primary client browse button is a plain button whose selection fires
		// SELECT_CLIENT_BROWSE, which initListener routes to browse(KEY_CLIENT_FILE).
		SJctrButtonDataModel clientBrowse = new SJctrButtonDataModel();
		clientBrowse.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> e) {
				fireMessageEvent(NOTIFY_KMIPSERVER.SELECT_CLIENT_BROWSE);
			}
		});
		addDataObjectModel(KEY_CLIENT_BROWSE_BTN, clientBrowse);
		addDataObjectModel(KEY_ROOT_FILE, new SJctrEditEnviromentalSetRootFileNameDataModel(KIND_PRIMARY));
		addDataObjectModel(KEY_PASSWORD, new SJctrTextBoxDataModel());

		// The secondary side uses the same model classes as the primary except for the mapping
		// model and the browse button model, and its file models get KIND_SECONDARY.
		addDataObjectModel(KEY_SECON_MAPPING, new SJctrEditEnviromentalSetSeconMappingDataModel());
		addDataObjectModel(KEY_SECON_HOST, new SJctrEditEnviromentalSetHostNameDataModel());
		addDataObjectModel(KEY_SECON_PORT, new SJctrEditEnviromentalSetPortNumberDataModel());
		addDataObjectModel(KEY_SECON_TIMEOUT, new SJctrEditEnviromentalSetTimeoutDataModel());
		addDataObjectModel(KEY_SECON_RETRY_INTERVAL, new SJctrEditEnviromentalSetRetryIntDataModel());
		addDataObjectModel(KEY_SECON_RETRY_TIMES, new SJctrEditEnviromentalSetNumofRetriesDataModel());
		addDataObjectModel(KEY_SECON_CLIENT_FILE, new SJctrEditEnviromentalSetFileNameDataModel(KIND_SECONDARY));
		addDataObjectModel(KEY_SECON_CLIENT_BROWSE_BTN, new SJctrEditEnviromentalSetSeconClientFileBrowseBtnDataModel());
		addDataObjectModel(KEY_SECON_ROOT_FILE, new SJctrEditEnviromentalSetRootFileNameDataModel(KIND_SECONDARY));
		addDataObjectModel(KEY_SECON_PASSWORD, new SJctrTextBoxDataModel());

		addDataObjectModel(KEY_RESULT, new SJctrEditEnviromentalSetResultDataModel());
		addDataObjectModel(KEY_KEY_GENERATION, new SJctrCheckBoxDataModel());
		addDataObjectModel(KEY_PROTECT_KEY, new SJctrCheckBoxDataModel());
		addDataObjectModel(KEY_PROTECT, new SJctrCheckBoxDataModel());
		addDataObjectModel(KEY_DELKEY_PSOFF, new SJctrCheckBoxDataModel());
		addDataObjectModel(KEY_REGULAR_BACKUP, new SJctrCheckBoxDataModel());
		addDataObjectModel(KEY_REGULAR_BACKUP_TIME, new SJctrTextBoxDataModel());
		addDataObjectModel(KEY_REGULAR_BACKUP_USERID, new SJctrTextBoxDataModel());
		addDataObjectModel(KEY_REGULAR_BACKUP_PASSWORD, new SJctrTextBoxDataModel());
		addDataObjectModel(KEY_INIT_ENC, new SJctrEditEnviromentalSetInitEncDataModel());
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
	}

	/**
	 * Each notification runs its action, then turns the finish button's change check on
	 * (checkEndData turns it off again) and marks all models dirty so the screen redraws.
	 */
	private void addListener(NOTIFY_KMIPSERVER state, final Runnable action) {
		addMessageEventListener(state, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				action.run();
				setFinishChangeCheck(true);
				setDirtyAll();
			}
		});
	}

	private void initListener() {
		// The secondary fields are refreshed too, because they can be enabled only while the
		// primary mapping is enabled; refCommon is called with dummy false, so the common fields
		// follow the primary mapping.
		addListener(NOTIFY_KMIPSERVER.SELECT_MAPPING, new Runnable() {
			@Override
			public void run() {
				// 選んだサーバ連携を編集中の設定に持つ(連携の選択は設定から表示し直すため)
				config.setEnabled(isPrimaryMapping());
				refServer(true, isPrimaryMapping());
				refServer(false, isPrimaryMapping());
				refCommon(isPrimaryMapping(), false);
			}
		});
		// A secondary mapping change only affects the secondary fields; the primary and common
		// fields keep their state.
		addListener(NOTIFY_KMIPSERVER.SELECT_MAPPING_SECON, new Runnable() {
			@Override
			public void run() {
				refServer(false, isPrimaryMapping());
			}
		});
		addListener(NOTIFY_KMIPSERVER.SELECT_CLIENT_BROWSE, new Runnable() {
			@Override
			public void run() {
				browse(KEY_CLIENT_FILE);
			}
		});
		addListener(NOTIFY_KMIPSERVER.SELECT_CLIENT_BROWSE_SECON, new Runnable() {
			@Override
			public void run() {
				browse(KEY_SECON_CLIENT_FILE);
			}
		});
		addListener(NOTIFY_KMIPSERVER.SELECT_ROOT_BROWSE, new Runnable() {
			@Override
			public void run() {
				browse(KEY_ROOT_FILE);
			}
		});
		addListener(NOTIFY_KMIPSERVER.SELECT_ROOT_BROWSE_SECON, new Runnable() {
			@Override
			public void run() {
				browse(KEY_SECON_ROOT_FILE);
			}
		});
		// readConfig also writes the inputs into config and takes in any newly chosen certificate
		// files, clearing their flags, so a later checkEndData keeps the file names and update
		// flags already set instead of taking the files in again.
		addListener(NOTIFY_KMIPSERVER.SELECT_TEST, new Runnable() {
			@Override
			public void run() {
				SJctrConfiguration test = readConfig();
				((SJctrEditEnviromentalSetResultDataModel) getDataObjectModel(KEY_RESULT)).chkTest(test);
			}
		});
		// With the init flag set, refServer(false) disables both servers, refCommon(false, true)
		// clears and disables the common fields, and checkEndData skips readConfig.
		addListener(NOTIFY_KMIPSERVER.SELECT_INITENC, new Runnable() {
			@Override
			public void run() {
				// 暗号化環境の初期化: 以後の入力は使わない(サーバ連携なしとして確認画面へ)
				config.setInitializeEnc(true);
				refServer(true, false);
				refServer(false, false);
				refCommon(false, true);
				((SJctrEditEnviromentalSetInitEncDataModel) getDataObjectModel(KEY_INIT_ENC)).refData(true);
			}
		});
	}

	// ------------------------------------------------------------------
	// 構築
	// ------------------------------------------------------------------

	@Override
	public boolean checkConstructData() {
		// The key manager must be the first cached entry; when the list is missing, empty or of
		// another type, or when the generation info is null or at most -1, an error dialog is
		// raised with the same code before the values are used.
		List<?> mgrList = getCache(SJmoGetEncryptionKeyInfoMgr.class);
		if (mgrList == null || mgrList.isEmpty() || !(mgrList.get(0) instanceof SJmoEncryptionKeyInfoMgr)) {
			SJctrLogUty.error(getClass().getSimpleName(), "checkConstructData", "EncryptionKeyInfoMgr Null");
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}
		SJmoEncryptionKeyInfoMgr mgr = (SJmoEncryptionKeyInfoMgr) mgrList.get(0);
		SJmoEncryptionKeyGenerationInfo geneInfo = mgr.getGenerationInfo();
		if (geneInfo == null || geneInfo.getIEncKeyGenerationInfo() <= -1) {
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}

		// config must be assigned before the refresh calls below, because refServer and refCommon
		// read from it.
		config = loadConfiguration(geneInfo, mgr);
		// The mapping read from the loaded config decides whether the server and common fields
		// start enabled.
		boolean mapping = config.getEnabled();
		refServer(true, mapping);
		refServer(false, mapping);
		refCommon(mapping, false);
		((SJctrEditEnviromentalSetInitEncDataModel) getDataObjectModel(KEY_INIT_ENC)).refData(false);
		((SJctrEditEnviromentalSetResultDataModel) getDataObjectModel(KEY_RESULT)).refData(mapping);
		return true;
	}

	/**
	 * 鍵管理サーバの設定ファイルと装置の鍵情報から、編集前の設定を作ります。
	 */
	private SJctrConfiguration loadConfiguration(SJmoEncryptionKeyGenerationInfo geneInfo, SJmoEncryptionKeyInfoMgr mgr) {
		// Both configs start from their defaults, so any field the file does not set keeps its
		// default value.
		SJctrConfiguration prim = new SJctrConfiguration();
		SJctrConfiguration secon = new SJctrConfiguration();
		prim.setDefault();
		secon.setDefault();
		List<SJkmsConfiguration> confs = null;
		try {
			// The file is read only when the configured type is "kmip"; a read failure is only
			// logged, and the defaults stay in place.
			if ("kmip".equals(SJkmsConfigUty.getType())) {
				confs = SJkmsConfigUty.getConfiguration("kmip");
			}
		} catch (SJcException e) {
			SJctrLogUty.warn(getClass().getSimpleName(), "loadConfiguration", "configuration is not read", e);
		}
		if (confs != null) {
			for (SJkmsConfiguration conf : confs) {
				// Entries that are not KMIP configurations are skipped.
				if (!(conf instanceof SJkmsKmipConfiguration)) {
					continue;
				}
				if (SERVER_SECONDARY.equals(conf.getServerName())) {
					secon.setConfData((SJkmsKmipConfiguration) conf);
				} else {
					prim.setConfData((SJkmsKmipConfiguration) conf);
				}
			}
		}
		// Names and types are set after the file values, so they always end up with these fixed
		// values whatever the file held.
		prim.setServerName(SERVER_PRIMARY);
		secon.setServerName(SERVER_SECONDARY);
		prim.setServerType("kmip");
		secon.setServerType("kmip");
		// The secondary config hangs off the primary; every later use reaches it through
		// getConfSecon.
		prim.setConfSecon(secon);

		prim.setOldPolicy(geneInfo);
		secon.setOldPolicy(geneInfo);
		// Only the first KEK entry is kept as the old KEK info, and only when it has the expected
		// type.
		List<?> keks = mgr.getAlEncryptionKeyInfoKEK();
		if (keks != null && !keks.isEmpty() && keks.get(0) instanceof SJmoEncryptionKeyInfoKEK) {
			prim.setOldKEKInfo((SJmoEncryptionKeyInfoKEK) keks.get(0));
		}
		// Each flag follows from the policy number; for example, policy 4 gives server generation
		// true, key protection true and forced protection false, while policy 2 gives all three
		// false.
		int policy = geneInfo.getIEncKeyGenerationInfo();
		prim.setBGeneEnc(policy >= POLICY_KEY_ON_SERVER);
		prim.setBProtectKey(policy >= 4);
		prim.setBProtect(policy >= 5);
		try {
			// A schedule that parseTimes rejects is caught here as SJcException and shown as an
			// empty time list instead of stopping the screen.
			prim.setRegularBackupTime(parseTimes(prim.getRegularbackupSchedule()));
		} catch (SJcException e) {
			// 設定ファイルの時刻が不正な場合は未設定として表示する
			SJctrLogUty.warn(getClass().getSimpleName(), "loadConfiguration",
					"illegal regular backup schedule: " + prim.getRegularbackupSchedule());
			prim.setRegularBackupTime(new ArrayList<Integer>());
		}
		return prim;
	}

	/**
	 * サーバ(プライマリ・セカンダリ)の入力欄を設定から表示します。
	 */
	private void refServer(boolean primary, boolean primaryMapping) {
		// The primary mapping comes from the caller, while the secondary is enabled only when the
		// primary mapping is on and the secondary mapping model is enabled after its refresh; with
		// the primary mapping off, every secondary field is disabled.
		SJctrConfiguration data = primary ? config : config.getConfSecon();
		boolean mapping;
		if (primary) {
			((SJctrEditEnviromentalSetMappingDataModel) getDataObjectModel(KEY_MAPPING)).refData(data, 1);
			mapping = primaryMapping;
		} else {
			SJctrEditEnviromentalSetSeconMappingDataModel seconMapping =
					(SJctrEditEnviromentalSetSeconMappingDataModel) getDataObjectModel(KEY_SECON_MAPPING);
			seconMapping.refData(primaryMapping, data, config);
			mapping = primaryMapping && seconMapping.isEnable();
		}
		// An empty prefix gives keys such as "COM_HOST", and "SECON_" gives "COM_SECON_HOST".
		String p = primary ? "" : "SECON_";
		((SJctrEditEnviromentalSetHostNameDataModel) getDataObjectModel("COM_" + p + "HOST")).refData(mapping, data);
		((SJctrEditEnviromentalSetPortNumberDataModel) getDataObjectModel("COM_" + p + "PORT")).refData(mapping, data);
		((SJctrEditEnviromentalSetTimeoutDataModel) getDataObjectModel("COM_" + p + "TIMEOUT")).refData(mapping, data);
		((SJctrEditEnviromentalSetRetryIntDataModel) getDataObjectModel("COM_" + p + "RETRY_INTERVAL")).refData(mapping, data);
		((SJctrEditEnviromentalSetNumofRetriesDataModel) getDataObjectModel("COM_" + p + "RETRY_TIMES")).refData(mapping, data);
		((SJctrEditEnviromentalSetRootFileNameDataModel) getDataObjectModel("COM_" + p + "ROOT_FILE")).refData(mapping, data);
		SJctrTextBoxDataModel password = (SJctrTextBoxDataModel) getDataObjectModel("COM_" + p + "PASSWORD");
		// A disabled server shows an empty password instead of the stored one.
		password.setValue(mapping ? data.getKeypassword() : "");
		password.setEnable(mapping);
		SJctrDataObjectModel<?> browse = getDataObjectModel("COM_" + p + "CLIENT_BROWSE_BTN");
		// The secondary browse button has its own model class, so the enable state is set only
		// when the model is a button data model.
		if (browse instanceof SJctrButtonDataModel) {
			((SJctrButtonDataModel) browse).setEnable(mapping);
		}
		SJctrEditEnviromentalSetFileNameDataModel clientFile =
				(SJctrEditEnviromentalSetFileNameDataModel) getDataObjectModel("COM_" + p + "CLIENT_FILE");
		// Clearing the flag after a refresh means readServer takes in a client file only after a
		// new selection.
		clientFile.setFileFlg(false);
		// The result model follows only the primary mapping.
		if (primary) {
			((SJctrEditEnviromentalSetResultDataModel) getDataObjectModel(KEY_RESULT)).refData(mapping);
		}
	}

	/**
	 * 鍵の生成方式と定期バックアップの入力欄を表示します。
	 */
	private void refCommon(boolean mapping, boolean dummy) {
		// Fields are enabled only with mapping on and dummy off; the initialize action passes
		// dummy true, so everything is cleared and disabled even if mapping were true.
		boolean enable = mapping && !dummy;
		setCheck(KEY_KEY_GENERATION, config.isGeneEnc(), enable);
		setCheck(KEY_PROTECT_KEY, config.isProtectKey(), enable);
		setCheck(KEY_PROTECT, config.isProtect(), enable);
		setCheck(KEY_DELKEY_PSOFF, config.isPsOff(), enable);
		setCheck(KEY_REGULAR_BACKUP, config.getRegularbackupEnabled(), enable);
		setText(KEY_REGULAR_BACKUP_TIME, joinTimes(config.getRegularBackupTime()), enable);
		setText(KEY_REGULAR_BACKUP_USERID, config.getRegularbackupUserid(), enable);
		setText(KEY_REGULAR_BACKUP_PASSWORD, config.getRegularbackupPasswd(), enable);
	}

	private void setCheck(String key, boolean select, boolean enable) {
		SJctrCheckBoxDataModel check = (SJctrCheckBoxDataModel) getDataObjectModel(key);
		// A disabled box is shown unchecked even when the config value is true.
		check.setSelect(enable && select);
		check.setEnable(enable);
	}

	private void setText(String key, String value, boolean enable) {
		SJctrTextBoxDataModel text = (SJctrTextBoxDataModel) getDataObjectModel(key);
		// A disabled or null value is shown as empty text.
		text.setValue(enable && value != null ? value : "");
		text.setEnable(enable);
	}

	private boolean isSelected(String key) {
		SJctrCheckBoxDataModel check = (SJctrCheckBoxDataModel) getDataObjectModel(key);
		// A disabled box counts as not selected, so readConfig ignores any value left in it.
		return check.isEnable() && check.isSelect();
	}

	private String textOf(String key) {
		String value = ((SJctrTextBoxDataModel) getDataObjectModel(key)).getValue();
		// Null becomes "" and other values are trimmed, so a value of spaces only is treated as
		// empty.
		return value == null ? "" : value.trim();
	}

	private boolean isPrimaryMapping() {
		SJctrEditEnviromentalSetMappingDataModel mapping =
				(SJctrEditEnviromentalSetMappingDataModel) getDataObjectModel(KEY_MAPPING);
		// The primary mapping counts as on only when something is selected, the selection is not
		// the dummy one, and the model is enabled.
		return mapping.getSelect() != null && !mapping.isDummy() && mapping.isEnable();
	}

	private boolean isSecondaryMapping() {
		SJctrEditEnviromentalSetSeconMappingDataModel mapping =
				(SJctrEditEnviromentalSetSeconMappingDataModel) getDataObjectModel(KEY_SECON_MAPPING);
		// The secondary mapping can be on only while the primary mapping is on.
		return isPrimaryMapping() && mapping.getSelect() != null && mapping.isEnable();
	}

	// ------------------------------------------------------------------
	// 入力値
	// ------------------------------------------------------------------

	/**
	 * 入力値を編集中の設定に反映して返します(入力値が不正な場合はエラー)。
	 */
	private SJctrConfiguration readConfig() {
		// Both mapping flags are taken from the models before readServer writes into config, so
		// the servers are read with the states shown on screen.
		boolean primMapping = isPrimaryMapping();
		boolean seconMapping = isSecondaryMapping();
		readServer(config, "", primMapping);
		readServer(config.getConfSecon(), "SECON_", seconMapping);
		config.setEnabled(primMapping);
		config.getConfSecon().setEnabled(seconMapping);

		// Each protection flag depends on the one before it: with server generation unchecked, key
		// protection and forced protection become false even if their boxes are checked.
		config.setBGeneEnc(primMapping && isSelected(KEY_KEY_GENERATION));
		config.setBProtectKey(config.isGeneEnc() && isSelected(KEY_PROTECT_KEY));
		config.setBProtect(config.isProtectKey() && isSelected(KEY_PROTECT));
		config.setBPsOff(primMapping && isSelected(KEY_DELKEY_PSOFF));

		// Regular backup is only stored with the primary mapping on and its box checked.
		boolean regular = primMapping && isSelected(KEY_REGULAR_BACKUP);
		config.setRegularbackupEnabled(regular);
		if (regular) {
			List<Integer> times = parseTimes(textOf(KEY_REGULAR_BACKUP_TIME));
			if (times.isEmpty()) {
				// Blank time text gives an empty list, which raises the time error here; a user ID
				// of spaces only or an empty password raises the user error below.
				SJctrEncryptionKeysUtility.createErrorDialog(ERR_REGULAR_BACKUP_TIME);
			}
			String userId = textOf(KEY_REGULAR_BACKUP_USERID);
			// The password is taken as typed and not trimmed, unlike the user ID.
			String passwd = ((SJctrTextBoxDataModel) getDataObjectModel(KEY_REGULAR_BACKUP_PASSWORD)).getValue();
			if (userId.length() == 0 || passwd == null || passwd.length() == 0) {
				SJctrEncryptionKeysUtility.createErrorDialog(ERR_REGULAR_BACKUP_USER);
			}
			config.setRegularBackupTime(times);
			// The schedule is stored in its normalized form; for example, the input "9, 3:00"
			// becomes "03,09".
			config.setRegularbackupSchedule(joinTimes(times));
			config.setRegularbackupUserid(userId);
			config.setRegularbackupPasswd(passwd);
		} else {
			// With backup off, the times and schedule are cleared, but the stored user ID and
			// password are left unchanged.
			config.setRegularBackupTime(new ArrayList<Integer>());
			config.setRegularbackupSchedule("");
		}
		return config;
	}

	private void readServer(SJctrConfiguration data, String p, boolean mapping) {
		SJctrEditEnviromentalSetHostNameDataModel host =
				(SJctrEditEnviromentalSetHostNameDataModel) getDataObjectModel("COM_" + p + "HOST");
		// The host is required and stored only while the mapping is on; an empty host raises an
		// error dialog.
		if (mapping) {
			String hostTxt = host.getHostTxt();
			if (hostTxt == null || hostTxt.length() == 0) {
				SJctrEncryptionKeysUtility.createErrorDialog(107001);
			}
			data.setHosttype(host.getHostType());
			data.setHost(hostTxt);
			data.setBChgHost(host.isChgHost());
		}
		// Port, timeout and retry values are read whatever the mapping, and each getter is given
		// the mapping flag.
		data.setPort(((SJctrEditEnviromentalSetPortNumberDataModel) getDataObjectModel("COM_" + p + "PORT"))
				.getPortNumber(mapping));
		data.setTimeout(((SJctrEditEnviromentalSetTimeoutDataModel) getDataObjectModel("COM_" + p + "TIMEOUT"))
				.getTimeout(mapping));
		data.setRetryInterval(((SJctrEditEnviromentalSetRetryIntDataModel) getDataObjectModel("COM_" + p + "RETRY_INTERVAL"))
				.getRetryInterval(mapping));
		data.setRetryTimes(((SJctrEditEnviromentalSetNumofRetriesDataModel) getDataObjectModel("COM_" + p + "RETRY_TIMES"))
				.getNumofRet(mapping));
		// Certificates and password are taken only for an enabled server.
		if (!mapping) {
			return;
		}
		// 証明書(新たに選んだ場合だけ取り込む。取り込んだアップロードは消えるので、一度だけ)
		SJctrEditEnviromentalSetFileNameDataModel clientFile =
				(SJctrEditEnviromentalSetFileNameDataModel) getDataObjectModel("COM_" + p + "CLIENT_FILE");
		if (clientFile.isFileFlg()) {
			SJkmsConfigUty.setClientCertFile(data.getServerName(), clientFile.getRundomFile());
			data.setCFileName(clientFile.getOrgFileName());
			data.setKeyupdate(true);
			clientFile.setFileFlg(false);
		}
		SJctrEditEnviromentalSetRootFileNameDataModel rootFile =
				(SJctrEditEnviromentalSetRootFileNameDataModel) getDataObjectModel("COM_" + p + "ROOT_FILE");
		if (rootFile.isFileFlg()) {
			SJkmsConfigUty.setServerCertFile(data.getServerName(), rootFile.getRundomFile());
			data.setRFileName(rootFile.getRootFileName());
			data.setCertupdate(true);
			rootFile.setFileFlg(false);
		}
		String password = ((SJctrTextBoxDataModel) getDataObjectModel("COM_" + p + "PASSWORD")).getValue();
		// A null password is stored as an empty string.
		data.setKeypassword(password == null ? "" : password);
	}

	/**
	 * 定期バックアップの時刻("HH,HH,...")を時の一覧にします。0～23以外や重複はエラーです。
	 */
	static List<Integer> parseTimes(String text) {
		// The TreeSet keeps the hours sorted and reports a repeated hour through add returning
		// false.
		Set<Integer> hours = new TreeSet<Integer>();
		if (text != null && text.trim().length() > 0) {
			for (String token : text.split(TIME_SEPARATOR)) {
				String t = token.trim();
				// A ":00" suffix is accepted, so "09:00" reads as 9; other minutes, such as
				// "09:30", fail parseHour and are rejected.
				if (t.endsWith(":00")) {
					t = t.substring(0, t.length() - 3);
				}
				int hour = parseHour(t);
				// For example, "3,25" fails on 25, "3,03" fails on the repeated 3, and "x" fails
				// as -1.
				if (hour < 0 || hour > 23 || !hours.add(Integer.valueOf(hour))) {
					SJctrEncryptionKeysUtility.createErrorDialog(ERR_REGULAR_BACKUP_TIME);
				}
			}
		}
		// The returned list is ascending; blank or null text gives an empty list.
		return new ArrayList<Integer>(hours);
	}

	/**
	 * 時の一覧を "HH,HH" にします(設定ファイルの形式)。
	 */
	static String joinTimes(List<Integer> hours) {
		// The list is sorted in a copy, so the caller's list keeps its order, and each hour is
		// padded to two digits: [21, 3] gives "03,21".
		StringBuilder buf = new StringBuilder();
		if (hours != null) {
			List<Integer> sorted = new ArrayList<Integer>(hours);
			Collections.sort(sorted);
			for (Integer hour : sorted) {
				if (buf.length() > 0) {
					buf.append(TIME_SEPARATOR);
				}
				buf.append(String.format("%02d", hour.intValue()));
			}
		}
		return buf.toString();
	}

	private static int parseHour(String text) {
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			// Text that is not a number becomes -1, which parseTimes rejects as out of range.
			return -1;
		}
	}

	private void browse(String fileKey) {
		SJctrEditEnviromentalSetFileNameDataModel fileModel =
				(SJctrEditEnviromentalSetFileNameDataModel) getDataObjectModel(fileKey);
		// An upload screen is built for the given file model and queued for display.
		addUpdateDisp(createFileUpload(new SJctrConfigrationFileUpload(fileModel)));
	}

	// ------------------------------------------------------------------
	// 終了
	// ------------------------------------------------------------------

	@Override
	public boolean checkEndData() {
		// After the initialize action the inputs are not read, and config goes to the confirm
		// screen as that action left it.
		if (!config.isInitializeEnc()) {
			readConfig();
		}
		SJctrEditEnviromentalSetConfirmData confirmData = new SJctrEditEnviromentalSetConfirmData();
		confirmData.setPrimConfig(config);
		confirmData.setBHM(isHM());
		List<SJctrEditEnviromentalSetConfirmData> confirmDataList = new ArrayList<SJctrEditEnviromentalSetConfirmData>();
		confirmDataList.add(confirmData);
		// The confirm screen reads the primary config, with the secondary attached, as the single
		// entry under this key.
		putCache(KEY_CLASS_EDITENVIROMENTALSETCONFIRMDATA, confirmDataList);

		// 初めて鍵管理サーバで鍵を生成する場合は、作成した鍵を自動バックアップする
		List<SJkmsBackupInfo> description = new ArrayList<SJkmsBackupInfo>();
		// An auto backup is queued only when the environment is not being initialized, the old
		// policy value is 0 and server key generation is now on.
		if (!config.isInitializeEnc() && config.getOldPolicy().getIEncKeyGenerationInfo() == 0
				&& config.isGeneEnc()) {
			SJkmsBackupInfo backupInfo = new SJkmsBackupInfo();
			backupInfo.setBackupComment(SJctrEncryptionKeysUtility.createAutoBackupComment("AutoBackup_"));
			description.add(backupInfo);
		}
		// The description is written even when empty, so a value cached on an earlier pass is
		// always replaced.
		putCache(KEY_AUTOBACKUP_DESCRIPTION, description);
		// The change check set by the listeners is turned off once the inputs have been captured.
		setFinishChangeCheck(false);
		return true;
	}

	private void setFinishChangeCheck(boolean changeCheckFlg) {
		SJctrDataObjectModel<?> model = getDataObjectModel(KEY_FOOTER);
		// Nothing happens unless the footer model is a footer data model with a finish button.
		if (model instanceof SJctrFooterDataModel) {
			SJctrButtonDataModel finish = ((SJctrFooterDataModel) model).getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
			if (finish != null) {
				finish.setChangeCheck(changeCheckFlg);
			}
		}
	}
}
