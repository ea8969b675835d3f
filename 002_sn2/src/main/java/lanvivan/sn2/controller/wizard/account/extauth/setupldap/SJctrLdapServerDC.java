/*
 * Backs the LDAP server step of an external-authentication setup wizard: it registers one data
 * model per screen item, fills them from the stored external-authentication configuration,
 * validates the entries, can run a live connection test, and passes the finished settings to a
 * confirmation step. checkStartData reads the saved LDAP configuration into extAuthServerInfo.
 * checkConstructData then binds the registered models to fields and calls initialSettings, which
 * dereferences that info, so the start check has to run first. The browse and test buttons reach
 * browseAction and testAction through listeners added in initDataModel. testAction and
 * checkEndData share one sequence: checkSetting, then updateLdapSetting and updateLdapGroupSetting
 * copy screen values into primary and optional secondary configuration objects. checkEndData
 * caches the result for the confirm screen, while testAction only fills the two test-result
 * models.
 */
package lanvivan.sn2.controller.wizard.account.extauth.setupldap;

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
import lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapConfiguration;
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
 * LDAP認証サーバー設定データコントローラ.
 */
public class SJctrLdapServerDC extends SJctrWizardDataController {

    /**
     * Screen identifier handed to the SJctrWizardDataController constructor; it is not used
     * anywhere else in this class.
     */
    private final static int DISP_ID = 16826400;

    /** タイトルキー */
    public final static String TITLE = "SETUP_SERVER";

    /** 参照ボタンキー */
    public final static String KEY_BROWSE_BTN = "COM_BROWSE_BTN";

    /** 接続テストボタンキー */
    public final static String KEY_TEST_BTN = "COM_TEST_BTN";

    /**
     * 外部認証サーバー設定情報
     */
    SJctrExtAuthServerInfo extAuthServerInfo = null;

    /**
     * ファイル名情報
     */
    SJctrCertifyFileNameDataModel certifyFileNameDataModel = null;

    /**
     * ファイルアップロード
     */
    SJctrCertificationFileUpload fileUpload = null;

    /**
     * DNSルックアップデータモデル
     */
    SJctrExistDataModel dnsLookupDataModel = null;

    /**
     * 認証プロトコル選択データモデル
     */
    SJctrProtocolComboBoxDataModel protocolDataModel = null;

    /**
     * ユーザーグループ利用有無データモデル
     */
    SJctrExistDataModel authorizeDataModel = null;

    /**
     * プライマリ認証サーバーのホスト名データモデル
     */
    SJctrTextDataModel priHostNameDataModel = null;

    /**
     * プライマリ認証サーバーのポート番号データモデル
     */
    SJctrTextDataModel priPortNumberDataModel = null;

    /**
     * ドメイン名データモデル
     */
    SJctrTextDataModel domainNameDataModel = null;

    /**
     * ユーザー属性名データモデル
     */
    SJctrTextDataModel attributeDataModel = null;

    /**
     * 認証タイムアウト値(秒)データモデル
     */
    SJctrTextDataModel timeoutDataModel = null;

    /**
     * サーバー再試行間隔(秒)データモデル
     */
    SJctrTextDataModel intervalDataModel = null;

    /**
     * サーバー再試行回数データモデル
     */
    SJctrTextDataModel retriesDataModel = null;

    /**
     * 検索ベースDNデータモデル
     */
    SJctrTextDataModel baseDnDataModel = null;

    /**
     * 検索ユーザDNデータモデル
     */
    SJctrTextDataModel searchDnDataModel = null;

    /**
     * パスワードデータモデル
     */
    SJctrPasswordDataModel passwordDataModel = null;

    /**
     * 再入力パスワードデータモデル
     */
    SJctrPasswordDataModel rePasswordDataModel = null;

    /**
     * セカンダリサーバー設定有無データモデル
     */
    SJctrExistDataModel secServerDataModel = null;

    /**
     * セカンダリサーバーのホスト名データモデル
     */
    SJctrTextDataModel secHostNameDataModel = null;

    /**
     * セカンダリサーバーのポート番号データモデル
     */
    SJctrTextDataModel secPortNumberDataModel = null;

    /**
     * テストユーザ名データモデル
     */
    SJctrTextDataModel testUserNameDataModel = null;

    /**
     * テストパスワードデータモデル
     */
    SJctrPasswordDataModel testPasswordDataModel = null;

    /**
     * プライマリ接続テスト結果モデル
     */
    SJctrTestResultDataModel testResultDataModel = null;

    /**
     * セカンダリ接続テスト結果モデル
     */
    SJctrTestResult2DataModel testResult2DataModel = null;

    /** 成功 */
    public static int RESULT_NORMAL = 0;

    /**
     * Error codes returned by checkSetting and checkTestSetting, each an alias of the matching
     * SJctrMsgCodeDef code. A failing check passes the code as the third SJctrError argument,
     * while RESULT_NORMAL above means every check passed. The fields are static but not final, so
     * the aliases can be reassigned at run time.
     */
    public static int LDAP_NON_CFFILE
        = SJctrMsgCodeDef.NON_CFFILE;

    public static int LDAP_INVALID_CFFILE
        = SJctrMsgCodeDef.INVALID_CFFILE;

    /**
     * The three primary host codes are tried in this order: field empty, Length_1to255 rule
     * failed, HostName pattern failed; the first hit is returned.
     */
    public static int LDAP_NON_HOSTNAME
        = SJctrMsgCodeDef.NON_HOSTNAME;

    public static int LDAP_OVER_LENGTH_HOSTNAME
        = SJctrMsgCodeDef.OVER_LENGTH_HOSTNAME;

    public static int LDAP_INVALID_HOSTNAME
        = SJctrMsgCodeDef.INVALID_HOSTNAME;

    /**
     * Port codes follow the same order: empty, PortNumber pattern failed, then numeric value
     * outside PORT_MIN..PORT_MAX.
     */
    public static int LDAP_NON_PORT
        = SJctrMsgCodeDef.NON_PORT;

    public static int LDAP_INVALID_PORT
        = SJctrMsgCodeDef.INVALID_PORT;

    public static int LDAP_NOT_RANGE_PORT
        = SJctrMsgCodeDef.NOT_RANGE_PORT;

    public static int LDAP_NON_DOMAIN
        = SJctrMsgCodeDef.NON_DOMAIN;

    public static int LDAP_OVER_LENGTH_DOMAIN
        = SJctrMsgCodeDef.OVER_LENGTH_DOMAIN;

    public static int LDAP_INVALID_DOMAIN
        = SJctrMsgCodeDef.INVALID_DOMAIN;

    public static int LDAP_NON_ATTRIBUTE
        = SJctrMsgCodeDef.NON_ATTRIBUTE;

    public static int LDAP_INVALID_ATTRIBUTE
        = SJctrMsgCodeDef.INVALID_ATTRIBUTE;

    /**
     * Timeout, interval and retry codes each follow the empty, pattern, range order. The interval
     * is pattern-checked with the Timeout rule, not a rule of its own.
     */
    public static int LDAP_NON_TIMEOUTE
        = SJctrMsgCodeDef.NON_TIMEOUTE;

    public static int LDAP_INVALID_TIMEOUT
        = SJctrMsgCodeDef.INVALID_TIMEOUT;

    public static int LDAP_NOT_RANGE_TIMEOUT
        = SJctrMsgCodeDef.NOT_RANGE_TIMEOUT;

    public static int LDAP_NON_INTERVAL
        = SJctrMsgCodeDef.NON_INTERVAL;

    public static int LDAP_INVALID_INTERVAL
        = SJctrMsgCodeDef.INVALID_INTERVAL;

    public static int LDAP_NOT_RANGE_INTERVAL
        = SJctrMsgCodeDef.NOT_RANGE_INTERVAL;

    public static int LDAP_NON_RETRIES
        = SJctrMsgCodeDef.NON_RETRIES;

    public static int LDAP_INVALID_RETRIES
        = SJctrMsgCodeDef.INVALID_RETRIES;

    public static int LDAP_NOT_RANGE_RETRIES
        = SJctrMsgCodeDef.NOT_RANGE_RETRIES;

    /**
     * Base DN codes: empty, Length_1to255 failed, BaseDN pattern failed.
     */
    public static int LDAP_NON_BASEDN
        = SJctrMsgCodeDef.NON_BASEDN;

    public static int LDAP_OVER_LENGTH_BASEDN
        = SJctrMsgCodeDef.OVER_LENGTH_BASEDN;

    public static int LDAP_INVALID_BASEDN
        = SJctrMsgCodeDef.INVALID_BASEDN;

    /**
     * NON_SEARCHDN is only returned when the search DN is required, i.e. the attribute is the
     * default one or user groups are on; the length and pattern codes apply to any non-empty
     * entry.
     */
    public static int LDAP_NON_SEARCHDN
        = SJctrMsgCodeDef.NON_SEARCHDN;

