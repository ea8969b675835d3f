/*
 * Combo-box model listing threshold values in steps of five; both construction and refData leave
 * the first entry selected.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.model;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;

public class SJctrCreateLDEVsThresholdDataModel extends SJctrComboBoxDataModel  implements SJctrCVSMacro {

	public SJctrCreateLDEVsThresholdDataModel() {
		initDataItem();
	}
	
	private void initDataItem() {
	
		// This adds 5, 10, ... up to 300, sixty entries in all, with the same decimal string as
		// both arguments. Index 0 is therefore 5.
		for(int i = 5 ; i < 305 ; i += 5 ) {

			addItem( Integer.toString( i ) , i + "" );
			
		}
		
		setSelectedIndex( 0 );
		
	}	

	public void refData() {

		setSelectedIndex( 0 );
	}
}
