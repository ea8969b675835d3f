/*
 * Drives the wizard step that adds external volumes: discovered volumes move from an available
 * table into a selected table while VPG, mapped LDEV IDs, LDEV names, SSIDs and CVDEV counts are
 * reserved through the registered managers. The checks run in order: checkStartData reads the
 * chosen path group, discovered volumes and licenses from the cache, checkConstructData loads
 * lookup data and resets the selected list, and makeDataModel wires the managers and rebuilds the
 * mapping state. addAction, deleteAction, cancelSetData and the dialog-exit handlers all keep
 * three things in step: settingLdevMap (mapped LDEVs keyed by identity2), the cache entry
 * COM_TARGET_EXTVOL_INFO and the selected table. createConfirmData and selectNextTask turn that
 * state into reservation data and merged cache lists for the following steps.
 */
package lanvivan.sn2.controller.wizard.uvm.addextvols;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.EXDExternalDevice;
import lanvivan.serverux.dataimpl.EXDExternalDeviceEx;
import lanvivan.serverux.dataimpl.EXDExternalVolumeEx;
import lanvivan.serverux.dataimpl.EXDLDEVInfoDetail;
import lanvivan.serverux.dataimpl.EXDLogicalPath_Fiber;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.comparator.uvm.SJctrAddVolumeComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.comdialog.extluninfo.SJctrExtLunInfoPropertyDC;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVDEVCountInfo;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.comdialog.editssid.SJctrEditSSIDDC;
import lanvivan.sn2.controller.wizard.cvs.comdialog.viewldevid.SJctrViewLDEVIDDC;
import lanvivan.sn2.controller.wizard.cvs.comdialog.viewssid.SJctrViewSSIDDC;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrEmulationTypeInfo;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrLdevNameConverter;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrUvmWizardDataController;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrEmulationTypeManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrExternalVolumeManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrLdevManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrLdevNickNameManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrPathGroupManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrPhysicalPathManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrSsidManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrSubsytemManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrTargetPortManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrVpgManager;
import lanvivan.sn2.controller.wizard.uvm.comdialog.changesetting.SJctrChangeSettingDC;
import lanvivan.sn2.controller.wizard.uvm.comdialog.discoveryresultdetail.SJctrDiscoveryResultDetailDC;
import lanvivan.sn2.controller.wizard.uvm.comdialog.externalldevproperties.SJctrExternalLDEVPropertiesDC;
import lanvivan.sn2.controller.wizard.uvm.editpolicy.SJctrExdPolicyData;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetAllDKCInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetCvdevInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.exdevice.SJmoExDPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExDVirtualPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdProfileInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdProfileInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.system.SJmoCvdevInfo;
import lanvivan.sn2.model.data.volume.SJmoCuLdevIdInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;
import lanvivan.sn2.model.data.volume.SJmoSsidSummary;
import lanvivan.sn2.modelrc.util.SJmoRscUtilExPathGrp;
import lanvivan.sn2.modelrc.util.SJmoRscUtilLdev;
import lanvivan.sn2.modelrc.util.SJmoRscUtilPg;
import lanvivan.sn2.modelrc.util.SJmoRscUtilSsid;

/**
 * Wizard data controller for the add-external-volumes screen; most behaviour is reached through
 * button and message listeners registered in the constructor, and all cross-step data travels
 * through the inherited getCache/putCache store.
 */
public class SJctrExtVolsDC extends SJctrUvmWizardDataController {

	/** DISP_ID */
	private static final int DISP_ID = 0x01004102;

	/** GUID_TITLE */
	public static final String GUID_TITLE = "DISP_ME2_TITLE";
	/** KEY_TABLE_AVAILABLE */
	private static final String KEY_TABLE_AVAILABLE = "COM_TABLE_AVAILABLE";

	/** KEY_DATA_DIRECT_MAPINF */
	private static final String KEY_DATA_DIRECT_MAPINF = "COM_DATA_DIRECT_MAPINF";
	/** KEY_PGINF */
	private static final String KEY_PGINF = "COM_ARYGRPINF";
	/** KEY_MAPINF */
	private static final String KEY_MAPINF = "COM_MAPINF";
	/** KEY_INHERITVOLINF */
	private static final String KEY_INHERITVOLINF = "COM_INHERITVOLINF";
	/** KEY_LDEVNAMEINF */
	private static final String KEY_LDEVNAMEINF = "COM_LDEVNAMEINF";
	/** KEY_LDEVIDINF */
	private static final String KEY_LDEVIDINF = "COM_LDEVID";
	/** KEY_SSIDINF */
	private static final String KEY_SSIDINF = "COM_SSIDINF";
	/** KEY_EMUTYPINF */
	private static final String KEY_EMUTYPINF = "COM_EMUTYPEINF";
	/** KEY_NUMOFLDEV */
	private static final String KEY_NUMOFLDEV = "COM_NUMOFLDEV";
	/** KEY_CLPRINF */
	private static final String KEY_CLPRINF = "COM_CACHEPARTINF";
	/** KEY_CACHEMODEINF */
	private static final String KEY_CACHEMODEINF = "COM_CACHEMODEINF";
	/** KEY_INFCTLINF */
	private static final String KEY_INFCTLINF = "COM_INFCTLINF";
	/** KEY_ALUAINF_CMB */
	private static final String KEY_ALUAINF_CMB = "COM_ALUAINF_CMB";
	/** KEY_LBM_INF */
	private static final String KEY_LBM_INF = "COM_LBM_INF";
	/** KEY_MPBLADEID */
	private static final String KEY_MPBLADEID = "COM_MPPKG";
	/** KEY_TABLE_SELECTED */
	private static final String KEY_TABLE_SELECTED = "COM_TABLE_SELECTED";

	/** KEY_DISCOVER_DETAIL */
	public static final String KEY_DISCOVER_DETAIL = "COM_DSCDETAIL_BTN";
	/** KEY_ADD */
	private static final String KEY_ADD = "COM_ADD";

	/*** ボタングループ */
	public static final String KEY_BUTTON_GROUP = "COM_BUTTON_GROUP";
	/** KEY_EDIT_SSID */
	public static final String KEY_EDIT_SSID = "COM_EDITSSID_BTN";
	/** KEY_CHANGE_SETTING */
	public static final String KEY_CHANGE_SETTING = "COM_CHANGE_BTN";
	/** KEY_SELECTED_DETAIL */
	public static final String KEY_SELECTED_DETAIL = "COM_SELDETAIL_BTN";
	/** KEY_DELETE */
	public static final String KEY_DELETE = "COM_DELETE";
	/** KEY_LDEV_DETAIL */
	public static final String KEY_LDEV_DETAIL = "COM_SEL_LDEVDETAIL_BTN";

	/** EMUTYPEID_OPENV */
	public static final int EMUTYPEID_OPENV = 625;

	/** selectPathGrp */
	SJmoExdPathGroupInfo selectPathGrp;

	/** extVolInfos */
	private List<SJctrAddVolumeInfo> extVolInfos;

	/** settingLdevMap */
	private Map<String, List<EXDLDEVInfoDetail>> settingLdevMap;

	/** discoveryResultData */
	public List<SJctrDiscoveryResultInfo> discoveryResultData;

	/** ldevNickNameList */
	public List<SJmoLdevNicknameInfo> ldevNickNameList;

	/** ADDVOL_COMP */
	static SJctrAddVolumeComparator ADDVOL_COMP = new SJctrAddVolumeComparator();

	/** policyData */
	public SJctrExdPolicyData policyData;

	/** dummyLogicalPaths */
	EXDLogicalPath_Fiber[] dummyLogicalPaths;

	/** CVDEV集計情報 */
	public static final String CVDEV_COUNT_DATA = "CVDEV_COUNT_DATA";

	/** LDEV詳細情報リスト */
	private List<SJmoLdevDetail> ldevDetail;

	/** LDEVNickName情報リスト */
	private List<SJmoLdevNicknameInfo> LdevNameList;

	/** ポートiSCSIターゲットパス情報リスト */
	private List<SJmoPortIscsiTargetPathInfo> ptiSCSITargetPathList;


	/** RSGユーティリティ */
	private SJctrResourceGroupUtility rsgUtil;

	/** プロファイル情報 */
	private SJmoExdProfileInfo profileInfo;

	/** 仮想LDEV情報リスト */
	private List<SJmoHUVMVirtualLdev> vLdevInfoList;

	/** OPEN系ライセンス有無 */
	private boolean license_OPEN;

	/** CVSライセンス有無 */
	private boolean license_MF;

	/**
	 * コンストラクタ
	 * @throws SJcException 例外
	 */
	public SJctrExtVolsDC() throws SJcException {
		// DISP_ID identifies this screen to the base controller; it must be passed before any
		// model or manager is registered.
		super(DISP_ID);

		// Every reference starts null except the two lists below, which later methods
		// binary-search or pass along; they are filled in checkStartData, checkConstructData and
		// makeDataModel.
		selectPathGrp = null;
		extVolInfos = null;
		settingLdevMap = null;
		discoveryResultData = null;
		ldevNickNameList = null;
		policyData = null;
		ldevDetail = null;
		LdevNameList = null;
		// Starts as an immutable empty list rather than null; checkConstructData replaces it with
		// the cached iSCSI target path list.
		ptiSCSITargetPathList = Collections.emptyList();
		rsgUtil = null;
		profileInfo = null;
		vLdevInfoList = Collections.emptyList();
		license_OPEN = false;
		license_MF = false;

		// Models, managers and listeners are registered here once; everything later looks them up
		// by key or class, so these registrations must come before any action runs.
		initDataModel();
		initManager();
		initListener();
	}

	/**
	 * 構築処理
	 * @throws SJcException 例外
	 */
	@Override
	public void construct() throws SJcException {
		// Created on the first construct only and then kept, because construct is called again
		// each time a dialog closes (see the EXIT listener).
		if (policyData == null) {
			policyData = new SJctrExdPolicyData(getOwner());
		}
		// The base construct runs after policyData exists.
		super.construct();
		return;
	}

	/**
	 * checkStartData
	 * @throws SJcException 例外
	 * @return 開始可能な場合 true
	 */

	@Override
	public boolean checkStartData() {
		/**
		 * [COM_TARGET_PATHGRP]から外部パスグループを取得
		 * 選択された外部パスグループ保持
		 */
		boolean ret = true;

		// Only the first cached path group is used; a missing or empty entry stops the wizard with
		// an error.
		List<?> pathGrplist = getCache("COM_TARGET_PATHGRP");
		if (pathGrplist == null || pathGrplist.size() == 0) {
			// 例外系の処理
		    SJctrError err = new SJctrError(
				6,
				22,
				107001);
		    // SJcException is thrown from a method without a throws clause, so it must be an
		    // unchecked exception here.
		    SJcException exp = err.createException();
			throw exp;
		}
		// Kept for the whole step; checkConstructData, makeDataModel and createConfirmData all
		// read its physical path list and subsystem ID.
		selectPathGrp = (SJmoExdPathGroupInfo) pathGrplist.get(0);
		/** キャッシュされたデバイス情報を取得 */
		List<?> discoveryDevlist =
			getCache("COM_DISCOVERY_DEVICE");
		if (discoveryDevlist == null || discoveryDevlist.size() == 0) {
			// 例外系の処理
		    SJctrError err = new SJctrError(
				6,
				22,
				107001);
		    SJcException exp = err.createException();
			throw exp;
		}
		// The cached list itself is kept, not a copy, so getAvailableTableData and getSameVolume
		// read the same objects the cache holds.
		extVolInfos = (List<SJctrAddVolumeInfo>) discoveryDevlist;
		// 発見結果リストも取得
		List<?> discoveryResultlist =
			getCache("COM_DISCOVERY_RESULT");
		// Unlike the two lists above, an empty discovery result is accepted; only a missing entry
		// is an error.
		if (discoveryResultlist == null) {
			// 例外系の処理
		    SJctrError err = new SJctrError(
				6,
				22,
				107001);
		    SJcException exp = err.createException();
			throw exp;
		}
		// addAction binary-searches this list with an identity2 string, so its elements must be
		// ordered and their compareTo must accept that string.
		discoveryResultData = (List<SJctrDiscoveryResultInfo>) discoveryResultlist;

		/** ライセンスの有無を確認して保持 */
		SJctrAuthorizeContainer authorizeContainer =
			getOwner().getAuthorizeContainer();
		// Both licence flags are read once here and then used only by checkCreateLDEVLicense.
		SJctrLicenseContainer ppcontainer = authorizeContainer.getLisenceContainer();
		/**
		 * OPEN系はライセンスがなくても、
		 * 対象の外部ボリュームがすべてコマンドデバイスなら
		 * LDEV作成可能とする（checkCreateLDEVLicense参照）
		 */
		license_OPEN = ppcontainer.checkPP(SJctrLicenseContainer.PPID_OCVSLUSE);
		// Used for every emulation type that is not an open type.
		license_MF = ppcontainer.checkPP(SJctrLicenseContainer.PPID_CVS);
		return ret;
	}

	/**
	 * checkConstructData
	 * @throws SJcException 例外
	 * @return 構築可能な場合 true
	 */

	@Override
	public boolean checkConstructData() {
	    boolean ret = true;

	    // 選択されたパスグループがまだ存在するか確認
	    SJctrPathGroupManager pathGroMge = getManager(SJctrPathGroupManager.class);
	    // The path group is looked up again by ID because it may have disappeared since
	    // checkStartData; a null result aborts construction.
	    int pathGrpId = selectPathGrp.getRmiExdPathGroupInfo().getPathGroupID();
	    SJmoExdPathGroupInfo pathGrp = pathGroMge.getPathGroupInfo(pathGrpId);
	    if (pathGrp == null) {
			// 例外系の処理
		    SJctrError err = new SJctrError(
				6,
				22,
				106527);
		    SJcException exp = err.createException();
			throw exp;
		}
		/** CVDEV集計情報を作成してキャッシュに保持 */
		List<SJmoCvdevInfo> CVDEVList = (List<SJmoCvdevInfo>) getCache(SJmoGetCvdevInfo.class);
		// CVDEV info is required; without it the remaining-CVDEV check in addAction could not
		// work.
		if (CVDEVList == null || CVDEVList.size() == 0) {
			//例外系の処理
		    SJctrError err = new SJctrError(
				6,
				22,
				107018);
		    SJcException exp = err.createException();
			throw exp;
		}
		// Only the first CVDEV record is used, and it is wrapped in a fresh counter object each
		// time this runs, so counts added by earlier addAction calls are replaced by the cached
		// baseline.
		SJmoCvdevInfo cvd = CVDEVList.get(0);
		SJctrCVDEVCountInfo cvdev = new SJctrCVDEVCountInfo(cvd);
		List<SJctrCVDEVCountInfo> wkCVDEVList = new ArrayList<SJctrCVDEVCountInfo>();
		wkCVDEVList.add(cvdev);
		// addCVDEV, delCVDEV and getRemaningCVDEVCount all mutate or read the single counter
		// stored under this key.
		putCache(CVDEV_COUNT_DATA, wkCVDEVList);

		List<?> profileMgrList = getCache(SJmoGetExdProfileInfoMgr.class);
		if (profileMgrList == null || profileMgrList.isEmpty()) {
			// 例外系の処理
			SJctrError err = new SJctrError(
					6,
					22,
					107018);
			SJcException exp = err.createException();
			throw exp;
		}
		// The profile manager is the first element of the cached list; a missing or empty list is
		// an error.
		SJmoExdProfileInfoMgr profileMgr = (SJmoExdProfileInfoMgr) profileMgrList.get(0);

		// The profile is reached through a chain: path group gives the subsystem ID, the subsystem
		// gives the profile ID, and the profile manager gives the profile.
		int subsystemId =
			selectPathGrp.getRmiExdPathGroupInfo().referSubsystemID();
		SJctrSubsytemManager subsystemMgr =
			getManager(SJctrSubsytemManager.class);
		SJmoExdSubsystemInfo subsystemInfo = subsystemMgr.getSubsystemInfo(subsystemId);
		int profileId = subsystemInfo.getRmiExdSubsystemInfo().referProfileId();

		// profileInfo feeds the ALUA and load-balance models in makeDataModel and supplies the
		// default path mode in addAction.
		profileInfo = profileMgr.getExdProfileInfo(profileId);

		// 仮想LDEV
		vLdevInfoList = (List<SJmoHUVMVirtualLdev>) getCache(SJmoGetHUVMVirtualLdev.class);
		// The virtual LDEV list must be non-empty; it is binary-searched by LDEV index in
		// createConfirmData and handed to setLdevId and to several dialogs.
		if (vLdevInfoList == null || vLdevInfoList.isEmpty()) {
			//例外系の処理
		    SJctrError err = new SJctrError(
				6,
				22,
				107018);
		    SJcException exp = err.createException();
			throw exp;
		}

		// ポートiSCSIターゲットパス情報
		ptiSCSITargetPathList = (List<SJmoPortIscsiTargetPathInfo>) getCache(SJmoGetPortIscsiTargetPathInfo.class);
		// An empty iSCSI target path list is allowed; only a missing entry is an error.
		if (ptiSCSITargetPathList == null) {
			//例外系の処理
			SJctrError err = new SJctrError(
			6,
			22,
			107018);
			SJcException exp = err.createException();
			throw exp;
		}

		/**
		 * 選択済み外部ボリュームリストを初期化
		 */
		List<SJctrAddVolumeInfo> list = new ArrayList<SJctrAddVolumeInfo>(0);
		// The selected-volume list is reset to empty here; checkEndData will refuse to finish
		// until addAction has put at least one volume back into it.
		putCache("COM_TARGET_EXTVOL_INFO", list);
	    return ret;
	}

