/*
 * Drives one wizard page that edits the settings of one or more selected iSCSI ports together,
 * where a checkbox on each setting row decides whether that row's value is applied. The
 * constructor registers the row models under string keys, and getModelDirect requests the port
 * detail, port attribute, CHA, port-LUN and resource group caches. checkStartData and
 * checkConstructData validate the cached selection, keep only usable ports in the two target
 * lists, bind the model fields, fill the combo boxes and preset each row from the values all
 * targets share. On leaving, checkEndData checks authority, CHAP text, LUN and speed rules, and
 * createConfirmData clones each target, applies only the checked rows and caches the result. The
 * target lists, portchaDataMap, notDisplayChannelSpeedMap and the two default-mode flags are
 * written during construction and read at the end, so checkConstructData has to run before the
 * end-of-page methods.
 */
package lanvivan.sn2.controller.wizard.lunm.editportsiscsi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrMessageDataController;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrBaseCheckRadioDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrBaseCheckRadioEnableDisableDataModel;
import lanvivan.sn2.controller.wizard.lunm.editports.SJctrChannelSpeedDataModel;
import lanvivan.sn2.controller.wizard.lunm.editports.SJctrEditPortsKindAC;
import lanvivan.sn2.controller.wizard.lunm.editports.SJctrEditPortsSelectData;
import lanvivan.sn2.controller.wizard.lunm.editports.SJctrPortAttributeDataModel;
import lanvivan.sn2.controller.wizard.lunm.editportsiscsi.datamodel.SJctrBaseCheckComboDataModel;
import lanvivan.sn2.controller.wizard.lunm.editportsiscsi.datamodel.SJctrBaseCheckTextDataModel;
import lanvivan.sn2.controller.wizard.lunm.editportsiscsi.datamodel.SJctrIpv6LocalAddrDataModel;
import lanvivan.sn2.controller.wizard.lunm.editportsiscsi.datamodel.SJctrIsnsIpAddrDataModel;
import lanvivan.sn2.controller.wizard.lunm.editportsiscsi.datamodel.SJctrSecretDataModel;
import lanvivan.sn2.controller.wizard.lunm.editportsiscsi.datamodel.SJctrVlanDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetChaDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoChaDetail;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * Each editable row pairs a checkbox with a value widget (text box, radio group or combo box).
 * Only rows whose checkbox is selected are written into the cloned port data, so every other
 * setting keeps the port's current value.
 */
public class SJctrEditIscsiPortsDC extends SJctrWizardDataController
{

    /**
     * Screen identifier handed to the superclass constructor; its value is not interpreted
     * anywhere in this class.
     */
    private static final int DISP_ID = 17826177;

    /**
     * The COM_ keys below are the names under which initDataModel registers each row model and
     * under which checkConstructData fetches it back, so a key and its registration have to change
     * together.
     */
    private static final String KEY_IPV4ADDR = "COM_IPV4_ADDR";

    private static final String KEY_IPV4MASK = "COM_IPV4_SUBNET_MASK";

    private static final String KEY_IPV4DEFGATEWAY = "COM_IPV4_DEF_GATEWAY";

    private static final String KEY_IPV6MODE = "COM_IPV6_MODE";

    private static final String KEY_IPV6LINK = "COM_IPV6_LINK_LOCAL_ADR";

    private static final String KEY_IPV6GLOBAL = "COM_IPV6_GLOBAL_ADR";

    private static final String KEY_IPV6GLOBAL1 = "COM_IPV6_GLOBAL_ADR1";

    private static final String KEY_IPV6GLOBAL2 = "COM_IPV6_GLOBAL_ADR2";

    private static final String KEY_IPV6DEFGATEWAY = "COM_IPV6_DEF_GATEWAY";

    private static final String KEY_ATTRIBUTEINF = "COM_ATTRIBUTEINF";

    private static final String KEY_SECURITYINF = "COM_SECURITYINF";

    private static final String KEY_SPEEDINF = "COM_SPEEDINF";

    private static final String KEY_TCPPORTNUM = "COM_TCP_PT_NUM";

    private static final String KEY_SELECTACK = "COM_SEL_ACK";

    private static final String KEY_DELAYACK = "COM_DELAY_ACK";

    private static final String KEY_MAX_WIN_SIZE = "COM_MAX_WIN_SIZE";

    private static final String KEY_MAX_WIN_SIZE_CMBBOX = "COM_MAX_WIN_SIZE_CMB";

    private static final String KEY_ETH_NET_MTU_SIZE = "COM_ETH_NET_MTU_SIZE";

    private static final String KEY_ETH_NET_MTU_SIZE_CMBBOX = "COM_ETH_NET_MTU_SIZE_CMB";

    private static final String KEY_KEEP_ALIVE_TIMER = "COM_KEEP_ALIVE_TIMER";

    private static final String KEY_VLAN_TAG_MODE = "COM_VLAN_TAG_MODE";

    private static final String KEY_ISNS_SRV = "COM_ISNS_SRV";

    private static final String KEY_ISNS_IPADDR = "COM_ISNS_ADDR";

    private static final String KEY_ISNS_PORTNUM = "COM_ISNS_TCP_PT_NUM";

    private static final String KEY_USER_NAME = "COM_USER_NAME";

    private static final String KEY_SECRET = "COM_SECRET";

    /**
     * Guidance key that getDispName looks up under the LUNM category to produce the page title.
     */
    public static final String TITLE = "DISP_DI13S_TITLE";

    /**
     * Names of the entries in a text box's manage data that hold its lower and upper bound;
     * createDefaultValue stores the bound strings declared below under these two names.
     */
    public static final String KEY_MIN = "COM_MIN";

    public static final String KEY_MAX = "COM_MAX";

    /**
     * Labels of the first and second radio buttons of the IPv6 global address row. Because auto is
     * passed first, isSelectedFirst on that model means automatic assignment and the second button
     * means manual, in both createDefaultValue and createConfirmData.
     */
    public static final String KEY_RADIO_AUTO = "COM_AUTO";

    public static final String KEY_RADIO_MANUAL = "COM_MANUAL";

    /**
     * Lower bound 1, shared by the TCP port, iSNS TCP port and VLAN ID text boxes.
     */
    public static final String KEY_MIN_ONE = "1";
    
    /**
     * Upper bound for both the TCP port box and the iSNS TCP port box, giving the range 1 to
     * 65535.
     */
    public static final String KEY_TCP_MAX = "65535";
    
    /**
     * Upper bound for the VLAN ID box, giving the range 1 to 4094.
     */
    public static final String KEY_VLAN_MAX = "4094";
    
    /**
     * Keep-alive timer range runs from this 30 up to the 64800 declared below.
     */
    public static final String KEY_KAT_MIN = "30";
    
    public static final String KEY_KAT_MAX = "64800";

    // 選択されたポートリストに、対応する[共通]ポート情報リスト
    List<SJmoPortAttributeInfo> targetPortAttributeInfoList = new ArrayList<SJmoPortAttributeInfo>();

    // 選択されたポートリストに、対応する[共通]ポート情報リスト
    List<SJmoPortDetail> targetPortDetailList = new ArrayList<SJmoPortDetail>();

    // ポート情報Utility
    SJctrPortUtility portUtil = null;

    // IPv4 IPアドレス用データモデルオブジェクト
    SJctrBaseCheckTextDataModel ipv4AddrDataModel = null;

    // IPv4 サブネットマスク用データモデルオブジェクト
    SJctrBaseCheckTextDataModel ipv4SubnetDataModel = null;

    // IPv4 デフォルトゲートウェイ用データモデルオブジェクト
    SJctrBaseCheckTextDataModel ipv4GatewayDataModel = null;

    // IPv6 動作モード用データモデルオブジェクト
    SJctrBaseCheckRadioEnableDisableDataModel ipv6ModeDataModel = null;

    // ローカルアドレス用データモデルオブジェクト
    SJctrIpv6LocalAddrDataModel ipv6LocalAddrDataModel = null;

    // グローバルアドレス用データモデルオブジェクト
    SJctrBaseCheckRadioDataModel ipv6GlobalAddrDataModel = null;

    // グローバルアドレス(プライマリ)用データモデルオブジェクト
    SJctrBaseCheckTextDataModel ipv6GlobalAddr1DataModel = null;

    // グローバルアドレス(セカンダリ)用データモデルオブジェクト
    SJctrBaseCheckTextDataModel ipv6GlobalAddr2DataModel = null;

    // ゲートウェイ用データモデルオブジェクト
    SJctrBaseCheckTextDataModel ipv6GatewayDataModel = null;

    // ポート属性用データモデルオブジェクト
    SJctrPortAttributeDataModel portAttributeDataModel = null;

    // ポートセキュリティ用データモデルオブジェクト
    SJctrBaseCheckRadioEnableDisableDataModel portSecurityDataModel = null;

    // ポート速度用データモデルオブジェクト
    SJctrChannelSpeedDataModel portSpeedDataModel = null;

    // TCPポート用データモデルオブジェクト
    SJctrBaseCheckTextDataModel tcpPortNumberDataModel = null;

    // Selective ACK用データモデルオブジェクト
    SJctrBaseCheckRadioEnableDisableDataModel selectiveAckDataModel = null;

    // Delayed ACK用データモデルオブジェクト
    SJctrBaseCheckRadioEnableDisableDataModel delayedAckDataModel = null;

    // 最大ウィンドウサイズ用用データモデルオブジェクト
    SJctrBaseCheckComboDataModel maxWindowSizeDataModel = null;

    // Ethernet MTU用用データモデルオブジェクト
    SJctrBaseCheckComboDataModel ethernetMtuSizeDataModel = null;

    // キープアライブタイマー用データモデルオブジェクト
    SJctrBaseCheckTextDataModel keepAliveTimerDataModel = null;

    // VLAN用データモデルオブジェクト
    SJctrVlanDataModel vlanDataModel = null;

    // iSNS Server用データモデルオブジェクト
    SJctrBaseCheckRadioEnableDisableDataModel isnsServerDataModel = null;

    // iSNS アドレス用データモデルオブジェクト
    SJctrIsnsIpAddrDataModel isnsIpAddrDataModel = null;

    // iSNS ポート用データモデルオブジェクト
    SJctrBaseCheckTextDataModel isnsTcpNumDataModel = null;

    // CHAPユーザー名用データモデルオブジェクト
    SJctrBaseCheckTextDataModel chapUserNameDataModel = null;

    // シークレット用データモデルオブジェクト
    SJctrSecretDataModel secretDataModel = null;

    // エラーコード
    public static int EDITISCSIPORTS_ERR_INVALID_DATA_LV4 = 107002;

    /**
     * Recorded per port in checkConstructData when a selected port index is missing from the port
     * detail cache or the port attribute cache.
     */
    public static int EDITISCSIPORTS_ERR_SELECTED_PORT_NOT_FOUND = 106501;

    /**
     * Recorded per port in checkConstructData for a port that passes the resource group check but
     * is rejected by SJctrPortUtility.isIscsiPort.
     */
    public static int EDITISCSIPORTS_ERR_SELECTED_PORT_ISNOT_ISCSI = 205104;

    /**
     * Recorded per port in checkEndData when the chosen speed is not supported for the port's CHA
     * package type and SFP transfer rate.
     */
    public static int EDITISCSIPORTS_ERR_NOT_SUPPORTED_SPEED = 105081;

    /**
     * Single error thrown by checkEndData when any of its role or license checks fails; it does
     * not say which check failed.
     */
    public static int EDITISCSIPORTS_ERR_NOT_AUTHORIZED = 105204;

    /**
     * Recorded per port in checkConstructData when chkResourceGroup rejects the port's resource
     * group; this test runs before the iSCSI test, so a port gets at most one error.
     */
    public static int EDITISCSIPORTS_ERR_SELECTED_PORT_RSG = 105296;

    /**
     * Recorded per port in checkEndData when the attribute row is checked and the port still has
     * at least one LUN.
     */
    public static int EDITISCSIPORTS_ERR_LUN_EXISTS = 105080;

    // 通知コード
    public static int EDITISCSIPORTS_MSG_PORT_SECURITY_ON = 106073;

    /**
     * Shown by checkFinishData when the security row switches security off and at least one target
     * port currently has it on; the ON code above covers the opposite direction.
     */
    public static int EDITISCSIPORTS_MSG_PORT_SECURITY_OFF = 106074;
    
    /**
     * Thrown by createConfirmData for a single port with defaultIPv6Mode false when any IPv6
     * address row is checked but the IPv6 mode row is not.
     */
    public static int EDITISCSIPORTS_MSG_IPV6_DISABLE = 205107;
    
    /**
     * Thrown by createConfirmData when the iSNS address or port row is checked while the iSNS mode
     * row is unchecked and defaultIsnsMode is false.
     */
    public static int EDITISCSIPORTS_MSG_ISNSSERVER_DISABLE = 205108;

    // LV7エラーコード
    public static int EDITISCSIPORTS_ERR_INVALID_DATA_LV7 = 107001;

    // シークレット再入力エラーコード
    public static int EDITISCSIPORTS_ERR_RE_ENTER_SECRET = 206001;

    // CHAPユーザー名エラーコード
    public static int EDITISCSIPORTS_ERR_INVALID_CHAPUSERNAME = 206002;

    // シークレットエラーコード
    public static int EDITISCSIPORTS_ERR_INVALID_SECRET = 206003;

    /**
     * Parent page controller, taken from the wizard window in checkConstructData; its COM_TABLE
     * model becomes parentTbl.
     */
    SJctrDataController parentDC = null;

    /**
     * Table model of the parent page; both error dialogs receive it together with the list of
     * per-port errors.
     */
    SJctrTableDataModel parentTbl = null;

    /**
     * Key of the table model that checkConstructData reads from the parent page controller.
     */
    public static final String KEY_TABLE = "COM_TABLE";

    // CHA情報
    List<SJmoChaDetail> modelChaDetailList = null;

    // Portごとに対応したCHA情報
    HashMap<Short, SJmoChaDetail> portchaDataMap = null;

    /**
     * Speed codes, as Byte.toString text, that at least one target port cannot use.
     * createPortChaData fills it with the union over all targets, and createPortSpeedComboBox
     * leaves those codes out of the list.
     */
    HashSet<String> notDisplayChannelSpeedMap = null;

    // iSNSModeのdefault状態を保持する
    boolean defaultIsnsMode = false;

    // IPv6 ModeのdefaultModeを保持する
    boolean defaultIPv6Mode = false;
    
    /**
     * First four groups of an IPv6 link-local address. The link-local text box holds only the last
     * four groups, and createConfirmData prepends this prefix before parsing the address.
     */
    public static final String IPV6_LOCAL_HEARD="FE80:0000:0000:0000:";

    /**
     * Registers every row model before any check method runs, so the later getDataObjectModel
     * lookups by key find them.
     */
    public SJctrEditIscsiPortsDC() throws SJcException {
        super(DISP_ID);
        initDataModel();
    }

    /** 画面名の取得 */
    @Override
    public String getDispName() {
        return getComUtility().getGuidance("LUNM",
                SJctrEditIscsiPortsDC.TITLE);
    }

