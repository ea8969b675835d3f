/*
 * Builds the top window's menu and shares its launch entries with the action menus.
 * initLogicalNode turns the rows of menuData into logical nodes. initNode then empties the item
 * list, adds those nodes, and, only when the launch model has entries, appends one root item and
 * the entries of the child SJctrLaunchMenuModel kept under KEY_LAUNCH. getLaunchMenu hands out
 * filtered copies of the same launch entries for each display. The static helpers convert names
 * between the form prefixed with TOP_PREFIX and the form starting with ACTION_PREFIX.
 */
package lanvivan.sn2.controller.topwindow.base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrItemSelectListenerMenuExecApp;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.topwindow.base.authorize.SJctrAuthorizeAuditLog;
import lanvivan.sn2.controller.topwindow.base.authorize.SJctrAuthorizeClose;
import lanvivan.sn2.controller.topwindow.base.authorize.SJctrAuthorizeHDDReplace;
import lanvivan.sn2.controller.topwindow.base.authorize.SJctrAuthorizeLoginMessage;
import lanvivan.sn2.controller.topwindow.base.authorize.SJctrAuthorizeMPRestore;
import lanvivan.sn2.controller.topwindow.base.authorize.SJctrAuthorizeMaintenance;
import lanvivan.sn2.controller.topwindow.base.authorize.SJctrAuthorizeRefreshAll;
import lanvivan.sn2.controller.topwindow.base.gumLaunch.SJctrItemSelectListenerGumLaunchAlert;
import lanvivan.sn2.controller.topwindow.base.gumLaunch.SJctrItemSelectListenerGumLaunchAuditLog;
import lanvivan.sn2.controller.topwindow.base.gumLaunch.SJctrItemSelectListenerGumLaunchCtrlsTab1;
import lanvivan.sn2.controller.topwindow.base.gumLaunch.SJctrItemSelectListenerGumLaunchCtrlsTab2;
import lanvivan.sn2.controller.topwindow.base.gumLaunch.SJctrItemSelectListenerGumLaunchDateTime;
import lanvivan.sn2.controller.topwindow.base.gumLaunch.SJctrItemSelectListenerGumLaunchDrvBox1;
import lanvivan.sn2.controller.topwindow.base.gumLaunch.SJctrItemSelectListenerGumLaunchDrvBox2;
import lanvivan.sn2.controller.topwindow.base.gumLaunch.SJctrItemSelectListenerGumLaunchFirmware;
import lanvivan.sn2.controller.topwindow.base.gumLaunch.SJctrItemSelectListenerGumLaunchHubResetCtl1;
import lanvivan.sn2.controller.topwindow.base.gumLaunch.SJctrItemSelectListenerGumLaunchHubResetCtl2;
import lanvivan.sn2.controller.topwindow.base.gumLaunch.SJctrItemSelectListenerGumLaunchLicenses;
import lanvivan.sn2.controller.topwindow.base.gumLaunch.SJctrItemSelectListenerGumLaunchNetworkSettings;
import lanvivan.sn2.controller.topwindow.base.gumLaunch.SJctrItemSelectListenerGumLaunchOtherMainte;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerAuthorize;
import lanvivan.sn2.controller.wizard.account.extauth.properties.SJctrItemSelectListenerExtAuthLdapProperties;
import lanvivan.sn2.controller.wizard.editalert.settings.SJctrEditAlertSettingsItemSelectListener;
import lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrEditAlertSettingsAuthorize;
import lanvivan.sn2.controller.wizard.editauditlog.settings.SJctrEditAuditLogSettingsItemSelectListener;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.SJctrItemSelectListenerEditEnviromentalSet;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrEditEnviromentalSetAuthorize;
import lanvivan.sn2.controller.wizard.environmental.editinfodisplay.SJctrAuthorizeEditInfoDisplay;
import lanvivan.sn2.controller.wizard.environmental.editinfodisplay.SjctrItemSelectListenerEditInfoDisplay;
import lanvivan.sn2.controller.wizard.environmental.editsystemopts.SJctrEditSystemOptsAuthorize;
import lanvivan.sn2.controller.wizard.environmental.editsystemopts.SJctrItemSelectListenerEditSystemOpts;
import lanvivan.sn2.controller.wizard.managerscusage.SJctrItemSelectListenerViewManageRscUsage;
import lanvivan.sn2.controller.wizard.managerscusage.SJctrViewManageRscUsageAuthorize;

