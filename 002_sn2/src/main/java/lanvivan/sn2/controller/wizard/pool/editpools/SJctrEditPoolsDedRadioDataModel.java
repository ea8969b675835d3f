/*
 * Models an enable/disable/dummy radio group for pool deduplication. refData recomputes which
 * choices are enabled and selected from a user authority check, a status from the data
 * controller's chkFptAll, a license check, the multi-tier radio and the data-mapping model. It
 * returns 3 when deduplication cannot be set and 0 otherwise. The status is kept in iSts for
 * chkRadioBtn and getISts. A selection fires a CHG_DED message event while the listener is
 * enabled.
 */
package lanvivan.sn2.controller.wizard.pool.editpools;

import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

//重複排除RadioButton用のDataModel

public class SJctrEditPoolsDedRadioDataModel
	extends SJctrRadioButtonGroupDataModel{

	/**
	 * The dummy item has an empty label and is selected to show that neither real choice applies.
	 */
	private	static	String		KEY_ENA_BTN			= "COM_ENABLE";
	private	static	String		KEY_DIS_BTN			= "COM_DISABLE";
	private	static	String		KEY_DUMMY			= "COM_DUMMY";
	/**
	 * Last chkFptAll result: 1 and 2 each lock one choice, 3 disables all choices, and any other
	 * value leaves both choices enabled with disable selected.
	 */
	private	int	iSts				= 0;			// ＦＰＴロジカルボリューム存在ステータス

	/**
	 * Error codes passed to SJctrErrorDialog by chkRadioBtn, one per failed check.
	 */
	private final static	int		ERR_DEDUPLICATION			= 205220;
	private final static	int		ERR_DEDRADIO_SEL_E			= 205221;
	private final static	int		ERR_DEDRADIO_SEL_D			= 205222;

	public SJctrEditPoolsDedRadioDataModel(){
		add( KEY_ENA_BTN, "DEDUP_YES");
		add( KEY_DIS_BTN, "DEDUP_NO");
		add( KEY_DUMMY, "");
		initListener();
	}

	private void initListener() {
		this.addItemSelectListener(new SJctrItemSelectListener( ){

			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// Only a selection fires the message; a deselection does not.
				if (event.isSelect()){
					SJctrEditPoolsDedRadioDataModel.this.fireMessageEvent(
							SJctrEditPoolsDC.SELECT_ED_MSG.CHG_DED);
				}
			}

		});
	}

	/**
	 * A null selection means no carried-over data, so labels come from guidance and all items are
	 * disabled with the dummy selected.
	 */
	public void init(){
		if( getSelect() == null){
			//引き継ぎデータがなければ新規
			add( KEY_ENA_BTN, getComUtility().getGuidance("DEDUP_YES"));
			add( KEY_DIS_BTN, getComUtility().getGuidance("DEDUP_NO"));
			add( KEY_DUMMY, "");
			setEnable(KEY_ENA_BTN,false);//新規の場合はDisableにしておく
			setEnable(KEY_DIS_BTN,false);//新規の場合はDisableにしておく
			setEnable(KEY_DUMMY, false);
			setSelect(KEY_DUMMY);
		}
	}

	// 戻り値 0:設定可能 3:設定不可
	public int refData(){
		int			rtn		= 0;
		// The listener is switched off so the selections made here fire no CHG_DED message; it is
		// turned back on only on the path that returns 0.
		super.setEnableListener(false);

		init();
		// 初期化
		setEnable(KEY_ENA_BTN, true);
		setEnable(KEY_DIS_BTN, true);
		setSelect(KEY_DIS_BTN);

		SJctrEditPoolsDCEx dc
			= (SJctrEditPoolsDCEx )getDataController();

		// 重複排除権限チェック
		if (!dc.getOwner().getAuthorizeContainer().getRoleResourceContainer().checkAuthority(67)){
			disableItem();
			return 3;
		}
		// FPT状態チェック
		iSts = dc.chkFptAll();

		// Status 1 enables only disable but selects enable; status 2 enables only enable but
		// selects disable after the license check passes.
		if(iSts == 1 ){
			disItem(false);
		}else if(iSts == 2){
			// ライセンスチェック
			SJctrLicenseContainer lc = ((SJctrEditPoolsDC )getDataController()).getOwner().getAuthorizeContainer()
					.getLisenceContainer();
			if (!lc.checkPP(SJctrLicenseContainer.PPID_DKCDC)){
				disableItem();
				return 3;
			}
			disItem(true);
		}else if(iSts == 3){
			disableItem();
			return 3;
		}

		//マルチテイアドが選択されている場合、disableになる
		SJctrRadioButtonGroupDataModel multiTierRadio = null;

		multiTierRadio = dc.edPTierArea.getMultiTier();
		// Any multi-tier choice other than COM_DISABLE blocks deduplication.
		if(!multiTierRadio.isSelect("COM_DISABLE")){
			disableItem();
			return 3;
		}

		// プールデータマッピングがDisableボタン以外の場合、disableになる
		SJctrEditPoolsDataDirectMapping dmMap
			= (SJctrEditPoolsDataDirectMapping )dc.getDataObjectModel( "COM_MAPPING_DATA" );
		// A data-mapping choice other than disable blocks deduplication as well.
		if (!dmMap.isSelectDisable()) {
			disableItem();
			return 3;
		}
		super.setEnableListener(true);
		return rtn;
	}

	public void disableItem(){
		setEnable(KEY_ENA_BTN,false);
		setEnable(KEY_DIS_BTN,false);
		setSelect(KEY_DUMMY);
	}

	private void disItem(boolean bDedup){
		setEnable(KEY_ENA_BTN,bDedup);
		setEnable(KEY_DIS_BTN,!bDedup);
		if (bDedup) {
			setSelect(KEY_DIS_BTN);
		}
		else {
			setSelect(KEY_ENA_BTN);
		}
	}

	/**
	 * Needs a selection to exist; init selects the dummy when there is none.
	 */
	public boolean isEnable() {
		boolean rtn =false;
		if(getSelect().equals(KEY_ENA_BTN) ) {
			rtn = true;
		}
		return rtn;
	}

	public boolean isDummy() {
		boolean rtn =false;
		if(getSelect().equals(KEY_DUMMY) ) {
			rtn = true;
		}
		return rtn;
	}

	/**
	 * Shows at most one dialog, checking in this order: the dummy is selected, enable is selected
	 * under status 1, or disable is selected under status 2.
	 */
	public void chkRadioBtn(){

		if (isDummy()){
			SJctrPoolUtility.SJctrErrorDialog(ERR_DEDUPLICATION);

		}else if(iSts == 1
		&& getSelect().equals(KEY_ENA_BTN)){
			SJctrPoolUtility.SJctrErrorDialog(ERR_DEDRADIO_SEL_E);

		}else if(iSts == 2
		&& getSelect().equals(KEY_DIS_BTN)){
			SJctrPoolUtility.SJctrErrorDialog(ERR_DEDRADIO_SEL_D);

		}
	}


	public int getISts() {
		return iSts ;
	}

}
