package lanvivan.sn2.controller.wizard.vpm.editclpr;

import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;

/**
 * This class manages data that ClprNameArea has.
 *
 *
 */
public class SJctrEditClprClprNameArea extends SJctrSimpleDataModel {

	/**
	 * This is key to retrieve a CLPR Name Area's CheckBox.
	 */
	public static final String  KEY_CHECKBOX       = "COM_CHECKBOX";

	/**
	 * To retrieve a CLPR Name TextBox, the key is below.
	 */
	public static final String  KEY_CLPR_NAME    = "COM_CLPR_NAME";

	protected SJctrCheckBoxDataModel chkBox = null;
	protected SJctrTextBoxDataModel clprNameTextBox = null;

	/**
	 * constructor
	 */
	public SJctrEditClprClprNameArea(){
		super();
		chkBox = new SJctrCheckBoxDataModel();
		addDataModel(KEY_CHECKBOX, chkBox);
		clprNameTextBox = new SJctrTextBoxDataModel();
		addDataModel(KEY_CLPR_NAME, clprNameTextBox);
	}

	/**
	 * Set initial data to each component
	 *
	 * @param strName String for default. if it's null or "", nothing is set
	 */
	public void initClprNameArea(String strName){
		// A null or empty name leaves the area in whatever enabled state it already had.
		if(strName == null || strName.length() == 0){
		}else{
			// A non-empty name enables the checkbox and text box before the value is filled in.
			setActivityArea(true);
			clprNameTextBox.setValue(strName);
		}
	}

	/**
	 *Make each component Enable
	*
	 * @param bActivity	Specify whether you set enable to this area or not
	 */
	public void setActivityArea(boolean bActivity){
		chkBox.setEnable(bActivity);
		clprNameTextBox.setEnable(bActivity);
	}

	/**
	 *Get the CheckBox state of CLPR Name Area
	 *
	 * @return true	... selected
	 * @return false	... not selected
	 */
	public boolean isSelCheckBox(){
		return chkBox.isSelect();
	}

	/**
	 *Get the text value of the CLPR Name TextBox
	 */
	public String getTextValue() {
		return clprNameTextBox.getValue();
	}
}
