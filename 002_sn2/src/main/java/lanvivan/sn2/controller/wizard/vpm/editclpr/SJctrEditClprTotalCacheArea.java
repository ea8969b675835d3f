package lanvivan.sn2.controller.wizard.vpm.editclpr;

import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.wizard.vpm.com.SJctrClprTotalCacheArea;

/**
 *This class manages Total Cache Area's Combo with its CheckBox (edit CLPR).
 *
 */
public class SJctrEditClprTotalCacheArea extends SJctrClprTotalCacheArea {

	public static final String  KEY_CHECKBOX       = "COM_CHECKBOX";
	protected SJctrCheckBoxDataModel chkBox = null;

	public SJctrEditClprTotalCacheArea(){
		super();
		// Created in the constructor so setActivityArea and isSelCheckBox always have a checkbox
		// to use.
		chkBox = new SJctrCheckBoxDataModel();
		// Registered under KEY_CHECKBOX, so pages reach the checkbox by that key.
		addDataModel(KEY_CHECKBOX, chkBox);
	}

	/**
	 *Make each component Enable (the combo box and its checkbox together)
	 */
	@Override
	public void setActivityArea(boolean bActivity){
		clprTotalCacheComboBox.setEnable(bActivity);
		chkBox.setEnable(bActivity);
	}

	/**
	 *Get the CheckBox state of Total Cache Area
	 *
	 * @return true	... selected
	 * @return false	... not selected
	 */
	public boolean isSelCheckBox(){
		return chkBox.isSelect();
	}
}
