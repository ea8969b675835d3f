/*
 * Backs the pool-volume selection area of the expand-pool wizard: a drive-type combo, a RAID-level
 * combo, an assigned-pool-volume button and a CapExP/G checkbox, each registered as a sub-model
 * under a string key. initGuidance must run first, because it stores the utility and the data
 * controller that every later method reads caches from. initPoolVolSelArea then fills the
 * drive-type combo, then the RAID-level combo, which reads the drive-type selection, and resets
 * the totals and the checkbox. Pool kind, tier control info and RAID level all come from one
 * lookup: the first related pool volume is binary-searched in a sorted copy of the pool detail
 * cache. enableCapExpPG later turns the checkbox on only when every non-virtual-mode parity group
 * of the assigned and newly selected volumes passes checkNfonlyPg.
 */
package lanvivan.sn2.controller.wizard.pool.expandpool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrNFLdevInPGInfo;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelationByPool;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.volume.SJmoDCRInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevGuardInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;
import lanvivan.sn2.model.data.volume.SJmoPgLdevInfo;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;

/**
 * comUtil and expDC stay null until initGuidance runs, so any init or lookup method called earlier
 * reaches the null warnings or throws NullPointerException.
 */
public class SJctrExpandPoolPoolVolSelArea  extends SJctrSimpleDataModel  {
	/* 属性宣言 */
	/* ドライブタイプ一覧コンボ */
	private SJctrComboBoxDataModel driveTypeCombo = null;
	/* RAIDレベル組み合わせコンボ */
	private SJctrComboBoxDataModel raidLevCombo = null;
	/* 割り当て済みPoolボリュームボタン */
	private SJctrButtonDataModel selPoolVolButton = null;
	/* CapExP/G チェックボックス */
	public SJctrCheckBoxDataModel capExpPgChkBox = null;
	/* DC */
	private SJctrExpandPoolDC expDC = null;
	/**
	 * initPoolVolSelArea picks one of these two values from the pool kind and tier control info.
	 */
	public static final int UNIFY_SET = 0x00;	//コンバイン
	public static final int MIX_SET = 0x01;	//スプレッド
	/* ComUtilty */
	private SJctrComUtility comUtil = null;

		/* ボリュームタイプ判定候補 */
	private byte [] byVolTypeList = {
			0,
			1,
	};
	/*RAIDレベル一覧判定候補*/
	private int [] iRaidLevList = {
			0,
			8194,
			8197,
			8198,
			8199,
			8200,
};
	//HMの場合のRAIDレベル一覧判定候補
	private int [] iRaidLevListHM = {
			0,
			8194,
			8197,
			8202,
			8196,
			8198,
			8199,
			8208,
			8200,
};

	/* HDDタイプ HDD Type */
	private int [] iDriveTypeList = {
			0,
			1,
			};

	/* Hdd 回転数 HDD rotation speed */
	private int [] iHddRpmList = {
			15000,
			10000,
			7200,
			};

