/*
 * The tiering settings area of the pool wizard holds several child models. These are a tier type
 * radio (auto/manual), an execution interval combo, a nested monitoring period with start and end
 * text boxes, a monitor mode combo and a relocation speed combo. Selecting a tier type or an
 * interval fires a message to the data controller, and refCycleTime and refMonitoringPeriod
 * reapply the enable rules. The getters return fixed defaults for fields that are disabled, so
 * callers always get a usable value.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrNestedListDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrCreatePoolsTierTypeArea extends SJctrSimpleDataModel {

	private SJctrRadioButtonGroupDataModel tierTypeRadio			= null;
	private SJctrComboBoxDataModel exeIntCombo				= null;
	private SJctrSimpleDataModel monPeriod					= null;
	private SJctrTextBoxDataModel startTimeTextBox			= null;
	private SJctrTextBoxDataModel endTimeTextBox				= null;
	private SJctrComboBoxDataModel monModeCombo				= null;
	private SJctrComboBoxDataModel relocationSpeedCombo		= null;
	
	private SJctrComUtility comUtil = null;
	
	/**
	 * Interval choices are in hours; "24" is the default and the only value that unlocks the
	 * monitoring period.
	 */
	private String[] strExeIntComboList		= {"0.5","1","2","4","8","24"};
	
	public SJctrCreatePoolsTierTypeArea() {
		// The time boxes are registered under the monitoring period model rather than directly on
		// this area.
		monPeriod = new SJctrSimpleDataModel();
		addDataModel("COM_MONITOR_PERIOD", monPeriod);

		startTimeTextBox = new SJctrTextBoxDataModel();
		monPeriod.addDataModel("COM_START_TIME", startTimeTextBox);

		endTimeTextBox = new SJctrTextBoxDataModel();
		monPeriod.addDataModel("COM_END_TIME", endTimeTextBox);
		
		exeIntCombo = new SJctrComboBoxDataModel();
		addDataModel("COM_EXECUT_INTERVAL", exeIntCombo);
		// Only selection events (not deselection) send the message, so each change is reported
		// once.
		exeIntCombo.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					fireMessageEvent(SJctrCreatePoolsDC.SELECT_CP_MSG.EXEINT);
				}
			}
		});
		
		monModeCombo = new SJctrComboBoxDataModel();
		addDataModel("COM_MONITOR_MODE", monModeCombo);

		relocationSpeedCombo = new SJctrComboBoxDataModel();
		addDataModel("COM_RELOCA_SPEED", relocationSpeedCombo);

		tierTypeRadio = new SJctrRadioButtonGroupDataModel();
		addDataModel("COM_TIER_TYPE_RDO", tierTypeRadio);
		tierTypeRadio.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect())
					fireMessageEvent(SJctrCreatePoolsDC.SELECT_CP_MSG.TIERTYPE);
			}
		});
	}

	
	
	
	@Override
	public void initGuidance(SJctrComUtility util) {
		comUtil = util;
	}

	/**
	 * Order matters: the interval combo reads the radio's selection, and the period boxes read
	 * both the radio and the combo. Any iSet other than 1 fills every control with defaults and
	 * then disables it.
	 */
	public void initTierTypeArea(int iSet) {
		initRadioButton();
		initMonModeCombo();
		initRelocationSpeedCombo();
		initExeIntCombo();
		initMonPeriodText();
	
		if ( iSet != 1 ) {
			tierTypeRadio.setEnable(false);
			exeIntCombo.setEnable(false);
			startTimeTextBox.setEnable(false);
			endTimeTextBox.setEnable(false);
			monModeCombo.setEnable(false);
			relocationSpeedCombo.setEnable(false);
			}
	}
	
	/**
	 * Enable flags are set before the keys are added, and auto is the default selection.
	 */
	public void initRadioButton(){
		
		tierTypeRadio.setEnable("COM_AUTO",true);
		tierTypeRadio.setEnable("COM_MANUAL",true);
		
		tierTypeRadio.add("COM_AUTO");
		tierTypeRadio.add("COM_MANUAL");
		tierTypeRadio.setSelect("COM_AUTO");
	}
	
	/**
	 * After this, the combo is disabled when manual mode is selected. With auto selected it stays
	 * enabled with "24" chosen.
	 */
	public void initExeIntCombo() {
		String strExeInt	= "";
		int idefault		= 0;
		int iDefIndex		= 0;
		
		exeIntCombo.removeAllItems();
		exeIntCombo.setEnable(true);

		for( idefault=0; idefault < strExeIntComboList.length; idefault++){
			strExeInt	= strExeIntComboList[idefault];
			exeIntCombo.addItem(strExeInt);		
			iDefIndex++;
		}
		exeIntCombo.setSelection("24");
		
		Boolean iSet = tierTypeRadio.isSelect("COM_AUTO");
		if (!iSet)
			exeIntCombo.setEnable(false);
	}
	
	/**
	 * For example, auto with interval "8" disables both boxes. Either way, both boxes are reset to
	 * 00:00 and 23:59.
	 */
	public void initMonPeriodText() {
		String strTierType		= "";
		String strExeInt		= "";
		String strDefExeInt		= "24";
		
		startTimeTextBox.clearData();
		endTimeTextBox.clearData();
		
		startTimeTextBox.setEnable(true);
		endTimeTextBox.setEnable(true);
		
		strTierType = tierTypeRadio.getSelect();
		strExeInt	= exeIntCombo.getSelection();
		
		String strDefStart	= "00:00";
		String strDefEnd	= "23:59";
		
		// The monitoring period is editable only in auto mode with a 24-hour cycle
		if (strTierType.equals("COM_MANUAL") || strExeInt.compareTo(strDefExeInt) != 0) {
			startTimeTextBox.setEnable(false);
			endTimeTextBox.setEnable(false);
		}
		
		startTimeTextBox.setValue( strDefStart );
		endTimeTextBox.setValue( strDefEnd );
	}
	
	/**
	 * The combo items are guidance texts, not keys, so getStrMonMode returns the displayed text.
	 */
	public void initMonModeCombo() {
		ArrayList<String> alMonMode = new ArrayList<String>(); 
		int iModeCnt	= 0;
		
		alMonMode.add(comUtil.getGuidance("CONTINUOUS_MODE"));
		alMonMode.add(comUtil.getGuidance("PERIOD_MODE"));
		
		monModeCombo.removeAllItems();
		monModeCombo.setEnable(true);
		
		for( iModeCnt= 0; iModeCnt < alMonMode.size(); iModeCnt++){
			monModeCombo.addItem(alMonMode.get(iModeCnt));		
		}
		
		monModeCombo.setSelection(comUtil.getGuidance("CONTINUOUS_MODE"));
	}

	/**
	 * Each item's key is the speed number as a string and its label comes from the pool utility.
	 * The default key is "3".
	 */
	public void initRelocationSpeedCombo() {
		final byte[] itemList = { 1, 2, 3, 4, 5 };
		relocationSpeedCombo.removeAllItems();
		relocationSpeedCombo.setEnable(true);
		SJctrPoolUtility poolUtil = comUtil.getPoolUtility();
		for (byte item : itemList) {
			relocationSpeedCombo.addItem(String.valueOf(item), poolUtil.toRelocationSpeedDisplay(item));
		}
		relocationSpeedCombo.setSelection(String.valueOf(3));
	}

	public String getStrTierTypeSelct() {
		String strSelRadio	= "";
		strSelRadio = tierTypeRadio.getSelect();
		return strSelRadio;
	}
	
	/**
	 * A disabled combo (manual mode) yields "24" whatever item it shows.
	 */
	public String getStrExeInt() {
		String strExeInt	= "24";
		
		if ( SJctrNestedListDataModel.isEnable(exeIntCombo.getManageData()) ) {
			strExeInt	= exeIntCombo.getSelection();
		}
		
		return strExeInt;
	}
	
	/**
	 * A disabled box yields the default 00:00, and likewise 23:59 for the end box below. This
	 * matches the period-wide defaults.
	 */
	public String getStrStartTimeTextBox() {
		String strStart	= "00:00";
		
		if ( startTimeTextBox.isEnable() ) {
			strStart	= startTimeTextBox.getValue();
		}
		
		return strStart;
	}
	
	public String getStrEndTimeTextBox() {
		String strEnd	= "23:59";
		
		if ( endTimeTextBox.isEnable() ) {
			strEnd	= endTimeTextBox.getValue();
		}
		
		return strEnd;
	}
	
	public void setTierTypeEventListner(boolean bFlg) {
		tierTypeRadio.setEnableListener(bFlg);
	}

	public void setExeIntEventListner(boolean bFlg) {
		exeIntCombo.setEnableListener(bFlg);
	}
	
	public SJctrRadioButtonGroupDataModel getTierManagement() {
		return tierTypeRadio;
	}
	
	public SJctrComboBoxDataModel getCycleTime(){
		return 	exeIntCombo;
	}
	
	public SJctrSimpleDataModel getMonitoringPeriod() {
		return monPeriod;
	}
	
	public SJctrTextBoxDataModel getStartMonitoringPeriod() {
		return startTimeTextBox;
	}
	
	public SJctrTextBoxDataModel getEndMonitoringPeriod() {
		return endTimeTextBox;
	}

	public void refCycleTime() {
		
		if(tierTypeRadio.isSelect("COM_AUTO"))
			exeIntCombo.setEnable(true);
		else 
			exeIntCombo.setEnable(false);
		
	}
	
	/**
	 * The same rule as initMonPeriodText is applied here, but the box values are left as they are.
	 */
	public void refMonitoringPeriod() {
		String strSelTime = exeIntCombo.getSelection();
		
		if (tierTypeRadio.isSelect("COM_AUTO") && strSelTime.equals("24")) {
			startTimeTextBox.setEnable(true);
			endTimeTextBox.setEnable(true);
		}
		else {
			startTimeTextBox.setEnable(false);
			endTimeTextBox.setEnable(false);
		}
	}

	public String getStrMonMode() {
		return monModeCombo.getSelection();
	}

	public byte getRelocationSpeed() {
		// The selected key is parsed back to a byte, so "3" gives 3.
		return Byte.parseByte(relocationSpeedCombo.getSelection());
	}
}