    /**
     * makeDataModel
     */
    @Override
    public void makeDataModel() {
        // The superclass builds its models first; the footer lookup below depends on the model
        // that initDataModel registers under COM_FOOTER.
        super.makeDataModel();

        // FinishButtonは押せるようにしておく
        SJctrFooterDataModel footer = (SJctrFooterDataModel) this
                .getDataObjectModel("COM_FOOTER");
        SJctrButtonDataModel finishButton = footer
                .getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
        finishButton.setChangeCheck(false);
    }

    /**
     * データモデルの初期化
     */
    private void initDataModel() {
        // 非ScrollデータモデルをDCへセットする

        addDataObjectModel(KEY_IPV4ADDR, new SJctrBaseCheckTextDataModel(
                "COM_IPV4_ADDR_TXT"));
        addDataObjectModel(KEY_IPV4MASK, new SJctrBaseCheckTextDataModel(
                "COM_IPV4_SUBNET_MASK_TXT"));
        addDataObjectModel(KEY_IPV4DEFGATEWAY,
                new SJctrBaseCheckTextDataModel("COM_IPV4_DEF_GATEWAY_TXT"));
        // Enable/disable radio rows (IPv6 mode, security, both ACK rows, iSNS mode) share one
        // model class. createDefaultValue disables its COM_ENABLE and COM_DISABLE buttons one at a
        // time by those keys.
        addDataObjectModel(KEY_IPV6MODE,
                new SJctrBaseCheckRadioEnableDisableDataModel(
                        "COM_IPV6_MODE_RDO"));
        // The link-local model has its own auto/manual radio group and a text box that holds only
        // the last four address groups.
        addDataObjectModel(KEY_IPV6LINK, new SJctrIpv6LocalAddrDataModel());
        addDataObjectModel(KEY_IPV6GLOBAL, new SJctrBaseCheckRadioDataModel(
                "COM_IPV6_GLOBAL_ADR_RDO", KEY_RADIO_AUTO, KEY_RADIO_MANUAL));
        addDataObjectModel(KEY_IPV6GLOBAL1,
                new SJctrBaseCheckTextDataModel("COM_IPV6_GLOBAL_ADR1_TXT"));
        addDataObjectModel(KEY_IPV6GLOBAL2,
                new SJctrBaseCheckTextDataModel("COM_IPV6_GLOBAL_ADR2_TXT"));
        addDataObjectModel(KEY_IPV6DEFGATEWAY,
                new SJctrBaseCheckTextDataModel("COM_IPV6_DEF_GATEWAY_TXT"));
        // The attribute and speed models are composites; checkEndData and createConfirmData fetch
        // their parts by the names COM_CHECKBOX, COM_ATTRIBUTE and COM_SPEED.
        addDataObjectModel(KEY_ATTRIBUTEINF, new SJctrPortAttributeDataModel());
        addDataObjectModel(KEY_SECURITYINF,
                new SJctrBaseCheckRadioEnableDisableDataModel("COM_SECURITY"));
        addDataObjectModel(KEY_SPEEDINF, new SJctrChannelSpeedDataModel());
        addDataObjectModel(KEY_TCPPORTNUM,
                new SJctrBaseCheckTextDataModel("COM_TCP_PT_NUM_TXT"));
        addDataObjectModel(KEY_SELECTACK,
                new SJctrBaseCheckRadioEnableDisableDataModel("COM_SEL_ACK_RDO"));
        addDataObjectModel(KEY_DELAYACK,
                new SJctrBaseCheckRadioEnableDisableDataModel(
                        "COM_DELAY_ACK_RDO"));
        // Window size and MTU rows are checkbox-plus-combo models; createWindowScaleComboBox and
        // createEthernetMTUComboBox add their items later.
        addDataObjectModel(KEY_MAX_WIN_SIZE, new SJctrBaseCheckComboDataModel(
                "COM_MAX_WIN_SIZE_CMB"));
        addDataObjectModel(KEY_ETH_NET_MTU_SIZE,
                new SJctrBaseCheckComboDataModel("COM_ETH_NET_MTU_SIZE_CMB"));
        addDataObjectModel(KEY_KEEP_ALIVE_TIMER,
                new SJctrBaseCheckTextDataModel("COM_KEEP_ALIVE_TIMER_TXT"));
        addDataObjectModel(KEY_VLAN_TAG_MODE, new SJctrVlanDataModel());
        addDataObjectModel(KEY_ISNS_SRV,
                new SJctrBaseCheckRadioEnableDisableDataModel("COM_ISNS_SRV_RDO"));
        addDataObjectModel(KEY_ISNS_IPADDR, new SJctrIsnsIpAddrDataModel());
        addDataObjectModel(KEY_ISNS_PORTNUM, new SJctrBaseCheckTextDataModel(
                "COM_ISNS_TCP_PT_NUM_TXT"));
        addDataObjectModel(KEY_USER_NAME,
                new SJctrBaseCheckTextDataModel("COM_USER_NAME_TXT"));
        // The secret model also holds a re-entered value, which checkEndData compares through
        // equalsReEnterSecret.
        addDataObjectModel(KEY_SECRET, new SJctrSecretDataModel());
        // フッタ
        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
    }

    /**
     * 画面データチェック。databeanから、離脱ポイントまでの項目チェックをする。
     * @return boolean true:正常時 false:異常時
     */
    @Override
    public boolean checkStartData() {
        // Only element 0 of the cached selection list is used. All three failures (no list or an
        // empty one, the wrong element type, no port indices) throw the same error, so the method
        // either returns true or throws and never returns false.
        List<?> dat = getCache(SJctrEditPortsSelectData.class);
        if (dat == null || dat.size() == 0) {
            // selectData is null or 0
            SJctrError err = new SJctrError(10, 22,
                    SJctrEditIscsiPortsDC.EDITISCSIPORTS_ERR_INVALID_DATA_LV4);
            SJcException exp = err.createException();
            throw exp;
        }
        Object selectObj = null;
        selectObj = dat.get(0);
        if (!(selectObj instanceof SJctrEditPortsSelectData)) {
            // selectData is not SJctrEditPortsSelectData
            SJctrError err = new SJctrError(10, 22,
                    SJctrEditIscsiPortsDC.EDITISCSIPORTS_ERR_INVALID_DATA_LV4);
            SJcException exp = err.createException();
            throw exp;
        }
        SJctrEditPortsSelectData selectData = null;
        selectData = (SJctrEditPortsSelectData) selectObj;
        List<SJmoPortIndex> portIndexList = selectData.getPortIndexList();
        if (portIndexList != null && portIndexList.size() != 0) {
            return true;
        }
        // selectData getportIndexList is null or 0
        SJctrError err = new SJctrError(10, 22,
                SJctrEditIscsiPortsDC.EDITISCSIPORTS_ERR_INVALID_DATA_LV4);
        SJcException exp = err.createException();
        throw exp;
    }

    /**
     * 画面データチェック。databeanから、入口ポイントまでの項目チェックをする。
     * 
     * @return boolean true:正常時 false:異常時
     */
    @Override
    public boolean checkConstructData() {
        // result turns false once any selected port fails a check, but the loop keeps going so
        // that every port's error is collected before anything is thrown.
        boolean result = true;
        SJctrError errInfo = null;
        // PortUtil
        if (this.portUtil == null) {
            // The port utility is fetched once and kept; createPortSpeedComboBox uses it for the
            // speed labels.
            this.portUtil = this.getComUtility().getPortUtility();
        }
        // 親DCを取得
        this.parentDC = this.getWizardWindow().getParentDC();
        // 親DCからテーブルを取得
        this.parentTbl = (SJctrTableDataModel) parentDC
                .getDataObjectModel(SJctrEditIscsiPortsDC.KEY_TABLE);
        List<?> dat = null;
        dat = getCache(SJctrEditPortsSelectData.class);
        SJctrEditPortsSelectData selectData = (SJctrEditPortsSelectData) dat
                .get(0);

        List<SJmoPortIndex> selectPortIndexList = selectData
                .getPortIndexList();

        // Resource group data is required, because every selected port is checked against it;
        // without it the page fails with the invalid-data error.
        final List<?> rsgDetailList = getCache(SJmoGetRSGgetAllRsgs.class);
        if (rsgDetailList == null || rsgDetailList.size() == 0) {
            // RSG情報が取得できない場合エラー
            SJctrError err = new SJctrError(10, 22,
                    SJctrEditIscsiPortsDC.EDITISCSIPORTS_ERR_INVALID_DATA_LV4);
            SJcException exp = err.createException();
            throw exp;
        }
        SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(
                getOwner(), (SJmoRSGgetAllRsgs) rsgDetailList.get(0));
        // Collections.binarySearch gives defined results only if these cached lists are sorted in
        // the order their elements compare against SJmoPortIndex; a negative result means the port
        // was not found.
        List modelPortDetailList = getCache(SJmoGetPortDetail.class);
        List modelPortAttributeInfoList = getCache(SJmoGetPortAttributeInfo.class);
        List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(
                selectPortIndexList.size());
        // Each selected port ends in one outcome: not found, resource group error, non-iSCSI
        // error, or accepted. Accepted ports are appended to both target lists in the same step,
        // so index i of targetPortDetailList and targetPortAttributeInfoList describes the same
        // port.
        for (SJmoPortIndex selectPortIndex : selectPortIndexList) {
            int portDetailIndex = Collections.binarySearch(
                    modelPortDetailList, selectPortIndex);
            int portAttrIndex = Collections.binarySearch(
                    modelPortAttributeInfoList, selectPortIndex);
            if (portDetailIndex >= 0 && portAttrIndex >= 0) {
                SJmoPortDetail modelPortDetail = (SJmoPortDetail) modelPortDetailList
                        .get(portDetailIndex);
                SJmoPortAttributeInfo modelPortAttributeInfo = (SJmoPortAttributeInfo) modelPortAttributeInfoList
                        .get(portAttrIndex);

    			boolean rsgFlg;
    			
    			// Looks up the port's resource group ID and asks chkResourceGroup whether it
    			// passes. The failure branch comes before the iSCSI test, so a port failing both
    			// gets only the resource group error.
    			int rsgId=rsgUtil.getRsgId(selectPortIndex);
            	rsgFlg=rsgUtil.chkResourceGroup(rsgId);
            	if (!rsgFlg) {
                    // リソースグループポートチェックエラー
                    result = false;
                    SJctrError err = new SJctrError(10, 22,
                            EDITISCSIPORTS_ERR_SELECTED_PORT_RSG);
                    SJctrErrorColumnData errData = new SJctrErrorColumnData(
                            selectPortIndex, err);
                    errList.add(errData);
                    
            	}else if (!SJctrPortUtility.isIscsiPort(modelPortDetail)) {
                    // iSCSIポートチェックエラー
                    result = false;
                    SJctrError err = new SJctrError(10, 22,
                            EDITISCSIPORTS_ERR_SELECTED_PORT_ISNOT_ISCSI);
                    SJctrErrorColumnData errData = new SJctrErrorColumnData(
                            selectPortIndex, err);
                    errList.add(errData);
                } else {
                    targetPortDetailList.add(modelPortDetail);
                    targetPortAttributeInfoList.add(modelPortAttributeInfo);
                }
            } else {
                // キャッシュにあるはずの選択ポートがみつからなかった場合エラー
                result = false;
                SJctrError err = new SJctrError(10, 22,
                        EDITISCSIPORTS_ERR_SELECTED_PORT_NOT_FOUND);
                SJctrErrorColumnData errData = new SJctrErrorColumnData(
                        selectPortIndex, err);
                errList.add(errData);
            }
        }
        // Any failed port aborts the page. An error dialog is prepared with the parent table and
        // all collected errors, getRepresentativeError picks the error to raise, and the exception
        // carries the dialog reference so the caller can display it.
        if (!result) {
            // エラー画面作成
            SJctrRelatedDispDataObject rel = createDialog(
                    SJctrErrorDataController.class, null);
            SJctrErrorDataController errDc = (SJctrErrorDataController) getOwner()
                    .getDataController(rel);
            errDc.setParameter(this.parentTbl, errList);

            errInfo = errDc.getRepresentativeError(errList, 4);
            SJcException exp = errInfo.createException();
            exp.setErrDisp(rel);
            throw exp;
        }

        // Reaching this point means every selected port was accepted, so the target lists are
        // non-empty and as long as the selection. The fields below bind the models that
        // initDataModel registered.
        this.ipv4AddrDataModel = (SJctrBaseCheckTextDataModel) this
                .getDataObjectModel(KEY_IPV4ADDR);
        this.ipv4SubnetDataModel = (SJctrBaseCheckTextDataModel) this
                .getDataObjectModel(KEY_IPV4MASK);
        this.ipv4GatewayDataModel = (SJctrBaseCheckTextDataModel) this
                .getDataObjectModel(KEY_IPV4DEFGATEWAY);
        this.ipv6ModeDataModel = (SJctrBaseCheckRadioEnableDisableDataModel) this
                .getDataObjectModel(KEY_IPV6MODE);
        this.ipv6LocalAddrDataModel = (SJctrIpv6LocalAddrDataModel) this
                .getDataObjectModel(KEY_IPV6LINK);
        this.ipv6GlobalAddrDataModel = (SJctrBaseCheckRadioDataModel) this
                .getDataObjectModel(KEY_IPV6GLOBAL);
        this.ipv6GlobalAddr1DataModel = (SJctrBaseCheckTextDataModel) this
                .getDataObjectModel(KEY_IPV6GLOBAL1);
        this.ipv6GlobalAddr2DataModel = (SJctrBaseCheckTextDataModel) this
                .getDataObjectModel(KEY_IPV6GLOBAL2);
        this.ipv6GatewayDataModel = (SJctrBaseCheckTextDataModel) this
                .getDataObjectModel(KEY_IPV6DEFGATEWAY);
        this.portAttributeDataModel = (SJctrPortAttributeDataModel) this
                .getDataObjectModel(KEY_ATTRIBUTEINF);
        this.portSecurityDataModel = (SJctrBaseCheckRadioEnableDisableDataModel) this
                .getDataObjectModel(KEY_SECURITYINF);
        this.portSpeedDataModel = (SJctrChannelSpeedDataModel) this
                .getDataObjectModel(KEY_SPEEDINF);
        this.tcpPortNumberDataModel = (SJctrBaseCheckTextDataModel) this
                .getDataObjectModel(KEY_TCPPORTNUM);
        this.selectiveAckDataModel = (SJctrBaseCheckRadioEnableDisableDataModel) this
                .getDataObjectModel(KEY_SELECTACK);
        this.delayedAckDataModel = (SJctrBaseCheckRadioEnableDisableDataModel) this
                .getDataObjectModel(KEY_DELAYACK);
        this.maxWindowSizeDataModel = (SJctrBaseCheckComboDataModel) this
                .getDataObjectModel(KEY_MAX_WIN_SIZE);
        this.ethernetMtuSizeDataModel = (SJctrBaseCheckComboDataModel) this
                .getDataObjectModel(KEY_ETH_NET_MTU_SIZE);
        this.keepAliveTimerDataModel = (SJctrBaseCheckTextDataModel) this
                .getDataObjectModel(KEY_KEEP_ALIVE_TIMER);
        this.vlanDataModel = (SJctrVlanDataModel) this
                .getDataObjectModel(KEY_VLAN_TAG_MODE);
        this.isnsServerDataModel = (SJctrBaseCheckRadioEnableDisableDataModel) this
                .getDataObjectModel(KEY_ISNS_SRV);
        this.isnsIpAddrDataModel = (SJctrIsnsIpAddrDataModel) this
                .getDataObjectModel(KEY_ISNS_IPADDR);
        this.isnsTcpNumDataModel = (SJctrBaseCheckTextDataModel) this
                .getDataObjectModel(KEY_ISNS_PORTNUM);
        this.chapUserNameDataModel = (SJctrBaseCheckTextDataModel) this
                .getDataObjectModel(KEY_USER_NAME);
        this.secretDataModel = (SJctrSecretDataModel) this
                .getDataObjectModel(KEY_SECRET);

        // The order matters. createPortChaData fills notDisplayChannelSpeedMap, which
        // createPortSpeedComboBox reads, and every combo must hold its items before
        // createDefaultValue selects entries and removes blank items.
        createPortChaData();

        // ComboBoxDataModelに選択肢をセットする
        createPortAttributeComboBox();
        createPortSpeedComboBox();
        createWindowScaleComboBox();
        createEthernetMTUComboBox();

        // デフォルト値をセットする
        createDefaultValue();
        // result is true here, because every failure above has already thrown.
        return result;
    }
    /**
     *ポートチャンネルデータ作成
     * 
     */
    private void createPortChaData() {
        // Each target port is compared with every cached CHA detail by the cluster number and CHA
        // number derived from its port number. If several details match, the last one stays in the
        // map. A port with no match gets no entry, and checkEndData later throws for it when the
        // speed row is checked.
        this.modelChaDetailList = (List<SJmoChaDetail>) this
                .getCache(SJmoGetChaDetail.class);
        // Both structures are recreated on every call, so only the current targets contribute to
        // them.
        this.portchaDataMap = new HashMap<Short, SJmoChaDetail>();
        notDisplayChannelSpeedMap = new HashSet<String>();
        for (SJmoPortDetail checkPortDetail : targetPortDetailList) {
            for (SJmoChaDetail modelChaDetail : modelChaDetailList) {
                short sCHAClusterNumber = SJctrPortUtility
                        .getPortToCluster(checkPortDetail.getSPort());
                short sCHANumber = SJctrPortUtility
                        .getPortToCHANumber(checkPortDetail.getSPort());
                if (modelChaDetail.getSCHAClusterNumber() == sCHAClusterNumber
                        && modelChaDetail.getSCHANumber() == sCHANumber) {
                    this.portchaDataMap.put(checkPortDetail.getSPort(), modelChaDetail);
                    // 対応していない速度を取得し、非表示リストに格納する。
                    byte byPackageType = modelChaDetail.getByCHAPackageType();
                    byte sfpDataTransferRate = checkPortDetail
                            .getSFPDataTransferRate();
                    // Unsupported speeds depend on both the CHA package type and the port's SFP
                    // transfer rate. They are stored as text so they can be compared directly with
                    // the combo item names.
                    List<Byte> notSupportList = SJctrEditPortsKindAC
                            .getNotSupportChannelSpeed(byPackageType,
                                    sfpDataTransferRate);
                    for (Byte notSupport : notSupportList) {
                        String name = Byte.toString(notSupport);
                        this.notDisplayChannelSpeedMap.add(name);
                    }
                }
            }
        }
    }

