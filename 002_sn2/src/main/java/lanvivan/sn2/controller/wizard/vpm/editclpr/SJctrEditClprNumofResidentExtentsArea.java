package lanvivan.sn2.controller.wizard.vpm.editclpr;

import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;

/**
 * This class manages data that NumofResidentExtentsArea has.
 *      
 */
public class SJctrEditClprNumofResidentExtentsArea extends SJctrSimpleDataModel {

	/**
	 * This is key to retrieve a NumofResidentExtents Area's CheckBox.
	 */
	public static final String  KEY_CHECKBOX       = "COM_CHECKBOX";

	/**
	 * To retrieve a NumofResidentExtents TextBox, the key is below.
	 */
	public static final String  KEY_NUM_OF_EXTENTS    = "COM_NUM_OF_EXTENTS";

	protected SJctrCheckBoxDataModel chkBox = null;
	protected SJctrTextBoxDataModel clprResidentExtentsTextBox = null;

	/**
	 * constructor
	 */
	public SJctrEditClprNumofResidentExtentsArea(){
		super();
		chkBox = new SJctrCheckBoxDataModel();
		addDataModel(KEY_CHECKBOX, chkBox);
		clprResidentExtentsTextBox = new SJctrTextBoxDataModel();
		addDataModel(KEY_NUM_OF_EXTENTS, clprResidentExtentsTextBox);
	}

	/**
	 * Set initial data to each component
	 */
	public void initClprResidentExtentsArea(String strValue, String strMin, String strMax){
		// The area is enabled first, then the text box gets its value and its min and max bounds,
		// all as strings.
		setActivityArea(true);
		clprResidentExtentsTextBox.setValue(strValue);
		clprResidentExtentsTextBox.setMin(strMin);
		clprResidentExtentsTextBox.setMax(strMax);
	}

	/**
	 *Make each component Enable
	*
	 * @param bActivity	Specify whether you set enable to this area or not
	 */
	public void setActivityArea(boolean bActivity){
		clprResidentExtentsTextBox.setEnable(bActivity);
		chkBox.setEnable(bActivity);
	}

	/**
	 *Get the CheckBox state of NumofResidentExtents Area
	 *
	 * @return true	... selected
	 * @return false	... not selected
	 */
	public boolean isSelCheckBox(){
		return chkBox.isSelect();
	}

	/**
	 *Get the value of the NumofResidentExtents TextBox, or -1 if it is not a number
	 */
	public int getValue() {
		// Returns -1 for null, blank or non-numeric text, so callers must treat -1 as invalid
		// input rather than a count.
		String selection = clprResidentExtentsTextBox.getValue();
		int ret = -1;
		try{
			ret = Integer.valueOf(selection);
		} catch(Exception e){
			//Number format exception was thrown somewhere
		}
		return ret;
	}

}
