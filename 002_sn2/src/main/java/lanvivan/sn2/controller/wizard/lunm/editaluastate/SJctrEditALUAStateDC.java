/*
 * Drives a wizard that forces the ALUA access state of the LUNs under host groups picked on an
 * earlier screen. checkStartData reads the picked port/host-group keys from the shared cache.
 * checkConstructData then loads the port, LUN, LDEV and RSG lists cached for the kinds that
 * getModelDirect requests, checks each picked host group, and caches confirmation data built from
 * clones. While checking, checkLunNum records the current ALUA state of the matched LUNs, which
 * makeDataModel uses to preselect the radio button. checkEndData writes the chosen state into
 * cloned LUN details in the cached confirmation data; the steps share state through instance
 * fields, so checkConstructData needs selectHGList set by checkStartData first.
 */
package lanvivan.sn2.controller.wizard.lunm.editaluastate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * ALUA状態強制変更ウィザード コントローラ
 */
public class SJctrEditALUAStateDC extends SJctrWizardDataController
{
    /*****************************
     * 定数定義
     ****************************/
    
    /** ウィンドウID */
	private static final int DISP_ID = 17838161;
    
//	共通定数
    /**ガイダンスキー（ALUA状態）*/
    private static final String KEY_ALUA_STATE = "COM_ASYM_ACC_STATE";
    
    /**ガイダンスキー（Optimized）*/
    private static final String KEY_OPT = "COM_ACT_OPT";
    
    /**ガイダンスキー（Non-Optimized）*/
    private static final String KEY_NON_OPT = "COM_ACT_NON_OPT";

	/**
	 * A guidance key rather than display text; getDispName resolves it through
	 * getComUtility().getGuidance.
	 */
	public static final String TITLE = "DISP_DI305S_TITLE";
	/**
	 * The KEY_CLASS_* constants are cache keys: two table-key classes key the earlier selections,
	 * the getter-kind classes key the lists fetched for getKindSet, and the last one keys the
	 * confirmation data this controller writes.
	 */
	public static final Class KEY_CLASS_PORTHGFROMLV = SJctrPortHostGroupTableKey.class;
	public static final Class KEY_CLASS_PORTLUNFROMLV = SJctrPortLunTableKey.class;
	public static final Class KEY_CLASS_PORTLUN = SJmoGetPortLunInfo.class;
	public static final Class KEY_CLASS_PORTHG = SJmoGetPortHostGroupInfo.class;
	public static final Class KEY_CLASS_PORTATTRIBUTE = SJmoGetPortAttributeInfo.class;
	public static final Class KEY_CLASS_PORTDETAIL = SJmoGetPortDetail.class;
	public static final Class KEY_CLASS_LDEVDETAL = SJmoGetLdevDetail.class;
	public static final Class KEY_CLASS_LDEVLUSE = SJmoGetLdevLuseInfo.class;
	public static final Class KEY_CLASS_LDEVNAME = SJmoGetLdevNicknameInfo.class;
	/**
	 * In checkEquipHg only the first element of this cached list feeds the resource-group utility;
	 * checkConstructData passes the whole list to the confirmation data.
	 */
	public static final Class KEY_CLASS_RSG	= SJmoGetRSGgetAllRsgs.class;
	/**
	 * Written by checkConstructData as a one-element list and rewritten by checkEndData with the
	 * chosen ALUA state.
	 */
	public static final Class KEY_CLASS_CONFIRM_DATA = SJctrEditALUAStateConfirmData.class;

//	エラーコード
	public static int ERR_EDIT_ALUASTATE_NOSELECT = 107001;
	/**
	 * Thrown whenever a cached list that checkConstructData or checkEquipHg needs is null (or, for
	 * the RSG list, empty).
	 */
	public static int ERR_INTERNAL_ERROR = 107002;
	
	/**
	 * Per-host-group code set by checkEquipHg when the port or its host-group number is not found
	 * in the cached host-group info.
	 */
	public static int ERR_EDIT_ALUASTATE_NOEQUIPHG = 106502;

	/**
	 * Thrown by checkEndData when neither radio option is selected.
	 */
	public static int ERR_EDIT_ALUASTATE_NORADIOSELECT = 105083;