    /**
     * ポート属性コンボリスト作成
     * 
     */
    private void createPortAttributeComboBox() {
        // A blank entry is added only when the selection holds more than one port, so mixed values
        // can be shown as unselected; selectPortAttributeComboBox removes it again when all ports
        // agree.
        SJctrComboBoxDataModel portAttributeComboBox = (SJctrComboBoxDataModel) this.portAttributeDataModel
                .getDataModel("COM_ATTRIBUTE");
        
		List<SJctrEditPortsSelectData> dat=(List<SJctrEditPortsSelectData>) this.getCache(SJctrEditPortsSelectData.class);
		// 空白項目を追加するかの確認
		if (dat.get(0).getPortIndexList().size() > 1) {
        	portAttributeComboBox.addItem("");
        }
        
        // Item names are the attribute kind codes as text, which createConfirmData parses back
        // with Byte.valueOf; the labels come from guidance keys.
        portAttributeComboBox.addItem(Byte.toString((byte) 3),
                                      getComUtility().getGuidance("TARGET"));
        portAttributeComboBox.addItem(Byte.toString((byte) 9),
                                      getComUtility().getGuidance("UNIVERSAL"));
    }

    /**
     * ポート速度コンボリスト作成
     * 
     */
    private void createPortSpeedComboBox() {
        // Offers three speed codes in a fixed order and skips any that a target port cannot use.
        // For example, if notDisplayChannelSpeedMap holds only "10", the list gets the items "3"
        // and "1", plus the leading blank entry when several ports are selected.
        SJctrComboBoxDataModel portSpeedComboBox = (SJctrComboBoxDataModel) portSpeedDataModel
                .getDataModel("COM_SPEED");
        
		List<SJctrEditPortsSelectData> dat=(List<SJctrEditPortsSelectData>) this.getCache(SJctrEditPortsSelectData.class);
		// 空白項目を追加するかの確認
		if (dat.get(0).getPortIndexList().size() > 1) {
        	portSpeedComboBox.addItem("");
        }
        
        String name = "";
        String label = "";

        name = Byte.toString((byte) 3);
        label = this.portUtil.toChannelSpeedDisplay(
                                 (byte) 3,
                                 (byte) 0, false);
        // The item name and the skip set both come from Byte.toString, so the text "3" matches a
        // stored unsupported code 3.
        if (!this.notDisplayChannelSpeedMap.contains(name)) {
            portSpeedComboBox.addItem(name, label);
        }

        name = Byte.toString((byte) 1);
        label = this.portUtil.toChannelSpeedDisplay(
                                 (byte) 1,
                                 (byte) 0, false);
        if (!this.notDisplayChannelSpeedMap.contains(name)) {
            portSpeedComboBox.addItem(name, label);
        }
        
        name = Byte.toString((byte) 10);
        label = this.portUtil.toChannelSpeedDisplay(
                                 (byte) 10,
                                 (byte) 0, false);
        if (!this.notDisplayChannelSpeedMap.contains(name)) {
            portSpeedComboBox.addItem(name, label);
        }
    }

    /**
     * Value/label pairs for the window size combo. The value string is what createConfirmData
     * parses with Integer.valueOf and what createDefaultValue selects from getITcpWindowSize, so a
     * port whose size is 256 preselects the item "256".
     */
    static String[][] itemListMaxWinSize = new String[][] { { "64", "64KB" },
            { "128", "128KB" }, { "256", "256KB" }, { "512", "512KB" },
            { "1024", "1024KB" } };

    /**
     * MaxWindowSizeコンボリスト作成
     * 
     */
    public void createWindowScaleComboBox() {
        // Must run after checkConstructData has bound maxWindowSizeDataModel; before that the
        // field is still null. A blank item comes first only when several ports are selected.
        SJctrComboBoxDataModel windowScaleComboBox = maxWindowSizeDataModel
                .getComboBoxDataModel();
        List<SJctrEditPortsSelectData> dat = (List<SJctrEditPortsSelectData>) this
                .getCache(SJctrEditPortsSelectData.class);
        // 空白項目を追加するかの確認
        if (dat.get(0).getPortIndexList().size() > 1) {
            windowScaleComboBox.addItem("");
        }
        for (int i = 0; i < itemListMaxWinSize.length; i++) {
            windowScaleComboBox.addItem(itemListMaxWinSize[i][0],
                    itemListMaxWinSize[i][1]);
        }
    }

    /**
     * Value/label pairs for the MTU combo; createConfirmData parses the selected value with
     * Integer.valueOf.
     */
    static String[][] itemListMTU = new String[][] { { "1500", "1500Bytes" },
            { "4500", "4500Bytes" }, { "9000", "9000Bytes" } };

    /**
     * EthernetMTUSizeコンボリスト作成
     * 
     */
    public void createEthernetMTUComboBox() {
        // Same pattern as the window size combo, including the leading blank item for multi-port
        // selections.
        SJctrComboBoxDataModel ethernetMtuComboBox = ethernetMtuSizeDataModel
                .getComboBoxDataModel();
        List<SJctrEditPortsSelectData> dat = (List<SJctrEditPortsSelectData>) this
                .getCache(SJctrEditPortsSelectData.class);
        // 空白項目を追加するかの確認
        if (dat.get(0).getPortIndexList().size() > 1) {
            ethernetMtuComboBox.addItem("");
        }
        for (int i = 0; i < itemListMTU.length; i++) {
            ethernetMtuComboBox.addItem(itemListMTU[i][0], itemListMTU[i][1]);
        }
    }

