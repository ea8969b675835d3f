/*
 * Holds the ALUA-mode edit state of an LDEV edit wizard in two child models, keyed COM_CHECKBOX
 * and COM_ALUAMODE, and links them so the checkbox switches the radio model's change check.
 * chkData locks the section unless ALUA permission and refData both pass. checkEndData flags a
 * missing selection, and margeALUAMode writes the chosen value onto each LDEV.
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
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;

public class SJctrEditLDEVsALUAModeDataModel extends SJctrSimpleDataModel implements SJctrCVSMacro
{
	public SJctrEditLDEVsALUAModeDataModel(){
		// initDataModel must run before initListener, because the listener setup fetches both
		// children by key and casts them.
		initDataModel();
		initListener();
	}

	public void initDataModel(){
		// チェックボックス
		addDataModel("COM_CHECKBOX", new SJctrCheckBoxDataModel());
		// ALUAモード
		addDataModel("COM_ALUAMODE", new SJctrALUAModeDataModel());
	}

	public void initListener(){
		final SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel)getDataModel("COM_CHECKBOX");
		final SJctrALUAModeDataModel chkAlua = (SJctrALUAModeDataModel)getDataModel("COM_ALUAMODE");
		checkBox.addItemSelectListener(new SJctrItemSelectListener(){
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event){
				// Mirrors the checkbox onto the radio model on every selection change, so
				// setChangeCheck always matches isSelect.
				if(checkBox.isSelect()){
					chkAlua.setChangeCheck(true);
				}else{
					chkAlua.setChangeCheck(false);
				}
			}
		});
	}

	public ArrayList<SJctrErrorColumnData> chkData(ArrayList<SJctrLDEVDetail> originLdevDtlList){
		ArrayList<SJctrErrorColumnData> rtn = new ArrayList<SJctrErrorColumnData>();
		// The cast needs the data controller to be an SJctrEditLDEVsDC. Without ALUA permission,
		// or when refData rejects the original LDEV list, nonEditData locks the section; the
		// returned list is always empty.
		if(((SJctrEditLDEVsDC)getDataController()).getAutholze().chkALUAModeAuthrize()){
			if(!getALUAModeRadio().refData(originLdevDtlList)){
				nonEditData();
			}
		}else{
			nonEditData();
		}
		return rtn;
	}

	protected void nonEditData(){
		//ヘッダチェックボックスを無効化
		SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel)getDataModel("COM_CHECKBOX");
		checkBox.setEnable(false);
		//セルを無効化
		getALUAModeRadio().setEnable(false);
		SJctrDataObject dispstate = getManageData();
		dispstate.setData("COM_DISPSTATE", 3);
	}

	//チェックボックスの状態を返す
	public boolean checkBoxALUAMode(){
		//チェック
		SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel)getDataModel("COM_CHECKBOX");
		return checkBox.isSelect();
	}

	//値を取得する。
	public SJctrALUAModeDataModel getALUAModeRadio(){
		SJctrALUAModeDataModel rtn = (SJctrALUAModeDataModel)getDataModel("COM_ALUAMODE");
		return rtn;
	}

	//内部モデルをLDEVデータ反映
	public void margeALUAMode(List<SJctrLDEVDetail> ldevDetailList){

		for(int i=0; i<ldevDetailList.size() ;i++){
			SJctrLDEVDetail ldev = ldevDetailList.get(i);
			// Every LDEV gets the same value from the radio model; an empty list leaves nothing
			// changed.
			ldev.setBAluaMode(getALUAModeRadio().getBALUAMode());
			}
	}

	public boolean checkEndData(List<SJctrLDEVDetail> originLdevDtlList){
		boolean rtn  = true;
		//何も選択されていない、または選択しなおしていない場合はエラー
		if(getALUAModeRadio().getSelect() == null){
			SJctrCVSUtility.output_Error(30, 22, 105459);
		}else if(getALUAModeRadio().getSelect().equals("")){
			SJctrCVSUtility.output_Error(30, 22, 105459);
		}else if(getALUAModeRadio().getSelect().equals("COM_DUMMY")){
			SJctrCVSUtility.output_Error(30, 22, 105459);
		}
		return rtn;
	}
}
