/*
 * Backs one wizard step that edits a Kerberos authentication server setup, with optional LDAP
 * group authorization, through a set of keyed data models. The constructor registers every model
 * under a string key. checkStartData loads the stored external-authentication settings into
 * extAuthServerInfo, and checkConstructData then looks the models up into fields and fills them
 * from that object, so it must run after checkStartData. The browse and test buttons call
 * browseAction and testAction through listeners. checkEndData validates with checkSetting, builds
 * primary and secondary configurations through the update methods, and caches them as confirm data
 * for a later step.
 */
package lanvivan.sn2.controller.wizard.account.extauth.setupkerberos;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseConfiguration;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseGroupConfiguration;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExTrialException;
import lanvivan.sn2.base.authentication.module.external.file.SJbaseExternalFile;
import lanvivan.sn2.base.authentication.module.external.file.SJbaseExternalTrial;
import lanvivan.sn2.base.authentication.module.external.kerberos.SJbaseKerberosConfiguration;
import lanvivan.sn2.base.authentication.module.external.ldapgetgroup.SJbaseLdapGroupConfiguration;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrExtAuthServerUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerInfo;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrMsgCodeDef;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrValidatorUtility;
import lanvivan.sn2.controller.wizard.account.extauth.com.file.SJctrCertificationFileUpload;
import lanvivan.sn2.controller.wizard.account.extauth.com.model.SJctrCertifyFileNameDataModel;
import lanvivan.sn2.controller.wizard.account.extauth.com.model.SJctrExistDataModel;
import lanvivan.sn2.controller.wizard.account.extauth.com.model.SJctrPasswordDataModel;
import lanvivan.sn2.controller.wizard.account.extauth.com.model.SJctrProtocolComboBoxDataModel;
import lanvivan.sn2.controller.wizard.account.extauth.com.model.SJctrTestResult2DataModel;
import lanvivan.sn2.controller.wizard.account.extauth.com.model.SJctrTestResultDataModel;
import lanvivan.sn2.controller.wizard.account.extauth.com.model.SJctrTextDataModel;

/**
 * Kerberos認証の認証サーバを設定するウィザードのデータクラスです。<br>
 * 
 */
public class SJctrKerberosServerDC extends SJctrWizardDataController {
	/** 本コントローラのID */
	private final static int DISP_ID = 16826432;

	/** コントローラ名 */
	public static final String TITLE ="SETUP_SERVER";
	
	/** DataController Key : ブラウザボタン */
	public static final String KEY_BROWSE_BTN = "COM_BROWSE_BTN";

	/** DataController Key : テストボタン */
	public static final String KEY_TEST_BTN = "COM_TEST_BTN";
	
	/** 認証サーバ情報 */
	SJctrExtAuthServerInfo extAuthServerInfo =null;
	
	/** DNS ルックアップのデータモデル */
	SJctrExistDataModel dnsLookupDataModel = null;

	/** レルム名のデータモデル */
	SJctrTextDataModel realmNameDataModel = null;
	
	/** プライマリサーバホスト名のデータモデル */
	SJctrTextDataModel priHostNameDataModel = null;

	/** プライマリサーバポート番号のデータモデル */
	SJctrTextDataModel priPortNumberDataModel = null;
	
	/** クロックスキューのデータモデル */
	SJctrTextDataModel clockSkewDataModel = null;

	/** 通信タイムアウトのデータモデル */
	SJctrTextDataModel timeoutDataModel = null;
	
	/** セカンダリサーバの設定のデータモデル */
	SJctrExistDataModel secServerDataModel = null;

	/** セカンダリサーバホスト名のデータモデル */
	SJctrTextDataModel secHostNameDataModel = null;
	
	/** セカンダリサーバポート番号のデータモデル */
	SJctrTextDataModel secPortNumberDataModel = null;
	
	/** LDAPグループ(ユーザーグループ)を権限システムとして利用するかの設定のデータモデル */
	SJctrExistDataModel authorizeDataModel = null;
	
	/** 証明書ファイル名フルパスのデータモデル */
	SJctrCertifyFileNameDataModel certifyFileNameDataModel = null;
	
	/** ファイルアップロードコンポーネント */
	SJctrCertificationFileUpload fileUpload = null;
	
	/** 接続プロトコルのデータモデル */
	SJctrProtocolComboBoxDataModel extProtocolDataModel = null;
	
	/** プライマリポート番号のデータモデル */
	SJctrTextDataModel extPriPortNumberDataModel = null;
	
	/** 検索開始ベースDN のデータモデル */
	SJctrTextDataModel extBaseDnDataModel = null;

	/** 認証済みユーザのDN のデータモデル */
	SJctrTextDataModel extSearchDnDataModel = null;
	
	/** パスワードのデータモデル */
	SJctrPasswordDataModel extPasswordDataModel = null;
	
	/** パスワード再入力のデータモデル */
	SJctrPasswordDataModel extRePasswordDataModel= null;

	/** 認可側の通信タイムアウトのデータモデル */
	SJctrTextDataModel extTimeoutDataModel= null;
	
	/** リトライ時間のデータモデル */
	SJctrTextDataModel extIntervalDataModel= null;
	
	/** リトライ回数のデータモデル */
	SJctrTextDataModel extRetriesDataModel= null;
	
	/** 認可側セカンダリサーバの設定のデータモデル */
	SJctrExistDataModel extSecServerDataModel = null;
	
	/** セカンダリポート番号のデータモデル */
	SJctrTextDataModel extSecPortNumberDataModel = null;
	
	/** ユーザ名(テスト用)のデータモデル */
	SJctrTextDataModel testUserNameDataModel = null;
		
	/** パスワード(テスト用)のデータモデル */
	SJctrPasswordDataModel testPasswordDataModel = null;
	
	/** テスト結果のデータモデル*/
	SJctrTestResultDataModel testResultDataModel = null;
	
	/** テスト結果（セカンダリ）のデータモデル*/
	SJctrTestResult2DataModel testResult2DataModel = null;
	
	/** 入力チェック結果 normal */
	public static int RESULT_NORMAL = 0;
	
	/** 入力チェック結果 非レルム名 */
	public static int KERBEROS_NON_REALMNAME = SJctrMsgCodeDef.NON_REALMNAME;
	
	/** 入力チェック結果 レルム名桁オーバー */
	public static int KERBEROS_OVER_LENGTH_REALMNAME = SJctrMsgCodeDef.OVER_LENGTH_REALMNAME;
	
	/** 入力チェック結果 非VALIDレルム名 */
	public static int KERBEROS_INVALID_REALMNAME = SJctrMsgCodeDef.INVALID_REALMNAME;
	
	/** 入力チェック結果 非ホスト名 */
	public static int KERBEROS_NON_HOSTNAME = SJctrMsgCodeDef.NON_HOSTNAME;
	
	/** 入力チェック結果 ホスト名桁オーバー */
	public static int KERBEROS_OVER_LENGTH_HOSTNAME = SJctrMsgCodeDef.OVER_LENGTH_HOSTNAME;
	
	/** 入力チェック結果 非VALIDホスト名 */
	public static int KERBEROS_INVALID_HOSTNAME = SJctrMsgCodeDef.INVALID_HOSTNAME;
	
	/** 入力チェック結果 非ポート名 */
	public static int KERBEROS_NON_PORT = SJctrMsgCodeDef.NON_PORT;
	
	/** 入力チェック結果 非VALIDポート */
	public static int KERBEROS_INVALID_PORT = SJctrMsgCodeDef.INVALID_PORT;
	
	/** 入力チェック結果 ポート範囲外 */
	public static int KERBEROS_NOT_RANGE_PORT = SJctrMsgCodeDef.NOT_RANGE_PORT;

	/** 入力チェック結果 非クロックスキュー */
	public static int KERBEROS_NON_CLOCKSKEW = SJctrMsgCodeDef.NON_CLOCKSKEW;

	/** 入力チェック結果 非VALIDクロックスキュー */
	public static int KERBEROS_INVALID_CLOCKSKEW = SJctrMsgCodeDef.INVALID_CLOCKSKEW;

	/** 入力チェック結果 クロックスキュー範囲外 */
	public static int KERBEROS_NOT_RANGE_CLOCKSKEW = SJctrMsgCodeDef.NOT_RANGE_CLOCKSKEW;	
	
	/** 入力チェック結果 非タイムアウト */
	public static int KERBEROS_NON_TIMEOUTE = SJctrMsgCodeDef.NON_TIMEOUTE;

	/** 入力チェック結果 非VALIDタイムアウト */
	public static int KERBEROS_INVALID_TIMEOUT = SJctrMsgCodeDef.INVALID_TIMEOUT;
	
	/** 入力チェック結果 タイムアウト範囲外 */
	public static int KERBEROS_NOT_RANGE_TIMEOUT = SJctrMsgCodeDef.NOT_RANGE_TIMEOUT;
	
	/** 入力チェック結果 セカンダリ設定不正 */
	public static int KERBEROS_NOT_SET_SECONDARY = SJctrMsgCodeDef.NOT_SET_SECONDARY;

	/** 入力チェック結果 非セカンダリホスト名 */
	public static int KERBEROS_NON_SEC_HOSTNAME = SJctrMsgCodeDef.NON_SEC_HOSTNAME;

	/** 入力チェック結果 セカンダリホスト名桁オーバー */
	public static int KERBEROS_OVER_LENGTH_SEC_HOSTNAME = SJctrMsgCodeDef.OVER_LENGTH_SEC_HOSTNAME;

	/** 入力チェック結果 非VALIDセカンダリホスト名 */
	public static int KERBEROS_INVALID_SEC_HOSTNAME = SJctrMsgCodeDef.INVALID_SEC_HOSTNAME;

	/** 入力チェック結果 非セカンダリポート名 */
	public static int KERBEROS_NON_SEC_PORT = SJctrMsgCodeDef.NON_SEC_PORT;

	/** 入力チェック結果 非VALIDセカンダリポート */
	public static int KERBEROS_INVALID_SEC_PORT = SJctrMsgCodeDef.INVALID_SEC_PORT;

	/** 入力チェック結果 セカンダリポート範囲外 */
	public static int KERBEROS_NOT_RANGE_SEC_PORT = SJctrMsgCodeDef.NOT_RANGE_SEC_PORT;
	
	/** 入力チェック結果 非証明書ファイル */
	public static int KERBEROS_NON_CFFILE = SJctrMsgCodeDef.NON_EXT_CFFILE;
	
