/*
 * Stores a three-part error code in the model's managed data object, one zero-padded string per
 * key, so that the message view reads each part as a fixed-width field.
 */
package lanvivan.sn2.controller.wizard.license.licensecheckresult;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

public class SJctrLicenseCheckMessageModel extends SJctrSimpleDataModel{
	public static final String KEY_FUNCTION_CODE = "COM_FUNCTION_CODE";
	public static final String KEY_MODULE_CODE = "COM_MODULE_CODE";
	public static final String KEY_ERROR_CODE = "COM_ERROR_CODE";
	
	/**
	 * The function, module and error values are written with widths 3, 2 and 6 under their own
	 * keys, and each call overwrites the previous values.
	 */
	public void SetErrorCode(int function,int module,int error){
		SJctrDataObject messge = getManageData();
		messge.setData(KEY_FUNCTION_CODE, SJctrComUtility.toPaddingZeroString(function, 3));
		messge.setData(KEY_MODULE_CODE, SJctrComUtility.toPaddingZeroString(module, 2));
		messge.setData(KEY_ERROR_CODE, SJctrComUtility.toPaddingZeroString(error, 6));
	}
}
