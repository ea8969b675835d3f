/*
 * Holds the message code for the result dialog: setErrorCode stores the function, module and error
 * numbers as strings in the model's manage data, each under its own key.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol.assignsvolresult;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

public class SJctrAssignSVolResultMessageModel extends SJctrSimpleDataModel{
	
	private static final String KEY_FUNCTION_CODE = "COM_FUNCTION_CODE";
	private static final String KEY_MODULE_CODE = "COM_MODULE_CODE";
	private static final String KEY_ERROR_CODE = "COM_ERROR_CODE";
	
	/**
	 * 
	 * @param function
	 * @param module
	 * @param error
	 */
	public void setErrorCode(int function, int module, int error){
		SJctrDataObject messge = this.getManageData();
		// Widths 3, 2 and 6 are passed to toPaddingZeroString; the dialog's generic codes 201, 22
		// and 106039 already have exactly that many digits.
		messge.setData(KEY_FUNCTION_CODE, SJctrComUtility.toPaddingZeroString(function, 3));
		messge.setData(KEY_MODULE_CODE, SJctrComUtility.toPaddingZeroString(module, 2));
		messge.setData(KEY_ERROR_CODE, SJctrComUtility.toPaddingZeroString(error, 6));
	}
}