	/** 入力チェック結果 非VALID証明書ファイル */
	public static int KERBEROS_INVALID_CFFILE = SJctrMsgCodeDef.INVALID_EXT_CFFILE;

	/** 入力チェック結果 DNSルックアップ時にLDAPSを選択 */
	public static int KERBEROS_NOT_SELECT_LDAPS = SJctrMsgCodeDef.NOT_EXT_SELECT_LDAPS;

	/** 入力チェック結果 非ポート名 */
	public static int KERBEROS_NON_EXT_PORT = SJctrMsgCodeDef.NON_EXT_PORT;

	/** 入力チェック結果 非VALIDポート */
	public static int KERBEROS_INVALID_EXT_PORT = SJctrMsgCodeDef.INVALID_EXT_PORT;

	/** 入力チェック結果 ポート範囲外 */
	public static int KERBEROS_NOT_RANGE_EXT_PORT = SJctrMsgCodeDef.NOT_RANGE_EXT_PORT;

	/** 入力チェック結果 非ベースDN */
	public static int KERBEROS_NON_EXT_BASEDN = SJctrMsgCodeDef.NON_EXT_BASEDN;

	/** 入力チェック結果 ベースDN桁オーバー */
	public static int KERBEROS_OVER_LENGTH_EXT_BASEDN = SJctrMsgCodeDef.OVER_LENGTH_EXT_BASEDN;

	/** 入力チェック結果 非VALIDベースDN */
	public static int KERBEROS_INVALID_EXT_BASEDN = SJctrMsgCodeDef.INVALID_EXT_BASEDN;

	/** 入力チェック結果 非サーチDN */
	public static int KERBEROS_NON_EXT_SEARCHDN = SJctrMsgCodeDef.NON_EXT_SEARCHDN;

	/** 入力チェック結果 サーチDN桁オーバー */
	public static int KERBEROS_OVER_LENGTH_EXT_SEARCHDN = SJctrMsgCodeDef.OVER_LENGTH_EXT_SEARCHDN;

	/** 入力チェック結果 非VALIDサーチDN */
	public static int KERBEROS_INVALID_EXT_SEARCHDN = SJctrMsgCodeDef.INVALID_EXT_SEARCHDN;

	/** 入力チェック結果 非パスワード */
	public static int KERBEROS_NON_EXT_PASSWORD = SJctrMsgCodeDef.NON_EXT_PASSWORD;

	/** 入力チェック結果 パスワード桁オーバー */
	public static int KERBEROS_OVER_LENGTH_EXT_PASSWORD = SJctrMsgCodeDef.OVER_LENGTH_EXT_PASSWORD;

	/** 入力チェック結果 非VALIDパスワード */
	public static int KERBEROS_INVALID_EXT_PASSWORD = SJctrMsgCodeDef.INVALID_EXT_PASSWORD;

	/** 入力チェック結果 非再入力パスワード */
	public static int KERBEROS_NON_EXT_REPASSWORD = SJctrMsgCodeDef.NON_EXT_REPASSWORD;

	/** 入力チェック結果 再入力パスワード桁オーバー */
	public static int KERBEROS_OVER_LENGTH_EXT_REPASSWORD = SJctrMsgCodeDef.OVER_LENGTH_EXT_REPASSWORD;

	/** 入力チェック結果 非VALID再入力パスワード */
	public static int KERBEROS_INVALID_EXT_REPASSWORD = SJctrMsgCodeDef.INVALID_EXT_REPASSWORD;

	/** 入力チェック結果 パスワードと再入力が不一致 */
	public static int KERBEROS_NOT_EQUAL_PASSWORD = SJctrMsgCodeDef.NOT_EQUAL_EXT_PASSWORD;

	/** 入力チェック結果 非タイムアウト */
	public static int KERBEROS_NON_EXT_TIMEOUTE = SJctrMsgCodeDef.NON_EXT_TIMEOUTE;

	/** 入力チェック結果 非VALIDタイムアウト */
	public static int KERBEROS_INVALID_EXT_TIMEOUT = SJctrMsgCodeDef.INVALID_EXT_TIMEOUT;
	
	/** 入力チェック結果 タイムアウト範囲外 */
	public static int KERBEROS_NOT_RANGE_EXT_TIMEOUT = SJctrMsgCodeDef.NOT_RANGE_EXT_TIMEOUT;
	
	/** 入力チェック結果 非リトライ時間 */
	public static int KERBEROS_NON_EXT_INTERVAL = SJctrMsgCodeDef.NON_EXT_INTERVAL;

	/** 入力チェック結果 非VALIDリトライ時間 */
	public static int KERBEROS_INVALID_EXT_INTERVAL = SJctrMsgCodeDef.INVALID_EXT_INTERVAL;
	
	/** 入力チェック結果 リトライ時間範囲外 */
	public static int KERBEROS_NOT_RANGE_EXT_INTERVAL = SJctrMsgCodeDef.NOT_RANGE_EXT_INTERVAL;
	
	/** 入力チェック結果 非リトライ回数 */
	public static int KERBEROS_NON_EXT_RETRIES = SJctrMsgCodeDef.NON_EXT_RETRIES;

	/** 入力チェック結果 非VALIDリトライ回数 */
	public static int KERBEROS_INVALID_EXT_RETRIES = SJctrMsgCodeDef.INVALID_EXT_RETRIES;
	
	/** 入力チェック結果 リトライ回数範囲外 */
	public static int KERBEROS_NOT_RANGE_EXT_RETRIES = SJctrMsgCodeDef.NOT_RANGE_EXT_RETRIES;
	
	/** 入力チェック結果 非ポート名 */
	public static int KERBEROS_NON_EXT_SEC_PORT = SJctrMsgCodeDef.NON_EXT_SEC_PORT;

	/** 入力チェック結果 非VALIDポート */
	public static int KERBEROS_INVALID_EXT_SEC_PORT = SJctrMsgCodeDef.INVALID_EXT_SEC_PORT;

	/** 入力チェック結果 ポート範囲外 */
	public static int KERBEROS_NOT_RANGE_EXT_SEC_PORT = SJctrMsgCodeDef.NOT_RANGE_EXT_SEC_PORT;
	
	/** 入力チェック結果 非ユーザ名(テスト時) */
	public static int KERBEROS_NON_USERNAME = SJctrMsgCodeDef.NON_USERNAME;
	
	/** 入力チェック結果 ユーザ名桁オーバー(テスト時) */
	public static int KERBEROS_OVERLENGTH_USERNAME = SJctrMsgCodeDef.OVERLENGTH_USERNAME;
		
	/** 入力チェック結果 非VALIDユーザ名(テスト時) */
	public static int KERBEROS_INVALID_USERNAME = SJctrMsgCodeDef.INVALID_USERNAME;

	/** 入力チェック結果 非パスワード(テスト時) */
	public static int KERBEROS_NON_TPASSWORD = SJctrMsgCodeDef.NON_TPASSWORD;
	
	/** 入力チェック結果 パスワード桁オーバー(テスト時) */
	public static int KERBEROS_OVERLENGTH_TPASSWORD = SJctrMsgCodeDef.OVERLENGTH_TPASSWORD;

	/** 入力チェック結果 非VALIDパスワード(テスト時) */
	public static int KERBEROS_INVALID_TPASSWORD = SJctrMsgCodeDef.INVALID_TPASSWORD;
	
	/** デバッグ用フラグ(接続テスト結果をプロパティファイルの値で置き換え) */
	boolean debug_testresult =false;
	
	/**
	 * コンストラクタ
	 * @throws SJcException データコントローラ生成失敗時
	 */
	public SJctrKerberosServerDC()throws SJcException {
		// Hands the controller ID to the base class before any model is registered, because
		// initDataModel adds models through base-class methods.
		super(DISP_ID);
		
		// Only registers the models; the typed fields stay null until checkConstructData fetches
		// them by the same keys, so nothing may use the fields before that.
		initDataModel();
		

	}
	