    /**
     * 初期値作成
     * 
     */
    private void createDefaultValue() {
        // Collects each setting of every target port into its own set. A set of size 1 means all
        // ports agree, and only then is the value written into the row. For two ports with
        // keep-alive timers 60 and 60 the set is {60} and the box shows "60"; with 60 and 90 the
        // set holds two entries and the box is not set here.
        HashSet<String> setV4IPAddress = new HashSet<String>(
                SJctrPortUtility.PORT_MAX);
        HashSet<String> setV4SubnetMask = new HashSet<String>(
                SJctrPortUtility.PORT_MAX);
        HashSet<String> setV4GateWayAddress = new HashSet<String>(
                SJctrPortUtility.PORT_MAX);
        Set<Boolean> setV6Mode = new HashSet<Boolean>(SJctrPortUtility.PORT_MAX);
        HashSet<Boolean> setV6LinkAddressMode = new HashSet<Boolean>(
                SJctrPortUtility.PORT_MAX);
        HashSet<String> setV6LinkAddress = new HashSet<String>(
                SJctrPortUtility.PORT_MAX);
        HashSet<Boolean> setV6GlobalAddressMode = new HashSet<Boolean>(
                SJctrPortUtility.PORT_MAX);
        HashSet<String> setV6GlobalAddress = new HashSet<String>(
        		SJctrPortUtility.PORT_MAX);
        HashSet<String> setV6GlobalAddress2 = new HashSet<String>(
        		SJctrPortUtility.PORT_MAX);
        HashSet<String> setV6GateWayAddress = new HashSet<String>(
        		SJctrPortUtility.PORT_MAX);
        HashSet<Boolean> setPortSecuritySwitch = new HashSet<Boolean>(
        		SJctrPortUtility.PORT_MAX);
        HashSet<Byte> setPortSpeed = new HashSet<Byte>(SJctrPortUtility.PORT_MAX);
        HashSet<Integer> setTcpPortNumber = new HashSet<Integer>(
        		SJctrPortUtility.PORT_MAX);
        HashSet<Boolean> setSelectiveAck = new HashSet<Boolean>(
        		SJctrPortUtility.PORT_MAX);
        HashSet<Boolean> setDelayedAck = new HashSet<Boolean>(
        		SJctrPortUtility.PORT_MAX);
        HashSet<Integer> setMaxWinSize = new HashSet<Integer>(
        		SJctrPortUtility.PORT_MAX);
        HashSet<Integer> setEthernetMtuSize = new HashSet<Integer>(
        		SJctrPortUtility.PORT_MAX);
        HashSet<Integer> setKeepAliveTimer = new HashSet<Integer>(
        		SJctrPortUtility.PORT_MAX);
        HashSet<Boolean> setVlanTagging = new HashSet<Boolean>(
        		SJctrPortUtility.PORT_MAX);
        HashSet<Integer> setVlanId = new HashSet<Integer>(
        		SJctrPortUtility.PORT_MAX);
        HashSet<Boolean> setIsnsServerMode = new HashSet<Boolean>(
        		SJctrPortUtility.PORT_MAX);
        HashSet<Integer> setIsnsIpType = new HashSet<Integer>(
        		SJctrPortUtility.PORT_MAX);
        HashSet<String> setIsnsIpAddress = new HashSet<String>(
        		SJctrPortUtility.PORT_MAX);
        HashSet<Integer> setIsnsTcpPortNumber = new HashSet<Integer>(
        		SJctrPortUtility.PORT_MAX);
        HashSet<String> setChapUserName = new HashSet<String>(
        		SJctrPortUtility.PORT_MAX);
        // Zero-filled arrays in IPv6 form (8 groups) and IPv4 form (4 octets). Subnet masks and
        // IPv6 addresses equal to them are left out of their sets, so a port without such an
        // address does not make a set hold two values.
        int[] invalidIpv6Address = new int[8];
        int[] invalidIpv4Address = new int[4];
        //port-modeがVPORTのものが含まれるかを集計
        boolean vportMode = false;
        // vportMode turns true when any target port has VPort mode 1. Most rows are then disabled
        // for the whole selection.
        for (SJmoPortDetail portDtl : targetPortDetailList) {
        	// The IPv4 address and gateway are added without the zero test that is applied to the
        	// subnet mask.
        	setV4IPAddress.add(SJctrPortUtility.toDispIPv4(portDtl
        									.getIV4IPAddress()));
        	if(!Arrays.equals(portDtl.getIV4NetMaskAddress(), invalidIpv4Address)){
        		setV4SubnetMask.add(SJctrPortUtility.toDispIPv4(portDtl
            									.getIV4NetMaskAddress()));
        	}
        	setV4GateWayAddress.add(SJctrPortUtility.toDispIPv4(portDtl
					.getIV4GateWayAddress()));
        	setV6Mode.add(portDtl.getBV6Mode());
        	setV6LinkAddressMode.add(portDtl.getBV6LinkAddressMode());
        	// Link-local and global addresses are collected only from ports in manual mode (mode
        	// flag false), so auto-mode ports contribute no address to these rows.
        	if(!portDtl.getBV6LinkAddressMode()){
        		if(!Arrays.equals(portDtl.getIV6LinkAddressManual(),invalidIpv6Address)){
        			String strV6LinkAddress = SJctrPortUtility.toDispIPv6(portDtl.getIV6LinkAddressManual());
    				// Keeps groups 4 to 7 of the eight colon-separated groups, to match the
    				// link-local box that holds only the part after IPV6_LOCAL_HEARD. For
    				// "A:B:C:D:E:F:G:H" the stored text is "E:F:G:H". This requires toDispIPv6 to
    				// return all eight groups.
    				String[] v6LinkAddressFull= strV6LinkAddress.split(":"); 
    				String v6LinkAddressHarf = v6LinkAddressFull[4]+":"+v6LinkAddressFull[5]+":"+v6LinkAddressFull[6]+":"+v6LinkAddressFull[7];
    				setV6LinkAddress.add(v6LinkAddressHarf);
            	}
        	}
        	setV6GlobalAddressMode.add(portDtl.getBV6GlobalAddressMode());
        	if(!portDtl.getBV6GlobalAddressMode()){
        		if(!Arrays.equals(portDtl.getIV6GlobalAddressManual(),invalidIpv6Address)){
        			setV6GlobalAddress.add(SJctrIscsiUtility.getIpv6AddrString(portDtl.getIV6GlobalAddressManual()));
            	}
        	}
        	if(!portDtl.getBV6GlobalAddressMode()){
        		if(!Arrays.equals(portDtl.getIV6GlobalAddress2Manual(),invalidIpv6Address)){
        			setV6GlobalAddress2.add(SJctrIscsiUtility.getIpv6AddrString(portDtl.getIV6GlobalAddress2Manual()));
            	}
        	}
        	if(!Arrays.equals(portDtl.getIV6GateWayAddress(),invalidIpv6Address)){
        		setV6GateWayAddress.add(SJctrIscsiUtility.getIpv6AddrString(portDtl.getIV6GateWayAddress()));
        	}
        	setPortSecuritySwitch.add(portDtl.isBPortSecuritySwitch());
        	
        	// Speed uniformity is judged on the user channel speed alone; the DKC speed is not
        	// collected here.
        	setPortSpeed.add(portDtl.getByUserChannelSpeed());
        	setTcpPortNumber.add(portDtl.getITcpPortNumber());
        	setSelectiveAck.add(portDtl.getBAvailableSelectiveACK());
        	setDelayedAck.add(portDtl.getBAvailableDelayedACK());
        	setMaxWinSize.add(portDtl.getITcpWindowSize());
        	setEthernetMtuSize.add(portDtl.getIMtuSize());
        	setKeepAliveTimer.add(portDtl.getiKeepAliveTimer());
        	setVlanTagging.add(portDtl.getBAvailableVlanTagging());
        	setVlanId.add(portDtl.getIVlanId());
        	setIsnsServerMode.add(portDtl.getBIsnsServerMode());
        	setIsnsIpType.add(portDtl.getIIsnsIpType());
        	// iSNS type 0 stores an IPv4 address and type 1 an IPv6 address. Any other type adds
        	// its type to setIsnsIpType but no address.
        	if(portDtl.getIIsnsIpType() == 0){
        		setIsnsIpAddress.add(SJctrPortUtility.toDispIPv4(portDtl.getIIsnsV4Address()));
        	}else if(portDtl.getIIsnsIpType() == 1){
        		setIsnsIpAddress.add(SJctrIscsiUtility.getIpv6AddrString(portDtl.getIIsnsV6Address()));
        	}
        	setIsnsTcpPortNumber.add(portDtl.getIIsnsTcpPortNumber());
            setChapUserName.add(portDtl.getStrUserName());
            // Mode 1 on a single port is enough to set vportMode for the whole selection.
            if(portDtl.getIVPortMode() == 1){
            	vportMode = true;
            }
        }
        
        
        // IPv4 IPアドレス
        if(vportMode){
        	//VPORTを含む場合、全コンポーネントを非活性にする
        	this.ipv4AddrDataModel.getCheckBoxDataModel().setEnable(false);
        	// Every row below is decided in the same order: a VPORT anywhere disables the row,
        	// otherwise a uniform value is shown. The IPv4 address row is also disabled for
        	// multi-port selections, so no address is preset for several ports at once.
        	this.ipv4AddrDataModel.getTextBoxDataModel().setEnable(false);
        }else if (targetPortDetailList.size() > 1){
        	//複数ポート選択された場合、チェックボックス・テキストボックスを非活性にする
            this.ipv4AddrDataModel.getCheckBoxDataModel().setEnable(false);
            this.ipv4AddrDataModel.getTextBoxDataModel().setEnable(false);
        }else if (setV4IPAddress.size() == 1) {
        	//単一ポート選択時、そのポートの値をテキストボックスに設定する
            this.ipv4AddrDataModel.setTextboxValue(setV4IPAddress.iterator().next());
        }
        // IPv4 サブネットマスク
        if(vportMode){
        	//VPORTを含む場合、全コンポーネントを非活性にする
        	this.ipv4SubnetDataModel.getTextBoxDataModel().setEnable(false);
        	this.ipv4SubnetDataModel.getCheckBoxDataModel().setEnable(false);
        }else if (setV4SubnetMask.size() == 1) {
        	//値が一つに定まる場合、その値をテキストボックスに設定する
            this.ipv4SubnetDataModel.setTextboxValue(setV4SubnetMask.iterator().next());
        }
        // IPv4 デフォルトゲートウェイ
        if(vportMode){
        	//VPORTを含む場合、全コンポーネントを非活性にする
        	this.ipv4GatewayDataModel.getTextBoxDataModel().setEnable(false);
        	this.ipv4GatewayDataModel.getCheckBoxDataModel().setEnable(false);
        }else if (setV4GateWayAddress.size() == 1) {
        	//値が一つに定まる場合、その値をテキストボックスに設定する
            this.ipv4GatewayDataModel.setTextboxValue(setV4GateWayAddress.iterator().next());
        }
        // IPv6 動作モード
        if(vportMode){
        	//VPORTを含む場合、全コンポーネントを非活性にする
        	this.ipv6ModeDataModel.getRadioButtonGroupDataModel().setEnable("COM_ENABLE", false);
        	// Both buttons are disabled one at a time by key, and the checkbox as well, so the
        	// IPv6 mode row cannot be changed.
        	this.ipv6ModeDataModel.getRadioButtonGroupDataModel().setEnable("COM_DISABLE", false);
        	this.ipv6ModeDataModel.getCheckBoxDataModel().setEnable(false);
        }else if (this.targetPortDetailList.size() > 1){
        	//複数ポート選択された場合、Enableボタンを非活性にする
            this.ipv6ModeDataModel.getRadioButtonGroupDataModel().setEnable("COM_ENABLE", false);
            // With several ports the Enable button is disabled, so a multi-port edit can only
            // switch IPv6 off. defaultIPv6Mode stays false, so createConfirmData ignores the IPv6
            // address rows unless the mode row itself is checked.
            defaultIPv6Mode = false;
            // Disable is preselected only when every port has IPv6 off; a mix of on and off leaves
            // the radio selection untouched.
            if ((setV6Mode.size() == 1) && !setV6Mode.iterator().next()) {
            	//全ポートにおいてIPv6 Mode==falseの場合、Disableを選択する
            	this.ipv6ModeDataModel.setSelectRadioDisable();
            }
        }else{
        	//ポートが1つだけ選択されている場合、その値を初期値にする
        	if(this.targetPortDetailList.get(0).getBV6Mode()){
        		// For a single non-VPORT port the row mirrors its IPv6 mode. defaultIPv6Mode
        		// records whether IPv6 was on, so that createConfirmData can apply IPv6 address
        		// changes without the mode row being checked.
        		this.ipv6ModeDataModel.setSelectRadioEnable();
        		//defaultモードをフラグで管理する
        		defaultIPv6Mode = true;
        	}else{
        		this.ipv6ModeDataModel.setSelectRadioDisable();
        		defaultIPv6Mode = false;
        	}
        }
        // IPv6 リンクローカルアドレス
        if(vportMode){
        	//VPORTを含む場合、全コンポーネントを非活性にする
        	this.ipv6LocalAddrDataModel.getRadioButtonGroupDataModel().setEnable(false);
        	this.ipv6LocalAddrDataModel.getCheckBoxDataModel().setEnable(false);
        }else{
        	// リンクローカルのMode設定
        	if(setV6LinkAddressMode.size()==1){
        		// true means automatic link-local assignment and selects the auto button; false
        		// selects manual.
        		if(setV6LinkAddressMode.iterator().next()){
    				this.ipv6LocalAddrDataModel.setSelectRadioAuto();
    			}else{
    				this.ipv6LocalAddrDataModel.setSelectRadioManual();
    			}
        	}
        	// リンクローカルアドレスの設定
        	if(setV6LinkAddress.size()==1){
        			// The text is filled only when all manual-mode ports share the same last four
        			// groups.
        			this.ipv6LocalAddrDataModel.setTextboxValue(setV6LinkAddress.iterator().next());
        	}
        }
        // IPv6 グローバルアドレス(モード)
        if(vportMode){
        	//VPORTを含む場合、全コンポーネントを非活性にする
        	this.ipv6GlobalAddrDataModel.getRadioButtonGroupDataModel().setEnable(false);
        	this.ipv6GlobalAddrDataModel.getCheckBoxDataModel().setEnable(false);
        }else if(setV6GlobalAddressMode.size()==1){
        	if(setV6GlobalAddressMode.iterator().next()){
        		// The first button is auto and the second manual, matching the label order passed
        		// in initDataModel.
        		this.ipv6GlobalAddrDataModel.setSelectRadioFirst();
			}else{
				this.ipv6GlobalAddrDataModel.setSelectRadioSecond();
			}
        }
        // IPv6 グローバルアドレス1
        if(vportMode){
        	//VPORTを含む場合、全コンポーネントを非活性にする
        	this.ipv6GlobalAddr1DataModel.getCheckBoxDataModel().setEnable(false);
        	this.ipv6GlobalAddr1DataModel.getTextBoxDataModel().setEnable(false);
        }else if(setV6GlobalAddress.size()==1){
        	this.ipv6GlobalAddr1DataModel.setTextboxValue(setV6GlobalAddress.iterator().next());
        }
        // IPv6 グローバルアドレス2
        if(vportMode){
        	//VPORTを含む場合、全コンポーネントを非活性にする
        	this.ipv6GlobalAddr2DataModel.getCheckBoxDataModel().setEnable(false);
        	this.ipv6GlobalAddr2DataModel.getTextBoxDataModel().setEnable(false);
        }else if(setV6GlobalAddress2.size()==1){
        	this.ipv6GlobalAddr2DataModel.setTextboxValue(setV6GlobalAddress2.iterator().next());
        }
        // IPv6 ゲートウェイ
        if(vportMode){
        	//VPORTを含む場合、全コンポーネントを非活性にする
        	this.ipv6GatewayDataModel.getCheckBoxDataModel().setEnable(false);
        	this.ipv6GatewayDataModel.getTextBoxDataModel().setEnable(false);
        }else if(setV6GateWayAddress.size()==1){
        	this.ipv6GatewayDataModel.setTextboxValue(setV6GateWayAddress.iterator().next());
        }
        // ポート属性
        selectPortAttributeComboBox();
        // ポートセキュリティ
        if(setPortSecuritySwitch.size() ==1){
        	if(setPortSecuritySwitch.iterator().next()){
        		// The security row is not disabled for VPORT selections; a button is preselected
        		// only when all ports share one setting.
        		this.portSecurityDataModel.setSelectRadioEnable();
        	}else{
        		this.portSecurityDataModel.setSelectRadioDisable();
        	}
        }
        // For a uniform user speed, the display code is derived from the first target port's user
        // and DKC speeds, and the blank item is removed; otherwise the blank item is selected.
        // Ports that share a user speed but differ in DKC speed therefore show the first port's
        // result.
        SJctrComboBoxDataModel portSpeedComboBox = (SJctrComboBoxDataModel) portSpeedDataModel.getDataModel("COM_SPEED");
        String strSpeedName = null;
        // ポート速度
        if (setPortSpeed.size() == 1) {
            // 値が一つに定まる場合は選択値
            SJmoPortDetail portDtl = this.targetPortDetailList.get(0);
            strSpeedName = Byte.toString(SJctrEditPortsKindAC.getChannelSpeedToRmi(portDtl.getByUserChannelSpeed(), portDtl.getByDKCChannelSpeed()));
            portSpeedComboBox.removeItem("");
        } else {
            // 複数選択時は未選択にする
            strSpeedName = "";
        }
        portSpeedComboBox.setSelection(strSpeedName);
        // TCPポート番号
        if(vportMode){
        	//VPORTを含む場合、全コンポーネントを非活性にする
        	this.tcpPortNumberDataModel.getCheckBoxDataModel().setEnable(false);
        	this.tcpPortNumberDataModel.getTextBoxDataModel().setEnable(false);
        } else if(setTcpPortNumber.size() ==1){
        	this.tcpPortNumberDataModel.setTextboxValue(Integer.toString(setTcpPortNumber.iterator().next()));
        }
        // The TCP port bounds 1 to 65535 are stored on the text box's manage data in every case,
        // including VPORT selections where the box is disabled.
        SJctrTextBoxDataModel tcpPortNumTextBox = tcpPortNumberDataModel.getTextBoxDataModel();
        SJctrDataObject tcpPortNumDataObject = tcpPortNumTextBox.getManageData();
        tcpPortNumDataObject.setData(KEY_MIN, KEY_MIN_ONE);
        tcpPortNumDataObject.setData(KEY_MAX, KEY_TCP_MAX);
        // Selective ACK
        if(vportMode){
        	//VPORTを含む場合、全コンポーネントを非活性にする
        	this.selectiveAckDataModel.getRadioButtonGroupDataModel().setEnable("COM_ENABLE", false);
        	this.selectiveAckDataModel.getRadioButtonGroupDataModel().setEnable("COM_DISABLE", false);
        	this.selectiveAckDataModel.getCheckBoxDataModel().setEnable(false);
        } else if (setSelectiveAck.size() == 1){
        	if(setSelectiveAck.iterator().next()){
        		this.selectiveAckDataModel.setSelectRadioEnable();
        	}else{
        		this.selectiveAckDataModel.setSelectRadioDisable();
        	}
        }
        // Delayed ACK
        if(vportMode){
        	//VPORTを含む場合、全コンポーネントを非活性にする
        	this.delayedAckDataModel.getRadioButtonGroupDataModel().setEnable("COM_ENABLE", false);
        	this.delayedAckDataModel.getRadioButtonGroupDataModel().setEnable("COM_DISABLE", false);
        	this.delayedAckDataModel.getCheckBoxDataModel().setEnable(false);
        } else if (setDelayedAck.size() == 1){
        	if(setDelayedAck.iterator().next()){
        		this.delayedAckDataModel.setSelectRadioEnable();
        	}else{
        		this.delayedAckDataModel.setSelectRadioDisable();
        	}
        }
        
        SJctrComboBoxDataModel maxWinSizeComboBox = this.maxWindowSizeDataModel.getComboBoxDataModel();
        String strMaxWinSize = null;
        // 最大ウィンドウサイズ
        if (vportMode) {
            // VPORTを含む場合は選択できない
        	maxWinSizeComboBox.setEnable(false);
        	this.maxWindowSizeDataModel.getCheckBoxDataModel().setEnable(false);
            strMaxWinSize = "";
        } else if (setMaxWinSize.size() == 1) {
            // 単一選択時は選択値
        	strMaxWinSize = Integer.toString(setMaxWinSize.iterator().next());
            // When all ports share one window size, the blank item is removed so only real sizes
            // remain. Sizes 512 and 512 select "512"; 512 and 1024 fall to the branch below and
            // select the blank item.
            maxWinSizeComboBox.removeItem(""); //空設定項目を削除
        } else {
            // 複数選択時は未選択にする
            strMaxWinSize = "";
        }
        maxWinSizeComboBox.setSelection(strMaxWinSize);
        
        
        SJctrComboBoxDataModel ethernetMtuSizeComboBox = this.ethernetMtuSizeDataModel.getComboBoxDataModel();
        String strEthernetMtuSize = null;
        // Ethernet MTUサイズ
        if (vportMode) {
            // VPORTを含む場合は選択できない
        	ethernetMtuSizeComboBox.setEnable(false);
        	this.ethernetMtuSizeDataModel.getCheckBoxDataModel().setEnable(false);
        	strEthernetMtuSize = "";
        } else if (setEthernetMtuSize.size() == 1) {
            // 単一選択時は選択値
        	strEthernetMtuSize = Integer.toString(setEthernetMtuSize.iterator().next());
            // Same rule for MTU: 9000 and 9000 select "9000" with the blank removed, while mixed
            // sizes select the blank item.
            ethernetMtuSizeComboBox.removeItem(""); //空設定項目を削除
        } else {
            // 複数選択時は未選択にする
            strEthernetMtuSize = "";
        }
        ethernetMtuSizeComboBox.setSelection(strEthernetMtuSize);
        // キープアライブタイマ
        if(vportMode){
        	//VPORTを含む場合、全コンポーネントを非活性にする
        	this.keepAliveTimerDataModel.getCheckBoxDataModel().setEnable(false);
        	this.keepAliveTimerDataModel.getTextBoxDataModel().setEnable(false);
        } else if (setKeepAliveTimer.size() == 1){
        	this.keepAliveTimerDataModel.setTextboxValue(Integer.toString(setKeepAliveTimer.iterator().next()));
        }
        
        SJctrTextBoxDataModel keepAliveTextBox = keepAliveTimerDataModel.getTextBoxDataModel();
        SJctrDataObject keepAliveDataObject = keepAliveTextBox.getManageData();
        // Keep-alive bounds 30 to 64800 are attached whether or not a VPORT disabled the row.
        keepAliveDataObject.setData(KEY_MIN, KEY_KAT_MIN);
        keepAliveDataObject.setData(KEY_MAX, KEY_KAT_MAX);
        // VLAN TAGGING MODE
        if(vportMode){
        	//VPORTを含む場合、全コンポーネントを非活性にする
        	this.vlanDataModel.getRadioButtonGroupDataModel().setEnable("COM_ENABLE", false);
        	this.vlanDataModel.getRadioButtonGroupDataModel().setEnable("COM_DISABLE", false);
        	this.vlanDataModel.getCheckBoxDataModel().setEnable(false);
        	this.vlanDataModel.getTextBoxDataModel().setEnable(false);
        	
        }else{
        	// VLANのMode設定
        	if(setVlanTagging.size()==1){
        		if(setVlanTagging.iterator().next()){
    				this.vlanDataModel.setSelectRadioEnable();
    			}else{
    				this.vlanDataModel.setSelectRadioDisable();
    			}
        	}
        	// VLAN IDの設定
			if(!vlanDataModel.isSelectedDisable() ){
				// The VLAN ID is filled only while Disable is not selected: a uniform ID is shown,
				// otherwise the text is cleared. For two tagged ports with IDs 10 and 20 the box
				// ends up empty.
				if(setVlanId.size()==1){
					this.vlanDataModel.setTextboxValue(Integer.toString(setVlanId.iterator().next())  );
				}else{
					this.vlanDataModel.setTextboxValue("");
				}
			}
        }
        // VLAN ID
        SJctrTextBoxDataModel vlanIdTextBox = vlanDataModel.getTextBoxDataModel();
        SJctrDataObject vlanIdDataObject = vlanIdTextBox.getManageData();
        // VLAN ID bounds 1 to 4094 are set outside the VPORT branch, so they apply in every case.
        vlanIdDataObject.setData(KEY_MIN, KEY_MIN_ONE);
        vlanIdDataObject.setData(KEY_MAX, KEY_VLAN_MAX);

        // iSNS SERVER MODE
        if(vportMode){
        	//VPORTを含む場合、全コンポーネントを非活性にする
        	this.isnsServerDataModel.getRadioButtonGroupDataModel().setEnable("COM_ENABLE", false);
        	this.isnsServerDataModel.getRadioButtonGroupDataModel().setEnable("COM_DISABLE", false);
        	this.isnsServerDataModel.getCheckBoxDataModel().setEnable(false);
        }else if (setIsnsServerMode.size() == 1){
        	if(setIsnsServerMode.iterator().next()){
        		// defaultIsnsMode becomes true only when no VPORT is present and every target port
        		// has iSNS enabled. createConfirmData then accepts iSNS address and port changes
        		// without the mode row being checked. Unlike defaultIPv6Mode, this flag can be
        		// true for several ports.
        		this.isnsServerDataModel.setSelectRadioEnable();
        		//iSNSのdefaultモードをフラグで管理する
        		defaultIsnsMode = true;
        	}else{
        		this.isnsServerDataModel.setSelectRadioDisable();
        	}
        }
        
        // iSNS IP ADDRESS
        if(vportMode){
        	//VPORTを含む場合、全コンポーネントを非活性にする
        	this.isnsIpAddrDataModel.getRadioButtonGroupDataModel().setEnable(false);
        	// VPORT disables the iSNS address row and the iSNS port text box, but the preset
        	// values below are still written.
        	this.isnsIpAddrDataModel.getCheckBoxDataModel().setEnable(false);
        	this.isnsIpAddrDataModel.getTextBoxDataModel().setEnable(false);
        	// iSNS PORT NUMBER
            this.isnsTcpNumDataModel.getTextBoxDataModel().setEnable(false);
        }
        // The iSNS address and port number are preset only when all ports share one address type;
        // within that, a uniform address or a uniform port number is written.
        if(setIsnsIpType.size() ==1){
        	if(setIsnsIpType.iterator().next() == 0){
        		this.isnsIpAddrDataModel.setSelectRadioIpv4();
        	}else if(setIsnsIpType.iterator().next() == 1){
        		this.isnsIpAddrDataModel.setSelectRadioIpv6();
        	}
        	if(setIsnsIpAddress.size() == 1){
            	this.isnsIpAddrDataModel.setTextboxValue(setIsnsIpAddress.iterator().next());
        	}
        	// iSNS PORT NUMBER
        	if(setIsnsTcpPortNumber.size() == 1){
        		this.isnsTcpNumDataModel.setTextboxValue(Integer.toString(setIsnsTcpPortNumber.iterator().next()));
        	}
        }
        // iSNS PORT NUMBER
        SJctrTextBoxDataModel isnsTcpPortNumTextBox = isnsTcpNumDataModel.getTextBoxDataModel();
        SJctrDataObject isnsTcpPortNumDataObject = isnsTcpPortNumTextBox.getManageData();
        // iSNS TCP port bounds 1 to 65535, the same range as the TCP port row.
        isnsTcpPortNumDataObject.setData(KEY_MIN, KEY_MIN_ONE);
        isnsTcpPortNumDataObject.setData(KEY_MAX, KEY_TCP_MAX);
        
        // CHAPユーザ名
        if(setChapUserName.size() == 1){
        	// The CHAP user name is preset when uniform. The secret is never collected from the
        	// ports, so its row starts without a port value.
        	this.chapUserNameDataModel.setTextboxValue(setChapUserName.iterator().next());
        }
    }

