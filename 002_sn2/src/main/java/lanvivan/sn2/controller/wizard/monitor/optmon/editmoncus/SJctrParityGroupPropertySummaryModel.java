package lanvivan.sn2.controller.wizard.monitor.optmon.editmoncus;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * Header model for "Array Group Properties" dialog.
 */
public class SJctrParityGroupPropertySummaryModel extends SJctrSimpleDataModel {
	
	public static final String		KEY_ARRAYGROUP_ID		=	"COM_ARRAYGROUP_ID";
	
	
	/**
	 * Set Parity Group ID and notify to UI.  
	 * @param parityGroupID
	 */
	public void setParityGroupID( String parityGroupID ) {
		
		// The summary value is stored under KEY_ARRAYGROUP_ID in the managed data object, which is
		// where the dialog reads it.
		SJctrDataObject dataObj											=	getManageData( );
		
		dataObj.setData( KEY_ARRAYGROUP_ID, parityGroupID );
	}

}