	@Override
	public String getDispName() {

		// The title is not a literal; it is looked up as guidance text under the "COMMON" group
		// using TITLE as the key.
		return getComUtility().getGuidance("COMMON" , TITLE);
		
	}
	/**
	 * データモデルを初期化します。
	 */	
	@SuppressWarnings("serial")
	private void initDataModel(){
		// Each key string here must exactly match the key checkConstructData uses to fetch and
		// cast the model; renaming one side alone breaks the lookup or the cast.
		addDataObjectModel("COM_REALM_NAME", new SJctrTextDataModel());
		addDataObjectModel("COM_DNSINF", new SJctrExistDataModel());
		addDataObjectModel("COM_PRI_HOST_NAME", new SJctrTextDataModel());
		addDataObjectModel("COM_PRI_PORT_NUM", new SJctrTextDataModel());
		addDataObjectModel("COM_CLOCK_SKEW", new SJctrTextDataModel());
		addDataObjectModel("COM_TOV", new SJctrTextDataModel());
		addDataObjectModel("COM_SEC_SRV_AUTH", new SJctrExistDataModel());
		addDataObjectModel("COM_SEC_HOST_NAME", new SJctrTextDataModel());
		addDataObjectModel("COM_SEC_PORT_NUM", new SJctrTextDataModel());
		
		addDataObjectModel("COM_EXT_AUTH_INF", new SJctrExistDataModel());
		addDataObjectModel("COM_CERTIFICATES", new SJctrCertifyFileNameDataModel());		
		// The browse button has no stored value; its listener runs browseAction each time a
		// selection event fires.
		SJctrButtonDataModel button = new SJctrButtonDataModel();
		addDataObjectModel(KEY_BROWSE_BTN, button);

		button.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(
					SJctrItemSelectEvent<?> event) {
				browseAction();
			}
		});
		// The protocol combo box starts with no items; STARTTLS and LDAPS are added later in
		// initialSettings_Authorize, once guidance text is available.
		addDataObjectModel("COM_EXT_AUTH_PROT_INF", new SJctrProtocolComboBoxDataModel()); 		
		addDataObjectModel("COM_EXT_PRI_PORT_NUM", new SJctrTextDataModel());		
		addDataObjectModel("COM_BASE_DN", new SJctrTextDataModel());
		addDataObjectModel("COM_SEARCH_DN", new SJctrTextDataModel());
		addDataObjectModel("COM_PASSWORD", new SJctrPasswordDataModel());
		addDataObjectModel("COM_RE_PASSWORD", new SJctrPasswordDataModel());
		addDataObjectModel("COM_EXT_TOV", new SJctrTextDataModel());
		addDataObjectModel("COM_RET_INTERVAL", new SJctrTextDataModel());
		addDataObjectModel("COM_EXT_RET_NUM", new SJctrTextDataModel());		
		addDataObjectModel("COM_EXT_SEC_PORT_NUM", new SJctrTextDataModel());
		addDataObjectModel("COM_TEST_NAME", new SJctrTextDataModel());
		addDataObjectModel("COM_TEST_PASS", new SJctrPasswordDataModel());
		// The test button's listener runs testAction; any SJcException thrown there goes to
		// whoever fires the select event.
		SJctrButtonDataModel button1 = new SJctrButtonDataModel();
		addDataObjectModel(KEY_TEST_BTN, button1);

		button1.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(
					SJctrItemSelectEvent<?> event) {
				testAction();				
			}
		});
		// There are two separate result models: COM_TEST_RESULT always shows the primary outcome,
		// and COM_TEST_RESULT2 is only updated when a secondary test actually ran.
		addDataObjectModel("COM_TEST_RESULT", new SJctrTestResultDataModel());
		addDataObjectModel("COM_TEST_RESULT2", new SJctrTestResult2DataModel());
		
		// Registers the footer; makeDataModel later fetches it by this key to reach its finish
		// button.
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}
	/**
	 * ブラウザアクション
	 */
	private void browseAction(){
		// Each browse creates a new upload component and points it at the certificate-name model,
		// so the chosen file's name appears there. Assigning the field is what later switches on
		// the certificate checks in checkSetting and the path handling in checkEndData. It relies
		// on checkConstructData having already set certifyFileNameDataModel.
		fileUpload = new SJctrCertificationFileUpload();
		fileUpload.setFileNameDataModel(certifyFileNameDataModel);
		SJctrRelatedDispDataObject relatedDisp = null;
		// createFileUpload wraps the component as a related display, and addUpdateDisp queues that
		// display to be shown.
		relatedDisp = createFileUpload(fileUpload);
		addUpdateDisp(relatedDisp);		
		
	}

	/**
	 * 接続テストアクション
	 */
	private void testAction(){
		// The test-credential check runs only if the server settings pass, so the first failing
		// field is reported. For example, a blank realm yields KERBEROS_NON_REALMNAME even when
		// the test user name is also blank.
		int errcode = checkSetting();
		if(errcode == RESULT_NORMAL) errcode = checkTestSetting();
		if(errcode != RESULT_NORMAL){
			// Any nonzero code is turned into an SJcException by SJctrError and thrown, so no
			// connection is attempted with invalid input.
			SJctrError err = new SJctrError(2,22,errcode);
			SJcException exp = err.createException();
			throw exp;
		}
		// The configurations are built exactly as in checkEndData, but they go into a local
		// SJctrExtAuthServerInfo that is used only for this test and never cached.
		SJbaseKerberosConfiguration setConfig_pri = null;
		SJbaseKerberosConfiguration setConfig_sec = null;
		SJbaseLdapGroupConfiguration setGroupConfig_pri = null;
		SJbaseLdapGroupConfiguration setGroupConfig_sec = null;
		
		SJctrExtAuthServerInfo info = new SJctrExtAuthServerInfo();
		
		HashMap<String,SJbaseConfiguration> confmap = null ;
		HashMap<String,SJbaseGroupConfiguration> gconfmap = null ;
		confmap = new HashMap<String,SJbaseConfiguration>();
		
		//キャッシュの情報を取得		
		setConfig_pri = (SJbaseKerberosConfiguration)extAuthServerInfo.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
		
		//   キャッシュの情報がnullの場合
		if(setConfig_pri==null){
			//     Configurationの生成
			setConfig_pri = new SJbaseKerberosConfiguration();
		}		
		//   キャッシュの情報を更新
		updateKerberosSetting(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY, setConfig_pri);
		// The secondary configuration starts from copyKerberosConfig applied to the
		// already-updated primary, so realm, clock skew and timeout carry over.
		// updateKerberosSetting with the secondary key then replaces the realm name and the KDC.
		// When secondary is unchecked, setConfig_sec stays null.
		if(secServerDataModel.isSelectEnable()){
			//    プライマリ側の情報をコピー
			setConfig_sec = extAuthServerInfo.copyKerberosConfig(setConfig_pri);
			updateKerberosSetting(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY, setConfig_sec);
		}

		// Group configurations are built only when authorization is checked; otherwise both group
		// configurations stay null and the Kerberos-only connect overload is used below.
		if(authorizeDataModel.isSelectEnable()){
			gconfmap = new HashMap<String,SJbaseGroupConfiguration>();
			//キャッシュの情報を取得		
			setGroupConfig_pri = (SJbaseLdapGroupConfiguration)extAuthServerInfo.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
			
			//   キャッシュの情報がnullの場合
			if(setGroupConfig_pri==null){
				//     Configurationの生成
				setGroupConfig_pri = new SJbaseLdapGroupConfiguration();
			}		
			//   キャッシュの情報を更新
			updateLdapGroupSetting(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY, setGroupConfig_pri);
			// Secondary group settings are derived the same way as the Kerberos ones: copy the
			// updated primary, then apply the secondary port override.
			if(secServerDataModel.isSelectEnable()){
				//    プライマリ側の情報をコピー
				setGroupConfig_sec = extAuthServerInfo.copyLdapGroupConfig(setGroupConfig_pri);
				updateLdapGroupSetting(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY, setGroupConfig_sec);
			}			
		}
		// "-" marks the certificate path when authorization is off; otherwise the model's current
		// display name is used, which may still be the browse-button guidance text.
		String displayFileName ="-";
		if(authorizeDataModel.isSelectEnable()){
			displayFileName = certifyFileNameDataModel.getDisplayFileName();
		}
		info.setCertifyFullPathName(displayFileName);
		
		confmap.put(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY, setConfig_pri);
		confmap.put(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY, setConfig_sec);
		
		if(gconfmap==null){
			gconfmap = new HashMap<String, SJbaseGroupConfiguration>();			
		}
		gconfmap.put(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY, setGroupConfig_pri);
		gconfmap.put(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY, setGroupConfig_sec);
		
		// The server type is fixed to Kerberos. The secondary entries are stored even when null,
		// so the later lookups for the secondary key return null in that case.
		info.setServerType(SJctrExtAuthServerInfo.SERVER_TYPE_KERBEROS);
		info.setConfiguration(setConfig_pri,SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
		info.setConfiguration(setConfig_sec,SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
		info.setGroupConfiguration(setGroupConfig_pri,SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
		info.setGroupConfiguration(setGroupConfig_sec,SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
		// 接続テストを実施します。
		String name = testUserNameDataModel.getValue();
		// The same test user and password are used for both primary and secondary, and
		// checkTestSetting has already checked them.
		String pass = testPasswordDataModel.getValue();
		// The error type defaults to Kerberos and the code to RESULT_NORMAL. A successful connect
		// therefore selects the Kerberos result table with the normal code.
		String priErrorType=SJctrExtAuthServerUtility.TRAIL_SERVER_TYPE_KERBEROS;
		//エラーが発生した場合、ここにエラーコードが格納されます。
		int priErrorCode=RESULT_NORMAL;
		SJcLogUty.getLogger().info("SJctrKerberosServerDC", "SJctrKerberosServerDC", "ConnectTest(Primary)", "Test start.");
		// The four-argument overload also takes the group configuration, so with authorization on,
		// a failure can come from the group side. Only SJbaseExTrialException is caught; it
		// supplies both the failing server type and the error code, and other exceptions propagate
		// out of testAction.
		try {
			SJbaseKerberosConfiguration conf = (SJbaseKerberosConfiguration)info.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
			SJbaseLdapGroupConfiguration gconf = (SJbaseLdapGroupConfiguration)info.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
			if(authorizeDataModel.isSelectEnable()){
				SJbaseExternalTrial.externalKerberosConnect(name,pass,conf,gconf);
			}else{
				SJbaseExternalTrial.externalKerberosConnect(name,pass,conf);
			}
		} catch (SJbaseExTrialException e) {
			priErrorType = e.getServerType();
			priErrorCode = e.getErrCode();
		}
		SJcLogUty.getLogger().info("SJctrKerberosServerDC", "SJctrKerberosServerDC", "ConnectTest(Primary)", "Test end. result="+priErrorType+":"+priErrorCode);
		
		// execSecondary records whether a secondary test ran, so the display step can tell "not
		// run" apart from "ran and passed".
		boolean execSecondary=false;
		String secErrorType=SJctrExtAuthServerUtility.TRAIL_SERVER_TYPE_KERBEROS;
		int secErrorCode=RESULT_NORMAL;
		// セカンダリの接続テストを実施します。
		if(priErrorCode == RESULT_NORMAL && secServerDataModel.isSelectEnable()){
			// The secondary is contacted only when the primary passed and secondary is checked. A
			// primary failure therefore leaves the secondary result model as it was.
			SJcLogUty.getLogger().info("SJctrKerberosServerDC", "SJctrKerberosServerDC", "ConnectTest(Secondary)", "Test start.");
			try {
				SJbaseKerberosConfiguration conf = (SJbaseKerberosConfiguration)info.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
				SJbaseLdapGroupConfiguration gconf = (SJbaseLdapGroupConfiguration)info.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
				if(authorizeDataModel.isSelectEnable()){
					SJbaseExternalTrial.externalKerberosConnect(name,pass,conf,gconf);
				}else{
					SJbaseExternalTrial.externalKerberosConnect(name,pass,conf);
				}
			} catch (SJbaseExTrialException e) {
				secErrorType = e.getServerType();
				secErrorCode = e.getErrCode();
			}
			execSecondary=true;
			SJcLogUty.getLogger().info("SJctrKerberosServerDC", "SJctrKerberosServerDC", "ConnectTest(Secondary)", "Test end. result="+secErrorType+":"+secErrorCode);
		}
		//デバックで使用する場合、SJbaseExternalTrialの接続結果の変わりにこれらを使用します。
		if(debug_testresult){
			// With debug_testresult set, the connection outcomes above are replaced by values read
			// from a properties file. A load failure is ignored, which leaves the Properties
			// object empty.
			Properties debug_properties = new Properties();
			String confFileName = "C:\\DKC200\\others\\exauth.properties";
			try{
				debug_properties.load(new FileInputStream(confFileName));
			}catch(Exception ex){
				
			}
			priErrorType = debug_properties.getProperty("TestPrimaryErrorType");
			priErrorCode = Integer.parseInt(debug_properties.getProperty("TestPrimaryErrorType"));
			execSecondary = Boolean.valueOf(debug_properties.getProperty("TestExecuteSecondary"));
			secErrorType = debug_properties.getProperty("TestSecondaryErrorType");
			secErrorCode = Integer.parseInt(debug_properties.getProperty("TestSecondaryErrorCode"));
		}
		// The result-guide tables come from the owner's shared utility rather than from this
		// controller.
		SJctrComUtility comUtility = getOwner().getComUtility();
		SJctrExtAuthServerUtility extAuthServerUtility= comUtility.getExtAuthServerUtility();

		//結果を画面に反映します。
		boolean result=false;
		// The pass/fail flag depends only on the code. Any nonzero primary code shows failure,
		// whatever the error type.
		if(priErrorCode==RESULT_NORMAL) result=true;
		testResultDataModel.setTestResut(result);
		String[] guidekey = {"",""};
		// The error type selects which guide table turns the code into guidance keys: the Kerberos
		// table when the failing side reported a Kerberos type, and the LDAP group table
		// otherwise. For example, a group-lookup failure with code 3 is looked up as 3 in the LDAP
		// group table.
		if(SJctrExtAuthServerUtility.isTrailServerTypeKerberos(priErrorType)){
			guidekey = extAuthServerUtility.getTestResultGuidId(SJctrExtAuthServerUtility.KerberosTestResult,priErrorCode);
		}else{
			guidekey = extAuthServerUtility.getTestResultGuidId(SJctrExtAuthServerUtility.LDAPGroupTestResult,priErrorCode);
		}
		// The returned array holds the outline key and the detail key at the two index constants;
		// the result model stores these keys, not resolved text.
		testResultDataModel.setOutLine(guidekey[SJctrExtAuthServerUtility.OUTLINE_GUIDEKEY_INDEX]);
		testResultDataModel.setDetail(guidekey[SJctrExtAuthServerUtility.DETAIL_GUIDEKEY_INDEX]);	
		//データ更新を通知します。
		testResultDataModel.setDirty();
		
		//結果を画面に反映します。
		if(execSecondary && secServerDataModel.isSelectEnable()){
			// The secondary result mirrors the primary logic. It is shown only when the test ran
			// and the secondary box is still checked, so a skipped secondary keeps its initial
			// success state from checkConstructData.
			boolean result1=false;
			if(secErrorCode==RESULT_NORMAL) result1=true;
			testResult2DataModel.setTestResut(result1);
			String[] guidekey1 = {"",""};
			if(SJctrExtAuthServerUtility.isTrailServerTypeKerberos(secErrorType)){
				guidekey1 = extAuthServerUtility.getTestResultGuidId(SJctrExtAuthServerUtility.KerberosTestResult,secErrorCode);
			}else{
				guidekey1 = extAuthServerUtility.getTestResultGuidId(SJctrExtAuthServerUtility.LDAPGroupTestResult,secErrorCode);
			}
			testResult2DataModel.setOutLine(guidekey1[SJctrExtAuthServerUtility.OUTLINE_GUIDEKEY_INDEX]);
			testResult2DataModel.setDetail(guidekey1[SJctrExtAuthServerUtility.DETAIL_GUIDEKEY_INDEX]);	
			//データ更新を通知します。
			testResult2DataModel.setDirty();
		}

	}
	
	@Override
	public void makeDataModel() {
		// The base class builds the models first; only after that does the footer hold its button
		// objects to adjust.
		super.makeDataModel();
		
		SJctrFooterDataModel footer = (SJctrFooterDataModel)super.getDataObjectModel("COM_FOOTER");
		SJctrButtonDataModel finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
		// Turns off the change check on the footer's finish button for this step.
		finishButton.setChangeCheck(false);
		
	}
	@Override
	public boolean checkStartData(){
		// Always returns true. Its real job is to replace extAuthServerInfo with a fresh object
		// built from the stored external settings.
		boolean ret = true;
		int errorCode=RESULT_NORMAL;
				
		// The stored settings are read through SJbaseExternalFile. Its type decides whether they
		// can be reused, because this step only edits Kerberos settings.
		SJbaseExternalFile config = new SJbaseExternalFile();
		HashMap<String,SJbaseConfiguration> config_map = null;
		HashMap<String,SJbaseGroupConfiguration> config_group_map = null;
		SJbaseKerberosConfiguration config_data = null;
		SJctrExtAuthServerInfo info = new SJctrExtAuthServerInfo();			
		String type = config.getType();
		// For a non-Kerberos stored type, info stays empty. initialSettings then finds no primary
		// and falls back to the default Kerberos configuration.
		if( SJctrExtAuthServerUtility.isServerTypeKerberos(type)){
			config_map = config.getConfiguration(type);
			config_group_map = config.getGroupConfiguration(type);
			if(config_map != null){
				config_data = (SJbaseKerberosConfiguration)config_map.get(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
				// The stored settings are copied into info only when a primary Kerberos
				// configuration exists. Missing secondary or group entries are stored as null, and
				// each map lookup is guarded because the maps themselves may be null.
				if(config_data != null){
					info.setServerType(type);
					SJbaseConfiguration pri_conf = null;
					SJbaseConfiguration sec_conf = null;
					if(config_map != null){
						pri_conf = config_map.get(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
						sec_conf = config_map.get(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
					}
					info.setConfiguration(pri_conf, SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
					info.setConfiguration(sec_conf, SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
					
					SJbaseGroupConfiguration pri_gconf = null;
					SJbaseGroupConfiguration sec_gconf = null;
					if(config_group_map != null){
						pri_gconf = config_group_map.get(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
						sec_gconf = config_group_map.get(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
					}
					info.setGroupConfiguration(pri_gconf, SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
					info.setGroupConfiguration(sec_gconf, SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
				}
			}
			
		}
		// Assigned on every call, including the empty case, so stale settings from an earlier
		// visit do not survive.
		extAuthServerInfo = info;
		
		return ret;
	}
	
	@Override
	public boolean checkConstructData() {
		// Always returns true. It looks up every model by its registration key, sets numeric
		// ranges on the text models, and then fills them from extAuthServerInfo.
		boolean ret = true;
		
		dnsLookupDataModel = (SJctrExistDataModel) super.getDataObjectModel("COM_DNSINF");
		
		realmNameDataModel =(SJctrTextDataModel) super.getDataObjectModel("COM_REALM_NAME");
		
		priHostNameDataModel = (SJctrTextDataModel) super.getDataObjectModel("COM_PRI_HOST_NAME");
		
		priPortNumberDataModel =(SJctrTextDataModel) super.getDataObjectModel("COM_PRI_PORT_NUM");
		// These min/max strings are attached to the models; checkSetting enforces the same
		// PORT_MIN..PORT_MAX range on its own after parsing.
		priPortNumberDataModel.setMin(Integer.toString(SJctrExtAuthServerInfo.PORT_MIN));
		priPortNumberDataModel.setMax(Integer.toString(SJctrExtAuthServerInfo.PORT_MAX));
		
		clockSkewDataModel =(SJctrTextDataModel) super.getDataObjectModel("COM_CLOCK_SKEW");
		clockSkewDataModel.setMin(Integer.toString(SJctrExtAuthServerInfo.CLOCKSKEW_MIN));
		clockSkewDataModel.setMax(Integer.toString(SJctrExtAuthServerInfo.CLOCKSKEW_MAX));
		
		timeoutDataModel =(SJctrTextDataModel) super.getDataObjectModel("COM_TOV");
		timeoutDataModel.setMin(Integer.toString(SJctrExtAuthServerInfo.TIMEOUT_MIN));
		timeoutDataModel.setMax(Integer.toString(SJctrExtAuthServerInfo.TIMEOUT_MAX));
		
		secServerDataModel = (SJctrExistDataModel) super.getDataObjectModel("COM_SEC_SRV_AUTH");
		
		secHostNameDataModel =(SJctrTextDataModel) super.getDataObjectModel("COM_SEC_HOST_NAME");
		
		secPortNumberDataModel =(SJctrTextDataModel) super.getDataObjectModel("COM_SEC_PORT_NUM");
		secPortNumberDataModel.setMin(Integer.toString(SJctrExtAuthServerInfo.PORT_MIN));
		secPortNumberDataModel.setMax(Integer.toString(SJctrExtAuthServerInfo.PORT_MAX));
		
		// The authorization checkbox drives most later branching. When it is unchecked,
		// checkSetting stops before any LDAP field and the update code skips the group
		// configurations.
		authorizeDataModel = (SJctrExistDataModel) super.getDataObjectModel("COM_EXT_AUTH_INF");
	
		certifyFileNameDataModel=(SJctrCertifyFileNameDataModel) super.getDataObjectModel("COM_CERTIFICATES");	


		extProtocolDataModel = (SJctrProtocolComboBoxDataModel) super.getDataObjectModel("COM_EXT_AUTH_PROT_INF");
		
		extPriPortNumberDataModel = (SJctrTextDataModel) super.getDataObjectModel("COM_EXT_PRI_PORT_NUM");
		extPriPortNumberDataModel.setMin(Integer.toString(SJctrExtAuthServerInfo.PORT_MIN));
		extPriPortNumberDataModel.setMax(Integer.toString(SJctrExtAuthServerInfo.PORT_MAX));
		
		extTimeoutDataModel = (SJctrTextDataModel) super.getDataObjectModel("COM_EXT_TOV");
		extTimeoutDataModel.setMin(Integer.toString(SJctrExtAuthServerInfo.TIMEOUT_MIN));
		extTimeoutDataModel.setMax(Integer.toString(SJctrExtAuthServerInfo.TIMEOUT_MAX));
		
		// The retry interval and retry count get their own RETRY_* ranges, while the LDAP timeout
		// shares the Kerberos TIMEOUT range.
		extIntervalDataModel = (SJctrTextDataModel) super.getDataObjectModel("COM_RET_INTERVAL");
		extIntervalDataModel.setMin(Integer.toString(SJctrExtAuthServerInfo.RETRY_INTERVAL_MIN));
		extIntervalDataModel.setMax(Integer.toString(SJctrExtAuthServerInfo.RETRY_INTERVAL_MAX));
		
		extRetriesDataModel = (SJctrTextDataModel) super.getDataObjectModel("COM_EXT_RET_NUM");
		extRetriesDataModel.setMin(Integer.toString(SJctrExtAuthServerInfo.RETRY_TIMES_MIN));
		extRetriesDataModel.setMax(Integer.toString(SJctrExtAuthServerInfo.RETRY_TIMES_MAX));
		
		extBaseDnDataModel = (SJctrTextDataModel) super.getDataObjectModel("COM_BASE_DN");
		extSearchDnDataModel = (SJctrTextDataModel) super.getDataObjectModel("COM_SEARCH_DN");
		extPasswordDataModel= (SJctrPasswordDataModel) super.getDataObjectModel("COM_PASSWORD");
		extRePasswordDataModel= (SJctrPasswordDataModel) super.getDataObjectModel("COM_RE_PASSWORD");
				
		extSecPortNumberDataModel = (SJctrTextDataModel) super.getDataObjectModel("COM_EXT_SEC_PORT_NUM");
		extSecPortNumberDataModel.setMin(Integer.toString(SJctrExtAuthServerInfo.PORT_MIN));
		extSecPortNumberDataModel.setMax(Integer.toString(SJctrExtAuthServerInfo.PORT_MAX));
		
		testUserNameDataModel =(SJctrTextDataModel) super.getDataObjectModel("COM_TEST_NAME");
		testPasswordDataModel =(SJctrPasswordDataModel) super.getDataObjectModel("COM_TEST_PASS");
		
		testResultDataModel =(SJctrTestResultDataModel) super.getDataObjectModel("COM_TEST_RESULT");
		// Both result models start enabled and marked successful, so nothing shows a failure
		// before the first test.
		testResultDataModel.setEnable(true);
		testResultDataModel.setTestResut(true);
		testResult2DataModel =(SJctrTestResult2DataModel) super.getDataObjectModel("COM_TEST_RESULT2");
		testResult2DataModel.setEnable(true);
		// The three initialization calls that follow run in order: initialSettings sets the DNS
		// lookup checkbox, initialSettings_Authorize reads that checkbox to decide whether to fill
		// ports, and the test fields are cleared last.
		testResult2DataModel.setTestResut(true);
		
		//     キャッシュ上の接続情報更新
		initialSettings();
		//     キャッシュ上の認可情報更新
		initialSettings_Authorize();
		//  TEST入力をクリアする
		initialSettings_Test();
		
		return ret;
	}
	/**
	 * 接続情報の初期化
	 */	
	private void initialSettings(){
		// initialSettings runs first among the initializers and needs extAuthServerInfo from
		// checkStartData, because it dereferences that object directly.
		SJctrComUtility comUtility = getOwner().getComUtility();
		comUtility.getExtAuthServerUtility();
		
		// プライマリ側の情報を取得
		SJbaseKerberosConfiguration config_pri = (SJbaseKerberosConfiguration)extAuthServerInfo.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
		// セカンダリ側の情報を取得
		SJbaseKerberosConfiguration config_sec = (SJbaseKerberosConfiguration)extAuthServerInfo.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);

		// プライマリ側の値がnullの場合
		boolean initialSetting = false;
		// With no stored primary, defaults are used and initialSetting is raised. Later in this
		// method that flag pre-checks the secondary box for a first-time setup.
		if(config_pri == null){
			// プライマリ側をデフォルトの値で置き換え
			config_pri = extAuthServerInfo.getDefaultKerberosConfig();
			initialSetting = true;
		}
		
		// DNSルックアップを選択しないチェックボックス
		// プライマリ側のDNSルックアップの値がnullまたは空文字の場合
		if(SJctrExtAuthServerUtility.isInvalidStr(config_pri.getDns_Lookup_Kdc())){
			// チェックをつける
			dnsLookupDataModel.selectEnable();
		}else{
			// チェックをはずす
			dnsLookupDataModel.selectDisable();
		}
		
		// レルム名テキストフィールド
		//     プライマリ側からレルム名を取得
		String value = config_pri.getDefaul_Realm();
		//     キャッシュの値を反映
		realmNameDataModel.setValue(value);
		
		// プライマリサーバホスト名テキストフィールド
		String value1="";
		//     プライマリ側からホスト名を取得
		// ※DNSルックアップを選択しない場合のみ
		if(dnsLookupDataModel.isSelectDisable()){
			// Host and port come from splitting the stored KDC string, and only in the
			// non-DNS-lookup case. With DNS lookup on, the host and port fields are left blank,
			// matching updateKerberosSetting, which writes an empty KDC in that mode.
			value1 = SJctrExtAuthServerUtility.splitKdcToHostName(config_pri.getKdc());
		}
		//     キャッシュの値を反映
		priHostNameDataModel.setValue(value1);
		
		// プライマリサーバポート番号テキストフィールド
		String value2="";
		//     プライマリ側からポート番号を取得
		// ※DNSルックアップを選択しない場合のみ
		if(dnsLookupDataModel.isSelectDisable()){
			// The port is split from the same primary KDC string as the host above, so both come
			// from one stored value.
			value2 = SJctrExtAuthServerUtility.splitKdcToPortNumer(config_pri.getKdc());
		}
		//     キャッシュの値を反映
		priPortNumberDataModel.setValue(value2);
		
		// クロックスキューテキストフィールド
		//     プライマリ側からクロックスキューを取得
		String value3 = String.valueOf(config_pri.getClockskew());
		//     キャッシュの値を反映
		clockSkewDataModel.setValue(value3);
		
		// 通信タイムアウトテキストフィールド
		//     プライマリ側より通信タイムアウトを取得		
		String value4 = String.valueOf(config_pri.getTimeout());
		//     キャッシュの値を反映
		timeoutDataModel.setValue(value4);
		
		// セカンダリ側の値非nullの場合
		if(config_sec != null){
			// チェックをつける
			secServerDataModel.selectEnable();
			
		// セカンダリ側の値がnullの場合
		}else{
			// プライマリ側設定後の初期表示の場合はチェックをつける
			if(initialSetting){
				// No stored secondary exists but the primary was just defaulted, so a fresh setup
				// starts with secondary checked. An existing setup without a secondary starts
				// unchecked.
				secServerDataModel.selectEnable();

			// それ以外の場合はチェックをはずす
			}else{
				// An existing primary with no stored secondary means the user has no secondary, so
				// the box starts unchecked.
				secServerDataModel.selectDisable();
			}
			
			// セカンダリ側をデフォルトの値で置き換え
			config_sec = extAuthServerInfo.getDefaultKerberosConfig();
		}
		
		// セカンダリサーバホスト名テキストフィールド
		String value5="";
		if(SJctrExtAuthServerUtility.isInvalidStr(config_pri.getDns_Lookup_Kdc())){
			
		}
		//     セカンダリ側からホスト名を取得
		// ※DNSルックアップを選択しない場合のみ
		if(dnsLookupDataModel.isSelectDisable()){
			// When no secondary was stored, config_sec was replaced with the default configuration
			// above, so this split never sees a null configuration.
			value5 = SJctrExtAuthServerUtility.splitKdcToHostName(config_sec.getKdc());
		}
		//     キャッシュの値を反映
		secHostNameDataModel.setValue(value5);
		
		// セカンダリサーバポート番号テキストフィールド
		String value6="";
		//     セカンダリ側からポート番号を取得
		// ※DNSルックアップを選択しない場合のみ
		if(dnsLookupDataModel.isSelectDisable()){
			// The secondary port comes from the same secondary KDC string as the secondary host,
			// again only when DNS lookup is off.
			value6 = SJctrExtAuthServerUtility.splitKdcToPortNumer(config_sec.getKdc());
		}
		//     キャッシュの値を反映
		secPortNumberDataModel.setValue(value6);

	}
	
	/**
	 * 認可設定のデータモデルの初期化
	 */	
	private void initialSettings_Authorize(){
		// The authorization checkbox is set from whether a primary group configuration is stored.
		// When it is missing, defaults fill the fields but the box stays unchecked.
		SJctrComUtility comUtility = getOwner().getComUtility();
		comUtility.getExtAuthServerUtility();
		
		// プライマリ側の情報を取得
		SJbaseLdapGroupConfiguration config_pri = (SJbaseLdapGroupConfiguration)extAuthServerInfo.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
		// セカンダリ側の情報を取得
		SJbaseLdapGroupConfiguration config_sec = (SJbaseLdapGroupConfiguration)extAuthServerInfo.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);

	
		//認可情報が非nullの場合
		if(null!=config_pri){
			// チェックをつける
			authorizeDataModel.selectEnable();
		}else{
			// チェックをはずす
			authorizeDataModel.selectDisable();
			// プライマリの初期値を取得
			config_pri = extAuthServerInfo.getDefaultGroupLdapConfig();
		}
		
		// 証明書ファイル名
		certifyFileNameDataModel.setFixed(true,true);

		// Until a file is uploaded, the certificate display name holds the guidance text for the
		// browse button. checkSetting validates the display name only after an upload exists.
		String value = comUtility.getGuidance("COMMON" , "FIXED_TEXT_BROWSE_BTN");	
		certifyFileNameDataModel.setDisplayFileName(value);
		
		String protocol = config_pri.getProtocol();
		// The stored protocol is mapped through getSelectionName. An empty result is treated below
		// as "protocol unknown".
		protocol = extProtocolDataModel.getSelectionName(protocol);
		// The two protocol items are added under their PROTOCOL_* keys with guidance labels;
		// setSelection below uses these keys.
		extProtocolDataModel.addItem(SJctrExtAuthServerInfo.PROTOCOL_STARTTLS, comUtility.getGuidance("COMMON" , "STARTTLS"));
		extProtocolDataModel.addItem(SJctrExtAuthServerInfo.PROTOCOL_LDAPS, comUtility.getGuidance("COMMON" , "LDAPS"));

		// 取得できない場合は、STARTTLSをデフォルトとする。
		if(protocol.equals("")){
			// With no usable stored protocol, STARTTLS is selected by default.
			extProtocolDataModel.setSelection(SJctrExtAuthServerInfo.PROTOCOL_STARTTLS);
		}else{
			extProtocolDataModel.setSelection(protocol);
		}
		
		// プライマリ側からポート番号を取得
		String value1="";
		// The stored primary port is shown only when DNS lookup is off, which mirrors the Kerberos
		// host and port fields.
		if(dnsLookupDataModel.isSelectDisable()){
			value1 = String.valueOf( config_pri.getPort() );
		}

		// プロトコルが正常に取得できない場合、ポート番号も正常に取得できてない可能性があるので、初期値とする。
		if(protocol.equals("")){
			// An unknown protocol also discards the stored port and shows LDAP_PORT_NUMBER_DEF,
			// overriding the value set just above even in DNS lookup mode.
			value1 = String.valueOf( SJctrExtAuthServerInfo.LDAP_PORT_NUMBER_DEF );
		}
		
		//     キャッシュの値を反映
		extPriPortNumberDataModel.setValue(value1);
		

		// DN(検索開始ベース番号)の取得
		String value2="";
		value2 = config_pri.getSearchDN();
		// A null base DN becomes empty text. checkSetting treats an empty base DN as allowed.
		if( value2 == null ){
			value2 = "";
		}
		
		//     キャッシュの値を反映
		extBaseDnDataModel.setValue( value2 );
		
		// サーチ DN(グループ検索 認証済みユーザDN)の取得
		String value3="";
		value3 = config_pri.getSearchUserDN();
		//     キャッシュの値を反映
		extSearchDnDataModel.setValue( value3 ) ;

		// パスワード
		String value4="";
		// The stored bind password fills both the password and re-entry fields, so a reloaded
		// setup already passes the equality check in checkSetting.
		value4 = config_pri.getSearchUserPassword();
		extPasswordDataModel.setValue( value4 ) ;

		// パスワード(再入力)
		String value5="";
		value5 = config_pri.getSearchUserPassword();
		extRePasswordDataModel.setValue( value5 ) ;

		// タイムアウト
		String value6 = String.valueOf(config_pri.getTimeout());
		// The LDAP timeout, retry interval and retry count are shown as decimal strings of the
		// stored ints.
		extTimeoutDataModel.setValue( value6 ) ;

		// インターバル
		String value7 = String.valueOf(config_pri.getRetryInterval());
		extIntervalDataModel.setValue( value7 ) ;

		// リトライ回数
		String value8 = String.valueOf(config_pri.getRetryTimes());
		extRetriesDataModel.setValue( value8 ) ;

		// セカンダリ側の値が非nullの場合
		if(config_sec != null){

			
		// セカンダリ側の値がnullの場合
		}else{
			
			// セカンダリ側をデフォルトの値で置き換え
			config_sec = extAuthServerInfo.getDefaultGroupLdapConfig();
		}
		
		// セカンダリポート番号テキストフィールド
		String value9="";
		if(dnsLookupDataModel.isSelectEnable()){
			
		}
		//     セカンダリ側からポート番号を取得
		// ※DNSルックアップを選択しない場合のみ
		if(dnsLookupDataModel.isSelectDisable()){
			// The LDAP secondary port is taken from the secondary group configuration, or from the
			// default when none was stored, and only outside DNS lookup mode.
			value9 = String.valueOf( config_sec.getPort() );
		}
		//     キャッシュの値を反映
		extSecPortNumberDataModel.setValue(value9);
		
		// LDAPグループ(ユーザーグループ)を権限システムとして利用しない場合
		if(authorizeDataModel.isSelectDisable()){
			
		}
		
		
	}
	
	/**
	 * TESTのデータモデルの初期化
	 */	
	private void initialSettings_Test(){
		// テスト用ユーザ名・パスワードのデータモデル
		String value = "";
		// Test credentials are never restored from stored settings; they start empty on every
		// construct.
		testUserNameDataModel.setValue(value);
		
		value = "";
		testPasswordDataModel.setValue(value);
		
	}
	
	
	@Override
	public boolean checkEndData() {
		// Unlike testAction, this checks only the server settings, not the test user and password,
		// so the step can finish without running a test.
		boolean ret = true;

		int errcode = checkSetting();
		if(errcode != RESULT_NORMAL){
			ret =false;
			// A validation failure throws, so the false assigned just above is never returned;
			// callers see the SJcException instead.
			SJctrError err = new SJctrError(2,22,errcode);
			SJcException exp = err.createException();
			throw exp;
		}
		SJbaseKerberosConfiguration setConfig_pri = null;
		SJbaseKerberosConfiguration setConfig_sec = null;
		SJbaseLdapGroupConfiguration setGroupConfig_pri = null;
		SJbaseLdapGroupConfiguration setGroupConfig_sec = null;
		
		SJctrExtAuthServerInfo info = new SJctrExtAuthServerInfo();
		
		HashMap<String,SJbaseConfiguration> confmap = null ;
		HashMap<String,SJbaseGroupConfiguration> gconfmap = null ;
		confmap = new HashMap<String,SJbaseConfiguration>();
		
		//キャッシュの情報を取得		
		setConfig_pri = (SJbaseKerberosConfiguration)extAuthServerInfo.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
		
		//   キャッシュの情報がnullの場合
		if(setConfig_pri==null){
			//     Configurationの生成
			setConfig_pri = new SJbaseKerberosConfiguration();
		}		
		//   キャッシュの情報を更新
		updateKerberosSetting(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY, setConfig_pri);
		if(secServerDataModel.isSelectEnable()){
			//    プライマリ側の情報をコピー
			setConfig_sec = extAuthServerInfo.copyKerberosConfig(setConfig_pri);
			updateKerberosSetting(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY, setConfig_sec);
		}

		// As in testAction, the group configurations are built only with authorization on and stay
		// null otherwise.
		if(authorizeDataModel.isSelectEnable()){
			gconfmap = new HashMap<String,SJbaseGroupConfiguration>();
			//キャッシュの情報を取得		
			setGroupConfig_pri = (SJbaseLdapGroupConfiguration)extAuthServerInfo.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
			
			//   キャッシュの情報がnullの場合
			if(setGroupConfig_pri==null){
				//     Configurationの生成
				setGroupConfig_pri = new SJbaseLdapGroupConfiguration();
			}		
			//   キャッシュの情報を更新
			updateLdapGroupSetting(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY, setGroupConfig_pri);
			if(secServerDataModel.isSelectEnable()){
				//    プライマリ側の情報をコピー
				setGroupConfig_sec = extAuthServerInfo.copyLdapGroupConfig(setGroupConfig_pri);
				updateLdapGroupSetting(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY, setGroupConfig_sec);
			}			
		}
		// Authorization off gives "-"; on gives the certificate model's display name.
		String displayFileName ="-";
		if(authorizeDataModel.isSelectEnable()){
			displayFileName = certifyFileNameDataModel.getDisplayFileName();
		}
		// When no browse has created an upload component, or the component's original-name check
		// against "" succeeds, the certificate path is cleared to "" instead. This keeps the
		// browse guidance text from being saved as a path.
		if( fileUpload==null||fileUpload.getOriginFileName()=="" ){
			displayFileName = "";
		}
		info.setCertifyFullPathName(displayFileName);
		
		confmap.put(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY, setConfig_pri);
		confmap.put(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY, setConfig_sec);
		
		if(gconfmap==null){
			gconfmap = new HashMap<String, SJbaseGroupConfiguration>();			
		}
		gconfmap.put(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY, setGroupConfig_pri);
		gconfmap.put(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY, setGroupConfig_sec);
		
		// The info object holds the Kerberos server type, both Kerberos configurations, both group
		// configurations and the certificate path. Any of the secondary or group entries may be
		// null.
		info.setServerType(SJctrExtAuthServerInfo.SERVER_TYPE_KERBEROS);
		info.setConfiguration(setConfig_pri,SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
		info.setConfiguration(setConfig_sec,SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
		info.setGroupConfiguration(setGroupConfig_pri,SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
		info.setGroupConfiguration(setGroupConfig_sec,SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);


		// The confirm data is a one-element list wrapping info, and it is stored in the shared
		// cache under its key for the confirmation step.
		List<SJctrKerberosServerConfirmData> confirmDataList = new ArrayList<SJctrKerberosServerConfirmData>(1);			
		SJctrKerberosServerConfirmData confirmData = new SJctrKerberosServerConfirmData(info);
		confirmDataList.add(confirmData);
		
		putCache(SJctrKerberosServerConfirmData.KERBEROS_SERVER_CONFIRM_DATA, confirmDataList);
		
		return ret;
	}

	/**
	 * 入力情報チェック
	 * @return int 　0:normal other:error
	 */
	private int checkSetting() {
		// Fields are checked in a fixed order and the first failure returns immediately, so only
		// one error code is reported. The order is: realm, primary host and port, clock skew,
		// timeout, secondary, then the authorization fields.
		int errcode =RESULT_NORMAL;
		
		SJctrValidatorUtility validUtil = new SJctrValidatorUtility();

		// レルム名
		String realm = realmNameDataModel.getValue();
		// Each text field follows the same three steps: missing (null or empty), then the length
		// class, then the character pattern. For example, a 300-character realm fails
		// Length_1to255 and returns KERBEROS_OVER_LENGTH_REALMNAME before the pattern is tried.
		if(!(realm!=null&&realm.length()>0)){
			errcode = KERBEROS_NON_REALMNAME;
			return errcode;
		}else if(!(validUtil.isValid(realm, SJctrValidatorUtility.Length_1to255))){
			errcode = KERBEROS_OVER_LENGTH_REALMNAME;
			return errcode;
		}else if(!(validUtil.isValid(realm, SJctrValidatorUtility.RealmName))){
			errcode = KERBEROS_INVALID_REALMNAME;
			return errcode;
		}
		
		// The primary host and port are required only outside DNS lookup mode; with DNS lookup on,
		// both fields are ignored.
		if(dnsLookupDataModel.isSelectDisable()){
			// プライマリサーバホスト名
			String host = priHostNameDataModel.getValue();
			if(!(host!=null&&host.length()>0)){
				errcode = KERBEROS_NON_HOSTNAME;
				return errcode;
			}else if(!(validUtil.isValid(host, SJctrValidatorUtility.Length_1to255))){
				errcode = KERBEROS_OVER_LENGTH_HOSTNAME;
				return errcode;
			}else if(!(validUtil.isValid(host, SJctrValidatorUtility.HostName))){
				errcode = KERBEROS_INVALID_HOSTNAME;
				return errcode;
			}
			// プライマリポート番号
			String port = priPortNumberDataModel.getValue();
			if(!(port!=null&&port.length()>0)){
				errcode = KERBEROS_NON_PORT;
				return errcode;
			}else if(!(validUtil.isValid(port, SJctrValidatorUtility.PortNumber))){
				errcode = KERBEROS_INVALID_PORT;
				return errcode;
			}

			// Integer.valueOf runs only after the PortNumber pattern accepted the text. Any value
			// below PORT_MIN or above PORT_MAX then gives KERBEROS_NOT_RANGE_PORT.
			int portvalue = Integer.valueOf(port);
			if(portvalue < SJctrExtAuthServerInfo.PORT_MIN || SJctrExtAuthServerInfo.PORT_MAX < portvalue){
				errcode = KERBEROS_NOT_RANGE_PORT;
				return errcode;
			}
		}
		
		// クロックスキュー
		String clockskew = clockSkewDataModel.getValue();
		// Clock skew is required. Empty text gives KERBEROS_NON_CLOCKSKEW, and otherwise the value
		// must pass the pattern and lie within CLOCKSKEW_MIN..CLOCKSKEW_MAX inclusive.
		if(clockskew!=null&&clockskew.length()>0){
			if(!validUtil.isValid(clockskew, SJctrValidatorUtility.CloclSkew)){

				errcode = KERBEROS_INVALID_CLOCKSKEW;
				return errcode;
			}
			int clockskewvalue = Integer.valueOf(clockskew);
			if(!(clockskewvalue >= SJctrExtAuthServerInfo.CLOCKSKEW_MIN && SJctrExtAuthServerInfo.CLOCKSKEW_MAX >= clockskewvalue)){
				errcode = KERBEROS_NOT_RANGE_CLOCKSKEW;
				return errcode;
			}

		}else{
			errcode = KERBEROS_NON_CLOCKSKEW;
			return errcode;
		}
		
		// タイムアウト
		String timeout = timeoutDataModel.getValue();
		// The Kerberos timeout follows the same rule with the TIMEOUT_MIN..TIMEOUT_MAX range.
		if(timeout!=null&&timeout.length()>0){
			if(!validUtil.isValid(timeout, SJctrValidatorUtility.Timeout)){

				errcode = KERBEROS_INVALID_TIMEOUT;
				return errcode;
			}
			int timeoutvalue = Integer.valueOf(timeout);
			if(!(timeoutvalue >= SJctrExtAuthServerInfo.TIMEOUT_MIN && SJctrExtAuthServerInfo.TIMEOUT_MAX >= timeoutvalue)){
				errcode = KERBEROS_NOT_RANGE_TIMEOUT;
				return errcode;
			}
		}else{
			errcode = KERBEROS_NON_TIMEOUTE;
			return errcode;
		}
		
		// セカンダリ設定
		if(secServerDataModel.isSelectEnable()){
			// A secondary server cannot be combined with DNS lookup mode, so this combination is
			// rejected before any secondary field is checked.
			if(dnsLookupDataModel.isSelectEnable()){
				errcode = KERBEROS_NOT_SET_SECONDARY;
				return errcode;
			}

			
			// セカンダリホスト名
			String host = secHostNameDataModel.getValue();
			// The secondary host and port use the same checks as the primary, with their own SEC
			// error codes.
			if(!(host!=null&&host.length()>0)){
				errcode = KERBEROS_NON_SEC_HOSTNAME;
				return errcode;
			}else if(!(validUtil.isValid(host, SJctrValidatorUtility.Length_1to255))){
				errcode = KERBEROS_OVER_LENGTH_SEC_HOSTNAME;
				return errcode;
			}else if(!(validUtil.isValid(host, SJctrValidatorUtility.HostName))){
				errcode = KERBEROS_INVALID_SEC_HOSTNAME;
				return errcode;
			}
			// セカンダリポート番号
			String port = secPortNumberDataModel.getValue();
			if(!(port!=null&&port.length()>0)){
				errcode = KERBEROS_NON_SEC_PORT;
				return errcode;
			}else if(!(validUtil.isValid(port, SJctrValidatorUtility.PortNumber))){
				errcode = KERBEROS_INVALID_SEC_PORT;
				return errcode;
			}

			int portvalue = Integer.valueOf(port);
			if(portvalue < SJctrExtAuthServerInfo.PORT_MIN || SJctrExtAuthServerInfo.PORT_MAX < portvalue){
				errcode = KERBEROS_NOT_RANGE_SEC_PORT;
				return errcode;
			}
				
		}
		
		// LDAPグループ(ユーザーグループ)を権限システムとして利用 非選択時
		if(authorizeDataModel.isSelectDisable()){
			
			// With authorization off, validation ends here with RESULT_NORMAL, and every LDAP
			// field is ignored even if it holds bad text.
			return errcode;
		}
		
		// 証明書ファイル名
		if( fileUpload==null||fileUpload.getOriginFileName()=="" ){
			
		}else{
			// The certificate name is validated only once an upload component exists and reports
			// an original name; before that, the display text is the browse guidance and is not
			// checked.
			String full = certifyFileNameDataModel.getDisplayFileName();
			if(!(full!=null&&full.length()>0)){
				errcode = KERBEROS_NON_CFFILE;
				return errcode;
			}else if(!(validUtil.isValid(full, SJctrValidatorUtility.nFullPathName))){
				errcode = KERBEROS_INVALID_CFFILE;
				return errcode;
			}
		}

		// DNSルックアップ  チェック
		if(dnsLookupDataModel.isSelectEnable()){
			// In DNS lookup mode, LDAPS is rejected and both LDAP port fields are skipped.
			String name = extProtocolDataModel.getSelection();
			if(SJctrExtAuthServerUtility.isLdapsProtocol(name)){
				errcode = KERBEROS_NOT_SELECT_LDAPS;
				return errcode;
			}
			
		}else{
			// ポート番号
			String port = extPriPortNumberDataModel.getValue();
			// Outside DNS lookup mode, the LDAP primary port gets the same required, pattern and
			// range checks as the Kerberos ports.
			if(!(port!=null&&port.length()>0)){
				errcode = KERBEROS_NON_EXT_PORT;
				return errcode;
			}else if(!(validUtil.isValid(port, SJctrValidatorUtility.PortNumber))){
				errcode = KERBEROS_INVALID_EXT_PORT;
				return errcode;
			}

			int portvalue = Integer.valueOf(port);
			if(portvalue < SJctrExtAuthServerInfo.PORT_MIN || SJctrExtAuthServerInfo.PORT_MAX < portvalue){
				errcode = KERBEROS_NOT_RANGE_EXT_PORT;
				return errcode;
			}
			// セカンダリ設定
			if(secServerDataModel.isSelectEnable()){
				
				// セカンダリポート番号
				String port1 = extSecPortNumberDataModel.getValue();
				// The LDAP secondary port is required only when DNS lookup is off and secondary is
				// checked. This matches when updateLdapGroupSetting parses it.
				if(!(port1!=null&&port1.length()>0)){
					errcode = KERBEROS_NON_EXT_SEC_PORT;
					return errcode;
				}else if(!(validUtil.isValid(port1, SJctrValidatorUtility.PortNumber))){
					errcode = KERBEROS_INVALID_EXT_SEC_PORT;
					return errcode;
				}

				int portvalue1 = Integer.valueOf(port1);
				if(portvalue1 < SJctrExtAuthServerInfo.PORT_MIN || SJctrExtAuthServerInfo.PORT_MAX < portvalue1){
					errcode = KERBEROS_NOT_RANGE_EXT_SEC_PORT;
					return errcode;
				}
					
			}
		}

		// ベースDN
		String baseDn = extBaseDnDataModel.getValue();
		// The base DN is optional: empty text falls through to the next check, but non-empty text
		// must pass the length and BaseDN pattern checks.
		if(!(baseDn!=null&&baseDn.length()>0)){
			
		}else if(!(validUtil.isValid(baseDn, SJctrValidatorUtility.Length_1to255))){
			errcode = KERBEROS_OVER_LENGTH_EXT_BASEDN;
			return errcode;
		}else if(!(validUtil.isValid(baseDn, SJctrValidatorUtility.BaseDN))){
			errcode = KERBEROS_INVALID_EXT_BASEDN;
			return errcode;
		}

		// サーチDN
		String searchDn = extSearchDnDataModel.getValue();
		// The search DN is required, unlike the base DN.
		if(!(searchDn!=null&&searchDn.length()>0)){
			errcode = KERBEROS_NON_EXT_SEARCHDN;
			return errcode;
		}else if(!(validUtil.isValid(searchDn, SJctrValidatorUtility.Length_1to255))){
			errcode = KERBEROS_OVER_LENGTH_EXT_SEARCHDN;
			return errcode;
		}else if(!(validUtil.isValid(searchDn, SJctrValidatorUtility.SearchDN))){
			errcode = KERBEROS_INVALID_EXT_SEARCHDN;
			return errcode;
		}
		// The bind password allows up to 256 characters (Length_1to256), where the DN fields allow
		// 255.
		String password = extPasswordDataModel.getValue();
		if	(!(password!=null&&password.length()>0)){
			errcode = KERBEROS_NON_EXT_PASSWORD;
			return errcode;
		}else if(!(validUtil.isValid(password, SJctrValidatorUtility.Length_1to256))){
			errcode = KERBEROS_OVER_LENGTH_EXT_PASSWORD;
			return errcode;
		}else if(!(validUtil.isValid(password, SJctrValidatorUtility.Password))){
			errcode = KERBEROS_INVALID_EXT_PASSWORD;
			return errcode;
		}

		String rePassword = extRePasswordDataModel.getValue();
		if(!(rePassword!=null&&rePassword.length()>0)){
			errcode = KERBEROS_NON_EXT_REPASSWORD;
			return errcode;
		}else if(!(validUtil.isValid(rePassword, SJctrValidatorUtility.Length_1to256))){
			errcode = KERBEROS_OVER_LENGTH_EXT_REPASSWORD;
			return errcode;
		}else if(!(validUtil.isValid(rePassword, SJctrValidatorUtility.Password))){
			errcode = KERBEROS_INVALID_EXT_REPASSWORD;
			return errcode;
		}

		// Equality is compared only after both entries pass their own checks, so a mismatch error
		// always means two otherwise valid passwords differ.
		if( !password.equals(rePassword) ){
			errcode = KERBEROS_NOT_EQUAL_PASSWORD;
			return errcode;			
		}

		
		// タイムアウト
		String timeout1 = extTimeoutDataModel.getValue();
		// The LDAP timeout has its own error codes but the same pattern and range as the Kerberos
		// timeout.
		if(timeout1!=null&&timeout1.length()>0){
			if(!validUtil.isValid(timeout1, SJctrValidatorUtility.Timeout)){

				errcode = KERBEROS_INVALID_EXT_TIMEOUT;
				return errcode;
			}
			int timeoutvalue1 = Integer.valueOf(timeout1);
			if(!(timeoutvalue1 >= SJctrExtAuthServerInfo.TIMEOUT_MIN && SJctrExtAuthServerInfo.TIMEOUT_MAX >= timeoutvalue1)){
				errcode = KERBEROS_NOT_RANGE_EXT_TIMEOUT;
				return errcode;
			}
		}else{
			errcode = KERBEROS_NON_EXT_TIMEOUTE;
			return errcode;
		}
		
		// リトライ時間
		String interval = extIntervalDataModel.getValue();
		if(interval!=null&&interval.length()>0){
			// The retry interval is matched against the Timeout pattern, but its range comes from
			// RETRY_INTERVAL_MIN..RETRY_INTERVAL_MAX.
			if(!validUtil.isValid(interval, SJctrValidatorUtility.Timeout)){

				errcode = KERBEROS_INVALID_EXT_INTERVAL;
				return errcode;
			}
			int intervalvalue = Integer.valueOf(interval);
			if(!(intervalvalue >= SJctrExtAuthServerInfo.RETRY_INTERVAL_MIN && SJctrExtAuthServerInfo.RETRY_INTERVAL_MAX >= intervalvalue)){
				errcode = KERBEROS_NOT_RANGE_EXT_INTERVAL;
				return errcode;
			}
		}else{
			errcode = KERBEROS_NON_EXT_INTERVAL;
			return errcode;
		}

		// リトライ回数
		String retries = extRetriesDataModel.getValue();
		// The retry count uses the Retries pattern and the RETRY_TIMES range; reaching the end of
		// the method means every applicable field passed.
		if(retries!=null&&retries.length()>0){
			if(!validUtil.isValid(retries, SJctrValidatorUtility.Retries)){

				errcode = KERBEROS_INVALID_EXT_RETRIES;
				return errcode;
			}
			int retriesvalue = Integer.valueOf(retries);
			if(!(retriesvalue >= SJctrExtAuthServerInfo.RETRY_TIMES_MIN && SJctrExtAuthServerInfo.RETRY_TIMES_MAX >= retriesvalue)){
				errcode = KERBEROS_NOT_RANGE_EXT_RETRIES;
				return errcode;
			}
		}else{
			errcode = KERBEROS_NON_EXT_RETRIES;
			return errcode;
		}

		return errcode;
	}

	/**
	 * テスト設定チェック
	 * @return int 　0:normal other:error
	 */
	private int checkTestSetting(){
		// The test user name is checked before the password. Each must be non-empty, within
		// Length_1to128, and match its own test pattern, with the first failure returned.
		int errcode=RESULT_NORMAL;

		SJctrValidatorUtility varidUtil = new SJctrValidatorUtility();
		String name = testUserNameDataModel.getValue();
		String password = testPasswordDataModel.getValue();
		if(!(name!=null&&name.length()>0)){
			errcode = KERBEROS_NON_USERNAME ;
			return errcode;
		}else if(!(varidUtil.isValid(name, SJctrValidatorUtility.Length_1to128))){
			errcode = KERBEROS_OVERLENGTH_USERNAME;
			return errcode;
		}else if(!(varidUtil.isValid(name, SJctrValidatorUtility.TestUserName))){
			errcode = KERBEROS_INVALID_USERNAME;
			return errcode;
		}
		
		if(!(password!=null&&password.length()>0)){
			errcode = KERBEROS_NON_TPASSWORD;
			return errcode;
		}else if(!(varidUtil.isValid(password, SJctrValidatorUtility.Length_1to128))){
			errcode = KERBEROS_OVERLENGTH_TPASSWORD;
			return errcode;
		}else if(!(varidUtil.isValid(password, SJctrValidatorUtility.TestPassword))){
			errcode = KERBEROS_INVALID_TPASSWORD;
			return errcode;
		}
		
		return errcode;
	}
	/**
	 * Kerberos設定の設定値を更新します
	 * @param key　設定タイプ(primary,secondary)
	 * @param conf　更新する設定値
	 * 
	 */
	private void updateKerberosSetting(String key,SJbaseKerberosConfiguration conf){
		// The DNS lookup flag is written as TRUE_DATA or FALSE_DATA from the checkbox. This method
		// mutates conf in place and assumes checkSetting already passed, so the numeric fields
		// parse.
		String dns_lookup_kdc = 	SJctrExtAuthServerUtility.FALSE_DATA;
		if(dnsLookupDataModel.isSelectEnable() ){
			dns_lookup_kdc = SJctrExtAuthServerUtility.TRUE_DATA;
		}
		conf.setDns_Lookup_Kdc(dns_lookup_kdc);
		
		String defaul_realm = realmNameDataModel.getValue();
		conf.setDefaul_Realm(defaul_realm);
		
		// The realm name is set to the primary or secondary key string depending on key; the realm
		// itself is the user's default realm text for both.
		String realm_name = SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY;
		if(SJctrExtAuthServerUtility.isSecondaryServer(key)){
			realm_name = SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY;
		}
		conf.setRealm_Name(realm_name);
		
		String realm = defaul_realm;
		conf.setRealm(realm);
		
		String kdc = "";
		// The KDC is built from the primary host and port only outside DNS lookup mode and only
		// when both are non-empty; otherwise it stays "".
		if(dnsLookupDataModel.isSelectDisable() ){
			// ホスト名
			String host = priHostNameDataModel.getValue();
			// ポート番号
			String port = priPortNumberDataModel.getValue();

			if(port.length()>0&&host.length()>0){
				kdc = SJctrExtAuthServerUtility.makeKdcString(host,port);
			}
		}
		conf.setKdc(kdc);
		
		// parseInt would throw on empty or non-numeric text. It is safe here only because
		// checkSetting has already required and range-checked clock skew and timeout.
		int clockskew = Integer.parseInt(clockSkewDataModel.getValue());
		conf.setClockskew(clockskew);
		
		int timeout = Integer.parseInt(timeoutDataModel.getValue());
		conf.setTimeout(timeout);
		
		// For the secondary key, the primary KDC set above is overwritten with one built from the
		// secondary host and port. It becomes "" when the secondary is unchecked or either field
		// is empty.
		if(SJctrExtAuthServerUtility.isSecondaryServer(key)){
			String seckdc = "";
			if(secServerDataModel.isSelectEnable()){
				// セカンダリホスト名
				String sechost = secHostNameDataModel.getValue();
				// セカンダリポート番号
				String secport = secPortNumberDataModel.getValue();
	
				if(secport.length()>0&&sechost.length()>0){
					seckdc = SJctrExtAuthServerUtility.makeKdcString(sechost,secport);
				}
			}
			conf.setKdc(seckdc);
		}

		return;
	}
	
	/**
	 * LDAPグループ(ユーザーグループ)を権限システムとして利用　利用時の設定値を更新します
	 * @param key　設定タイプ(primary,secondary)
	 * @param conf　更新する設定値
	 * 
	 */
	private void updateLdapGroupSetting(String key,SJbaseLdapGroupConfiguration conf){
		// This mirrors updateKerberosSetting for the group configuration. It writes the DNS flag,
		// the selected protocol key, ports, DNs, the password and the retry settings into conf in
		// place.
		String dnsLookup = 	SJctrExtAuthServerUtility.FALSE_DATA;
		if(dnsLookupDataModel.isSelectEnable() ){
			dnsLookup = SJctrExtAuthServerUtility.TRUE_DATA;
		}
		conf.setDnsLookup(dnsLookup);
		
		String protocol = extProtocolDataModel.getSelection();
		conf.setProtocol(protocol);
		
		// DNSルックアップを選択していない場合
		String host = "";
		// The host is always written as "". The port stays INVALID_VALUE in DNS lookup mode or
		// when the field is empty, and is parsed from the field otherwise.
		int port = SJctrExtAuthServerInfo.INVALID_VALUE;		// 設定値無効値
		if(dnsLookupDataModel.isSelectDisable() ){
			// ポート番号設定
			String strport = extPriPortNumberDataModel.getValue();
			if(strport.length()>0){
				port = Integer.parseInt(strport);
			}

		}
		conf.setHost(host);
		conf.setPort(port);
		
		// DN(検索開始ベース番号)
		String baseDN = extBaseDnDataModel.getValue();
		// The base DN may be empty text here, because checkSetting treats it as optional.
		conf.setSearchDN(baseDN);
		
		// 認証済みユーザのDN
		String searchUserDN = extSearchDnDataModel.getValue();
		conf.setSearchUserDN(searchUserDN);
		
		// パスワード
		String searchUserPassword = extPasswordDataModel.getValue();
		conf.setSearchUserPassword(searchUserPassword);
		
		// タイムアウト
		int timeout = Integer.parseInt(extTimeoutDataModel.getValue());
		// These three parses rely on checkSetting, which requires and range-checks these fields
		// whenever authorization is on. That is the only case in which this method is called.
		conf.setTimeout(timeout);
		
		// リトライ間隔
		int retryInterval = Integer.parseInt(extIntervalDataModel.getValue());
		conf.setRetryInterval(retryInterval);
		
		// リトライ回数
		int retryTimes = Integer.parseInt(extRetriesDataModel.getValue());
		conf.setRetryTimes(retryTimes);
		
		// For the secondary key, the host is reset to "" and the port is replaced by the LDAP
		// secondary port. It stays INVALID_VALUE when the secondary is unchecked, in DNS lookup
		// mode, or when the field is empty.
		if(SJctrExtAuthServerUtility.isSecondaryServer(key)){
			String sechost = "";
			int secport = SJctrExtAuthServerInfo.INVALID_VALUE;		// 設定値無効値
			if(secServerDataModel.isSelectEnable() ){
				// セカンダリポート番号設定
				String strsecport = extSecPortNumberDataModel.getValue();
				if(strsecport.length()>0){
					secport = Integer.parseInt(strsecport);
				}
			}
			conf.setHost(sechost);
			conf.setPort(secport);
		}

		return;
	}

}