    /**
     * ポート属性選択処理
     * 
     */
    private void selectPortAttributeComboBox() {
        // Compares every attribute kind with the first target's kind. One difference sets the
        // blank name and clears the combo selection, and the blank item is removed only when all
        // kinds agree. With kinds 9 and 9 the combo selects "9"; with 3 and 9 it selects "".
        SJctrComboBoxDataModel portAttributeComboBox = (SJctrComboBoxDataModel) this.portAttributeDataModel
                .getDataModel("COM_ATTRIBUTE");
        // Element 0 exists because checkConstructData continues only when every selected port was
        // accepted.
        SJmoPortAttributeInfo firstPortAttributeInfo = this.targetPortAttributeInfoList
                .get(0);
        String attributeName = Byte.toString(firstPortAttributeInfo.getByPortKind());
        // 全てのtargetPortAttributeInfoListのKindが同じかを確認する
        for (SJmoPortAttributeInfo portAttributeInfo : this.targetPortAttributeInfoList) {
            if (firstPortAttributeInfo.getByPortKind() != portAttributeInfo
                    .getByPortKind()) {
                attributeName = "";
                portAttributeComboBox.clearSelection();
            }
        }
        // 値が一つに定まる場合は空設定項目を削除する
        if (attributeName != "") {
            portAttributeComboBox.removeItem(""); //空設定項目を削除
        }
        portAttributeComboBox.setSelection(attributeName);
    }
    
    /**
     * 離脱データ離脱データチェックをし、databeanをセットする。
     * 
     * @return boolean true:正常時 false:異常時
     */
    @Override
    public boolean checkEndData(){
        // Checks authority first, then the CHAP text formats, then the per-port LUN and speed
        // rules. Only when all of these pass does it build and cache the confirmation data. Every
        // failure throws, so the method returns true whenever it returns.
        SJctrCheckBoxDataModel portAttributeCheckBox = (SJctrCheckBoxDataModel) this.portAttributeDataModel
        .getDataModel("COM_CHECKBOX");
        SJctrComboBoxDataModel portAttributeComboBox = (SJctrComboBoxDataModel) this.portAttributeDataModel
                .getDataModel("COM_ATTRIBUTE");
        SJctrCheckBoxDataModel portSpeedCheckBox = (SJctrCheckBoxDataModel) this.portSpeedDataModel
        .getDataModel("COM_CHECKBOX");
        SJctrComboBoxDataModel portSpeedComboBox = (SJctrComboBoxDataModel) this.portSpeedDataModel
                .getDataModel("COM_SPEED");

        // 権限チェックを実施する
        SJctrAuthorizeContainer authorizeContainer = getOwner()
                .getAuthorizeContainer();
        SJcRoleResourceContainer rolecontainer = authorizeContainer
                .getRoleResourceContainer();
        SJctrLicenseContainer ppcontainer = authorizeContainer
                .getLisenceContainer();
        // retpp starts true and turns false on any failed role or license check; each later group
        // of checks runs only while it is still true.
        boolean retpp = true;

        if (portAttributeCheckBox.isSelect()) {
            // 権限がない場合エラーにする
            if (!rolecontainer
                    .checkAuthority(78)) {
                retpp = false;
            }
        }

        // A checked security row needs its own authority, and turning security on also needs the
        // LUNM license.
        if (retpp && portSecurityDataModel.getCheckBoxDataModel().isSelect()) {
            if (!rolecontainer
                    .checkAuthority(79)) {
                retpp = false;
            }
            if (portSecurityDataModel.isSelectedEnable()) {
                if (!ppcontainer.checkPP(SJctrLicenseContainer.PPID_LUNM)) {
                    //ＰＰチェックエラー
                    retpp = false;
                }
            }
        }
        
        // The speed row and every IPv4 and IPv6 row share one authority. The TCP, ACK, window,
        // MTU, keep-alive, VLAN and iSNS rows are not covered by any check in this method.
        if (retpp) {
            if (portSpeedCheckBox.isSelect() || ipv4AddrDataModel.isSelectCheckBox() || 
            		ipv4SubnetDataModel.isSelectCheckBox() || ipv4GatewayDataModel.isSelectCheckBox() ||
            		ipv6ModeDataModel.isSelectCheckBox() || ipv6LocalAddrDataModel.isSelectCheckBox() ||
            		ipv6GlobalAddrDataModel.isSelectCheckBox() || ipv6GatewayDataModel.isSelectCheckBox() || 
            		ipv6GlobalAddr1DataModel.isSelectCheckBox() || ipv6GlobalAddr2DataModel.isSelectCheckBox()) {
                // 権限がない場合エラーにする
                if (!rolecontainer
                        .checkAuthority(80)) {
                    retpp = false;
                }
            }
        }
        if (retpp) {
            // The CHAP user name and secret rows share a separate authority.
            if (chapUserNameDataModel.isSelectCheckBox() || secretDataModel.isSelectCheckBox()) {
                // 権限がない場合エラーにする
                if (!rolecontainer
                        .checkAuthority(81)) {
                    retpp = false;
                }
            }
        }
        // A single error covers all authority failures.
        if(retpp == false){
            // エラー
            SJctrError err = new SJctrError(10, 22,
                    SJctrEditIscsiPortsDC.EDITISCSIPORTS_ERR_NOT_AUTHORIZED);
            SJcException exp = err.createException();
            throw exp;
        }

        if(chapUserNameDataModel.isSelectCheckBox()){
        	String chkUserName=chapUserNameDataModel.getTextboxValue();
        	// matches() requires the whole user name to be 1 to 223 characters from the allowed
        	// set, so an empty name or one containing any other character is rejected.
        	Matcher matcherUserName = patternChapUserName.matcher(chkUserName);
        	if(!matcherUserName.matches()){
        		SJctrError err = new SJctrError(10, 22,
                        EDITISCSIPORTS_ERR_INVALID_CHAPUSERNAME);
                    SJcException exp = err.createException();
                    throw exp;
        	}
        }
        
        if(secretDataModel.isSelectCheckBox()){
        	String chkSecret=secretDataModel.getTextboxValue();
        	// The secret must be 12 to 32 allowed characters; a 10-character value, for example,
        	// is rejected before the re-entry comparison.
        	Matcher matcherSecret = patternSecret.matcher(chkSecret);
        	if(!matcherSecret.matches()){
        		SJctrError err = new SJctrError(10, 22,
                        EDITISCSIPORTS_ERR_INVALID_SECRET);
                    SJcException exp = err.createException();
                    throw exp;
        	}
        	// A secret is compared with its re-entered copy only after it has passed the format
        	// check.
        	if(!secretDataModel.equalsReEnterSecret()){
        		SJctrError err = new SJctrError(10, 22,
                        EDITISCSIPORTS_ERR_RE_ENTER_SECRET);
                    SJcException exp = err.createException();
                    throw exp;
        	}
        }

        // 選択されたすべてのポートに対して、属性ポートにはLUN設定を持ってはいけない
        //   ↑キャッシュから取得
        List modelPortLunInfoList = (List) this.getCache(SJmoGetPortLunInfo.class);
        // The LUN info cache is sorted in place so that the binary search below, keyed by an
        // SJmoPortDetail, is valid; its elements must compare against port details.
        Collections.sort(modelPortLunInfoList);
        List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(
                this.targetPortDetailList.size());
        int portLunInfoIndex;
       
        boolean result = true;
        // Each target port is checked for the attribute and speed rows. A blank selection or a
        // port missing from a cache throws at once, while LUN and unsupported-speed findings are
        // collected so the dialog can list every affected port.
        for (SJmoPortDetail targetPortDetail : this.targetPortDetailList) {
            if (portAttributeCheckBox.isSelect()) {
                // ポートの属性を選択している場合のチェック
                // 　１．選択している場合、選択している項目を取得できているかをチェックする。
                String sSelectAttr = portAttributeComboBox.getSelection();
                if (sSelectAttr == null || sSelectAttr.length() == 0) {
                    // selectPortAttribute is null, or selectPortAttribute is
                    // zero length
                    SJctrError err = new SJctrError(
                            10,
                            22,
                            SJctrEditIscsiPortsDC.EDITISCSIPORTS_ERR_INVALID_DATA_LV4);
                    SJcException exp = err.createException();
                    throw exp;
                }
                // 　２．対象のポートにLUNが存在するかを確認する。
                //     ポートに対して、LUを持っている場合は設定できない。
                portLunInfoIndex = Collections.binarySearch(
                        modelPortLunInfoList, targetPortDetail);
                // A port missing from the LUN cache cannot be checked and is treated as invalid
                // data.
                if (portLunInfoIndex < 0) {
                    // キャッシュがないはずのポートが選択された
                    SJctrError err = new SJctrError(
                            10,
                            22,
                            SJctrEditIscsiPortsDC.EDITISCSIPORTS_ERR_INVALID_DATA_LV4);
                    SJcException exp = err.createException();
                    throw exp;
                }
                SJmoPortLunInfo modelPortLunInfo = (SJmoPortLunInfo) modelPortLunInfoList
                        .get(portLunInfoIndex);
                // A port that still has any LUN cannot change its attribute.
                if (modelPortLunInfo.getAlPortLun().size() > 0) {
                    // LUが存在するので変更できないエラーをセットする
                    result = false;
                    SJctrError err = new SJctrError(
                            10,
                            22,
                            SJctrEditIscsiPortsDC.EDITISCSIPORTS_ERR_LUN_EXISTS);
                    // The error dialog key carries only the port number.
                    SJmoPortIndex errKey = new SJmoPortIndex();
                    errKey.setSPort(targetPortDetail.getSPort());
                    SJctrErrorColumnData errColumn = new SJctrErrorColumnData(
                            errKey, err);
                    errList.add(errColumn);
                }
            }

            if (portSpeedCheckBox.isSelect()) {
                // ChannelSpeedを変更しようとしている場合のチェック
                // 　１．CHANNELPORTを特定するchadetailを取得。
                SJmoChaDetail chaDetail = this.portchaDataMap.get(targetPortDetail
                        .getSPort());
                // A port that found no CHA match in createPortChaData has no entry in this map.
                if (chaDetail == null) {
                    // キャッシュがないはずのポートが選択された
                    SJctrError err = new SJctrError(
                            10,
                            22,
                            SJctrEditIscsiPortsDC.EDITISCSIPORTS_ERR_INVALID_DATA_LV4);
                    SJcException exp = err.createException();
                    throw exp;
                }
                // 　２．入力されたChannelSpeedがサポートしている速度か
                //     を特定する。サポートしていない場合はエラーとする
                String sSelectSpeed = portSpeedComboBox.getSelection();
                // A checked speed row left blank is invalid data and throws before any further
                // port is examined.
                if (sSelectSpeed == null || sSelectSpeed.length() == 0) {
                    SJctrError err = new SJctrError(10, 22,
                            SJctrEditIscsiPortsDC.EDITISCSIPORTS_ERR_INVALID_DATA_LV4);
                    throw err.createException();
                }
                // The selection is a speed code string such as "3"; Byte.valueOf parses it before
                // it is converted to a user speed value.
                byte bySelectSpeed = Byte.valueOf(sSelectSpeed);
                byte byUserChannelSpeed = SJctrEditPortsKindAC
                        .getUserChannelSpeedFromRmi(bySelectSpeed);
                // User speed 3 skips the support test. Any other value is converted back to an RMI
                // code with 0 as the DKC speed and checked against the CHA package type and SFP
                // transfer rate.
                if (byUserChannelSpeed != 3) {
                    byte byRmiChannelSpeed = SJctrEditPortsKindAC
                            .getChannelSpeedToRmi(byUserChannelSpeed,
                                    (byte) 0);
                    if (!SJctrEditPortsKindAC.isSupportChannelSpeed(chaDetail
                            .getByCHAPackageType(), targetPortDetail
                            .getSFPDataTransferRate(), byRmiChannelSpeed)) {
                        // サポートしていない速度なので、エラーとして登録
                        result = false;
                        SJctrError err = new SJctrError(
                                10,
                                22,
                                SJctrEditIscsiPortsDC.EDITISCSIPORTS_ERR_NOT_SUPPORTED_SPEED);
                        SJmoPortIndex errKey = new SJmoPortIndex();
                        errKey.setSPort(targetPortDetail.getSPort());
                        SJctrErrorColumnData errColumn = new SJctrErrorColumnData(
                                errKey, err);
                        errList.add(errColumn);

                    }
                }
            }
            
        }
        // Collected LUN or speed errors produce an error dialog. Unlike checkConstructData, the
        // error raised here is the first one collected.
        if (!result) {
            // エラーを返す
            SJctrRelatedDispDataObject rel = createDialog(
                    SJctrErrorDataController.class, null);
            SJctrErrorDataController errDc = (SJctrErrorDataController) getOwner()
                    .getDataController(rel);
            errDc.setParameter(this.parentTbl, errList);
            SJctrError errInfo = errList.get(0).getError();
            SJcException exp = errInfo.createException();
            exp.setErrDisp(rel);
            throw exp;
        }

        // Reached only when every check has passed. The returned object is not used here, since
        // createConfirmData also puts it in the cache.
        createConfirmData();
        return true;
    }