	/**
	 * 終了条件を確認
	 * @throws SJcException 例外
	 * @return 　<br> true =>終了 <br>false -> 構築未終了
	 */
	@Override
	public boolean checkEndData() {
	    boolean ret = true;

		// The list read here is the one addAction, deleteAction and exitChangeSetingDialog keep
		// rewriting.
		List<?> rowData = getCache("COM_TARGET_EXTVOL_INFO");
		if (rowData == null || rowData.size() == 0) {
			// 少なくとも外部ボリュームが一つ選択されるべき
			SJctrError err = new SJctrError(
			6,
			22,
			107001);
			SJcException exp = err.createException();
			throw exp;
		}
	    return ret;
	}

	/**
	 * DataModelを作成する
	 */
	@Override
	public void makeDataModel() {
		// The base models are built first; the steps below adjust the models that construction
		// produced.
		super.makeDataModel();
		SJctrSsidManager ssidMgr = getManager(SJctrSsidManager.class);
		SJctrVpgManager vpgMgr = getManager(SJctrVpgManager.class);
		SJctrLdevNickNameManager ldevNameMgr =
			getManager(SJctrLdevNickNameManager.class);
		SJctrExtVolsTableModel selectedTable =
			(SJctrExtVolsTableModel) getDataObjectModel(KEY_TABLE_SELECTED);

		// Each manager is handed to the selected table in a one-element list keyed by its class,
		// so the table model can look it up by class.
		List<SJctrSsidManager> list =
			new ArrayList<SJctrSsidManager>(1);
			list.add(ssidMgr);
		selectedTable.setBasicData(SJctrSsidManager.class, list);

		List<SJctrVpgManager> list2 =
			new ArrayList<SJctrVpgManager>(1);
			list2.add(vpgMgr);
		selectedTable.setBasicData(SJctrVpgManager.class, list2);

		List<SJctrLdevNickNameManager> list4 =
			new ArrayList<SJctrLdevNickNameManager>(1);
			list4.add(ldevNameMgr);
		selectedTable.setBasicData(SJctrLdevNickNameManager.class, list4);

		// Without the checked role authority the LDEV name fields are deactivated; a second check
		// below does the same for the MP blade ID.
		if(!getOwner().getAuthorizeContainer().getRoleResourceContainer()
			.checkAuthority(92)){
			/** 権限なしの場合LDEV名を編集不可とする */
			SJctrLdevNameDataModel ldevebameModel = (SJctrLdevNameDataModel) getDataObjectModel(KEY_LDEVNAMEINF);
			// The name converter in addAction still reads this model's values even when it is
			// inactive.
			ldevebameModel.setActiv(false);
		}
		if(!getOwner().getAuthorizeContainer().getRoleResourceContainer()
			.checkAuthority(41)){
			/** 権限なしの場合MPBladeIDを編集不可とする */
			SJctrMpBladeIdDataModel mpBladeModel = (SJctrMpBladeIdDataModel) getDataObjectModel(KEY_MPBLADEID);
			// When disabled, the model keeps whatever MP blade ID it already holds, and addAction
			// still reads it.
			mpBladeModel.setEnable(false);
		}

		// The mapping table is recreated on every makeDataModel call, discarding previous
		// mappings; keys are identity2 strings and values are the LDEVs mapped for that volume.
		settingLdevMap = new HashMap<String, List<EXDLDEVInfoDetail>>(0x1000);
		/** パスグループの物理パスからダミーの論理パスを作成 */
		dummyLogicalPaths =  new EXDLogicalPath_Fiber[8];
		// Each non -1 entry at position n becomes a dummy fiber path in slot n with n as its path
		// number; for example {5, -1, 7} fills slots 0 and 2 and leaves slot 1 null.
		int[] physicalPathList = selectPathGrp.getRmiExdPathGroupInfo().referAllPhysicalPathList();
		for (int pathCnt = 0; pathCnt < physicalPathList.length; pathCnt++) {
			EXDLogicalPath_Fiber logicalPath;
			int physicalPath = physicalPathList[pathCnt];
			if (physicalPath == -1) {
				continue;
			}
			logicalPath = new EXDLogicalPath_Fiber(physicalPath, -1, (byte) pathCnt, 0);
			dummyLogicalPaths[pathCnt] = logicalPath;
		}
		// The RSG data is the first element of its cached list; the resulting utility is passed to
		// the LDEV ID dialog.
		SJmoRSGgetAllRsgs rsgInfo = (SJmoRSGgetAllRsgs) getCache(SJmoGetRSGgetAllRsgs.class).get(0);
		rsgUtil = new SJctrResourceGroupUtility(getOwner(), rsgInfo);
		//1件目を取得
		SJctrAddVolumeInfo addVolInfo = extVolInfos.get(0);

		/** プロファイルIDを取得（ALUA切り替えのため） */
		int profileId = profileInfo.getRmiExdProfileInfo().getProfileID();
		/** DEVIDVALID1 の ALUA ビット：  true:Support */
		boolean bAluaSupport =(profileInfo.getRmiExdProfileInfo().getDevidvalid1() & 0x4) != 0;

		/** ALUA */
		SJctrAluaDataModel aluaDataModel = (SJctrAluaDataModel) getDataObjectModel(KEY_ALUAINF_CMB);
		// The ALUA bit is bit 0x4 of devidvalid1; for example 0x6 & 0x4 = 4 gives true, while 0x3
		// & 0x4 = 0 gives false.
		aluaDataModel.initAluaDataMode(profileId, bAluaSupport);

		SJctrLoadBalanceModeDataModel lbmDataModel = (SJctrLoadBalanceModeDataModel) getDataObjectModel(KEY_LBM_INF);
		// The load-balance choices also depend only on the profile ID.
		lbmDataModel.initLoadBalanceMode(profileId);
	}

