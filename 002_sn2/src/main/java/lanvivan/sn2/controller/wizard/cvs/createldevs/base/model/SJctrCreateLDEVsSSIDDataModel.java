/*
 * Text-box model for an SSID value; only setSSID has behavior, and it loads the default "0004"
 * with string bounds "4" to "FFFE".
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.model;

import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;

public class SJctrCreateLDEVsSSIDDataModel extends SJctrTextBoxDataModel implements SJctrCreateLDEVsDef {

	public SJctrCreateLDEVsSSIDDataModel() {
		
	}
	
	public void initDataModel() {	
		
	}

	
	public void setSSID() {
		setValue("0004");
		setMin( "4" );
		setMax( "FFFE" );
	}
}
