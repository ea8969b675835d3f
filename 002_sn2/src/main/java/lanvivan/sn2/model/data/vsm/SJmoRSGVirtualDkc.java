package lanvivan.sn2.model.data.vsm;

import lanvivan.sn2.model.data.SJmoModelData_Base;

public class SJmoRSGVirtualDkc extends SJmoModelData_Base {

	private boolean vValidity = false;

	public boolean getVValidity() {
		return vValidity;
	}

	public void setVValidity(boolean vValidity) {
		this.vValidity = vValidity;
	}
}
