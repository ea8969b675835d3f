/*
 * Backs a settings dialog that edits three things for a set of external volumes chosen on a main
 * screen: their virtual PG start position (FB4 and PG values), the IDs of the LDEVs mapped to
 * them, and their MP blade ID. checkStartData takes the selected volumes and an identity2-keyed
 * LDEV map from the cache, and makeDataModel derives defaults, backup lists and the LDEV table
 * from them. On OK, checkEndData checks each ticked section against the VPG, LDEV and SSID
 * managers; it then either writes cloned results back to the cache, or rolls the manager state
 * back and raises an error dialog. An edit button opens an LDEV setting sub-dialog whose EXIT
 * message returns old and new LDEV lists, and these replace entries in cuLdevIdList, ssidDtlList,
 * ldevNameList and the table. ldevNameList and orignVolInfo are kept sorted because several
 * methods binary-search them.
 */
package lanvivan.sn2.controller.wizard.uvm.comdialog.changesetting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.serverux.dataimpl.EXDExternalVolumeEx;
import lanvivan.serverux.dataimpl.EXDLDEVInfoDetail;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.comparator.SJctrArrayGroupIndexComparator;
import lanvivan.sn2.controller.com.comparator.uvm.SJctrPgIndexComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxAreaDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.comdialog.changeldevsetting.SJctrChangeLDEVIDData;
import lanvivan.sn2.controller.wizard.cvs.comdialog.changeldevsetting.SJctrChangeLDEVSettingDC;
import lanvivan.sn2.controller.wizard.uvm.addextvols.SJctrAddVolumeInfo;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrEmulationTypeInfo;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrUvmDialogDataController;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrDefaultUvmManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrEmulationTypeManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrExternalVolumeManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrLdevManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrLdevNickNameManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrSsidManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrVpgManager;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetAllDKCInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRscUtilLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetRscUtilSsid;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExDPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.ownership.SJmoAllDKCInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoCuLdevIdInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;
import lanvivan.sn2.model.data.volume.SJmoSsidSummary;

public class SJctrChangeSettingDC extends SJctrUvmDialogDataController {
	
	  /**
	   * Display ID handed to the superclass constructor.
	   */
	  private static final int DISP_ID = 0x200A026;

	/**
	 * Guidance key that getDispName looks up under the UVM category for the dialog title.
	 */
	public static final String GUID_TITLE = "DISP_DD26_TITLE";

    // メインダイアログは型指定無しで値を渡す
    public static final String KEY_CHANGE_TARGET_EXDVOL = "CHANGE_TARGET_EXDVOL";
    /**
     * Cache key under which checkEndData stores the edited clones of the selected volumes; it is
     * written only when the VPG or MP blade section was applied.
     */
    public static final String KEY_CHANGED_TARGET_EXDVOL = "CHANGED_TARGET_EXDVOL";

    // メインダイアログは型指定無しで値を渡す
    public static final String KEY_CHANGE_TARGET_MAPLDEV = "CHANGE_TARGET_MAPLDEV";
    /**
     * Cache key for the edited LDEV map, stored as a one-element list wrapping a map from
     * identity2 to LDEV entries, the same shape checkStartData reads under
     * KEY_CHANGE_TARGET_MAPLDEV.
     */
    public static final String KEY_CHANGED_TARGET_MAPLDEV = "CHANGED_TARGET_MAPLDEV";
    
    //変更用のLDEVニックネーム
    public static final String KEY_CHANGED_LDEV_NICKNAME = "CHANGED_LDEV_NICKNAME";
	
	// LDEV設定変更ダイアログのを入力に受け付けるキー
    public static final String KEY_DD12_DIALOG_OUT = "KEY_DD12_DIALOG_OUT";
    
    
    private static final String KEY_PGINF = "COM_ARYGRPINF";
    private static final String KEY_MPPKGINF = "COM_MPPKGINF";
    public  static final String KEY_LDEVCHECKBOX = "COM_LDEVCHECKBOX";
    public  static final String KEY_TABLE 	= "COM_TABLE";
    public  static final String KEY_EDITLDEV_BTN 	= "COM_EDITLDEV_BTN";
    
    /**
     * Names a table model owned by the parent controller, not by this one; getErrorDialogTable
     * reads it to fill the error dialog.
     */
    private static final String KEY_TABLE_SELECTED = "COM_TABLE_SELECTED";
    

    // エラーメッセージ
    static final int MSG_ERR_CACHE_DATA = 107001;    // 107001=キャッシュなし
    static final int MSG_ERR_CACHE_MODEL = 107018;
    static final int MSG_ERR_INPUT_INVALID_DATA = 105084;// 105084=範囲外の値。入力できません。
    static final int MSG_ERR_VPG_ALLOCATE = 105238;	//LDEVとのパリティグループが異なるETLUのVPGは指定できません。
    static final int MSG_ERR_LDEV_ALLOCATE = 105265;	//LDEV領域が割り当て可能ではありません。
    static final int MSG_ERR_SSID_ALLOCATE = 105246;	//ＳＳＩＤ領域の割当に失敗しました。
    static final int MSG_ERR_LDEVNAME_SET_FAILED = 105257;	//ニックネーム設定に失敗しました。
    static final int MSG_ERR_SETTING_SOME_EMUTYPE = 105243; //ExternalVolumeのインターフェースの種類が一つなので複数の種類には設定できません。
    
    
    // メイン画面で選択された外部ボリューム
    private List<SJctrAddVolumeInfo> selectVolInfo = null;
    
	// メイン画面で選択された変更後のLDEV
    private Map<String, List<EXDLDEVInfoDetail>> mapLdevInfo = null;

    //ダイアログで設定したLDEVIDList
    private List<SJmoCuLdevIdInfo> cuLdevIdList = null;
    //ダイアログで設定を行うSSID(重複削除・作成など後処理済み)
    private List<SJmoSsidDetail> ssidDtlList = null;
    /**
     * Working nickname list, kept in its natural sort order because changeLdevSettingAction and
     * deleteLDEV binary-search it with LDEV details as keys; deleteLDEV and createLDEV edit it in
     * place.
     */
    private List<SJmoLdevNicknameInfo> ldevNameList = null;

    /**
     * Copy of selectVolInfo that makeDataModel sorts with SJctrPgIndexComparator; changeLdevInfo
     * binary-searches it by FB4 and PG, so it must stay in that order.
     */
    private List<SJctrAddVolumeInfo> orignVolInfo = null;
    /**
     * One detail per LDEV mapped to the selected volumes when the dialog was built; changeLdevInfo
     * releases their IDs and SSIDs before reassigning, and makeTableData and makeLdevNameInfo are
     * built from it.
     */
    private List<SJmoLdevDetail> originLdevList = null;
    /**
     * Built from the cached RSG data in makeDataModel and handed to the LDEV setting sub-dialog.
     */
    private SJctrResourceGroupUtility rsgUtil = null;
    /**
     * Starts as an empty list and is replaced by the cached virtual LDEV list in makeDataModel;
     * every setLdevId call and the sub-dialog receive it.
     */
    private List<SJmoHUVMVirtualLdev> vLdevList = Collections.emptyList();

    // 初期値チェック用
    private int INVALID_VALUE = -1; // 不正値（初期値として優先的に使用）
    private String STR_OPENV = "OPEN-V";
    
    
    /**
     * コンストラクタ
     */
    public SJctrChangeSettingDC() throws SJcException {
        super(DISP_ID);
        
        
        // Models, managers and the EXIT listener are only registered here; their content is filled
        // later by makeDataModel, which needs selectVolInfo, and only checkStartData sets that
        // field.
        initDataModel();               // 画面データモデル初期化
        initManager();                 // マネージャー初期化
        initListener();                 // リスナー初期化
    }