/**
 * トップ画面のメニュー。<br>
 * 外部アプリケーションの起動メニュー(Launch、{@link SJctrLaunchMenuModel})を子モデル"COM_LAUNCH"に持ち、
 * その項目("SETTINGS\tLAUNCHAPP\t..."")をメニューに並べる。
 * 画面のアクションメニューでは、起動メニューの項目は"LAUNCHAPP\t..."の名前で扱う。
 * 起動メニューの前に、{@link #menuData}の行(ファイル、設定、保守、保守ユーティリティのメニュー)を並べる。
 */
public class SJctrTopMenuModel extends SJctrActionMenuModel {

	/** 起動メニューのモデルのキー */
	public static final String KEY_LAUNCH = "COM_LAUNCH";

	/** 設定メニュー(起動メニューの親でもある)の名前 */
	public static final String MENU_SETTINGS = SJctrLaunchMenuModel.MENU_ACTION;

	/** 保守ユーティリティメニューの名前 */
	public static final String MENU_GUM = "MAINTENANCE_UTILITY";

	/** トップメニューでの起動メニューの名前の先頭 */
	private static final String TOP_PREFIX = SJctrLaunchMenuModel.MENU_ACTION + DELIMITER;

	/** アクションメニューでの起動メニューの名前の先頭 */
	private static final String ACTION_PREFIX = SJctrLaunchMenuModel.MENU_LAUNCH + DELIMITER;

