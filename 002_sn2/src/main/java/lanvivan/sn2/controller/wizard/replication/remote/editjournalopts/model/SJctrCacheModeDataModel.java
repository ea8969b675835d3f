/*
 * This model holds the journal cache mode part of the options form. It registers a check box under
 * COM_CHECKBOX and a two-choice enable/disable radio group as child models, and later finds them
 * again by the same keys. A listener on each child marks the wizard as changed through
 * setFinishChangeCheck. Callers exchange the radio state as an integer: 1 means enable and 0 means
 * disable.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editjournalopts.model;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrCacheModeDataModel extends SJctrSimpleDataModel {

	public final static String  KEY_CACHE_MODE_INF = "COM_CACHE_MODE_INF";
	public final static String  KEY_CACHE_MODE_RADIOBUTTON  = "COM_CACHE_MODE_RADIOBUTTON";
	public final static String  KEY_CHECKBOX = "COM_CHECKBOX";
	public final static String  KEY_ENABLE = "COM_ENABLE";
	public final static String  KEY_DISABLE = "COM_DISABLE";
	
	public SJctrCacheModeDataModel(){
		super();
		// initListener finds the children by the keys that initDataModel registers, so the
		// children must be added first.
		initDataModel();
		initListener();
	}
	
	private void initDataModel(){
		SJctrCheckBoxDataModel cacheModeCheckBox = new SJctrCheckBoxDataModel();
		addDataModel(KEY_CHECKBOX, cacheModeCheckBox);
		
		// ジャーナルキャッシュモード
		SJctrRadioButtonGroupDataModel cacheModeRadioGroup = new SJctrRadioButtonGroupDataModel();
 		cacheModeRadioGroup.add(KEY_ENABLE);
 		cacheModeRadioGroup.add(KEY_DISABLE);
		addDataModel(KEY_CACHE_MODE_RADIOBUTTON, cacheModeRadioGroup);
	}
	
	private void initListener(){
		SJctrCheckBoxDataModel cacheModeCheckBox = getCacheModeCheckBox();
		SJctrRadioButtonGroupDataModel cacheModeRadioGroup = getCacheModeRadioButton();
		
		cacheModeCheckBox.addItemSelectListener(new SJctrItemSelectListener(){
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// 変更有を通知
				SJctrReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
		cacheModeRadioGroup.addItemSelectListener(new SJctrItemSelectListener(){
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// 変更有を通知
				SJctrReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
	}
	
	/**
	 * This resets only the check box to unselected; the radio selection stays as setSelect left
	 * it.
	 */
	public void makeDataObject(){
		setSelectCheckBox(false);
	}
	
	public void setSelectCheckBox(boolean flg){
		SJctrCheckBoxDataModel cacheModeCheckBox = getCacheModeCheckBox();
		cacheModeCheckBox.setSelect(flg);
	}

	public boolean isSelectCheckBox(){
		SJctrCheckBoxDataModel cacheModeCheckBox = getCacheModeCheckBox();
		return cacheModeCheckBox.isSelect();
	}

	// ジャーナルキャッシュモード
	public void setSelect(int value){
		// 1 selects KEY_ENABLE and 0 selects KEY_DISABLE; any other value passes the empty string
		// to the radio group as the key.
		String key = "";
		SJctrRadioButtonGroupDataModel cacheModeRadioGroup = getCacheModeRadioButton();
		if (1 == value) {
			key = KEY_ENABLE;
		} else if (0 == value) {
			key = KEY_DISABLE;
		}
		cacheModeRadioGroup.setSelect(key);
	}
	
	public int getSelect(){
		// This returns -1 when nothing is selected or the selection matches neither key, so
		// setSelect(0) followed by getSelect() gives 0.
		int value = -1;
		SJctrRadioButtonGroupDataModel cacheModeRadioGroup = getCacheModeRadioButton();
		String selectString = cacheModeRadioGroup.getSelect();
		if(null != selectString){
			if(selectString.equals(KEY_ENABLE)){
				value = 1;
			}else if(selectString.equals(KEY_DISABLE)){
				value = 0;
			}
		}
		return value;
	}
	
	/**
	 * The check box and the radio group are always enabled or disabled together.
	 */
	public void setEnable(boolean flg){
		SJctrCheckBoxDataModel cacheModeCheckBox = getCacheModeCheckBox();
		SJctrRadioButtonGroupDataModel cacheModeRadioGroup = getCacheModeRadioButton();

		cacheModeCheckBox.setEnable(flg);
		cacheModeRadioGroup.setEnable(flg);
	}
	
	private SJctrCheckBoxDataModel getCacheModeCheckBox(){
		return (SJctrCheckBoxDataModel)getDataModel(KEY_CHECKBOX);
	}
	
	private SJctrRadioButtonGroupDataModel getCacheModeRadioButton(){
		return (SJctrRadioButtonGroupDataModel)getDataModel(KEY_CACHE_MODE_RADIOBUTTON);
	}
}