    /**
     * Allowed characters are digits, ASCII letters, period, hyphen, plus, at sign, underscore,
     * equals, colon, slash, square brackets, tilde and whitespace, 1 to 223 of them.
     */
    private static final Pattern patternChapUserName = Pattern
    .compile("[0-9a-zA-Z\\.\\-\\+@_=:/\\[\\]~\\s]{1,223}"); 
    
    /**
     * Same character set as the user name, limited to 12 to 32 characters.
     */
    private static final Pattern patternSecret = Pattern
    .compile("[0-9a-zA-Z\\.\\-\\+@_=:/\\[\\]~\\s]{12,32}"); 
    
    /**
     * 確認画面表示データ作成
     * 
     */
    @SuppressWarnings("cast")
    SJctrEditIscsiPortsData createConfirmData() {
        // Each target port detail and attribute record is cloned, and only checked rows are
        // written into the clone. A radio row with neither button selected, a blank combo or
        // unparsable numeric text throws the LV7 error. The result holds the changed lists, the
        // state of each row's checkbox and the original detail list, and is put in the cache.
        SJctrCheckBoxDataModel portAttributeCheckBox = (SJctrCheckBoxDataModel) this.portAttributeDataModel
                .getDataModel("COM_CHECKBOX");
        SJctrComboBoxDataModel portAttributeComboBox = (SJctrComboBoxDataModel) this.portAttributeDataModel
                .getDataModel("COM_ATTRIBUTE");
        SJctrCheckBoxDataModel portSpeedCheckBox = (SJctrCheckBoxDataModel) this.portSpeedDataModel
                .getDataModel("COM_CHECKBOX");
        SJctrComboBoxDataModel portSpeedComboBox = (SJctrComboBoxDataModel) this.portSpeedDataModel
                .getDataModel("COM_SPEED");
        
        ArrayList<SJmoPortDetail> confirmPortDetailList=new ArrayList<SJmoPortDetail>(this.targetPortDetailList.size());
        ArrayList<SJmoPortAttributeInfo> confirmPortAttributeInfoList=new ArrayList<SJmoPortAttributeInfo>(this.targetPortAttributeInfoList.size());
        
        SJmoPortDetail createPortDetail=null;
        SJmoPortAttributeInfo createPortAttr=null;
        
        for (SJmoPortDetail targetPortDetail : this.targetPortDetailList) {
            try {
				// Changes go into a clone, while the objects in targetPortDetailList are passed on
				// later as the before list.
				createPortDetail=(SJmoPortDetail)targetPortDetail.clone();
			} catch (CloneNotSupportedException e) {
				// A port whose clone fails is logged and left out of the confirmation list.
				getLogUty().putlog("editPortsDC","PortDetail clone fail",e,40000);
				//clone失敗した場合は登録しない
				continue;
			}
           
            //IPv4関連登録作成
            if(ipv4AddrDataModel.isSelectCheckBox()){
            	// Each IPv4 row is applied on its own, independent of the other IPv4 rows and of
            	// IPv6.
            	int[] iIpv4IPAddr = SJctrPortUtility.splitIPv4String(ipv4AddrDataModel.getTextboxValue());
            	createPortDetail.setIV4IPAddress(iIpv4IPAddr);
            }
            if(ipv4SubnetDataModel.isSelectCheckBox()){
            	int[] iIpv4SubnetMask = SJctrPortUtility.splitIPv4String(ipv4SubnetDataModel.getTextboxValue());
            	createPortDetail.setIV4NetMaskAddress(iIpv4SubnetMask);
            }
            if(ipv4GatewayDataModel.isSelectCheckBox()){
            	int[] iIpv4Gateway = SJctrPortUtility.splitIPv4String(ipv4GatewayDataModel.getTextboxValue());
            	createPortDetail.setIV4GateWayAddress(iIpv4Gateway);
            }
            //IPv6 Mode
            
            if(ipv6ModeDataModel.isSelectCheckBox()){
            	// With the IPv6 mode row checked, Enable sets the mode and applies the checked
            	// link-local, global and gateway rows; Disable only turns IPv6 off and ignores
            	// those rows.
            	boolean bV6Mode = ipv6ModeDataModel.isSelectedEnable();
    			if(bV6Mode){
    				createPortDetail.setBV6Mode(bV6Mode);
    				if(ipv6LocalAddrDataModel.isSelectCheckBox()){
    					//IPv6モードEnableの場合のみ、各パラメータを設定する
    					//IPv6 リンクローカルアドレス変更モード
        				boolean inputAutoFlg=ipv6LocalAddrDataModel.isSelectedAuto();
        				createPortDetail.setBV6LinkAddressMode(inputAutoFlg);
        				//AUTOでない場合、IPv6リンクローカルアドレス登録
        				if(!inputAutoFlg){
        					// The typed suffix follows the fixed prefix: entering "0:0:0:1" gives
        					// "FE80:0000:0000:0000:0:0:0:1" before parsing.
        					String ipv6LocalAddr = IPV6_LOCAL_HEARD + ipv6LocalAddrDataModel.getTextboxValue();
		        				int[] iIpv6IPAddr = splitIPv6String(ipv6LocalAddr);
		        			createPortDetail.setIV6LinkAddressManual(iIpv6IPAddr);
        				}
        			}
        			// A checked address 1 row sets the auto/manual mode and, for manual, the
        			// primary address. If only the mode radio row is checked, just the mode is
        			// set.
        			if (ipv6GlobalAddr1DataModel.isSelectCheckBox()) {
        				//IPv6 グローバルアドレス変更モード
        				boolean inputAutoFlg=ipv6GlobalAddrDataModel.isSelectedFirst();
        				createPortDetail.setBV6GlobalAddressMode(inputAutoFlg);
        				//AUTOでない場合、IPv6グローバルアドレス1登録
        				if(!inputAutoFlg){
        					int[] iIpv6IPAddr=splitIPv6String(ipv6GlobalAddr1DataModel.getTextboxValue());
        					createPortDetail.setIV6GlobalAddressManuals(iIpv6IPAddr);
        				}
    				}else if (ipv6GlobalAddrDataModel.isSelectCheckBox()){
    					//IPv6 グローバルアドレス変更モードのみが変更された場合
    					boolean inputAutoFlg=ipv6GlobalAddrDataModel.isSelectedFirst();
        				createPortDetail.setBV6GlobalAddressMode(inputAutoFlg);
    				}
    				// The address 2 row sets the same mode again. For manual, "::" or an empty box
    				// stores eight zero groups, and any other text is parsed as an address.
    				if (ipv6GlobalAddr2DataModel.isSelectCheckBox()) {
    					//IPv6 グローバルアドレス変更モード
    					boolean inputAutoFlg=ipv6GlobalAddrDataModel.isSelectedFirst();
    					createPortDetail.setBV6GlobalAddressMode(inputAutoFlg);
    					//AUTOでない場合、IPv6グローバルアドレス2登録
    					if(!inputAutoFlg){
    						int[] iIpv6IPAddr = { 0, 0, 0, 0, 0, 0, 0, 0 };
    						if(!ipv6GlobalAddr2DataModel.getTextboxValue().equals("::")&&
    								!ipv6GlobalAddr2DataModel.getTextboxValue().equals("")){
    							iIpv6IPAddr=splitIPv6String(ipv6GlobalAddr2DataModel.getTextboxValue());
    						}
    						createPortDetail.setIV6GlobalAddress2Manuals(iIpv6IPAddr);
    					}
    				}
    				// IPv6 デフォルトゲートウェイ
        			if (this.ipv6GatewayDataModel.isSelectCheckBox()){
        				// Gateway text goes through splitIPv6String, so a malformed address throws
        				// its address-check error.
        				int[] iIpv6Gateway = splitIPv6String(ipv6GatewayDataModel.getTextboxValue());
    					createPortDetail.setIV6GateWayAddress(iIpv6Gateway);
    				}
    			}else{
    				//IPv6モードがenableでなくdisableの場合はそのまま設定
    				//DisableなのでIPv6動作モードのみ変更
					if(!ipv6ModeDataModel.isSelectedDisable()){
						// Reached when Enable is not selected; if Disable is not selected either,
						// the row counts as invalid data.
						getLogUty().putlog("createConfirmData","IPv6 is no check and Disable",30000);
						SJctrError err = new SJctrError(10,
			            22,
			            SJctrEditIscsiPortsDC.EDITISCSIPORTS_ERR_INVALID_DATA_LV7);
			            SJcException exp = err.createException();
			            throw exp;
					}
					// Disable only changes the mode flag; checked IPv6 address rows are ignored in
					// this branch.
					createPortDetail.setBV6Mode(bV6Mode);
    		    	}
            	}else{
                	//非選択であってもdefaultmodeで選択とみなされる項目有のため、確認しなければならない
                	//defaultModeではIPv6動作モードを変更することは出来ない
                	if(defaultIPv6Mode){
                		// IPv6 リンクローカルアドレス変更モード
                		if (ipv6LocalAddrDataModel.isSelectCheckBox()) {
                			// defaultIPv6Mode is true only for a single port whose IPv6 was on, so
                			// its address rows are applied as in the Enable branch without
                			// touching the mode.
                			boolean inputAutoFlg=ipv6LocalAddrDataModel.isSelectedAuto();
                			createPortDetail.setBV6LinkAddressMode(inputAutoFlg);
                			//AUTOでない場合、IPv6リンクローカルアドレス登録
        					if(!inputAutoFlg){
        						String strIpv6IPAddr = IPV6_LOCAL_HEARD + ipv6LocalAddrDataModel.getTextboxValue();
        	    				int[] iIpv6IPAddr = splitIPv6String(strIpv6IPAddr);
        	    				createPortDetail.setIV6LinkAddressManual(iIpv6IPAddr);
        					}
                		}
                		//IPv6 グローバルアドレス
                		if ( ipv6GlobalAddr1DataModel.isSelectCheckBox() ) {
                			// IPv6 グローバルアドレス変更モード
                			boolean inputAutoFlg=ipv6GlobalAddrDataModel.isSelectedFirst();
                			createPortDetail.setBV6GlobalAddressMode(inputAutoFlg);
                			//AUTOでない場合、IPv6グローバルアドレス1登録
        					if(!inputAutoFlg){
        						int[] iIpv6IPAddr=splitIPv6String(ipv6GlobalAddr1DataModel.getTextboxValue());
        						createPortDetail.setIV6GlobalAddressManuals(iIpv6IPAddr);
        					}
        				}else if (ipv6GlobalAddrDataModel.isSelectCheckBox() ){
        					//IPv6 グローバルアドレス変更モードのみが変更された場合
        					boolean inputAutoFlg=ipv6GlobalAddrDataModel.isSelectedFirst();
        					createPortDetail.setBV6GlobalAddressMode(inputAutoFlg);
        				}
        				if (ipv6GlobalAddr2DataModel.isSelectCheckBox()) {
        					//IPv6 グローバルアドレス変更モード
        					boolean inputAutoFlg=ipv6GlobalAddrDataModel.isSelectedFirst();
        					createPortDetail.setBV6GlobalAddressMode(inputAutoFlg);
        					//AUTOでない場合、IPv6グローバルアドレス2登録
        					if(!inputAutoFlg){
        						int[] iIpv6IPAddr = { 0, 0, 0, 0, 0, 0, 0, 0 };
            					if(!ipv6GlobalAddr2DataModel.getTextboxValue().equals("::")&&
            							!ipv6GlobalAddr2DataModel.getTextboxValue().equals("")){
            						iIpv6IPAddr=splitIPv6String(ipv6GlobalAddr2DataModel.getTextboxValue());
            					}
            					createPortDetail.setIV6GlobalAddress2Manuals(iIpv6IPAddr);
        					}
        				}
        				// DefaultゲートウェイのCHK有
        				if (this.ipv6GatewayDataModel.isSelectCheckBox()){
        					int[] iIpv6Gateway = splitIPv6String(ipv6GatewayDataModel.getTextboxValue());
        					createPortDetail.setIV6GateWayAddress(iIpv6Gateway);
        				}
                  	}else{
                  		// A single port with defaultIPv6Mode false cannot take IPv6 address
                  		// changes unless the mode row is checked, and any such checked row raises
                  		// the IPv6-disabled message. For several ports these rows are skipped
                  		// without an error.
                  		if (this.targetPortDetailList.size() == 1) {
                  			//IPv6関連のパラメタに対して変更があった場合、IPv6 Mode変更をするように指示をする。
                  			boolean checkBoxFlg=false;
                  			checkBoxFlg |= ipv6LocalAddrDataModel.isSelectCheckBox();
                  			checkBoxFlg |= ipv6GlobalAddrDataModel.isSelectCheckBox();
                  			checkBoxFlg |= ipv6GlobalAddr1DataModel.isSelectCheckBox();
                  			checkBoxFlg |= ipv6GlobalAddr2DataModel.isSelectCheckBox();
                  			checkBoxFlg |= ipv6GatewayDataModel.isSelectCheckBox();
                  			if(checkBoxFlg){
    		            	  		getLogUty().putlog("createConfirmData","IPv6 is no check and Disable",30000);
    		            	  		SJctrError err = new SJctrError(10,
    		            	  				22,
    		            	  				SJctrEditIscsiPortsDC.EDITISCSIPORTS_MSG_IPV6_DISABLE);
		            	  		SJcException exp = err.createException();
		            	  		throw exp;
                  			}
                  		}
                  	}
                }
            	//ポートセキュリティ
            	if(this.portSecurityDataModel.isSelectCheckBox()){
            		// Security needs one of its two buttons selected; the value written is whether
            		// Enable is selected.
            		if(!(this.portSecurityDataModel.isSelectedEnable()||this.portSecurityDataModel.isSelectedDisable())){
            			getLogUty().putlog("createConfirmData","Selective ACK isn't Selected",30000);
            			SJctrError err = new SJctrError(10,
			            22,
			            SJctrEditIscsiPortsDC.EDITISCSIPORTS_ERR_INVALID_DATA_LV7);
			            SJcException exp = err.createException();
			            throw exp;
            		}
            		createPortDetail.setBPortSecuritySwitch(this.portSecurityDataModel.isSelectedEnable());
            	}
            	//ポート速度
            	if(portSpeedCheckBox.isSelect()){
            		String selectSpeed=portSpeedComboBox.getSelection();
            		if(selectSpeed==""){
            			getLogUty().putlog("createConfirmData","Selective ACK isn't Selected",30000);
            			SJctrError err = new SJctrError(10,
			            22,
			            SJctrEditIscsiPortsDC.EDITISCSIPORTS_ERR_INVALID_DATA_LV7);
			            SJcException exp = err.createException();
			            throw exp;
            		}
            		// The chosen code is parsed with Byte.valueOf, converted to a user speed and
            		// paired with a DKC speed of 0, the same conversion checkEndData tested for
            		// support.
            		byte speed=Byte.valueOf(selectSpeed);
            		createPortDetail.setByUserChannelSpeed(SJctrEditPortsKindAC
                            .getUserChannelSpeedFromRmi(speed));
            		createPortDetail.setByDKCChannelSpeed((byte) 0);
            	}
            	// TCPポート番号
            	if(this.tcpPortNumberDataModel.isSelectCheckBox()){
            		try{
            			// Integer.valueOf failing on empty or non-numeric text becomes the LV7
            			// error; the 1 to 65535 bounds are not rechecked here.
            			createPortDetail.setITcpPortNumber(Integer.valueOf(this.tcpPortNumberDataModel.getTextboxValue()));
            		}catch(Exception e){
	            		getLogUty().putlog("createConfirmData","TCP Port Number has no data",30000);
	            		SJctrError err = new SJctrError(10,
				            22,
				            SJctrEditIscsiPortsDC.EDITISCSIPORTS_ERR_INVALID_DATA_LV7);
				            SJcException exp = err.createException();
				            throw exp;
            		}
            	}
            	// Selective ACK
            	if(selectiveAckDataModel.isSelectCheckBox()){
            		// Enable writes true, Disable writes false, and neither selected is an error;
            		// Delayed ACK below follows the same rule.
            		boolean selectiveACKFlg = selectiveAckDataModel.isSelectedEnable();
            		if(!selectiveACKFlg && !selectiveAckDataModel.isSelectedDisable()){
            			getLogUty().putlog("createConfirmData","Selective ACK isn't Selected",30000);
            			SJctrError err = new SJctrError(10,
			            22,
			            SJctrEditIscsiPortsDC.EDITISCSIPORTS_ERR_INVALID_DATA_LV7);
			            SJcException exp = err.createException();
			            throw exp;
            		}
            		createPortDetail.setBAvailableSelectiveACK(selectiveACKFlg);
            	}
            	// Delayed ACK
            	if(delayedAckDataModel.isSelectCheckBox()){
            		boolean delayedACKFlg = delayedAckDataModel.isSelectedEnable();
            		if(!delayedACKFlg && !delayedAckDataModel.isSelectedDisable()){
            			getLogUty().putlog("createConfirmData","Delayed ACK isn't Selected",30000);
            			SJctrError err = new SJctrError(10,
			            22,
			            SJctrEditIscsiPortsDC.EDITISCSIPORTS_ERR_INVALID_DATA_LV7);
			            SJcException exp = err.createException();
			            throw exp;
            		}
            		createPortDetail.setBAvailableDelayedACK(delayedACKFlg);
            	}
            	// Maximum Window Size
            	if(this.maxWindowSizeDataModel.isSelectCheckBox()){
            		String selection = this.maxWindowSizeDataModel.getSelectionComboBox();
            		try{
            			// A blank or unparsable combo selection fails Integer.valueOf, so a
            			// checked row left on the blank item throws the LV7 error.
            			createPortDetail.setITcpWindowSize(Integer.valueOf(selection));
            		}catch(Exception e){
            			getLogUty().putlog("createConfirmData","Maximum Window Size isn't Selected",30000);
    	            	SJctrError err = new SJctrError(10,
    		            22,
    		            SJctrEditIscsiPortsDC.EDITISCSIPORTS_ERR_INVALID_DATA_LV7);
    		            SJcException exp = err.createException();
    		            throw exp;
            		}
            	}
            	// Ethernet MTU Size
            	if(this.ethernetMtuSizeDataModel.isSelectCheckBox()){
            		String selection = this.ethernetMtuSizeDataModel.getSelectionComboBox();
            		try{
            			createPortDetail.setIMtuSize(Integer.valueOf(selection));
            		}catch(Exception e){
            			getLogUty().putlog("createConfirmData","Ethernet MTU Size isn't Selected",30000);
    	            	SJctrError err = new SJctrError(10,
    		            22,
    		            SJctrEditIscsiPortsDC.EDITISCSIPORTS_ERR_INVALID_DATA_LV7);
    		            SJcException exp = err.createException();
    		            throw exp;
            		}
            	}
            	// Keep Alive Timer
            	if(this.keepAliveTimerDataModel.isSelectCheckBox()){
            		// Keep-alive text must parse as an integer; its 30 to 64800 range is not
            		// rechecked here.
            		String keepAliveTimer = this.keepAliveTimerDataModel.getTextboxValue();
            		try{
            			createPortDetail.setIKeepAliveTimer(Integer.valueOf(keepAliveTimer));
            		}catch(Exception e){
            			getLogUty().putlog("createConfirmData","iSNS Server Mode is Disable",30000);
    	            	SJctrError err = new SJctrError(10,
    		            22,
    		            SJctrEditIscsiPortsDC.EDITISCSIPORTS_ERR_INVALID_DATA_LV7);
    		            SJcException exp = err.createException();
    		            throw exp;
            		}
            	}
            	// Vlan
            	if(this.vlanDataModel.isSelectCheckBox()){
            		// Tagging on requires a numeric VLAN ID. Disable writes only the flag, so the
            		// clone keeps its previous VLAN ID, and having no button selected is an error.
            		boolean bTaggingMode = this.vlanDataModel.isSelectedEnable();
            		createPortDetail.setBAvailableVlanTagging(bTaggingMode);
                	if(bTaggingMode){
                		String vlanId = this.vlanDataModel.getTextboxValue();
                		try{
                			createPortDetail.setIVLANID(Integer.valueOf(vlanId));
                		}catch(Exception e){
                			getLogUty().putlog("createConfirmData","VLAN isn't Selected",30000);
        	            	SJctrError err = new SJctrError(10,
        		            22,
        		            SJctrEditIscsiPortsDC.EDITISCSIPORTS_ERR_INVALID_DATA_LV7);
        		            SJcException exp = err.createException();
        		            throw exp;
                		}
                	}else if(!this.vlanDataModel.isSelectedDisable()){
                		getLogUty().putlog("createConfirmData","Selective ACK isn't Selected",30000);
            			SJctrError err = new SJctrError(10,
			            22,
			            SJctrEditIscsiPortsDC.EDITISCSIPORTS_ERR_INVALID_DATA_LV7);
			            SJcException exp = err.createException();
			            throw exp;
                	}
	            }
	            // iSNS Server
    			if(this.isnsServerDataModel.isSelectCheckBox()){
	            		// With the iSNS mode row checked, Enable applies the checked address and
	            		// port rows, Disable only clears the flag, and having no button selected
	            		// is an error. A checked address row needs either its IPv4 or its IPv6
	            		// button.
	            		boolean bIsnsMode = this.isnsServerDataModel.isSelectedEnable();
	            		
	            		createPortDetail.setBIsnsServerMode(bIsnsMode);
	            		if(bIsnsMode){
	            			if(this.isnsIpAddrDataModel.isSelectCheckBox()){
		            			//IPv4 IPaddressを取得
		            			boolean ipv4Flg = this.isnsIpAddrDataModel.isSelectedIpv4();
		            			boolean ipv6Flg = this.isnsIpAddrDataModel.isSelectedIpv6();
		            			if(ipv4Flg){
		            				createPortDetail.setIIsnsIpType(SJctrPortUtility.KEY_ISNS_TYPE_V4);
		            				// IPv4 text is split by SJctrPortUtility; IPv6 text goes
		            				// through splitIPv6String, which has its own error for bad
		            				// input.
		            				int[] ipv4Addr = SJctrPortUtility.splitIPv4String(this.isnsIpAddrDataModel.getTextboxValue());
		            				createPortDetail.setIIsnsV4Address(ipv4Addr);
		            			}else if(ipv6Flg){
		            				createPortDetail.setIIsnsIpType(SJctrPortUtility.KEY_ISNS_TYPE_V6);
		            				int[] ipv6Addr = splitIPv6String(this.isnsIpAddrDataModel.getTextboxValue());
		            				createPortDetail.setIIsnsV6Address(ipv6Addr);
		            			}else{
		            				getLogUty().putlog("createConfirmData","iSNS IPaddress isn't Selected",30000);
				            	  	SJctrError err = new SJctrError(10,
				            	  				22,
				            	  				SJctrEditIscsiPortsDC.EDITISCSIPORTS_ERR_INVALID_DATA_LV7);
			            	  		SJcException exp = err.createException(); 
			            	  		throw exp; 
		            			}
		            		}
		            		if(this.isnsTcpNumDataModel.isSelectCheckBox()){
		            			String isnsTcpPortNum = this.isnsTcpNumDataModel.getTextboxValue();
			            		try{
			            			createPortDetail.setIIsnsTcpPortNumber(Integer.valueOf(isnsTcpPortNum));
			            		}catch(Exception e){
			            			getLogUty().putlog("createConfirmData","iSNS IPaddress isn't Selected",30000);
	    			            	  SJctrError err = new SJctrError(10,
	    			            	  				22,
	    			            	  				SJctrEditIscsiPortsDC.EDITISCSIPORTS_ERR_INVALID_DATA_LV7);
					            	  SJcException exp = err.createException(); 
					            	  throw exp; 
			            		}
		            		}
	            		}else if(!this.isnsServerDataModel.isSelectedDisable()){
                    		getLogUty().putlog("createConfirmData","Selective ACK isn't Selected",30000);
                			SJctrError err = new SJctrError(10,
    			            22,
    			            SJctrEditIscsiPortsDC.EDITISCSIPORTS_ERR_INVALID_DATA_LV7);
    			            SJcException exp = err.createException();
    			            throw exp;
                    	}
            	}else if(defaultIsnsMode){
            		//iSNS Modeがenableの場合保持しているIPとTCPは再入力の必要がある(defaultMode)
            		if(this.isnsIpAddrDataModel.isSelectCheckBox()){
            			//IPv4 IPaddressを取得
            			boolean ipv4Flg = this.isnsIpAddrDataModel.isSelectedIpv4();
            			// Reached when the mode row is unchecked but every port already had iSNS
            			// enabled (defaultIsnsMode). The address and port rows are applied the
            			// same way, without touching the mode.
            			boolean ipv6Flg = this.isnsIpAddrDataModel.isSelectedIpv6();
            			if(ipv4Flg){
            				createPortDetail.setIIsnsIpType(SJctrPortUtility.KEY_ISNS_TYPE_V4);
            				int[] ipv4Addr = SJctrPortUtility.splitIPv4String(this.isnsIpAddrDataModel.getTextboxValue());
            				createPortDetail.setIIsnsV4Address(ipv4Addr);
            			}else if(ipv6Flg){
            				createPortDetail.setIIsnsIpType(SJctrPortUtility.KEY_ISNS_TYPE_V6);
            				int[] ipv6Addr = splitIPv6String(this.isnsIpAddrDataModel.getTextboxValue());
            				createPortDetail.setIIsnsV6Address(ipv6Addr);
            			}else{
            				getLogUty().putlog("createConfirmData","iSNS IPaddress isn't Selected",30000);
            				SJctrError err = new SJctrError(10,
        	            	  				22,
        	            	  				SJctrEditIscsiPortsDC.EDITISCSIPORTS_ERR_INVALID_DATA_LV7);
		                	SJcException exp = err.createException(); 
		                	throw exp; 
            			}
            		}
            		if(this.isnsTcpNumDataModel.isSelectCheckBox()){
            			String isnsTcpPortNum = this.isnsTcpNumDataModel.getTextboxValue();
	            		try{
	            			createPortDetail.setIIsnsTcpPortNumber(Integer.valueOf(isnsTcpPortNum));
	            		}catch(Exception e){
	            			getLogUty().putlog("createConfirmData","iSNS IPaddress isn't Selected",30000);
	            	  	SJctrError err = new SJctrError(10,
	            	  				22,
	            	  				SJctrEditIscsiPortsDC.EDITISCSIPORTS_ERR_INVALID_DATA_LV7);
                      SJcException exp = err.createException(); 
                      throw exp; 
	            		}
            		}
            	}else{
            		// Otherwise a checked iSNS address or port row is refused with the
            		// iSNS-disabled message.
            		boolean checkBoxFlg=false;
        			checkBoxFlg |= this.isnsIpAddrDataModel.isSelectCheckBox();
        			checkBoxFlg |= this.isnsTcpNumDataModel.isSelectCheckBox();
        			if(checkBoxFlg){
        				getLogUty().putlog("createConfirmData","iSNS Server Mode is Disable",30000);
        				SJctrError err = new SJctrError(10,
        						22,
        						SJctrEditIscsiPortsDC.EDITISCSIPORTS_MSG_ISNSSERVER_DISABLE);
                      SJcException exp = err.createException(); 
                      throw exp; 
        			}
            	}
            	// CHAPユーザー名
            	if(chapUserNameDataModel.isSelectCheckBox()){
            		String strChapUserName = chapUserNameDataModel.getTextboxValue();
            		// The CHAP user name and secret were checked against their patterns in
            		// checkEndData and are copied as typed.
            		createPortDetail.setStrUserName(strChapUserName);
            	}
            	// シークレット
            	if(secretDataModel.isSelectCheckBox()){
            		String strSecret = secretDataModel.getTextboxValue();
            		createPortDetail.setStrSecret(strSecret);
            	}
            	// Only successfully cloned ports are added to the list.
            	confirmPortDetailList.add(createPortDetail);
        }
        
        // Attribute records are cloned separately. A checked attribute row writes the parsed kind
        // code, and a blank selection fails Byte.valueOf and throws.
        for (SJmoPortAttributeInfo targetPortAttr : this.targetPortAttributeInfoList) {
        	try {
        		createPortAttr=(SJmoPortAttributeInfo)targetPortAttr.clone();
			} catch (CloneNotSupportedException e) {
				getLogUty().putlog("editPortsDC","PortDetail clone fail",e,40000);
				//clone失敗した場合は登録しない
				continue;
			}
           //ポート属性
           if(portAttributeCheckBox.isSelect()){
        	   String selectAttribute=portAttributeComboBox.getSelection();
        	   try{
        		   createPortAttr.setByPortKind(Byte.valueOf(selectAttribute));
        	   }catch(Exception e){
	            	getLogUty().putlog("createConfirmData","iSNS Server Mode is Disable",30000);
	            	SJctrError err = new SJctrError(10,
	            	  				22,
	            	  				SJctrEditIscsiPortsDC.EDITISCSIPORTS_ERR_INVALID_DATA_LV7);
	            	SJcException exp = err.createException(); 
	            	throw exp; 
        	   }
    		}
            confirmPortAttributeInfoList.add(createPortAttr);
        }

        
        // 変更前後のリストを同じ順番に揃える
        Collections.sort(confirmPortDetailList);
        // The after lists and targetPortDetailList are sorted with the same natural ordering so
        // that entries for one port line up by index. targetPortDetailList is sorted in place, so
        // the field keeps this order afterwards.
        Collections.sort(confirmPortAttributeInfoList);
        Collections.sort(this.targetPortDetailList);

        SJctrEditIscsiPortsData confirmData = new SJctrEditIscsiPortsData();

        confirmData
                .setCheckBoxStatus(
                        SJctrEditIscsiPortsData.CHECKBOX_ITEM.IPV4_ADDR,
                        this.ipv4AddrDataModel
                                .isSelectCheckBox());
        confirmData
                .setCheckBoxStatus(
                        SJctrEditIscsiPortsData.CHECKBOX_ITEM.IPV4_SUBNET,
                        this.ipv4SubnetDataModel
                                .isSelectCheckBox());
        confirmData
                .setCheckBoxStatus(
                        SJctrEditIscsiPortsData.CHECKBOX_ITEM.IPV4_GATEWAY,
                        this.ipv4GatewayDataModel
                                .isSelectCheckBox());
        confirmData
                .setCheckBoxStatus(
                        SJctrEditIscsiPortsData.CHECKBOX_ITEM.IPV6_MODE,
                        this.ipv6ModeDataModel
                                .isSelectCheckBox());
        confirmData
                .setCheckBoxStatus(
                        SJctrEditIscsiPortsData.CHECKBOX_ITEM.IPV6_LOCAL_ADDR,
                        this.ipv6LocalAddrDataModel
                                .isSelectCheckBox());
        // The global address status is set when any of its three rows (mode radio, address 1,
        // address 2) is checked. The non-short-circuit | evaluates all three and gives the same
        // result as ||.
        confirmData
                .setCheckBoxStatus(
                        SJctrEditIscsiPortsData.CHECKBOX_ITEM.IPV6_GLOVAL_ADDR,
                        (this.ipv6GlobalAddrDataModel
                                .isSelectCheckBox() | 
                        		this.ipv6GlobalAddr1DataModel
                        		.isSelectCheckBox() | 
                        		this.ipv6GlobalAddr2DataModel
                        		.isSelectCheckBox())
                                );
        confirmData
                .setCheckBoxStatus(
                        SJctrEditIscsiPortsData.CHECKBOX_ITEM.IPV6_GATEWAY_ADDR,
                        this.ipv6GatewayDataModel
                                .isSelectCheckBox());
        confirmData
                .setCheckBoxStatus(
                        SJctrEditIscsiPortsData.CHECKBOX_ITEM.ATTRIBUTE,
                        portAttributeCheckBox.isSelect());
        confirmData
                .setCheckBoxStatus(
                        SJctrEditIscsiPortsData.CHECKBOX_ITEM.SECURITY,
                        this.portSecurityDataModel
                                .isSelectCheckBox());
        confirmData.setCheckBoxStatus(
                SJctrEditIscsiPortsData.CHECKBOX_ITEM.SPEED, portSpeedCheckBox
                        .isSelect());
        confirmData
                .setCheckBoxStatus(
                        SJctrEditIscsiPortsData.CHECKBOX_ITEM.TCP_PORT_NUM,
                        this.tcpPortNumberDataModel
                                .isSelectCheckBox());
        confirmData
        .setCheckBoxStatus(
                SJctrEditIscsiPortsData.CHECKBOX_ITEM.SEL_ACK,
                this.selectiveAckDataModel
                        .isSelectCheckBox());
        confirmData
        .setCheckBoxStatus(
                SJctrEditIscsiPortsData.CHECKBOX_ITEM.DEL_ACK,
                this.delayedAckDataModel
                        .isSelectCheckBox());
        confirmData
        .setCheckBoxStatus(
                SJctrEditIscsiPortsData.CHECKBOX_ITEM.MAX_WIN_SIZE,
                this.maxWindowSizeDataModel
                        .isSelectCheckBox());
        confirmData
        .setCheckBoxStatus(
                SJctrEditIscsiPortsData.CHECKBOX_ITEM.MTU_SIZE,
                this.ethernetMtuSizeDataModel
                        .isSelectCheckBox());
        confirmData
        .setCheckBoxStatus(
                SJctrEditIscsiPortsData.CHECKBOX_ITEM.KEEP_ALIVE_TIMER,
                this.keepAliveTimerDataModel
                        .isSelectCheckBox());
        confirmData
        .setCheckBoxStatus(
                SJctrEditIscsiPortsData.CHECKBOX_ITEM.VLAN,
                this.vlanDataModel
                        .isSelectCheckBox());
        confirmData
        .setCheckBoxStatus(
                SJctrEditIscsiPortsData.CHECKBOX_ITEM.ISNS_IP,
                this.isnsIpAddrDataModel
                        .isSelectCheckBox());
        confirmData
        .setCheckBoxStatus(
                SJctrEditIscsiPortsData.CHECKBOX_ITEM.ISNS_MODE,
                this.isnsServerDataModel
                        .isSelectCheckBox());
        confirmData
        .setCheckBoxStatus(
                SJctrEditIscsiPortsData.CHECKBOX_ITEM.ISNS_TCP,
                this.isnsTcpNumDataModel
                        .isSelectCheckBox());
        confirmData
        .setCheckBoxStatus(
                SJctrEditIscsiPortsData.CHECKBOX_ITEM.CHAP_USER_NAME,
                this.chapUserNameDataModel.isSelectCheckBox());
        confirmData
        .setCheckBoxStatus(
                SJctrEditIscsiPortsData.CHECKBOX_ITEM.SECRET,
                this.secretDataModel.isSelectCheckBox());
        confirmData
        .setCheckBoxStatus(
                SJctrEditIscsiPortsData.CHECKBOX_ITEM.IPV6_GLOVAL_ADDR1,
                    this.ipv6GlobalAddr1DataModel.isSelectCheckBox());
        confirmData
        .setCheckBoxStatus(
                SJctrEditIscsiPortsData.CHECKBOX_ITEM.IPV6_GLOVAL_ADDR2,
                    this.ipv6GlobalAddr2DataModel.isSelectCheckBox());

        
        // trimToSize only drops spare capacity; the list contents stay the same.
        confirmPortDetailList.trimToSize();
        confirmData.setPortDetailList(confirmPortDetailList);
        confirmPortAttributeInfoList.trimToSize();
        confirmData.setPortAttributeInfoList(confirmPortAttributeInfoList);
        confirmData.setBeforePortDetailList(this.targetPortDetailList);
        
        List<SJctrEditIscsiPortsData> confirmDataList = new ArrayList<SJctrEditIscsiPortsData>();
        confirmDataList.add(confirmData);
        // The confirmation data is cached as a one-element list under its own class.
        this.putCache(SJctrEditIscsiPortsData.class, confirmDataList);
        return confirmData;
    }