    @Override
    public boolean checkStartData() {
    	boolean ret = true;
        // キャッシュからデータ取得・比較
        List<?> extVolList = getCache(KEY_CHANGE_TARGET_EXDVOL);
        // A missing or empty entry under either key aborts with the cache-data error before any
        // field is assigned, so selectVolInfo and mapLdevInfo stay null in that case.
        if(extVolList == null || extVolList.size() == 0) {
            SJctrError err = new SJctrError(6, 22,
            		MSG_ERR_CACHE_DATA);
            SJcException exp = err.createException();
            throw exp;
        }
        List<?> mapLdevList = getCache(KEY_CHANGE_TARGET_MAPLDEV);
        if(mapLdevList == null || mapLdevList.size() == 0) {
            SJctrError err = new SJctrError(6, 22,
            		MSG_ERR_CACHE_DATA);
            SJcException exp = err.createException();
            throw exp;
        }
        // Unchecked cast; every element of the cached list must be an SJctrAddVolumeInfo or later
        // loops fail.
        this.selectVolInfo = (List<SJctrAddVolumeInfo>)extVolList;
        // The LDEV map arrives as the first element of a list; only element 0 is read and any
        // further elements are ignored.
        this.mapLdevInfo = (Map<String, List<EXDLDEVInfoDetail>>)mapLdevList.get(0);
        return ret;
    }
    @Override
    public boolean checkConstructData() {
    	boolean ret = true;
        return ret;
    }
    
    @Override
    public boolean checkEndData() {
    	// Returns true only when every ticked section applied; every failure path below rolls back
    	// and throws instead of returning false.
    	boolean result = true;
    	
    	//パリティグループの変更
    	boolean changeVpg = false;
    	//LDEVニックネームの変更
    	boolean changeLdevName = false;
    	//LDEVIDの変更
    	boolean changeLdevId = false;
    	//MPBladeIDの変更
    	boolean changeMpBlade = false;
    	
    	// Fetched up front because the rollback path needs it to restore the VPG data after a
    	// failure.
    	SJctrVpgManager vpgMgr = getManager(SJctrVpgManager.class);
    	// Filled by changeVPG in selectVolInfo order; setChangeVpgData later relies on index i
    	// matching the i-th clone.
    	List<SJmoExDPgInfo> changeVpgList = new ArrayList<SJmoExDPgInfo>(selectVolInfo.size());
    	SJctrVpgManager.ChangeVpgData changeVpgData = null;
    	// Collects one error row per failing volume, from changeVPG or changeLdevInfo, for the
    	// error dialog.
    	List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(selectVolInfo.size());
    	
    	//変更前のニックネーム一覧を取得する
    	makeLdevNameInfo();
    	
    	//換えるデータをCloneData
    	List<SJmoExdVolumeInfo> cloneVolInfo = makeCloneExdVolData();
    	// Filled by changeLdevInfo with the newly placed LDEV entries per identity2; it stays
    	// empty when the LDEV section is not ticked.
    	Map<String, List<EXDLDEVInfoDetail>> cloneLdevMap = new HashMap<String, List<EXDLDEVInfoDetail>>(selectVolInfo.size());

    	//パリティグループの設定
    	SJctrParityGrpInfoDataModel pgInfoDataModel = (SJctrParityGrpInfoDataModel)getDataObjectModel(KEY_PGINF);
    	// The FB4/PG section acts only when its checkbox is ticked; out-of-range input throws at
    	// once, before any manager state is touched.
    	if (pgInfoDataModel.isSelectCheckBox()) {
    		int startFb4 = pgInfoDataModel.getFB4Value();
    		int startPg = pgInfoDataModel.getPGValue();
    		//入力チェック
    		if (!SJctrVpgManager.checkExg(startFb4) || !SJctrVpgManager.checkVpg(startPg)) {
    		    // エラー表示
    			 SJctrError err = new SJctrError(6, 22,
    		        		 MSG_ERR_INPUT_INVALID_DATA);
    		     SJcException exp = err.createException();
    		     throw exp;
    		}
    		//仮想PG先頭位置の変更
    		changeVpgData = changeVPG(startFb4, startPg, changeVpgList, errColumnList);
    		// Any volume whose VPG could not be moved makes result false, which skips the LDEV and
    		// MP blade sections and leads to the rollback below.
    		List<SJmoExDPgInfo> ngList = changeVpgData.getNgVpgList();
    		if (ngList.size() != 0) {
    			result = false;
    		}
    		// Set even when some VPGs failed, so the rollback path restores what changeVPG
    		// changed.
    		changeVpg = true;
    	}
    	//LDEV値域の変更
    	if (result == true) {
        	SJctrCheckBoxAreaDataModel ldevChkBoxAria = (SJctrCheckBoxAreaDataModel)getDataObjectModel(KEY_LDEVCHECKBOX);
        	if (ldevChkBoxAria.isSelectCheckBox()) {
        		// changeLdevId is set even when changeLdevInfo fails, so resetLdevId runs on
        		// rollback and undoes the partial reassignment.
        		result = changeLdevInfo(cloneLdevMap, errColumnList);
        		changeLdevId = true;
        	}
    	}
    	//MPBladeIDの変更
    	if (result == true) {
	    	//選択されている内容がすべて同じMPBladeIDの場合は、MPBladeIDが表示される。
	    	SJctrMpBladeIdInfoDataModel mpBladIdDataModel = (SJctrMpBladeIdInfoDataModel)getDataObjectModel(KEY_MPPKGINF);
	    	// Only a flag is set here; the chosen MP blade ID is read and applied in
	    	// setChangeMpBladeId once every check has passed.
	    	if (mpBladIdDataModel.isSelectCheckBox()) {
	    		changeMpBlade = true;
	    	}
    	}
    	
    	if (result) {
    		if (changeVpg) {
        		// VPG data is applied before the LDEV data, so setChangeLdevIdData looks up each
        		// VPG by the clone's already updated FB4 and PG.
        		setChangeVpgData(cloneVolInfo, changeVpgList);
        		putCache(KEY_CHANGED_TARGET_EXDVOL, cloneVolInfo);
    		}
    		if (changeLdevId) {
    			setChangeLdevIdData(cloneVolInfo, cloneLdevMap);
    			List<Map<String, List<EXDLDEVInfoDetail>>> list = new ArrayList<Map<String, List<EXDLDEVInfoDetail>>>(1);
    			list.add(cloneLdevMap);
    			putCache(KEY_CHANGED_TARGET_MAPLDEV, list);
    			// The nickname list edited through the sub-dialog is published alongside the LDEV
    			// map.
    			putCache(KEY_CHANGED_LDEV_NICKNAME, ldevNameList);
    		}
    		if (changeMpBlade) {
    			setChangeMpBladeId(cloneVolInfo);
    			// This is the same list object as in the VPG put, so when both sections are ticked
    			// the cache ends up holding one list that carries both changes.
    			putCache(KEY_CHANGED_TARGET_EXDVOL, cloneVolInfo);
    		}
    		return result;
    	}
    	// エラー情報を保持しているリストから表示用のリストに変換
    	
    	//vpgが変更されていた場合は戻す
    	if (changeVpg) {
    		// Rollback: VPG data is restored using the ChangeVpgData that changeVPG returned.
    		vpgMgr.restoreVpgInfo(changeVpgData);
    	}
    	//LDEV値域を戻す
    	if (changeLdevId) {
    		// Frees the IDs taken in changeLdevInfo and places the original LDEVs from mapLdevInfo
    		// again.
    		resetLdevId(cloneLdevMap);
        }
    	
    	// Error rows are shown in the parent's selected-volume table; the error controller picks
    	// the representative error to raise, and the exception carries the dialog reference so the
    	// dialog is displayed with it.
    	SJctrTableDataModel table = getErrorDialogTable();
    	SJctrRelatedDispDataObject rel = createDialog(SJctrErrorDataController.class, null);
    	SJctrErrorDataController errDc = (SJctrErrorDataController)getOwner().getDataController(rel);
    	errDc.setParameter(table, errColumnList);

    	SJctrError errInfo = errDc.getRepresentativeError(errColumnList, 7);
    	SJcException exp = errInfo.createException();
    	exp.setErrDisp(rel);
    	
    	throw exp;
    }
    
