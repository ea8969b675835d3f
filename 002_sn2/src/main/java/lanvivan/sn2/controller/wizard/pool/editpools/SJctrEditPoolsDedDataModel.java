/*
 * Groups a deduplication checkbox, a deduplication radio group and a button model under fixed
 * keys, and keeps their enable and select states consistent. refData asks the radio model to
 * recompute its state. When the radio reports 3, the checkbox is disabled and cleared; otherwise
 * the checkbox is enabled. refChgFptBtn then derives the button state from the radio.
 * chkSelectData runs the radio's validation only while the checkbox is selected.
 */
package lanvivan.sn2.controller.wizard.pool.editpools;

import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

//重複排除Editプール用のDataModel

public class SJctrEditPoolsDedDataModel extends SJctrSimpleDataModel{

	public SJctrEditPoolsDedDataModel(){
		initDataModel();
	}

	public void initDataModel(){
		addDataModel( "COM_CHECKBOX",			//selectBox
				new SJctrCheckBoxDataModel() );
		addDataModel( SJctrPoolUtility.KEY_POOL_DED_RDO,	//radioButton
				new SJctrEditPoolsDedRadioDataModel() );
		addDataModel( SJctrPoolUtility.KEY_POOL_DED_BTN,	//chgFptButton
				new SJctrEditPoolsFptVolsBtn());
	}

	public void refData(){
		// 3: 重複排除設定不可
		if (getDedRadio().refData() == 3){
			//checkBox非選択&DISABLE
			((SJctrCheckBoxDataModel )getDataModel( "COM_CHECKBOX")).setEnable(false);
			((SJctrCheckBoxDataModel )getDataModel( "COM_CHECKBOX")).setSelect(false);
		}else{
			((SJctrCheckBoxDataModel )getDataModel( "COM_CHECKBOX")).setEnable(true);
		}
		// The radio's refData also recomputes the status that refChgFptBtn reads through getISts,
		// so the button is refreshed after it.
		refChgFptBtn();		// RadioButtonの状態を参照して、ChgFptボタンを+/-を設定する。
	}

	private SJctrEditPoolsDedRadioDataModel getDedRadio(){
		SJctrEditPoolsDedRadioDataModel radio = (SJctrEditPoolsDedRadioDataModel)getDataModel(SJctrPoolUtility.KEY_POOL_DED_RDO);
		return radio;
	}

	private SJctrEditPoolsFptVolsBtn getChgFptBtn(){
		SJctrEditPoolsFptVolsBtn btn = (SJctrEditPoolsFptVolsBtn) getDataModel(SJctrPoolUtility.KEY_POOL_DED_BTN);
		return btn;
	}

	/**
	 * The button is enabled only when the radio has its enable choice selected and its status is
	 * not 1; e.g. status 2 with enable selected gives an enabled button, while status 1 or a
	 * selected disable or dummy choice disables it.
	 */
	public void refChgFptBtn(){
		if (getDedRadio().isEnable()){
			if (getDedRadio().getISts() == 1){
				getChgFptBtn().setEnable(false);
			}else{
				getChgFptBtn().setEnable(true);
			}
		}else{
			getChgFptBtn().setEnable(false);
		}
	}

	/**
	 * Reports whether the radio's enable choice is selected, not whether the radio controls
	 * themselves are enabled.
	 */
	public boolean isEnable(){
		return getDedRadio().isEnable();
	}

	public boolean getSelCheckBox(){
		return ((SJctrCheckBoxDataModel )getDataModel( "COM_CHECKBOX")).isSelect();
	}

	public void chkSelectData(){
		if ( getSelCheckBox() ){
			getDedRadio().chkRadioBtn();
		}
	}

}
