/*
 * Controls the wizard page that defines new iSCSI targets on one or more ports and queues them for
 * later steps. getModelDirect names the data sets to load. checkConstructData reads that data from
 * the cache, removes ports that are missing, full or outside the allowed resource groups, builds a
 * per-port record of existing targets in definedData, and fills every widget. The listeners
 * registered in initListener then edit the form. actionAdd checks the form and turns it into one
 * new target per selected port, while actionRemove undoes this. checkEndData and selectNextTask
 * pass the results on through the proxy cache. checkConstructData must run before any action
 * handler, because it sets definedData, subsystemInfo, rsgUtil and rsgDataModel.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.createiscsitargets;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Pattern;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrIscsiTargetAliasComparator;
import lanvivan.sn2.controller.com.comparator.SJctrRsgInfoRsgNameComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.base.SJctrGetSystemOption;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrHostModeOptionTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHGIndex;
import lanvivan.sn2.controller.wizard.lunm.comdialog.SJctrAddNewIscsiHostsDialogDC;
import lanvivan.sn2.controller.wizard.lunm.iscsi.addnewchapuser.SJctrAddNewChapUserDC;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserInfoIncludeNewChap;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserWithTgInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiDataMacro;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiNameInfoIncludeNewHost;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiNameWithTgInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.iscsitargetproperties.SJctrIscsiTargetPropertiesDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortChapUserInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLoginIscsiNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRscUtilIscsiTarget;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoChapUserInfo;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortChapUserInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiNameInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLoginIscsiNameInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;
import lanvivan.sn2.modelrc.util.SJmoRscUtilIscsiTarget;

/**
 * One instance holds all page state: the widget models registered under the KEY_ constants, the
 * per-port definitions in definedData, and the port errors in errMap. Each user action reads and
 * writes these through getDataObjectModel and the proxy cache.
 */
public class SJctrCreateIscsiTargetsDC extends SJctrWizardDataController {

	/**
	 * DIALOG_ID
	 */
	private static final int DISP_ID = 16802049;

	/**
	 * DIALOG_TITLE
	 */
	private static final String DISP_TITLE = "CREATE_ISCSI_TARGETS";

	/**
	 * iSCSI Target Alias - Use Default Name checkbox
	 */
	private static final String KEY_USE_DEF_NAME_TGTALIAS_CHK = "COM_USE_DEF_NAME_TGTALIAS";

	/**
	 * iSCSI Target Alias - Target Alias textbox
	 */
	private static final String KEY_TGT_ALIAS_TXT = "COM_ISCSI_TGTALIAS";

	/**
	 * iSCSI Target Name Radio button Group
	 */
	private static final String KEY_TGT_NAME_RADIO = "COM_ISCSI_TGTNAME_TYPE";

	/**
	 * iSCSI Target Name - Use Default Name checkbox
	 */
	private static final String KEY_USE_DEF_NAME_CHK = "COM_USE_DEF_NAME";

	/**
	 * iSCSI Target Name - Target Name textbox
	 */
	private static final String KEY_TGT_NAME_TXT = "COM_ISCSI_TGTNAME";

	/**
	 * Select Resource Group(Optional) - Resource Group pulldown
	 */
	private static final String KEY_RSG_LIST = "COM_RSGNAME";

	/**
	 * Host Mode area - Host Mode pulldown
	 */
	private static final String KEY_HM_LIST = "COM_ISCSI_HOST_MODE";

	/**
	 * Host Mode Options area - Host Mode Option Table
	 */
	private static final String KEY_HM_OPT_TABLE = "COM_TABLE_ISCSI_HOSTMODE_OPT";

	/**
	 * Add Hosts area - Available Hosts  Table
	 */
	private static final String KEY_HOST_TABLE = "COM_TABLE_HOST";

	/**
	 * Available Ports area - available Ports Table
	 */
	public static final String KEY_PORT_TABLE = "COM_TABLE_PORT";

	/**
	 * Authentication Method area - CHAP Authentication
	 */
	private static final String KEY_CHAP_AUTH_LIST = "COM_CHAP_AUTH";

	/**
	 * Authentication Method area - CHAP Mode
	 */
	private static final String KEY_AUTH_MODE_RADIO = "COM_AUTH_MODE";

	/**
	 * Authentication Method area - User Name
	 */
	private static final String KEY_USER_NAME_TXT = "COM_CHAP_USERNAME";

	/**
	 * Authentication Method area - Secret
	 */
	private static final String KEY_SECRET_TXT = "COM_CHAP_SECRET";

	/**
	 * Authentication Method area - Re-enter Secret
	 */
	private static final String KEY_REENT_TXT = "COM_CHAP_SECRET_REENT";

	/**
	 * Available CHAP Users area - CHAP Users Table
	 */
	private static final String KEY_CHAP_USER_TABLE = "COM_TABLE_CHAP_USER";

	/**
	 * Target Name Radio button - IQN
	 */
	private static final String KEY_RADIO_IQN = "COM_IQN";

	/**
	 * Target Name Radio button - EUI
	 */
	private static final String KEY_RADIO_EUI = "COM_EUI";

	/**
	 * Auth Mode Radio button - Unidirectional
	 */
	private static final String KEY_RADIO_UNIDIRECT = "COM_UNIDIRECTIONAL";

	/**
	 * Auth Mode Radio button - Mutual
	 */
	private static final String KEY_RADIO_MUTUAL = "COM_MUTUAL";

	/**
	 * HostModeOption button - Enable
	 */
	private static final String KEY_ENABLE = "COM_ENABLE";

	/**
	 * HostModeOption button - Disable
	 */
	private static final String KEY_DISABLE = "COM_DISABLE";

	/**
	 * New Host button
	 */
	private static final String KEY_ADDNEWHOST = "COM_ADDNEWHOST";

	/**
	 * New CHAP user button
	 */
	private static final String KEY_ADDNEWCHAPUSER = "COM_ADDNEWCHAPUSER";

	/**
	 * Add button
	 */
	private static final String KEY_ADD = "COM_ADD";

	/**
	 * Properties button
	 */
	private static final String KEY_DETAIL = "COM_DETAIL";

	/**
	 * Remove button
	 */
	private static final String KEY_REMOVE = "COM_REMOVE";

	/**
	 * Selected iSCSI Targets table
	 */
	private static final String KEY_TABLE_SEL = "COM_TABLE_SEL_ISCSI_TARGET";

	/**
	 *Authentication Info
	 */
	private static final String KEY_COM_CHAP_AUTHE_INFO= "COM_CHAP_AUTHE_INFO";

	/**
	 * Store CHAP Authentication Value
	 */
	private static final String KEY_COM_CHAP_AUTHE = "COM_CHAP_AUTHE";

	/**
	 * Cache key of CHAP user table info
	 */
	private static final String KEY_CHAP_USER_TABLE_INFO = "CHAP_USER_TABLE_INFO";

	/**
	 * actionChapAuthe stores this value in the CHAP authentication info model when the combo code
	 * is 2. checkSecret compares the raw combo code against this same value to decide whether at
	 * least one CHAP user row must be selected.
	 */
	private static final int CHAP_AUTHE_DISABLE = 1;

	/**
	 * Equals the default 0 that actionChapAuthe stores in the CHAP authentication info model
	 * whenever the combo code is anything other than 2.
	 */
	private static final int CHAP_AUTHE_NOT_DISABLE = 0;

	/**
	 * message to reserve of Host Mode
	 */
	private static final String HM_RESERVE_FORMAT = "[0-9A-F]+ \\[Reserve\\]";

	/**
	 * Cache key of enabled iSCSI ports
	 */
	private static final String KEY_ENABLE_ISCSI_PORT = "ENABLE_ISCSI_PORT";

	/**
	 * Create iSCSI Target dialog Msg definition.
	 */
	public static enum CREATE_TGT_MSG implements SJctrNotifyState {
		/**
		 * initDataModel attaches each constant to exactly one widget, and initListener routes it
		 * to its handler. SEL_TARGET and SEL_DEF_NAME share actionIscsiTargetName. SEL_ENABLE and
		 * SEL_DISABLE share actionHostModeOptBtn and differ only in the status they pass.
		 */
		SEL_DEF_NAME_ALIAS,
		SEL_TARGET,
		SEL_DEF_NAME,
		SEL_HOST_MODE,
		SEL_ENABLE,
		SEL_DISABLE,
		SEL_ADD_HOST,
		SEL_CHAP_AUTH,
		SEL_AUTH_MODE,
		SEL_ADD_CHAP,
		SEL_ADD,
		SEL_DETAIL,
		SEL_REMOVE
	}

	/**
	 * Snapshot of the cached port target list, taken on the first call to
	 * updatePortIscsiTargetInfo. Each later Map LUNs merge starts from this snapshot rather than
	 * from the list an earlier merge cached, so repeated merges do not add the same new targets
	 * twice.
	 */
	private List<SJmoPortIscsiTargetInfo> originIscsiTarget = null;
	/**
	 * SJmoPortDetail list
	 */
	private List<SJmoPortDetail> portDetail = null;
	/**
	 * Value in Available Port table.
	 */
	private List<SJmoPortIscsiTargetInfo> targetPortIscsi = null;
	/**
	 * Subsystem Information
	 */
	private SJmoSubsystemInfo subsystemInfo = null;
	/**
	 * Error in Available Port table.
	 */
	private TreeMap<Short, SJctrError> errMap =
		new TreeMap<Short, SJctrError>();
	/**
	 * Resource Group utility
	 */
	private SJctrResourceGroupUtility rsgUtil = null;
	/**
	 * Set by initializeRsgArea and null until then. getAvailableIscsiTargetRsgList checks for
	 * null, and acquireIscsiTargetId receives it so that its selection can limit which target IDs
	 * are handed out.
	 */
	private SJctrCreateIscsiTargetsRsgDataModel rsgDataModel = null;
	/**
	 * Maps a port number to the record of every target defined on that port: those read at start
	 * plus those added on this page. canAddNewInfo checks aliases, names, hosts and CHAP users
	 * against it. actionAdd adds to it and actionRemove takes from it.
	 */
	private Map<Short, SJctrPortIscsiTargetData> definedData = null;

	/**
	 * Set to true when the CHAP authentication combo switches to code 2. The next switch to
	 * another code reads it to know that the cached CHAP rows must be put back into the table.
	 */
	private boolean chapAuthDisableFlag = false;
	/**
	 * Starts true so that the first switch to code 2 does not overwrite the cache written by
	 * initializeChapUserTable. After that, every switch to code 2 caches the rows currently in the
	 * table.
	 */
	private boolean initializeChapFlag = true;

	/**
	 * Initialize
	 *
	 * @throws SJcException Error object.
	 */
	public SJctrCreateIscsiTargetsDC() throws SJcException {
		// The base class is set up with the page id first. Models are registered before listeners
		// because the listeners are keyed to the message ids those models send.
		super(DISP_ID);
		initDataModel();
		initListener();
		definedData = new HashMap<Short, SJctrPortIscsiTargetData>();
	}

	/**
	 * getDispName
	 *
	 * @return String
	 */
	public String getDispName() {
		// The title is fetched as guidance text from the title key, so the shown name follows the
		// current guidance resources.
		String dispName = getComUtility().getGuidance(DISP_TITLE);
		return dispName;
	}