	/**
	 * Per-host-group code set when SJctrPortUtility.isRsgHostGroupIndex returns false for the host
	 * group.
	 */
	public static int ERR_EDIT_ALUASTATE_RSGNOPERM = 105297;
	/**
	 * Per-host-group code set by checkLunNum when no LUN detail matches the host group.
	 */
	public static int ERR_EDIT_ALUASTATE_NOLUN = 105505;

	/**
	 * Per-host-group code set when the resource-group utility reports the host group through
	 * isSelRscHgInSysRsg.
	 */
	public static int ERR_EDIT_ALUASTATE_SysRSG_HG = 205164;
	
	
	
    /*****************************
     * メンバ変数定義
     ****************************/
    /**
     * ALUA状態選択ラジオボタン
     */
    private SJctrRadioButtonGroupDataModel radio = null;
    
    /**
     *ステップ１で選択されたホストグループ一覧
     */
    private List<SJctrPortHostGroupTableKey> selectHGList;
    
    /**
     *選択されたホストグループに属するLUN一覧
     */
    private List<SJctrPortLunTableKey> selectPTList;
	/**
	 * ホストグループ情報ListModelデータ
	 */
    private List<SJmoPortHostGroupInfo> portHostGroupInfoList;
	/**
	 * LUN情報ListModelデータ
	 */
	private List<SJmoPortLunInfo> portLunInfoList;
	/**
	 * ポート情報ListModelデータ
	 */
	private List<SJmoPortDetail> portDetailList;
	/**
	 * LDEV詳細情報ListModelデータ
	 */
	private List<SJmoLdevDetail> ldevDetailList;
	/**
	 * LDEV使用情報ListModelデータ
	 */
	private List<SJmoLdevLuseInfo> ldevLuseList;
	/**
	 * LDEVニックネーム情報ListModelデータ
	 */
	private List<SJmoLdevNicknameInfo> ldevNicknameList;
	
	/**
	 *LUNテーブルで選択された目的LUN情報
	 */
	private List<SJmoPortLunInfo> selectPortLunInfoList;

    /*****************************
     * ウィザード確認画面用メンバ変数
     ****************************/
    private List<SJmoPortLunInfo> confirmPortLunList;
    /**
     * These confirmation lists are rebuilt by getConfirmPortInfo and getConfirmLdevInfo from
     * clone() results of the cached entries, then sorted, and handed to the confirmation data
     * object.
     */
    private List<SJmoPortHostGroupInfo> confirmPortHgList;
    private List<SJmoPortDetail> confirmPortDetailList;
    private List<SJmoLdevDetail> confirmLdevDetailList;
    private List<SJmoLdevLuseInfo> confirmLdevLuseList;
    private List<SJmoLdevNicknameInfo> confirmLdevNicknameList;
    
    /*****************************
     * ALUA状態選択値初期化
     ****************************/
    /** 操作対象LUNのALUA状態
     * <pre>
     *  -1  選択対象LUNのALUA状態が混在
     *   0  Optimized
     *   1  Non-Optimized
     * </pre>
     */
    private byte aluaStateInit = -1;
    
    /** 画面選択時のALUA状態 */
    private byte aluaStateSelect = 0;


    /*****************************
     * メソッド定義
     ****************************/
    /** コンストラクタ */
    public SJctrEditALUAStateDC()
        throws SJcException
    {
        super(DISP_ID);
        // radio must be created here because makeDataModel and checkEndData dereference it without
        // a null check.
        initDataModel();
    }
    
    /** {@inheritDoc} */
    @Override
    public String getDispName(){
        return getComUtility().getGuidance( TITLE );
    }

    /** データモデルを作成する。 */
    private void initDataModel(){
    	// ALUA状態選択ラジオボタン選択肢を定義
        radio = new SJctrRadioButtonGroupDataModel();
        // The order of options matters to the state mapping: KEY_OPT stands for state 0 and
        // KEY_NON_OPT for state 1 in makeDataModel and checkEndData.
        radio.add(KEY_OPT);
        radio.add(KEY_NON_OPT);
        // The radio model is registered under the ALUA-state guidance key; the footer model
        // follows under its own name.
        addDataObjectModel(KEY_ALUA_STATE, radio);

        //--フッター
        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
    }