	/*コンストラクタ*/
	public SJctrExpandPoolPoolVolSelArea() {
		/*ドライブタイプ一覧コンボ*/
		driveTypeCombo = new SJctrComboBoxDataModel();
		// The string keys passed to addDataModel are how this parent model identifies each
		// sub-model.
		this.addDataModel("COM_DRIVETYPE",	driveTypeCombo);
		//ドライブタイプコンボ_選択
		this.driveTypeCombo.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// Only selection events notify the DC; deselection events are ignored.
				if (event.isSelect()) {
					fireMessageEvent(SJctrExpandPoolDC.SELECT_EXP_MSG.DRIVETYPE);	//DCへ通知
				}
			}
		});
		/*RAIDレベル組み合わせコンボ*/
		raidLevCombo = new SJctrComboBoxDataModel();
		this.addDataModel("COM_RAID_LEVEL",	raidLevCombo);
		/*割り当て済みPoolボリュームボタン*/
		selPoolVolButton = new SJctrButtonDataModel();
		this.addDataModel("COM_SELECT_BTN",	selPoolVolButton);
		/* CapExP/G チェックボックス */
		capExpPgChkBox = new SJctrCheckBoxDataModel();
		this.addDataModel("COM_CAPEXP_PG_CHK",	this.capExpPgChkBox);
		//イベント処理
		SJctrExpandPoolActionListener expActLsnr = new SJctrExpandPoolActionListener(this);	//イベント処理クラス
		// Button events go to SJctrExpandPoolActionListener, which is built with a reference to
		// this area.
		selPoolVolButton.addItemSelectListener(expActLsnr);
		
		//HMの場合はHM用のRAIDレベル一覧を使用
		if(SJctrDataController.isHM()){
			// The array is swapped once in the constructor, so every later initRaidLevCombo call
			// iterates the HM list; its entry 0 is still the one paired with volume type 1.
			this.iRaidLevList = this.iRaidLevListHM;
		}
	}

	/*初期化*/
	@Override
	public void initGuidance(SJctrComUtility util){
		// Must be called before initPoolVolSelArea, because every combo and lookup method reads
		// comUtil and expDC.
		this.comUtil = util;
		// The cast assumes the data controller is an SJctrExpandPoolDC; any other type throws
		// ClassCastException here.
		this.expDC = (SJctrExpandPoolDC) this.getDataController();	//DC保持
	}

	/*POOLボリューム関連コンポーネント初期化*/
	public void initPoolVolSelArea(){
		byte byPoolKind;
		int iTierControlInfo;

		// Each call re-reads the caches and re-sorts a fresh copy of the pool details.
		byPoolKind = expPoolKind();
		iTierControlInfo = exeControlInfo();

		int iSet = MIX_SET;

		//プール種別が8以外かつプール属性のビット7（0x80）が立っている場合はスプレッド
		if (8 != byPoolKind
			&& 0 != (iTierControlInfo & 0x80)) {
			iSet = MIX_SET;		//スプレッド
		}else{
			iSet = UNIFY_SET;	//コンバイン
		}
		// The order matters: initRaidLevCombo reads the drive-type selection that this call sets.
		this.initDriveTypeCombo(iSet);
		initRaidLevCombo();
		initSelPoolVolButton();
		//割り当て数初期化
		initTotalSelected();
		this.initCapExpPG();
	}

	//プール種別取得
	public byte expPoolKind() {

			// Returns the kind of the pool that owns the first related pool volume; an empty
			// related-volume cache makes get(0) throw IndexOutOfBoundsException.
			SJmoPoolDetail poolDetail = null;
			byte bRetPoolKind = -1;
			ArrayList<SJmoPoolVolDetail> relatePoolVolDataList = null;
			List<SJmoPoolDetail> poolDetailList = null;
			SJmoPoolVolDetail selPoolVolDetail = null;
			int iPoolDtlIdx;

			//索引キャッシュ取得
			relatePoolVolDataList = new ArrayList<SJmoPoolVolDetail>(
					this.expDC.getCache("KEY_CLASS_RELATE_POOLVOL"));
			//キャッシュよりプールボリューム定データ取得
			selPoolVolDetail = (SJmoPoolVolDetail)relatePoolVolDataList.get(0);

			//プール定義情報取得
			poolDetailList = new ArrayList<SJmoPoolDetail>(
					this.expDC.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
			// binarySearch needs a sorted list; sorting a new ArrayList copy leaves the cached
			// order untouched, and the search compares pool details against a pool volume detail
			// key.
			Collections.sort(poolDetailList);
			iPoolDtlIdx = Collections.binarySearch(poolDetailList, selPoolVolDetail);
			// A negative index means no pool detail matched the pool volume; a warning is logged
			// and SJctrErrorDialog is called with 107007.
			if (0 > iPoolDtlIdx) {
				SJctrLogUty.warn(this.getClass().getSimpleName(),
						"checkConstructData", "PoolDetail not found");
				SJctrPoolUtility.SJctrErrorDialog(107007);
			}

			//定義情報取得
			poolDetail = (SJmoPoolDetail)poolDetailList.get(iPoolDtlIdx);

			bRetPoolKind = poolDetail.getPoolKind();

			return bRetPoolKind;
	}

	/**ドライブタイプ一覧コンボ初期化*/
	public void initDriveTypeCombo(int iSet){
		HashMap driveKeyMap = null;
		int iCnt = 0;
		int iCount = 0;

		String strDriveType = "";

		int iDriveType = 0;
		int iHddRpm = 0;

		ArrayList<String> chkList = new ArrayList<String>();

		List poolVolCandList = null;
		String strDrivetype = "";
		if(comUtil == null){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "initDriveTypeManualCombo", "comUtility null");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		this.driveTypeCombo.removeAllItems();
		// The first item is always the POOL_MIXABLE guidance text, referred to as <Any> in this
		// class's comments.
		String strAny = comUtil.getGuidance("POOL_MIXABLE");
		this.driveTypeCombo.addItem(strAny);

		// 拡張プールのドライブリスト編集
		if(this.expDC == null) {
			SJctrLogUty.warn(this.getClass().getSimpleName(),
					"initDriveTypeManualCombo", "expDC null");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		poolVolCandList = new ArrayList(this.expDC.
				getCache("KEY_CLASS_EXP_POOLVOL_CAND"));
		// driveKeyMap is keyed by drive-type display string and built from the expansion
		// candidates, so only drive types that some candidate has are offered.
		driveKeyMap = this.comUtil.getPoolUtility().getMapFromList(poolVolCandList);

		iHddRpm = 0;	//RPMは0で判定
		// chkList fixes the combo order: this (0, 5, 0) entry, then the 2 drive types × 3 RPMs,
		// then the (1, 0, 0) entry, giving 8 strings.
		strDriveType = this.comUtil.getPoolUtility().toDriveTypeRpmDisplay(0, 5, iHddRpm);
		chkList.add(strDriveType);

		for(iCnt = 0; iCnt < iDriveTypeList.length; iCnt = iCnt + 1) {
			for(iCount = 0; iCount < iHddRpmList.length; iCount = iCount + 1) {
				iDriveType = iDriveTypeList[iCnt];
				iHddRpm = iHddRpmList[iCount];
				strDriveType = this.comUtil.getPoolUtility().toDriveTypeRpmDisplay(0, iDriveType, iHddRpm);
				chkList.add(strDriveType);
			}
		}
		iDriveType = 0;
		iHddRpm = 0;	//RPMは0で判定
		strDriveType = this.comUtil.getPoolUtility().toDriveTypeRpmDisplay(1, iDriveType, iHddRpm);
		chkList.add(strDriveType);

		for(iCnt = 0; iCnt < chkList.size(); iCnt = iCnt + 1) {
			String strDrive = chkList.get(iCnt);
			// Strings absent from the candidate map are skipped, so the combo holds <Any> plus at
			// most 8 entries, in chkList order.
			if(driveKeyMap.containsKey(strDrive)) {
				this.driveTypeCombo.addItem(strDrive);
			}
		}

		List<SJmoPoolDetail> poolDetailList = new ArrayList<SJmoPoolDetail>(
				this.expDC.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
		//プール定義
		SJmoPoolDetail poolDetail = poolDetailList.get(0);
		strDrivetype = this.comUtil.getPoolUtility().toPoolDriveTypeDisplay(poolDetail, false);

		String strMixed = this.comUtil.getGuidance("MIXED");	//混合
		// A pool whose drive type displays as the MIXED guidance text is preselected as <Any>.
		if(strDrivetype.equals(strMixed)) {
			strDrivetype = strAny;
				//混合の場合は<Any>
		}
		// Example: if the pool shows a drive type that no candidate has, the key is missing and
		// <Any> is selected instead.
		if(driveKeyMap.containsKey(strDrivetype)) {
			this.driveTypeCombo.setSelection(strDrivetype);
		}else {
			//候補にない場合は<Any>
			this.driveTypeCombo.setSelection(strAny);
		}
	}

	/**RAIDレベル一覧コンボ初期化*/
	public void initRaidLevCombo(){
		int iCnt = 0;
		int iCount = 0;

		byte byVolType = 0;
		int iRaidLev = 0;

		HashMap riadLevkeyMap =  new HashMap();
		List<HashMap> raidLevelList = new ArrayList<HashMap>();

		String strRaidLev = "";

		List poolVolCandList = new ArrayList();

		HashMap driveKeyMap = new HashMap();

		String strAny = "";

		/*チェックする候補の論理ボリュームリスト*/
		ArrayList<SJmoLdevDetail> chkLdevList = new ArrayList<SJmoLdevDetail>();
		/*論理ボリュームオブジェクト*/
		SJmoLdevDetail ldevDetail = null;
		SJmoLdevDetail ldevDtl = null;

		ArrayList<String> chkraidList = new ArrayList<String>();

		String strSelDriveType = "";

		boolean bRaidLevelMixable = false;


		//選択したドライブタイプ取得
		strSelDriveType =  driveTypeCombo.getSelection();
		raidLevCombo.removeAllItems();

		if(comUtil == null){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "initRaidLevCombo", "comUtility null");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		if(this.expDC == null){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "initDriveTypeManualCombo", "expDC null");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}


		poolVolCandList = new ArrayList(this.expDC.
				getCache("KEY_CLASS_EXP_POOLVOL_CAND"));
		driveKeyMap = this.comUtil.getPoolUtility().getMapFromList(poolVolCandList);

		strAny = this.comUtil.getGuidance("POOL_MIXABLE");


		//プール属性をチェック
		int iTierControlInfo = exeControlInfo();

		// RAIDレベル再作成
		if(strSelDriveType.compareTo(strAny) == 0){
			// "<Any>"の場合、MIX可能かを判定する
			raidLevelList = this.comUtil.getPoolUtility().getAllMapFromMap(driveKeyMap);
			//プール種別をチェック
			if(2 == this.expPoolKind()) {
				bRaidLevelMixable = this.comUtil.getPoolUtility().bRaidLevMix(driveKeyMap, true);
				//パリティーグループ属性の確認
				// スプレッド　の場合には<ANY>追加
				// コンバイン　の場合にはRAIDレベルが混合可能な場合のみ<ANY>追加
				if((iTierControlInfo & 0x80) != 0){
					//スプレッドの場合
					raidLevCombo.addItem(strAny);
				}else{
					//コンバインの場合
					if(bRaidLevelMixable == true) {
						raidLevCombo.addItem(strAny);
					}
				}
			}else if(8 == this.expPoolKind()) {
				bRaidLevelMixable = this.comUtil.getPoolUtility().bRaidLevMix(driveKeyMap, false);
				if(bRaidLevelMixable == true) {
					raidLevCombo.addItem(strAny);
				}
			}
		}else{
			// 選択したドライブタイプが"<Any>"でない場合、そのドライブタイプのRAIDレベルを取得する
			riadLevkeyMap = this.comUtil.getPoolUtility().getMapFromMap(driveKeyMap, strSelDriveType);
			raidLevelList.add(riadLevkeyMap);
			//RAIDレベルが混合可能なら<ANY>追加
			byte byPoolType = expPoolKind();
			if(byPoolType == 8){
				bRaidLevelMixable = this.comUtil.getPoolUtility().bRaidLevMix(driveKeyMap, false);
			}else if(byPoolType == 2){
				bRaidLevelMixable = this.comUtil.getPoolUtility().bRaidLevMix(driveKeyMap, true);
			}
			// Example: kind 2, tier control 0x00 and not mixable adds no <Any>, so the combo holds
			// only RAID levels.
			if(((8 == byPoolType) && (bRaidLevelMixable == true))){
				raidLevCombo.addItem(strAny);
			}
			else if((2 == byPoolType) && ((iTierControlInfo & 0x80) == 0x80)){
				raidLevCombo.addItem(strAny);
			}else if((2 == byPoolType) && (bRaidLevelMixable == true)){
				raidLevCombo.addItem(strAny);
			}
		}

		// Starts at 1: every list entry except the first becomes a volume type 0 candidate, and
		// entry 0 is appended after them with volume type 1 (6 candidates normally, 9 on HM).
		for(iCnt = 1; iCnt < iRaidLevList.length; iCnt = iCnt + 1) {

			//空のＬｄＥｖオブジェクト生成
			ldevDtl = new SJmoLdevDetail();
			//データセット（ボリュームタイプ0）
			byVolType = byVolTypeList[0];
			ldevDtl.setByVolumeType(byVolType);
			iRaidLev = iRaidLevList[iCnt];
			//データセット
			ldevDtl.setIRaidLevel(iRaidLev);

			chkLdevList.add(ldevDtl);
		}

		//空のＬｄＥｖオブジェクト生成
		ldevDtl = new SJmoLdevDetail();
		//データセット（ボリュームタイプ1）
		byVolType = byVolTypeList[1];
		ldevDtl.setByVolumeType(byVolType);
		iRaidLev = iRaidLevList[0];
		//データセット
		ldevDtl.setIRaidLevel(iRaidLev);

		chkLdevList.add(ldevDtl);

		for(iCnt = 0; iCnt < chkLdevList.size(); iCnt = iCnt + 1) {
			//ＲＡＩＤレベル候補ＬｄＥｖ取得
			ldevDetail = chkLdevList.get( (iCnt));
			//ＲＡＩＤレベル取得
			strRaidLev = comUtil.getLdevUtility().toRaidLevelDisplay(ldevDetail);
			//リスト格納
			chkraidList.add(strRaidLev);
		}

		// The outer loop follows candidate order, so the combo order follows iRaidLevList; the
		// break adds a level once even when several drive-type maps contain it.
		for(iCnt = 0; iCnt < chkraidList.size(); iCnt = iCnt + 1) {
			String strRaidLevel = chkraidList.get(iCnt);
			for(iCount = 0; iCount < raidLevelList.size(); iCount = iCount + 1) {
				riadLevkeyMap = raidLevelList.get(iCount);
				if(riadLevkeyMap.containsKey(strRaidLevel)) {
					//存在する場合コンボに追加
					raidLevCombo.addItem(strRaidLevel);
					break;
				}
			}
		}

		//プール定義からＲＡＩＤレベル取得
		List<SJmoPoolDetail> poolDetailList = new ArrayList<SJmoPoolDetail>(
				this.expDC.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
		//プール定義情報
		SJmoPoolDetail poolDetail = poolDetailList.get(0);
		String strRaidLevel = this.comUtil.getPoolUtility().toPoolRaidLevelDisplay(poolDetail);

		String strMixed = this.comUtil.getGuidance("MIXED");
		//混合の場合<Any>選択状態
		if(strRaidLevel.equals(strMixed)) {
			if(strSelDriveType.compareTo(strAny) == 0) {
				raidLevCombo.setSelection(this.comUtil.getGuidance("POOL_MIXABLE"));
			}else {
				raidLevCombo.setSelectedIndex(0);
			}
		}else {
			// getItem returns null when the pool's RAID level is not in the combo, and selection
			// then falls back to index 0.
			if(null != this.raidLevCombo.getItem(strRaidLevel)) {
				raidLevCombo.setSelection(strRaidLevel);
			}else {
				raidLevCombo.setSelectedIndex(0);
			}

		}

		//コンボ使用制御
		raidLevCombo.setEnable(false);

		// With drive type <Any>, only pool kind 2 or 8 with mixable RAID levels enables the combo;
		// the spread bit alone does not.
		if(strSelDriveType.compareTo(strAny) == 0) {
			if(((2 == this.expPoolKind()) ||
				(8 == this.expPoolKind()))
					&& true == bRaidLevelMixable) {
				raidLevCombo.setEnable(true);
			}
		}else {
			//RAIDレベルが混合可能な場合、もしくはスプレッドの場合は使用可
			if(expPoolKind() == 2){
				// Mixability is recomputed here with the same per-kind flag used above.
				bRaidLevelMixable = this.comUtil.getPoolUtility().bRaidLevMix(driveKeyMap, true);
			}else if(this.expPoolKind() == 8){
				bRaidLevelMixable = this.comUtil.getPoolUtility().bRaidLevMix(driveKeyMap, false);
			}
			// For a specific drive type, mixability or the spread bit enables the combo; for kinds
			// other than 2 and 8 mixability stays false, so only the spread bit counts.
			if(bRaidLevelMixable == true || (iTierControlInfo & 0x80) != 0){
				raidLevCombo.setEnable(true);
			}
		}
	}


	/**割り当て済みPoolボリュームボタン*/
	public void initSelPoolVolButton(){
	}

	/*割り当て済PoolVOL数、容量初期化*/
	public void initTotalSelected(){
		// Empty strings clear the count and capacity stored under COM_SLCT_NUM and COM_SLCT_CAP.
		setTotalSelectedPoolVol("");
		setTotalSelectedCapa("");
	}

	/*CapExP/G 초기화*/
	public void initCapExpPG() {

		// Starts disabled and unchecked until enableCapExpPG finds qualifying parity groups.
		this.capExpPgChkBox.setEnable(false);
		this.capExpPgChkBox.setSelect(false);

	}

	/*CapExP/G 状態取得*/
	public Boolean getCapExpPGChkBox() {

		// Three-state result: null while disabled, otherwise the boxed check state, so callers
		// must handle null.
		if(this.capExpPgChkBox.isEnable() == false) {
			return null;
		}else {
			return this.capExpPgChkBox.isSelect();
		}
	}


		/*
	 * CapExP/G用のチェックボックス処理を行う
	 * 割り当て済みと選択したPoolVolの仮想モードでない全パリティグループが
	 * checkNfonlyPgを満たす場合のみ有効にする
	 * それ以外の場合、CheckBox OFF&&Disable
	 */
	public void enableCapExpPG(
								List<SJmoLdevDetail> poolVolInPoolVolList,
							    List<SJmoLdevDetail> selectPoolVolList,
							    List<SJmoPgDetail> pgDetailList,
							    List<SJmoPgEncryptionInfo> pgEncInfList){
		// Stays true only if volumes were selected, at least one of their parity groups is not
		// virtual-mode, and each such group passes checkNfonlyPg.
		boolean bEnable = true;
		// 1.1 割り当てた場合検索
		if(selectPoolVolList.size() > 0){
			// Already-assigned and newly selected volumes are checked together, so one failing
			// group on either side disables the box.
			List<SJmoLdevDetail> poolVolLdevDtlList = new ArrayList<SJmoLdevDetail>();
			poolVolLdevDtlList.addAll(poolVolInPoolVolList);
			poolVolLdevDtlList.addAll(selectPoolVolList);
			// PG をリスト
			Set<SJmoPgDetail> pgDtlSet = SJctrParityGroupUtility.getPgListFromLdevList( poolVolLdevDtlList, pgDetailList);

			Set<SJmoPgDetail> pgDtlBirtDisList = new HashSet<SJmoPgDetail>();
			for(SJmoPgDetail pgDtl : pgDtlSet){
				// Virtual-mode parity groups are left out of the check.
				if(pgDtl.getBVirtMode() == false){
					pgDtlBirtDisList.add(pgDtl);
				}
			}
			// An empty set here means every group was virtual-mode, or none was found, so nothing
			// qualifies.
			if(pgDtlBirtDisList.size() != 0){
				// DC取得必要なリスト（読み込み済みキャッシュ）
				List<SJmoLdevDetail> ldevDtls = (List<SJmoLdevDetail>)this.expDC.getCache(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL);
				List<SJmoHDPRelationByPool> hdpRelationByPools = (List<SJmoHDPRelationByPool>)this.expDC.getCache(SJctrPoolUtility.KEY_CLASS_HDP_RELATION_BY_POOL);
				List<SJmoLdevStatusInfo> pgLdevStatusInfos = (List<SJmoLdevStatusInfo>)this.expDC.getCache(SJctrPoolUtility.KEY_CLASS_LDEV_STATUS);
				List<SJmoPgLdevInfo> pgLdevInfos = (List<SJmoPgLdevInfo>)this.expDC.getCache(SJctrPoolUtility.KEY_CLASS_PGLDEV_INFO);
				List<SJmoPdevDetail> pdevDetails = (List<SJmoPdevDetail>)this.expDC.getCache(SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL);
				List<SJmoDCRInfo> dcrList = (List<SJmoDCRInfo>)this.expDC.getCache(SJctrPoolUtility.KEY_CLASS_LDEV_DCR);
				List<SJmoLdevGuardInfo> druList = (List<SJmoLdevGuardInfo>)this.expDC.getCache(SJctrPoolUtility.KEY_CLASS_LDEV_GUARD);
				List<SJmoPgScatteredInfo> pgScatteredInfos = (List<SJmoPgScatteredInfo>)this.expDC.getCache(SJctrPoolUtility.KEY_CLASS_PGSCATTERED_INF);
				List<SJmoPoolDetail> poolDetailList = new ArrayList<SJmoPoolDetail>(
						this.expDC.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
				// The pool ID for pgInfo comes from the first pool detail in the cache.
				SJmoPoolDetail poolDetail = poolDetailList.get(0);

				SJctrNFLdevInPGInfo pgInfo = new SJctrNFLdevInPGInfo();
				pgInfo.setPgEncryptionInfos(pgEncInfList);
				pgInfo.setComUtil(this.comUtil);
				pgInfo.setPgLdevInfos(pgLdevInfos);
				pgInfo.setPdevDetails(pdevDetails);
				pgInfo.setPgLdevStatusInfos(pgLdevStatusInfos);
				pgInfo.setDcrInfos(dcrList);
				pgInfo.setLdevGuardInfos(druList);
				pgInfo.setLdevDetails(ldevDtls);
				pgInfo.setHdpRelationByPools(hdpRelationByPools);
				pgInfo.setPgScatteredInfos(pgScatteredInfos);
				pgInfo.setDcName(SJctrNFLdevInPGInfo.ENUM_DC_NAME.EXPAND_POOL);
				pgInfo.setPoolId(poolDetail.getPoolId());
				//PG属性判断
				for(SJmoPgDetail pgDtl : pgDtlBirtDisList){
					// パリティグループがすべてCapExP/Gの条件を満たしていること
					if(SJctrParityGroupUtility.checkNfonlyPg(pgDtl, pgInfo) == false ){
						bEnable = false;
						break;
					}
				}
			}else {
				// すべてのPgがVirtual-mode
				// 対象なし
				bEnable = false;
			}
		}else {
			// 追加なし
			// 対象なし
			bEnable = false;
		}

		// Disabling also unchecks the box, so it is never left checked while getCapExpPGChkBox
		// returns null.
		if(bEnable){
			this.capExpPgChkBox.setEnable(true);
		}else {
			this.capExpPgChkBox.setEnable(false);
			this.capExpPgChkBox.setSelect(false);
		}
		return;
	}


	/*割り当て済PoolVol数更新*/
	public void setTotalSelectedPoolVol(String strDisp){
		// Stored in the manage data under COM_SLCT_NUM; initTotalSelected passes an empty string.
		this.getManageData().setData("COM_SLCT_NUM", strDisp);
	}

	/*割り当て済PoolVol容量更新*/
	public void setTotalSelectedCapa(String strDisp){
		this.getManageData().setData("COM_SLCT_CAP", strDisp);
	}

	//ドライブタイプ
	public String getStrDriveType(){
		String strDrive = "";
		//ドライブタイプ取得
		strDrive =  driveTypeCombo.getSelection();
		return strDrive;

	}

	//RAIDレベル
	public String getStrRaidLev(){

		String strRaidLev = "";
		//RAIDレベル取得
		strRaidLev =  raidLevCombo.getSelection();
		return strRaidLev;
	}


    //ドライブタイプリスナー使用可否設定"true":"false"
	public void setDriveTypeEventListner( boolean bFlg) {

		// This combo carries the constructor's listener that sends DRIVETYPE to the DC.
		driveTypeCombo.setEnableListener(bFlg);
	}


	//レイドレベルリスナー使用可否設定 "true":"false"
	public void setRaidLevEventListner( boolean bLisFlg) {

		// No listener is added to the RAID-level combo in this class.
		raidLevCombo.setEnableListener(bLisFlg); //リスナー使用可否設定

	}

	/* CapExP/G リスナー使用可否設定 "true":"false" */
	public void setCapExpPgEventListner( boolean bFlg) {
		capExpPgChkBox.setEnableListener(bFlg);

	}

	//プール属性取得
	public int exeControlInfo(){

		// Uses the same lookup as expPoolKind but returns the tier control info, whose bit 0x80
		// the combo logic tests.
		SJmoPoolDetail poolDetail = null;
		ArrayList<SJmoPoolVolDetail> relatePoolVolDataList = null;
		List<SJmoPoolDetail> poolDetailList = null;
		SJmoPoolVolDetail selPoolVolDetail = null;
		int iPoolDtlIdx;
		int bRetTierControlInfo = -1;


		relatePoolVolDataList = new ArrayList<SJmoPoolVolDetail>(
				this.expDC.getCache("KEY_CLASS_RELATE_POOLVOL"));

		//キャッシュよりプールボリューム定データ取得
		selPoolVolDetail = (SJmoPoolVolDetail)relatePoolVolDataList.get(0);

		poolDetailList = new ArrayList<SJmoPoolDetail>(
				this.expDC.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
		Collections.sort(poolDetailList);
		iPoolDtlIdx = Collections.binarySearch(poolDetailList, selPoolVolDetail);
		// A miss logs a warning and calls SJctrErrorDialog with 107007, as in expPoolKind.
		if (0 > iPoolDtlIdx) {
			SJctrLogUty.warn(this.getClass().getSimpleName(),
					"exeControlInfo", "PoolDetail not found");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		poolDetail = (SJmoPoolDetail)poolDetailList.get(iPoolDtlIdx);
		bRetTierControlInfo = poolDetail.getITierControlInfo();

		return bRetTierControlInfo;
	}

	//プールのRAIDレベル取得
	public int poolRaidlevel(){

		// Uses the same lookup again and returns the matched pool's RAID level code.
		SJmoPoolDetail poolDetail = null;
		ArrayList<SJmoPoolVolDetail> relatePoolVolDataList = null;
		List<SJmoPoolDetail> poolDetailList = null;
		SJmoPoolVolDetail selPoolVolDetail = null;
		int iPoolDtlIdx;
		int bRetRaidLevel = -1;


		relatePoolVolDataList = new ArrayList<SJmoPoolVolDetail>(
				this.expDC.getCache("KEY_CLASS_RELATE_POOLVOL"));

		//キャッシュよりプールボリューム定データ取得
		selPoolVolDetail = (SJmoPoolVolDetail)relatePoolVolDataList.get(0);

		poolDetailList = new ArrayList<SJmoPoolDetail>(
				this.expDC.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
		Collections.sort(poolDetailList);
		iPoolDtlIdx = Collections.binarySearch(poolDetailList, selPoolVolDetail);
		if (0 > iPoolDtlIdx) {
			SJctrLogUty.warn(this.getClass().getSimpleName(),
					"poolRaidlevel", "PoolDetail not found");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		poolDetail = (SJmoPoolDetail)poolDetailList.get(iPoolDtlIdx);
		bRetRaidLevel = poolDetail.getRaidLevel();

		return bRetRaidLevel;
	}
}
