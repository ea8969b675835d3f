/*
 * A radio group with yes, no and a hidden dummy entry decides whether one pool option is turned
 * on. refData reads other models from the same data controller (attribute, system type, data
 * direct mapping, tier, HRT check box). Any one of them can lock the group onto the dummy entry.
 * isEnable reports the result to callers.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;

public class SJctrCreatePoolsTiPairSuspendRadioDataModel  extends SJctrRadioButtonGroupDataModel   {
	
	/**
	 * The dummy key is selected whenever the choice does not apply, so neither visible button
	 * shows as chosen.
	 */
	private static String KEY_ENA_BTN = "COM_YES";
	private static String KEY_DIS_BTN = "COM_NO";
	private static String KEY_DUMMY = "COM_DUMMY";

	/**
	 * Labels here are the raw keys "YES_H" and "NO_I"; init replaces them with the guidance
	 * lookups.
	 */
	public SJctrCreatePoolsTiPairSuspendRadioDataModel(){
		add(KEY_ENA_BTN, "YES_H");
		add(KEY_DIS_BTN, "NO_I");
		add(KEY_DUMMY, "");
	}
	
	/**
	 * This runs only while nothing is selected, so it sets labels and the locked dummy state once
	 * and leaves later selections alone.
	 */
	public void init() {
		if (getSelect() == null) {
			add(KEY_ENA_BTN, getComUtility().getGuidance("YES_H"));
			add(KEY_DIS_BTN, getComUtility().getGuidance("NO_I"));
			add(KEY_DUMMY, "");
			setEnable(KEY_ENA_BTN, false);
			setEnable(KEY_DIS_BTN,false);
			setEnable(KEY_DUMMY, false);
			setSelect(KEY_DUMMY);
		}
	}

	// The option stays selectable only for THP open-system pools without DM, tiering or HRT
	public void refData() {
		// The listener stays off while the buttons are rebuilt so the resets below fire no events.
		// It is switched back on only when every check passes.
		super.setEnableListener(false);
		
		// init must run before the two enable calls, since on the first call it disables every
		// entry.
		init();
		setEnable(KEY_ENA_BTN, true);
		setEnable(KEY_DIS_BTN,true);
		setSelect(SJctrCreatePoolsTiPairSuspendRadioDataModel.KEY_ENA_BTN);
		SJctrCreatePoolsAttribute attri
					= (SJctrCreatePoolsAttribute)getDataController().getDataObjectModel("COM_ATTR");
		// The attribute's selection is compared with the guidance text for "THP", not with a key.
		if ( !attri.getSelection().equals(getComUtility().getGuidance("THP")) ) {
			disableItem();
			return;
		}
		SJctrCreatePoolsSystemType sysType = (SJctrCreatePoolsSystemType) ((SJctrCreatePoolsDC)getDataController()).getDataObjectModel("COM_SYSTEM_TYPE");
		// A null system type or data mapping selection does not lock the group; only an explicit
		// non-open type or an enabled mapping does.
		if (sysType.getSelect() != null && !sysType.getSelect().equals("COM_OPEN")) {
			disableItem();
			return;
		}
		SJctrCreatePoolsDataDirectMapping dmPool = (SJctrCreatePoolsDataDirectMapping) ((SJctrCreatePoolsDC)getDataController()).getDataObjectModel("COM_MAPPING_DATA");
		if (dmPool.getSelect() != null && dmPool.getSelect().equals("COM_ENABLE")) {
			disableItem();
			return;
		}
		SJctrCreatePoolsTierInfo radioTier = (SJctrCreatePoolsTierInfo) ((SJctrCreatePoolsDC)getDataController()).getDataObjectModel("COM_TIER");
		if (radioTier.getSelect().equals("COM_ENABLE")) {
			disableItem();
			return;
		}
		SJctrCreatePoolsHrtCheckBox chkHRT = (SJctrCreatePoolsHrtCheckBox) ((SJctrCreatePoolsDC)getDataController()).getDataObjectModel("COM_HRT_CHK");
		if (chkHRT.isSelect()) {
			disableItem();
			return;
		}
		
		super.setEnableListener(true);
	}
	
	/**
	 * Early returns through here leave the listener disabled.
	 */
	private void disableItem(){
		setEnable(SJctrCreatePoolsTiPairSuspendRadioDataModel.KEY_ENA_BTN,false);
		setEnable(SJctrCreatePoolsTiPairSuspendRadioDataModel.KEY_DIS_BTN,false);
		setSelect(SJctrCreatePoolsTiPairSuspendRadioDataModel.KEY_DUMMY);
	}
	
	/**
	 * The result is true only when the yes key is selected; the no and dummy keys both give false.
	 */
	public boolean isEnable(){
		boolean rtn = false;
		
		if(getSelect().equals( SJctrCreatePoolsTiPairSuspendRadioDataModel.KEY_ENA_BTN )){
			rtn=true;
		}
		
		return rtn;
	}
}
