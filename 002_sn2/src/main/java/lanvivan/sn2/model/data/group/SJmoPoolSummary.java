package lanvivan.sn2.model.data.group;

import lanvivan.sn2.model.data.SJmoModelData_Base;

public class SJmoPoolSummary extends SJmoModelData_Base {

	private int iPoolControl = -1;

	public int getIPoolControl() {
		return iPoolControl;
	}

	public void setIPoolControl(int iPoolControl) {
		this.iPoolControl = iPoolControl;
	}
}
