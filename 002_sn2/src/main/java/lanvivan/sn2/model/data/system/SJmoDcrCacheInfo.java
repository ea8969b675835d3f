package lanvivan.sn2.model.data.system;

import lanvivan.sn2.model.data.SJmoModelData_Base;

public class SJmoDcrCacheInfo extends SJmoModelData_Base {

	private int iDcrUsed = -1;

	public int getIDcrUsed() {
		return iDcrUsed;
	}

	public void setIDcrUsed(int iDcrUsed) {
		this.iDcrUsed = iDcrUsed;
	}
}
