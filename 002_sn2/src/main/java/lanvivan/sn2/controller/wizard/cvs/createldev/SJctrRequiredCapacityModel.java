/*
 * Holds a required capacity string, "32GB" from the constructor, and returns it as the data object
 * whatever input is passed in.
 */
package lanvivan.sn2.controller.wizard.cvs.createldev;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

public class SJctrRequiredCapacityModel extends SJctrSimpleDataModel {
	
	
	
	

	
	private String		requiredCapacity      = "";
	
	public SJctrRequiredCapacityModel() {
		setRequiredCapacity("32GB");
	}

	@Override
	public Object getDataObject(SJctrDataObject inputObject) {
		return requiredCapacity;
	}
	
	public void setRequiredCapacity(String capacity) {
		requiredCapacity = capacity;
	}
}
