/*
 * Controls whether the relocation priority of the selected LDEVs can be edited. It holds a
 * checkbox sub-model under "COM_CHECKBOX" and a tier relocation priority sub-model under
 * "COM_RELOCATION". The listener keeps the priority model's change-check flag equal to the
 * checkbox selection. chkData and enableRelocationPriority set whether both controls are enabled,
 * using the owning SJctrEditLDEVsDC's authorization, the priority model's verdict on the LDEVs and
 * the enabled state of the tier model. The "COM_DISPSTATE" entry records the outcome: 3 when the
 * controls are locked and 0 when they are editable.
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
import lanvivan.sn2.controller.wizard.cvs.com.model.SJctrTierRelPriorityDataModel;

public class SJctrEditLDEVsTierRelPriorityDataModel extends SJctrSimpleDataModel implements SJctrCVSMacro {
	
	//===========================================================
	// Constructor
	//===========================================================
	public SJctrEditLDEVsTierRelPriorityDataModel() {
		// initListener fetches both sub-models by key, so initDataModel has to register them
		// first.
		initDataModel();
		initListener();
	}
	
	
	//===========================================================
	// Method
	//===========================================================
	
	public void initDataModel() {
		addDataModel("COM_CHECKBOX", new SJctrCheckBoxDataModel());
		addDataModel("COM_RELOCATION", new SJctrTierRelPriorityDataModel());
	}
	
	public void initListener() {
		
		// These are final locals captured by the anonymous listener, so the listener keeps the
		// instances found here even if other models are later registered under the same keys.
		final SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel) getDataModel("COM_CHECKBOX");
		final SJctrTierRelPriorityDataModel chkTier = (SJctrTierRelPriorityDataModel)getDataModel("COM_RELOCATION");
		
		checkBox.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// Selecting the checkbox sets the flag to true and clearing it sets the flag to
				// false, so the flag never drifts from the checkbox.
				if (checkBox.isSelect()) {
					chkTier.setChangeCheck(true);
				} else{
					chkTier.setChangeCheck(false);
				}
			}			
		});
	}
	
	/**
	 * The label is rebuilt from guidance text with a colon appended on every call. The returned
	 * list is created empty and never filled; the real effect is enabling or disabling the
	 * controls.
	 */
	public ArrayList<SJctrErrorColumnData> chkData(ArrayList<SJctrLDEVDetail> originLdevDtlList){
		
		SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel)getDataModel("COM_CHECKBOX");
		checkBox.setLabel(getComUtility().getGuidance("RELOCAIOTNPRIORITY")+":");
		
		//返り値宣言
		ArrayList<SJctrErrorColumnData> rtn	= new ArrayList<SJctrErrorColumnData>();
		
		
	
		
		// Relocation Priority無効化
		if (((SJctrEditLDEVsDC)getDataController()).getAutholze().chkThresholdAuthrize()) {
			// Both paths can lock the controls: the priority model rejecting the selected LDEVs,
			// or the threshold authorization check failing.
			if (!getRelPolicyRadio().refDat(originLdevDtlList)) {
				//選択したLDEVでRelocation Priority変更不可
				NonEditData();
			}else{
				//選択したLDEVでRelocation Priority変更可能
				enableRelocationPriority();
			}
		}else {
			//Role権限で無効化
			NonEditData();
		}
		return rtn;
	}
	
	/**
	 * Disables both controls and sets display state 3, but leaves the checkbox selection as it is,
	 * unlike the tier-disabled branch of enableRelocationPriority.
	 */
	protected void NonEditData() {
		//引数無し
		
		SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel)getDataModel("COM_CHECKBOX");
		checkBox.setEnable(false);
		getRelPolicyRadio().setEnable(false);
		
		SJctrDataObject dispstate = getManageData();
		dispstate.setData("COM_DISPSTATE",3);
	}	
	
	//===========================================================
	// Method (Getter)
	//===========================================================
	public boolean checkBoxRelPriority(){
		SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel)getDataModel("COM_CHECKBOX");
		return checkBox.isSelect();
	}
	
	/**
	 * The model is looked up by key on every call rather than cached in a field.
	 */
	public SJctrTierRelPriorityDataModel getRelPolicyRadio(){
		SJctrTierRelPriorityDataModel rtn = null;
		rtn = (SJctrTierRelPriorityDataModel)getDataModel("COM_RELOCATION");
		
		return rtn;
	}
	
	/**
	 * Every LDEV in the list receives the same priority, read from the radio model. An empty list
	 * changes nothing.
	 */
	public void margeRelocationPriority(List<SJctrLDEVDetail> LdevDetailList) {
		for (int i = 0; i < LdevDetailList.size(); i++) {
			SJctrLDEVDetail ldev = LdevDetailList.get(i);
			ldev.setSRelPriority(getRelPolicyRadio().getSRelPriorty());
		}
	}
	
	
	
	/**
	 * Reports an error for a missing or empty selection, and error 105458 for each LDEV whose
	 * isBTier is false, but only when bTier is false. For example, with bTier false and two
	 * non-tier LDEVs, output_Error is called twice. The local rtn is never changed, so any normal
	 * return gives true.
	 */
	public boolean cheakEndData(List<SJctrLDEVDetail> originLdevDtlList,boolean bTier){
		
		boolean	rtn	= true;
		
		//未選択
		if (getRelPolicyRadio().getSelect() == null) {
			SJctrCVSUtility.output_Error(30, 22, 105459);
		}
		
		//Relocation Priorityが空文字
		if (getRelPolicyRadio().getSelect().equals("")) {
			SJctrCVSUtility.output_Error(30, 22, 105459);
		}
		
		//Relocation Priorityの変更不可LDEVが存在
		for (int i = 0; i < originLdevDtlList.size(); i++) {
			SJctrLDEVDetail ldev =originLdevDtlList.get(i);
			if (!(ldev.isBTier()) && !bTier) {
				SJctrCVSUtility.output_Error(30, 22, 105458);
			}
		}
	
		return rtn;
	}
	
	//Tier Relocation 有効の場合 Relocation Priority有効
	public void enableRelocationPriority(){
		
		// If the tier model is enabled, both controls become editable and the display state is 0.
		// Otherwise the checkbox is cleared and disabled while the priority model is still
		// enabled, and the display state is 3.
		SJctrEditLDEVsTierDataModel TierObj	= ((SJctrEditLDEVsDC)getDataController()).getTierDataModel();
		
		if (TierObj.isEnable()){
			SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel)getDataModel("COM_CHECKBOX");
			checkBox.setEnable(true);
			getRelPolicyRadio().setEnable(true);
			
			SJctrDataObject dispstate = getManageData();
			dispstate.setData("COM_DISPSTATE", 0);
		}else {
			
			// チェックボックスのチェックが残るのはいかがなものか。
			SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel)getDataModel("COM_CHECKBOX");
			checkBox.setSelect(false);
			checkBox.setEnable(false);
			getRelPolicyRadio().setEnable(true);
			
			SJctrDataObject dispstate = getManageData();
			dispstate.setData("COM_DISPSTATE",3);
		}
		// Runs after either branch, so every call ends with the whole model marked dirty.
		setDirtyAll();

	}

}
