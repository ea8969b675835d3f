/*
 * Drives one wizard page that edits the tier rank of external LDEVs in a pool. getModelDirect
 * requests five data kinds, and checkStartData takes the selected pool and LDEV indexes from the
 * cache. checkConstructData then finds that pool in the fetched lists, checks its kind and
 * licenses, and calls makeMainKeyList to build one SJctrPoolLdevDetail row per selected LDEV.
 * makeDataModel puts those rows in the table, and choosing a tier rank runs changeAction, which
 * writes the rank into the selected rows and enables Finish. checkEndData caches the confirm
 * lists, and checkFinishData asks for confirmation before finishing.
 */
package lanvivan.sn2.controller.wizard.pool.editexternalldevtierrank;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrMessageDataController;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPoolLdevDetail;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * SJctrEditExternalLdevTierRankDC<BR>
 * Wizard page for editing the tier rank of external LDEVs in a pool.
 */
public class SJctrEditExternalLdevTierRankDC extends SJctrWizardDataController {

	/** Display id */
	public static final int DISP_ID = 17831249;

	/** Table key */
	public static final String KEY_POOLVOLUME_TABLE   = "COM_POOLVOLUME_TABLE";
	/** Set Tier Rank Button key */
	public static final String KEY_CHANGE_CMB = "COM_CHANGE_CMB";
	/** Footer key */
	public static final String KEY_FOOTER         = "COM_FOOTER";

	/** Table Data　*/
	private SJctrEditExternalLdevTierRankTableModel editTierRankTable = null;
	/** Set Tier Rank Button Data　*/
	private SJctrEditTierRankDataModel editTierRankDataModel = null;

	/** Cache data　*/
	private SJmoPoolIndex selectPoolIndex = null;
	/**
	 * Every LDEV index in the cached pool-volume index list; makeMainKeyList builds one table row
	 * per entry.
	 */
	private List<SJmoLdevIndex> selectLdevIndexList = null;
	/**
	 * Filled by checkConstructData and sorted in makeMainKeyList so that binarySearch can find
	 * each selected LDEV in it.
	 */
	private List<SJmoLdevDetail> allLdevDetailList = null;
	/**
	 * Sorted and searched the same way; the matched entries go into ldevNameInfoConfirmDataList.
	 */
	private List<SJmoLdevNicknameInfo> allLdevNicknameInfoList = null;

	/** Confirm data　*/
    private List<SJctrPoolLdevDetail> poolLdevDetailConfirmDataList = null;
    /**
     * Holds only the selected pool's name info, as a one-element list for the confirm data.
     */
    private List<SJmoPoolNameInfo> poolNameInfoConfirmDataList = null;
    /**
     * One nickname entry per selected LDEV, sorted at the end of makeMainKeyList.
     */
    private List<SJmoLdevNicknameInfo> ldevNameInfoConfirmDataList = null;

	/** FLG */
	private boolean changeFlg = false;

	/**
	 * コンストラクタ
	 * @throws SJcException
	 */
	public SJctrEditExternalLdevTierRankDC() throws SJcException {
		// initDataModel registers the table, combo and footer models under their keys, and the
		// other methods fetch them back by those keys.
		super(DISP_ID);
		initDataModel();
	}


