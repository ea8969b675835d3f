/*
 * Radio button group for the system pool option, built with a yes and a no choice in that order.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;

public class SJctrCreatePoolsSystemPoolOpetion extends SJctrRadioButtonGroupDataModel{
	public SJctrCreatePoolsSystemPoolOpetion() {
		super();
		super.add("COM_YES");
		super.add("COM_NO");
	
	} 

}