	/**
	 * get information about model
	 * @return Set GetDirect information list
	 */
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Each block below adds one request with a null range and an empty filter list, so every
		// entry of that data kind is requested. The results are later read from the cache by the
		// SJctrIscsiUtility getters and by getCache keyed on the same kind classes.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		// Port Detail
		SJmoGetKind_IF kind = new SJmoGetPortDetail();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// Port Attribute
		kind = new SJmoGetPortAttributeInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// Port iSCSI Target
		kind = new SJmoGetPortIscsiTargetInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// Port iSCSI Name
		kind = new SJmoGetPortIscsiNameInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// Port Login iSCSI Name
		kind = new SJmoGetPortLoginIscsiNameInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// Port CHAP User
		kind = new SJmoGetPortChapUserInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// RSG
		kind = new SJmoGetRSGgetAllRsgs();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// Subsystem
		kind = new SJmoGetSubsystemInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		//system option get(hostmode-option check)
		kind = new SJctrGetSystemOption();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		//iSCSI Target Rsc Util
		kind = new SJmoGetRscUtilIscsiTarget();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		return set;
	}

	/**
	 * Initialize data models.
	 */
	private void initDataModel() {
		//[iScsi Target Alias - Use Default Name]
		addDataObjectModel(KEY_USE_DEF_NAME_TGTALIAS_CHK,
				SJctrIscsiUtility.addItemSelectEventListener(
						new SJctrCheckBoxDataModel(),
						CREATE_TGT_MSG.SEL_DEF_NAME_ALIAS));

		//[iSCSI Target Alias - Target Alias]
		addDataObjectModel(KEY_TGT_ALIAS_TXT, new SJctrTextBoxDataModel());

		//[iSCSI Target Name - Target Name Radio]
		SJctrRadioButtonGroupDataModel targetNameRadio = new SJctrRadioButtonGroupDataModel();
		// IQN is added first and EUI second. Both key strings are also compared in
		// actionIscsiTargetName and getIscsiTargetName, where anything other than IQN is treated
		// as EUI.
		targetNameRadio.add(KEY_RADIO_IQN);
		targetNameRadio.add(KEY_RADIO_EUI);
		addDataObjectModel(KEY_TGT_NAME_RADIO,
				SJctrIscsiUtility.addItemSelectEventListener(
						targetNameRadio,
						CREATE_TGT_MSG.SEL_TARGET));

		//[iSCSI Target Name - Use Default Name]
		addDataObjectModel(KEY_USE_DEF_NAME_CHK,
				SJctrIscsiUtility.addItemSelectEventListener(
						new SJctrCheckBoxDataModel(),
						CREATE_TGT_MSG.SEL_DEF_NAME));

		//[iSCSI Target Name - Target Name]
		addDataObjectModel(KEY_TGT_NAME_TXT, new SJctrTextBoxDataModel());

		//[Select Resource Group(Optional) - Resource Group]
		addDataObjectModel(KEY_RSG_LIST,
				new SJctrCreateIscsiTargetsRsgDataModel());

		//[Host Mode area - Host Mode]
		addDataObjectModel(KEY_HM_LIST,
				SJctrIscsiUtility.addItemSelectEventListener(
						new SJctrComboBoxDataModel(),
						CREATE_TGT_MSG.SEL_HOST_MODE));

		//[Host Mode Options area - Host Mode Option]
		addDataObjectModel(KEY_HM_OPT_TABLE,
			new SJctrCreateIscsiTargetsHostModeOptTableModel());

		//[Enable button]
		addDataObjectModel(KEY_ENABLE,
				SJctrIscsiUtility.addItemSelectEventListener(
						new SJctrButtonDataModel(),
						CREATE_TGT_MSG.SEL_ENABLE));

		//[Disable button]
		addDataObjectModel(KEY_DISABLE,
				SJctrIscsiUtility.addItemSelectEventListener(
						new SJctrButtonDataModel(),
						CREATE_TGT_MSG.SEL_DISABLE));

		//[Add Hosts area - Available Hosts Table]
		addDataObjectModel(KEY_HOST_TABLE,
				new SJctrCreateIscsiTargetsAvailableHostTableModel());

		//[New Host button]
		addDataObjectModel(KEY_ADDNEWHOST,
				SJctrIscsiUtility.addItemSelectEventListener(
						new SJctrButtonDataModel(),
						CREATE_TGT_MSG.SEL_ADD_HOST));

		//[Available Ports area - Available Ports Table]
		addDataObjectModel(KEY_PORT_TABLE,
				new SJctrCreateIscsiTargetsAvailablePortTableModel());

		//[Authentication Method area - CHAP Authentication]
		addDataObjectModel(KEY_CHAP_AUTH_LIST,
				SJctrIscsiUtility.addItemSelectEventListener(
						new SJctrComboBoxDataModel(),
						CREATE_TGT_MSG.SEL_CHAP_AUTH));

		//[Authentication Method area - CHAP Mode]
		SJctrRadioButtonGroupDataModel authModeRadio = new SJctrRadioButtonGroupDataModel();
		// collectAuthModeArea turns these keys into the stored mode: unidirectional becomes 0 and
		// mutual becomes 1. checkSecret and actionAuthMode only test for unidirectional.
		authModeRadio.add(KEY_RADIO_UNIDIRECT);
		authModeRadio.add(KEY_RADIO_MUTUAL);
		addDataObjectModel(KEY_AUTH_MODE_RADIO,
				SJctrIscsiUtility.addItemSelectEventListener(
						authModeRadio,
						CREATE_TGT_MSG.SEL_AUTH_MODE));

		//[Authentication Method area - User Name]
		addDataObjectModel(KEY_USER_NAME_TXT, new SJctrTextBoxDataModel());

		//[Authentication Method area - Secret]
		addDataObjectModel(KEY_SECRET_TXT, new SJctrTextBoxDataModel());

		//[Authentication Method area - Re-enter Secret]
		addDataObjectModel(KEY_REENT_TXT, new SJctrTextBoxDataModel());

		//[Available CHAP Users area - CHAP Users Table]
		addDataObjectModel(KEY_CHAP_USER_TABLE,
				new SJctrCreateIscsiTargetsAvailableChapUsersTableModel());

		//[New CHAP user button]
		addDataObjectModel(KEY_ADDNEWCHAPUSER,
				SJctrIscsiUtility.addItemSelectEventListener(
						new SJctrButtonDataModel(),
						CREATE_TGT_MSG.SEL_ADD_CHAP));

		//[Add button]
		SJctrButtonDataModel addButton = new SJctrButtonDataModel();
		//自動活性・非活性を行わないように設定
		addButton.setReceiveOnly();
		// With rollback checking on, an exception thrown from actionAdd is handled by the
		// framework's rollback path for this button.
		addButton.setRollBackCheck(true);
		addDataObjectModel(KEY_ADD, SJctrIscsiUtility.addItemSelectEventListener(
						addButton, CREATE_TGT_MSG.SEL_ADD));

		//[Selected iSCSI Targets table]
		addDataObjectModel(KEY_TABLE_SEL,
				new SJctrCreateIscsiTargetsSelectedTableModel());

		//[Properties button]
		addDataObjectModel(KEY_DETAIL,
				SJctrIscsiUtility.addItemSelectEventListener(
						new SJctrButtonDataModel(),
						CREATE_TGT_MSG.SEL_DETAIL));

		//[Remove button]
		SJctrButtonDataModel removeButton = new SJctrButtonDataModel();
		addButton.setReceiveOnly();
		addButton.setRollBackCheck(true);
		addDataObjectModel(KEY_REMOVE,
				SJctrIscsiUtility.addItemSelectEventListener(
						removeButton, CREATE_TGT_MSG.SEL_REMOVE));

		//[CHAP Authentication info]
		addDataObjectModel(KEY_COM_CHAP_AUTHE_INFO, new SJctrSimpleDataModel());

		//[Footer]
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}

	/**
	 * Initialize listener
	 */
	private void initListener() {
		//[iSCSI Target Alias - Use Default Name]
		addMessageEventListener(CREATE_TGT_MSG.SEL_DEF_NAME_ALIAS,
				new SJctrMessageEventListener() {
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						actionIscsiTargetAlias(event, dstModel);
					}
		});

		//[iSCSI Target Name - Target Name Radio]
		addMessageEventListener(CREATE_TGT_MSG.SEL_TARGET,
				new SJctrMessageEventListener() {
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						actionIscsiTargetName(event, dstModel);
					}
		});

		//[iSCSI Target Name - Use Default Name]
		addMessageEventListener(CREATE_TGT_MSG.SEL_DEF_NAME,
				new SJctrMessageEventListener() {
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						actionIscsiTargetName(event, dstModel);
					}
		});


		//[Host Mode area - Host Mode]
		addMessageEventListener(CREATE_TGT_MSG.SEL_HOST_MODE,
				new SJctrMessageEventListener() {
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						actionHostModePullDown(event, dstModel);
					}
		});

		//[Enable button]
		addMessageEventListener(CREATE_TGT_MSG.SEL_ENABLE,
				new SJctrMessageEventListener() {
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						// The third argument becomes each selected row's option status.
						// collectHostModeOptionArea sets a bit only for status 1, so Enable sets
						// the option and Disable (0) leaves it clear.
						actionHostModeOptBtn(event, dstModel, 1);
					}
		});

		//[Disable button]
		addMessageEventListener(CREATE_TGT_MSG.SEL_DISABLE,
				new SJctrMessageEventListener() {
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						actionHostModeOptBtn(event, dstModel, 0);
					}
		});

		//[New Host button]
		addMessageEventListener(CREATE_TGT_MSG.SEL_ADD_HOST,
				new SJctrMessageEventListener() {
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						actionAddNewHost(event, dstModel);
					}
		});

		//[Authentication Method area - CHAP Authentication]
		addMessageEventListener(CREATE_TGT_MSG.SEL_CHAP_AUTH,
				new SJctrMessageEventListener() {
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						actionChapAuthe(event, dstModel);
					}
		});

		//[Authentication Method area - CHAP Mode]
		addMessageEventListener(CREATE_TGT_MSG.SEL_AUTH_MODE,
				new SJctrMessageEventListener() {
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						actionAuthMode(event, dstModel);
					}
		});

		//[New CHAP user button]
		addMessageEventListener(CREATE_TGT_MSG.SEL_ADD_CHAP,
				new SJctrMessageEventListener() {
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						actionAddNewChapUser(event, dstModel);
					}
		});

		//[Add button]
		addMessageEventListener(CREATE_TGT_MSG.SEL_ADD,
				new SJctrMessageEventListener() {
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						actionAdd(event, dstModel);
						// Marks the page as changed after every Add, even one that threw inside
						// actionAdd only if no exception escapes first. checkEndData clears the
						// mark again.
						SJctrIscsiUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
					}
		});

		//[Properties button]
		addMessageEventListener(CREATE_TGT_MSG.SEL_DETAIL,
				new SJctrMessageEventListener() {
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						actionDetail(event, dstModel);
					}
		});

		//[Remove button]
		addMessageEventListener(CREATE_TGT_MSG.SEL_REMOVE,
				new SJctrMessageEventListener() {
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						actionRemove(event, dstModel);
						// Remove marks the page as changed in the same way as Add, so both button
						// handlers leave the same flag for the finish check.
						SJctrIscsiUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
					}
		});

		//[Dialog button] sub dialog Window Close.
		addMessageEventListener(SJctrDialogDataController.DIALOG_MSG.EXIT,
				new SJctrMessageEventListener() {
					@SuppressWarnings("unchecked")
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						Map<String, List<?>> param = (Map<String, List<?>>) event.getNofifyObject();
						// Every sub-dialog closing on this page arrives here. The carried map
						// decides which exit handler runs.
						exitSelectIscsiTarget(event, dstModel);
					}
		});
	}

	/**
	 * checkStartData
	 *
	 * @return boolean
	 */
	public boolean checkStartData() {
		// A null selection cache means the page was opened without a port selection and passes. An
		// empty selection list is rejected at once, before any data is loaded in
		// checkConstructData.
		boolean ret = true;

		// selected port id list
		List<SJmoPortIndex> portIndexlList =
				(List<SJmoPortIndex>)this.
					getCache("KEY_SELECTED_PORT_ID");

		//The number of selected ports is zero.
		if(portIndexlList != null && portIndexlList.size() == 0) {
			SJctrLogUty.warn(getClass().getSimpleName(),
					"checkStartData",
					"Not Found SJmoPortIndex");
			SJctrError err = new SJctrError(12, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		return ret;
	}

	/**
	 * checkConstructData
	 *
	 * @return boolean
	 */
	public boolean checkConstructData() {
		// Loads every fetched data set from the cache, works out which ports can take a new
		// target, and then fills the page. Any SJcException thrown by these steps, including the
		// error dialogs built below, is rewrapped through convIscsiLogicErrorException with this
		// method's code.
		try {
			//selected port id list
			List<SJmoPortIndex> portIndexlList =
					(List<SJmoPortIndex>)this.
					getCache("KEY_SELECTED_PORT_ID");

			//SJmoPortDetail List
			portDetail =
				SJctrIscsiUtility.getSJmoPortDetailList(this);

			//SJmoPortIscsiTargetInfo List
			List<SJmoPortIscsiTargetInfo> portIscsiTargetList =
				SJctrIscsiUtility.getSJmoPortIscsiTargetInfoList(this);

			//SJmoPortIscsiNameInfo List
			List<SJmoPortIscsiNameInfo> portIscsiNameList =
				SJctrIscsiUtility.getSJmoPortIscsiNameInfoList(this);

			//SJmoPortLoginIscsiNameInfo List
			List<SJmoPortLoginIscsiNameInfo> portLoginIscsiNameList =
				SJctrIscsiUtility.getSJmoPortLoginIscsiNameInfoList(this);

			//SJmoPortChapUserInfo LIst
			List<SJmoPortChapUserInfo> portChapUserList =
				SJctrIscsiUtility.getSJmoPortChapUserInfoList(this);

			//SJmoRSGgetAllRsgs Information
			List<SJmoRSGgetAllRsgs> rsgDetailList =
				SJctrIscsiUtility.getSJmoRSGgetAllRsgsList(this);

			//SJmoSubsystemInfo Information
			subsystemInfo =
				SJctrIscsiUtility.getSJmoSubsystemInfo(this);

			// transferFlag records whether a port selection came from the cache. Without one,
			// every port that has a target info entry becomes the port list, so the later count
			// comparison and the error dialog use all those ports.
			boolean transferFlag = false;
			if(portIndexlList == null){
				portIndexlList = (List<SJmoPortIndex>)(List<?>)portIscsiTargetList;
			} else {
				transferFlag = true;
			}
			if(transferFlag) {
			// The binary search inside relies on portIscsiTargetList being sorted by port.
			// Selected ports with no entry are recorded in errMap instead of being returned.
			List<?> targetList =
				getAvailableInfoList(portIndexlList,
									portIscsiTargetList,
									errMap);
			targetPortIscsi = (List<SJmoPortIscsiTargetInfo>)targetList;

			// Sorted so that the binary searches in getAvailableIscsiTargetRsgList and
			// makePortTableList can find ports in this list.
			Collections.sort(targetPortIscsi);
			} else {
				targetPortIscsi = portIscsiTargetList;
			}

			// checkIscsiTargetMaxNum
			checkIscsiTargetMaxNum(targetPortIscsi,
									  errMap);

			// element count of errMap is equal
			// the specified Port-L ist same number
			// then throw Exception
			boolean remainPortFlag = true;
			// errMap holds at most one error per port, because checkIscsiTargetMaxNum skips ports
			// already present. Example: 3 selected ports, one missing and one full, gives 2 keys,
			// and 2 >= 3 is false, so one port remains. If the third port were also full, 3 >= 3
			// and no port remains.
			Set<Short> portNum = errMap.keySet();
			if(portNum.size() >= portIndexlList.size()) {
				//選択されたポートで、iSCSI Target数が上限に達している場合
				remainPortFlag = false;
			}

			//リソースグループ情報を取得
			rsgUtil = new SJctrResourceGroupUtility(
					getOwner(), rsgDetailList.get(0));

			// filter iscsi target informaiton
			List<SJmoPortIscsiTargetInfo> targetPortIscsiRsg =
				getAvailableIscsiTargetRsgList(targetPortIscsi,
		    									rsgUtil,
		    									true);

			// check port-iscsitarget-id over MAX
			if(remainPortFlag && transferFlag) {
			// Only runs when some port is still usable and the ports came from a selection. It
			// throws if a selected port has no target index its resource groups allow.
			checkPortIscsiTargetId(portIndexlList, rsgUtil);
			}

			// make port table view list
			List<SJmoPortDetail> availablePortList =
				 makePortTableList(targetPortIscsiRsg, portDetail, errMap);

			// Sorted before it is cached and shown, so the first entry is the lowest port.
			// actionIscsiTargetName takes that first entry for the default EUI name.
			Collections.sort(availablePortList);

			// With no port selection, an empty result means no port at all can take a new target,
			// so the page cannot open.
			if(!transferFlag && availablePortList.size() == 0) {
				SJctrError err = new SJctrError(12, 22, 206240);
				SJcException exp = err.createException();
				throw exp;
			}

			// Every selected port has an error, so an error dialog listing each port with its
			// error is built and thrown in place of opening the page.
			if(!remainPortFlag) {
				SJctrLogUty.warn(getClass().getSimpleName(),
						"checkConstructData",
						"Can't find port to create iSCSI targets!!");
				// transfer to Dialog when All port had error!!
				// get error dialog
				SJctrRelatedDispDataObject errDisp = createDialog(SJctrErrorDataController.class, null);
				// The error dialog's controller is looked up through the wizard window's owner, so
				// it can be filled before the exception carrying the dialog is thrown.
				SJctrUserController uc = getWizardWindow().getOwner();
				SJctrErrorDataController errDC = (SJctrErrorDataController)uc.getDataController(errDisp);

				// initialize call errTable
				ArrayList<SJmoPortDetail> errBasicList = new ArrayList<SJmoPortDetail>();
				ArrayList<SJctrErrorColumnData> newErrList = new ArrayList<SJctrErrorColumnData>();
				// errMap is a TreeMap, so ports come out in ascending order. Ports with no detail
				// record are left out of both the table rows and the error list.
				for(Short portErrorInfo : portNum) {
					SJctrError errElement = errMap.get(portErrorInfo);
					SJmoPortDetail onePortDetail =
						(SJmoPortDetail)SJctrIscsiUtility.
							getPortInfoByPortId(portDetail, portErrorInfo);
					if(onePortDetail!=null) {
						errBasicList.add(onePortDetail);
						SJctrErrorColumnData errData = new SJctrErrorColumnData(onePortDetail, errElement);
						newErrList.add(errData);
					}
				}

				//table  setting and display data
				SJctrCreateIscsiTargetsAvailablePortTableModel errTbl = new SJctrCreateIscsiTargetsAvailablePortTableModel();
				// The order matters: the table needs its controller, its unpaged mode and its rows
				// before guidance is loaded. The model requests must be created before
				// divideModelData splits the cached model data among them, and makeDataModel
				// builds the rows last.
				errTbl.setDataController(this);
				errTbl.setPaging(false);
				errTbl.setBasicDataList(errBasicList);
				errTbl.initGuidance(getComUtility());
				errTbl.createModelDirect();
				errTbl.divideModelData(getProxy().getModelDataMap());
				errTbl.makeDataModel();

				errDC.setParameter(errTbl, newErrList);
				// A single error is chosen from the per-port list to become the thrown exception,
				// while the dialog still shows every port's row.
				SJctrError err = errDC.getRepresentativeError(newErrList, 4);
				SJcException exp = err.createException();
				// The error dialog is attached to the exception so that whatever catches it can
				// show the per-port table.
				exp.setErrDisp(errDisp);
				throw exp;
			}

			// set iSCSI Target defined data
			makeDefineData(portIscsiTargetList);
			// cache enable iSCSI Port Table info
			getProxy().putCache(KEY_ENABLE_ISCSI_PORT, availablePortList);
			// initial process iSCSI Name Table
			initializeHostTable(portIscsiNameList, portLoginIscsiNameList);
			// set available iSCSI Port Table info
			initializePortTable(availablePortList);
			// initial process CHAP User Name Table
			initializeChapUserTable(portChapUserList);
			// initial process Host Mode Option button
			initializeHostModeOptionTable();
			// initial process iSCSI Target Alias area
			initializeIscsiTargetAliasArea();
			// initial process iSCSI Target Name area
			initializeIscsiTargetNameArea();
			// initial process RSG area
			initializeRsgArea(rsgUtil);
			// initial process Host Mode area
			initializeHostModeArea();
			// initial process CHAP Authentication area
			initializeChapAuthArea();
			// initial process CHAP Mode area
			initializeAuthModeArea();
			// initial process User Name area
			initializeUserNameArea();
			// initial process Secret area
			initializeSecretArea();

			// Reached only after definedData, the enabled-port cache and every widget have been
			// set. initializeIscsiTargetNameArea depends on subsystemInfo set above, and
			// initializeRsgArea sets rsgDataModel, which the later actions use.
			return true;
    	} catch(SJcException e) {
    		//action error.
    		throw SJctrIscsiUtility.convIscsiLogicErrorException(e, 107002);
    	}
	}

	/**
	 * checkEndData
	 *
	 * @return boolean
	 */
	public boolean checkEndData() {
		try {
			// A single confirm data object holds the selected targets. It is placed in a
			// one-element list because the cache entry is keyed by the confirm data class.
			SJctrCreateIscsiTargetsConfirmData confirmData =
				new SJctrCreateIscsiTargetsConfirmData();

			//[Selected iSCSI Targets - Selected iSCSI Targets table]
			SJctrCreateIscsiTargetsSelectedTableModel selectedIscsiTargetList =
				(SJctrCreateIscsiTargetsSelectedTableModel)
									getDataObjectModel(KEY_TABLE_SEL);
			List<SJctrCreateIscsiTargetInfo> rowData =
				(List<SJctrCreateIscsiTargetInfo>)selectedIscsiTargetList.getAllRowData();

			// The confirm step receives the rows in alias order, not in the order they were added.
			Collections.sort(rowData,
					new SJctrIscsiTargetAliasComparator());

			confirmData.setIscsiTargetList(rowData);

			// The confirm data pulls the rest of what it needs from this controller here, so the
			// widget state at the moment Next is pressed is what gets confirmed.
			confirmData.setNeedData(this);

			List<SJctrCreateIscsiTargetsConfirmData> confirmDataList =
				new ArrayList<SJctrCreateIscsiTargetsConfirmData>();
			confirmDataList.add(confirmData);

			getProxy().
				putCache(SJctrCreateIscsiTargetsConfirmData.class,
						confirmDataList);

			// Clears the changed mark set by Add and Remove, so a return to this page starts from
			// an unchanged state.
			SJctrIscsiUtility.setFinishChangeCheck(this, false);

			return true;
    	} catch(SJcException e) {
    		//action error.
    		throw SJctrIscsiUtility.convIscsiLogicErrorException(e, 107003);
    	}
	}

	/**
	 * If the Finish button is clicked, this method is called to check if all predetermined settings
	 * to complete the wizard are present.
	 * @param event the event of Finish button
	 * @return true if the task can be finished, false if not.
	 */
	@Override
	public boolean checkFinishData(SJctrMessageEvent event,
			 					   SJctrDataObjectModel<?> dstModel) {
		// filter port-security has Enable port
		SJctrCreateIscsiTargetsSelectedTableModel tableInfo =
			(SJctrCreateIscsiTargetsSelectedTableModel)this.getDataObjectModel(KEY_TABLE_SEL);

		// All rows in the selected-target table are passed to the port security check after being
		// sorted by their natural order.
		List<?> iscsiTargetList = tableInfo.getAllRowData();

		Collections.sort((List)iscsiTargetList);
		List<SJmoPortDetail> portDetail =
				(List<SJmoPortDetail>)getCache(SJmoGetPortDetail.class);

        SJctrComUtility comUtil = getComUtility();
        SJctrIscsiUtility iscsiUtil = comUtil.getIscsiUtility();
        // Warns about selected targets on ports according to their port security state, using the
        // port details from the fetched cache.
        iscsiUtil.checkPortSecurityMsg(portDetail, (List)iscsiTargetList, this);

		// The method returns false on every path once the port security check has run.
		return false;
	}

	//=====================================Main Logic=======================================
	/**
	 * getAvailablePortIscsiTargetList
	 *
	 * @param portList List of SJmoPortIndex information
	 * @param infoList List of SJmoPortIscsiTargetInfo information
	 * @param errMap TreeMap of error
	 * @return List
	 */
	private List<Object> getAvailableInfoList(List<SJmoPortIndex> portList,
											 List<SJmoPortIscsiTargetInfo> infoList,
											 TreeMap<Short, SJctrError> errMap) {
		// Each selected port is looked up by binary search, so infoList must be sorted by port and
		// its elements comparable with a port index. Example: ports [1, 3] against info for ports
		// [1, 2] returns [info for 1] and adds port 3 to errMap.
		List<Object> retVal = new ArrayList<Object>();

		for(SJmoPortIndex portIndexInfo : portList) {
			int searchRet = Collections.binarySearch(infoList, portIndexInfo);
			if(searchRet >= 0) {
				retVal.add(infoList.get(searchRet));
			} else {
				//選択されたポート番号が存在せず、対象のiSCSIターゲットが存在しない場合
				SJctrLogUty.warn(getClass().getSimpleName(),
						"getAvailableInfoList",
						"Not Found port#=" + portIndexInfo.getSPort());
				SJctrError errElement =
					new SJctrError(12, 22, 206513);
				errMap.put(Short.valueOf(portIndexInfo.getSPort()), errElement);
			}
		}

		return retVal;
	}

	/**
	 * Check iSCSI Target max number.
	 *
	 * @param portIscsiTargetList SJmoPortIscsiTargetInfo information list
	 * @param errMap TreeMap of error
	 *
	 * @return boolean
	 */
	private boolean checkIscsiTargetMaxNum(
			List<SJmoPortIscsiTargetInfo> portIscsiTargetList,
			TreeMap<Short, SJctrError> errMap) {
		// The result is false if any port reached the limit. The main effect is the entries
		// written into errMap.
		boolean ret = true;

		for(SJmoPortIscsiTargetInfo portIscsiTargetInfo : portIscsiTargetList) {
			short portId = portIscsiTargetInfo.getSPort();

			//Check eMap already has error.
			if(!errMap.containsKey(portId)) {
				List<SJmoIscsiTargetInfo> targetList = portIscsiTargetInfo.getAlPortIscsiTarget();
				// A port whose existing target count is at or above the per-port maximum cannot
				// take another target.
				if(targetList.size() >= SJctrIscsiDataMacro.PORT_ISCSITARGET_MAX) {
					SJctrLogUty.warn(getClass().getSimpleName(),
							"checkIscsiTargetMaxNum",
							"No more iscsi targets can be registered in the port. Port#=" + portId);
					SJctrError errElement =
						new SJctrError(12, 22, 206239);
					errMap.put(Short.valueOf(portId), errElement);
					ret = false;
				}
			}
    	}

		return ret;
	}

	/**
	 * filter iscsi target informaiton
	 *
	 * @param portIscsiTargetList SJmoPortIscsiTargetInfo information list
	 * @param rsgUtil Resource Group utility
	 * @param firstCheckFlag whether first check or not
	 * @return List
	 */
	private List<SJmoPortIscsiTargetInfo> getAvailableIscsiTargetRsgList(
			List<SJmoPortIscsiTargetInfo> portIscsiTargetList,
			SJctrResourceGroupUtility rsgUtil, boolean firstCheckFlag) {
		// Walks the ports of every resource group and keeps those whose port detail has kind 5 and
		// which have a target info entry. A port is added once for each group that lists it. When
		// firstCheckFlag is true the pulldown selection is ignored.
		List<SJmoPortIscsiTargetInfo> resultList =
				new ArrayList<SJmoPortIscsiTargetInfo>();

		// Port Detail
		List<SJmoPortDetail> portDetail =
				(List<SJmoPortDetail>)getCache(SJmoGetPortDetail.class);

		// RSG List
		List<SJmoRSGgetRsg> rsgList = rsgUtil.extractRsg();
		// Treated as "Any" unless this is a later check and the pulldown exists, in which case the
		// current selection decides.
		boolean isAnyFlag = true;
		if(!firstCheckFlag && rsgDataModel!=null) {
			// check Any
			String key = rsgDataModel.getSelection();
			isAnyFlag = key.equals("Any");
		}

		for(SJmoRSGgetRsg rsgInfo : rsgList) {
			// PortList (iSCSI only)
			List<SJmoPortIndex> portIndexList =
					rsgInfo.getPorts();
			for(SJmoPortIndex portIndex : portIndexList) {
				// search port
				int searchPort =
						Collections.binarySearch(portDetail, portIndex);
				// portDetail is the fetched cache list and must be sorted by port for this search.
				// Ports without a detail record are skipped silently.
				if (searchPort>=0) {
					// judge Port Kind (iSCSI)
					if (portDetail.get(searchPort).getByPortKindNo()== 5) {
						// search iscsi
						int searchIscsi =
								Collections.binarySearch(
										portIscsiTargetList, portIndex);
						if (searchIscsi>=0) {
							boolean loopFlg = true;
							if(!firstCheckFlag && rsgDataModel!=null && !isAnyFlag) {
								// select iSCSI Target port id
								String key = rsgDataModel.getSelection();
								// A pulldown key other than "Any" is a resource group id in string
								// form, as written by initializeRsgArea. Only ports listed under
								// the selected group are kept.
								loopFlg = Integer.valueOf(key).intValue() ==
										rsgInfo.getRsgInfo().getRsgId();
							}
							if(loopFlg) {
								// put to result list
								resultList.add(portIscsiTargetList.get(searchIscsi));
							}
						}
					}
				}
			}
		}

		return resultList;
	}

	/**
	 * check iSCSI Target ID over max
	 *
	 * @param portList List of SJmoPortIndex information
	 * @param rsgUtil Resource Group utility
	 */
	private void checkPortIscsiTargetId(
			List<SJmoPortIndex> portList,
			SJctrResourceGroupUtility rsgUtil) {
		// A single index object is reused for every probe. For each port, target indexes 0 up to
		// the maximum minus one are tried until isRsgHostGroupIndex accepts one.
		SJmoHostGroupIndex hostGroupIndex = new SJmoHostGroupIndex();
		for(SJmoPortIndex ptIndex : portList) {
			hostGroupIndex.setSPort(ptIndex.getSPort());
			for(short index = 0; index < SJctrIscsiDataMacro.PORT_ISCSITARGET_MAX; index++) {
				hostGroupIndex.setSHostGroup(index);
				boolean rsgFlg =
					SJctrIscsiUtility.isRsgHostGroupIndex(hostGroupIndex, rsgUtil);
				if(rsgFlg) {
					break;
				} else {
					// Reaching the last index with no accepted index means no usable target ID
					// exists for this port in the allowed groups, so the whole check fails with an
					// exception.
					if(index == (SJctrIscsiDataMacro.PORT_ISCSITARGET_MAX - 1)) {
						throw SJctrIscsiUtility.makeException(206199);
					}
				}
			}
		}
	}

	/**
	 * make port list
	 *
	 * @param portIscsiTargetList SJmoPortIscsiTargetInfo information list
	 * @param portDetailList SJmoPortDetail information list
	 * @param errMap TreeMap of error
	 *
	 * @return List
	 */
	private List<SJmoPortDetail> makePortTableList(
			List<SJmoPortIscsiTargetInfo> portIscsiTargetList,
			List<SJmoPortDetail> portDetailList,
			TreeMap<Short, SJctrError> errMap) {
		// Turns target info entries into port detail rows for the table, skipping ports already in
		// errMap. portDetailList must be sorted by port for the binary search.
		List<SJmoPortDetail> portList =
				new ArrayList<SJmoPortDetail>();

		for(SJmoPortIscsiTargetInfo portIscsiTargetInfo : portIscsiTargetList) {
			short portId = portIscsiTargetInfo.getSPort();

			//Check eMap already has error.
			if(!errMap.containsKey(portId)) {
				int searchRet = Collections.binarySearch(portDetailList, portIscsiTargetInfo);
				if(searchRet >= 0) {
					portList.add(portDetailList.get(searchRet));
				} else {
					//選択されたポート番号が存在せず、対象のポート情報と一致しない
					SJctrLogUty.warn(getClass().getSimpleName(),
					"getPortDetail",
					"Not Found Port-Detail. Port#= " + portId);

					// A port with target info but no detail record stops the whole build, unlike
					// the checks above, which only record errors in errMap.
					throw SJctrIscsiUtility.makeException(206512);
				}
			}
		}
		return portList;
	}

	/**
	 * Set iSCSI Target defined data.
	 *
	 * @param portIscsiTargetList SJmoPortIscsiTargetInfo information list
	 */
	private void makeDefineData(List<SJmoPortIscsiTargetInfo> portIscsiTargetList) {
		// One empty CHAP list is passed to every target made here, so all these existing targets
		// start from the same list object.
		List<SJctrChapUserInfoIncludeNewChap> chapList =
				new ArrayList<SJctrChapUserInfoIncludeNewChap>();
		for(SJmoPortIscsiTargetInfo portIscsiTargetInfo : portIscsiTargetList) {
			SJctrPortIscsiTargetData iscsiTargetData =
				new SJctrPortIscsiTargetData();

			List<SJmoIscsiTargetInfo> targetList =
				portIscsiTargetInfo.getAlPortIscsiTarget();
			for(SJmoIscsiTargetInfo targetInfo : targetList){
				SJctrCreateIscsiTargetInfo newTargetInfo =
					new SJctrCreateIscsiTargetInfo(targetInfo, chapList);
				iscsiTargetData.addIscsiTarget(newTargetInfo);
			}

			// Each port's record starts with its existing targets. actionAdd and actionRemove
			// later change these records, and canAddNewInfo checks uniqueness against them.
			definedData.put(Short.valueOf(portIscsiTargetInfo.getSPort()), iscsiTargetData);
		}
	}

	/**
	 * initial process iSCSI Name Table
	 *
	 * @param portiscsiNameList SJmoPortIscsiNameInfo information list
	 * @param portLoginIscsiNameList SJmoPortLoginIscsiNameInfo information list
	 */
	private void initializeHostTable(
			List<SJmoPortIscsiNameInfo> portiscsiNameList,
			List<SJmoPortLoginIscsiNameInfo> portLoginIscsiNameList) {
		// Merges registered and logged-in iSCSI names from all ports into one host list with no
		// repeats. Two entries count as the same when their toString values match, and the first
		// one seen is kept.
		List<SJctrIscsiNameInfoIncludeNewHost> retList =
				new ArrayList<SJctrIscsiNameInfoIncludeNewHost>();

		SJctrCreateIscsiTargetsAvailableHostTableModel hostTable =
		(SJctrCreateIscsiTargetsAvailableHostTableModel)
								getDataObjectModel(KEY_HOST_TABLE);

		HashSet<String> setIscsiNameList = new HashSet<String>();

		//iSCSI NameList
		for(SJmoPortIscsiNameInfo portIscsiNameInfo : portiscsiNameList) {
			List<SJmoIscsiName> iscsiNameList = portIscsiNameInfo.getAlPortIscsiName();

			for(SJmoIscsiName iscsiName : iscsiNameList) {
				SJctrIscsiNameInfoIncludeNewHost hostInfo =
					new SJctrIscsiNameInfoIncludeNewHost(iscsiName, false);

				// Set.add returns false for a name already seen, so a name present on several
				// ports, or in both lists, produces a single row.
				if(setIscsiNameList.add(hostInfo.toString()))
				{
					retList.add(hostInfo);
				}
			}
		}

		//login iSCSI NameList
		for(SJmoPortLoginIscsiNameInfo portLoginIscsiNameInfo : portLoginIscsiNameList) {
			List<SJmoIscsiName> iscsiNameList = portLoginIscsiNameInfo.getAlPortIscsiName();

			for(SJmoIscsiName iscsiName : iscsiNameList) {
				SJctrIscsiNameInfoIncludeNewHost hostInfo =
					new SJctrIscsiNameInfoIncludeNewHost(iscsiName, false);

				if(setIscsiNameList.add(hostInfo.toString())) {
					retList.add(hostInfo);
				}
			}
		}

		//Sort
		Collections.sort(retList);
		// The host table starts sorted. Rows added later by actionExitHostDialog are placed at the
		// top instead.
		hostTable.setBasicDataList(retList);
	}

	/**
	 * set available iSCSI Port Table info
	 *
	 * @param portDetailList SJmoPortDetail information list
	 */
	private void initializePortTable(List<SJmoPortDetail> portDetailList) {
		//[Available Ports area - available Ports Table]
		SJctrCreateIscsiTargetsAvailablePortTableModel portTable =
						(SJctrCreateIscsiTargetsAvailablePortTableModel)
									this.getDataObjectModel(KEY_PORT_TABLE);

		portTable.setBasicDataList(portDetailList);
	}

	/**
	 * initial process CHAP User Name Table
	 *
	 * @param portChapUserList SJmoPortChapUserInfo information list
	 */
	private void initializeChapUserTable(List<SJmoPortChapUserInfo> portChapUserList) {
		// Gives every CHAP user a sequence number that is unique across all ports, counted from 0.
		// Example: two users on one port and one on another receive 0, 1 and 2.
		// checkAddInitiatorChap later compares these numbers.
		List<SJctrChapUserInfoIncludeNewChap> newChapList = new ArrayList<SJctrChapUserInfoIncludeNewChap>();
		SJctrCreateIscsiTargetsAvailableChapUsersTableModel chapTable =
		(SJctrCreateIscsiTargetsAvailableChapUsersTableModel)
								getDataObjectModel(KEY_CHAP_USER_TABLE);

		int userSeqNo =0;
		for(SJmoPortChapUserInfo portChapUserInfo : portChapUserList) {
			List<SJmoChapUserInfo> chapUserList = portChapUserInfo.getAlPortChapUser();
			for(SJmoChapUserInfo chapUserInfo : chapUserList) {
				SJctrChapUserInfoIncludeNewChap newChapInfo = new SJctrChapUserInfoIncludeNewChap(chapUserInfo, userSeqNo,false);
				newChapList.add(newChapInfo);
				userSeqNo++;
			}
		}

		// The rows go only to the cache, not into the table. actionChapAuthe adds them to the
		// table when the CHAP combo leaves code 2.
		getProxy().putCache(KEY_CHAP_USER_TABLE_INFO, newChapList);
	}

	/**
	 * initial process Host Mode Option button
	 */
	private void initializeHostModeOptionTable() {
		SJctrPortUtility portUtil = getComUtility().getPortUtility();
		SJctrCreateIscsiTargetsHostModeOptTableModel hostModeOptionsTable =
		(SJctrCreateIscsiTargetsHostModeOptTableModel)
							getDataObjectModel(KEY_HM_OPT_TABLE);

		// When the reserve option is off, options whose explanation reads "Reserved" are left out
		// of the table.
		boolean bReserve = SJctrIscsiUtility.getHostModeReserveOption(this);
		boolean bReserveStr;

		List<SJctrHostModeOptionTableKey> retList =
				new ArrayList<SJctrHostModeOptionTableKey>();

		// Covers option numbers 0 to 127. Every row starts with status 0, so no option is set
		// until Enable is pressed.
		for (int optionNum=0;optionNum < 128;optionNum++) {
			if( bReserve == false &&
					(bReserveStr = portUtil.toExplanationDisplay(optionNum).
							equals("Reserved")) ) {
				continue;
			}
			retList.add(new SJctrHostModeOptionTableKey(optionNum, 0));
		}

		hostModeOptionsTable.setBasicDataList(retList);
	}

	/**
	 * initial process RSG area
	 *
	 * @param rsgUtil Resource Group utility
	 */
	private void initializeRsgArea(SJctrResourceGroupUtility rsgUtil) {
		// RSG List in RSG
		List<SJmoRSGgetRsg> rsgList = rsgUtil.extractRsg();

		//[Comutility]
		SJctrComUtility comUtil = this.getComUtility();

		// RSG Pulldown
		this.rsgDataModel = 
				(SJctrCreateIscsiTargetsRsgDataModel)
				getDataObjectModel(KEY_RSG_LIST);

		// The listener is off while the pulldown is filled, so adding items and choosing "Any" do
		// not trigger a rebuild of the port table.
		rsgDataModel.setEnableListener(false);

		// "Any" is always the first item. getAvailableIscsiTargetRsgList treats it as "no resource
		// group filter".
		rsgDataModel.addItem("Any");

		// Groups are listed by name. Each item's key is the group id as a string, which
		// getAvailableIscsiTargetRsgList parses back with Integer.valueOf.
		Collections.sort(rsgList, new SJctrRsgInfoRsgNameComparator());
		for(SJmoRSGgetRsg rsg : rsgList) {
			SJmoRSGInfo rsgInfo = rsg.getRsgInfo();

			rsgDataModel.addItem(
					(String.valueOf(rsgInfo.getRsgId())),
					 SJctrRsgUtility.toRsgIdDisplay(comUtil, rsgInfo));
		}

		rsgDataModel.setSelection("Any");

		rsgDataModel.setEnableListener(true);
	}

	/**
	 * initial process iSCSI Target Alias area
	 */
	private void initializeIscsiTargetAliasArea() {
		SJctrCheckBoxDataModel useDefNameChk =
			(SJctrCheckBoxDataModel)getDataObjectModel(KEY_USE_DEF_NAME_TGTALIAS_CHK);
		SJctrTextBoxDataModel targetAliasText =
			(SJctrTextBoxDataModel)getDataObjectModel(KEY_TGT_ALIAS_TXT);

		//初期値が呼び出されるのを避けたい
		useDefNameChk.setEnableListener(false);

		// The checkbox starts checked, so the text box is locked and shows only the default alias
		// guidance. The alias actually used is built per port and target id in
		// getIscsiTargetAlias.
		useDefNameChk.setSelect(true);
		targetAliasText.setValue(getComUtility().getGuidance("ISCSI_TARGET_ALIAS_DEF"));
		targetAliasText.setFixed(true);
		targetAliasText.setLabel("(-)");

		useDefNameChk.setEnableListener(true);
	}

	/**
	 * initial process iSCSI Target Name area
	 */
	private void initializeIscsiTargetNameArea() {
		SJctrRadioButtonGroupDataModel targetNameRadio =
			(SJctrRadioButtonGroupDataModel)getDataObjectModel(KEY_TGT_NAME_RADIO);
		SJctrCheckBoxDataModel useDefNameChk =
			(SJctrCheckBoxDataModel)getDataObjectModel(KEY_USE_DEF_NAME_CHK);
		SJctrTextBoxDataModel targetNameText =
			(SJctrTextBoxDataModel)getDataObjectModel(KEY_TGT_NAME_TXT);

		SJctrComUtility comUtil = getComUtility();
		SJctrIscsiUtility iscsiUtil = comUtil.getIscsiUtility();

		//初期値が呼び出されるのを避けたい
		targetNameRadio.setEnableListener(false);
		useDefNameChk.setEnableListener(false);

		//IQNの初期値
		String iqnDefName = iscsiUtil.getDefTargetIqnTopName(subsystemInfo) +
										getComUtility().
										getGuidance("STR_IQN_DEF_UNDER_NAME");
		// The default shown is the subsystem's IQN top part followed by a guidance suffix.
		// subsystemInfo must already be set, which checkConstructData does before calling this.
		targetNameRadio.setSelect(KEY_RADIO_IQN);
		useDefNameChk.setSelect(true);
		targetNameText.setValue(iqnDefName);
		targetNameText.setFixed(true);
		targetNameText.setLabel("(-)");

		targetNameRadio.setEnableListener(true);
		useDefNameChk.setEnableListener(true);
	}

	/**
	 * initial process Host Mode area
	 */
	private void initializeHostModeArea() {
		SJctrComboBoxDataModel comboBox =
			(SJctrComboBoxDataModel)getDataObjectModel(KEY_HM_LIST);
		//Host-Mode-Option Reserve area call
		Boolean bReserveOption = SJctrIscsiUtility.getHostModeReserveOption(this);
		// With the reserve option off, host modes 0 to 79 whose display text matches the reserve
		// pattern are left out. Each kept item's key is the mode number as a string, parsed back
		// by collectHostModeArea.
		Pattern pattern;
		String strHostMode;

		for(byte byHostMode = 0; byHostMode < 80; byHostMode++) {
			//HostModeOption Reserve Check(Reserve = FALSE)
			strHostMode = getComUtility().getPortUtility().toHostModeDisplay(byHostMode);
			if( bReserveOption == false &&
					(pattern = Pattern.compile(HM_RESERVE_FORMAT)).matcher(strHostMode).matches()){
				continue;
			}
			comboBox.addItem(Byte.toString(byHostMode), strHostMode);
		}

		// The first mode that survived the filter becomes the initial selection.
		comboBox.setSelectedIndex(0);
	}

	/**
	 * initial process CHAP Authentication area
	 */
	private void initializeChapAuthArea() {
		SJctrComboBoxDataModel comboBox =
			(SJctrComboBoxDataModel)getDataObjectModel(KEY_CHAP_AUTH_LIST);
		SJctrIscsiUtility utility =
			getComUtility().getIscsiUtility();

		// Each item key is the authentication value as a string. actionChapAuthe, checkSecret and
		// collectChapAuthArea read it back with Integer.valueOf.
		for(int nSetValue : SJctrIscsiDataMacro.TARGET_AUTH_SW_LIST) {
			Integer nSetValueInt = Integer.valueOf(nSetValue);
			comboBox.addItem(nSetValueInt.toString(),
							utility.getIscsiTargetAutheString(nSetValue));
		}

		//CHAPに設定
		comboBox.setSelectedIndex(1);
	}

	/**
	 * initial process CHAP Mode area
	 */
	private void initializeAuthModeArea() {
		SJctrRadioButtonGroupDataModel chapAuthRadio =
			(SJctrRadioButtonGroupDataModel)getDataObjectModel(KEY_AUTH_MODE_RADIO);

		//初期値が呼び出されるのを避けたい
		chapAuthRadio.setEnableListener(false);

		// Starts as unidirectional, which matches the blank-allowed labels set by
		// initializeUserNameArea and initializeSecretArea.
		chapAuthRadio.setSelect(KEY_RADIO_UNIDIRECT);

		chapAuthRadio.setEnableListener(true);
	}

	/**
	 * initial process User Name area
	 */
	private void initializeUserNameArea() {
		SJctrTextBoxDataModel userNameText =
			(SJctrTextBoxDataModel)getDataObjectModel(KEY_USER_NAME_TXT);

		// A blank user name is allowed in unidirectional mode, and checkSecret then rejects only a
		// non-blank secret.
		userNameText.setValue("");
		userNameText.setLabel(this.
				getComUtility().getGuidance("ISCSI_USER_NAME_SET_MAX_CHAR_OR_BLANK"));
	}

	/**
	 * initial process Secret area
	 */
	private void initializeSecretArea() {
		SJctrTextBoxDataModel secretText =
			(SJctrTextBoxDataModel)getDataObjectModel(KEY_SECRET_TXT);
		SJctrTextBoxDataModel reEnterText =
			(SJctrTextBoxDataModel)getDataObjectModel(KEY_REENT_TXT);

		// Trimming is turned off for both boxes, so checkSecret compares the secrets exactly as
		// typed, including leading and trailing spaces.
		secretText.setTrim(false);
		reEnterText.setTrim(false);

		secretText.setValue("");
		reEnterText.setValue("");
		secretText.setLabel(this.getComUtility().getGuidance("ISCSI_SECRET_SET_MAX_CHAR_OR_BLANK"));
	}

	//=====================================Listener Logic=======================================
	/**
	 * Sub dialog Window Close.
	 *
	 * @param event SJctrMessageEvent
	 * @param dstModel destination model
	 */
	protected void exitSelectIscsiTarget(
			SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		// The dialog id sits as the first element of a list stored under a fixed key. A missing or
		// empty list is only logged, and nothing changes.
		Map<String, List<?>> param =
				(Map<String, List<?>>)event.getNofifyObject();

		List<Integer> selectDispIdInfo = (List<Integer>)param.get("KEY_SEL_ISCSI_EXIT_DISP_ID");
		if(selectDispIdInfo == null || selectDispIdInfo.size() == 0) {
			SJctrLogUty.warn(getClass().getSimpleName(),
								"exitSelectIscsiTarget",
								"Not Found DispIdInfo");
			return;
		}

		// Only the host and CHAP user dialogs carry results back. Any other dialog id is ignored.
		int dispId = selectDispIdInfo.get(0).intValue();
		switch(dispId) {
		//AddNewIscsiHost Dialog
		case 33595394:
			actionExitHostDialog(param);
			break;

		//AddNewChapUser Dialog
		case 33595529:
			actionExitChapUserDialog(param);
			break;

		default:
			break;
		}
	}

	/**
	 * [iSCSI Target Alias - Use Default Name]
	 *
	 * @param event SJctrMessageEvent
	 * @param dstModel destination model
	 */
	private void actionIscsiTargetAlias(
			SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		SJctrCheckBoxDataModel useDefNameChk =
			(SJctrCheckBoxDataModel)getDataObjectModel(KEY_USE_DEF_NAME_TGTALIAS_CHK);
		SJctrTextBoxDataModel targetAliasText =
			(SJctrTextBoxDataModel)getDataObjectModel(KEY_TGT_ALIAS_TXT);

		// The listener is turned off while the state changes, so this handler does not run again
		// because of its own updates.
		useDefNameChk.setEnableListener(false);

		// Checked means the alias is generated per port and target in getIscsiTargetAlias, so the
		// box is locked. Unchecked clears the box so the typed value is used for every port.
		if(useDefNameChk.isSelect()) {
			targetAliasText.setValue(getComUtility().getGuidance("ISCSI_TARGET_ALIAS_DEF"));
			targetAliasText.setFixed(true);
			targetAliasText.setLabel("(-)");
		} else {
			targetAliasText.setValue("");
			targetAliasText.setFixed(false);
			targetAliasText.setLabel(
				this.getComUtility().getGuidance("ISCSITGT_ALIAS_MAX_CHAR") );
		}

		useDefNameChk.setEnableListener(true);
	}

	/**
	 * [iSCSI Target Name - Target Name Radio]/[iSCSI Target Name - Use Default Name]
	 *
	 * @param event SJctrMessageEvent
	 * @param dstModel destination model
	 */
	private void actionIscsiTargetName(
			SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		SJctrRadioButtonGroupDataModel targetNameRadio =
			(SJctrRadioButtonGroupDataModel)getDataObjectModel(KEY_TGT_NAME_RADIO);
		SJctrCheckBoxDataModel useDefNameChk =
			(SJctrCheckBoxDataModel)getDataObjectModel(KEY_USE_DEF_NAME_CHK);
		SJctrTextBoxDataModel targetNameText =
			(SJctrTextBoxDataModel)getDataObjectModel(KEY_TGT_NAME_TXT);

		SJctrComUtility comUtil = getComUtility();
		SJctrIscsiUtility iscsiUtil = comUtil.getIscsiUtility();

		targetNameRadio.setEnableListener(false);
		useDefNameChk.setEnableListener(false);

		// Four cases. IQN with default shows a locked preview. IQN without default pre-fills the
		// editable box with the IQN top part. EUI with default builds a preview from the first
		// enabled port. EUI without default starts empty. The final names are built in
		// getIscsiTargetName.
		if(targetNameRadio.getSelect().equals(KEY_RADIO_IQN)) {
			//IQN
			if(useDefNameChk.isSelect()) {
				String iqnDefName = iscsiUtil.getDefTargetIqnTopName(subsystemInfo) +
										getComUtility().
										getGuidance("STR_IQN_DEF_UNDER_NAME");
				targetNameText.setValue(iqnDefName);
				targetNameText.setFixed(true);
				targetNameText.setLabel("(-)");
			} else {
				String iqnDefName = iscsiUtil.getDefTargetIqnTopName(subsystemInfo);
				targetNameText.setValue(iqnDefName);
				targetNameText.setFixed(false);

				targetNameText.setLabel(getComUtility().getGuidance("ISCSI_IQN_SET_MAX_CHAR"));
			}
		} else {
			//EUI
			if(useDefNameChk.isSelect()) {
				//先頭の有効なiSCSIポートからデフォルト名を作成
				List<SJmoPortDetail> availablePortList =
						(List<SJmoPortDetail>)getProxy().getCache(KEY_ENABLE_ISCSI_PORT);
				SJmoPortDetail iscsiPort = null;
				// With no enabled port cached, null is passed, so the EUI top part is built
				// without a port.
				if(availablePortList != null && availablePortList.size() != 0) {
					iscsiPort = availablePortList.get(0);
				}

				String euiDefName = SJctrIscsiUtility.getDefTargetEuiTopName(iscsiPort, subsystemInfo) +
										getComUtility().
										getGuidance("STR_EUI_DEF_UNDER_NAME");
				targetNameText.setValue(euiDefName);
				targetNameText.setFixed(true);
				targetNameText.setLabel("(-)");
			} else {
				targetNameText.setValue("");
				targetNameText.setFixed(false);
				targetNameText.setLabel(
						getComUtility().getGuidance("ISCSI_EUI_SET_MAX_CHAR"));
			}
		}

		targetNameRadio.setEnableListener(true);
		useDefNameChk.setEnableListener(true);
	}

	/**
	 * [Host Mode area - Host Mode]
	 *
	 * @param event SJctrMessageEvent
	 * @param dstModel destination model
	 */
	private void actionHostModePullDown(
			SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		SJctrCreateIscsiTargetsHostModeOptTableModel hostModeOptionsTable =
		(SJctrCreateIscsiTargetsHostModeOptTableModel)
								getDataObjectModel(KEY_HM_OPT_TABLE);

		// Any host mode change resets every option row to status 0, so options enabled for one
		// mode are not carried over to another.
		List<?> allRowList = hostModeOptionsTable.getAllRowData();
		for(SJctrHostModeOptionTableKey key : (List<SJctrHostModeOptionTableKey>)allRowList){
			key.setIOptionStatus(0);
		}
		hostModeOptionsTable.doRefresh();
	}

	/**
	 * [Enable button][Disable button]
	 *
	 * @param event SJctrMessageEvent
	 * @param dstModel destination model
	 * @param status host mode status
	 */
	@SuppressWarnings("unchecked")
	private void actionHostModeOptBtn(
			SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel, int status) {
		try {
			SJctrCreateIscsiTargetsHostModeOptTableModel hostModeOptionsTable =
			(SJctrCreateIscsiTargetsHostModeOptTableModel)
									getDataObjectModel(KEY_HM_OPT_TABLE);
	
			List<?> selRowList = hostModeOptionsTable.getSelectedRowData();
			//Host-Mode-Option No 33 check
			SJctrComboBoxDataModel comboBox =
				(SJctrComboBoxDataModel)getDataObjectModel(KEY_HM_LIST);
			// Runs before the status loop, so an exception from the option 33 check leaves every
			// row unchanged and is rewrapped below.
			SJctrIscsiUtility.
				checkNotifyOpenVmsOpt33Dialog(
						(List<SJctrHostModeOptionTableKey>)selRowList,
						status,
						this,
						comboBox);
			for(SJctrHostModeOptionTableKey key : (List<SJctrHostModeOptionTableKey>)selRowList){
				key.setIOptionStatus(status);
			}
			hostModeOptionsTable.doRefresh();
    	} catch(SJcException e) {
    		//action error.
    		throw SJctrIscsiUtility.convIscsiLogicErrorException(e, 107004);
    	}

	}

	/**
	 * [New Host button]
	 *
	 * @param event SJctrMessageEvent
	 * @param dstModel destination model
	 */
	@SuppressWarnings("unchecked")
	private void actionAddNewHost(
			SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

		//[Add Hosts area - Available iSCSI Name Table]
		SJctrCreateIscsiTargetsAvailableHostTableModel availableTable =
		(SJctrCreateIscsiTargetsAvailableHostTableModel)
								getDataObjectModel(KEY_HOST_TABLE);
		// Passes the selected hosts and the whole available list to the new host dialog. The two
		// block lists are sent empty.
		Map<String, List<?>> map = new HashMap<String, List<?>>();

		List<?> addList = availableTable.getSelectedRowData();
		List<SJmoIscsiName> selectIscsiNameList = (List<SJmoIscsiName>)addList;
		map.put("KEY_ISCSI_DIALOG_IN", selectIscsiNameList);

		List<?> availableList = availableTable.getAllRowData();
		List<SJmoIscsiName> availableIscsiNameList = (List<SJmoIscsiName>)availableList;
		map.put("KEY_AVAILABLE_ISCSI_NAME", availableIscsiNameList);

		List<String> iscsiNameList = new ArrayList<String>();
		map.put("KEY_BLOCK_ISCSISTRING", iscsiNameList);

		List<String> nickNameList = new ArrayList<String>();
		map.put("KEY_BLOCK_NICKNAME", nickNameList);

		SJctrRelatedDispDataObject relatedObj =
			createDialog(SJctrAddNewIscsiHostsDialogDC.class, map);

		// The dialog result comes back through the DIALOG_MSG.EXIT listener and
		// exitSelectIscsiTarget, which calls actionExitHostDialog.
		addUpdateDisp(relatedObj);
	}

	/**
	 * [Dialog button] get addNewIscsiHostDialog Window Close.
	 *
	 * @param carryMap data carried from the dialog
	 */
	private void actionExitHostDialog(Map<String, List<?>> carryMap) {
		SJctrCreateIscsiTargetsAvailableHostTableModel availableTable =
		(SJctrCreateIscsiTargetsAvailableHostTableModel)
								getDataObjectModel(KEY_HOST_TABLE);

		List<SJmoIscsiName> carryIscsiNameList =
				(List<SJmoIscsiName>)carryMap.get("KEY_ISCSI_NAME_DIALOG_OUT");
		if(carryIscsiNameList == null || carryIscsiNameList.size() == 0) {
			SJctrLogUty.warn(getClass().getSimpleName(),
					"exitAddNewHostAction",
					"KEY_ISCSI_NAME_DIALOG_OUT Not Found!!");
			return;
		}
		// Only the first returned name is used. It is flagged as a new host and placed at the top
		// of the available table.
		SJmoIscsiName iscsiNameInfo = carryIscsiNameList.get(0);

		//Add Host Table
		SJctrIscsiNameInfoIncludeNewHost newHostInfo =
			new SJctrIscsiNameInfoIncludeNewHost(iscsiNameInfo, true);

		List<SJctrIscsiNameInfoIncludeNewHost> addList =
			new ArrayList<SJctrIscsiNameInfoIncludeNewHost>();
		addList.add(newHostInfo);

		//[Add Hosts area - Available Hosts Table]
		availableTable.addRowDataTop(addList);
		availableTable.setDirty();
	}

	/**
	 * [Authentication Method area - CHAP Mode]
	 *
	 * @param event SJctrMessageEvent
	 * @param dstModel destination model
	 */
	private void actionAuthMode(
			SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		SJctrRadioButtonGroupDataModel chapAuthRadio =
			(SJctrRadioButtonGroupDataModel)getDataObjectModel(KEY_AUTH_MODE_RADIO);
		SJctrTextBoxDataModel userNameText =
			(SJctrTextBoxDataModel)getDataObjectModel(KEY_USER_NAME_TXT);
		SJctrTextBoxDataModel secretText =
				(SJctrTextBoxDataModel)getDataObjectModel(KEY_SECRET_TXT);
		SJctrTextBoxDataModel reSecretText =
					(SJctrTextBoxDataModel)getDataObjectModel(KEY_REENT_TXT);

		// Unidirectional labels say the fields may be blank, while mutual labels do not.
		// checkSecret applies the matching rule when Add is pressed.
		if(chapAuthRadio.getSelect().equals(KEY_RADIO_UNIDIRECT)) {
			//Unidirectional
			userNameText.setLabel(
					getComUtility().getGuidance("ISCSI_USER_NAME_SET_MAX_CHAR_OR_BLANK"));
			secretText.setLabel(
					getComUtility().getGuidance("ISCSI_SECRET_SET_MAX_CHAR_OR_BLANK"));
		} else {
			//Mutual
			userNameText.setLabel(
					getComUtility().getGuidance("ISCSI_USER_NAME_SET_MAX_CHAR"));
			secretText.setLabel(
					getComUtility().getGuidance("ISCSI_SECRET_SET_MAX_CHAR"));
		}

		//refresh Re-enter Secret textBox
		reSecretText.setDirty();
	}

	/**
	 * [Authentication Method area - CHAP Authentication]
	 *
	 * @param event SJctrMessageEvent
	 * @param dstModel destination model
	 */
	private void actionChapAuthe(
			SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
		int selectData =0;

		SJctrComboBoxDataModel comboBox =
			(SJctrComboBoxDataModel)getDataObjectModel(KEY_CHAP_AUTH_LIST);
		SJctrCreateIscsiTargetsAvailableChapUsersTableModel availableTable =
			(SJctrCreateIscsiTargetsAvailableChapUsersTableModel)
									getDataObjectModel(KEY_CHAP_USER_TABLE);

		 // Code 2 switches to the disabled state. The current table rows are cached and the table
		 // is refreshed, except on the first such switch, when the cache from
		 // initializeChapUserTable is kept.
		 int selectItem = Integer.valueOf(comboBox.getSelection()).intValue();

		 if(selectItem == 2){
			 //use disabled
			 selectData = CHAP_AUTHE_DISABLE;

			 if(initializeChapFlag){
				 //skipped first init.
				 initializeChapFlag = false;
			 } else{
				 //store current CHAP user table rows.
				 List<SJctrChapUserInfoIncludeNewChap> chapList =
						 new ArrayList<SJctrChapUserInfoIncludeNewChap>();
				 chapList.addAll(
						(List<SJctrChapUserInfoIncludeNewChap>)(availableTable.getAllRowData()));

				 getProxy().putCache(KEY_CHAP_USER_TABLE_INFO, chapList);
			 }

			 availableTable.doRefresh();

			 chapAuthDisableFlag = true;
			}else {
				//use not disable
				if(chapAuthDisableFlag){
				//disableed -> available
					List<SJctrChapUserInfoIncludeNewChap> cacheChapList =
						(List<SJctrChapUserInfoIncludeNewChap>)getCache(KEY_CHAP_USER_TABLE_INFO);

					// Leaving the disabled state refreshes the table and adds the cached rows
					// back. If nothing is cached, the flag stays set and the table is left as it
					// is.
					if(cacheChapList != null){
						availableTable.doRefresh();
						availableTable.addRowData(cacheChapList);

						chapAuthDisableFlag = false;
					}
				}
			}

			SJctrSimpleDataModel chapAuthinfo =
				(SJctrSimpleDataModel)getDataObjectModel(KEY_COM_CHAP_AUTHE_INFO);

			// Stores CHAP_AUTHE_DISABLE for code 2 and 0 for every other code. Marking the model
			// dirty lets the view pick up the new value.
			chapAuthinfo.getManageData().setData(KEY_COM_CHAP_AUTHE, selectData);

			chapAuthinfo.setDirty();
	}

	/**
	 * [New CHAP user button]
	 *
	 * @param event SJctrMessageEvent
	 * @param dstModel destination model
	 */
	@SuppressWarnings("unchecked")
	private void actionAddNewChapUser(
			SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		//[Available CHAP Users area - Available CHAP Users Table]
		SJctrCreateIscsiTargetsAvailableChapUsersTableModel availableTable =
		(SJctrCreateIscsiTargetsAvailableChapUsersTableModel)
								getDataObjectModel(KEY_CHAP_USER_TABLE);
		// Sends the selected CHAP rows, an empty invalid-name list, and every CHAP row flagged as
		// new to the add dialog, so the dialog can check against earlier new entries.
		Map<String, List<?>> map = new HashMap<String, List<?>>();

		List<?> addList = availableTable.getSelectedRowData();
		List<SJctrChapUserInfoIncludeNewChap> selectChapUserList = (List<SJctrChapUserInfoIncludeNewChap>)addList;
		map.put("ADD_NEW_CHAPUSER_DATA_SELECT", selectChapUserList);

		List<HashSet<String>> availableList = new ArrayList<HashSet<String>>();
		map.put("ADD_NEW_CHAPUSER_DATA_INVALID", availableList);

		List<SJctrChapUserInfoIncludeNewChap> newChapList =
				new ArrayList<SJctrChapUserInfoIncludeNewChap>();
		List<?> allChapList = availableTable.getAllRowData();
		for(SJctrChapUserInfoIncludeNewChap chapInfo : (List<SJctrChapUserInfoIncludeNewChap>)allChapList){
			if(chapInfo.isNewChap()) {
				newChapList.add(chapInfo);
			}
		}
		map.put("ADD_NEW_CHAPUSER_DATA_NEW_LIST", newChapList);

		SJctrRelatedDispDataObject relatedObj =
			createDialog(SJctrAddNewChapUserDC.class, map);

		addUpdateDisp(relatedObj);
	}

	/**
	 * [Dialog button] get addnewChapUserDialog Window Close.
	 *
	 * @param carryMap data carried from the dialog
	 */
	private void actionExitChapUserDialog(Map<String, List<?>> carryMap) {
		SJctrCreateIscsiTargetsAvailableChapUsersTableModel availableTable =
		(SJctrCreateIscsiTargetsAvailableChapUsersTableModel)
								getDataObjectModel(KEY_CHAP_USER_TABLE);

		List<SJctrChapUserInfoIncludeNewChap> newChapUserList =
				(List<SJctrChapUserInfoIncludeNewChap>)carryMap.get("ADD_NEW_CHAPUSER_DATA");
		if(newChapUserList == null || newChapUserList.size() == 0) {
			SJctrLogUty.warn(getClass().getSimpleName(),
					"actionExitChapUserDialog",
					"KEY_ADD_NEW_CHAPUSER_DATA Not Found!!");
			return;
		}

		// Only the first returned user is used. Its sequence number is the current row count, so
		// with 5 rows it gets 5. It is then placed at the top of the table.
		SJctrChapUserInfoIncludeNewChap newChapUserInfo = newChapUserList.get(0);
		newChapUserInfo.setUserSeqNo(availableTable.getAllRowData().size());

		List<SJctrChapUserInfoIncludeNewChap> addList =
			new ArrayList<SJctrChapUserInfoIncludeNewChap>();
		addList.add(newChapUserInfo);

		//[Available CHAP Users area - Available CHAP Users Table]
		availableTable.addRowDataTop(addList);
		availableTable.setDirty();
	}

	/**
	 * [Add button]
	 *
	 * @param event SJctrMessageEvent
	 * @param dstModel destination model
	 */
	private void actionAdd(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		// Reads the selections, checks the secret fields, and then checks every selected port
		// through canAddNewInfo. If all ports pass, one target per port is built from the form.
		// Afterwards it raises the first kind of error found: port, then host, then CHAP.
		boolean canAddFlg = false;
		try{
			//iSCSI TargetがRSGで選択されているかどうかの判断のためにRSGの情報を取得
			List<SJmoRSGgetAllRsgs> rsgDetailList =
				SJctrIscsiUtility.getSJmoRSGgetAllRsgsList(this);
			SJctrResourceGroupUtility rsgUtil =
				new SJctrResourceGroupUtility(
					getOwner(), rsgDetailList.get(0));

			//選択されたポート情報の取得
			//[AvailableIscsiTable]
			SJctrCreateIscsiTargetsAvailablePortTableModel portTable =
			(SJctrCreateIscsiTargetsAvailablePortTableModel)
									getDataObjectModel(KEY_PORT_TABLE);
			List<?> portSelectRow = portTable.getSelectedRowData();
			List<SJmoPortDetail> addPortList =
				(List<SJmoPortDetail>)portSelectRow;

			//[AddHostDialog]
			SJctrCreateIscsiTargetsAvailableHostTableModel hostTable =
			(SJctrCreateIscsiTargetsAvailableHostTableModel)
									getDataObjectModel(KEY_HOST_TABLE);
			// The ordered selection is used because the host error lists in errMgr are indexed by
			// the position of each host in this list.
			List<?> hostSelectRow = hostTable.getSelectedRowDataOrder();
			List<SJctrIscsiNameInfoIncludeNewHost> addHostList =
				(List<SJctrIscsiNameInfoIncludeNewHost>)hostSelectRow;

			//[CHAP User Name]
			SJctrTextBoxDataModel userNameText =
				(SJctrTextBoxDataModel)getDataObjectModel(KEY_USER_NAME_TXT);
			String newUserName = userNameText.getValue();

			//[AddCHAPUserDialog]
			SJctrCreateIscsiTargetsAvailableChapUsersTableModel chapTable =
				(SJctrCreateIscsiTargetsAvailableChapUsersTableModel)
									getDataObjectModel(KEY_CHAP_USER_TABLE);

			List<?> chapSelectRow = chapTable.getSelectedRowData();
			List<SJctrChapUserInfoIncludeNewChap> addChapList =
				(List<SJctrChapUserInfoIncludeNewChap>)chapSelectRow;

			SJctrCreateIscsiTargetsSelectedTableModel selectIscsiTable =
				(SJctrCreateIscsiTargetsSelectedTableModel)
									getDataObjectModel(KEY_TABLE_SEL);

			//エラーマネージャーの取得
			SJctrCreateIscsiTargetsAddErrMgr errMgr =
				new SJctrCreateIscsiTargetsAddErrMgr(
						addPortList.size(),
						addHostList.size(),
						addChapList.size());

			//設定情報の再取得
			resetRscUtil();
			//Check Secret valid Notify Error
			checkSecret();

			//選択情報追加チェック
			canAddFlg = canAddNewInfo(addPortList, addHostList, addChapList, newUserName, errMgr);

			// Stay null when the port checks fail, because they are filled only on the success
			// path below.
			List<SJctrError> hostErrAnyPortList = null;
			List<SJctrError> chapErrAnyPortList = null;
			if(canAddFlg) {
				//■選択されたポートに全てチェックを通過した場合
				//HostIscsiNameごとの最終エラーを確定
				hostErrAnyPortList = errMgr.getHostErrAnyPortList();
				chapErrAnyPortList = errMgr.getChapErrAnyPortList();

				//新規ホストリストの取得
				List<SJctrIscsiNameInfoIncludeNewHost> setHostList =
					new ArrayList<SJctrIscsiNameInfoIncludeNewHost>();
				// An error code of -1 means the host passed on every port. Hosts with any other
				// code are left out of the new targets.
				for(int errpos=0; errpos<addHostList.size(); errpos++) {
					SJctrError errElement = hostErrAnyPortList.get(errpos);
					if(errElement.getError() == -1) {
						//エラーの場合にはホストリストに追加しない
						SJctrIscsiNameInfoIncludeNewHost addHostData = addHostList.get(errpos);
						setHostList.add(addHostData);
					}
				}

				//新規CHAPリストの取得
				List<SJctrChapUserInfoIncludeNewChap> setChapList =
					new ArrayList<SJctrChapUserInfoIncludeNewChap>();
				for(int errpos=0; errpos<addChapList.size(); errpos++) {
					SJctrError errElement = chapErrAnyPortList.get(errpos);
					if(errElement.getError() == -1) {
						//エラーの場合にはCHAPリストに追加しない
						SJctrChapUserInfoIncludeNewChap addChapData = addChapList.get(errpos);
						setChapList.add(addChapData);
					}
				}

				List<SJctrCreateIscsiTargetInfo> newIscsiTargetList =
					new ArrayList<SJctrCreateIscsiTargetInfo>();

				//RscUtil情報の取得
				List<SJmoRscUtilIscsiTarget> utilList =
					(List<SJmoRscUtilIscsiTarget>)getCache(SJmoGetRscUtilIscsiTarget.class);
				// The reservation store is the first element of the cached list. It is updated and
				// written back after all targets are built.
				SJmoRscUtilIscsiTarget rscIscsiTarget = utilList.get(0);

				//一括追加⇒新規ターゲットの値追加
				for(SJmoPortDetail portDetail : addPortList){
					// acquireIscsiTargetId on this port's record returns a free target ID that
					// respects the reservations and the selected resource group. Adding the target
					// to the record afterwards keeps the next call from returning the same ID.
					short sPort = portDetail.getSPort();

					//port-iscsi-target-dataで採番しているため
					//該当のポートのportIscsiTargetInfoを取得
					SJctrPortIscsiTargetData ctrData = definedData.get(Short.valueOf(sPort));

					SJctrCreateIscsiTargetInfo newIscsiTargetInfo =
						new SJctrCreateIscsiTargetInfo();
					newIscsiTargetInfo.setSPort(sPort);

					//採番したターゲットIDを設定
					newIscsiTargetInfo.setSIscsiTarget(
							ctrData.acquireIscsiTargetId(
									rscIscsiTarget,
									sPort,
									rsgUtil,
									rsgDataModel));

					//Alias//
					collectIscsiTargetAliasArea(newIscsiTargetInfo);

					//Name//
					collectIscsiTargetNameArea(portDetail, newIscsiTargetInfo);

					//Host Mode//
					collectHostModeArea(newIscsiTargetInfo);

					//Host Mode Option//
					collectHostModeOptionArea(newIscsiTargetInfo);

					//Chap Auth//
					collectChapAuthArea(newIscsiTargetInfo);

					//Auth Mode//
					collectAuthModeArea(newIscsiTargetInfo);

					//User Name//
					collectUserNameArea(newIscsiTargetInfo);

					//Secret//
					collectSecretArea(newIscsiTargetInfo);

					//Host Info//
					ArrayList<SJmoIscsiName> newHostList =
						new ArrayList<SJmoIscsiName>();
					// Each target gets its own host list built from the same filtered hosts,
					// sorted by iSCSI name and then nickname.
					newHostList.addAll(setHostList);

					// sort(host information)
					Collections.sort(newHostList,
							new Comparator<SJmoIscsiName>() {
							// Orders hosts by iSCSI name and breaks ties by nickname, so two hosts
							// with the same name are still ordered predictably.
							public int compare(SJmoIscsiName iscsiName1, SJmoIscsiName iscsiName2) {

								int retComp = iscsiName1.getStrIscsiName().
												compareTo(iscsiName2.getStrIscsiName());
								if(retComp == 0) {
									retComp = iscsiName1.getStrIscsiNickName().
												compareTo(iscsiName2.getStrIscsiNickName());
								}

								return retComp;
							}
					});

					newIscsiTargetInfo.setAlIscsiName(newHostList);

					//CHAP User//
					ArrayList<SJmoChapUserInfo> newChapList =
						new ArrayList<SJmoChapUserInfo>();

					// The shared filtered CHAP list is sorted in place by user name on every pass.
					// Every target therefore sees the same order, and the list object itself also
					// becomes the initiator CHAP list.
					Collections.sort(setChapList, new Comparator<SJmoChapUserInfo>(){
						public int compare(SJmoChapUserInfo chapUser1, SJmoChapUserInfo chapUser2) {
							int retComp = chapUser1.getStrUserName().compareTo(chapUser2.getStrUserName());

							return retComp;
						}
					});

					newChapList.addAll(setChapList);
					newIscsiTargetInfo.setAlUserInfo(newChapList);

					//DataMode//
					newIscsiTargetInfo.setIDataMode(2);

					//InitiatorChapUserList//
					newIscsiTargetInfo.setInitiatorChapUserList(setChapList);


					//これをiSCSI Target情報としてdefinedDataに追加
					ctrData.addIscsiTarget(newIscsiTargetInfo);

					//newIscsiTargetListに追加
					newIscsiTargetList.add(newIscsiTargetInfo);

				}

				//追加情報の更新
				selectIscsiTable.addRowDataTop(newIscsiTargetList);

				// set iSCSI Target Rsc Util
				List<List<SJctrCreateIscsiTargetInfo>> storeRscList =
					new ArrayList<List<SJctrCreateIscsiTargetInfo>>();
				// The new targets are stored as a single batch in the reservation store, and
				// actionRemove takes a batch out again with delRsvData.
				storeRscList.add(newIscsiTargetList);
				rscIscsiTarget.setRsvData(storeRscList);
				
				utilList = new ArrayList<SJmoRscUtilIscsiTarget>();
				utilList.add(rscIscsiTarget);
				// The changed store is written back under its kind class, so later ID choices see
				// the reservations.
				putCache(SJmoGetRscUtilIscsiTarget.class, utilList);
				
				// Enables Finish and Next now that the selected table has rows.
				updateFooter();
			}

			// Port-level errors mean canAddNewInfo failed, so no target was added. Only ports
			// whose error is not -1 appear in the dialog, paired with their selected port rows.
			if(errMgr.isPortErrExist()) {
				//■ポートレベルでのエラーがある場合

				SJctrRelatedDispDataObject errDisp = createDialog(SJctrErrorDataController.class, null);
				SJctrUserController uc = getWizardWindow().getOwner();
				SJctrErrorDataController errDC = (SJctrErrorDataController)uc.getDataController(errDisp);

				ArrayList<SJctrErrorColumnData> newErrList = new ArrayList<SJctrErrorColumnData>();

				List<SJctrError> portErrList = errMgr.getPortErrList();
				for(int errpos=0; errpos<portErrList.size(); errpos++) {
					SJctrError errElement = portErrList.get(errpos);
					if(errElement.getError() != -1 ) {
						//エラーの場合のみ表示対象に追加
						SJctrErrorColumnData errData = new SJctrErrorColumnData(addPortList.get(errpos), errElement);
						newErrList.add(errData);
					}
				}

				// set Bean(Port・Host)
				errDC.setParameter(getDataObjectModel(KEY_PORT_TABLE), newErrList);

				SJctrError err = errDC.getRepresentativeError(newErrList);
				SJcException exp = err.createException();
				exp.setErrDisp(errDisp);
				throw exp;
			}

			// Hosts that failed on some port were already left out of the targets added above.
			// This dialog then lists each failing port and host pair, and the refreshed tables
			// show the partial add.
			if(errMgr.isHostErrExist(hostErrAnyPortList)) {
				//■HOST情報内でエラーが発生している場合
				//ダイアログ生成
				SJctrRelatedDispDataObject errDisp = createDialog(SJctrErrorDataController.class, null);
				SJctrUserController uc = getWizardWindow().getOwner();
				SJctrErrorDataController errDC = (SJctrErrorDataController)uc.getDataController(errDisp);

				ArrayList<SJctrErrorColumnData> newErrList = new ArrayList<SJctrErrorColumnData>();
				SJctrAddPortHostErrorTableModel errTbl = new SJctrAddPortHostErrorTableModel();
				errTbl.setDataController(this);
				errTbl.setPaging(false);

				// Builds one row for every port and host pair whose error is not -1, so a host
				// that failed on two ports appears twice.
				for(int portIndex=0;portIndex<addPortList.size();portIndex++) {
					List<SJctrError> errList = errMgr.getHostErrListAll(portIndex);

					for(int hostIndex=0; hostIndex<addHostList.size(); hostIndex++) {
						SJctrError err = errList.get(hostIndex);
						if (err.getError()!=-1) {
							SJmoPortDetail portDetail =
									addPortList.get(portIndex);
							short sPort = portDetail.getSPort();
							SJctrIscsiNameInfoIncludeNewHost addHost =
									addHostList.get(hostIndex);
							SJctrIscsiNameWithTgInfo iscsiNameInfo =
									errTbl.addBasicData(sPort, addHost);
							SJctrErrorColumnData errData = new SJctrErrorColumnData(iscsiNameInfo, err);
							newErrList.add(errData);
						}
					}
				}

				errTbl.initGuidance(getComUtility());
				errTbl.setBasicData(SJmoGetPortDetail.class, getCache(SJmoGetPortDetail.class));
				errTbl.setBasicData(SJmoGetPortIscsiTargetInfo.class, getCache(SJmoGetPortIscsiTargetInfo.class));
				errTbl.makeDataModel();

				// The comparator orders the host error rows so the dialog can find them by binary
				// search.
				errDC.setParameter(errTbl, newErrList, getHostErrorTableComparator());

				// The host table, the selected table and the footer are marked dirty before
				// throwing, so the view still shows any targets added above.
				hostTable.setDirty();
				selectIscsiTable.setDirty();
				SJctrFooterDataModel footer =
					(SJctrFooterDataModel)this.getDataObjectModel("COM_FOOTER");
				footer.setDirty();

				SJctrError err = errDC.getRepresentativeError(newErrList);
				SJcException exp = err.createException();
				exp.setErrDisp(errDisp);
				throw exp;
			}

			// Works the same way as the host error dialog, but for CHAP users. Each failing port
			// and CHAP user pair becomes one row.
			if(errMgr.isChapErrExist(chapErrAnyPortList)) {
				//■CHAPUSER情報内でエラーが発生している場合
				//ダイアログ生成
				SJctrRelatedDispDataObject errDisp = createDialog(SJctrErrorDataController.class, null);
				SJctrUserController uc = getWizardWindow().getOwner();
				SJctrErrorDataController errDC = (SJctrErrorDataController)uc.getDataController(errDisp);

				ArrayList<SJctrErrorColumnData> newErrList = new ArrayList<SJctrErrorColumnData>();
				SJctrAddPortChapUserErrorTableModel errTbl = new SJctrAddPortChapUserErrorTableModel();
				errTbl.setDataController(this);
				errTbl.setPaging(false);

				for(int portIndex=0;portIndex<addPortList.size();portIndex++) {
					List<SJctrError> errList = errMgr.getChapUserErrListAll(portIndex);

					for(int chapIndex=0; chapIndex<addChapList.size(); chapIndex++) {
						SJctrError err = errList.get(chapIndex);
						if (err.getError()!=-1) {
							SJmoPortDetail portDetail =
									addPortList.get(portIndex);
							short sPort = portDetail.getSPort();
							SJctrChapUserInfoIncludeNewChap addChap =
									addChapList.get(chapIndex);
							SJctrChapUserWithTgInfo chapUserInfo =
									errTbl.addBasicData(sPort, addChap);
							SJctrErrorColumnData errData = new SJctrErrorColumnData(chapUserInfo, err);
							newErrList.add(errData);
						}
					}
				}

				errTbl.initGuidance(getComUtility());
				errTbl.setBasicData(SJmoGetPortDetail.class, getCache(SJmoGetPortDetail.class));
				errTbl.setBasicData(SJmoGetPortIscsiTargetInfo.class, getCache(SJmoGetPortIscsiTargetInfo.class));
				errTbl.makeDataModel();

				errDC.setParameter(errTbl, newErrList);

				hostTable.setDirty();
				selectIscsiTable.setDirty();
				SJctrFooterDataModel footer =
					(SJctrFooterDataModel)this.getDataObjectModel("COM_FOOTER");
				footer.setDirty();

				SJctrError err = errDC.getRepresentativeError(newErrList);
				SJcException exp = err.createException();
				exp.setErrDisp(errDisp);
				throw exp;
			}
    	} catch(SJcException e) {
    		//action error.
    		throw SJctrIscsiUtility.convIscsiLogicErrorException(e, 107004);
    	}
	}


	/**
	 * check valid CHAP User and Secret.
	 */
	private void checkSecret(){
		SJctrRadioButtonGroupDataModel radioBtnGrp =
		(SJctrRadioButtonGroupDataModel)getDataObjectModel(KEY_AUTH_MODE_RADIO);

		SJctrTextBoxDataModel UserNametextBox =
		(SJctrTextBoxDataModel)getDataObjectModel(KEY_USER_NAME_TXT);

		SJctrTextBoxDataModel secretTextBox =
		(SJctrTextBoxDataModel)getDataObjectModel(KEY_SECRET_TXT);

		SJctrTextBoxDataModel reEnterTextBox =
		(SJctrTextBoxDataModel)getDataObjectModel(KEY_REENT_TXT);

		SJctrComboBoxDataModel cmbChapAuth =
		(SJctrComboBoxDataModel)getDataObjectModel(KEY_CHAP_AUTH_LIST);

		// Parses the combo code, so a non-numeric key would throw NumberFormatException here.
		int iChapAuthSel = Integer.valueOf(cmbChapAuth.getSelection());
		// When the code equals CHAP_AUTHE_DISABLE, at least one CHAP user row must be selected
		// before anything else is checked.
		if( iChapAuthSel == CHAP_AUTHE_DISABLE ) {
			// CHAP users must be selected
			SJctrCreateIscsiTargetsAvailableChapUsersTableModel availableTable =
			(SJctrCreateIscsiTargetsAvailableChapUsersTableModel)
									getDataObjectModel(KEY_CHAP_USER_TABLE);
			if(availableTable.getSelectedRowCount() <= 0){
				//CHAP Select Notice Error.
				throw SJctrIscsiUtility.
					makeException(206244);
			}
		}

		// A blank user name fails in mutual mode. In unidirectional mode it fails only if either
		// secret box has text.
		if(UserNametextBox.getValue().length() == 0){
				if(!radioBtnGrp.getSelect().equals(KEY_RADIO_UNIDIRECT)) {
					//User name must be set.
					throw SJctrIscsiUtility.
						makeException(206223);
				} else if(secretTextBox.getValue().length() > 0 ||
						reEnterTextBox.getValue().length() > 0) {
					//User name must be entered first.
					throw SJctrIscsiUtility.
						makeException(206224);
				}
			}

			// Exact, case-sensitive comparison with no trimming, so "abc" and "abc " do not match.
			// Two blank secrets do match.
			if(secretTextBox.getValue().compareTo(reEnterTextBox.getValue()) != 0){
				//Secret is not correct,please check.
				throw SJctrIscsiUtility.
					makeException(206221);
			}
	}

	/**
	 * check verify when add selected information to iSCSI Target table.
	 *
	 * @param portDetailList List of SJmoPortDetail information
	 * @param newHostList List of SJctrIscsiNameInfoIncludeNewHost as new host list
	 * @param newChapList List of SJctrChapUserInfoIncludeNewChap as new CHAP user list
	 * @param newChapUserName String Chap User Name
	 * @param errMgr SJctrCreateIscsiTargetsAddErrMgr as error manager
	 * @return boolean
	 */
	private boolean canAddNewInfo(List<SJmoPortDetail> portDetailList,
									List<SJctrIscsiNameInfoIncludeNewHost> newHostList,
									List<SJctrChapUserInfoIncludeNewChap> newChapList,
									String newChapUserName,SJctrCreateIscsiTargetsAddErrMgr errMgr) {
		// Checks every selected port and writes failures into that port's slots in errMgr, without
		// stopping at the first failure. A single failure on any port makes the result false.
		boolean ret = true;
		List<SJmoRSGgetAllRsgs> rsgDetailList =
				SJctrIscsiUtility.getSJmoRSGgetAllRsgsList(this);

		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(
				getOwner(), rsgDetailList.get(0));

		SJctrIscsiUtility iscsiUtil =
				getComUtility().getIscsiUtility();

		for(int setNum=0; setNum<portDetailList.size(); setNum++) {
			List<SJctrError> iscsiNameErrList = errMgr.getHostErrListAll(setNum);
			List<SJctrError> chapUserErrList = errMgr.getChapUserErrListAll(setNum);

			//選択されたポート情報
			SJmoPortDetail portDetail = portDetailList.get(setNum);
			short sPort = portDetail.getSPort();

			//選択されたポート情報からデータを取得
			SJctrPortIscsiTargetData portIscsiInfo = definedData.get(Short.valueOf(sPort));

			// Utility info
			List<SJmoRscUtilIscsiTarget> utilList =
				(List<SJmoRscUtilIscsiTarget>)getCache(SJmoGetRscUtilIscsiTarget.class);
			// The reservation store is read again for each port, so the target ID chosen here
			// reflects the current cache.
			SJmoRscUtilIscsiTarget rscIscsiTarget = utilList.get(0);

			//ターゲットIDを取得
			//ポートにあった空きIDを返す
			//RSGの制約も含む
			short targetId = portIscsiInfo.acquireIscsiTargetId(
					rscIscsiTarget, sPort, rsgUtil, rsgDataModel);
			
			//iSCSIターゲット上限に達しているかどうか
			if(targetId >= SJctrIscsiDataMacro.PORT_ISCSITARGET_MAX) {
				// An ID at or above the maximum means no free ID was found. The port is marked,
				// but the alias and name checks still run with that ID.
				SJctrLogUty.warn(getClass().getSimpleName(),
						"canAddNewInfo",
						"iSCSI Target ID is over the maximum.");
				SJctrError portErr = errMgr.getPortErr(setNum);
				portErr.setFunc(12);
				portErr.setModule(22);
				portErr.setError(206202);
				ret = false;
			}

			//Alias　Blank Check
			String iscsiTargetAlias = getIscsiTargetAlias(sPort, targetId);
			// A blank alias can only come from a typed alias, because the default alias is built
			// from the port and target id.
			if(iscsiTargetAlias.length() == 0) {
				SJctrLogUty.warn("SJctrCreateIscsiTargetsDC",
						"canAddNewInfo",
						"The iSCSI Target Alias is not entered.");
				SJctrError portErr = errMgr.getPortErr(setNum);
				portErr.setFunc(12);
				portErr.setModule(22);
				portErr.setError(206196);
				ret = false;
			}

			//check valid iSCSI Target Alias that not default value
			String defIscsiTargetAlias = iscsiUtil.getDefIscsiTargetAlias(sPort);
			// Later checks on the same port overwrite the error code in its slot, so the dialog
			// shows the last failure found for that port.
			if(defIscsiTargetAlias.equals(iscsiTargetAlias)) {
				SJctrLogUty.warn("SJctrCreateIscsiTargetsDC",
						"canAddNewInfo",
						"The specified iSCSI Target Alias overlaps with the default name.");
				SJctrError portErr = errMgr.getPortErr(setNum);
				portErr.setFunc(12);
				portErr.setModule(22);
				portErr.setError(206205);
				ret = false;
			}

			//check unique iSCSI Target Alias in same port
			if(portIscsiInfo.containsIscsiTargetAlias(iscsiTargetAlias)) {
				SJctrLogUty.warn("SJctrCreateIscsiTargetsDC",
						"canAddNewInfo",
						"The specified iSCSI Target Alias overlaps within port.");
				SJctrError portErr = errMgr.getPortErr(setNum);
				portErr.setFunc(12);
				portErr.setModule(22);
				portErr.setError(206206);
				ret = false;
			}

			//iSCSI Target Name
			String iscsiTargetName = getIscsiTargetName(portDetail, targetId);
			//check valid iSCSI Target Name that not default value
			String defIscsiTargetName = iscsiUtil.getDefIscsiTargetName(sPort, this.subsystemInfo);
			// The name is compared after the IQN or EUI prefix is added and the case is changed,
			// exactly as it would be stored.
			if(defIscsiTargetName.equals(iscsiTargetName)) {
				SJctrLogUty.warn("SJctrCreateIscsiTargetsDC",
						"canAddNewInfo",
						"The specified iSCSI Target Name overlaps with the default name.");
				SJctrError portErr = errMgr.getPortErr(setNum);
				portErr.setFunc(12);
				portErr.setModule(22);
				portErr.setError(206207);
				ret = false;
			}

			//check unique iSCSI Target Name in same port
			if(portIscsiInfo.containsIscsiTargetName(iscsiTargetName)) {
				// Uniqueness is checked against the port's existing targets and the targets
				// already added on this page.
				SJctrLogUty.warn("SJctrCreateIscsiTargetsDC",
						"canAddNewInfo",
						"The specified iSCSI Target Name overlaps within port.");
				SJctrError portErr = errMgr.getPortErr(setNum);
				portErr.setFunc(12);
				portErr.setModule(22);
				portErr.setError(206208);
				ret = false;
			}

			//Hostのエラーチェック
			if(checkAddHost(portIscsiInfo,
					newHostList, iscsiNameErrList)) {
				//カテゴリエラーのみ
				SJctrLogUty.warn(getClass().getSimpleName(),
						"checkAddHost",
						"Try to add HBA iSCSI Name is overlapped in this operation!!");

				// Only conflicts with hosts already on the port make this true. Duplicates within
				// the selection mark only the host's slot, and actionAdd later leaves such hosts
				// out.
				ret = false;
			}

			//CHAP Userエラーチェック
			if(checkAddInitiatorChap(portIscsiInfo,
					newChapList, sPort, chapUserErrList)) {
				//カテゴリエラーのみ
				SJctrLogUty.warn(getClass().getSimpleName(),
						"checkAddInitiatorChap",
						"Try to add CHAP User Name is overlapped in this operation!!");
				// Both duplicates within the selection and conflicts with the port's CHAP users
				// make this true.
				ret = false;
			}

			//Target CHAP User Name
			//check unique Target CHAP User Name in same port
			if(portIscsiInfo.containsTargetChapUserName(newChapUserName)) {
				SJctrLogUty.warn(getClass().getSimpleName(),
						"canAddNewInfo",
						"The specified Target CHAP User Name " +
						"overlaps within port.");
				SJctrError portErr = errMgr.getPortErr(setNum);
				portErr.setFunc(12);
				portErr.setModule(22);
				portErr.setError(206218);
				ret = false;
			}

			//同ポートに追加できるHBAiSCSI Name数チェック
			int hostNum = 0;
			// Counts only hosts that passed their checks and are not already registered on this
			// port, since existing names do not add to the port's total.
			for(int errpos=0; errpos<newHostList.size(); errpos++) {
				SJctrError errElement = iscsiNameErrList.get(errpos);
		        if(errElement.getError() == -1 ) {
		            // add
		    		SJctrIscsiNameInfoIncludeNewHost hostInfo =
		    			newHostList.get(errpos);

		    		if(!portIscsiInfo.containsHbaIscsiName(hostInfo.getStrIscsiName())) {
		    			hostNum++;
		    		}
		        }
			}

			// Example: a port already holding the maximum minus one names, plus two new names,
			// goes one over the limit and is rejected.
			if(hostNum + portIscsiInfo.
					getHbaIscsiNameList().size() > SJctrIscsiDataMacro.PORT_ISCSINAME_MAX) {
				SJctrLogUty.warn(getClass().getSimpleName(),
						"canAddNewInfo",
						"No more HBA iSCSI Name can be registered in the port.");
				SJctrError portErr = errMgr.getPortErr(setNum);
				portErr.setFunc(12);
				portErr.setModule(22);
				portErr.setError(206203);
				ret = false;
			}

			//同ポートに追加できるCHAPUser数チェック
			int chapNum = 0;
			// Counts only CHAP users that passed their checks and are not already on the port, in
			// the same way as the host count above.
			for(int errpos=0; errpos<newChapList.size(); errpos++) {
				SJctrError errElement = chapUserErrList.get(errpos);
				if(errElement.getError() == -1 ) {
				    //新規追加時のチェック（登録済みはこの場合含まれない）
		    		SJctrChapUserInfoIncludeNewChap chapInfo =
		    			newChapList.get(errpos);
		    		if(!portIscsiInfo.
		    				containsInitiatorChapUserName(chapInfo.getStrUserName())) {
		    			chapNum++;
		    		}
				}
			}

			if(chapNum + portIscsiInfo.
					getChapUserNameList().size() > SJctrIscsiDataMacro.PORT_CHAPUSER_MAX) {
				SJctrLogUty.warn(getClass().getSimpleName(),
						"canAddNewInfo",
						"No more CHAP User can be registered in the port.");
				SJctrError portErr = errMgr.getPortErr(setNum);
				portErr.setFunc(12);
				portErr.setModule(22);
				portErr.setError(206204);
				ret = false;
			}

		}

		return ret;
	}

	/**
	 * Check new Host add setting.
	 *
	 * @param portIscsiInfo SJctrPortIscsiTargetData information
	 * @param newHostList List of SJctrIscsiNameInfoIncludeNewHost as new host list
	 * @param errList List of SJctrError as error list
	 * @return boolean
	 */
	private boolean checkAddHost(SJctrPortIscsiTargetData portIscsiInfo,
			  					List<SJctrIscsiNameInfoIncludeNewHost> newHostList,
			  					List<SJctrError> errList) {
		// Checks each selected host against the other selected hosts and against the port's host
		// map. Conflicts are written into the host's slot in errList, and a later check overwrites
		// an earlier code.
		boolean ret = false;

		HashSet<String> iscsiNameSet = new HashSet<String>();
		HashSet<String> hostNameSet = new HashSet<String>();

		for(int index = 0; index< newHostList.size();index++) {
			SJctrIscsiNameInfoIncludeNewHost hostInfo = newHostList.get(index);
			String iscsiName = hostInfo.getStrIscsiName();
			String hostName = hostInfo.getStrIscsiNickName();

			// The second and later occurrences of an iSCSI name in the selection get the error.
			// The first occurrence passes.
			if(!iscsiNameSet.add(iscsiName)) {
				//Unique HBA iSCSI Name in Selection Area
				SJctrLogUty.warn(getClass().getSimpleName(),
						"checkAddHost",
						"The specified HBA iSCSI Name overlaps within Selection Hosts.");

				SJctrError iscsiNameErr = errList.get(index);
				iscsiNameErr.setFunc(12);
				iscsiNameErr.setModule(22);
				iscsiNameErr.setError(206209);
			}

			//HostNameがブランクの場合はチェック除外
			if(hostName.length() != 0 && !hostNameSet.add(hostName)) {
				//uniqueHost Name in Selection Area
				SJctrLogUty.warn(getClass().getSimpleName(),
						"checkAddHost",
						"The specified Host Name overlaps within Selection Hosts.");

				// Blank nicknames are never compared, so several hosts with no nickname do not
				// conflict.
				SJctrError iscsiNameErr = errList.get(index);
				iscsiNameErr.setFunc(12);
				iscsiNameErr.setModule(22);
				iscsiNameErr.setError(206210);
			}

			//HostNameがHostMapに存在するかチェック
			HashMap<String,String> hostMap = portIscsiInfo.getHostMap();
			// The map links iSCSI names already on the port to their nicknames.
			String hostStr = hostMap.get(iscsiName);
			if(hostStr != null){
				// The name is already on the port under a different nickname, so adding it with
				// this nickname would conflict.
				if(!hostStr.equals(hostName)) {
					//unique HBA iSCSI Name at HBA iSCSI Name List
					SJctrLogUty.warn(getClass().getSimpleName(),
							"checkAddHost",
							"The specified Host Name overlaps within port.");

					SJctrError iscsiNameErr = errList.get(index);
					iscsiNameErr.setFunc(12);
					iscsiNameErr.setModule(22);
					iscsiNameErr.setError(206212);
					ret =true;
				}
			}else {
				// The name is new to the port, but its nickname is already used by another host
				// there.
				if((hostName.length() != 0) &&
					portIscsiInfo.containsHostName(hostName) ) {
					//unique HBA iSCSI Name at HBA iSCSI Name List
					SJctrLogUty.warn(getClass().getSimpleName(),
							"checkAddHost",
							"The specified HBA iSCSI Name overlaps within port.");

					SJctrError iscsiNameErr = errList.get(index);
					iscsiNameErr.setFunc(12);
					iscsiNameErr.setModule(22);
					iscsiNameErr.setError(206211);
					ret =true;
				}
			}
		}

		return ret;
	}

	/**
	 * Check new CHAP User setting.
	 *
	 * @param portIscsiInfo SJctrPortIscsiTargetData information
	 * @param newChapList List of SJctrChapUserInfoIncludeNewChap as new CHAP user list
	 * @param sPort short port ID
	 * @param errList List of SJctrError as error list
	 *
	 * @return boolean
	 */
	private boolean checkAddInitiatorChap(SJctrPortIscsiTargetData portIscsiInfo,
								List<SJctrChapUserInfoIncludeNewChap> newChapList,
								short sPort, List<SJctrError> errList) {
		// Checks each selected CHAP user against the selection and against the port. Any conflict,
		// including a repeat within the selection, makes the result true.
		boolean ret = false;

		HashSet<String> chapNameSet = new HashSet<String>();
		for(int index = 0; index< newChapList.size();index++) {
			SJctrChapUserInfoIncludeNewChap newchapInfo = newChapList.get(index);

			String userName = newchapInfo.getStrUserName();

			if(!chapNameSet.add(userName)) {
				//Unique CHAP User Name in Selection Area
				SJctrLogUty.warn(getClass().getSimpleName(),
						"checkAddChap",
						"The specified Initiator CHAP User Name " +
						"overlaps within Selection.");

				SJctrError chapUserErr = errList.get(index);
				chapUserErr.setFunc(12);
				chapUserErr.setModule(22);
				chapUserErr.setError(206213);
				ret =true;
			}

			//get same name from the portIscsiInfo
			if(portIscsiInfo.containsInitiatorChapUserName(userName)) {
				// A new CHAP user whose name is already on the port conflicts unless its sequence
				// number is one the port already has, which means it is the same entry.
				if(newchapInfo.isNewChap()) {
					//unique CHAP User Name at CHAP User List
					if(!portIscsiInfo.containsInitiatorChapUserSeqNo(newchapInfo.getUserSeqNo())) {
						SJctrLogUty.warn(getClass().getSimpleName(),
								"checkAddChap",
								"The specified Initiator CHAP User Name " +
								"overlaps within port.");

						SJctrError chapUserErr = errList.get(index);
						chapUserErr.setFunc(12);
						chapUserErr.setModule(22);
						chapUserErr.setError(206214);
						ret =true;
					}
				} else {
					//get the Port form newchapInfo
					short selPort = newchapInfo.getSPort();
					// An existing CHAP user from another port conflicts when the name is on this
					// port but its sequence number is not. A user read from this same port always
					// passes.
					if((sPort != selPort) &&
						(!portIscsiInfo.containsInitiatorChapUserSeqNo(newchapInfo.getUserSeqNo()))) {
					//unique CHAP User Name at CHAP User List
						SJctrLogUty.warn(getClass().getSimpleName(),
								"checkAddChap",
								"The specified Initiator CHAP User Name " +
								"overlaps within port.");

						SJctrError chapUserErr = errList.get(index);
						chapUserErr.setFunc(12);
						chapUserErr.setModule(22);
						chapUserErr.setError(206214);
						ret =true;
					}
				}
			}
		}

		return ret;
	}


	/**
	 * [Properties button]
	 *
	 * @param event SJctrMessageEvent
	 * @param dstModel destination model
	 */
	@SuppressWarnings("unchecked")
	private void actionDetail(
			SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		try {
			// The properties dialog receives the selected rows and fresh port detail and resource
			// group lists under fixed keys.
			Map<String, List<?>> param = new HashMap<String, List<?>>();

			SJctrCreateIscsiTargetsSelectedTableModel selectedTable =
				(SJctrCreateIscsiTargetsSelectedTableModel)getDataObjectModel(KEY_TABLE_SEL);
			List<?> selectedRows = selectedTable.getSelectedRowData();

			//input List<SJctrCreateIscsiTargetInfo>
			param.put("KEY_SELECTED_ISCSI_TARGETS", selectedRows);
			// SJmoPortDetail
			param.put(SJmoGetPortDetail.class.getName(), SJctrIscsiUtility.getSJmoPortDetailList(this));
			// SJmoRSGgetAllRsgs
			param.put(SJmoGetRSGgetAllRsgs.class.getName(), SJctrIscsiUtility.getSJmoRSGgetAllRsgsList(this));

			SJctrRelatedDispDataObject dialogRelated =
				createDialog(SJctrIscsiTargetPropertiesDC.class, param);

			addUpdateDisp(dialogRelated);
    	} catch(SJcException e) {
    		//action error.
    		throw SJctrIscsiUtility.convIscsiLogicErrorException(e, 107004);
    	}
	}

	/**
	 * [Remove button]
	 *
	 * @param event SJctrMessageEvent
	 * @param dstModel destination model
	 */
	private void actionRemove(
			SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		SJctrCreateIscsiTargetsSelectedTableModel selectedTable =
			(SJctrCreateIscsiTargetsSelectedTableModel)getDataObjectModel(KEY_TABLE_SEL);
		//delete to selected iSCSI Target Table.
		List<?> selectedRows = selectedTable.removeSelectedRowData();

		//提供済み情報から対象の情報を削除
		for(SJctrCreateIscsiTargetInfo iscsiTargetInfo : (List<SJctrCreateIscsiTargetInfo>)selectedRows) {
			//ポートごとの該当のdefinedDataから情報を削除
			short portId = iscsiTargetInfo.getSPort();
			// Removing the target from its port's record frees its alias, name and target ID for
			// the next add on that port.
			SJctrPortIscsiTargetData ctrData = definedData.get(Short.valueOf(portId));
			ctrData.removeIscsiTarget(iscsiTargetInfo);
		}

		// Utility info
		List<SJmoRscUtilIscsiTarget> utilList =
			(List<SJmoRscUtilIscsiTarget>)getCache(SJmoGetRscUtilIscsiTarget.class);
		// The store is read before the reset below, and the same object then has the removed batch
		// deleted and is cached again.
		SJmoRscUtilIscsiTarget rscIscsiTarget = utilList.get(0);

		//設定情報の再取得
		resetRscUtil();

		// delete RscUtilIscsiTarget 
		List<List<SJctrCreateIscsiTargetInfo>> storeRscList =
			new ArrayList<List<SJctrCreateIscsiTargetInfo>>();
		storeRscList.add((List<SJctrCreateIscsiTargetInfo>)selectedRows);
		rscIscsiTarget.delRsvData(storeRscList);

		utilList = new ArrayList<SJmoRscUtilIscsiTarget>();
		utilList.add(rscIscsiTarget);
		putCache(SJmoGetRscUtilIscsiTarget.class, utilList);

		// Disables Finish and Next if this removal emptied the table.
		updateFooter();
	}

	/**
	 * collect Alias Area
	 *
	 * @param sPort short as port ID
	 * @param targetId short as target ID
	 */
	private String getIscsiTargetAlias(short sPort, short targetId) {
		SJctrCheckBoxDataModel useDefNameChk =
				(SJctrCheckBoxDataModel)getDataObjectModel(KEY_USE_DEF_NAME_TGTALIAS_CHK);
		SJctrTextBoxDataModel targetAliasText =
				(SJctrTextBoxDataModel)getDataObjectModel(KEY_TGT_ALIAS_TXT);

		String iscsiTargetAlias = "";

		// The default alias depends on the port and target id, so each port gets its own alias. A
		// typed alias is used exactly as typed for every port.
		if(useDefNameChk.isSelect()) {
			iscsiTargetAlias = SJctrIscsiUtility.getDefTargetAlias(sPort, (short)targetId);
		} else {
			iscsiTargetAlias = targetAliasText.getValue();
		}

		return iscsiTargetAlias;
	}

	/**
	 * getIscsiTargetName by SelectModel.
	 *
	 * @param portDetail portDetail
	 * @param targetId target ID
	 */
	private String getIscsiTargetName(SJmoPortDetail portDetail, short targetId) {
		SJctrRadioButtonGroupDataModel targetNameRadio =
				(SJctrRadioButtonGroupDataModel)getDataObjectModel(KEY_TGT_NAME_RADIO);
		SJctrCheckBoxDataModel useDefNameChk =
				(SJctrCheckBoxDataModel)getDataObjectModel(KEY_USE_DEF_NAME_CHK);
		SJctrTextBoxDataModel targetNameText =
				(SJctrTextBoxDataModel)getDataObjectModel(KEY_TGT_NAME_TXT);

		SJctrComUtility comUtil = getComUtility();
		SJctrIscsiUtility iscsiUtil = comUtil.getIscsiUtility();

		String iscsiTargetName = "";

		// The name starts with a guidance prefix. A typed IQN value is lowercased and a typed EUI
		// value is uppercased, so "Abc" becomes prefix+"abc" for IQN and prefix+"ABC" for EUI.
		if(targetNameRadio.getSelect().equals(KEY_RADIO_IQN)) {
			//IQN
			iscsiTargetName = getComUtility().getGuidance("IQN3");
			if(useDefNameChk.isSelect()) {
				String topName = iscsiUtil.getDefTargetIqnTopName(this.subsystemInfo);
				String underName = SJctrIscsiUtility.getDefTargetIqnUnderName(portDetail.getSPort(), targetId);

				iscsiTargetName = iscsiTargetName + topName + underName;
			} else {
				iscsiTargetName = iscsiTargetName +
									targetNameText.getValue().toLowerCase();
			}
		} else {
			//EUI
			iscsiTargetName = getComUtility().getGuidance("EUI3");

			if(useDefNameChk.isSelect()) {
				String topName = SJctrIscsiUtility.getDefTargetEuiTopName(portDetail, this.subsystemInfo);
				String underName = SJctrIscsiUtility.getDefTargetEuiUnderName(portDetail.getSPort(), targetId);

				iscsiTargetName = iscsiTargetName + topName + underName;
			} else {
				iscsiTargetName = iscsiTargetName +
									targetNameText.getValue().toUpperCase();
			}
		}

		return iscsiTargetName;
	}

	/**
	 * collect iSCSI Target Name Area
	 *
	 * @param portDetail SJmoPortDetail information
	 * @param targetInfo SJctrCreateIscsiTargetInfo as iSCSI Target information
	 */
	private void collectIscsiTargetNameArea(SJmoPortDetail portDetail,
												SJmoIscsiTargetInfo targetInfo) {
		// Uses the target ID already set on targetInfo, so in actionAdd the ID must be chosen
		// before this runs.
		String iscsiTargetName = getIscsiTargetName(portDetail, targetInfo.getSIscsiTarget());

		targetInfo.setStrIscsiTargetName(iscsiTargetName);
	}

	/**
	 * collect iSCSI Target Alias Area
	 *
	 * @param targetInfo SJctrCreateIscsiTargetInfo as iSCSI Target information
	 */
	private void collectIscsiTargetAliasArea(SJmoIscsiTargetInfo targetInfo) {

		// Like the name, the alias depends on the target ID already set on the info object.
		String iscsiTargetAlias = getIscsiTargetAlias(targetInfo.getSPort(), targetInfo.getSIscsiTarget());

		targetInfo.setStrIscsiTargetAlias(iscsiTargetAlias);
	}

	/**
	 * collect Host Mode Area
	 *
	 * @param targetInfo SJctrCreateIscsiTargetInfo as iSCSI Target information
	 */
	private void collectHostModeArea(SJmoIscsiTargetInfo targetInfo) {
		SJctrComboBoxDataModel comboBox =
				(SJctrComboBoxDataModel)getDataObjectModel(KEY_HM_LIST);
		// The combo key is the host mode number as a string, written by initializeHostModeArea.
		targetInfo.setIHostMode(Byte.valueOf(comboBox.getSelection()).byteValue());
	}

	/**
	 * collect Host Mode Option Area
	 *
	 * @param targetInfo SJctrCreateIscsiTargetInfo as iSCSI Target information
	 */
	private void collectHostModeOptionArea(SJmoIscsiTargetInfo targetInfo) {
		SJctrCreateIscsiTargetsHostModeOptTableModel hostModeOptionsTable =
		(SJctrCreateIscsiTargetsHostModeOptTableModel)
								getDataObjectModel(KEY_HM_OPT_TABLE);
		List<?> allRowList = hostModeOptionsTable.getAllRowData();

		// One bit per enabled option. For example, options 2 and 13 at status 1 give the bits {2,
		// 13}.
		BitSet btSetData = new BitSet();
		for(SJctrHostModeOptionTableKey key : (List<SJctrHostModeOptionTableKey>)allRowList){
			if(key.getIOptionStatus() == 1){
				btSetData.set(key.getSOptionNo());
			}
		}

		targetInfo.setBtOption(btSetData);
	}

	/**
	 * collect CHAP Authentication Area
	 *
	 * @param targetInfo SJctrCreateIscsiTargetInfo as iSCSI Target information
	 */
	private void collectChapAuthArea(SJmoIscsiTargetInfo targetInfo) {
		SJctrComboBoxDataModel comboBox =
				(SJctrComboBoxDataModel)getDataObjectModel(KEY_CHAP_AUTH_LIST);
		// Stores the value of the chosen combo item as written by initializeChapAuthArea.
		targetInfo.setiUserAuthentSwitch(Integer.valueOf(comboBox.getSelection()));
	}

	/**
	 * collect CHAP Mode Area
	 *
	 * @param targetInfo SJctrCreateIscsiTargetInfo as iSCSI Target information
	 */
	private void collectAuthModeArea(SJmoIscsiTargetInfo targetInfo) {
		SJctrRadioButtonGroupDataModel radioBtnGrp =
				(SJctrRadioButtonGroupDataModel)getDataObjectModel(KEY_AUTH_MODE_RADIO);

		// Unidirectional is stored as 0. Any other selection, which here can only be mutual, is
		// stored as 1.
		int nSetType = -1;
		if(radioBtnGrp.getSelect().equals(KEY_RADIO_UNIDIRECT)) {
			nSetType = 0;
		} else {
			nSetType = 1;
		}

		targetInfo.setiAuthentMode(nSetType);
	}

	/**
	 * collect User Name Area
	 *
	 * @param targetInfo SJctrCreateIscsiTargetInfo as iSCSI Target information
	 */
	private void collectUserNameArea(SJmoIscsiTargetInfo targetInfo) {
		SJctrTextBoxDataModel textBox =
				(SJctrTextBoxDataModel)getDataObjectModel(KEY_USER_NAME_TXT);

		// Blank is allowed here only when checkSecret has let it pass.
		targetInfo.setStrTargetUserName(textBox.getValue());
	}

	/**
	 * collect Secret Area
	 *
	 * @param targetInfo SJctrCreateIscsiTargetInfo as iSCSI Target information
	 */
	private void collectSecretArea(SJmoIscsiTargetInfo targetInfo) {
		SJctrTextBoxDataModel secretTextBox =
				(SJctrTextBoxDataModel)getDataObjectModel(KEY_SECRET_TXT);

		// Stored exactly as typed, because trimming is off for this box.
		targetInfo.setStrTargetSecret(secretTextBox.getValue());
	}

	//=====================================Custom=======================================
	/**
	 * Custom processing after the wizard is finished.
	 *
	 * @param action the event of the button to finish this task.
	 */
	public void selectNextTask(SJctrActionDefine action) {
		// Only the Map LUNs action is handled. It caches the new target indexes, an empty host
		// group index list and the merged port target data for the next task.
		switch(action) {
			case ACT_MAPLUN: {
				//Map LUNsボタンが選択された場合
				logUty.putlog("selectNextTask",
						"Create iSCSI Targets -> Map LUNs");

				//新規追加分の情報をキャッシュに登録
				SJctrCreateIscsiTargetsSelectedTableModel tableInfo =
					(SJctrCreateIscsiTargetsSelectedTableModel)this.getDataObjectModel(KEY_TABLE_SEL);

				List<?> iscsiTargetTableList = tableInfo.getAllRowData();

				// The targets are handled in their natural order, so the cached index list follows
				// that order.
				Collections.sort((List)iscsiTargetTableList);

				ArrayList<SJctrPortHGIndex> toNextHostIndexList = new ArrayList<SJctrPortHGIndex>();
				ArrayList<SJmoIscsiTargetIndex>  toNextTargetIndexList = new ArrayList<SJmoIscsiTargetIndex>();
				TreeMap<Short,List<SJctrCreateIscsiTargetInfo>> iscsiTargetMap = new TreeMap<Short,List<SJctrCreateIscsiTargetInfo>>();

				//選択されたiSCSI TargetのVBox IDが混在しているか確認
				boolean selectedIscsiVboxMix = isSelectedIscsiVboxMix((List<SJctrCreateIscsiTargetInfo>)iscsiTargetTableList);

				for(SJctrCreateIscsiTargetInfo iscsiTarget : (List<SJctrCreateIscsiTargetInfo>)iscsiTargetTableList) {
					BitSet bsOrgHmo = iscsiTarget.getBtOption();
					// Host Mode Option 88 (port consolidation)
					boolean bPortCosolidationHmo =
							bsOrgHmo.get(88);
					// If the targets span more than one group id, every one of them must have
					// option 88 set. The first target without it stops the whole transfer.
					if (
						bPortCosolidationHmo != true &&
						selectedIscsiVboxMix == true
						) {
						throw SJctrIscsiUtility.makeException(206246);
					}

					// Groups the new targets by port for updatePortIscsiTargetInfo.
					List<SJctrCreateIscsiTargetInfo> iscsiTargetList = iscsiTargetMap.get(iscsiTarget.getSPort());
					if(iscsiTargetList == null) {
						iscsiTargetList = new ArrayList<SJctrCreateIscsiTargetInfo>();
						iscsiTargetMap.put(iscsiTarget.getSPort(), iscsiTargetList);
					}
					iscsiTargetList.add(iscsiTarget);

					//Iscsi Target Info
    			    SJmoIscsiTargetIndex toNextIndex = new SJmoIscsiTargetIndex();

    			    // Only the port and target ID are passed on. The other attributes reach the
    			    // next task through the merged port target cache.
    			    toNextIndex.setSPort(iscsiTarget.getSPort());
    			    toNextIndex.setSIscsiTarget(iscsiTarget.getSIscsiTarget());

    			    toNextTargetIndexList.add(toNextIndex);
				}

				//記憶するiSCSI Target情報
			    putCache("KEY_SELECT_IT_INDEX", toNextTargetIndexList);

				//Host Group情報について保持
				putCache("KEY_SELECT_HG_INDEX", toNextHostIndexList);

				//既存のportIscsiTargetInfoに追加(SJmoGetPortIscsiTargetInfo)
				updatePortIscsiTargetInfo((List<SJctrCreateIscsiTargetInfo>)iscsiTargetTableList, iscsiTargetMap);
				break;
			}
			default:
				break;
		}
	}

	/**
	 * merge port-iscsi-target-info and targetList.
	 *
	 *
	 * @param createIscsiTargetList List of SJctrCreateIscsiTargetInfo
	 * @param iscsiTargetMap new iSCSI Targets per port
	 */
	private  void updatePortIscsiTargetInfo(
			List<SJctrCreateIscsiTargetInfo> createIscsiTargetList,
			TreeMap<Short,List<SJctrCreateIscsiTargetInfo>> iscsiTargetMap) {
		//初回取得時の情報を保持
		if(originIscsiTarget == null) {
			// Taken only once, so a second Map LUNs merges into the original data and not into the
			// cache written by an earlier merge.
			originIscsiTarget = (List<SJmoPortIscsiTargetInfo>)
									getCache(SJmoGetPortIscsiTargetInfo.class);
		}
		
		List<SJmoPortIscsiTargetInfo> newPortIscsiTargetList = new ArrayList<SJmoPortIscsiTargetInfo>();
		for(SJmoPortIscsiTargetInfo portIscsiTarget : originIscsiTarget) {
			SJmoPortIscsiTargetInfo newPortIscsiTarget = new SJmoPortIscsiTargetInfo();

			List<SJctrCreateIscsiTargetInfo> targetList = iscsiTargetMap.get(portIscsiTarget.getSPort());
			if(targetList != null) {
				try {
					// Ports with new targets get a clone with the new targets appended and the
					// target list re-sorted.
					newPortIscsiTarget = (SJmoPortIscsiTargetInfo)portIscsiTarget.clone();

					newPortIscsiTarget.getAlPortIscsiTarget().addAll(targetList);
					Collections.sort(newPortIscsiTarget.getAlPortIscsiTarget());
				}catch(CloneNotSupportedException e) {
					getLogUty().putlog("mergePortIscsiTargetInfo",
								"SJmoPortIscsiTargetInfo clone fail",
								e,
								30000);
					// If cloning fails, the port is logged and left out of the new list entirely.
					continue;
				}
			} else {
				// Ports with no new targets keep their original object.
				newPortIscsiTarget = portIscsiTarget;
			}

			newPortIscsiTargetList.add(newPortIscsiTarget);
		}
		Collections.sort(newPortIscsiTargetList);
		// Replaces the cached port target data, so later readers of this kind see existing and new
		// targets together.
		putCache(SJmoGetPortIscsiTargetInfo.class, newPortIscsiTargetList);
	}


	/**
	 * Refresh Footer Data Model
	 */
	protected void updateFooter() {
		// The base footer update runs first. Finish and Next are then set from the selected
		// table's contents.
		super.updateFooter();

		//[Footer]
		SJctrFooterDataModel footer =
				(SJctrFooterDataModel)getDataObjectModel("COM_FOOTER");

		//iSCSI Target tableに1件以上の情報があるかチェックする

		//[Selected iSCSI Targets - Selected iSCSI Targets table]
		SJctrCreateIscsiTargetsSelectedTableModel tableInfo =
			(SJctrCreateIscsiTargetsSelectedTableModel)this.getDataObjectModel(KEY_TABLE_SEL);

		List<?> targetList = tableInfo.getAllRowData();

		Collections.sort((List)targetList);

		// An empty table disables both Finish and Next.
		if(targetList == null || targetList.size() <= 0) {
			footer.setEnableButton(SJctrFooterDataModel.Button.FINISH, false);
			footer.setEnableButton(SJctrFooterDataModel.Button.NEXT, false);
		} else {
			footer.setEnableButton(SJctrFooterDataModel.Button.FINISH, true);

			//権限をチェックする
			SJctrAuthorizeContainer authorizeContainer = getOwner().getAuthorizeContainer();
			SJcRoleResourceContainer rolecontainer = authorizeContainer.getRoleResourceContainer();

			// Next is enabled only when the role container grants authority code 85. Otherwise
			// Next keeps whatever state it had.
			if(rolecontainer.checkAuthority(85)) {
				//iSCSI Target Wizardを継続できるケース
				footer.setEnableButton(SJctrFooterDataModel.Button.NEXT, true);
			}
		}
	}

	/**
	 * Rebuild Available Ports table with the selected Resource Group filter.
	 */
	public void renewAvailablePortData() {
		// Passing false makes the current resource group pulldown selection filter the ports. This
		// uses targetPortIscsi, rsgUtil, portDetail and errMap, which checkConstructData sets, so
		// it must run after that.
		List<SJmoPortIscsiTargetInfo> targetPortHgRsg =
				getAvailableIscsiTargetRsgList(targetPortIscsi, rsgUtil, false);

		// make port table view list
		List<SJmoPortDetail> portList =
			 makePortTableList(targetPortHgRsg, portDetail, errMap);

		//[Available Ports area - available Ports Table]
		SJctrCreateIscsiTargetsAvailablePortTableModel portTable =
						(SJctrCreateIscsiTargetsAvailablePortTableModel)
									this.getDataObjectModel(KEY_PORT_TABLE);

		// Replaces the table's rows. A port that lost its detail record would throw from
		// makePortTableList before this line.
		portTable.setBasicDataList(portList);
	}

	//===================================共通Function=========================
	/**
	 * get Vbox-id of the resource group including the iSCSI Target.
	 * 
	 * @return vBoxId  int as vbox-id.
	 */
	private int getVboxId(SJmoIscsiTargetIndex targetIndex) {
		int vBoxId = -1;
		
		// Finds the resource group that holds the target's index. If no group holds it, an
		// exception is thrown instead of returning a default.
		SJmoRSGgetRsg rsg = SJctrIscsiUtility.
				getRsgInfoIncludeSpecifyIscsiTarget(rsgUtil.extractRsg(), targetIndex);
		if(rsg == null) {
			//illegal targetIndex
			SJctrLogUty.error(getClass().getSimpleName(),
								"getVboxId",
								"targetIndex is Invalid.");
			throw SJctrIscsiUtility.makeException(107004);
		} else {
			vBoxId = rsg.getRsgInfo().getVboxIndex().getIndex();
		}
		
		return vBoxId;
		
	}
	
	/**
	 * ErrorTableをbinarySearch可能なようにソートを行う
	 *
	 * @return Comparator
	 */
	private Comparator getHostErrorTableComparator() {
		// Orders host error rows by port, iSCSI name and nickname, then by target port. Error
		// column data is compared through its key object, and any other object is compared as
		// itself.
		return new Comparator() {
			public int compare(Object o1, Object o2) {
				int retComp = 0;

				SJctrIscsiNameWithTgInfo value1 = (SJctrIscsiNameWithTgInfo)getValue(o1);
				SJctrIscsiNameWithTgInfo value2 = (SJctrIscsiNameWithTgInfo)getValue(o2);

				retComp = compareIscsiName(value1.getIscsiNameInfo(), value2.getIscsiNameInfo());
				if(retComp == 0) {
					retComp = compareTargetInfo(value1.getIscsiTargetInfo(), value2.getIscsiTargetInfo());
				}

				return retComp;
			}

			private Comparable getValue(Object obj) {
				Comparable comp;

				//ホスト情報エラーの場合
				if(obj instanceof SJctrErrorColumnData) {
					comp = ((SJctrErrorColumnData)obj).getKeyObj();
				} else {
					//ポート情報の場合
					comp = (Comparable)obj;
				}

				return comp;
			}

			private int compareIscsiName(SJmoIscsiName iscsiName1, SJmoIscsiName iscsiName2) {
				// The difference of two shorts always fits in an int, so this subtraction gives
				// the correct sign for any port values.
				int retComp = iscsiName1.getSPort() - iscsiName2.getSPort();

				if(retComp == 0 ) {
					retComp = iscsiName1.getStrIscsiName().
									compareTo(iscsiName2.getStrIscsiName());
					if(retComp == 0) {
						retComp = iscsiName1.getStrIscsiNickName().
									compareTo(iscsiName2.getStrIscsiNickName());
					}
				}

				return retComp;
			}

			private int compareTargetInfo(SJmoIscsiTargetInfo targetInfo1,
										SJmoIscsiTargetInfo targetInfo2) {
				int retComp = targetInfo1.getSPort() - targetInfo2.getSPort();

				return retComp;
			}
		};
	}
	
	/**
	 * get whether VBox-Ids of list<SJctrCreateIscsiTargetInfo>
	 * are mixed.
	 *
	 * @param iscsiTargetTableList iSCSI-Target list.
	 * @return boolean.
	 */
	private boolean isSelectedIscsiVboxMix(List<SJctrCreateIscsiTargetInfo> iscsiTargetTableList) {
		// Compares every target's group id with the first target's id and stops at the first
		// difference. Example: ids [4, 4, 7] give true at the third target. The list must not be
		// empty, because the first element is read directly.
		boolean ret = false;
		SJctrCreateIscsiTargetInfo firstIscsiTarget = iscsiTargetTableList.get(0);
		int firstVboxId = getVboxId(firstIscsiTarget);
		for (SJctrCreateIscsiTargetInfo iscsiTarget : iscsiTargetTableList) {
			int checkVboxId = getVboxId(iscsiTarget);
			if (firstVboxId != checkVboxId) {
				ret = true;
				break;
			}
		}
		return ret;
	}
}