	/**
	 * 確認画面用のデータを作成し、リソースの予約情報を設定する
	 * @return SJctrAddExtVolsConfirmData
	 */
	public SJctrAddExtVolsConfirmData createConfirmData() {
		// Builds the confirmation data and rebuilds every reservation from the current state, so
		// calling it again does not pile up reservations.
		SJctrAddExtVolsConfirmData confirmData = new SJctrAddExtVolsConfirmData();

		// Cacheからすべてのユーティリティ情報を取得し予約情報をクリア
		SJctrComCVSUtility cvsUtil = getComUtility().getCVSUtility();
		SJmoRscUtilLdev ldevRscUtil = (SJmoRscUtilLdev) getCache(SJctrAddExtVolsSubWizard.KEY_LDEV_UTIL_DATA).get(0);
		SJmoRscUtilExPathGrp pathGrpRscUtil = (SJmoRscUtilExPathGrp) getCache(SJctrAddExtVolsSubWizard.KEY_PATHGRP_UTIL_DATA).get(0);
		SJmoRscUtilPg pgRscUtil = (SJmoRscUtilPg) getCache(SJctrAddExtVolsSubWizard.KEY_PG_UTIL_DATA).get(0);
		SJmoRscUtilSsid ssidRscUtil = (SJmoRscUtilSsid) getCache(SJctrAddExtVolsSubWizard.KEY_SSID_UTIL_DATA).get(0);
		// The utilities are fetched before the reset, and their reservations are then cleared
		// explicitly, so everything reserved below reflects only the current table contents.
		resetRscUtil();
		ldevRscUtil.clearRsvData();
		pathGrpRscUtil.clearRsvData();
		pgRscUtil.clearRsvData();
		ssidRscUtil.clearRsvData();

		SJctrPathGroupManager pathGrpMgr = getManager(SJctrPathGroupManager.class);
		SJctrPhysicalPathManager physicalPathMgr = getManager(SJctrPhysicalPathManager.class);
		SJctrTargetPortManager targetPortMgr = getManager(SJctrTargetPortManager.class);

		// The port detail list must be sorted by port, because it is binary-searched with a
		// SJmoPortIndex key.
		List<SJmoPortDetail> portDtlList = (List<SJmoPortDetail>) getCache(SJmoGetPortDetail.class);
		List<SJctrExdPathGroupPhysicalPathInfoTableKey> tableKeyList = new ArrayList<SJctrExdPathGroupPhysicalPathInfoTableKey>(8);
		ArrayList<SJmoExdTargetPortInfo> targetPortList = new ArrayList<SJmoExdTargetPortInfo>(8);
		List<SJmoPortDetail> confirmPortDtlList = new ArrayList<SJmoPortDetail>(8);

		// ポートiSCSIターゲットパス情報格納用リスト
		int[] physicalPathList = selectPathGrp.getRmiExdPathGroupInfo().referAllPhysicalPathList();
		// Port details and iSCSI target paths are gathered once per initiator port, not once per
		// physical path.
		List<SJmoPortIscsiTargetPathInfo> confirmPtItPathList = new ArrayList<SJmoPortIscsiTargetPathInfo>(physicalPathList.length);
		// 同じポートを重複して追加しないためのセット
		Set<Integer> portIDSet = new HashSet<Integer>(physicalPathList.length);

		// Unlike makeDataModel, which skips -1 entries, this loop stops at the first -1, so no
		// entry after it is considered.
		for (int index = 0; index < physicalPathList.length; index++) {
			// 1つずつ取り出す
			int physicalPathId = physicalPathList[index];
			if (physicalPathId == -1) {
				// -1の場合終了
				break;
			}
			// 物理パスIDより物理パスの情報を取得
			SJmoExdPhysicalPathInfo physicalPath =
				physicalPathMgr.getPhysicalPathInfo(physicalPathId);
			// A physical path ID that the manager cannot resolve aborts the whole confirmation.
			if (physicalPath == null) {
				SJctrError err = new SJctrError(
					6,
					22,
					107001);
			    SJcException exp = err.createException();
				throw exp;
			}

					SJmoPortIndex portindex = new SJmoPortIndex();
					int  portId = physicalPath.getRmiExdPhysicalPathInfo().referInitiatorPortId();
					// Set.add returns false for a repeated port; for example, paths on ports 3, 3
					// and 5 contribute port details for 3 and 5 only.
					if (portIDSet.add(portId)) {
						portindex.setSPort((short) portId);
					int search =
					Collections.binarySearch(portDtlList, portindex);
					if (search >= 0) {
						// 物理パスに対応するポートの詳細情報
						SJmoPortDetail portDtl = portDtlList.get(search);
						confirmPortDtlList.add(portDtl);
					}

					int itPathSearch =
					Collections.binarySearch(ptiSCSITargetPathList, portindex);
					// The same port key is used to search the iSCSI list, so that list must also
					// be sorted by port; ports without iSCSI info are skipped.
					if (itPathSearch >= 0) {
						// 物理パスに対応するポートiSCSIターゲットパス情報
						SJmoPortIscsiTargetPathInfo ptITPathInfo = ptiSCSITargetPathList.get(itPathSearch);
						confirmPtItPathList.add(ptITPathInfo);
					}
				}
			// A table key and a target port are added for every physical path, even when its
			// initiator port repeats.
			SJctrExdPathGroupPhysicalPathInfoTableKey tblKey =
				new SJctrExdPathGroupPhysicalPathInfoTableKey(selectPathGrp, physicalPath);
			tableKeyList.add(tblKey);
			int targetPortId = physicalPath.getRmiExdPhysicalPathInfo().referTargetPortId();
			SJmoExdTargetPortInfo targetPortInfo = targetPortMgr.getTargetPortInfo(targetPortId);
			targetPortList.add(targetPortInfo);
		}
		// 既存パスグループのソート済みリスト生成
		List configerPathGrpList = pathGrpMgr.getPathGroupList();
		// The manager's path group list is sorted so that the binary search for the chosen group
		// below is valid.
		Collections.sort(configerPathGrpList);
		// 選んだパスグループが既存でなければ新規作成として予約する
		int search = Collections.binarySearch(configerPathGrpList, selectPathGrp);
		// A negative search result means the chosen group is not configured yet, so it is marked
		// with data mode 2 and reserved as a new path group.
		if (search < 0) {
			ArrayList<List<SJmoExdPathGroupInfo>> rsvList = new ArrayList<List<SJmoExdPathGroupInfo>>(1);
			List<SJmoExdPathGroupInfo> rsv = new ArrayList<SJmoExdPathGroupInfo>(1);
			selectPathGrp.setIDataMode(2);
			rsv.add(selectPathGrp);
			rsvList.add(rsv);
			pathGrpRscUtil.setRsvData((List) rsvList);
		}

		// ターゲットポート
		SJmoExdTargetPortInfoMgr moTargePortMgr =
			new SJmoExdTargetPortInfoMgr(targetPortList);

	    List<SJmoExdTargetPortInfoMgr> list = new ArrayList<SJmoExdTargetPortInfoMgr>(1);
		list.add(moTargePortMgr);
	    // The target port manager wraps exactly the target ports collected above, in physical path
	    // order.
	    confirmData.setTargetPortMgr(list);

		confirmData.setPathInfo(tableKeyList);

		// The port detail and iSCSI lists are sorted after collection because they were filled in
		// path order.
		Collections.sort(confirmPortDtlList);
		confirmData.setPortDtlInfo(confirmPortDtlList);

		Collections.sort(confirmPtItPathList);
		confirmData.setiSCSITargetPathInfo(confirmPtItPathList);

		SJctrVpgManager vpgMgr = getManager(SJctrVpgManager.class);
		SJctrLdevManager ldevMgr = getManager(SJctrLdevManager.class);

		// テーブルの内容全て取得
		SJctrTableDataModel selectedTable =
				     (SJctrTableDataModel) getDataObjectModel(KEY_TABLE_SELECTED);
		// These are the rows currently in the selected table, so volumes removed by deleteAction
		// are no longer reserved.
		List<?> rowData = selectedTable.getAllRowData();

		List<SJmoExdVolumeInfo> extVolList = (List<SJmoExdVolumeInfo>) rowData;
		ArrayList<SJmoExDPgInfo> exdPgList = new ArrayList<SJmoExDPgInfo>(extVolList.size());
		List<SJmoLdevDetail> ldevRsv = new ArrayList<SJmoLdevDetail>(extVolList.size());

		// VPG・LDEVの予約情報作成
		for(SJmoExdVolumeInfo exdvol : extVolList){
			EXDExternalVolumeEx rmiExdVol = (EXDExternalVolumeEx) exdvol.getRmiExdVolumeInfo();
			// The VPG is looked up by the FB4 and PG that addAction wrote into the volume, then
			// marked with data mode 2 for reservation.
			SJmoExDPgInfo pgInfo = vpgMgr.getVpgInfo(rmiExdVol.getIFB4(), rmiExdVol.getIPG());

			pgInfo.setIDataMode(2);
			exdPgList.add(pgInfo);
			String identity2 = rmiExdVol.getExternalDeviceInfo().getIdentity2();
			// Volumes with no LDEV mapping contribute only their VPG; those with mappings also
			// produce one reserved LDEV per mapped entry.
			List<EXDLDEVInfoDetail> mapLdevList = settingLdevMap.get(identity2);
			// マップLDEVの設定がある場合
			if (mapLdevList != null) {
				for(EXDLDEVInfoDetail mapLdev : mapLdevList){
					SJmoLdevDetail ldevDtl = new SJmoLdevDetail();
					// LDEV
					ldevDtl.setLdevIndex(mapLdev.getSLDKC(),mapLdev.getSCU(),mapLdev.getSLDEV());
					ldevDtl.setIFB4(rmiExdVol.getIFB4());
					ldevDtl.setIPG(rmiExdVol.getIPG());
					int emutype = rmiExdVol.getIBaseEmulationType();
					ldevDtl.setIEmulationType(emutype);

					// The volume flag comes from the emulation name of the volume's base emulation
					// type, resolved through the CVS utility.
					byte emuflg = (byte) cvsUtil.getEmuFlg(cvsUtil.getEmulationTypeName(emutype));
					ldevDtl.setByVolumeFlag(emuflg);

					// DDM属性の場合
					if (rmiExdVol.isDDMAttribute()) {
						ldevDtl.setBDM(true);
						ldevDtl.setBPoolOnlyLDEV(true);
					}

					ldevDtl.setIDataMode(2);
					ldevRsv.add(ldevDtl);
				}
			}
		}
		// VPGセット
		ArrayList<ArrayList<SJmoExDPgInfo>> pgRsvList =
			new ArrayList<ArrayList<SJmoExDPgInfo>>(1);
		pgRsvList.add(exdPgList);
		// The reservation list holds exdPgList by reference, so sorting exdPgList below also
		// reorders the reserved entries.
		pgRscUtil.setRsvData((List) pgRsvList);
		// LDEVセット
		List<List<SJmoLdevDetail>> ldevRsvList =
			new ArrayList<List<SJmoLdevDetail>>(1);
		ldevRsvList.add(ldevRsv);
		ldevRscUtil.setRsvData((List<List<SJmoLdevDetail>>) ldevRsvList);
		// confirmDataにvpgをセット
		SJmoExDVirtualPgInfo virtualPg = new SJmoExDVirtualPgInfo();
		Collections.sort(exdPgList);
		virtualPg.setAlVpgForExd(exdPgList);
		List<SJmoExDVirtualPgInfo> virtualPgList =
			new ArrayList<SJmoExDVirtualPgInfo>(1);
		virtualPgList.add(virtualPg);
		confirmData.setVpgInfo(virtualPgList);
		confirmData.setExdVolInfo(extVolList);
		// clpr情報
		List<SJmoClprInfo> modelClprInfoList = (List<SJmoClprInfo>) getCache(SJmoGetClprInfo.class);
		// CLPR, RSG and virtual DKC lists go into the confirmation data exactly as cached, without
		// filtering.
		confirmData.setClprInfo(modelClprInfoList);
		// サブシステム情報
		SJctrSubsytemManager subsystemMgr = getManager(SJctrSubsytemManager.class);
		int subsystemId =
		    selectPathGrp.getRmiExdPathGroupInfo().referSubsystemID();
		// The subsystem is resolved from the path group again and wrapped in a one-element manager
		// for the confirmation screen.
		SJmoExdSubsystemInfo subsystemInfo =
			subsystemMgr.getSubsystemInfo(subsystemId);

		ArrayList subsystemList =
			new ArrayList(1);
		subsystemList.add(subsystemInfo);
		SJmoExdSubsystemInfoMgr moSubsystemMgr = new SJmoExdSubsystemInfoMgr(subsystemList);
		List<SJmoExdSubsystemInfoMgr> list1 = new ArrayList<SJmoExdSubsystemInfoMgr>(1);
		list1.add(moSubsystemMgr);
		confirmData.setSubsystemMgr(list1);

		// プロファイル情報
		ArrayList profileList =
			new ArrayList(1);
		// profileInfo, loaded in checkConstructData, is wrapped the same way.
		profileList.add(profileInfo);
		SJmoExdProfileInfoMgr moProfileMgr = new SJmoExdProfileInfoMgr(profileList);
		List<SJmoExdProfileInfoMgr> list2 = new ArrayList<SJmoExdProfileInfoMgr>(1);
		list2.add(moProfileMgr);
		confirmData.setProfileMgr(list2);

		SJctrSsidManager ssidMgr = getManager(SJctrSsidManager.class);
		// 現状のSSID一覧取得
		List<SJmoSsidDetail> list3 = ssidMgr.getSsidDetailList();
		// Only SSIDs that are new in this session are reserved, while the confirmation screen gets
		// the full SSID detail list.
		List<SJmoSsidDetail> ssidRsvList = ssidMgr.getNewSsidList();
		List<List<SJmoSsidDetail>> rsvList = new ArrayList<List<SJmoSsidDetail>>();
		// 新規SSIDを予約
		for (SJmoSsidDetail ssidDtl : ssidRsvList) {
			ssidDtl.setIDataMode(2);
		}
		rsvList.add(ssidRsvList);
		ssidRscUtil.setRsvData(rsvList);
		confirmData.setSsidDetail(list3);

		List<Map<String, List<EXDLDEVInfoDetail>>> list4 =
			new ArrayList<Map<String, List<EXDLDEVInfoDetail>>>(1);
		// settingLdevMap is passed by reference, so later edits to the mapping appear in this
		// confirmation data.
		list4.add(settingLdevMap);
		confirmData.setMappingLdevInfo(list4);
		SJctrLdevNickNameManager ldevNameMgr = getManager(SJctrLdevNickNameManager.class);
		List<SJmoLdevNicknameInfo> ldevNameList = ldevNameMgr.getLdevNameInfoList();
		confirmData.setLdevNameInfo(ldevNameList);

		// RSG一覧情報取得
		List<SJmoRSGgetAllRsgs> modelAllRsgList = (List<SJmoRSGgetAllRsgs>) getCache(SJmoGetRSGgetAllRsgs.class);
		confirmData.setAllRsgInfo(modelAllRsgList);

		// キャッシュからVDKC情報を取得
		List<SJmoHUVMVirtualDkc> modelVDkcList = (List<SJmoHUVMVirtualDkc>) getCache(SJmoGetHUVMVirtualDkc.class);
		confirmData.setHuvmVDKCInfo(modelVDkcList);

		// マップLDEVに対応する仮想LDEV情報を抽出
		SJmoLdevIndex searchLdev = new SJmoLdevIndex();
		// Capacity is 0x800 (2048) slots per mapped volume; the list grows beyond that if needed.
		List<SJmoHUVMVirtualLdev> list5 = new ArrayList<SJmoHUVMVirtualLdev>(settingLdevMap.size()*0x800);
		for (List<EXDLDEVInfoDetail> exdLdevList : settingLdevMap.values()) {
			for (EXDLDEVInfoDetail exdLdev : exdLdevList) {
				searchLdev.setLdevIndex(exdLdev.getSLDKC(), exdLdev.getSCU(), exdLdev.getSLDEV());
				// vLdevInfoList must be sorted by LDEV index; only virtual LDEVs that match a
				// mapped LDEV are copied.
				int index = Collections.binarySearch(vLdevInfoList, searchLdev);
				if (index >= 0) {
					list5.add(vLdevInfoList.get(index));
				}
			}
		}
		Collections.sort(list5);
		confirmData.setHuvmVldevInfo(list5);
		// キャッシュしなおし
		List<SJmoRscUtilExPathGrp> list6 = new ArrayList<SJmoRscUtilExPathGrp>();
		list6.add(pathGrpRscUtil);
		// Each utility is re-cached in a new one-element list under its original key, so later
		// steps read the updated reservations.
		putCache(SJctrAddExtVolsSubWizard.KEY_PATHGRP_UTIL_DATA, list6);
		List<SJmoRscUtilLdev> list7 = new ArrayList<SJmoRscUtilLdev>();
		list7.add(ldevRscUtil);
		putCache(SJctrAddExtVolsSubWizard.KEY_LDEV_UTIL_DATA, list7);
		List<SJmoRscUtilPg> list8 = new ArrayList<SJmoRscUtilPg>();
		list8.add(pgRscUtil);
		putCache(SJctrAddExtVolsSubWizard.KEY_PG_UTIL_DATA, list8);
		List<SJmoRscUtilSsid> list9 = new ArrayList<SJmoRscUtilSsid>();
		list9.add(ssidRscUtil);
		putCache(SJctrAddExtVolsSubWizard.KEY_SSID_UTIL_DATA, list9);

		// 確認データをキャッシュ
		List<SJctrAddExtVolsConfirmData> list10 =
			new ArrayList<SJctrAddExtVolsConfirmData>(1);
		list10.add(confirmData);
		// The confirmation data is cached under ADD_EXT_VOLS_CONFIRMDATA as well as returned.
		putCache("ADD_EXT_VOLS_CONFIRMDATA", list10);

	    return confirmData;
	}

	/**
	 * ウィザードの名前を取得する
	 * @return 名前
	 */
	@Override
	public String getDispName() {
		// The title comes from the guidance text for the UVM category under GUID_TITLE.
		return getComUtility().getGuidance("UVM", GUID_TITLE);
	}

	////----------------------
	////  Data Model の初期化
	////----------------------