    /**
     * Looks up the VPG info of each selected volume by its FB4 and PG and asks the VPG manager to
     * move them all to the given start position. Each rejected VPG becomes an error row for its
     * volume. changeList is an output parameter, filled in selectVolInfo order.
     */
    private SJctrVpgManager.ChangeVpgData changeVPG(int startFb4, int startPg, List<SJmoExDPgInfo> changeList, List<SJctrErrorColumnData> errColumnList) {
    	SJctrVpgManager.ChangeVpgData changeVpgData = null;
    	
    	// Maps each VPG info back to its volume so that rejected entries can be reported against
    	// that volume.
    	Map<SJmoExDPgInfo, SJmoExdVolumeInfo> vpgMap = new HashMap<SJmoExDPgInfo, SJmoExdVolumeInfo>(selectVolInfo.size());
    	
    	SJctrVpgManager vpgMgr = getManager(SJctrVpgManager.class);
    	
    	//内部情報の一覧を取得する
    	vpgMgr.getExdPgList();
    	//選択されたストレージアレイの内部情報を取得する
    	for(SJmoExdVolumeInfo exdVol : selectVolInfo) {
            int fb4 = exdVol.getRmiExdVolumeInfo().getIFB4();
            int pg = exdVol.getRmiExdVolumeInfo().getIPG();
            SJmoPgIndex pgIndex = new SJmoPgIndex();
            pgIndex.setFB4(fb4);
            pgIndex.setPG(pg);
            
            //vpg情報取得
            SJmoExDPgInfo vpgInfo = vpgMgr.getVpgInfo(pgIndex);
            changeList.add(vpgInfo);
            vpgMap.put(vpgInfo, exdVol);
        }
    	
    	// changeVpgInfo handles the whole list in one call; its NG list names the entries it could
    	// not place.
    	changeVpgData = vpgMgr.changeVpgInfo(startFb4, startPg, changeList);
    	List<SJmoExDPgInfo> ngList = changeVpgData.getNgVpgList();
    	//以外だった場合のエラー情報設定
		if (ngList.size() != 0) {
			// エラー情報を保持しているリストから表示用のリストに変換
			for(SJmoExDPgInfo pgInfo : ngList) {
				SJmoExdVolumeInfo exdVol = vpgMap.get(pgInfo);
				SJctrError err = new SJctrError(6, 22, MSG_ERR_VPG_ALLOCATE);
				SJctrErrorColumnData oneErrorColumn = new SJctrErrorColumnData(exdVol, err);
				errColumnList.add(oneErrorColumn);
			}
		}
		return changeVpgData;
    }
    
 

    
	/**
	 * Gives a new ID to every table row whose FB4/PG matches a selected volume, grouping the new
	 * entries per identity2 in cloneLdevMap. It stops at the first row the LDEV manager cannot
	 * place, adds one error row and returns false; checkEndData then undoes the IDs already taken
	 * by calling resetLdevId.
	 */
	private boolean changeLdevInfo(Map<String, List<EXDLDEVInfoDetail>> cloneLdevMap, List<SJctrErrorColumnData> errColumnList) {
    	boolean result = true;
    	SJctrPgIndexComparator pgComp = new SJctrPgIndexComparator();
    	
    	SJctrLdevManager ldevMgr = getManager(SJctrLdevManager.class);
    	SJctrEmulationTypeManager emuMgr = getManager(SJctrEmulationTypeManager.class);
    	SJctrSsidManager ssidMgr = getManager(SJctrSsidManager.class);
    	@SuppressWarnings("unused")
    	SJctrLdevNickNameManager nameMgr = getManager(SJctrLdevNickNameManager.class);

    	
    	//一度選択されたdeviceに対しているLdevのSSIDを未設定状態にするために
    	//IDリストを取り除いてもSSIDリストには残ったままなので外しておく
    	ldevMgr.removeLdevId(originLdevList);
    	for (SJmoLdevIndex ldevIndex : originLdevList) {
    		ssidMgr.removeSsid(ldevIndex);
    	}
    	
    	//ダイアログのテーブルからアレイグループに属するLDEVを抽出
    	SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
    	List rowList = table.getAllRowData();
    	// Rows are put into their natural order before the loop, so in each identity2 list the
    	// first entry is the first row in that order, which setChangeLdevIdData uses as the start
    	// LDEV.
    	Collections.sort(rowList);
    	
    	SJctrComCVSUtility cvsUtil = getComUtility().getCVSUtility();
    	
    	//パリティグループ順にソートされているので二分探索でそのLDEVが修正されたパリティグループに属するか判定しLDEVを設定する
    	for(Object rowData : rowList) {
    		SJmoLdevDetail ldevInfo = (SJmoLdevDetail)rowData;
    		
    		SJmoPgIndex ppgIndex = new SJmoPgIndex();
    		ppgIndex.setFB4(ldevInfo.getIFB4());
    		ppgIndex.setPG(ldevInfo.getIPG());
    		
    		// 二分探索
    		int index = Collections.binarySearch(orignVolInfo, ppgIndex, pgComp);
    		
    		// The binary search on orignVolInfo is valid because makeDataModel sorted it with the
    		// same comparator; a row whose FB4/PG is not among the selected volumes gives a
    		// negative index and is left untouched.
    		if (index < 0) {
    			continue;
    		} else {
    			SJctrAddVolumeInfo exdVol = orignVolInfo.get(index);
    			
    			String identity2 = exdVol.getRmiExdVolumeInfo().getExternalDeviceInfo().getIdentity2();
    			
    			List<EXDLDEVInfoDetail> ldevList = null;
    			if (cloneLdevMap.containsKey(identity2)) {
    				ldevList = cloneLdevMap.get(identity2);
    			} else {
    				// For the first row of a device, a new list is sized by the volume's add
    				// count; it is stored in the map only after a successful placement.
    				ldevList = new ArrayList<EXDLDEVInfoDetail>(exdVol.getSAddNum());
    			}
    			
	    		int baseEmuId = exdVol.getRmiExdVolumeInfo().getIBaseEmulationType();
	    		SJctrEmulationTypeInfo emuInfo = emuMgr.getEmulationTypeInfo(baseEmuId);
	    		
	    		SJmoLdevDetail ldevDtl = new SJctrLDEVDetail();
	    		// setLdevId fills ldevDtl and reports whether an ID was available; the recorded
	    		// entry still takes the row's own LDKC/CU/LDEV index and LBA size.
	    		if (ldevMgr.setLdevId(ldevDtl, emuInfo, ldevInfo, 0, cvsUtil, vLdevList)) {
	    			//作成した情報を返却用に保持
	    			EXDLDEVInfoDetail ldevData = new EXDLDEVInfoDetail();
	    			ldevData.setLDEVIndex(ldevInfo.getSLdkc(), ldevInfo.getSCu(), ldevInfo.getSLdev());
	    			ldevData.setLLDEVLBASize(ldevInfo.getLLDEVLBASize());
	    			
	    			//SSIDを設定(新規分以外でcloneLdevMapを経由した場合はSSIDはすでにセットされているが
	    			//emuId変更とMPBladeID変更のみのときは設定されないので振りなおす
	    			int ssid = SJctrCVSUtility.getSSID(ldevInfo.getSLdkc(), ldevInfo.getSCu(), ldevInfo.getSLdev(),
	    					ssidDtlList);
	    			// The SSID is looked up in the working ssidDtlList for this index and
	    			// registered again with the SSID manager, because the removal at the top of
	    			// the method cleared it.
	    			ssidMgr.setSsid(ldevInfo, ssid);
	    			ldevData.setSSID(ssid);
	    			
    				ldevList.add(ldevData); 
    				cloneLdevMap.put(identity2, ldevList);
	    		} else {
	    			SJctrError err = new SJctrError(6, 22, MSG_ERR_LDEV_ALLOCATE);
	    			SJctrErrorColumnData oneErrorColumn = new SJctrErrorColumnData(selectVolInfo.get(index), err);
	    			errColumnList.add(oneErrorColumn);
	    			result = false;
	    			// The loop ends at the first failure, so later rows receive no ID from this
	    			// call.
	    			break;
	    		}
    			
    		}
    	}
    	
    	return result;
    }
    