    /** {@inheritDoc} */
    @Override
    public boolean checkStartData(){
        boolean ret = true;
        selectHGList = (List<SJctrPortHostGroupTableKey>)getCache(KEY_CLASS_PORTHGFROMLV);
        // A missing or empty selection stops the wizard with an exception, so this method never
        // returns false.
        if(selectHGList==null || selectHGList.size()==0){
			SJctrError err = new SJctrError(10, 22, ERR_EDIT_ALUASTATE_NOSELECT);
			SJcException exp = err.createException();
			throw exp;
        }
        return ret;
    }
    
    /** {@inheritDoc} */
    @Override
    public boolean checkConstructData(){
    	boolean ret = true;
    	
    	//--LDEV/ポート情報の存在確認
		portHostGroupInfoList = (List<SJmoPortHostGroupInfo>) getCache(KEY_CLASS_PORTHG);
		if(portHostGroupInfoList==null){
			SJctrError err = new SJctrError(10, 22, ERR_INTERNAL_ERROR);
			SJcException exp = err.createException();
			throw exp;
		}
		portLunInfoList = (List<SJmoPortLunInfo>) getCache(KEY_CLASS_PORTLUN);
		if (portLunInfoList == null) {
			SJctrError err = new SJctrError(10, 22, ERR_INTERNAL_ERROR);
			SJcException exp = err.createException();
			throw exp;
		}
		portDetailList = (List<SJmoPortDetail>) getCache(KEY_CLASS_PORTDETAIL);
		if (portDetailList == null) {
			SJctrError err = new SJctrError(10, 22, ERR_INTERNAL_ERROR);
			SJcException exp = err.createException();
			throw exp;
		}
		ldevDetailList = (List<SJmoLdevDetail>) getCache(KEY_CLASS_LDEVDETAL);
		if (ldevDetailList == null) {
			SJctrError err = new SJctrError(10, 22, ERR_INTERNAL_ERROR);
			SJcException exp = err.createException();
			throw exp;
		}
		ldevLuseList = (List<SJmoLdevLuseInfo>) getCache(KEY_CLASS_LDEVLUSE);
		if (ldevLuseList == null) {
			SJctrError err = new SJctrError(10, 22, ERR_INTERNAL_ERROR);
			SJcException exp = err.createException();
			throw exp;
		}
		ldevNicknameList = (List<SJmoLdevNicknameInfo>) getCache(KEY_CLASS_LDEVNAME);
		if (ldevNicknameList == null) {
			SJctrError err = new SJctrError(10, 22, ERR_INTERNAL_ERROR);
			SJcException exp = err.createException();
			throw exp;
		}
    	
    	//--Error情報セット用
        ArrayList<SJctrError> errlist = new ArrayList<SJctrError>(selectHGList.size());
        for (int errpos = 0; errpos < selectHGList.size(); errpos++) {
			SJctrError oneError = new SJctrError(0, 0, 0);
			errlist.add(oneError);
		}
        
        //--ポート情報に選択されたホストグループが属しているか確認する。
    	ret = checkEquipHg(selectHGList, errlist);

    	//--ホストグループがLUNを保持しているかの確認（各ホストグループにLUNが最低１つは存在するか）
    	if(ret){
    		// Besides counting LUNs this call rebuilds selectPTList and sets aluaStateInit, both
    		// used later in the wizard.
    		ret = checkLunNum(selectHGList, portLunInfoList, errlist);
    	}
    	// The failure path lists just the host groups whose error code became nonzero, builds an
    	// error table for them and throws an exception tied to an error dialog.
    	if(!ret){
    		//エラー一覧の出力コンテナを作成
			List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(selectHGList.size());
			List<SJctrPortHostGroupTableKey> tableKeyList = new ArrayList<SJctrPortHostGroupTableKey>(selectHGList.size());
			//--エラー情報格納
			for (int errpos = 0; errpos < selectHGList.size(); errpos++) {
				SJctrError oneError = errlist.get(errpos);
				if(oneError.getError()!=0){
					SJctrErrorColumnData errColumn = new SJctrErrorColumnData(selectHGList.get(errpos), oneError);
					errColumnList.add(errColumn);
					tableKeyList.add(selectHGList.get(errpos));
				}
			}
			// Every place that makes ret false also sets a nonzero code, so errColumnList holds at
			// least one entry here; the first failing host group's error becomes the thrown
			// exception.
			SJctrError errInfo = errColumnList.get(0).getError();

			// エラーテーブルモデルの作成
			SJctrErrorTableModel errTable = new SJctrErrorTableModel(tableKeyList);
			errTable.setDataController(this);
			errTable.initGuidance(getComUtility());
			errTable.createModelDirect();
			errTable.divideModelData(getProxy().getModelDataMap());
			errTable.makeDataModel();
			
			//--エラー画面作成
			SJctrRelatedDispDataObject rel = createDialog(SJctrErrorDataController.class, null);
			// The error controller is fetched through the owner using the relation from
			// createDialog and receives the table and column data before the exception is raised.
			SJctrErrorDataController errDc = (SJctrErrorDataController) getOwner().getDataController(rel);
			errDc.setParameter(errTable, errColumnList);

			//--エラー画面呼出
			SJcException exp = errInfo.createException();
			exp.setErrDisp(rel);
			throw exp;
		}
    	
		// Both helpers read selectHGList and the lists loaded above and fill the confirm* fields
		// that the setters below pass on.
		getConfirmPortInfo();
		getConfirmLdevInfo();
        // ウィザード確認用データ設定
        SJctrEditALUAStateConfirmData confirmData = new SJctrEditALUAStateConfirmData();
        confirmData.setAllRsgList((List)getCache(KEY_CLASS_RSG));

        confirmData.setPortHGTableKey(selectHGList);
		// selectPTList comes from checkLunNum, sorted, with the LUN states as currently reported;
		// checkEndData replaces these keys with ones carrying the chosen state.
		confirmData.setPortLunTableKey(selectPTList);

		confirmData.setPortHgList(confirmPortHgList);
        confirmData.setPortLunList(confirmPortLunList);
        confirmData.setPortDetailList(confirmPortDetailList);
        confirmData.setLdevDetailList(confirmLdevDetailList);
        confirmData.setLdevLuseInfoList(confirmLdevLuseList);
        confirmData.setLdevNicknameInfoList(confirmLdevNicknameList);

        // Cached as a one-element list; checkEndData reads element 0.
        List<SJctrEditALUAStateConfirmData> confirmDataList = new ArrayList<SJctrEditALUAStateConfirmData>();
        confirmDataList.add(confirmData);
        putCache(KEY_CLASS_CONFIRM_DATA, confirmDataList);
    	
    	// Always true at this point, because every failure above throws instead of returning.
    	return ret;
    }

    
    /**
     * ポート情報に選択されたホストグループが属しているか確認する。
     * @param portHg	選択されたポート・ホストグループ一覧
     * @param errList	エラー情報
     * @return	true=問題無し、false=エラーあり
     */
	private boolean checkEquipHg(List<SJctrPortHostGroupTableKey> portHg, List<SJctrError> errList) {
		// For each picked key the method binary-searches the cached port host-group list, scans
		// that port's host groups for the same host-group number, then runs the RSG checks on a
		// match. Failures are recorded in errList at the key's index rather than thrown, and the
		// method returns false if any key failed.
		boolean ret = true;

		List rsgDetailList = getCache(KEY_CLASS_RSG);
		// A missing or empty RSG list aborts the whole check instead of marking a single host
		// group.
		if(rsgDetailList==null || rsgDetailList.size()==0){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkEquipHg", "SJmoRSGgetAllRsgs Not Found in the Cache.");
			SJctrError err = new SJctrError(10, 22, ERR_INTERNAL_ERROR);
			SJcException exp = err.createException();
			throw exp;
		}

		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(getOwner(), (SJmoRSGgetAllRsgs)rsgDetailList.get(0));
		
		// One index object is reused; its port and host-group number are overwritten before every
		// RSG query.
		SJmoHostGroupIndex hgIndex = new SJmoHostGroupIndex();
		for (int index = 0; index < portHg.size(); index++) {
			SJctrPortHostGroupTableKey onePtHgKey = portHg.get(index);
			
			boolean includeInfo = false;//存在確認フラグ
			// Collections.binarySearch needs portHostGroupInfoList sorted in the order its
			// elements compare against the key's port info; a negative result means not found and
			// leads to the NOEQUIPHG error below.
			int searchRet = Collections.binarySearch(portHostGroupInfoList, onePtHgKey.getPortHostGroupInfo());
			if(searchRet>=0){
				SJmoPortHostGroupInfo oneModelPt = portHostGroupInfoList.get(searchRet);
				ArrayList<SJmoHostGroupInfo> hgArray = oneModelPt.getAlPortHostGroup();
				for (SJmoHostGroupInfo oneModelHg : hgArray) {
					if(oneModelHg.getSHostGroup()==onePtHgKey.getHostGroupInfo().getSHostGroup()){
						includeInfo = true;
						hgIndex.setSPort(oneModelHg.getSPort());
						hgIndex.setSHostGroup(oneModelHg.getSHostGroup());
						
						// The permission check comes first; on failure continue skips the
						// system-group check for this entry, though the scan of the port's other
						// host groups goes on.
						boolean rsgFlg = SJctrPortUtility.isRsgHostGroupIndex(hgIndex, rsgUtil);
						//RSG無効の場合
						if(rsgFlg==false){
							ret = false;
							SJctrError errElement = errList.get(index);
							errElement.setFunc(10);
							errElement.setModule(22);
							errElement.setError(ERR_EDIT_ALUASTATE_RSGNOPERM);
							continue;
						}
						//共通グループを使用している場合
						boolean sysRsgFlg = rsgUtil.isSelRscHgInSysRsg(hgIndex);
						if(sysRsgFlg == true){
							ret = false;
							SJctrError errElement = errList.get(index);
							errElement.setFunc(10);
							errElement.setModule(22);
							errElement.setError(ERR_EDIT_ALUASTATE_SysRSG_HG);
						}
					}
				}
			}
			// includeInfo turns true on any number match even if an RSG check failed, so NOEQUIPHG
			// is set only when the port or host group is absent.
			if(includeInfo==false){
				ret = false;
				SJctrError errElement = errList.get(index);
				errElement.setFunc(10);
				errElement.setModule(22);
				errElement.setError(ERR_EDIT_ALUASTATE_NOEQUIPHG);
				SJctrLogUty.warn(this.getClass().getSimpleName(), "checkEquipHg", "Port# = "+onePtHgKey.getPortHostGroupInfo().getSPort()+", HostGroup # = "+onePtHgKey.getHostGroupInfo().getSHostGroup()+" Not Found.");
			}
		}
		return ret;
	}
	
