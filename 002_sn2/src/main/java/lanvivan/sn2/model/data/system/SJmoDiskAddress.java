package lanvivan.sn2.model.data.system;

import lanvivan.sn2.model.data.SJmoModelData_Base;

public class SJmoDiskAddress extends SJmoModelData_Base {

	private int index = -1;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	private int fB4 = -1;

	public int getFB4() {
		return fB4;
	}

	public void setFB4(int fB4) {
		this.fB4 = fB4;
	}

	private int pG = -1;

	public int getPG() {
		return pG;
	}

	public void setPG(int pG) {
		this.pG = pG;
	}
}