    /**
     * Writes the new FB4/PG of each moved VPG into the matching clone; cloneVolInfo and
     * changeVpgList are both in selectVolInfo order, so the same index pairs a volume with its VPG
     * info.
     */
    private void setChangeVpgData(List<SJmoExdVolumeInfo> cloneVolInfo, List<SJmoExDPgInfo> changeVpgList) {
        for(int index = 0; index < cloneVolInfo.size(); index++) {
        	SJmoExdVolumeInfo volInfo = cloneVolInfo.get(index);
        	EXDExternalVolume rmiExdVol = volInfo.getRmiExdVolumeInfo();
        	SJmoExDPgInfo pgInfo = changeVpgList.get(index);
        	rmiExdVol.setPGIndex(pgInfo.getFB4(), pgInfo.getPG());
    	}
    }
    
    /**
     * For each clone that received LDEVs, records the first LDEV in its VPG info as the start ID
     * and the list size as the LDEV count. The VPG is found by the clone's FB4/PG, so when the VPG
     * section also applied, this must run after setChangeVpgData.
     */
    private void setChangeLdevIdData(List<SJmoExdVolumeInfo> cloneVolInfo, Map<String, List<EXDLDEVInfoDetail>> cloneLdevMap) {
    	
    	SJctrVpgManager vpgMgr = getManager(SJctrVpgManager.class);
    	
    	for(SJmoExdVolumeInfo exdVol : cloneVolInfo) {
    		EXDExternalVolume rmiExdVol = exdVol.getRmiExdVolumeInfo();
    		
    		//返却用にLdevの情報が入ったmapをつくっているので戻す
    		String identity2 = rmiExdVol.getExternalDeviceInfo().getIdentity2();
    		List<EXDLDEVInfoDetail> ldevList = cloneLdevMap.get(identity2);
    		if (ldevList == null) {
    			//VPGチェックで作成中にError表示が出た場合はこのStorageArrayのLDEVは未設定のまま
    			continue;
    		}
    		//開始ledev
    		EXDLDEVInfoDetail startLdev=ldevList.get(0);
    		SJmoLdevIndex startLdevIndex = new SJmoLdevIndex();
    		startLdevIndex.setLdevIndex(startLdev.getSLDKC(), startLdev.getSCU(), startLdev.getSLDEV());
    		
    		//VPGを取得して変更
    		SJmoExDPgInfo exdPgInfo = vpgMgr.getVpgInfo(rmiExdVol.getIFB4(), rmiExdVol.getIPG());
    		exdPgInfo.setStartLdevId(startLdevIndex);
    		// The LDEV count is narrowed to a short when stored.
    		exdPgInfo.setSNumOfLdev((short)ldevList.size());
    		
    	}
    }
    
    /**
     * Applies the MP blade ID chosen in the model to every clone; a null or empty selection leaves
     * ownership unchanged. The item text is parsed as a decimal short, the same form makeDataModel
     * writes with toDecString.
     */
    private void setChangeMpBladeId(List<SJmoExdVolumeInfo> cloneVolInfo) {
    	//MpBladeIDデータモデル取得
    	SJctrMpBladeIdInfoDataModel mpBladIdDataModel = (SJctrMpBladeIdInfoDataModel)getDataObjectModel(KEY_MPPKGINF);
    	String name = mpBladIdDataModel.getSelectMpBladeIDItem();
		if (name != null && name.length() > 0) {
			short mpBladeId = Short.parseShort(name);
			for(SJmoExdVolumeInfo volInfo : cloneVolInfo) {
				volInfo.getRmiExdVolumeInfo().setOwnership(mpBladeId);
			}
		}
    }
   
    
    /**
     * Undoes changeLdevInfo in two passes: first every ID and SSID placed in cloneLdevMap is
     * removed, then each original LDEV from mapLdevInfo is placed again starting at its old index.
     * The passes must stay in this order so the old positions are free when the originals are
     * placed.
     */
    private void resetLdevId(Map<String, List<EXDLDEVInfoDetail>> cloneLdevMap) {
    	SJctrLdevManager ldevMgr = getManager(SJctrLdevManager.class);
    	SJctrEmulationTypeManager emuMgr = getManager(SJctrEmulationTypeManager.class);
    	SJctrSsidManager ssidMgr = getManager(SJctrSsidManager.class);

    	
    		
    	//ExternalStorageのLdevのIDとSSIDを全て削除
    	for(SJmoExdVolumeInfo exdVol : selectVolInfo) {
    		String identity2 = exdVol.getRmiExdVolumeInfo().getExternalDeviceInfo().getIdentity2();
    		
    		// Volumes that got no new LDEVs, such as those reached after the failing row, are
    		// skipped.
    		List<EXDLDEVInfoDetail> changeList = cloneLdevMap.get(identity2);
    		if (changeList == null) {
    			continue;
    		}
    		List<SJmoLdevIndex> ldevIndexList = new ArrayList<SJmoLdevIndex>(selectVolInfo.size());
    		for (EXDLDEVInfoDetail rmiLdevDtl : changeList) {
				SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
				ldevIndex.setLdevIndex(rmiLdevDtl.getSLDKC(), rmiLdevDtl.getSCU(), rmiLdevDtl.getSLDEV());
				ssidMgr.removeSsid(ldevIndex);
				ldevIndexList.add(ldevIndex);
			}
    		ldevMgr.removeLdevId(ldevIndexList);
    	}
    	
    	//ExternalStorage単位にLdevIDを作り直す
    	for(SJmoExdVolumeInfo exdVol : selectVolInfo) {
    		String identity2 = exdVol.getRmiExdVolumeInfo().getExternalDeviceInfo().getIdentity2();
    		int baseEmuId = exdVol.getRmiExdVolumeInfo().getIBaseEmulationType();
    		SJctrEmulationTypeInfo emuInfo = emuMgr.getEmulationTypeInfo(baseEmuId);
    		
    		// The originals are read from mapLdevInfo, which changeLdevInfo does not change.
    		List<EXDLDEVInfoDetail> ldevList = mapLdevInfo.get(identity2);
    		if (ldevList == null) {
    			continue;
    		}
    		
    		SJctrComCVSUtility cvsUtil = getComUtility().getCVSUtility();
    		
    		for (EXDLDEVInfoDetail rmiLdevDtl : ldevList) {
    			SJmoLdevIndex startLdev = new SJmoLdevDetail();
    			startLdev.setSLdkc(rmiLdevDtl.getSLDKC());
    			startLdev.setSCu(rmiLdevDtl.getSCU());
    			startLdev.setSLdev(rmiLdevDtl.getSLDEV());

    			SJmoLdevDetail ldevDtl = new SJmoLdevDetail();
    			ldevDtl.setLLDEVLBASize(rmiLdevDtl.getLLDEVLBASize());
    			// Whatever ID setLdevId settles on is copied back into the mapLdevInfo entry
    			// itself, and the SSID stored in that entry is registered for it.
    			ldevMgr.setLdevId(ldevDtl, emuInfo, startLdev, 0, cvsUtil, vLdevList);
    			rmiLdevDtl.setSLDKC(ldevDtl.getSLdkc());
    			rmiLdevDtl.setSCU(ldevDtl.getSCu());
    			rmiLdevDtl.setSLDEV(ldevDtl.getSLdev());
    			int ssid = rmiLdevDtl.getSSID();
    			ssidMgr.setSsid(ldevDtl, ssid);
			}
    	}
    }
    
    
    
	
	
