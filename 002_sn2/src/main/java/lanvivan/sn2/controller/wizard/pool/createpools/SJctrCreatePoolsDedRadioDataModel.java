/*
 * Radio group with enable, disable and a hidden dummy choice for deduplication when creating
 * pools. refData turns listeners off and resets the selection to disable. It then runs a chain of
 * checks against the data controller's other models and caches. Checks that end in disableItem
 * grey out both real options, select the dummy and return at once. The license, CVDEV count and
 * FPT number checks only block enable. Listeners come back on only when refData runs to its end.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVDEVCountInfo;

/**
 * DKC Deduplication選択ラジオボタンモデルクラス。
 *
 */
public class SJctrCreatePoolsDedRadioDataModel extends SJctrRadioButtonGroupDataModel {

	/** 有効 */
	private static String KEY_ENA_BTN = "COM_ENABLE";
	
	/** 無効 */
	private static String KEY_DIS_BTN = "COM_DISABLE";
	
	/** ダミー */
	private static String KEY_DUMMY = "COM_DUMMY";
	
	
	/**
	 * コンストラクタ。
	 *
	 */
	public SJctrCreatePoolsDedRadioDataModel() {
		super();
		
		// ラジオボタン
		add(KEY_ENA_BTN, "DEDUP_YES");
		add(KEY_DIS_BTN, "DEDUP_NO");
		// The dummy entry lets the group show no real choice once both real options are disabled.
		add(KEY_DUMMY, "");
		
		// リスナーの開始
		this.initListener();
	}
	