	/**
	 * トップメニューの行。各行は SJctrMenuNodeData.createMenuNodeData に渡す列構成
	 * (2列目:論理パス、4列目:ガイダンスの部品ID、9列目:Authorizeクラス名、10列目:リスナークラス名、11列目:アクションキー)。
	 * リスナーの無い行は見出し、またはクライアントが自身で行う操作(全体の再表示、閉じる)。
	 * 旧GUI・保守アプリの行(SJctrItemSelectListenerMenuExecApp)はアクションキーを起動するアプリのIDとして渡す。
	 */
	private static final Object[][] menuData = new Object[][] {
		{null, null, "FILE", null, "FILE", null, null, null, null, null, null, NON_ACTION, 0, null, null},
		{null, null, "FILE\tACT_REFRESH_ALL", null, "REFRESH_ALL", null, null, null, null,
			SJctrAuthorizeRefreshAll.class.getName(), null, "ACT_REFRESH_ALL", 0, null, null},
		{null, null, "FILE\tACT_CLOSE", null, "CLOSE", null, null, null, null,
			SJctrAuthorizeClose.class.getName(), null, "ACT_CLOSE", 0, null, null},

		{null, null, MENU_SETTINGS, null, MENU_SETTINGS, null, null, null, null, null, null, NON_ACTION, 0, null, null},
		{null, null, MENU_SETTINGS + DELIMITER + "ACT_EDIT_ALERT_SETTINGS", null, "EDIT_ALERT_SETTINGS", null, null, null, null,
			SJctrEditAlertSettingsAuthorize.class.getName(), SJctrEditAlertSettingsItemSelectListener.class.getName(),
			"ACT_EDIT_ALERT_SETTINGS", 0, null, null},
		{null, null, MENU_SETTINGS + DELIMITER + "ACT_EDIT_AUDITLOG_SETTINGS", null, "EDIT_AUDITLOG_SETTINGS", null, null, null, null,
			SJctrAuthorizeAuditLog.class.getName(), SJctrEditAuditLogSettingsItemSelectListener.class.getName(),
			"ACT_EDIT_AUDITLOG_SETTINGS", 0, null, null},
		{null, null, MENU_SETTINGS + DELIMITER + "ACT_EDIT_ENVSETTING", null, "EDIT_ENVSETTING", null, null, null, null,
			SJctrEditEnviromentalSetAuthorize.class.getName(), SJctrItemSelectListenerEditEnviromentalSet.class.getName(),
			"ACT_EDIT_ENVSETTING", 0, null, null},
		{null, null, MENU_SETTINGS + DELIMITER + "ACT_EDIT_INFO_DISPLAY", null, "EDIT_INFO_DISPLAY", null, null, null, null,
			SJctrAuthorizeEditInfoDisplay.class.getName(), SjctrItemSelectListenerEditInfoDisplay.class.getName(),
			"ACT_EDIT_INFO_DISPLAY", 0, null, null},
		{null, null, MENU_SETTINGS + DELIMITER + "ACT_EDIT_SYSTEM_OPTS", null, "EDIT_SYSTEM_OPTS", null, null, null, null,
			SJctrEditSystemOptsAuthorize.class.getName(), SJctrItemSelectListenerEditSystemOpts.class.getName(),
			"ACT_EDIT_SYSTEM_OPTS", 0, null, null},
		{null, null, MENU_SETTINGS + DELIMITER + "ACT_VIEW_RSC_USAGE", null, "VIEW_RSC_USAGE", null, null, null, null,
			SJctrViewManageRscUsageAuthorize.class.getName(), SJctrItemSelectListenerViewManageRscUsage.class.getName(),
			"ACT_VIEW_RSC_USAGE", 0, null, null},
		{null, null, MENU_SETTINGS + DELIMITER + "ACT_EXTAUTH_PROPERTIES", null, "EXTAUTH_PROPERTIES", null, null, null, null,
			SJctrExtAuthServerAuthorize.class.getName(), SJctrItemSelectListenerExtAuthLdapProperties.class.getName(),
			"ACT_EXTAUTH_PROPERTIES", 0, null, null},
		{null, null, MENU_SETTINGS + DELIMITER + "ACT_LOGINMNGR", null, "LOGIN_MESSAGE", null, null, null, null,
			SJctrAuthorizeLoginMessage.class.getName(), SJctrItemSelectListenerMenuExecApp.class.getName(),
			"ACT_LOGINMNGR", 0, null, null},

		{null, null, "MAINTENANCE", null, "MAINTENANCE", null, null, null, null,
			SJctrAuthorizeMaintenance.class.getName(), null, NON_ACTION, 0, null, null},
		{null, null, "MAINTENANCE\tACT_REPLACEHDD", null, "REPLACE_HDD", null, null, null, null,
			SJctrAuthorizeHDDReplace.class.getName(), SJctrItemSelectListenerMenuExecApp.class.getName(),
			"ACT_REPLACEHDD", 0, null, null},
		{null, null, "MAINTENANCE\tACT_RESTOREMP", null, "RESTORE_MP", null, null, null, null,
			SJctrAuthorizeMPRestore.class.getName(), SJctrItemSelectListenerMenuExecApp.class.getName(),
			"ACT_RESTOREMP", 0, null, null},

		{null, null, MENU_GUM, null, MENU_GUM, null, null, null, null, null, null, NON_ACTION, 0, null, null},
		{null, null, MENU_GUM + DELIMITER + "ACT_GUM_DRVBOX1", null, "GUM_DRVBOX1", null, null, null, null, null,
			SJctrItemSelectListenerGumLaunchDrvBox1.class.getName(), "ACT_GUM_DRVBOX1", 0, null, null},
		{null, null, MENU_GUM + DELIMITER + "ACT_GUM_DRVBOX2", null, "GUM_DRVBOX2", null, null, null, null, null,
			SJctrItemSelectListenerGumLaunchDrvBox2.class.getName(), "ACT_GUM_DRVBOX2", 0, null, null},
		{null, null, MENU_GUM + DELIMITER + "ACT_GUM_CTRLS_TAB1", null, "GUM_CTRLS_TAB1", null, null, null, null, null,
			SJctrItemSelectListenerGumLaunchCtrlsTab1.class.getName(), "ACT_GUM_CTRLS_TAB1", 0, null, null},
		{null, null, MENU_GUM + DELIMITER + "ACT_GUM_CTRLS_TAB2", null, "GUM_CTRLS_TAB2", null, null, null, null, null,
			SJctrItemSelectListenerGumLaunchCtrlsTab2.class.getName(), "ACT_GUM_CTRLS_TAB2", 0, null, null},
		{null, null, MENU_GUM + DELIMITER + "ACT_GUM_HUBRESET_CTL1", null, "GUM_HUBRESET_CTL1", null, null, null, null, null,
			SJctrItemSelectListenerGumLaunchHubResetCtl1.class.getName(), "ACT_GUM_HUBRESET_CTL1", 0, null, null},
		{null, null, MENU_GUM + DELIMITER + "ACT_GUM_HUBRESET_CTL2", null, "GUM_HUBRESET_CTL2", null, null, null, null, null,
			SJctrItemSelectListenerGumLaunchHubResetCtl2.class.getName(), "ACT_GUM_HUBRESET_CTL2", 0, null, null},
		{null, null, MENU_GUM + DELIMITER + "ACT_GUM_FIRMWARE", null, "GUM_FIRMWARE", null, null, null, null, null,
			SJctrItemSelectListenerGumLaunchFirmware.class.getName(), "ACT_GUM_FIRMWARE", 0, null, null},
		{null, null, MENU_GUM + DELIMITER + "ACT_GUM_ALERT", null, "GUM_ALERT", null, null, null, null, null,
			SJctrItemSelectListenerGumLaunchAlert.class.getName(), "ACT_GUM_ALERT", 0, null, null},
		{null, null, MENU_GUM + DELIMITER + "ACT_GUM_LICENSES", null, "GUM_LICENSES", null, null, null, null, null,
			SJctrItemSelectListenerGumLaunchLicenses.class.getName(), "ACT_GUM_LICENSES", 0, null, null},
		{null, null, MENU_GUM + DELIMITER + "ACT_GUM_NETWORK", null, "GUM_NETWORK", null, null, null, null, null,
			SJctrItemSelectListenerGumLaunchNetworkSettings.class.getName(), "ACT_GUM_NETWORK", 0, null, null},
		{null, null, MENU_GUM + DELIMITER + "ACT_GUM_DATETIME", null, "GUM_DATETIME", null, null, null, null, null,
			SJctrItemSelectListenerGumLaunchDateTime.class.getName(), "ACT_GUM_DATETIME", 0, null, null},
		{null, null, MENU_GUM + DELIMITER + "ACT_GUM_AUDITLOG", null, "GUM_AUDITLOG", null, null, null, null, null,
			SJctrItemSelectListenerGumLaunchAuditLog.class.getName(), "ACT_GUM_AUDITLOG", 0, null, null},
		{null, null, MENU_GUM + DELIMITER + "ACT_GUM_OTHER_MAINTE", null, "GUM_OTHER_MAINTE", null, null, null, null, null,
			SJctrItemSelectListenerGumLaunchOtherMainte.class.getName(), "ACT_GUM_OTHER_MAINTE", 0, null, null},
	};