    /**
     * Runs at Finish. When the security row is checked and some target port's current security
     * differs from the new setting, an OK/Cancel message dialog is queued and true is returned;
     * otherwise the method returns false. For example, enabling security on ports that are on and
     * off stops at the first port that is off and shows the security-on message.
     */
    @Override
    public boolean checkFinishData(final SJctrMessageEvent msgEvent,
            final SJctrDataObjectModel<?> dstModel) {
        boolean result = false;
        boolean isSecurityOn = false;

        if (this.portSecurityDataModel.isSelectCheckBox()) {
            if (this.portSecurityDataModel.isSelectedEnable()) {
                isSecurityOn = true;
            }
            Iterator iterator = this.targetPortDetailList.iterator();
            while (iterator.hasNext()) {
                SJmoPortDetail targetPortDetail = (SJmoPortDetail) iterator
                        .next();
                boolean targetSecurity = targetPortDetail
                        .isBPortSecuritySwitch();
                if (targetSecurity != isSecurityOn) {
                    // 違うデータが存在するので確認ダイアログを出す
                    int msgID = 0;
                    if (isSecurityOn) {
                        msgID = EDITISCSIPORTS_MSG_PORT_SECURITY_ON;
                    } else {
                        msgID = EDITISCSIPORTS_MSG_PORT_SECURITY_OFF;
                    }

                    // Function and module identifiers for the message are passed to SJcMessage as
                    // strings.
                    String strFuncID = Integer
                            .toString(201);
                    String strModuleID = Integer
                            .toString(22);
                    String strMsgID = Integer.toString(msgID);
                    SJcMessage msg = new SJcMessage(strFuncID, strModuleID,
                            strMsgID);
                    SJctrRelatedDispDataObject related = createMsgDialog(msg);
                    SJctrUserController uc = getOwner();
                    SJctrMessageDataController msgDC = (SJctrMessageDataController) uc
                            .getDataController(related);
                    msgDC.addButton(SJctrMessageDataController.MD_OK,
                            new SJctrItemSelectListener() {
                                @Override
                                public void selectChanged(
                                        SJctrItemSelectEvent<?> event) {
                                    // OK first re-runs checkEndData, which validates again and
                                    // rebuilds and re-caches the confirmation data from the
                                    // current rows, and then finishEvent continues with the
                                    // original event and destination model.
                                    checkEndData();
                                    finishEvent(msgEvent, dstModel);
                                }
                            });
                    // Cancel is added without a listener.
                    msgDC.addButton(SJctrMessageDataController.MD_CANCEL);
                    this.addUpdateDisp(related);
                    // One dialog is enough, so the loop stops at the first mismatching port.
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /** キャッシュリスト */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        // Adds five fetch requests to the superclass set, each with no range and no filter: port
        // detail, port attribute info, CHA detail, port-LUN info and resource groups. These are
        // the kinds the check methods read through getCache; the port selection data is not
        // requested here.
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();

        // PortDetail用
        SJmoGetKind_IF kind = new SJmoGetPortDetail();
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));

        // PortAttributeInfo用
        SJmoGetKind_IF kind1 = new SJmoGetPortAttributeInfo();
        SJmoGetRange_IF range1 = null;
        ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
        set.add(new SJctrGetDirectWrapper(direct1));

        // CHA情報用
        SJmoGetKind_IF kind2 = new SJmoGetChaDetail();
        SJmoGetRange_IF range2 = null;
        ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
        set.add(new SJctrGetDirectWrapper(direct2));

        // Port-LUN情報用
        SJmoGetKind_IF kind3 = new SJmoGetPortLunInfo();
        SJmoGetRange_IF range3 = null;
        ArrayList<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);
        set.add(new SJctrGetDirectWrapper(direct3));

        // RSG情報用
        SJmoGetKind_IF kind4 = new SJmoGetRSGgetAllRsgs();
        SJmoGetRange_IF range4 = null;
        List<SJmoSearchTerm_IF> filterList4 = Collections.emptyList();
        SJmoGetDirect direct4 = new SJmoGetDirect(kind4, range4, filterList4);
        set.add(new SJctrGetDirectWrapper(direct4));

        return set;
    }
    
