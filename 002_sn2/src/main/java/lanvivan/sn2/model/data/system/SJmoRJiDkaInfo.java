package lanvivan.sn2.model.data.system;

import lanvivan.sn2.model.data.SJmoModelData_Base;

public class SJmoRJiDkaInfo extends SJmoModelData_Base {

	private short sID = -1;

	public short getSID() {
		return sID;
	}

	public void setSID(short sID) {
		this.sID = sID;
	}

	private String strLocation = "";

	public String getStrLocation() {
		return strLocation;
	}

	public void setStrLocation(String strLocation) {
		this.strLocation = strLocation;
	}
}