    /**
     * For each picked host group, the method finds the first port LUN entry with the same port
     * number, counts its LUN details with the same host-group number, and adds a table key for
     * each. A zero count sets NOLUN at that index. It also folds the states of all matched LUNs,
     * across every host group, into aluaStateInit.
     */
    private boolean checkLunNum(List<SJctrPortHostGroupTableKey> portHg, List<SJmoPortLunInfo> portLun, List<SJctrError> errList){
		boolean ret = true;
		boolean aluaStateFirst = true;
		byte aluaState = -1;
		// Rebuilt on every call so repeated checks don't pile up keys.
		selectPTList = new ArrayList<SJctrPortLunTableKey>();
		for (int index = 0; index < portHg.size(); index++) {
			SJctrPortHostGroupTableKey onePtHgKey = portHg.get(index);
			int num = 0;
			for (SJmoPortLunInfo ptLun : portLun) {
				if(onePtHgKey.getPortHostGroupInfo().getSPort()==ptLun.getSPort()){
					SJmoHostGroupInfo hgInfo = onePtHgKey.getHostGroupInfo();
					ArrayList<SJmoPortLunDetail> ptLunDetailList = ptLun.getAlPortLun();
					for(SJmoPortLunDetail ptLunDetail : ptLunDetailList){
						if(hgInfo.getSHostGroup()==ptLunDetail.getSHostGroup()){
							num++;
							selectPTList.add(new SJctrPortLunTableKey(ptLun,ptLunDetail));
							
							byte state = ptLunDetail.getByAsymmetricAccessState();
							// The first LUN's state becomes the reference; any later differing
							// state sets -1, which stays: states 0, 1, 0 give aluaStateInit 0,
							// then -1, and the third 0 equals the reference so nothing changes.
							// With no matched LUN the field keeps its earlier value.
							if(aluaStateFirst){
								aluaState = state;
								aluaStateInit = state;
								aluaStateFirst = false;
							}
							else{
								//混在の場合
								if(aluaState!=state){
									aluaStateInit = -1;
								}
							}
						}
					}
					// Only the first port LUN entry with the matching port number is examined.
					break;
				}
			}
			//Lunがない場合。
			if(num==0){
				ret = false;
				SJctrError errElement = errList.get(index);
				errElement.setFunc(10);
				errElement.setModule(22);
				errElement.setError(ERR_EDIT_ALUASTATE_NOLUN);
			}
		}
		// Sorted into SJctrPortLunTableKey's natural order for the confirmation data.
		Collections.sort(selectPTList);
		return ret;
	}
    