	/**
	 * GUI及び、DataModelの保持するデータ構造を作成します。
	 */
	private void initDataModel() {

		/** PoolVolumeTable DataModel */
		editTierRankTable = new SJctrEditExternalLdevTierRankTableModel();
		addDataObjectModel(KEY_POOLVOLUME_TABLE, editTierRankTable);
		editTierRankDataModel = new SJctrEditTierRankDataModel();
		// Only events with isSelect true apply the chosen tier rank; other events from the combo
		// model are ignored.
		editTierRankDataModel.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(
					SJctrItemSelectEvent<?> event) {
				if(event.isSelect()) {
					changeAction();
				}
			}
		});
		addDataObjectModel(KEY_CHANGE_CMB, editTierRankDataModel);

		/** Footer DataModel */
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());

	}

	@Override
	public String getDispName() {
		// The page title comes from the EDITTIERRANK guidance text, the same key the sub-wizard
		// uses for its task name.
		return this.getComUtility().getGuidance("EDITTIERRANK");
	}

	/**
	 * Get Modeldirect.<br>
	 * @return Modeldirect
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {

		// Adds five fetch requests to the set from the base class; their kinds are the cache keys
		// that checkConstructData reads back.
		Set<SJctrGetDirectWrapper> retSet = super.getModelDirect();
		try {

			SJctrGetDirectWrapper getDrctWrpPoolDtl = createModelDirect(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
			retSet.add(getDrctWrpPoolDtl);
			SJctrGetDirectWrapper getDrctWrpPoolVolDtl = createModelDirect(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL);
			retSet.add(getDrctWrpPoolVolDtl);
			SJctrGetDirectWrapper getDrctWrpLdevDetl = createModelDirect(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL);
			retSet.add(getDrctWrpLdevDetl);
			SJctrGetDirectWrapper getDrctWrpLdevNameInf = createModelDirect(SJctrPoolUtility.KEY_CLASS_LDEVNAME_INFO);
			retSet.add(getDrctWrpLdevNameInf);
			SJctrGetDirectWrapper getDrctWrpPoolNameInf = createModelDirect(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO);
			retSet.add(getDrctWrpPoolNameInf);

		} catch (SJcException ctrExp) {
			throw ctrExp;
		}
		return retSet;
	}


    /**
     * Builds a fetch request for one data kind by instantiating the kind through its no-argument
     * constructor, with a null range and an empty search-term list. If that reflection fails, it
     * logs, shows error 107009 and returns null.
     */
    private SJctrGetDirectWrapper createModelDirect(
    		Class<? extends SJmoGetKind_IF> kindClass) throws SJcException {

    	SJctrGetDirectWrapper getDrctWrap = null;
    	try {
    		SJmoGetKind_IF kind = kindClass.newInstance();
    		SJmoGetRange_IF range = null;
    		ArrayList<SJmoSearchTerm_IF> search = new ArrayList<SJmoSearchTerm_IF>();
    		SJmoGetDirect getDrct = new SJmoGetDirect(kind, range, search);
    		getDrctWrap = new SJctrGetDirectWrapper(getDrct);
    	} catch (InstantiationException insExp) {
    		SJctrLogUty.warn(this.getClass().getSimpleName(), "createModelDirect",
	    			"catch InstantiationException", insExp );
    		SJctrPoolUtility.SJctrErrorDialog(107009);
    	} catch (IllegalAccessException illExp) {
    		SJctrLogUty.warn(this.getClass().getSimpleName(), "createModelDirect",
	    			"catch IllegalAccessException", illExp );
    		SJctrPoolUtility.SJctrErrorDialog(107009);
    	}
    	return getDrctWrap;
    }


	/**
     * <p>Check The functional condition(事前チェック)<BR>
     * (条件1)	選択されたプールとLDEVのデータがキャッシュに存在すること。 </p>
	 * @return boolean
	 */
	@Override
	public boolean checkStartData(){

		boolean bRetChk = true;

		// Both lists must be non-null and non-empty, otherwise error 107008 is shown.
		List<?> poolIndexList = (List<?>)getCache("KEY_CLASS_POOL_INDEX");
		List<?> ldevIndexList = (List<?>)getCache("KEY_CLASS_POOLVOL_INDEX");
		if( null == poolIndexList    || 0 == poolIndexList.size() ||
			null == ldevIndexList || 0 == ldevIndexList.size() ){
			SJctrLogUty.warn(
					this.getClass().getSimpleName(), "checkStartData", "CacheData is null or size 0" );
			SJctrPoolUtility.SJctrErrorDialog(107008);
		}

		// The first pool index is taken as the selected pool, and the whole pool-volume index list
		// is used as the LDEVs to edit.
		selectPoolIndex =(SJmoPoolIndex) poolIndexList.get(0);
		selectLdevIndexList =(List<SJmoLdevIndex>) ldevIndexList;

		return bRetChk;
	}

	/**
	 * <p>Check The functional condition(事後チェック1)<BR>
	 * (条件1)	データは正常に取得できたか。<HR>
	 * (条件2)	選択されたプールが存在するか。<HR>
	 * (条件3)	外部ボリュームか。<HR>
     * (条件4)	プール属性がHDP(ThinProvisioning)か。<HR>
	 * @return boolean
	 */
	@Override
	public boolean checkConstructData(){

		boolean bRetChk = true;

		/* Get Data that enables construct */
		List<SJmoPoolDetail> allPoolDetailList = (List<SJmoPoolDetail>) getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
		List<SJmoPoolVolDetail> allPoolVolDetailList = (List<SJmoPoolVolDetail>) getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL);
		List<SJmoPoolNameInfo> allPoolNameInfoList = (List<SJmoPoolNameInfo>) getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO);
		// These two lists are kept in fields because makeMainKeyList searches them for each
		// selected LDEV.
		allLdevDetailList = (List<SJmoLdevDetail>) getCache(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL);
		allLdevNicknameInfoList = (List<SJmoLdevNicknameInfo>) getCache(SJctrPoolUtility.KEY_CLASS_LDEVNAME_INFO);

		/* NullCheck */
		if( null == allPoolDetailList || 0 == allPoolDetailList.size() ||
			null == allPoolVolDetailList || 0 == allPoolVolDetailList.size() ||
			null == allPoolNameInfoList || 0 == allPoolNameInfoList.size() ||
			null == allLdevDetailList || 0 == allLdevDetailList.size() ||
			null == allLdevNicknameInfoList || 0 == allLdevNicknameInfoList.size() ){
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		// binarySearch needs each list sorted in its natural order first. A negative result means
		// the selected pool is absent; for example, -1 means it would sort before every entry.
		Collections.sort(allPoolDetailList);
		Collections.sort(allPoolVolDetailList);
		Collections.sort(allPoolNameInfoList);

		int iSelectPoolDtlIdx = Collections.binarySearch(allPoolDetailList,selectPoolIndex);
		int iSelectPoolVolDtlIdx = Collections.binarySearch(allPoolVolDetailList,selectPoolIndex);
		int iSelectPoolNameIdx = Collections.binarySearch(allPoolNameInfoList,selectPoolIndex);

		if( 0 > iSelectPoolDtlIdx ||
			0 > iSelectPoolVolDtlIdx ||
			0 > iSelectPoolNameIdx ){

			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkConstructData", "Select Pool is not found" );
			SJctrPoolUtility.SJctrErrorDialog(107023);
		}

		/* Make ConfirmData(PoolName) */
		SJmoPoolNameInfo selectPoolNameInfo = allPoolNameInfoList.get(iSelectPoolNameIdx);
		// The name info found above is wrapped in a new one-element list that checkEndData later
		// puts into the confirm data.
		poolNameInfoConfirmDataList = new ArrayList<SJmoPoolNameInfo>();
		poolNameInfoConfirmDataList.add(selectPoolNameInfo);

		SJmoPoolDetail selectPoolDetail = allPoolDetailList.get(iSelectPoolDtlIdx);
		SJmoPoolVolDetail selectPoolVolDetail = allPoolVolDetailList.get(iSelectPoolVolDtlIdx);

		// Pool volume info of the selected pool; makeMainKeyList matches each selected LDEV
		// against it.
		List<SJmoPoolVolInfo> poolVolInfoList = selectPoolVolDetail.getAlPoolInfo();

        /* Licence Check */
        byte bPoolKind = selectPoolDetail.getPoolKind();

		// Only pool kind 2 goes on to the license check with the pool's emulation type and tier
		// control bits; any other kind shows error 106164.
		if(2 == bPoolKind ){
			int iEmulationType = selectPoolDetail.getEmulationType();
			int iTierControlInfo = selectPoolDetail.getITierControlInfo();
			editTierRankLicenseCheck(iEmulationType,iTierControlInfo);
		}else{
			/*HDP以外Error画面表示*/
			SJctrPoolUtility.SJctrErrorDialog(106164);
		}
		/* Make MainData(Key Data list) */
		makeMainKeyList(selectPoolDetail,poolVolInfoList);

		return bRetChk;
	}


	/**
	 * GUIに与えるデータを設定します。
	 */
	@Override
	public void makeDataModel() {
		// The table rows are the same SJctrPoolLdevDetail objects that checkEndData puts into the
		// confirm data, so edits made in changeAction through the selected rows reach the confirm
		// data.
		editTierRankTable.setBasicData(SJctrPoolLdevDetail.class, poolLdevDetailConfirmDataList);
		super.makeDataModel();
	}

	/**
     * <p>Store the confirm data in the cache<BR>
     * (条件1)	特になし。 </p>
	 * @return boolean
	 */
	@Override
	public boolean checkEndData(){

		boolean ret = true;
		// Collects the three lists built during checkConstructData into one confirm object.
		List<SJctrEditExternalLdevTierRankConfirmData> confirmDataList = new ArrayList<SJctrEditExternalLdevTierRankConfirmData>();
		SJctrEditExternalLdevTierRankConfirmData  confirmData = new SJctrEditExternalLdevTierRankConfirmData();

	    /* Confirm Set */
		confirmData.setPoolNameInfoList(poolNameInfoConfirmDataList);
		confirmData.setPoolLdevDetailList(poolLdevDetailConfirmDataList);
		confirmData.setLdevNameInfoList(ldevNameInfoConfirmDataList);
		confirmDataList.add(confirmData);
		// The confirm data is stored as a one-element list under this key; the sub-wizard's
		// constructConfirmData reads element 0 from it.
		putCache(SJctrEditExternalLdevTierRankConfirmData.EDIT_EXTERNAL_LDEV_TIER_RANK_DATA, confirmDataList);

		return ret ;
	}

	/**
     * <p>Be executed when the finish button is pushed<BR>
     * <p>Shows a warning dialog and finishes when OK is pushed<br>
	 * @return boolean
	 */
	@Override
	public boolean checkFinishData(
			SJctrMessageEvent msgEvent, SJctrDataObjectModel<?> dstModel) {

		boolean bReturn = true;

		// Warning 106169 is shown in a message dialog, and finishEvent runs with the original
		// event and model only from the OK button listener, not directly in this method.
		SJcMessage msg = SJctrPoolUtility.getWarningMsg(31, 22, 106169);

		// Create related disp data
		SJctrRelatedDispDataObject related = createMsgDialog(msg);

		// Create new Dialog DataController when request
		SJctrUserController uc = getOwner();
		SJctrMessageDataController msgDC =(SJctrMessageDataController)uc.getDataController(related);
		// Set Button
		msgDC.addButton(SJctrMessageDataController.MD_OK,  new SJctrItemSelectListener(){
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				finishEvent(msgEvent,dstModel);
			}
		});

		// The dialog is queued through addUpdateDisp, and the method returns true without waiting
		// for the user's answer.
		addUpdateDisp(related);
		return bReturn;
	}

	/**
	 * TierRank未変更の間はFinishボタンを無効にする
	 */
	@Override
	protected void updateFooter() {
		super.updateFooter();
		// Runs after the base footer update so that Finish stays disabled until changeAction has
		// set changeFlg, whatever state the base method left.
		if( ! changeFlg ){
			SJctrFooterDataModel footer = (SJctrFooterDataModel)this
					.getDataObjectModel(KEY_FOOTER);
			footer.setEnableButton(SJctrFooterDataModel.Button.FINISH, false);
		}
	}

	/**
	 * 編集ライセンスのチェックを行う
	 */
	private void editTierRankLicenseCheck( int emulationType ,int tierControlInfo ){

    	// Starts false, so an emulation type other than 0 or 1 also fails the license check below.
    	boolean licenseCheackResult = false;

    	SJctrAuthorizeContainer AuthorizeContainer = getOwner().getAuthorizeContainer();
    	SJctrLicenseContainer licensecontainer = AuthorizeContainer.getLisenceContainer();
    	// All four license flags are read up front, and the switch then combines the ones the
    	// emulation type needs with the non-short-circuit & operator.
    	boolean iDpLicenseFlg = licensecontainer.checkPP(SJctrLicenseContainer.PPID_DP);
    	boolean iMfdpLicenseFlg = licensecontainer.checkPP(SJctrLicenseContainer.PPID_DPFM);
    	boolean iDtLicenseFlg = licensecontainer.checkPP(SJctrLicenseContainer.PPID_HDTPM);
    	boolean iMfdtLicenseFlg = licensecontainer.checkPP(SJctrLicenseContainer.PPID_MFDT);

		switch(emulationType){

		case 0:

			// Example: tierControlInfo 0x81 gives 0x81 & 0x80 = 0x80, so both the DP and HDT
			// licenses are required; 0x01 gives 0, so DP alone is enough.
			if( 0 != (tierControlInfo & 0x80)  ){
				/* FLG:0x80 1 = Tiering policy change is performed 0 = Do not perform */
				// DP/HDT License Check
				licenseCheackResult = iDpLicenseFlg & iDtLicenseFlg;
			}else{
				licenseCheackResult = iDpLicenseFlg;
			}
			break;

		case 1:

			// Here the DP and MFDP licenses are required in both branches, and HDT and MFDT are
			// added when the 0x80 bit is set.
			if( 0 != (tierControlInfo & 0x80)  ){
				/* FLG:0x80 1 = Tiering policy change is performed 0 = Do not perform */
				// DP/MFDP/HDT/MFDT License Check
				licenseCheackResult = iDpLicenseFlg & iMfdpLicenseFlg &
						iDtLicenseFlg & iMfdtLicenseFlg;
			}else{
				licenseCheackResult = iDpLicenseFlg & iMfdpLicenseFlg;
			}

			break;

		default:
			/* [SYSTEM ERROR] 07-007－System error has occurred. Please check the audit log. */
			SJctrPoolUtility.SJctrErrorDialog(107007);
			break;
		};

		/*
		 * ライセンスチェック結果
		 */
		if(licenseCheackResult == false){
			/* [ERROR] 06-078 License is invalid. */
			SJctrPoolUtility.SJctrErrorDialog(106078);
		}
	}

	/**
     * <p>Create the confirm data lists<BR>
     * (条件1)	選択されたLDEVごとにPoolVolInfo、LdevDetail、NicknameInfoのIndexを算出<HR>
     * (条件2)	算出したIndexを元にデータを取得<HR>
     * (条件3)	外部ボリュームでなければエラー<HR>
     * (条件4)	PoolVolInfoとLdevDetailからPoolLdevDetailListを作成</p>
     * @param poolDtl 選択プールの詳細
     * @param poolVolInfList 選択プールのプールボリューム情報
     */
	public void makeMainKeyList(SJmoPoolDetail poolDtl, List<SJmoPoolVolInfo> poolVolInfList){

		/* Now, Confirm Data is empty */
		poolLdevDetailConfirmDataList = new ArrayList<SJctrPoolLdevDetail>(selectLdevIndexList.size());
		// Both lists are recreated on each call, sized for one entry per selected LDEV, so a
		// repeated construct starts from empty lists.
		ldevNameInfoConfirmDataList = new ArrayList<SJmoLdevNicknameInfo>(selectLdevIndexList.size());

		/* Check null */
		if(null == poolDtl ||
		   null == poolVolInfList || 0 == poolVolInfList.size()){
			SJctrLogUty.warn(
					this.getClass().getSimpleName(), "makeMainKeyList", "ModelData is null or size 0" );
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		/* Sort Models to Search*/
		Collections.sort(poolVolInfList);
		// Sorted so that binarySearch below can find each selected LDEV index in all three lists;
		// a negative result shows error 107023.
		Collections.sort(allLdevDetailList);
		Collections.sort(allLdevNicknameInfoList);

		for( SJmoLdevIndex ldevIndex : selectLdevIndexList ){

			int iPoolVolInfoIdx = Collections.binarySearch(poolVolInfList,ldevIndex);
			int iLdevDtlIdx = Collections.binarySearch(allLdevDetailList,ldevIndex);
			int iSelectLdevNameIdx = Collections.binarySearch(allLdevNicknameInfoList,ldevIndex);

			if( 0 > iPoolVolInfoIdx ||
					0 > iLdevDtlIdx ||
					0 > iSelectLdevNameIdx ){

				SJctrLogUty.warn(this.getClass().getSimpleName(), "makeMainKeyList", "ldevIndex Not Found" );
				SJctrPoolUtility.SJctrErrorDialog(107023);
			}

			// The nickname entry goes straight into the confirm list, while the pool volume info
			// is cloned before it becomes part of a row.
			SJmoLdevNicknameInfo ldevNameInfo = allLdevNicknameInfoList.get(iSelectLdevNameIdx);
			ldevNameInfoConfirmDataList.add(ldevNameInfo);
			SJmoPoolVolInfo poolVolInfo = poolVolInfList.get(iPoolVolInfoIdx);
			SJmoPoolVolInfo poolVolInfoClone = null;
			try {
				// The row keeps the object returned by clone(), and changeAction later writes tier
				// ranks into that object.
				poolVolInfoClone = (SJmoPoolVolInfo) poolVolInfo.clone();
			} catch (CloneNotSupportedException e) {
				SJctrLogUty.warn(this.getClass().getSimpleName(), "makeMainKeyList", "SJmoPoolVolInfo cloneError");
				SJctrPoolUtility.SJctrErrorDialog(107007);
			}
			SJmoLdevDetail ldevDtl = allLdevDetailList.get(iLdevDtlIdx);
			/*LdevDetailで外部フラグの有無を確認*/
			if (!ldevDtl.getbExternalVolume())
			{
				/* ERROR 06-165 Non-external LDEVs are included in the selected LDEVs.*/
				SJctrPoolUtility.SJctrErrorDialog(106165);
			}

			/* Make PoolLdevDetail(Planed to be applied List) */
			SJctrPoolLdevDetail poolldevDtl = new SJctrPoolLdevDetail();
			//ldevIndex
			poolldevDtl.setLdevIndex(ldevDtl.getSLdkc(), ldevDtl.getSCu(), ldevDtl.getSLdev());
			// The row's LDEV index comes from the LdevDetail's LDKC, CU and LDEV values. Its
			// details combine the pool detail, the cloned pool volume info and the LDEV detail.
			poolldevDtl.setPoolLdevDetail(poolDtl,poolVolInfoClone,ldevDtl);
			poolLdevDetailConfirmDataList.add(poolldevDtl);
		}

		// Sorted so the table and confirm lists follow the natural order of their types rather
		// than the selection order; a selection of [B, A] becomes rows [A, B].
		Collections.sort(poolLdevDetailConfirmDataList);
		Collections.sort(ldevNameInfoConfirmDataList);

	}

    /**
     * Table選択項目のTierRankを設定値に更新する
     */
	private void changeAction(){
		// With no selected table rows, nothing changes and Finish keeps its current state.
		List<Object> selectRowDataList =  editTierRankTable.getSelectedRowData();
		short tierRank = editTierRankDataModel.getSelectTierRank();
		if( selectRowDataList != null && ! selectRowDataList.isEmpty() ){
			for( Object selectRowData : selectRowDataList){
				SJctrPoolLdevDetail poolLdevDetail = (SJctrPoolLdevDetail)selectRowData;
				SJmoPoolVolInfo poolVolInfo = poolLdevDetail.getPoolVolInfo();
				// The chosen tier rank is stored as the external LDEV attribute of each row's pool
				// volume info, and then the table is redrawn and the combo selection cleared.
				poolVolInfo.setSExtLdevAttribute(tierRank);
			}

			editTierRankTable.doRefresh();
			editTierRankDataModel.clearSelection();
			// Finish is enabled on the first successful change only; changeFlg then keeps
			// updateFooter from disabling it again.
			if( ! changeFlg ){
				SJctrFooterDataModel footer = (SJctrFooterDataModel)this
						.getDataObjectModel(KEY_FOOTER);
				footer.setEnableButton(SJctrFooterDataModel.Button.FINISH, true);
				changeFlg = true;
			}

			getWizardWindow().rollback();
		}
	}

}