	/**
	 * リスナーを登録する
	 *
	 */
	private void initListener(){
		// Deduplication選択。
		SJctrItemSelectListener il = new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// Deselection events are ignored, and only a select event sends CHG_DED.
				if(event.isSelect()) {
					// イベント通知
					fireMessageEvent(SJctrCreatePoolsDC.SELECT_CP_MSG.CHG_DED);
				}
			}
		};
		
		this.addItemSelectListener(il);
	}
	
	/**
	 * 初期表示の設定。
	 *
	 */
	public void init(){
		// The setup runs only while nothing is selected; once refData has set a selection, later
		// calls skip it.
		if(this.getSelect() == null){
			// ラジオボタン
			add(KEY_ENA_BTN, getComUtility().getGuidance("DEDUP_YES"));
			add(KEY_DIS_BTN, getComUtility().getGuidance("DEDUP_NO"));
			add(KEY_DUMMY, "");
			
			setEnable(KEY_ENA_BTN, false);
			setEnable(KEY_DIS_BTN, false);
			setEnable(KEY_DUMMY, false);
			// With every option disabled and the dummy selected, isEnable returns false.
			setSelect(KEY_DUMMY);
		}
	}
	
	/**
	 * データの更新。
	 *
	 */
	public void refData(){
		
		// リスナーの設定
		this.setEnableListener(false);
		
		// 初期表示設定
		this.init();
		
		// 有効・無効を選択可能にし、無効を選択する
		setEnable(KEY_ENA_BTN, true);
		setEnable(KEY_DIS_BTN, true);
		// Disable is the starting result, and each later check can only narrow it, either to the
		// dummy or by blocking enable.
		setSelect(KEY_DIS_BTN);
		
		// 権限にて分岐
		if(!getDataController().getOwner().getAuthorizeContainer().getRoleResourceContainer().checkAuthority(67)) {
			//┗DKC DedupCapacity設定権限が無い場合
			this.disableItem();
			// Without the required authority both options are greyed out, and like every early
			// return this leaves listeners off.
			return;
		}
		//HDPの選択
		SJctrCreatePoolsAttribute attri = (SJctrCreatePoolsAttribute)getDataController().getDataObjectModel("COM_ATTR");
		// The comparison is against the THP guidance text, not a key, so the attribute must hold
		// exactly that text for the checks to continue.
		if(!attri.getSelection().equals(getComUtility().getGuidance("THP"))) {
			//┗HDPの選択では無い場合
			this.disableItem();
			return;
		}
		//┗OPENの選択では無い場合
		SJctrCreatePoolsSystemType sysType = (SJctrCreatePoolsSystemType) ((SJctrCreatePoolsDC)getDataController()).getDataObjectModel("COM_SYSTEM_TYPE");
		// A null system type selection passes, and only a selection other than COM_OPEN disables.
		if(sysType.getSelect() != null && !sysType.getSelect().equals("COM_OPEN")) {
			this.disableItem();
			return;
		}
		//┗Data Direct Mappingが有効な場合
		SJctrCreatePoolsDataDirectMapping dmPool = (SJctrCreatePoolsDataDirectMapping)((SJctrCreatePoolsDC) getDataController()).getDataObjectModel("COM_MAPPING_DATA");
		if((dmPool.getSelect() != null) && dmPool.getSelect().equals("COM_ENABLE")) {
			this.disableItem();
			return;
		}
		//┗Tier情報が有効な場合
		SJctrCreatePoolsTierInfo radioTier = (SJctrCreatePoolsTierInfo)((SJctrCreatePoolsDC) getDataController()).getDataObjectModel("COM_TIER");
		if(radioTier.getSelect().equals("COM_ENABLE")) {
			this.disableItem();
			return;
		}
		
		//┗HRTチェックボックスが選択されている場合
		SJctrCreatePoolsHrtCheckBox chkHRT = (SJctrCreatePoolsHrtCheckBox)((SJctrCreatePoolsDC) getDataController()).getDataObjectModel("COM_HRT_CHK");
		if(chkHRT.isSelect()) {
			this.disableItem();
			return;
		}
		
		//コンテナの取得
		SJctrLicenseContainer lc = ((SJctrCreatePoolsDCEx)getDataController()).getOwner().getAuthorizeContainer().getLisenceContainer();
		// ┗ライセンス。
		if(!lc.checkPP(SJctrLicenseContainer.PPID_DKCDC)) {
			// A missing PPID_DKCDC license blocks enable but does not return, so the later checks
			// still run and listeners are switched back on.
			this.disEnableItem();
		}
		
		// 残りCVDEV数を取得
		List CVDEVList = ((SJctrCreatePoolsDCEx)getDataController()).getCache("CVDEV_COUNT_DATA");
		// Only the first cached entry is read, so the CVDEV_COUNT_DATA cache must hold at least
		// one SJctrCVDEVCountInfo.
		SJctrCVDEVCountInfo cvdev = (SJctrCVDEVCountInfo)CVDEVList.get(0);
				
		// A remaining count below FPTVOL_CVDEVNUM blocks enable, while an equal count still allows
		// it.
		if(cvdev.getIRemaningCVDEVCount() < SJctrPoolUtility.FPTVOL_CVDEVNUM) {
			// 作成可能CV数が不足
			this.disEnableItem();
		}
		
		// 選択したプールボリュームを取得する
		List poolVolCandList = new ArrayList(((SJctrCreatePoolsDCEx)getDataController()).getCache("KEY_CLASS_SELECT_POOLVOL"));
		
		SJctrCreatePoolsPoolVolSelArea poolVolSelArea = (SJctrCreatePoolsPoolVolSelArea)((SJctrCreatePoolsDCEx)getDataController()).getDataObjectModel("COM_POOLVOL_SELECT");
		// The selection mode comes from the pool volume area's radio. Manual mode with no volumes
		// chosen greys out everything, while other modes continue even with an empty list.
		String strPoolVolsel = poolVolSelArea.selModeRadio.getSelect();
		
		// ┗手動選択でプールボリューム未選択の場合
		if(strPoolVolsel.equals("COM_MANUAL") && ((poolVolCandList == null) || (poolVolCandList.size()==0))) {
			this.disableItem();
			return;
		}
		
		// ┗FPTVOL数のチェック。
		if(!((SJctrCreatePoolsDCEx)getDataController()).chkFptNum()){
			// A failed chkFptNum blocks enable but, as with the license, falls through to switch
			// listeners back on.
			this.disEnableItem();
		}
		
		// Reached only when no disabling check returned early; otherwise listeners stay off until
		// a later refData completes.
		this.setEnableListener(true);
	}
	
	/**
	 * アイテムの無効化。
	 */
	private void disableItem() {
		// Used when deduplication is ruled out entirely: no real option can be chosen, and
		// isEnable reports false.
		setEnable(KEY_ENA_BTN, false);
		setEnable(KEY_DIS_BTN, false);
		setSelect(KEY_DUMMY);
	}
	
	/**
	 * 有効を選択不可にし、無効を選択する。
	 */
	private void disEnableItem() {
		// Used when deduplication applies but cannot be turned on: disable stays selectable and
		// selected.
		setEnable(KEY_ENA_BTN, false);
		setEnable(KEY_DIS_BTN, true);
		setSelect(KEY_DIS_BTN);		
	}
	
	/**
	 * 有効が選択されているか。
	 *
	 * @return boolean
	 */
	public boolean isEnable() {
		boolean rtn = false;
		
		// Compares the selected key, so both the dummy and the disable key give false; getSelect
		// must not return null here.
		if(getSelect().equals(KEY_ENA_BTN)) {
			rtn = true;
		}
		return rtn;
	}
}