	/**
	 * トップメニューの名前をアクションメニューの名前にする。
	 * @param name トップメニューの名前("SETTINGS\tLAUNCHAPP\t...")
	 * @return アクションメニューの名前("LAUNCHAPP\t...")。起動メニューでない場合null
	 */
	public static String toActionMenuName(String name) {
		// A name converts only if it starts with TOP_PREFIX followed directly by ACTION_PREFIX. A
		// settings item such as MENU_SETTINGS + DELIMITER + ACT_EDIT_ALERT_SETTINGS therefore
		// returns null, as does a null name.
		if (name == null || !name.startsWith(TOP_PREFIX + ACTION_PREFIX)) {
			return null;
		}
		// Only TOP_PREFIX is stripped, so the result still begins with ACTION_PREFIX. TOP_PREFIX +
		// ACTION_PREFIX + X becomes ACTION_PREFIX + X, which isLaunchMenu accepts and
		// toTopMenuName turns back into the input.
		return name.substring(TOP_PREFIX.length());
	}

	/**
	 * アクションメニューの名前をトップメニューの名前にする。
	 * @param name アクションメニューの名前
	 * @return トップメニューの名前
	 */
	public static String toTopMenuName(String name) {
		// The input is not checked: any name gets TOP_PREFIX in front, and a null name becomes
		// TOP_PREFIX followed by the text null, because string concatenation turns null into that
		// text.
		return TOP_PREFIX + name;
	}

	/**
	 * アクションメニューの名前が起動メニューのものか。
	 * @param name アクションメニューの名前
	 * @return 起動メニューの場合true
	 */
	public static boolean isLaunchMenu(String name) {
		// Tests the action-menu form, so a top-menu name is expected to be passed through
		// toActionMenuName first; null gives false.
		return name != null && name.startsWith(ACTION_PREFIX);
	}

