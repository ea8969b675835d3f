package lanvivan.sn2.controller.wizard.vpm.editclpr;

import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.wizard.vpm.com.SJctrClprResidentCacheArea;

/**
 *This class manages Resident Cache Area's Combo.
 *
 *
 */
public class SJctrEditClprResidentCacheArea extends SJctrClprResidentCacheArea {

	public static final String  KEY_CHECKBOX       = "COM_CHECKBOX";
	protected SJctrCheckBoxDataModel chkBox = null;
	
	public SJctrEditClprResidentCacheArea(){
 		super();
		chkBox = new SJctrCheckBoxDataModel();
		addDataModel(KEY_CHECKBOX, chkBox);
	}
	
	/**
	 *Make each component Enable
	 */
	@Override
	public void setActivityArea(boolean bActivity){
		// This overrides the parent so the added checkbox is enabled or disabled together with the
		// combo box.
		clprResidentCacheComboBox.setEnable(bActivity);
		chkBox.setEnable(bActivity);
	}	

	/**
	 *Get the CheckBox state of Resident Cache Area
	 *
	 * @return true	... selected
	 * @return false	... not selected
	 */
	public boolean isSelCheckBox(){
		return chkBox.isSelect();
	}
}