    /**
     * Builds the dialog content from selectVolInfo and mapLdevInfo, so checkStartData must have
     * run first. Besides filling the models it sets up the working state used later:
     * originLdevList, ldevNameList, orignVolInfo, cuLdevIdList, ssidDtlList, rsgUtil and
     * vLdevList.
     */
    @Override
    public void makeDataModel() {
        super.makeDataModel();

    	//データモデル
        SJctrParityGrpInfoDataModel pgInfoDataModel  =(SJctrParityGrpInfoDataModel)getDataObjectModel(KEY_PGINF);
        SJctrMpBladeIdInfoDataModel mpBladeIdInfoDataModel =(SJctrMpBladeIdInfoDataModel)getDataObjectModel(KEY_MPPKGINF);
        
        //FB4、PG、MpBladeIDが複数選択されていた場合はデフォルト表示しない
    	Set<Integer> fb4Set =  new HashSet<Integer>(selectVolInfo.size()); 
    	Set<Integer> pgSet = new HashSet<Integer>(selectVolInfo.size());
    	Set<Short> mpBladeIdSet = new HashSet<Short>(selectVolInfo.size());
    	// Each set collects distinct values, and a default is shown only when all selected volumes
    	// agree. Example: PG values 5, 5 and 7 give a set of size 2, so the PG field stays blank;
    	// 5, 5 and 5 give size 1, so 5 is preset.
    	for(SJctrAddVolumeInfo oneVolume : selectVolInfo) {
    		// The FB4 default uses the display number, while the lookups elsewhere in this class
    		// use getIFB4.
    		int fb4 = oneVolume.getRmiExdVolumeInfo().getDisplayFB4No();
    		int pg = oneVolume.getRmiExdVolumeInfo().getIPG();
    		short mpBladeId = oneVolume.getRmiExdVolumeInfo().getOwnership();
    		fb4Set.add(fb4);
    		pgSet.add(pg);
    		mpBladeIdSet.add(mpBladeId);
    	}
    	if (fb4Set.size() == 1) {
    		Object[] fb4Array = fb4Set.toArray();
    		int defFb4 = (int)fb4Array[0];
    		pgInfoDataModel.setFB4DispValue(defFb4);
    	}
    	if (pgSet.size() == 1) {
    		Object[] pgArray = pgSet.toArray();
    		int defpg = (int)pgArray[0];
    		pgInfoDataModel.setPGValue(defpg);
    	}
    	if (mpBladeIdSet.size() == 1) {
    		// With one common owner, the empty choice is removed and that owner, written as a
    		// decimal string, is selected.
    		mpBladeIdInfoDataModel.removeMpBladeIDItem("");
    		Object[] mpBladeIdArray = mpBladeIdSet.toArray();
    		short defmpBladeId =(short)mpBladeIdArray[0];
    		mpBladeIdInfoDataModel.setSelectMpBladeIDItem(SJctrComUtility.toDecString(defmpBladeId));
    	}
    	
    	//LDEVID初期設定
        boolean bLdev = false;
        int setLdkc = INVALID_VALUE;
        int setCu = INVALID_VALUE;
        int setLdev = INVALID_VALUE;
        
        SJctrLdevNickNameManager ldevNameMgr  = getManager(SJctrLdevNickNameManager.class);

        // One detail per mapped LDEV, carrying the volume's FB4, PG, emulation type, cache mode
        // and ownership together with the LDEV's own index and LBA size.
        originLdevList = new ArrayList<SJmoLdevDetail>(0x800);
        ldevNameList = new ArrayList<SJmoLdevNicknameInfo>(selectVolInfo.size());
        
        SJctrComCVSUtility cvsUtil = getComUtility().getCVSUtility();
        for(SJmoExdVolumeInfo exdVol : selectVolInfo) {
        	EXDExternalVolume rmiExdVol = exdVol.getRmiExdVolumeInfo();
            String identity2 = rmiExdVol.getExternalDeviceInfo().getIdentity2();
            List<EXDLDEVInfoDetail> ldevList = mapLdevInfo.get(identity2);
            // Volumes with no entry in mapLdevInfo add no LDEVs to the table.
            if (ldevList == null) {
                continue;
            }
            int emutype = rmiExdVol.getIBaseEmulationType();
            byte emuflg = (byte) cvsUtil.getEmuFlg(cvsUtil.getEmulationTypeName(emutype));
    		List<EXDLDEVInfoDetail> cloneLdevList = new ArrayList<EXDLDEVInfoDetail>(ldevList.size());
            for (EXDLDEVInfoDetail ldevInfo : ldevList) {
            	//LDEV値域のバックアップ
            	cloneLdevList.add((EXDLDEVInfoDetail)ldevInfo.clone());
            	
            	int ldkc = ldevInfo.getSLDKC();
            	int cu = ldevInfo.getSCU();
            	int ldev = ldevInfo.getSLDEV();
            	SJmoLdevDetail ldevIndex = new SJmoLdevDetail();
            	ldevIndex.setIFB4(rmiExdVol.getIFB4());
            	ldevIndex.setIPG(rmiExdVol.getIPG());
            	ldevIndex.setSLdkc((short)ldkc);
            	ldevIndex.setSCu((short)cu);
            	ldevIndex.setSLdev((short)ldev);
            	ldevIndex.setLLDEVLBASize(ldevInfo.getLLDEVLBASize());
            	ldevIndex.setIEmulationType(emutype);
            	ldevIndex.setbCacheMode(rmiExdVol.getCacheMode());
            	ldevIndex.setByCurrentMPBladeID((byte)rmiExdVol.getOwnership());
            	originLdevList.add(ldevIndex);
                
                // ニックネーム一覧を複製しておく
        		SJmoLdevNicknameInfo ldevNameInfo = ldevNameMgr.getLdevNameInfo(ldevIndex);
        		// LDEVs without a nickname add nothing to ldevNameList; a failed clone is logged
        		// and that nickname is left out.
        		if(ldevNameInfo != null) {
        			try {
        				ldevNameList.add((SJmoLdevNicknameInfo) ldevNameInfo.clone());
        			} catch (CloneNotSupportedException e) {
        				getLogUty().putlog("makeDataModel", "ldevNameInfo clone fail", e, 40000);
        			}
        		}
				if(bLdev == false) {
					setLdkc = ldkc;
					setCu	= cu;
					setLdev = ldev;
					bLdev = true;
					continue;
				}
				if(setLdkc != INVALID_VALUE) {
					if(setLdkc != ldkc) {
						setLdkc = INVALID_VALUE;
					}
				}
				if(setCu != INVALID_VALUE) {
					if(setCu != cu) {
						setCu = INVALID_VALUE;
					}
				}
				if(setLdev != INVALID_VALUE) {
					if(setLdev != ldev) {
						setLdev = INVALID_VALUE;
					}
				}
			}
		}

        //権限チェック
        if(!getOwner().getAuthorizeContainer().getRoleResourceContainer().checkAuthority(41)) {
        	// Without the required authority, the MP blade section is made inactive.
        	SJctrMpBladeIdInfoDataModel mpBladIdDataModel = (SJctrMpBladeIdInfoDataModel)getDataObjectModel(KEY_MPPKGINF);
        	mpBladIdDataModel.setActiv(false);
        }
        
        //再設定時に元データが必要なので退避
        orignVolInfo = SJctrDefaultUvmManager.createCloneList(selectVolInfo);
        // Sorted with the same comparator that changeLdevInfo uses for its binary search.
        Collections.sort(orignVolInfo, new SJctrPgIndexComparator());
        
        
        
        SJctrLdevManager ldevMgr = getManager(SJctrLdevManager.class);
        // Working ID list that deleteLDEV and createLDEV edit; changeLdevSettingAction passes the
        // sub-dialog a cloneLDEVID result of it.
        cuLdevIdList = SJctrLdevManager.cloneLDEVID(ldevMgr.getLdevIdInfoList());
        // Sorting here establishes the order that the binary searches on ldevNameList depend on.
        Collections.sort(ldevNameList);

        //SSID関係を初期化
        SJctrSsidManager ssidMgr  = getManager(SJctrSsidManager.class);
        this.ssidDtlList = SJctrDefaultUvmManager.createCloneList(ssidMgr.getSsidDetailList());


        // Must come after the loop above, since the table is built from originLdevList.
        makeTableData();
        
        //変更前のrsgを退避
        SJmoRSGgetAllRsgs rsgInfo = (SJmoRSGgetAllRsgs)getCache(SJmoGetRSGgetAllRsgs.class).get(0);
        this.rsgUtil = new SJctrResourceGroupUtility(getOwner(), rsgInfo);
        
        //PooLVolumeを取得しておく(LDEV値域変更で必要)
        vLdevList = (List<SJmoHUVMVirtualLdev>)getCache(SJmoGetHUVMVirtualLdev.class);
        
    }
    
