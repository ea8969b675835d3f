/*
 * Holds an array group number string, empty until setArrayGroupNum is called, and returns it as
 * the data object whatever the argument.
 */
package lanvivan.sn2.controller.wizard.cvs.com.model;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

public class SJctrFormatArrayGroupNumModel extends SJctrSimpleDataModel {

	private String arrayGroupNum = "";
	
	public SJctrFormatArrayGroupNumModel() {
		super();
		setArrayGroupNum("");
	}
	
	public void setArrayGroupNum(String num) {
		arrayGroupNum = num;
	}
	
	@Override
	public Object getDataObject(SJctrDataObject dataObject) {
		return arrayGroupNum;
	}

}