    /**
     * For each picked key, the port's host-group info, LUN info and detail are binary-searched in
     * their sorted cached lists using the key's port host-group info as search key, and each hit
     * is cloned. There is no duplicate check here, so two picked host groups on one port add two
     * clones of that port's entries. A failed clone is logged and that entry is left out.
     */
    private void getConfirmPortInfo(){
		confirmPortHgList = new ArrayList<SJmoPortHostGroupInfo>();
		confirmPortLunList = new ArrayList<SJmoPortLunInfo>();
		confirmPortDetailList = new ArrayList<SJmoPortDetail>();
		
		for (SJctrPortHostGroupTableKey ptHgKey : selectHGList) {
			int searchResult = Collections.binarySearch(portHostGroupInfoList, ptHgKey.getPortHostGroupInfo());
			if(searchResult >= 0){
				SJmoPortHostGroupInfo portHg = portHostGroupInfoList.get(searchResult);
				try{
					confirmPortHgList.add((SJmoPortHostGroupInfo) portHg.clone());
				}
				catch(CloneNotSupportedException e){
					getLogUty().putlog("editAluaState", "SJmoPortHostGroupInfo clone fail", e, 40000);
				}
			}
			searchResult = Collections.binarySearch(portLunInfoList, ptHgKey.getPortHostGroupInfo());
			if(searchResult >= 0){
				SJmoPortLunInfo portLun = portLunInfoList.get(searchResult);
				try{
					confirmPortLunList.add((SJmoPortLunInfo) portLun.clone());
				}
				catch(CloneNotSupportedException e){
					getLogUty().putlog("editAluaState", "SJmoPortLunInfo clone fail", e, 40000);
				}
			}
			searchResult = Collections.binarySearch(portDetailList, ptHgKey.getPortHostGroupInfo());
			if(searchResult >= 0){
				SJmoPortDetail portDetail = portDetailList.get(searchResult);
				try{
					confirmPortDetailList.add((SJmoPortDetail) portDetail.clone());
				}
				catch(CloneNotSupportedException e){
					getLogUty().putlog("editAluaState", "SJmoPortDetail clone fail", e, 40000);
				}
			}
		}
		// Sorting makes the confirmation lists independent of the order in which host groups were
		// picked.
		Collections.sort(confirmPortHgList);
		Collections.sort(confirmPortLunList);
		Collections.sort(confirmPortDetailList);
    }
    