    /**
     * IPv6のアドレス文字列は分解してint[]で返却する
     * 
     * @param sIpv6Addr IPv6アドレス文字列
     * @return 分解したアドレス
     */
    private int[] splitIPv6String(String sIpv6Addr){
    	//INPUTパラメータがNULL時はLevel7エラーを返却
    	if(sIpv6Addr==null){
    		// Null input is invalid data; any other input is passed to SJctrIscsiUtility.
    		getLogUty().putlog("splitIPv6String","parameter is null",30000);
    		SJctrError err = new SJctrError(10,
			            22,
			            SJctrEditIscsiPortsDC.EDITISCSIPORTS_ERR_INVALID_DATA_LV7);
			            SJcException exp = err.createException();
			            throw exp;
    	}
    	
    	// The pre-sized array is replaced by the array the utility returns.
    	int[] iIpv6Addr = new int[8];
    	try{
    		iIpv6Addr = SJctrIscsiUtility.splitIPv6String(sIpv6Addr);
    		return iIpv6Addr;
    	}catch(SJcException e){
			//IPv6アドレスのチェックエラー
    		  getLogUty().putlog("splitIPv6String","IPv6 check NG",30000);
    		  // An SJcException from the utility is replaced by a dedicated address-check error;
    		  // exceptions of other types propagate unchanged.
    		  SJctrError err = new SJctrError(201, 22, 105370);
    		  SJcException exp = err.createException();
    		  throw exp;
		}
    	
    }

}
