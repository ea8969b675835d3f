/*
 * Controls the sub-wizard that adds external volumes: it defines the message numbers and cache
 * keys the wizard's panels share, names the two panel data controllers and the confirmation panel,
 * and supplies the task title and action list. At confirm time, constructConfirmData reads the
 * volume panel's data controller through the owning user controller. It turns that controller's
 * confirm data into an SJctrAddExtVolsAC apply action and registers the action against the
 * confirmation panel. The wizard framework calls these overrides; none of them keep state between
 * calls.
 */
package lanvivan.sn2.controller.wizard.uvm.addextvols;

import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDLDEVInfoDetail;
import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetRscUtilExdPathGrp;
import lanvivan.sn2.model.connector.kind.SJmoGetRscUtilLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetRscUtilPg;
import lanvivan.sn2.model.connector.kind.SJmoGetRscUtilSsid;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * 外部ボリュームを追加するサブウィザードを制御するコントローラークラスです。
 */
public class SJctrAddExtVolsSubWizard extends SJctrSubWizard {
	/* 外部ボリュームを追加サブウィザードのパネルタイトルリソース定義(view) */
	public static final String TITLE_ADDEXTVOLS = "DISP_ME2_TITLE";

	// Confirmationパネル
	private static final Class<?> CONFIRM_DC = SJctrAddExtVolsConfirmDC.class;
	// --- メッセージリソース定義 ---
	static final int MSG_REPRESENTATIVE_ERR = 106039;
	/**
	 * Several constants share one number: 107001 serves both cache-data and data errors, and
	 * 105084 serves both LDEV ID and SSID errors. The user therefore sees the same message for
	 * each pair.
	 */
	static final int MSG_ERR_CACHE_DATA		= 107001;
	static final int MSG_ERR_CACHE_MODEL	= 107018;
	static final int MSG_ERR_DATA			= 107001;
	static final int MSG_ERR_NO_SELECTION	= 105235;
	static final int MSG_ERR_NOTEQUIP_SUBSYSTEM		= 106525;
	static final int MSG_ERR_NOTEQUIP_PATHGROUP		= 106527;
	static final int MSG_ERR_NOTCREATE_PATHGROUP	= 105237;
	static final int MSG_ERR_NVALID_LDEVID			= 105084;
	static final int MSG_ERR_NVALID_SSID			= 105084;
	static final int MSG_ERR_SELECT_FAILD_DISCOVER	= 105242;
	static final int MSG_ERR_VPG_ALLOCATE			= 105238;
	static final int MSG_ERR_LDEV_ALLOCATE			= 105265;
	static final int MSG_ERR_SSID_ALLOCATE			= 105246;
	static final int MSG_ERR_NOTSUPPORT_EMULATION	= 106056;
	static final int MSG_ERR_PATH_CONF_NOTSET		= 105244;
	static final int MSG_ERR_CMD_OUTSIDE_OPENV		= 106055;
	static final int MSG_ERR_CMD_ACHEMODE_ENABLE	= 106057;
	static final int MSG_ERR_UNINSTALL_PP			= 105204;
	static final int MSG_ERR_SETTING_SOME_EMUTYPE	= 105243;
	static final int MSG_ERR_NOTSUPPORT_EXTDEV		= 105251;
	static final int MSG_ERR_NO_EXTDEVDATA			= 105241;
	static final int MSG_ERR_RCMD_NON_SET_LDEV		= 105255;
	static final int MSG_ERR_INHERIT_NON_SET_LDEV	= 105256;
	static final int MSG_ERR_LDEVNAME_SET_FAILED	= 105257;
	static final int MSG_ERR_LDEVNAME_LEN_OVER		= 205184;
	static final int MSG_ERR_UNUSABLE_PORT_IN_PATHGRP= 105268;
	static final int MSG_ERR_CREATE_LDEV_LICENSE	= 205070;

	/* ---------- SJctrDataController.getCache~()用のキー ---------- */
	/** 選択したサブシステム情報をキャッシュアクセスするための key */
	public static final String KEY_SELECT_SUBSYSTEM_DATA			= "SELECT_SUBSYSTEM_DATA";
	/** 選択したpathGroupID情報をキャッシュアクセスするための key */
	public static final String KEY_SELECT_PATHGRPS_DATA				= "SELECT_PATHGRPS_DATA";
	/** 作成するExternalDeviceGroup情報を取得するためのキー */
	public static final String KEY_NEW_PATHGRP = "COM_NEW_PATHGRP";
	/** 対象ExternalDeviceGroup情報を取得するためのキー */
	public static final String KEY_TARGET_PATHGRP = "COM_TARGET_PATHGRP";
	/** 選択アイテムに対するLunID、PathGroupID自動設定結果 情報を取得するためのキー */
	public static final String KEY_DISCOVERY_DEVICE = "COM_DISCOVERY_DEVICE";
	/** 選択アイテムに対するDiscovery結果 情報を取得するためのキー */
	public static final String KEY_DISCOVERY_RESULT = "COM_DISCOVERY_RESULT";
	/** 取得するExternalVolume情報を取得するためのキー */
	static final String KEY_TARGET_EXTVOL_INFO = "COM_TARGET_EXTVOL_INFO";
	/** 最終Confirmationへ渡すExternalDeviceGroup情報を取得するためのキー */
	public static final String KEY_ADD_EXT_VOLS_CONFIRMDATA = "ADD_EXT_VOLS_CONFIRMDATA";