    public static int LDAP_OVER_LENGTH_SEARCHDN
        = SJctrMsgCodeDef.OVER_LENGTH_SEARCHDN;

    public static int LDAP_INVALID_SEARCHDN
        = SJctrMsgCodeDef.INVALID_SEARCHDN;

    /**
     * Same split for the search-user password: NON_PASSWORD only when it is required, while the
     * length (Length_1to256) and pattern codes apply whenever a value is present.
     */
    public static int LDAP_NON_PASSWORD
        = SJctrMsgCodeDef.NON_PASSWORD;

    public static int LDAP_OVER_LENGTH_PASSWORD
        = SJctrMsgCodeDef.OVER_LENGTH_PASSWORD;

    public static int LDAP_INVALID_PASSWORD
        = SJctrMsgCodeDef.INVALID_PASSWORD;

    /**
     * Re-entry codes are only reachable when a password was typed.
     */
    public static int LDAP_NON_REPASSWORD
        = SJctrMsgCodeDef.NON_REPASSWORD;

    public static int LDAP_OVER_LENGTH_REPASSWORD
        = SJctrMsgCodeDef.OVER_LENGTH_REPASSWORD;

    public static int LDAP_INVALID_REPASSWORD
        = SJctrMsgCodeDef.INVALID_REPASSWORD;

    /**
     * Returned when the secondary switch is on while DNS lookup is on, because checkSetting does
     * not allow the two together.
     */
    public static int LDAP_NOT_SET_SECONDARY
        = SJctrMsgCodeDef.NOT_SET_SECONDARY;

    /**
     * Returned when DNS lookup is on and the selected protocol is LDAPS.
     */
    public static int LDAP_NOT_SELECT_LDAPS
        = SJctrMsgCodeDef.NOT_SELECT_LDAPS;

    /**
     * Returned when the password and its re-entry differ after both passed their own checks.
     */
    public static int LDAP_NOT_EQUAL_PASSWORD
        = SJctrMsgCodeDef.NOT_EQUAL_PASSWORD;

    /**
     * Secondary host and port codes, only reachable when the secondary switch is on and DNS lookup
     * is off.
     */
    public static int LDAP_NON_SEC_HOSTNAME
        = SJctrMsgCodeDef.NON_SEC_HOSTNAME;

    public static int LDAP_OVER_LENGTH_SEC_HOSTNAME
        = SJctrMsgCodeDef.OVER_LENGTH_SEC_HOSTNAME;

    public static int LDAP_INVALID_SEC_HOSTNAME
        = SJctrMsgCodeDef.INVALID_SEC_HOSTNAME;

    public static int LDAP_NON_SEC_PORT
        = SJctrMsgCodeDef.NON_SEC_PORT;

    public static int LDAP_INVALID_SEC_PORT
        = SJctrMsgCodeDef.INVALID_SEC_PORT;

    public static int LDAP_NOT_RANGE_SEC_PORT
        = SJctrMsgCodeDef.NOT_RANGE_SEC_PORT;

    /**
     * Codes from checkTestSetting for the connection-test user name and password; only testAction
     * runs that check, so they never come from checkEndData.
     */
    public static int LDAP_NON_USERNAME
        = SJctrMsgCodeDef.NON_USERNAME;

    public static int LDAP_OVERLENGTH_USERNAME
        = SJctrMsgCodeDef.OVERLENGTH_USERNAME;

    public static int LDAP_INVALID_USERNAME
        = SJctrMsgCodeDef.INVALID_USERNAME;

    public static int LDAP_NON_TPASSWORD
        = SJctrMsgCodeDef.NON_TPASSWORD;

    public static int LDAP_OVERLENGTH_TPASSWORD
        = SJctrMsgCodeDef.OVERLENGTH_TPASSWORD;

    public static int LDAP_INVALID_TPASSWORD
        = SJctrMsgCodeDef.INVALID_TPASSWORD;

    /** デバックフラグ */
    boolean debug_testresult = false;   // デバッグ用Falseで固定

    /**
     * コンストラクタ.
     * @throws lanvivan.sn2.com.SJcException 例外発生
     */
    public SJctrLdapServerDC() throws SJcException {
        // Models are registered right away so that later getDataObjectModel lookups in
        // makeDataModel and checkConstructData find them under the same keys.
        super(DISP_ID);
        initDataModel();
    }

    @Override
    public String getDispName() {
        // The display name is the guidance text for key SETUP_SERVER in the COMMON group.
        return getComUtility().getGuidance(
            "COMMON", TITLE);
    }

