/*
 * Builds the data-saving section of the edit-LDEVs wizard from two child models: a checkbox stored
 * under COM_CHECKBOX and a data-saving combo stored under COM_DATASAVING. chkData sets the
 * checkbox label and checks the controller's threshold authorization. The section stays editable
 * only if that check passes and the combo accepts the original LDEV and pool data; otherwise
 * NonEditData locks it. margeDataSaving later copies the combo's value into every LDEV, and
 * checkEndData hands the final validation to the combo.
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
import lanvivan.sn2.controller.wizard.cvs.com.model.SJctrDataSavingDataModel;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

public class	SJctrEditLDEVsDataSavingDataModel
	extends	SJctrSimpleDataModel implements SJctrCVSMacro{

	/**
	 * The order matters here: initListener fetches both children by key, so initDataModel must add
	 * them first.
	 */
	public SJctrEditLDEVsDataSavingDataModel(){
		super();
		initDataModel();
		initListener();
	}

	public void initDataModel() {
		addDataModel("COM_CHECKBOX",new SJctrCheckBoxDataModel());
		addDataModel("COM_DATASAVING",new SJctrDataSavingDataModel());
	}

	public void initListener(){

		SJctrCheckBoxDataModel checkBox = getCheckBox();
		SJctrDataSavingDataModel dataSavingComb = getDataSavingComb();

		// On every toggle, the combo's change flag is set to the checkbox's current state, so the
		// combo counts as changed only while the box is ticked.
		checkBox.addItemSelectListener(new SJctrItemSelectListener(){
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if(checkBox.isSelect() == true){
					dataSavingComb.setChangeCheck(true);
				}else{
					dataSavingComb.setChangeCheck(false);
				}
			}
		});
	}

	/**
	 * The returned list is always empty because nothing is added to it. Editing stays possible
	 * only when both chkThresholdAuthrize and refDataEdit return true.
	 */
	public ArrayList<SJctrErrorColumnData> chkData(ArrayList<SJctrLDEVDetail> originLdevDtlList, List<SJmoPoolDetail> poolList){

		SJctrCheckBoxDataModel checkBox = getCheckBox();
		checkBox.setLabel(getComUtility().getGuidance("DATA_SAVING")+":");

		ArrayList<SJctrErrorColumnData> rtn = new ArrayList<SJctrErrorColumnData>();

		//ここで変更可能か不可能をチェックする
		//チェック方法はオーソライズ
		if(((SJctrEditLDEVsDC)getDataController()).getAutholze().chkThresholdAuthrize()){
			if(getDataSavingComb().refDataEdit(originLdevDtlList, poolList) == false){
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
		// Reached both when authorization fails and when refDataEdit returns false. Both controls
		// are disabled and COM_DISPSTATE is set to 3 in the managed data.
		getCheckBox().setEnable(false);
		getDataSavingComb().setEnable(false);
		SJctrDataObject dispstate = getManageData();
		dispstate.setData("COM_DISPSTATE", 3);
	}

	/********************************************************/
	/* データ退避
	/********************************************************/
	/****
	 * データ退避有効・無効の選択状態をリターン
	 * arg		:
	 * rtn		:boolean	データ退避設定	true..データ設定有効	false..データ退避設定無効
	 */
	public boolean checkBoxDataSaving(){

		SJctrCheckBoxDataModel checkBox =
			(SJctrCheckBoxDataModel)getDataModel("COM_CHECKBOX");
		return checkBox.isSelect();
	}
	public SJctrCheckBoxDataModel getCheckBox(){
		SJctrCheckBoxDataModel checkBox =
			(SJctrCheckBoxDataModel)getDataModel("COM_CHECKBOX");
		return checkBox;
	}

	public SJctrDataSavingDataModel getDataSavingComb(){
		SJctrDataSavingDataModel dataSavingComb =
			(SJctrDataSavingDataModel) getDataModel("COM_DATASAVING");
		return dataSavingComb;
	}

	/***
	 * データ退避　コンボ選択を全ＬＤＥＶに適用するメソッド
	 * @param LdevDetailList
	 */
	public void margeDataSaving(List<SJctrLDEVDetail> LdevDetailList){

		// Every LDEV gets the same combo value, read again for each element. An empty list leaves
		// nothing changed.
		for(int i = 0;i<	LdevDetailList.size();	i++){
			SJctrLDEVDetail ldev =LdevDetailList.get(i);
			ldev.setSDataSaving(getDataSavingComb().getSDataSaving());
		}
	}

	/***
	 * データ退避コンボの選択状態をチェックするメソッド
	 * @return boolean処理結果
	 */
	public boolean checkEndData(){
		boolean rtn = false;

		// The initial false is always overwritten, so the result is exactly what the combo's
		// chkData reports.
		rtn = getDataSavingComb().chkData();

		return rtn;
	}

}