	/* ---------- setCache~()用のキー ---------- */
	/** PathGroupIDキャッシュのキー */
	public static final Class<?> KEY_PATHGRP_UTIL_DATA	= SJmoGetRscUtilExdPathGrp.class;
	/** LDEVキャッシュのキー */
	public static final Class<?> KEY_LDEV_UTIL_DATA		= SJmoGetRscUtilLdev.class;
	/** PGキャッシュのキー */
	public static final Class<?> KEY_PG_UTIL_DATA		= SJmoGetRscUtilPg.class;
	/** SSIDキャッシュのキー */
	public static final Class<?> KEY_SSID_UTIL_DATA		= SJmoGetRscUtilSsid.class;

	/**
	 * このサブウィザードインスタンスが保持すべき情報のパラメータチェックを行います。
	 * @param	param	このサブウィザードで保持するための情報
	 * @return	エラーがなければnullを返します。
	 * @see	lanvivan.sn2.controller.wizard.SJctrSubWizard#checkInitParam(java.lang.Object)
	 */
	@Override
	public SJctrError checkInitParam(Object param) {
		// Returning null means no error, so any parameter passes this check, including null.
		return null;
	}

	/**
	 * 指定したタスクウィザードに各パネルの確認(APPLY)情報を登録します。
	 * @param wizard タスクウィザード
	 * @see	lanvivan.sn2.controller.wizard.SJctrSubWizard#constructConfirmData(SJctrWizardWindowDC)
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		// The owner user controller is the route to the other panels' data controllers and their
		// related display data.
		SJctrUserController uc = wizard.getOwner();
		SJctrAddExtVolsAC ac = new SJctrAddExtVolsAC();

		// The relation is looked up by class and then resolved to an instance. The cast assumes
		// the controller registered for SJctrExtVolsDC is of that type.
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(SJctrExtVolsDC.class);
		SJctrExtVolsDC dc = (SJctrExtVolsDC)uc.getDataController(related);

		// ConfirmDataからApplyDataを作成する。
		SJctrAddExtVolsConfirmData data = dc.createConfirmData();

		List<SJmoExdVolumeInfo> exdVolInfodata = data.getExdVolInfo();
		List<SJctrExdPathGroupPhysicalPathInfoTableKey> exdPathInfo = data.getPathInfo();
		// The target-port manager, subsystem manager and LDEV map are each read as element 0 of
		// their lists. Only the first entry is used, and an empty list throws
		// IndexOutOfBoundsException here.
		SJmoExdTargetPortInfoMgr targetPortMgr = (SJmoExdTargetPortInfoMgr)data.getTargetPortMgr().get(0);
		SJmoExdSubsystemInfoMgr subsystemMgr = (SJmoExdSubsystemInfoMgr)data.getSubsystemMgr().get(0);
		// This cast is unchecked. A map whose values are not lists of EXDLDEVInfoDetail only fails
		// later, when an entry is read as that type.
		@SuppressWarnings("unchecked")
		Map<String,List<EXDLDEVInfoDetail>> ldevMap = (Map<String,List<EXDLDEVInfoDetail>>)data.getMappingLdevInfo().get(0);
		List<SJmoLdevNicknameInfo> ldevNameInfo	= data.getLdevNameInfo();

		// ac.setApplyDataに各種データを配置する。
		ac.setApplyData(exdVolInfodata, exdPathInfo, targetPortMgr, subsystemMgr, ldevMap, ldevNameInfo);

		// Confirmationパネルの関連情報を取得してwizardに配置する。
		SJctrRelatedDispDataObject related1 = uc.getRelatedDispData(CONFIRM_DC);
		// Pairing the action with the confirmation panel's related data is what lets the wizard
		// show this data on that panel and apply it.
		wizard.addConfirmData(ac, related1);
	}

	/**
	 * このウィザードで使用するダイアログのクラスを定義します。
	 * @return 使用するダイアログの<code>Class</code>リスト
	 * @see	lanvivan.sn2.controller.wizard.SJctrSubWizard#getClassList()
	 */
	@Override
	public Class<?>[] getClassList() {
		// The path-group controller is listed before the volume controller. constructConfirmData
		// reads only the volume controller.
		Class<?>[] clsList = {
							   SJctrExtPathGrpsDC.class,
							   SJctrExtVolsDC.class,
							 };
		return clsList;
	}

	/**
	 * 使用するロールを返します。
	 * @see	lanvivan.sn2.controller.wizard.SJctrSubWizard#getRequireRoll()
	 */
	@Override
	public short[] getRequireRoll() {
		// No role array is supplied; null is returned.
		return null;
	}

	/**
	 * このウィザードのタスク表示に使用するプロパティソースのキーを持つガイダンスを取得します。
	 * @return プロパティ定義ソースのキーを持つガイダンス
	 * @see	lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC#getTaskNameGuidance()
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		// The title is looked up under the "UVM" guidance category with the DISP_ME2_TITLE key.
		return new SJctrGuidance("UVM", TITLE_ADDEXTVOLS);
	}

	/**
	 * Confirmationダイアログのクラスを返します。
	 * @return ConfirmationDialogのクラスを返します。
	 * @see	lanvivan.sn2.controller.wizard.SJctrSubWizard#getConfirmClass()
	 */
	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	/**
	 * このウィザードで実行するアクションの一覧を返します。
	 * @see	lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC#getActionList()
	 */
	@Override
	public SJctrActionDefine[] getActionList() {
		// The wizard runs a single action, ACT_MAPLUN.
		SJctrActionDefine[] actionList = {SJctrActionDefine.ACT_MAPLUN};
		return actionList;
	}
}