    /**
     * Registers every screen item under a string key. checkConstructData later fetches each one by
     * the same key and casts it to the type created here, so a key or type change has to be made
     * in both methods. Only the two buttons get listeners.
     */
    private void initDataModel() {

        // The certificate model's display name is what testAction and checkEndData later read as
        // the certificate path.
        addDataObjectModel("COM_CERTIFICATES",
                                                     new SJctrCertifyFileNameDataModel());

        // The browse button needs a listener, so it is kept in a local before registration.
        SJctrButtonDataModel button = new SJctrButtonDataModel();
        addDataObjectModel(KEY_BROWSE_BTN, button);

        // 参照ボタンが押下された
        button.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> iEvent) {
                // The qualified this reaches the outer controller's private browseAction from
                // inside the anonymous listener.
                SJctrLdapServerDC.this.browseAction();
            }
        });

        // COM_DNSINF is the DNS-lookup switch. When it is on, the primary host and port are
        // blanked and secondary servers and LDAPS are refused.
        addDataObjectModel("COM_DNSINF", new SJctrExistDataModel());

        // Protocol combo box; initialSettings adds its STARTTLS and LDAPS items, not this method.
        addDataObjectModel("COM_AUTH_PROT_INF", new SJctrProtocolComboBoxDataModel());

        // COM_EXT_AUTH_INF is bound to authorizeDataModel, the user-group switch that decides
        // whether group configurations are built.
        addDataObjectModel("COM_EXT_AUTH_INF", new SJctrExistDataModel());

        addDataObjectModel("COM_PRI_HOST_NAME", new SJctrTextDataModel());

        addDataObjectModel("COM_PRI_PORT_NUM", new SJctrTextDataModel());

        addDataObjectModel("COM_DOMAIN_NAME", new SJctrTextDataModel());

        addDataObjectModel("COM_ATTR_TYPE", new SJctrTextDataModel());

        addDataObjectModel("COM_TOV", new SJctrTextDataModel());

        addDataObjectModel("COM_RET_INTERVAL", new SJctrTextDataModel());

        addDataObjectModel("COM_RET_NUM", new SJctrTextDataModel());

        addDataObjectModel("COM_BASE_DN", new SJctrTextDataModel());

        addDataObjectModel("COM_SEARCH_DN", new SJctrTextDataModel());

        addDataObjectModel("COM_PASSWORD", new SJctrPasswordDataModel());

        addDataObjectModel("COM_RE_PASSWORD", new SJctrPasswordDataModel());

        // COM_SEC_SRV_AUTH is the secondary-server switch read by every method that builds or
        // checks secondary settings.
        addDataObjectModel("COM_SEC_SRV_AUTH", new SJctrExistDataModel());

        addDataObjectModel("COM_SEC_HOST_NAME", new SJctrTextDataModel());

        addDataObjectModel("COM_SEC_PORT_NUM", new SJctrTextDataModel());

        addDataObjectModel("COM_TEST_NAME", new SJctrTextDataModel());

        addDataObjectModel("COM_TEST_PASS", new SJctrPasswordDataModel());

        // The second button is the connection-test button, handled like the browse button.
        SJctrButtonDataModel button1 = new SJctrButtonDataModel();
        addDataObjectModel(KEY_TEST_BTN, button1);

        // テストボタンが押下された
        button1.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> iEvent) {
                // A press runs the full validate-build-connect sequence in testAction.
                SJctrLdapServerDC.this.testAction();
            }
        });

        // Two separate result models keep the primary and secondary outcomes apart;
        // checkConstructData preloads both as enabled and successful.
        addDataObjectModel("COM_TEST_RESULT", new SJctrTestResultDataModel());

        addDataObjectModel("COM_TEST_RESULT2", new SJctrTestResult2DataModel());

        // The footer model is fetched again in makeDataModel to adjust its finish button.
        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
    }

    /**
     * 証明書ファイル情報を参照する
     */
    private void browseAction() {

        // A new upload object replaces any earlier one on each press. checkSetting and
        // checkEndData inspect this field to decide whether a certificate file was chosen, so it
        // stays null until the button is pressed.
        fileUpload = new SJctrCertificationFileUpload();

        // Links the upload to the same certificate-name model whose display name is later read as
        // the path.
        fileUpload.setFileNameDataModel(certifyFileNameDataModel);

        SJctrRelatedDispDataObject relatedDisp = null;
        // 証明書ファイルのアップロード画面
        relatedDisp
             = createFileUpload(fileUpload);

        // The upload screen built by createFileUpload is handed to addUpdateDisp as the related
        // display.
        addUpdateDisp(relatedDisp);
    }

    /**
     * 接続テストボタンが押下された場合の処理
     */
    private void testAction(){

        // ==================================
        // *1) パラメータのチェック
        // ==================================
        int errcode = checkSetting();

        // Test fields are only checked once the main settings pass, so exactly one code, the first
        // failure, is reported.
        if (errcode == RESULT_NORMAL) {
            errcode = checkTestSetting();
        }

        if (errcode != RESULT_NORMAL) {
            // The failing code is wrapped in an SJctrError with the fixed values 2 and 22 and
            // thrown. SJcException must be unchecked, since testAction declares no throws clause.
            // No connection is attempted and the result models keep their old contents on this
            // path.
            SJctrError err = new SJctrError(
                2,
                22,
                errcode);
            SJcException exp = err.createException();
            throw exp;
        }

        // ==================================
        // *2) 画面設定内容を設定用情報クラスへセットする
        // ==================================
        SJbaseLdapConfiguration  setConfig_pri      = null;
        SJbaseLdapConfiguration  setConfig_sec      = null;
        SJbaseLdapGroupConfiguration setGroupConfig_pri = null;
        SJbaseLdapGroupConfiguration setGroupConfig_sec = null;
        // info is a new object that collects the configurations built below, and the connection
        // trials read them back from it.
        SJctrExtAuthServerInfo   info               = new SJctrExtAuthServerInfo();
        HashMap<String,SJbaseConfiguration>      confmap  = null;
        HashMap<String,SJbaseGroupConfiguration> gconfmap = null;

        confmap = new HashMap<String,SJbaseConfiguration>();

        // プライマリ設定
        setConfig_pri = (SJbaseLdapConfiguration)extAuthServerInfo.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
        // With no stored primary configuration, for example on first setup, a new object is filled
        // entirely from the screen.
        if (setConfig_pri == null) {
            // 存在しない場合は、新規に作成
            setConfig_pri = new SJbaseLdapConfiguration();
        }

        // プライマリ設定配下の項目を取得
        updateLdapSetting(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY, setConfig_pri);

        // セカンダリ設定
        if (secServerDataModel.isSelectEnable())
        {
            // The secondary starts as a copy of the primary just built. updateLdapSetting then
            // rewrites every shared field from the screen and, because of the secondary key, also
            // sets the secondary server name, host and port.
            setConfig_sec = extAuthServerInfo.copyLdapConfig(setConfig_pri);

            // セカンダリ設定配下の項目を取得
            updateLdapSetting(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY, setConfig_sec);
        }

        // Group configurations are built only when user groups are selected. Otherwise both stay
        // null and are stored as null below.
        if (authorizeDataModel.isSelectEnable())
        {
            gconfmap = new HashMap<String,SJbaseGroupConfiguration>();

            // プライマリグループ設定
            setGroupConfig_pri = (SJbaseLdapGroupConfiguration)extAuthServerInfo.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
            if (setGroupConfig_pri == null) {
                // 存在しない場合は、新規に作成
                setGroupConfig_pri = new SJbaseLdapGroupConfiguration();
            }

            // プライマリグループ設定配下の項目を取得
            updateLdapGroupSetting(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY, setGroupConfig_pri);

            // セカンダリグループ設定
            if (secServerDataModel.isSelectEnable())
            {
                // The secondary group configuration is derived the same way as the secondary LDAP
                // one: copy the primary, then overwrite it from the screen with the secondary key.
                setGroupConfig_sec =  extAuthServerInfo.copyLdapGroupConfig(setGroupConfig_pri);

                // セカンダリグループ設定配下の項目を取得
                updateLdapGroupSetting(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY, setGroupConfig_sec);
            }
        }

        // For a test the path is whatever the certificate model shows; unlike checkEndData,
        // nothing here clears it when no file was browsed.
        info.setCertifyFullPathName(certifyFileNameDataModel.getDisplayFileName());

        confmap.put(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY,   setConfig_pri);
        confmap.put(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY, setConfig_sec);

        if (gconfmap == null) {
            gconfmap = new HashMap<String,SJbaseGroupConfiguration>();
        }

        gconfmap.put(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY,   setGroupConfig_pri);
        gconfmap.put(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY, setGroupConfig_sec);

        // Both slots are set even when the secondary or group objects are null, so info reflects
        // exactly what the screen selects.
        info.setServerType(SJctrExtAuthServerInfo.SERVER_TYPE_LDAP);
        info.setConfiguration(setConfig_pri, SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
        info.setConfiguration(setConfig_sec, SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);

        info.setGroupConfiguration(setGroupConfig_pri, SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
        info.setGroupConfiguration(setGroupConfig_sec, SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);

        // Test credentials come straight from the screen; checkTestSetting has already required
        // both to be non-empty.
        String name = testUserNameDataModel.getValue();
        String pass = testPasswordDataModel.getValue();

        // ==================================
        // *3) 接続テストを実施（プライマリ）
        // ==================================
        String  priErrorType = SJctrExtAuthServerUtility.TRAIL_SERVER_TYPE_LDAP;
        // Defaults assume success: the type stays the plain-LDAP trial constant and the code stays
        // RESULT_NORMAL unless the trial throws.
        int     priErrorCode = RESULT_NORMAL;

        // Start and end of each trial are logged at info level; the end entry carries type and
        // code.
        SJcLogUty.getLogger().info("SJctrLdapServerDC",
                                    "SJctrLdapServerDC",
                                    "ConnectTest(Primary)",
                                    "Test start.");

        try
        {
            // Reads back the primary configuration placed into info a few lines above.
            SJbaseLdapConfiguration conf   = (SJbaseLdapConfiguration)info.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);

            // group is true exactly when user groups are selected, and is passed to the trial with
            // the configuration.
            boolean group = false;

            if (authorizeDataModel.isSelectEnable())
            {
                group = true;
            }

            // The trial signals success by returning normally. Any failure arrives as
            // SJbaseExTrialException carrying a server type and an error code.
            SJbaseExternalTrial.externalLdapConnect(name, pass, conf, group);
        }
        catch (SJbaseExTrialException e)
        {
            // The server type decides later which result table, plain LDAP or group, is used to
            // explain the code.
            priErrorType = e.getServerType();
            priErrorCode = e.getErrCode();
        }

        // The logged result takes the form "type:code", e.g. the LDAP trial constant and 0 after a
        // success.
        SJcLogUty.getLogger().info("SJctrLdapServerDC",
                                    "SJctrLdapServerDC",
                                    "ConnectTest(Primary)",
                                    "Test end. result=" + priErrorType + ":" + priErrorCode);

        // ==================================
        // *4) 接続テストを実施（セカンダリ）
        // ==================================
        boolean execSecondary = false;
        // Secondary defaults mirror the primary ones so an untested secondary still reads as
        // success.
        String  secErrorType  = SJctrExtAuthServerUtility.TRAIL_SERVER_TYPE_LDAP;
        int     secErrorCode  = RESULT_NORMAL;

        // The secondary is tried only after the primary succeeded and only when its switch is on.
        // If the primary failed, execSecondary stays false and testResult2DataModel keeps its
        // previous contents.
        if (priErrorCode == RESULT_NORMAL &&
                secServerDataModel.isSelectEnable())
        {
            SJcLogUty.getLogger().info("SJctrLdapServerDC",
                                            "SJctrLdapServerDC",
                                            "ConnectTest(Secondary)",
                                            "Test start.");

            try
            {
                // Reads the secondary configuration built by updateLdapSetting with the secondary
                // key.
                SJbaseLdapConfiguration conf   = (SJbaseLdapConfiguration)info.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);

                boolean group = false;

                if (authorizeDataModel.isSelectEnable())
                {
                    group = true;
                }

                SJbaseExternalTrial.externalLdapConnect(name, pass, conf, group);

            }
            catch (SJbaseExTrialException e)
            {
                secErrorType = e.getServerType();
                secErrorCode = e.getErrCode();
            }
            // Set whether or not the trial threw, so a failed secondary is still reported below.
            execSecondary = true;

            SJcLogUty.getLogger().info("SJctrLdapServerDC",
                                            "SJctrLdapServerDC",
                                            "ConnectTest(Secondary)",
                                            "Test end. result=" + secErrorType + ":" + secErrorCode);
        }

        // ==================================
        // *5) テスト結果の情報を設定
        // ==================================
        if (debug_testresult == true) {
            Properties debug_properties = new Properties();
            String confFileName = "C:\\DKC200\\others\\exauth.properties";

            try {
                debug_properties.load(new FileInputStream(confFileName));
            }
            catch (Exception e) {
            }

            priErrorType  = debug_properties.getProperty("TestPrimaryErrorType");
            priErrorCode  = Integer.parseInt(debug_properties.getProperty("TestPrimaryErrorType"));

            execSecondary = Boolean.valueOf(debug_properties.getProperty("TestExecuteSecondary")).booleanValue();
            secErrorType  = debug_properties.getProperty("TestSecondaryErrorType");
            secErrorCode  = Integer.parseInt(debug_properties.getProperty("TestSecondaryErrorCode"));
        }

        // プライマリ設定
        SJctrComUtility              comUtility          = getOwner().getComUtility();
        // The external-auth utility, reached through the owner's common utility, maps a result
        // table and an error code to a pair of guidance keys.
        SJctrExtAuthServerUtility    extAuthServerUtility = comUtility.getExtAuthServerUtility();

        boolean result = false;
        // Any non-zero primary code marks the test as failed; 0 is the only success value.
        if (priErrorCode == RESULT_NORMAL) result = true;
        testResultDataModel.setTestResut(result);

        // Starts as two empty keys; one of the two lookups below always replaces it.
        String[] guidekey = {"", ""};

        // A failure reported with the plain-LDAP server type is looked up in LDAPTestResult, any
        // other type in LDAPGroupTestResult. After a success the type is still the LDAP constant,
        // so LDAPTestResult is asked for code 0.
        if (SJctrExtAuthServerUtility.isTrailServerTypeLdap(priErrorType) == true) {
            guidekey             = extAuthServerUtility.getTestResultGuidId(SJctrExtAuthServerUtility.LDAPTestResult, priErrorCode);
        }
        else {
            guidekey             = extAuthServerUtility.getTestResultGuidId(SJctrExtAuthServerUtility.LDAPGroupTestResult, priErrorCode);
        }

        // Outline and detail keys are taken from fixed index positions of the returned pair.
        testResultDataModel.setOutLine(guidekey[SJctrExtAuthServerUtility.OUTLINE_GUIDEKEY_INDEX]);
        testResultDataModel.setDetail(guidekey[SJctrExtAuthServerUtility.DETAIL_GUIDEKEY_INDEX]);

        // The model is marked changed only after its result, outline and detail are all set.
        testResultDataModel.setDirty();

        // セカンダリ設定
        if (execSecondary == true
            && secServerDataModel.isSelectEnable()) {

           // The secondary block repeats the primary mapping with its own type and code, guarded
           // again by the switch.
           boolean result1 = false;
           if (secErrorCode == RESULT_NORMAL) result1 = true;
           testResult2DataModel.setTestResut(result1);

           String[] guidekey1 = {"", ""};

           // Same table choice as for the primary: plain-LDAP type goes to LDAPTestResult,
           // anything else to LDAPGroupTestResult.
           if (SJctrExtAuthServerUtility.isTrailServerTypeLdap(secErrorType) == true) {
            guidekey1            = extAuthServerUtility.getTestResultGuidId(SJctrExtAuthServerUtility.LDAPTestResult, secErrorCode);
           }
           else {
            guidekey1            = extAuthServerUtility.getTestResultGuidId(SJctrExtAuthServerUtility.LDAPGroupTestResult, secErrorCode);
           }

           testResult2DataModel.setOutLine(guidekey1[SJctrExtAuthServerUtility.OUTLINE_GUIDEKEY_INDEX]);
           testResult2DataModel.setDetail(guidekey1[SJctrExtAuthServerUtility.DETAIL_GUIDEKEY_INDEX]);

           // Only the second result model is marked changed here; the primary one was handled
           // above.
           testResult2DataModel.setDirty();
        }
    }

    /**
     * データモデル構築処理.
     *
     */
    @Override
    public void makeDataModel() {
        // The base class builds the models first, so the footer and its buttons exist before they
        // are fetched below.
        super.makeDataModel();

        // フッター処理
        SJctrFooterDataModel footer
            = (SJctrFooterDataModel) getDataObjectModel("COM_FOOTER");

        // The cast relies on COM_FOOTER having been registered as an SJctrFooterDataModel in
        // initDataModel.
        SJctrButtonDataModel finishButton
            = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
        // Change checking is turned off for the finish button only; the other footer buttons keep
        // their defaults.
        finishButton.setChangeCheck(false);
    }

    @Override
    public boolean checkStartData() {
        // Always returns true. A missing or non-LDAP stored configuration leaves extAuthServerInfo
        // holding an info with nothing set rather than failing the step.
        boolean   ret                = true;
        int       errorCode          = RESULT_NORMAL;

        // SJbaseExternalFile supplies the stored authentication type and the per-type
        // configuration and group maps.
        SJbaseExternalFile        config            = new SJbaseExternalFile();
        HashMap<String,SJbaseConfiguration>      config_map       = null;
        HashMap<String,SJbaseGroupConfiguration> config_group_map = null;
        SJbaseLdapConfiguration   config_data       = null;

        SJctrExtAuthServerInfo    info              = new SJctrExtAuthServerInfo();

        // The stored type decides whether anything is loaded at all.
        String    type              = config.getType();

        // Only an LDAP type is loaded; any other type leaves info without configurations.
        if (SJctrExtAuthServerUtility.isServerTypeLdap(type) == true) {

            config_map = config.getConfiguration(type);
            config_group_map = config.getGroupConfiguration(type);

            // The primary entry gates the whole copy: without it, a stored secondary or group
            // configuration is ignored too.
            if (config_map != null) {
                // iniファイルからデータを取得
                config_data = (SJbaseLdapConfiguration)config_map.get(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);

                if (config_data != null) {
                    // The server type is recorded only when a primary configuration exists.
                    info.setServerType(type);

                    SJbaseConfiguration pri_conf = null;
                    SJbaseConfiguration sec_conf = null;

                    if (config_map != null) {
                        pri_conf = (SJbaseConfiguration)config_map.get(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                        sec_conf = (SJbaseConfiguration)config_map.get(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
                    }

                    // Missing secondary entries are stored as null, which initialSettings reads as
                    // "no secondary server".
                    info.setConfiguration(pri_conf, SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                    info.setConfiguration(sec_conf, SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);

                    SJbaseGroupConfiguration pri_gconf = null;
                    SJbaseGroupConfiguration sec_gconf = null;

                    // The group map is checked separately, since LDAP settings can exist without
                    // any group settings.
                    if (config_group_map != null) {
                        pri_gconf = (SJbaseGroupConfiguration)config_group_map.get(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                        sec_gconf = (SJbaseGroupConfiguration)config_group_map.get(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
                    }

                    // A null primary group configuration later makes initialSettings switch user
                    // groups off.
                    info.setGroupConfiguration(pri_gconf, SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
                    info.setGroupConfiguration(sec_gconf, SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
                }
            }
        }

        // Replaced on every call, discarding whatever a previous call loaded.
        extAuthServerInfo = info;

        return ret;
    }

    @Override
    public boolean checkConstructData() {
        // Always returns true. Each cast below fails with ClassCastException if its key was
        // registered with another type in initDataModel.
        boolean ret  = true;

        certifyFileNameDataModel
             = (SJctrCertifyFileNameDataModel) getDataObjectModel("COM_CERTIFICATES");

        dnsLookupDataModel = (SJctrExistDataModel)getDataObjectModel("COM_DNSINF");

        protocolDataModel = (SJctrProtocolComboBoxDataModel)getDataObjectModel("COM_AUTH_PROT_INF");

        authorizeDataModel = (SJctrExistDataModel)getDataObjectModel("COM_EXT_AUTH_INF");

        priHostNameDataModel = (SJctrTextDataModel)getDataObjectModel("COM_PRI_HOST_NAME");

        priPortNumberDataModel = (SJctrTextDataModel)getDataObjectModel("COM_PRI_PORT_NUM");
        // The min/max strings on the port model are the same PORT_MIN and PORT_MAX limits that
        // checkSetting enforces numerically.
        priPortNumberDataModel.setMin(Integer.toString(SJctrExtAuthServerInfo.PORT_MIN));
        priPortNumberDataModel.setMax(Integer.toString(SJctrExtAuthServerInfo.PORT_MAX));

        domainNameDataModel = (SJctrTextDataModel)getDataObjectModel("COM_DOMAIN_NAME");

        attributeDataModel = (SJctrTextDataModel)getDataObjectModel("COM_ATTR_TYPE");

        timeoutDataModel = (SJctrTextDataModel)getDataObjectModel("COM_TOV");
        // Timeout, interval and retry models get the bounds their range checks in checkSetting
        // use.
        timeoutDataModel.setMin(Integer.toString(SJctrExtAuthServerInfo.TIMEOUT_MIN));
        timeoutDataModel.setMax(Integer.toString(SJctrExtAuthServerInfo.TIMEOUT_MAX));

        intervalDataModel = (SJctrTextDataModel)getDataObjectModel("COM_RET_INTERVAL");
        intervalDataModel.setMin(Integer.toString(SJctrExtAuthServerInfo.RETRY_INTERVAL_MIN));
        intervalDataModel.setMax(Integer.toString(SJctrExtAuthServerInfo.RETRY_INTERVAL_MAX));

        retriesDataModel = (SJctrTextDataModel)getDataObjectModel("COM_RET_NUM");
        retriesDataModel.setMin(Integer.toString(SJctrExtAuthServerInfo.RETRY_TIMES_MIN));
        retriesDataModel.setMax(Integer.toString(SJctrExtAuthServerInfo.RETRY_TIMES_MAX));

        baseDnDataModel = (SJctrTextDataModel)getDataObjectModel("COM_BASE_DN");

        searchDnDataModel = (SJctrTextDataModel)getDataObjectModel("COM_SEARCH_DN");

        passwordDataModel = (SJctrPasswordDataModel)getDataObjectModel("COM_PASSWORD");

        rePasswordDataModel = (SJctrPasswordDataModel)getDataObjectModel("COM_RE_PASSWORD");

        secServerDataModel = (SJctrExistDataModel)getDataObjectModel("COM_SEC_SRV_AUTH");

        secHostNameDataModel = (SJctrTextDataModel)getDataObjectModel("COM_SEC_HOST_NAME");

        secPortNumberDataModel = (SJctrTextDataModel)getDataObjectModel("COM_SEC_PORT_NUM");
        // The secondary port gets the same limits as the primary port.
        secPortNumberDataModel.setMin(Integer.toString(SJctrExtAuthServerInfo.PORT_MIN));
        secPortNumberDataModel.setMax(Integer.toString(SJctrExtAuthServerInfo.PORT_MAX));

        testUserNameDataModel = (SJctrTextDataModel)getDataObjectModel("COM_TEST_NAME");

        testPasswordDataModel = (SJctrPasswordDataModel)getDataObjectModel("COM_TEST_PASS");

        testResultDataModel = (SJctrTestResultDataModel)getDataObjectModel("COM_TEST_RESULT");
        // Both result models start enabled and showing success until a test runs.
        testResultDataModel.setEnable(true);
        testResultDataModel.setTestResut(true);

        testResult2DataModel = (SJctrTestResult2DataModel)getDataObjectModel("COM_TEST_RESULT2");
        testResult2DataModel.setEnable(true);
        testResult2DataModel.setTestResut(true);

        // 初期設定値を設定
        initialSettings();
        // initialSettings needs every field above to be bound and extAuthServerInfo loaded, while
        // initialSettings_Test always blanks the test fields.
        initialSettings_Test();

        return ret;
    }

    /**
     * 画面入力項目データモデル 初期設定
     */
    private void initialSettings() {

        // The common utility supplies guidance texts for the protocol items and the certificate
        // placeholder.
        SJctrComUtility comUtility = getOwner().getComUtility();
        SJctrExtAuthServerUtility extAuthServerUtility = comUtility.getExtAuthServerUtility();

        // The casts assume the loaded info holds LDAP-typed configuration objects; missing slots
        // come back as null and are handled below.
        SJbaseLdapConfiguration      config_pri      = (SJbaseLdapConfiguration)extAuthServerInfo.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
        SJbaseLdapConfiguration      config_sec      = (SJbaseLdapConfiguration)extAuthServerInfo.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
        SJbaseLdapGroupConfiguration groupConfig_pri = (SJbaseLdapGroupConfiguration)extAuthServerInfo.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
        SJbaseLdapGroupConfiguration groupConfig_sec = (SJbaseLdapGroupConfiguration)extAuthServerInfo.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
        boolean                      initialSetting  = false;

        // initialSetting marks a first-time setup: with no stored primary, defaults are shown and
        // the secondary switch is later turned on.
        if (config_pri == null) {
            config_pri = extAuthServerInfo.getDefaultLdapConfig();
            initialSetting  = true;
        }

        // 項目別にデータを設定する

        // 証明書ファイル名
        certifyFileNameDataModel.setFixed(true, true);
        // The file name shows fixed guidance text instead of a stored path, which is why
        // checkEndData clears the path when no file was browsed.
        String value = comUtility.getGuidance("COMMON", "FIXED_TEXT_BROWSE_BTN");
        certifyFileNameDataModel.setDisplayFileName(value);

        // DNSルックアップ
        if (extAuthServerUtility.isInvalidStr(config_pri.getDnsLookup())) {
            dnsLookupDataModel.selectEnable();
        }
        else {
            dnsLookupDataModel.selectDisable();
        }

        // 認証プロトコル選択
        String protocol = protocolDataModel.getSelectionName(config_pri.getProtocol());  // 設定されている項目を取り出し

        // 選択肢追加 (STARTTLS,LDAPS)
        protocolDataModel.addItem(SJctrExtAuthServerInfo.PROTOCOL_STARTTLS,
                                                                 comUtility.getGuidance("COMMON", "STARTTLS"));

        // Both protocol choices are added on every call to initialSettings.
        protocolDataModel.addItem(SJctrExtAuthServerInfo.PROTOCOL_LDAPS,
                                                                 comUtility.getGuidance("COMMON", "LDAPS"));

        // An empty selection name selects STARTTLS as the default; otherwise the item for the
        // stored protocol is selected.
        if (protocol.equals("")) {
            protocolDataModel.setSelection(SJctrExtAuthServerInfo.PROTOCOL_STARTTLS);
        }
        else {
            // 該当項目を選択
            protocolDataModel.setSelection(protocol);
        }

        // ユーザーグループ利用有無
        if (groupConfig_pri != null) {
            // User groups start switched on exactly when a primary group configuration was stored.
            authorizeDataModel.selectEnable();
        }
        else {
            authorizeDataModel.selectDisable();
        }

        // ホスト名(プライマリ)
        String value1 = "";

        // With DNS lookup on, the host field stays blank because checkSetting and
        // updateLdapSetting ignore it in that mode.
        if (dnsLookupDataModel.isSelectDisable()) {
            value1 = config_pri.getHost();
        }

        priHostNameDataModel.setValue(value1);

        // ポート番号(プライマリ)
        String value2 = "";

        // The stored port is shown only with DNS lookup off; e.g. a stored port 636 appears as
        // "636".
        if (dnsLookupDataModel.isSelectDisable()) {
            value2 = String.valueOf(config_pri.getPort());
        }

        // When no protocol name was resolved, the default LDAP port replaces any stored port, even
        // with DNS lookup on.
        if (protocol.equals("")) {
            value2 = String.valueOf(SJctrExtAuthServerInfo.LDAP_PORT_NUMBER_DEF);
        }

        priPortNumberDataModel.setValue(value2);

        if (dnsLookupDataModel.isSelectEnable()) {

        }

        // ドメイン名
        String value3 = config_pri.getDomainName();
        // The remaining primary fields are copied as stored; numeric ones are shown as decimal
        // text via String.valueOf.
        domainNameDataModel.setValue(value3);

        // ユーザー属性名
        String value4 =  config_pri.getUserAttr();
        attributeDataModel.setValue(value4);

        // 認証タイムアウト値(秒)
        String value5 = String.valueOf(config_pri.getTimeout());
        timeoutDataModel.setValue(value5);

        // サーバー再試行間隔(秒)
        String value6 = String.valueOf(config_pri.getRetryInterval());
        intervalDataModel.setValue(value6);

        // サーバー再試行回数
        String value7 = String.valueOf(config_pri.getRetryTimes());
        retriesDataModel.setValue(value7);

        // 検索ベースDN
        String value8 = config_pri.getSearchDN();
        baseDnDataModel.setValue(value8);

        // 検索ユーザDN
        String value9 = config_pri.getSearchUserDN();
        // A null search DN is shown as an empty field, so checkSetting sees "" instead of null.
        if (value9 == null) {
            value9 = ""; // 固定値(未設定)
        }
        searchDnDataModel.setValue(value9);

        // パスワード
        String value10 = config_pri.getSearchUserPassword();
        // A null password likewise becomes "".
        if (value10 == null) {
            value10 = ""; // 固定値(未設定)
        }
        passwordDataModel.setValue(value10);

        // 再入力パスワード
        String value11 = config_pri.getSearchUserPassword();
        if (value11 == null) {
            value11 = ""; // 固定値(未設定)
        }
        rePasswordDataModel.setValue(value11);

        // ================
        // セカンダリ設定
        // ================

        // セカンダリサーバー設定有無
        if (config_sec != null) {
            // A stored secondary turns the switch on. Without one the switch is on only during
            // first setup, and either way default values fill the secondary host and port.
            secServerDataModel.selectEnable();
        }
        else {
            if (initialSetting) {
                // 初回設定のみ
                secServerDataModel.selectEnable();
            }
            else {
                secServerDataModel.selectDisable();
            }
            // Defaults are loaded so the secondary host and port fields always get some value even
            // when the switch is off.
            config_sec  = extAuthServerInfo.getDefaultLdapConfig();
        }

        // ホスト名
        String value12 = config_sec.getHost();
        // Host and port come from the stored secondary or the defaults, and are shown whatever the
        // switch state.
        secHostNameDataModel.setValue(value12);

        // ポート番号
        String value13 = String.valueOf(config_sec.getPort());
        secPortNumberDataModel.setValue(value13);

        if (secServerDataModel.isSelectDisable()) {
        }
    }

    /**
     * 画面入力項目データモデル 初期設定(テスト設定部分のみ)
     */
    private void initialSettings_Test() {

        // ユーザー名
        testUserNameDataModel.setValue("");

        // パスワード
        testPasswordDataModel.setValue("");

    }

    @Override
    public boolean checkEndData() {

        // ret is set false only right before an exception is thrown, so a normal return always
        // yields true.
        boolean ret = true;

        // ==================================
        // *1) パラメータのチェック
        // ==================================
        int errcode = checkSetting();

        // Validation failure is thrown as SJcException with the same fixed values as in
        // testAction; unlike testAction, the test credentials are not checked here.
        if (errcode != RESULT_NORMAL) {
            ret = false;

            SJctrError err = new SJctrError(
                                2,
                                22,
                                errcode);
            SJcException exp = err.createException();
            throw exp;
        }

        // ==================================
        // *2) 画面設定内容を設定用情報クラスへセットする
        // ==================================
        SJbaseLdapConfiguration  setConfig_pri      = null;
        SJbaseLdapConfiguration  setConfig_sec      = null;
        SJbaseLdapGroupConfiguration setGroupConfig_pri = null;
        SJbaseLdapGroupConfiguration setGroupConfig_sec = null;
        SJctrExtAuthServerInfo   info               = new SJctrExtAuthServerInfo();
        HashMap<String,SJbaseConfiguration>      confmap  = null;
        HashMap<String,SJbaseGroupConfiguration> gconfmap = null;

        confmap = new HashMap<String,SJbaseConfiguration>();

        // プライマリ設定取得
        setConfig_pri = (SJbaseLdapConfiguration)extAuthServerInfo.getConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
        // A missing stored primary is replaced by a new object filled from the screen, exactly as
        // in testAction.
        if (setConfig_pri == null) {
            // 存在しない場合は、新規に作成
            setConfig_pri = new SJbaseLdapConfiguration();
        }

        // プライマリ設定配下の項目を取得
        updateLdapSetting(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY, setConfig_pri);

        // セカンダリ設定
        if (secServerDataModel.isSelectEnable())
        {
            // The secondary is a copy of the fresh primary, rewritten by updateLdapSetting with
            // the secondary key.
            setConfig_sec  = extAuthServerInfo.copyLdapConfig(setConfig_pri);

            // セカンダリ設定配下の項目を取得
            updateLdapSetting(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY, setConfig_sec);
        }

        // Group configurations are built only with user groups selected; otherwise both remain
        // null in the saved info.
        if (authorizeDataModel.isSelectEnable())
        {
            gconfmap = new HashMap<String,SJbaseGroupConfiguration>();

            // プライマリグループ設定
            setGroupConfig_pri = (SJbaseLdapGroupConfiguration)extAuthServerInfo.getGroupConfiguration(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);

            if (setGroupConfig_pri == null) {
                // 存在しない場合は、新規作成
                setGroupConfig_pri = new SJbaseLdapGroupConfiguration();
            }

            // プライマリグループ設定配下の項目を取得
            updateLdapGroupSetting(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY, setGroupConfig_pri);

            // セカンダリグループ設定
            if (secServerDataModel.isSelectEnable())
            {
                // The secondary group configuration is copied from the primary one and then
                // overwritten with the secondary key.
                setGroupConfig_sec =  extAuthServerInfo.copyLdapGroupConfig(setGroupConfig_pri);

                // セカンダリグループ設定配下の項目を取得
                updateLdapGroupSetting(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY, setGroupConfig_sec);
            }
        }

        // Takes the displayed file name as the certificate path, then clears it below when no
        // upload took place.
        info.setCertifyFullPathName(certifyFileNameDataModel.getDisplayFileName());

        // Without an upload object the displayed name is still the fixed guidance text from
        // initialSettings, so it is not saved as a path.
        if(fileUpload == null
            || fileUpload.getOriginFileName() == "") {
            // 証明書ファイルが選択されていない場合はクリア
            info.setCertifyFullPathName("");
        }

        confmap.put(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY,   setConfig_pri);
        confmap.put(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY, setConfig_sec);

        if (gconfmap == null) {
            gconfmap = new HashMap<String,SJbaseGroupConfiguration>();
        }

        gconfmap.put(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY,   setGroupConfig_pri);
        gconfmap.put(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY, setGroupConfig_sec);

        info.setServerType(SJctrExtAuthServerInfo.SERVER_TYPE_LDAP);
        // Null secondary and group slots are stored explicitly, so the confirm screen sees exactly
        // what the switches select.
        info.setConfiguration(setConfig_pri, SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
        info.setConfiguration(setConfig_sec, SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);

        info.setGroupConfiguration(setGroupConfig_pri, SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
        info.setGroupConfiguration(setGroupConfig_sec, SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);

        // ==================================
        // *3) 確認画面用のデータをキャッシュへ格納する
        // ==================================
        List<SJctrLdapServerConfirmData> confirmDataList = new ArrayList<SJctrLdapServerConfirmData>(1);
        // 1データのみなのでサイズは１

        SJctrLdapServerConfirmData confirmData = new SJctrLdapServerConfirmData(info);

        // The list holds exactly one entry, wrapping the info built above.
        confirmDataList.add(confirmData);

        // Stored under the key SJctrLdapServerConfirmData defines, so the confirm step can fetch
        // it by that key.
        putCache(
            SJctrLdapServerConfirmData.LDAP_SERVER_CONFIRM_DATA, confirmDataList);
        return ret;
    }

    /**
     * 画面入力項目データモデル 設定値チェック.
     * @return エラーコード
     */
    private int checkSetting(){

        // Checks run in screen order and return on the first failure, so a single code describes
        // the earliest problem.
        int errcode = RESULT_NORMAL;
        SJctrValidatorUtility validUtil = new SJctrValidatorUtility();

        // The certificate path is validated only once browseAction has created an upload object
        // whose original name is not the "" literal.
        if(!(fileUpload == null
            || fileUpload.getOriginFileName() == "")) {
            // 値が設定されている

            String full = certifyFileNameDataModel.getDisplayFileName();

            if(full == null
                || full.length() <= 0) {
                // 入力なし
                errcode = LDAP_NON_CFFILE;
                return errcode;
            }
            else {
                // A non-empty path must still match the nFullPathName rule.
                if (!validUtil.isValid(full, SJctrValidatorUtility.nFullPathName)) {
                    errcode = LDAP_INVALID_CFFILE;
                    return errcode;
                }
            }
        }

        // With DNS lookup on, the primary host and port are skipped entirely and only the LDAPS
        // restriction applies.
        if(dnsLookupDataModel.isSelectEnable()) {
            // DNSルックアップ有効の場合

            // LDAPSは選択不可
            String name = protocolDataModel.getSelection();
            if(SJctrExtAuthServerUtility.isLdapsProtocol(name)) {
                errcode = LDAP_NOT_SELECT_LDAPS;
                return errcode;
            }
        }
        else {

            // ホスト名[プライマリ]
            String host = priHostNameDataModel.getValue();
            // Host checks run in the order empty, Length_1to255, HostName pattern.
            if(host == null || host.length() <= 0) {
                // 入力なし
                errcode = LDAP_NON_HOSTNAME;
                return errcode;
            }
            else {
                if (!validUtil.isValid(host, SJctrValidatorUtility.Length_1to255)) {
                    errcode = LDAP_OVER_LENGTH_HOSTNAME;
                    return errcode;
                }

                if (!validUtil.isValid(host, SJctrValidatorUtility.HostName)) {
                    errcode = LDAP_INVALID_HOSTNAME;
                    return errcode;
                }
            }

            // ポート番号[プライマリ]
            String port = priPortNumberDataModel.getValue();
            if(port == null || port.length() <= 0) {
                // 入力なし
                errcode = LDAP_NON_PORT;
                return errcode;
            }
            else {
                // The PortNumber pattern is checked before the Integer.valueOf call, so the range
                // test only sees entries that rule accepted.
                if (!validUtil.isValid(port, SJctrValidatorUtility.PortNumber)) {
                    errcode = LDAP_INVALID_PORT;
                    return errcode;
                }

                int portvalue = Integer.valueOf(port);
                // Inclusive range: PORT_MIN and PORT_MAX themselves pass, and one below PORT_MIN
                // gives LDAP_NOT_RANGE_PORT.
                if(portvalue < SJctrExtAuthServerInfo.PORT_MIN ||
                        SJctrExtAuthServerInfo.PORT_MAX < portvalue) {
                    errcode = LDAP_NOT_RANGE_PORT;
                    return errcode;
                }
            }
        }

        // ドメイン名
        String domain = domainNameDataModel.getValue();
        // The domain is required whatever the DNS lookup setting.
        if(domain == null || domain.length() <= 0) {
            // 入力なし
            errcode = LDAP_NON_DOMAIN;
            return errcode;
        }
        else {
            if (!validUtil.isValid(domain, SJctrValidatorUtility.Length_1to255)) {
                errcode = LDAP_OVER_LENGTH_DOMAIN;
                return errcode;
            }

            if (!validUtil.isValid(domain, SJctrValidatorUtility.DomainName)) {
                errcode = LDAP_INVALID_DOMAIN;
                return errcode;
            }
        }

        // ユーザー属性名
        String attribute = attributeDataModel.getValue();
        // attribute is non-empty once this block passes, which the equalsIgnoreCase call further
        // down relies on.
        if(attribute == null || attribute.length() <= 0) {
            // 入力なし
            errcode = LDAP_NON_ATTRIBUTE;
            return errcode;
        }
        else {
            if (!validUtil.isValid(attribute, SJctrValidatorUtility.NameAttribute)) {
                errcode = LDAP_INVALID_ATTRIBUTE;
                return errcode;
            }
        }

        // 認証タイムアウト値(秒)
        String timeout = timeoutDataModel.getValue();
        if(timeout == null || timeout.length() <= 0) {
            // 入力なし
            errcode = LDAP_NON_TIMEOUTE;
            return errcode;
        }
        else {
            // Timeout uses the Timeout pattern and then the inclusive TIMEOUT_MIN..TIMEOUT_MAX
            // range.
            if (!validUtil.isValid(timeout, SJctrValidatorUtility.Timeout)) {
                errcode = LDAP_INVALID_TIMEOUT;
                return errcode;
            }

            int timeoutvalue = Integer.valueOf(timeout);
            if(timeoutvalue < SJctrExtAuthServerInfo.TIMEOUT_MIN ||
                    SJctrExtAuthServerInfo.TIMEOUT_MAX < timeoutvalue) {
                errcode = LDAP_NOT_RANGE_TIMEOUT;
                return errcode;
            }
        }

        // サーバー再試行間隔(秒)
        String interval = intervalDataModel.getValue();
        if(interval == null || interval.length() <= 0) {
            // 入力なし
            errcode = LDAP_NON_INTERVAL;
            return errcode;
        }
        else {
            // The interval reuses the Timeout pattern but checks its own RETRY_INTERVAL range.
            if (!validUtil.isValid(interval, SJctrValidatorUtility.Timeout)) {
                errcode = LDAP_INVALID_INTERVAL;
                return errcode;
            }

            int intervalvalue = Integer.valueOf(interval);
            if(intervalvalue < SJctrExtAuthServerInfo.RETRY_INTERVAL_MIN ||
                    SJctrExtAuthServerInfo.RETRY_INTERVAL_MAX < intervalvalue) {
                errcode = LDAP_NOT_RANGE_INTERVAL;
                return errcode;
            }
        }

        // サーバー再試行回数
        String retries = retriesDataModel.getValue();
        if(retries == null || retries.length() <= 0) {
            // 入力なし
            errcode = LDAP_NON_RETRIES;
            return errcode;
        }
        else {
            // Retries have their own pattern and the inclusive RETRY_TIMES range.
            if (!validUtil.isValid(retries, SJctrValidatorUtility.Retries)) {
                errcode = LDAP_INVALID_RETRIES;
                return errcode;
            }

            int retriesvalue = Integer.valueOf(retries);
            if(retriesvalue < SJctrExtAuthServerInfo.RETRY_TIMES_MIN ||
                    SJctrExtAuthServerInfo.RETRY_TIMES_MAX < retriesvalue) {
                errcode = LDAP_NOT_RANGE_RETRIES;
                return errcode;
            }
        }

        // 検索BASEDN
        String baseDn = baseDnDataModel.getValue();
        // The base DN is always required, with the 255 length rule and the BaseDN pattern.
        if(baseDn == null || baseDn.length() <= 0) {
            // 入力なし
            errcode = LDAP_NON_BASEDN;
            return errcode;
        }
        else {
            if (!validUtil.isValid(baseDn, SJctrValidatorUtility.Length_1to255)) {
                errcode = LDAP_OVER_LENGTH_BASEDN;
                return errcode;
            }

            if (!validUtil.isValid(baseDn, SJctrValidatorUtility.BaseDN)) {
                errcode = LDAP_INVALID_BASEDN;
                return errcode;
            }
        }

        // 検索ユーザDN
        String searchDn = searchDnDataModel.getValue();

        // パスワード
        String password = passwordDataModel.getValue();

        // パスワード（再入力）
        String rePassword = rePasswordDataModel.getValue();

        // The search DN and password become required when the attribute equals LDAP_USER_ATTR_DEF,
        // ignoring case, or when user groups are on. For example, groups on with an empty search
        // DN returns LDAP_NON_SEARCHDN.
        if (attribute.equalsIgnoreCase(SJctrExtAuthServerInfo.LDAP_USER_ATTR_DEF) ||
                authorizeDataModel.isSelectEnable()) {
            // 既定のユーザー属性名の場合もしくはユーザーグループ利用有の場合は必須入力

            // 検索ユーザDN
            if(searchDn == null || searchDn.length() <= 0) {
                // 入力なし
                errcode = LDAP_NON_SEARCHDN;
                return errcode;
            }

            // パスワード
            if(password == null || password.length() <= 0) {
                // 入力なし
                errcode = LDAP_NON_PASSWORD;
                return errcode;
            }
        }

        // Runs only when a value was entered; a blank optional DN or password is not validated
        // here.
        if (searchDn != null && searchDn.length() > 0 && !validUtil.isValid(searchDn, SJctrValidatorUtility.Length_1to255)) {
            errcode = LDAP_OVER_LENGTH_SEARCHDN;
            return errcode;
        }

        if (searchDn != null && searchDn.length() > 0 && !validUtil.isValid(searchDn, SJctrValidatorUtility.SearchDN)) {
            errcode = LDAP_INVALID_SEARCHDN;
            return errcode;
        }

        // The password length rule is Length_1to256, one more than the 255 rule used for DNs and
        // host names.
        if (password != null && password.length() > 0 && !validUtil.isValid(password, SJctrValidatorUtility.Length_1to256)) {
            errcode = LDAP_OVER_LENGTH_PASSWORD;
            return errcode;
        }

        if (password != null && password.length() > 0 && !validUtil.isValid(password, SJctrValidatorUtility.Password)) {
            errcode = LDAP_INVALID_PASSWORD;
            return errcode;
        }

        // パスワード（再入力）
        if(password.length() > 0) {
            // The re-entry is required only when a password was typed, and gets the same length
            // and pattern rules.
            if(rePassword == null || rePassword.length() <= 0) {
                // 入力なし
                errcode = LDAP_NON_REPASSWORD;
                return errcode;
            }
            else {
                if (!validUtil.isValid(rePassword, SJctrValidatorUtility.Length_1to256)) {
                    errcode = LDAP_OVER_LENGTH_REPASSWORD;
                    return errcode;
                }

                if (!validUtil.isValid(rePassword, SJctrValidatorUtility.Password)) {
                    errcode = LDAP_INVALID_REPASSWORD;
                    return errcode;
                }
            }
        }

        // The comparison is exact and case-sensitive: "abc" against "ABC" fails here, while two
        // empty values match.
        if(!password.equals(rePassword)) {
            // パスワードと再入力パスワードが等しくない
            errcode = LDAP_NOT_EQUAL_PASSWORD;
            return errcode;
        }

        // セカンダリサーバー設定有無
        if(secServerDataModel.isSelectEnable()) {

            // With DNS lookup on, turning on a secondary is refused before its host and port are
            // examined.
            if(dnsLookupDataModel.isSelectEnable())
            {
                // DNSルックアップ有効の場合は、セカンダリ設定不可

                errcode = LDAP_NOT_SET_SECONDARY;
                return errcode;
            }

            // ホスト名
            String host = secHostNameDataModel.getValue();
            // Secondary host checks mirror the primary ones in the same order.
            if(host == null || host.length() <= 0) {
                // 入力なし
                errcode = LDAP_NON_SEC_HOSTNAME;
                return errcode;
            }
            else {
                if (!validUtil.isValid(host, SJctrValidatorUtility.Length_1to255)) {
                    errcode = LDAP_OVER_LENGTH_SEC_HOSTNAME;
                    return errcode;
                }

                if (!validUtil.isValid(host, SJctrValidatorUtility.HostName)) {
                    errcode = LDAP_INVALID_SEC_HOSTNAME;
                    return errcode;
                }
            }

            // ポート番号
            String port = secPortNumberDataModel.getValue();
            if(port == null || port.length() <= 0) {
                // 入力なし
                errcode = LDAP_NON_SEC_PORT;
                return errcode;
            }
            else {
                // The secondary port goes through the same pattern-then-range sequence as the
                // primary.
                if (!validUtil.isValid(port, SJctrValidatorUtility.PortNumber)) {
                    errcode = LDAP_INVALID_SEC_PORT;
                    return errcode;
                }

                int portvalue = Integer.valueOf(port);
                if(portvalue < SJctrExtAuthServerInfo.PORT_MIN ||
                        SJctrExtAuthServerInfo.PORT_MAX < portvalue) {
                    errcode = LDAP_NOT_RANGE_SEC_PORT;
                    return errcode;
                }
            }
        }
        // Reaching this line means every check passed, so RESULT_NORMAL is returned.
        return errcode;
    }

    /**
     * 画面入力項目データモデル 設定値チェック(接続テスト設定設定チェック).
     * @return エラーコード
     */
    private int checkTestSetting(){
        // Checked only by testAction, after checkSetting has passed.
        int              errcode     = RESULT_NORMAL;
        SJctrValidatorUtility validUtil    = new SJctrValidatorUtility();

        String name = testUserNameDataModel.getValue();
        String password = testPasswordDataModel.getValue();

        // ユーザー名
        if(name == null || name.length() <= 0) {
            // 入力なし
            errcode = LDAP_NON_USERNAME;
            return errcode;
        }
        else {
            // User name and password share the Length_1to128 rule but each has its own pattern.
            if (!validUtil.isValid(name, SJctrValidatorUtility.Length_1to128)) {
                errcode = LDAP_OVERLENGTH_USERNAME;
                return errcode;
            }

            if (!validUtil.isValid(name, SJctrValidatorUtility.TestUserName)) {
                errcode = LDAP_INVALID_USERNAME;
                return errcode;
            }
        }

        // パスワード
        if(password == null || password.length() <= 0) {
            // 入力なし
            errcode = LDAP_NON_TPASSWORD;
            return errcode;
        }
        else {
            if (!validUtil.isValid(password, SJctrValidatorUtility.Length_1to128)) {
                errcode = LDAP_OVERLENGTH_TPASSWORD;
                return errcode;
            }

            if (!validUtil.isValid(password, SJctrValidatorUtility.TestPassword)) {
                errcode = LDAP_INVALID_TPASSWORD;
                return errcode;
            }
        }
        return errcode;
    }

    /**
     * Copies the screen values into conf in place. Timeout, interval, retries and ports go through
     * Integer.parseInt, so checkSetting must have passed first or a NumberFormatException can
     * escape. For the secondary key it then renames the server and swaps in the secondary host and
     * port, so every other field is identical for both servers.
     */
    private void updateLdapSetting(String key, SJbaseLdapConfiguration conf)
    {

        // The server name starts as the primary key and is switched only in the secondary branch
        // at the end.
        conf.setServerName(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);

        // DNS lookup is stored as the TRUE_DATA or FALSE_DATA constant rather than a boolean.
        String dnsLookup = SJctrExtAuthServerUtility.FALSE_DATA;

        // DNSルックアップ
        if(dnsLookupDataModel.isSelectEnable())
        {
            dnsLookup = SJctrExtAuthServerUtility.TRUE_DATA;
        }

        conf.setDnsLookup(dnsLookup);

        // 認証プロトコル選択
        String protocol = protocolDataModel.getSelection();
        conf.setProtocol(protocol);

        String host      = "";

        // INVALID_VALUE stands for "no port". For example, DNS lookup on gives host "" and port
        // INVALID_VALUE, as does an empty port field.
        int port = SJctrExtAuthServerInfo.INVALID_VALUE;


        // プライマリサーバー設定

        // ホスト名
        if (dnsLookupDataModel.isSelectDisable())
        {
            host = priHostNameDataModel.getValue();

            // ポート番号
            String strport = priPortNumberDataModel.getValue();
            // An empty port string keeps INVALID_VALUE instead of reaching parseInt.
            if (strport.length() > 0) {
                port = Integer.parseInt(strport);
            }

        }

        conf.setHost(host);

        conf.setPort(port);

        // ドメイン名
        String domainName = domainNameDataModel.getValue();
        conf.setDomainName(domainName);

        // ユーザー属性名
        String userAttr = attributeDataModel.getValue();
        conf.setUserAttr(userAttr);

        // 認証タイムアウト値(秒)
        int timeout = Integer.parseInt(timeoutDataModel.getValue());
        conf.setTimeout(timeout);

        // サーバー再試行間隔(秒)
        int retryInterval = Integer.parseInt(intervalDataModel.getValue());
        conf.setRetryInterval(retryInterval);

        // サーバー再試行回数
        int retryTimes = Integer.parseInt(retriesDataModel.getValue());
        conf.setRetryTimes(retryTimes);

        // 検索ベースDN
        String baseDN = baseDnDataModel.getValue();
        conf.setSearchDN(baseDN);

        // 検索ユーザDN
        String searchUserDN = searchDnDataModel.getValue();
        conf.setSearchUserDN(searchUserDN);

        // パスワード
        String searchUserPassword = passwordDataModel.getValue();
        conf.setSearchUserPassword(searchUserPassword);

        // Only the secondary key reaches this branch; the primary configuration keeps the primary
        // host and port set above.
        if (SJctrExtAuthServerUtility.isSecondaryServer(key))
        {
            conf.setServerName(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);

            // ホスト名
            String sechost = "";
            int secport = SJctrExtAuthServerInfo.INVALID_VALUE;

            // With the switch off the secondary host is "" and the port INVALID_VALUE, although
            // both callers pass the secondary key only when the switch is on.
            if (secServerDataModel.isSelectEnable())
            {

                sechost = secHostNameDataModel.getValue();

                // ポート番号
                String strsecport = secPortNumberDataModel.getValue();
                if (strsecport.length() > 0) {
                    secport = Integer.parseInt(strsecport);
                }
            }

            conf.setHost(sechost);

            conf.setPort(secport);

        }
    }

    /**
     * Mirrors updateLdapSetting for a group configuration, but sets no server name and no user
     * attribute. The same parseInt calls mean it too needs checkSetting to have passed.
     */
    private void updateLdapGroupSetting(String key, SJbaseLdapGroupConfiguration conf)
    {

        String dnsLookup = SJctrExtAuthServerUtility.FALSE_DATA;

        // DNSルックアップ
        if(dnsLookupDataModel.isSelectEnable())
        {
            dnsLookup = SJctrExtAuthServerUtility.TRUE_DATA;
        }

        conf.setDnsLookup(dnsLookup);

        // 認証プロトコル選択
        String protocol = protocolDataModel.getSelection();
        conf.setProtocol(protocol);

        String host      = "";

        // Same "no port" default as in updateLdapSetting.
        int port = SJctrExtAuthServerInfo.INVALID_VALUE;


        // プライマリサーバー設定

        // ホスト名
        if (dnsLookupDataModel.isSelectDisable())
        {
            host = priHostNameDataModel.getValue();

            // ポート番号
            String strport = priPortNumberDataModel.getValue();
            if (strport.length() > 0) {
                port = Integer.parseInt(strport);
            }

        }

        conf.setHost(host);

        conf.setPort(port);

        // ドメイン名
        String domainName = domainNameDataModel.getValue();
        conf.setDomainName(domainName);

        // 認証タイムアウト値(秒)
        int timeout = Integer.parseInt(timeoutDataModel.getValue());
        conf.setTimeout(timeout);

        // サーバー再試行間隔(秒)
        int retryInterval = Integer.parseInt(intervalDataModel.getValue());
        conf.setRetryInterval(retryInterval);

        // サーバー再試行回数
        int retryTimes = Integer.parseInt(retriesDataModel.getValue());
       conf.setRetryTimes(retryTimes);

        // 検索ベースDN
        String baseDN = baseDnDataModel.getValue();
        conf.setSearchDN(baseDN);

        // 検索ユーザDN
        String searchUserDN = searchDnDataModel.getValue();
        conf.setSearchUserDN(searchUserDN);

        // パスワード
        String searchUserPassword = passwordDataModel.getValue();
        conf.setSearchUserPassword(searchUserPassword);


        // For the secondary key, only host and port are replaced with the secondary inputs; all
        // other group fields stay equal to the primary's.
        if (SJctrExtAuthServerUtility.isSecondaryServer(key))
        {
            // ホスト名
            String sechost = "";
            int secport = SJctrExtAuthServerInfo.INVALID_VALUE;

            if (secServerDataModel.isSelectEnable())
            {

                sechost = secHostNameDataModel.getValue();

                // ポート番号
                String strsecport = secPortNumberDataModel.getValue();
                if (strsecport.length() > 0) {
                    secport = Integer.parseInt(strsecport);
                }
            }

            conf.setHost(sechost);

            conf.setPort(secport);

        }
    }
}
