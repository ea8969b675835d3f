/*
 * Extends the shared LDEV name model with a COM_CHECKBOX that controls the fixed-text field
 * (COM_FIX) and the start-number field (COM_START). Listeners keep both fields' change flags equal
 * to the checkbox state. margeLdevName builds each LDEV name from the fixed text plus an optional
 * zero-padded counter. makeDataObject shows the section and then disables and hides it if the role
 * resource check for authority 92 fails.
 */
package lanvivan.sn2.controller.wizard.cvs.editldevs;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.com.model.SJctrLDEVNameDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.model.SJctrLDEVNameFixedDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.model.SJctrLDEVNameStartatDataModel;

public class	SJctrEditLDEVsLDEVNameDataModel
	extends	SJctrLDEVNameDataModel implements SJctrCVSMacro{

	public SJctrEditLDEVsLDEVNameDataModel(Class key){
		super(key);
	}

	@Override
	public void initDataModel() {
		// The checkbox is added before super.initDataModel(). initListener runs last because it
		// fetches COM_FIX and COM_START as well as the checkbox.
		addDataModel("COM_CHECKBOX",new SJctrCheckBoxDataModel());
		super.initDataModel();
		initListener();
	}

	private void initListener(){

		SJctrCheckBoxDataModel checkBox =
			(SJctrCheckBoxDataModel)getDataModel("COM_CHECKBOX");
		SJctrLDEVNameFixedDataModel ldevnameFix =
			(SJctrLDEVNameFixedDataModel)getDataModel("COM_FIX");
		SJctrLDEVNameStartatDataModel ldevnamestart =
			(SJctrLDEVNameStartatDataModel)getDataModel("COM_START");

		// Toggling the checkbox sets both field flags to its new state.
		checkBox.addItemSelectListener(new SJctrItemSelectListener(){
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {

				if(checkBox.isSelect() == true){
					ldevnameFix.setChangeCheck(true);
					ldevnamestart.setChangeCheck(true);
				}else{
					ldevnameFix.setChangeCheck(false);
					ldevnamestart.setChangeCheck(false);
				}
			}
		});

		// Editing either field sets both flags to the checkbox state again, so typing while the
		// box is clear leaves both flags false.
		ldevnameFix.addTextChangeListener(new SJctrTextChangeListener(){
			@Override
			public void textChanged(SJctrTextBoxEvent event) {
				if(checkBox.isSelect() == true){
					ldevnameFix.setChangeCheck(true);
					ldevnamestart.setChangeCheck(true);
				}else{
					ldevnameFix.setChangeCheck(false);
					ldevnamestart.setChangeCheck(false);
				}
			}
		});

		ldevnamestart.addTextChangeListener(new SJctrTextChangeListener(){
			@Override
			public void textChanged(SJctrTextBoxEvent event) {
				if(checkBox.isSelect() == true){
					ldevnameFix.setChangeCheck(true);
					ldevnamestart.setChangeCheck(true);
				}else{
					ldevnameFix.setChangeCheck(false);
					ldevnamestart.setChangeCheck(false);
				}
			}
		});
	}

	/**
	 * Stores the given value under COM_DISPSTATE; makeDataObject passes 0 and 3.
	 */
	public void setVisible(Integer value){
		SJctrDataObject dispstate = getManageData();
		dispstate.setData("COM_DISPSTATE", value);
	}
	public boolean checkBoxLdevName(){
		boolean bRet = true;
		SJctrCheckBoxDataModel checkBox = null;
		checkBox = (SJctrCheckBoxDataModel)getDataModel("COM_CHECKBOX");
		bRet = checkBox.isSelect();
		return bRet;
	}

	/****
	 * 固定文字列と開始番号の入力値からＬＤＥＶ名を作成し、各ＬＤＥＶにセット
	 * @param cloneLdevDetailList
	 */
	public boolean margeLdevName(List<SJctrLDEVDetail> cloneLdevDetailList){
		boolean bRet = true;
		//---------------
		//参照データ
		//---------------
		//コンテナ中のＬＤＥＶ
		//固定文字列テキストボックス値
		//開始番号テキストボックス値
		//---------------
		//編集データ
		//ＬＤＥＶ名
		//--------------
		SJctrLDEVNameFixedDataModel ldevFixed =
			(SJctrLDEVNameFixedDataModel)getDataModel("COM_FIX");
		SJctrLDEVNameStartatDataModel ldevStartat =
			(SJctrLDEVNameStartatDataModel)getDataModel("COM_START");
		// The length of the start-field text is used both as the switch that turns numbering on
		// and as the padding width. An empty start field gives every LDEV the fixed text alone.
		int iLength = ldevStartat.getValue().length();
		int istart = 0;
		if(iLength != 0){
			// Integer.parseInt throws NumberFormatException for text that is not a valid integer.
			istart = Integer.parseInt(ldevStartat.getValue());
		}

		for(int i=0;i<cloneLdevDetailList.size();i++ ){
			//ＬＤＥＶ名生成
 			String sStartat = "";
 			String sChangeLDEVName ="";

 			// Example: with fixed text LDEV and start 007, iLength is 3 and istart is 7, so three
 			// LDEVs are named LDEV007, LDEV008 and LDEV009.
 			if(iLength != 0){
 				//入力桁数でゼロ埋めした連番
 				sStartat = SJctrComUtility.toPaddingZeroString(istart, iLength);
				istart++;
 			}
 			sChangeLDEVName = ldevFixed.getValue() + sStartat;


			SJctrLDEVDetail ldevDetail = cloneLdevDetailList.get(i);
			ldevDetail.setStrLdevName(sChangeLDEVName);

		}
		// bRet is never changed, so the method returns true on every path.
		return bRet;
	}

	@Override
	protected void makeDataObject() {

		// Visibility is reset to 0 first because the branch below only ever sets 3, so an
		// authorized user sees the section.
		setVisible(0);
		//権限チェック
		if(!getDataController().getOwner().getAuthorizeContainer().
				getRoleResourceContainer().checkAuthority(92)){
			//コンポ無効
			SJctrCheckBoxDataModel checkBox =
				(SJctrCheckBoxDataModel)getDataModel("COM_CHECKBOX");
			checkBox.setEnable(false);
			SJctrLDEVNameFixedDataModel ldevFixed =
				(SJctrLDEVNameFixedDataModel)getDataModel("COM_FIX");
			ldevFixed.setEnable(false);
			SJctrLDEVNameStartatDataModel ldevStartat =
				(SJctrLDEVNameStartatDataModel)getDataModel("COM_START");
			ldevStartat.setEnable(false);
			//表示なし
			setVisible(3);
		}
	}
}
