/*
 * Holds the state for choosing a snapshot set name. A radio group switches between typing a new
 * name and picking an existing one, a text box holds the new name, and a combo box lists the
 * existing names. Each of the three is registered as a child model under its own key.
 * initSnapshotSet fills the combo box and the lookup set, and containsName answers false until it
 * has run. The two enable setters keep the radio selection off any option they disable.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectsecondaryvols;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;

public class SJctrSnapshotSetDataModel extends SJctrSimpleDataModel {

	/**
	 * Two options, KEY_NEW and KEY_EXIST; isSelectNew and isSelectExist compare its selected key
	 * against them.
	 */
	private SJctrRadioButtonGroupDataModel usecaseRadioGrp = null;
	private SJctrTextBoxDataModel newNameTextBox = null;
	private SJctrComboBoxDataModel existNameCmbBox = null;
	
	/**
	 * Names from the latest initSnapshotSet call; null before the first call, which makes
	 * containsName return false.
	 */
	private Set<String> nameSet = null;
	
	private final String KEY_MAPINF = "COM_MAPINF";
	private final String KEY_NEW = "COM_NEW";
	private final String KEY_EXIST = "COM_EXIST";
	private final String KEY_ASSIGN_NAME = "COM_ASSIGN_NAME";
	private final String KEY_EXIST_INF = "COM_EXIST_INF";


	public SJctrSnapshotSetDataModel() {
		
	super();
	
	usecaseRadioGrp = new SJctrRadioButtonGroupDataModel();
	
	usecaseRadioGrp.add(KEY_NEW);
	
	usecaseRadioGrp.add(KEY_EXIST);
	// The new-name option starts selected, so isSelectNew is true until something changes it.
	usecaseRadioGrp.setSelect(KEY_NEW);
	addDataModel(KEY_MAPINF, usecaseRadioGrp);
	
	newNameTextBox = new SJctrTextBoxDataModel();
	addDataModel(KEY_ASSIGN_NAME, newNameTextBox);
	
	existNameCmbBox = new SJctrComboBoxDataModel();
	addDataModel(KEY_EXIST_INF, existNameCmbBox);
	
	}
	
	/**
	 * Clears the typed name and rebuilds the combo box on every call, so entries from an earlier
	 * call never remain.
	 */
	public void initSnapshotSet(List<String> nameList) {
		newNameTextBox.setValue("");
		existNameCmbBox.removeAllItems();
		
		// An empty list disables the existing-name option, which also forces the selection back to
		// the new-name option.
		if(nameList.isEmpty() == true) {
			setExistNameEnable(false);
		} else {
			setExistNameEnable(true);
			// Sorts the caller's list in place, so its order changes; index 0 then selects the
			// name that sorts first, e.g. "A1" before "B0".
			Collections.sort(nameList);
			  for(String name : nameList) {
			   existNameCmbBox.addItem(name);
			  }
			  existNameCmbBox.setSelectedIndex(0);
		}
		// Rebuilt each call so lookups see only the current names; duplicate names collapse into
		// one entry.
		nameSet = new HashSet<>(nameList.size());
		nameSet.addAll(nameList);
	}

	public boolean isSelectNew() {
		boolean ret = false;
		
		String select = usecaseRadioGrp.getSelect();
		if(select != null) {
			ret = select.equals(KEY_NEW);
		}
		return ret;	
	}

	public boolean isSelectExist() {
		boolean ret = false;
		
		String select = usecaseRadioGrp.getSelect();
		if(select != null) {
			ret = select.equals(KEY_EXIST);
		}
		return ret;
	}

	
	public String getNewName() {
		return newNameTextBox.getValue();
	}

	public String getExistName() {
		return existNameCmbBox.getSelection();
	}

	public boolean containsName(String name) {
		boolean ret = false;
		if(nameSet != null) {
			ret = nameSet.contains(name);
		}
		return ret;
	}

	/**
	 * Disabling the new-name option moves the selection to the existing-name option; enabling it
	 * leaves the selection unchanged.
	 */
	public void setNewNameEnable(boolean flg) {
		usecaseRadioGrp.setEnable(KEY_NEW, flg);
		if(flg == false) {
			usecaseRadioGrp.setSelect(KEY_EXIST);
		}
	}
	
	/**
	 * Mirror of setNewNameEnable: disabling this option moves the selection to the new-name
	 * option.
	 */
	public void setExistNameEnable(boolean flg) {
		usecaseRadioGrp.setEnable(KEY_EXIST, flg);
		if(flg == false) {
			usecaseRadioGrp.setSelect(KEY_NEW);
		}
	}
	
	


}
