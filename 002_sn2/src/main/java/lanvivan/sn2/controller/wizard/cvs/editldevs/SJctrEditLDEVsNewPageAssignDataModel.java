/*
 * Handles the new-page-assignment section, built from a checkbox (COM_CHECKBOX) and a combo
 * (COM_NEWPAGE). When authorization passes, chkData fills the combo from the original LDEVs and
 * locks the section if the combo ends up with too few choices. margeTierLevel copies the combo's
 * value into every LDEV, and cheakEndData hands validation to the combo.
 */
package lanvivan.sn2.controller.wizard.cvs.editldevs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.com.model.SJctrNewPageAssignCombDataModel;

public class	SJctrEditLDEVsNewPageAssignDataModel
	extends	SJctrSimpleDataModel implements SJctrCVSMacro{

	/**
	 * initListener reads both children through their getters, so initDataModel has to run first.
	 */
	public SJctrEditLDEVsNewPageAssignDataModel(){
		super();
		initDataModel();
		initListener();
	}

	public void initDataModel() {
		addDataModel("COM_CHECKBOX",new SJctrCheckBoxDataModel());
		addDataModel("COM_NEWPAGE",new SJctrNewPageAssignCombDataModel());
	}

	public void initListener(){

		SJctrCheckBoxDataModel checkBox = getCheckBox();

		SJctrNewPageAssignCombDataModel newPageComb = getNewPageComb();

		// Toggling the checkbox mirrors its state into the combo's change flag.
		checkBox.addItemSelectListener(new SJctrItemSelectListener(){
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if(checkBox.isSelect() == true){
					newPageComb.setChangeCheck(true);
				}else{
					newPageComb.setChangeCheck(false);
				}
			}
		});
	}
	/***
	 * 新ページ割り当てコンボを設定し、選択肢が１つ以下なら編集不可とする
	 * @param originLdevDtlList
	 */
	public	ArrayList<SJctrErrorColumnData>	chkData(ArrayList<SJctrLDEVDetail> originLdevDtlList){

		// Unlike the data-saving and all-page-reservation sections, this check takes no pool list.
		SJctrCheckBoxDataModel checkBox = getCheckBox();

		checkBox.setLabel(getComUtility().getGuidance("NEWPAGEASSIGNMENT")+":");

		ArrayList<SJctrErrorColumnData> rtn = new ArrayList<SJctrErrorColumnData>();

		//ここで変更可能か不可能をチェックする
		//チェック方法はオーソライズ
		if(((SJctrEditLDEVsDC)getDataController()).getAutholze().chkThresholdAuthrize()){
			// refDat must run before the size test because it fills the item map being counted.
			// For example, a size of 0 or 1 leaves nothing to choose and calls NonEditData, while
			// a size of 2 keeps the combo editable.
			getNewPageComb().refDat(originLdevDtlList);
			if(getNewPageComb().getItemMap().size() <= 1){
				NonEditData();
			}
		}else{
			NonEditData();
		}
		return rtn;
	}
	//-------------------------------------------------
	// 編集不可・表示なしに設定する共通Method
	//-------------------------------------------------
	protected void NonEditData(){
		// Disables both controls and sets COM_DISPSTATE to 3, both for a small item map and for
		// failed authorization.
		getCheckBox().setEnable(false);
		getNewPageComb().setEnable(false);
		SJctrDataObject dispstate = getManageData();
		dispstate.setData("COM_DISPSTATE", 3);
	}

	/********************************************************/
	/* 新ページ割り当て
	/********************************************************/
	/****
	 * 新ページ割り当て変更有効・無効の選択状態をリターン
	 * arg		:
	 * rtn		:boolean	新ページ割り当て設定	true..新ページ割り当て設定有効	false..新ページ割り当て無効
	 */
	public boolean checkBoxNewPage(){

		SJctrCheckBoxDataModel checkBox =
			(SJctrCheckBoxDataModel)getDataModel("COM_CHECKBOX");
		return checkBox.isSelect();
	}
	public SJctrCheckBoxDataModel getCheckBox(){
		SJctrCheckBoxDataModel checkBox =
			(SJctrCheckBoxDataModel)getDataModel("COM_CHECKBOX");
		return checkBox;
	}

	public SJctrNewPageAssignCombDataModel getNewPageComb(){
		SJctrNewPageAssignCombDataModel newPageComb =
			(SJctrNewPageAssignCombDataModel) getDataModel("COM_NEWPAGE");
		return newPageComb;
	}

	/***
	 * 新ページ割り当て　コンボ選択を全ＬＤＥＶに適用するメソッド
	 * @param LdevDetailList
	 */
	public void margeTierLevel(List<SJctrLDEVDetail> LdevDetailList){

		// Every LDEV receives the combo's getSNewPageAssgin value.
		for(int i = 0;i<	LdevDetailList.size();	i++){
			SJctrLDEVDetail ldev =LdevDetailList.get(i);
			ldev.setSNewPageAssgin(getNewPageComb().getSNewPageAssgin());
		}
	}

	/***
	 * 新ページ割り当てコンボの選択状態をチェックするメソッド
	 * @return boolean処理結果
	 */
	public boolean	cheakEndData(){
		boolean rtn = false;

		// The result comes only from the combo's chkData.
		rtn = getNewPageComb().chkData();

		return rtn;
	}

}
