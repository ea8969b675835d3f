/*
 * This model holds the journal timer type part of the options form: a check box and a combo box,
 * each marking the wizard as changed when touched. Callers set timerType and usedExctgJnl first.
 * makeDataObject then fills the combo with a leading blank, the 0 entry, and the 1 and 2 entries
 * only when usedExctgJnl is false. If timerType is 0, 1 or 2, the blank is removed and that entry
 * is selected; otherwise the blank is selected. getTimerType reads the choice back by parsing the
 * selected item's key.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editjournalopts.model;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrTimerTypeDataModel extends SJctrSimpleDataModel {

	public final static String  KEY_TIMER_TYPE_INF = "COM_TIMER_TYPE_INF";
	public final static String  KEY_TIMER_TYPE_COMBOBOX  = "COM_TIMER_TYPE_COMBOBOX";
	public final static String  KEY_CHECKBOX = "COM_CHECKBOX";
	public final static String  KEY_ENABLE = "COM_ENABLE";
	public final static String  KEY_DISABLE = "COM_DISABLE";
	
	/**
	 * -1 means no known type; only 0, 1 and 2 are treated as a set type by makeDataObject.
	 */
	private int timerType = -1;
	/**
	 * When true, the combo box offers only the 0 entry after the blank.
	 */
	private boolean usedExctgJnl = false;
	
	public SJctrTimerTypeDataModel(){
		super();
		initDataModel();
		initListener();
	}
	
	private void initDataModel(){
		SJctrCheckBoxDataModel timerTypeCheckBox = new SJctrCheckBoxDataModel();
		addDataModel(KEY_CHECKBOX, timerTypeCheckBox);
		
		SJctrComboBoxDataModel timerTypeComboBox = new SJctrComboBoxDataModel();
		addDataModel(KEY_TIMER_TYPE_COMBOBOX, timerTypeComboBox);
	}
	
	private void initListener(){
		SJctrCheckBoxDataModel timerTypeCheckBox = this.getTimerTypeCheckBox();
		SJctrComboBoxDataModel timerTypeComboBox = this.getTimerTypeComboBox();

		timerTypeCheckBox.addItemSelectListener(new SJctrItemSelectListener(){
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// 変更有を通知
				SJctrReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
		timerTypeComboBox.addItemSelectListener(new SJctrItemSelectListener(){
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// 変更有を通知
				SJctrReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
	}
	
	/**
	 * The combo contents depend on timerType and usedExctgJnl, so both setters must run before
	 * this method.
	 */
	public void makeDataObject(){
		setSelectCheckBox(false);

		SJctrComboBoxDataModel timerTypeComboBox = (SJctrComboBoxDataModel)this.getDataModel(KEY_TIMER_TYPE_COMBOBOX);
		
		// 空白を先頭に
		timerTypeComboBox.addItem("");

		// Items are keyed by the numeric string that getTimerType parses back, and their labels
		// come from guidance text.
		timerTypeComboBox.addItem(String.valueOf(0), getComUtility().getGuidance("SYSTEM"));
		if(!this.usedExctgJnl){
			timerTypeComboBox.addItem(String.valueOf(1), getComUtility().getGuidance("LOCAL"));
			timerTypeComboBox.addItem(String.valueOf(2), getComUtility().getGuidance("NONE"));
		}
		// For example, with timerType 1 the blank is removed and "1" is selected; with -1 the
		// blank stays and is selected.
		if(this.timerType == 0
				|| this.timerType == 1
				|| this.timerType == 2 ){
			timerTypeComboBox.removeItem("");
			timerTypeComboBox.setSelection(String.valueOf(timerType));
		} else {
			timerTypeComboBox.setSelection("");
		}
	}
	
	public void setSelectCheckBox(boolean flg){
		SJctrCheckBoxDataModel timerTypeCheckBox = getTimerTypeCheckBox();
		timerTypeCheckBox.setSelect(flg);
	}

	public boolean isSelectCheckBox(){
		SJctrCheckBoxDataModel timerTypeCheckBox = getTimerTypeCheckBox();
		return timerTypeCheckBox.isSelect();
	}
	
	public void setTimerType(int timerType){
		this.timerType = timerType;
	}
	
	/**
	 * A real entry must be selected first, because Integer.parseInt throws NumberFormatException
	 * for the blank "" item or a null selection.
	 */
	public int getTimerType(){
		SJctrComboBoxDataModel timerTypeComboBox = getTimerTypeComboBox();
		String select = timerTypeComboBox.getSelection();
		return Integer.parseInt(select);
	}
	
	public void setEnable(boolean flg){
		SJctrCheckBoxDataModel timerTypeCheckBox = getTimerTypeCheckBox();
		SJctrComboBoxDataModel timerTypeComboBox = getTimerTypeComboBox();
		timerTypeCheckBox.setEnable(flg);
		timerTypeComboBox.setEnable(flg);
	}
	
	/**
	 * This must be set before makeDataObject, which reads it when choosing which entries to add.
	 */
	public void setUsedExctgJnl(boolean usedExctgJnl){
		this.usedExctgJnl = usedExctgJnl;
	}
	
	
	private SJctrCheckBoxDataModel getTimerTypeCheckBox(){
		return (SJctrCheckBoxDataModel)getDataModel(KEY_CHECKBOX);
	}
	
	private SJctrComboBoxDataModel getTimerTypeComboBox(){
		return (SJctrComboBoxDataModel)getDataModel(KEY_TIMER_TYPE_COMBOBOX);
	}
}