	/**
	 * コンストラクタ。
	 * @throws SJcException 生成異常
	 */
	public SJctrTopMenuModel() throws SJcException {
		super();
		// The launch model is registered as a child right after the superclass is built, so
		// getLaunchModel, initGuidance, initNode and getLaunchMenu can all find it. Each instance
		// gets its own launch model.
		addDataModel(KEY_LAUNCH, new SJctrLaunchMenuModel());
	}

	/**
	 * 起動メニューのモデルを返す。
	 * @return 起動メニュー
	 */
	private SJctrLaunchMenuModel getLaunchModel() {
		// The child is looked up on every call rather than cached; the cast relies on KEY_LAUNCH
		// holding the model that the constructor added.
		return (SJctrLaunchMenuModel) getDataModel(KEY_LAUNCH);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		SJctrLaunchMenuModel launch = getLaunchModel();
		// The launch model's root and launch titles come from this model's guidance lookup.
		// initNode labels the launch root item with Title_Root_Name, so it uses whatever this
		// method last assigned.
		launch.Title_Root_Name = util.getGuidance(SJctrLaunchMenuModel.MENU_ACTION);
		launch.Title_Launch_Name = util.getGuidance(SJctrLaunchMenuModel.MENU_LAUNCH);
	}

	@Override
	protected void initLogicalNode() {
		super.initLogicalNode();
		// Each row becomes one logical node, in array order. Rows with NON_ACTION are headings,
		// and MAINTENANCE is the only heading with an Authorize class. The maintenance utility
		// items name only a listener, while the refresh-all and close items name only an Authorize
		// class.
		for (Object[] data : menuData) {
			addNodeData(SJctrMenuNodeData.createMenuNodeData(data));
		}
	}

	/**
	 * メニューを作る。行の定義を並べ、起動メニューの定義を読み、その項目を並べる。
	 */
	@Override
	protected void initNode() {
		super.initNode();
		// Runs after super.initNode and before any addItem, so each rebuild adds to an emptied
		// list instead of a second copy of the entries.
		removeAllItems();
		// Node data comes from the logical-path map filled by initLogicalNode, which is how the
		// menuData rows reach the menu; their order follows the map's iteration order.
		for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
			addItem(nodeData);
		}
		// Asks the launch model to read its launch definitions. When the returned map is empty,
		// neither the launch root item nor any launch entry is added.
		Map<String, HashMap<String, Object>> launchItems = getLaunchModel().initLaunch();
		if (launchItems.isEmpty()) {
			return;
		}
		String rootLabel = getLaunchModel().Title_Root_Name;
		// The launch root item uses MENU_ACTION as its name, which is also the name of the
		// settings heading row, and NON_ACTION as its action key, as the heading rows do.
		addItem(createItem(SJctrLaunchMenuModel.MENU_ACTION, rootLabel, NON_ACTION));
		for (HashMap<String, Object> item : launchItems.values()) {
			// Each launch item is added as a shallow copy, so the menu and the launch model hold
			// separate maps; values inside them are still shared.
			addItem(new HashMap<String, Object>(item));
		}
	}

	/**
	 * 表示中の画面で使える起動メニューの項目(コピー)を返す。
	 * @param dispId 表示中の画面の表示ID
	 * @return 起動メニューの項目
	 */
	public List<HashMap<String, Object>> getLaunchMenu(int dispId) {
		SJctrLaunchMenuModel launch = getLaunchModel();
		List<HashMap<String, Object>> ret = new ArrayList<HashMap<String, Object>>();
		for (HashMap<String, Object> item : launch.getItemMap().values()) {
			// Copying first and removing KEY_CHILDREN from the copy keeps the launch model's own
			// items and their children unchanged by the per-display filtering.
			HashMap<String, Object> copy = new HashMap<String, Object>(item);
			copy.remove(KEY_CHILDREN);
			// setActionMenu decides, for the given display ID, whether the copy belongs in the
			// action menu. Only copies for which it returns true are kept, in the order of the
			// item map's values.
			if (launch.setActionMenu(dispId, copy)) {
				ret.add(copy);
			}
		}
		// A new list is returned on each call; it is empty when there are no launch items or none
		// is accepted for dispId.
		return ret;
	}
}