    /**
     * Builds the list that checkEndData edits: each selected volume's underlying object is cast to
     * EXDExternalVolumeEx, copied with cloneSC and wrapped in a new SJctrAddVolumeInfo, in
     * selectVolInfo order.
     */
    public ArrayList<SJmoExdVolumeInfo> makeCloneExdVolData() {
    	
    	ArrayList<SJmoExdVolumeInfo> cloneVolInfo = new ArrayList<SJmoExdVolumeInfo>(selectVolInfo.size());
    	for(SJmoExdVolumeInfo exdVol : selectVolInfo) {
        	EXDExternalVolumeEx rmiexdvolex = (EXDExternalVolumeEx)exdVol.getRmiExdVolumeInfo();
        	EXDExternalVolumeEx cloneRmiExdVolEx = (EXDExternalVolumeEx)rmiexdvolex.cloneSC();
        	SJctrAddVolumeInfo clone = new SJctrAddVolumeInfo(cloneRmiExdVolEx);
        	cloneVolInfo.add(clone);
        }
    	return cloneVolInfo;
    }
    
    /**
     * Builds an identity2-keyed map of cloned LDEV entries for the selected volumes, setting
     * index, LBA size and SSID on each clone explicitly; volumes without an entry in mapLdevInfo
     * get no key.
     */
    public HashMap<String, List<EXDLDEVInfoDetail>> makeCloneMapLdevData() {
    	
    	HashMap<String, List<EXDLDEVInfoDetail>> cloneLdevMap = new HashMap<String, List<EXDLDEVInfoDetail>>(selectVolInfo.size());
    	for(SJmoExdVolumeInfo exdVol : selectVolInfo) {
    		String identity2 = exdVol.getRmiExdVolumeInfo().getExternalDeviceInfo().getIdentity2();
            List<EXDLDEVInfoDetail> ldevList = mapLdevInfo.get(identity2);
            if (ldevList == null) {
                continue;
            }
            List<EXDLDEVInfoDetail> cloneLdevList = new ArrayList<EXDLDEVInfoDetail>(ldevList.size());
            for (EXDLDEVInfoDetail ldevInfo : ldevList) {
            	EXDLDEVInfoDetail cloneData = (EXDLDEVInfoDetail)ldevInfo.clone();
            	cloneData.setLDEVIndex(ldevInfo.getSLDKC(), ldevInfo.getSCU(), ldevInfo.getSLDEV());
            	cloneData.setLLDEVLBASize(ldevInfo.getLLDEVLBASize());
            	cloneData.setSSID(ldevInfo.getSSID());
        		cloneLdevList.add(cloneData);
            }
            cloneLdevMap.put(identity2, cloneLdevList);
    	}
    	return cloneLdevMap;
	}
    
    

    /**
     * Collects cloned nicknames of the LDEVs in originLdevList and returns them sorted; LDEVs
     * without a nickname are skipped, and clone failures are logged and dropped. It reads the
     * nickname manager on each call, so the result reflects the manager at that moment rather than
     * the ldevNameList field.
     */
    public List<SJmoLdevNicknameInfo> makeLdevNameInfo() {
    	List<SJmoLdevNicknameInfo> ldevNameList = new ArrayList<SJmoLdevNicknameInfo>(originLdevList.size());
    	SJctrLdevNickNameManager ldevNameMgr  = getManager(SJctrLdevNickNameManager.class);
    	for(SJmoLdevIndex ldev : originLdevList) {
    		SJmoLdevNicknameInfo ldevName = ldevNameMgr.getLdevNameInfo(ldev);
    		if (ldevName == null) {
    			continue;
    		}
    		try {
				ldevNameList.add((SJmoLdevNicknameInfo)ldevName.clone());
			} catch (CloneNotSupportedException e) {
				getLogUty().putlog("makeLdevNameInfo", "ldevName clone fail", e, 40000);
			}
    	}
    	Collections.sort(ldevNameList);
    	
    	return ldevNameList;
    }
    
    
    /**
     * Fills the LDEV table from copies of originLdevList, the current nicknames and the manager's
     * SSID details, then refreshes it; the local ssidDtlList shadows the field of the same name.
     */
    public void makeTableData() {
    	
    	SJctrLdevNickNameManager ldevNameMgr  = getManager(SJctrLdevNickNameManager.class);
    	
    	List<SJmoLdevDetail> ldevDtlList = SJctrDefaultUvmManager.createCloneList(originLdevList);
    	List<SJmoLdevNicknameInfo> changeNameList = makeLdevNameInfo();
    	Collections.sort(changeNameList);
    	
    	SJctrSsidManager ssidMgr  = getManager(SJctrSsidManager.class);
    	List<SJmoSsidDetail> ssidDtlList = SJctrDefaultUvmManager.createCloneList(ssidMgr.getSsidDetailList());
    	
    	

    	
    	//テーブルデータモデル
    	SJctrLdevsTableModel table = (SJctrLdevsTableModel)getDataObjectModel(KEY_TABLE);
    	table.setBasicDataList(ldevDtlList);
    	table.setBasicData(SJmoGetLdevNicknameInfo.class, changeNameList);
    	table.setBasicData(SJmoGetSsidDetail.class, ssidDtlList);
    	
    	//ダイアログのテーブルの中身の表示
    	table.doRefresh();
    }
    
    @Override
    public String getDispName() {
        return getComUtility().getGuidance("UVM", GUID_TITLE);
    }
    