	/**
	 * Data Object Model 初期化処理
	 */
	private void initDataModel() {
		//
		// テーブル
		//
		// テーブル ボタングループ
		SJctrDiscoverExtVolsTableModel table =
				         new SJctrDiscoverExtVolsTableModel();
		// The available table carries a button group with a single discovery-detail button.
		SJctrSimpleDataModel buttonGroup =
				                new SJctrSimpleDataModel();
		SJctrButtonDataModel btn = new SJctrButtonDataModel();
		btn.setReceiveOnly();

		btn.addItemSelectListener(
				new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				SJctrTableDataModel table =
					(SJctrTableDataModel) getDataObjectModel(KEY_TABLE_AVAILABLE);
				// The detail button acts on the rows selected in the available table; detailAction
				// throws if none are selected.
				List<Object> selectList = table.getSelectedRowData();
				detailAction(selectList);
			}
		});
		buttonGroup.addDataModel(KEY_DISCOVER_DETAIL, btn);
		table.addDataModel(KEY_BUTTON_GROUP, buttonGroup);
		addDataObjectModel(KEY_TABLE_AVAILABLE, table);

		// パリティグループ
		addDataObjectModel(KEY_PGINF, new
			SJctrParityGrpDataModel(){
						/** Data Modelを構築する */
						@Override
						public void makeDataModel(){
						// The anonymous subclass runs the base model build first and then sets FB4
						// and PG to 1, so a fresh screen starts its VPG search there.
						super.makeDataModel();
						// 初期値として1を設定
						setFB4DispValue(1);
						setPGValue(1);
					}
				});

		// 直接マッピング
		addDataObjectModel(KEY_DATA_DIRECT_MAPINF, new SJctrDirectMapDataModel());
		// LDEVマッピング
		addDataObjectModel(KEY_MAPINF, new SJctrLdevMapDataModel());
		// 継承時基本情報
		addDataObjectModel(KEY_INHERITVOLINF, new SJctrInheritExtVolDataModel());
		// LDEV名
		addDataObjectModel(KEY_LDEVNAMEINF, new SJctrLdevNameDataModel());
		// LDEV ID
		addDataObjectModel(KEY_LDEVIDINF, new SJctrLdevIdDataModel());
		// SSID
		addDataObjectModel(KEY_SSIDINF, new SJctrSsidDataModel());
		// 基本情報
		addDataObjectModel(KEY_EMUTYPINF, new SJctrBaseEmulationDataModel());
		// 作成個数
		addDataObjectModel(KEY_NUMOFLDEV, new SJctrLdevNumDataModel());
		// CLPR
		addDataObjectModel(KEY_CLPRINF, new SJctrClprDataModel());
		// キャッシュモード
		addDataObjectModel(KEY_CACHEMODEINF, new SJctrCacheModeDataModel());
		// 流入制御
		addDataObjectModel(KEY_INFCTLINF, new SJctrInflowCtrlDataModel());
		// ALUA
		addDataObjectModel(KEY_ALUAINF_CMB, new SJctrAluaDataModel());
		// ロードバランス
		addDataObjectModel(KEY_LBM_INF, new SJctrLoadBalanceModeDataModel());
		// MPブレードID
		addDataObjectModel(KEY_MPBLADEID, new SJctrMpBladeId_PolicyDataModel());

		// 追加ボタン
		SJctrButtonDataModel button = new SJctrButtonDataModel();
		// The Add button runs addAction, which moves the selected rows from the available table to
		// the selected table.
		addDataObjectModel(KEY_ADD, button);
		button.setRollBackCheck(true);
		button.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				addAction();
			}
		});
		//
		// テーブル
		//
		// テーブル ボタングループ
		SJctrExtVolsTableModel table1 =
				         new SJctrExtVolsTableModel();
		// The selected table gets its own button group: edit SSID, change setting, detail, delete
		// and LDEV detail.
		SJctrSimpleDataModel buttonGroup1 =
				                new SJctrSimpleDataModel();

		// SSID 編集
		SJctrButtonDataModel btn1 = new SJctrButtonDataModel();
		btn1.setReceiveOnly();
		btn1.setRollBackCheck(true);

		btn1.addItemSelectListener(
				new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				SJctrTableDataModel table =
					(SJctrTableDataModel) getDataObjectModel(KEY_TABLE_SELECTED);
				List<Object> selectList = table.getSelectedRowData();
				// editSsidAction builds its dialog from the SSID manager alone, not from the table
				// selection.
				editSsidAction();
			}
		});
		buttonGroup1.addDataModel(KEY_EDIT_SSID, btn1);

		// 既存設定変更
		SJctrButtonDataModel btn2 = new SJctrButtonDataModel();
		btn2.setReceiveOnly();
		btn2.setRollBackCheck(true);
		btn2.addItemSelectListener(
				new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				SJctrTableDataModel table =
					(SJctrTableDataModel) getDataObjectModel(KEY_TABLE_SELECTED);
				// 選択順に取得する
				List<Object> selectList = table.getSelectedRowDataOrder();
				// Rows are passed in the order they were selected; the change-setting dialog
				// receives them as CHANGE_TARGET_EXDVOL.
				changeSettingAction(selectList);
			}
		});
		buttonGroup1.addDataModel(KEY_CHANGE_SETTING, btn2);

		// 選択情報表示
		SJctrButtonDataModel btn3 = new SJctrButtonDataModel();
		btn3.setReceiveOnly();
		btn3.addItemSelectListener(
				new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				SJctrTableDataModel table =
					(SJctrTableDataModel) getDataObjectModel(KEY_TABLE_SELECTED);
				List<Object> selectList = table.getSelectedRowData();
				// The same detailAction serves both tables; only the source table differs.
				detailAction(selectList);
			}
		});
		buttonGroup1.addDataModel(KEY_SELECTED_DETAIL, btn3);

		// 削除
		SJctrButtonDataModel btn4 = new SJctrButtonDataModel();
		btn4.setReceiveOnly();
		btn4.setRollBackCheck(true);
		btn4.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// deleteAction reads the selection itself from the selected table.
				deleteAction();
			}
		});
		buttonGroup1.addDataModel(KEY_DELETE, btn4);

		//LDEV詳細
		SJctrButtonDataModel btn5 = new SJctrButtonDataModel();
		btn5.setReceiveOnly();
		btn5.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				SJctrTableDataModel table =
					(SJctrTableDataModel) getDataObjectModel(KEY_TABLE_SELECTED);
				List<Object> selectList = table.getSelectedRowData();
				// Only selected volumes that have mapped LDEVs contribute rows to the LDEV detail
				// dialog.
				ldevDetailAction(selectList);
			}
		});
		// LDEV詳細ボタンを追加
		buttonGroup1.addDataModel(KEY_LDEV_DETAIL, btn5);

		// テーブル ボタングループ登録
		table1.addDataModel(KEY_BUTTON_GROUP, buttonGroup1);
		addDataObjectModel(KEY_TABLE_SELECTED, table1);

		// [Next][Cancel]
		SJctrFooterDataModel footer = new SJctrFooterDataModel();
		// The footer's Next button is later enabled or disabled by updateFooter.
		addDataObjectModel("COM_FOOTER", footer);
	}

	////----------------------
	////  各 DataModel 操作時の処理
	////----------------------

	/**
	 * 追加ボタン押下時の動作<br>
	 * 1.テーブルの選択行取得<br>
	 * 2.テーブルの選択行と設定値に基づいてVPG・LDEV・SSIDを割り当てる
	 */
	private void addAction() {
		// 保持している予約情報を削除
		clearAllRsvData();
		// LDEVのユーティリティを取得
		SJmoRscUtilLdev ldevRscUtil =
			(SJmoRscUtilLdev) getCache(SJctrAddExtVolsSubWizard.KEY_LDEV_UTIL_DATA).get(0);
		// ComUtilityから CVSUtilityを取得
		SJctrComCVSUtility cvsUty = getComUtility().getCVSUtility();

		// 選択可能外部ボリュームテーブル
		SJctrTableDataModel avaliableTable =
			(SJctrTableDataModel) getDataObjectModel(KEY_TABLE_AVAILABLE);

		/** 直接マッピングするか */
		boolean directMapFlg = false;
		/** LDEVマッピングするか */
		boolean ldevMapFlg = false;
		/** 基本情報を継承するか */
		boolean inheritFlg = false;

		// The managers fetched here are shared state: every VPG, LDEV ID, name and SSID assigned
		// below stays reserved in them unless cancelSetData removes it.
		SJctrLdevManager ldevMgr = getManager(SJctrLdevManager.class);

		// エミュレーションタイプ一覧
		SJctrEmulationTypeManager emuMgr = getManager(SJctrEmulationTypeManager.class);
		SJctrLdevNickNameManager ldevNameMgr = getManager(SJctrLdevNickNameManager.class);
		// The emulation type list is scanned to find an inheritable type for volumes marked as
		// inherit drives.
		List<SJctrEmulationTypeInfo> emuTypeList = emuMgr.getEmulationTypeList();

		// SSID
		SJctrSsidManager ssidMgr = getManager(SJctrSsidManager.class);

		// VPG選択情報 DataModel
		SJctrParityGrpDataModel pgDataModel =
			(SJctrParityGrpDataModel) getDataObjectModel(KEY_PGINF);

		// 設定したVPG-FB4
		int fb4 = pgDataModel.getFB4Value();

		// 設定したVPG-PG
		int pg = pgDataModel.getPGValue();

		// 直接マップ
		SJctrDirectMapDataModel directMapDataModel =
			(SJctrDirectMapDataModel) getDataObjectModel(KEY_DATA_DIRECT_MAPINF);
		// The direct-map flag selects the direct-map emulation type when inheriting and is written
		// to every added volume's DDM attribute.
		directMapFlg = directMapDataModel.isDirectMapping();

		// LDEVマップ
		SJctrLdevMapDataModel ldevMapDataModel =
			(SJctrLdevMapDataModel) getDataObjectModel(KEY_MAPINF);
		// LDEVマップ設定値
		String ldevMap = ldevMapDataModel.getSelect();
		// 設定したLDEV個数
		int ldevNum = 0;

		// 設定した開始LDEV LDKC
		int startLdkc = -1;
		// 設定した開始LDEV CU
		int startCu = -1;
		// 設定した開始LDEV LDEV
		int startLdev = -1;
		// 設定したLDEV Interval
		int selectInterval = -1;
		// 設定したSSID
		int startSSID = -1;
		// エミュレーションID
		int emuId = -1;

		// LDEV名
		SJctrLdevNameDataModel ldevNameDataModel =	(SJctrLdevNameDataModel) getDataObjectModel(KEY_LDEVNAMEINF);
		// The converter turns the fixed prefix and start number into successive LDEV names, and
		// returns null once it cannot make another.
		String fixChar = ldevNameDataModel.getFixedCharacter();
		String startNum = ldevNameDataModel.getStartNumber();
		SJctrLdevNameConverter ldevNameConverter = new SJctrLdevNameConverter(fixChar, startNum);

		// The LDEV-map choice is a text value; mapping is on only when it ends with COM_YES.
		if(ldevMap.endsWith("COM_YES")){
			// LDEVマップする場合
			ldevMapFlg = true;
			// 開始LDEV
			SJctrLdevIdDataModel ldevIdDataModel = (SJctrLdevIdDataModel) getDataObjectModel(KEY_LDEVIDINF);
			startLdkc = ldevIdDataModel.getLdkcValue();
			startCu = ldevIdDataModel.getCuValue();
			startLdev = ldevIdDataModel.getLdevValue();
			selectInterval = ldevIdDataModel.getIntervalValue();
			// The start CU must lie in 0..0xFE and the start LDEV in 0..0xFF, while LDKC and
			// interval must not be -1; for example CU 0xFF or LDEV 0x100 is rejected before
			// anything is reserved.
			if (startLdkc == -1  || startCu < 0 || startCu > 0xFE || startLdev < 0 || startLdev > 0xFF|| selectInterval == -1) {
				//エラーの場合
				SJctrError err = new SJctrError(
					6,
					22,
					105084);
				SJcException exp = err.createException();
				throw exp;
			}

			// 開始SSID
			SJctrSsidDataModel ssidDataModel = (SJctrSsidDataModel) getDataObjectModel(KEY_SSIDINF);
			startSSID = ssidDataModel.getSSIDValue();
			// A start SSID of -1 means none was entered, which is only an error when mapping.
			if (startSSID == -1) {
				//エラーの場合
				SJctrError err = new SJctrError(
					6,
					22,
					105084);
				SJcException exp = err.createException();
				throw exp;
		}

			// 基本情報を継承するか
				SJctrInheritExtVolDataModel inheritVolDataModel = (SJctrInheritExtVolDataModel) getDataObjectModel(KEY_INHERITVOLINF);
			String inherit = inheritVolDataModel.getSelect();
			// Inheriting makes each volume get exactly one LDEV, with an emulation type derived
			// from the device rather than from the user's choice.
			if(inherit.endsWith("COM_YES")){
				inheritFlg = true;
			}
		} else {
			// LDEVマップしない場合
			// 基本情報DataModel
			SJctrBaseEmulationDataModel emuDataModel = (SJctrBaseEmulationDataModel) getDataObjectModel(KEY_EMUTYPINF);
			// 設定したEmulation-ID
			emuId = emuDataModel.getSelectEmulationId();
		}

		// clpr情報
		SJctrClprDataModel clprDataModel = (SJctrClprDataModel) getDataObjectModel(KEY_CLPRINF);
		// CLPR, cache mode, inflow control, ALUA, load balance and MP blade ID are read once and
		// applied to every volume added in this call.
		short clpr = clprDataModel.getSelectClpr();

		// キャッシュモード
		SJctrCacheModeDataModel cachModeDataModel = (SJctrCacheModeDataModel) getDataObjectModel(KEY_CACHEMODEINF);
		// チェックボックスの値
		boolean cacheMode = cachModeDataModel.getCacheMode();

		// 流入制御
		SJctrInflowCtrlDataModel inflowCtrModel = (SJctrInflowCtrlDataModel) getDataObjectModel(KEY_INFCTLINF);
		// チェックボックスの値
		boolean inflowCtr = inflowCtrModel.getInflowCtr();

		// ALUA
		SJctrAluaDataModel aluaDataModel = (SJctrAluaDataModel) getDataObjectModel(KEY_ALUAINF_CMB);

		// ロードバランス
		SJctrLoadBalanceModeDataModel lbmDataModel = (SJctrLoadBalanceModeDataModel) getDataObjectModel(KEY_LBM_INF);

		// MPブレードID
		SJctrMpBladeIdDataModel mpBladeModel = (SJctrMpBladeIdDataModel) getDataObjectModel(KEY_MPBLADEID);
		short mpBladeId = mpBladeModel.getSelectMpBladeId();

	   // 選択済みテーブル
	   SJctrTableDataModel selectedTable = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE_SELECTED);

	   // テーブルから選択された外部ボリュームを取得
	   List<?> selectRowList = avaliableTable.getSelectedRowData();
	   List<SJctrAddVolumeInfo> addList =
		   new ArrayList<SJctrAddVolumeInfo>(selectRowList.size());

		SJctrVpgManager vpgManager = getManager(SJctrVpgManager.class);
		// The interval is 0 for the first LDEV so the search starts exactly at the entered start
		// ID; after one LDEV is assigned it switches to the entered interval for all later LDEVs,
		// including those of later volumes.
		int interval = 0;
		List<SJmoPgIndex> cancelPgList =
			new ArrayList<SJmoPgIndex>(selectRowList.size());

		List<SJctrLDEVDetail> cancelLdevList =
			new ArrayList<SJctrLDEVDetail>(selectRowList.size());
		List<SJctrErrorColumnData> errColumnList =
			new ArrayList<SJctrErrorColumnData>(selectRowList.size());
		// Per-volume failures are collected in errColumnList instead of thrown, and any single
		// failure turns this flag false, which later rolls back the whole call.
		boolean result = true;
		/** ライセンスチェック */
		SJctrBaseEmulationDataModel emuDataModel = (SJctrBaseEmulationDataModel) getDataObjectModel(KEY_EMUTYPINF);
		// The licence is checked once for the whole selection, using OPEN-V when inheriting and
		// otherwise the chosen emulation type; without mapping there is no licence check.
		if (ldevMapFlg) {
			SJctrEmulationTypeInfo chkEmuInfo = null;
			if(inheritFlg){
				// 継承時はOPEN-Vとして判定
				chkEmuInfo = emuMgr.getEmulationTypeInfo(EMUTYPEID_OPENV);
			}else{
				int chkEmuId = emuDataModel.getSelectEmulationId();
				chkEmuInfo = emuMgr.getEmulationTypeInfo(chkEmuId);
			}
			// The raw cast lets the selected rows be checked as external volume infos.
			if (!checkCreateLDEVLicense((List) selectRowList, chkEmuInfo)) {
				//例外系の処理
				SJctrError err = new SJctrError(
				6,
				22,
				205070);
				SJcException exp = err.createException();
				throw exp;
			}
		}
		for (int volCnt = 0; volCnt < selectRowList.size(); volCnt++) {
			List<EXDLDEVInfoDetail> mapldevList = null;
			SJctrAddVolumeInfo rowData = (SJctrAddVolumeInfo) selectRowList.get(volCnt);
			SJctrAddVolumeInfo extVol = null;
			try {
				// Settings are written to a clone, so a rejected call leaves the available table's
				// rows untouched; a volume that cannot be cloned is skipped without an error.
				extVol = (SJctrAddVolumeInfo) rowData.clone();
			} catch (CloneNotSupportedException e) {
				continue;
			}
			EXDExternalVolumeEx rmiExdVol =
			    (EXDExternalVolumeEx) extVol.getRmiExdVolumeInfo();
			String identity2 = rmiExdVol.getExternalDeviceInfo().getIdentity2();

			// A volume whose identity2 is found in the discovery result list is rejected with an
			// error; only volumes not found there are set up.
			int search = Collections.binarySearch(discoveryResultData, identity2);
			if (search < 0) {
				// 設定したVPG-FB4, PGからVPGを割り当てる
				SJmoExDPgInfo vpgInfo = new SJmoExDPgInfo();
				boolean setPgSuccess = true;
				while (true) {
					// addVpgInfo tries to assign a VPG from the current FB4 and PG into vpgInfo;
					// false records an error for this volume and moves on to the next one.
					if (!vpgManager.addVpgInfo(fb4, pg, vpgInfo)) {
						SJctrError err = new SJctrError(
							6,
							22,
							105238);
						SJctrErrorColumnData oneErrorColumn =
											new SJctrErrorColumnData(extVol, err);
						errColumnList.add(oneErrorColumn);
						result = false;
						setPgSuccess = false;
						break;
					}
					// 割り当てられたVPG-FB4, PGを取得
					fb4 = vpgInfo.getFB4();
					// The assigned FB4 and PG replace the requested ones, so the next selected
					// volume's request starts from this volume's VPG.
					pg = vpgInfo.getPG();
					if (vpgInfo != null) {
						break;
					}
					vpgManager.removeVpgInfo(vpgInfo);
					pg += 1;
					if (pg > 4096) {
						pg = 1;
						fb4 += 1;
					}
				}
				if (!setPgSuccess) {
					//次の選択した外部ボリュームへ
					continue;
				}
				// The VPG's LDEV count starts at 0 and is set to the mapped count once SSIDs
				// succeed; volumes without mapping keep 0.
				vpgInfo.setSNumOfLdev((short)0);
				// Every assigned VPG is recorded so that cancelSetData can release it if the call
				// fails.
				cancelPgList.add(vpgInfo);
				// 割り当てたVPG情報を外部ボリュームに設定
				rmiExdVol.setIFB4(fb4);
				rmiExdVol.setIPG(pg);

				EXDExternalDeviceEx rmiExdDev =
					(EXDExternalDeviceEx) rmiExdVol.getExternalDeviceInfo();

				if (ldevMapFlg) {
					List<BigInteger> capaList = null;
					SJctrEmulationTypeInfo emuInfo = null;
					if (inheritFlg) {
						// 継承の場合は1個
						ldevNum = 1;
						if (directMapFlg) {
							emuInfo = emuMgr.getDirectMappEmulationTypeInfo();
						} else if (rmiExdDev.isInheritDrive()) {
							// When inheriting, the last type in list order whose
							// isInheritEmulation accepts the inquiry device name wins.
							String devName = rmiExdDev.getDeviceNameInInquiry();
							// デバイス名から継承可能なエミュレーションタイプを探す
							for (SJctrEmulationTypeInfo emuType : emuTypeList) {
								if (!emuType.isInheritEmulation(devName)) {
									continue;
								}
								emuInfo = emuType;
							}
							// An inherit drive with no matching emulation type is rejected for
							// this volume.
							if (emuInfo == null) {
								//継承可能なエミュレーションタイプがない場合
								SJctrError err = new SJctrError(
									6,
									22,
									106056);
								SJctrErrorColumnData oneErrorColumn =
										new SJctrErrorColumnData(extVol, err);
								errColumnList.add(oneErrorColumn);
								result = false;
								continue;
							}
						} else {
							// OPEN-V
							emuInfo = emuMgr.getEmulationTypeInfo(EMUTYPEID_OPENV);
						}
						emuId = emuInfo.getEmulationId();
					} else {
						// コマンドデバイスは不可
						if (rmiExdDev.isCommandDevice()) {
							SJctrError err = new SJctrError(
								6,
								22,
								105255);
							SJctrErrorColumnData oneErrorColumn =
												new SJctrErrorColumnData(extVol, err);
							errColumnList.add(oneErrorColumn);
							result = false;
							continue;
						}

						// 継承デバイスは不可
						if (rmiExdDev.isInheritDrive()) {
							SJctrError err = new SJctrError(
								6,
								22,
								105256);
							SJctrErrorColumnData oneErrorColumn =
												new SJctrErrorColumnData(extVol, err);
							errColumnList.add(oneErrorColumn);
							result = false;
							continue;
						}

						emuId = emuDataModel.getSelectEmulationId();
						emuInfo = emuMgr.getEmulationTypeInfo(emuId);
						// 作成LDEV数
						SJctrLdevNumDataModel ldemNumTxt =
							(SJctrLdevNumDataModel) getDataObjectModel(KEY_NUMOFLDEV);
						// The LDEV count field is parsed as text, so non-numeric input makes
						// Integer.valueOf throw NumberFormatException.
						ldevNum = Integer.valueOf(ldemNumTxt.getValue());
					}
					long capa;
					// 容量
					capa = rmiExdDev.getVolumeSize();
					BigInteger volumeCapacity = BigInteger.valueOf(capa);
					// The device capacity must suit the emulation type; a direct-map type below
					// also applies its own capacity check.
					if (!emuInfo.isAdaptive(volumeCapacity)) {
						SJctrError err = new SJctrError(
							6,
							22,
							105279);
						SJctrErrorColumnData oneErrorColumn =
											new SJctrErrorColumnData(extVol, err);
						errColumnList.add(oneErrorColumn);	
						result = false;
						continue;
					}
					// 直接マッピング可能な容量か
					if (emuInfo instanceof SJctrEmulationTypeInfo.EmulationTypeInfoOpenV_DirectMap){
						SJctrEmulationTypeInfo.EmulationTypeInfoOpenV_DirectMap directMapEmuInfo = (SJctrEmulationTypeInfo.EmulationTypeInfoOpenV_DirectMap) emuInfo;
						if (!directMapEmuInfo.isDirectMappingAdaptive(volumeCapacity)) {
							SJctrError err = new SJctrError(
								6,
								22,
								205201);
							SJctrErrorColumnData oneErrorColumn =
								new SJctrErrorColumnData(extVol, err);
							errColumnList.add(oneErrorColumn);
							result = false;
							continue;
						}
					}
					// 作成可能なLDEV容量のリスト作成
					capaList = emuInfo.getHdevCapacityList(volumeCapacity);
					// The number of LDEVs created is the smaller of the possible capacity pieces
					// and the requested count; for example 3 pieces with 2 requested gives 2, and
					// 3 pieces with 5 requested gives 3.
					int makeLdevNum = capaList.size();
					// With no capacity pieces, nothing is mapped: mapldevList stays null and the
					// volume is added without mapped LDEVs.
					if (makeLdevNum != 0) {
						if (ldevNum < makeLdevNum) {
							makeLdevNum = ldevNum;
						}
						List<SJmoLdevDetail> ldevDtlList = new ArrayList<SJmoLdevDetail>(capaList.size());
						boolean setLdevSuccess = true;
						boolean setLdevNameSuccess = true;
						for (int ldevCnt = 0; ldevCnt < makeLdevNum; ldevCnt++) {
							BigInteger ldevSize = capaList.get(ldevCnt);
							SJctrLDEVDetail ldevDtl = new SJctrLDEVDetail();
							ldevDtl.setLLDEVLBASize(ldevSize.longValue());
							ldevDtl.setLTotalLBA(ldevSize.longValue());
							SJmoLdevIndex startLdevIndex = new SJmoLdevIndex();
							startLdevIndex.setLdevIndex(
								(short) startLdkc, (short) startCu, (short) startLdev);
							// setLdevId receives the running start index and interval and either
							// fills ldevDtl with an ID or returns false; the virtual LDEV list is
							// passed along with them.
							if (!ldevMgr.setLdevId(
								ldevDtl, emuInfo, startLdevIndex, interval, cvsUty, vLdevInfoList)) {
								setLdevSuccess = false;
								break;
							}
							// The LDEV is recorded for rollback before the name check, so an LDEV
							// whose name could not be made is still released on failure.
							cancelLdevList.add(ldevDtl);
							// Each LDEV is counted against the CVDEV total with volume type 1; a
							// negative remaining count after the loop rejects the volume.
							addCVDEV(ldevSize.longValue(), (byte) 1);
							String nickName = ldevNameConverter.getNextLdevName();
							if (nickName == null) {
								setLdevNameSuccess = false;
								break;
							}
							ldevNameMgr.setLdevNameInfo(ldevDtl, nickName);
							ldevDtlList.add(ldevDtl);
							// 2個目以降は設定した間隔を使う
							interval = selectInterval;
							// The next search starts from the ID just assigned, so IDs for later
							// LDEVs and volumes advance from here.
							startLdkc = ldevDtl.getSLdkc();
							startCu = ldevDtl.getSCu();
							startLdev = ldevDtl.getSLdev();
						}
						if(!setLdevSuccess){
							//LDEV IDが確保できない場合
							SJctrError err = new SJctrError(
								6,
								22,
								105265);
							SJctrErrorColumnData oneErrorColumn =
								new SJctrErrorColumnData(extVol, err);
							errColumnList.add(oneErrorColumn);
							result = false;
							continue;
						}
						// The CVDEV shortage uses the same error as an ID shortage.
						if (getRemaningCVDEVCount() < 0) {
							// CVDEVの空きがない場合
							SJctrError err = new SJctrError(
								6,
								22,
								105265);
							SJctrErrorColumnData oneErrorColumn =
								new SJctrErrorColumnData(extVol, err);
							errColumnList.add(oneErrorColumn);
							result = false;
							continue;
						}
						if (!setLdevNameSuccess) {
							// LDEV名が作成できない場合
							SJctrError err = new SJctrError(
								6,
								22,
								205184);
							SJctrErrorColumnData oneErrorColumn =
								new SJctrErrorColumnData(extVol, err);
							errColumnList.add(oneErrorColumn);
							result = false;
							continue;
						}
						// SSID設定
						boolean setSsidSuccess = true;
						mapldevList = new ArrayList<EXDLDEVInfoDetail>(ldevDtlList.size());
						for (SJmoLdevDetail ldevDtl : ldevDtlList) {
							EXDLDEVInfoDetail mapLdev = new EXDLDEVInfoDetail();
							// An SSID already known for this LDEV's CU is reused; otherwise a
							// usable one is searched from the start SSID, and -1 from either call
							// means none.
							int ssid = ssidMgr.getSsid(ldevDtl);
							if (ssid == -1) {
								ssid = ssidMgr.getUsableSsid(startSSID, ldevDtl);
								if (ssid == -1) {
									setSsidSuccess = false;
									break;
								}
								ssidMgr.setSsid(ldevDtl, ssid);
							} else {
								ssidMgr.setSsid(ldevDtl, ssid);
							}
							mapLdev.setLDEVIndex(
								ldevDtl.getSLdkc(), ldevDtl.getSCu(), ldevDtl.getSLdev());
							mapLdev.setLLDEVLBASize(ldevDtl.getLLDEVLBASize());
							mapLdev.setSSID(ssid);
							mapldevList.add(mapLdev);
						}
						if(!setSsidSuccess){
							//SSIDが割り当てられない場合
							SJctrError err = new SJctrError(
								6,
								22,
								105246);
							SJctrErrorColumnData oneErrorColumn =
								new SJctrErrorColumnData(extVol, err);
							errColumnList.add(oneErrorColumn);
							result = false;
							continue;
						}

						// The VPG records how many LDEVs were mapped and which LDEV comes first.
						vpgInfo.setSNumOfLdev((short)mapldevList.size());
						if (ldevDtlList.size() > 0) {
							vpgInfo.setStartLdevId(ldevDtlList.get(0));
						}
					}
				} else {
					///// 選択したエミュレーションタイプ
					SJctrEmulationTypeInfo emuInfo =
							emuMgr.getEmulationTypeInfo(emuId);
					long capa;
					capa = rmiExdDev.getVolumeSize();
					BigInteger volumeCapacity = BigInteger.valueOf(capa);
					// Without mapping, the volume is still checked against the chosen emulation
					// type's capacity rule, and command devices and inherit drives are still
					// refused.
					if (!emuInfo.isAdaptive(volumeCapacity)) {
						SJctrError err = new SJctrError(
							6,
							22,
							105279);
						SJctrErrorColumnData oneErrorColumn =
											new SJctrErrorColumnData(extVol, err);
						errColumnList.add(oneErrorColumn);
						result = false;
						continue;
					}
					// コマンドデバイスは不可
					if (rmiExdDev.isCommandDevice()) {
						SJctrError err = new SJctrError(
							6,
							22,
							105255);
						SJctrErrorColumnData oneErrorColumn =
											new SJctrErrorColumnData(extVol, err);
						errColumnList.add(oneErrorColumn);
						result = false;
						continue;
					}
					// 継承デバイスは不可
					if (rmiExdDev.isInheritDrive()) {
						SJctrError err = new SJctrError(
							6,
							22,
							105256);
						SJctrErrorColumnData oneErrorColumn =
											new SJctrErrorColumnData(extVol, err);
						errColumnList.add(oneErrorColumn);
						result = false;
						continue;
					}
				}

				// These settings go onto the clone, so they only reach the tables if the whole
				// call succeeds.
				rmiExdVol.setIBaseEmulationType(emuId);
				rmiExdVol.setDDMAttribute(directMapFlg);
				rmiExdVol.setSCLPR(clpr);
				// Command devices always get cache mode off, whatever the checkbox says.
				if (rmiExdDev.isCommandDevice()) {
					// コマンドデバイスはキャッシュモード無効
					rmiExdVol.setCacheMode(false);
				} else {
					rmiExdVol.setCacheMode(cacheMode);
				}
				rmiExdVol.setInflowControl(inflowCtr);
				// ALUA設定可否
				boolean bAluaSettable = rmiExdDev.isSettableALUA();
				// The ALUA model decides the flag from whether this device allows ALUA to be set.
				boolean bAluaMode = aluaDataModel.isAluaSet(bAluaSettable);
				// 設定値にセット
				rmiExdVol.setPermittedALUA(bAluaMode);
				// The path mode is 0x05 only when ALUA is both settable and chosen; otherwise the
				// profile's own path mode is copied.
				if (bAluaSettable && bAluaMode) {
					// ALUA有効の場合
					rmiExdVol.setPathMode((byte) 0x05);
				} else {
					// プロファイルのパスモードを使う
					byte profilePathMode =
						profileInfo.getRmiExdProfileInfo().getPathMode();
					rmiExdVol.setPathMode(profilePathMode);
				}
				//ロードバランス設定
				short loadBalanceMode = lbmDataModel.getLoadBalanceMode(bAluaSettable);
				// 設定値にセット
				rmiExdVol.setLBmode(loadBalanceMode);

				// MPブレードID
				extVol.getRmiExdVolumeInfo().setOwnership(mpBladeId);
				// The volume is accepted here, but its reservations last only if no other volume
				// in this call fails.
				addList.add(extVol);
				// Only mapped volumes get an entry in settingLdevMap, and only those enable the
				// Next button.
				if (mapldevList != null) {
					settingLdevMap.put(identity2, mapldevList);
				}
			} else {
				SJctrError err = new SJctrError(
					6,
					22,
					105242);
				SJctrErrorColumnData oneErrorColumn =
									new SJctrErrorColumnData(extVol, err);
				errColumnList.add(oneErrorColumn);
				result = false;
				continue;
			}
		}

		// 結果を判定
		if(result){
			// テーブルから選択した部分を取り除く
			avaliableTable.removeSelectedRowData();
			// New rows go to the top of the selected table, while the cached target list is merged
			// and kept sorted so deleteAction can binary-search it.
			selectedTable.addRowDataTop(addList);
			List<SJctrAddVolumeInfo> targetList = (List<SJctrAddVolumeInfo>) getCache("COM_TARGET_EXTVOL_INFO");
			addList.addAll(targetList);
			Collections.sort(addList);
			putCache("COM_TARGET_EXTVOL_INFO", addList);
			// LDEVユーティリティを更新
			List<SJmoRscUtilLdev> ldevRsclist = new ArrayList<SJmoRscUtilLdev>();
			ldevRsclist.add(ldevRscUtil);
			// The LDEV utility is re-cached in a new list under the same key.
			putCache(SJctrAddExtVolsSubWizard.KEY_LDEV_UTIL_DATA, ldevRsclist);
			/** テーブルのデータ変更を通知 */
			selectedTable.setDirty();
			// updateFooter enables Next only when settingLdevMap is non-empty.
			updateFooter();
			setDirtyAll();
		}else{
			// 設定した内容を取り消す
			cancelSetData(addList, cancelPgList, cancelLdevList);
			// エラーダイアログを作成
			SJctrRelatedDispDataObject rel =
				createDialog(
					SJctrErrorDataController.class,
					null);
			// On failure every VPG and LDEV reserved in this call has already been released, and
			// the error dialog lists each rejected volume against the available table.
			SJctrErrorDataController errDc = (SJctrErrorDataController)
							getOwner().getDataController(rel);
			errDc.setParameter(avaliableTable, errColumnList);


			// One representative error is chosen from the collected columns to be the thrown
			// exception, and the exception carries the dialog to show.
			SJctrError errInfo = errDc.getRepresentativeError(errColumnList,
				7);
		    SJcException exp = errInfo.createException();
			exp.setErrDisp(rel);
			throw exp;
		}
	}

	/**
	 * LDEV作成ライセンスの有無を判定する<br>
	 * OPEN系でライセンスがない場合は、すべてコマンドデバイスなら作成可能
	 * @param extVolList 外部ボリュームリスト
	 * @param emuInfo エミュレーションタイプ
	 * @return 作成可能な場合 true
	 */
	public boolean checkCreateLDEVLicense(List<SJmoExdVolumeInfo> extVolList, SJctrEmulationTypeInfo emuInfo) {
		// For open types without an OPEN licence, creation is still allowed when every volume is a
		// command device; for example two command devices give true, and one ordinary disk among
		// them gives false.
		boolean result = false;

		if (emuInfo.isOpenType()) {
			// OPEN系
			result = license_OPEN;

			if (!license_OPEN) {
				// コマンドデバイスばかりか
				boolean cmdDev_Only = true;
				// An empty list leaves cmdDev_Only true, so an unlicensed open-type check on no
				// volumes returns true.
				for( SJmoExdVolumeInfo extVol : extVolList ) {
					EXDExternalDevice exdDev = extVol.getRmiExdVolumeInfo().getExternalDeviceInfo();
					if( !exdDev.isCommandDevice() ) {
						cmdDev_Only = false;
						break;
					}
				}
				result = cmdDev_Only;
			}
		} else {
			// OPEN系以外
			result = license_MF;
		}

		return result;
	}

	/**
	 * 削除ボタンを押下時の動作
	 */
	private void deleteAction() {
		// 保持している予約情報を削除
		clearAllRsvData();
		// LDEVのユーティリティを取得
		SJmoRscUtilLdev ldevRscUtil =
				(SJmoRscUtilLdev) getCache(SJctrAddExtVolsSubWizard.KEY_LDEV_UTIL_DATA).get(0);

		// 選択済みテーブルから選択したデータを取り除く
		SJctrTableDataModel avaliableTable =
				(SJctrTableDataModel) getDataObjectModel(KEY_TABLE_AVAILABLE);
		SJctrTableDataModel selectedTable =
				(SJctrTableDataModel) getDataObjectModel(KEY_TABLE_SELECTED);
		// The removed rows are the clones that addAction changed, so their FB4, PG and identity2
		// identify exactly what to release.
		List<?> list = selectedTable.removeSelectedRowData();
		List<SJctrAddVolumeInfo> volumeList =
				new ArrayList<SJctrAddVolumeInfo>(list.size());
		List<SJmoPgIndex> delPgList =
				new ArrayList<SJmoPgIndex>(list.size());
		List<SJctrLDEVDetail> delLdevList =
		    new ArrayList<SJctrLDEVDetail>(settingLdevMap.size());

		@SuppressWarnings("unchecked")
		List<SJctrAddVolumeInfo> delList = (List<SJctrAddVolumeInfo>) list;
		for (SJctrAddVolumeInfo delData : delList) {
			EXDExternalDevice rmiExdDev =
								delData.getRmiExdVolumeInfo().getExternalDeviceInfo();
			// Each deleted volume's VPG is identified only by its FB4 and PG.
			SJmoPgIndex pgIndex = new SJmoPgIndex();
			pgIndex.setFB4(delData.getRmiExdVolumeInfo().getIFB4());
			pgIndex.setPG(delData.getRmiExdVolumeInfo().getIPG());
			delPgList.add(pgIndex);
			String identity2 =
								delData.getRmiExdVolumeInfo().getExternalDeviceInfo().getIdentity2();
			// Mapped LDEV sizes are passed as total LBA so that delCVDEV subtracts the same value
			// that addCVDEV added; both come from the same capacity piece.
			List<EXDLDEVInfoDetail> mapLdevList = settingLdevMap.get(identity2);
			if (mapLdevList != null) {
				for(EXDLDEVInfoDetail mapLdev : mapLdevList) {
					SJctrLDEVDetail ldevIndex = new SJctrLDEVDetail();
					ldevIndex.setSLdkc(mapLdev.getSLDKC());
					ldevIndex.setSCu(mapLdev.getSCU());
					ldevIndex.setSLdev(mapLdev.getSLDEV());
					ldevIndex.setLTotalLBA(mapLdev.getLLDEVLBASize());
					delLdevList.add(ldevIndex);
				}
			}
			// The untouched discovered entry with the same identity2 goes back to the available
			// table in place of the modified clone.
			SJctrAddVolumeInfo exdVol = getSameVolume(rmiExdDev);
			volumeList.add(exdVol);
		}

		// 設定を取り消す
		cancelSetData(delList, delPgList, delLdevList);

		// 選択可能テーブルに戻す
		avaliableTable.addRowData(volumeList, 0);
		List<SJctrAddVolumeInfo> extVol =
				(List<SJctrAddVolumeInfo>)getCache("COM_TARGET_EXTVOL_INFO");
		List<SJctrAddVolumeInfo> targetList =
				new ArrayList<SJctrAddVolumeInfo>(extVol);
		// The removed rows are sorted, and the cached target list was stored sorted by addAction,
		// so each removed row can be found by binary search.
		Collections.sort((List) list);

		// キャッシュのリストから削除したものを取り除く
		for (int i = list.size() -1; i >= 0; i--) {
			SJctrAddVolumeInfo key = (SJctrAddVolumeInfo) list.get(i);
			// A row missing from the cached list is only logged; removal continues with the rest.
			int index = Collections.binarySearch(targetList, key);
			if (index >= 0) {
				targetList.remove(index);
			} else {
				// Not found
				logUty.putlog("REMOVE Action", "Not found from cache list: " + key);
			}
		}
		// The shortened target list replaces the cache entry, which checkEndData reads.
		putCache("COM_TARGET_EXTVOL_INFO", targetList);

		// キャッシュしなおし
		List<SJmoRscUtilLdev> ldevRsclist = new ArrayList<SJmoRscUtilLdev>();
		ldevRsclist.add(ldevRscUtil);
		putCache(SJctrAddExtVolsSubWizard.KEY_LDEV_UTIL_DATA, ldevRsclist);
		updateFooter();
		// updateFooter re-checks the Next button now that mappings may have been removed.
		setDirtyAll();

	}

	/**
	 * LDEV ID表示ボタン押下時の動作<br>
	 * 選択された外部ボリュームのエミュレーションタイプでLDEV ID表示ダイアログを開く
	 */
	private void viewLdevIdAction(List<Object> selectList) {

		SJctrEmulationTypeManager emuMgr =
				getManager(SJctrEmulationTypeManager.class);
		List<SJctrEmulationTypeInfo> emuTypeList = emuMgr.getEmulationTypeList();
		// The set collects the distinct emulation types of the selection; the dialog needs exactly
		// one.
		Set<SJctrEmulationTypeInfo> emuSet = new HashSet<SJctrEmulationTypeInfo>(selectList.size());
		for (Object obj : selectList) {
			SJctrEmulationTypeInfo emuInfo = null;
			SJctrAddVolumeInfo extVol = (SJctrAddVolumeInfo) obj;
			EXDExternalDevice rmiExdDev = extVol.getRmiExdVolumeInfo().getExternalDeviceInfo();
			// Emulation types are resolved as in addAction's inherit path: the last type that
			// accepts the device name, or OPEN-V for other devices.
			if (rmiExdDev.isInheritDrive()) {
				String devName = rmiExdDev.getDeviceNameInInquiry();
				// 継承デバイスの場合、デバイス名から継承可能なエミュレーションタイプを探す
				for (SJctrEmulationTypeInfo emuType : emuTypeList) {
					if (!emuType.isInheritEmulation(devName)) {
						continue;
					}
					emuInfo = emuType;
				}
				if (emuInfo == null) {
					SJctrError err = new SJctrError(
							6,
							22,
							106056);
					new SJctrErrorColumnData(extVol, err);
					SJcException exp = err.createException();
					throw exp;
				}
			} else {
				// OPEN-V
				emuInfo = emuMgr.getEmulationTypeInfo(EMUTYPEID_OPENV);
			}
			emuSet.add(emuInfo);
		}
		Map<String, List<?>> map = new HashMap<String, List<?>>();

		SJctrLdevManager ldevMgr = getManager(SJctrLdevManager.class);
		// emulation Type
		List<String> emu = new ArrayList<String>(1);
		// An empty selection gives a set size of 0 and so raises the same error as mixed types.
		if (emuSet.size() != 1) {
			SJctrError err = new SJctrError(
					6,
					22,
					105243);
			SJcException exp = err.createException();
			throw exp;
		}
		Object[] objList = emuSet.toArray();
		SJctrEmulationTypeInfo emuType = (SJctrEmulationTypeInfo) objList[0];
		emu.add(emuType.getEmulationName());
		map.put("EMUTYPE_DATA", emu);

		// CU・LDEV ID情報リスト
		List<SJmoCuLdevIdInfo> cuLdevIdInfoList = ldevMgr.getLdevIdInfoList();
		map.put("CU_LDEVID_INFO_DATA", cuLdevIdInfoList);

		// CU選択情報
		List<String> Cu = new ArrayList<String>(1);

		// LDEV ID取得
		SJctrLdevIdDataModel ldevIdDataModel = (SJctrLdevIdDataModel) getDataObjectModel(KEY_LDEVIDINF);
		int selectCu = ldevIdDataModel.getCuValue();
		// With no CU chosen, the dialog opens at CU 0x00.
		if (selectCu == -1) {
			//　CUが選択されていない場合は0x00
			selectCu = 0x00;
		}
		// The CU is passed as lower-case hex text without padding; for example 0x1A becomes "1a".
		Cu.add(Integer.toHexString(selectCu));
		map.put("KEY_CU_DATA", Cu);
		// ユーティリティ
		List<?> ldevRscUtilList =
			getCache(SJctrAddExtVolsSubWizard.KEY_LDEV_UTIL_DATA);
		map.put("KEY_STR_VIEWLDEVID_UTL", ldevRscUtilList);
		List<SJctrResourceGroupUtility> rsgUtilList = new ArrayList<>();
		rsgUtilList.add(rsgUtil);
		map.put("RSG_DATA", rsgUtilList);
		// 仮想LDEVリスト
		map.put("KEY_VSS_LDEV_DATA", vLdevInfoList);

		SJctrRelatedDispDataObject relatedObj =
			createDialog(SJctrViewLDEVIDDC.class, map);

		addUpdateDisp(relatedObj);

	}

	/**
	 * SSID表示ボタン押下時の動作
	 */
	private void viewSsidAction() {

		// Unlike editSsidAction, this view-only dialog leaves the reservations in place.
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		// SSIDサマリー情報を取得
		SJctrSsidManager ssidMgr = getManager(SJctrSsidManager.class);
		List<SJmoSsidSummary> summaryList = new ArrayList<>(1);
		SJmoSsidSummary summary = ssidMgr.getSsidSummary();
		summaryList.add(summary);
		map.put("SSID_SUMMARY_DATA", summaryList);

		// SSID詳細情報
		List<SJmoSsidDetail> dtlList = ssidMgr.getSsidDetailList();
		map.put("SSID_DETAIL_DATA", dtlList);

		// リソースユーティリティ
		List<?> ssidRscUtilList =
			getCache(SJctrAddExtVolsSubWizard.KEY_SSID_UTIL_DATA);
		// The SSID utility list is passed as cached, so the dialog sees the current reservations.
		map.put("KEY_STR_CHANGESSID_UTL", ssidRscUtilList);

		SJctrRelatedDispDataObject relatedObj =
			createDialog(SJctrViewSSIDDC.class, map);

		addUpdateDisp(relatedObj);
	}

	/**
	 * 外部ボリュームへの設定（マップLDEV、VPG、CVDEV、SSID、LDEV ID、LDEV名）を取り消す
	 * @param exdVolList　exdVolList<br>
	 * @param pgList　pgList<br>
	 * @param ldevList　ldevList<br>
	 */
	private void cancelSetData(List<SJctrAddVolumeInfo> exdVolList,
							List<SJmoPgIndex> pgList,
							List<SJctrLDEVDetail> ldevList){

		SJctrVpgManager vpgManager = getManager(SJctrVpgManager.class);
		SJctrLdevManager ldevManager = getManager(SJctrLdevManager.class);
		// SSID
		SJctrSsidManager ssidMgr = getManager(SJctrSsidManager.class);
		SJctrLdevNickNameManager ldevNameMgr = getManager(SJctrLdevNickNameManager.class);

		// Mappings are dropped first by identity2, which also removes them from anything sharing
		// settingLdevMap.
		for (SJctrAddVolumeInfo exdVol : exdVolList) {
			String identity2 = exdVol.getRmiExdVolumeInfo().getExternalDeviceInfo().getIdentity2();
			settingLdevMap.remove(identity2);
		}

		// VPGを取り除く
		for (SJmoPgIndex pg : pgList) {
			// VPG entries are removed by FB4 and PG; addAction passes its SJmoExDPgInfo objects
			// here as SJmoPgIndex.
			vpgManager.removeVpgInfo(pg);
		}

		// CVDEV・SSIDからLDEVを取り除く
		List<SJmoLdevIndex> ldevIndexList =
			new ArrayList<SJmoLdevIndex>(ldevList.size());
		for (SJctrLDEVDetail ldev : ldevList) {
			// Each LDEV gives back its CVDEV count using its total LBA and loses its SSID, and is
			// then collected for batch removal of its ID and name.
			delCVDEV(ldev.getLTotalLBA(), (byte) 1);
			ldevIndexList.add(ldev);
			ssidMgr.removeSsid(ldev);
		}

		// LDEVManagerからLDEVIDを取り除く
		ldevManager.removeLdevId(ldevIndexList);

		// LDEV名も取り除く
		ldevNameMgr.removeLdev(ldevIndexList);
	}

	/**
	 * 選択情報表示ボタン押下時の動作
	 */
	private void detailAction(List<Object> selectList) {

		// Both tables share this check: an empty or null selection throws before any dialog opens.
		if(selectList == null || selectList.size() == 0){
			SJctrError err = new SJctrError(
					6,
					22,
					105235);
			SJcException exp = err.createException();
			throw exp;
		}

		Map<String, List<?>> map = new HashMap<String, List<?>>();
		//選択したボリューム格納
		map.put("EXT_LUN_PROPERTY_SELECT_DATA", selectList);
		// The dialog is registered with addUpdateDisp, and its EXIT message later reaches the
		// listener in initListener.
		SJctrRelatedDispDataObject relatedObj =
			createDialog(SJctrExtLunInfoPropertyDC.class, map);
		addUpdateDisp(relatedObj);
	}

	/**
	 * 既存設定変更ボタン押下時の動作
	 */
	private void changeSettingAction(List<Object> selectList) {
		// The selection is checked before the reservations are cleared, so an empty click leaves
		// them untouched.
		if(selectList == null || selectList.size() == 0){
			// 選択されていない場合
			SJctrError err = new SJctrError(
					6,
					22,
					105235);
			SJcException exp = err.createException();
			throw exp;
		}
		// 保持している予約情報を削除
		clearAllRsvData();

		/**選択ボリュームのマップLDEV */
		Map<String, List<EXDLDEVInfoDetail>> changeMapLdev =
			new HashMap<String, List<EXDLDEVInfoDetail>>(selectList.size());
		// Only selected volumes that already have mapped LDEVs appear in the map handed to the
		// dialog.
		for (Object selectObj : selectList) {
			SJmoExdVolumeInfo exdVol = (SJmoExdVolumeInfo) selectObj;
			String identity2 = exdVol.getRmiExdVolumeInfo().getExternalDeviceInfo().getIdentity2();
			List<EXDLDEVInfoDetail> ldevList = settingLdevMap.get(identity2);
			if (ldevList != null) {
				changeMapLdev.put(identity2, ldevList);
			}
		}
		List<Map<String, List<EXDLDEVInfoDetail>>> mapLdevList =
			new ArrayList<Map<String, List<EXDLDEVInfoDetail>>>(1);
		mapLdevList.add(changeMapLdev);

		// ダイアログに必要な情報
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		// The dialog gets the volumes and their mappings, and reports back under
		// CHANGED_TARGET_EXDVOL, CHANGED_TARGET_MAPLDEV and CHANGED_LDEV_NICKNAME.
		map.put("CHANGE_TARGET_EXDVOL", selectList);
		map.put("CHANGE_TARGET_MAPLDEV", mapLdevList);

		SJctrRelatedDispDataObject relatedObj =
			createDialog(SJctrChangeSettingDC.class, map);
		addUpdateDisp(relatedObj);
	}

	/**
	 * SSID編集ボタン押下時の動作<br>
	 *
	 */
	private void editSsidAction() {

		// 保持している予約情報を削除
		clearAllRsvData();
		// The reservations are cleared before the dialog opens; its result comes back as
		// KEY_DD39_DIALOG_OUT and is applied in exitEditSsidDialog.
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		// SSIDサマリー情報を取得
		SJctrSsidManager ssidMgr = getManager(SJctrSsidManager.class);
		List<SJmoSsidSummary> summaryList = new ArrayList<>(1);
		SJmoSsidSummary summary = ssidMgr.getSsidSummary();
		summaryList.add(summary);
		map.put("SSID_SUMMARY_DATA", summaryList);

		// SSID詳細情報
		List<SJmoSsidDetail> dtlList = ssidMgr.getSsidDetailList();
		map.put("SSID_DETAIL_DATA", dtlList);

		// 作成テーブルのデータ
		List<SJmoSsidDetail> tblList = ssidMgr.getSsidDetailOrgList();

		// The original SSID detail list fills the dialog's creation table, while the current list
		// feeds the detail view.
		map.put("KEY_CREATE_TABLE_DATA", tblList);
		// リソースユーティリティ
		List<?> ssidRscUtilList =
			getCache(SJctrAddExtVolsSubWizard.KEY_SSID_UTIL_DATA);
		map.put("KEY_STR_CHANGESSID_UTL", ssidRscUtilList);

		// The dialog is given summary, details, original list and utility.
		SJctrRelatedDispDataObject relatedObj =
			createDialog(SJctrEditSSIDDC.class, map);

		addUpdateDisp(relatedObj);
	}

	/**LDEV詳細ボタン押下時の動作
	 * @param selectList selectList
	 */
	private void ldevDetailAction(List<Object> selectList) {

		// The CVS utility turns each volume's emulation type into the volume flag set on its LDEV
		// rows.
		SJctrComCVSUtility cvsUtil = getComUtility().getCVSUtility();
		if(selectList == null || selectList.size() == 0){
			//例外系の処理
		    SJctrError err = new SJctrError(
				6,
				22,
				105235);
		    SJcException exp = err.createException();
			throw exp;
		}

		// Capacity is 0x800 (2048) rows per mapped volume, and trimToSize shrinks the list after
		// filling.
		ArrayList<SJmoLdevDetail> ldevDtllist =
			new ArrayList<SJmoLdevDetail>(settingLdevMap.size() * 0x800);

		for (Object selObj : selectList) {
			SJmoExdVolumeInfo selectVol = (SJmoExdVolumeInfo) selObj;
			EXDExternalVolumeEx exdVol = (EXDExternalVolumeEx) selectVol.getRmiExdVolumeInfo();
			EXDExternalDevice extDev = exdVol.getExternalDeviceInfo();
			List<EXDLDEVInfoDetail> ldevList = settingLdevMap.get(extDev.getIdentity2());
			// Volumes without mapped LDEVs contribute no rows.
			if (ldevList == null) {
				continue;
			}

			int emutype = exdVol.getIBaseEmulationType();
			byte emuflg = (byte) cvsUtil.getEmuFlg(cvsUtil.getEmulationTypeName(emutype));

			for (EXDLDEVInfoDetail ldev : ldevList) {
				SJmoLdevDetail ldevDtl = new SJmoLdevDetail();
				ldevDtl.setIFB4(exdVol.getIFB4());
				ldevDtl.setIPG(exdVol.getIPG());
				ldevDtl.setSLdkc(ldev.getSLDKC());
				ldevDtl.setSCu(ldev.getSCU());
				ldevDtl.setSLdev(ldev.getSLDEV());
				ldevDtl.setLLDEVLBASize(ldev.getLLDEVLBASize());
				ldevDtl.setIEmulationType(emutype);
				ldevDtl.setbCacheMode(exdVol.getCacheMode());
				ldevDtl.setByVolumeFlag(emuflg);
				// DDM属性の場合
				if (exdVol.isDDMAttribute()) {
					ldevDtl.setBDM(true);
					ldevDtl.setBPoolOnlyLDEV(true);
				}
				// The ownership value is narrowed to a byte for the current MP blade ID.
				ldevDtl.setByCurrentMPBladeID((byte) exdVol.getOwnership());
				ldevDtllist.add(ldevDtl);
			}
		}
		ldevDtllist.trimToSize();
		SJctrLdevNickNameManager ldevNameMgr =
			getManager(SJctrLdevNickNameManager.class);
		List<SJmoLdevNicknameInfo> ldevNamelist =
				ldevNameMgr.getLdevNameInfoList();

		SJctrSsidManager ssidMgr = getManager(SJctrSsidManager.class);
		List<SJmoSsidDetail> ssidlist = ssidMgr.getSsidDetailList();
		List<SJmoRSGgetAllRsgs> rsglist = (List<SJmoRSGgetAllRsgs>) getCache(SJmoGetRSGgetAllRsgs.class);
		// A missing RSG or virtual DKC cache entry is replaced with an empty list, so the dialog
		// never gets null for them.
		if (rsglist == null) {
			rsglist = new ArrayList<SJmoRSGgetAllRsgs>();
		}
		List<SJmoHUVMVirtualDkc> vdkclist = (List<SJmoHUVMVirtualDkc>) getCache(SJmoGetHUVMVirtualDkc.class);
		if (vdkclist == null) {
			vdkclist = new ArrayList<SJmoHUVMVirtualDkc>();
		}

		// ダイアログに渡す情報
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		map.put("KEY_P28_LDEV", ldevDtllist);
		map.put("KEY_P28_MAPLDEVNAME", ldevNamelist);
		map.put("KEY_P28_SSID", ssidlist);
		map.put("KEY_P28_RSG", rsglist);
		map.put("KEY_P28_VDKC", vdkclist);
		map.put("KEY_P28_VLDEV", vLdevInfoList);
		SJctrRelatedDispDataObject relatedObj =
				createDialog(SJctrExternalLDEVPropertiesDC.class, map);
		addUpdateDisp(relatedObj);


	}

	/** モデルダイレクトを取得する @return Set<SJctrGetDirectWrapper> ダイレクトWrapper集合 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {

		// The base queries are extended with ten more whole-table queries; the cache lookups
		// elsewhere use the same kind classes as keys.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		// SJmoGetClprInfo 追加
		SJmoGetKind_IF kind = new SJmoGetClprInfo();
		// 全件取得のためRangeはnullを設定
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		// A null range with an empty filter list requests every item of the kind.
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add( new SJctrGetDirectWrapper(direct) );

		// ポート詳細情報
		SJmoGetKind_IF kind1 = new SJmoGetPortDetail();
		// 全件取得のためRangeはnullを設定
		SJmoGetRange_IF range1 = null;
		ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
		set.add( new SJctrGetDirectWrapper(direct1) );

		// LDEV詳細情報
		SJmoGetKind_IF kind2 = new SJmoGetLdevDetail();
		// 全件取得のためRangeはnullを設定
		SJmoGetRange_IF range2 = null;
		ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
		set.add( new SJctrGetDirectWrapper(direct2) );

		// DKC情報
		SJmoGetKind_IF kind3 = new SJmoGetAllDKCInfo();
		// 全件取得のためRangeはnullを設定
		SJmoGetRange_IF range3 = null;
		ArrayList<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);
		set.add( new SJctrGetDirectWrapper(direct3) );

		// CVDEV 情報
		SJmoGetKind_IF kind4 = new SJmoGetCvdevInfo();
		// 全件取得のためRangeはnullを設定
		SJmoGetRange_IF range4 = null;
		ArrayList<SJmoSearchTerm_IF> filterList4 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct4 = new SJmoGetDirect(kind4, range4, filterList4);
		set.add( new SJctrGetDirectWrapper(direct4) );

		SJmoGetKind_IF kind5 = new SJmoGetRSGgetAllRsgs();
		// 全件取得のためRangeはnullを設定
		SJmoGetRange_IF range5 = null;
		ArrayList<SJmoSearchTerm_IF> filterList5 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct5 = new SJmoGetDirect(kind5, range5, filterList5);
		set.add( new SJctrGetDirectWrapper(direct5) );

		// プロファイル情報ダイレクトの追加
		SJmoGetKind_IF kind6 = new SJmoGetExdProfileInfoMgr();
		// 全件取得のためRangeはnullを設定
		SJmoGetRange_IF range6 = null;
		ArrayList<SJmoSearchTerm_IF> filterList6 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct6 = new SJmoGetDirect(kind6, range6, filterList6);
		set.add(new SJctrGetDirectWrapper(direct6));

		// 仮想DKCダイレクトの追加
		SJmoGetKind_IF kind7 = new SJmoGetHUVMVirtualDkc();
		// 全件取得のためRangeはnullを設定
		SJmoGetRange_IF range7 = null;
		ArrayList<SJmoSearchTerm_IF> filterList7 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct7 = new SJmoGetDirect(kind7, range7, filterList7);
		set.add(new SJctrGetDirectWrapper(direct7));

		// 仮想LDEVダイレクトの追加
		SJmoGetKind_IF kind8 = new SJmoGetHUVMVirtualLdev();
		// 全件取得のためRangeはnullを設定
		SJmoGetRange_IF range8 = null;
		ArrayList<SJmoSearchTerm_IF> filterList8 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct8 = new SJmoGetDirect(kind8, range8, filterList8);
		set.add(new SJctrGetDirectWrapper(direct8));

		// ポートiSCSIターゲットパスダイレクトの追加
		SJmoGetKind_IF kind9 = new SJmoGetPortIscsiTargetPathInfo();
		// 全件取得のためRangeはnullを設定
		SJmoGetRange_IF range9 = null;
		ArrayList<SJmoSearchTerm_IF> filterList9 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct9 = new SJmoGetDirect(kind9, range9, filterList9);
		set.add(new SJctrGetDirectWrapper(direct9));

		return set;
	}

	/**
	 * テーブル行データ取得
	 * @return テーブル行データ
	 */
	List<?> getAvailableTableData() {
		  // The discovered list is returned as held, not copied.
		  return extVolInfos;
	}
	List<?> getDiscoveryResult() {
		return discoveryResultData;
	}

	/** 発見済み外部ボリュームの中からdeviceと同じものを返す
	 * @param device 対象の外部デバイス
	 * @return 同じ外部ボリューム（ない場合null）
	 */
	SJctrAddVolumeInfo getSameVolume(EXDExternalDevice device) {
		// Searches the discovered volumes in order and returns the first with an equal identity2,
		// or null when none matches.
		SJctrAddVolumeInfo ret = null;

		for(int volCnt = 0; volCnt < extVolInfos.size(); volCnt ++){
			SJctrAddVolumeInfo extVolumeData =
				extVolInfos.get(volCnt);
			// Identity2で比較する
			String characteristic2 = extVolumeData.getRmiExdVolumeInfo().getExternalDeviceInfo().getIdentity2();
			if (characteristic2.equals(device.getIdentity2())){
				ret = extVolumeData;
				break;
			}
		}
		return ret;
	}

	/** イベントリスナを設定する */
	private void initListener() {
		// SSID表示ボタン
		addMessageEventListener(
			SJctrSsidDataModel.SSID_MSG.VIEW_SSID,
			new SJctrMessageEventListener() {
				@Override
				public void doMessageAction(
				SJctrMessageEvent event,
				SJctrDataObjectModel<?> dstModel) {
				// The SSID view message opens the SSID dialog and leaves the reservations
				// untouched.
				viewSsidAction();
			}
		});

		// LDEV ID表示ボタン
		addMessageEventListener(
			SJctrLdevIdDataModel.LDEVID_MSG.VIEW_LDEVID,
			new SJctrMessageEventListener() {
				@Override
				public void doMessageAction(
					SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {
					// テーブル
					SJctrTableDataModel table =
					(SJctrTableDataModel) getDataObjectModel(KEY_TABLE_AVAILABLE);
					List<Object> selectList = table.getSelectedRowData();
				// The LDEV ID view uses the available table's selection, because the emulation
				// type of the volumes not yet added decides the dialog.
				viewLdevIdAction(selectList);
			}
		});


		// ダイアログが閉じるときの通知を受け取る
		addMessageEventListener(
				SJctrDialogDataController.DIALOG_MSG.EXIT,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(
							SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel){
						// Every dialog exit rebuilds the screen first, and the result is applied
						// after that.
						construct();
						@SuppressWarnings("unchecked")
						Map<String, List<?>> param = (Map<String, List<?>>)event.getNofifyObject();
						// A change-setting result is recognised by any of its three keys; without
						// them, only an SSID edit result is applied, and other dialogs do nothing
						// further.
						if (param.get("CHANGED_TARGET_MAPLDEV") == null &&
							param.get("CHANGED_TARGET_EXDVOL") == null &&
							param.get("CHANGED_LDEV_NICKNAME") == null) {
							if (param.get("KEY_DD39_DIALOG_OUT") != null) {
								exitEditSsidDialog(param);
							}
						} else {
							exitChangeSetingDialog(param);
						}
					}
		});

		// 発見結果詳細表示
		addMessageEventListener(
				SJctrDiscoveryResultDetailDC.DISCOVERYRESULT_MSG.
				VIEW_DISCOVERYRESULTDTL, new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						Object obj = event.getNofifyObject();
						Map<String, List<?>> map = new HashMap<String, List<?>>();
						@SuppressWarnings("unchecked")
						List<Object> list = (List<Object>) obj;
						// The notification list holds the volume at index 0 and the discovery
						// result text at index 1.
						SJctrAddVolumeInfo addVolInfo = (SJctrAddVolumeInfo)list.get(0);
						// 選択したボリューム
						List<Object> selectList = new ArrayList<Object>(1);
						selectList.add(addVolInfo);
						map.put("EXT_SELECT_DISCOVERY_DATA", selectList);
						/** 発見結果を格納する */
						String result = (String) list.get(1);
						List<String> resultInfo = new ArrayList<String>(1);
						resultInfo.add(result);
						map.put("EXT_LUN_DISCOVERY_RESULT", resultInfo);

						List<EXDLogicalPath_Fiber[]> dummyPath = new ArrayList<EXDLogicalPath_Fiber[]>(1);
						// The dummy paths built in makeDataModel go to the discovery detail
						// dialog.
						dummyPath.add(dummyLogicalPaths);
						map.put("EXT_LUN_DUMMY_LOGICALPATHS", dummyPath);

						SJctrRelatedDispDataObject relatedObj =
						createDialog(SJctrDiscoveryResultDetailDC.class, map);
						addUpdateDisp(relatedObj);
					}
		});
	}

	/**
	 * 既存設定変更ダイアログ終了時の処理
	 * @param param パラメータ
	 * */

	private void exitChangeSetingDialog(Map<String, List<?>> param){
		boolean changeVpg = false;
		boolean changeLdev = false;
		boolean changeName = false;

		// The target list is copied and sorted with ADDVOL_COMP so the binary search below, using
		// the same comparator, is valid.
		SJmoRscUtilLdev ldevRscUtil =
			(SJmoRscUtilLdev) getCache(SJctrAddExtVolsSubWizard.KEY_LDEV_UTIL_DATA).get(0);
		SJctrLdevNickNameManager ldevNameMgr = getManager(SJctrLdevNickNameManager.class);

		// 選択済み外部ボリュームリスト
		List<SJctrAddVolumeInfo> infoList =
			new ArrayList<SJctrAddVolumeInfo>(
					(List<SJctrAddVolumeInfo>) getCache("COM_TARGET_EXTVOL_INFO"));
		Collections.sort(infoList, ADDVOL_COMP);

		SJctrExtVolsTableModel table = (SJctrExtVolsTableModel)
				getDataObjectModel(KEY_TABLE_SELECTED);

		// VPG変更後の外部ボリューム
		@SuppressWarnings("unchecked")
		List<SJctrAddVolumeInfo> changeVpgList =
			(List<SJctrAddVolumeInfo>) param.get("CHANGED_TARGET_EXDVOL");

		if(changeVpgList != null){
			// A present but empty volume list is an error, and an absent one means the VPG was not
			// changed.
			if(changeVpgList.size() == 0){
				//例外系の処理
			    SJctrError err = new SJctrError(
					6,
					22,
					107001);
			    SJcException exp = err.createException();
				throw exp;
			}
			changeVpg = true;

			// Row positions are captured before removal, and each changed volume goes back to the
			// same position; for example rows [2, 5] with results [a, b] put a at row 2 and b at
			// row 5.
			int[] selrctRowIndexList = table.getSelectedRows();
			table.removeSelectedRowData();

			for(int index = 0; index < changeVpgList.size(); index ++){
				// 変更後のデータを元の行位置に戻す
				List<SJctrAddVolumeInfo> addList = new ArrayList<SJctrAddVolumeInfo>();
				SJctrAddVolumeInfo changeData = changeVpgList.get(index);
				addList.add(changeData);
				table.addRowData(addList, selrctRowIndexList[index]);
				int search = Collections.binarySearch(infoList, changeData, ADDVOL_COMP);
				if (search >= 0) {
						// The cached copy of the changed volume is replaced too, so it stays in
						// step with the table.
						infoList.set(search, changeData);
					}
			}
			// The previous selection is restored.
			table.addRowSelectionList(selrctRowIndexList);
		}

		// LDEV名変更
		@SuppressWarnings("unchecked")
		List<SJmoLdevNicknameInfo> changeLdevNameList =
			(List<SJmoLdevNicknameInfo>) param.get("CHANGED_LDEV_NICKNAME");

		if(changeLdevNameList != null){
			changeName = true;
			for(SJmoLdevNicknameInfo ldevNameInfo : changeLdevNameList) {
				// Each returned name is stored against the LDEV in that name info.
				ldevNameMgr.setLdevNameInfo(ldevNameInfo, ldevNameInfo.getStrNickname());
			}
		}

		// マップLDEV変更後LDEV選択情報
		@SuppressWarnings("unchecked")
		List<Map<String, List<EXDLDEVInfoDetail>>> changeLdevList =
		(List<Map<String, List<EXDLDEVInfoDetail>>>)
				param.get("CHANGED_TARGET_MAPLDEV");

		if(changeLdevList != null){
			changeLdev = true;
			// LDEV names are keyed by LDEV ID, so a mapping change also moves names and needs a
			// name refresh.
			changeName = true;
			Map<String, List<EXDLDEVInfoDetail>> changeLdevMap = changeLdevList.get(0);
			Set<String> keyset = changeLdevMap.keySet();
			for(String key : keyset){
				List<EXDLDEVInfoDetail> mapList = settingLdevMap.get(key);
				List<EXDLDEVInfoDetail> changeList = changeLdevMap.get(key);
				// Keys with no current mapping are ignored.
				if (mapList == null) {
					continue;
				}
				// ＬＤＥＶ　ＩＤ変更
				for(int index = 0; index < mapList.size(); index++){
					EXDLDEVInfoDetail befLdev = mapList.get(index);
					SJmoLdevIndex befLdevIndex = new SJmoLdevIndex();
					befLdevIndex.setLdevIndex(befLdev.getSLDKC(), befLdev.getSCU(), befLdev.getSLDEV());

					EXDLDEVInfoDetail aftLdev = changeList.get(index);
					SJmoLdevIndex aftLdevIndex = new SJmoLdevIndex();
					aftLdevIndex.setLdevIndex(aftLdev.getSLDKC(), aftLdev.getSCU(), aftLdev.getSLDEV());
					// LDEV名情報のLDEV IDを変更
					ldevNameMgr.changeLdevNameInfo(befLdevIndex, aftLdevIndex);
				}
				// The new mapping replaces the old one for this volume.
				settingLdevMap.put(key, changeList);
			}
		}

		// VPG変更の通知
		if(changeVpg){
			// Only the columns affected by each kind of change are refreshed.
			table.doRefresh("COM_COL_ARYGRP");
			table.doRefresh("COM_COL_MPPKG");
		}

		// LDEV名変更の通知
		if (changeName) {
			table.doRefresh("COM_COL_TOPLDEVNAME");
		}

		// マップLDEV変更の通知
		if(changeLdev){
			table.doRefresh("COM_COL_TOPLDEVID");
			table.doRefresh("COM_COL_SSID");
		}

		// キャッシュしなおし
		putCache("COM_TARGET_EXTVOL_INFO", infoList);
		List<SJmoRscUtilLdev> ldevRsclist = new ArrayList<SJmoRscUtilLdev>();
		ldevRsclist.add(ldevRscUtil);
		// The LDEV utility is re-cached after the target list.
		putCache(SJctrAddExtVolsSubWizard.KEY_LDEV_UTIL_DATA, ldevRsclist);
	}

	/**
	 * SSID編集ダイアログ終了時の処理<br>
	 * 変更されたSSIDをSSIDマネージャとマップLDEVに反映する
	 */
	private void exitEditSsidDialog(Map<String, List<?>> param) {

		SJctrSsidManager ssidMgr = getManager(SJctrSsidManager.class);

		// The dialog result's first element is itself the list of edited SSID details.
		@SuppressWarnings("unchecked")
		List<SJmoSsidDetail> editList =
			(List<SJmoSsidDetail>) param.get("KEY_DD39_DIALOG_OUT").get(0);

		// 全マップLDEVのリスト
		List allMapLdevList
				= new ArrayList<EXDLDEVInfoDetail>();

		for (List<EXDLDEVInfoDetail> mapLdevList : settingLdevMap.values()) {
			allMapLdevList.addAll(mapLdevList);
		}
		// All mapped LDEVs are flattened and sorted so they can be found by LDEV index; they are
		// the same objects held in settingLdevMap.
		Collections.sort(allMapLdevList);
		boolean editFlg = false;

		for (SJmoSsidDetail editInfo: editList) {
			// Each edited row is keyed by its LDKC, CU and start LDEV, and its old SSID comes from
			// the SSID manager.
			SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
			ldevIndex.setSLdkc(editInfo.getLDKC());
			ldevIndex.setSCu(editInfo.getCU());
			ldevIndex.setSLdev(editInfo.getStartLDEV());
			// 変更前SSID
			int ssid_bef = ssidMgr.getSsid(ldevIndex);
			// 変更後SSID
			int ssid_aft = editInfo.getSSID();
			// SSIDの変更がなかった場合
			if (ssid_bef == ssid_aft) {
				// Rows whose SSID is unchanged are skipped, so the rollback and refresh below
				// happen only after a real change.
				continue;
			}
			editFlg = true;

			// SSID変更
			List<SJmoLdevIndex> ldevList = ssidMgr.getLdevListofSsid(ssid_bef);
			// Every LDEV that held the old SSID is released first, then all of them are given the
			// new one.
			for (SJmoLdevIndex index : ldevList) {
				ssidMgr.removeSsid(index);
			}
			for (SJmoLdevIndex index : ldevList) {
				ssidMgr.setSsid(index, ssid_aft);
				// マップLDEVのSSIDも変更
				RJiLDEVIndex rmiLdevIndex = new RJiLDEVIndex();
				rmiLdevIndex.setLDEVIndex(
					index.getSLdkc(), index.getSCu(), index.getSLdev());
				int search = Collections.binarySearch(allMapLdevList, rmiLdevIndex);
				if (search >= 0) {
					EXDLDEVInfoDetail rmiLdevDtl = (EXDLDEVInfoDetail) allMapLdevList.get(search);
					// Because the list holds the mapping's own objects, the new SSID reaches
					// settingLdevMap without a put.
					rmiLdevDtl.setSSID(ssid_aft);
				}
			}
		}
		if (editFlg) {
			// テーブル情報更新
			SJctrExtVolsTableModel table = (SJctrExtVolsTableModel)
						getDataObjectModel(KEY_TABLE_SELECTED);
			// The wizard window is rolled back and the SSID column refreshed only when something
			// changed.
			getWizardWindow().rollback();
			table.doRefresh("COM_COL_SSID");
		}
	}

	////----------------------
	////  次タスクの情報取得
	////----------------------

	/**次タスクに引渡すための情報を取得する
	 * @param action アクション定義
	 */
	@Override
	public void selectNextTask(SJctrActionDefine action) {

		// 次タスクがLUNパス追加の場合、追加するLDEV情報をキャッシュに反映
		switch (action) {
			// Only a move to the LUN path task merges data; every other action leaves the cache as
			// it is.
			case ACT_MAPLUN:
				logUty.putlog("selectNextTask",
						       "Add External Volume -> Add LUN Paths");

				// The original LDEV list is fetched once and kept, so calling this again merges
				// into that original list instead of the one already merged.
				if (ldevDetail == null) {
					ldevDetail =
							(List<SJmoLdevDetail>) getCache(SJmoGetLdevDetail.class);
				}
				List<SJctrAddVolumeInfo> rowData =
						(List<SJctrAddVolumeInfo>) getCache("COM_TARGET_EXTVOL_INFO");
				List<SJmoLdevDetail> addDtllist =
						new ArrayList<SJmoLdevDetail>(rowData.size());

				SJctrComCVSUtility cvsUtil = getComUtility().getCVSUtility();

				for(SJctrAddVolumeInfo addVolInfo : rowData){
					EXDExternalVolumeEx exdVol =
						(EXDExternalVolumeEx) addVolInfo.getRmiExdVolumeInfo();
					EXDExternalDevice exdDev = exdVol.getExternalDeviceInfo();
					List<EXDLDEVInfoDetail> dtlList =
							settingLdevMap.get(exdDev.getIdentity2());
					// Volumes without mapped LDEVs add nothing to the LUN path task.
					if(dtlList == null){
						continue;
					}

					int emutype = exdVol.getIBaseEmulationType();
					byte emuflg = (byte) cvsUtil.getEmuFlg(
							cvsUtil.getEmulationTypeName(emutype));

					for(EXDLDEVInfoDetail dtl : dtlList){
						SJmoLdevDetail ldevDtl = new SJmoLdevDetail();
						ldevDtl.setIFB4(exdVol.getIFB4());
						ldevDtl.setIPG(exdVol.getIPG());
						ldevDtl.setSLdkc(dtl.getSLDKC());
						ldevDtl.setSCu(dtl.getSCU());
						ldevDtl.setSLdev(dtl.getSLDEV());
						ldevDtl.setLLDEVLBASize(
								dtl.getLLDEVLBASize());

						ldevDtl.setIEmulationType(emutype);
						ldevDtl.setbCacheMode(exdVol.getCacheMode());
						ldevDtl.setByVolumeFlag(emuflg);
						/** DDMならLDEVにセットする。 */
						if(exdVol.isDDMAttribute()){
							ldevDtl.setBPoolOnlyLDEV(true);
							ldevDtl.setBDM(true);
						}
						// 初期値設定
						ldevDtl.setIRaidLevel(0x00);
						ldevDtl.setSLUSEEmlCount((short) 0x1);
						ldevDtl.setILUPathNumber(0x00);
						ldevDtl.setByVolumeType((byte) 1);

						addDtllist.add(ldevDtl);
					}
				}

				List<SJmoLdevDetail> newldevdtl =
					new ArrayList<SJmoLdevDetail>(
							ldevDetail.size()+addDtllist.size());
				newldevdtl.addAll(ldevDetail);
				newldevdtl.addAll(addDtllist);
				// The merged list is sorted before it replaces the cached LDEV details.
				Collections.sort(newldevdtl);
				putCache(SJmoGetLdevDetail.class, newldevdtl);

				// The original name list is kept in the same way, so repeated calls do not add
				// names twice.
				if (LdevNameList == null) {
					LdevNameList =
							(List<SJmoLdevNicknameInfo>) getCache(SJmoGetLdevNicknameInfo.class);
				}
				SJctrLdevNickNameManager nameMgr = getManager(SJctrLdevNickNameManager.class);
				List<SJmoLdevNicknameInfo> addNameList = nameMgr.getLdevNameInfoList();
				List<SJmoLdevNicknameInfo> newNamelist =
					new ArrayList<SJmoLdevNicknameInfo>(LdevNameList.size() + addNameList.size());
				newNamelist.addAll(LdevNameList);
				newNamelist.addAll(addNameList);
				Collections.sort(newNamelist);
				putCache(SJmoGetLdevNicknameInfo.class, newNamelist);
				// Only the new LDEVs are cached under KEY_SELECT_LDEV_INDEX, separate from the
				// merged list.
				putCache("KEY_SELECT_LDEV_INDEX", addDtllist);
				break;
			default:
				break;
		}
		return;
	}

	@Override
	protected void updateFooter() {
		super.updateFooter();
		SJctrFooterDataModel footer = (SJctrFooterDataModel)getDataObjectModel("COM_FOOTER");

		// Next is enabled only when at least one volume has mapped LDEVs; adding volumes without
		// mapping leaves it disabled.
		if (settingLdevMap != null && settingLdevMap.size() > 0) {
			footer.setEnableButton(SJctrFooterDataModel.Button.NEXT, true);
		} else {
			footer.setEnableButton(SJctrFooterDataModel.Button.NEXT, false);
		}
	}

	/**
	 * CVDEV集計情報に追加
	 * @param totalSize totalSize
	 * @param volumeType volumeType
	 */
	public void addCVDEV(long totalSize, byte volumeType){
		// A temporary LDEV carrying only size and volume type is passed to the shared counter that
		// checkConstructData cached.
		SJctrLDEVDetail ldev = new SJctrLDEVDetail();
		ldev.setLTotalLBA(totalSize);
		ldev.setByVolumeType(volumeType);
		List CVDEVList = getCache(CVDEV_COUNT_DATA);
		SJctrCVDEVCountInfo cvdev = (SJctrCVDEVCountInfo)CVDEVList.get(0);
		cvdev.addCVDEV(ldev);
	}
	/**
	 * CVDEV集計情報から削除
	 * @param totalSize totalSize
	 * @param volumeType volumeType
	 */
	public void delCVDEV(long totalSize, byte volumeType){
		// Must be called with the same size and type given to addCVDEV, or the count will not
		// return to its former value.
		SJctrLDEVDetail ldev = new SJctrLDEVDetail();
		ldev.setLTotalLBA(totalSize);
		ldev.setByVolumeType(volumeType);
		List CVDEVList = getCache(CVDEV_COUNT_DATA);
		SJctrCVDEVCountInfo cvdev = (SJctrCVDEVCountInfo)CVDEVList.get(0);
		cvdev.delCVDEV(ldev);
	}
	/***
	 *
	 * 残りCVDEV数を取得
	 * @return 残りCVDEV数
	 */
	public int getRemaningCVDEVCount(){
		// A negative result means more LDEVs were counted than CVDEVs remain; addAction treats
		// that as failure.
		List CVDEVList = getCache(CVDEV_COUNT_DATA);
		SJctrCVDEVCountInfo cvdev = (SJctrCVDEVCountInfo)CVDEVList.get(0);
		return cvdev.getIRemaningCVDEVCount();
	}

	/** initManager */
	private void initManager() {
		// パスグループマネージャ
		addManager(SJctrPathGroupManager.class);
		// サブシステムマネージャ
		addManager(SJctrSubsytemManager.class);
		// エミュレーションマネージャ
		addManager(SJctrEmulationTypeManager.class);
		// 外部ボリュームマネージャ
		addManager(SJctrExternalVolumeManager.class);
		// LDEVマネージャ
		addManager(SJctrLdevManager.class);
		// 物理パスマネージャ
		addManager(SJctrPhysicalPathManager.class);
		// ターゲットポートマネージャ
		addManager(SJctrTargetPortManager.class);
		// SSIDマネージャ
		addManager(SJctrSsidManager.class);
		// vpgマネージャ
		addManager(SJctrVpgManager.class);
		// ldev名マネージャ
		addManager(SJctrLdevNickNameManager.class);
	}

	/** 各ユーティリティの予約情報をクリアする */
	private void clearAllRsvData() {
		// LDEVユーティリティ情報を取得
		SJmoRscUtilLdev ldevRscUtil =
				(SJmoRscUtilLdev) getCache(SJctrAddExtVolsSubWizard.KEY_LDEV_UTIL_DATA).get(0);
		// 外部パスグループユーティリティ情報を取得
		SJmoRscUtilExPathGrp pathGrpRscUtil =
				(SJmoRscUtilExPathGrp) getCache(SJctrAddExtVolsSubWizard.KEY_PATHGRP_UTIL_DATA).get(0);
		// PGユーティリティ情報を取得
		SJmoRscUtilPg pgRscUtil =
				(SJmoRscUtilPg) getCache(SJctrAddExtVolsSubWizard.KEY_PG_UTIL_DATA).get(0);
		// SSIDユーティリティ情報を取得
		SJmoRscUtilSsid ssidRscUtil =
				(SJmoRscUtilSsid) getCache(SJctrAddExtVolsSubWizard.KEY_SSID_UTIL_DATA).get(0);
		// All four utilities must already be cached; otherwise get(0) fails before anything is
		// cleared.
		ldevRscUtil.clearRsvData();
		pathGrpRscUtil.clearRsvData();
		pgRscUtil.clearRsvData();
		ssidRscUtil.clearRsvData();
	}
}