    /**
     * For each host group listed in a picked key's port info, the port's LUN info is found, its
     * LUNs for that host-group number are read, and each LUN's LDKC/CU/LDEV triple is searched in
     * the three sorted LDEV lists. Hits are gathered once each and then cloned and sorted into the
     * confirm* fields.
     */
    private void getConfirmLdevInfo(){
		List<SJmoLdevDetail> detailList = new ArrayList<SJmoLdevDetail>();
		List<SJmoLdevLuseInfo> luseList = new ArrayList<SJmoLdevLuseInfo>();
		List<SJmoLdevNicknameInfo> nicknameList = new ArrayList<SJmoLdevNicknameInfo>();
		
		// ポート・LUNから割り当てLDEVを特定する。
		SJmoPortIndex searchPortIndex = new SJmoPortIndex();
		for (SJctrPortHostGroupTableKey ptHgKey : selectHGList) {
			List<SJmoHostGroupInfo> alPort = ptHgKey.getPortHostGroupInfo().getAlPortHostGroup();
			for (SJmoHostGroupInfo hgInfo : alPort) {
				//-----まず、ポート情報を取得
				searchPortIndex.setSPort(hgInfo.getSPort());
				int portLunIndex = Collections.binarySearch(portLunInfoList, searchPortIndex);
				// A port without LUN info is skipped without error.
				if(portLunIndex<0) continue;
				SJmoPortLunInfo portLun = portLunInfoList.get(portLunIndex);
				
				//-----LUNリストを取得する
				List<SJmoPortLunDetail> alHGLun = portLun.getAlHostGroupLun(hgInfo.getSHostGroup());
				//-------LUNリストのLdevを取得する
				for (SJmoPortLunDetail portLunDetail : alHGLun) {
					SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
					ldevIndex.setLdevIndex(portLunDetail.getSLDKC(), portLunDetail.getSCU(), portLunDetail.getSLDEV());
					//-------LDEV詳細リスト
					int searchResult = Collections.binarySearch(ldevDetailList, ldevIndex);
					if(searchResult>=0){
						SJmoLdevDetail ldevDetail = ldevDetailList.get(searchResult);
						// indexOf (equals-based) keeps an LDEV mapped by several LUNs from being
						// added twice; the linear scan grows with the list size.
						if(detailList.indexOf(ldevDetail)<0)
							detailList.add(ldevDetail);
					}
					//-------LDEV使用状態リスト
					searchResult = Collections.binarySearch(ldevLuseList, ldevIndex);
					if(searchResult>=0){
						SJmoLdevLuseInfo ldevLuse = ldevLuseList.get(searchResult);
						if(luseList.indexOf(ldevLuse)<0)
							luseList.add(ldevLuse);
					}
					//-------LDEVニックネームリスト
					searchResult = Collections.binarySearch(ldevNicknameList, ldevIndex);
					if(searchResult>=0){
						SJmoLdevNicknameInfo ldevNickname = ldevNicknameList.get(searchResult);
						if(nicknameList.indexOf(ldevNickname)<0)
							nicknameList.add(ldevNickname);
					}
				}
			}
		}
		//クローンインスタンスの作成
		confirmLdevDetailList = new ArrayList<SJmoLdevDetail>(detailList.size());
		confirmLdevLuseList = new ArrayList<SJmoLdevLuseInfo>(luseList.size());
		confirmLdevNicknameList = new ArrayList<SJmoLdevNicknameInfo>(nicknameList.size());
		
		for (SJmoLdevDetail detail : detailList) {
			try{
				SJmoLdevDetail ldevDetailClone = (SJmoLdevDetail) detail.clone();
				confirmLdevDetailList.add(ldevDetailClone);
			}
			catch(CloneNotSupportedException e){
				getLogUty().putlog("editAluaState", "SJmoLdevDetail clone fail", e, 40000);
			}
		}
		for (SJmoLdevLuseInfo luse : luseList) {
			try{
				SJmoLdevLuseInfo ldevLuseClone = (SJmoLdevLuseInfo) luse.clone();
				confirmLdevLuseList.add(ldevLuseClone);
			}
			catch(CloneNotSupportedException e){
				getLogUty().putlog("editAluaState", "SJmoLdevLuseInfo clone fail", e, 40000);
			}
		}
		for (SJmoLdevNicknameInfo nickname : nicknameList) {
			try{
				SJmoLdevNicknameInfo ldevNicknameClone = (SJmoLdevNicknameInfo) nickname.clone();
				confirmLdevNicknameList.add(ldevNicknameClone);
			}
			catch(CloneNotSupportedException e){
				getLogUty().putlog("editAluaState", "SJmoLdevNicknameInfo clone fail", e, 40000);
			}
		}
		Collections.sort(confirmLdevDetailList);
		Collections.sort(confirmLdevLuseList);
		Collections.sort(confirmLdevNicknameList);
    }


