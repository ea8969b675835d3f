/*
 * Sets up the pool warning threshold text box with a minimum, maximum and default value.
 * initGuidance must run first, because it registers the box and caches the data controller that
 * initWarThresholdText reads.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;

public class SJctrCreatePoolsWarningThreshold extends SJctrSimpleDataModel {
 
	private SJctrComUtility comUtil = null;	
	private SJctrTextBoxDataModel thresholdTextBox = new SJctrTextBoxDataModel();
	private SJctrCreatePoolsDC cPDC = null;
	
	@Override
	public void initGuidance(SJctrComUtility util) {
		addDataModel("COM_THRESHOLD",thresholdTextBox);
		comUtil = util;
		// The cast assumes this model belongs to the create-pools data controller.
		cPDC = (SJctrCreatePoolsDC) this.getDataController();
	}

	/**
	 * Without data direct mapping, the three ints are converted by toDecString; for example 1, 95
	 * and 70 give min "1", max "95" and value "70".
	 */
	public void initWarThresholdText(int iMinThreshold,int iMaxThreshold,int iDefaultThreshold) {

		String strMax					= "";
		String strMin					= "";
		String strDefaultThreshold		= "";

		SJctrCreatePoolsDataDirectMapping dataDirectMappingModel 
			= (SJctrCreatePoolsDataDirectMapping) cPDC.getDataObjectModel("COM_MAPPING_DATA");
		boolean dMFlg = dataDirectMappingModel.isDMEnable();
		
		// With data direct mapping the threshold is fixed at 100
		if(dMFlg){
			thresholdTextBox.setEnable(true);	
			thresholdTextBox.setMin("100");	
			thresholdTextBox.setMax("100");	
			thresholdTextBox.setValue("100");		
		}
		else {
			thresholdTextBox.setEnable(true);
			strMin = SJctrComUtility.toDecString(iMinThreshold);		

			thresholdTextBox.setMin(strMin);

			strMax = SJctrComUtility.toDecString(iMaxThreshold);
			
			thresholdTextBox.setMax(strMax);
			strDefaultThreshold = SJctrComUtility.toDecString(iDefaultThreshold);		
			thresholdTextBox.setValue(strDefaultThreshold);	

		}
	}

	/**
	 * Returns the box text exactly as entered.
	 */
	public String getStrTextBox() {
		String strText		= "";
		strText = thresholdTextBox.getValue(); 
		return strText;
	}
}