    /**
     * Registers the models under the keys the other methods read. The edit button is receive-only,
     * and its select event opens the LDEV setting sub-dialog; the footer offers OK and Cancel.
     */
    @SuppressWarnings("unchecked")
    private void initDataModel() {
        // データモデル追加・表示項目設定
    	addDataObjectModel(KEY_PGINF, new SJctrParityGrpInfoDataModel());
    	addDataObjectModel(KEY_MPPKGINF, new SJctrMpBladeIdInfoDataModel());
    	addDataObjectModel(KEY_LDEVCHECKBOX,new SJctrCheckBoxAreaDataModel());
    	addDataObjectModel(KEY_TABLE,new SJctrLdevsTableModel());
    	SJctrButtonDataModel btn = new SJctrButtonDataModel();
    	btn.setReceiveOnly();
    	btn.addItemSelectListener(new SJctrItemSelectListener() {
    		@Override
    		public void selectChanged(SJctrItemSelectEvent<?> event) {
    			changeLdevSettingAction();
    		}
		});
    	addDataObjectModel(KEY_EDITLDEV_BTN, btn);
        SJctrFooterDataModel footer = new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL);
        addDataObjectModel("COM_FOOTER", footer);
    }
    
	//LDEV設定変更ボタン押下時のイベント
    private void changeLdevSettingAction() {
    	
    	//キャッシュしたデータ
    	List<SJmoCuLdevIdInfo> cloneCuLdevIdList = SJctrLdevManager.cloneLDEVID(cuLdevIdList);
    	
    	//SSIDのClone
    	List<SJmoSsidDetail> cloneSSIDDtl = SJctrDefaultUvmManager.createCloneList(ssidDtlList);
    	// The sub-dialog receives cloneCuLdevIdList and cloneSSIDDtl rather than the fields; this
    	// dialog's own lists change only later, in exitDialogAction.
    	SJctrSsidManager ssidMgr  = getManager(SJctrSsidManager.class);
    	List<SJmoSsidSummary> ssidSummaryList = new ArrayList<SJmoSsidSummary>();
    	SJmoSsidSummary ssidSummary = ssidMgr.getSsidSummary();
    	ssidSummaryList.add(ssidSummary);
    	
    	
    	//SSID Detailから移動する前のSSID consoleのチェック項目のリストを取得
    	List<SJmoSsidDetail> olgssidDtlList = ssidMgr.getSsidDetailList();
    	
    	
    	//データモデル
    	SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
    	// Rows come in selection order, which becomes the order of the LDEV list handed to the
    	// sub-dialog.
    	List<Object> selRowList = table.getSelectedRowDataOrder();
    	
    	//選択したLDEV
    	List<SJctrLDEVDetail> ldevDtlList = new ArrayList<SJctrLDEVDetail>(selRowList.size());
        for(Object selData : selRowList) {
    		SJctrLDEVDetail ldevDtl = new SJctrLDEVDetail();
    		ldevDtl.setDetailData((SJmoLdevDetail)selData);
    		
	        //LDEVニックネーム情報の退避
    		//LDEVの選択順にデータを並べなおすために以前にLDEVIndexと一致するものをみつけてsetする
        	int ldevNameIndex = Collections.binarySearch(ldevNameList, ldevDtl);
    		// Binary search by LDEV index in the sorted ldevNameList; when a match is found, its
    		// nickname travels with the detail.
    		if (ldevNameIndex >=0) {
    			SJmoLdevNicknameInfo ldevNameInfo = ldevNameList.get(ldevNameIndex);
    			ldevDtl.setStrLdevName(ldevNameInfo.getStrNickname());
    		}
    		
    		//LDEVIDのチェックボックス削除処理
    		SJctrCVSUtility.deleteLdevID(ldevDtl, cloneCuLdevIdList);
    		
    		//SSID Consoleのチェック
    		SJctrCVSUtility.delSSID(ldevDtl, cloneCuLdevIdList, cloneSSIDDtl, olgssidDtlList);
    		
    		// Before each LDEV is added, its ID and SSID entries are removed from the cloned lists
    		// so the sub-dialog sees them as free.
    		ldevDtlList.add((SJctrLDEVDetail)ldevDtl);
	    	
		}
        
        // Everything the sub-dialog needs travels in one SJctrChangeLDEVIDData under the
        // CHANGE_LDEVID key, including the cached DKC and resource-usage data requested in
        // getModelDirect.
        Map<String, List<?>> map = new HashMap<String, List<?>>();
        List<SJctrChangeLDEVIDData> changeLDEVIDDataList = new ArrayList<SJctrChangeLDEVIDData>(1);
        SJctrChangeLDEVIDData changeLDEVIDData = new SJctrChangeLDEVIDData();
        changeLDEVIDData.setSelectCuLdevIdList(cloneCuLdevIdList);
        changeLDEVIDData.setSelectLdevDetailList(ldevDtlList);
        changeLDEVIDData.setSelectSsidSummaryList(ssidSummaryList);
        changeLDEVIDData.setSelectSsidDetailList(cloneSSIDDtl);
        changeLDEVIDData.setVLdevList(vLdevList);
        List<SJmoAllDKCInfo> AllDkcList = (List<SJmoAllDKCInfo>)getCache(SJmoGetAllDKCInfo.class);
        changeLDEVIDData.setSelectAllDKCInfoList(AllDkcList);
        changeLDEVIDData.setRscLdevUtyList(getCache(SJmoGetRscUtilLdev.class));
        changeLDEVIDData.setRscSsidUtyList(getCache(SJmoGetRscUtilSsid.class));
        changeLDEVIDData.setRsgUty(rsgUtil);
        changeLDEVIDDataList.add(changeLDEVIDData);
        map.put("CHANGE_LDEVID", changeLDEVIDDataList);
        
        // ダイアログの表示要求作成・通知発行
        SJctrRelatedDispDataObject relatedObj = createDialog(SJctrChangeLDEVSettingDC.class, map);
		// The dialog is shown through addUpdateDisp; its result comes back later as the EXIT
		// message handled in initListener.
		addUpdateDisp(relatedObj);
    }
    
    /**
     * LDEV設定変更DCの編集画面が正常終了してきた場合のイベント
     * @param carryMap LDEV設定変更ダイアログの入力データとして渡したものが返る
     */
    public void exitDialogAction(Map<String, List<?>> carryMap) {
    	
		// Element 0 of the returned list holds the LDEVs before editing and element 1 holds the
		// edited ones.
		List<?> carryLdevList = carryMap.get(KEY_DD12_DIALOG_OUT);
		//OKで出てこない場合に何もデータが入っていないlistが入ってくればlistOKで処理する。
		//LDEV編集画面のメソッドに判定あり
    	if (carryLdevList == null || carryLdevList.size() == 0) {
    		return;
    	}
    	
		List<SJctrLDEVDetail> oldLdev = (List<SJctrLDEVDetail>)carryLdevList.get(0);
		// Old entries are removed before new ones are created, so an LDEV kept on the same ID is
		// not deleted after being re-added.
		deleteLDEV(oldLdev);
		
		//変更した情報を格納する
		List<SJctrLDEVDetail> newLdev = (List<SJctrLDEVDetail>)carryLdevList.get(1);
		createLDEV(newLdev);
		setChangeLdevData(newLdev, oldLdev);
	    
	    SJctrCheckBoxAreaDataModel ldevChkAria = (SJctrCheckBoxAreaDataModel)getDataObjectModel(KEY_LDEVCHECKBOX);
		// Ticking the LDEV section makes checkEndData apply the new IDs when OK is pressed.
		ldevChkAria.setSelectCheckBox(true);
		ldevChkAria.setDirty();
    	
    }
    
    /**
     * Removes each LDEV's ID from cuLdevIdList, its SSID from ssidDtlList and its nickname from
     * ldevNameList, all working fields of this dialog. Removing at the binary-search index keeps
     * ldevNameList sorted.
     */
    public void deleteLDEV(List<SJctrLDEVDetail> ldevList) {
    	
    	SJctrSsidManager ssidMgr  = getManager(SJctrSsidManager.class);
    	List<SJmoSsidDetail> olgssidDtlList = ssidMgr.getSsidDetailList();
    	
    	for(int i=0; i<ldevList.size(); i++) {
	    	SJctrLDEVDetail ldev = ldevList.get(i);
		  
	    		SJctrCVSUtility.deleteLdevID(ldev, cuLdevIdList);
	    		SJctrCVSUtility.delSSID(ldev, cuLdevIdList, ssidDtlList, olgssidDtlList);

		    //LDEVニックネーム情報の退避
	    	//LDEVIDと同じようにいったん変更ないものをすべて削除し、新しいものを追加する
	    	int nameIndex = Collections.binarySearch(ldevNameList, ldev);
	    	if (nameIndex >=0) {
	    		ldevNameList.remove(nameIndex);
	    	}
	    	
		    	
		}
		
    	
    }
    
    /**
     * For each edited LDEV, registers its ID under the emulation type group derived from its
     * emulation type name, sets its SSID only when none is present yet, and appends its nickname.
     * setSSID returns the list to keep, so the field is reassigned each time. The final sort
     * restores the order that the binary searches need, since the appends break it.
     */
    public void createLDEV(List<SJctrLDEVDetail> ldevList) {
    	
		SJctrSsidManager ssidMgr  = getManager(SJctrSsidManager.class);
		SJmoSsidSummary ssidSummaryList = ssidMgr.getSsidSummary();
    	
        //すべてのLDEVのLDEVID作成
    	SJctrComCVSUtility cvsUtil = getComUtility().getCVSUtility();
    	for(int i=0; i<ldevList.size(); i++) {
	    	SJctrLDEVDetail ldev = ldevList.get(i);
	
	    	//変更されたDetailからEmuTypeを取得
		    String strEmu = cvsUtil.getEmulationTypeName(ldev.getIEmulationType());
		    int iEmuGrouopID = cvsUtil.getEmuTypeGroup(strEmu);
		    
		    //LDEVID作成
	        SJctrCVSUtility.createLDEVID(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev(), iEmuGrouopID, cuLdevIdList);
	        
	        //SSIDを設定する(しなおす)
	        
	        //すでにSSID設定されているか確認（重複LDEVの場合は作成は1回のみのため未設定の場合のみSSID作成）
	        if(SJctrCVSUtility.getSSID(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev(), ssidDtlList) == 0) {
		        // このLDEVがSSIDに設定されているかチェックを行う
	            ssidDtlList = SJctrCVSUtility.setSSID(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev(), ldev.getISSID(), ssidDtlList, ssidSummaryList.getSSIDBoundary());
	        }
	        
	        //LDEVニックネーム情報の作成
	        SJmoLdevNicknameInfo newldevName = new SJmoLdevNicknameInfo();
	        newldevName.setSLdkc(ldev.getSLdkc());
	        newldevName.setSCu(ldev.getSCu());
	        newldevName.setSLdev(ldev.getSLdev());
	        newldevName.setStrNickname(ldev.getStrLdevName());
	        ldevNameList.add(newldevName);
	        
	        
    	}
    	
    	//LDEVニックネーム情報のソート
    	Collections.sort(ldevNameList);
        
        
    }
    
    //テーブルにLDEV構成を設定する
    public void setChangeLdevData(List<SJctrLDEVDetail> newLDEVList, List<SJctrLDEVDetail> oldLDEVList) {
    	
    	//ニックネームのソート
    	Collections.sort(ldevNameList);
    	
    	//作成後のニックネーム 選択順
    	List<SJctrLDEVDetail> afterLDEVList = new ArrayList<SJctrLDEVDetail>(newLDEVList.size());
    	
    	//テーブルのテーブルデータモデルにLDEVを設定する
        SJctrLdevsTableModel table =  (SJctrLdevsTableModel)getDataObjectModel(KEY_TABLE);
        //テーブルモデルにレコード数分のSSIDを設定
        table.setBasicData(SJmoGetSsidDetail.class, ssidDtlList);
        // The table is pointed at the current SSID and nickname lists before its rows are rebuilt.
        table.setBasicData(SJmoGetLdevNicknameInfo.class, ldevNameList);
        // The selected rows are taken out, and the i-th removed row is paired with the i-th entry
        // of newLDEVList, so both lists must have the same order and at least as many new entries.
        List ldevList=table.removeSelectedRowData();
        
        List allRowList = table.getAllRowData();
        // All rows are cleared and re-added at the end so the table receives the edited rows
        // sorted together with the rest.
        table.clearRowData();
        
      //テーブルに移動後のLDEVの格納
		for (int ldevCnt=0; ldevCnt <ldevList.size(); ldevCnt++) {
			SJmoLdevDetail befLdevDtl = (SJmoLdevDetail)ldevList.get(ldevCnt);
			SJctrLDEVDetail chgldev = newLDEVList.get(ldevCnt);
			try {
				// Each edited row is a copy of its old row with only the LDKC/CU/LDEV index
				// replaced; a row whose copy fails is not re-added.
				SJmoLdevDetail newldevDtl = (SJmoLdevDetail)befLdevDtl.clone();
				//選択していない場所に設定されているSLDKCなど取得するため更新しておく
				newldevDtl.setLdevIndex(chgldev.getSLdkc(), chgldev.getSCu(), chgldev.getSLdev());
				allRowList.add(newldevDtl);
			} catch (CloneNotSupportedException e) {
			}
		}
		
		//行データのソート
    	Collections.sort(allRowList);
    	// Collections.sort is stable, so after this second sort the rows are grouped by array
    	// group and keep their natural order within each group.
    	Collections.sort(allRowList, new SJctrArrayGroupIndexComparator());
    	//追加
    	table.addRowData(allRowList);
    }
    
    /**
     * Takes the first related controller as the parent that holds the KEY_TABLE_SELECTED table.
     */
    private SJctrTableDataModel getErrorDialogTable() {
    	// 処理結果表示ダイアログのキャッシュに格納されたテーブル情報を取得
    	SJctrDataController parentDc = (SJctrDataController)getRelatedDataController().get(0);
    	SJctrTableDataModel table = (SJctrTableDataModel)parentDc.getDataObjectModel(KEY_TABLE_SELECTED);
    	return table;
    }
    
    private void initListener() {
        // On the sub-dialog's EXIT message, construct() runs before the returned map is applied;
        // the notify object must be the map that exitDialogAction expects.
        addMessageEventListener(SJctrDialogDataController.DIALOG_MSG.EXIT,new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                // 次画面で使用するキャッシュ取り出し
                construct();
                Map<String, List<?> > param = (Map<String, List<?> >)event.getNofifyObject();
                exitDialogAction(param);
            }
        });
    }
    
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        // Adds five data requests, each with no range and an empty filter list: LDEV and SSID
        // resource usage, all DKC info, all RSGs and virtual LDEVs. These are the kinds that
        // makeDataModel and changeLdevSettingAction later read with getCache.
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();
        // LDEV
        SJmoGetKind_IF kind = new SJmoGetRscUtilLdev(); 
        SJmoGetRange_IF range = null; 
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));
        
        //SSID
        SJmoGetKind_IF kind1 = new SJmoGetRscUtilSsid(); 
        SJmoGetRange_IF range1 = null; 
        ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
        set.add(new SJctrGetDirectWrapper(direct1));
        
        //Ownership
        SJmoGetKind_IF kind2 = new SJmoGetAllDKCInfo(); 
        SJmoGetRange_IF range2 = null; 
        ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
        set.add(new SJctrGetDirectWrapper(direct2));
        
        //RSG 
        SJmoGetKind_IF kind3 = new SJmoGetRSGgetAllRsgs(); 
        SJmoGetRange_IF range3 = null; 
        ArrayList<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);
        set.add(new SJctrGetDirectWrapper(direct3));
        
        //PooLVolume 
        SJmoGetKind_IF kind4 = new SJmoGetHUVMVirtualLdev(); 
        SJmoGetRange_IF range4 = null; 
        ArrayList<SJmoSearchTerm_IF> filterList4 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct4 = new SJmoGetDirect(kind4, range4, filterList4);
        set.add(new SJctrGetDirectWrapper(direct4));
        
        return set;
    }
    
    /**
     * マネージャー初期化処理
     */
    private void initManager() {
        // マネージャークラス追加
        addManager(SJctrEmulationTypeManager.class);
        // Registers six managers; all but SJctrExternalVolumeManager are fetched with getManager
        // elsewhere in this class.
        addManager(SJctrExternalVolumeManager.class);
        addManager(SJctrLdevManager.class);
        addManager(SJctrSsidManager.class);
        addManager(SJctrVpgManager.class);
        addManager(SJctrLdevNickNameManager.class);
    }
}