    /** {@inheritDoc} */
    @Override
    public void makeDataModel(){
        // The superclass model is built first; afterwards state 0 or 1 preselects an option, while
        // -1 (mixed, or nothing recorded) leaves the radio unchanged.
        super.makeDataModel();
//		ALUA状態ラジオボタン選択初期化
        //  -1  選択対象LUNのALUA状態が混在
        //   0  Optimized
        //   1  Non-Optimized        
		if (aluaStateInit == 0) {
			radio.setSelect(KEY_OPT);
		}
		else if (aluaStateInit == 1) {
			radio.setSelect(KEY_NON_OPT);
		}
    }

    /** {@inheritDoc} */
    @Override
    public boolean checkEndData(){
    	// Uses the same mapping as makeDataModel: KEY_OPT is state 0 and KEY_NON_OPT is state 1.
    	if (radio.isSelect(KEY_OPT)) {
			aluaStateSelect = 0;
		}
    	else if (radio.isSelect(KEY_NON_OPT)) {
			aluaStateSelect = 1;
		}
    	else {
    		//ALUA状態が未選択の場合
			SJctrError err = new SJctrError(10, 22, ERR_EDIT_ALUASTATE_NORADIOSELECT);
            SJcException exp = err.createException();
            throw exp;
		}
    	
    	//ウィザード確認用データを再設定(ALUA状態値を選択された値に再設定する。)
    	List<SJctrEditALUAStateConfirmData> confirmDataList = (List<SJctrEditALUAStateConfirmData>)getCache(KEY_CLASS_CONFIRM_DATA);
    	// If the confirmation data is missing or empty the method returns false instead of
    	// throwing.
    	if(confirmDataList!=null && !confirmDataList.isEmpty()){
    		SJctrEditALUAStateConfirmData confirmData = confirmDataList.get(0);
    		List<SJctrPortLunTableKey> portLunTableKeyList = confirmData.getPortLunTableKey();
    		List<SJctrPortLunTableKey> newPortLunTableKeyList = new ArrayList<SJctrPortLunTableKey>(portLunTableKeyList.size());
    		for (SJctrPortLunTableKey portLunTableKey : portLunTableKeyList) {
				try{
					// The detail is cloned before setByAsymmetricAccessState so the object
					// returned by getPortLunDetail is not changed; only the clone carries the
					// chosen state.
					SJmoPortLunDetail portLunDetail = (SJmoPortLunDetail) portLunTableKey.getPortLunDetail().clone();
					portLunDetail.setByAsymmetricAccessState(aluaStateSelect);
					// The port LUN info is reused as is; if cloning fails the entry is logged and
					// dropped from the new list.
					newPortLunTableKeyList.add(new SJctrPortLunTableKey(portLunTableKey.getPortLunInfo(), portLunDetail));
				}
				catch(CloneNotSupportedException e){
					getLogUty().putlog("editAluaState", "SJmoPortLunDetail clone fail", e, 40000);
				}
			}
    		// Sorted again so the rebuilt keys keep the same order as those from checkLunNum.
    		Collections.sort(newPortLunTableKeyList);
    		confirmData.setPortLunTableKey(newPortLunTableKeyList);
    		//ウィザード確認用データ更新
	        List<SJctrEditALUAStateConfirmData> newConfirmDataList = new ArrayList<SJctrEditALUAStateConfirmData>(1);
	        newConfirmDataList.add(confirmData);
	        putCache(KEY_CLASS_CONFIRM_DATA, newConfirmDataList);
    	}
    	else{
    		return false;
    	}
        return true;
    }

    protected Set<SJmoGetKind_IF> getKindSet()
    {
        // Seven getter kinds, matching the classes that checkConstructData and checkEquipHg read
        // from the cache.
        Set<SJmoGetKind_IF> kindSet = new HashSet<SJmoGetKind_IF>();

        kindSet.add(new SJmoGetPortLunInfo());
        kindSet.add(new SJmoGetPortHostGroupInfo());
        kindSet.add(new SJmoGetPortDetail());
        kindSet.add(new SJmoGetLdevDetail());
        kindSet.add(new SJmoGetLdevLuseInfo());
        kindSet.add(new SJmoGetLdevNicknameInfo());
        kindSet.add(new SJmoGetRSGgetAllRsgs());
 
        return kindSet;
    }
    
    /**{@inheritDoc} */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect(){
        // The kinds are added on top of whatever the superclass already requests.
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();

        // Every request gets a null range and the same empty filter list instance.
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

        Set<SJmoGetKind_IF> kindSet = getKindSet();
        for( SJmoGetKind_IF kind : kindSet ){
            SJmoGetDirect direct = new SJmoGetDirect( kind, range, filterList );
            set.add( new SJctrGetDirectWrapper( direct ));
        }
        return set;
    }
}
